/*
 * Collects, checks and submits vehicle-licence data for an ETC card transfer. The activity reads
 * its ids and transfer type from the intent and loads the order details through
 * TransferETCCheckViewModel. For type 2 it also prefills the form and both licence images from
 * those details. Each photo from the camera or gallery is uploaded and posted into the front or
 * back LiveData picked by vm.nowImageUpload; the observers then show it and start OCR, and the OCR
 * results overwrite the form fields. Tapping Next runs checkData, the plate check for type 2,
 * assemblyData (which writes the form into the shared details object), then checkWxSign and
 * subVehicle, and finally moves on to TransferETCExamineActivity.
 */
package com.zalvarex.module.advance.activity.etc_transfer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.base.library.base.BaseTitleActivity;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.util.DensityUtil;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.PhotoUtil;
import com.base.library.util.TimeUtil;
import com.base.library.viewListener.AllCapTransformationMethod;
import com.base.library.viewListener.LimitInputTextWatcher;
import com.base.library.widget.ItemInputView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvarex.common.bean.UploadFileInfo;
import com.zalvarex.common.bean.VehicleBack;
import com.zalvarex.common.bean.VehicleFace;
import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.carusetype.CarUseType;
import com.zalvarex.common.util.carusetype.CarUseTypeGenerator;
import com.zalvarex.common.util.carusetype.DefaultCarUseTypeGenerator;
import com.zalvarex.common.util.carusetype.DefaultTruckUserTypeGenerator;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.common.viewmodel.OcrViewModel;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.TransferETCOrderDetails;
import com.zalvarex.module.advance.bean.TransferETCRecord;
import com.zalvarex.module.advance.dialog.LicensePlateCheckDialog;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.viewmodel.WxJumpViewModel;
import com.zalvarex.module.advance.viewmodel.transferETC.TransferETCCheckViewModel;
import com.zalvarex.module.advance.viewmodel.transferETC.TransferETCViewModel;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/**
 * description: 车辆信息
 */
public class TransferETCCheckCarActivity extends BaseTitleActivity {

    /**
     * Menu entries for the photo-source dialog; showCarCardDialog treats position 0 as the camera
     * and any other position as the gallery, so the order of this array matters.
     */
    public static final String[] strPhotoMenu = new String[]{"拍照", "相册"};

    ImageView ivDrivingPositive;
    ImageView ivDrivingSide;

    ItemInputView etLicensePlate;
    ItemInputView etOwner;
    ItemInputView etCarType;
    ItemInputView etPeopleNum;
    ItemInputView etCarID;
    ItemInputView etBrand;
    ItemInputView etEngineID;
    ItemInputView etAddress;
    ItemInputView etTotalMass;
    ItemInputView etMaintenanceMass;
    ItemInputView etRegisterDate;
    ItemInputView etIssueDate;

    EditText etLength;
    EditText etWidth;
    EditText etHeight;

    TextView tvUseType;//车辆信息-使用类型
    ViewGroup rlUseType;//使用类型

    Button btnNext;

    /**
     * Comes from the intent for type 2; for type 1 it is filled from the submit response in
     * subVehicle before nextPage forwards it.
     */
    String transferId;//换绑任务Id
    protected String etcTypeId;
    protected String etcOrderId;
    protected String newEtcTypeId;
    /**
     * Defaults to 2 when the extra is absent; 2 enables prefilling, the plate check and the WeChat
     * state check, and 1 makes subVehicle take the new transfer id from the response.
     */
    protected int transferType;//换绑类型
    protected TransferETCRecord transferETCRecord;

    /**
     * Chosen in initData from etcTypeId: the truck generator for truck card types and the car
     * generator otherwise. It supplies both the dialog list and the id mapping used on submit.
     */
    protected CarUseTypeGenerator carUseTypeGenerator;
    /**
     * Set either by the use-type dialog or by the prefill in initOwnerViewData. checkData rejects
     * a null value, which lets assemblyData dereference it afterwards.
     */
    protected CarUseType nowCarUseType;//当前使用类型
    protected TransferETCCheckViewModel vm;
    OcrViewModel ocrViewModel;
    protected WxJumpViewModel wxJumpViewModel;
    protected TransferETCViewModel transferETCViewModel;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_transfer_etc_check_car;
    }

    @Override
    protected void initView() {
        setTitleDate("车辆信息");
        tvUseType = findViewById(R.id.tvUseType);
        ivDrivingPositive = findViewById(R.id.ivDrivingPositive);
        ivDrivingSide = findViewById(R.id.ivDrivingSide);

        etLicensePlate = findViewById(R.id.etLicensePlate);
        etOwner = findViewById(R.id.etOwner);
        etCarType = findViewById(R.id.etCarType);
        etPeopleNum = findViewById(R.id.etPeopleNum);
        etCarID = findViewById(R.id.etCarID);
        etEngineID = findViewById(R.id.etEngineID);
        etBrand = findViewById(R.id.etBrand);
        etAddress = findViewById(R.id.etAddress);
        etTotalMass = findViewById(R.id.etTotalMass);
        etMaintenanceMass = findViewById(R.id.etMaintenanceMass);
        etRegisterDate = findViewById(R.id.etRegisterDate);
        etIssueDate = findViewById(R.id.etIssueDate);
        etLength = findViewById(R.id.etLength);
        etWidth = findViewById(R.id.etWidth);
        etHeight = findViewById(R.id.etHeight);
        rlUseType =findViewById(R.id.rlUseType);
        btnNext = findViewById(R.id.btnNext);

        // The two licence previews sit side by side. Each one gets half of the screen width left
        // after 60dp, with an 11:16 height ratio computed in integer math. For example, a 1080px
        // screen where dip2px gives 180 yields width 450 and height 450/16*11 = 28*11 = 308.
        int width = (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 60)) / 2;
        int margin = DensityUtil.dip2px(this, 10);
        LinearLayout.LayoutParams layPreset = new LinearLayout.LayoutParams(width, width / 16 * 11);
        layPreset.setMargins(margin, 0, 0, margin);
        ivDrivingPositive.setLayoutParams(layPreset);

        // A fresh LayoutParams object is built for the second image instead of reusing the first
        // instance.
        layPreset = new LinearLayout.LayoutParams(width, width / 16 * 11);
        layPreset.setMargins(margin, 0, 0, margin);
        ivDrivingSide.setLayoutParams(layPreset);

        // Each watcher receives the EditText and a regex. The brand and type fields get one
        // pattern, the owner field another, the numeric fields "^[0*]", and the VIN and engine
        // fields a pattern of non-alphanumerics.
        etBrand.getEditText().addTextChangedListener(new LimitInputTextWatcher(etBrand.getEditText(), "[^\\u4E00-\\u9FA5^A-Za-z0-9·•—-]"));
        etCarType.getEditText().addTextChangedListener(new LimitInputTextWatcher(etCarType.getEditText(), "[^\\u4E00-\\u9FA5^A-Za-z0-9·•—-]"));//只能输入中文和英文和数字
        etOwner.getEditText().addTextChangedListener(new LimitInputTextWatcher(etOwner.getEditText(), "[^\\u4E00-\\u9FA5^·•]"));
        etPeopleNum.getEditText().addTextChangedListener(new LimitInputTextWatcher(etPeopleNum.getEditText(), "^[0*]"));
        etTotalMass.getEditText().addTextChangedListener(new LimitInputTextWatcher(etTotalMass.getEditText(), "^[0*]"));
        etMaintenanceMass.getEditText().addTextChangedListener(new LimitInputTextWatcher(etMaintenanceMass.getEditText(), "^[0*]"));
        etHeight.addTextChangedListener(new LimitInputTextWatcher(etHeight, "^[0*]"));
        etWidth.addTextChangedListener(new LimitInputTextWatcher(etWidth, "^[0*]"));
        etLength.addTextChangedListener(new LimitInputTextWatcher(etLength, "^[0*]"));

        etCarID.getEditText().addTextChangedListener(new LimitInputTextWatcher(etCarID.getEditText(), "[^A-Za-z0-9]"));
        etEngineID.getEditText().addTextChangedListener(new LimitInputTextWatcher(etEngineID.getEditText(), "[^A-Za-z0-9]"));

        //大写显示
        etCarID.getEditText().setTransformationMethod(new AllCapTransformationMethod());
        etEngineID.getEditText().setTransformationMethod(new AllCapTransformationMethod());
        etBrand.getEditText().setTransformationMethod(new AllCapTransformationMethod());
        etLicensePlate.getEditText().setTransformationMethod(new ColorTransformationMethod());

    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // These reads must happen before initData, because the truck or car use-type generator is
        // chosen from etcTypeId.
        etcTypeId = intent.getStringExtra("etcTypeId");
        etcOrderId = intent.getStringExtra("etcOrderId");
        transferType = intent.getIntExtra("transferType", 2);
        newEtcTypeId = intent.getStringExtra("newEtcTypeId");
        // For type 2 the order being edited is the new order taken from the parcelable record.
        // newEtcTypeId replaces etcTypeId only when it is non-empty. The record extra has to be
        // present for type 2, because newOrderId is read from it directly.
        if (transferType == 2) {
            transferId = intent.getStringExtra("transferId");
            transferETCRecord = intent.getParcelableExtra("record");
            etcOrderId = transferETCRecord.newOrderId;
            etcTypeId = TextUtils.isEmpty(newEtcTypeId)?etcTypeId:newEtcTypeId;
        }
    }

    @Override
    protected void initData() {
        vm = getViewModel(TransferETCCheckViewModel.class);
        ocrViewModel = getViewModel(OcrViewModel.class);
        wxJumpViewModel = getViewModel(WxJumpViewModel.class);
        transferETCViewModel = getViewModel(TransferETCViewModel.class);
        //需要判断卡种是否是货车
        if (ConfigEtcData.isTruck(etcTypeId)) {
            carUseTypeGenerator = new DefaultTruckUserTypeGenerator();
        } else {
            carUseTypeGenerator = new DefaultCarUseTypeGenerator();
        }
    }

    @Override
    protected void initViewData() {
        // The observers are attached before the query, so the details observer is in place to hide
        // the loading dialog shown here and to fill the form, or to close the screen on failure.
        initLDObserve();
        //获取etc订单信息
        showLoadingDialog();
        vm.queryEtcDetails(etcTypeId, etcOrderId);
    }

    @Override
    protected void initListener() {
        super.initListener();

        ivDrivingPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The LiveData passed in decides which side the uploaded photo is posted to later.
                showCarCardDialog(vm.imgCarCardFront);
            }
        });
        ivDrivingSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCarCardDialog(vm.imgCarCardBack);
            }
        });

        //使用类型
        rlUseType.setOnClickListener(v -> {
            showUseTypeDialog();
        });

        // One shared listener serves both date fields. The picker is limited to the range from Jan
        // 1, 1970 to today, opens on today, shows only year, month and day, and writes the chosen
        // date back into the clicked view as yyyy-MM-dd.
        View.OnClickListener dateClickListener = view -> {
            Calendar startDate = Calendar.getInstance();
            startDate.set(1970, 0, 1);
            Calendar endDate = Calendar.getInstance();

            Calendar selectedDate = Calendar.getInstance();
            TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    ((TextView) view).setText(TimeUtil.getTimeText(date.getTime(), "yyyy-MM-dd"));
                }
            }).setRangDate(startDate, endDate).setDate(selectedDate).setType(new boolean[]{true, true, true, false, false, false}).build();
            pvTime.show();
        };
        // Both the ItemInputView and its inner EditText get the listener, so a tap on either part
        // opens the picker.
        etRegisterDate.setOnClickListener(dateClickListener);
        etRegisterDate.getEditText().setOnClickListener(dateClickListener);
        etIssueDate.setOnClickListener(dateClickListener);
        etIssueDate.getEditText().setOnClickListener(dateClickListener);
        // The order matters here. assemblyData dereferences nowCarUseType and both image values,
        // which checkData has already verified. A false result from checkLicensePlate stops the
        // flow, because its dialog drives the resubmission itself.
        btnNext.setOnClickListener(view -> {
            if (!checkData()) return;

            if(transferType == 2) {//补换卡不校验车牌号
                if (!checkLicensePlate()) return;//检查防止输入错误车牌号
            }
            assemblyData();

            // checkWxSign returns true only when transferType isn't 2. For type 2 it submits from
            // its own async callback and returns false, so subVehicle is not called twice.
            if(checkWxSign()) {
                subVehicle();
            }
        });
    }

    protected void initLDObserve(){
        // Fires whenever a front image is posted, whether from an upload or from the prefill. OCR
        // starts only when localOriginalPath is non-empty; the prefill in initOwnerViewData sets
        // only uploadPath before posting.
        vm.imgCarCardFront.observe(this, new Observer<UploadFileInfo>() {
            @Override
            public void onChanged(UploadFileInfo imageUploadInfo) {
                if (imageUploadInfo != null) {
                    Glide.with(mContext).load(imageUploadInfo.localPath).placeholder(R.mipmap.image_driving).error(R.mipmap.image_driving).into(ivDrivingPositive);

                    if(!TextUtils.isEmpty(imageUploadInfo.localOriginalPath)){
                        showLoadingDialog();
                        //OCR识别
                        vm.ocrCarCardFront(imageUploadInfo.localOriginalPath,TransferETCCheckCarActivity.this);
                    }
                }
            }
        });

        //获取行驶证主页识别结果
        vm.ocrCarCardFaceData.observe(this, new Observer<VehicleFace>() {
            @Override
            public void onChanged(VehicleFace carCardFace) {
                // The recognised fields are cleared first, so values from an earlier scan or from
                // the server prefill do not survive a failed recognition. The owner field is not
                // cleared and changes only on success.
                hideDialog();
                etBrand.clear();
                etEngineID.clear();
                etCarType.clear();
                etCarID.clear();
                etAddress.clear();
                etIssueDate.clear();
                etRegisterDate.clear();
                if(carCardFace!=null && carCardFace.success){
                    etBrand.setText(carCardFace.model == null ? "" : carCardFace.model);
                    etEngineID.setText(carCardFace.engine_num == null ? "" : carCardFace.engine_num);
                    etCarType.setText(carCardFace.vehicle_type == null ? "" : carCardFace.vehicle_type);
                    // The VIN is accepted only at exactly 17 characters; any other length, or
                    // null, leaves the field empty for manual entry.
                    etCarID.setText(carCardFace.vin!=null && carCardFace.vin.length() == 17 ? carCardFace.vin : "");
                    etAddress.setText(carCardFace.addr == null ? "" : carCardFace.addr);

                    etOwner.setText(carCardFace.owner == null ? "" : carCardFace.owner);
                    etIssueDate.setText(carCardFace.getIssueDate() == null ? "" : carCardFace.getIssueDate());
                    etRegisterDate.setText(carCardFace.getRegisterDate() == null ? "" : carCardFace.getRegisterDate());
                }

                // The raw result, including a null or unsuccessful one, is handed to the OCR view
                // model each time.
                ocrViewModel.setUpJson(carCardFace);
            }

        });
        vm.imgCarCardBack.observe(this, new Observer<UploadFileInfo>() {
            @Override
            public void onChanged(UploadFileInfo imageUploadInfo) {
                if (imageUploadInfo != null) {
                    Glide.with(mContext).load(imageUploadInfo.localPath).placeholder(R.mipmap.image_driving_subpage).error(R.mipmap.image_driving_subpage).into(ivDrivingSide);

                    if(!TextUtils.isEmpty(imageUploadInfo.localOriginalPath)){
                        showLoadingDialog();
                        //OCR识别
                        vm.ocrCarCardBack(imageUploadInfo.localOriginalPath,TransferETCCheckCarActivity.this);
                    }
                }
            }
        });

        //获取行驶证副页识别结果
        vm.ocrCarCardBackData.observe(this, new Observer<VehicleBack>() {
            @Override
            public void onChanged(VehicleBack transCarCardSubPage) {
                // The same pattern as the front page: mass, seats and dimensions are reset first
                // and filled only when recognition succeeds.
                hideDialog();
                etTotalMass.clear();
                etMaintenanceMass.clear();
                etPeopleNum.clear();
                etLength.setText("");
                etWidth.setText("");
                etHeight.setText("");
                if(transCarCardSubPage!=null && transCarCardSubPage.success){
                    try {
                        // A total mass of exactly "0" is shown as empty instead of zero; the other
                        // values are copied unless null. Any exception from the getters is caught
                        // and logged, leaving the fields as they were set up to that point.
                        etTotalMass.setText("0".equals(transCarCardSubPage.getTotalMass()) ? "" : transCarCardSubPage.getTotalMass());
                        etMaintenanceMass.setText(transCarCardSubPage.getMaintenanceMass() == null ? "" : transCarCardSubPage.getMaintenanceMass());
                        etPeopleNum.setText(transCarCardSubPage.getPeopleNum() == null ? "" : transCarCardSubPage.getPeopleNum());
                        etLength.setText(transCarCardSubPage.getLength());
                        etWidth.setText(transCarCardSubPage.getWidth());
                        etHeight.setText(transCarCardSubPage.getHeight());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // The back-page result, including null, is passed to the OCR view model even when
                // recognition failed.
                ocrViewModel.setDownJson(transCarCardSubPage);
            }

        });

        vm.getEtcDetalsLiveData().observe(this, new Observer<TransferETCOrderDetails>() {
            @Override
            public void onChanged(TransferETCOrderDetails etcOrderDetails) {
                hideDialog();
                // Without order details the screen cannot build a submission, so it reports the
                // failure and closes.
                if (etcOrderDetails == null){
                    showToast("获取订单信息失败");
                    finish();
                    return;
                }
                initOwnerViewData();
            }
        });
    }

    /**
     * 初始化车主填写的数据
     */
    protected void initOwnerViewData() {
        // Reads the value the details observer just received. assemblyData later mutates this same
        // object, so edits and the prefill share one instance.
        if (vm.getEtcDetalsLiveData().getValue() == null) return;
        TransferETCOrderDetails etcOrderDetails = vm.getEtcDetalsLiveData().getValue();
        // The plate and its colour are joined with a tab for display; ColorTransformationMethod
        // handles how this field is shown.
        etLicensePlate.setText(etcOrderDetails.plateNumber + "\t" + etcOrderDetails.color);

        // Only the type-2 flow has previously entered vehicle data worth restoring; for other
        // types the user fills the form from scratch or from OCR.
        if(transferType == 2) {

            etBrand.setText(etcOrderDetails.brand == null ? "" : etcOrderDetails.brand);
            etCarType.setText(etcOrderDetails.carType == null ? "" : etcOrderDetails.carType);
            etEngineID.setText(etcOrderDetails.engineNo == null ? "" : etcOrderDetails.engineNo);
            etIssueDate.setText(etcOrderDetails.issueDate == null ? "" : etcOrderDetails.issueDate);
            etMaintenanceMass.setText(etcOrderDetails.maintenanceMass == null ? "" : etcOrderDetails.maintenanceMass);
            etRegisterDate.setText(etcOrderDetails.registerDate == null ? "" : etcOrderDetails.registerDate);
            etTotalMass.setText(etcOrderDetails.totalMass == null ? "" : etcOrderDetails.totalMass);
            etHeight.setText(etcOrderDetails.vehHeight == null ? "" : etcOrderDetails.vehHeight);
            etLength.setText(etcOrderDetails.vehLength == null ? "" : etcOrderDetails.vehLength);
            etWidth.setText(etcOrderDetails.vehWidth == null ? "" : etcOrderDetails.vehWidth);
            etCarID.setText(etcOrderDetails.vin == null ? "" : etcOrderDetails.vin);
            etPeopleNum.setText(etcOrderDetails.seat == null ? "" : etcOrderDetails.seat);
            etAddress.setText(etcOrderDetails.address == null ? "" : etcOrderDetails.address);
            etOwner.setText(etcOrderDetails.owner == null ? "" : etcOrderDetails.owner);

            //绑定成功的行驶证图片
            if (etcOrderDetails.plateUrlDown != null) {
                UploadFileInfo uploadFileInfo = new UploadFileInfo();
                uploadFileInfo.uploadPath = etcOrderDetails.plateUrlDown;
                vm.imgCarCardBack.setValue(uploadFileInfo);
                Glide.with(mContext).asFile().load(uploadFileInfo.uploadPath).placeholder(R.mipmap.image_driving).error(R.mipmap.image_driving).into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        Glide.with(mContext).load(resource).into(ivDrivingSide);
                        uploadFileInfo.base64 = PhotoUtil.toBase64(resource, (Activity) mContext);
                        uploadFileInfo.localPath = resource.getPath();
                    }
                });
            }
            if (etcOrderDetails.plateUrlUp != null) {
                UploadFileInfo uploadFileInfo = new UploadFileInfo();
                uploadFileInfo.uploadPath = etcOrderDetails.plateUrlUp;
                vm.imgCarCardFront.setValue(uploadFileInfo);
                Glide.with(mContext).asFile().load(uploadFileInfo.uploadPath).placeholder(R.mipmap.image_driving_subpage).error(R.mipmap.image_driving_subpage).into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        Glide.with(mContext).load(resource).into(ivDrivingPositive);
                        uploadFileInfo.base64 = PhotoUtil.toBase64(resource, (Activity) mContext);
                        uploadFileInfo.localPath = resource.getPath();
                    }
                });
            }

            //使用类型
            nowCarUseType = carUseTypeGenerator.getCarUseTypeById(etcOrderDetails.useType, null);
            if (nowCarUseType != null) tvUseType.setText(nowCarUseType.name);
        }
    }

    private void showCarCardDialog(LiveData<UploadFileInfo> uploadFileInfoLiveData){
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
                // Records which side the next upload belongs to. uploadImage posts its result
                // here, and onSaveInstanceState persists the choice.
                vm.nowImageUpload = (MutableLiveData<UploadFileInfo>) uploadFileInfoLiveData;
                if (position == 0) {
                    // The camera file is kept in ImageFile because onActivityResult reads it back
                    // for PhotoUtil.REQUEST_TAKE_PHOTO.
                    ImageFile = PhotoUtil.doTakePhoto((Activity) mContext);
                } else {
                    // The gallery result comes back in onActivityResult under
                    // PhotoUtil.REQUEST_PICK_PHOTO.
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

    //使用类型选择弹出框
    protected void showUseTypeDialog() {
        ListDialog listDialog = new ListDialog();
        listDialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public int getCount() {
                // The list is read from the generator on each call, so it always matches the truck
                // or car set chosen in initData.
                return carUseTypeGenerator.getListCarUseType().size();
            }

            @Override
            public CharSequence getItemString(int position) {
                return carUseTypeGenerator.getListCarUseType().get(position).name;
            }

            @Override
            public void onClick(int position) {
                // Selecting an entry only sets the in-memory choice and its label; the id is
                // converted with getUseTypeId when assemblyData runs.
                nowCarUseType = carUseTypeGenerator.getListCarUseType().get(position);
                tvUseType.setText(nowCarUseType.name);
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
        // Saves whether the pending upload targets the back image; nothing is saved when no photo
        // dialog has been used yet.
        if (vm.nowImageUpload != null) outState.putBoolean("imgCarCardBack", vm.nowImageUpload == vm.imgCarCardBack);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Maps the saved flag back to a LiveData, so a photo returned after the activity is
        // recreated still goes to the side the user picked: true means back, false means front.
        if (savedInstanceState.containsKey("imgCarCardBack"))
            vm.nowImageUpload = savedInstanceState.getBoolean("imgCarCardBack") ? vm.imgCarCardBack : vm.imgCarCardFront;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. The camera branch relies on ImageFile existing, and the
        // gallery branch relies on data being non-null and on its path resolving to an existing
        // file.
        switch (requestCode) {
            case PhotoUtil.REQUEST_TAKE_PHOTO://拍照
                if (ImageFile == null) return;
                if (!ImageFile.exists()) return;
                //压缩图片
                ImageFile = PhotoUtil.compress(ImageFile, this, 70, 400, 400);
                if (ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }
                showLoadingDialog();
                uploadImage(ImageFile.getPath());
                break;
            case PhotoUtil.REQUEST_PICK_PHOTO://相册
                if (data == null) return;
                String path = PhotoUtil.getNoCropPath(this, data);
                if (path == null) break;
                File file = new File(path);
                if (!file.exists()) break;
                //压缩图片
                ImageFile = PhotoUtil.compress(file, this, 100, 600, 600);
                if (ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }
                showLoadingDialog();
                uploadImage(ImageFile.getPath());
                break;
        }
    }
    //图片上传
    public void uploadImage(String imagePath) {
        showLoadingDialog();
        // Each call observes a new LiveData from the view model. Posting the result into
        // vm.nowImageUpload triggers the matching observer in initLDObserve, which shows the image
        // and runs OCR. A null target or null result only shows the failure toast.
        vm.uploadImage(this, imagePath).observe(this, imageUploadInfo -> {
            hideDialog();
            if (vm.nowImageUpload != null && imageUploadInfo != null)
                vm.nowImageUpload.postValue(imageUploadInfo);
            else
                showToast("上传图片失败，请重新上传");
        });
    }

    /**
     * 检查防止输错车牌号码
     */
    protected boolean checkLicensePlate() {
        // The owner-entered plate is compared with a recognised one. A plate read by OCR in this
        // session wins; otherwise the server's stored ocrPlateNumber is used, and null when that
        // is empty too.
        TransferETCOrderDetails viewDetails = vm.getEtcDetalsLiveData().getValue();
        //获取车主填写的车牌号
        String inputNumberPlate = viewDetails.plateNumber;
        String readNumberPlate = (vm.ocrCarCardFaceData.getValue()!=null?vm.ocrCarCardFaceData.getValue().plate_num:
                (!TextUtils.isEmpty(viewDetails.ocrPlateNumber)?viewDetails.ocrPlateNumber:null));//识别的车牌号，可能为null
        // Any difference blocks submission, including the case where no plate was recognised at
        // all. For example, an entered plate compared against a null readNumberPlate fails equals
        // and opens the dialog.
        if (!inputNumberPlate.equals(readNumberPlate)) {
            TransferETCOrderDetails etcOrderDetails = vm.getEtcDetalsLiveData().getValue();
            LicensePlateCheckDialog dialog = new LicensePlateCheckDialog(etcOrderDetails.etcTypeId, etcOrderDetails.etcOrderId,
                    etcOrderDetails.plateNumber, readNumberPlate, etcOrderDetails.colorCode);
            dialog.setOnCheckLicensePlateListener(new LicensePlateCheckDialog.OnCheckLicensePlateListener() {
                @Override
                public void onChange(String licensePlate) {
                    // The corrected plate is written into the shared details object. The
                    // submission then rebuilds and resubmits on its own, skipping checkData and
                    // this plate check.
                    vm.getEtcDetalsLiveData().getValue().plateNumber = licensePlate;
                    assemblyData();
                    if(checkWxSign()){//提交纠错后再重新校验和访问
                        subVehicle();
                    }
                }

                @Override
                public void onFail() {

                }
            });
            dialog.show(getSupportFragmentManager(), null);
            // Returning false stops the Next handler; any further submission comes only from the
            // dialog's onChange.
            return false;
        }
        return true;
    }


    //检查数据
    protected boolean checkData() {
        // Checks run in a fixed order, and only the first failure is reported. Both images must
        // exist and be marked uploaded, which includes the images restored from server paths.
        if (vm.imgCarCardFront.getValue() == null || !vm.imgCarCardFront.getValue().isUpload()) {
            showToast("请上传行驶证主页");
            return false;
        }
        if (vm.imgCarCardBack.getValue() == null || !vm.imgCarCardBack.getValue().isUpload()) {
            showToast("请上传行驶证副页");
            return false;
        }
        if (TextUtils.isEmpty(etOwner.getText())) {
            showToast("请输入车辆所有人姓名");
            return false;
        }
        if (TextUtils.isEmpty(etCarType.getText())) {
            showToast("请输入车辆类型");
            return false;
        }
        if (nowCarUseType == null) {
            showToast("请选择使用性质");
            return false;
        }
        if (TextUtils.isEmpty(etPeopleNum.getText())) {
            showToast("请输入核载人数");
            return false;
        }

        // Text that is non-numeric or too large for an int leaves num at 0. Only 1 to 9 seats
        // pass: "0", "abc" and "10" all get the first seat-count toast.
        int num = 0;
        try {
            num = Integer.parseInt(etPeopleNum.getText());
        }catch (Exception e){}
        if (num == 0 || num > 9) {
            showToast("请输入正确的座位数");
            return false;
        }
        if (num > 9) {
            showToast("座位数不能大于9位");
            return false;
        }
        if (TextUtils.isEmpty(etCarID.getText())) {
            showToast("请输入车辆识别代码");
            return false;
        }

        // Either mass value is enough; assemblyData falls back to the maintenance mass when the
        // total mass is empty.
        if (TextUtils.isEmpty(etTotalMass.getText()) && TextUtils.isEmpty(etMaintenanceMass.getText())) {
            showToast("请输入车辆总质量或整备质量");
            return false;
        }
        if (TextUtils.isEmpty(etEngineID.getText())) {
            showToast("请输入发动机号码");
            return false;
        }

        if (TextUtils.isEmpty(etBrand.getText())) {
            showToast("请输入品牌型号");
            return false;
        }

        if (TextUtils.isEmpty(etHeight.getText())) {
            showToast("请输入车高");
            return false;
        }
        if (TextUtils.isEmpty(etWidth.getText())) {
            showToast("请输入车宽");
            return false;
        }
        if (TextUtils.isEmpty(etLength.getText())) {
            showToast("请输入车长");
            return false;
        }

        if (TextUtils.isEmpty(etRegisterDate.getText())) {
            showToast("请选择车辆注册日期");
            return false;
        }
        if (TextUtils.isEmpty(etIssueDate.getText())) {
            showToast("请选择行驶证发证日期");
            return false;
        }

        //注册日期<=发证日期
        Date regDate = TimeUtil.parseDate(etRegisterDate.getText(), "yyyy-MM-dd");
        Date issueDate = TimeUtil.parseDate(etIssueDate.getText(), "yyyy-MM-dd");
        // An unparsable date of either kind shows the issue-date toast.
        if (regDate == null || issueDate == null) {
            showToast("请选择行驶证发证日期");
            return false;
        }
        // Equal dates pass; an issue date even one day before the registration date is rejected.
        if(issueDate.getTime() < regDate.getTime()) {
            showToast("发证日期必须大于等于注册日期");
            return false;
        }
        return true;
    }

    /**
     * 组装数据
     */
    protected void assemblyData() {
        // Mutates the details object held by the view model's LiveData in place instead of
        // building a copy. It must run after checkData, which guarantees a non-null nowCarUseType
        // and both image values dereferenced below.
        TransferETCOrderDetails etcOrderDetails = vm.getEtcDetalsLiveData().getValue();
        etcOrderDetails.transferId = transferId;
        etcOrderDetails.brand = etBrand.getText().toUpperCase();
        etcOrderDetails.carType = etCarType.getText();
        //OCR 行驶证主页识别结果
        if (vm.ocrCarCardFaceData.getValue() != null) {
            etcOrderDetails.ocrCarType = vm.ocrCarCardFaceData.getValue().vehicle_type;
            etcOrderDetails.ocrOwner = vm.ocrCarCardFaceData.getValue().owner;
            etcOrderDetails.ocrPlateNumber = vm.ocrCarCardFaceData.getValue().plate_num;
            etcOrderDetails.ocrRegisterDate = vm.ocrCarCardFaceData.getValue().getRegisterDate();
        }
        //OCR 行驶证副页识别结果
        if (vm.ocrCarCardBackData.getValue() != null) {
            etcOrderDetails.ocrVehLength = vm.ocrCarCardBackData.getValue().getLength();
            etcOrderDetails.ocrTotalMass = vm.ocrCarCardBackData.getValue().getTotalMass();
        }

        etcOrderDetails.engineNo = etEngineID.getText();
        // Applies the field's all-caps transformation to the raw text, so the stored engine number
        // matches what the user saw.
        etcOrderDetails.engineNo = etEngineID.getEditText().getTransformationMethod().getTransformation(etcOrderDetails.engineNo, etEngineID.getEditText()).toString();
        etcOrderDetails.plateColor = etcOrderDetails.color;
        etcOrderDetails.issueDate = etIssueDate.getText();
        // Empty maintenance mass and seat values become null, not empty strings. weightLimits then
        // copies the seat value, null included.
        etcOrderDetails.maintenanceMass = TextUtils.isEmpty(etMaintenanceMass.getText())?null:etMaintenanceMass.getText();
        etcOrderDetails.seat = TextUtils.isEmpty(etPeopleNum.getText())?null:etPeopleNum.getText();
        etcOrderDetails.weightLimits = etcOrderDetails.seat;
        etcOrderDetails.owner = etOwner.getText();
        etcOrderDetails.registerDate = etRegisterDate.getText();
        // Falls back to the maintenance mass when total mass is empty. For example, a total of ""
        // and a maintenance mass of "1500" store "1500" as totalMass.
        etcOrderDetails.totalMass = etTotalMass.getText().length()==0?etcOrderDetails.maintenanceMass:etTotalMass.getText();
        // The selected use type's id is converted by the same generator that built the dialog
        // list, with 0 as the fallback argument.
        etcOrderDetails.useType = carUseTypeGenerator.getUseTypeId(nowCarUseType.id,0);
        etcOrderDetails.vehHeight = etHeight.getText().toString();
        etcOrderDetails.vehLength = etLength.getText().toString();
        etcOrderDetails.vehWidth = etWidth.getText().toString();

        etcOrderDetails.vin = etCarID.getText();
        etcOrderDetails.vin = etCarID.getEditText().getTransformationMethod().getTransformation(etcOrderDetails.vin, etCarID.getEditText()).toString();

        // The base64 fields may still be null for prefilled images whose Glide download has not
        // yet completed.
        etcOrderDetails.plateUrlDown = vm.imgCarCardBack.getValue().uploadPath;
        etcOrderDetails.plateUrlUp = vm.imgCarCardFront.getValue().uploadPath;
        etcOrderDetails.picData = vm.imgCarCardFront.getValue().base64;
        etcOrderDetails.picDownData = vm.imgCarCardBack.getValue().base64;
    }


    /**
     * 提交车辆信息和照片
     */
    protected void subVehicle() {
        showLoadingDialog();
        // Submits for the given transfer type; the details object filled by assemblyData is the
        // data this activity prepares for it.
        vm.subVehicle(transferType).observe(this, result -> {
            hideDialog();
            if (result.isSuccess()) {
                // A type-1 submission creates the transfer, so its id comes from the response
                // map's "id" entry. nextPage forwards it.
                if(transferType==1) {
                    transferId = result.getData().get("id");
                }
                nextPage();
            } else {
                showToast(result.getMessage());
            }
        });
    }

    /**
     * 校验微信授权状态
     */
    public boolean checkWxSign(){//1补换卡-续办2换绑
        // Only transfer type 2 needs the WeChat check; any other type returns true and lets the
        // caller submit directly.
        if(transferType != 2) return true;//如果是补换卡类型则直接返回true

        //换绑

        TransferETCOrderDetails etcOrderDetails =  vm.getEtcDetalsLiveData().getValue();
        showLoadingDialog();
        // Queries the WeChat owner-service state for this plate, card type and plate colour. The
        // result decides whether submission may continue.
        vm.request(HttpManage.createApi(AdvApi.class).queryUserWXState(etcOrderDetails.plateNumber,etcTypeId,etcOrderDetails.colorCode))
                .observe(TransferETCCheckCarActivity.this,result -> {
                    hideDialog();
                    if(result.isSuccess()) {
                        String wxState = ((java.util.Map<String, String>) result.getData()).get("wxUserState");
                        // NORMAL or OPENED counts as still bound. The user is asked to remove the
                        // binding first, and nothing is submitted; the positive button only tries
                        // to open the WeChat owner service.
                        boolean canChange = "NORMAL".equals(wxState) ||
                                "OPENED".equals(wxState);
                        if (canChange) {
                            String msg = String.format("提交失败，请至微信车主服务删除%s车牌的绑定后，回来重新提交", etcOrderDetails.plateNumber);
                            DialogBaseManager.showTitleYesNoDialog(mContext, "提示",
                                    msg, "去删除绑定", "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                if (!wxJumpViewModel.wxJumpWXOwnerService()) {
                                                    showToast("跳转到微信车主服务小程序失败");
                                                }
                                            }
                                        }
                                    });
                        }else{
                            subVehicle();
                        }
                    }else{
                        // A failed state query does not block the user; submission goes ahead as
                        // if no binding existed.
                        subVehicle();//校验失败后也可以正常进入提交
                    }
                });
        // Always false for type 2, because submission happens asynchronously above. Returning true
        // here as well would make the caller call subVehicle a second time.
        return false;
    }
    /**
     * 下一页
     */
    public void nextPage(){
        Bundle bundle = new Bundle();
        bundle.putString("transferId", transferId);
        ActivityJumpUtil.startActivity((Activity) mContext, TransferETCExamineActivity.class, bundle);
        // Besides finishing itself, this closes TransferETCExplainActivity through the application
        // object, so navigating back skips the earlier explanation step.
        mMainApplication.FinishActivity(TransferETCExplainActivity.class.getName());
        finish();
    }



}
