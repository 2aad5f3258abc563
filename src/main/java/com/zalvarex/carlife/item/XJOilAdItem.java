/*
 * Shows one advert image in a list and, on tap, hands the advert's Android link to the app
 * service, but only for a logged-in user. Unlike the other items it passes 0 instead of BR.item to
 * the base item and loads the image itself with Glide.
 */
package com.zalvarex.carlife.item;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.bumptech.glide.Glide;
import com.zalvarex.carlife.R;
import com.zalvarex.carlife.databinding.CarlifeItemFragmentXiaojuOilAdBinding;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.service.ServiceManage;

public class XJOilAdItem extends DefaultAdapter.BaseItem {

    AdvertInfo advertInfo;
    Context mContext;


    public XJOilAdItem(Context mContext, AdvertInfo advertInfo) {
        super(R.layout.carlife_item_fragment_xiaoju_oil_ad, advertInfo, 0);
        this.mContext = mContext;
        this.advertInfo = advertInfo;
    }


    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, int position) {
        super.onBindViewHolder(holder, viewBind, position);
        CarlifeItemFragmentXiaojuOilAdBinding binding = (CarlifeItemFragmentXiaojuOilAdBinding) viewBind;

        // The placeholder is shown in ivImage until the bitmap from advertInfo.url is loaded.
        Glide.with(mContext)
                .asBitmap()
                .load(advertInfo.url)
                .placeholder(com.base.library.R.drawable.default_image)
                .into(binding.ivImage);

        binding.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out tap only opens the login dialog; the user has to tap again after
                // logging in.
                if (!ServiceManage.getInstance().getUserService().isLogin()) {
                    ServiceManage.getInstance().getUserService().showLoginDialog(mContext);
                    return;
                }
                ServiceManage.getInstance().getAppService().uriHandlePage(mContext, advertInfo.toUrlAndroid);
            }
        });


    }

}
