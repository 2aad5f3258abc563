/*
 * Runs a road-rescue claim form. The plate number passed in is shown as one tile per character.
 * The user fills in contact, area, address, ID, bank and remark fields, picks the area from a
 * three-level picker or from device location, and attaches up to six images uploaded through the
 * view model. The image list lives in viewModel.ldImage, and initImage rebuilds the grid from it
 * after each upload or removal. On send, each field and the image list must be non-empty; a
 * RoadRescueInfo is then submitted, and success opens RoadRescueSuccessActivity. initViewData
 * reads viewModel, so initData must have run first.
 */
package com.zalvarex.module.service.activity.road_rescue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Address;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseTitleActivity;
import com.base.library.bean.JsonBean;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.http.model.IResultData;
import com.base.library.util.DensityUtil;
import com.base.library.util.GPSUtils;
import com.base.library.util.LocationUtil;
import com.base.library.util.MyRxPermissions;
import com.base.library.util.PhotoUtil;
import com.base.library.util.StringUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.RoadRescueInfo;
import com.zalvarex.module.service.databinding.ServiceActivityRoadRescueBinding;
import com.zalvarex.module.service.item.RoadRescueImageItem;
import com.zalvarex.module.service.viewmodel.RoadRescueViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RoadRescueActivity extends BaseTitleActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_road_rescue;
    }
    ServiceActivityRoadRescueBinding binding;
    RoadRescueViewModel viewModel;

    @Override
    protected void initView() {
        binding = getViewDataBinding();
        // Plate characters sit in one horizontal row with a 6dp gap to the right of each tile.
        binding.rvLicensePlate.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvLicensePlate.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtil.dip2px(mContext, 6);
            }
        });
        // Three images per row; the grid itself never scrolls vertically.
        binding.rvImage.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        setTitleDate("道路救援", R.drawable.icon_back_white, null);
        setTitleTextColor(Color.WHITE);
        setTitleColor(Color.parseColor("#FF2FBF7F"));
    }
    String plateNumber;
    RoadRescueInfo roadRescueInfo;
    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing plate makes initViewData close the screen.
        plateNumber = intent.getStringExtra("plateNumber");
        // Optional; when present, initViewData prefills the form with it, for example when
        // resubmitting from the result screen.
        roadRescueInfo = intent.getParcelableExtra("roadRescueInfo");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(RoadRescueViewModel.class);
        // Fills the three area lists in parallel: options2Items.get(p) holds the cities of
        // province p, and options3Items.get(p).get(c) holds the regions of city c.
        viewModel.initJsonData(this, options1Items, options2Items, options3Items);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.etAddress.setOnClickListener(v -> {
            //设置隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            //隐藏键盘，0表示隐藏
            imm.hideSoftInputFromWindow(binding.etAddressDetails.getWindowToken(), 0);
            OptionsPickerView pvOptions = new OptionsPickerBuilder(RoadRescueActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    province = options1Items.get(options1).getName();
                    // Picker positions index the nested lists in the same order, so options1
                    // selects the province's city list and then options2 selects the city's region
                    // list.
                    city = options2Items.get(options1).get(options2);
                    region = options3Items.get(options1).get(options2).get(options3);

                    // Avoids repeating a name when province and city are equal: province "X", city
                    // "X", region "Y" gives "XY", while "P", "C", "R" gives "PCR".
                    String address=province.equals(city)?city+region:province+city+region;
                    binding.etAddress.setText(address);
                }
            }).setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .build();

            pvOptions.setPicker(options1Items);//一级选择器
            pvOptions.setPicker(options1Items, options2Items);//二级选择器
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            pvOptions.show();
        });

        binding.ivLocation.setOnClickListener(v->{
            location();
        });

        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run top to bottom; the first failing one shows its toast and stops the
                // send.
                if(binding.etName.getText().length()==0){
                    showToast("请输入救援人真实姓名");
                    return;
                }
                if(binding.etPhone.getText().length()==0){
                    showToast("请输入联系电话");
                    return;
                }
                // Only the length is checked: exactly 11 characters, with no test that they are
                // digits.
                if(binding.etPhone.getText().length()!=11){
                    showToast("请输入正确的联系电话");
                    return;
                }
                if(binding.etAddress.getText().length()==0){
                    showToast("请选择地区");
                    return;
                }
                if(binding.etAddressDetails.getText().length()==0){
                    showToast("请输入详细救援地址");
                    return;
                }
                if(binding.etIdNo.getText().length()==0){
                    showToast("请输入被救援人身份信息");
                    return;
                }
                if(binding.etBankNo.getText().length()==0){
                    showToast("请输入被救援人银行卡号");
                    return;
                }
                if(binding.etBankName.getText().length()==0){
                    showToast("请输入银行卡号的开户信息");
                    return;
                }
                if(binding.etRemark.getText().length()==0){
                    showToast("请输入救援说明");
                    return;
                }
                // At least one image must be in the view model's list before sending.
                if(StringUtils.isListEmpty(viewModel.ldImage.getValue())){
                    showToast("请上传相关图片");
                    return;
                }

                // A new object, separate from the roadRescueInfo field read from the intent.
                RoadRescueInfo roadRescueInfo=new RoadRescueInfo();
                roadRescueInfo.contactPerson=binding.etName.getText().toString();
                roadRescueInfo.contactMobile=binding.etPhone.getText().toString();
                roadRescueInfo.orderArea=binding.etAddress.getText().toString();
                roadRescueInfo.orderAddress=binding.etAddressDetails.getText().toString();
                roadRescueInfo.idcard=binding.etIdNo.getText().toString();
                roadRescueInfo.bankAccount=binding.etBankNo.getText().toString();
                roadRescueInfo.bank=binding.etBankName.getText().toString();
                roadRescueInfo.orderDesc=binding.etRemark.getText().toString();
                // Passes the live list held by ldImage, not a snapshot.
                roadRescueInfo.imgUrls=viewModel.ldImage.getValue();
                roadRescueInfo.plateNumber=plateNumber;

                showLoadingDialog();
                // The loading dialog stays up until the result arrives; on failure the server
                // message is shown and the form remains filled.
                viewModel.submitRoadRescue(roadRescueInfo).observe(RoadRescueActivity.this, (IResultData<Object> data)-> {
                    hideDialog();
                    if(data.isSuccess()){
                        // Status 11 lands in the result screen's default branch, which shows the
                        // pending-review state.
                        ActivityJumpUtil.startActivity((Activity) mContext, RoadRescueSuccessActivity.class,"status",11 );
                        finish();
                    }else {
                        showToast(data.getMessage());
                    }
                });
            }
        });
    }



    @Override
    protected void initViewData() {

        // Each label gets a red leading asterisk; labels must be plain text without one, because
        // every call adds another.
        setTextMust(binding.tvName);
        setTextMust(binding.tvPhone);
        setTextMust(binding.tvAddress);
        setTextMust(binding.tvAddressDetails);
        setTextMust(binding.tvIdNo);
        setTextMust(binding.tvBankNo);
        setTextMust(binding.tvBankName);
        setTextMust(binding.tvRemark);
        setTextMust(binding.tvImages);

        // The screen cannot work without a plate, so it closes before any adapter is set.
        if(plateNumber==null){
            showToast("车牌号为空");
            finish();
            return;
        }
        binding.rvLicensePlate.setAdapter(new DefaultAdapter(this));
        // Puts a separator after the first two characters, e.g. "AB12345" becomes "AB•12345";
        // plates shorter than two characters make insert throw.
        StringBuffer sb=new StringBuffer(plateNumber);
        sb.insert(2,"•");
        String buffer=sb.toString();
        DefaultAdapter defaultAdapter=(DefaultAdapter) binding.rvLicensePlate.getAdapter();
        // Each character becomes one tile, and the separator uses the narrower interval layout.
        for (int i = 0; i < buffer.length(); i++) {
            if("•".equals(String.valueOf(buffer.charAt(i)))){
                defaultAdapter.addItem(String.valueOf(buffer.charAt(i)), R.layout.service_item_activity_change_cardtag_license_plate_interval, BR.item);
            }else {
                defaultAdapter.addItem(String.valueOf(buffer.charAt(i)), R.layout.service_item_activity_change_cardtag_license_plate, BR.item);
            }
        }

        // The image adapter must exist before initImage, which casts and clears it.
        binding.rvImage.setAdapter(new DefaultAdapter(this));
        if(roadRescueInfo!=null){
            binding.etName.setText(roadRescueInfo.contactPerson);
            binding.etPhone.setText(roadRescueInfo.contactMobile);
            binding.etAddress.setText(roadRescueInfo.orderArea);
            binding.etAddressDetails.setText(roadRescueInfo.orderAddress);
            binding.etIdNo.setText(roadRescueInfo.idcard);
            binding.etBankNo.setText(roadRescueInfo.bankAccount);
            binding.etBankName.setText(roadRescueInfo.bank);
            binding.etRemark.setText(roadRescueInfo.orderDesc);
            if(roadRescueInfo.imgs!=null){
                // Appends the earlier claim's images to the list the view model already holds, so
                // later uploads and removals act on the same list.
                viewModel.ldImage.getValue().addAll(roadRescueInfo.imgs);
            }
        }
        initImage(viewModel.ldImage.getValue());
    }


    public void setTextMust(TextView view){
        // For example, "Name" becomes "*Name" with only the "*" coloured red.
        SpannableString spannableString=new SpannableString("*"+view.getText().toString());
        TextSpanUtil.setSpanColor(spannableString,this.getResources().getColor(R.color.red),"*");
        view.setText(spannableString);
    }

    public void initImage(List<String> listImages){
        // Rebuilds the whole grid from scratch on each call: it clears the adapter, adds one tile
        // per image, then adds an add tile if there is room.
        DefaultAdapter defaultAdapter=(DefaultAdapter) binding.rvImage.getAdapter();
        defaultAdapter.clear();
        if(listImages!=null){
            for (int i = 0; i < listImages.size(); i++) {
                String image=listImages.get(i);
                // A per-iteration copy is needed because the lambdas can only capture an
                // effectively final value.
                int index=i;
                defaultAdapter.addItem(new RoadRescueImageItem(image, (View v)->{
                    Bundle extras = new Bundle();
                    // The preview receives every image plus the tapped position so it can open at
                    // that image.
                    extras.putStringArray("images",listImages.toArray(new String[listImages.size()]));
                    extras.putInt("select",index);
                    ActivityJumpUtil.startActivity((Activity) mContext, "/app/ImagePageActivity", extras);
                },(v)->{
                    // Removes from the caller's list, which is ldImage's own list when called from
                    // this class; rebuilding then renumbers the remaining tiles so their captured
                    // indexes match again.
                    listImages.remove(index);
                    initImage(listImages);
                }));
            }
        }

        // Caps the grid at six images: with 5 images there are 6 tiles including the add tile, and
        // with 6 images the add tile is omitted.
        if(listImages==null||listImages.size()<6){
            // The add tile has an empty path and no delete action; tapping it opens the
            // camera-or-gallery menu.
            defaultAdapter.addItem(new RoadRescueImageItem("",(View v)-> showSelectImage(), null));
        }
    }

    /**
     * Menu order matters: position 0 opens the camera and any other position opens the gallery.
     */
    public static final String[] strPhotoMenu = new String[]{"拍照", "相册"};
    public void showSelectImage(){

        ListDialog listDialog = new ListDialog();
        listDialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public int getCount() {
                return strPhotoMenu.length;
            }

            @Override
            public boolean isSelect(int position) {
                return false;
            }

            @Override
            public CharSequence getItemString(int position) {
                return strPhotoMenu[position];
            }

            @Override
            public void onClick(int position) {
                if (position == 0) {
                    // Keeps the target file so onActivityResult can find what the camera wrote.
                    ImageFile = PhotoUtil.doTakePhoto((Activity) mContext);
                } else {
                    PhotoUtil.doPickPhotoFromGallery((Activity) mContext);
                }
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

        // Photo taken with the camera
        if (requestCode == PhotoUtil.REQUEST_TAKE_PHOTO) {
            // Whether a photo was taken is judged by the file existing, not by resultCode.
            if (ImageFile != null && ImageFile.exists()) {
                // Replaces the kept file with its compressed copy; a null result ends with a
                // failure toast and no upload.
                ImageFile = PhotoUtil.compress(ImageFile,this);
                if (ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }
                uploadImage(ImageFile);
            }
            return;
        }

        // Photo picked from the gallery
        if (requestCode == PhotoUtil.REQUEST_PICK_PHOTO) {
            // A cancelled gallery pick returns no data and is ignored.
            if (data == null)
                return;

            // Returns early when the picked item cannot be resolved to a file path.
            String path = PhotoUtil.getNoCropPath(this, data);
            if (path == null)
                return;
            File file = new File(path);
            if (file.exists()) {
                ImageFile = PhotoUtil.compress(file,this);
                if (ImageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }
                uploadImage(ImageFile);
            }
        }
    }

    public void uploadImage(File ImageFile){
        showLoadingDialog();
        // Each upload registers its own observer; a true result means the image list changed and
        // the grid is redrawn from it.
        viewModel.uploadImage(ImageFile).observe(this,new Observer<Boolean>(){
            @Override
            public void onChanged(Boolean data){
                hideDialog();
                if(data){
                    initImage(viewModel.ldImage.getValue());
                }else {
                    showToast("上传图片失败");
                }
            }
        });
    }


    /**
     * The three area lists are filled by initData and read by the picker's positions.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set either by the picker or by location; the location path may store null parts.
     */
    private String province,city,region;//保存省市区

    public void location(){
        // When GPS is off, the call returns without requesting permissions or giving any message.
        if(!GPSUtils.isOpenGPS(mContext)){
            return;
        }
        // Both fine and coarse location are requested; nothing happens if they are refused.
        new MyRxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(granted -> {
            if (granted) {
                LocationUtil.getInstance(RoadRescueActivity.this).setAddressCallback(new LocationUtil.AddressCallback() {
                    @Override
                    public void onGetAddress(Address address) {
                        if(address==null){
                            return;
                        }
                        //输入经纬度解析地址
                        String addressCountry = address.getCountryName();//国家名称
                        String addressAdministrative = address.getAdminArea();//省名称
                        String addressLocality = address.getLocality();//城市
                        String addressSub = address.getSubLocality();//县名称
                        String addressThoroughFare =  address.getFeatureName();   //详细地址
                        // A null part is left out of the text.
                        binding.etAddress.setText((addressAdministrative==null?"":addressAdministrative)+(addressLocality==null?"":addressLocality)+(addressSub==null?"":addressSub));
                        // Stores the geocoder's raw values, which may be null, unlike the text
                        // shown above.
                        province=addressAdministrative;
                        city=addressLocality;
                        region=addressSub;

                        // Logs every address part, including country and feature name, which are
                        // used nowhere else.
                        Log.e("MainActivity","定位地址"+addressCountry+addressAdministrative+addressLocality+addressSub+addressThoroughFare);

                    }

                    @Override
                    public void onGetLocation(double lat, double lng) {

                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        });
    }

}
