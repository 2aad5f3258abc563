/*
 * Lets the user supply a photo of the vehicle front for a truck activation or a reactivation
 * order, upload it, and submit it before moving on to the activation process screen. The intent
 * extras choose the operation view model and feed it the order id, whose details load
 * asynchronously and can prefill a previously uploaded photo. A camera or gallery pick is
 * compressed, and its local path is kept in imgCarFront while UploadCarImageViewModel uploads it
 * and sets urlCarFront. Next is allowed only when both fields are set. It then submits through the
 * branch for the current handle and forwards the intent extras, plus any reactivation order id, to
 * the next screen.
 */
package com.zalvarex.module.advance.activity.etc_activation.hb;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.http.model.IResultData;
import com.base.library.util.PhotoUtil;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.advance.bean.EtcDetailsInfo;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.databinding.AdvActivityUploadCarImageBinding;
import com.zalvarex.module.advance.viewmodel.UploadCarImageViewModel;
import com.zalvarex.module.advance.viewmodel.etcActivation.HBETCActvationViewModel;
import com.zalvarex.module.advance.viewmodel.etcActivation.HBETCOperationViewModel;
import com.zalvarex.module.advance.viewmodel.etcActivation.HBETCReActvationViewModel;

import java.io.File;
import java.util.Map;

@Route(path = "/Advance/ACTIVITY_HB_RE_ACTIVATION")
public class UploadCarImageActivity extends YXTBaseTitleActivity {
    /**
     * Menu entries for the photo source dialog; index 0 starts the camera and any other index
     * opens the gallery in showCarCardDialog.
     */
    public static final String[] strPhotoMenu = {"拍照", "相册"};

    AdvActivityUploadCarImageBinding binding;

    /**
     * Chosen from the "obuhandle" extra; it selects the view model, the placeholder image, the
     * submit call and whether a reactivation order id is forwarded.
     */
    OBUHandle mOBUHandle;
    String etcOrderId;
    /**
     * Remote URL of the current front photo; it is set by a successful upload or a prefilled photo
     * and cleared by the close button or a failed upload.
     */
    String urlCarFront;
    /**
     * Local path of the front photo; submission needs it together with urlCarFront.
     */
    String imgCarFront;
    String vehiclePlate;
    String vehiclePlateColor;
    EtcDetailsInfo etcDetailsInfo;
    UploadCarImageViewModel viewModel;
    //图片资源
    int resCarFront;
    /**
     * Shared base type for the two operation view models; only the reactivation branch casts it
     * back to HBETCReActvationViewModel.
     */
    HBETCOperationViewModel hbetcOperationViewModel;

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
        // The extra holds an enum ordinal, and a missing extra gives 0, so the first OBUHandle
        // constant is used; a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        mOBUHandle = OBUHandle.values()[intent.getIntExtra("obuhandle", 0)];
        etcOrderId = intent.getStringExtra("etcOrderId");
        vehiclePlate = intent.getStringExtra("vehiclePlate");
        vehiclePlateColor = intent.getStringExtra("vehiclePlateColor");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(UploadCarImageViewModel.class);
        // Only the two HB handles assign hbetcOperationViewModel here, and initViewData and
        // initListener call it directly, so this must run before them.
        switch (mOBUHandle) {
            case HBTruckActivation:
                hbetcOperationViewModel = getViewModel(HBETCActvationViewModel.class);
                break;
            case HBReActivation:
                hbetcOperationViewModel = getViewModel(HBETCReActvationViewModel.class);
                break;
        }
    }

    @Override
    protected void initViewData() {
        setTitleDate("上传车辆照片");
        // Hands every launch extra to the operation view model before the details query that
        // follows.
        hbetcOperationViewModel.putBundle(getIntent().getExtras());
        // Both HB handles show the truck placeholder; resCarFront is reused as the placeholder and
        // error image on every later load.
        switch (mOBUHandle) {
            case HBTruckActivation:
            case HBReActivation:
                resCarFront = R.mipmap.adv_image_front_truck;
                break;
            default:
                resCarFront = R.mipmap.adv_image_front_car;
                break;
        }
        binding.ivCarFront.setImageResource(resCarFront);
        hbetcOperationViewModel.queryEtcDetails(etcOrderId);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Runs once the details query from initViewData finishes; a null result means the lookup
        // failed, so the screen closes.
        hbetcOperationViewModel.getEtcDetalsLiveData().observe(this, new Observer<EtcDetailsInfo>() {
            @Override
            public void onChanged(EtcDetailsInfo loadedDetails) {
                if (loadedDetails == null) {
                    showToast("获取订单详情失败");
                    finish();
                    return;
                }
                // Stored in the intent so the bundle forwarded on a successful submit also carries
                // the order number.
                getIntent().putExtra("orderNo", loadedDetails.orderNo);
                etcDetailsInfo = loadedDetails;
                if (!TextUtils.isEmpty(loadedDetails.activeUrlOut)) {
                    // If the order already has a front photo, Glide downloads it as a file so both
                    // imgCarFront and urlCarFront get set and Next can proceed without a new
                    // upload.
                    Glide.with(UploadCarImageActivity.this).asFile().load(loadedDetails.activeUrlOut).placeholder(resCarFront).error(resCarFront).into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            Glide.with(UploadCarImageActivity.this).load(resource).into(binding.ivCarFront);
                            imgCarFront = resource.getPath();
                            urlCarFront = etcDetailsInfo.activeUrlOut;
                        }
                    });
                }
            }
        });
        //车头照
        binding.ivCarFront.setOnClickListener(v -> showCarCardDialog());

        // Clears only urlCarFront, which is enough to block Next until a new photo is uploaded;
        // imgCarFront keeps the old path.
        binding.ivCloseCarFront.setOnClickListener(v -> {
            urlCarFront = null;
            Glide.with(UploadCarImageActivity.this).load(resCarFront).placeholder(resCarFront).error(resCarFront).into(binding.ivCarFront);
        });

        // Receives the URL from uploadImage; an empty string means the upload failed, so the URL
        // is cleared and the placeholder returns.
        viewModel.getUploadFront().observe(this, s -> {
            hideDialog();
            if (TextUtils.isEmpty(s)) {
                hideDialog();
                showToast("上传车头照失败");
                urlCarFront = null;
                Glide.with(UploadCarImageActivity.this).load(resCarFront).placeholder(resCarFront).error(resCarFront).into(binding.ivCarFront);
            } else {
                urlCarFront = s;
                Glide.with(UploadCarImageActivity.this).load(urlCarFront).placeholder(resCarFront).error(resCarFront).into(binding.ivCarFront);
            }
        });
        binding.btnNext.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Both checks are needed: imgCarFront is set as soon as a photo is picked, but
                // urlCarFront is set only after the upload succeeds.
                if (TextUtils.isEmpty(urlCarFront) || TextUtils.isEmpty(imgCarFront)) {
                    showToast("请上传车头照");
                    return;
                }
                showLoadingDialog();
                // Stays null for handles other than the two HB ones, and then nothing is
                // submitted.
                MutableLiveData mldSubmitBack = null;
                switch (mOBUHandle) {
                    case HBTruckActivation:
                        mldSubmitBack = hbetcOperationViewModel.submitPicturep(mContext, hbetcOperationViewModel.getBussType(mOBUHandle), imgCarFront, urlCarFront, null,null);
                        break;
                    case HBReActivation:
                        mldSubmitBack = ((HBETCReActvationViewModel) hbetcOperationViewModel).submitAgainActiv(mContext, imgCarFront, etcDetailsInfo);
                        break;
                    default:
                        break;
                }
                if (mldSubmitBack == null) {
                    return;
                }
                // On success the intent's own extras bundle is reused, so the launch extras and
                // orderNo pass on to OBUActivationProcessActivity; on failure the server message
                // is shown and the screen stays open.
                mldSubmitBack.observe((LifecycleOwner) mContext, new Observer<IResultData>() {
                    @Override
                    public void onChanged(IResultData data) {
                        hideDialog();
                        if (data.isSuccess()) {
                            Bundle bundle = getIntent().getExtras();
                            switch (mOBUHandle) {
                                case HBReActivation:
                                    // For reactivation the result data is read as a string map,
                                    // and its "order" entry is passed on as reActvationOrderId.
                                    Map<String, String> mapWx = (Map<String, String>) data.getData();
                                    bundle.putString("reActvationOrderId", mapWx.get("order"));
                                    break;
                                default:
                                    break;
                            }
                            ActivityJumpUtil.startActivity(UploadCarImageActivity.this, OBUActivationProcessActivity.class, bundle);
                            finish();
                            return;
                        }
                        showToast(data.getMessage());
                    }
                });
            }
        });
    }

    //拍摄车辆照对话框
    public void showCarCardDialog() {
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
                    // The camera target file is kept in ImageFile so onActivityResult can find the
                    // photo; the gallery branch instead gets its path from the result intent.
                    ImageFile = PhotoUtil.doTakePhoto(UploadCarImageActivity.this);
                } else {
                    PhotoUtil.doPickPhotoFromGallery(UploadCarImageActivity.this);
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
        listDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches compress the picked image, start the upload with type 31, and record the
        // compressed file's path in imgCarFront before the upload result arrives.
        switch (requestCode) {
            case PhotoUtil.REQUEST_TAKE_PHOTO:
                //拍照
                if (ImageFile == null || !ImageFile.exists()) {
                    return;
                }
                // Camera photos are compressed with 70, 400, 400, while gallery picks use 100,
                // 600, 600.
                ImageFile = PhotoUtil.compress(ImageFile, this, 70, 400, 400);
                if (ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }
                showLoadingDialog();
                viewModel.uploadImage(ImageFile, 31);
                imgCarFront = ImageFile.getPath();
                break;
            case PhotoUtil.REQUEST_PICK_PHOTO:
                //相册
                if (data == null) {
                    return;
                }
                String path = PhotoUtil.getNoCropPath(this, data);
                if (path == null) {
                    return;
                }
                File file = new File(path);
                if (!file.exists()) {
                    return;
                }
                ImageFile = PhotoUtil.compress(file, this, 100, 600, 600);
                if (ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }
                showLoadingDialog();
                viewModel.uploadImage(ImageFile, 31);
                imgCarFront = ImageFile.getPath();
                break;
        }
    }
}
