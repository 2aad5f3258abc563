/*
 * Drives one Bluetooth exchange with an ETC card and OBU tag: reading card info, writing a
 * recharge to the card, or re-activating, chosen by the "obuhandle" intent extra. initIntent
 * decodes the operation and its order fields, and initData picks the matching view model and
 * starts a spinning scan animation. initViewData requests permissions and then checks location and
 * Bluetooth, resuming in onActivityResult whenever the user is sent to one of those screens. Once
 * both are on, activation() passes the stored fields to the view model. Its status LiveData,
 * observed in initListener, updates the progress text and, on a final result, navigates on,
 * returns a result or closes earlier screens of the flow.
 */
package com.zalvarex.module.st.activity.etc_activation;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.base.library.util.DialogBaseManager;
import com.base.library.util.GPSUtils;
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
import com.zalvarex.module.st.obu.ble.OBUManagerFactory;
import com.zalvarex.module.st.viewmodel.etcActivation.ble.ETCActivationBindCardViewModel;
import com.zalvarex.module.st.viewmodel.etcActivation.ble.ETCActivationReActivationViewModel;
import com.zalvarex.module.st.viewmodel.etcActivation.ble.ETCActivationRechargeViewModel;
import com.zalvarex.module.st.viewmodel.etcActivation.ble.ETCActivationViewModel;

public class ETCActivationActivity extends YXTBaseTitleActivity {

    /**
     * Request code for the system Bluetooth-enable prompt; onActivityResult uses it either to
     * continue with activation() or to finish.
     */
    public static final int REQUEST_OPEN_BT_CODE = 301;
    /**
     * Request code for the location settings screen opened by GPSUtils.openGps in openBluetooth().
     */
    private static final int REQUEST_OPEN_GPS_CODE = 302;
    ActivityEtcActivationBinding viewBind;
    ETCActivationViewModel viewModel;
    /**
     * Set from an enum ordinal in initIntent; every switch here and every success branch in the
     * status observer keys on it.
     */
    OBUHandle mOBUHandle; //当前的ETC标签操作类型
    String orderNo; //订单号
    /**
     * Defaults to 2 when the caller leaves the extra out.
     */
    int orderStatus; //订单状态
    String cardId; //卡号 etc充值的时候需要此字段
    String termin; //充值终端
    /**
     * Defaults to 0 when absent; also forwarded to RechargeSuccessActivity after a successful
     * write.
     */
    int amount; //充值金额
    /**
     * Null when the Bluetooth service is unavailable, in which case initViewData skips the
     * permission flow; cleared in onDestroy.
     */
    BluetoothManager bluetoothManager;
    ObjectAnimator objectAnimator;
    /**
     * reScanBle checks the count before incrementing it, so with a limit of 4 the retry dialog
     * appears for counts 0 through 4, five times in all, and later scan or connect failures get no
     * dialog.
     */
    int maxReScanBleCount = 4;
    int reScanBleCount = 0;

    @Override
    public String getUMPageName() {
        // Only the recharge operation reports the base class page name; every other operation
        // returns an empty name.
        if(mOBUHandle == OBUHandle.Recharge){
            return super.getUMPageName();
        }
        return "";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole Bluetooth exchange; onDestroy clears the flag
        // again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_etc_activation;
    }

    @Override
    protected void initView() {
        viewBind = (ActivityEtcActivationBinding) getViewDataBinding();
    }

    @Override
    protected void initData() {
        bluetoothManager = (BluetoothManager) mMainApplication.getSystemService(Context.BLUETOOTH_SERVICE);
        // finish() does not return from this method, so the animation and operation setup below
        // still run after the toast.
        if(bluetoothManager == null){
            showToast("手机不支持蓝牙连接");
            finish();
        }

        // 动画
        objectAnimator = ObjectAnimator.ofFloat(viewBind.ivScan, "rotation", 0f, 360f);
        // One full turn every 3000 ms, repeated indefinitely at constant speed; onDestroy cancels
        // it.
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();

        // Besides the title and status text, only getCardInfo, Recharge and reActivation assign a
        // view model here, matching the three cases that activation() dispatches.
        switch (mOBUHandle) {
            case getCardInfo:
                setTitleDate("读卡中");
                viewBind.tvBleStatus.setText("获取卡信息中");
                viewModel = getViewModel(ETCActivationBindCardViewModel.class);
                break;
            case OpenCard:
                setTitleDate("开卡中");
                viewBind.tvBleStatus.setText("开卡中");
                break;
            case Activation:
                setTitleDate("激活中");
                viewBind.tvBleStatus.setText("激活中");
                break;
            case Recharge:
                setTitleDate("写卡中");
                viewBind.tvBleStatus.setText("写卡中");
                viewModel = getViewModel(ETCActivationRechargeViewModel.class);
                // Posts the current default card value back into DefaultCardLiveData so its
                // observers receive it again.
                DefaultCardLiveData.getInstance().postValue(DefaultCardLiveData.getInstance().getValue());
                break;
            case reActivation:
                setTitleDate("重新激活");
                viewBind.tvBleStatus.setText("重新激活中");
                viewModel = getViewModel(ETCActivationReActivationViewModel.class);
                break;
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);

        // The extra carries an OBUHandle ordinal: a caller passing OBUHandle.Recharge.ordinal()
        // gets Recharge back, and a missing extra yields 0, the first constant.
        mOBUHandle = OBUHandle.values()[intent.getIntExtra("obuhandle", 0)];

        switch (mOBUHandle) {
            case getCardInfo:
                orderNo = intent.getStringExtra("orderNo");
                orderStatus = intent.getIntExtra("orderStatus", 2);
                break;
            case Recharge:
                orderNo = intent.getStringExtra("orderNo");
                orderStatus = intent.getIntExtra("orderStatus", 2);
                termin = intent.getStringExtra("termId");
                amount = intent.getIntExtra("amount", 0);
                break;
        }

        // Read for every operation; getCardInfo and recharge hand it to their view models.
        cardId = intent.getStringExtra("cardId");
    }

    @Override
    protected void initListener() {
        super.initListener();
        //监听ETC状态
        viewModel.getLiveDataStatus().observe(this, etcActivationStatus -> {
            // Status 0 is a progress report: only the step name is shown and nothing else happens;
            // any other status is a final result for its step.
            if(etcActivationStatus.getStatus() == 0){
                //进度指示
                viewBind.tvBleStatus.setText(etcActivationStatus.getStepName());
                return;
            }
            // A success acts only when the step matches the current operation, such as Recharge
            // with Step.recharge; successes of intermediate steps fall through with no effect.
            if (etcActivationStatus.isSuccess()) {
                //步骤执行成功
                if (mOBUHandle == OBUHandle.OpenCard && etcActivationStatus.getStep() == ETCActivationStatus.Step.writeCard) {
                    //开卡完成
                    ActivityJumpUtil.startActivity(ETCActivationActivity.this, ETCActivationCompleteActivity.class,
                            "obuhandle", mOBUHandle.ordinal(), "isSuccess", true);
                    // Closes the card reading screen through the application so it is removed from
                    // the flow behind the completion screen.
                    mMainApplication.FinishActivity(CardReadingActivity.class.getName());

                } else if (mOBUHandle == OBUHandle.Activation && etcActivationStatus.getStep() == ETCActivationStatus.Step.activation) {
                    //激活完成
                    ActivityJumpUtil.startActivity(ETCActivationActivity.this, ETCActivationCompleteActivity.class,
                            "obuhandle", mOBUHandle.ordinal(), "isSuccess", true);
                    // Closes the payment success and activation process screens that came before
                    // this one.
                    mMainApplication.FinishActivity(PaySucessActivity.class.getName());
                    mMainApplication.FinishActivity(OBUActivationProcessActivity.class.getName());
                }else if (mOBUHandle == OBUHandle.OpenCardAndOpenCard && etcActivationStatus.getStep() == ETCActivationStatus.Step.activation) {
                    //开卡后激活完成
                    ActivityJumpUtil.startActivity(ETCActivationActivity.this, ETCActivationCompleteActivity.class,
                            "obuhandle", mOBUHandle.ordinal(), "isSuccess", true);
                    mMainApplication.FinishActivity(PaySucessActivity.class.getName());
                    mMainApplication.FinishActivity(CardReadingActivity.class.getName());
                    mMainApplication.FinishActivity(OBUActivationProcessActivity.class.getName());

                } else if (mOBUHandle == OBUHandle.Recharge && etcActivationStatus.getStep() == ETCActivationStatus.Step.recharge) {
                    //充值
                    ActivityJumpUtil.startActivity(ETCActivationActivity.this, RechargeSuccessActivity.class,
                            "obuhandle", mOBUHandle.ordinal(),
                            "isSuccess", false,
                              "balance", ((ETCActivationRechargeViewModel)viewModel).getBalance(),
                           "amount", amount);
                    // The cast of viewModel holds because a Recharge handle makes initData create
                    // ETCActivationRechargeViewModel.
                    mMainApplication.FinishActivity(CardReadingActivity.class.getName());
                    mMainApplication.FinishActivity(PaySucessActivity.class.getName());
                    finish();
                } else if (mOBUHandle == OBUHandle.getCardInfo && etcActivationStatus.getStep() == ETCActivationStatus.Step.getCardInfo) {
                    //绑定卡
                    Intent intent = new Intent();
                    // For the getCardInfo step the status payload is an ETCCardInfo.
                    ETCCardInfo etcCardInfo = (ETCCardInfo) etcActivationStatus.getData();
                    intent.putExtra("color", etcCardInfo.plateColor);
                    intent.putExtra("cardId", etcCardInfo.cardId);
                    // The plate number is trimmed of surrounding spaces; a null number stays null.
                    intent.putExtra("plateNumber", etcCardInfo.vehicleNumber == null?null:etcCardInfo.vehicleNumber.trim());
                    intent.putExtra("balance", etcCardInfo.balanceInt);
                    intent.putExtra("obuNo", etcCardInfo.obuNo);
                    // Hands the card fields back to the activity that started this one for a
                    // result.
                    setResult(RESULT_OK, intent);
                    finish();
                }else if (mOBUHandle == OBUHandle.reActivation
                        && etcActivationStatus.getStep() == ETCActivationStatus.Step.reActivation) {
                    //重新激活
                    mMainApplication.FinishActivity(OBUActivationProcessActivity.class.getName());
                    mMainApplication.FinishActivity(UploadCarImageActivity.class.getName());
                    ETCCardInfo etcCardInfo = (ETCCardInfo) etcActivationStatus.getData();
                    // Reuses the launching extras and adds the new obuNo and cardId, so any
                    // vehicleCode, colorDesc and etcTypeId the caller supplied reach
                    // ETCActivationCompleteActivity, which reads those keys.
                    Bundle bundle = getIntent().getExtras();
                    bundle.putString("obuNo",etcCardInfo.obuNo);
                    bundle.putString("cardId",etcCardInfo.cardId);
                    ActivityJumpUtil.startActivity(this,
                            ETCActivationCompleteActivity.class,
                            bundle,
                            "obuhandle", mOBUHandle.ordinal(),
                            "isSuccess", true);
                    finish();
                }
            } else {
                //步骤执行失败
                if (etcActivationStatus.getStep() == ETCActivationStatus.Step.scan ||
                        etcActivationStatus.getStep() == ETCActivationStatus.Step.connect ) {
                    // A scan or connect failure offers a rescan dialog instead of leaving the
                    // screen, up to the retry limit.
                    reScanBle();
                }else if (etcActivationStatus.getStep() == ETCActivationStatus.Step.recharge) {
                    showToast(etcActivationStatus.getMessage());
                    finish();
                }else if (etcActivationStatus.getStep() == ETCActivationStatus.Step.getCardInfo) {
                    // A failed card read still returns RESULT_OK but with no data intent, so the
                    // caller sees none of the card extras.
                    setResult(RESULT_OK);
                    finish();
                }else if (etcActivationStatus.getStep() == ETCActivationStatus.Step.reActivation) {
                    showToast(etcActivationStatus.getMessage());
                    finish();
                }else {
                    // Any other failed step opens the completion screen in its failure state and
                    // closes the earlier screens of the flow.
                    ActivityJumpUtil.startActivity(ETCActivationActivity.this, ETCActivationCompleteActivity.class,
                            "obuhandle", mOBUHandle.ordinal(), "isSuccess", false);
                    mMainApplication.FinishActivity(PaySucessActivity.class.getName());
                    mMainApplication.FinishActivity(CardReadingActivity.class.getName());
                    mMainApplication.FinishActivity(OBUActivationProcessActivity.class.getName());
                    finish();
                }
            }
        });
    }

    @Override
    protected void initViewData() {
        // Null here means initData found no Bluetooth service and already called finish(), so no
        // permissions are requested.
        if (bluetoothManager == null) {
            return;
        }
        getPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        bluetoothManager = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location settings screen and the Bluetooth-enable prompt come back with their own
        // request codes.
        switch (requestCode) {
            case REQUEST_OPEN_GPS_CODE:
                // Location is checked again after the settings screen; if Bluetooth is still off,
                // openBluetooth() opens its prompt and activation waits for REQUEST_OPEN_BT_CODE.
                if (!GPSUtils.isOpenGPS(this)) {
                    showToast("请手动打开位置服务");
                    finish();
                } else if (openBluetooth()) {
                    activation();
                }
                break;
            // 蓝牙开启
            case REQUEST_OPEN_BT_CODE:
                // The outcome is judged by the adapter state rather than by resultCode.
                if (bluetoothManager.getAdapter().isEnabled()) {
                    activation();
                } else {
                    showToast("自动打开蓝牙失败，请手动打开蓝牙");
                    finish();
                }
                break;
        }
    }

    /**
     * 获取权限
     */
    public void getPermission() {
        MyRxPermissions permissions = new MyRxPermissions(this);
        // From Android 12 (API S) the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions are
        // added and WRITE_EXTERNAL_STORAGE is dropped.
        String[] per = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.BLUETOOTH,
                android.Manifest.permission.BLUETOOTH_ADMIN,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT
        }: new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.BLUETOOTH,
                android.Manifest.permission.BLUETOOTH_ADMIN,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE};
        permissions.request(per)
                .subscribe(granted -> {
                    // The OBU manager factory is initialized on grant, before any view model call
                    // can scan.
                    if (granted) {
                        //获取蓝牙管理工厂类并初始化
                        OBUManagerFactory.initialize();
                        // A false result means openBluetooth() has launched a settings screen, and
                        // activation resumes from onActivityResult.
                        if (openBluetooth()) {
                            activation();
                        }
                    } else {
                        showToast("请在设置里允许蓝牙权限以及定位权限");
                        finish();
                    }
                });
    }

    /**
     * 检查GPS和蓝牙
     */
    public boolean openBluetooth() {
        // Location is checked before Bluetooth; each check launches its screen with its own
        // request code and returns false, so true comes back only when both are already on.
        if (!GPSUtils.isOpenGPS(this)) {
            showToast("请手动打开位置服务");
            GPSUtils.openGps(this, REQUEST_OPEN_GPS_CODE);
            return false;
        }
        if (!bluetoothManager.getAdapter().isEnabled()) {//检测蓝牙是否开启
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_OPEN_BT_CODE);
            return false;
        }
        return true;
    }

    /**
     * 扫描重试
     */
    public void reScanBle() {
        // Once the count passes the limit the failure is dropped silently: no dialog appears and
        // the view model is not called.
        if(reScanBleCount > maxReScanBleCount){
            return;
        }
        reScanBleCount++;
        DialogBaseManager.showYesNoDialog(this,
                "请确认手机GPS及蓝牙和OBU的蓝牙同时打开，点击重新扫描（如多次无法扫描到设备,请重启手机重复操作）",
                "重新扫描",
                "取消扫描",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // The positive button starts a new scan with the same view model, and
                            // its result arrives again through the status observer.
                            viewModel.scanBle();
                        }else if (which == DialogInterface.BUTTON_NEGATIVE){
                            //取消扫描，按连接失败处理
                            viewModel.connectFail();
                        }
                    }
                });
    }

    /**
     * 激活
     */
    public void activation() {
        // Passes the order fields stored by initIntent to the view model that initData created for
        // the same operation; other operations have no case here.
        switch (mOBUHandle) {
            case getCardInfo:
                ((ETCActivationBindCardViewModel) viewModel).getCardInfo(cardId);
                break;
            case Recharge:
                ((ETCActivationRechargeViewModel) viewModel).recharge(cardId, orderNo, orderStatus, termin, amount);
                break;
            case reActivation:
                // Re-activation receives the whole launching extras bundle instead of individual
                // fields.
                Bundle bundle = getIntent().getExtras();
                ((ETCActivationReActivationViewModel) viewModel).reActivation(bundle);
                break;
        }
    }
}
