// Stand-in for BasePopup's BasePopupWindow, under the method names the app calls: a small working
// replacement that shows its layout over the activity it was made with, on a full-screen layer of
// its background colour, at its gravity. A click on that layer dismisses it when outside dismiss is on.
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

    /** setContentView: the popup's layout. */
    public void Y1j5Gd2fYQx92pz0wVcVR(int layoutId) {
        layer = new FrameLayout(context);
        layer.setClickable(true);
        content = LayoutInflater.from(context).inflate(layoutId, layer, false);
        layer.addView(content);
        AmEWlrOZ27Vaz9SGp(gravity);
    }

    /** setBackgroundColor: the colour of the layer behind the layout. */
    public void zMPh0KMByVHW(int color) {
        layer.setBackgroundColor(color);
    }

    /** setOutSideDismiss: whether a click beside the layout dismisses the popup. */
    public void KrX_JAnASn3IK_b(boolean outsideDismiss) {
        layer.setOnClickListener(outsideDismiss ? v -> fZRlRe4TdNOnjjOCX() : null);
    }

    /** setPopupGravity: where the layout stands on the screen. */
    public void AmEWlrOZ27Vaz9SGp(int gravity) {
        this.gravity = gravity;
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
    }

    /** findViewById in the popup's layout. */
    public View OGQYOAj2JNnKXrzrYLWEW0vX_(int id) {
        return content.findViewById(id);
    }

    /** showPopupWindow: over the activity that the popup was made with. */
    public void qJBImDHcRhUxkaZ() {
        ((Activity) context).addContentView(layer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** dismiss: takes the popup off the screen. */
    public void fZRlRe4TdNOnjjOCX() {
        if (layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }
}
