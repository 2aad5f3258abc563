/*
 * Binds one service entry in a store's nested service list, showing the original price with a
 * strike-through only for preferential services. The constructor hands the service to the base
 * item as the layout's BR.item variable, and the owning store row sets this item's click listener.
 */
package com.zalvarex.carlife.item;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.carlife.BR;
import com.zalvarex.carlife.R;
import com.zalvarex.carlife.bean.OrangeCowStoreService;
import com.zalvarex.carlife.databinding.CarlifeItemFragmetnOrangeCowCategoriesBinding;

public class OrangeCowStoreServiceItem extends DefaultAdapter.BaseItem {

    OrangeCowStoreService service;
    Context mContext;


    public OrangeCowStoreServiceItem(Context mContext, OrangeCowStoreService service) {
        super(R.layout.carlife_item_fragmetn_orange_cow_categories, service, BR.item);
        this.service = service;
        this.mContext = mContext;
    }


    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
        super.onBindViewHolder(holder, viewBind, position);
        CarlifeItemFragmetnOrangeCowCategoriesBinding binding = (CarlifeItemFragmetnOrangeCowCategoriesBinding) viewBind;
        // The strike-through flag is set on every bind because views are recycled. It is
        // combined with the existing flags so they are kept.
        binding.tvOriginalPrice.getPaint().setFlags(binding.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Set both ways on every bind so a recycled view does not keep the visibility from an
        // earlier service.
        binding.tvOriginalPrice.setVisibility(service.isPreferential() ? View.VISIBLE : View.GONE);

    }

}
