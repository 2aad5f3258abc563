/*
 * Holds network state for the ETC screens. Most request methods send one AdvApi request through
 * HttpManage and either post the outcome into a field LiveData exposed by a getter or return the
 * LiveData built by HttpManage.requestLD. Card sign and withhold states from the no-argument
 * netQueryUserWXState are kept in listAdvCardLiveData, and the filter methods read its current
 * value on demand, so they see only what has been delivered by then. A default card is persisted
 * as JSON through SPUtils. The four-argument netQueryUserWXState chains two requests and merges
 * their fields into one map.
 */
package com.zalvarex.module.advance.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.ResultAllDataSubscriber;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.SPUtils;
import com.google.gson.Gson;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.bean.AdvCardInfo;
import com.zalvarex.module.advance.bean.AdvEtcOrder;
import com.zalvarex.module.advance.bean.AdvTrafficRecordInfo;
import com.zalvarex.module.advance.bean.EtcDetailsInfo;
import com.zalvarex.module.advance.config.ConstSP;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.QueryEtcDetailsRes;

import org.reactivestreams.Publisher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvETCViewModel extends BaseViewModel {

    /**
     * These values are compared with AdvCardInfo.wxUserState by the filters below;
     * WX_STATUS_PAUSED holds PAUSE, not PAUSED.
     */
    public final static String WX_STATUS_OPENED = "OPENED";//正常(已签约)
    public final static String WX_STATUS_NORMAL = "NORMAL";//正常(已授权未签约)
    public final static String WX_STATUS_DELETED = "DELETED";//未开通代扣或违约
    public final static String WX_STATUS_PAUSED = "PAUSE";//暂停
    public final static String WX_STATUS_UNAUTHORIZED = "UNAUTHORIZED";//未授权
    public final static String WX_STATUS_OVERDUE = "OVERDUE";//逾期
    MutableLiveData<EtcDetailsInfo> ldEtcDetals = new MutableLiveData<>();

    public MutableLiveData<EtcDetailsInfo> getEtcDetalsLiveData() {
        return ldEtcDetals;
    }

    public void queryEtcDetails(String etcOrderId, String _etcTypeId) {
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryTruckEtcDetails(etcOrderId, _etcTypeId), this, false, new HttpManage.ResultListener<QueryEtcDetailsRes>() {
            @Override
            public void success(QueryEtcDetailsRes data) {
                // Only the details object is posted, not the response wrapper.
                ldEtcDetals.postValue(data.getEtcDetailsInfo());
            }

            @Override
            public void error(int code, String message) {
                // Null is posted on error, so observers must treat a null value as a failed query.
                ldEtcDetals.postValue(null);
            }
        });
    }

    MutableLiveData<IResultData<List<AdvCardInfo>>> liveDataSelectCardList = new MutableLiveData<>();

    public LiveData<IResultData<List<AdvCardInfo>>> getSelectCardList() {
        return liveDataSelectCardList;
    }

    /**
     * 查询ETC开卡列表
     *
     * @param _etcTypeId
     */
    public void getVehicleList(String _etcTypeId) {
        HttpManage.requestData(HttpManage.createApi(AdvApi.class).getVehicleList(), this, false, new HttpManage.ResultDataListener<List<AdvCardInfo>>() {
            @Override
            public void success(IResultData<List<AdvCardInfo>> data) {
                // Success and error both post the whole result, so observers must check it for
                // success themselves.
                liveDataSelectCardList.postValue(data);
            }

            @Override
            public void error(IResultData<List<AdvCardInfo>> data) {
                liveDataSelectCardList.postValue(data);
            }
        });
    }

    public MutableLiveData<IResultData<AdvEtcOrder>> queryEtcOrder(String etcOrderId) {
        // Returns the LiveData from HttpManage.requestLD instead of a field, so each caller
        // observes the LiveData its own call returned.
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).queryEtcOrder(etcOrderId), this, false);
    }

    MutableLiveData<IResultData<List<AdvTrafficRecordInfo>>> liveDataTrafficRecordInfo = new MutableLiveData<>();

    public LiveData<IResultData<List<AdvTrafficRecordInfo>>> getTrafficRecordInfoList() {
        return liveDataTrafficRecordInfo;
    }

    /**
     * 查询消费记录
     */
    public void netQueryConsumRecordList(String etcNo,String plateNumber,String color,int page) {

        // The page size is fixed at 20 and page is passed through unchanged, so the caller keeps
        // track of which page to load next.
        HttpManage.requestData(HttpManage.createApi(AdvApi.class).queryUserTruckTransactionPage(etcNo,plateNumber,color, page, 20), this, false, new HttpManage.ResultDataListener<List<AdvTrafficRecordInfo>>() {
            @Override
            public void success(IResultData<List<AdvTrafficRecordInfo>> data) {
                liveDataTrafficRecordInfo.postValue(data);
            }

            @Override
            public void error(IResultData<List<AdvTrafficRecordInfo>> data) {
                // Errors are posted as well, so one observer sees both outcomes and must check the
                // result.
                liveDataTrafficRecordInfo.postValue(data);
            }
        });
    }

    MutableLiveData<IResultData<List<AdvEtcOrder>>> liveDataAdvCardInfo = new MutableLiveData<>();

    public LiveData<IResultData<List<AdvEtcOrder>>> getAdvCardList() {
        return liveDataAdvCardInfo;
    }

    /**
     * 查询已开的etc卡列表
     *
     * @param _etcTypeId
     */
    public void netMyEtcList(String _etcTypeId, int page) {
        // Same paging rule as the consumption records: size 20, page supplied by the caller.
        HttpManage.requestData(HttpManage.createApi(AdvApi.class).getEtcOrderList(page, 20), this, false, new HttpManage.ResultDataListener<List<AdvEtcOrder>>() {
            @Override
            public void success(IResultData<List<AdvEtcOrder>> data) {
                liveDataAdvCardInfo.postValue(data);
            }

            @Override
            public void error(IResultData<List<AdvEtcOrder>> data) {
                liveDataAdvCardInfo.postValue(data);
            }
        });
    }

    /**
     * 保存广告设备 - 默认车牌
     *
     * @param card
     */
    public void saveDefaultCard(AdvCardInfo card) {
        // A null card is ignored, so an earlier saved default stays in place.
        if (card == null) return;
        SPUtils.instance().put(ConstSP.SP_ADV_DEFAULT_CARD, new Gson().toJson(card)).apply();
    }

    /**
     * 默认 车牌
     *
     * @return
     */
    public AdvCardInfo getSaveDefaultCard() {
        String defCard = SPUtils.instance().getString(ConstSP.SP_ADV_DEFAULT_CARD, "");
        // No saved value gives null.
        if (TextUtils.isEmpty(defCard)) return null;
        Gson gson = new Gson();
        // Any exception while parsing the saved JSON is swallowed and also gives null.
        try {
            AdvCardInfo card = gson.fromJson(defCard, AdvCardInfo.class);
            return card;
        } catch (Exception e) {

        }
        return null;
    }

    MutableLiveData<List<AdvCardInfo>> listAdvCardLiveData = new MutableLiveData<>();

    public LiveData<List<AdvCardInfo>> getListAdvCardLiveData() {
        return listAdvCardLiveData;
    }

    /**
     * 查询所有卡的状态
     */
    public void netQueryUserWXState() {
        HttpManage.requestData(HttpManage.createApi(AdvApi.class).queryUserWXState(), this, false, new HttpManage.ResultDataListener<List<AdvCardInfo>>() {
            @Override
            public void success(IResultData<List<AdvCardInfo>> data) {
                // A null result or null list posts nothing, so observers keep the previous list;
                // only the error path sets it to null.
                if (data != null && data.getData() != null) {
                    listAdvCardLiveData.postValue(data.getData());
                }
            }

            @Override
            public void error(IResultData<List<AdvCardInfo>> data) {
                listAdvCardLiveData.postValue(null);
            }
        });
    }

    /**
     * 获取未授权车牌
     */
    public List<AdvCardInfo> getUnAuthorizenCard() {
        // getValue returns the last value applied; a postValue still pending on the main thread is
        // not seen yet.
        List<AdvCardInfo> list = listAdvCardLiveData.getValue();
        List<AdvCardInfo> emptyList = new ArrayList<>();
        // Never returns null: when no list has been loaded, the result is an empty list.
        if (list == null) return emptyList;

        for (AdvCardInfo card : list) {
            // Cards with signChoose 0 are skipped before the isNeedSign check, so they never count
            // as unauthorised.
            if(card.signChoose == 0){
                continue;
            }
            if (card.isNeedSign()) {
                emptyList.add(card);
            }
        }
        return emptyList;
    }

    /**
     * 车牌带标签限制最高优先级
     * @return
     */
    public String getUnAuthorizenCardBlackTips(){

        List<AdvCardInfo> wxUnAuthorizenCard = getUnAuthorizenCard();
        if(wxUnAuthorizenCard == null)
        {
            return null;
        }

        // The first non-empty blackTips in list order wins; null when no unauthorised card has
        // one.
        for(AdvCardInfo card:wxUnAuthorizenCard){
            if(!TextUtils.isEmpty(card.blackTips)){
                return card.blackTips;
            }
        }
        return null;
    }

    /**
     * 获取逾期的车牌
     */
    public List<AdvCardInfo> getOverdueCard() {
        List<AdvCardInfo> list = listAdvCardLiveData.getValue();
        List<AdvCardInfo> emptyList = new ArrayList<>();
        if (list == null) return emptyList;

        for (AdvCardInfo card : list) {
            // Example: cards with states OVERDUE, PAUSE and OPENED yield only the first one.
            if (WX_STATUS_OVERDUE.equals(card.wxUserState)) {
                emptyList.add(card);
            }
        }
        return emptyList;
    }

    /**
     * 获取代扣异常的车牌
     */
    public List<AdvCardInfo> getAllWxAbnormal() {
        List<AdvCardInfo> list = listAdvCardLiveData.getValue();
        List<AdvCardInfo> emptyList = new ArrayList<>();
        if (list == null) return emptyList;

        for (AdvCardInfo card : list) {
            // Overdue cards are added before the signChoose check, so they count even when
            // signChoose is 0.
            if (WX_STATUS_OVERDUE.equals(card.wxUserState)) {
                emptyList.add(card);
            }
            //补充代扣逻辑
            if (card.signChoose == 0) {
                continue;
            }

            // A card has one wxUserState, so it matches at most one of the two adds and appears
            // once. Example: PAUSE with signChoose 0 is left out; PAUSE with signChoose 1 is
            // included.
            if (WX_STATUS_UNAUTHORIZED.equals(card.wxUserState) || WX_STATUS_PAUSED.equals(card.wxUserState)) {
                emptyList.add(card);
            }
        }
        return emptyList;
    }


    MutableLiveData<Map<String, String>> QueryCardStatusLiveData = new MutableLiveData<>();

    public LiveData<Map<String, String>> getQueryCardStatusLiveData() {
        return QueryCardStatusLiveData;
    }

    /**
     * 查询代扣状态结果
     *
     * @param plateNumber
     */
    public void netQueryUserWXState(String plateNumber, String colorCode, String etcTypeId, String etcOrderId) {
        // Created per call and filled by both steps; concatMap runs the second step only after the
        // first, so the two writes do not overlap.
        Map<String, String> resultData = new HashMap<>();


        // Requests run on a new thread and results are observed on the main thread.
        HttpManage.createApi(AdvApi.class).queryUserWXState(plateNumber, etcTypeId, colorCode).concatMap(new Function<ResponseData<Map<String, String>>, Publisher<ResponseData<Map<String, String>>>>() {
            @Override
            public Publisher<ResponseData<Map<String, String>>> apply(ResponseData<Map<String, String>> mapResponseData) throws Exception {
                // On success the state is stored under user_state before the sign result request
                // starts. Otherwise null is returned, which RxJava signals as an error instead of
                // making the second request.
                if (mapResponseData.isSuccess()) {
                    resultData.put("user_state", mapResponseData.getData().get("wxUserState"));
                    return HttpManage.createApi(AdvApi.class).getWxSignResult(etcOrderId);
                }
                return null;
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultAllDataSubscriber<Map<String, String>>(this, false) {

                    @Override
                    public void onSuccess(IResultData<Map<String, String>> data) {
                        // If the sign result carries no data, the posted map holds only
                        // user_state.
                        if (data.getData() != null){
                            resultData.put("signResult",data.getData().get("signResult"));
                            resultData.put("signFlag",data.getData().get("signFlag"));
                            resultData.put("signChoose",data.getData().get("signChoose"));
                        }
                        QueryCardStatusLiveData.postValue(resultData);
                    }

                    @Override
                    public void onError(IResultData data) {
                        super.onError(data);
                        // An error posts null instead of the partly filled map, so observers
                        // cannot tell which step failed.
                        QueryCardStatusLiveData.postValue(null);
                    }
                });
    }

    /**
     * 查询邮寄信息
     * @param advEtcOrderId
     */
    public MutableLiveData<IResultData<Map<String, String>>> queryEtcExperss(String advEtcOrderId) {
        // Mail info for one order, returned as the requestLD LiveData in the same way as
        // queryEtcOrder.
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).queryMailInfoByEtcOrderId(advEtcOrderId), this, false);
    }

}
