/*
 * Guides the user to read or write an ETC card over Bluetooth or NFC, then opens the matching
 * activation activity. initIntent decodes the task (read card info or recharge) and the recharge
 * order details. initViewData fills the texts and tabs for that task. The tab listener and the
 * button choose the Bluetooth or NFC flow. A successful read result comes back through
 * onActivityResult and is passed on to the caller by finish().
 */
package com.zalvarex.module.st.activity.etc_activation;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.base.library.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.MyClickableSpan;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.databinding.ActivityCardReadingBinding;
import com.zalvarex.module.st.dialog.OpenBleGuideDialog;

/**
 * @ClassName: CardReadingActivity
 * @Description: 读卡信息界面
 */
public class CardReadingActivity extends YXTBaseTitleActivity {
    ActivityCardReadingBinding viewBind;
    OBUHandle mOBUHandle;
    String cardId;
    String orderNo;
    String termin;
    int amount;
    int orderStatus;
    /**
     * These strings are shown inside hint and step texts, and initText also compares against them
     * to choose the guide text.
     */
    static final String BLE_MODE = "蓝牙";
    static final String NFC_MODE = "NFC";
    /**
     * Request code for the read-card flow. onActivityResult only handles results that carry this
     * code.
     */
    public static final int READ_CARD_REQ = 101;
    /**
     * Stays null unless a successful read result arrives. finish() forwards it as the result data.
     */
    Intent resultData;
    boolean isNFCMode;
    /**
     * NFC 是否可用
     */
    public boolean isNfc() {
        // Returns true only when three things hold: the caller passed isNfc=true, the device
        // reports the NFC feature, and a default adapter exists. When it returns false, the tab
        // strip stays hidden, so the Bluetooth flow is the only one offered.
        boolean hasNfcFeature = getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
        boolean valid = hasNfcFeature && (NfcAdapter.getDefaultAdapter(CardReadingActivity.this) != null);
        return hasNfcFeature&&isNFCMode&&valid;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_card_reading;
    }

    @Override
    protected void initView() {
        viewBind = (ActivityCardReadingBinding) getViewDataBinding();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // The task arrives as an enum ordinal, and a missing extra defaults to 0, the first
        // constant. A value outside the enum's range throws here.
        mOBUHandle = OBUHandle.values()[intent.getIntExtra("obuhandle",0)];
        cardId = intent.getStringExtra("cardId");
        isNFCMode = intent.getBooleanExtra("isNfc",false);
        switch (mOBUHandle){
            case Recharge:
                orderNo = intent.getStringExtra("orderNo");
                // These order fields are read only for Recharge, and orderStatus falls back to 2
                // when the extra is absent.
                orderStatus = intent.getIntExtra("orderStatus", 2);
                termin = intent.getStringExtra("termId");
                amount = intent.getIntExtra("amount",0);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        viewBind.tabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the Bluetooth tab and position 1 is the NFC tab, matching the
                // order in which initViewData adds them.
                if (viewBind.tabLayout.getSelectedTabPosition()==0){
                    initText(BLE_MODE);
                } else if (viewBind.tabLayout.getSelectedTabPosition()==1){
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
        viewBind.btnActivation.setOnClickListener(v->{
            if (isNfc()) {
                // The chosen tab position is saved only when NFC is usable, so that initViewData
                // can restore it on the next visit.
                SPUtils.instance().put("SP_ACTIVATION_MODE", viewBind.tabLayout.getSelectedTabPosition()).apply();
            }
            // Disabling the button blocks repeated taps that would launch the next screen twice.
            // onRestart enables it again when the user returns.
            v.setEnabled(false);

            Class clz;
            if (viewBind.tabLayout.getSelectedTabPosition()==1){
                clz = ETCActivationNFCActivity.class;
            }else{
                clz = ETCActivationActivity.class;
            }
            switch (mOBUHandle){
                case getCardInfo:
                    // Reading is started for a result, so the card data can come back here and
                    // then be handed on to the caller.
                    ActivityJumpUtil.startActivityForResult(this,clz,READ_CARD_REQ,"obuhandle",mOBUHandle.ordinal(),"cardId",cardId);
                    break;
                case Recharge:
                    // A recharge is started without a result, so nothing from it returns through
                    // onActivityResult.
                    ActivityJumpUtil.startActivity(this, clz,"obuhandle",OBUHandle.Recharge.ordinal(),"orderNo",orderNo,
                            "orderStatus",orderStatus,"termId",termin,"amount",amount, "cardId", cardId);
                    break;
            }

        });
    }

    @Override
    protected void initViewData() {
        // The hint and guide texts start in Bluetooth mode before any tab exists.
        initText(BLE_MODE);
        //根据不同的任务模式初始化界面
        switch (mOBUHandle){
            case getCardInfo:
                setTitleDate("去读卡");
                viewBind.setBtnText("立即读卡");
                viewBind.setHelp("3、点立即读卡击\u201c立即读卡\u201d按钮");
                viewBind.setHint("读卡完成前请保持蓝牙连接");
                viewBind.setMessage("去读卡");
                viewBind.tabLayout.addTab(viewBind.tabLayout.newTab().setText("OBU读卡"));
                viewBind.tabLayout.addTab(viewBind.tabLayout.newTab().setText("NFC读卡"));
                break;
            case Recharge:
                setTitleDate("去写卡");
                viewBind.setBtnText("立即写卡");
                viewBind.setHelp("3、点击\u201c立即写卡\u201d按钮");
                viewBind.setHint("写卡完成前请保持蓝牙连接");
                viewBind.setMessage("去写卡");
                viewBind.tabLayout.addTab(viewBind.tabLayout.newTab().setText("OBU插卡充值"));
                viewBind.tabLayout.addTab(viewBind.tabLayout.newTab().setText("NFC充值"));
                break;
        }
        if (isNfc()){
            int mode = SPUtils.instance().getInt("SP_ACTIVATION_MODE",0);
            // The saved position is either 0 or 1, because it is written from the two-tab strip in
            // the button handler.
            viewBind.tabLayout.getTabAt(mode).select();
            viewBind.llTab.setVisibility(View.VISIBLE);
        }else{
            viewBind.llTab.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == READ_CARD_REQ&&resultCode==RESULT_OK){
            // The data is kept and finish() is called at once, so finish() can hand this card
            // result back to the caller.
            resultData = data;
            //返回已读卡结果
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        viewBind.btnActivation.setEnabled(true);
    }

    @Override
    public void finish() {
        // Every exit, including the back button, reports RESULT_OK. The data is null unless a read
        // result was stored.
        setResult(RESULT_OK,resultData);
        super.finish();
    }

    public void initText(String mode){
        //根据不同模式初始化UI
        switch (mOBUHandle){
            case getCardInfo:
                viewBind.setHint("读卡完成前请保持"+mode+"连接");
                break;
            case Recharge:
                viewBind.setHint("写卡完成前请保持"+mode+"连接");
                break;
        }
        if (BLE_MODE.equals(mode)){
            Spannable s = new SpannableString("1、插入卡片,打开设备蓝牙 如何打开？");
            // The last five characters of the string are the clickable link that opens the
            // Bluetooth guide dialog.
            TextSpanUtil.setSpanClick(s,s.length()-5, s.length(), new MyClickableSpan() {
                @Override
                public void onClick(View widget) {
                    new OpenBleGuideDialog().show(getSupportFragmentManager(),null);
                }
            });
            TextSpanUtil.setSpanColor(s,getResources().getColor(R.color.deep_blue),s.length()-5, s.length());
            // A transparent highlight keeps the tapped link from flashing a background colour.
            viewBind.tvBleOpen.setHighlightColor(getResources().getColor(android.R.color.transparent));
            // LinkMovementMethod is needed for the clickable span to receive taps at all.
            viewBind.tvBleOpen.setMovementMethod(LinkMovementMethod.getInstance());
            viewBind.tvBleOpen.setText(s);
        } else if (NFC_MODE.equals(mode)) {
            Spannable s = new SpannableString("1、将卡片靠近到手机背后，通过NFC识别卡片 效果图示？");
            // The last five characters are again the link, and here they open the same dialog with
            // NFC arguments and title.
            TextSpanUtil.setSpanClick(s,s.length()-5, s.length(), new MyClickableSpan() {
                @Override
                public void onClick(View widget) {
                    new OpenBleGuideDialog(true,"如何使用NFC充值").show(getSupportFragmentManager(),null);
                }
            });
            TextSpanUtil.setSpanColor(s,getResources().getColor(R.color.deep_blue),s.length()-5, s.length());
            viewBind.tvBleOpen.setHighlightColor(getResources().getColor(android.R.color.transparent));
            viewBind.tvBleOpen.setMovementMethod(LinkMovementMethod.getInstance());
            viewBind.tvBleOpen.setText(s);
        }
        // The mode name is inserted twice, once for the pull-down menu and once for the settings
        // path.
        viewBind.tvStep2.setText("2、在手机上拉/下拉菜单中开启"+mode+"或者在设置中打开"+mode+"并返回本页面");
    }
}
