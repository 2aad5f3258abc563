/*
 * Renders one button row of an after-sales order list. The constructor keeps the label, the button
 * and text colors, and a click handler. Binding attaches the handler to the button and hands the
 * whole item to the layout through setItem, so the layout reads these public fields directly.
 */
package com.zalvarex.module.service.item;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceItemActivityOrderBtnBinding;

public class AfterSalesOrderBtnItem extends DefaultAdapter.BaseItem {
    public String strBtn;
    public int btnColor;
    public int textColor;
    View.OnClickListener onClickListener;

    public AfterSalesOrderBtnItem(String strBtn, @ColorInt int btnColor, @ColorInt int textColor,View.OnClickListener onClickListener) {
        // No bean and variable id 0 are passed here; the layout gets this item itself through
        // setItem in onBindViewHolder instead.
        super(R.layout.service_item_activity_order_btn, null, 0);
        this.strBtn = strBtn;
        this.btnColor = btnColor;
        this.textColor = textColor;
        this.onClickListener = onClickListener;

    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
        super.onBindViewHolder(holder, viewBind, position);
        ServiceItemActivityOrderBtnBinding bind = ((ServiceItemActivityOrderBtnBinding) viewBind);
        bind.btn.setOnClickListener(onClickListener);
        bind.setItem(this);
    }
}
