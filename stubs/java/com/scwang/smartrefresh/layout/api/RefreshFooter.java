// Stand-in for SmartRefreshLayout 1.x (not served): a pull-up (load more) footer.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshFooter {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** @return how long (ms) the finished footer stays shown before it hides */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    /** @return true if the footer shows the no-more-data state */
    boolean setNoMoreData(boolean noMoreData);
}
