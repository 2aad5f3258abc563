/*
 * Image view whose measured height follows the width constraint, because onMeasure hands the
 * superclass the width spec for both dimensions; the three constructors only pass their arguments
 * on.
 */
package com.zalvarex.module.advance.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose height always equals its measured width (photo grid cells).
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Using widthMeasureSpec as the height spec puts the same mode and size on both sides, so
        // an exact 120px width spec also limits the height to 120px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
