/*
 * Extends the shared ETC identity step with an "is owner" yes/no choice and, for non-owners, a
 * required letter-of-attorney photo. Tapping the photo opens a camera/gallery menu, which stores
 * the target LiveData in vm.nowImageUpload. onActivityResult compresses the returned image and
 * uploadImage sends it through the view model. The result is then posted into that target, whose
 * observer loads the local path into the image view. checkData and assemblyData wrap the parent's
 * versions to require and send the attorney upload only when isOwner is false. The many casts rely
 * on initData replacing the parent's vm with TransferETCCheckForGZViewModel.
 */
package com.zalvarex.module.advance.activity.etc_transfer.gz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.util.PhotoUtil;
import com.bumptech.glide.Glide;
import com.zalvarex.common.bean.UploadFileInfo;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCIdentityActivity;
import com.zalvarex.module.advance.databinding.AdvActivityTransferEtcIdentityForGzBinding;
import com.zalvarex.module.advance.dialog.LetterOfAttorneyDialog;
import com.zalvarex.module.advance.viewmodel.transferETC.TransferETCCheckForGZViewModel;

import java.io.File;
import java.util.Map;

public class TransferETCIdentityForGzActivity extends TransferETCIdentityActivity {
    /**
     * Index 0 opens the camera and index 1 the gallery, matching the branches in
     * showCarCardDialog's onClick.
     */
    public static final String[] strPhotoMenu = new String[]{"拍照", "相册"};

    AdvActivityTransferEtcIdentityForGzBinding binding;

    /**
     * Starts as true, so until the user picks "否" both checkData and assemblyData ignore the
     * letter of attorney.
     */
    boolean isOwner = true;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_transfer_etc_identity_for_gz;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (AdvActivityTransferEtcIdentityForGzBinding) getViewDataBinding();
    }

    @Override
    protected void initData() {
        vm = getViewModel(TransferETCCheckForGZViewModel.class);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        binding = (AdvActivityTransferEtcIdentityForGzBinding) getViewDataBinding();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.rlIsOwner.setOnClickListener(v -> {
            showIsOwnerMenu();
        });

        binding.tvSample.setOnClickListener(v -> {
            new LetterOfAttorneyDialog().show(getSupportFragmentManager(), null);
        });

        binding.ivLetterOfAttorney.setOnClickListener(v -> {
            // Passes the GZ view model's attorney LiveData so that the picked photo is routed into
            // that field.
            showCarCardDialog(((TransferETCCheckForGZViewModel) vm).imgLetterOfAttorneyFront);
        });

        ((TransferETCCheckForGZViewModel) vm).imgLetterOfAttorneyFront.observe(this, data -> {
            // A null value leaves whatever image is already shown.
            if (data != null) {
                Glide.with(mContext)
                        .load(data.localPath)
                        .placeholder(R.mipmap.detault_icon_upload_file)
                        .error(R.mipmap.detault_icon_upload_file)
                        .into(binding.ivLetterOfAttorney);
            }
        });
    }

    public void showIsOwnerMenu() {
        ListDialog listDialog = new ListDialog();
        listDialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public CharSequence getItemString(int position) {
                // Position 0 means owner and position 1 means not owner; getCount limits the list
                // to these two.
                if (position == 0) return "是";
                return "否";
            }

            @Override
            public boolean isSelect(int i) {
                return false;
            }

            @Override
            public void onClick(int position) {
                // Choosing "是" after a photo was uploaded hides the row but keeps the value;
                // isOwner alone decides whether it is checked and sent.
                isOwner = position == 0;

                binding.rlLetterOfAttorney.setVisibility(isOwner ? View.GONE : View.VISIBLE);
                binding.tvIsOwner.setText(isOwner ? "是" : "否");
            }

            @Override
            public void dismiss() {

            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        listDialog.show(getSupportFragmentManager(), null);
    }

    private void showCarCardDialog(LiveData<UploadFileInfo> imageUploadInfo) {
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
                // The target is recorded before the camera or gallery launches, because the result
                // arrives later in onActivityResult. The cast needs the passed LiveData to be a
                // MutableLiveData, as imgLetterOfAttorneyFront is here.
                vm.nowImageUpload = (MutableLiveData<UploadFileInfo>) imageUploadInfo;
                if (position == 0) {
                    // 拍照
                    ImageFile = PhotoUtil.doTakePhoto((Activity) mContext);
                } else {
                    // 相册
                    PhotoUtil.doPickPhotoFromGallery((Activity) mContext);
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
        // A LiveData cannot go into a Bundle, so only a flag for "a target was set" is stored.
        outState.putBoolean("imgLetterOfAttorneyFront", vm.nowImageUpload != null);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A stored true flag points the upload target back at the attorney LiveData after the
        // activity is recreated.
        if (savedInstanceState.getBoolean("imgLetterOfAttorneyFront"))
            vm.nowImageUpload = ((TransferETCCheckForGZViewModel) vm).imgLetterOfAttorneyFront;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Camera photos are compressed with the arguments 70, 400, 400, while gallery picks
            // use 100, 600, 600.
            case PhotoUtil.REQUEST_TAKE_PHOTO:
                //拍照
                if (ImageFile != null && ImageFile.exists()) {
                    // 对图片进行压缩
                    ImageFile = PhotoUtil.compress(ImageFile, this, 70, 400, 400);
                    // compress returning null is treated as a failure: any dialog is closed, a
                    // toast is shown and nothing is uploaded.
                    if (ImageFile == null) {
                        hideDialog();
                        showToast("获取图片失败");
                        return;
                    }
                    showLoadingDialog();
                    uploadImage(ImageFile.getPath());
                }
                break;
            case PhotoUtil.REQUEST_PICK_PHOTO:
                // 从相册选择
                if (data == null) break;
                String path = PhotoUtil.getNoCropPath(this, data);
                if (path == null) break;
                File file = new File(path);
                if (file.exists()) {
                    ImageFile = PhotoUtil.compress(file, this, 100, 600, 600);
                    if (ImageFile == null) {
                        hideDialog();
                        showToast("获取图片失败");
                        return;
                    }
                    showLoadingDialog();
                    uploadImage(ImageFile.getPath());
                }
                break;
        }
    }

    public void uploadImage(String path) {
        showLoadingDialog();
        vm.uploadImage(this, path).observe(this, info -> {
            hideDialog();
            // The upload fails for the user when no target was recorded or the view model returned
            // null info. The dialog is closed in both cases.
            if (vm.nowImageUpload == null || info == null) {
                showToast("上传图片失败，请重新上传");
                return;
            }
            // postValue hands the result to the target's observer, which for the attorney photo is
            // the Glide loader set up in initListener.
            vm.nowImageUpload.postValue(info);
        });
    }

    @Override
    public boolean checkData() {
        // The parent's checks run first, and their failure is returned without checking the
        // attorney photo.
        boolean checked = super.checkData();
        if (!checked) return checked;
        UploadFileInfo uploadFileInfo = ((TransferETCCheckForGZViewModel) vm).imgLetterOfAttorneyFront.getValue();
        // A non-owner must have an attorney value whose isUpload() is true; a picked but not yet
        // uploaded photo fails here.
        if (!isOwner && (uploadFileInfo == null || !uploadFileInfo.isUpload())) {
            showToast("请上传车辆委托书");
            return false;
        }
        return true;
    }

    @Override
    public Map<String, String> assemblyData() {
        Map<String, String> stringStringMap = super.assemblyData();
        if (!isOwner) {
            // Relies on checkData having passed first; only then is the attorney value known to be
            // non-null and uploaded.
            stringStringMap.put("authorization", ((TransferETCCheckForGZViewModel) vm).imgLetterOfAttorneyFront.getValue().uploadPath);
        }
        return stringStringMap;
    }
}
