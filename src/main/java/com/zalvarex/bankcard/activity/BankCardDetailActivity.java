/*
 * Shows one bound bank card received under BankCardKey and lets the user unbind it after
 * confirming in a dialog. The card's order number goes to BankCardVm.unSignBank. On success with a
 * payload, the returned value is shown as a toast and the page closes; otherwise the message is
 * toasted. The detail panel gets a gradient background derived from the bank logo's colour.
 */
package com.zalvarex.bankcard.activity;

import android.graphics.drawable.GradientDrawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseTitleActivity;
import com.base.library.dialog.MyDialog;
import com.base.library.util.ColorUtil;
import com.base.library.util.DensityUtil;
import com.base.library.util.ToastUtil;
import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.bean.BankCard;
import com.zalvarex.bankcard.databinding.BankcardActivityBankCardDetailBinding;
import com.zalvarex.bankcard.viewmodel.BankCardVm;

@Route(path = "/Bankcard/BankCardDetail")
public class BankCardDetailActivity extends BaseTitleActivity {

    public static final String BankCardKey = "bank_card";
    private BankcardActivityBankCardDetailBinding binding;
    private BankCard mBankCard;
    private BankCardVm bankCardVm;

    @Override
    protected int getLayoutID() {
        return R.layout.bankcard_activity_bank_card_detail;
    }

    @Override
    protected void initView() {
        binding = (BankcardActivityBankCardDetailBinding) getViewDataBinding();
        bankCardVm = getViewModel(BankCardVm.class);
        mBankCard = getIntent().getParcelableExtra(BankCardKey);
        // With no card passed, nothing is bound and the unbind click does nothing.
        if (mBankCard != null) {
            binding.setBankcard(mBankCard);
        }
        setTitleDate("银行卡详情", com.zalvarex.common.R.drawable.icon_back, null);
        // Same gradient as the add-card header, but all four corners are rounded by 10dp because
        // all eight radii are equal.
        binding.ivBank.setAbsorptionColorInterface(imageview -> {
            int bc = ColorUtil.getBrighterColor(imageview.getAbsorptionColor());
            int ec = ColorUtil.getGradient(bc);
            int[] colors = {ec, bc};
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            float radius = (float) DensityUtil.dip2px(mContext, 10f);
            drawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            binding.consDetail.setBackground(drawable);
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.unBind.setOnClickListener(v -> {
            if (mBankCard == null) {
                return;
            }
            MyDialog.Builder builder = new MyDialog.Builder(this).setTitle("解绑银行卡确认")
                    .setMessage("解绑后，此卡将不能再进行支付，需要重新签约后才能继续使用。")
                    .setNegativeButton("确认解绑", (dialog, which) -> {
                        // The dialog is dismissed as soon as the request starts, not when its
                        // result arrives; the observer is tied to this activity.
                        bankCardVm.unSignBank(mBankCard.getOrderNo()).observe(this, data -> {
                            // Success alone is not enough: a null payload falls through to the
                            // message toast.
                            if (data.isSuccess() && data.getData() != null) {
                                ToastUtil.showToast(BankCardDetailActivity.this, data.getData().toString());
                                finish();
                            } else {
                                ToastUtil.showToast(BankCardDetailActivity.this, data.getMessage());
                            }
                        });
                        dialog.dismiss();
                    }).setPositiveButton("再考虑下", (dialog, which) -> {
                        dialog.dismiss();
                    });
            builder.setNegativeButtonTextColor(getResources().getColor(R.color.black3));
            builder.create().show();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {

    }
}
