/*
 * Scans an ETC card over NFC and, depending on the OBUHandle passed in the intent, either reads
 * the card's details or writes a recharge to it. initIntent picks the handle and order data,
 * initData uses it to choose a view model and start NFC, and onResume turns on foreground dispatch
 * so tapped tags come back through onNewIntent. Each scanned IsoDep tag is handed to the view
 * model, and progress comes back through its status LiveData. The observer in initListener then
 * shows a step name, returns the card details as a result, opens a success or completion screen,
 * or finishes.
 */
package com.zalvarex.module.st.activity.etc_activation;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.base.library.dialog.MyDialog;
import com.base.library.util.MyRxPermissions;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.activity.pay.PaySucessActivity;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.databinding.ActivityEtcActivationBinding;
import com.zalvarex.module.st.livedata.DefaultCardLiveData;
import com.zalvarex.module.st.obu.bean.ETCActivationStatus;
import com.zalvarex.module.st.viewmodel.etcActivation.nfc.ETCActivationNFCGetCardInfoViewModel;
import com.zalvarex.module.st.viewmodel.etcActivation.nfc.ETCActivationNFCRechargeViewModel;
import com.zalvarex.module.st.viewmodel.etcActivation.nfc.ETCActivationNFCViewModel;

/**
 * The activity is launched both for reading card details and for recharging, and the mode comes
 * from the "obuhandle" extra.
 */
public class ETCActivationNFCActivity extends YXTBaseTitleActivity {
    private NfcAdapter mNfcAdapter;

    private PendingIntent pendingIntent;

    OBUHandle mOBUHandle;

    ETCActivationNFCViewModel viewModel;

    ObjectAnimator objectAnimator;

    ActivityEtcActivationBinding viewBind;

    /**
     * Recharge order number, read for both modes, together with orderStatus and cardId.
     */
    String orderNo; //充值订单号

    String cardId;

    int orderStatus; //充值订单类型

    int amount; //充值金额

    /**
     * Terminal id, read only in Recharge mode.
     */
    String termin;

    @Override
    public String getUMPageName() {
        // Only Recharge reports the base class page name; every other mode returns an empty name.
        switch (mOBUHandle) {
            case Recharge:
                return super.getUMPageName();
        }
        return "";
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_etc_activation;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initView() {
        viewBind = getViewDataBinding();
        viewBind.tvTips.setText("请将卡片靠近到手机背后\n通过NFC识别卡片");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel();
        viewModel.setData(getIntent().getExtras());

        // The scan icon spins one full turn every 3000 ms with linear timing and repeats until
        // onDestroy cancels it.
        objectAnimator = ObjectAnimator.ofFloat(viewBind.ivScan, "rotation", 0f, 360f);
        //默认Duration是300，时间太短，效果不明显，可以改长一些
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(Animation.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();

        // The PendingIntent targets this same class with FLAG_ACTIVITY_SINGLE_TOP, so tags found
        // while the activity is on top come to onNewIntent instead of starting a new copy.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        //PendingIntent作为参数传入即将被开启的nfc intent
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        // Without an NFC adapter the screen cannot work, so it closes at once; onResume and
        // onPause check the adapter for null for that case.
        if (mNfcAdapter == null) {
            showToast("初始化NFC模块失败");
            finish();
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // The int extra is an enum ordinal, and it defaults to 0, the first OBUHandle constant. A
        // value outside the constant range throws ArrayIndexOutOfBoundsException.
        mOBUHandle = OBUHandle.values()[intent.getIntExtra("obuhandle", 0)];
        switch (mOBUHandle) {
            case getCardInfo:
                orderNo = intent.getStringExtra("orderNo");
                // If the caller leaves orderStatus out, it defaults to 2; a missing amount
                // defaults to 0.
                orderStatus = intent.getIntExtra("orderStatus", 2);
                break;
            case Recharge:
                orderNo = intent.getStringExtra("orderNo"); //充值订单号
                orderStatus = intent.getIntExtra("orderStatus", 2); //充值订单类型
                termin = intent.getStringExtra("termId");
                amount = intent.getIntExtra("amount", 0);
                break;
        }
        cardId = intent.getStringExtra("cardId");
    }

    @Override
    protected void initListener() {
        super.initListener();

        // A status of 0 means work is still going on, so only the step name is shown. Any other
        // status is final, and together with the mode and step it decides how the screen ends.
        viewModel.getLiveDataStatus().observe(this, status -> {
            if (status.getStatus() == 0) {
                viewBind.tvBleStatus.setText(status.getStepName());
            } else {
                if (status.isSuccess()) {//成功
                    // The result is treated as a recharge success only when the mode is Recharge
                    // and the step is recharge. The view model is cast to the recharge class here,
                    // which holds because getViewModel chose that class for this mode.
                    if (mOBUHandle == OBUHandle.Recharge && status.getStep() == ETCActivationStatus.Step.recharge) {
                        //充值成功
                        ActivityJumpUtil.startActivity(this, RechargeSuccessActivity.class, "obuhandle", mOBUHandle.ordinal(), "isSuccess", false, "balance", ((ETCActivationNFCRechargeViewModel) viewModel).getBalance(), "amount", amount);
                        // The reading and payment screens behind this one are closed so that Back
                        // does not return to a finished flow.
                        mMainApplication.FinishActivity(CardReadingActivity.class.getName());
                        mMainApplication.FinishActivity(PaySucessActivity.class.getName());
                        finish();
                    } else if (mOBUHandle == OBUHandle.getCardInfo && status.getStep() == ETCActivationStatus.Step.getCardInfo) {
                        //读卡成功
                        Intent intent = new Intent();
                        // On a read success the status data is an ETCCardInfo, and its plate,
                        // card, balance and OBU fields go back to the caller as extras with
                        // RESULT_OK.
                        ETCCardInfo data = (ETCCardInfo) status.getData();
                        intent.putExtra("color", data.plateColor);
                        intent.putExtra("cardId", data.cardId);
                        intent.putExtra("plateNumber", data.vehicleNumber);
                        intent.putExtra("balance", data.balanceInt);
                        intent.putExtra("obuNo", data.obuNo); //obu号
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // A connect failure only shows a toast and leaves the screen open, so the user
                    // can tap the card again.
                    if (status.getStep() == ETCActivationStatus.Step.connect) {
                        showToast("连接失败，请重新接触卡片");
                    } else if (status.getStep() == ETCActivationStatus.Step.recharge) {
                        showToast(status.getMessage());
                        finish();
                    } else if (status.getStep() == ETCActivationStatus.Step.getCardInfo) {
                        // A failed read still returns RESULT_OK, but with no extras, so the caller
                        // can tell it apart from a success by the missing data.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // Any other failed step opens the completion screen with isSuccess false
                        // and closes the earlier activation screens.
                        ActivityJumpUtil.startActivity(this, ETCActivationCompleteActivity.class, "obuhandle", mOBUHandle.ordinal(), "isSuccess", false);
                        mMainApplication.FinishActivity(PaySucessActivity.class.getName());
                        mMainApplication.FinishActivity(CardReadingActivity.class.getName());
                        mMainApplication.FinishActivity(OBUActivationProcessActivity.class.getName());
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The screen stays awake while the card is held against the phone; onDestroy clears the
        // flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mNfcAdapter != null) {
            // With null filters and tech lists, every tag is dispatched to this activity as
            // ACTION_TAG_DISCOVERED, which is the action onNewIntent checks for.
            mNfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
        }
        // The permission and NFC-enabled checks run on every resume, so they run again after the
        // user comes back from system settings.
        getPermission();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onPause() {
        if (mNfcAdapter != null) {
            // Foreground dispatch has to be turned off before the activity leaves the foreground,
            // which is why this call comes before super.onPause.
            mNfcAdapter.disableForegroundDispatch(this);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (objectAnimator != null) objectAnimator.cancel();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            processIntent(intent);
        }
    }

    /**
     * Takes the discovered tag from the intent and connects to it if it supports IsoDep
     */
    public void processIntent(Intent intent) {
        Tag rfiderTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        IsoDep tag = IsoDep.get(rfiderTag);
        // IsoDep.get returns null for tags that lack ISO-DEP support, and those tags are ignored.
        // The raw Tag, not the IsoDep object, goes to the view model.
        if (tag == null) {
            return;
        }
        viewModel.connetc(rfiderTag);
    }

    public ETCActivationNFCViewModel getViewModel() {
        // This needs initIntent to have set mOBUHandle and initView to have set viewBind, because
        // it sets the title and status text before it returns the view model for the mode.
        switch (mOBUHandle) {
            case getCardInfo://读卡信息
                setTitleDate("读卡中");
                viewBind.tvBleStatus.setText("获取卡信息中");
                return getViewModel(ETCActivationNFCGetCardInfoViewModel.class);
            case Recharge://充值
                setTitleDate("写卡中");
                viewBind.tvBleStatus.setText("写卡中");
                // Posting DefaultCardLiveData's current value back to itself tells its observers
                // again without changing the value.
                DefaultCardLiveData.getInstance().postValue(DefaultCardLiveData.getInstance().getValue());
                return getViewModel(ETCActivationNFCRechargeViewModel.class);
        }
        // Any mode other than getCardInfo or Recharge gets no view model.
        return null;
    }

    /**
     * 获取权限
     */
    public void getPermission() {
        // If the NFC permission is denied, the user gets a toast and the screen closes; if it is
        // granted, the code goes on to check that NFC is switched on.
        new MyRxPermissions(this).
                request(Manifest.permission.NFC)
                .subscribe(granted -> {
                    if (granted) {//执行请求的操作,成功时执行这个逻辑
                        openNFC();
                    } else {//失败时执行的逻辑
                        showToast("请在设置里允许NFC权限");
                        finish();
                    }
                });
    }

    /**
     * This returns true only when NFC is already enabled. Otherwise it shows a dialog and returns
     * false straight away, because the dialog does not block.
     */
    public boolean openNFC() {
        if (mNfcAdapter.isEnabled())
            return true;
        MyDialog.Builder builder = new MyDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("检测到您未开启NFC,请手动打开NFC功能");
        builder.setPositiveButton("立即打开", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // This opens the wireless settings page; when the user comes back, onResume
                    // runs the check again.
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivity(intent);
                    dialog.cancel();
                } catch (Exception e) {
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancel
                dialog.cancel();
                // Cancelling closes the scan screen, since it cannot work with NFC turned off.
                finish();
            }
        });
        builder.create().show();
        return false;
    }
}
