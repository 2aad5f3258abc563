/*
 * Runs a screen for submitting an ETC cancellation request. It either collects a new plate number
 * (typed on a custom keyboard), a plate colour and a reason, or, when an order number is passed
 * in, loads an existing record and shows its fixed car info. Six photo slots share one click
 * handler: the tapped slot's tag is stored in nowSelectImageID, the picked or taken photo is
 * compressed and uploaded through the view model with that tag, and the ldUploadImage observer
 * routes the returned URL back to the matching slot. Submitting validates the form and needs the
 * cancellation config to be loaded first; if it is still missing, the button is disabled and
 * netCancelConfig clicks it again once the config arrives. On success the screen opens the cashier
 * or the completion page and finishes.
 */
package com.zalvarex.module.service.activity.etc_cancellation;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.base.BaseTitleActivity;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.util.DensityUtil;
import com.base.library.util.KeyboardUtil;
import com.base.library.util.PhotoUtil;
import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.adapter.LicensePlateColorAdapter;
import com.zalvarex.module.service.bean.CancelConfigBean;
import com.zalvarex.module.service.bean.CancellationRecordBean;
import com.zalvarex.module.service.databinding.ServiceActivityCheckCancellationNotYxBinding;
import com.zalvarex.module.service.dialog.SelectReasonDialog;
import com.zalvarex.module.service.viewmodel.CancellationViewModel;

import java.io.File;

public class CheckCancellationNotYXActivity extends BaseTitleActivity {

    ServiceActivityCheckCancellationNotYxBinding binding;
    CancellationViewModel viewModel;
    KeyboardUtil keyboardUtil;

    /**
     * These six constants are both the view tags of the photo slots and the "type" value that
     * comes back with an upload result, so each pair must stay unique.
     */
    private static final int CARD_BACK = 1;
    private static final int CARD_FRONT = 2;
    private static final int ID_CARD_BACK = 3;
    private static final int ID_CARD_FRONT = 4;
    private static final int DRIVINGLICENSE_BACK = 5;
    private static final int DRIVINGLICENSE_FRONT = 6;
    /**
     * Tag of the photo slot last tapped. The camera or gallery result arrives later in
     * onActivityResult and is uploaded under this value, so it is saved and restored across
     * activity recreation.
     */
    int nowSelectImageID;
    String orderNo;
    String cardType;
    /**
     * "1" relabels the card photo as optional. The card photo checks on submit apply only when the
     * value is exactly "0", so any other value, null included, skips them.
     */
    String flag;
    CancellationRecordBean recordBean;
    CancelConfigBean configBean;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_check_cancellation_not_yx;
    }

    @Override
    protected void initView() {
        binding = (ServiceActivityCheckCancellationNotYxBinding) getViewDataBinding();
        setTitleDate("注销申请");
        binding.ivCardFront.setDefaultImage(R.mipmap.service_image_card_front);
        binding.ivCardBack.setDefaultImage(R.mipmap.service_image_card_back);
        binding.ivIDCardFront.setDefaultImage(R.mipmap.service_image_id_card_front);
        binding.ivIDCardBack.setDefaultImage(R.mipmap.service_image_id_card_back);
        binding.ivDrivingLicenseBack.setDefaultImage(R.mipmap.service_image_driving_license_back);
        binding.ivDrivingLicenseFront.setDefaultImage(R.mipmap.service_image_driving_license_front);

        binding.ivCardFront.setBackground(R.drawable.shape_rect_dotted_d9);
        binding.ivCardBack.setBackground(R.drawable.shape_rect_dotted_d9);
        binding.ivIDCardFront.setBackground(R.drawable.shape_rect_dotted_d9);
        binding.ivIDCardBack.setBackground(R.drawable.shape_rect_dotted_d9);
        binding.ivDrivingLicenseBack.setBackground(R.drawable.shape_rect_dotted_d9);
        binding.ivDrivingLicenseFront.setBackground(R.drawable.shape_rect_dotted_d9);

        binding.ivCardFront.setTag(CARD_FRONT);
        binding.ivCardBack.setTag(CARD_BACK);
        binding.ivIDCardFront.setTag(ID_CARD_FRONT);
        binding.ivIDCardBack.setTag(ID_CARD_BACK);
        binding.ivDrivingLicenseBack.setTag(DRIVINGLICENSE_BACK);
        binding.ivDrivingLicenseFront.setTag(DRIVINGLICENSE_FRONT);

        // Each photo slot gets half the screen width minus 18dp, and a height in a 33:21 ratio to
        // that. For example, if the screen width is 1080 and 18dp converts to 54, the width is 540
        // - 54 = 486 and the height is (int)(486 / 33 * 21) = 309.
        float width = DensityUtil.getScreenWidth(this) / 2 - DensityUtil.dip2px(this, 18);
        int height = (int) (width / 33 * 21);
        binding.ivCardFront.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        binding.ivCardBack.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        binding.ivIDCardFront.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        binding.ivIDCardBack.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        binding.ivDrivingLicenseBack.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        binding.ivDrivingLicenseFront.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(CancellationViewModel.class);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        orderNo = intent.getStringExtra("orderNo");
        cardType = intent.getStringExtra("cardType");
        flag = intent.getStringExtra("flag");
    }

    @Override
    protected void initViewData() {

        // Only the label changes here; the actual requirement is enforced by the flag checks in
        // the submit listener.
        if ("1".equals(flag)) {
            //卡照片改为选填
            binding.tvCardText.setText("ETC卡剪坏照片(选填)");
        }

        // Input mode is set up first. When an order number is present, initCardInfoView below
        // switches to the read-only info block.
        initInputCarView();
        // Prefetches the reasons with a false tag, so the ldReason observer only clears the dialog
        // and does not open the picker.
        viewModel.queryCancelReason(false);
        netCancelConfig();

        // A non-empty order number means an existing record. Its details fill the form, and a
        // failed lookup shows the message and closes the screen.
        if (!TextUtils.isEmpty(orderNo)) {
            initCardInfoView();
            viewModel.queryCancellationDetails(orderNo).observe(this, data -> {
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
     * Copies a loaded record into the text fields and the six photo slots. The null guard covers
     * calls made before the details request has returned.
     */
    public void initRecordViewData() {
        if (recordBean == null)
            return;
        binding.tvLicensePlate.setText(recordBean.plateNumber);
        binding.tvLicensePlateColor.setText(ConfigEtcData.getColorText(recordBean.getColorCode()));
        binding.tvReason.setText(recordBean.refundReason);
        binding.ivCardFront.setImage(recordBean.cpuUrlUp);
        binding.ivCardBack.setImage(recordBean.cpuUrlDown);
        binding.ivIDCardFront.setImage(recordBean.idUrlUp);
        binding.ivIDCardBack.setImage(recordBean.idUrlDown);
        binding.ivDrivingLicenseFront.setImage(recordBean.plateUrlUp);
        binding.ivDrivingLicenseBack.setImage(recordBean.plateUrlDown);
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.ldReason.observe(this, data -> {
            hideDialog();
            if (data == null)
                return;
            // The tag carries the boolean that was passed to queryCancelReason. Only the
            // user-triggered request (true) opens the picker, preselected with the reason already
            // shown.
            if ((Boolean) data.getTag() && data.isSuccess()) {
                SelectReasonDialog selectReasonDialog = new SelectReasonDialog();
                selectReasonDialog.setOnSelectReasionListener(strReason -> binding.tvReason.setText(strReason));
                selectReasonDialog.setList(data.getData());
                selectReasonDialog.setReason(binding.tvReason.getText().toString());
                selectReasonDialog.show(getSupportFragmentManager(), null);
            }
        });
        binding.tvReason.setOnClickListener(v -> {
            // The loading dialog is shown only when the call returns true; the ldReason observer
            // hides it.
            if (viewModel.queryCancelReason(true)) {
                showLoadingDialog();
            }
        });


        View.OnClickListener onClickListener = v -> {
            if (keyboardUtil != null) {
                keyboardUtil.hideKeyboard();
            }
            // Reads back the constant set as this view's tag in initView, so one listener serves
            // all six slots.
            nowSelectImageID = (int) v.getTag();
            showSelectImageMode();
        };
        binding.ivCardFront.setOnClickListener(onClickListener);
        binding.ivCardBack.setOnClickListener(onClickListener);
        binding.ivIDCardFront.setOnClickListener(onClickListener);
        binding.ivIDCardBack.setOnClickListener(onClickListener);
        binding.ivDrivingLicenseBack.setOnClickListener(onClickListener);
        binding.ivDrivingLicenseFront.setOnClickListener(onClickListener);

        viewModel.ldUploadImage.observe(this, data -> {
            hideDialog();
            // The upload result is a map. An empty "url" counts as failure, and otherwise "type"
            // picks the slot, matching the nowSelectImageID passed to uploadImage.
            if (TextUtils.isEmpty((String) data.get("url"))) {
                showToast("上传图片失败");
            } else {
                switch ((Integer) data.get("type")) {
                    case CARD_BACK:
                        binding.ivCardBack.setImage((String) data.get("url"));
                        break;
                    case CARD_FRONT:
                        binding.ivCardFront.setImage((String) data.get("url"));
                        break;
                    case ID_CARD_BACK:
                        binding.ivIDCardBack.setImage((String) data.get("url"));
                        break;
                    case ID_CARD_FRONT:
                        binding.ivIDCardFront.setImage((String) data.get("url"));
                        break;
                    case DRIVINGLICENSE_BACK:
                        binding.ivDrivingLicenseBack.setImage((String) data.get("url"));
                        break;
                    case DRIVINGLICENSE_FRONT:
                        binding.ivDrivingLicenseFront.setImage((String) data.get("url"));
                        break;
                }
            }
        });
        binding.btnSend.setOnClickListener(v -> {
            LicensePlateColorAdapter plateColorAdapter = (LicensePlateColorAdapter) binding.rvLicensePlateColor.getAdapter();
            String reason = binding.tvReason.getText().toString();
            int colorCode = -1;
            // A loaded record with an id keeps its own plate and colour. If its colour code can't
            // be parsed, colorCode stays -1 and the colour check below rejects the submit.
            // Otherwise a fresh bean is built from the typed plate and the adapter's selected
            // colour on every click.
            if (recordBean != null && !TextUtils.isEmpty(recordBean.id)) {
                //判断车牌颜色
                try {
                    int code = Integer.parseInt(recordBean.getColorCode());
                    colorCode = code;
                } catch (Exception e) {
                }
            } else {
                recordBean = new CancellationRecordBean();
                colorCode = plateColorAdapter.getColorCode();
                recordBean.setColorCode(colorCode + "");
                recordBean.plateNumber = binding.etLicensePlate.getText().toString();
            }
            recordBean.subOrderId = orderNo;
            recordBean.refundReason = reason;
            recordBean.type = cardType;
            recordBean.cpuUrlUp = binding.ivCardFront.getImageUrl();
            recordBean.cpuUrlDown = binding.ivCardBack.getImageUrl();
            recordBean.idUrlUp = binding.ivIDCardFront.getImageUrl();
            recordBean.idUrlDown = binding.ivIDCardBack.getImageUrl();
            recordBean.plateUrlUp = binding.ivDrivingLicenseFront.getImageUrl();
            recordBean.plateUrlDown = binding.ivDrivingLicenseBack.getImageUrl();
            if (TextUtils.isEmpty(recordBean.plateNumber)) {
                showToast("请输入车牌号");
                return;
            }

            // The checks run in order and stop at the first failure. The plate must be 7 or 8
            // characters, an 8-character plate needs colour code 4 or 5, and a 7-character plate
            // must not use 4 or 5. For example, an 8-character plate with code 0 is rejected, as
            // is a 7-character plate with code 5.
            if (recordBean.plateNumber.length() != 7 && recordBean.plateNumber.length() != 8) {
                showToast("请输入正确的车牌号");
                return;
            } else if (colorCode == -1) {
                showToast("请选择车牌颜色");
                return;
            } else if (recordBean.plateNumber.length() == 8 && 4 != colorCode && 5 != colorCode) {
                showToast("请选择正确的车牌颜色");
                return;
            } else if (recordBean.plateNumber.length() == 7 && (4 == colorCode || 5 == colorCode)) {
                showToast("请选择正确的车牌颜色");
                return;
            } else if (TextUtils.isEmpty(recordBean.refundReason)) {
                showToast("请选择注销原因");
                return;
            } else if (TextUtils.isEmpty(recordBean.cpuUrlUp) && "0".equals(flag)) {
                showToast("请上传卡正面图片");
                return;
            } else if (TextUtils.isEmpty(recordBean.cpuUrlDown) && "0".equals(flag)) {
                showToast("请上传卡背面图片");
                return;
            } else if (TextUtils.isEmpty(recordBean.idUrlUp)) {
                showToast("请上传身份证人像面");
                return;
            } else if (TextUtils.isEmpty(recordBean.idUrlDown)) {
                showToast("请上传身份证国徽面");
                return;
            } else if (TextUtils.isEmpty(recordBean.plateUrlUp)) {
                showToast("请上传行驶证主页");
                return;
            } else if (TextUtils.isEmpty(recordBean.plateUrlDown)) {
                showToast("请上传行驶证副页");
                return;
            }
            // Disabling the button here also marks a submit as pending. netCancelConfig checks
            // isEnabled() to decide whether to resubmit after the config loads, or to re-enable
            // the button and report the failure.
            binding.btnSend.setEnabled(false);


            // Without the config, packageTypeId and the fee are unknown. The config is fetched
            // again, and its observer calls performClick, which runs this listener even though the
            // button is disabled.
            if (configBean == null) {
                showLoadingDialog();
                netCancelConfig();
                return;
            }
            showLoadingDialog();
            recordBean.packageTypeId = configBean.packageTypeId + "";
            viewModel.subCancellationRecord(recordBean).observe(this, data -> {
                hideDialog();
                if (data.isSuccess()) {
                    // A success response without a subOrderId just reports success and closes,
                    // without opening a follow-up page.
                    if (data.getData() == null || data.getData().get("subOrderId") == null) {
                        showToast("提交成功");
                        finish();
                        return;
                    }
                    //跳收银台或注销完成页面
                    String orderId = data.getData().get("subOrderId");
                    // The cashier is opened only for a new application (no order number) with a
                    // non-zero service fee. Edits of an existing order and fee-free cancellations
                    // go straight to the completion page.
                    if (TextUtils.isEmpty(orderNo) && configBean.servicefee != 0) {
                        ActivityJumpUtil.startActivity(this, CancelCashierActivity.class, "orderNo", orderId);
                    } else {
                        ActivityJumpUtil.startActivity(this, CancelETCCompleteActivity.class, "orderNo", orderId);
                    }
                    mMainApplication.FinishActivity(CancelETCCompleteActivity.class.getName());
                    finish();
                } else {
                    // On failure the button is re-enabled so the user can retry; no message is
                    // shown here.
                    binding.btnSend.setEnabled(true);
                }

            });
        });
    }

    /**
     * Hides the plate input area and shows the fixed car info block, used when an existing order
     * is being edited.
     */
    public void initCardInfoView() {
        binding.llCarInput.setVisibility(View.GONE);
        binding.llCarInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the plate input area and sets up the colour grid: three columns, vertical scrolling
     * disabled, and 12dp added to the right and bottom of each item by the two decorations.
     */
    public void initInputCarView() {
        binding.llCarInput.setVisibility(View.VISIBLE);
        binding.llCarInfo.setVisibility(View.GONE);
        binding.rvLicensePlateColor.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvLicensePlateColor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtil.dip2px(CheckCancellationNotYXActivity.this, 12);
            }
        });
        binding.rvLicensePlateColor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dip2px(view.getContext(), 12);
            }
        });
        LicensePlateColorAdapter plateColorAdapter = new LicensePlateColorAdapter(this);
        binding.rvLicensePlateColor.setAdapter(plateColorAdapter);

        // Picking a colour only closes the custom plate keyboard; the chosen code is read from the
        // adapter at submit time.
        plateColorAdapter.setOnColorChangeListenr(new LicensePlateColorAdapter.OnColorChangeListenr() {
            @Override
            public void onChangeColor(int colorCode) {
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
            }
        });

        // On finger up, the custom keyboard helper is created on first use and bound to the plate
        // field and keyboard view. The system soft keyboard is suppressed and the custom one
        // shown. Returning false lets the EditText still handle the touch.
        binding.etLicensePlate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (keyboardUtil == null) {
                        keyboardUtil = new KeyboardUtil(CheckCancellationNotYXActivity.this, binding.etLicensePlate, binding.keyboardView);
                        keyboardUtil.hideSoftInputMethod();
                        keyboardUtil.showKeyboard();
                    } else {
                        keyboardUtil.hideSoftInputMethod();
                        keyboardUtil.showKeyboard();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Index 0 starts the camera and index 1 the gallery, matching the branch in onClick below.
     */
    public final static String[] strPhotoMenu = {
            "拍照", "相册"
    };

    public void showSelectImageMode() {
        ListDialog listDialog = new ListDialog();
        listDialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public int getCount() {
                return strPhotoMenu.length;
            }

            @Override
            public CharSequence getItemString(int index) {
                return strPhotoMenu[index];
            }

            @Override
            public boolean isSelect(int index) {
                return false;
            }

            @Override
            public void onClick(int index) {
                // The camera path keeps the returned file in ImageFile, because onActivityResult
                // reads that file back when the camera returns.
                if (index == 0) {
                    //拍照
                    ImageFile = PhotoUtil.doTakePhoto(CheckCancellationNotYXActivity.this);
                } else {
                    //相册
                    PhotoUtil.doPickPhotoFromGallery(CheckCancellationNotYXActivity.this);
                }
            }

            @Override
            public void dismiss() {

            }
        });
        listDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Back first closes the custom plate keyboard if it is showing, and otherwise finishes the
     * screen directly. super is never called, and false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardUtil != null && keyboardUtil.isShow()) {
                keyboardUtil.hideKeyboard();
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending slot so a photo result arriving after recreation still goes to the
        // right slot.
        outState.putInt("nowSelectImageID", nowSelectImageID);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        nowSelectImageID = savedInstanceState.getInt("nowSelectImageID");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the stored file is compressed before upload, and a null result from
        // compress aborts with a toast. Nothing happens if the file is missing or was never set.
        if (requestCode == PhotoUtil.REQUEST_TAKE_PHOTO) {
//            拍照
            if (ImageFile != null && ImageFile.exists()) {
                ImageFile = PhotoUtil.compress(ImageFile, this);
                if (ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }
                showLoadingDialog();
                viewModel.uploadImage(ImageFile, nowSelectImageID);
            }
        } else if (requestCode == PhotoUtil.REQUEST_PICK_PHOTO) {
//            相册
            if (data != null) {
                // Gallery result: the path comes from the returned intent, and a null path,
                // missing file or failed compression stops before any upload.
                String path = PhotoUtil.getNoCropPath(this, data);
                if (path == null)
                    return;
                File fileCrop = new File(path);
                if (fileCrop.exists()) {
                    ImageFile = PhotoUtil.compress(fileCrop, this);
                    if (ImageFile == null) {
                        hideDialog();
                        showToast("获取图片失败");
                        return;
                    }
                    showLoadingDialog();
                    viewModel.uploadImage(ImageFile, nowSelectImageID);
                }
            }
        }
    }

    /**
     * Loads the cancellation config for this card type and sets the button text from its fee. The
     * fee is divided by 100 and shown without decimals when whole: 1500 gives "15". Otherwise it
     * is shown with two decimals: 1550 gives 15.5, which formats to "16" and differs from 15.5, so
     * the text is "15.50". The fee is shown only for new applications with a positive fee.
     */
    public void netCancelConfig() {
        viewModel.queryDepositCancellationFee(null, null, cardType).observe(this, data -> {
            if (data.isSuccess() && data.getData() != null) {
                configBean = data.getData();
                if (configBean.servicefee > 0 && TextUtils.isEmpty(orderNo)) {
                    float fee = configBean.servicefee / 100f;
                    int rounded = Integer.valueOf(String.format("%.0f", fee));
                    String strFee = fee == rounded ? String.format("%.0f", fee) : String.format("%.2f", fee);
                    binding.btnSend.setText("注销并支付" + strFee + "元服务费");
                } else {
                    binding.btnSend.setText("注销");
                }
                // A disabled button means a submit is waiting for this config, so it is re-run now
                // that configBean is set. Otherwise only the loading dialog is cleared.
                if (!binding.btnSend.isEnabled()) {
                    binding.btnSend.performClick();
                } else {
                    hideDialog();
                }

            } else {
                // On a failed or empty response, a pending submit is unblocked and reported.
                // "提交失败" is shown when the request succeeded but returned no data, and the server
                // message otherwise.
                if (!binding.btnSend.isEnabled()) {
                    binding.btnSend.setEnabled(true);
                    showToast(data.isSuccess() ? "提交失败" : data.getMessage());
                }
                hideDialog();
            }
        });
    }
}
