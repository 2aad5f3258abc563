/*
 * Shows the toll invoice tip as one button with a two-line label; a click hands the invoice jump
 * to a WxJumpViewModel taken from the host activity. Nothing is loaded up front, so initDate stays
 * empty.
 */
package com.zalvarex.module.service.fragment;

import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;

import com.base.library.base.BaseActivity;
import com.base.library.base.BaseFragmnet;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceFragmentInvoiceTipsTollBinding;
import com.zalvarex.module.service.viewmodel.WxJumpViewModel;

public class InvoiceTipsTollFragment extends BaseFragmnet {

    ServiceFragmentInvoiceTipsTollBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.service_fragment_invoice_tips_toll;
    }

    @Override
    public void initView(View rootView) {
        binding = (ServiceFragmentInvoiceTipsTollBinding) getViewDataBinding();
    }

    @Override
    public void initDate() {

    }

    @Override
    public void initViewDate(View rootView) {
        SpannableString text = new SpannableString("通行费开票\n前往“票根”开具通行费发票");
        // setSpanColor gets the quoted word and setRelativeSizeSpan the whole second line at 0.7,
        // so only the first line keeps the button's own text size.
        TextSpanUtil.setSpanColor(text,Color.parseColor("#FAFF19"),"票根");
        TextSpanUtil.setRelativeSizeSpan(text,0.7f,"前往“票根”开具通行费发票");
        binding.btnGoPG.setText(text);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The cast in the handler needs a host activity that is a BaseActivity; the view model is
        // looked up on that activity rather than on this fragment.
        binding.btnGoPG.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                ((BaseActivity) v.getContext()).getViewModel(WxJumpViewModel.class).wxJumpAuthorizedForInvoice();
            }
        });
    }
}
