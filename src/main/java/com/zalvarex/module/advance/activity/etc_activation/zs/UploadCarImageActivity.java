/*
 * Collects the front-of-vehicle photo for activation and submits it before moving on to
 * OBUActivationProcessActivity. Opening the screen picks a placeholder image from mOBUHandle and
 * etcTypeId. If orderNo or obuOrderId is missing, the issue state is fetched and copied into the
 * intent extras. An earlier photo may be prefilled from the ETC details. A camera or gallery image
 * is compressed and uploaded, and the upload observer stores the returned URL. Next submits only
 * when both urlCarFront (the remote URL) and imgCarFront (the local path) are set, and success
 * forwards the updated extras.
 */
package com.zalvarex.module.advance.activity.etc_activation.zs;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.util.PhotoUtil;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.databinding.AdvActivityUploadCarImageBinding;
import com.zalvarex.module.advance.viewmodel.AdvETCViewModel;
import com.zalvarex.module.advance.viewmodel.UploadCarImageViewModel;
import com.zalvarex.module.advance.viewmodel.zsEtcActvation.ETCActvationViewModel;

import java.io.File;

@Route(path = "/Advance/ACTIVITY_ACTIVATION_IMAGE")
public class UploadCarImageActivity extends YXTBaseTitleActivity {
    AdvActivityUploadCarImageBinding binding;
    String imgCarFront;
    /**
     * The order matters: onClick treats index 0 as the camera and any other index as the gallery.
     */
    public static final String[] strPhotoMenu = {"拍照", "相册"};
    UploadCarImageViewModel viewModel;
    ETCActvationViewModel etcActvationViewModel;
    AdvETCViewModel advETCViewModel;
    String orderNo;
    String etcOrderId;
    String obuOrderId;
    String vehiclePlate;
    String vehiclePlateColor;
    String urlCarFront;
    /**
     * The drawable used as placeholder, error image and reset image for the front photo in every
     * Glide call on this screen.
     */
    int resCarFront;
    OBUHandle mOBUHandle;
    String etcTypeId;

    String businessId;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_upload_car_image;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityUploadCarImageBinding) getViewDataBinding();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        int index = intent.getIntExtra("obuhandle", 0);
        // The same extra index as the previous screen; a missing value falls back to the first
        // constant.
        mOBUHandle = OBUHandle.values()[index];


        etcOrderId = intent.getStringExtra("etcOrderId");
        orderNo = intent.getStringExtra("orderNo");
        obuOrderId = intent.getStringExtra("obuOrderId");
        vehiclePlate = intent.getStringExtra("vehiclePlate");
        vehiclePlateColor = intent.getStringExtra("vehiclePlateColor");
        etcTypeId = intent.getStringExtra("etcTypeId");

        businessId = intent.getStringExtra("id");

    }


    @Override
    protected void initData() {
        viewModel = getViewModel(UploadCarImageViewModel.class);
        etcActvationViewModel = getViewModel(ETCActvationViewModel.class);
        advETCViewModel = getViewModel(AdvETCViewModel.class);


    }

    @Override
    protected void initViewData() {
        setTitleDate("上传车辆照片");

        // The default branch only records the car drawable and leaves whatever image the layout
        // already shows.
        switch (mOBUHandle) {
            case ZSActivation:
            case ZSReActivation:
                resCarFront = R.mipmap.adv_image_front_car;
                binding.ivCarFront.setImageResource(resCarFront);
                break;
            case ZSTruckActivation:
            case ZSTruckReActivation:
                resCarFront = R.mipmap.adv_image_front_truck;
                binding.ivCarFront.setImageResource(resCarFront);
                break;
            default:
                resCarFront = R.mipmap.adv_image_front_car;
                break;
        }

        // A recognised etcTypeId overrides the handle's choice; for example ZSActivation with
        // "13011" ends with the truck image. Other codes keep the handle's choice.
        if (etcTypeId != null) {
            switch (etcTypeId) {
                case "5401":
                case "54014":
                    resCarFront = R.mipmap.adv_image_front_car;
                    binding.ivCarFront.setImageResource(resCarFront);
                    break;
                case "13011":
                case "54013":
                    resCarFront = R.mipmap.adv_image_front_truck;
                    binding.ivCarFront.setImageResource(resCarFront);
                    break;
            }
        }

        // If either order identifier is missing, the issue-state lookup runs; the details query,
        // which can prefill the photo, also needs a non-empty etcOrderId.
        if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(obuOrderId)) {
            showLoadingDialog();
            etcActvationViewModel.getIssueState(mOBUHandle, etcOrderId, vehiclePlate, vehiclePlateColor, businessId, null);
            if (!TextUtils.isEmpty(etcOrderId))
                advETCViewModel.queryEtcDetails(etcOrderId, etcTypeId);
        }

    }


    @Override
    protected void initListener() {
        super.initListener();
        etcActvationViewModel.getIssueStateResLiveData().observe(this, data -> {
            hideDialog();
            // A failed lookup closes the screen, so the user can't continue without the order
            // data.
            if (!data.isSuccess()) {
                showToast(data.getMessage());
                finish();
            } else {
                Bundle bundle = getIntent().getExtras();
                // The extras receive the OBU order number under "orderNo", while the field
                // orderNo, later passed to submitPicture, takes getOrderNo().
                bundle.putString("orderNo", data.getData().getObuOrderNo());
                bundle.putString("phone", data.getData().getTel());
                bundle.putString("obuOrderId", data.getData().obuOrderId);

                obuOrderId = data.getData().obuOrderId;

                orderNo = data.getData().getOrderNo();

                // Only a null etcOrderId is replaced; an empty string from the intent is kept.
                if (etcOrderId == null) {
                    etcOrderId = data.getData().getEtcOrderId();
                    bundle.putString("etcOrderId", etcOrderId);
                }
                // Writing the bundle back into the activity's intent lets getIntent().getExtras()
                // at submit time carry the fetched values to the next screen.
                getIntent().putExtras(bundle);
            }
        });

        advETCViewModel.getEtcDetalsLiveData().observe(this, etcDetailsInfo -> {
            // The existing image is downloaded as a file so that imgCarFront and urlCarFront are
            // both set, which lets Next pass without a new photo.
            if (etcDetailsInfo != null && !TextUtils.isEmpty(etcDetailsInfo.activeUrlOut)) {
                Glide.with(this)
                        .asFile()
                        .load(etcDetailsInfo.activeUrlOut)
                        .placeholder(resCarFront)
                        .error(resCarFront)
                        .into(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                Glide.with(UploadCarImageActivity.this)
                                        .load(resource)
                                        .into(binding.ivCarFront);

                                imgCarFront = resource.getPath();
                                urlCarFront = etcDetailsInfo.activeUrlOut;
                            }
                        });
            }
        });

        binding.ivCarFront.setOnClickListener(v -> showCarCardDialog());

        binding.ivCloseCarFront.setOnClickListener(v -> {
            // Only the URL is cleared. imgCarFront keeps its path, but Next still refuses because
            // both values are required.
            urlCarFront = null;

            Glide.with(this)
                    .load(resCarFront)
                    .placeholder(resCarFront)
                    .error(resCarFront)
                    .into(binding.ivCarFront);
        });

        viewModel.getUploadFront().observe(this, url -> {
            hideDialog();

            // An empty URL counts as a failed upload: the URL is cleared and the placeholder is
            // shown again; otherwise the remote image replaces the local preview.
            if (TextUtils.isEmpty(url)) {
                hideDialog();
                showToast("上传车头照失败");
                urlCarFront = null;
                Glide.with(this)
                        .load(resCarFront)
                        .placeholder(resCarFront)
                        .error(resCarFront)
                        .into(binding.ivCarFront);
            } else {
                urlCarFront = url;
                Glide.with(this)
                        .load(urlCarFront)
                        .placeholder(resCarFront)
                        .error(resCarFront)
                        .into(binding.ivCarFront);
            }

        });

        viewModel.getSubmitFront().observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                // Forwards the extras, including any values filled in by the issue-state lookup.
                ActivityJumpUtil.startActivity(this, OBUActivationProcessActivity.class, getIntent().getExtras());
                finish();
            } else {
                showToast(data.getMessage());
            }
        });

        binding.btnNext.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if (TextUtils.isEmpty(urlCarFront) || TextUtils.isEmpty(imgCarFront)) {
                    showToast("请上传车头照");
                } else {
                    showLoadingDialog();
                    // 31 is the same value passed to uploadImage for this photo.
                    viewModel.submitPicture(mContext, 31, mOBUHandle, orderNo, etcOrderId, obuOrderId, urlCarFront, imgCarFront, businessId);
                }
            }
        });
    }

    /**
     * Shows the camera/gallery menu. The choice starts an external activity whose result comes
     * back in onActivityResult.
     */
    public void showCarCardDialog() {
        ListDialog listDialog = new ListDialog();
        listDialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public void dismiss() {

            }

            @Override
            public int getCount() {
                return strPhotoMenu.length;
            }

            @Override
            public CharSequence getItemString(int index) {
                return strPhotoMenu[index];
            }

            @Override
            public boolean isSelect(int position) {
                return false;
            }

            @Override
            public void onClick(int index) {
                if (index == 0) {
                    // The returned file is where the camera writes, and onActivityResult reads it
                    // back from ImageFile.
                    ImageFile = PhotoUtil.doTakePhoto(UploadCarImageActivity.this);
                } else {
                    PhotoUtil.doPickPhotoFromGallery(UploadCarImageActivity.this);
                }
            }
        });
        listDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PhotoUtil.REQUEST_TAKE_PHOTO://拍照
                if (ImageFile == null || !ImageFile.exists()) {
                    break;
                }
                // Camera shots and gallery picks are compressed with different arguments
                // (70/400/400 here, 100/600/600 below).
                ImageFile = PhotoUtil.compress(
                        ImageFile, this, 70, 400, 400);
                if (ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    break;
                }
                showLoadingDialog();
                viewModel.uploadImage(
                        ImageFile, 31);
                // The local path is set as soon as the upload starts, but urlCarFront is set only
                // when the upload observer receives a non-empty URL.
                imgCarFront = ImageFile.getPath();
                break;
            case PhotoUtil.REQUEST_PICK_PHOTO://相册
                if (data == null) {
                    break;
                }
                String path = PhotoUtil.getNoCropPath(this, data);
                if (path == null) {
                    break;
                }
                File file = new File(path);
                // If the picked path doesn't exist as a file, nothing is uploaded and no message
                // is shown.
                if (file.exists()) {
                    //压缩图片
                    ImageFile = PhotoUtil.compress(
                            file, this, 100, 600, 600);
                    if (ImageFile == null) {
                        hideDialog();
                        showToast("获取图片失败");
                        break;
                    }
                    showLoadingDialog();
                    viewModel.uploadImage(ImageFile, 31);
                    imgCarFront = ImageFile.getPath();
                }
                break;
        }

    }

}
