/*
 * Collects the vehicle photos needed before a withholding signature. It loads the order's details
 * into a read-only list, lets the user take or pick a front photo and a body photo, and uploads
 * each one. Extras read in initIntent feed queryEtcDetails. The details LiveData drives the list
 * and the name check, while the two photo LiveData in ClsViewModel drive the thumbnails and their
 * close buttons. selectUploadFile ties a camera or gallery result to the slot the user tapped. The
 * next button opens the signing page only when the holder matches the owner and both photos are
 * uploaded.
 */
package com.zalvarex.module.advance.activity.withholding.cls;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseTitleActivity;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.util.DensityUtil;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.PhotoUtil;
import com.bumptech.glide.Glide;
import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.common.bean.UploadFileInfo;
import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.common.service.IAppService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.EtcDetailsInfo;
import com.zalvarex.module.advance.databinding.AdvActivityClsAdditionalInfoBinding;
import com.zalvarex.module.advance.res.WithholdingSignConfigVehicleRes;
import com.zalvarex.module.advance.viewmodel.ClsViewModel;

import java.io.File;

public class ClsAdditionalInfoActivity extends BaseTitleActivity {

    AdvActivityClsAdditionalInfoBinding binding;
    ClsViewModel clsViewModel;

    /**
     * Drawable ids chosen in initViewData by vehicle type. Each serves as the default image,
     * placeholder and error image for its thumbnail, and is shown again whenever that photo is
     * cleared or not uploaded.
     */
    int resCarFront,resBody;

    //etc类型
    String etcTypeId;
    //etc订单ID
    String etcOrderId;

    /**
     * Read from the intent. Its carType becomes the sign type in goClsSign, and it is forwarded
     * unchanged, together with signScene, to ClsWebActivity.
     */
    WithholdingSignConfigVehicleRes signConfig;
    int signScene;//签约场景
    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_cls_additional_info;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityClsAdditionalInfoBinding)getViewDataBinding();
        setTitleDate("请补充车辆信息");

        int padding = DensityUtil.dip2px(this, 15);
        // The two thumbnails share one row, so each is (screen width − 75dp) / 2 wide; for
        // example, 1080px at density 3 gives (1080 − 225) / 2 = 427px.
        int width = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 75)) / 2;
        // Integer division runs first, so 427 / 16 = 26 and the height is 26 × 11 = 286px,
        // slightly under an exact 16:11 ratio.
        int height = width / 16 * 11;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.setMargins(padding, 0, 0, 0);
        binding.ivCarFrontPhoto.setLayoutParams(layoutParams);

        // The body photo needs a new params object: it sits to the right of the front photo and
        // also gets a bottom margin.
        layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.setMargins(padding, 0, 0, padding);
        layoutParams.addRule(RelativeLayout.RIGHT_OF,R.id.ivCarFrontPhoto);

        binding.ivCarBodyPhoto.setLayoutParams(layoutParams);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);

        // Both ids go to queryEtcDetails and are later passed on to the signing page; signScene
        // falls back to 0 when the extra is absent.
        etcTypeId = intent.getStringExtra("etcTypeId");
        etcOrderId = intent.getStringExtra("etcOrderId");

        signConfig = intent.getParcelableExtra("signConfig");
        signScene = intent.getIntExtra("signScene",0);
    }

    @Override
    protected void initData() {
        clsViewModel = getViewModel(ClsViewModel.class);

        // Vertical scrolling is switched off in the list itself, so it only displays the fixed
        // detail rows added by initCarInfo.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvCarInfo.setLayoutManager(manager);
        // The adapter starts empty; initCarInfo reads it back from the RecyclerView and appends
        // rows once details arrive.
        binding.rvCarInfo.setAdapter(new DefaultAdapter((Activity) mContext));
    }

    @Override
    protected void initViewData() {
        // A getCarType result of 1 selects the truck images; every other value uses the car
        // images.
        if(ConfigEtcData.getCarType(etcTypeId) == 1){
            resCarFront = R.mipmap.adv_image_front_truck;
            resBody = R.mipmap.adv_image_truck_handle;
        }else {
            resCarFront = R.mipmap.adv_image_front_car;
            resBody = R.mipmap.adv_image_car_handle;
        }

        Glide.with(this)
                .load(resCarFront)
                .placeholder(resCarFront)
                .error(resCarFront)
                .into(binding.ivCarFrontPhoto);

        Glide.with(this)
                .load(resBody)
                .placeholder(resBody)
                .error(resBody)
                .into(binding.ivCarBodyPhoto);

        // The loading view stays up until ldEtcDetals emits. A null value shows the error view,
        // and reloadData retries from there.
        showLoadingView();
        clsViewModel.queryEtcDetails(etcTypeId,etcOrderId);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Each non-null emission switches to the content view and calls initCarInfo, which appends
        // rows to the adapter.
        clsViewModel.ldEtcDetals.observe(this,data->{
            if(data == null){
                showErrorView();
            }else {
                showSuccess();
                //显示车辆信息
                initCarInfo();
            }
        });

        //车头照片
        binding.ivCarFrontPhoto.setOnClickListener(v -> {
            // A photo that is already uploaded opens full-screen through the image page route
            // using its uploadPath. Only a missing or not-uploaded photo opens the capture menu.
            if(clsViewModel.getLdCarFront().getValue()!=null && clsViewModel.getLdCarFront().getValue().isUpload()){
                ActivityJumpUtil.startActivity(this,"/app/ImagePageActivity","image",clsViewModel.getLdCarFront().getValue().uploadPath);
                return;
            }
            // Remembers which slot the coming camera or gallery result belongs to.
            selectUploadFile = clsViewModel.getLdCarFront();
            showCarCardDialog();
        });
        //车身照片
        binding.ivCarBodyPhoto.setOnClickListener(v -> {
            if(clsViewModel.getLdCarbody().getValue()!=null && clsViewModel.getLdCarbody().getValue().isUpload()){
                ActivityJumpUtil.startActivity(this,"/app/ImagePageActivity","image",clsViewModel.getLdCarbody().getValue().uploadPath);
                return;
            }
            selectUploadFile = clsViewModel.getLdCarbody();
            showCarCardDialog();
        });

        binding.ivCloseCarFront.setOnClickListener(v -> {
            // Clearing the value makes the observer below hide the close button and restore the
            // default image; the direct Glide call repeats that.
            clsViewModel.getLdCarFront().setValue(null);
            Glide.with(this)
                    .load(resCarFront)
                    .placeholder(resCarFront)
                    .error(resCarFront)
                    .into(binding.ivCarFrontPhoto);
        });
        binding.ivCloseCarBody.setOnClickListener(v -> {
            clsViewModel.getLdCarbody().setValue(null);

            Glide.with(this)
                    .load(resBody)
                    .placeholder(resBody)
                    .error(resBody)
                    .into(binding.ivCarBodyPhoto);
        });

        // The thumbnails follow the view model through these observers. An uploaded value loads
        // its uploadPath, with the default image as placeholder and fallback, and shows the close
        // button. A null or not-uploaded value hides the button.
        clsViewModel.getLdCarFront().observe(this,data->{
            if(data!=null && data.isUpload()){
                binding.ivCloseCarFront.setVisibility(View.VISIBLE);
                //显示刚上传后的照片
                Glide.with(this)
                        .load(data.uploadPath)
                        .placeholder(resCarFront)
                        .error(resCarFront)
                        .into(binding.ivCarFrontPhoto);
            }else {
                binding.ivCloseCarFront.setVisibility(View.GONE);
                Glide.with(this)
                        .load(resCarFront)
                        .placeholder(resCarFront)
                        .error(resCarFront)
                        .into(binding.ivCarFrontPhoto);
            }
        });

        clsViewModel.getLdCarbody().observe(this,data->{
            if(data!=null && data.isUpload()){
                binding.ivCloseCarBody.setVisibility(View.VISIBLE);

                //显示刚上传后的照片
                Glide.with(this)
                        .load(data.uploadPath)
                        .placeholder(resBody)
                        .error(resBody)
                        .into(binding.ivCarBodyPhoto);
            }else {
                binding.ivCloseCarBody.setVisibility(View.GONE);
                Glide.with(this)
                        .load(resBody)
                        .placeholder(resBody)
                        .error(resBody)
                        .into(binding.ivCarBodyPhoto);
            }
        });

        binding.btnNext.setOnClickListener(v -> {
            EtcDetailsInfo info = clsViewModel.ldEtcDetals.getValue();
            if(info == null)
                return;

            // A holder name that differs from the owner blocks signing. In that case the dialog's
            // positive button opens customer service and the negative one navigates to the home
            // page url built by the app service. Otherwise goClsSign runs its own checks.
            if(!info.name.equals(info.owner)){
                DialogBaseManager.showTitleYesNoDialog(mContext,"提示",info.plateNumber+"代扣签约未通过审核！无法办理，请联系您的办理员或客服取消订单，取消订单后您支付的款项将原路退回。","联系客服", "返回首页", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(which == DialogInterface.BUTTON_POSITIVE){
                            ServiceManage.getInstance().getServiceService().JumpCustomerService((Activity) mContext);
                        }else if(which == DialogInterface.BUTTON_NEGATIVE){
                            IAppService appService = ServiceManage.getInstance().getAppService();
                            //返回首页
                            appService.uriHandlePage(mContext,appService.createPageUrl("home"));
                        }
                    }
                });
            }else {
                goClsSign();
            }
        });
    }

    /**
     * 显示车辆信息
     */
    public void initCarInfo(){
        EtcDetailsInfo info = clsViewModel.ldEtcDetals.getValue();
        if(info == null){
            return;
        }

        // Rows are appended rather than replaced, in this order: holder name, ID number, owner,
        // plate, brand, vehicle type.
        DefaultAdapter adapter = (DefaultAdapter) binding.rvCarInfo.getAdapter();

        adapter.addItem(new KeyValueBean("车主姓名",info.name),R.layout.adv_item_etc_details_text, BR.item);

        adapter.addItem(new KeyValueBean("身份证号",info.idNum),R.layout.adv_item_etc_details_text, BR.item);

        // A non-empty owner is wrapped in a SpannableString coloured with mainColor; an empty or
        // null owner is passed as plain text.
        if(!TextUtils.isEmpty(info.owner)){
            SpannableString string =new SpannableString(info.owner);
            TextSpanUtil.setSpanColor(string,getResources().getColor(R.color.mainColor),info.owner);
            adapter.addItem(new KeyValueBean("车辆所有人姓名",string),R.layout.adv_item_etc_details_text, BR.item);
        }else {
            adapter.addItem(new KeyValueBean("车辆所有人姓名",info.owner),R.layout.adv_item_etc_details_text, BR.item);
        }
        adapter.addItem(new KeyValueBean("车牌号",info.plateNumber),R.layout.adv_item_etc_details_text, BR.item);

        adapter.addItem(new KeyValueBean("品牌",info.brand),R.layout.adv_item_etc_details_text, BR.item);

        adapter.addItem(new KeyValueBean("车辆类型",info.carType),R.layout.adv_item_etc_details_text, BR.item);

        // The error message shows when holder name and owner differ, the same test the next button
        // uses to block signing.
        if(!info.name.equals(info.owner)){
            binding.tvErrorMessage.setVisibility(View.VISIBLE);
        }else {
            binding.tvErrorMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters here: showCarCardDialog treats index 0 as the camera and any other index as
     * the gallery.
     */
    public static final String[] strPhotoMenu = {"拍照", "相册"};

    public void showCarCardDialog() {
        ListDialog uploadDialogFragment = new ListDialog();
        uploadDialogFragment.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public int getCount() {
                return strPhotoMenu.length;
            }

            @Override
            public CharSequence getItemString(int i) {
                return strPhotoMenu[i];
            }

            @Override
            public boolean isSelect(int i) {
                return false;
            }

            @Override
            public void onClick(int i) {
                if (i == 0) {
                    // The camera target file is kept in ImageFile so onActivityResult can find and
                    // compress it once the photo is taken.
                    ImageFile = PhotoUtil.doTakePhoto(ClsAdditionalInfoActivity.this);
                } else {
                    PhotoUtil.doPickPhotoFromGallery(ClsAdditionalInfoActivity.this);
                }
            }

            @Override
            public void dismiss() {

            }
        });
        uploadDialogFragment.show(getSupportFragmentManager(), null);
    }

    /**
     * Holds either the front or the body LiveData from ClsViewModel. It stays null until a
     * thumbnail without an uploaded photo is tapped, and while it is null upload results are not
     * stored.
     */
    MutableLiveData<UploadFileInfo> selectUploadFile;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the chosen slot as a boolean, true for body, by comparing references, because a
        // LiveData cannot go into a Bundle. Nothing is stored when no slot was chosen.
        if (selectUploadFile != null) outState.putBoolean("uploadCarBody", selectUploadFile == clsViewModel.getLdCarbody());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The containsKey check leaves selectUploadFile null when no slot was saved; a false value
        // maps back to the front photo.
        if (savedInstanceState.containsKey("uploadCarBody"))
            selectUploadFile = savedInstanceState.getBoolean("uploadCarBody") ? clsViewModel.getLdCarbody() : clsViewModel.getLdCarFront();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not consulted; each case goes on only when it finds an existing file.
        switch (requestCode){
            //拍照
            case PhotoUtil.REQUEST_TAKE_PHOTO:{
                // Camera case: the file created by doTakePhoto is compressed with arguments 70,
                // 400, 400 and uploaded. A null result from compress ends in a failure toast.
                if(ImageFile!=null && ImageFile.exists()){

                    ImageFile = PhotoUtil.compress(ImageFile,this,70,400,400);

                    if(ImageFile != null){
                        showLoadingDialog();
                        uploadImage(ImageFile.getPath());
                    }else {
                        hideDialog();
                        showToast("获取图片失败");
                    }
                }
            }break;
            //相册
            case PhotoUtil.REQUEST_PICK_PHOTO:{
                // Gallery case: returns without feedback when there is no intent data or no
                // resolvable path. Otherwise it compresses with 100, 600, 600 and uploads the same
                // way as the camera case.
                if(data == null)
                    return;
                String path = PhotoUtil.getNoCropPath(this,data);

                if(path == null){
                    return;
                }

                File file = new File(path);
                if(file.exists()){
                    file = PhotoUtil.compress(file,this,100,600,600);

                    ImageFile = file;

                    if(ImageFile != null){
                        showLoadingDialog();
                        uploadImage(ImageFile.getPath());
                    }else {
                        hideDialog();
                        showToast("获取图片失败");
                    }
                }
            } break;
            default:break;
        }
    }

    /**
     * Each call observes a new LiveData from the view model, and its result hides the loading
     * dialog opened before the call. A null or not-uploaded result only shows a failure toast. A
     * successful one is posted to the remembered slot, which triggers the thumbnail observers.
     */
    public void uploadImage(String path){
        clsViewModel.uploadImage(path)
                .observe(this,data->{
                    hideDialog();
                    if(data == null || !data.isUpload()){
                        showToast("上传图片失败");
                        return;
                    }
                    if(selectUploadFile!=null)
                        selectUploadFile.postValue(data);
                });
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        showLoadingView();
        clsViewModel.queryEtcDetails(etcTypeId,etcOrderId);
    }

    public void goClsSign(){
        EtcDetailsInfo info = clsViewModel.ldEtcDetals.getValue();
        if(info == null){
            return;
        }

        // Refreshes the mismatch message, then requires both photos to be uploaded, stopping at
        // the first missing one with a toast that names it.
        if(!info.name.equals(info.owner)){
            binding.tvErrorMessage.setVisibility(View.VISIBLE);
        }else {
            binding.tvErrorMessage.setVisibility(View.GONE);
        }

        if(clsViewModel.getLdCarFront().getValue()==null || !clsViewModel.getLdCarFront().getValue().isUpload()){
            showToast("请上传车头照片");
            return;
        }
        if(clsViewModel.getLdCarbody().getValue()==null || !clsViewModel.getLdCarbody().getValue().isUpload()){
            showToast("请上传车身照片");
            return;
        }
        showLoadingDialog();

        // The request sends the order id, the sign type from signConfig and the constant 5; its
        // result is observed once per click.
        int signType = signConfig.carType;
        clsViewModel.createWithholdClsSign(etcOrderId,signType,5)
                .observe(this,data->{
                    hideDialog();
                    if(data.isSuccess()){
                        //保理签约链接
                        String h5Url = data.getData().get("clsSignH5");

                        //进入签约
                        Bundle bundle = new Bundle();
                        Bundle b = getIntent().getBundleExtra("tag");
                        if(b!=null)
                            bundle.putBundle("tag",b);

                        bundle.putString("etcTypeId",etcTypeId);
                        bundle.putString("etcOrderId",etcOrderId);
                        bundle.putParcelable("signConfig",signConfig);
                        bundle.putInt("signScene",signScene);

                        bundle.putString("url",h5Url);
                        bundle.putStringArray("intercept",new String[]{"https://h5.example/h5/carLive/index.html"});
                        ActivityJumpUtil.startActivity((Activity) mContext,ClsWebActivity.class,bundle,new Object[0]);
                    }else {
                        showToast(data.getMessage());
                    }
                });
    }
}
