/*
 * Holds the home screen's state as LiveData that screens read through the getters. The constructor
 * builds the fixed lists: recharge amounts, required documents and discount rows. initFunctionList
 * rebuilds the function grid on demand. The net* methods send requests through HttpManage, passing
 * this view model, and post each result to its own LiveData. That includes failures, except for
 * the default card and adverts, where errors are ignored. The default-card LiveData is the shared
 * DefaultCardLiveData instance, so any change posted here is seen by every other holder of it,
 * such as RechargeRecordViewModel. Most requests return early when the user service reports no
 * login.
 */
package com.zalvarex.module.st.viewmodel;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.application.MainApplication;
import com.base.library.http.RetryWithFunctionP;
import com.base.library.http.model.IResultData;
import com.google.gson.Gson;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.bean.RechargeAmountBean;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.activity.etc_function.BalanceQueryActivity;
import com.zalvarex.module.st.activity.etc_function.MyETCActivity;
import com.zalvarex.module.st.activity.etc_function.RechargeRecordActivity;
import com.zalvarex.module.st.activity.etc_function.TrafficRecordActivity;
import com.zalvarex.module.st.bean.CardInfo;
import com.zalvarex.module.st.bean.CreateOrder;
import com.zalvarex.module.st.bean.ETCDiscountBean;
import com.zalvarex.module.st.bean.InformationProcessing;
import com.zalvarex.module.st.bean.OrderInfo;
import com.zalvarex.module.st.http.HttpApi;
import com.zalvarex.module.st.livedata.DefaultCardLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 首页 ViewModel
 */
public class HomeViewModel extends BaseViewModel {
    // 功能列表
    MutableLiveData<List<FunctionBean>> liveDataFunctionList = new MutableLiveData<>();
    // 充值列表
    MutableLiveData<List<RechargeAmountBean>> liveDataAmountList = new MutableLiveData<>();
    // 入账处理
    MutableLiveData<List<InformationProcessing>> liveDataInformationProcessing = new MutableLiveData<>();
    // 现代物流折扣
    MutableLiveData<List<ETCDiscountBean>> liveDataETCDiscountBean = new MutableLiveData<>();
    // 当前选中卡
    MutableLiveData<CardInfo> liveDataDefaultCard = DefaultCardLiveData.getInstance();
    // 未入账卡数据
    MutableLiveData<List<OrderInfo>> liveDataUnDepositCardList = new MutableLiveData<>();
    // 创建订单信息
    MutableLiveData<IResultData<CreateOrder>> liveDataCreateOrder = new MutableLiveData<>();
    // 绑卡
    MutableLiveData<IResultData<Object>> liveDataAddCard = new MutableLiveData<>();
    // 公告
    MutableLiveData<String> liveDataNotice = new MutableLiveData<>();
    // 广告
    MutableLiveData<List<AdvertInfo>> ldAdvert = new MutableLiveData<>();

    /**
     * The seeding uses setValue, so the view model must be built on the main thread. Entries are
     * added in place through getValue(), which does not notify observers, but none are attached
     * yet at construction.
     */
    public HomeViewModel() {
        liveDataFunctionList.setValue(new ArrayList<FunctionBean>());

        // 充值面值列表
        liveDataAmountList.setValue(new ArrayList<RechargeAmountBean>());
        // The fixed recharge amounts run from highest to lowest, 5000 down to 100, and are shown
        // in the order they are added.
        liveDataAmountList.getValue().add(new RechargeAmountBean(5000, "元"));
        liveDataAmountList.getValue().add(new RechargeAmountBean(4000, "元"));
        liveDataAmountList.getValue().add(new RechargeAmountBean(3000, "元"));
        liveDataAmountList.getValue().add(new RechargeAmountBean(2000, "元"));
        liveDataAmountList.getValue().add(new RechargeAmountBean(1000, "元"));
        liveDataAmountList.getValue().add(new RechargeAmountBean(500, "元"));
        liveDataAmountList.getValue().add(new RechargeAmountBean(200, "元"));
        liveDataAmountList.getValue().add(new RechargeAmountBean(100, "元"));
        // The last entry differs from the fixed amounts by its amount 0, its label and the extra
        // argument 1, so it must stay distinct from the numeric choices.
        liveDataAmountList.getValue().add(new RechargeAmountBean(0, "其他金额", 1));

        // 入账信息需要的处理
        liveDataInformationProcessing.setValue(new ArrayList<InformationProcessing>());
        // The first two document entries pass null as their third argument. Only the transport
        // certificate entry carries a note text.
        liveDataInformationProcessing.getValue().add(new InformationProcessing(R.mipmap.image_crad_id, "身份证", null));
        liveDataInformationProcessing.getValue().add(new InformationProcessing(R.mipmap.image_driving_license, "行驶证", null));
        liveDataInformationProcessing.getValue().add(new InformationProcessing(R.mipmap.image_transport_certificate, "运输证", "运政车上传"));

        // 现代物流折扣信息
        liveDataETCDiscountBean.setValue(new ArrayList<ETCDiscountBean>());
        // The discount rows are hard-coded here. ServiceViewModel builds its own list with
        // different rows, so changing one list does not change the other.
        liveDataETCDiscountBean.getValue().add(new ETCDiscountBean("四川", "94折", "省内高速", "全类型货车"));
        liveDataETCDiscountBean.getValue().add(new ETCDiscountBean("贵州", "86折", "省内高速", "4轴货车"));
        liveDataETCDiscountBean.getValue().add(new ETCDiscountBean("广西", "85折", "省内高速", "2-4轴货车"));
        liveDataETCDiscountBean.getValue().add(new ETCDiscountBean("其他", "95折", "省内高速", "全类型货车"));

        // The list starts empty rather than null, because netUnDepositCardList calls clear and
        // addAll on getValue() without a null check.
        liveDataUnDepositCardList.setValue(new ArrayList<OrderInfo>());
    }

    /**
     * 功能列表
     *
     * @return
     */
    public LiveData<List<FunctionBean>> getFunctionList() {
        return liveDataFunctionList;
    }

    /**
     * 初始化首页功能列表
     *
     * @param l 绑卡监听
     */
    public void initFunctionList(View.OnClickListener l) {
        // This reuses the list instance seeded in the constructor. Clearing it first keeps
        // repeated calls from stacking duplicate tiles.
        List<FunctionBean> list = liveDataFunctionList.getValue();
        list.clear();
        list.add(new FunctionBean(R.mipmap.icon_home_fun_query_balance, "余额查询", BalanceQueryActivity.class, true, true, "event_10006"));
        list.add(new FunctionBean(R.mipmap.icon_home_fun_my_etc, "我的ETC", MyETCActivity.class, true, false, "event_10007"));
        // Whether a listener is passed decides the third tile. With a listener it is the bind-card
        // tile, which runs that listener. With null it is the traffic-record tile, which opens its
        // activity. Either way the grid holds four tiles.
        if (l != null) {
            // 我要绑卡
            list.add(new FunctionBean(R.mipmap.icon_home_fun_bind_card, "我要绑卡", true, false, "event_10010", l));
        } else {
            // 通行记录
            list.add(new FunctionBean(R.mipmap.icon_home_fun_traffic_record, "通行记录", TrafficRecordActivity.class, true, true, "event_10008"));
        }

        list.add(new FunctionBean(R.mipmap.icon_home_fun_recharge_record, "充值记录", RechargeRecordActivity.class, true, true, "event_10009"));

        // The list was changed in place, which notifies no one, so it is posted to trigger
        // observers. postValue works from any thread.
        liveDataFunctionList.postValue(list);
    }

    /**
     * 充值面值列表
     *
     * @return
     */
    public LiveData<List<RechargeAmountBean>> getAmountList() {
        return liveDataAmountList;
    }

    /**
     * 入账信息需要的处理
     *
     * @return
     */
    public LiveData<List<InformationProcessing>> getInformationProcessingList() {
        return liveDataInformationProcessing;
    }

    /**
     * 现代物流折扣信息
     *
     * @return
     */
    public LiveData<List<ETCDiscountBean>> getETCDiscountBeanList() {
        return liveDataETCDiscountBean;
    }

    /**
     * 当前选中卡
     *
     * @return
     */
    public MutableLiveData<CardInfo> getLiveDataDefaultCard() {
        return liveDataDefaultCard;
    }

    /**
     * 查询 当前选中卡
     *
     */
    public void netQueryDefaultCard() {
        if (!ServiceManage.getInstance().getUserService().isLogin()) return;

        // When the shared instance holds no card yet, getlocalData is called on it before the
        // network request is sent.
        if (liveDataDefaultCard.getValue() == null)
            DefaultCardLiveData.getInstance().getlocalData();

        HttpManage.request(HttpManage.createApi(HttpApi.class).queryDefaultCard(), this, false, new HttpManage.ResultListener<CardInfo>() {
            @Override
            public void success(CardInfo data) {
                // A response without an etcNo is treated as "no card" and becomes null before the
                // comparison.
                if (data.etcNo == null) {
                    data = null;
                }
                // 数据没变化 不更新
                if (liveDataDefaultCard.getValue() == null || data == null || !data.etcNo.equals(liveDataDefaultCard.getValue().etcNo)) {
                    liveDataDefaultCard.postValue(data);
                }
            }

            @Override
            public void error(int code, String error) {
            }
        });
    }

    /**
     * 获取 未入账卡列表
     *
     * @return
     */
    public MutableLiveData<List<OrderInfo>> getLiveDataUnDepositCardList() {
        return liveDataUnDepositCardList;
    }

    /**
     * 查询未入账卡列表
     */
    public void netUnDepositCardList(String etcNo) {
        if (!ServiceManage.getInstance().getUserService().isLogin()) return;

        HttpManage.request(HttpManage.createApi(HttpApi.class).queryUnDeposit(etcNo), this,
                false, new HttpManage.ResultListener<List<OrderInfo>>() {
                    @Override
                    public void success(List<OrderInfo> data) {
                        // The shared list's contents are replaced with the response, then the same
                        // instance is reposted so observers learn of the in-place change.
                        liveDataUnDepositCardList.getValue().clear();
                        liveDataUnDepositCardList.getValue().addAll(data);
                        liveDataUnDepositCardList.postValue(liveDataUnDepositCardList.getValue());
                    }

                    @Override
                    public void error(int code, String error) {
                        // On failure the unchanged list is reposted, so observers still get a
                        // callback and keep showing the previous contents.
                        liveDataUnDepositCardList.postValue(liveDataUnDepositCardList.getValue());
                    }
                });
    }

    /**
     * 获取 创建订单信息
     *
     * @return
     */
    public LiveData<IResultData<CreateOrder>> getLiveDataCreateOrder() {
        return liveDataCreateOrder;
    }

    /**
     * 创建绑卡订单
     *
     * @param money
     * @param color
     * @param etcNo
     * @param plateNumber
     */
    public void netCreateOrder(String money, String color, String etcNo, String plateNumber) {
        // The four order fields are put into a map and serialised by Gson into a JSON request
        // body.
        Map<String, String> param = new HashMap<>();
        param.put("amount", money);
        param.put("color", color);
        param.put("etcNo", etcNo);
        param.put("plateNumber", plateNumber);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(param));

        // Success and failure both post the whole IResultData to the same LiveData. The observer
        // must check the result itself to tell the two apart.
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).newCreateOrder(body),
                this, true,
                new HttpManage.ResultDataListener<CreateOrder>() {

                    @Override
                    public void success(IResultData<CreateOrder> data) {
                        liveDataCreateOrder.postValue(data);
                    }

                    @Override
                    public void error(IResultData<CreateOrder> data) {
                        liveDataCreateOrder.postValue(data);
                    }
                });
    }

    /**
     * 绑定卡 数据
     *
     * @return
     */
    public LiveData<IResultData<Object>> getLiveDataAddCard() {
        return liveDataAddCard;
    }

    /**
     * 绑卡
     * @param color
     * @param etcNo
     * @param plateNumber
     * @param oder
     */
    public void netAddCard(String color, String etcNo, String plateNumber, String oder) {
        // As with order creation, both outcomes of binding land in liveDataAddCard as the full
        // result object.
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).addBindCard(color, etcNo, plateNumber, oder),
                this, true,
                new HttpManage.ResultDataListener<Object>() {

                    @Override
                    public void success(IResultData<Object> data) {
                        liveDataAddCard.postValue(data);
                    }

                    @Override
                    public void error(IResultData<Object> data) {
                        liveDataAddCard.postValue(data);
                    }
                });
    }

    /**
     * 获取 公告
     *
     * @return
     */
    public LiveData<String> getLiveNotice() {
        return liveDataNotice;
    }

    /**
     * 获取系统通告
     */
    public void netSysNotice() {
        // The app version is appended to an empty string only to pass it as a String parameter.
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).getSysNotice(MainApplication.version + ""), this, false,
                new HttpManage.ResultDataListener<List<Map<String, String>>>() {

                    @Override
                    public void success(IResultData<List<Map<String, String>>> data) {
                        // A null or empty notice list posts null, the same value posted on error,
                        // so observers treat both as "no notice".
                        if (data.getData() == null || data.getData().size() == 0) {
                            liveDataNotice.postValue(null);
                            return;
                        }

                        // Each entry's "content" is joined, with ten spaces after every item.
                        // Example: entries "a" and "b" give "a          b          ", including
                        // the trailing gap.
                        String content = "";
                        for (Map<String, String> map : data.getData()) {
                            content += map.get("content") + "          ";
                        }
                        liveDataNotice.postValue(content);
                    }

                    @Override
                    public void error(IResultData<List<Map<String, String>>> data) {
                        liveDataNotice.postValue(null);
                    }
                });
    }

    /**
     * 广告
     *
     * @return
     */
    public MutableLiveData<List<AdvertInfo>> getLdAdvert() {
        return ldAdvert;
    }

    public void netAdvert() {
        // The user service itself is null-checked here, unlike the other requests, which call
        // isLogin directly.
        if (ServiceManage.getInstance().getUserService() == null|| !ServiceManage.getInstance().getUserService().isLogin())
            return;
        // Once adverts are held, later calls return without a request. Only a successful fetch
        // fills the list, so after a failure the next call tries again.
        if (ldAdvert.getValue() != null && ldAdvert.getValue().size() > 0) return;
        // retryWhen hands errors to RetryWithFunctionP(3), which decides whether to resubscribe
        // before the listener sees a failure.
        HttpManage.request(HttpManage.createApi(HttpApi.class).getAdvert("YXTAPP_home", "app", 3)
                        .retryWhen(new RetryWithFunctionP(3)),
                this, false, new HttpManage.ResultListener<List<AdvertInfo>>() {
                    @Override
                    public void success(List<AdvertInfo> data) {
                        ldAdvert.postValue(data);
                    }

                    @Override
                    public void error(int code, String error) {
                    }
                });
    }
}
