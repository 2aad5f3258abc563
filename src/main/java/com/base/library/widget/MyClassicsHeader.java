/*
 * Pull-to-refresh header for SmartRefreshLayout that inflates layout_header and shows a single
 * status line in tvStatus. onStateChanged updates that text as the pull moves through its states,
 * and onFinish sets the result text and returns the hide delay. The remaining callbacks are left
 * empty.
 */
package com.base.library.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.base.library.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * RefreshHeader扩展
 */
public class MyClassicsHeader implements RefreshHeader {
    /**
     * Public, static and not final, so assigning one of these changes the text that every header
     * shows on its next state change.
     */
    public static String REFRESH_HEADER_PULLING = "下拉刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新";
    public static String REFRESH_HEADER_LOADING = "正在加载";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";

    View rootView;

    public MyClassicsHeader(Context context) {
        // Inflated with a null parent, so the root layout params from the XML are not applied at
        // this point.
        rootView= LayoutInflater.from(context).inflate(R.layout.layout_header,null);
        tvStatus=rootView.findViewById(R.id.tvStatus);
    }

    @Override
    public View getView() {
        return rootView;
    }
    TextView tvStatus;
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh://下拉刷新
                tvStatus.setText(REFRESH_HEADER_PULLING);
                break;
            case Refreshing://刷新中
            case RefreshReleased://释放刷新
                tvStatus.setText(REFRESH_HEADER_REFRESHING);
                break;
            case ReleaseToRefresh://释放刷新
                tvStatus.setText(REFRESH_HEADER_RELEASE);
                break;
            case RefreshFinish://刷新完成
                break;

            default:
                break;
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        /**
         * 更换文字
         */
        if (success){
            // The result text picked here stays on screen during the returned delay, because the
            // RefreshFinish state above leaves tvStatus unchanged.
            tvStatus.setText(REFRESH_HEADER_FINISH);
        }else{
            tvStatus.setText(REFRESH_HEADER_FAILED);
        }
        return 500;//延迟500毫秒再隐藏
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int offsetMax) {

    }
}
