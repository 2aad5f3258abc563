/*
 * Runs the cancellation form for an ETC card: it reads card and vehicle details from the launching
 * intent, loads a cancellation config and the list of reasons, and, when an order number is given,
 * loads an existing record to fill the form. The ETC type id decides which sections are shown and
 * which inputs the submit checks. Image taps open a camera/gallery chooser, and the result is
 * compressed and uploaded; the returned URL lands in the view matching uploadImageCode. Submit
 * needs a loaded config, so it may first re-request it and resume from that callback. After a
 * successful submit it moves to either the cashier page or the completion page.
 */
package com.zalvarex.module.service.activity.etc_cancellation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.http.model.IResultData;
import com.base.library.util.DensityUtil;
import com.base.library.util.PhotoUtil;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.CancelConfigBean;
import com.zalvarex.module.service.bean.CancellationRecordBean;
import com.zalvarex.module.service.databinding.ServiceActivityCheckCancellationBinding;
import com.zalvarex.module.service.dialog.SelectReasonDialog;
import com.zalvarex.module.service.viewmodel.CancellationViewModel;

import java.io.File;
import java.math.BigDecimal;

public class CheckCancellationActivity extends YXTBaseTitleActivity {

    /**
     * When non-empty, the config is queried by this order number and the existing record is loaded
     * into the form; when empty, a non-zero service fee sends the user to the cashier page after
     * submit.
     */
    String orderNo;
    /**
     * Index 0 opens the camera and index 1 the gallery; showSelectImageMode relies on this order.
     */
    public static final String[] strPhotoMenu = new String[]{"拍照", "相册"};
    /**
     * Drives the three flags in resetView and is sent with code, reason and submit requests;
     * initRecordViewData may replace it with the record's value.
     */
    String etcTypeId;
    String etcNo;
    /**
     * 是否是银行卡，否的话需要隐藏姓名银行银行卡输入框
     */
    boolean isBank;
    /**
     * 是否需要上传ETC卡图片
     */
    boolean isEtcCard;
    /**
     * 是否需要上传ETC卡手持身份证照片
     */
    boolean isIDCard;
    String phone;
    /**
     * Filled from a successful verification-code response and sent as the record's versionNo.
     */
    String bizContentStr;
    /**
     * Null until netCancelConfig succeeds; submit cannot build a record without its packageTypeId
     * and etcOrderId.
     */
    CancelConfigBean configBean;

    /**
     * These codes are passed to uploadImage and come back under the "type" key of ldUploadImage to
     * pick the target view.
     */
    private static final int CARD_BACK = 1;
    private static final int CARD_FRONT = 2;
    private static final int ID_CARD_FRONT = 3;
    /**
     * 上传的图片类型 1：ETC卡背面图片 2：ETC卡正面图片 3：ETC卡手持身份证照片
     */
    int uploadImageCode;
    CancellationViewModel viewModel;
    ServiceActivityCheckCancellationBinding binding;
    /**
     * Holds the loaded record when editing; otherwise it is created on first submit and reused on
     * later attempts.
     */
    CancellationRecordBean recordBean;
    String vehiclePlate;
    String vehiclePlateColor;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_check_cancellation;
    }

    @Override
    protected void initView() {
        binding = (ServiceActivityCheckCancellationBinding) getViewDataBinding();

        setTitleDate("注销申请");
        // Half the screen width minus 18dp gives one column; e.g. a 1080px screen at density 3
        // gives 540 - 54 = 486px, and the 33:21 card ratio then gives a height of 309px.
        float size = (float) (DensityUtil.getScreenWidth(this) / 2) - DensityUtil.dip2px(this, 18);
        int height = (int) (size / 33 * 21);
        // Both card images fill their row width but share the column height, while the ID image
        // takes exactly one column width.
        binding.ivCardFront.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        binding.ivCardBack.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        binding.ivIDCardFront.setLayoutParams(new RelativeLayout.LayoutParams((int) size, height));

        binding.ivCardFront.setDefaultImage(R.mipmap.service_image_card_front);
        binding.ivCardBack.setDefaultImage(R.mipmap.service_image_card_back);
        binding.ivIDCardFront.setDefaultImage(R.mipmap.service_image_hand_id_card_front);

        binding.ivCardFront.setBackground(R.drawable.shape_rect_dotted_d9);
        binding.ivCardBack.setBackground(R.drawable.shape_rect_dotted_d9);
        binding.ivIDCardFront.setBackground(R.drawable.shape_rect_dotted_d9);


        String msg = "若您对于所选注销原因存在疑问，可先【联系客服】咨询了解后再进行注销处理";
        SpannableString spannableString = new SpannableString(msg);
        // Only the matching phrase is coloured; the click handler on the whole text view opens
        // customer service.
        TextSpanUtil.setSpanColor(spannableString, getResources().getColor(R.color.mainColor), "联系客服");
        binding.tvCustomerService.setText(spannableString);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        orderNo = intent.getStringExtra("orderNo");
        phone = intent.getStringExtra("phone");
        etcTypeId = intent.getStringExtra("etcTypeId");
        etcNo = intent.getStringExtra("etcNo");
        vehiclePlate = intent.getStringExtra("vehiclePlate");
        vehiclePlateColor = intent.getStringExtra("vehiclePlateColor");
    }

    @Override
    protected void initData() {
        // The view model must exist before resetView and before initViewData and initListener use
        // it.
        viewModel = getViewModel(CancellationViewModel.class);
        resetView();
    }

    /**
     * Recomputes the three flags from etcTypeId each time it is called; it is run once at start
     * and again after a record replaces etcTypeId. This method hides views and shows only the
     * balance row and the ID-card section, so a second call never makes hidden sections visible
     * again.
     */
    public void resetView() {

        if (etcTypeId != null) {
            switch (etcTypeId) {
                // Type "32012" and "320122" need card photos and bank details, "43012" needs only
                // the hand-held ID photo, any other non-null type needs only card photos, and a
                // null type needs none.
                case "32012":
                case "320122":
                    isEtcCard = true;
                    isBank = true;
                    isIDCard = false;
                    break;
                case "43012":
                    isEtcCard = false;
                    isBank = false;
                    isIDCard = true;
                    break;

                default:
                    isEtcCard = true;
                    isBank = false;
                    isIDCard = false;
                    break;
            }
        } else {
            isEtcCard = false;
            isBank = false;
            isIDCard = false;
        }

        //是银行卡，才只有ETC卡余额输入框
        if (isBank) {
            binding.llBalance.setVisibility(View.VISIBLE);
        } else {
            // The hidden bank fields are filled with placeholder text so the non-empty checks in
            // the submit listener still pass.
            binding.etName.setText("无需填写");
            binding.etBank.setText("无需填写");
            binding.etBankNo.setText("无需填写");

            binding.llAccountText.setVisibility(View.GONE);
            binding.llName.setVisibility(View.GONE);
            binding.llBank.setVisibility(View.GONE);
            binding.llBankNo.setVisibility(View.GONE);
            binding.viewDivingBanK.setVisibility(View.GONE);
            binding.viewDivingBanNo.setVisibility(View.GONE);
            binding.viewDivingName.setVisibility(View.GONE);
        }

        //不需要ETC卡图片时隐藏上传ETC卡照片内容
        if (!isEtcCard) {
            binding.tvEtcCardText.setVisibility(View.GONE);
            binding.llEtcCard.setVisibility(View.GONE);
        }

        //需要手持身份证照片时展示上传框
        if (isIDCard) binding.llIDCard.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initViewData() {

        // A reason list is requested with false, so its response does not open the picker.
        viewModel.isCode();
        // The number is shown through phoneTextHandle, while the raw phone value is kept for the
        // code request and the record.
        binding.tvPhone.setText(phone == null ? "" : TextHandleUtil.phoneTextHandle(phone));
        netCancelConfig();

        viewModel.queryCancelReason(false, etcTypeId);
        // An existing order that cannot be loaded closes the page, as there is nothing to edit.
        if (!TextUtils.isEmpty(orderNo)) {
            viewModel
                    .queryCancellationDetails(orderNo)
                    .observe(this, data -> {
                        if (data.isSuccess()) {
                            recordBean = data.getData();
                            initRecordViewData();
                        } else {
                            showToast(data.getMessage());
                            finish();
                        }
                    });
        }
    }

    /**
     * Fills the inputs and images from the loaded record and takes phone, plate, plate colour and
     * type from it, overriding the intent values. resetView runs afterwards because the record's
     * etcTypeId can change which sections apply.
     */
    public void initRecordViewData() {

        if (recordBean == null) return;

        binding.etBalance.setText(recordBean.cardBalance);
        binding.etName.setText(recordBean.name);
        binding.etBank.setText(recordBean.bankName);
        binding.etBankNo.setText(recordBean.bankNo);
        binding.tvReason.setText(recordBean.refundReason);
        binding.ivCardFront.setImage(recordBean.cpuUrlUp);
        binding.ivCardBack.setImage(recordBean.cpuUrlDown);
        binding.ivIDCardFront.setImage(recordBean.handHeldPicUrl);

        phone = recordBean.mobileNumber;
        vehiclePlate = recordBean.plateNumber;
        vehiclePlateColor = recordBean.getColorCode();
        etcTypeId = recordBean.etcTypeId;
        binding.tvPhone.setText(phone == null ? "" : TextHandleUtil.phoneTextHandle(phone));

        resetView();
    }

    @Override
    protected void initListener() {
        super.initListener();

        binding.tvCustomerService.setOnClickListener(v -> {

            ServiceManage.getInstance()
                    .getServiceService()
                    .JumpCustomerService(((Activity) mContext), null);

        });

        binding.ivCardFront.setOnClickListener(v -> showSelectImageMode(CARD_FRONT));
        binding.ivCardBack.setOnClickListener(v -> showSelectImageMode(CARD_BACK));
        binding.ivIDCardFront.setOnClickListener(v -> showSelectImageMode(ID_CARD_FRONT));

        // An empty URL counts as a failed upload and leaves the target view unchanged; otherwise
        // the "type" code chooses the view that shows the URL.
        viewModel.ldUploadImage.observe(this, data -> {
            hideDialog();
            if (TextUtils.isEmpty((String) data.get("url"))) {
                showToast("上传图片失败");
                return;
            }

            int type = (Integer) data.get("type");
            String url = (String) data.get("url");

            switch (type) {
                case CARD_BACK:
                    binding.ivCardBack.setImage(url);
                    break;
                case CARD_FRONT:
                    binding.ivCardFront.setImage(url);
                    break;
                case ID_CARD_FRONT:
                    binding.ivIDCardFront.setImage(url);
                    break;
            }
        });

        binding.tvReason.setOnClickListener(v -> {
            // The loading dialog is shown only when queryCancelReason returns true.
            boolean result = viewModel.queryCancelReason(true, etcTypeId);
            if (result) showLoadingDialog();
        });


        binding.btnGetCode.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {

                // A code cannot be requested without a phone, which comes from the intent or the
                // loaded record.
                if (TextUtils.isEmpty(phone)) {
                    showToast("获取电话号码失败");
                    return;
                }
                showLoadingDialog();
                viewModel.getCode(etcTypeId, phone, vehiclePlate, vehiclePlateColor);
            }

        });

        // The listener is kept in onSend so the config callback can run the same submit again once
        // the config has arrived.
        binding.btnSend.setOnClickListener(onSend = new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {

                // Checks run in form order and stop at the first failure with its own message;
                // photo checks apply only to the sections the flags enable.
                if (!(binding.etName.getText().length() > 0)) {
                    showToast("请输入姓名");
                    return;
                }
                if (!(binding.etBank.getText().length() > 0)) {
                    showToast("请输入银行");
                    return;
                }
                if (!(binding.etBankNo.getText().length() > 0)) {
                    showToast("请输入银行卡号");
                    return;
                }
                if (!(binding.tvReason.getText().length() > 0)) {
                    showToast("请选择注销原因");
                    return;
                }
                if (!(binding.etCode.getText().length() > 0)) {
                    showToast("请输入验证码");
                    return;
                }
                if (isEtcCard) {
                    if (TextUtils.isEmpty(binding.ivCardFront.getImageUrl())) {
                        showToast("请上传卡正面图片");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.ivCardBack.getImageUrl())) {
                        showToast("请上传卡背面图片");
                        return;

                    }
                }
                if (isIDCard) {
                    if (TextUtils.isEmpty(binding.ivIDCardFront.getImageUrl())) {
                        showToast("请上传手持身份证照片");
                        return;
                    }

                }

                // Without a config there is no packageTypeId or etcOrderId to send, so the button
                // is disabled and the config is requested again; its callback resumes the submit.
                if (configBean == null) {
                    showLoadingDialog();
                    binding.btnSend.setEnabled(false);
                    netCancelConfig();
                    return;
                }

                if (isBank) binding.llBalance.setVisibility(View.VISIBLE);

                String balance = binding.etBalance.getText().toString();
                if (!TextUtils.isEmpty(etcTypeId)) {
                    if ("32012".equals(etcTypeId)
                            || "320122".equals(etcTypeId)) {
                        // A balance such as "5.5" becomes 550 in cents. If parsing throws, money
                        // stays 0, so only a parsed negative balance stops the submit, and only
                        // for the two bank types.
                        int money = 0;

                        try {
                            money = new BigDecimal(Float.valueOf(balance)).multiply(new BigDecimal(100)).intValue();
                        } catch (Exception ignore) {
                        }

                        if (money < 0) {
                            showToast("请输入正确的ETC卡余额");
                            return;
                        }
                    }
                }

                String bankName = binding.etBank.getText().toString(),
                        bankNo = binding.etBankNo.getText().toString(),
                        name = binding.etName.getText().toString(),
                        refundReason = binding.tvReason.getText().toString();
                if (recordBean == null) {
                    recordBean = new CancellationRecordBean();
                }
                // Each submit overwrites every field from the current form, config and intent
                // values, so a reused record carries no stale input.
                recordBean.packageTypeId = "" + configBean.packageTypeId;
                recordBean.type = "1";
                recordBean.bankNo = bankNo;
                recordBean.name = name;
                recordBean.versionNo = bizContentStr;
                recordBean.bankName = bankName;
                recordBean.cardBalance = balance;
                recordBean.setColorCode(vehiclePlateColor);
                recordBean.cpuUrlDown = binding.ivCardBack.getImageUrl();
                recordBean.cpuUrlUp = binding.ivCardFront.getImageUrl();

                recordBean.handHeldPicUrl = binding.ivIDCardFront.getImageUrl();
                // The hand-held photo is sent both as its URL and as Base64 from the image view.
                recordBean.handHeldPic = binding.ivIDCardFront.getImageBase64();

                recordBean.etcOrderId = configBean.etcOrderId;
                recordBean.etcTypeId = etcTypeId;
                recordBean.mobileNumber = phone;
                recordBean.packageTypeId = "" + configBean.packageTypeId;
                recordBean.plateNumber = vehiclePlate;
                recordBean.refundReason = refundReason;
                recordBean.subOrderId = orderNo;
                recordBean.verifyCode = binding.etCode.getText().toString();

                showLoadingDialog();
                // The button stays disabled until the result arrives; only a failed result enables
                // it again, because success leaves the page.
                binding.btnSend.setEnabled(false);

                viewModel.subCancellationRecord(recordBean)
                        .observe((LifecycleOwner) mContext, data -> {

                            hideDialog();
                            if (data.isSuccess()) {

                                // A success without a sub-order id ends here with a toast, with no
                                // further page.
                                if (data.getData() == null || data.getData().get("subOrderId") == null) {
                                    showToast("提交成功");
                                    finish();
                                    return;
                                }

                                String subOrderId = data.getData().get("subOrderId");

                                //无订单号且有服务费时跳转收银台支付，否则直接跳转完成页面
                                if (TextUtils.isEmpty(orderNo) && configBean.servicefee != 0) {
                                    ActivityJumpUtil.startActivity(CheckCancellationActivity.this, CancelCashierActivity.class, "orderNo", subOrderId, "plateNumber", vehiclePlate, "colorCode", vehiclePlateColor);
                                } else {
                                    ActivityJumpUtil.startActivity(CheckCancellationActivity.this, CancelETCCompleteActivity.class, "orderNo", subOrderId);
                                }
                                mMainApplication.FinishActivity(CancelETCCompleteActivity.class.getName());
                                finish();
                            } else {
                                binding.btnSend.setEnabled(true);
                            }
                        });
            }
        });


        // The dialog is closed whether or not the code request succeeded; bizContentStr changes
        // only on success with data.
        viewModel.ldCodeSuccess.observe(this, data -> {
            if (data.isSuccess()) {
                if (data.getData() != null)
                    bizContentStr = data.getData().get("bizContentStr");
            }
            hideDialog();
        });


        viewModel.ldReason.observe(this, data -> {
            hideDialog();
            if (data == null) return;
            // The picker opens only when the tag is true and the request succeeded; the tap
            // handler asks with true, the initial load with false. It is given the current reason
            // so it can show it as selected.
            if ((Boolean) data.getTag() && data.isSuccess()) {
                SelectReasonDialog selectReasonDialog = new SelectReasonDialog();
                selectReasonDialog.setOnSelectReasionListener(reason -> {
                    binding.tvReason.setText(reason);
                    // The customer-service hint is shown only after a reason has been picked.
                    binding.viewCustomerService.setVisibility(View.VISIBLE);
                });
                selectReasonDialog.setList(data.getData());
                selectReasonDialog.setReason(binding.tvReason.getText().toString());
                selectReasonDialog.show(getSupportFragmentManager(), null);

            }
        });

        viewModel.getTimeLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long second) {
                // The countdown value is in seconds; the button is disabled while it is above zero
                // and re-enabled with retry text at zero or below.
                if (second <= 0) {
                    binding.btnGetCode.setEnabled(true);
                    binding.btnGetCode.setText("重新获取");
                } else {
                    binding.btnGetCode.setEnabled(false);
                    binding.btnGetCode.setText("重新获取(" + second + "s)");
                }
            }
        });

    }

    /**
     * 显示选择图片弹窗
     *
     * @param req 图片的code 1：ETC卡背面图片 2：ETC卡正面图片 3：ETC卡手持身份证照片
     */
    public void showSelectImageMode(int req) {

        ListDialog dialog = new ListDialog();
        dialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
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
                uploadImageCode = req;
                if (position == 0) {
                    ImageFile = PhotoUtil.doTakePhoto(CheckCancellationActivity.this);
                } else {
                    //从相册中找图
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
        dialog.show(getSupportFragmentManager(), null);
    }

    OnPreventDoubleClickListener onSend;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // uploadImageCode is saved so that, if the activity is recreated while the camera or
        // gallery is open, the returned image still goes to the right slot.
        super.onSaveInstanceState(outState);
        outState.putInt("uploadImageCode", uploadImageCode);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        uploadImageCode = savedInstanceState.getInt("uploadImageCode");
    }

    /**
     * Handles both the camera and gallery returns: the image is compressed and uploaded with the
     * saved uploadImageCode, and ldUploadImage later shows the result. resultCode is not
     * consulted; for the camera, only the existence of the photo file decides whether to upload,
     * and a null compress result shows an error instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照返回
        if (requestCode == PhotoUtil.REQUEST_TAKE_PHOTO) {
            if (ImageFile != null && ImageFile.exists()) {

                ImageFile = PhotoUtil.compress(ImageFile, this);
                if (ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }

                showLoadingDialog();
                viewModel.uploadImage(ImageFile, uploadImageCode);
            }
        }
        //相册返回
        else if (requestCode == PhotoUtil.REQUEST_PICK_PHOTO) {

            // A cancelled pick, an unresolved path or a missing file ends silently with no upload.
            if (data == null) return;
            String url = PhotoUtil.getNoCropPath(this, data);
            if (url == null) return;

            File imgFile = new File(url);

            if (imgFile.exists()) {

                ImageFile = PhotoUtil.compress(imgFile, this);
                if (ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }

                showLoadingDialog();
                viewModel.uploadImage(ImageFile, uploadImageCode);
            }
        }
    }

    /**
     * 请求注销配置，有订单号时按订单号查询，否则按ETC卡号和车牌查询
     */
    public void netCancelConfig() {
        LiveData<IResultData<CancelConfigBean>> liveData = TextUtils.isEmpty(orderNo) ?
                viewModel.queryDepositCancellationFee(etcNo, vehiclePlate, null) : viewModel
                .queryDepositCancellationFee(orderNo);

        liveData
                .observe(this, data -> {
                    if (data.isSuccess() && data.getData() != null) {

                        configBean = data.getData();
                        // The fee appears in the button only for a new cancellation; with an
                        // orderNo or a zero fee the button reads as a plain cancel.
                        if (configBean.servicefee > 0 && TextUtils.isEmpty(orderNo)) {


                            // The fee is in cents. For 1500 the value is 15.0, which equals its
                            // rounded form 15, so "15" is shown; for 1234 it is 12.34, rounded 12
                            // differs, so "12.34" is shown.
                            float money = configBean.servicefee / 100.0F;
                            float ceiling = Integer.valueOf(String.format("%.0f", money));
                            //整数不显示小数，否则保留两位
                            String moneyStr = money == ceiling ? String.format("%.0f", money) : String.format("%.2f", money);

                            binding.btnSend.setText("注销并支付" + moneyStr + "元服务费");

                        } else {
                            binding.btnSend.setText("注销");
                        }
                        if (!TextUtils.isEmpty(configBean.cancelCycleDesc)) {
                            binding.tvCancelCycleDes.setText(configBean.cancelCycleDesc);

                        }
                        if (!TextUtils.isEmpty(configBean.promptInfo)) {
                            binding.tvPromptInfo.setText(configBean.promptInfo);
                            binding.tvPromptInfo.setVisibility(View.VISIBLE);
                        } else binding.tvPromptInfo.setVisibility(View.GONE);

                        //提交按钮不可用时说明是提交过程中请求的配置，成功后继续提交
                        if (!binding.btnSend.isEnabled()) {
                            // Re-entering the stored listener repeats all input checks before
                            // submitting with the newly loaded config.
                            onSend.onPreventDoubleClick(binding.btnSend);
                        } else {
                            hideDialog();
                        }
                    } else {
                        if (!binding.btnSend.isEnabled()) {
                            // A success with no data reports a generic failure, while a failed
                            // request shows the server message.
                            showToast(data.isSuccess() ? "提交失败" : data.getMessage());
                            hideDialog();
                            binding.btnSend.setEnabled(true);
                        }
                        hideDialog();
                    }

                });
    }

}
