/*
 * Implements IAppService and is registered with ARouter under /app/AppService, so other modules
 * can look it up by path. Most methods forward to static helpers or singleton LiveData. The
 * message count and latest message are read or observed from MessageNumberLiveData and
 * MessageRecentLiveData, while refreshMessage asks MessageViewModel to run its queries.
 * Mini-program ids are read from SPUtils, with placeholder strings as fallbacks.
 */
package com.zalvarex.app.routerService;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.base.library.util.SPUtils;
import com.zalvarex.app.config.ConfigStatistics;
import com.zalvarex.app.config.ConfigWhitelist;
import com.zalvarex.app.fragment.MallFragment;
import com.zalvarex.app.livedata.MessageNumberLiveData;
import com.zalvarex.app.livedata.MessageRecentLiveData;
import com.zalvarex.app.viewmodel.message.MessageViewModel;
import com.zalvarex.common.bean.MessageBean;
import com.zalvarex.common.service.IAppService;
import com.zalvarex.common.service.ServiceManage;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/app/AppService")
public class AppService implements IAppService {

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isWhitePhone() {
        return ConfigWhitelist.isWhitePhone();
    }

    @Override
    public Map<String, String> getPageEventMap() {
        return ConfigStatistics.getPageEventMap();
    }

    @Override
    public void observeMessageNumber(LifecycleOwner owner, Observer<Integer> observer) {
        // Observation is bound to the owner's lifecycle, so the observer is removed automatically
        // when the owner is destroyed.
        MessageNumberLiveData.getInstance().observe(owner, observer);
    }

    @Override
    public void observeMessageRecent(LifecycleOwner owner, Observer<MessageBean> observer) {
        MessageRecentLiveData.getInstance().observe(owner, observer);
    }

    @Override
    public void refreshMessage(Context mContext) {
        // The context must also be a ViewModelStoreOwner, such as an activity, or the cast throws
        // ClassCastException. The view model is scoped to that owner, and nothing is returned
        // here.
        MessageViewModel messageViewModel = ServiceManage.getInstance()
                .getViewModel((ViewModelStoreOwner) mContext, MessageViewModel.class);
        messageViewModel.queryRecentMessage();
        messageViewModel.getMessageNum();
    }

    @Override
    public String createPageUrl(String url) {
        return MessageViewModel.createPageUrl(url);
    }

    @Override
    public void uriHandlePage(Context context, String pageUrl) {
        MessageViewModel.uriHandle(context, pageUrl);
    }

    @Override
    public void uriHandlePageForMP(Context context, String pageUrl, String mpGhid) {
        MessageViewModel.uriHandleMP(context, pageUrl, mpGhid, null);
    }

    @Override
    public int getMessageNumber() {
        // The LiveData value is auto-unboxed to int, so it must already hold a value when this is
        // called.
        return MessageNumberLiveData.getInstance().getValue();
    }

    @Override
    public MessageBean getMessageRecent() {
        return MessageRecentLiveData.getInstance().getValue();
    }

    @Override
    public String queryWxMiniId1() {
        // Returns the value stored under the key, or the literal placeholder when nothing is
        // stored.
        return SPUtils.instance().getString("WX_MINI_ID_1", "YOUR_WX_MINI_ID_1");
    }

    @Override
    public String queryWxMiniId2() {
        return SPUtils.instance().getString("SP_WX_MINI_ID_2", "YOUR_WX_MINI_ID_2");
    }

    @Override
    public String queryWxMiniId3() {
        return SPUtils.instance().getString("WX_MINI_ID_3", "YOUR_WX_MINI_ID_1");
    }

    @Override
    public void dougMoney(Context mContext) {
        MessageViewModel.dougMoney(mContext,null,null);
    }

    @Override
    public Map<String, String> initPageEvent() {
        // Builds a new map on each call that maps the mall fragment's class name to its page event
        // id.
        Map<String, String> map = new HashMap<>();
        map.put(MallFragment.class.getName(), "event_7");
        return map;
    }

    @Override
    public boolean isObuTest() {
        return true;
    }
}
