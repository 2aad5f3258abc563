/*
 * Shows one picked image in a road-rescue photo list by binding the image path to the layout's
 * image variable. A tap on the item reaches the select listener through the base class. The close
 * icon gets the separate delete listener.
 */
package com.zalvarex.module.service.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceItemRoadRescueImageBinding;

public class RoadRescueImageItem extends DefaultAdapter.BaseItem {
    /**
     * Held until bind, because the close icon exists only once a view is attached.
     */
    View.OnClickListener onDeleteClickLisgtener;

    public RoadRescueImageItem(String imagePath, View.OnClickListener onSelectClick, View.OnClickListener onDeleteClickLisgtener) {
        super(R.layout.service_item_road_rescue_image, imagePath, BR.image, onSelectClick);
        this.onDeleteClickLisgtener = onDeleteClickLisgtener;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
        super.onBindViewHolder(holder, viewBind, position);
        ServiceItemRoadRescueImageBinding bind = ((ServiceItemRoadRescueImageBinding) viewBind);
        bind.ivClose.setOnClickListener(onDeleteClickLisgtener);
    }
}
