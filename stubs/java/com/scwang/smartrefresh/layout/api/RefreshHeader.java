// Stand-in for SmartRefreshLayout 1.x (not served): a pull-down header; SmartRefreshLayout calls these as the drag and refresh go on.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    void setPrimaryColors(int... colors);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** @return how long (ms) the finished header stays shown before it hides */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
}
