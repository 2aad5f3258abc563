/*
 * Shows a fixed two-step guide, with an image for each step, for moving the device from one
 * vehicle to another. The steps appear in a vertical list that does not scroll itself. A button
 * below opens a route path, and it is hidden when the intent's "isChangeCardtag" extra is false.
 */
package com.zalvarex.module.advance.activity.etc_transfer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.OBUActivationProcessBean;
import com.zalvarex.module.advance.databinding.AdvActivityTransferEtcDismantleCourseBinding;

import java.util.ArrayList;
import java.util.List;

public class TransferETCDismantleCourseActivity extends BaseTitleActivity {


    AdvActivityTransferEtcDismantleCourseBinding binding;
    List<OBUActivationProcessBean> list;
    /**
     * Defaults to true when the extra is absent, so the button shows unless a caller passes false.
     */
    boolean isChangeCardtag;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_transfer_etc_dismantle_course;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityTransferEtcDismantleCourseBinding) getViewDataBinding();

        setTitleDate("拆卸教程");
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);

        isChangeCardtag = getIntent().getBooleanExtra("isChangeCardtag", true);
    }

    @Override
    protected void initData() {

        list = new ArrayList<>();
        list.add(new OBUActivationProcessBean("1.取下安装在原车辆上旧的ETC设备。", R.mipmap.adv_image_etc_dismantle_process_1));
        list.add(new OBUActivationProcessBean("2.把旧的ETC设备安装在新的车辆上。", R.mipmap.adv_image_etc_dismantle_process_2));
    }

    @Override
    protected void initViewData() {
        // Vertical scrolling is switched off for the list's layout manager, so the two steps are
        // laid out in place.
        binding.rvData.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        DefaultAdapter adapter = new DefaultAdapter(this);
        binding.rvData.setAdapter(adapter);
        // Each step is bound to the item layout through the BR.item variable; the adapter receives
        // its own copies of the two step beans.
        adapter.addItem(new OBUActivationProcessBean("1.取下安装在原车辆上旧的ETC设备。", R.mipmap.adv_image_etc_dismantle_process_1), R.layout.adv_item_activity_obu_activation, BR.item);
        adapter.addItem(new OBUActivationProcessBean("2.把旧的ETC设备安装在新的车辆上。", R.mipmap.adv_image_etc_dismantle_process_2), R.layout.adv_item_activity_obu_activation, BR.item);


        // Only an explicit false extra hides the button; otherwise it stays visible.
        binding.btnChangeCradtag.setVisibility( !isChangeCardtag ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Casts mContext to Activity, so mContext must be an Activity here. The route path is
        // resolved by ActivityJumpUtil.
        binding.btnChangeCradtag.setOnClickListener(v-> ActivityJumpUtil.startActivity((Activity) mContext, "/Service/ChangeCardtagListActivity"));
    }
}
