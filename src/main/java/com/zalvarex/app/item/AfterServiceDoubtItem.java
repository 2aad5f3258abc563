package com.zalvarex.app.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.app.BR;
import com.zalvarex.app.R;
import com.zalvarex.app.bean.AfterServiceDoubt;
import com.zalvarex.app.databinding.ItemActivityAfterServiceDoubtBinding;

/**
 * One common question; a tap shows or hides its answer. isBottom hides the divider under the row.
 */
public class AfterServiceDoubtItem extends DefaultAdapter.BaseItem {
    boolean isBottom;

    public AfterServiceDoubtItem(AfterServiceDoubt bean, boolean isBottom) {
        super(R.layout.item_activity_after_service_doubt, bean, BR.item);
        this.isBottom = isBottom;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
        super.onBindViewHolder(holder, viewBind, position);
        ItemActivityAfterServiceDoubtBinding bind = (ItemActivityAfterServiceDoubtBinding) viewBind;
        // Rows are recycled, so the answer starts closed on every bind.
        bind.tvAnswer.setVisibility(View.GONE);
        bind.viewDiving.setVisibility(isBottom ? View.GONE : View.VISIBLE);
        bind.getRoot().setOnClickListener(v -> bind.tvAnswer.setVisibility(
                bind.tvAnswer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }
}
