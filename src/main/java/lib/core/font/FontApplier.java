package lib.core.font;

import android.graphics.Typeface;
import android.widget.TextView;

public class FontApplier {

    /** Sets the medium weight (500) of the serif face. */
    public static void apply(TextView textView) {
        textView.setTypeface(Typeface.create(Typeface.SERIF, 500, false));
    }
}
