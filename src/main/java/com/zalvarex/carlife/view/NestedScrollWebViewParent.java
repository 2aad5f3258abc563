/*
 * A vertical LinearLayout that collapses its first child, the title view, by moving it upward
 * before its second child, the scroll view, scrolls. Each pre-scroll delta, and each leftover
 * delta after the child scrolls, goes through scroll(), which shifts the title's Y within the
 * range 0 to minus its height and reports the part it used. changeScrollViewHeight then stretches
 * and moves the scroll view so it fills the space under the title.
 */
package com.zalvarex.carlife.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;

public class NestedScrollWebViewParent extends LinearLayout implements NestedScrollingParent2 {
    public static final String TAG = "NestedScrollParent";
    /**
     * Created by init from every constructor; the accept and stop callbacks depend on it.
     */
    NestedScrollingParentHelper parentHelper;

    public NestedScrollWebViewParent(Context context) {
        super(context);
        init();
    }


    public NestedScrollWebViewParent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NestedScrollWebViewParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NestedScrollWebViewParent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    public void init() {
        parentHelper = new NestedScrollingParentHelper(this);
    }

    /**
     * Both getters assume at least two children in this order: index 0 is the title, index 1 the
     * scrolling content.
     */
    public View getTitleView() {
        return getChildAt(0);
    }

    public View getScrollView() {
        return getChildAt(1);
    }


    //只接受垂直方向的嵌套滚动

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        Log.e(TAG, "onStartNestedScroll:axes=" + axes + "  ;  type=" + type);
        // The axes must be exactly vertical, and the title's Y plus the scroll view's height must
        // be above zero.
        return axes == SCROLL_AXIS_VERTICAL && getTitleView().getY() + getScrollView().getHeight() > 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
        Log.e(TAG, "onNestedScrollAccepted:axes=" + axes + "  ;  type=" + type);

    }


    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
        Log.e(TAG, "onStopNestedScroll:type=" + type);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Log.e(TAG, "onNestedScroll:dxConsumed=" + dxConsumed + "  ;  dyConsumed=" + dyConsumed + "  ;  dxUnconsumed=" + dxUnconsumed + "  ;  dyUnconsumed=" + dyUnconsumed + "  ;  type=" + type);
        // Only the leftover the child did not use moves the title; the amount taken here is not
        // reported back.
        scroll(dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        Log.e(TAG, "onNestedPreScroll:dx=" + dx + "  ;  dy=" + dy + "  ;  consumed=" + consumed.toString() + "  ;  type=" + type);
        // The title moves first, so the child only gets dy minus what scroll returns.
        consumed[1] = scroll(dy);
    }

    /**
     * 滚动
     *
     * @param offset
     * @return dy 实际滚动的偏移量
     */
    public int scroll(int offset) {
        // With title height 200 and Y -50: offset 100 gives -150 and returns 100; offset 300
        // clamps to -200 and returns 150; offset -100 clamps to 0 and returns -50.
        float position = getTitleView().getY() - offset;
        int scroll = 0;
        if (position > 0) {
            position = 0;
            scroll = (int) (getTitleView().getY() - position);
        } else if (position < -getTitleView().getHeight()) {
            position = -getTitleView().getHeight();
            scroll = (int) (getTitleView().getY() - position);
        } else {
            scroll = offset;
        }

        getTitleView().setY(position);

        changeScrollViewHeight();
        return scroll;
    }

    //根据标题栏的位置调整滚动区域的高度和位置
    public void changeScrollViewHeight() {
        LinearLayout.LayoutParams layoutParams = (LayoutParams) getScrollView().getLayoutParams();
        // With parent height 1000, title height 200 and title Y -150, the scroll view becomes 950
        // high and sits at Y 50.
        layoutParams.height = (int) (getHeight() - getTitleView().getHeight() - getTitleView().getY());
        getScrollView().setLayoutParams(layoutParams);
        getScrollView().setY(getTitleView().getHeight() + getTitleView().getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


}
