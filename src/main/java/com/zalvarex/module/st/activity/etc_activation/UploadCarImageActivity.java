/*
 * Lets the user attach a front photo and a handle photo of the vehicle, uploads each one and
 * submits it to the ETC order before the next step may open. Tapping either image sets
 * isUploadCarFront and opens a camera/gallery menu. onActivityResult compresses the chosen file
 * and calls uploadImage with code 31 or 32. The upload observers keep the returned URL and call
 * submitPicture. The submit observers close the loading dialog, keep obuOrderId and show either
 * the uploaded image or the placeholder. Next needs both URLs and forwards the incoming extras
 * plus obuOrderId.
 */
package com.zalvarex.module.st.activity.etc_activation;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.util.PhotoUtil;
import com.bumptech.glide.Glide;
import com.zalvarex.common.rouer.RouterST;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.databinding.ActivityUploadCarImageBinding;
import com.zalvarex.module.st.viewmodel.UploadCarImageViewModel;

import java.io.File;

@Route(path = RouterST.ACTIVITY_RE_ACTIVATION)
public class UploadCarImageActivity extends YXTBaseTitleActivity {
    ActivityUploadCarImageBinding binding;
    String etcOrderId;
    String thirdOrderId;
    String userId;
    UploadCarImageViewModel viewModel;
    /**
     * Menu entries for the photo dialog; index 0 takes a photo and any other index opens the
     * gallery.
     */
    public static final String[] strPhotoMenu = {"拍照", "相册"};
    /**
     * Holds the front photo URL once its upload succeeds and is null otherwise; the Next button
     * checks it, and closing or failing the slot resets it.
     */
    String urlCarFront;
    String urlCarHandle;
    /**
     * Set by whichever photo submission succeeds last, then forwarded with the extras when Next is
     * pressed.
     */
    String obuOrderId;
    OBUHandle mOBUHandle;
    /**
     * Tells onActivityResult which slot the pending photo belongs to; it is saved in the instance
     * state because the camera or gallery result may reach a recreated activity.
     */
    boolean isUploadCarFront;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_upload_car_image;
    }

    @Override
    protected void initView() {
        binding = (ActivityUploadCarImageBinding) getViewDataBinding();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // The handle mode arrives as an enum ordinal, and a missing extra selects the first
        // constant; Next sends it on the same way under the same key.
        mOBUHandle = OBUHandle.values()[intent.getIntExtra("obuhandle", 0)];

        etcOrderId = intent.getExtras().getString("etcOrderId");
        thirdOrderId = intent.getExtras().getString("thirdOrderId");
        userId = intent.getExtras().getString("thirdUserId");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(UploadCarImageViewModel.class);
    }

    @Override
    protected void initViewData() {
        setTitleDate("上传车辆照片");
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The flag must be set before the dialog opens, because the photo result only learns its
        // target slot from this field.
        binding.ivCarFront.setOnClickListener(v -> {
            isUploadCarFront = true;
            showCarCardDialog();
        });
        binding.ivCarHandle.setOnClickListener(v -> {
            isUploadCarFront = false;
            showCarCardDialog();
        });

        // Restores the placeholder and clears the URL, so Next refuses to continue until this
        // photo is uploaded again.
        binding.ivCloseCarFront.setOnClickListener(v -> {
            Glide.with(UploadCarImageActivity.this)
                    .load(R.mipmap.image_front_car)
                    .placeholder(R.mipmap.image_front_car)
                    .error(R.mipmap.image_front_car)
                    .into(binding.ivCarFront);
            urlCarFront = null;
        });
        binding.ivCloseCarHandle.setOnClickListener(v -> {
            Glide.with(UploadCarImageActivity.this)
                    .load(R.mipmap.image_car_handle)
                    .placeholder(R.mipmap.image_car_handle)
                    .error(R.mipmap.image_car_handle)
                    .into(binding.ivCarHandle);
            urlCarHandle = null;
        });

        // An empty URL means the upload failed, so the loading dialog is hidden here. On success
        // the dialog stays open until the submit result arrives.
        viewModel.getUploadFront().observe(UploadCarImageActivity.this, s -> {
            if (TextUtils.isEmpty(s)) {
                hideDialog();
                showToast("上传车头照失败");
                urlCarFront = null;
                Glide.with(UploadCarImageActivity.this)
                        .load(R.mipmap.image_front_car)
                        .placeholder(R.mipmap.image_front_car)
                        .error(R.mipmap.image_front_car)
                        .into(binding.ivCarFront);
            } else {
                urlCarFront = s;
                // Code 31 marks the front photo, the same code uploadImage received for it.
                viewModel.submitPicture(etcOrderId, urlCarFront, 31, thirdOrderId, userId);
            }
        });
        // This observer closes the loading dialog opened in onActivityResult for the front photo,
        // whatever the outcome.
        viewModel.getSubmitFront().observe(UploadCarImageActivity.this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                if (data != null && data.getData() != null) {
                    // The order id is read from the response map under the key "obuOrderId".
                    obuOrderId = data.getData().get("obuOrderId");
                    Glide.with(UploadCarImageActivity.this)
                            .load(urlCarFront)
                            .placeholder(R.mipmap.image_front_car)
                            .error(R.mipmap.image_front_car)
                            .into(binding.ivCarFront);
                } else {
                    urlCarFront = null;
                    showToast("上传车头照失败");
                    Glide.with(UploadCarImageActivity.this)
                            .load(R.mipmap.image_front_car)
                            .placeholder(R.mipmap.image_front_car)
                            .error(R.mipmap.image_front_car)
                            .into(binding.ivCarFront);
                }
            } else {
                // A failed submission resets the slot without a toast, unlike the empty-data case
                // above.
                urlCarFront = null;
                Glide.with(UploadCarImageActivity.this)
                        .load(R.mipmap.image_front_car)
                        .placeholder(R.mipmap.image_front_car)
                        .error(R.mipmap.image_front_car)
                        .into(binding.ivCarFront);
            }
        });
        // Mirrors the front-photo upload observer, using the handle slot and code 32.
        viewModel.getUploadHandle().observe(UploadCarImageActivity.this, s -> {
            if (TextUtils.isEmpty(s)) {
                hideDialog();
                showToast("上传车挡照失败");
                urlCarHandle = null;
                Glide.with(UploadCarImageActivity.this)
                        .load(R.mipmap.image_car_handle)
                        .placeholder(R.mipmap.image_car_handle)
                        .error(R.mipmap.image_car_handle)
                        .into(binding.ivCarHandle);
            } else {
                urlCarHandle = s;
                viewModel.submitPicture(etcOrderId, urlCarHandle, 32, thirdOrderId, userId);
            }
        });
        // Mirrors the front submit observer, restoring the handle placeholder on any failure.
        viewModel.getSubmitHandle().observe(UploadCarImageActivity.this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                if (data != null && data.getData() != null) {
                    obuOrderId = data.getData().get("obuOrderId");
                    Glide.with(UploadCarImageActivity.this)
                            .load(urlCarHandle)
                            .placeholder(R.mipmap.image_car_handle)
                            .error(R.mipmap.image_car_handle)
                            .into(binding.ivCarHandle);
                } else {
                    urlCarHandle = null;
                    showToast("上传车挡照失败");
                    Glide.with(UploadCarImageActivity.this)
                            .load(R.mipmap.image_car_handle)
                            .placeholder(R.mipmap.image_car_handle)
                            .error(R.mipmap.image_car_handle)
                            .into(binding.ivCarHandle);
                }
            } else {
                urlCarHandle = null;
                Glide.with(UploadCarImageActivity.this)
                        .load(R.mipmap.image_car_handle)
                        .placeholder(R.mipmap.image_car_handle)
                        .error(R.mipmap.image_car_handle)
                        .into(binding.ivCarHandle);
            }
        });

        // The front photo is checked first, so when both are missing only the front-photo prompt
        // is shown.
        binding.btnNext.setOnClickListener(v -> {
            if (TextUtils.isEmpty(urlCarFront)) {
                showToast("请上传车头照");
                return;
            }
            if (TextUtils.isEmpty(urlCarHandle)) {
                showToast("请上传车挡照");
                return;
            }
            // getExtras() returns a copy, so the same bundle must be passed on
            Bundle extras = getIntent().getExtras();
            // The incoming extras are forwarded with obuOrderId added, and the handle mode is
            // passed as an ordinal under "obuhandle", the key initIntent reads.
            extras.putString("obuOrderId", obuOrderId);
            ActivityJumpUtil.startActivity(UploadCarImageActivity.this, OBUActivationProcessActivity.class, extras, "obuhandle", mOBUHandle.ordinal());
        });
    }

    /**
     * Builds a two-entry list dialog from strPhotoMenu; the choice only starts the capture, and
     * the result is handled in onActivityResult.
     */
    public void showCarCardDialog() {
        ListDialog dialog = new ListDialog();
        dialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {

            @Override
            public void dismiss() {

            }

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
                    // The camera target file is kept in ImageFile so that onActivityResult can
                    // find the photo, since a gallery pick returns its path in the result intent
                    // instead.
                    ImageFile = PhotoUtil.doTakePhoto(UploadCarImageActivity.this);
                } else {
                    PhotoUtil.doPickPhotoFromGallery(UploadCarImageActivity.this);
                }
            }

            @Override
            public boolean isSelect(int position) {
                return false;
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves which slot is waiting for a photo, because the activity may be recreated while the
        // camera or gallery is in front.
        outState.putBoolean("isUploadCarFront", isUploadCarFront);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isUploadCarFront = savedInstanceState.getBoolean("isUploadCarFront");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code tells camera results from gallery results; any other code falls through
        // without effect.
        switch (requestCode) {
            case PhotoUtil.REQUEST_TAKE_PHOTO://拍照
                // When the camera was cancelled or wrote no file, this returns before any loading
                // dialog is shown.
                if (ImageFile == null || !ImageFile.exists()) {
                    return;
                }

                // Camera shots are compressed with the arguments 70, 400, 400, while gallery picks
                // use 100, 600, 600.
                ImageFile = PhotoUtil.compress(ImageFile, UploadCarImageActivity.this, 70, 400, 400);
                if (ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }
                // The loading dialog opened here is closed by the upload-failure branch or by the
                // submit observer of the matching slot.
                showLoadingDialog();
                // The slot decides the code: the front photo uploads with 31 and the handle photo
                // with 32.
                viewModel.uploadImage(ImageFile, isUploadCarFront ? 31 : 32);
                break;
            case PhotoUtil.REQUEST_PICK_PHOTO://相册

                // A null intent means the gallery was left without a choice, so nothing is
                // uploaded.
                if (data == null) {
                    return;
                }
                // When the picked item cannot be resolved to a file path, the method returns
                // quietly.
                String paths = PhotoUtil.getNoCropPath(UploadCarImageActivity.this, data);
                if (paths == null) {
                    return;
                }
                File file = new File(paths);
                // A path whose file does not exist is ignored without a message.
                if (file.exists()) {
                    ImageFile = PhotoUtil.compress(file, UploadCarImageActivity.this, 100, 600, 600);
                    if (ImageFile == null) {
                        hideDialog();
                        showToast("获取图片失败");
                        return;
                    }
                    showLoadingDialog();
                    viewModel.uploadImage(ImageFile, isUploadCarFront ? 31 : 32);
                }
                break;
        }
    }
}
