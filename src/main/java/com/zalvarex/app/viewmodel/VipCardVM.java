/*
 * Loads membership card data: the cards already bought, the cards on offer and the card FAQ. Each
 * goes into its own public LiveData through ResultToLiveData, which posts errors and successes
 * alike. The two getters read the last delivered purchased and recommended lists for code that
 * needs them outside an observer. The sign config and pay-order creation return per-call LiveData
 * from the base class's request helper.
 */
package com.zalvarex.app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.app.bean.VipCardInfo;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.app.res.VipSignConfigRes;
import com.zalvarex.common.bean.CreatePayOrder;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.bean.QuestionInfo;

import java.util.List;

/**
 * 会员卡：已购买的卡、推荐的卡、常见问题、开通后的签约配置、购买下单
 */
public class VipCardVM extends BaseViewModel {
    /**
     * 会员卡常见问题的问题类型
     */
    public static final String VIP_QUESTION_TYPE = "8";

    /**
     * A null value means the request is still running.
     */
    public MutableLiveData<IResultData<List<VipCardInfo>>> ldPurchasedVip = new MutableLiveData<>();
    /**
     * Holds null until the first response arrives; errors are posted here too.
     */
    public MutableLiveData<IResultData<List<VipCardInfo>>> ldRecommenVip = new MutableLiveData<>();
    /**
     * Questions of type VIP_QUESTION_TYPE; errors are posted here as well.
     */
    public MutableLiveData<IResultData<List<QuestionInfo>>> ldVipProblem = new MutableLiveData<>();

    /**
     * The purchased cards held now, or null.
     */
    public List<VipCardInfo> getPurchasedVipList() {
        // Null before the first result or when the delivered result's data is null; because
        // results are posted, a response shows here only after the main thread has delivered it.
        return ldPurchasedVip.getValue() == null ? null : ldPurchasedVip.getValue().getData();
    }

    /**
     * The recommended cards held now, or null.
     */
    public List<VipCardInfo> getBuyVipList() {
        // Same rules as getPurchasedVipList, applied to the recommended cards.
        return ldRecommenVip.getValue() == null ? null : ldRecommenVip.getValue().getData();
    }

    public void queryPurchasedVip() {
        HttpManage.requestData(HttpManage.createApi(AppApi.class).queryPurchasedVip(), this, false, new ResultToLiveData<>(ldPurchasedVip));
    }

    public void queryRecommenVip() {
        HttpManage.requestData(HttpManage.createApi(AppApi.class).queryRecommenVip(), this, false, new ResultToLiveData<>(ldRecommenVip));
    }

    public void queryVipProblem() {
        HttpManage.requestData(HttpManage.createApi(AppApi.class).queryQuestionConfigList(VIP_QUESTION_TYPE), this, false, new ResultToLiveData<>(ldVipProblem));
    }

    public LiveData<IResultData<VipSignConfigRes>> queryVipSignConfig(String etcOrderId) {
        // The result's signChoose tells the caller whether withholding can be signed for this
        // order.
        return request(HttpManage.createApi(AppApi.class).queryVipSignConfig(etcOrderId));
    }

    public LiveData<IResultData<CreatePayOrder>> createVipPayOrder(String etcTypeId, String etcOrderId, String vipOrderId) {
        return request(HttpManage.createApi(AppApi.class).createVipPayOrder(etcTypeId, etcOrderId, vipOrderId));
    }

    /**
     * Posts success and failure alike, so observers read isSuccess.
     */
    static class ResultToLiveData<O> implements HttpManage.ResultDataListener<O> {
        /**
         * The target LiveData, fixed at construction, so one instance serves one field.
         */
        MutableLiveData<IResultData<O>> liveData;

        ResultToLiveData(MutableLiveData<IResultData<O>> liveData) {
            this.liveData = liveData;
        }

        @Override
        public void success(IResultData<O> data) {
            // Posted rather than set, so the callback may run off the main thread.
            liveData.postValue(data);
        }

        @Override
        public void error(IResultData<O> data) {
            liveData.postValue(data);
        }
    }
}
