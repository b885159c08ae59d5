/*
 * A FontTextView that applies its font by handing itself to FontApplier.apply. Only the
 * two-argument constructor exists, which is the one layout inflation calls, and measuring is left
 * to the superclass unchanged.
 */
package com.galvafen.game.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import lib.core.font.FontApplier;
import lib.core.font.FontTextView;

public class SerifHeiMediumTextView extends FontTextView {
    public SerifHeiMediumTextView(Context context, @Nullable AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void applyFont() {
        FontApplier.apply(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
