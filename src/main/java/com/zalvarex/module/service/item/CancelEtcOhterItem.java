/*
 * Builds a three-column grid of ETC cancellation options, read from LiveDataServiceConfig, as a
 * single row inside an outer list. The grid is set up and filled only on the first bind, detected
 * by the missing adapter, so recycling the row neither adds more decorations nor reloads the list.
 * Tapping an option reads its ServiceConfigBean from the view's tag and opens
 * CheckCancellationNotYXActivity with that option's card type and flag.
 */
package com.zalvarex.module.service.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.activity.etc_cancellation.CheckCancellationNotYXActivity;
import com.zalvarex.module.service.adapter.ImageFunctionAdapter;
import com.zalvarex.module.service.bean.ServiceConfigBean;
import com.zalvarex.module.service.databinding.ServiceItemActivityCancelEtcOtherBinding;
import com.zalvarex.module.service.livedata.LiveDataServiceConfig;

public class CancelEtcOhterItem extends DefaultAdapter.BaseItem {
    public CancelEtcOhterItem() {
        super(R.layout.service_item_activity_cancel_etc_other, null, 0);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
        super.onBindViewHolder(holder, viewBind, position);
        ServiceItemActivityCancelEtcOtherBinding bind = (ServiceItemActivityCancelEtcOtherBinding) viewBind;
        // An adapter being present marks a grid that is already set up. Without this check, each
        // rebind would add another ItemDecoration and the spacing would grow.
        if (bind.rvOhter.getAdapter() == null) {
            Context context = bind.getRoot().getContext();
            // The grid never scrolls on its own, so vertical drags are left to the enclosing list.
            bind.rvOhter.setLayoutManager(new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            bind.rvOhter.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildLayoutPosition(view);
                    // Every cell gets 12dp below it and 12dp on its left, whatever its column.
                    outRect.bottom = DensityUtil.dip2px(parent.getContext(), 12);
                    outRect.left = DensityUtil.dip2px(parent.getContext(), 12);
                }
            });
            // The screen width minus 72dp is split three ways. For example, on a 1080px screen at
            // density 3, (1080 - 216) / 3 = 288, and the adapter receives (int)(288 * 1.04) = 299.
            int w = (DensityUtil.getDisplayWidth(context) - DensityUtil.dip2px(context, 72)) / 3;

            ImageFunctionAdapter adapter = new ImageFunctionAdapter((Activity) context, (int) (w * 1.04));
            bind.rvOhter.setAdapter(adapter);
            adapter.addList(LiveDataServiceConfig.getInstence().getServiceConfigs(LiveDataServiceConfig.TYPE_ETC_CANCEL_CONFIG),
                    R.layout.service_item_fragment_home_service_config, BR.item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Relies on the item view carrying its ServiceConfigBean as its tag;
                            // the cast fails if the tag holds any other object.
                            ServiceConfigBean serviceConfigBean = (ServiceConfigBean) v.getTag();
                            ActivityJumpUtil.startActivity((Activity) v.getContext(),
                                    CheckCancellationNotYXActivity.class,
                                    "cardType", serviceConfigBean.getCardType(), "flag", serviceConfigBean.getFlag());
                        }
                    });
        }
    }


}
