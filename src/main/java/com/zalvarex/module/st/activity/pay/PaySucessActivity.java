/*
 * Shows a paid recharge order that still has to be written to the card, and lets the user start
 * card writing over either the OBU insertion (Bluetooth) path or NFC. Order number, plate and
 * amount come from the launching intent. The activation button asks PaySuccessViewModel for the
 * deposit info, and the observed result picks the activation screen from the selected tab and
 * passes the order fields on. The tab row is shown only on devices with NFC hardware, where the
 * last chosen tab is saved in SPUtils and restored on the next visit. The hardware back key and
 * the title's left button both go through a confirmation dialog.
 */
package com.zalvarex.module.st.activity.pay;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;

import com.base.library.dialog.MyDialog;
import com.base.library.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.common.rouer.RouterST;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.MyClickableSpan;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.activity.etc_activation.ETCActivationActivity;
import com.zalvarex.module.st.activity.etc_activation.ETCActivationNFCActivity;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.databinding.ActivityPaySucessBinding;
import com.zalvarex.module.st.dialog.OpenBleGuideDialog;
import com.zalvarex.module.st.livedata.DefaultCardLiveData;
import com.zalvarex.module.st.viewmodel.PaySuccessViewModel;

@Route(path = RouterST.ACTIVITY_PAY_SUCCESS)
public class PaySucessActivity extends YXTBaseTitleActivity {
    ActivityPaySucessBinding viewBind;
    String orderNo;
    String plateNumber;
    float amount;
    PaySuccessViewModel viewModel;
    /**
     * Mode keys passed to initText; the tab listener maps tab 0 to BLE_MODE and tab 1 to NFC_MODE.
     */
    static final String BLE_MODE = "蓝牙";
    static final String NFC_MODE = "NFC";

    /**
     * Checks only that the device has NFC hardware, not that NFC is switched on; the result gates
     * both the tab row and the saving of the chosen tab.
     */
    public boolean isNfc() {
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pay_sucess;
    }

    @Override
    protected void initView() {
        viewBind = (ActivityPaySucessBinding) getViewDataBinding();
        setTitleDate("支付成功待写卡");
        // Tab order matters: position 0 leads to ETCActivationActivity and position 1 to
        // ETCActivationNFCActivity in the order observer, and the saved SP_ACTIVATION_MODE value
        // is a position in this list.
        viewBind.tabLayout.addTab(viewBind.tabLayout.newTab().setText("OBU插卡充值"));
        viewBind.tabLayout.addTab(viewBind.tabLayout.newTab().setText("NFC充值"));
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        orderNo = intent.getStringExtra("orderNo");
        plateNumber = intent.getStringExtra("plateNumber");
        // getFloatExtra yields 0 when the extra is missing or was put as another type, so a zero
        // triggers a second read as a string, e.g. "15.00" becomes 15.0; if that parse throws, the
        // amount stays 0.
        amount = intent.getFloatExtra("amount", 0f);
        if(amount == 0f){
            try {
                amount=Float.parseFloat( intent.getStringExtra("amount"));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(PaySuccessViewModel.class);
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewBind.tabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is read from the layout rather than from the tab argument; any
                // position other than 0 or 1 leaves the hint unchanged.
                if(viewBind.tabLayout.getSelectedTabPosition() == 0){
                    initText(BLE_MODE);
                }else if(viewBind.tabLayout.getSelectedTabPosition() == 1){
                    initText(NFC_MODE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewBind.btnActivation.setOnClickListener(v -> {
            // Disabling the button blocks repeat queries while one is pending; it is enabled again
            // when the query returns null, or in onResume after coming back.
            v.setEnabled(false);
            viewModel.depositInfoQuery(orderNo);
            showLoadingDialog();
        });
        viewModel.getLdOrderInfo().observe(this, orderInfo -> {
            // The tab choice is remembered only on NFC devices, matching initViewData, which only
            // restores it there.
            if(isNfc()){
                SPUtils.instance().put("SP_ACTIVATION_MODE",  viewBind.tabLayout.getSelectedTabPosition()).apply();
            }
            hideDialog();
            Class activityClass = ETCActivationActivity.class;
            // Falls back to the Bluetooth activation screen if no tab is selected.
            if (viewBind.tabLayout.getSelectedTabPosition() == 0) {
                activityClass = ETCActivationActivity.class;
            } else if (viewBind.tabLayout.getSelectedTabPosition() == 1) {
                activityClass = ETCActivationNFCActivity.class;
            }
            if (orderInfo != null) {
                // orderInfo.amount is an integer string in hundredths of a yuan (the home list
                // divides it by 100 for display); it is forwarded as amountFen together with the
                // Recharge handle ordinal and the order's status, terminal and card number.
                int amountFen = Integer.parseInt(orderInfo.amount);
                ActivityJumpUtil.startActivity(PaySucessActivity.this, activityClass, "obuhandle", OBUHandle.Recharge.ordinal(),
                        "orderNo", orderNo, "orderStatus", orderInfo.orderStatus, "termId", orderInfo.termId, "amount", amountFen, "cardId", orderInfo.etcNo);
            }else {
                // A null result means there is no order info to act on, so the button is freed for
                // another try.
                viewBind.btnActivation.setEnabled(true);
            }


        });
    }

    @Override
    protected void initViewData() {
        // Starts with the Bluetooth hint; the tab listener replaces it when another tab becomes
        // selected.
        initText(BLE_MODE);
        if(isNfc()){
            // Defaults to tab 0 when nothing was saved; the stored value has to be 0 or 1, the
            // only tab positions.
            int activationMode = SPUtils.instance().getInt("SP_ACTIVATION_MODE", 0);
            viewBind.tabLayout.getTabAt(activationMode).select();
            viewBind.llTab.setVisibility(View.VISIBLE);
        }else {
            viewBind.llTab.setVisibility(View.GONE);
        }
        viewBind.tvLicensePlate.setText(TextHandleUtil.licensePlateTextHandle(plateNumber));
        // Two decimals with the yuan suffix, e.g. 15.0 shows as "15.00元".
        viewBind.tvAmount.setText(String.format("%.2f元", amount));
        // The card number is filled only when a default card is loaded; otherwise the layout's own
        // text stays.
        if (DefaultCardLiveData.getInstance().getValue() != null) {
            viewBind.tvCardNo.setText(TextHandleUtil.etcNoTextHandle(DefaultCardLiveData.getInstance().getValue().etcNo));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the activation button when returning from the activation screen, since the
        // click handler disabled it.
        viewBind.btnActivation.setEnabled(true);
    }

    /**
     * Builds the hint for the given mode and turns its last five characters (the trailing question
     * after the space) into a deep blue link that opens the matching guide dialog; any other mode
     * leaves the text as it is.
     */
    public void initText(String mode) {
        if (BLE_MODE.equals(mode)) {
            Spannable spannable;
            spannable = new SpannableString("写卡前请打开手机蓝牙和设备蓝牙 如何打开？");
            TextSpanUtil.setSpanClick(spannable, spannable.length() - 5, spannable.length(), new MyClickableSpan() {
                @Override
                public void onClick(View widget) {
                    new OpenBleGuideDialog().show(getSupportFragmentManager(), null);
                }
            });
            TextSpanUtil.setSpanColor(spannable, getResources().getColor(R.color.deep_blue), spannable.length() - 5, spannable.length());
            // The transparent highlight hides the tap flash, and LinkMovementMethod is what lets
            // the clickable span receive taps.
            viewBind.tvBleOpen.setHighlightColor(getResources().getColor(android.R.color.transparent));
            viewBind.tvBleOpen.setMovementMethod(LinkMovementMethod.getInstance());
            viewBind.tvBleOpen.setText(spannable);
        } else if (NFC_MODE.equals(mode)) {
            Spannable spannable;
            spannable = new SpannableString("将卡片靠近到手机背后，通过NFC识别卡片 效果图示？");
            TextSpanUtil.setSpanClick(spannable, spannable.length() - 5, spannable.length(), new MyClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Same guide dialog class, built with a flag and a title for the NFC guide.
                    new OpenBleGuideDialog(true,"如何使用NFC充值").show(getSupportFragmentManager(), null);
                }
            });
            TextSpanUtil.setSpanColor(spannable, getResources().getColor(R.color.deep_blue), spannable.length() - 5, spannable.length());
            viewBind.tvBleOpen.setHighlightColor(getResources().getColor(android.R.color.transparent));
            viewBind.tvBleOpen.setMovementMethod(LinkMovementMethod.getInstance());
            viewBind.tvBleOpen.setText(spannable);
        }
    }

    @Override
    public void onLiftClick(View v) {
        // The title bar's left button takes the same confirmation path as the hardware back key.
        showBackDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the screen open until the user decides in the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            showBackDialog();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Asks before leaving: the positive button runs the same flow as tapping the activation
     * button, while the negative one closes this screen without writing the card.
     */
    public void showBackDialog(){
        MyDialog.Builder builder = new MyDialog.Builder(this);
        builder.setTitle("确认返回");
        builder.setMessage("请立即写卡，否则可能导致写卡失败");
        builder.setPositiveButton("立即写卡", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // performClick runs the activation button's listener, so the button is disabled
                // and the deposit query starts just as for a manual tap.
                viewBind.btnActivation.performClick();
                dialog.cancel();
            }
        });
        builder.setNegativeButton("暂不写卡", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        builder.setPositiveTextColor(getResources().getColor(R.color.mainColor));

        builder.create().show();
    }
}
