package com.zalvarex.module.advance.routerService;

import android.content.Context;

import com.base.library.base.BaseActivity;
import com.zalvarex.common.service.IAdvanceService;
import com.zalvarex.module.advance.activity.etc_activation.ETCActivationActivity;
import com.zalvarex.module.advance.activity.etc_activation.ETCActivationCompleteActivity;
import com.zalvarex.module.advance.activity.etc_activation.zs.ZSETCActivationActivity;
import com.zalvarex.module.advance.activity.pay.AdvCashierActivity;
import com.zalvarex.module.advance.activity.pay.AdvFirstCashierActivity;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.fragment.DebitHomeFragment;
import com.zalvarex.module.advance.livedata.UserWalletLiveData;
import com.zalvarex.module.advance.viewmodel.etcJump.ETCOperationJumpFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes the advance module's service calls. init has nothing to set up here.
 */
public class AdvService implements IAdvanceService {
    @Override
    public void init(Context context) {

    }

    @Override
    public Map<String, String> initPageEvent() {
        // Keys are page class names, with DebitHomeFragment split by a login-state suffix. Several
        // pages share one event id, so the map cannot be inverted.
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
        // Clearing login means dropping the wallet. getWalletNo then returns null.
        UserWalletLiveData.getInstance().setValue(null);
    }

    @Override
    public String getWalletNo() {
        return UserWalletLiveData.getInstance().getValue() == null ? null : UserWalletLiveData.getInstance().getValue().walletNo;
    }

    @Override
    public void goActivationChangeCardtag(BaseActivity baseActivity,
                                          String etcTypeId,
                                          String etcOrderId,
                                          String businessId) {
        //跳转换卡
        OBUHandle handle = OBUHandle.ZSChangeObu;//默认智叟
        // etcTypeId must not be null, since a switch on a null String throws NullPointerException.
        // Ids not listed keep the ZSChangeObu default.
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
        ETCOperationJumpFactory.jump(baseActivity, ETCOperationJumpFactory.getETCOperationJump(baseActivity, etcTypeId, handle), etcTypeId,etcOrderId, businessId);

    }

    @Override
    public void goReActivationPage(BaseActivity baseActivity, String etcTypeId, String etcOrderId) {

        // Reactivation passes no business id.
        ETCOperationJumpFactory.jump(baseActivity, ETCOperationJumpFactory.getReActivationJump(baseActivity, etcTypeId), etcTypeId, etcOrderId,null);
    }
}
