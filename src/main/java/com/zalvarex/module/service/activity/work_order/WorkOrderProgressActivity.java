/*
 * Shows one work order's handling timeline. The order arrives as the "workOrder" Parcelable extra.
 * After a tip with a tappable customer-service link is set up, four steps are appended to a
 * vertical list, each flagged by whether its time field is filled.
 */
package com.zalvarex.module.service.activity.work_order;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseTitleActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.MyClickableSpan;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.WorkOrderBean;
import com.zalvarex.module.service.bean.WorkOrderProgressBean;
import com.zalvarex.module.service.databinding.ServiceActivityWorkOrderProgressBinding;
import com.zalvarex.module.service.item.WorkOrderProgressItem;

public class WorkOrderProgressActivity extends BaseTitleActivity {
    ServiceActivityWorkOrderProgressBinding binding;
    /**
     * Null when the extra is missing; then the screen finishes and no steps are added.
     */
    WorkOrderBean workOrderBean;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_work_order_progress;
    }

    @Override
    protected void initView() {
        binding = (ServiceActivityWorkOrderProgressBinding) getViewDataBinding();
        setTitleDate("处理进度", R.drawable.icon_back_white, 0);
        setTitleTextColor(getResources().getColor(R.color.white));
        setTitleColor(getResources().getColor(R.color.mainColor));

        binding.rvProgress.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));


        // The adapter starts empty; notifyDataSetChanged fills it later.
        binding.rvProgress.setAdapter(new DefaultAdapter((Activity) mContext));

    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        workOrderBean = intent.getParcelableExtra("workOrder");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {

        SpannableString string = new SpannableString("尊敬的用户，您好。关于您反馈的工单，我司工作人员正在处理中，预计处理时效为7个工作日，请您耐心等待，感谢您的理解与支特！若有疑问，请【联系客服】");
        // Only the "【联系客服】" part is clickable and tinted; tapping it opens customer service.
        TextSpanUtil.setSpanClick(string, "【联系客服】", new MyClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 联系客服
                ServiceManage.getInstance().getServiceService().JumpCustomerService((Activity) mContext);
            }
        });
        TextSpanUtil.setSpanColor(string, getResources().getColor(R.color.mainColor), "【联系客服】");
        // Without LinkMovementMethod the TextView would not pass taps to the clickable span.
        binding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTip.setText(string);

        // finish() does not stop this method, so the call below still runs, which is why
        // notifyDataSetChanged checks for null itself.
        if(workOrderBean == null)
            finish();

        // 工单提交、工单处理、审核进行中、处理完成 四个步骤
        notifyDataSetChanged();
    }

    /**
     * Appends four steps without clearing the adapter, so each call adds four more rows; it is
     * called once, from initViewData. Each step gets its time, and its flag is true only when that
     * time is non-empty; for example, an empty auditTime leaves the third step's flag false. Only
     * the last step gets the extra true argument.
     */
    public void notifyDataSetChanged(){
        if (workOrderBean == null)
            return;
        ((DefaultAdapter)binding.rvProgress.getAdapter()).addItem(new WorkOrderProgressItem(new WorkOrderProgressBean("工单提交",workOrderBean.createTime, !TextUtils.isEmpty(workOrderBean.createTime))));
        ((DefaultAdapter)binding.rvProgress.getAdapter()).addItem(new WorkOrderProgressItem(new WorkOrderProgressBean("工单处理",workOrderBean.terraceHandingTime, !TextUtils.isEmpty(workOrderBean.terraceHandingTime))));
        ((DefaultAdapter)binding.rvProgress.getAdapter()).addItem(new WorkOrderProgressItem(new WorkOrderProgressBean("审核进行中",workOrderBean.auditTime, !TextUtils.isEmpty(workOrderBean.auditTime))));
        ((DefaultAdapter)binding.rvProgress.getAdapter()).addItem(new WorkOrderProgressItem(new WorkOrderProgressBean("处理完成",workOrderBean.orderOverTime, !TextUtils.isEmpty(workOrderBean.orderOverTime)),true));
    }
}
