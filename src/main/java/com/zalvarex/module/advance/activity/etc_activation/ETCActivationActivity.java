/*
 * Runs an ETC device operation (activation, re-activation or device replacement) through a
 * Bluetooth view model chosen from the intent. initIntent must run before initData, which needs
 * the handle and type id to pick the view model. initData must run before initListener and
 * initViewData, which skip their work when no view model was found. initViewData requests
 * permissions, openBluetooth checks location and then Bluetooth, and scanBle starts only when all
 * of them pass; settings screens loop back through onActivityResult into getPermission. Status
 * updates from the view model then drive the progress text, rescan prompts, shutdown, or the jump
 * to the completion screen.
 */
package com.zalvarex.module.advance.activity.etc_activation;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.base.library.application.MainApplication;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.GPSUtils;
import com.base.library.util.MyRxPermissions;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.viewmodel.LogViewModel;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.ETCActivationStatus;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.databinding.AdvActivityZsEtcActivationBinding;
import com.zalvarex.module.advance.viewmodel.etcActivation.ETCOperationViewModel;
import com.zalvarex.module.advance.viewmodel.etcActivation.ETCOperationViewModelFactory;
import com.zalvarex.module.advance.viewmodel.etcActivation.HBETCActvationViewModel;
import com.zalvarex.module.advance.viewmodel.etcActivation.HBETCReActvationViewModel;

import java.util.Map;

/**
 * 客户操作：激活绑卡，重新激活，更换OBU
 */
public class ETCActivationActivity extends YXTBaseTitleActivity {
    /**
     * Shared request code for both the Bluetooth-enable screen and the location-settings screen.
     * gpsRequested records whether the location-settings screen was the one opened.
     */
    public static final int REQUEST_OPEN_BT_CODE = 301;
    private boolean gpsRequested;
    AdvActivityZsEtcActivationBinding viewBind;
    /**
     * Stays null when no view-model class matches the handle; the page then closes, and
     * initListener and initViewData do nothing.
     */
    ETCOperationViewModel viewModel;
    OBUHandle mOBUHandle;
    ObjectAnimator objectAnimator;
    BluetoothManager bluetoothManager;
    /**
     * Read from the intent; together with mOBUHandle it selects the view-model class in the
     * factory, and the value 43012 switches shutdown to the delayed log-upload path.
     */
    String etcTypeId;
    //重新扫描的次数
    int reScanBleCount;

    /**
     * Compared with > in reScanBle, so a count starting at 0 allows five rescan prompts before
     * they stop.
     */
    int maxReScanBleCount = 4;


    //日志上传
    LogViewModel logViewModel;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_zs_etc_activation;
    }

    @Override
    protected void initView() {
        viewBind = (AdvActivityZsEtcActivationBinding) getViewDataBinding();
        bluetoothManager = (BluetoothManager) mMainApplication.getSystemService(BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            showToast("手机不支持蓝牙连接");
            finish();
        }
        // Spins the scan icon a full turn every 3000 ms, endlessly and at a constant speed because
        // of the linear interpolator, until onDestroy cancels it.
        objectAnimator = ObjectAnimator.ofFloat(viewBind.ivScan, "rotation", 0, 360);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        // Keeps the screen awake for the whole Bluetooth operation; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // The extra holds an enum ordinal: a missing extra falls back to ordinal 0, and a value
        // outside the enum's range throws ArrayIndexOutOfBoundsException.
        mOBUHandle = OBUHandle.values()[intent.getIntExtra("obuhandle", 0)];
        etcTypeId = intent.getStringExtra("etcTypeId");
    }

    @Override
    protected void initData() {
        logViewModel = getViewModel(LogViewModel.class);
        // Each handle sets the title and the starting status text. The two HB handles use fixed
        // view-model classes, while the others ask the factory using etcTypeId.
        switch (mOBUHandle) {
            //湖北货车激活
            case HBTruckActivation:
                setTitleDate("激活");
                viewBind.tvBleStatus.setText("激活中");
                viewModel = getViewModel(HBETCActvationViewModel.class);
                break;
            case HBReActivation:
                setTitleDate("重新激活");
                viewBind.tvBleStatus.setText("重新激活中");
                viewModel = getViewModel(HBETCReActvationViewModel.class);
                break;
            case GZReActivation:
                setTitleDate("重新激活");
                viewBind.tvBleStatus.setText("重新激活中");
                viewModel = getETCOperationViewModel();
                break;
            case Activation:
                setTitleDate("激活");
                viewBind.tvBleStatus.setText("激活中");
                viewModel = getETCOperationViewModel();
                break;
            case ReActivation:
                setTitleDate("重新激活");
                viewBind.tvBleStatus.setText("重新激活中");
                viewModel = getETCOperationViewModel();
                break;
            case ChangeCard:
            case ChangeObu:
                setTitleDate("设备更换");
                viewBind.tvBleStatus.setText("激活中");
                viewModel = getETCOperationViewModel();
                break;
            case ChangeCardtag:
                setTitleDate("设备更换");
                viewBind.tvBleStatus.setText("激活中");
                viewModel = getETCOperationViewModel();
                break;

            case correctVehicle:
                setTitleDate("重新激活");
                viewBind.tvBleStatus.setText("重新激活中");
                viewModel = getETCOperationViewModel();
                break;

        }
        //未得到对应的viewModel时关闭页面
        if (viewModel != null) {
            viewModel.putBundle(getIntent().getExtras());
        } else {
            // Any handle not listed in the switch, or a factory miss, leaves viewModel null, so
            // the page closes.
            finish();
        }
    }

    public ETCOperationViewModel getETCOperationViewModel() {
        // The factory may return null for an unsupported type id and handle pair; the page then
        // closes, and initData sees a null view model.
        Class viewModelClass = ETCOperationViewModelFactory.getViewModelClass(etcTypeId, mOBUHandle);
        if (viewModelClass == null) {
            finish();
            return null;
        } else {
            return (ETCOperationViewModel) getViewModel(viewModelClass);
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        if (viewModel == null) {
            return;
        }
        // Status 0 means a step is still in progress. Any other status is a final result, split
        // into success, scan or connect failure, stop, and other failure.
        viewModel.getLiveDataStatus().observe(this, status -> {
            //开始执行，更新界面状态
            if (status.getStatus() == 0) {
                viewBind.tvBleStatus.setText(status.getStepName());
            } else {
                if (status.isSuccess()) {
                    // The result data may be absent: the OBU and card numbers are forwarded only
                    // when a map is present, otherwise only the success flag is sent.
                    Map data = (Map) status.getData();
                    if(data==null){
                        ActivityJumpUtil.startActivity(ETCActivationActivity.this, ETCActivationCompleteActivity.class,
                                getIntent().getExtras(), new Object[]{
                                        "isSuccess", true
                                });
                    }else {
                        ActivityJumpUtil.startActivity(ETCActivationActivity.this, ETCActivationCompleteActivity.class,
                                getIntent().getExtras(), new Object[]{
                                        "isSuccess", true,
                                        "obuNo", data.get("obuNo"),
                                        "cardNo", data.get("cardNo")
                                });
                    }
                    //关闭上个页面
                    mMainApplication.FinishActivity(OBUActivationProcessActivity.class.getName());
                    finish();
                    //激活失败，且是扫描操作，提示是否重新扫描
                } else if (status.getStep() == ETCActivationStatus.Step.scan || status.getStep() == ETCActivationStatus.Step.connect) {
                    // Scan and connect failures can be retried, so the user is offered a rescan
                    // instead of the failure screen.
                    reScanBle();
                    //关闭操作
                } else if (status.getStep() == ETCActivationStatus.Step.stopOperation) {
                    // A stopOperation result, as requested from closePage, drops the Bluetooth
                    // link before the page closes.
                    viewModel.disconnect();
                    // Only etcTypeId 43012 uploads the log and waits five seconds before closing;
                    // every other type closes at once.
                    if ("43012".equals(etcTypeId))
                        delayeShutdown();
                    else {
                        finish();
                    }

                } else {
                    //跳转激活失败界面
                    ActivityJumpUtil.startActivity(ETCActivationActivity.this, ETCActivationCompleteActivity.class,
                            getIntent().getExtras(), new Object[]{
                                    "isSuccess", false,
                                    "message", status.getMessage()
                            });
                    //关闭上个页面
                    mMainApplication.FinishActivity(OBUActivationProcessActivity.class.getName());
                    finish();

                }

            }
        });
    }

    @Override
    protected void initViewData() {
        // Permissions are requested only when a view model exists, because the chain ends in
        // viewModel.scanBle().
        if (viewModel != null) {
            getPermission();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the endless rotation, drops the device link and releases the keep-screen-on flag,
        // so none of them outlives the page.
        if (objectAnimator != null)
            objectAnimator.cancel();
        if (viewModel != null)
            viewModel.disconnect();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (objectAnimator != null)
            objectAnimator.cancel();
        bluetoothManager = null;
    }


    public void reScanBle() {
        //重复扫描5次后，不在提示是否重新扫描
        if (reScanBleCount > maxReScanBleCount) {
            return;
        }
        // Trace: calls made with the count at 0 through 4 show the dialog and raise the count to
        // 5; the sixth call returns without prompting and leaves the page as it is.
        reScanBleCount++;
        DialogBaseManager.showYesNoDialog(this,
                "请确认手机GPS及蓝牙和OBU的蓝牙同时打开，点击重新扫描（如多次无法扫描到设备,请重启手机重复操作）",
                "重新扫描", "取消扫描",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Retries the scan on the same view model; a new scan or connect
                            // failure reaches reScanBle again through the observer.
                            viewModel.scanBle();
                        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                            finish();
                        }
                    }
                });
    }


    public void getPermission() {
        MyRxPermissions rxPermissions = new MyRxPermissions(this);
        String[] permission;
        // Android 12 and later need the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions;
        // older versions request write storage instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permission = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
        } else {
            permission = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        // On a true result the scan starts only if openBluetooth finds location and Bluetooth
        // already on. Otherwise a settings screen has been opened, and onActivityResult runs this
        // method again.
        rxPermissions.request(permission).subscribe(aBoolean -> {
            if (aBoolean) {
                if (openBluetooth()) {
                    viewModel.scanBle();
                }
            } else {
                // Without these permissions the page cannot scan, so both buttons close it. The
                // one exception is when the settings page cannot be opened: a toast is shown and
                // the page stays open.
                DialogBaseManager.showTitleYesNoDialog(mContext, "提示",
                        "请在设置里允许存储权限、蓝牙权限、定位权限以及获取附近设备权限", "去打开", "暂不打开",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    if (!MyRxPermissions.goPermissionsPage((Activity) mContext, MainApplication.getApplicationId()))
                                        showToast("跳转失败");
                                    else {
                                        dialog.dismiss();
                                        finish();
                                    }
                                } else {
                                    dialog.dismiss();
                                    finish();
                                }
                            }
                        });

            }
        });
    }

    public boolean openBluetooth() {
        // Location is checked first, then Bluetooth. True is returned only when both are on, and
        // each false return has already started a settings request under REQUEST_OPEN_BT_CODE.
        boolean isOpen = GPSUtils.isOpenGPS(this);
        if (isOpen) {
            boolean flag = bluetoothManager.getAdapter().isEnabled();
            if (flag) {
                return true;
            } else {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_OPEN_BT_CODE);
            }
        } else {
            showToast("请手动打开位置服务");
            // Marks the pending result as coming from the location screen, since both screens
            // share one request code.
            gpsRequested = true;
            GPSUtils.openGps(this, REQUEST_OPEN_BT_CODE);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not read; the current state is checked again instead.
        if (REQUEST_OPEN_BT_CODE == requestCode) {
            // After the location screen, getPermission repeats both checks. After the Bluetooth
            // screen, the page closes if Bluetooth is still off.
            if (gpsRequested) {
                // Cleared before getPermission, so that a Bluetooth screen opened next is not
                // taken for the location screen.
                gpsRequested = false;
                getPermission();
            } else if (bluetoothManager.getAdapter().isEnabled()) {
                getPermission();
            } else {
                showToast("自动打开蓝牙失败，请手动打开蓝牙");
                finish();
            }
        }
    }

    @Override
    public void onLiftClick(View v) {
        closePage();
    }

    /**
     * super is not called, so the back key never finishes the page on its own; like the title's
     * left button, it goes through the confirmation in closePage.
     */
    @Override
    public void onBackPressed() {
        closePage();
    }

    public void closePage() {
        // The negative button is the one labelled to exit now. The page is not finished here; it
        // closes once the observer in initListener receives the stopOperation result.
        DialogBaseManager.showTitleYesNoDialog(mContext, "警告",
                "正在激活ETC设备，退出可能会导致激活失败！\n是否确认退出？", "暂不退出", "立即退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            showLoadingDialog("中断操作中");
                            viewModel.stopOperation();
                        }
                    }
                });
    }

    /**
     * 上传日志，5s后退出
     */
    public void delayeShutdown() {
        logViewModel.upLoadLog();
        showLoadingDialog("正在退出");
        // Runs on the root view's handler after 5000 ms and closes the process page and this one,
        // giving the log upload time to proceed.
        viewBind.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                mMainApplication.FinishActivity(OBUActivationProcessActivity.class.getName());
                finish();
            }
        }, 5 * 1000);
    }


}
