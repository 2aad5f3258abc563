/*
 * Turns the result of one page request into a status and a merged list, then drives a
 * SmartRefreshLayout and the page's state view from it. processingData runs first: page 0 or 1
 * counts as a refresh and higher pages as load-more. It returns a DataProcessingInfo with the
 * status code, the possibly adjusted page, the merged list and whether anything is left to show.
 * The two processingView overloads, one for a BaseActivity and one for a BaseFragmnet, read that
 * object the same way. They finish the refresh or load-more animation and show content, an empty
 * view or an error view.
 */
package com.zalvarex.common.util;

import android.text.TextUtils;

import com.base.library.base.BaseActivity;
import com.base.library.base.BaseFragmnet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 下拉刷新数据处理工具
 */
public class RefreshDataProcessingUtil {


    /**
     * Values for DataProcessingInfo.status: the REFRESH ones apply to page 0 or 1, the LOAD ones
     * to later pages.
     */
    public static final int REFRESH_SUCCESS = 1;
    public static final int REFRESH_ERROR = 2;
    public static final int LOAD_SUCCESS=3;
    public static final int LOAD_ERROR=4;
    public static final int LOAD_COMPLETE=5;



    //处理下拉刷新数据
    public static DataProcessingInfo processingData(int page, List listData,
                                                   List reslist,boolean isHttpSuccess,String errorMessage){

        DataProcessingInfo dataProcessingInfo = new DataProcessingInfo();
        if (page == 1 || page == 0) {
            // A refresh counts as successful only with a non-empty result, so a successful but
            // empty refresh is REFRESH_ERROR.
            if (isHttpSuccess && reslist != null && reslist.size() > 0) {
                dataProcessingInfo.status = RefreshDataProcessingUtil.REFRESH_SUCCESS;
            } else {
                dataProcessingInfo.status = RefreshDataProcessingUtil.REFRESH_ERROR;
            }
        } else {
            if (!isHttpSuccess) {
                dataProcessingInfo.status = RefreshDataProcessingUtil.LOAD_ERROR;
                // The returned page drops by one, so a caller that keeps it asks for the same page
                // again; e.g. a failed page 3 returns 2.
                --page;
            } else {
                // A successful but empty later page means there are no more pages.
                if (isHttpSuccess && (reslist == null || reslist.size() == 0)) {
                    dataProcessingInfo.status = RefreshDataProcessingUtil.LOAD_COMPLETE;
                } else {
                    dataProcessingInfo.status = RefreshDataProcessingUtil.LOAD_SUCCESS;
                }
            }
        }
        // Page 0 or 1 clears the old list, and only on success. A failed refresh keeps the old
        // items.
        if ((page == 1 || page == 0) && listData != null && isHttpSuccess) {
            listData.clear();
        }

        if (isHttpSuccess && reslist != null && reslist.size() > 0) {
            if (listData == null) {
                // A new list is made only when there is something to add, so the caller must read
                // listData from the result rather than rely on its own reference.
                listData = new ArrayList();
            }
            // Appends in place, so a list the caller passed in is changed as well.
            listData.addAll(reslist);
        }

        if (listData == null || listData.size() == 0) {
            dataProcessingInfo.haveData = false;
            // The error message is kept only when the request failed and nothing is left to show;
            // a failure with items still listed reports no error.
            if (!isHttpSuccess) {
                dataProcessingInfo.errorMessage = errorMessage;
            }
        } else {
            dataProcessingInfo.haveData = true;
        }
        dataProcessingInfo.page = page;
        dataProcessingInfo.listData = listData;
        return dataProcessingInfo;
    }


    public static void processingView(DataProcessingInfo dataProcessingInfo,
                                             BaseActivity baseActivity,
                                             SmartRefreshLayout viewRefreshLayout){
        // processingData always sets one of the five codes, so one branch always runs.
        switch (dataProcessingInfo.status) {
            case RefreshDataProcessingUtil.REFRESH_SUCCESS:
                viewRefreshLayout.finishRefresh();
                break;
            case RefreshDataProcessingUtil.LOAD_SUCCESS:
                viewRefreshLayout.finishLoadMore();
                break;
            case RefreshDataProcessingUtil.LOAD_ERROR:
                // Finishes after 2000 ms, marked as failed, with no-more-data left false so
                // load-more can be tried again.
                viewRefreshLayout.finishLoadMore(2000, false, false);
                break;
            case RefreshDataProcessingUtil.REFRESH_ERROR:
                // Finishes the refresh after 2000 ms and marks it as failed.
                viewRefreshLayout.finishRefresh(2000, false);
                break;
            case RefreshDataProcessingUtil.LOAD_COMPLETE:
                viewRefreshLayout.finishLoadMoreWithNoMoreData();
                break;
        }
        // Content takes priority over errors, so a failed load-more with items already listed
        // still shows content.
        if (dataProcessingInfo.haveData) {
            baseActivity.showSuccess();
        } else if(TextUtils.isEmpty(dataProcessingInfo.errorMessage)){
            baseActivity.showNoDataView();
        } else {
            baseActivity.showErrorView(dataProcessingInfo.errorMessage);
        }
    }

    public static void processingView(DataProcessingInfo dataProcessingInfo,
                                      BaseFragmnet baseFragmnet,
                                      SmartRefreshLayout viewRefreshLayout){
        // Same mapping as the BaseActivity overload, applied to a fragment's state views.
        switch (dataProcessingInfo.status) {
            case RefreshDataProcessingUtil.REFRESH_SUCCESS:
                viewRefreshLayout.finishRefresh();
                break;
            case RefreshDataProcessingUtil.LOAD_SUCCESS:
                viewRefreshLayout.finishLoadMore();
                break;
            case RefreshDataProcessingUtil.LOAD_ERROR:
                viewRefreshLayout.finishLoadMore(2000, false, false);
                break;
            case RefreshDataProcessingUtil.REFRESH_ERROR:
                viewRefreshLayout.finishRefresh(2000, false);
                break;
            case RefreshDataProcessingUtil.LOAD_COMPLETE:
                viewRefreshLayout.finishLoadMoreWithNoMoreData();
                break;
        }
        if (dataProcessingInfo.haveData) {
            baseFragmnet.showSuccess();
        } else if(TextUtils.isEmpty(dataProcessingInfo.errorMessage)){
            baseFragmnet.showNoDataView();
        } else {
            baseFragmnet.showErrorView(dataProcessingInfo.errorMessage);
        }
    }


    /**
     * Result of processingData, read by processingView; page may be one lower than requested after
     * a failed load-more.
     */
    public static class DataProcessingInfo{
        public int status;
        public int page;
        public List listData;
        public boolean haveData;
        public String errorMessage;
    }


}
