/*
 * Turns each scroll step into exactly one listener call, page end, page top or plain scroll, with
 * the end test winning. Nothing is reported until a listener is set.
 */
package com.base.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scrolling: reaching the bottom of the page, returning to the top, and
 * every other scroll step.
 */
public class ScrollWebView extends WebView {
    private OnScrollChangeListener onScrollChangeListener;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener == null) {
            return;
        }
        // getContentHeight is unscaled, so multiplying by the scale gives a height comparable with
        // the view in pixels.
        float contentHeight = getContentHeight() * getScale();
        // A 1-pixel tolerance absorbs rounding; e.g. content 2000, view 800, scrollY 1200 leaves 0
        // and fires onPageEnd. A page shorter than the view also counts as at its end, even at
        // scrollY 0.
        if (contentHeight - (getHeight() + getScrollY()) <= 1) {
            onScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            onScrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else {
            onScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
