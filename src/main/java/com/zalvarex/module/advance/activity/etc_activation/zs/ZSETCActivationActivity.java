/*
 * Runs one Bluetooth operation on an OBU device, where the operation kind comes from an intent
 * extra and each kind has its own view model. initIntent sets mOBUHandle, which initData reads to
 * pick that view model. initListener and onDestroy then use that view model. initViewData requests
 * permissions, checks location service and Bluetooth, and starts a scan. Scan results and status
 * updates come back through the view model's LiveData: a single device starts the operation,
 * several open a picker, and a final result opens the completion screen and closes this screen.
 */
package com.zalvarex.module.advance.activity.etc_activation.zs;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.app.library.bluetooth.operation.adapter.DiscoveredBluetoothDevice;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.GPSUtils;
import com.base.library.util.MyRxPermissions;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_activation.ETCActivationCompleteActivity;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.advance.bean.ETCActivationStatus;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.databinding.AdvActivityZsEtcActivationBinding;
import com.zalvarex.module.advance.viewmodel.zsEtcActvation.ETCActvationViewModel;
import com.zalvarex.module.advance.viewmodel.zsEtcActvation.ETCChangeCardViewModel;
import com.zalvarex.module.advance.viewmodel.zsEtcActvation.ETCChangeCardtagViewModel;
import com.zalvarex.module.advance.viewmodel.zsEtcActvation.ETCChangeObuViewModel;
import com.zalvarex.module.advance.viewmodel.zsEtcActvation.ETCOperationViewModel;
import com.zalvarex.module.advance.viewmodel.zsEtcActvation.ETCReActvationViewModel;
import com.zalvarex.module.advance.viewmodel.zsEtcActvation.ETCTruckActvationViewModel;

import java.util.List;
import java.util.Map;

public class ZSETCActivationActivity extends YXTBaseTitleActivity {
    /**
     * Used both for the location-settings request and the Bluetooth enable request, so
     * onActivityResult tells them apart only through gpsPromptShown.
     */
    public final static int REQUEST_OPEN_BT_CODE = 301;

    /**
     * Set when the location settings screen is opened and cleared in onActivityResult, so
     * returning from there reruns the checks even while Bluetooth is still off.
     */
    private boolean gpsPromptShown;

    AdvActivityZsEtcActivationBinding viewBind;

    ObjectAnimator objectAnimator;

    ETCOperationViewModel viewModel;

    BluetoothManager bluetoothManager;
    OBUHandle mOBUHandle;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_zs_etc_activation;
    }

    @Override
    protected void initView() {
        viewBind = (AdvActivityZsEtcActivationBinding) getViewDataBinding();

        // Without the system Bluetooth service the screen shows a toast and closes.
        bluetoothManager = (BluetoothManager) mMainApplication.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) {
            showToast("手机不支持蓝牙连接");
            finish();
        }

        //蓝牙扫描动画
        objectAnimator = ObjectAnimator.ofFloat(viewBind.ivScan, "rotation", 0f, 360f);
        // One full turn every 3000 ms at constant speed, repeated until onDestroy cancels it.
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();

        //禁止手机休眠
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // The extra holds an OBUHandle ordinal; a missing extra gives 0, the first constant, and a
        // value outside the enum range throws ArrayIndexOutOfBoundsException.
        mOBUHandle = OBUHandle.values()[intent.getIntExtra("obuhandle", 0)];
    }

    @Override
    protected void initData() {
        // Each case sets the title, the first status text and the view model class; both
        // re-activation kinds share one view model, and a kind with no case here leaves viewModel
        // null for the calls below.
        switch (mOBUHandle) {
            case ZSActivation:
                setTitleDate("激活");
                viewBind.tvBleStatus.setText("激活中");
                viewModel = getViewModel(ETCActvationViewModel.class);
                break;
            case ZSTruckActivation:
                setTitleDate("激活");
                viewBind.tvBleStatus.setText("激活中");
                viewModel = getViewModel(ETCTruckActvationViewModel.class);
                break;
            case ZSReActivation:
            case ZSTruckReActivation:
                setTitleDate("重新激活");
                viewBind.tvBleStatus.setText("激活中");
                viewModel = getViewModel(ETCReActvationViewModel.class);
                break;
            case ZSChangeObu:
                setTitleDate("设备更换");
                viewBind.tvBleStatus.setText("激活中");
                viewModel = getViewModel(ETCChangeObuViewModel.class);
                break;
            case ZSChangeCard:
                setTitleDate("设备更换");
                viewBind.tvBleStatus.setText("激活中");
                viewModel = getViewModel(ETCChangeCardViewModel.class);
                break;
            case ZSChangeCardtag:
                setTitleDate("设备更换");
                viewBind.tvBleStatus.setText("激活中");
                viewModel = getViewModel(ETCChangeCardtagViewModel.class);
                break;
        }
        viewModel.addLifecycle(this);
        // The shared base view model is told which kind runs, after which initListener can observe
        // it.
        viewModel.setObuHandle(mOBUHandle);
    }

    /**
     * reScanBle tests with a strict greater-than, so the dialog can show for counts 0 through 4:
     * five dialogs before further scan failures are ignored.
     */
    int maxReScanBleCount = 4;
    int reScanBleCount;

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.getScannerViewModel().observe(this, list -> {
            // An empty list does nothing, so the screen keeps waiting; a single device starts at
            // once with this screen's extras, and several go to a picker.
            if (list.size() > 1) {
                showBleListMenu(list);
            } else if (list.size() == 1) {
                viewModel.startOperation(list.get(0), getIntent().getExtras());
            }
        });
        viewModel.getLiveDataStatus().observe(this, status -> {
            // Status 0 means a step is still running, so only its step name is shown.
            if (status.getStatus() == 0) {
                viewBind.tvBleStatus.setText(status.getStepName());

            } else if (status.isSuccess()) {
                // Success data is read as a string map, and its obuNo and cardNo values go to the
                // completion screen along with this screen's original extras.
                Map<String, String> data = (Map<String, String>) status.getData();
                ActivityJumpUtil.startActivity(this, ETCActivationCompleteActivity.class, getIntent().getExtras(),
                        "isSuccess", true,
                        "obuNo", data.get("obuNo"),
                        "cardNo", data.get("cardNo")
                );
                // The process screen is closed by class name too, together with this one.
                mMainApplication.FinishActivity(OBUActivationProcessActivity.class.getName());
                finish();

            } else if (status.getStep() == ETCActivationStatus.Step.scan || status.getStep() == ETCActivationStatus.Step.connect) {
                // Scan and connect failures stay on this screen and offer a rescan instead of
                // reporting a result.
                reScanBle();

            } else {
                // Any other failure adds isSuccess false, the message and the code to the intent's
                // extras; this needs the intent to carry extras, since getExtras returns null
                // otherwise.
                Bundle extras = getIntent().getExtras();
                extras.putBoolean("isSuccess", false);
                extras.putString("message", status.getMessage());
                extras.putInt("code", status.getCode());
                ActivityJumpUtil.startActivity(this, ETCActivationCompleteActivity.class, extras);
                mMainApplication.FinishActivity(OBUActivationProcessActivity.class.getName());
                finish();
            }

        });

    }

    @Override
    protected void initViewData() {
        //获取权限，打开蓝牙，扫描设备
        getPermission();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (objectAnimator != null) objectAnimator.cancel();

        // The device connection is dropped before the view model is detached from this lifecycle.
        viewModel.disconnect();
        viewModel.removeLifecycle();

        //去除屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (objectAnimator != null) objectAnimator.cancel();
        bluetoothManager = null;
    }

    /**
     * 重新扫描弹窗
     */
    public void reScanBle() {
        //超过最大重试次数后不再弹窗
        if (reScanBleCount > maxReScanBleCount) return;
        // The count rises before the dialog shows; rescanning feeds the same scanner observer
        // again, and cancelling closes the screen.
        reScanBleCount++;
        DialogBaseManager.showYesNoDialog(ZSETCActivationActivity.this, "请确认手机GPS及蓝牙和OBU的蓝牙同时打开，点击重新扫描（如多次无法扫描到设备,请重启手机重复操作）", "重新扫描", "取消扫描", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.scanBle();
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    finish();
                }
            }
        });
    }

    /**
     * 扫描到多个设备
     *
     * @param list 扫描到的设备列表
     */
    public void showBleListMenu(List<DiscoveredBluetoothDevice> list) {
        // No row is marked selected; tapping a row starts the operation on that device with this
        // screen's extras.
        ListDialog dialog = new ListDialog();
        dialog.setTitle("选择设备");
        dialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isSelect(int position) {
                return false;
            }

            @Override
            public CharSequence getItemString(int position) {
                return list.get(position).getName();
            }

            @Override
            public void onClick(int position) {
                viewModel.startOperation(list.get(position), getIntent().getExtras());
            }

            @Override
            public void dismiss() {

            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    public void getPermission() {
        MyRxPermissions myRxPermissions = new MyRxPermissions(this);
        // On Android 12 (S) and later the request adds BLUETOOTH_SCAN and BLUETOOTH_CONNECT and
        // leaves out WRITE_EXTERNAL_STORAGE.
        myRxPermissions.request(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}
        ).subscribe(granted -> {
            // If openBluetooth is not yet ready, no scan starts here; the scan waits until
            // onActivityResult calls getPermission again.
            if (granted) {
                if (openBluetooth()) {
                    viewModel.scanBle();
                }
            } else {
                showToast("请在设置里允许存储权限、蓝牙权限以及定位权限");
                finish();
            }
        });
    }

    /**
     * 打开蓝牙
     *
     * @return 定位服务和蓝牙都已打开时返回 true
     */
    public boolean openBluetooth() {

        // Location service is checked before Bluetooth. A false return means a settings or enable
        // screen was opened, and the flow continues in onActivityResult.
        if (!GPSUtils.isOpenGPS(this)) {
            showToast("请手动打开位置服务");
            gpsPromptShown = true;
            GPSUtils.openGps(this, REQUEST_OPEN_BT_CODE);
            return false;
        }
        // This is reached only with location service on; enabling Bluetooth goes through the
        // system request dialog.
        if (!bluetoothManager.getAdapter().isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, REQUEST_OPEN_BT_CODE);

        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user declines the Bluetooth enable request and no location prompt is pending, the
        // screen closes.
        if (REQUEST_OPEN_BT_CODE == requestCode) {
            // The permission and location checks run again before scanning. Returning from the
            // location settings runs them again even while Bluetooth is still off.
            if (gpsPromptShown || bluetoothManager.getAdapter().isEnabled()) {
                gpsPromptShown = false;
                getPermission();
            } else {
                showToast("自动打开蓝牙失败，请手动打开蓝牙");
                finish();
            }
        }
    }


}
