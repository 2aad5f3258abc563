/*
 * Exposes this module's services through the IStService interface, and the ARouter route lets
 * other modules look it up by path instead of by class. It maps activity class names to page event
 * keys and reads or clears the default card held in the shared DefaultCardLiveData singleton.
 */
package com.zalvarex.module.st.rouer;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;

import com.zalvarex.common.service.IStService;
import com.zalvarex.module.st.activity.etc_activation.ETCActivationActivity;
import com.zalvarex.module.st.activity.etc_activation.ETCActivationCompleteActivity;
import com.zalvarex.module.st.activity.etc_activation.ETCActivationNFCActivity;
import com.zalvarex.module.st.activity.etc_activation.RechargeSuccessActivity;
import com.zalvarex.module.st.activity.pay.CashierActivity;
import com.zalvarex.module.st.livedata.DefaultCardLiveData;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/ST/StService")
public class StService implements IStService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void initObuInterface(Context mContext) {
    }

    @Override
    public Map<String, String> initPageEvent() {
        // Keys are fully qualified class names and event keys repeat, so two screens can report
        // the same event, e.g. both activation screens give event_4.
        Map<String, String> pageEvent = new HashMap<>();
        pageEvent.put(CashierActivity.class.getName(), "event_3");
        pageEvent.put(ETCActivationActivity.class.getName(), "event_4");
        pageEvent.put(ETCActivationNFCActivity.class.getName(), "event_4");
        pageEvent.put(ETCActivationCompleteActivity.class.getName(), "event_5");
        pageEvent.put(RechargeSuccessActivity.class.getName(), "event_5");
        return pageEvent;
    }

    @Override
    public boolean isBindCard() {
        // Any non-null card counts as bound, so after clearDefaultCard this returns false.
        return DefaultCardLiveData.getInstance().getValue() != null;
    }

    @Override
    public void clearDefaultCard() {
        // setValue, unlike postValue, must run on the main thread, and isBindCard sees the null at
        // once.
        DefaultCardLiveData.getInstance().setValue(null);
    }
}
