/*
 * Shows the details of one signed bank card and lets the user cancel the withholding signing for
 * it. The card and the ids it needs (order number, ETC order id, ETC number, plate number and
 * color) arrive as intent extras, for example from DeductionMethodActivity's payment-method rows.
 * The list holds one row only when the "bank" extra is present. The unbind button asks for
 * confirmation, then removeSign calls WithholdingViewModel.cancelBankSign and closes the screen on
 * success.
 */
package com.zalvarex.module.advance.activity.withholding;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.util.ColorUtil;
import com.base.library.util.DensityUtil;
import com.base.library.util.DialogBaseManager;
import com.bumptech.glide.Glide;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.UserSignBank;
import com.zalvarex.module.advance.databinding.AdvItemActivitySignBankBinding;
import com.zalvarex.module.advance.view.DyeAbsorptionImageView;
import com.zalvarex.module.advance.viewmodel.WithholdingViewModel;

public class SignBankListActivity extends BaseTitleListActivity {

    String orderNo;
    String etcOrderId;
    String color;
    String plateNumber;
    String etcNo;

    WithholdingViewModel viewModel;
    UserSignBank userSignBank;


    @Override
    protected void initView() {
        super.initView();
        setTitleDate("银行卡详情");
        rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets 15dp on the left, right and bottom, and only the first row also
                // gets 15dp on top, so the gap between rows is not doubled.
                int dip=DensityUtil.dip2px(mContext,15);
                outRect.left=dip;
                outRect.right=dip;
                outRect.bottom=dip;
                if(parent.getChildLayoutPosition(view)==0){
                    outRect.top=dip;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(WithholdingViewModel.class);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        orderNo = intent.getStringExtra("orderNo");
        plateNumber = intent.getStringExtra("plateNumber");
        color = intent.getStringExtra("color");
        etcOrderId = intent.getStringExtra("etcOrderId");
        etcNo = intent.getStringExtra("etcNo");
        userSignBank = intent.getParcelableExtra("bank");
    }

    @Override
    public int getCount() {
        // With no "bank" extra, as when the screen is opened without extras, the list is empty.
        if (userSignBank == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_item_activity_sign_bank;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        AdvItemActivitySignBankBinding binding = (AdvItemActivitySignBankBinding) viewBind;
        binding.setItem(userSignBank);
        // This color is set before the icon loads, as the color the view uses before it takes one
        // from the icon.
        binding.ivBank.setDefaultColor(Color.parseColor("#cdcdcd"));
        binding.ivBank.setAbsorptionColorInterface(new DyeAbsorptionImageView.AbsorptionColorInterface() {
            @Override
            public void onAbsorption(DyeAbsorptionImageView imageView) {
                // Called back with the color taken from the loaded icon. The card background
                // becomes a left-to-right gradient from a derived shade to a brighter version of
                // that color, with 10dp rounded corners.
                int brighterColor= ColorUtil.getBrighterColor(imageView.getAbsorptionColor());
                int[] colors={ColorUtil.getGradient(brighterColor),brighterColor};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);//创建drawable
                gradientDrawable.setCornerRadius(DensityUtil.dip2px(mContext,10));
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                binding.viewBank.setBackground(gradientDrawable);
            }
        });
        // Loading the icon into the view is what leads to the onAbsorption callback above.
        Glide.with(mContext).load(userSignBank.icon).into(binding.ivBank);

        binding.tvRemove.setOnClickListener(view -> {
            String text = "解绑后，此卡将不能为车辆 " + plateNumber + " 进行通行费还款代扣，代扣失败可能会影响通行，需要重新签约后才能继续使用。";
            SpannableString spanText = new SpannableString(text);
            // The plate number inside the warning text is drawn in the app's main color.
            TextSpanUtil.setSpanColor(spanText, getResources().getColor(R.color.mainColor), plateNumber);
            DialogBaseManager.showTitleYesNoDialog(mContext, "解绑银行卡确认", spanText, "再考虑一下", "确认解绑", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the negative-button callback starts the unbind, and any other button
                    // simply closes the dialog.
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        removeSign();
                    }
                }
            });
        });

        binding.tvAgreement.setOnClickListener(view -> {
            ActivityJumpUtil.startActivity((Activity) mContext, "/app/WebActivity", "url", "https://oss.example/h5/bankCardAgreement/index.html");
        });
    }

    public void removeSign() {
        showLoadingDialog();
        // Each call observes a new LiveData returned by cancelBankSign, and the loading dialog is
        // hidden on either result.
        viewModel.cancelBankSign(etcOrderId, etcNo, orderNo, plateNumber, color)
                .observe(this, data -> {
                    hideDialog();
                    if (data.isSuccess()) {
                        showToast("解除银行卡签约成功");
                        // Closing returns to the screen that opened this one, and
                        // DeductionMethodActivity then reloads its card in onRestart.
                        finish();
                    } else {
                        // On failure the screen stays open and shows the server's message, so the
                        // user can try again.
                        showToast(data.getMessage());
                    }
                });
    }
}
