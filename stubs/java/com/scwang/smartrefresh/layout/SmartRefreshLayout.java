// Stand-in for SmartRefreshLayout 1.x (not served): a ViewGroup holding one content child (from XML) with an optional
// pull-down header and pull-up footer; drag or autoRefresh() starts a refresh, finishRefresh/finishLoadMore end it.
// No fling or over-scroll bounce animation: the spinner moves straight to its place.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Lays out one content child with the header above its top edge and the footer below its bottom
 * edge, and slides all three together by the spinner offset that drags, autoRefresh and the finish
 * calls set. Unlike the library, which adds a default header and footer when none is given, this
 * stub shows neither until setRefreshHeader or setRefreshFooter is called; with no header the
 * release threshold falls back to 60 dp.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RefreshKernel kernel = () -> this;
    private final int touchSlop;
    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore, noMoreData, dragging;
    private int spinner, headerHeight, footerHeight;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    // ---------------------------------------------------------------- settings

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /**
     * Only sets the View flag; the library's layout also acts as a nested scrolling parent, which
     * this stub does not do, so pulls arrive only through onInterceptTouchEvent and onTouchEvent.
     */
    public void setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
    }

    public void setEnableOverScrollBounce(boolean enabled) {
        // this layout never bounces, so there is nothing to switch
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) removeView(header.getView());
        header = newHeader;
        headerHeight = 0;
        addView(newHeader.getView(), 0);
    }

    public void setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) removeView(footer.getView());
        footer = newFooter;
        footerHeight = 0;
        addView(newFooter.getView());
        footer.setNoMoreData(noMoreData);
    }

    // ---------------------------------------------------------------- refresh / load more

    public void autoRefresh() {
        handler.post(() -> {
            if (enableRefresh && state == RefreshState.None) startRefresh();
        });
    }

    public void autoLoadMore() {
        handler.post(() -> {
            if (enableLoadMore && !noMoreData && state == RefreshState.None) startLoadMore();
        });
    }

    public void finishRefresh() {
        finishRefresh(0, true);
    }

    public void finishRefresh(boolean success) {
        finishRefresh(0, success);
    }

    public void finishRefresh(int delayed, boolean success) {
        handler.postDelayed(() -> {
            if (state != RefreshState.Refreshing) return;
            int hold = header != null ? header.onFinish(this, success) : 0;
            setState(RefreshState.RefreshFinish);
            handler.postDelayed(() -> {
                if (state == RefreshState.RefreshFinish) reset();
            }, Math.max(hold, 0));
        }, Math.max(delayed, 0));
    }

    public void finishLoadMore() {
        finishLoadMore(0, true, false);
    }

    public void finishLoadMore(boolean success) {
        finishLoadMore(0, success, false);
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore(0, true, true);
    }

    public void finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        handler.postDelayed(() -> {
            if (state == RefreshState.Loading) {
                int hold = footer != null ? footer.onFinish(this, success) : 0;
                setState(RefreshState.LoadFinish);
                handler.postDelayed(() -> {
                    if (state == RefreshState.LoadFinish) reset();
                }, Math.max(hold, 0));
            }
            if (noMoreData) setNoMoreData(true);
        }, Math.max(delayed, 0));
    }

    public void resetNoMoreData() {
        setNoMoreData(false);
    }

    private void setNoMoreData(boolean value) {
        noMoreData = value;
        if (footer != null) footer.setNoMoreData(value);
    }

    private void startRefresh() {
        setState(RefreshState.RefreshReleased);
        if (header != null) header.onReleased(this, headerHeight, maxDrag(headerHeight));
        moveSpinner(headerHeight, false);
        if (header != null) header.onStartAnimator(this, headerHeight, maxDrag(headerHeight));
        setState(RefreshState.Refreshing);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.LoadReleased);
        moveSpinner(-footerHeight, false);
        setState(RefreshState.Loading);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private void reset() {
        moveSpinner(0, false);
        setState(RefreshState.None);
    }

    private void setState(RefreshState newState) {
        if (state == newState) return;
        RefreshState old = state;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
        if (footer != null) footer.onStateChanged(this, old, newState);
    }

    private void moveSpinner(int value, boolean isDragging) {
        spinner = value;
        translate();
        if (header != null && value >= 0) {
            header.onMoving(isDragging, value / (float) threshold(headerHeight), value, headerHeight, maxDrag(headerHeight));
        }
    }

    private void translate() {
        if (content != null) content.setTranslationY(spinner);
        if (header != null) header.getView().setTranslationY(spinner);
        if (footer != null) footer.getView().setTranslationY(spinner);
    }

    private int threshold(int height) {
        return height > 0 ? height : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private static int maxDrag(int height) {
        return (int) (height * 2.5f);
    }

    // ---------------------------------------------------------------- dragging

    private boolean pulled(MotionEvent ev) {
        if (!dragging && state == RefreshState.None && content != null) {
            float dy = ev.getY() - downY;
            dragging = (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1))
                    || (dy < -touchSlop && enableLoadMore && !noMoreData && !content.canScrollVertically(1));
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return pulled(ev);
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The finger offset is halved at one fixed rate until drag caps it at maxDrag,
                // whereas the library damps the pull more and more once it passes the header
                // height.
                if (pulled(ev)) drag((int) ((ev.getY() - downY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) release();
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void drag(int value) {
        if (value > 0 && enableRefresh) {
            moveSpinner(Math.min(value, maxDrag(threshold(headerHeight))), true);
            setState(value >= threshold(headerHeight) ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (value < 0 && enableLoadMore && !noMoreData) {
            moveSpinner(Math.max(value, -maxDrag(threshold(footerHeight))), true);
            setState(-value >= threshold(footerHeight) ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            moveSpinner(0, true);
            setState(RefreshState.None);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) startRefresh();
        else if (state == RefreshState.ReleaseToLoad) startLoadMore();
        else reset();
    }

    // ---------------------------------------------------------------- measure / layout

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The first child added that is not the current header or footer view becomes the content,
        // so a RefreshHeader placed in XML ahead of the content is taken as content here, while
        // the library recognizes header and footer children by their type.
        if (content == null && (header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
            content = child;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                w = child.getMeasuredWidth();
                h = child.getMeasuredHeight();
            } else {
                LayoutParams lp = child.getLayoutParams();
                int cw = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
                int ch = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(cw, ch);
            }
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (header != null) {
            View v = header.getView();
            int hh = v.getMeasuredHeight();
            v.layout(left, -hh, left + v.getMeasuredWidth(), 0);
            if (hh != headerHeight) {
                headerHeight = hh;
                header.onInitialized(kernel, hh, maxDrag(hh));
                if (state == RefreshState.Refreshing) moveSpinner(hh, false);
            }
        }
        if (footer != null) {
            View v = footer.getView();
            int height = b - t;
            v.layout(left, height, left + v.getMeasuredWidth(), height + v.getMeasuredHeight());
            if (v.getMeasuredHeight() != footerHeight) {
                footerHeight = v.getMeasuredHeight();
                if (state == RefreshState.Loading) moveSpinner(-footerHeight, false);
            }
        }
        translate();
    }
}
