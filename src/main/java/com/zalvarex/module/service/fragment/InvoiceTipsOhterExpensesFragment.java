/*
 * Shows the other-expenses invoice tips: a highlighted tip line, a list of fee names and an apply
 * button. Fee names come from invoice types cached in SPUtils under SERVICE_SP_INVOICE_TYPES. They
 * are drawn at once from that cache and then replaced by the result of queryInvoiceType, which
 * also rewrites the cache. The apply button checks the user's phone through
 * InvoiceViewModel.queryHasPlate before opening InvoiceListActivity. queryInvoiceType and the
 * button both use viewModel, so initDate must have set it before either runs.
 */
package com.zalvarex.module.service.fragment;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseFragmnet;
import com.base.library.dialog.MyDialog;
import com.base.library.util.JsonUtils;
import com.base.library.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.activity.invoice.InvoiceListActivity;
import com.zalvarex.module.service.bean.InvoiceTypeBean;
import com.zalvarex.module.service.databinding.ServiceFragmentInvoiceTipsOtherExpensesBinding;
import com.zalvarex.module.service.viewmodel.InvoiceViewModel;

import java.util.ArrayList;
import java.util.List;

public class InvoiceTipsOhterExpensesFragment extends BaseFragmnet {

    InvoiceViewModel viewModel;
    ServiceFragmentInvoiceTipsOtherExpensesBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.service_fragment_invoice_tips_other_expenses;
    }

    @Override
    public void initView(View rootView) {
        binding = (ServiceFragmentInvoiceTipsOtherExpensesBinding) getViewDataBinding();
    }

    @Override
    public void initDate() {
        viewModel = getViewModel(InvoiceViewModel.class);
    }

    @Override
    public void initViewDate(View rootView) {

        SpannableString text = new SpannableString(getString(R.string.service_invoice_tips_other_0));
        // The phrase argument names the part of the string resource to tint with mainColor before
        // the text goes to tvTips0.
        TextSpanUtil.setSpanColor(text,getResources().getColor(R.color.mainColor),"全电发票");
        binding.tvTips0.setText(text);

        // Returning false from canScrollVertically stops the fee list from scrolling vertically on
        // its own.
        binding.rvDataExpenseName.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvDataExpenseName.setAdapter(new DefaultAdapter(mContext));

        // The empty-string default marks a missing cache, so on first use the list is filled from
        // the network alone.
        String cache = SPUtils.instance().getString("SERVICE_SP_INVOICE_TYPES","");
        if(!TextUtils.isEmpty(cache)){
            // The anonymous TypeToken carries the generic ArrayList<InvoiceTypeBean> type, which a
            // plain class literal cannot express.
            List<InvoiceTypeBean> list = JsonUtils.getInstance().fromJson(cache,new TypeToken<ArrayList<InvoiceTypeBean>>(){}.getType());
            addInvoiceType(list);
        }
        queryInvoiceType();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.btnApplyInvoicing.setOnClickListener(v->{
            String phone = ServiceManage.getInstance().getUserService().getUserPhone();
            // On success the invoice list opens; code 10911 shows a one-button dialog that only
            // closes itself; any other failure shows nothing.
            viewModel.queryHasPlate(phone).observe(this,data->{
                if(data.isSuccess()){
                    ActivityJumpUtil.startActivity(getActivity(), InvoiceListActivity.class);
                }else if(data.getCode() == 10911){
                    new MyDialog.Builder(getActivity()).setMessage("存在未激活的车辆信息，请激活后再进行操作")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            });
        });
    }

    public void addInvoiceType(List<InvoiceTypeBean> list){
        DefaultAdapter adapter = (DefaultAdapter) binding.rvDataExpenseName.getAdapter();
        // Clearing first lets a network result replace the cached rows instead of appending to
        // them.
        adapter.clear();
        for(InvoiceTypeBean bean : list){
            adapter.addItem(bean.feeName,R.layout.service_item_fragment_invoice_tips_other_name,BR.name);
        }
        // The whole type row is hidden when there is nothing to show; e.g. an empty list from
        // cache or server leaves zero items and rlType goes GONE.
        if(adapter.getItemCount() == 0){
            binding.rlType.setVisibility(View.GONE);
        }else{
            binding.rlType.setVisibility(View.VISIBLE);
        }
    }

    public void queryInvoiceType(){
        viewModel.queryInvoiceType(2).observe(this,data->{
            if(data.isSuccess()){
                addInvoiceType(data.getData());
                // Only successful responses are stored, so a failed request leaves both the
                // previous cache and the cached rows in place.
                SPUtils.instance().put("SERVICE_SP_INVOICE_TYPES",JsonUtils.getInstance().toJson(data.getData())).apply();
            }
        });
    }
}
