/*
 * Shows a two-tab, step-by-step guide for activating an OBU and then opens the matching activation
 * screen. initIntent reads the OBUHandle ordinal, and initData sets the title from it.
 * initViewData adds the two tabs, and the tab listener fills the list through initListData for
 * whichever tab is selected. The list feeds the base list activity through getCount and
 * onBindView. The activation button disables itself when tapped and is enabled again in onResume
 * when the user returns.
 */
package com.zalvarex.module.advance.activity.etc_activation;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_activation.zs.ZSETCActivationActivity;
import com.zalvarex.module.advance.bean.OBUActivationProcessBean;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.databinding.AdvActivityObuActivationProcessBinding;
import com.zalvarex.module.advance.databinding.AdvItemActivityObuActivationBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * OBU激活流程
 */
@Route(path = "/Advance/ACTIVITY_ACTIVATION_PROCESS")
public class OBUActivationProcessActivity extends YXTBaseTitleListActivity {

    AdvActivityObuActivationProcessBinding obuActivationBinding;
    /**
     * Backing data for the rows; it is created in initData and cleared and refilled in place by
     * initListData.
     */
    List<OBUActivationProcessBean> list;
    OBUHandle mOBUHandle;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_obu_activation_process;
    }

    @Override
    protected void initView() {
        obuActivationBinding = (AdvActivityObuActivationProcessBinding) getViewDataBinding();
        super.initView();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing extra gives ordinal 0, the first OBUHandle constant.
        mOBUHandle = OBUHandle.values()[intent.getIntExtra("obuhandle", 0)];
    }

    @Override
    protected void initData() {
        super.initData();
        list = new ArrayList<OBUActivationProcessBean>();
        setTitleColor(Color.WHITE);
        //根据进入类型，显示不同标题
        switch (mOBUHandle) {
            case ZSReActivation:
            case ZSTruckReActivation:
            case HBReActivation:
            case GZReActivation:
            case ReActivation:
            case correctVehicle://修正车牌
                setTitleDate("重新激活");
                break;
            case ZSActivation:
            case Activation:
            case ZSTruckActivation:
            case HBTruckActivation:
                setTitleDate("激活");
                break;
            case ZSChangeObu:
            case ZSChangeCard:
            case ZSChangeCardtag:
            case ChangeObu:
            case ChangeCard:
            case ChangeCardtag:
                setTitleDate("设备更换");
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        obuActivationBinding.btnActivation.setOnClickListener(view -> {
            // Disabling the button stops repeated taps from starting the next screen twice;
            // onResume enables it again.
            view.setEnabled(false);
            Bundle extras = getIntent().getExtras();
            //ZS走ZS的激活页，其余走ETC激活页
            switch (mOBUHandle) {
                case ZSReActivation://ZS重新激活
                case ZSTruckReActivation://ZS卡车重新激活
                case ZSActivation:
                case ZSTruckActivation:
                case ZSChangeObu://ZS换设备
                case ZSChangeCard://ZS换卡
                case ZSChangeCardtag://ZS换卷
                    //跳转输入激活信息
                    ActivityJumpUtil.startActivity(this, ZSETCActivationActivity.class, extras, "obuhandle", mOBUHandle.ordinal());
                    break;
                case ReActivation://重新激活
                case HBReActivation:
                case GZReActivation:
                case Activation:
                case HBTruckActivation:
                case ChangeObu://换设备
                case ChangeCard://换卡
                case ChangeCardtag://换卷
                case correctVehicle://修正车辆信息
                    //跳转输入激活信息
                    ActivityJumpUtil.startActivity(this, ETCActivationActivity.class, extras, "obuhandle", mOBUHandle.ordinal());
                    break;
            }
        });
        obuActivationBinding.tabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads the selected position from the layout rather than from the tab argument; 0
                // and 1 match the order the tabs are added in initViewData.
                initListData(obuActivationBinding.tabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initViewData() {
        obuActivationBinding.tabLayout.addTab(obuActivationBinding.tabLayout.newTab().setText("ETC单片机激活教程"));
        obuActivationBinding.tabLayout.addTab(obuActivationBinding.tabLayout.newTab().setText("ETC套装设备激活教程"));
    }

    /**
     * Position 0 builds the four single-unit steps and 1 the four kit steps; any other value
     * leaves the list empty.
     */
    public void initListData(int i) {
        list.clear();
        if (i == 0) {
            list.add(new OBUActivationProcessBean("1.准备无卡OBU设备", R.mipmap.adv_image_aio_obu_activation_process_1));
            list.add(new OBUActivationProcessBean("2.撕开OBU背面贴纸,贴在前挡风玻璃后视镜附近", R.mipmap.adv_image_aio_obu_activation_process_2));
            list.add(new OBUActivationProcessBean("3.打开设备蓝牙", R.mipmap.adv_image_aio_obu_activation_process_3));
            list.add(new OBUActivationProcessBean("4.打开手机蓝牙,点击下方“立即激活”按钮", R.mipmap.adv_image_obu_activation_process_4));
        } else if (i == 1) {
            list.add(new OBUActivationProcessBean("1.准备OBU设备及ETC卡", R.mipmap.adv_image_obu_activation_process_1));
            list.add(new OBUActivationProcessBean("2.打开设备蓝牙", R.mipmap.adv_image_obu_activation_process_2));
            list.add(new OBUActivationProcessBean("3.撕开OBU背面贴纸,贴在前挡风玻璃后视镜附近", R.mipmap.adv_image_obu_activation_process_3));
            list.add(new OBUActivationProcessBean("4.打开手机蓝牙,点击下方的“立即激活”按钮", R.mipmap.adv_image_obu_activation_process_4));
        }
        // Without this notification the base list keeps showing the previous tab's rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_item_activity_obu_activation;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding binding) {
        AdvItemActivityObuActivationBinding bind = (AdvItemActivityObuActivationBinding) binding;
        bind.setItem(list.get(position));
        //显示视频教程
        bind.tvVideo.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        bind.tvVideo.setOnClickListener(view -> {
            //跳转视频播放
            ActivityJumpUtil.startActivity(this, "/app/VideoActivity", "url", "https://video.example/yuangongbanappanzhuangjihuo.mp4");
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Enables the activation button again, since it was disabled when tapped before the
        // activation screen opened.
        obuActivationBinding.btnActivation.setEnabled(true);
    }
}
