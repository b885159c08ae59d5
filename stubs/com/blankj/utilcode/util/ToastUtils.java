// Stand-in for blankj utilcode's ToastUtils: a small working replacement whose default maker keeps
// the toast's gravity, offsets, colours and text size, and shows a text in a toast made with them.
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

    public static ToastUtils getDefaultMaker() {
        return defaultMaker;
    }

    public ToastUtils setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    public ToastUtils setBgColor(int color) {
        backgroundColor = color;
        return this;
    }

    /** In sp. */
    public ToastUtils setTextSize(int size) {
        textSize = size;
        return this;
    }

    public ToastUtils setTextColor(int color) {
        textColor = color;
        return this;
    }

    /** Shows the text with the default maker. */
    public static Toast showShort(CharSequence text) {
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
