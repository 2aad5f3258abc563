/*
 * Shows one text detail row bound to the given bean, with an optional tip line. A non-null tip
 * reveals the tip and shows the value in bold yellow. A null tip hides the tip and restores the
 * normal text color and weight.
 */
package com.zalvarex.module.service.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceItemActivityEtcDetailsTextBinding;

public class EtcDetailsTextItem extends DefaultAdapter.BaseItem {
    String tips;

    public EtcDetailsTextItem(Object bean, String Tips) {
        super(R.layout.service_item_activity_etc_details_text, bean, BR.item);
        this.tips = Tips;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
        super.onBindViewHolder(holder, viewBind, position);
        ServiceItemActivityEtcDetailsTextBinding bind = (ServiceItemActivityEtcDetailsTextBinding) viewBind;
        // Both branches set visibility, color and bold, because a recycled view would otherwise
        // keep the highlight from an earlier row. An empty string still counts as a tip here.
        if (tips != null) {
            bind.tvTips.setVisibility(View.VISIBLE);
            bind.tvTips.setText(tips);
            bind.tvValue.setTextColor(bind.getRoot().getContext().getResources().getColor(R.color.yellow));
            bind.tvValue.getPaint().setFakeBoldText(true);
        } else {
            bind.tvTips.setVisibility(View.GONE);
            bind.tvValue.setTextColor(bind.getRoot().getContext().getResources().getColor(R.color.text_color));
            bind.tvValue.getPaint().setFakeBoldText(false);
        }

    }

}
