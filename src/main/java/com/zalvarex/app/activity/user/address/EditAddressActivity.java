/*
 * Lets the user enter or edit one delivery address and save it through AddressViewModel. An
 * "address" Parcelable in the launching Intent switches the screen into edit mode: its values
 * pre-fill the form and the save sends an update that carries its id, while without one the save
 * creates a new address. The province, city and region fields are shared state that three paths
 * write: the three-level picker, the location lookup, and the edit-mode pre-fill. The save handler
 * rejects the form while any of the three is empty.
 */
package com.zalvarex.app.activity.user.address;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.base.library.bean.JsonBean;
import com.base.library.http.model.IResultData;
import com.base.library.util.GPSUtils;
import com.base.library.util.LocationUtil;
import com.base.library.util.MyRxPermissions;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.ActivityEditAddressBinding;
import com.zalvarex.app.viewmodel.AddressViewModel;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.bean.Address;

import java.util.ArrayList;

/**
 * 添加地址
 */
public class EditAddressActivity extends YXTBaseTitleActivity {
    ActivityEditAddressBinding binding;
    AddressViewModel viewModel;
    private String province;
    private String city;
    private String region;
    /**
     * Parallel picker data filled by initJsonData: options2Items.get(i) lists the cities of
     * province i, and options3Items.get(i).get(j) lists the regions of city j in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initView() {
        binding = (ActivityEditAddressBinding) getViewDataBinding();
        setTitleDate("我的收货地址");
    }


    @Override
    protected void initData() {
        viewModel = getViewModel(AddressViewModel.class);
        viewModel.initJsonData(this, options1Items, options2Items, options3Items);
    }


    //修改地址
    Address updateAddrss;

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // Null when no "address" extra was passed, which is what later selects create over update.
        updateAddrss = getIntent().getParcelableExtra("address");
    }


    @Override
    protected void initListener() {
        super.initListener();

        //选择地址
        binding.rlAddress.setOnClickListener(view -> {
            //收起键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.etAddressDetails.getWindowToken(), 0);

            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    province = options1Items.get(options1).getName();
                    // The three lists are indexed with the same positions, so they must stay
                    // aligned or these get() calls go out of bounds.
                    city = options2Items.get(options1).get(options2);
                    region = options3Items.get(options1).get(options2).get(options3);
                    String address;
                    // When the province and city names match, the name is written only once:
                    // province P, city P and region R give "PR", while province P, city C and
                    // region R give "PCR".
                    if (province.equals(city)) {
                        address = city + region;
                    } else {
                        address = province + city + region;
                    }
                    binding.etAddress.setText(address);
                }
            })
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();

            pvOptions.setPicker(options1Items);//一级选择器
            pvOptions.setPicker(options1Items, options2Items);//二级选择器
            // The picker is opened with the three-level data last, and its selection callback
            // above reads all three levels.
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            pvOptions.show();

        });

        //获取当前位置信息
        binding.ivLocation.setOnClickListener((view) -> {
            location();
        });

        //添加地址
        binding.btnEdit.setOnClickListener(view -> {
            Address info = new Address();
            if (binding.etName.getText().length() == 0) {
                showToast("请输入收货人");
                return;
            }
            if (binding.etPhone.getText().length() == 0) {
                showToast("请输入联系电话");
                return;
            }

            // Only the length is checked, so any 11 characters pass: a 10- or 12-character entry
            // is rejected, and the content is not checked for digits.
            if (binding.etPhone.getText().length() != 11) {
                showToast("请输入正确的联系电话");
                return;
            }

            // These fields are empty until the picker, location or edit-mode pre-fill sets them,
            // so the check also catches a location result that lacked one of its parts.
            if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(region)) {
                showToast("请选择所在地区");
                return;
            }

            if (binding.etAddressDetails.getText().length() == 0) {
                showToast("请输入详细地址");
                return;
            }
            info.contact = binding.etName.getText().toString();
            info.phone = binding.etPhone.getText().toString();
            info.province = province;
            info.city = city;
            info.region = region;
            // The combined area text is taken from what the picker or location lookup last wrote
            // into etAddress, separately from the province, city and region fields.
            info.address = binding.etAddress.getText().toString();
            info.detail = binding.etAddressDetails.getText().toString();
            // The switch maps to the integer flag the Address bean uses: checked gives 1,
            // unchecked gives 0.
            info.isDefault = binding.swDetails.isChecked() ? 1 : 0;
            LiveData liveData;
            if (updateAddrss == null) {
                liveData = viewModel.installAddress(info);
            } else {
                // An update keeps the original record's id so the server knows which address to
                // change. Every other field is rebuilt from the form.
                info.id = updateAddrss.id;
                liveData = viewModel.updateAddress(info);
            }
            // Each tap observes the LiveData returned for that request. On success the screen
            // finishes with RESULT_OK and a create or update message, and on failure the server
            // message is shown and the form stays open.
            liveData.observe(this, (Observer<IResultData>) data -> {
                if (data.isSuccess() && updateAddrss == null) {
                    showToast("新增成功");
                    setResult(RESULT_OK);
                    finish();
                }else if (data.isSuccess() && updateAddrss != null) {
                    showToast("修改成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(data.getMessage());
                }
            });

        });


    }

    @Override
    protected void initViewData() {
        // Relies on initIntent having already read updateAddrss. In create mode the form is left
        // blank.
        if (updateAddrss == null) {
            return;
        }
        //赋值
        binding.etName.setText(updateAddrss.contact);
        binding.etPhone.setText(updateAddrss.phone);
        binding.etAddress.setText(updateAddrss.address);
        binding.etAddressDetails.setText(updateAddrss.detail);
        binding.swDetails.setChecked(updateAddrss.isDefault == 1);

        // Pre-filling these lets an unchanged edited address pass the save validation without
        // reopening the picker.
        province = updateAddrss.province;
        city = updateAddrss.city;
        region = updateAddrss.region;


    }


    //获取定位权限并定位
    public void location() {
        // If GPS is off the method returns silently, with no prompt and no message.
        if (!GPSUtils.isOpenGPS(mContext)) {
            return;
        }

        new MyRxPermissions(EditAddressActivity.this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        LocationUtil.getInstance(EditAddressActivity.this).setAddressCallback(new LocationUtil.AddressCallback() {

                            @Override
                            public void onGetAddress(android.location.Address address) {
                                // Admin area, locality and sub-locality map to province, city and
                                // region. A null part shows as empty text but is stored as null,
                                // so saving is refused until the picker fills it.
                                if (address == null) return;
                                //    1 国家 2 省份 3 城市 4 区 5 具体街道
                                String country = address.getCountryName();
                                String province = address.getAdminArea();
                                String city = address.getLocality();
                                String district = address.getSubLocality();
                                String street = address.getFeatureName();
                                binding.etAddress.setText((province == null ? "" : province) + (city == null ? "" : city) + (district == null ? "" : district));
                                EditAddressActivity.this.province = province;
                                EditAddressActivity.this.city = city;
                                EditAddressActivity.this.region = district;
                                Log.e("MainActivity", "定位地址" + country + province + city + district + street);
                            }

                            @Override
                            public void onGetLocation(double latitude, double longitude) {

                            }

                            @Override
                            public void onError(String message) {

                            }
                        });
                    }
                });
    }


}
