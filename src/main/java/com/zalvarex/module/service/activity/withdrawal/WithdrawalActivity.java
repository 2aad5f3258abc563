/*
 * Runs the refund request form. Once the screen opens, queryWallet loads the wallet account info.
 * It fills in the name and ID number and shows the refundable amount in a highlighted style. If
 * the request fails, or the data lacks a name or ID, the user is told and the screen closes. The
 * submit button checks the bank fields in order, asks for confirmation, and sends the application
 * through the view model. On success it opens the success screen; on failure it shows an error
 * dialog and stays open. queryWallet and the click handler use both binding and viewModel, so
 * those must be set first.
 */
package com.zalvarex.module.service.activity.withdrawal;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseTitleActivity;
import com.base.library.dialog.MyDialog;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.WalletInfo;
import com.zalvarex.module.service.databinding.ServiceActivityWithdrawalBinding;
import com.zalvarex.module.service.http.ServiceAPI;
import com.zalvarex.module.service.viewmodel.WithdrawalViewModel;

@Route(path = "/Service/WithdrawalActivity")
public class WithdrawalActivity extends BaseTitleActivity {

    /**
     * Assigned in initView from the base class's data binding; every later read or write of the
     * form's fields goes through it.
     */
    ServiceActivityWithdrawalBinding binding;
    /**
     * Assigned in initData; it carries both the wallet query and the submit call.
     */
    WithdrawalViewModel viewModel;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_withdrawal;
    }


    @Override
    protected void initView() {
        binding = (ServiceActivityWithdrawalBinding) getViewDataBinding();
        setTitleColor(getResources().getColor(R.color.mainColor));
        // The right-hand title text is handled by onRightClick, which opens the records list.
        setTitleDate("申请退款", R.drawable.icon_back_white, "申请记录");
        setTitleTextColor(Color.WHITE);
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(WithdrawalViewModel.class);
    }

    @Override
    protected void initViewData() {
        queryWallet();
    }

    public void queryWallet() {
        viewModel.request(HttpManage.createApi(ServiceAPI.class).queryWalletAccountInfo()).observe(this, data -> {
            if (data.isSuccess()) {
                WalletInfo info = (WalletInfo) data.getData();
                // Name and ID number are filled into the form and sent on submit, so if either is
                // missing the form is not shown half-filled: the dialog's only button closes the
                // screen.
                if (info == null || TextUtils.isEmpty(info.name) || TextUtils.isEmpty(info.idNo)) {
                    MyDialog.Builder builder = new MyDialog.Builder(mContext, "提示", "个人信息获取失败,请稍后重试", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.create().show();
                    return;
                }
                binding.etName.setText(info.name);
                binding.etIDCode.setText(info.idNo);

                // Both style helpers get the same ¥-prefixed amount text, so the red colour and
                // the 1.2x size target the amount rather than the label. For example, an amount of
                // "50.00" gives the text "可退  ¥50.00", with "¥50.00" styled.
                SpannableString span = new SpannableString("可退  ¥" + info.withdrawalAmountStr);
                TextSpanUtil.setSpanColor(span, getResources().getColor(R.color.red), "¥" + info.withdrawalAmountStr);
                TextSpanUtil.setRelativeSizeSpan(span, 1.2f, "¥" + info.withdrawalAmountStr);
                binding.tvRefundableAmount.setText(span);

            } else {
                // Without wallet data the form can't be used, so a failed query shows the server
                // message and closes the screen.
                showToast(data.getMessage());
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnWithdrawal.setOnClickListener(v -> {
            // Name and ID number come from the fields filled by queryWallet and are not checked
            // here; only the bank fields and the phone number are validated below.
            String idNo = binding.etIDCode.getText().toString();
            String name = binding.etName.getText().toString();
            String bankMobile = binding.etPhone.getText().toString();
            String bankUserName = binding.etBlankAccountName.getText().toString();
            String bankName = binding.etBlankName.getText().toString();
            String bankNo = binding.etBlankNo.getText().toString();
            // Checks run one after another, and the first failure shows a toast and returns, so
            // the user sees one problem at a time.
            if (TextUtils.isEmpty(bankUserName)) {
                showToast("请输入持卡人姓名");
                return;
            }
            if (TextUtils.isEmpty(bankNo)) {
                showToast("请输入银行卡号");
                return;
            }
            // Only the length is checked, from 16 to 19 characters inclusive: a 15-character
            // number is rejected and a 19-character one is accepted.
            if (bankNo.length() < 16 || bankNo.length() > 19) {
                showToast("请输入正确的银行卡号");
                return;
            }
            if (TextUtils.isEmpty(bankName)) {
                showToast("请输入所在银行的具体支行");
                return;
            }
            if (TextUtils.isEmpty(bankMobile)) {
                showToast("请输入手机号");
                return;
            }
            // The phone number must be exactly 11 characters long; its content is not checked.
            if (bankMobile.length() != 11) {
                showToast("请输入正确的手机号");
                return;
            }

            MyDialog.Builder builder = new MyDialog.Builder(mContext);
            builder.setTitle("提示");
            // Nothing is sent until the user confirms this warning that the deductible amount is
            // frozen during review.
            builder.setMessage("提交退款申请后，您的可抵扣金额在审核期间将被暂时冻结，暂时无法从余额扣除，是否确定提交?");
            builder.setPositiveTextColor(getResources().getColor(R.color.mainColor));
            builder.setPositiveButton("提交", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The loading dialog is shown before the request, and the callback hides it
                    // first on both the success and the failure path.
                    showLoadingDialog();
                    // Arguments are passed positionally (idNo, bankMobile, name, bankName, bankNo,
                    // bankUserName), so their order must match the view model method's parameters.
                    viewModel.submitWithdrawalApply(idNo, bankMobile, name, bankName, bankNo, bankUserName).observe(WithdrawalActivity.this, data -> {
                        hideDialog();
                        if (data.isSuccess()) {
                            // The form is finished after the success screen opens, so going back
                            // does not return to an already submitted form.
                            ActivityJumpUtil.startActivity((Activity) mContext, WithdrawalSuccessActivity.class);
                            finish();
                        } else
                            showErrorDialog(data.getMessage());
                    });
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

        });
    }

    /**
     * Used for submit failures. Unlike a failed wallet query, it leaves the screen open so the
     * user can correct the details and submit again.
     */
    public void showErrorDialog(String message) {

        MyDialog.Builder builder = new MyDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("我已知晓", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveTextColor(getResources().getColor(R.color.mainColor));
        builder.create().show();

    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Same destination as the right title button on the success screen.
        ActivityJumpUtil.startActivity((Activity) mContext, WithdrawalListActivity.class);
    }
}
