/*
 * Shows one invoicing record as label and value rows, with a status icon and text, plus a preview
 * button for finished invoices. The record passed in the "record" extra is drawn at once.
 * queryDetails then fetches the record by id and redraws the same rows from the fresh data.
 * Because initRecordView can run twice, it clears the rows and hides the preview button each time
 * before rebuilding. The preview button opens the file list page for the same id.
 */
package com.zalvarex.module.service.activity.invoice;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseTitleActivity;
import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.InvoiceRecordBean;
import com.zalvarex.module.service.databinding.ServiceActivityInvoiceRecordDetailsBinding;
import com.zalvarex.module.service.viewmodel.InvoiceViewModel;

/**
 * 发票详情
 */
@Route(path = "/Service/InvoiceRecordDetailsActivity")
public class InvoiceRecordDetailsActivity extends BaseTitleActivity {
    ServiceActivityInvoiceRecordDetailsBinding binding;
    InvoiceViewModel viewModel;
    String id;
    /**
     * Starts as the record passed by the list page and is replaced by the queried record on
     * success; it is null if no record extra was sent.
     */
    InvoiceRecordBean recordBean;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_invoice_record_details;
    }

    @Override
    protected void initView() {
        binding = (ServiceActivityInvoiceRecordDetailsBinding) getViewDataBinding();
        // Vertical scrolling is switched off so the rows list never scrolls by itself.
        binding.rvData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        setTitleDate("发票详情", R.drawable.icon_back, null);
        setTitleColor(-1);
        setTitleTextColor(getResources().getColor(R.color.text_color));
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        id = intent.getStringExtra("id");
        recordBean = intent.getParcelableExtra("record");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(InvoiceViewModel.class);
    }

    @Override
    protected void initViewData() {
        // The adapter must exist before initRecordView adds rows to it.
        binding.rvData.setAdapter(new DefaultAdapter(this));
        initRecordView();
        queryDetails();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnPreview.setOnClickListener(view -> {
            ActivityJumpUtil.startActivity(this, InvoicePreviewListActivity.class, "id", id);
        });
    }

    public void initRecordView() {
        // With no record yet, nothing is drawn and the page waits for queryDetails.
        if (recordBean == null) {
            return;
        }

        ((DefaultAdapter) binding.rvData.getAdapter()).clear();
        ((DefaultAdapter) binding.rvData.getAdapter()).addItem(new KeyValueBean("发票开具类型", recordBean.getInvoiceType(), 0),
                R.layout.service_item_activity_invoice_record_details, BR.data);
        // invoiceHeader 1 labels the buyer as a header name and adds the taxpayer id row; any
        // other value labels the buyer as a person's name, with no taxpayer row.
        if (recordBean.invoiceHeader == 1) {
            ((DefaultAdapter) binding.rvData.getAdapter()).addItem(new KeyValueBean("发票抬头名称", recordBean.buyName, 0),
                    R.layout.service_item_activity_invoice_record_details, BR.data);
        } else {
            ((DefaultAdapter) binding.rvData.getAdapter()).addItem(new KeyValueBean("姓名", recordBean.buyName, 0),
                    R.layout.service_item_activity_invoice_record_details, BR.data);
        }
        if (recordBean.invoiceHeader == 1) {
            ((DefaultAdapter) binding.rvData.getAdapter()).addItem(new KeyValueBean("纳税人识别号", recordBean.buyDutyParagraph, 0),
                    R.layout.service_item_activity_invoice_record_details, BR.data);
        }
        ((DefaultAdapter) binding.rvData.getAdapter()).addItem(new KeyValueBean("发票内容", recordBean.showInvoiceContent(true), 0),
                R.layout.service_item_activity_invoice_record_details, BR.data);
        ((DefaultAdapter) binding.rvData.getAdapter()).addItem(new KeyValueBean("车牌号", recordBean.showPlateNumber(), 0),
                R.layout.service_item_activity_invoice_record_details, BR.data);
        // The amount is prefixed with the currency sign, and the whole string is coloured with
        // R.color.red.
        SpannableString string = new SpannableString("¥" + recordBean.totalMoneyStr);
        TextSpanUtil.setSpanColor(string, getResources().getColor(R.color.red), string.toString());
        ((DefaultAdapter) binding.rvData.getAdapter()).addItem(new KeyValueBean("发票金额", string, 0),
                R.layout.service_item_activity_invoice_record_details, BR.data);
        ((DefaultAdapter) binding.rvData.getAdapter()).addItem(new KeyValueBean("提交时间", recordBean.getCreateTimeStr(), 0),
                R.layout.service_item_activity_invoice_record_details, BR.data);

        // Hidden first so that a redraw after a status change never leaves the button showing;
        // only status 5 shows it again. Status 3 also appends the refusal reason as the last row.
        binding.btnPreview.setVisibility(View.GONE);
        switch (recordBean.status) {
            case 1: {
                binding.ivStatus.setImageResource(R.mipmap.image_review_yellow);
            }
            break;
            case 2: {
                binding.ivStatus.setImageResource(R.mipmap.icon_to_be_invoiced);
            }
            break;
            case 3: {
                binding.ivStatus.setImageResource(R.mipmap.image_fail);
                ((DefaultAdapter) binding.rvData.getAdapter()).addItem(new KeyValueBean("拒绝原因", recordBean.refuseReason, 0),
                        R.layout.service_item_activity_invoice_record_details, BR.data);
            }
            break;
            case 4: {
                binding.ivStatus.setImageResource(R.mipmap.image_processing);
            }
            break;
            case 5: {
                binding.btnPreview.setVisibility(View.VISIBLE);
                binding.ivStatus.setImageResource(R.mipmap.image_sucess);
            }
            break;
        }
        binding.tvStatus.setText(recordBean.statusStr);
    }

    /**
     * The blocking dialog appears only when nothing is drawn yet. With a passed record, the query
     * runs without it, and a failure only shows the message as a toast.
     */
    public void queryDetails() {
        if (recordBean == null) {
            showLoadingDialog();
        }
        viewModel.queryInvoiceRecordDetails(id).observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                recordBean = data.getData();
                initRecordView();
            } else {
                showToast(data.getMessage());
            }
        });
    }
}
