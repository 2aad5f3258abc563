/*
 * Hosts two tabbed pages for applying for an invoice, one for toll fees and one for other
 * expenses, in a ViewPager2. initListener gives the pager an adapter that creates the two
 * fragments. initViewData links the tab strip to the pager through a TabLayoutMediator.
 */
package com.zalvarex.module.service.activity.invoice;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.base.library.base.BaseTitleActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceActivityInvoiceTipsBinding;
import com.zalvarex.module.service.fragment.InvoiceTipsOhterExpensesFragment;
import com.zalvarex.module.service.fragment.InvoiceTipsTollFragment;

/**
 * 开发票提示
 */
public class InvoiceTipsActivity extends BaseTitleActivity {

    ServiceActivityInvoiceTipsBinding binding;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_invoice_tips;
    }

    @Override
    protected void initView() {
        binding = (ServiceActivityInvoiceTipsBinding) getViewDataBinding();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        setTitleDate("申请开票");
        binding.tbInvoice.addTab(binding.tbInvoice.newTab().setText("通行费开票"));
        binding.tbInvoice.addTab(binding.tbInvoice.newTab().setText("其他费用开票"));
        // The mediator labels each tab by position, matching the fragment order in createFragment.
        // attach throws if the pager has no adapter yet, so this depends on initListener having
        // run first.
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tbInvoice, binding.mViewPage, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                if (position == 0) {
                    tab.setText("通行费开票");
                } else {
                    tab.setText("其他费用开票");
                }
            }
        });
        mediator.attach();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.mViewPage.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the toll fragment; every other position, here only 1, gets the
                // other-expenses fragment.
                if (position == 0) {
                    return new InvoiceTipsTollFragment();
                } else {
                    return new InvoiceTipsOhterExpensesFragment();
                }
            }

            @Override
            public int getItemCount() {
                // Fixed at two pages, matching the two tab labels.
                return 2;
            }
        });
    }
}
