/*
 * Collects a front photo and a body photo for an ETC order and submits them, then opens the OBU
 * activation process screen. Intent extras choose a view model class through the factory. That
 * view model holds the two photo LiveData slots, loads the order details, uploads each picked
 * image and submits the pair. Stored URLs from the order details prefill the slots. Tapping a slot
 * opens a camera or gallery picker, and the compressed, uploaded result lands in whichever slot
 * was tapped last. The next button goes ahead only when both slots hold an uploaded photo.
 */
package com.zalvarex.module.advance.activity.etc_activation.hbjt;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.zalvarex.common.bean.UploadFileInfo;
import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.advance.bean.EtcDetailsInfo;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.databinding.AdvActivityUploadCarImageHbjtBinding;
import com.zalvarex.module.advance.viewmodel.etcActivation.ETCOperationViewModel;
import com.zalvarex.module.advance.viewmodel.etcActivation.ETCOperationViewModelFactory;

import java.io.File;

/**
 * Reached through ARouter by this path rather than by class, so callers must put the same extras
 * that initIntent reads into the route.
 */
@Route(path = "/Advance/ACTIVITY_HBJT_RE_ACTIVATION")
public class UploadCarImageActivity extends YXTBaseTitleActivity {

    /**
     * Stays null when the factory has no class for the type and handle; initViewData and
     * initListener check for that and return early.
     */
    ETCOperationViewModel operationViewModel;
    AdvActivityUploadCarImageHbjtBinding binding;

    OBUHandle mOBUHandle;//OBU办理方式
    String etcOrderId;
    String etcTypeId;
    String vehiclePlate;
    String vehiclePlateColor;

    EtcDetailsInfo etcDetailsInfo;//订单详情

    /**
     * Points at one of the two view model LiveData slots, never a copy, so posting into it updates
     * the slot and fires that slot's observer.
     */
    MutableLiveData<UploadFileInfo> selectUploadFile;//选中的照片

    /**
     * Index 0 starts the camera and index 1 the gallery, matching the branches in
     * showCarCardDialog.onClick.
     */
    public static final String[] strPhotoMenu = {"拍照", "相册"};

    /**
     * Placeholder and error images for the two slots, chosen once in initViewData from the car
     * type and reused by every Glide load and reset below.
     */
    int resCarFront;
    int resBody;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_upload_car_image_hbjt;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityUploadCarImageHbjtBinding) getViewDataBinding();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // The extra is an ordinal into OBUHandle, with 0 when it is absent; a value outside the
        // enum range throws ArrayIndexOutOfBoundsException here.
        mOBUHandle = OBUHandle.values()[intent.getIntExtra("obuhandle", 0)];
        etcOrderId = intent.getStringExtra("etcOrderId");
        etcTypeId = intent.getStringExtra("etcTypeId");
        vehiclePlate = intent.getStringExtra("vehiclePlate");
        vehiclePlateColor = intent.getStringExtra("vehiclePlateColor");
    }

    @Override
    protected void initData() {
        // The type id and handling mode together select the view model implementation; a null
        // class means this combination is unsupported, so the screen closes at once.
        Class clazz = ETCOperationViewModelFactory.getViewModelClass(etcTypeId, mOBUHandle);
        if (clazz == null) {
            finish();
            return;
        }
        operationViewModel = (ETCOperationViewModel) getViewModel(clazz);
        operationViewModel.putBundle(getIntent().getExtras());
        // Only this one type id gets the extra shooting hint; every other type leaves the hint in
        // its layout default state.
        if ("43012".equals(etcTypeId)) {
            binding.tvMessage.setText("车头车轴需完整显示，参考45度拍照，可看到安装位置和车牌号");
            binding.tvMessage.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initViewData() {
        setTitleDate("上传车辆照片");
        if (operationViewModel == null) {
            return;
        }
        operationViewModel.putBundle(getIntent().getExtras());
        // Car type 1 selects the truck images and any other value selects the car images; they
        // must be set before any Glide call below uses them.
        if (ConfigEtcData.getCarType(etcTypeId) == 1) {
            resCarFront = R.mipmap.adv_image_front_truck;
            resBody = R.mipmap.adv_image_truck_handle;
        } else {
            resCarFront = R.mipmap.adv_image_front_car;
            resBody = R.mipmap.adv_image_car_handle;
        }
        binding.ivCarFront.setImageResource(resCarFront);
        binding.ivCarHandle.setImageResource(resBody);
        // The result arrives through getEtcDetalsLiveData, which initListener observes, not as a
        // return value.
        operationViewModel.queryEtcDetails(etcOrderId);
    }

    @Override
    protected void initListener() {
        super.initListener();

        if (operationViewModel == null) {
            return;
        }

        // A null result counts as a failed query and closes the screen. Otherwise orderNo is
        // copied into this activity's intent, so the extras later forwarded to the next screen
        // carry it, and the details are kept for the Glide callbacks.
        operationViewModel.getEtcDetalsLiveData().observe(this, (data) -> {
            if (data == null) {
                showToast("获取订单详情失败");
                finish();
            } else {
                //订单详情
                getIntent().putExtra("orderNo", data.orderNo);

                this.etcDetailsInfo = data;
                //车头照片
                if (!TextUtils.isEmpty(data.activeUrlOut)) {
                    // Downloads the stored front photo as a file so the slot gets both a local
                    // path and the server URL, the same shape a fresh upload produces.
                    Glide.with(this)
                            .asFile()
                            .load(data.activeUrlOut)
                            .placeholder(resCarFront)
                            .error(resCarFront)
                            .into(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, Transition<? super File> transition) {
                                    Glide.with(UploadCarImageActivity.this)
                                            .load(resource)
                                            .into(binding.ivCarFront);
                                    UploadFileInfo info = new UploadFileInfo();
                                    info.localOriginalPath = resource.getPath();
                                    // Reads the field, not the lambda's data argument; both refer
                                    // to the same details object unless a later emission replaced
                                    // the field first.
                                    info.uploadPath = etcDetailsInfo.activeUrlOut;
                                    operationViewModel.getLdCarFront().setValue(info);
                                }
                            });
                }
                if (!TextUtils.isEmpty(data.activeUrlOut)) {
                    Glide.with(this)
                            .asFile()
                            .load(data.activeUrlOut)
                            .placeholder(resCarFront)
                            .error(resCarFront)
                            .into(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, Transition<? super File> transition) {
                                    Glide.with(UploadCarImageActivity.this)
                                            .load(resource)
                                            .into(binding.ivCarFront);
                                    UploadFileInfo info = new UploadFileInfo();
                                    info.localOriginalPath = resource.getPath();
                                    info.uploadPath = etcDetailsInfo.activeUrlOut;
                                    operationViewModel.getLdCarFront().setValue(info);
                                }
                            });
                }

                //车身照片
                if (!TextUtils.isEmpty(data.carBodyUrl)) {
                    // Same prefill for the body photo, writing into the body slot.
                    Glide.with(this)
                            .asFile()
                            .load(data.carBodyUrl)
                            .placeholder(resBody)
                            .error(resBody)
                            .into(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, Transition<? super File> transition) {
                                    Glide.with(UploadCarImageActivity.this)
                                            .load(resource)
                                            .into(binding.ivCarHandle);
                                    UploadFileInfo info = new UploadFileInfo();
                                    info.localOriginalPath = resource.getPath();
                                    info.uploadPath = etcDetailsInfo.carBodyUrl;
                                    operationViewModel.getLdCarbody().setValue(info);
                                }
                            });
                }
            }
        });

        //选择车头照
        binding.ivCarFront.setOnClickListener((view) -> {
            // Remembers the target slot before the picker opens; the upload result is later posted
            // here, not chosen again.
            this.selectUploadFile = operationViewModel.getLdCarFront();
            showCarCardDialog();
        });

        //选择车身照
        binding.ivCarHandle.setOnClickListener((view) -> {
            this.selectUploadFile = operationViewModel.getLdCarbody();
            showCarCardDialog();
        });

        //删除车头照
        binding.ivCloseCarFront.setOnClickListener((view) -> {
            // Clearing the slot to null also makes its observer hide the close button, so the
            // submit check treats this photo as missing.
            operationViewModel.getLdCarFront().setValue(null);
            Glide.with(this).load(resCarFront).placeholder(resCarFront).error(resCarFront).into(binding.ivCarFront);
        });

        //删除车身照
        binding.ivCloseCarHandle.setOnClickListener((view) -> {
            operationViewModel.getLdCarbody().setValue(null);
            Glide.with(this).load(resBody).placeholder(resBody).error(resBody).into(binding.ivCarHandle);
        });

        //车头照显示情况
        operationViewModel.getLdCarFront().observe(this, (data) -> {
            // Only an entry that reports isUpload gets the close button and its uploadPath shown;
            // a null or unfinished entry falls back to the placeholder.
            if (data == null || !data.isUpload()) {
                binding.ivCloseCarFront.setVisibility(View.GONE);
                //显示图片
                Glide.with(this).load(resCarFront).placeholder(resCarFront).error(resCarFront).into(binding.ivCarFront);
            } else {
                binding.ivCloseCarFront.setVisibility(View.VISIBLE);
                Glide.with(this).load(data.uploadPath).placeholder(resCarFront).error(resCarFront).into(binding.ivCarFront);
            }
        });

        operationViewModel.getLdCarbody().observe(this, (data) -> {
            if (data == null || !data.isUpload()) {
                binding.ivCloseCarHandle.setVisibility(View.GONE);
                //显示图片
                Glide.with(this).load(resBody).placeholder(resBody).error(resBody).into(binding.ivCarHandle);
            } else {
                binding.ivCloseCarHandle.setVisibility(View.VISIBLE);
                Glide.with(this).load(data.uploadPath).placeholder(resBody).error(resBody).into(binding.ivCarHandle);
            }
        });

        //下一步
        binding.btnNext.setOnClickListener(new OnPreventDoubleClickListener(){
            @Override
            public void onPreventDoubleClick(View v) {
                // Both slots are checked in order, front first, so the toast names only the first
                // missing photo.
                if (operationViewModel.getLdCarFront().getValue() == null || !operationViewModel.getLdCarFront().getValue().isUpload()) {
                    showToast("请上传车头照");
                    return;
                }

                if (operationViewModel.getLdCarbody().getValue() == null || !operationViewModel.getLdCarbody().getValue().isUpload()) {
                    showToast("请上传车身照");
                    return;
                }

                // The loading dialog is hidden only by the submit observer below, so every path
                // that leads there must reach hideDialog.
                showLoadingDialog();
                //提交照片
                MutableLiveData data = operationViewModel.submitPicturep(mContext,
                        null,
                        operationViewModel.getLdCarFront().getValue().localOriginalPath,
                        operationViewModel.getLdCarFront().getValue().uploadPath,
                        operationViewModel.getLdCarbody().getValue().localOriginalPath,
                        operationViewModel.getLdCarbody().getValue().uploadPath);
                // A null LiveData from submitPicturep ends the click here with no observer
                // attached.
                if (data == null) {
                    return;
                }
                // mContext is cast to LifecycleOwner for the observer, so it must be this activity
                // or another lifecycle owner.
                data.observe((LifecycleOwner) mContext, (Observer<IResultData>) (d) -> {
                    hideDialog();
                    if (d.isSuccess()) {
                        // The forwarded bundle includes the orderNo added when the details
                        // arrived, together with the extras this screen was started with.
                        Bundle bundle = getIntent().getExtras();
                        //跳转下一页
                        ActivityJumpUtil.startActivity(UploadCarImageActivity.this, OBUActivationProcessActivity.class, bundle);
                        finish();
                    } else {
                        showToast(d.getMessage());
                    }
                });
            }
        });
    }

    //选择照片来源
    public void showCarCardDialog() {
        // The picker only starts the camera or gallery; the chosen image comes back through
        // onActivityResult.
        ListDialog dialog = new ListDialog();
        dialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public int getCount() {
                return strPhotoMenu.length;
            }

            @Override
            public CharSequence getItemString(int index) {
                return strPhotoMenu[index];
            }

            @Override
            public void onClick(int index) {
                if (index == 0) {
                    //拍照
                    ImageFile = PhotoUtil.doTakePhoto(UploadCarImageActivity.this);
                } else {
                    //相册
                    PhotoUtil.doPickPhotoFromGallery(UploadCarImageActivity.this);
                }
            }

            @Override
            public void dismiss() {

            }

            @Override
            public boolean isSelect(int index) {
                return false;
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A LiveData reference cannot be stored in a Bundle, so only which slot was chosen is
        // saved, as true for the body slot. This lets the choice survive recreation while the
        // camera or gallery is open.
        if (selectUploadFile != null) outState.putBoolean("uploadCarBody", selectUploadFile == operationViewModel.getLdCarbody());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // With no saved key, selectUploadFile stays null and a later upload result is not posted
        // into any slot.
        if (savedInstanceState.containsKey("uploadCarBody"))
            selectUploadFile = savedInstanceState.getBoolean("uploadCarBody") ? operationViewModel.getLdCarbody() : operationViewModel.getLdCarFront();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //拍照返回
            case PhotoUtil.REQUEST_TAKE_PHOTO:
                // resultCode is not read; a missing file is taken to mean no photo was taken.
                if (ImageFile == null || !ImageFile.exists()) {
                    return;
                }

                //压缩图片
                ImageFile = PhotoUtil.compress(ImageFile, this, 70, 400, 400);
                // A null result from compression means the image could not be prepared; hideDialog
                // runs in case a loading dialog is showing.
                if (ImageFile == null) {
                    //关闭Loading
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }
                // The camera image is compressed with the arguments 70, 400, 400, and gallery
                // images below use 100, 600, 600.
                showLoadingDialog();
                //上传文件
                uploadImage(ImageFile.getPath());
                break;
            //相册返回
            case PhotoUtil.REQUEST_PICK_PHOTO:
                if (data == null) {
                    return;
                }
                // Resolves the returned gallery item to a file path without cropping; a null path
                // or a missing file stops here with no message.
                String filePath = PhotoUtil.getNoCropPath(this, data);
                if (filePath == null) {
                    return;
                }
                File file = new File(filePath);
                if (!file.exists()) {
                    return;
                }
                ImageFile = PhotoUtil.compress(file, this, 100, 600, 600);
                if (ImageFile == null) {
                    //关闭Loading
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }
                //显示等待框
                showLoadingDialog();
                //上传图片
                uploadImage(ImageFile.getPath());
                break;
            default:
                break;
        }
    }


    //上传照片
    public void uploadImage(String path) {
        // Each call attaches a new observer to the LiveData that the view model returns. The
        // result is posted into the remembered slot, whose observer then shows the uploaded URL
        // and the close button.
        operationViewModel.uploadImage(path).observe(this, (data) -> {
            hideDialog();
            if (data == null || !data.isUpload()) {
                showToast("上传图片失败");
                return;
            }
            // If no slot was remembered, for example after recreation without a saved key, the
            // uploaded file is not stored in either slot.
            if (this.selectUploadFile != null) {
                this.selectUploadFile.postValue(data);
            }
        });
    }
}
