/*
 * Shows the bank types passed in through the "banks" parcelable extra and returns the one the user
 * taps. When the extra is missing, getCount returns 0 and the list is empty. Each row click puts
 * that row's item into the "bank" extra, sets RESULT_OK and closes the screen, so the caller reads
 * the choice in its activity result.
 */
package com.zalvarex.module.advance.activity.withholding;

import android.content.Intent;
import android.graphics.Color;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.WithholdingSignBankType;
import com.zalvarex.module.advance.databinding.AdvItemActivityBankTypeBinding;

import java.util.List;

public class BankTypeActivity extends BaseTitleListActivity {

    List<WithholdingSignBankType> signBankList;

    @Override
    protected void initView() {
        super.initView();
        setTitleDate("银行卡类型");
        // Sets a white background on the root view once the base class has built it.
        viewBind.getRoot().setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        signBankList = intent.getParcelableArrayListExtra("banks");
    }

    @Override
    public int getCount() {
        if (signBankList == null) return 0;
        return signBankList.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_item_activity_bank_type;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        AdvItemActivityBankTypeBinding binding = (AdvItemActivityBankTypeBinding) viewBind;
        binding.setItem(signBankList.get(position));
        // The listener is set again on every bind, so a reused row view always returns the item
        // for its latest position.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("bank", signBankList.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });
    }

}
