/*
 * Drives the form for cancelling an ETC card: the user enters name, bank, card number, balance and
 * an SMS code, uploads front and back card photos, and agrees to the service agreement.
 * CheckCancellationViewModel handles code sending, photo upload, the fee lookup and record
 * submission, and posts results to LiveData observers that update the fields here. When the record
 * is submitted, its WeChat payment parameters are passed to PayViewModel. When the screen resumes,
 * the saved record id triggers a status query. That query either marks the record changed after a
 * cancelled payment or opens the completion screen.
 */
package com.zalvarex.module.st.activity.etc_cancellation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.util.DensityUtil;
import com.base.library.util.PhotoUtil;
import com.base.library.viewListener.LimitInputTextWatcher;
import com.bumptech.glide.Glide;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.MyClickableSpan;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.common.viewmodel.PayViewModel;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.CancellationFee;
import com.zalvarex.module.st.databinding.ActivityCheckCancellationBinding;
import com.zalvarex.module.st.viewmodel.CheckCancellationViewModel;

import java.io.File;

/**
 * Upload URLs, the fetched fee and the pending record id live in fields so the asynchronous
 * observers and the submit handler can share them.
 */
public class CheckCancellationActivity extends YXTBaseTitleActivity {

    ActivityCheckCancellationBinding viewBind;

    String urlCardFront;

    String urlCardBack;

    String etcOrderId;

    boolean isUploadCardFront;

    CheckCancellationViewModel viewModel;

    PayViewModel payViewModel;

    String phone;

    CancellationFee cancellationFee;

    WxPayBroadcast mWxPayBroadcast;

    String id;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_check_cancellation;
    }

    @Override
    protected void initView() {
        // The span indices below depend on this exact text: seven characters before the bracket,
        // then ten characters for 《注销申请服务协议》, so the range 7 to 17 covers exactly the bracketed
        // title.
        setTitleDate("注销申请");
        viewBind = (ActivityCheckCancellationBinding) getViewDataBinding();
        SpannableString spanString = new SpannableString("我已阅读并同意《注销申请服务协议》");
        TextSpanUtil.setSpanClick(spanString, 7, 17, new MyClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityJumpUtil.startActivity(CheckCancellationActivity.this,"/app/WebActivity",
                        "url","https://agreement.example/app/cancel-agreement.html",
                        "title","注销申请服务协议");
            }
        });
        TextSpanUtil.setSpanColor(spanString, getResources().getColor(R.color.deep_blue),7, 17);
        // The transparent highlight hides the default press highlight. LinkMovementMethod is what
        // makes the clickable span receive taps.
        viewBind.tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
        viewBind.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        viewBind.tvAgreement.setText(spanString);
        // Each card image gets half the screen width minus 18dp, and its height keeps a 33:21
        // ratio. For example, a 1080px screen at density 3 gives 540 - 54 = 486, and a height of
        // 486 / 33 * 21 ≈ 309px.
        float imageWidth = (float) (DensityUtil.getScreenWidth(CheckCancellationActivity.this) / 2) - DensityUtil.dip2px(CheckCancellationActivity.this, 18.0F);
        int height = (int) ((imageWidth / 33) * 21);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        viewBind.ivCardFront.setLayoutParams(imageParams);
        imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        viewBind.ivCardBack.setLayoutParams(imageParams);
        // The pattern matches any character outside CJK ideographs, ASCII letters, digits, the
        // listed dot and dash marks, and a literal caret.
        viewBind.etBank.addTextChangedListener(new LimitInputTextWatcher(viewBind.etBank, "[^\\u4E00-\\u9FA5^A-Za-z0-9·•—-]"));
        viewBind.etName.addTextChangedListener(new LimitInputTextWatcher(viewBind.etName, "[^\\u4E00-\\u9FA5^A-Za-z0-9·•—-]"));
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // Either extra may be absent. A null phone shows blank here and blocks code requests
        // later.
        phone = intent.getStringExtra("phone");
        etcOrderId = intent.getStringExtra("etcOrderId");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(CheckCancellationViewModel.class);
        payViewModel = getViewModel(PayViewModel.class);
    }

    @Override
    protected void initViewData() {
        // The fee is fetched up front so the send button can show the amount. If it is still
        // missing at submit time, the submit handler fetches it again.
        viewModel.isCode();
        viewBind.tvPhone.setText(phone == null? "" : TextHandleUtil.phoneTextHandle(phone));
        viewModel.queryDepositCancellationFee(etcOrderId);
        payViewModel.initWXapi();
        mWxPayBroadcast = new WxPayBroadcast();
        IntentFilter intentFilter = new IntentFilter("");
        registerReceiver(mWxPayBroadcast, intentFilter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A tap outside the agreement link toggles the checkbox. A tap on the link itself opens
        // the agreement page through the span.
        viewBind.tvAgreement.setOnClickListener(v -> viewBind.cbAgreement.setChecked(!viewBind.cbAgreement.isChecked()));
        viewBind.ivCardFront.setOnClickListener(v -> {
            // The flag must be set before the picker opens, because onActivityResult reads it
            // later to decide which side the upload is for.
            isUploadCardFront = true;
            showSelectImageMode();
        });

        viewBind.ivCardBack.setOnClickListener(v -> {
            isUploadCardFront = false;
            showSelectImageMode();
        });

        viewModel.getUploadFront().observe(this, url -> {
            hideDialog();
            // On a failed upload the URL is reset to null, so the submit checks keep blocking
            // until a new upload succeeds. The placeholder image is also restored.
            if (TextUtils.isEmpty(url)) {
                hideDialog();
                showToast("上传图片失败");
                urlCardFront = null;
                Glide.with(this).load(R.mipmap.image_st_card_front).placeholder(R.mipmap.image_st_card_front).error(R.mipmap.image_st_card_front).into(viewBind.ivCardFront);
                return;
            }
            urlCardFront = url;
            Glide.with(this).load(urlCardFront).placeholder(R.mipmap.image_st_card_front).error(R.mipmap.image_st_card_front).into(viewBind.ivCardFront);
        });

        viewModel.getUploadBack().observe(this, url -> {
            hideDialog();
            if (TextUtils.isEmpty(url)) {
                hideDialog();
                showToast("上传图片失败");
                urlCardBack = null;
                Glide.with(this).load(R.mipmap.image_st_card_back).placeholder(R.mipmap.image_st_card_back).error(R.mipmap.image_st_card_back).into(viewBind.ivCardBack);
                return;
            }
            urlCardBack = url;
            Glide.with(this).load(urlCardBack).placeholder(R.mipmap.image_st_card_back).error(R.mipmap.image_st_card_back).into(viewBind.ivCardBack);
        });

        viewBind.btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(phone)) {
                    showToast("获取电话号码失败");
                    return;
                }
                showLoadingDialog();
                viewModel.getCode(phone);

            }
        });

        viewModel.getTimeLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long secondsLeft) {
                // A count of zero or less ends the cooldown and re-enables the button. Any
                // positive count keeps it disabled and shows the seconds left.
                if (secondsLeft <= 0) {
                    viewBind.btnGetCode.setEnabled(true);
                    viewBind.btnGetCode.setText("重新获取");
                } else {
                    viewBind.btnGetCode.setEnabled(false);
                    viewBind.btnGetCode.setText("重新获取(" + secondsLeft + "s)");
                }
            }
        });

        viewModel.getGetCodeSuccess().observe(this, b -> {
            hideDialog();
        });

        viewModel.getCancellationFee().observe(this, event -> {
            // Failures only matter when a submit is waiting on this fetch, which shows as the send
            // button being disabled. A failed response shows the server message. A success with no
            // data shows a generic failure, and the button is re-enabled.
            if (!event.isSuccess() || event.getData() == null) {
                if (!viewBind.btnSend.isEnabled()) {
                    showToast(event.isSuccess()? "提交失败": event.getMessage());
                    hideDialog();
                    viewBind.btnSend.setEnabled(true);
                }
                return;
            }
            cancellationFee = event.getData();
            if (cancellationFee.cancelFee > 0) {
                // The fee arrives in cents. Whole amounts drop the decimals: 1500 becomes "15".
                // Other amounts keep two decimals: 1550 gives 15.5, which rounds to 16 and so does
                // not match, and is shown as "15.50".
                float price = cancellationFee.cancelFee / 100.0F;
                float intPrice = Integer.valueOf(String.format("%.0f", price));
                String showPrice = price == intPrice? String.format("%.0f", price): String.format("%.2f", price);
                viewBind.btnSend.setText("注销并支付" + showPrice + "元服务费");
            } else {
                viewBind.btnSend.setText("注销");
            }
            // A disabled button means the user had already pressed send before the fee arrived.
            // The click is replayed now that cancellationFee is set, and then the button is
            // re-enabled.
            if (!viewBind.btnSend.isEnabled()) {
                viewBind.btnSend.performClick();
                viewBind.btnSend.setEnabled(true);
            }
        });
        viewBind.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewBind.etName.getText().length() <= 0) {
                    showToast("请输入姓名");
                    return;
                }
                if (viewBind.etBank.getText().length() <= 0) {
                    showToast("请输入银行");
                    return;
                }
                if (viewBind.etBankNo.getText().length() <= 0) {
                    showToast("请输入银行卡号");
                    return;
                }
                if (viewBind.etCode.getText().length() <= 0) {
                    showToast("请输入验证码");
                    return;
                }
                if (urlCardFront == null) {
                    showToast("请上传卡正面图片");
                    return;
                }
                if (urlCardBack == null) {
                    showToast("请上传卡背面图片");
                    return;
                }
                if (!viewBind.cbAgreement.isChecked()) {
                    showToast("注销前请阅读并同意相关协议");
                    return;
                }
                // With no fee yet, the button is disabled to mark a pending submit, and the fee
                // query is reissued. The fee observer completes the submit.
                showLoadingDialog();
                if (cancellationFee == null) {
                    viewBind.btnSend.setEnabled(false);
                    viewModel.queryDepositCancellationFee(etcOrderId);
                    return;
                }
                int balance = 0;
                try {
                    // Balance is converted to cents: "20.5" becomes 2050. Empty or unparsable
                    // input leaves the value at 0, and only negative input such as "-1" (-100) is
                    // rejected.
                    balance = (int) (Float.valueOf(viewBind.etBalance.getText().toString()) * 100);
                } catch (Exception e) {
                }
                if (balance < 0) {
                    showToast("请输入正确的ETC卡余额");
                    return;
                }
                String bank = viewBind.etBank.getText().toString();
                String bankNo = viewBind.etBankNo.getText().toString();
                String strategyId = cancellationFee.strategyId;
                String name = viewBind.etName.getText().toString();
                String code = viewBind.etCode.getText().toString();

                viewModel.subCancellationRecord(bank, bankNo, "" + balance, urlCardFront, urlCardBack,
                        etcOrderId, strategyId, phone, name, code);
            }
        });

        viewModel.getSubCancellationRecordLiveData().observe(this, event -> {
            hideDialog();
            if (!event.isSuccess()) {
                showToast(event.getMessage());
                return;
            }
            // A successful response still needs payment parameters before the WeChat payment can
            // be launched.
            if (event.getData() == null || event.getData().wxPayRsp == null) {
                showToast("提交失败");
                return;
            }
            // 调起微信支付
            id = event.getData().etcCancellationId;
            String timeStamp = event.getData().wxPayRsp.timeStamp;
            String nonceStr = event.getData().wxPayRsp.nonceStr;
            String prePackage = event.getData().wxPayRsp.prePackage;
            String signType = event.getData().wxPayRsp.signType;
            String paySign = event.getData().wxPayRsp.paySign;
            String prepayId = event.getData().wxPayRsp.payNo;
            // 只取paySign的前30位
            paySign = paySign.substring(0,30);
            // The prepay id used for payment is the prePackage value with its "prepay_id=" prefix
            // stripped.
            prepayId = prePackage.replace("prepay_id=", "");

            payViewModel.pay(prepayId, nonceStr, timeStamp, paySign, signType);
        });

        viewModel.getCancelETCBeanLiveData().observe(this, event -> {
            hideDialog();
            if (!event.isSuccess() || event.getData() == null) {
                showToast("查询支付信息失败");
                return;
            }
            // Status 1 is treated as a cancelled payment: the record is updated and the id
            // cleared, so later resumes skip the query. Any other status goes to the completion
            // screen with the id and closes this one.
            if (event.getData().status == 1) {
                showToast("取消支付");
                viewModel.changeCancellationRecord(id);
                id = null;
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                ActivityJumpUtil.startActivity(CheckCancellationActivity.this, CancelETCCompleteActivity.class, bundle);
                finish();
            }
        });
    }


    /**
     * Menu order matters: position 0 takes a photo and position 1 picks one from the gallery, as
     * handled in onClick below.
     */
    public static final String[] strPhotoMenu = new String[]{"拍照", "相册"};

    public void showSelectImageMode() {
        ListDialog listDialog = new ListDialog();
        listDialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public int getCount() {
                return strPhotoMenu.length;
            }

            @Override
            public CharSequence getItemString(int position) {
                return strPhotoMenu[position];
            }

            @Override
            public void onClick(int position) {
                if (position == 0) {
                    // The camera target file is kept in a field so the REQUEST_TAKE_PHOTO result can
                    // find and compress it.
                    ImageFile = PhotoUtil.doTakePhoto(CheckCancellationActivity.this);
                } else {
                    PhotoUtil.doPickPhotoFromGallery(CheckCancellationActivity.this);
                }
            }

            @Override
            public void dismiss() {

            }

            @Override
            public boolean isSelect(int position) {
                return false;
            }

        });
        listDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The front/back flag is saved because the activity can be recreated while the camera or
        // gallery is in front. Without it, the result would upload to the wrong side.
        outState.putBoolean("isUploadCardFront", isUploadCardFront);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isUploadCardFront = savedInstanceState.getBoolean("isUploadCardFront");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PhotoUtil.REQUEST_TAKE_PHOTO://拍照完成回调
                //这段代码是处理只有调用了拍照功能才会使用到, 否则一般不会执行的
                if (ImageFile != null && ImageFile.exists()) {
                    ImageFile = PhotoUtil.compress(ImageFile, this);
                    if (ImageFile == null) {
                        hideDialog();
                        showToast("获取图片失败");
                        return;
                    }
                    showLoadingDialog();
                    viewModel.uploadImage(ImageFile, isUploadCardFront? 31: 32);
                }
                break;
            case PhotoUtil.REQUEST_PICK_PHOTO://从相册选择
                // A cancelled pick returns no data, or no resolvable path, and is ignored quietly.
                if (data == null) {
                    return;
                }
                String selectPhotoPath = PhotoUtil.getNoCropPath(this, data);
                if (selectPhotoPath == null) {
                    return;
                }
                File photoFile = new File(selectPhotoPath);
                if (photoFile.exists()) {
                    //压缩所选图片
                    ImageFile = PhotoUtil.compress(photoFile, this);
                    if (ImageFile == null) {
                        hideDialog();
                        showToast("获取图片失败");
                        return;
                    }
                    showLoadingDialog();
                    viewModel.uploadImage(ImageFile, isUploadCardFront? 31: 32);
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The id is non-null only between launching a payment and its status being handled, so
        // ordinary resumes make no query.
        if (id != null) {
            showLoadingDialog();
            viewModel.queryCancellationRecord(id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is registered in initViewData. The null check covers a destroy that happens
        // before that registration.
        if (mWxPayBroadcast != null) {
            unregisterReceiver(mWxPayBroadcast);
        }
    }

    class WxPayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The only response to the broadcast is closing the loading dialog. Payment status
            // itself is checked in onResume.
            hideDialog();
        }
    }
}
