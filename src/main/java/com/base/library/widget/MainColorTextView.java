/*
 * Text view that tints each compound drawable passed to setCompoundDrawables with the mainColor
 * resource.
 */
package com.base.library.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.base.library.R;

/**
 * 图标使用主色调
 */

public class MainColorTextView extends AppCompatTextView {
    public MainColorTextView(Context context) {
        super(context);
    }

    public MainColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        // mutate gives the drawable its own state before tinting, so other drawables loaded from
        // the same resource keep their colour.
        if (left!=null){
            left.mutate().setTint(getContext().getResources().getColor(R.color.mainColor));
        }
        if (top!=null){
            top.mutate().setTint(getContext().getResources().getColor(R.color.mainColor));
        }
        if (right!=null){
            right.mutate().setTint(getContext().getResources().getColor(R.color.mainColor));
        }
        if (bottom!=null){
            bottom.mutate().setTint(getContext().getResources().getColor(R.color.mainColor));
        }
    }
}
