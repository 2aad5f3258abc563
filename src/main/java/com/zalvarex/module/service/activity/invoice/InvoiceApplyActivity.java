/*
 * Collects invoice header details for a set of orders handed in by the caller and submits them
 * through InvoiceViewModel. initIntent stores the orders, total amount, content and plates from
 * the Intent, and initViewData shows the last three. The header-type radio group switches the form
 * between individual and enterprise fields. On submit the form is checked field by field, the
 * orders are copied into request beans, and the observed result either opens the success screen
 * and closes this one or shows the returned message.
 */
package com.zalvarex.module.service.activity.invoice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.base.library.base.BaseTitleActivity;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.AllCapTransformationMethod;
import com.base.library.viewListener.LimitInputTextWatcher;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.InvoiceOrderBean;
import com.zalvarex.module.service.bean.request.ApplyInvoiceRequest;
import com.zalvarex.module.service.databinding.ServiceActivityInvoiceApplyBinding;
import com.zalvarex.module.service.viewmodel.InvoiceViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InvoiceApplyActivity extends BaseTitleActivity {

    private ServiceActivityInvoiceApplyBinding binding;
    /**
     * Orders read from the Intent; the submit handler iterates this list, so the launching screen
     * must pass a non-null list under the "invoices" key.
     */
    private List<InvoiceOrderBean> invoices;
    /**
     * Amount text exactly as passed in; it is shown after a yuan sign and converted with
     * StringUtils.yuan2fen only when the request is built.
     */
    private String amounts;
    private String content;
    private String plates;
    private InvoiceViewModel viewModel;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_invoice_apply;
    }

    @Override
    protected void initView() {
        binding = (ServiceActivityInvoiceApplyBinding) getViewDataBinding();
        setTitleDate("开票申请信息填写", R.drawable.icon_back, null);
        setTitleColor(Color.WHITE);
        setTitleTextColor(getResources().getColor(R.color.text_color));
        // The starting labels are the company-name form, the same text the header-type listener
        // sets for any choice other than individual.
        SpannableString headerText = new SpannableString("*公司名称");
        TextSpanUtil.setSpanColor(headerText, getResources().getColor(R.color.red), "*");
        binding.tvInvoiceHeaderText.setText(headerText);
        SpannableString taxpayerNoText = new SpannableString("*纳税人识别号");
        TextSpanUtil.setSpanColor(taxpayerNoText, getResources().getColor(R.color.red), "*");
        binding.tvTaxpayerNoText.setText(taxpayerNoText);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        invoices = intent.getParcelableArrayListExtra("invoices");
        amounts = intent.getStringExtra("amounts");
        content = intent.getStringExtra("content");
        plates = intent.getStringExtra("plates");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(InvoiceViewModel.class);
    }

    @Override
    protected void initViewData() {
        binding.tvAmounts.setText("¥" + amounts);
        binding.tvContent.setText(content);
        binding.tvPlateNum.setText(plates);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The pattern matches every character other than ASCII letters and digits, so only letters
        // and digits are meant to stay in the taxpayer number field.
        binding.etTaxpayerNo.addTextChangedListener(new LimitInputTextWatcher(binding.etTaxpayerNo, "[^A-Za-z0-9]"));
        // A transformation method changes only what is displayed, so the stored text can still
        // hold lowercase letters; it is uppercased again when the request is built.
        binding.etTaxpayerNo.setTransformationMethod(new AllCapTransformationMethod());
        binding.rgHeaderType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An individual header cannot take a special invoice or a taxpayer number, so both
                // are hidden and the label and hint switch to a personal name.
                if (checkedId == R.id.rbtnIndividual) {
                    binding.rbtnSpecialInvoice.setVisibility(View.GONE);
                    binding.viewTaxpayerNo.setVisibility(View.GONE);
                    // The special invoice button is hidden, so the common invoice is checked to
                    // keep it from staying as a selection the user can no longer see.
                    binding.rgInvoiceType.check(R.id.rbtnCommonInvoice);
                    SpannableString headerText = new SpannableString("*姓名");
                    TextSpanUtil.setSpanColor(headerText, getResources().getColor(R.color.red), "*");
                    binding.tvInvoiceHeaderText.setText(headerText);
                    binding.etInvoiceHeader.setHint("请填写开具发票的姓名(必填)");
                } else {
                    binding.viewTaxpayerNo.setVisibility(View.VISIBLE);
                    binding.rbtnSpecialInvoice.setVisibility(View.VISIBLE);
                    SpannableString headerText = new SpannableString("*公司名称");
                    TextSpanUtil.setSpanColor(headerText, getResources().getColor(R.color.red), "*");
                    binding.tvInvoiceHeaderText.setText(headerText);
                    binding.etInvoiceHeader.setHint("请填写发票抬头(必填)");
                }
            }
        });
        binding.btnSubmit.setOnClickListener(view -> {
            // A result of -1 means no button in the group is checked. The checks run in order, and
            // the first one that fails shows a toast and stops the submit.
            if (binding.rgHeaderType.getCheckedRadioButtonId() == -1) {
                showToast("请选择发票抬头类型");
                return;
            }
            if (binding.rgInvoiceType.getCheckedRadioButtonId() == -1) {
                showToast("请选择发票开具类型");
                return;
            }
            if (TextUtils.isEmpty(binding.etInvoiceHeader.getText())) {
                // The prompt is picked by header type, so a missing header names the company
                // header for enterprises and the person's name otherwise.
                showToast(binding.rgHeaderType.getCheckedRadioButtonId() == R.id.rbtnEnterprise ? "请填写发票抬头" : "请填写开具发票的姓名");
                return;
            }
            // The taxpayer number is required only for enterprise headers. For individuals an
            // empty taxpayer number is sent below.
            if (TextUtils.isEmpty(binding.etTaxpayerNo.getText()) && binding.rgHeaderType.getCheckedRadioButtonId() == R.id.rbtnEnterprise) {
                showToast("请填写纳税人识别号");
                return;
            }
            // Codes sent to the server: enterprise header "1", any other header "2"; special
            // invoice "1", any other type "2".
            String headerType = binding.rgHeaderType.getCheckedRadioButtonId() == R.id.rbtnEnterprise ? "1" : "2";
            String invoiceType = binding.rgInvoiceType.getCheckedRadioButtonId() == R.id.rbtnSpecialInvoice ? "1" : "2";
            String header = binding.etInvoiceHeader.getText().toString();
            // Locale.ROOT keeps the uppercase conversion independent of the device language. For
            // an individual header ("2") an empty string is sent even if the field holds text.
            String taxpayerNo = "1".equals(headerType) ? binding.etTaxpayerNo.getText().toString().toUpperCase(Locale.ROOT) : "";
            List<ApplyInvoiceRequest.OrderListBean> list = new ArrayList<>();
            // Each order becomes one request bean. The trade number is sent as the order id and
            // the cost count as the total money.
            for (InvoiceOrderBean bean : invoices) {
                ApplyInvoiceRequest.OrderListBean listBean = new ApplyInvoiceRequest.OrderListBean();
                listBean.setCarType(bean.getCarType());
                listBean.setColor(bean.getColor());
                listBean.setCostType(bean.getCostType());
                listBean.setOrderId(bean.getTradeNo());
                listBean.setPackageId(bean.getPackageId());
                listBean.setPackageName(bean.getPackageName());
                listBean.setPlateNumber(bean.getPlateNumber());
                listBean.setTotalMoney(bean.getCostCount());
                list.add(listBean);
            }
            String amount = StringUtils.yuan2fen(amounts);
            showLoadingDialog();
            // hideDialog runs first in either outcome, so the loading dialog never stays on screen
            // after a reply.
            viewModel.subInvoiceCommit(headerType, invoiceType, header, taxpayerNo, content, amount, list).observe(this, data -> {
                hideDialog();
                if (data.isSuccess()) {
                    ActivityJumpUtil.startActivity((Activity) mContext, InvoiceApplySuccessActivity.class);
                    // Finishing this screen means going back from the success screen skips the
                    // filled-in form.
                    finish();
                } else {
                    showToast(data.getMessage());
                }
            });
        });
    }
}
