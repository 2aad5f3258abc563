/*
 * Implements the advance module's service interface and registers it with ARouter under a route
 * path so other modules can reach it. It maps page class names to event codes, reads and clears
 * the shared user-wallet LiveData, and starts ETC card-change and reactivation flows. Both ETC
 * flows ask ETCOperationJumpFactory for an operation and then hand it to
 * ETCOperationJumpFactory.jump. Both repayment methods treat the given context as a
 * ViewModelStoreOwner and a LifecycleOwner, obtain a view model, observe one result, detach, and
 * report through the callback.
 */
package com.zalvarex.module.advance.routerService;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseActivity;
import com.zalvarex.common.service.IAdvanceService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.activity.etc_activation.ETCActivationActivity;
import com.zalvarex.module.advance.activity.etc_activation.ETCActivationCompleteActivity;
import com.zalvarex.module.advance.activity.etc_activation.zs.ZSETCActivationActivity;
import com.zalvarex.module.advance.activity.pay.AdvCashierActivity;
import com.zalvarex.module.advance.activity.pay.AdvFirstCashierActivity;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.fragment.DebitHomeFragment;
import com.zalvarex.module.advance.livedata.UserWalletLiveData;
import com.zalvarex.module.advance.viewmodel.ClsViewModel;
import com.zalvarex.module.advance.viewmodel.WxJumpViewModel;
import com.zalvarex.module.advance.viewmodel.etcJump.ETCOperationJumpFactory;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/Advance/AdvService")
public class AdvService implements IAdvanceService {
    @Override
    public void init(Context context) {

    }

    @Override
    public Map<String, String> initPageEvent() {
        // Keys are fully qualified class names. DebitHomeFragment gets ".not_login" and ".login"
        // suffixes so its two states map to different codes, while the two cashier activities
        // share one code and the two activation activities share another.
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put(DebitHomeFragment.class.getName() + ".not_login", "event_1");
        eventMap.put(DebitHomeFragment.class.getName() + ".login", "event_2");

        eventMap.put(AdvCashierActivity.class.getName(), "event_3");

        eventMap.put(AdvFirstCashierActivity.class.getName(), "event_3");

        eventMap.put(ETCActivationActivity.class.getName(), "event_4");
        eventMap.put(ZSETCActivationActivity.class.getName(), "event_4");
        eventMap.put(ETCActivationCompleteActivity.class.getName(), "event_5");
        return eventMap;
    }

    @Override
    public void clearLogin() {
        // Clearing the shared wallet value makes getWalletNo return null until a wallet is set
        // again.
        UserWalletLiveData.getInstance().setValue(null);
    }

    @Override
    public String getWalletNo() {
        // Returns null when no wallet value is held; otherwise it returns that wallet's walletNo
        // field.
        return UserWalletLiveData.getInstance().getValue() == null ? null : UserWalletLiveData.getInstance().getValue().walletNo;
    }

    @Override
    public void goActivationChangeCardtag(BaseActivity baseActivity,
                                          String etcTypeId,
                                          String etcOrderId,
                                          String businessId) {
        //跳转换卡
        OBUHandle handle = OBUHandle.ZSChangeObu;//默认智叟
        // Chooses the change handle from the type id; any id not listed keeps the ZSChangeObu
        // default set above.
        switch (etcTypeId){
            case "5401":
            case "54013":
            case "54014":
                //智叟
                handle = OBUHandle.ZSChangeObu;
                break;
            case "52012":
                handle = OBUHandle.GZChangeObu;
                break;
            case "13021":
            case "13022":
            case "43012":
                handle = OBUHandle.ChangeCardtag;
                break;

        }
        // The factory builds the operation for this type id and handle, and jump then starts it
        // with the type, order and business ids.
        ETCOperationJumpFactory.jump(baseActivity, ETCOperationJumpFactory.getETCOperationJump(baseActivity, etcTypeId, handle), etcTypeId,etcOrderId, businessId);

    }

    @Override
    public void goReActivationPage(BaseActivity baseActivity, String etcTypeId, String etcOrderId) {

        // Reactivation takes its operation from getReActivationJump and passes no business id.
        ETCOperationJumpFactory.jump(baseActivity, ETCOperationJumpFactory.getReActivationJump(baseActivity, etcTypeId), etcTypeId, etcOrderId,null);
    }

    /**
     * Repays through the WeChat repayment mini program, as the home page does. context must be a
     * FragmentActivity; the callback reports whether WeChat could be opened.
     */
    @Override
    public void goRepayment(Context context, ServiceManage.OnServiceCallback callback) {
        // The context is cast to ViewModelStoreOwner here and to LifecycleOwner below, so it must
        // implement both or a ClassCastException is thrown.
        WxJumpViewModel wxJumpViewModel = ServiceManage.getInstance().getViewModel((ViewModelStoreOwner) context, WxJumpViewModel.class);
        wxJumpViewModel.getLiveDataJumpRepayment().observe((LifecycleOwner) context, b -> {
            // The observer detaches on its first value, so each call reports to the callback at
            // most once, even if the LiveData changes later.
            wxJumpViewModel.getLiveDataJumpRepayment().removeObservers((LifecycleOwner) context);
            // If the value is true, the callback gets CALLBACK_SUCCESS and a null message; if it
            // is false, it gets code 1 and a failure message.
            callback.callback(b ? ServiceManage.CALLBACK_SUCCESS : 1, b ? null : "跳转微信还款失败", null);
        });
        // The observer is attached before the repayment is triggered.
        wxJumpViewModel.wxRepayment();
    }

    /**
     * Repays through the factoring (CLS) repayment H5 page, as the home page does.
     */
    @Override
    public void goClsRepayment(Context context, ServiceManage.OnServiceCallback callback) {
        ClsViewModel clsViewModel = ServiceManage.getInstance().getViewModel((ViewModelStoreOwner) context, ClsViewModel.class);
        // Observes the LiveData returned by queryClsRepaymentH5; its first value is handled once,
        // after observers on ldRepaymentH5 are removed.
        clsViewModel.queryClsRepaymentH5().observe((LifecycleOwner) context, url -> {
            clsViewModel.ldRepaymentH5.removeObservers((LifecycleOwner) context);
            // A null or empty URL means there is nothing to repay, so the callback gets code 1 and
            // no page is opened.
            if (TextUtils.isEmpty(url)) {
                callback.callback(1, "未查询到待还款信息", null);
                return;
            }
            // The context is also cast to Activity here, and the URL is passed as the "url" extra
            // to the web page route before success is reported.
            ActivityJumpUtil.startActivity((Activity) context, "/app/WebActivity", "url", url);
            callback.callback(ServiceManage.CALLBACK_SUCCESS, null, null);
        });
    }
}
