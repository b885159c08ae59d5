// Stand-in for BasePopup's BasePopupWindow: a small working replacement that shows its layout over
// the activity it was made with, on a full-screen layer of its background colour, at its gravity.
// A click on that layer dismisses it when outside dismiss is on. Only dismiss(boolean) is here, as the
// app's windows have a static dismiss() of their own.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BasePopupWindow {
    private final Context context;
    private FrameLayout layer;
    private View content;
    private int gravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        this(context, 0, 0, 0);
    }

    public BasePopupWindow(Context context, int width, int height, int flag) {
        this.context = context;
    }

    /** The popup's layout. */
    public void setContentView(int layoutId) {
        layer = new FrameLayout(context);
        layer.setClickable(true);
        content = LayoutInflater.from(context).inflate(layoutId, layer, false);
        layer.addView(content);
        setPopupGravity(gravity);
    }

    /** The colour of the layer behind the layout. */
    public void setBackgroundColor(int color) {
        layer.setBackgroundColor(color);
    }

    /** Whether a click beside the layout dismisses the popup. */
    public void setOutSideDismiss(boolean outsideDismiss) {
        layer.setOnClickListener(outsideDismiss ? v -> dismiss(true) : null);
    }

    /** Where the layout stands on the screen. */
    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
    }

    /** Finds a view in the popup's layout. */
    public <T extends View> T findViewById(int id) {
        return content.findViewById(id);
    }

    /** Shows the popup over the activity that it was made with. */
    public void showPopupWindow() {
        ((Activity) context).addContentView(layer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the popup off the screen; this stand-in has no animation to leave out. */
    public void dismiss(boolean animateDismiss) {
        if (layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }
}
