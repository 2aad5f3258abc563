/*
 * Device-failure help page. It lists two OBU fault causes and points the left button at the device
 * change list. It also fills tvHide with a fee notice whose app name, warranty phrases and amounts
 * are colored in the main color. Unlike its sibling pages it does not call super.initViewData, so
 * the base customer-service click handler is never attached here.
 */
package com.zalvarex.module.service.activity.function.problem;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;

import androidx.databinding.library.baseAdapters.BR;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.application.MainApplication;
import com.base.library.util.SystemUtil;
import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.activity.etc_change_cardtag.ChangeCardtagListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 设备故障
 * </pre>
 */
public class UseProblemDeviceFailureActivity extends BaseUseProblemActivity {
    @Override
    protected void initView() {
        super.initView();
        setTitleDate("设备故障",
                R.mipmap.icon_back_white, 0);
    }

    @Override
    protected void initViewData() {
        binding.btnLeft.setText("设备更换");
        binding.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtil.startActivity((Activity) mContext, ChangeCardtagListActivity.class);
            }
        });

        List<KeyValueBean> list = new ArrayList<>();
        list.add(new KeyValueBean("故障原因1：设备没电", "请将车子开到阳光下，确保OBU可以晒到阳光。OBU是太阳能充电，长时间未在阳光下会导致OBU没电。在阳光下充电就可以重新使用了。"));
        list.add(new KeyValueBean("故障原因2：OBU拆卸", "OBU显示屏提示“已拆卸”，OBU具有防拆功能，OBU安装上不可以人为拆卸。如果人为拆卸将无法使用，需要联系客服进行OBU购买重新安装激活；如果非人为拆卸，显示屏提示“已拆卸”，可以在服务中心点击“OBU重新激活”进行设备的重新激活。重新激活后即可正常使用。"));

        // Each KeyValueBean becomes one row of the item layout, bound under the data-binding
        // variable item.
        DefaultAdapter adapter = new DefaultAdapter(this);
        adapter.setList(list, R.layout.service_item_activity_use_problem, BR.item);
        binding.rvData.setAdapter(adapter);

        // The app name is read at runtime and spliced into the sentence, so the same name is
        // passed to the color call below to highlight it.
        String string = "仅限于“" + SystemUtil.getAppName(MainApplication.appContext) + "”用户更换设备，若OBU设备在质保期内更换需收取30元快递费和安装指导费；若在质保期外更换需收取150元设备费和快递和安装指导费。";
        SpannableString spanString = new SpannableString(string);
        //字体颜色
        TextSpanUtil.setSpanColor(spanString, getResources().getColor(R.color.mainColor), SystemUtil.getAppName(MainApplication.appContext));
        // Each call is given one literal substring of the sentence to color, so wording changes in
        // the sentence must be matched here or that phrase loses its color.
        TextSpanUtil.setSpanColor(spanString, getResources().getColor(R.color.mainColor), "质保期内");
        TextSpanUtil.setSpanColor(spanString, getResources().getColor(R.color.mainColor), "30元");
        TextSpanUtil.setSpanColor(spanString, getResources().getColor(R.color.mainColor), "质保期外");
        TextSpanUtil.setSpanColor(spanString, getResources().getColor(R.color.mainColor), "150元");
        binding.tvHide.setText(spanString);
    }
}
