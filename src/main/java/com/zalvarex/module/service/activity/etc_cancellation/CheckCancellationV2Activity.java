/*
 * Runs the ETC cancellation application screen: it gathers a reason, the vehicle plate and photos
 * of both card faces, submits them as one record, then opens either a cashier page or a success
 * page. On start it asks the view model for a value later stored in bizContentStr, the fee config
 * and the reason list. It also reloads an existing record when an order number arrives in the
 * intent. Photo uploads, the fee config and the submit result all come back through LiveData
 * observers that write the shared fields urlCardFront, urlCardBack, configBean and recordBean. The
 * send button's enabled state doubles as a flag meaning a submit is waiting for the config, which
 * is how netCancelConfig and the submit listener hand control back and forth.
 */
package com.zalvarex.module.service.activity.etc_cancellation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.util.DensityUtil;
import com.base.library.util.PhotoUtil;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.bumptech.glide.Glide;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.CancelConfigBean;
import com.zalvarex.module.service.bean.CancellationRecordBean;
import com.zalvarex.module.service.databinding.ServiceActivityCheckCancellationV2Binding;
import com.zalvarex.module.service.dialog.SelectReasonDialog;
import com.zalvarex.module.service.viewmodel.CancellationV2ViewModel;
import com.zalvarex.module.service.viewmodel.CancellationViewModel;

import java.io.File;

/**
 * 注销申请
 */
public class CheckCancellationV2Activity extends YXTBaseTitleActivity {

    /**
     * Entries of the image-source menu; showSelectImageMode treats index 0 as the camera and any
     * other index as the gallery.
     */
    public static final String[] strPhotoMenu = new String[]{"拍照", "相册"};

    /**
     * Passed to the cashier page under the "version" key when a service fee must be paid.
     */
    public static final int CANCELLATION_VERSION = 2;
    /**
     * Tags sent with each upload and echoed back in the "type" entry of ldUploadImage, so the
     * result lands on the matching side.
     */
    private final static int CARD_BACK = 1;
    private final static int CARD_FRONT = 2;

    String etcTypeId;
    String orderNo;
    String etcNo;
    String vehiclePlate;
    String vehiclePlateColor;
    String phone;

    /**
     * Remote URLs of the uploaded card photos; null means no photo, and submit refuses to proceed
     * until both are set.
     */
    String urlCardFront;
    String urlCardBack;

    ServiceActivityCheckCancellationV2Binding binding;
    /**
     * Fee and order data from netCancelConfig; submit cannot build a record while this is null.
     */
    CancelConfigBean configBean;
    /**
     * Holds the record loaded for an existing order, or a new one created on submit; either way
     * submit overwrites its fields before sending.
     */
    CancellationRecordBean recordBean;

    CancellationViewModel viewModel;

    /**
     * Filled from ldCodeSuccess and sent as the record's versionNo; it stays null if that call
     * fails.
     */
    String bizContentStr;
    /**
     * Kept so netCancelConfig can rerun the submit logic once a missing config arrives.
     */
    OnPreventDoubleClickListener onSend;
    boolean isUploadCardFront;//当前上传的是正面照

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_check_cancellation_v2;
    }

    @Override
    protected void initView() {
        binding = (ServiceActivityCheckCancellationV2Binding) getViewDataBinding();
        setTitleDate("注销申请");

        // Each card image takes half the screen width minus 18dp, with height at a 33:21 ratio;
        // for a 1080-pixel screen where 18dp is 54 pixels, w is 486 and h is int(486 / 33 * 21) =
        // 309.
        float w = DensityUtil.getScreenWidth(this) / 2 - DensityUtil.dip2px(this, 18);
        int h = (int) (w / 33.0f * 21.0f);
        RelativeLayout.LayoutParams frontParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, h);
        binding.ivCardFront.setLayoutParams(frontParams);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, h);
        binding.ivCardBack.setLayoutParams(backParams);

        // Only the bracketed phrase is recoloured; tapping anywhere in the text view opens
        // customer service.
        SpannableString spannableString = new SpannableString("若您对于所选注销原因存在疑问，可先【联系客服】咨询了解后再进行注销处理");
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
        viewModel = getViewModel(CancellationV2ViewModel.class);
    }

    /**
     * Passing false to queryCancelReason only preloads the reasons; the ldReason observer shows no
     * dialog for that result.
     */
    @Override
    protected void initViewData() {
        viewModel.isCode();
        netCancelConfig();
        viewModel.queryCancelReason(false, etcTypeId);

        if (vehiclePlate != null) {
            binding.etName.setText(vehiclePlate + "  " + ConfigEtcData.getColorText(vehiclePlateColor));
        }
        // With no order number this is a new application and the page starts empty; otherwise a
        // failed lookup shows the message and closes the page.
        if (!TextUtils.isEmpty(orderNo)) {
            viewModel.queryCancellationDetails(orderNo)
                    .observe(this, recordBeanEntity -> {
                        if (recordBeanEntity.isSuccess()) {
                            recordBean = recordBeanEntity.getData();
                            initRecordViewData();
                        } else {
                            showToast(recordBeanEntity.getMessage());
                            finish();
                        }
                    });
        }
    }

    /**
     * 用已有的注销记录回填页面
     */
    public void initRecordViewData() {
        // Values from the record replace those taken from the intent, so the later fee query and
        // submit use the stored plate, colour, phone and type.
        if (recordBean == null) return;
        binding.tvReason.setText(recordBean.refundReason);
        urlCardFront = recordBean.cpuUrlUp;
        urlCardBack = recordBean.cpuUrlDown;
        phone = recordBean.mobileNumber;
        vehiclePlate = recordBean.plateNumber;
        vehiclePlateColor = recordBean.getColorCode();
        etcTypeId = recordBean.etcTypeId;

        if (vehiclePlate != null) {
            binding.etName.setText(vehiclePlate + "  " + ConfigEtcData.getColorText(vehiclePlateColor));
        }

        // Placeholder and error drawables are the default card artwork, so a missing or failed URL
        // still shows the blank card.
        Glide.with(this)
                .load(urlCardFront)
                .placeholder(R.mipmap.service_image_card_front)
                .error(R.mipmap.service_image_card_front)
                .into(binding.ivCardFront);

        Glide.with(this)
                .load(urlCardBack)
                .placeholder(R.mipmap.service_image_card_back)
                .error(R.mipmap.service_image_card_back)
                .into(binding.ivCardBack);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.tvCustomerService.setOnClickListener(view -> ServiceManage.getInstance().getServiceService().JumpCustomerService((Activity) mContext, null));

        // The flag must be set before the picker opens, since onActivityResult reads it to choose
        // the upload tag.
        binding.ivCardFront.setOnClickListener(view -> {
            isUploadCardFront = true;
            showSelectImageMode();
        });
        binding.ivCardBack.setOnClickListener(view -> {
            isUploadCardFront = false;
            showSelectImageMode();
        });

        // Restores the blank card and clears the URL, so submit asks for this side again.
        binding.ivBackDelete.setOnClickListener(view -> {
            Glide.with(this)
                    .load(R.mipmap.service_image_card_back)
                    .placeholder(R.mipmap.service_image_card_back)
                    .error(R.mipmap.service_image_card_back)
                    .into(binding.ivCardBack);
            binding.ivBackDelete.setVisibility(View.GONE);
            urlCardBack = null;
        });
        binding.ivFrontDelete.setOnClickListener(view -> {
            Glide.with(this)
                    .load(R.mipmap.service_image_card_front)
                    .placeholder(R.mipmap.service_image_card_front)
                    .error(R.mipmap.service_image_card_front)
                    .into(binding.ivCardFront);
            binding.ivFrontDelete.setVisibility(View.GONE);
            urlCardFront = null;
        });
        // Hides the loading dialog shown in onActivityResult before the upload started.
        viewModel.ldUploadImage
                .observe(this, map -> {
                    hideDialog();
                    String url = (String) map.get("url");
                    // On an empty URL the previous photo and its URL are left unchanged.
                    if (TextUtils.isEmpty(url)) {
                        showToast("上传图片失败");
                        return;
                    }
                    // The type is the tag passed to uploadImage, for example CARD_FRONT (2)
                    // updates urlCardFront and the front image.
                    int type = (Integer) map.get("type");
                    switch (type) {
                        case CARD_BACK:
                            urlCardBack = (String) map.get("url");
                            binding.ivBackDelete.setVisibility(View.VISIBLE);
                            Glide.with(this)
                                    .load(urlCardBack)
                                    .placeholder(R.mipmap.service_image_card_back)
                                    .error(R.mipmap.service_image_card_back)
                                    .into(binding.ivCardBack);
                            break;
                        case CARD_FRONT:
                            urlCardFront = (String) map.get("url");
                            binding.ivFrontDelete.setVisibility(View.VISIBLE);
                            Glide.with(this)
                                    .load(urlCardFront)
                                    .placeholder(R.mipmap.service_image_card_front)
                                    .error(R.mipmap.service_image_card_front)
                                    .into(binding.ivCardFront);
                            break;
                    }
                });

        binding.tvReason.setOnClickListener(view -> {
            // Passing true makes the ldReason observer open the selection dialog; the loading
            // dialog shows only when the call returns true, and that observer hides it.
            boolean isDialog = viewModel.queryCancelReason(true, etcTypeId);
            if (isDialog) {
                showLoadingDialog();
            }
        });

        binding.btnSend.setOnClickListener(onSend = new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Checks run in order and stop at the first empty input, showing one toast per
                // tap.
                if (binding.etName.getText().length() <= 0) {
                    showToast("请输入姓名");
                    return;
                }
                if (binding.tvReason.getText().length() <= 0) {
                    showToast("请选择注销原因");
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

                // Without the config there is no etcOrderId, packageTypeId or fee. The button is
                // disabled and the config is requested again; its callback resumes the submit.
                if (configBean == null) {
                    showLoadingDialog();
                    binding.btnSend.setEnabled(false);
                    netCancelConfig();
                    return;
                }

                binding.etName.getText().toString();
                String reason = binding.tvReason.getText().toString();

                // A record loaded in initRecordViewData is reused, so its other fields, such as
                // any id from the server, travel with the resubmission.
                if (recordBean == null) {
                    recordBean = new CancellationRecordBean();
                }
                recordBean.type = "1";//注销
                // versionNo carries bizContentStr, which is null if the ldCodeSuccess call failed
                // or has not yet returned.
                recordBean.versionNo = bizContentStr;
                recordBean.setColorCode(vehiclePlateColor);
                recordBean.cpuUrlDown = urlCardBack;
                recordBean.cpuUrlUp = urlCardFront;
                recordBean.etcOrderId = configBean.etcOrderId;
                recordBean.etcTypeId = etcTypeId;
                recordBean.mobileNumber = phone;
                // Concatenation turns the package type into a string, so an unset value is sent as
                // its default text rather than null.
                recordBean.packageTypeId = configBean.packageTypeId + "";//套餐类型订单id
                recordBean.plateNumber = vehiclePlate;
                recordBean.refundReason = reason;
                // Null for a new application; for an existing one it ties the submit to the stored
                // order.
                recordBean.subOrderId = orderNo;//订单编号
                // The button stays disabled until the response arrives, and is re-enabled only on
                // failure, since success leaves the page.
                showLoadingDialog();
                binding.btnSend.setEnabled(false);
                //注销提交
                viewModel.subCancellationRecord(recordBean)
                        .observe((LifecycleOwner) mContext, resultDataResponseData -> {
                            hideDialog();
                            if (resultDataResponseData.isSuccess()) {
                                // A returned subOrderId decides the next page; without it the page
                                // just reports success and closes.
                                if (resultDataResponseData.getData() != null && resultDataResponseData.getData().get("subOrderId") != null) {
                                    String orderNo = resultDataResponseData.getData().get("subOrderId");
                                    // Only a new application, with no orderNo from the intent, and
                                    // a nonzero fee goes to the cashier; the local orderNo shadows
                                    // the field, hence the qualified name.
                                    if (TextUtils.isEmpty(CheckCancellationV2Activity.this.orderNo) && configBean.servicefee != 0) {
                                        //需支付服务费，跳转收银台
                                        ActivityJumpUtil.startActivity(CheckCancellationV2Activity.this, CancelCashierActivity.class,
                                                "orderNo", orderNo,
                                                "version", CANCELLATION_VERSION,
                                                "plateNumber", vehiclePlate,
                                                "colorCode", vehiclePlateColor);
                                    } else {
                                        ActivityJumpUtil.startActivity(CheckCancellationV2Activity.this, CancelPaySuccessActivity.class,
                                                "orderNo", orderNo);
                                    }
                                } else {
                                    showToast("提交成功");
                                    finish();
                                    return;
                                }

                                // Closes the CancelETCCompleteActivity screen as well as this one,
                                // once the next page has been started.
                                mMainApplication.FinishActivity(CancelETCCompleteActivity.class.getName());
                                finish();
                            } else {
                                binding.btnSend.setEnabled(true);
                            }
                        });
            }
        });

        // Also hides the loading dialog, whether or not the call succeeded.
        viewModel.ldCodeSuccess
                .observe(this, data -> {
                    if (data.isSuccess() && data.getData() != null) {
                        bizContentStr = data.getData().get("bizContentStr");
                    }
                    hideDialog();
                });

        viewModel.ldReason
                .observe(this, data -> {
                    hideDialog();
                    if (data == null) return;
                    // The tag is the Boolean passed to queryCancelReason, so only a request made
                    // by tapping the reason field opens the dialog.
                    if ((Boolean) data.getTag() && data.isSuccess()) {
                        SelectReasonDialog reasonDialog = new SelectReasonDialog();
                        reasonDialog.setOnSelectReasionListener(text -> {
                            binding.tvReason.setText(text);
                            binding.viewCustomerService.setVisibility(View.VISIBLE);
                        });
                        reasonDialog.setList(data.getData());
                        // The current text is passed in, presumably so the dialog can mark the
                        // earlier choice.
                        reasonDialog.setReason(binding.tvReason.getText().toString());
                        reasonDialog.show(getSupportFragmentManager(), null);
                    }
                });
    }

    /**
     * Opens a two-item menu; the camera path stores the target file in ImageFile for
     * onActivityResult, while the gallery path returns its image through the result Intent.
     */
    public void showSelectImageMode() {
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
                if (position == 0) {
                    ImageFile = PhotoUtil.doTakePhoto(CheckCancellationV2Activity.this);
                } else {
                    PhotoUtil.doPickPhotoFromGallery(CheckCancellationV2Activity.this);
                }
            }

            @Override
            public boolean isSelect(int position) {
                return false;
            }

            @Override
            public void dismiss() {

            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }


    /**
     * Keeps the chosen side across recreation while the camera or gallery is in front; otherwise
     * the photo could be uploaded as the back by default.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isUploadCardFront", isUploadCardFront);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isUploadCardFront = savedInstanceState.getBoolean("isUploadCardFront");
    }

    /**
     * Both branches compress the image, show a loading dialog and upload it with the side chosen
     * before the picker opened; the ldUploadImage observer finishes the work.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PhotoUtil.REQUEST_TAKE_PHOTO://拍照
                // resultCode is not read; a missing or absent file from doTakePhoto ends handling
                // without a message.
                if (ImageFile == null || !ImageFile.exists()) return;
                ImageFile = PhotoUtil.compress(ImageFile, CheckCancellationV2Activity.this);
                if (ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }
                showLoadingDialog();
                viewModel.uploadImage(ImageFile, isUploadCardFront ? CARD_FRONT : CARD_BACK);
                break;
            // Gallery results with no data, no resolvable path or a nonexistent file are ignored
            // silently.
            case PhotoUtil.REQUEST_PICK_PHOTO://相册
                if (null == data) return;
                String picPath = PhotoUtil.getNoCropPath(CheckCancellationV2Activity.this, data);
                if (picPath == null) return;
                File file = new File(picPath);
                if (file.exists()) {
                    ImageFile = PhotoUtil.compress(file, CheckCancellationV2Activity.this);
                    if (ImageFile == null) {
                        hideDialog();
                        showToast("获取图片失败");
                        return;
                    }
                    showLoadingDialog();
                    viewModel.uploadImage(ImageFile, isUploadCardFront ? CARD_FRONT : CARD_BACK);
                }
                break;
        }
    }

    /**
     * A new application queries the fee by card number and plate, while an existing one queries it
     * by order number; each call adds a new observer to the returned LiveData.
     */
    public void netCancelConfig() {
        (TextUtils.isEmpty(orderNo) ?
                viewModel.queryDepositCancellationFee(etcNo, vehiclePlate, null) :
                viewModel.queryDepositCancellationFee(orderNo))
                .observe(this, data -> {
                    // A disabled button means a submit was waiting for this config, so it is told
                    // of the failure and re-enabled; a success with null data shows the generic
                    // failure text.
                    if (!data.isSuccess() || data.getData() == null) {
                        if (!binding.btnSend.isEnabled()) {
                            showToast(data.isSuccess() ? "提交失败" : data.getMessage());
                            hideDialog();
                            binding.btnSend.setEnabled(true);
                        }
                        hideDialog();
                        return;
                    }
                    configBean = data.getData();
                    // The fee appears on the button only for a new application, since existing
                    // orders are not sent to the cashier after submit.
                    if (configBean.servicefee > 0 && TextUtils.isEmpty(orderNo)) {
                        // servicefee is read as hundredths, so 1500 becomes 15.0.
                        float v = configBean.servicefee / 100.0f;
                        // "%.0f" rounds, so v equals rounded only when the amount has no fractional
                        // part.
                        int rounded = Integer.valueOf(String.format("%.0f", v));
                        // For 1500, v is 15.0 and rounded is 15, giving "15"; for 1550, v is 15.5
                        // but "%.0f" gives 16, so the text is "15.50".
                        String s = v == rounded ? String.format("%.0f", v) : String.format("%.2f", v);
                        binding.btnSend.setText("支付" + s + "元并注销");
                    } else {
                        binding.btnSend.setText("注销");
                    }

                    if (!TextUtils.isEmpty(configBean.promptInfo)) {
                        binding.tvPromptInfo.setText(configBean.promptInfo);
                        binding.tvPromptInfo.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvPromptInfo.setVisibility(View.GONE);
                    }

                    //配置补取成功后继续之前的提交
                    if (!binding.btnSend.isEnabled()) {
                        // Calls the handler directly rather than through a click, so the
                        // validation runs again and, with configBean now set, the record is sent.
                        onSend.onPreventDoubleClick(binding.btnSend);
                    } else {
                        hideDialog();
                    }
                });
    }

}
