/*
 * Loads wallet data for the UI: account info, violation summaries and pages, unpaid violations,
 * account records, repayment method and deduction accounts, and it also creates repayment orders.
 * netWalletInfo puts the wallet into the shared UserWalletLiveData singleton. The three violation
 * queries read walletNo from that singleton and return silently while it is empty, so
 * netWalletInfo must have delivered a value before they can run. Each query posts into its own
 * LiveData. Some post the full IResultData on success and error; others post only the data on
 * success and ignore errors.
 */
package com.zalvarex.module.advance.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.bean.RepaymentDetailsInfo;
import com.zalvarex.module.advance.bean.WalletETCInfo;
import com.zalvarex.module.advance.bean.WalletInfo;
import com.zalvarex.module.advance.bean.WalletRecordInfo;
import com.zalvarex.module.advance.bean.WarningSummary;
import com.zalvarex.module.advance.bean.request.BuildOrderRequest;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.livedata.UserWalletLiveData;
import com.zalvarex.module.advance.res.BuildOrderRes;

import java.util.List;
import java.util.Map;

public class WalletViewModel extends BaseViewModel {

    /**
     * Record type filters for netQueryRechargeRecordList; ALL joins several codes with commas,
     * including 4, which has no named constant here.
     */
    public static final String WALLET_ACCOUNT_RECHARGE = "1";//充值
    public static final String WALLET_ACCOUNT_DEDUCT = "2";//扣款
    public static final String WALLET_ACCOUNT_ALL = "1,2,4";//全部

    /**
     * Violation summary, posted only on success.
     */
    MutableLiveData<WarningSummary> liveDataCarParwaningSummary = new MutableLiveData<>();

    /**
     * Writes into the singleton, not a field of this class, so any observer of UserWalletLiveData
     * sees the wallet. An error is ignored and leaves the previous value in place.
     */
    public void netWalletInfo() {
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryWalletAccountInfo(), this, false, new HttpManage.ResultListener<WalletInfo>() {
            @Override
            public void success(WalletInfo data) {
                UserWalletLiveData.getInstance().postValue(data);
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }

    public MutableLiveData<WarningSummary> getLiveDataCarParwaningSummary() {
        return liveDataCarParwaningSummary;
    }

    //违章统计
    public void queryCarParwaningDetails() {
        // getValue reads synchronously. Because netWalletInfo uses postValue, a call made right
        // after it can still see null until the main thread applies the post.
        WalletInfo walletInfo = UserWalletLiveData.getInstance().getValue();
        if (null == walletInfo) return;

        // The wallet number from the stored account scopes the summary query.
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryCarParwaningSummary(walletInfo.walletNo), this, false, new HttpManage.ResultListener<WarningSummary>() {
            @Override
            public void success(WarningSummary data) {
                liveDataCarParwaningSummary.postValue(data);
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }

    //历史违章
    MutableLiveData<IResultData<List<WalletETCInfo>>> liveDataWalletETCInfo = new MutableLiveData<>();

    public LiveData<IResultData<List<WalletETCInfo>>> getWalletETCList() {
        return liveDataWalletETCInfo;
    }

    /**
     * @param pageIndex 分页号
     */
    public void netWarningList(int pageIndex) {
        // Expects wallet info to be loaded already; like queryCarParwaningDetails it returns
        // early when it is missing.
        WalletInfo walletInfo = UserWalletLiveData.getInstance().getValue();
        if (null == walletInfo) return;

        // Page size is fixed at 20 and pageIndex is passed unchanged. Both outcomes are posted so
        // the observer can handle a failed page.
        HttpManage.requestData(HttpManage.createApi(AdvApi.class).queryCarParwaning(walletInfo.walletNo, pageIndex, 20), this,
                false, new HttpManage.ResultDataListener<List<WalletETCInfo>>() {
                    @Override
                    public void success(IResultData<List<WalletETCInfo>> data) {
                        liveDataWalletETCInfo.postValue(data);
                    }

                    @Override
                    public void error(IResultData<List<WalletETCInfo>> data) {
                        liveDataWalletETCInfo.postValue(data);
                    }
                });

    }

    //查询历史未支付违章
    MutableLiveData<Map<String, String>> liveDataCarParwaning = new MutableLiveData<>();

    public LiveData<Map<String, String>> getCarParwaning() {
        return liveDataCarParwaning;
    }

    /**
     * Posts only data.getData() on success, so observers get the bare map; an error posts nothing
     * and the old value remains.
     */
    public void netCarParwaning() {
        WalletInfo walletInfo = UserWalletLiveData.getInstance().getValue();
        if (null == walletInfo) return;

        HttpManage.requestData(HttpManage.createApi(AdvApi.class).queryCarParwaningAlltime(walletInfo.walletNo), this, false, new HttpManage.ResultDataListener<Map<String, String>>() {
            @Override
            public void success(IResultData<Map<String, String>> data) {
                liveDataCarParwaning.postValue(data.getData());
            }

            @Override
            public void error(IResultData<Map<String, String>> data) {

            }
        });

    }

    MutableLiveData<IResultData<List<WalletRecordInfo>>> liveDataWalletRecordList = new MutableLiveData<>();

    public LiveData<IResultData<List<WalletRecordInfo>>> getWalletRecordList() {
        return liveDataWalletRecordList;
    }

    /**
     * @param type       账号类型
     * @param pageNumber 分页号
     */
    public void netQueryRechargeRecordList(String type, int pageNumber) {

        // Unlike the violation queries, this needs no stored wallet. type is one of the filter
        // constants above, and pages hold 20 records.
        HttpManage.requestData(HttpManage.createApi(AdvApi.class).queryWalletAccountRecordPage(type, pageNumber, 20), this,
                false, new HttpManage.ResultDataListener<List<WalletRecordInfo>>() {
                    @Override
                    public void success(IResultData<List<WalletRecordInfo>> data) {
                        liveDataWalletRecordList.postValue(data);
                    }

                    @Override
                    public void error(IResultData<List<WalletRecordInfo>> data) {
                        liveDataWalletRecordList.postValue(data);
                    }
                });
    }

    MutableLiveData<IResultData<WalletRecordInfo>> liveDataWalletRecord = new MutableLiveData<>();

    public LiveData<IResultData<WalletRecordInfo>> getWalletRecord() {
        return liveDataWalletRecord;
    }

    /**
     * @param reOrderNo 订单号
     */
    public void queryWalletAccountRecordInfo(String reOrderNo) {

        // Fetches one record by its order number and posts the outcome on success and error.
        HttpManage.requestData(HttpManage.createApi(AdvApi.class).queryWalletAccountRecordInfo(reOrderNo), this,
                false, new HttpManage.ResultDataListener<WalletRecordInfo>() {
                    @Override
                    public void success(IResultData<WalletRecordInfo> data) {
                        liveDataWalletRecord.postValue(data);
                    }

                    @Override
                    public void error(IResultData<WalletRecordInfo> data) {
                        liveDataWalletRecord.postValue(data);
                    }
                });
    }

    //查询还款方式
    public MutableLiveData<Integer> ldRepaymentMethod = new MutableLiveData<>();

    /**
     * Posts the method code on success only; the field is public and mutable, so callers can also
     * write to it.
     */
    public void queryRepaymentMethod() {
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryRepaymentMethod(), this, false, new HttpManage.ResultListener<Integer>() {
            @Override
            public void success(Integer data) {
                ldRepaymentMethod.postValue(data);
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }

    //创建还款订单
    public MutableLiveData<IResultData<BuildOrderRes>> createPayment(BuildOrderRequest request) {
        // Returns the LiveData that HttpManage.requestLD gives for this call rather than a field
        // of this class, so the caller must observe the returned object.
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).createPayment(request), this, false);
    }

    //查询扣款账户
    public MutableLiveData<RepaymentDetailsInfo> ldRepaymentDetails = new MutableLiveData<>();

    /**
     * Posts the deduction account details on success only; errors leave ldRepaymentDetails
     * unchanged.
     */
    public void queryDeduRepaymentList() {
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryDeduRepaymentList(), this, false, new HttpManage.ResultListener<RepaymentDetailsInfo>() {
            @Override
            public void success(RepaymentDetailsInfo data) {
                ldRepaymentDetails.postValue(data);
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }
}
