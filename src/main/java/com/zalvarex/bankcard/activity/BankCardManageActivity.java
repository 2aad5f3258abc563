/*
 * Lists the signed bank cards and opens a card's detail page when it is tapped. The list is
 * reloaded from BankCardVm.querySignedBanks each time the page resumes and whenever the load-state
 * view asks for a retry, so changes made on pages opened from here show up on return. An empty
 * list shows the no-data view, and a failed request shows the error view plus a toast. Each row
 * paints its card with a gradient taken from its bank logo's colour.
 */
package com.zalvarex.bankcard.activity;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.ColorUtil;
import com.base.library.util.DensityUtil;
import com.base.library.util.ToastUtil;
import com.zalvarex.bankcard.BR;
import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.bean.BankCard;
import com.zalvarex.bankcard.databinding.BankcardActivityBankCardManageBinding;
import com.zalvarex.bankcard.view.DyeAbsorptionImageView;
import com.zalvarex.bankcard.viewmodel.BankCardVm;
import com.zalvarex.common.util.ActivityJumpUtil;

/**
 * 银行卡管理页面
 */
@Route(path = "/Bankcard/BankCardManage")
public class BankCardManageActivity extends BaseTitleActivity{
    private BankcardActivityBankCardManageBinding binding;
    private BankCardVm bankCardVm;
    private DefaultAdapter cardAdapter;
    private static final int UnSignReq = 102;

    @Override
    protected int getLayoutID() {
        return R.layout.bankcard_activity_bank_card_manage;
    }

    @Override
    protected void initView() {
        binding = (BankcardActivityBankCardManageBinding) getViewDataBinding();
        bankCardVm = getViewModel(BankCardVm.class);
        // Exposes this activity to the layout, which can then call skip2BankType.
        binding.setVariable(BR.activity, this);
        setTitleDate("银行卡管理", com.zalvarex.module.service.R.drawable.icon_back, null);
        cardAdapter = new DefaultAdapter(this) {
            @Override
            public void onBindViewHolder(DefaultViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The colour callback captures this row's card_bank, so each bind paints the
                // gradient onto the row being bound.
                CardView card_bank = holder.itemView.findViewById(R.id.card_bank);
                View iv_bank = holder.itemView.findViewById(R.id.iv_bank);
                ((DyeAbsorptionImageView) iv_bank).setAbsorptionColorInterface(imageview -> {
                    int bc = ColorUtil.getBrighterColor(imageview.getAbsorptionColor());
                    int ec = ColorUtil.getGradient(bc);
                    int[] colors = {ec, bc};
                    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                    float radius = (float) DensityUtil.dip2px(BankCardManageActivity.this.mContext, 10f);
                    drawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
                    drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    card_bank.setBackground(drawable);
                });
            }
        };
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.setAdapter(cardAdapter);
    }

    @Override
    public View getLoadSirView() {
        return binding.rvData;
    }

    @Override
    public void reloadData(View v) {
        refreshSignedBanks();
    }

    private void refreshSignedBanks() {
        // Existing rows are cleared before the request, so a refresh never appends to the old
        // list.
        if (cardAdapter.getItemCount() != 0) {
            cardAdapter.clear();
        }
        bankCardVm.querySignedBanks().observe(this, data -> {
            if (data.isSuccess() && data.getData() != null) {
                if (data.getData().isEmpty()) {
                    showNoDataView();
                } else {
                    showSuccess();
                    // Each row binds its item to the layout variable bankCard; a click casts the
                    // clicked view's tag to BankCard and passes it under
                    // BankCardDetailActivity.BankCardKey.
                    cardAdapter.addList(data.getData(), R.layout.bankcard_item_bank_card, BR.bankCard, v -> {
                        ActivityJumpUtil.startActivity(this, "/Bankcard/BankCardDetail", BankCardDetailActivity.BankCardKey, (BankCard) v.getTag());
                    });
                }
            } else {
                // A successful response with a null payload also lands here and shows the error
                // view.
                showErrorView(data.getMessage());
                ToastUtil.showToast(BankCardManageActivity.this, data.getMessage());
            }
        });
    }

    public void skip2BankType() {
        // Opens the bank type list without waiting for a result; any change is picked up by the
        // refresh in onResume.
        ActivityJumpUtil.startActivity(this, "/Bankcard/BankTypes");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here also covers the first load, since initData does nothing.
        refreshSignedBanks();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {

    }
}
