/*
 * Collects the courier tracking number for returning the old device of a replacement order,
 * received as a ChangeCardtagBean. The field is prefilled with any return number the order already
 * has. Pressing OK sends bean.changeId and the entered text through ServiceAPI.updateExpress,
 * wrapped by the view model's request. The screen closes on success and shows the server message
 * otherwise.
 */
package com.zalvarex.module.service.activity.etc_change_cardtag;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.ChangeCardtagBean;
import com.zalvarex.module.service.databinding.ServiceActivityMailOutBinding;
import com.zalvarex.module.service.http.ServiceAPI;
import com.zalvarex.module.service.viewmodel.ChangeCardtagViewModel;

public class MailOutActivity extends BaseTitleActivity {

    ServiceActivityMailOutBinding binding;
    ChangeCardtagViewModel viewModel;
    /**
     * Comes from the intent; its changeId identifies the order in the update call, and
     * ExamineActivity.onMail fills changeId from id when it is absent.
     */
    ChangeCardtagBean bean;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_mail_out;
    }

    @Override
    protected void initView() {
        setTitleDate("快递信息", R.drawable.icon_back_white, 0);
        setTitleColor(getResources().getColor(R.color.mainColor));
        setTitleTextColor(Color.WHITE);
        binding = (ServiceActivityMailOutBinding) getViewDataBinding();
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(ChangeCardtagViewModel.class);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        bean = intent.getParcelableExtra("changeCardtagBean");
    }

    @Override
    protected void initViewData() {
        // Prefills only when a return number already exists; otherwise the field keeps its layout
        // default.
        if (!TextUtils.isEmpty(bean.returnNumber)) {
            binding.etMailNo.setText(bean.returnNumber);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        binding.btnOK.setOnClickListener(v -> {
            // Only an empty field is rejected; whitespace-only input is sent as entered.
            if (binding.etMailNo.getText().length() == 0) {
                showToast("请输入回寄的快递单号");
                return;
            }
            showLoadingDialog();
            viewModel.request(HttpManage.createApi(ServiceAPI.class).updateExpress(bean.changeId, binding.etMailNo.getText().toString()))
                    .observe(this, data -> {
                        // Dismisses the dialog shown before the request, whatever the result.
                        hideDialog();
                        if (data.isSuccess()) {
                            showToast("提交成功");
                            finish();
                        }
                        else showToast(data.getMessage());
                    });
        });
    }
}
