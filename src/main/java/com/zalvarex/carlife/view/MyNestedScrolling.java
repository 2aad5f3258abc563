/*
 * A NestedScrollView that, during a nested scroll, first scrolls itself until the scrolling
 * descendant reaches a computed offset, then lets the descendant take the rest. onNestedPreScroll
 * finds that offset by summing Y positions from the target up to this view with
 * getChildHeightDifference, and caches it per target in lastView and lastDifference. Touch
 * handling is switched off while any descendant can still scroll up, as found by
 * canChildScrollVertically.
 */
package com.zalvarex.carlife.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.widget.NestedScrollView;

/**
 * 嵌套滚动时先让自身滚动到目标控件的位置，再交给子控件滚动；
 * 子控件还能向上滚动时，自身不处理触摸事件。
 */
public class MyNestedScrolling extends NestedScrollView implements NestedScrollingParent2 {

    /**
     * Offset cached for lastView; it is reused, not recomputed, while the same target keeps
     * sending pre-scroll events.
     */
    int lastDifference;
    View lastView;

    public MyNestedScrolling(Context context) {
        super(context);
    }

    public MyNestedScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrolling(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        super.onNestedScrollAccepted(child, target, axes, type);
        Log.e("MyNestedScrolling", "onNestedScrollAccepted---axes=" + axes);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        Log.e("MyNestedScrolling", "onNestedScroll---dyUnconsumed =" + dyUnconsumed);

    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        Log.e("MyNestedScrolling", "dispatchNestedScroll---dyUnconsumed =" + dyUnconsumed);

        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    /**
     * Returns false without handling the event while any descendant can scroll up (direction -1),
     * so this view handles touch only when no descendant can.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !canChildScrollVertically(this, -1) && super.onTouchEvent(ev);
    }


    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        return !canChildScrollVertically(this, -1) && super.onInterceptHoverEvent(event);
    }


    /**
     * 递归检查子View中是否有能向指定方向滚动的控件
     *
     * @param view
     * @param direction
     * @return
     */

    public boolean canChildScrollVertically(View view, int direction) {
        // Depth-first: each child is tested itself, then its own descendants, and the first hit
        // returns true. The starting view itself is not tested, and a view that is not a ViewGroup
        // yields false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) (view)).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.canScrollVertically(direction)) {
                    return true;
                }
                if (canChildScrollVertically(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }


    //获取底部view与能滑动的view的差距
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        int difference;
        if (lastView == target) {
            difference = lastDifference;
        } else {
            difference = getChildHeightDifference(target, 0);
            lastDifference = difference;
            lastView = target;
        }

        //如果展示出来的view高度比不上这个scrollerView，那么重新计算差值
        if (target.getHeight() < this.getHeight()) {
            // Example: a target whose top is at 800 inside this view, with this view 1000 high and
            // the target 900 high, gives 800 - 100 = 700.
            difference = difference - (this.getHeight() - target.getHeight());
        }
        //差值减一
        difference = difference - 1;
        Log.e("onNestedPreScroll", "dx=" + dx + ";dy" + dy + ";getScrollY()" + getScrollY() + ";target.getY()=" + target.getY() + ";difference=" + difference);

        // 向上滑动拦截 且2个view没有处于同一高度 让父View优先滑动处理
        if (dy > 0 && this.getScrollY() < difference) {
            Log.e("onNestedPreScroll", "true");
            int step = Math.min(dy, difference - this.getScrollY());
            scrollBy(0, step);  // 让ScrollerView滚动
            consumed[1] = step;
        } else {
            Log.e("onNestedPreScroll", "false");
            super.onNestedPreScroll(target, dx, dy, consumed, type);
        }

    }

    //累加各级父控件的Y坐标，得到要滚动的那个控件在本控件中的位置
    public int getChildHeightDifference(View childView, int lastDifference) {
        // Adds getY of the view and of each ancestor below this view; the parameter is a running
        // total that shadows the field, which stays unchanged. The walk stops only on reaching
        // this view, so the view must be a descendant of it. Each float is truncated to int as it
        // is added.
        if (childView.getParent() == this) {
            lastDifference = (int) (lastDifference + childView.getY());
            return lastDifference;
        } else {
            lastDifference = (int) (lastDifference + childView.getY());
            return getChildHeightDifference((View) childView.getParent(), lastDifference);
        }
    }
}
