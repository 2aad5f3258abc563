/*
 * Renders one store row and opens a store detail page when the row or one of its services is
 * tapped. onBindViewHolder sets the hours text, picks one of three status displays and rebuilds a
 * nested list of OrangeCowStoreServiceItem entries from serviceList. Both kinds of tap end in
 * goDetails, which builds the params and path from the bean and hands them to the unimp service.
 */
package com.zalvarex.carlife.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.carlife.BR;
import com.zalvarex.carlife.R;
import com.zalvarex.carlife.bean.OrangeCowStoreBean;
import com.zalvarex.carlife.bean.OrangeCowStoreService;
import com.zalvarex.carlife.databinding.CarlifeItemFragmentOrangeCowBinding;
import com.zalvarex.common.service.ServiceManage;

import java.util.HashMap;
import java.util.Map;

public class OrangeCowStoreItem extends DefaultAdapter.BaseItem {

    OrangeCowStoreBean orangeCowStoreBean;
    Context mContext;


    public OrangeCowStoreItem(Context mContext, OrangeCowStoreBean orangeCowStoreBean) {
        super(R.layout.carlife_item_fragment_orange_cow, orangeCowStoreBean, BR.item);
        this.orangeCowStoreBean = orangeCowStoreBean;
        this.mContext = mContext;
    }


    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
        super.onBindViewHolder(holder, viewBind, position);
        CarlifeItemFragmentOrangeCowBinding binding = (CarlifeItemFragmentOrangeCowBinding) viewBind;

        // Set up only once per view; a recycled view keeps its adapter, which is refilled below.
        if (binding.rvCategories.getAdapter() == null) {
            // Scrolling is off so the nested list shows all its services inside the row instead of
            // scrolling on its own.
            binding.rvCategories.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            binding.rvCategories.setAdapter(new DefaultAdapter((Activity) mContext));
        }
        // Reset on every bind so a recycled view opens this store; passing null leaves serviceCode
        // out of both params and path.
        binding.getRoot().setOnClickListener(view -> goDetails(null));

        if (!TextUtils.isEmpty(orangeCowStoreBean.getBusinessHours())) {
            binding.tvBusinessHours2.setText("营业时间:" + orangeCowStoreBean.getBusinessHours());
        } else {
            binding.tvBusinessHours2.setText("");
        }

        // Status 3 is checked before isOpen, so such a store shows the not-open overlay with its
        // resume time even if isOpen is nonzero.
        if (orangeCowStoreBean.isStatus == 3) {
            //门店关闭
            binding.cvNotOpen.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(orangeCowStoreBean.endTime)) {
                binding.tvBusinessHours1.setText("");
            } else {
                binding.tvBusinessHours1.setText("恢复时间\n" + orangeCowStoreBean.endTime);
            }
        } else if (orangeCowStoreBean.isOpen == 0) {
            //门店休息中
            binding.cvNotOpen.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(orangeCowStoreBean.getBusinessHours())) {
                binding.tvBusinessHours1.setText("");
            } else {
                binding.tvBusinessHours1.setText("营业时间\n" + orangeCowStoreBean.getBusinessHours());
            }
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.carlife_icon_store_at_rest);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        } else {
            //门店营业中
            if (TextUtils.isEmpty(orangeCowStoreBean.getBusinessHours())) {
                binding.tvBusinessHours1.setText("");
            } else {
                binding.tvBusinessHours1.setText("营业时间\n" + orangeCowStoreBean.getBusinessHours());
            }
            // Hidden here because a recycled view may still show the overlay from an earlier
            // store.
            binding.cvNotOpen.setVisibility(View.GONE);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.carlife_icon_store_in_business);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        // Cleared first so services from an earlier bind don't pile up; serviceList must not be
        // null or the loop throws.
        DefaultAdapter adapter = (DefaultAdapter) binding.rvCategories.getAdapter();
        adapter.clear();
        for (OrangeCowStoreService noWashService : orangeCowStoreBean.serviceList) {
            OrangeCowStoreServiceItem item = new OrangeCowStoreServiceItem(mContext, noWashService);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The service is read back from the tapped view's tag, not from the loop
                    // variable.
                    OrangeCowStoreService washService = (OrangeCowStoreService) v.getTag();
                    goDetails(washService.serviceCode);
                }
            });
            adapter.addItem(item);
        }
    }


    /**
     * Puts the same keys in the params map and the query path, but distance goes raw into the map
     * and as getDistanceKMDesc() into the path. For example shopCode S1, serviceCode W2 and a
     * nonempty distance give pages/cn_car_wash/storeDetail?shopCode=S1&serviceCode=W2&distance=
     * followed by the km text; an empty serviceCode or distance drops that key from both.
     */
    public void goDetails(String serviceCode) {
        Map<String, String> params = new HashMap<>();
        params.put("shopCode", orangeCowStoreBean.shopCode);
        String path = "pages/cn_car_wash/storeDetail?shopCode=" + orangeCowStoreBean.shopCode;
        if (!TextUtils.isEmpty(serviceCode)) {
            params.put("serviceCode", serviceCode);
            path += "&serviceCode=" + serviceCode;
        }
        if (!TextUtils.isEmpty(orangeCowStoreBean.distance)) {
            params.put("distance", orangeCowStoreBean.distance);
            path += "&distance=" + orangeCowStoreBean.getDistanceKMDesc();
        }
        ServiceManage.getInstance().getUnimpService().openMP(mContext, "__UNI__AF787D1", path, params);
    }
}
