// Stand-in for blankj utilcode's ToastUtils, under the method names the app calls: a small working
// replacement whose default maker keeps the toast's gravity, offsets, colours and text size, and
// shows a text in a toast made with them.
package com.blankj.utilcode.util;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import wd.sqe.app.AppContext;

public class ToastUtils {
    private static final ToastUtils defaultMaker = new ToastUtils();

    private int gravity = Gravity.BOTTOM;
    private int xOffset;
    private int yOffset;
    private int backgroundColor = 0xCC000000;
    private int textSize = 14;
    private int textColor = 0xFFFFFFFF;

    /** getDefaultMaker */
    public static ToastUtils GmAucMP1nb2NjMFrtW8k() {
        return defaultMaker;
    }

    /** setGravity */
    public ToastUtils eyTDzKtE_3g(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    /** setBgColor */
    public ToastUtils z5ePR_2TobXhe637(int color) {
        backgroundColor = color;
        return this;
    }

    /** setTextSize, in sp */
    public ToastUtils CiAg2bOvnFiiQSpQQvr2NR(int size) {
        textSize = size;
        return this;
    }

    /** setTextColor */
    public ToastUtils xLRnrNtkg3lu_(int color) {
        textColor = color;
        return this;
    }

    /** showShort with the default maker. */
    public static Toast Cxnz0Qu0l_SNQ(CharSequence text) {
        return defaultMaker.show(text);
    }

    private Toast show(CharSequence text) {
        TextView view = new TextView(AppContext.get());
        view.setText(text);
        view.setTextColor(textColor);
        view.setBackgroundColor(backgroundColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        Toast toast = new Toast(AppContext.get());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
        return toast;
    }
}
