/*
 * Shows the outcome of a withholding signing or skip and decides which follow-up buttons appear
 * and where each leads. initIntent reads the order, plate, scene and flags, and initViewData sets
 * the plate text, a warranty banner chosen by car type and the status text. Scene 2 builds the
 * buttons at once; other scenes first run querySignConfig, whose signChoose may replace isNext
 * before initNextBtn runs. Self activation branches on etcTypeId: two type ids query the issue
 * state and continue through its observer and nextSMSVerification, while the others jump straight
 * to an activation page. nextPage forwards the order, scene, config and any "tag" bundle to
 * SelectWithholdingSignActivity.
 */
package com.zalvarex.module.advance.activity.withholding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.SystemUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.service.IServiceService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.advance.activity.etc_activation.hb.UploadCarImageActivity;
import com.zalvarex.module.advance.activity.etc_activation.zs.SMSVerificationActivity;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.config.ConfigWithholding;
import com.zalvarex.module.advance.res.WithholdingSignConfigVehicleRes;
import com.zalvarex.module.advance.viewmodel.WithholdingViewModel;
import com.zalvarex.module.advance.viewmodel.etcJump.ETCOperationJumpFactory;
import com.zalvarex.module.advance.viewmodel.etcJump.ETCOperationJumpInterface;
import com.zalvarex.module.advance.viewmodel.zsEtcActvation.ETCActvationViewModel;

public class WithholdingSignSuccessActivity extends BaseTitleActivity {
    protected ImageView ivWarranty;
    protected TextView tvLicensePlate;
    protected TextView tvStatus;
    protected TextView tvMessageTitle;
    protected TextView tvMessage;
    protected TextView btnNext;
    protected TextView btnActivationSelf;
    protected TextView btnActivatioHelp;
    protected TextView btnOK;
    protected ETCActvationViewModel etcActvationViewModel;
    protected String etcOrderId;
    protected String etcTypeId;
    protected String plateNumber;
    protected String color;
    protected String colorCode;
    protected int signScene;
    /**
     * Whether another signing step follows; it comes from the intent and is replaced by the
     * signChoose check when querySignConfig succeeds.
     */
    protected boolean isNext;
    protected boolean isSkip;
    protected WithholdingViewModel viewModel;
    protected int signType;
    /**
     * Stays null until querySignConfig succeeds; nextPage forwards it only when it is set.
     */
    protected WithholdingSignConfigVehicleRes signConfig;
    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_withholding_sign_success;
    }

    @Override
    protected void initView() {
        ivWarranty = findViewById(R.id.ivWarranty);
        tvLicensePlate = findViewById(R.id.tvLicensePlate);
        tvStatus = findViewById(R.id.tvStatus);
        tvMessageTitle = findViewById(R.id.tvMessageTitle);
        tvMessage = findViewById(R.id.tvMessage);
        btnNext = findViewById(R.id.btnNext);
        btnActivationSelf = findViewById(R.id.btnActivationSelf);
        btnActivatioHelp = findViewById(R.id.btnActivatioHelp);
        btnOK = findViewById(R.id.btnOK);

    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        etcTypeId = intent.getStringExtra("etcTypeId");
        etcOrderId = intent.getStringExtra("etcOrderId");
        plateNumber = intent.getStringExtra("plateNumber");
        color = intent.getStringExtra("color");
        colorCode = intent.getStringExtra("colorCode");
        // Scene and sign type both default to 1 when the extras are missing.
        signScene = intent.getIntExtra("signScene", 1);
        signType = intent.getIntExtra("signType", 1);
        isNext = intent.getBooleanExtra("isNext", false);
        isSkip = intent.getBooleanExtra("isSkip", false);
    }

    @Override
    protected void initData() {
        etcActvationViewModel = getViewModel(ETCActvationViewModel.class);
        viewModel = getViewModel(WithholdingViewModel.class);
    }

    @Override
    protected void initViewData() {
        tvLicensePlate.setText(plateNumber + "\t\t" + color);
        // Car type 1 gets the truck banner, the other types get the general one; memory and disk
        // caching are turned off, so the image is fetched again on each load.
        if (ConfigEtcData.getCarType(etcTypeId) == 1) {
            Glide.with(this).load("https://static.vendor.example/ad/zb-truck-forever.png")
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivWarranty);
        } else {
            Glide.with(this).load("https://static.vendor.example/ad/zb-forever.png").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivWarranty);
        }

        String signName = ConfigWithholding.getSignTypeName(signType);
        if (isSkip) {
            setTitleDate("跳过签约成功");
            tvStatus.setText("跳过" + signName + "签约成功");
        } else {
            setTitleDate("签约成功");
            tvStatus.setText("签约" + signName + "成功");
        }
        // Scene 2 uses isNext exactly as it came in the intent; every other scene waits for
        // querySignConfig, which calls initNextBtn itself when its result arrives.
        if(signScene == 2){
            initNextBtn();
        }else {
            querySignConfig();
        }
    }

    /**
     * Only makes views visible and never hides them. Scene 1 without a next step shows the banner,
     * the two-way activation text and both activation buttons; scenes 2, 3, 4 and 6 show next or
     * OK; scene 5 and unknown scenes show OK even when isNext is true.
     */
    public void initNextBtn(){
        switch (signScene) {
            case 1:
                if (isNext) {
                    btnNext.setVisibility(View.VISIBLE);
                } else {
                    ivWarranty.setVisibility(View.VISIBLE);
                    tvMessageTitle.setText("请完成激活操作，您可以通过以下两种方式激活：");
                    tvMessage.setText("1、请市场人员协助激活\n\n" +
                            "2、在“" + SystemUtil.getAppName(MainApplication.appContext) + "”App中自主激活");
                    btnActivationSelf.setVisibility(View.VISIBLE);
                    btnActivatioHelp.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
            case 3:
            case 4:
            case 6:
                if (isNext) {
                    btnNext.setVisibility(View.VISIBLE);
                } else {
                    btnOK.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
            default:
                btnOK.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The jump happens only when a service instance is registered, but the statistics event is
        // logged either way.
        ivWarranty.setOnClickListener(v -> {

            IServiceService iServiceService = (ServiceManage.getInstance().getServiceService());
            if (iServiceService != null) {
                iServiceService.JumpWarranty(this, etcOrderId, etcTypeId, plateNumber, null);
            }
            ConfigStatistics.onEventObject(this, "event_55");
        });
        btnActivationSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two type ids with an issue-state query use the truck handle for 54013 and
                // the standard handle for 54014; the loading dialog stays up until the observer
                // registered below receives the result.
                if ("54013".equals(etcTypeId) || "54014".equals(etcTypeId)) {
                    showLoadingDialog();
                    OBUHandle oBUHandle = OBUHandle.ZSActivation;
                    if ("54013".equals(etcTypeId)) {
                        oBUHandle = OBUHandle.ZSTruckActivation;
                    }
                    // Query the issue state first; the result observer continues the activation
                    etcActvationViewModel.getIssueState(oBUHandle, etcOrderId, plateNumber, colorCode);
                } else if ("13011".equals(etcTypeId)) {
                    // Type 13011 goes to the vehicle image upload screen with the truck activation
                    // handle passed as its ordinal, and this screen closes.
                    Bundle bundle = new Bundle();
                    bundle.putInt("obuhandle", OBUHandle.HBTruckActivation.ordinal());
                    bundle.putString("etcOrderId", etcOrderId);
                    bundle.putString("vehiclePlate", plateNumber);
                    bundle.putString("vehiclePlateColor", colorCode);
                    bundle.putString("etcTypeId", etcTypeId);
                    ActivityJumpUtil.startActivity(WithholdingSignSuccessActivity.this, UploadCarImageActivity.class, bundle);
                    finish();
                } else if ("52012".equals(etcTypeId)) {
                    // Type 43012 and any unlisted type take the same call with
                    // OBUHandle.Activation; 52012 instead uses GZActivation and passes an extra
                    // trailing argument 1 to jump.
                    ETCOperationJumpInterface anInterface = ETCOperationJumpFactory.getETCOperationJump(WithholdingSignSuccessActivity.this,etcTypeId, OBUHandle.GZActivation);
                    ETCOperationJumpFactory.jump(WithholdingSignSuccessActivity.this,
                            anInterface, etcTypeId, etcOrderId,null,1);
                } else if ("43012".equals(etcTypeId)) {

                    ETCOperationJumpInterface anInterface = ETCOperationJumpFactory.getETCOperationJump(WithholdingSignSuccessActivity.this, etcTypeId, OBUHandle.Activation);
                    ETCOperationJumpFactory.jump(WithholdingSignSuccessActivity.this,
                            anInterface, etcTypeId, etcOrderId,null);
                } else {
                    ETCOperationJumpInterface anInterface = ETCOperationJumpFactory.getETCOperationJump(WithholdingSignSuccessActivity.this, etcTypeId, OBUHandle.Activation);
                    ETCOperationJumpFactory.jump(WithholdingSignSuccessActivity.this,
                            anInterface, etcTypeId, etcOrderId,null);
                }
            }
        });
        // Registered once here, so every getIssueState result lands in this observer. It reuses
        // the incoming intent extras, drops the "isActivation" and "isSuccess" keys, and adds the
        // activation fields, recomputing the handle from etcTypeId in the same way as the click
        // handler.
        etcActvationViewModel.getIssueStateResLiveData().observe(WithholdingSignSuccessActivity.this, resData -> {
            hideDialog();
            if (resData.isSuccess()) {
                int oBUHandle = OBUHandle.ZSActivation.ordinal();
                if ("54013".equals(etcTypeId)) {
                    oBUHandle = OBUHandle.ZSTruckActivation.ordinal();
                }
                Bundle bundle = getIntent().getExtras();
                bundle.remove("isActivation");
                bundle.remove("isSuccess");
                bundle.putInt("obuhandle", oBUHandle);
                bundle.putString("etcOrderId", etcOrderId);
                bundle.putString("etcTypeId", etcTypeId);
                bundle.putString("vehiclePlate", plateNumber);
                bundle.putString("vehiclePlateColor", colorCode);
                bundle.putString("phone", resData.getData().getTel());
                bundle.putString("orderNo", resData.getData().getObuOrderNo());
                bundle.putString("obuOrderId", resData.getData().obuOrderId);
                // When obuOrderFlag is true, the flow goes straight to the OBU activation process;
                // otherwise the server is asked which verification step comes next.
                if (resData.getData().obuOrderFlag) {
                    ActivityJumpUtil.startActivity(this, OBUActivationProcessActivity.class, bundle);
                    finish();
                } else {
                    nextSMSVerification(etcTypeId, bundle);
                }
            } else {
                showToast(resData.getMessage());
            }
        });

        // Help activation only closes this screen, since the message tells the user to get staff
        // to assist.
        btnActivatioHelp.setOnClickListener(v -> finish());

        btnNext.setOnClickListener(v -> {
            // The next screen is started before finish, while this activity still serves as the
            // launch context.
            nextPage();
            finish();
        });

        btnOK.setOnClickListener(v -> finish());
    }

    public void nextSMSVerification(String etcTypeId, Bundle bundle) {
        // "isExcute" equal to "0" opens the zs package's vehicle image upload screen, named in
        // full because another class with that name is imported, and "1" opens SMS verification;
        // any other value, a missing map or a missing key shows a toast and keeps this screen
        // open.
        etcActvationViewModel.queryIsExcuteService(etcTypeId).observe(this, resData -> {
            if (resData.isSuccess()) {
                if (null != resData.getData() && null != resData.getData().get("isExcute")) {
                    if (resData.getData().get("isExcute").equals("0")) {//0是需要上传车辆图片
                        ActivityJumpUtil.startActivity(this, com.zalvarex.module.advance.activity.etc_activation.zs.UploadCarImageActivity.class, bundle);
                        finish();
                    } else if (resData.getData().get("isExcute").equals("1")) {//需要获取手机验证码
                        ActivityJumpUtil.startActivity(this, SMSVerificationActivity.class, bundle);
                        finish();
                    } else {
                        showToast("获取配置信息错误");
                    }
                } else {
                    showToast("未获取到配置信息");
                }
            } else {
                showToast(resData.getMessage());
            }
        });
    }

    public void nextPage() {
        Bundle bundle = new Bundle();
        bundle.putString("etcTypeId", etcTypeId);
        bundle.putString("etcOrderId", etcOrderId);
        bundle.putInt("signScene", signScene);
        if(null != signConfig){
            bundle.putParcelable("signConfig",signConfig);
        }
        // The optional "tag" bundle from the incoming intent is carried on unchanged to the next
        // signing screen.
        Bundle tag = this.getIntent().getBundleExtra("tag");
        if (tag != null) bundle.putBundle("tag", tag);
        ActivityJumpUtil.startActivity((Activity) mContext, SelectWithholdingSignActivity.class, bundle);
    }

    public void querySignConfig() {
        // showSuccess runs whatever the outcome, and initNextBtn still runs after a failure, using
        // isNext from the intent; on success a signChoose of 1 sets isNext to true and any other
        // value sets it to false.
        viewModel.querySignConfig(etcOrderId,viewModel.getChangeType(signScene)).observe(this,resData->{
            showSuccess();
            if(resData.isSuccess()){
                signConfig = resData.getData();
                isNext = signConfig.signChoose == 1;
            }
            initNextBtn();
        });
    }

}
