/*
 * Loads the no-card home page's setup by requesting the page config entries of type
 * NOT_CARD_PAGE_TYPE.
 */
package com.zalvarex.app.viewmodel;

import androidx.lifecycle.LiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.app.bean.ServiceConfigBean;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

import java.util.List;

/**
 * 未办卡首页：办卡页面的配置
 */
public class NotCardFragmentViewModel extends BaseViewModel {
    /**
     * 页面配置中办卡页的类型
     */
    public static final String NOT_CARD_PAGE_TYPE = "7";

    public LiveData<IResultData<List<ServiceConfigBean>>> netQueryPageConfigList() {
        // Delegates to the base class's request helper and returns its LiveData of the
        // IResultData.
        return request(HttpManage.createApi(AppApi.class).queryPageConfigList(NOT_CARD_PAGE_TYPE));
    }
}
