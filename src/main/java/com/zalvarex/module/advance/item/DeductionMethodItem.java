/*
 * Binds one UserSignBank into the deduction-method row layout through the base item. On every bind
 * it asks the OnTouchEnabled callback whether to show the touch icon.
 */
package com.zalvarex.module.advance.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.UserSignBank;
import com.zalvarex.module.advance.databinding.AdvItemActivityDeductionMethodBinding;

public class DeductionMethodItem extends DefaultAdapter.BaseItem {


    OnTouchEnabled onTouchEnabled;
    UserSignBank userSignBank;

    public DeductionMethodItem(UserSignBank userSignBank, View.OnClickListener onClickListener, OnTouchEnabled onTouchEnabled) {
        super(R.layout.adv_item_activity_deduction_method, userSignBank, BR.item, onClickListener);
        this.onTouchEnabled = onTouchEnabled;
        this.userSignBank = userSignBank;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, final int position) {
        super.onBindViewHolder(holder, viewBind, position);
        final AdvItemActivityDeductionMethodBinding binding = (AdvItemActivityDeductionMethodBinding) viewBind;
        // When the callback is null, neither branch runs. The icon then keeps whatever visibility
        // the layout or an earlier bind of this recycled view gave it.
        if (onTouchEnabled!=null&&onTouchEnabled.onEnabled()) {
            binding.ivTouch.setVisibility(View.VISIBLE);
        } else if (onTouchEnabled!=null){
            binding.ivTouch.setVisibility(View.GONE);
        }
    }


    /**
     * Queried on each bind, so its answer can change between list refreshes without rebuilding the
     * item.
     */
    public interface OnTouchEnabled {
        boolean onEnabled();
    }
}
