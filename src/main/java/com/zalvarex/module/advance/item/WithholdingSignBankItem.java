/*
 * Binds a signed bank card to its list row and tints the row background from the bank icon's
 * colour. The icon view gets a grey default colour and an absorption callback before the icon is
 * loaded with Glide. When the view reports an absorbed colour, it is brightened and turned into a
 * rounded left-to-right gradient for the row. The context is kept for Glide and for converting the
 * corner radius to pixels.
 */
package com.zalvarex.module.advance.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.ColorUtil;
import com.base.library.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.UserSignBank;
import com.zalvarex.module.advance.databinding.AdvItemWithholdingBankBinding;
import com.zalvarex.module.advance.view.DyeAbsorptionImageView;

public class WithholdingSignBankItem extends DefaultAdapter.BaseItem {


    UserSignBank userSignBank;
    Context mContext;

    /**
     * Variant without a click listener, so the base item gets no click handler for this row.
     */
    public WithholdingSignBankItem(Context context, UserSignBank userSignBank) {
        super(R.layout.adv_item_withholding_bank, userSignBank, BR.item);
        this.mContext = context;
        this.userSignBank = userSignBank;
    }

    public WithholdingSignBankItem(Context context, UserSignBank userSignBank, View.OnClickListener onClickListener) {
        super(R.layout.adv_item_withholding_bank, userSignBank, BR.item, onClickListener);
        this.mContext = context;
        this.userSignBank = userSignBank;
    }


    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, final int position) {
        super.onBindViewHolder(holder, viewBind, position);
        final AdvItemWithholdingBankBinding binding = (AdvItemWithholdingBankBinding) viewBind;
        // Grey shown on the icon view before any colour is reported.
        binding.ivBank.setDefaultColor(Color.parseColor("#cdcdcd"));
        // Registered before the Glide load below, so a colour reported for this icon reaches this
        // binding's viewLayout.
        binding.ivBank.setAbsorptionColorInterface(new DyeAbsorptionImageView.AbsorptionColorInterface() {
            @Override
            public void onAbsorption(DyeAbsorptionImageView imageView) {
                int brighterColor = ColorUtil.getBrighterColor(imageView.getAbsorptionColor());
                // Two-stop gradient from ColorUtil.getGradient(brighter) on the left to the
                // brightened colour itself on the right.
                int[] ints = new int[]{ColorUtil.getGradient(brighterColor), brighterColor};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, ints);
                // Radius of 10 dp converted to pixels for the device density.
                gradientDrawable.setCornerRadius(DensityUtil.dip2px(mContext,10.0F));
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                binding.viewLayout.setBackground(gradientDrawable);
            }
        });
        // Loads the icon of the UserSignBank passed to the constructor, not of the item at the
        // bound position.
        Glide.with(mContext).load(userSignBank.icon).into(binding.ivBank);
    }
}
