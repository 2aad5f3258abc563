/*
 * Supplies the fixed, ordered steps of the OBU reactivation guide as LiveData built once in the
 * constructor. Each step pairs a numbered instruction text with an image resource. The list is not
 * fetched or changed later, so screens read it through the getter only to render the steps in
 * order.
 */
package com.zalvarex.module.st.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.OBUActivationProcessBean;

import java.util.ArrayList;
import java.util.List;

/**
 * OBU重新激活 ViewModel
 */
public class OBUActivationViewModel extends BaseViewModel {
    // 重新激活，需要的处理
    MutableLiveData<List<OBUActivationProcessBean>> liveDataOBUActivationBean;

    public OBUActivationViewModel() {
        liveDataOBUActivationBean = new MutableLiveData<>();
        liveDataOBUActivationBean.setValue(new ArrayList<OBUActivationProcessBean>());
        // The step texts carry their own numbering, so the add order must match the numbers 1 to
        // 4.
        liveDataOBUActivationBean.getValue().add(new OBUActivationProcessBean("1.准备OBU设备及ETC卡", R.mipmap.image_obu_activation_process_1));
        liveDataOBUActivationBean.getValue().add(new OBUActivationProcessBean("2.打开设备蓝牙", R.mipmap.image_obu_activation_process_2));
        // Step 3 passes 0 instead of a drawable id, so it is the only step with no real image
        // resource.
        liveDataOBUActivationBean.getValue().add(new OBUActivationProcessBean("3.撕开OBU背面贴纸,贴在前挡风玻璃后视镜附近", 0));
        liveDataOBUActivationBean.getValue().add(new OBUActivationProcessBean("4.打开手机蓝牙,点击下方的“立即激活”按钮", R.mipmap.image_obu_activation_process_4));

    }

    /**
     * 重新激活，需要的处理
     *
     * @return
     */
    public LiveData<List<OBUActivationProcessBean>> getOBUActivationProcessBeanList() {
        return liveDataOBUActivationBean;
    }
}
