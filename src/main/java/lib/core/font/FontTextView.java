package lib.core.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text view that sets its own face when it is created. */
public abstract class FontTextView extends TextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public abstract void applyFont();
}
