/*
 * Builds the "Me" page's menu and publishes it through functionList for the page to observe.
 * initFunctionList rebuilds the whole list from current state on each call: the unread count in
 * MessageNumberLiveData, the card type in AppTypeLiveData and the whitelist check. It has to be
 * called again for the menu to reflect a change in any of them.
 */
package com.zalvarex.app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvarex.app.R;
import com.zalvarex.app.activity.tools_page.ChangeAppActivity;
import com.zalvarex.app.activity.user.SettingActivity;
import com.zalvarex.app.activity.user.address.AddressListActivity;
import com.zalvarex.app.activity.user.after_service.AfterServiceHomeActivity;
import com.zalvarex.app.activity.vip_card.VipCardListActivity;
import com.zalvarex.app.config.ConfigWhitelist;
import com.zalvarex.app.livedata.AppTypeLiveData;
import com.zalvarex.app.livedata.MessageNumberLiveData;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.service.IUnimpService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * “我的”页面的功能列表，随登录状态和卡类型变化
 */
public class MeViewModel extends BaseViewModel {
    MutableLiveData<List<FunctionBean>> functionList = new MutableLiveData<>();

    public LiveData<List<FunctionBean>> getFunctionList() {
        return functionList;
    }

    public void initFunctionList() {
        List<FunctionBean> list = new ArrayList<>();
        // The message entry opens its page through the unimp service and does nothing when that
        // service is absent; the other entries name an activity class instead.
        FunctionBean message = new FunctionBean(R.drawable.app_icon_me_fun_message, "消息中心", true, false, v -> {
            IUnimpService unimpService = ServiceManage.getInstance().getUnimpService();
            if (unimpService != null) {
                unimpService.goMessagePage(v.getContext());
            }
        });
        // A null unread count is shown as 0.
        Integer messageNum = MessageNumberLiveData.getInstance().getValue();
        message.setDotNum(messageNum == null ? 0 : messageNum);
        list.add(message);
        list.add(new FunctionBean(R.drawable.app_icon_me_fun_vip, "会员卡", VipCardListActivity.class, true, false));
        // 微信代扣没有服务页，也没有售后
        if (AppTypeLiveData.getInstance().getValue() != AppTypeLiveData.TYPE_BUY_OUT) {
            list.add(new FunctionBean(R.drawable.app_icon_me_fun_after_service, "售后服务", AfterServiceHomeActivity.class, true, false));
        }
        list.add(new FunctionBean(R.drawable.app_icon_me_fun_address, "收货地址", AddressListActivity.class, true, false));
        // Settings is the only entry built with false as its first flag; every other entry passes
        // true.
        list.add(new FunctionBean(R.drawable.app_icon_me_fun_setting, "设置", SettingActivity.class, false, false));
        // The environment-config entry is appended last, and only for whitelisted phones.
        if (ConfigWhitelist.isWhitePhone()) {
            list.add(new FunctionBean(R.drawable.app_icon_me_fun_tools, "环境配置", ChangeAppActivity.class, true, false));
        }
        // Uses setValue rather than postValue, so this must run on the main thread; observers get
        // the new list at once.
        functionList.setValue(list);
    }
}
