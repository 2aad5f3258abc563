/*
 * Settings screen that wires each row of the settings layout to an action: logout, version check
 * and update download, log upload, agreement and policy pages, the push switch, and jumps to other
 * routed screens. Clicks show a loading dialog and start a request on SettingViewModel or
 * LogViewModel. LiveData observers registered in initListener then hide that dialog and react to
 * the result, so those observers must be registered before any click can arrive. The push switch
 * state is persisted in SPUtils under SP_MESSAGE_SWITCH and read back in initViewData. The update
 * dialog is kept in a field so that only one shows at a time, and it is cancelled on destroy.
 */
package com.zalvarex.app.activity.user;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.base.library.application.MainApplication;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.MyRxPermissions;
import com.base.library.util.SPUtils;
import com.base.library.util.StringUtils;
import com.zalvarex.app.R;
import com.zalvarex.app.activity.tools_page.WebActivity;
import com.zalvarex.app.bean.Version;
import com.zalvarex.app.databinding.ActivitySettingBinding;
import com.zalvarex.app.dialog.UpdateAppDialog;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.app.livedata.AppTypeLiveData;
import com.zalvarex.app.service.UpdateApkService;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.app.viewmodel.SettingViewModel;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.viewmodel.LogViewModel;

public class SettingActivity extends YXTBaseTitleActivity {

    SettingViewModel viewModel;

    ActivitySettingBinding viewBind;

    LogViewModel logViewModel;

    /**
     * Update dialog that is showing or was last shown; it is checked so a second one is not
     * stacked, and it is cancelled in onDestroy.
     */
    UpdateAppDialog mUpdateAppDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        viewBind = (ActivitySettingBinding) getViewDataBinding();
        setTitleDate("设置");
        setTitleColor(getResources().getColor(R.color.bg_color));
        // The bank card row is forced visible here whatever the layout says, while the
        // deduction-method row is toggled later by queryRepaymentMethod.
        viewBind.tvBankCardManage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(SettingViewModel.class);
        logViewModel = getViewModel(LogViewModel.class);
    }

    @Override
    protected void initListener() {
        super.initListener();

        viewBind.tvLoginOut.setOnClickListener(view -> {
            showLoadingDialog();
            viewModel.netLoginOut();
        });
        // Only a true result clears saved login data and closes the screen, and the login dialog
        // is then shown with this activity as context. A false result just hides the loading
        // dialog.
        viewModel.getLdLoginOut().observe(this, loginOut -> {
            hideDialog();
            if (loginOut) {
                SPUserDate.clearLogin();
                this.finish();
                SPUserDate.showLoginDialog(SettingActivity.this);
            }
        });

        viewModel.getLdUpdateApp().observe(this, version -> {
            hideDialog();
            if (version == null) {
                showToast("获取版本信息失败");
                return;
            }
            // Build codes are compared as numbers: a server buildCode of 12 against a local
            // version of 11 opens the update dialog, while 11 against 11 reports the app as
            // already current.
            if (version.buildCode > MainApplication.version) {
                showUpdateAppDialog(version);
            } else {
                showToast("已是最新版本");
            }
        });

        logViewModel.getUploadLog().observe(this, aBoolean -> {
            hideDialog();
            if (aBoolean) {
                showToast("日志上传成功，感谢您的反馈");
            } else {
                showToast("日志上传失败");
            }
        });

        // 用户服务协议
        viewBind.tvUserAgreement.setOnClickListener(view -> {
            // The agreement list is fetched on every click. When the call fails or returns an
            // empty list, the single web agreement page opens; otherwise the routed agreement list
            // screen is opened.
            viewModel.queryAgreementCarList().observe(this, data -> {
                if (!data.isSuccess() || StringUtils.isListEmpty(data.getData())) {
                    ActivityJumpUtil.startActivity(SettingActivity.this, WebActivity.class, "url", "https://oss.example/app/yxt/appYxtUserAgreement.html", "title", "用户服务协议");
                } else {
                    ActivityJumpUtil.startActivity((Activity) mContext, "/app/ACTIVITY_AGREEMENT_CAR_LIST");
                }
            });
        });
        // 隐私政策
        viewBind.tvPrivacyAgreement.setOnClickListener(view -> ActivityJumpUtil.startActivity(SettingActivity.this, WebActivity.class, "url", "https://oss.example/app/appPrivacyPolicy.html", "title", "隐私协议"));
        // 版本更新
        viewBind.tvUpdateApp.setOnClickListener(view -> {
            showLoadingDialog();
            viewModel.getUpgradeInfo();
        });
        // 上传日志
        viewBind.tvUploadLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRxPermissions rxPermissions = new MyRxPermissions(SettingActivity.this);
                // The log upload starts only once read storage permission is granted and the user
                // is logged in. A true return from showLoginDialog stops here, and a denied
                // permission does nothing.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                if (SPUserDate.showLoginDialog(SettingActivity.this)) {
                                    return;
                                }
                                logViewModel.upLoadLog();
                                showLoadingDialog();
                            }
                        });
            }
        });

        // 扣款方式
        viewBind.tvDeductionMethod.setOnClickListener(view -> {
            ActivityJumpUtil.startActivity(SettingActivity.this, "/Advance/DeductionMethodActivity");
        });

        // 注销账号
        viewBind.tvCancellationAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtil.startActivity(SettingActivity.this, CancellationAccountActivity.class);
            }
        });

        // 消息推送
        viewBind.tvPush.setOnClickListener(view -> {
            // The switch shows the current state, so checked means the user is turning push off
            // and is asked to confirm first. Unchecked turns push back on at once with no dialog.
            if (viewBind.swPush.isChecked()) {
                // 如果消息推送开关是开着的，点击了变成关，弹窗进行提示
                DialogBaseManager.showYesNoDialog(SettingActivity.this,
                        "关闭消息推送后您将无法收到ETC通行记录，账单信息，优惠活动等消息。\n是否确认关闭", "否", "是",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int dialogNo) {
                                // Only the negative button stops push, unchecks the switch and
                                // stores false. The positive button leaves push running and
                                // re-checks the switch.
                                if (dialogNo == DialogInterface.BUTTON_NEGATIVE) { // 关闭消息推送
                                    JPushInterface.stopPush(mContext);
                                    viewBind.swPush.setChecked(false);
                                    SPUtils.instance().put("SP_MESSAGE_SWITCH", false).apply();
                                } else if (dialogNo == DialogInterface.BUTTON_POSITIVE) { // 不关闭消息推送
                                    viewBind.swPush.setChecked(true);
                                }
                            }
                        });
            } else {
                // The stored flag and the push service are changed together, so initViewData shows
                // the same state on the next visit.
                SPUtils.instance().put("SP_MESSAGE_SWITCH", true).apply();
                JPushInterface.resumePush(this);
                viewBind.swPush.setChecked(true);
            }
        });

        // 我的关注
        viewBind.tvFollowUp.setOnClickListener(view -> ActivityJumpUtil.startActivity((Activity) mContext, "/Advance/ACTIVITY_FOLLOW_UP_LIST"));

        // 银行卡管理
        viewBind.tvBankCardManage.setOnClickListener(view -> ActivityJumpUtil.startActivity((Activity) mContext, "/Bankcard/BankCardManage"));

        //保理合同解签
        viewBind.tvFactoring.setOnClickListener(view -> ActivityJumpUtil.startActivity((Activity) mContext, "/Advance/ACTIVITY_WITHHOLDING_THIRD_UNBIND"));
    }

    @Override
    protected void initViewData() {
        // A missing key defaults to true, so push shows as on for a user who never touched the
        // switch.
        boolean isPush = SPUtils.instance().getBoolean("SP_MESSAGE_SWITCH", true);
        viewBind.swPush.setChecked(isPush);
        // The deduction-method visibility is queried only when the app-type value equals 2. For
        // other values the row keeps its layout visibility.
        if (AppTypeLiveData.getInstance().getValue() == 2) queryRepaymentMethod();
    }

    /**
     * 展示提示更新弹窗
     */
    public void showUpdateAppDialog(final Version data) {
        // The version comparison is repeated here, so a call with an older or equal build shows
        // nothing.
        if (data.buildCode > MainApplication.version) {
            // Returns early while a dialog is already showing, so repeated update checks do not
            // stack dialogs.
            if (mUpdateAppDialog != null && mUpdateAppDialog.isShowing()) {
                return;
            }
            UpdateAppDialog.Builder builder = new UpdateAppDialog.Builder(this);
            builder.setVersion(data);
            builder.setPositiveButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The download settings are written into static fields of UpdateApkService
                    // before the service is started. The package file name is this app's package
                    // name plus .apk.
                    UpdateApkService.APP_DOWNLOAD_URL = data.downloadUrl;
                    UpdateApkService.APP_PACKAGE = getPackageName() + ".apk";
                    UpdateApkService.APP_FORCE = data.forcedUpdating;
                    Intent intent = new Intent(SettingActivity.this, UpdateApkService.class);
                    startService(intent);
                    showToast("正在下载应用最新安装包");
                }
            });
            mUpdateAppDialog = builder.create();
            mUpdateAppDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the dialog here keeps its window from outliving the activity, and nulling the
        // field drops the stale reference.
        if (mUpdateAppDialog != null) {
            mUpdateAppDialog.cancel();
            mUpdateAppDialog = null;
        }
    }

    /**
     * 查询是否显示扣款方式
     */
    public void queryRepaymentMethod() {
        viewModel.request(HttpManage.createApi(AppApi.class).queryIsShowPaySetting()).observe(this, data -> {
            // The row is hidden first and shown only when the call succeeds and its data is true,
            // so a failed call leaves it hidden.
            viewBind.tvDeductionMethod.setVisibility(View.GONE);
            if (data.isSuccess() && (boolean) data.getData()) {
                viewBind.tvDeductionMethod.setVisibility(View.VISIBLE);
            }
        });
    }
}
