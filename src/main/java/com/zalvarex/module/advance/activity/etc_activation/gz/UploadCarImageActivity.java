/*
 * Collects a front-of-vehicle photo for an ETC order and submits it before moving on to the
 * activation process screen. On start it resolves an operation view model class from the order
 * type and OBU handle, hands it the intent extras and loads the order details. An existing photo
 * URL in those details is downloaded to a local file and used as the current photo. The user can
 * instead take or pick a picture, which onActivityResult compresses and uploads, and the upload
 * observer stores the returned URL. Next requires both a local path and a URL, submits them, and
 * on success forwards the intent extras to the process screen.
 */
package com.zalvarex.module.advance.activity.etc_activation.gz;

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
import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.advance.bean.EtcDetailsInfo;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.databinding.AdvActivityUploadCarImageBinding;
import com.zalvarex.module.advance.viewmodel.UploadCarImageViewModel;
import com.zalvarex.module.advance.viewmodel.etcActivation.ETCOperationViewModel;
import com.zalvarex.module.advance.viewmodel.etcActivation.ETCOperationViewModelFactory;

import java.io.File;

/**
 * Registered with ARouter under this path, so the screen can be opened by path string rather than
 * by class.
 */
@Route(path = "/Advance/ACTIVITY_GZ_RE_ACTIVATION")
public class UploadCarImageActivity extends YXTBaseTitleActivity {
    UploadCarImageViewModel viewModel;                  //上传照片的viewModel
    ETCOperationViewModel operationViewModel;           //跳转页面的viewModel
    AdvActivityUploadCarImageBinding binding;
    OBUHandle mOBUHandle;
    String etcOrderId;                                  //订单id
    String etcTypeId;                                   //订单类型id
    String vehiclePlate;                                //车牌号
    String vehiclePlateColor;                           //车牌颜色
    EtcDetailsInfo etcDetailsInfo;                      //订单详情

    /**
     * Entry order matters: onClick treats position 0 as the camera and any other position as the
     * gallery.
     */
    public static final String[] strPhotoMenu = new String[]{
            "拍照",
            "相册"
    };

    /**
     * Next proceeds only when this URL and imgCarFront are both non-empty.
     */
    String urlCarFront;                 //上传返回的车头照链接
    String imgCarFront;                 //车头照本地文件路径
    int resCarFront;                    //车头照默认图片资源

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
        // A missing extra gives ordinal 0, the first OBUHandle constant; an ordinal past the
        // enum's size throws ArrayIndexOutOfBoundsException.
        mOBUHandle = OBUHandle.values()[intent.getIntExtra("obuhandle", 0)];
        etcOrderId = intent.getStringExtra("etcOrderId");
        etcTypeId = intent.getStringExtra("etcTypeId");
        vehiclePlate = intent.getStringExtra("vehiclePlate");
        vehiclePlateColor = intent.getStringExtra("vehiclePlateColor");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(UploadCarImageViewModel.class);

        // Null when no operation view model matches the type and handle; the activity then
        // finishes and returns early, leaving operationViewModel unset.
        Class cls=ETCOperationViewModelFactory.getViewModelClass(etcTypeId,mOBUHandle);
        if(cls==null) {
            finish();
            return;
        }
        operationViewModel = (ETCOperationViewModel) getViewModel(cls);

        //限制车头照拍摄角度
        if ("43012".equals(etcTypeId)) {
            binding.tvMessage.setText("车头车轴需完整显示，参考45度拍照，可看到安装位置和车牌号");
            binding.tvMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViewData() {
        setTitleDate("上传车辆照片");
        // Gives the operation view model the launch extras before any query or submit goes through
        // it.
        operationViewModel.putBundle(getIntent().getExtras());
        // A car type of 1 selects the truck image, and any other value the car image; it is also
        // the placeholder, error and reset image used below.
        if (ConfigEtcData.getCarType(etcTypeId) == 1)
            resCarFront = R.mipmap.adv_image_front_truck;
        else
            resCarFront = R.mipmap.adv_image_front_car;
        binding.ivCarFront.setImageResource(resCarFront);

        //查询详情，获取照片
        operationViewModel.queryEtcDetails(etcOrderId);
    }


    @Override
    protected void initListener() {
        super.initListener();
        operationViewModel.getEtcDetalsLiveData().observe(this, etcDetailsInfo -> {
            // A null detail from the query shows a toast and closes the screen.
            if (etcDetailsInfo == null) {
                showToast("获取订单详情失败");
                finish();
            } else {
                // getExtras() returns a copy, so the value is put on the intent itself
                getIntent().putExtra("orderNo", etcDetailsInfo.orderNo);
                this.etcDetailsInfo = etcDetailsInfo;

                // The stored photo is loaded as a File rather than a drawable, so a local path and
                // the URL are both set and Next can pass without a new upload.
                if (!TextUtils.isEmpty(etcDetailsInfo.activeUrlOut)) {
                    Glide.with(this)
                            .asFile()
                            .load(etcDetailsInfo.activeUrlOut)
                            .placeholder(resCarFront)
                            .error(resCarFront)
                            .into(new SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, Transition<? super File> transition) {
                                    // Runs only when the download succeeds; on failure both fields
                                    // stay unset and the placeholder or error image remains.
                                    Glide.with(UploadCarImageActivity.this).load(resource).into(binding.ivCarFront);
                                    imgCarFront = resource.getPath();
                                    urlCarFront = UploadCarImageActivity.this.etcDetailsInfo.activeUrlOut;
                                }
                            });
                }
            }
        });

        //拍照or图库选择
        binding.ivCarFront.setOnClickListener(v -> showCarCardDialog());

        //删除图片按钮监听
        binding.ivCloseCarFront.setOnClickListener(v -> {
            // Only the URL is cleared and imgCarFront keeps its path, but Next still refuses
            // because the URL is empty.
            urlCarFront = null;
            Glide.with(UploadCarImageActivity.this).load(resCarFront)
                    .placeholder(resCarFront)
                    .error(resCarFront)
                    .into(binding.ivCarFront);
        });

        //上传图片返回路径
        viewModel.getUploadFront().observe(this, urlCarFront -> {
            hideDialog();
            // An empty URL means the upload failed: the URL is cleared and the default image
            // restored, so Next stays blocked until another upload succeeds.
            if (TextUtils.isEmpty(urlCarFront)) {
                hideDialog();
                showToast("上传车头照失败");
                this.urlCarFront = null;
                Glide.with(UploadCarImageActivity.this).load(resCarFront)
                        .placeholder(resCarFront)
                        .error(resCarFront)
                        .into(binding.ivCarFront);
            } else {
                this.urlCarFront = urlCarFront;
                Glide.with(UploadCarImageActivity.this)
                        .load(this.urlCarFront)
                        .placeholder(resCarFront)
                        .error(resCarFront)
                        .into(binding.ivCarFront);
            }
        });

        //监听下一步
        binding.btnNext.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                // Both values are needed because the local path and the URL are passed together to
                // submitPicturep.
                if (TextUtils.isEmpty(urlCarFront)||TextUtils.isEmpty(imgCarFront)) {
                    showToast("请上传车头照");
                    return;
                }
                showLoadingDialog();

                // A null LiveData leaves nothing to observe, so the click ends here.
                MutableLiveData submitLD=operationViewModel.submitPicturep(mContext,null,imgCarFront,urlCarFront,null,null);
                if(submitLD==null)
                    return;

                submitLD.observe((LifecycleOwner) mContext,(Observer<IResultData>) data->{
                    hideDialog();
                    // On success the current extras, including orderNo added when the details
                    // arrived, go to the activation process screen and this screen closes; on
                    // failure the message is shown and the user can try again.
                    if(data.isSuccess()) {
                        Bundle b = getIntent().getExtras();
                        ActivityJumpUtil.startActivity(UploadCarImageActivity.this, OBUActivationProcessActivity.class, b);
                        finish();
                    }else{
                        showToast(data.getMessage());
                    }

                });

            }
        });

    }

    /**
     * Shows a two-item list; each choice starts a camera or gallery request whose result comes
     * back in onActivityResult.
     */
    public void showCarCardDialog() {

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
                    // The camera request returns the file it targets, and ImageFile keeps it so
                    // onActivityResult can read it.
                    ImageFile = PhotoUtil.doTakePhoto(UploadCarImageActivity.this);
                } else {
                    PhotoUtil.doPickPhotoFromGallery(UploadCarImageActivity.this);
                }
            }

            @Override
            public boolean isSelect(int position) {
                // No item is ever shown as selected.
                return false;
            }

            @Override
            public void dismiss() {

            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not examined; the camera branch depends on the file existing and the
        // gallery branch on data being non-null.
        switch (requestCode) {
            case PhotoUtil.REQUEST_TAKE_PHOTO: //拍照
                if (ImageFile != null && ImageFile.exists()) {
                    // Camera photos and gallery images use different compress arguments; a null
                    // result stops here with a toast.
                    ImageFile = PhotoUtil.compress(ImageFile, this, 70, 400, 400);
                    if (ImageFile == null) {
                        hideDialog();
                        showToast("获取图片失败");
                        return;
                    }
                    showLoadingDialog();
                    // imgCarFront is set as soon as the upload starts, while urlCarFront is set
                    // only when the upload observer receives a URL.
                    viewModel.uploadImage(ImageFile, 31);
                    imgCarFront=ImageFile.getPath();
                }
                break;
            case PhotoUtil.REQUEST_PICK_PHOTO: //相册
                if (data == null) {
                    return;
                }
                // Resolves the picked item to a file path; a null path or a missing file ends
                // without any message.
                String path = PhotoUtil.getNoCropPath(this, data);
                if (path != null) {
                    File f = new File(path);
                    if (f.exists()) {
                        ImageFile = PhotoUtil.compress(f, this, 100, 600, 600);
                        if (ImageFile == null) {
                            hideDialog();
                            showToast("获取图片失败");
                            return;
                        }
                        showLoadingDialog();
                        viewModel.uploadImage(ImageFile, 31);
                        imgCarFront=ImageFile.getPath();
                    }
                }
                break;
        }
    }
}
