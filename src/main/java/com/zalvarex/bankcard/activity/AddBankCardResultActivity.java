/*
 * Shows the outcome of adding a card, which arrives as an AddCardResult under AddResultKey, and
 * picks the title from its success flag. After a success, the back button, the system back key and
 * the title's left click all close AddBankCardActivity and CanSignBanksActivity through the
 * application before this page finishes. After a failure, or with no result, they behave as usual.
 */
package com.zalvarex.bankcard.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseTitleActivity;
import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.bean.AddCardResult;
import com.zalvarex.bankcard.databinding.BankcardAddBankcardResultBinding;

@Route(path = "/Bankcard/AddBankCardResult")
public class AddBankCardResultActivity extends BaseTitleActivity {
    private BankcardAddBankcardResultBinding binding;
    private AddCardResult addResult;
    public static final String AddResultKey = "add_card_result";

    @Override
    protected int getLayoutID() {
        return R.layout.bankcard_add_bankcard_result;
    }

    @Override
    protected void initView() {
        binding = (BankcardAddBankcardResultBinding) getViewDataBinding();
        addResult = getIntent().getParcelableExtra(AddResultKey);
        // Without a result, the title and the binding are left unset.
        if (addResult != null) {
            setTitleDate(addResult.isSuccess() ? "添加成功" : "添加失败", com.zalvarex.module.service.R.drawable.icon_back, null);
            binding.setResult(addResult);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnBack.setOnClickListener(v -> {
            if (addResult != null && addResult.isSuccess()) {
                backToCashier();
            }
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        if (addResult != null && addResult.isSuccess()) {
            backToCashier();
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLiftClick(View e) {
        if (addResult != null && addResult.isSuccess()) {
            backToCashier();
            finish();
        } else {
            super.onLiftClick(e);
        }
    }

    private void backToCashier() {
        // Closes the form and the bank picker by class name, so leaving this page does not return
        // to them.
        MainApplication.mainApplication.FinishActivity(AddBankCardActivity.class.getName());
        MainApplication.mainApplication.FinishActivity(CanSignBanksActivity.class.getName());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {

    }
}
