/*
 * Binds one gas station row: a wrapping row of tag labels, a preferential-price block shown only
 * for a positive vipPrice, and a tap that opens a station detail page for logged-in users. The
 * label list is built once per view and refilled on every bind from the non-empty tag titles. The
 * tap builds a params map and a query path from storeId, distance and gasNum and passes both to
 * the unimp service.
 */
package com.zalvarex.carlife.item;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalvarex.carlife.BR;
import com.zalvarex.carlife.R;
import com.zalvarex.carlife.bean.GasStationBean;
import com.zalvarex.carlife.databinding.CarlifeItemFragmentXjOilBinding;
import com.zalvarex.common.service.IUnimpService;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XJOilItem extends DefaultAdapter.BaseItem {

    private GasStationBean data;//加油站信息

    public XJOilItem(GasStationBean data) {
        super(R.layout.carlife_item_fragment_xj_oil, data, BR.item);
        this.data = data;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
        super.onBindViewHolder(holder, viewBind, position);
        CarlifeItemFragmentXjOilBinding binding = (CarlifeItemFragmentXjOilBinding) viewBind;
        // Setup runs once per view; a recycled view already has the adapter and only gets new
        // labels below.
        if (binding.rvLabel.getAdapter() == null) {
            // Scrolling is off in both directions so the flexbox wraps every label onto new lines
            // within the row.
            binding.rvLabel.setLayoutManager(new FlexboxLayoutManager(binding.getRoot().getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            binding.rvLabel.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every label gets 15dp on the right and 10dp on top, converted to pixels for
                    // the view's screen density.
                    outRect.right = DensityUtil.dip2px(view.getContext(), 15);
                    outRect.top = DensityUtil.dip2px(view.getContext(), 10);

                }
            });
            binding.rvLabel.setAdapter(new DefaultAdapter((Activity) viewBind.getRoot().getContext()));
        }

        List<String> labels = new ArrayList<>();
        // Tags with an empty title are skipped, so a station whose tags all lack titles is treated
        // as having none.
        if (!StringUtils.isListEmpty(data.tagVOList)) {
            for (GasStationBean.TagVO tvo : data.tagVOList) {
                if (!TextUtils.isEmpty(tvo.title))
                    labels.add(tvo.title);
            }
        }
        // Clearing matters as well as hiding, since the recycled adapter may still hold an earlier
        // station's labels.
        if (StringUtils.isListEmpty(labels)) {
            ((DefaultAdapter) binding.rvLabel.getAdapter()).clear();
            binding.rvLabel.setVisibility(View.GONE);
        } else {
            binding.rvLabel.setVisibility(View.VISIBLE);
            ((DefaultAdapter) binding.rvLabel.getAdapter()).setList(labels, R.layout.carlife_item_fragment_xj_oil_lable, BR.item);
        }

//        优惠价只有大于0才显示
        if (data.vipPrice <= 0) {
            // Set in both branches so a recycled row doesn't keep the block from an earlier
            // station.
            binding.llPreferentialPrice.setVisibility(View.GONE);
        } else if (data.vipPrice > 0) {
            binding.llPreferentialPrice.setVisibility(View.VISIBLE);
        }


        binding.getRoot().setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                IUserService userService = ServiceManage.getInstance().getUserService();
                // A logged-out tap only shows the login dialog and opens nothing.
                if (!userService.isLogin()) {
                    userService.showLoginDialog(v.getContext());
                    return;
                }
                IUnimpService unimpService = ServiceManage.getInstance().getUnimpService();
                Map params = new HashMap<>();
                params.put("storeId", data.storeId);
                params.put("distance", data.distance + "");
                params.put("gasNum", data.gasNum);
                // The path repeats the map's three values; storeId 12, distance 3.5 and gasNum 92
                // give pages/sub/stationDetail/stationDetail?storeId=12&distance=3.5&gasNum=92.
                String path = "pages/sub/stationDetail/stationDetail?storeId=" + data.storeId + "&distance=" + data.distance + "&gasNum=" + data.gasNum;
                unimpService.openMP(v.getContext(), "__UNI__A4FDB6C", path, params);
            }
        });
    }
}
