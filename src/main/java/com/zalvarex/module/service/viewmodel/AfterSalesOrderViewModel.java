/*
 * Wraps the after-sales order endpoints of ServiceAPI in LiveData through HttpManage.requestLD. It
 * fetches one page of orders at a time, always requesting 20 per page, and sends a reminder for a
 * single order number.
 */
package com.zalvarex.module.service.viewmodel;

import androidx.lifecycle.LiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.bean.AfterOrderBean;
import com.zalvarex.module.service.http.ServiceAPI;

import java.util.List;

public class AfterSalesOrderViewModel extends BaseViewModel {
    public LiveData<IResultData<List<AfterOrderBean>>> getOrderList(int page){
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).querySalesOrder(page, 20),this,false);
    }
    public LiveData<IResultData<Object>> reminder(String orderNo){
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).addReminder(orderNo),this,true);
    }
}
