/*
 * Builds the fixed content of the service screen in the constructor: discount rows, the function
 * grid and video tutorials. Each is exposed as LiveData through its getter. Nothing here is
 * fetched or changed later. The only behaviour beyond plain data is the customer-service tile,
 * whose click handler looks up the service module through ServiceManage when clicked. Each tile
 * and tutorial also carries an event string alongside its display data.
 */
package com.zalvarex.module.st.viewmodel;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.service.IServiceService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.activity.etc_activation.ChoiceETCActivity;
import com.zalvarex.module.st.activity.etc_cancellation.CancelETCListActivity;
import com.zalvarex.module.st.bean.ETCDiscountBean;
import com.zalvarex.module.st.bean.VideoTutorialBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务
 */
public class ServiceViewModel extends BaseViewModel {
    // 功能列表
    MutableLiveData<List<FunctionBean>> liveDataFunctionList = new MutableLiveData<>();
    // 现代物流折扣
    MutableLiveData<List<ETCDiscountBean>> liveDataETCDiscountBean = new MutableLiveData<>();
    // 视频教程
    MutableLiveData<List<VideoTutorialBean>> liveDataVideoTutorialBean = new MutableLiveData<>();

    public ServiceViewModel() {
        liveDataETCDiscountBean.setValue(new ArrayList<ETCDiscountBean>());
        // These discount rows differ from the ones HomeViewModel builds, since the two lists are
        // kept separately.
        liveDataETCDiscountBean.getValue().add(new ETCDiscountBean("江苏", "85折", "省内高速", "江苏运政车"));
        liveDataETCDiscountBean.getValue().add(new ETCDiscountBean("山东", "85折", "省内高速", "全类型货车"));
        liveDataETCDiscountBean.getValue().add(new ETCDiscountBean("贵州", "86折", "省内高速", "4轴货车"));
        liveDataETCDiscountBean.getValue().add(new ETCDiscountBean("广西", "85折", "省内高速", "2-4轴货车"));
        liveDataETCDiscountBean.getValue().add(new ETCDiscountBean("其他", "95折", "省内高速", "全类型货车"));

        liveDataFunctionList.setValue(new ArrayList<FunctionBean>());
        List<FunctionBean> list = liveDataFunctionList.getValue();
        list.add(new FunctionBean(R.mipmap.icon_service_fun_reactivation, "重新激活", ChoiceETCActivity.class, true, true, "event_15"));
        // This tile carries a click listener instead of an activity class, so it runs code rather
        // than opening a screen.
        list.add(new FunctionBean(R.mipmap.icon_service_fun_customer, "客服中心", true, false, "event_16", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service module is looked up at click time and may be null, in which case the
                // click does nothing.
                IServiceService serviceService = ServiceManage.getInstance().getServiceService();
                if (serviceService != null) {
                    // The cast requires the clicked view's context to be an Activity.
                    serviceService.JumpCustomerService((Activity) v.getContext());
                }
            }
        }));

        // 卡签更换
        list.add(new FunctionBean(R.mipmap.icon_service_fun_cardtag_change, "卡签更换",
                (Class) null, true, true, "event_17"));
        list.add(new FunctionBean(R.mipmap.icon_service_fun_cancellation, "注销申请", CancelETCListActivity.class, true, false, "event_18"));

        // Each tutorial pairs a cover image, title, category, video address and event string, and
        // is shown in the order added.
        liveDataVideoTutorialBean.setValue(new ArrayList<VideoTutorialBean>());
        liveDataVideoTutorialBean.getValue().add(new VideoTutorialBean(R.mipmap.image_video_tutorial_wx,
                "微信充值", "ETC充值", "https://video.example/course/deposit/deposit_wx2.MP4", "event_19"));
        liveDataVideoTutorialBean.getValue().add(new VideoTutorialBean(R.mipmap.image_video_tutorial_abc,
                "农行充值", "ETC充值", "https://video.example/course/deposit/deposit_abc.MP4", "event_20"));
        liveDataVideoTutorialBean.getValue().add(new VideoTutorialBean(R.mipmap.image_video_tutorial_wx_reactivation,
                "重新激活", "OBU重新激活", "https://video.example/course/deposit/deposit_react.MP4", "event_21"));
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
     * 现代物流折扣信息
     *
     * @return
     */
    public LiveData<List<ETCDiscountBean>> getETCDiscountBeanList() {
        return liveDataETCDiscountBean;
    }

    /**
     * 视频教程
     *
     * @return
     */
    public LiveData<List<VideoTutorialBean>> getETCVideoTutorialBeanList() {
        return liveDataVideoTutorialBean;
    }
}
