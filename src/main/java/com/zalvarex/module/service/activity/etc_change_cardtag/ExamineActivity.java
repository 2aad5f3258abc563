/*
 * Shows the outcome of a device-replacement request whose order id arrives in the intent. It loads
 * the order details through ChangeCardtagViewModel and sets up the screen from the order status
 * and the isMail flag. Statuses 2 and 4 offer a next step, either mailing back the old device
 * through MailOutActivity or activation through the advance service. Statuses 1 and 3 show the
 * under-review or review-failed state with no buttons. Any other status closes the screen. Both
 * follow-up actions query the details again before acting.
 */
package com.zalvarex.module.service.activity.etc_change_cardtag;

import android.content.Intent;
import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.common.service.IAdvanceService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.ChangeCardtagBean;
import com.zalvarex.module.service.databinding.ServiceActivityExamineBinding;
import com.zalvarex.module.service.viewmodel.ChangeCardtagViewModel;

public class ExamineActivity extends BaseTitleActivity {

    ServiceActivityExamineBinding binding;
    ChangeCardtagViewModel viewModel;
    ChangeCardtagBean changeCardtagBean;
    /**
     * Defaults to true when the extra is missing, so the mail layout is shown.
     */
    boolean isMail;
    /**
     * Order id used by every details query on this screen.
     */
    String id;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_examine;
    }

    @Override
    protected void initView() {
        setTitleDate("申请成功");
        setTitleColor(getResources().getColor(R.color.bg_color));
        binding = (ServiceActivityExamineBinding) getViewDataBinding();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        isMail = intent.getBooleanExtra("isMail", true);
        id = intent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(ChangeCardtagViewModel.class);
    }

    @Override
    protected void initViewData() {
        queryChangeCardtagDetails();
    }

    public void initExamineView() {
        // Nothing is changed until the details query has filled changeCardtagBean.
        if (changeCardtagBean == null) return;

        if (changeCardtagBean.status == 2 || changeCardtagBean.status == 4) {
            // Mail shows the button row that leads to onMail; on-site shows only the activation
            // button, labelled for change-and-activate.
            if (isMail) {
                binding.btnActivation.setVisibility(View.GONE);
                binding.llBtn.setVisibility(View.VISIBLE);
                binding.tvMessage.setText("请将旧设备寄回公司，公司收到\n旧设备后将在3个工作日内寄出新设备。");
            }
            else {
                binding.btnActivation.setVisibility(View.VISIBLE);
                binding.llBtn.setVisibility(View.GONE);
                binding.tvMessage.setText("旧设备请交给办理员，\n由办理员统一寄回公司处理");
                binding.btnActivation.setText("更换激活");
            }
        }
        else if (changeCardtagBean.status == 1 || changeCardtagBean.status == 3) {
            // Review states hide both kinds of action, leaving only the status image and text.
            binding.btnActivation.setVisibility(View.GONE);
            binding.llBtn.setVisibility(View.GONE);

            if (changeCardtagBean.status == 1) {
                binding.ivStatus.setImageResource(R.mipmap.image_review);
                binding.tvStatus.setText("审核中");
            }
            else if (changeCardtagBean.status == 3) {
                binding.ivStatus.setImageResource(R.mipmap.image_fail);
                binding.tvStatus.setText("审核失败");
            }
        }
        else {
            // Any status outside 1 to 4 is treated as an error and closes the screen.
            showToast("订单状态异常");
            finish();
        }
    }

    public void onBack(View v) {
        finish();
    }

    public void onActivation(View v) {
        activationForZS(id);
    }


    /**
     * 查询更换设备订单详情
     */
    public void queryChangeCardtagDetails() {
        // The loading view is replaced by showSuccess on success; a failure closes the screen
        // because there is nothing to show.
        showLoadingView();
        viewModel.queryChangeCardtagDetails(id).observe(this, data -> {
            if (data.isSuccess()) {
                showSuccess();
                changeCardtagBean = data.getData();
                initExamineView();
            }
            else {
                showToast(data.getMessage());
                finish();
            }
        });
    }

    public void onMail(View v) {
        showLoadingDialog();
        viewModel.queryChangeCardtagDetails(id).observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                // Fills changeId from id when it is missing, because MailOutActivity submits the
                // tracking number under changeId.
                if (data.getData().changeId == null) data.getData().changeId = data.getData().id;
                ActivityJumpUtil.startActivity(this, MailOutActivity.class,
                        "changeCardtagBean", data.getData());
                finish();
            }
            else showToast(data.getMessage());
        });
    }

    public void activationForZS(String id) {
        // Queries again to get etcTypeId and etcOrderId, which go to the advance service with the
        // order id; if that service is unavailable, nothing happens.
        viewModel.queryChangeCardtagDetails(id).observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                if (data.getData().changeId == null) data.getData().changeId = data.getData().id;
                IAdvanceService advService = ServiceManage.getInstance().getAdvService();
                if (advService != null)
                    advService.goActivationChangeCardtag(this, data.getData().etcTypeId, data.getData().etcOrderId, id);
            }
            else showToast(data.getMessage());
        });
    }
}
