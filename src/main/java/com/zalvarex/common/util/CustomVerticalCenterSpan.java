/*
 * Replaces a run of text with the same characters drawn at the host paint's size times
 * mProportion, centred vertically in the line's top..bottom box; getSize measures with the same
 * scaled paint so the width matches.
 */
package com.zalvarex.common.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * @Description: 垂直居中span
 */
public class CustomVerticalCenterSpan extends ReplacementSpan {
    private float mProportion;

    public CustomVerticalCenterSpan(float proportion) {
        this.mProportion = proportion;
    }

    @Override
    public int getSize(
            Paint paint,
            CharSequence text,
            int start,
            int end,
            Paint.FontMetricsInt fontMetricsInt) {
        //获取文本实际长度
        CharSequence tempText = text.subSequence(start, end);
        paint = getCustomTextPaint(paint);
        return (int) (paint.measureText(tempText.toString()));
    }

    @Override
    public void draw(
            Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint) {
        CharSequence tempText = text.subSequence(start, end);
        paint = getCustomTextPaint(paint);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Moves the baseline so the glyph's middle, y + (top + descent) / 2 from the font metrics,
        // lands on the middle of top..bottom. E.g. top 0, bottom 60, y 45, metrics.top -30 and
        // descent 8 give transY = 45 - (34 - 30) = 41.
        float transY = y - ((metrics.descent + y + y + metrics.top) / 2 - (bottom + top) / 2);
        //想自定义什么位置就调整transY即可
        canvas.drawText(tempText.toString(), x, transY, paint);
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        // A copy is scaled, so the paint shared with the rest of the text keeps its size.
        TextPaint paint = new TextPaint(srcPaint);
        //指定文字大小
        paint.setTextSize(srcPaint.getTextSize() * mProportion);
        return paint;
    }
}
