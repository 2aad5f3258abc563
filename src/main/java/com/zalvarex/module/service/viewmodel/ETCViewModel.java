/*
 * Fronts the ETC order screens. It picks which order-list and detail endpoint to call from a type
 * constant or an etcTypeId code, and pages through traffic records 20 at a time. A default card is
 * kept per list type as JSON in SPUtils. saveDefaultCard writes the card that getSaveDefaultCard
 * later reads back.
 */
package com.zalvarex.module.service.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.util.SPUtils;
import com.google.gson.Gson;
import com.zalvarex.common.config.ConstSP;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.bean.EtcOrder;
import com.zalvarex.module.service.bean.QueryEtcDetailsRes;
import com.zalvarex.module.service.bean.TrafficRecordInfo;
import com.zalvarex.module.service.http.ServiceAPI;

import java.util.List;

public class ETCViewModel extends BaseViewModel {

    /**
     * Selectors for queryActivationCarList; they also form part of the key under which the default
     * card is saved for each list.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_ADV = 1;
    public static final int TYPE_BUT_OUT = 2;
    public static final int TYPE_ALL_AND_BIND = 3;

    //订单列表
    public LiveData<IResultData<List<EtcOrder>>> queryActivationCarList(int type) {
        // Any value other than the three handled constants, including TYPE_ALL, falls through to
        // queryActivationCarList(1).
        if (type == TYPE_ADV) {
            return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryActivationCarListForAdv(), this, false);
        } else if (type == TYPE_BUT_OUT) {
            return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryActivationCarListForButOut(), this, false);
        } else if (type == TYPE_ALL_AND_BIND) {
            return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryActivationCarList(2), this, false);
        } else {
            return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryActivationCarList(1), this, false);
        }
    }

    /**
     * 详情接口 根据etcTypeId选择
     *
     * @param etcTypeId
     * @param etcOrderId
     * @param userOrderId
     * @return
     */
    public MutableLiveData<IResultData<QueryEtcDetailsRes>> queryEtcDetails(String etcTypeId, String etcOrderId, String userOrderId, String status) {
        // Each branch compares etcTypeId against literal codes to choose an endpoint. Anything
        // unmatched, including null, goes to the generic queryEtcDetails.
        if ("51011".equals(etcTypeId) || "54013".equals(etcTypeId)) {
            return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryZSTruckEtcDetails(etcOrderId, status), this, false);
        } else if ("54014".equals(etcTypeId) || "5401".equals(etcTypeId)) {
            return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryCarEtcDetails(etcOrderId, status), this, false);
        } else if ("32012".equals(etcTypeId) || "320122".equals(etcTypeId)) {
            // For this pair of codes the lookup uses userOrderId instead of etcOrderId, so callers
            // must pass it for these types.
            return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).querySTEtcDetails(userOrderId), this, false);
        } else if ("13011".equals(etcTypeId)) {
            return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryTruckEtcDetails(etcOrderId, etcTypeId), this, false);
        } else {
            return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryEtcDetails(etcOrderId, etcTypeId), this, false);
        }
    }

    //查询通行记录
    public LiveData<IResultData<List<TrafficRecordInfo>>> queryTrafficRecord(String etcTypeID, String etcOrderId, String carNumber, String carType, int page) {
        // The server is always asked for 20 records per page, with page as the page number.
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryUserTruckTransaction(etcOrderId, carNumber, carType, page, 20), this, false);
    }

    //查询更早记录
    public LiveData<IResultData<List<TrafficRecordInfo>>> queryTrafficRecordHistory(String etcTypeID, String etcOrderId, String carNumber, String carType, int page) {
        // Same paging as queryTrafficRecord, against the endpoint for older records.
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryUserTruckTransactionHistory(etcOrderId, carNumber, carType, page, 20), this, false);
    }


    public void saveDefaultCard(EtcOrder etcOrder, int type) {
        // A null order is ignored, so a null never overwrites the stored default.
        if (etcOrder == null) return;
        //分类
        SPUtils.instance().put(ConstSP.getLoginKey("SERVICE_TRAFFIC_RECIRD_DEFAULT_CARD" + type), new Gson().toJson(etcOrder)).apply();
    }

    public EtcOrder getSaveDefaultCard(int type) {
        String beanStr = SPUtils.instance().getString(ConstSP.getLoginKey("SERVICE_TRAFFIC_RECIRD_DEFAULT_CARD" + type), "");
        // Nothing stored yet gives the empty default, which returns null.
        if (TextUtils.isEmpty(beanStr)) return null;
        Gson gson = new Gson();
        EtcOrder bean = null;
        try {
            // Content that fails to parse as an EtcOrder is caught, and the method returns null
            // instead of throwing.
            bean = gson.fromJson(beanStr, EtcOrder.class);
        } catch (Exception e) {
            bean = null;
        }
        return bean;
    }

    //查询激活订单信息
    public MutableLiveData<IResultData<EtcOrder>> queryActivationOrderInfo(String etcOrderId, String etcTypeId) {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryActivationOrderInfo(etcOrderId, etcTypeId), this, false);
    }
}
