/*
 * Base for car-life fragments: subclasses supply refresh, load-more and scroll-to-top behaviour,
 * while this class forwards refresh completion and scroll start to listeners set by the host. Both
 * forwarding calls do nothing until a listener is set.
 */
package com.zalvarex.carlife.fragment;

import com.base.library.base.BaseFragmnet;

public abstract class BaseCarLifeFragment extends BaseFragmnet {
    protected OnRefreshListener onRefreshListener;
    /**
     * Package-private, unlike onRefreshListener, so only this package's classes can touch it
     * directly; others use the getter and setter.
     */
    OnScrollFragmentListener onScrollFragmentListener;

    public interface OnRefreshListener {
        void finishRefresh(boolean isEnable);

        void finishLoadMoreWithNoMoreData();
    }


    public interface OnScrollFragmentListener {
        void startScrollFragment();
    }

    public abstract void onRefresh();

    public abstract void onLoadMore();

    public abstract void finishLoadMore(boolean isEnable);

    public abstract void finishLoadMoreWithNoMoreData();

    public abstract void scrollToTop();

    /**
     * A refresh that finishes before setOnRefreshListener is called is silently dropped.
     */
    public void finishRefresh(boolean isEnable) {
        if (onRefreshListener != null) {
            onRefreshListener.finishRefresh(isEnable);
        }
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }


    /**
     * Forwards only when a listener is set; otherwise a no-op.
     */
    public void startScrollFragment() {
        if (onScrollFragmentListener != null) {
            onScrollFragmentListener.startScrollFragment();
        }
    }

    public OnScrollFragmentListener getOnScrollFragmentListener() {
        return onScrollFragmentListener;
    }

    public void setOnScrollFragmentListener(OnScrollFragmentListener onScrollFragmentListener) {
        this.onScrollFragmentListener = onScrollFragmentListener;
    }
}
