/*
 * Lists the banks a card can be signed with, fetched through BankCardVm.queryBanks with bizCode
 * "SU_TONG" and kept in bankCardVm.canSignBanks, which backs the list count and row binding.
 * Failures show the error view, whose reload calls the same fetch. Tapping a row either returns
 * the bank to the caller, when the screen was opened with change_bank set to "true", or opens the
 * add-card route with that bank.
 */
package com.zalvarex.bankcard.activity;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.bean.CanSignBank;
import com.zalvarex.bankcard.databinding.BankcardItemBankTypeBinding;
import com.zalvarex.bankcard.viewmodel.BankCardVm;
import com.zalvarex.common.util.ActivityJumpUtil;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/Bankcard/BankTypes")
public class CanSignBanksActivity extends BaseTitleListActivity {
    private BankCardVm bankCardVm;
    /**
     * Holds the change_bank extra; only the exact string "true" switches rows into
     * return-to-caller mode.
     */
    private String receiveChangeVal = null;
    public static final String BankTypeKey = "bank_type";
    public static final String ChangeBankKey = "change_bank";
    public static final String ChangeBankVal = "true";
    public static final int ReqAddBank = 101;
    @Override
    protected void initView() {
        super.initView();
        receiveChangeVal = getIntent().getStringExtra(ChangeBankKey);
        setTitleDate("添加银行卡",R.drawable.icon_back,null);
        bankCardVm = getViewModel(BankCardVm.class);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
    }

    @Override
    protected void initData() {
        super.initData();
        refreshBanks();
    }
    private void refreshBanks(){
        HashMap<String,Object> params = new HashMap<>();
        String bizCode = "SU_TONG";
        params.put("bizCode",bizCode);
        bankCardVm.queryBanks(params).observe(this,result ->{
            // A null result, a failed result or null data shows the error view, with a null
            // message when the result itself is null; reloadData retries through refreshBanks.
            if(result == null || !result.isSuccess() || result.getData() == null){
                showErrorView(result == null ? null : result.getMessage());
                return;
            }
            // An empty list shows the no-data view and leaves any banks from an earlier load in
            // canSignBanks.
            if(result.getData().isEmpty()){
                showNoDataView();
                return;
            }
            showSuccess();
            // Clearing before addAll makes a reload replace the list instead of appending to it.
            bankCardVm.canSignBanks.clear();
            bankCardVm.canSignBanks.addAll(result.getData());
            notifyDataSetChanged();
        });
    }

    @Override
    public void reloadData(View view) {
        refreshBanks();
    }

    @Override
    public int getCount() {
        // Both branches return the list size, which is 0 for an empty list.
        return bankCardVm.canSignBanks.size() == 0 ? 0 : bankCardVm.canSignBanks.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.bankcard_item_bank_type;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding dataBinding) {
        BankcardItemBankTypeBinding binding = (BankcardItemBankTypeBinding)dataBinding;
        CanSignBank bank = bankCardVm.canSignBanks.get(position);
        binding.setBank(bank);
        binding.getRoot().setOnClickListener(v -> {
            // The null check comes first so an absent extra falls through to the add-card branch
            // instead of throwing.
            if(receiveChangeVal!=null && receiveChangeVal.equals(ChangeBankVal)){
                Intent intent = new Intent();
                intent.putExtra(BankTypeKey,bank);
                // Hands the tapped bank back under bank_type with RESULT_OK and closes this
                // screen.
                setResult(RESULT_OK,intent);
                finish();
            }else{
                // Opens the add-card route with the bank under the same bank_type key.
                ActivityJumpUtil.startActivity(CanSignBanksActivity.this,"/Bankcard/AddBankCard",BankTypeKey,bank);
            }
        });
    }
}
