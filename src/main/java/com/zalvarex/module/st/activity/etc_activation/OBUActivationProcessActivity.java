/*
 * Shows the steps for activating an OBU as a list built from OBUActivationViewModel, then starts
 * the activation screen when the button is pressed. The mode comes in as an OBUHandle ordinal and
 * is passed on, along with every other incoming extra. The button disables itself when tapped, and
 * onRestart turns it back on.
 */
package com.zalvarex.module.st.activity.etc_activation;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.OBUActivationProcessBean;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.databinding.ActivityObuActivationProcessBinding;
import com.zalvarex.module.st.databinding.ItemActivityObuActivationBinding;
import com.zalvarex.module.st.viewmodel.OBUActivationViewModel;

import java.util.List;

public class OBUActivationProcessActivity extends YXTBaseTitleListActivity {

    OBUActivationViewModel viewModel;

    ActivityObuActivationProcessBinding obuActivationBinding;

    List<OBUActivationProcessBean> list;

    OBUHandle mOBUHandle;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_obu_activation_process;
    }

    @Override
    protected void initView() {
        obuActivationBinding = getViewDataBinding();
        super.initView();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // The "obuhandle" extra is an enum ordinal that defaults to 0; an out-of-range value
        // throws ArrayIndexOutOfBoundsException.
        mOBUHandle = OBUHandle.values()[intent.getIntExtra("obuhandle", 0)];
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = new ViewModelProvider(this).get(OBUActivationViewModel.class);
        // The list is taken from the LiveData's current value once; getCount and onBindView read
        // this same reference.
        list = viewModel.getOBUActivationProcessBeanList().getValue();
        setTitleColor(getResources().getColor(R.color.bg_color));
        // The title changes only for reActivation; other modes keep the default title.
        switch (mOBUHandle) {
            case reActivation: //重新激活
                setTitleDate("重新激活");
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        obuActivationBinding.btnActivation.setOnClickListener(view -> {
            // Disabling the button stops a double tap from starting two activation screens.
            view.setEnabled(false);
            // The incoming extras are forwarded, and obuhandle is supplied as the mode ordinal.
            ActivityJumpUtil.startActivity(this, ETCActivationActivity.class, getIntent().getExtras(), "obuhandle", mOBUHandle.ordinal());
        });
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_activity_obu_activation;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ItemActivityObuActivationBinding binding = (ItemActivityObuActivationBinding) viewBind;
        binding.setItem(list.get(position));
        // The video link appears only on the first step row, and tapping it opens the video screen
        // with an install-guide URL.
        binding.tvVideo.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        binding.tvVideo.setOnClickListener(view -> {
            ActivityJumpUtil.startActivity(this, "/app/VideoActivity", "url", "https://videos.example/obu_install_guide.mp4");
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The button is enabled again when the user comes back from the activation screen.
        obuActivationBinding.btnActivation.setEnabled(true);
    }

    @Override
    protected void initViewData() {

    }
}
