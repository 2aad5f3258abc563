package com.zalvarex.app.item;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.app.R;
import com.zalvarex.app.activity.vip_card.VipCardListActivity;
import com.zalvarex.app.bean.VipCardInfo;

/**
 * One purchased card. The list page binds it (VipCardListActivity.initVipCard), so the row's
 * context must be that page.
 */
public class VipCardListItem extends DefaultAdapter.BaseItem {

    public VipCardListItem(VipCardInfo bean) {
        super(R.layout.item_activity_vip_card, bean, 0);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
        super.onBindViewHolder(holder, viewBind, position);
        ((VipCardListActivity) holder.itemView.getContext()).initVipCard(holder, position, viewBind);
    }
}
