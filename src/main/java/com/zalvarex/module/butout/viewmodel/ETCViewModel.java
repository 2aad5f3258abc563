/*
 * Maps WeChat payment state strings to yes/no checks and wraps the module's ETC order, credit,
 * arrears and signing-state requests as LiveData. Each query method builds a fresh request through
 * HttpManage.requestLD and returns its LiveData. Every call therefore issues a new request, and
 * the result arrives on the returned object.
 */
package com.zalvarex.module.butout.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.butout.bean.ArrearsBean;
import com.zalvarex.module.butout.bean.CreditInfo;
import com.zalvarex.module.butout.bean.EtcOrder;
import com.zalvarex.module.butout.bean.WxSignStatisBean;
import com.zalvarex.module.butout.http.ButOutAPI;

import java.util.List;

public class ETCViewModel extends BaseViewModel {
    /**
     * 未开通
     */
    public static final String WX_STATUS_UNAUTHORIZED = "UNAUTHORIZED";
    /**
     * 已开通
     */
    public static final String WX_STATUS_OPENED = "OPENED";
    /**
     * 欠费但是未超额度
     */
    public static final String WX_STATUS_NORMAL = "NORMAL";
    /**
     * 欠费且超过担保额度
     */
    public static final String WX_STATUS_OVERDUE = "OVERDUE";
    /**
     * 已删除
     */
    public static final String WX_STATUS_DELETED = "DELETED";
    /**
     * 已暂停
     */
    public static final String WX_STATUS_PAUSED = "PAUSE";

    public ETCViewModel() {
    }

    /**
     * True only for UNAUTHORIZED, PAUSE and DELETED. OPENED, NORMAL, OVERDUE, any other text and
     * null all give false, because equals is called on the constant and returns false for null.
     */
    public boolean isNeedSign(String wxUserState){
        if(WX_STATUS_UNAUTHORIZED.equals(wxUserState) || WX_STATUS_PAUSED.equals(wxUserState) || WX_STATUS_DELETED.equals(wxUserState)){
            return true;
        }
        return false;
    }

    /**
     * Only OVERDUE gives true; NORMAL also marks arrears but gives false.
     */
    public boolean isOverdue(String wxUserState){
        if(WX_STATUS_OVERDUE.equals(wxUserState)){
            return true;
        }
        return false;
    }


    /**
     * 我的ETC订单
     */
    public LiveData<IResultData<List<EtcOrder>>> queryMyEtc(){
        return HttpManage.requestLD(HttpManage.createApi(ButOutAPI.class).queryMyEtc(), this,false);
    }

    /**
     * 激活订单详情
     */
    public MutableLiveData<IResultData<EtcOrder>> queryActivationOrderInfo(String etcOrderId, String etcTypeId){
        return HttpManage.requestLD(HttpManage.createApi(ButOutAPI.class).queryActivationOrderInfo(etcOrderId, etcTypeId), this,false);
    }

    /**
     * 获取etc信用额度
     */
    public MutableLiveData<IResultData<CreditInfo>> queryCredit(String etcNo, String carColor, String carNo, Object tag){
        // carColor and carNo are sent as plateColor and plateNum. The tag is passed to requestLD
        // unchanged, as in queryBills and querystate.
        return HttpManage.requestLD(HttpManage.createApi(ButOutAPI.class).queryCredit(etcNo, carColor, carNo), this,false, tag);
    }

    /**
     * 查询欠费账单列表
     */
    public MutableLiveData<IResultData<ArrearsBean>> queryBills(String etcNo, Object tag){
        return HttpManage.requestLD(HttpManage.createApi(ButOutAPI.class).queryBills(etcNo), this, false, tag);
    }

    /**
     * 查询车辆API支付功能签约状态
     */
    public MutableLiveData<IResultData<WxSignStatisBean>> querystate(String carNo, Object tag){
        // The plate number is sent in the form field named plateNuber.
        return HttpManage.requestLD(HttpManage.createApi(ButOutAPI.class).querystate(carNo), this, false, tag);
    }
}
