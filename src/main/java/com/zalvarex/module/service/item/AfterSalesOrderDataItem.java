/*
 * Shows one key-value row of an after-sales order by wrapping the pair in a KeyValueBean, which is
 * bound as the layout's item variable. A flag fixed at construction tells the layout whether
 * copying is offered. Binding wires the copy control to put the value text on the clipboard and
 * show a toast confirming it.
 */
package com.zalvarex.module.service.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.StringUtils;
import com.base.library.util.ToastUtil;
import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceItemActivityOrderDataBinding;

public class AfterSalesOrderDataItem extends DefaultAdapter.BaseItem {
    /**
     * Passed to the layout on every bind. The copy listener is attached whatever this flag is, so
     * the layout alone decides whether the copy control shows.
     */
    boolean isCopy;
    CharSequence values;

    public AfterSalesOrderDataItem(CharSequence key, CharSequence values, boolean isCopy) {
        super(R.layout.service_item_activity_order_data, new KeyValueBean(key, values), BR.item);
        this.isCopy = isCopy;
        this.values = values;
    }

    public AfterSalesOrderDataItem(CharSequence key, CharSequence values, boolean isCopy, View.OnClickListener onClickListener) {
        super(R.layout.service_item_activity_order_data, new KeyValueBean(key, values), BR.item, onClickListener);
        this.isCopy = isCopy;
        this.values = values;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
        super.onBindViewHolder(holder, viewBind, position);
        ServiceItemActivityOrderDataBinding bind = (ServiceItemActivityOrderDataBinding) viewBind;
        bind.setIsCopy(isCopy);
        bind.tvCopy.setOnClickListener(v -> {
            // values must be non-null. toString turns any styled CharSequence into plain text
            // before it is copied.
            StringUtils.copyText(v.getContext(), values.toString());
            ToastUtil.showToast(v.getContext(), "已将内容复制到剪切板");
        });
    }
}
