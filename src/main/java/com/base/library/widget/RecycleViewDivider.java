/*
 * Draws a line of the configured colour and thickness under list items, and reserves the same
 * height below each item so the line never covers the next one. A Builder collects colour,
 * thickness, side insets and skipped view types, and create() fixes them in the decoration.
 * getItemOffsets and onDraw both ask isIgnored, so a skipped item gets neither the gap nor the
 * line.
 */
package com.base.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Line under each item of a vertical list, inset by paddingStart/paddingEnd. Items whose view
 * type is listed in ignoreTypes get no line. Sizes are in pixels.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int thickness;
    private final int paddingStart;
    private final int paddingEnd;
    private final int[] ignoreTypes;

    private RecycleViewDivider(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        thickness = builder.thickness;
        paddingStart = builder.paddingStart;
        paddingEnd = builder.paddingEnd;
        ignoreTypes = builder.ignoreTypes;
    }

    /**
     * Treats the item as not skipped when no types are listed, the adapter is unset, or the view
     * has no adapter position, as while it is being removed.
     */
    private boolean isIgnored(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        if (ignoreTypes == null || position == RecyclerView.NO_POSITION || parent.getAdapter() == null) {
            return false;
        }
        int type = parent.getAdapter().getItemViewType(position);
        for (int ignore : ignoreTypes) {
            if (ignore == type) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom edge gets space; with the default thickness of 1 the items sit one pixel
        // apart.
        outRect.set(0, 0, 0, isIgnored(view, parent) ? 0 : thickness);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The line spans the list's inner width minus the insets; e.g. width 1080, no padding,
        // insets 32 and 16 give x from 32 to 1064.
        int left = parent.getPaddingLeft() + paddingStart;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isIgnored(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starting below the bottom margin puts the line inside the gap reserved by
            // getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + thickness, paint);
        }
    }

    public static class Builder {
        /**
         * Defaults apply when a setter is not called: this colour, 1-pixel thickness, no insets
         * and no skipped types.
         */
        private int color = 0xFFE5E5E5;
        private int thickness = 1;
        private int paddingStart;
        private int paddingEnd;
        private int[] ignoreTypes;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder thickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder ignoreTypes(int[] ignoreTypes) {
            this.ignoreTypes = ignoreTypes;
            return this;
        }

        public Builder paddingStart(int paddingStart) {
            this.paddingStart = paddingStart;
            return this;
        }

        public Builder paddingEnd(int paddingEnd) {
            this.paddingEnd = paddingEnd;
            return this;
        }

        public RecycleViewDivider create() {
            return new RecycleViewDivider(this);
        }
    }
}
