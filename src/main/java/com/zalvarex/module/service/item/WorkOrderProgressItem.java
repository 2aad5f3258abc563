/*
 * Draws one step of a work-order progress list from a WorkOrderProgressBean. The isEnd flag is
 * false unless the two-argument constructor sets it, and when true it hides viewEnd. The bean's
 * isEnter flag picks between two looks: shown time with the normal text color, or hidden time with
 * the hint color for the name.
 */
package com.zalvarex.module.service.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.WorkOrderProgressBean;
import com.zalvarex.module.service.databinding.ServiceItemActivityWorkOrderProgressBinding;

public class WorkOrderProgressItem extends DefaultAdapter.BaseItem {
    boolean isEnd = false;
    /**
     * The same object as the bound bean, kept with its type so onBindViewHolder can read isEnter
     * without a cast.
     */
    WorkOrderProgressBean workOrderProgressBean;

    public WorkOrderProgressItem(WorkOrderProgressBean bean) {
        super(R.layout.service_item_activity_work_order_progress, bean, BR.item);
        workOrderProgressBean = bean;
    }

    public WorkOrderProgressItem(WorkOrderProgressBean bean, boolean isEnd) {
        super(R.layout.service_item_activity_work_order_progress, bean, BR.item);
        this.isEnd = isEnd;
        workOrderProgressBean = bean;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
        super.onBindViewHolder(holder, viewBind, position);
        ServiceItemActivityWorkOrderProgressBinding dataBinding = (ServiceItemActivityWorkOrderProgressBinding) viewBind;
        dataBinding.viewEnd.setVisibility(isEnd ? View.GONE : View.VISIBLE);
        // Every bind sets both the visibility and the color, so a recycled view cannot keep the
        // other state's look.
        if (workOrderProgressBean.isEnter) {
            dataBinding.tvTime.setVisibility(View.VISIBLE);
            dataBinding.tvName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color));
        } else {
            dataBinding.tvTime.setVisibility(View.GONE);
            dataBinding.tvName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color_hint));
        }
    }
}
