/*
 * Shows the result of an ETC/OBU activation or device change and sends the main button to a
 * warranty offer, a retry of activation, or a plain close. initIntent reads the handling type (an
 * OBUHandle ordinal), the success flag, the order, type, plate and result code from the launching
 * Intent. initViewData draws the screen once while isBuyWarranty is still false and then starts an
 * order query. When that query succeeds it sets isBuyWarranty from the order's warrantyStatus and
 * draws the screen again, so initCompleteView must give the right result when called twice. The
 * click handler reads whatever isBuyWarranty holds at tap time.
 */
package com.zalvarex.module.advance.activity.etc_activation;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.service.IServiceService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.common.viewmodel.LogViewModel;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_activation.zs.ZSETCActivationActivity;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.databinding.AdvActivityEtcActivationCompleteBinding;
import com.zalvarex.module.advance.viewmodel.AdvETCViewModel;

public class ETCActivationCompleteActivity extends YXTBaseTitleActivity {

    AdvActivityEtcActivationCompleteBinding binding;

    AdvETCViewModel viewModel;

    /***
     * 激活或换货是否成功
     */
    boolean isSuccess;
    /**
     * Picked by ordinal from the "obuhandle" extra; it decides both the click branch and which
     * success layout is shown.
     */
    OBUHandle mOBUHandle;
    String etcOrderId;
    String etcTypeId;
    String plateNumber;
    /**
     * Result code from the launching screen; 60013 turns the failure button into a plain close
     * instead of a retry.
     */
    int code;
    /**
     * Stays false until queryEtcOrder returns, and becomes true only when the order's
     * warrantyStatus is 1.
     */
    boolean isBuyWarranty;
    LogViewModel logViewModel;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_etc_activation_complete;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityEtcActivationCompleteBinding) getViewDataBinding();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing extra gives 0, the first OBUHandle constant; an ordinal outside the enum's
        // range throws ArrayIndexOutOfBoundsException.
        mOBUHandle = OBUHandle.values()[intent.getIntExtra("obuhandle", 0)];
        isSuccess = intent.getBooleanExtra("isSuccess", false);
        etcOrderId = intent.getStringExtra("etcOrderId");
        etcTypeId = intent.getStringExtra("etcTypeId");
        plateNumber = getIntent().getStringExtra("vehiclePlate");
        code = intent.getIntExtra("code", 0);
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(AdvETCViewModel.class);
        logViewModel = getViewModel(LogViewModel.class);
    }


    @Override
    protected void initListener() {
        super.initListener();

        binding.btnActivation.setOnClickListener(v -> {
            // Several groups below rely on fall-through: a warranty case that does not jump has no
            // break and continues into the next group's handling.
            switch (mOBUHandle) {
                case ZSActivation:
                case ZSTruckActivation:
                    // When the activation failed or a warranty is already bought, control falls
                    // into the ZS re-activation cases below.
                    if (isSuccess && !isBuyWarranty) {//激活成功且未购买保固时跳转保固
                        IServiceService service = ServiceManage.getInstance().getServiceService();
                        if (service != null) {
                            service.JumpWarranty(this, etcOrderId, etcTypeId, plateNumber, new ServiceManage.OnServiceCallback() {
                                @Override
                                public void callback(int code, String msg, Bundle data) {
                                    // The screen closes only after the warranty service calls
                                    // back, whatever code it reports.
                                    finish();
                                }
                            });
                        }
                        // The statistics event is sent even when no service is registered and
                        // nothing opens.
                        ConfigStatistics.onEventObject(this, "event_53");
                        break;
                    }
                case ZSReActivation:
                case ZSTruckReActivation:
                case ZSChangeObu:
                case ZSChangeCard:
                case ZSChangeCardtag:
                    // Success or code 60013 just closes; any other failure restarts
                    // ZSETCActivationActivity with this screen's extras.
                    if (isSuccess){
                        finish();
                    }else if (code == 60013) {
                        finish();
                    }else {
                        // The old result flag is removed before the extras are forwarded, so the
                        // restarted activation screen does not get it.
                        getIntent().removeExtra("isSuccess");
                        ActivityJumpUtil.startActivity(this, ZSETCActivationActivity.class, getIntent().getExtras());
                        finish();
                    }
                    break;
                case GZActivation:
                case HBTruckActivation:
                case Activation:
                    // Same warranty jump as the ZS cases; when it is skipped, control falls into
                    // default.
                    if (isSuccess && !isBuyWarranty) {
                        IServiceService service = ServiceManage.getInstance().getServiceService();
                        if (service != null) {
                            service.JumpWarranty(this, etcOrderId, etcTypeId, plateNumber, new ServiceManage.OnServiceCallback() {
                                @Override
                                public void callback(int code, String msg, Bundle data) {
                                    finish();
                                }
                            });
                        }
                        ConfigStatistics.onEventObject(this, "event_53");
                        break;
                    }
                // Reached by other handle types and by the three activation cases above when they
                // skip the warranty jump; unlike the ZS group, code 60013 is not checked here, so
                // every failure restarts ETCActivationActivity.
                default:
                    if (isSuccess) {
                        finish();
                    } else {//失败重新激活
                        getIntent().removeExtra("isSuccess");
                        ActivityJumpUtil.startActivity(this, ETCActivationActivity.class, getIntent().getExtras());
                        finish();
                    }
                    break;
            }

        });

        // The image is only visible on a success without a bought warranty, so this jump is
        // reachable only in that state.
        binding.ivWarranty.setOnClickListener(view -> {
            //跳转保固
            IServiceService service = ServiceManage.getInstance().getServiceService();
            if (service != null) {
                service.JumpWarranty(this, etcOrderId, etcTypeId, plateNumber, new ServiceManage.OnServiceCallback() {
                    @Override
                    public void callback(int code, String msg, Bundle data) {
                        finish();
                    }
                });
            }
            ConfigStatistics.onEventObject(this, "event_49");
        });

        //跳转客服
        binding.btnCustomerService.setOnClickListener(view -> {
            IServiceService service = ServiceManage.getInstance().getServiceService();
            if (service != null) {
                service.JumpCustomerService(this);
            }
        });
    }

    @Override
    protected void initViewData() {
        initCompleteView();
        queryEtcOrder();

        // Logs are uploaded only for failed activations whose etcTypeId is "43012"; calling equals
        // on the literal means a null etcTypeId simply gives false.
        if (isSuccess == false && "43012".equals(etcTypeId)) {
            logViewModel.upLoadLog();
        }
    }

    public void initCompleteView() {
        setTitleDate("激活" + (isSuccess ? "成功" : "失败"));
        binding.tvStatus.setText("激活" + (isSuccess == false ? "失败" : "成功"));
        if (isSuccess) {

            // A missing plate becomes an empty string before it is formatted.
            String vheicle = getIntent().getStringExtra("vehiclePlate");
            if (vheicle == null) vheicle = "";
            binding.tvLicensePlate.setText(TextHandleUtil.licensePlateTextHandle(vheicle));
            String etcCardNo = getIntent().getStringExtra("cardNo");
            String obuNo = getIntent().getStringExtra("obuNo");
            String text = "";
            // Each line is added only when its value is non-empty; with an OBU number but no card
            // number the text begins with a line break, for example "\nOBU：X".
            text += TextUtils.isEmpty(etcCardNo) ? "" : "ETC卡号：" + etcCardNo;
            text += TextUtils.isEmpty(obuNo) ? "" : "\nOBU：" + obuNo;

            binding.tvCardNo.setText(text);
            binding.tvCardNo.setVisibility(View.VISIBLE);

            //客服信息
            SpannableString longText = new SpannableString("ETC使用中有任何问题请拨打\n客服电话：02812345678");
            // Only the hotline part of the text is coloured; the rest keeps the view's default
            // colour.
            TextSpanUtil.setSpanColor(longText, getResources().getColor(R.color.mainColor), "客服电话：02812345678");
            binding.tvCustomerService.setText(longText);

        } else {
            // On failure the plate view shows the error text from the "message" extra instead.
            binding.tvLicensePlate.setText(getIntent().getStringExtra("message"));
            //置空客服信息
            binding.tvCustomerService.setText("");
        }

        binding.ivStatus.setImageResource(isSuccess ? R.mipmap.adv_image_sucess : R.mipmap.adv_image_fail);

        if (isSuccess == false) {//失败
            binding.btnActivation.setText("重新激活");
            binding.ivWarranty.setVisibility(View.GONE);
            binding.tvWarningTips.setVisibility(View.GONE);
            binding.btnCustomerService.setVisibility(View.VISIBLE);

            // Code 60013 keeps the failure layout but labels the button as confirm, which the
            // click handler treats as close.
            if (code == 60013) {
                binding.btnActivation.setText("确定");
            }
        } else {//成功
            // After the order query reports a bought warranty, the offer and the customer-service
            // button are hidden for every handle type.
            if (isSuccess && isBuyWarranty) {
                binding.btnActivation.setText("确定");
                binding.ivWarranty.setVisibility(View.GONE);
                binding.tvWarningTips.setVisibility(View.GONE);
                binding.btnCustomerService.setVisibility(View.GONE);
            } else {
                // Only these four new-activation types show the warranty offer; GZActivation,
                // re-activations and device changes fall to the confirm-only layout.
                switch (mOBUHandle) {
                    case ZSActivation://新激活
                    case ZSTruckActivation:
                    case HBTruckActivation:
                    case Activation:
                        if (!isBuyWarranty) {
                            // 不使用缓存，保证广告图片及时刷新
                            if (ConfigEtcData.getCarType(etcTypeId) == 1) {
                                Glide.with(this).load("https://oss.example/ad/zb-truck-forever.png").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivWarranty);
                            } else {
                                Glide.with(this).load("https://oss.example/ad/zb-forever.png").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivWarranty);
                            }

                        }
                        binding.btnActivation.setText("去延长保质期");
                        binding.ivWarranty.setVisibility(View.VISIBLE);
                        binding.tvWarningTips.setVisibility(View.VISIBLE);
                        binding.btnCustomerService.setVisibility(View.GONE);
                        break;
                    case GZActivation:
                    default:
                        binding.btnActivation.setText("确定");
                        binding.ivWarranty.setVisibility(View.GONE);
                        binding.tvWarningTips.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * 查询订单详情
     */
    public void queryEtcOrder() {
        // The loading dialog stays up until the query's LiveData emits.
        showLoadingDialog();
        // Observed with this activity as lifecycle owner, so the result is delivered only while it
        // is active, and each emission redraws the screen.
        viewModel.queryEtcOrder(etcOrderId).observe(this, res -> {
            hideDialog();
            if (res.isSuccess()) {
                // Only a warrantyStatus of 1 counts as bought; any other value keeps the warranty
                // offer on screen.
                isBuyWarranty = res.getData().warrantyStatus == 1;
                initCompleteView();
            } else {
                showToast(res.getMessage());
                // A failed order query closes the screen after showing its message.
                finish();
            }
        });
    }
}
