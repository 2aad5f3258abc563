/*
 * Barrier-not-lifting help page. It keeps the base customer-service action on the left button and
 * makes the right button visible as a shortcut to the device change list. It shows one entry with
 * numbered troubleshooting steps.
 */
package com.zalvarex.module.service.activity.function.problem;

import android.app.Activity;
import android.view.View;

import androidx.databinding.library.baseAdapters.BR;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.application.MainApplication;
import com.base.library.util.SystemUtil;
import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.activity.etc_change_cardtag.ChangeCardtagListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 高速不抬杆
 * </pre>
 */
public class UseProblemNoLiftingRodActivity extends BaseUseProblemActivity {

    @Override
    protected void initView() {
        super.initView();
        setTitleDate("高速不抬杆",
                R.mipmap.icon_back_white, 0);
    }

    @Override
    protected void initViewData() {
        // Keeps the base customer-service handler on the left button, and only the right button
        // gets a new listener.
        super.initViewData();

        // The right button is shown only because it is set visible here, since the other pages
        // leave it as the layout defines it.
        binding.btnRight.setVisibility(View.VISIBLE);
        binding.btnRight.setText("设备更换");
        binding.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtil.startActivity((Activity) mContext, ChangeCardtagListActivity.class);
            }
        });

        List<KeyValueBean> list = new ArrayList<>();
        // The app name is looked up at runtime and inserted twice into the answer text, and the
        // embedded newlines split the numbered steps into lines.
        list.add(new KeyValueBean("高速不抬杆", "车辆安装了ETC，但是通过ETC车道不自动抬杆。请确认车辆是否欠费进入了黑名单，可以在" + SystemUtil.getAppName(MainApplication.appContext) + "APP查看。如果车辆进入黑名单，请先还款处理后可以使用ETC。如没有欠费情况，可以尝试以下办法解决：\n" +
                "1、通过ETC通道时要减速，不要行驶太快，请检查是一个收费站无法抬杆还是所有收费站。\n" +
                "2、设备不要贴在深色膜的区域，或有遮挡物会影响识别。\n" +
                "3、拔插卡看一下设备显示什么，如显示标签已拆卸/标签已失效则需要重新激活 。在" + SystemUtil.getAppName(MainApplication.appContext) + "APP服务页--脱落激活入口，可进行重新激活。\n" +
                "4、如不显示，只显示记账卡的，需要先排查一下客户车上是否有自带的ETC，一般和电源连接在一起，请用户先咨询一下4S店，如果有自带的被识别到就会显示非法拆卸，标签失效或者无OBU等，如有自带的需要拆除，或者断电。\n" +
                "5、如排查后没自带且是每个收费站都无法抬杆，请联系办理员更换设备。"));

        DefaultAdapter adapter = new DefaultAdapter(this);
        adapter.setList(list, R.layout.service_item_activity_use_problem, BR.item);
        binding.rvData.setAdapter(adapter);
    }
}
