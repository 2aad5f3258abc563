/*
 * Applies one span per call to a Spannable the caller owns and then displays. Range overloads put
 * the span straight on start..end, while text overloads go through setSpan, which finds the first
 * match with indexOf; setSpaceSpan is the only method that marks every match. All spans use
 * SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge is not covered.
 */
package com.zalvarex.common.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Puts spans on a Spannable, either on a range or on the first occurrence of a text. A text that
 * does not occur leaves the Spannable unchanged.
 */
public class TextSpanUtil {

    /**
     * The span object is used as given; putting the same instance on a second range moves it
     * rather than copying it.
     */
    public static void setSpanClick(Spannable spannable, int start, int end, ClickableSpan span) {
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setSpanClick(Spannable spannable, String text, ClickableSpan span) {
        setSpan(spannable, text, span);
    }

    public static void setSpanColor(Spannable spannable, int color, int start, int end) {
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setSpanColor(Spannable spannable, int color, String text) {
        setSpan(spannable, text, new ForegroundColorSpan(color));
    }

    /**
     * proportion scales the current size; for example, 0.6f draws at 60%.
     */
    public static void setRelativeSizeSpan(Spannable spannable, float proportion, int start, int end) {
        spannable.setSpan(new RelativeSizeSpan(proportion), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void setRelativeSizeSpan(Spannable spannable, float proportion, String text) {
        setSpan(spannable, text, new RelativeSizeSpan(proportion));
    }

    /**
     * size is in pixels.
     */
    public static void setTextSize(Spannable spannable, int size, String text) {
        setSpan(spannable, text, new AbsoluteSizeSpan(size));
    }

    public static void setSpanStyle(Spannable spannable, String text, StyleSpan span) {
        setSpan(spannable, text, span);
    }

    public static void setUnderLineSpan(Spannable spannable, String text, UnderlineSpan span) {
        setSpan(spannable, text, span);
    }

    /**
     * Shows the drawable, at its own size, in place of the text.
     */
    public static void setImageSpan(Spannable spannable, Drawable drawable, String text) {
        // ImageSpan draws using the drawable's bounds, so without this the image would keep
        // whatever bounds it had, possibly none.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        setSpan(spannable, text, new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE));
    }

    /**
     * Every occurrence of the marker character is drawn as a blank of width pixels, e.g. to indent
     * lines that start with it.
     */
    public static void setSpaceSpan(Spannable spannable, char marker, int width) {
        // Each match gets its own SpaceSpan, since one span instance can cover only one range.
        for (int i = 0; i < spannable.length(); i++) {
            if (spannable.charAt(i) == marker) {
                spannable.setSpan(new SpaceSpan(width), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private static void setSpan(Spannable spannable, String text, Object span) {
        // For example, text "terms" in "Accept terms" gives start 7 and covers 7..12; a null text
        // gives -1 and changes nothing.
        int start = text == null ? -1 : spannable.toString().indexOf(text);
        if (start >= 0) {
            spannable.setSpan(span, start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    static class SpaceSpan extends ReplacementSpan {
        final int width;

        SpaceSpan(int width) {
            this.width = width;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reserves exactly width pixels, whatever the marker's own width; fm is left
            // unchanged, so line height is not affected.
            return width;
        }

        /**
         * Draws nothing, so the marker character is hidden and only blank space remains.
         */
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        }
    }
}
