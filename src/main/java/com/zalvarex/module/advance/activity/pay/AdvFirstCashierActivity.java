/*
 * Runs a checkout for a first-charge package. It takes all payment parameters from a
 * QueryWalletPayRes parcel, validates it, derives the displayed yuan amount, and shows the
 * struck-through original price and the plate text. Pay types are queried by the package code.
 * pay() launches wx payment directly for channel 1, creates an order for channel 2 whose observer
 * opens the alipays URI, and refuses channel 4. When the user comes back with isPay set, onResume
 * queries the first-charge status by etcOrderId and etcTypeId. A paid status returns the parcel to
 * the caller with RESULT_OK.
 */
package com.zalvarex.module.advance.activity.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.application.MainApplication;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.SystemUtil;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.bean.PayServiceV2;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.AmountUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.viewmodel.PayViewModel;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.adapter.PayTypeAdapter;
import com.zalvarex.module.advance.bean.PayTypeBean;
import com.zalvarex.module.advance.bean.QueryWalletPayRes;
import com.zalvarex.module.advance.databinding.AdvActivityCashierBinding;
import com.zalvarex.module.advance.viewmodel.AvdCashierViewModel;
import com.zalvarex.module.advance.viewmodel.FirstChargeViewModel;
import com.zalvarex.module.advance.viewmodel.WalletViewModel;

import java.math.BigDecimal;

public class AdvFirstCashierActivity extends YXTBaseTitleActivity {
    public static final int REQ_ABC_OPEN_ACCOUNT = 100;
    AvdCashierViewModel viewModel;
    PayViewModel payViewModel;
    WalletViewModel walletViewModel;
    FirstChargeViewModel firstChargeViewVodel;
    float amount;
    AdvActivityCashierBinding viewBind;
    /**
     * Source of every payment parameter; initIntent closes the screen when it is null, when
     * firstPayState is 0, or when feeType is missing.
     */
    QueryWalletPayRes queryWalletPayRes;

    public boolean isPay;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_cashier;
    }

    @Override
    protected void initView() {
        viewBind = (AdvActivityCashierBinding) getViewDataBinding();

        viewBind.scvAbcOpenAccount.setCardShadowColor(Color.parseColor("#" + "4D" + "BBE2DE"), 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewBind.rvPayType.setLayoutManager(linearLayoutManager);
        // ORs the strike-through flag into the existing paint flags so that flags already set are
        // kept.
        viewBind.tvOriginalPrice.getPaint().setFlags(viewBind.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewBind.tvOriginalPrice.getPaint().setAntiAlias(true);
    }

    @Override
    protected void initData() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(AvdCashierViewModel.class);
        payViewModel = viewModelProvider.get(PayViewModel.class);
        walletViewModel = viewModelProvider.get(WalletViewModel.class);
        firstChargeViewVodel = viewModelProvider.get(FirstChargeViewModel.class);

        setTitleDate("收银台");
        setTitleColor(getResources().getColor(R.color.bg_color));
    }

    @Override
    protected void initIntent(Intent intentData) {
        super.initIntent(intentData);
        queryWalletPayRes = intentData.getParcelableExtra("queryWalletPayRes");
        if (queryWalletPayRes == null || queryWalletPayRes.firstPayState == 0 || queryWalletPayRes.feeType == null) {
            showToast("获取支付参数失败");
            finish();
            return;
        }

        // feeType.amount is in cents and is converted to yuan, e.g. 1990 → 19.9. Dividing by 100
        // always terminates, so the exact BigDecimal divide cannot throw.
        amount = new BigDecimal(queryWalletPayRes.feeType.amount).divide(new BigDecimal(100)).floatValue();

    }

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.getPayTypeList().observe(this, footItemList -> {
            hideDialog();
            if (footItemList == null) {
                showToast("获取支付方式失败");
                finish();
            } else {
                ((PayTypeAdapter) viewBind.rvPayType.getAdapter()).setSelectPayType(footItemList);
                viewBind.rvPayType.getAdapter().notifyDataSetChanged();
            }
        });
        // When nothing is selected and the list is empty, the package pay types are queried again
        // before returning.
        viewBind.btnPay.setOnClickListener(view -> {
            PayTypeAdapter adapter = (PayTypeAdapter) viewBind.rvPayType.getAdapter();
            if (adapter.getSelectPayType() == null) {
                showToast("请选择支付方式");
                //上次查询失败，尝试再次查询
                if (adapter.getItemCount() == 0) {
                    viewModel.netQueryPayServiceForCode("SHOU_CHONG_PACKAGE");
                }
                return;
            }
            showLoadingDialog();

            viewBind.btnPay.setEnabled(!pay());
        });

        // A payStatus of 2 hands the same parcel back to the caller and closes the screen. Every
        // response then resets isPay, the button and the dialog, so the status is not queried
        // again on the next resume.
        firstChargeViewVodel.getLiveDataFirstWalletStatus().observe(this, walletAccountRecord -> {
            if (walletAccountRecord.isSuccess() && walletAccountRecord.getData() != null && walletAccountRecord.getData().walletPayOrder != null) {
                if (walletAccountRecord.getData().walletPayOrder.payStatus == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("queryWalletPayRes", queryWalletPayRes);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                showToast("获取支付状态失败,如果您已经支付成功，请前往账户详情查看");
            }
            isPay = false;
            viewBind.btnPay.setEnabled(true);
            hideDialog();
        });

        // On failure the button is re-enabled with the server message. On success the string tag
        // is mapped through PayServiceV2.transferPayMethod, and only method 2 is handled here.
        viewModel.getLDFirstPayOrder().observe(this, result -> {
            if (!result.isSuccess()) {
                hideDialog();
                showToast(result.getMessage());
                viewBind.btnPay.setEnabled(true);
                return;
            }
            if (PayServiceV2.transferPayMethod((String) result.getTag()).intValue() == 2) {
                String aliPayUrl = "alipays://platformapi/startapp?saId=10000007&qrcode=" + result.getData().get("codeUrl");
                Intent ali = new Intent(Intent.ACTION_VIEW);
                ali.setData(Uri.parse(aliPayUrl));
                if (ali.resolveActivityInfo(getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    DialogBaseManager.showTitleYesNoDialog(mContext, "提示",
                            "请在支付宝完成支付后,手动返回" + SystemUtil.getAppName(MainApplication.appContext) + "APP获取支付结果", "确认支付", null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // isPay is set only when the user confirms, so cancelling the
                                    // dialog does not trigger a status query on resume.
                                    isPay = true;
                                    startActivity(ali);
                                }
                            });
                } else {
                    showToast("未安装支付宝或支付宝拉起失败，请更换支付方式进行支付");
                    isPay = false;
                    viewBind.btnPay.setEnabled(true);
                }
            }
        });

    }

    @Override
    protected void initViewData() {
        viewBind.rvPayType.setAdapter(new PayTypeAdapter(this, viewModel.getPayTypeList().getValue()));

        // Whole amounts drop the decimals: 20.0 → "¥20", 19.9 → "¥19.90".
        if (amount == (int) amount) {
            viewBind.tvAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.0f", amount)));
        } else {
            viewBind.tvAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.2f", amount)));
        }

        // 设置原价
        if (queryWalletPayRes.transactAmountOriginal != 0) {
            viewBind.tvOriginalPrice.setText("原价" + AmountUtil.centToYuanString(queryWalletPayRes.transactAmountOriginal));
            viewBind.tvOriginalPrice.setVisibility(View.VISIBLE);
        } else {
            viewBind.tvOriginalPrice.setVisibility(View.GONE);
        }

        // 设置车牌号
        CharSequence licensePlateText = TextHandleUtil.licensePlateTextHandle(queryWalletPayRes.plateNumber);
        // The plate text appears only when isRight is 1; otherwise the field is cleared.
        if (queryWalletPayRes.isRight == 1) {
            viewBind.tvLicensePlate.setText("车牌为" + licensePlateText.toString() + "会员综合权益费，\n赠送会员权益服务包。");
        } else {
            viewBind.tvLicensePlate.setText("");
        }
        showLoadingDialog();
        // Pay types are looked up by package code rather than by amount.
        viewModel.netQueryPayServiceForCode("SHOU_CHONG_PACKAGE");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status is looked up by the ETC order and type ids rather than by a payment order
        // number.
        if (isPay) {
            firstChargeViewVodel.queryFirstWalletStatus(queryWalletPayRes.etcOrderId, queryWalletPayRes.etcTypeId);
        } else {
            hideDialog();
        }
    }

    /**
     * Returns true only when channel 1 launches or the channel 2 order request is sent; channel 4
     * and every failure return false, so the click handler leaves the button enabled.
     */
    public boolean pay() {
        PayTypeBean payTypeBean = ((PayTypeAdapter) viewBind.rvPayType.getAdapter()).getSelectPayType();
        if (payTypeBean == null) {
            showToast("请选择支付方式");
            hideDialog();
            return false;
        }

        if (payTypeBean.payChannel == 1) {
            //微信支付
            return wxPay();
        } else if (payTypeBean.payChannel == 4) {
            showToast("暂不支持" + payTypeBean.payName + "支付,请升级到APP最新版本");
            hideDialog();
        } else if (payTypeBean.payChannel == 2) {
            Intent alipayIntent = new Intent(Intent.ACTION_VIEW);
            alipayIntent.setData(Uri.parse("alipays://platformapi/startApp"));
            if (alipayIntent.resolveActivityInfo(getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY) != null) {
                showLoadingDialog();
                // The order is created from the parcel's type, order and fee ids together with the
                // selected channel code and pay method.
                viewModel.createPayFirst(queryWalletPayRes.etcTypeId, queryWalletPayRes.etcOrderId, payTypeBean.channelCode, payTypeBean.payMethod, queryWalletPayRes.feeType.id, null);
                return true;
            } else {
                showToast("未安装支付宝或支付宝拉起失败，请更换支付方式进行支付");
                hideDialog();
            }
        }
        return false;

    }

    public boolean wxPay() {
        showLoadingDialog();
        // Passes feeType.amount in cents unconverted; a false result is treated as the wx app not
        // being installed.
        if (!payViewModel.wxPayForAdvFirst(queryWalletPayRes.etcOrderId, queryWalletPayRes.etcTypeId, queryWalletPayRes.feeType.id, queryWalletPayRes.feeType.amount, ServiceManage.getInstance().getUserService().getUserToken())) {
            hideDialog();
            showToast("请先安装微信");
            return false;
        }
        isPay = true;
        return true;
    }


}
