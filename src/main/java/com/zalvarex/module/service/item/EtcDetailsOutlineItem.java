/*
 * Shows a vehicle's length, width and height in three text fields, using strings given at
 * construction, with no bean bound.
 */
package com.zalvarex.module.service.item;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceItemActivityEtcOutlineBinding;

public class EtcDetailsOutlineItem extends DefaultAdapter.BaseItem {
    String length;
    String wide;
    String height;

    public EtcDetailsOutlineItem(String length, String wide, String height) {
        super(R.layout.service_item_activity_etc_outline, null, 0);
        this.length = length;
        this.wide = wide;
        this.height = height;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
        super.onBindViewHolder(holder, viewBind, position);
        ServiceItemActivityEtcOutlineBinding bind = (ServiceItemActivityEtcOutlineBinding) viewBind;
        // Every field is set on every bind, with null shown as empty text, so a recycled view
        // never keeps the previous row's value.
        bind.tvLength.setText(length == null ? "" : length);
        bind.tvWide.setText(wide == null ? "" : wide);
        bind.tvHiehgt.setText(height == null ? "" : height);
    }
}
