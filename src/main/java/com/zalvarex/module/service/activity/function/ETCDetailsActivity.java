/*
 * Shows read-only details of one ETC order: owner information and, depending on the vehicle type,
 * either car or truck details, each as rows in two non-scrolling lists. The intent supplies four
 * string keys, which netDetails passes to ETCViewModel.queryEtcDetails. A null LiveData or a
 * failed result shows the error view, and reloadData repeats the query. On success the response's
 * EtcDetailsInfo is stored and initOwnerInfo fills the owner rows and the plate row.
 * ConfigEtcData.getCarType then picks initTruckView for 1 or initCarView for 2, and each appends
 * to the rvCarInfo adapter.
 */
package com.zalvarex.module.service.activity.function;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.EtcDetailsInfo;
import com.zalvarex.module.service.bean.QueryEtcDetailsRes;
import com.zalvarex.module.service.databinding.ServiceActivityEtcDetailsBinding;
import com.zalvarex.module.service.item.EtcDetailsOutlineItem;
import com.zalvarex.module.service.item.EtcDetailsTextItem;
import com.zalvarex.module.service.viewmodel.ETCViewModel;

@Route(path = "/Service/ETCDetailsActivity")
public class ETCDetailsActivity extends BaseTitleActivity {
    ServiceActivityEtcDetailsBinding binding;

    String status;
    String etcTypeId;
    String etcOrderId;
    String userOrderId;

    /**
     * Set from each successful response and read by the init methods, which must run only after it
     * is set.
     */
    EtcDetailsInfo etcDetailsInfo;

    ETCViewModel viewModel;
    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_etc_details;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // All four extras may be null; they are forwarded unchanged to the query.
        etcTypeId=getIntent().getStringExtra("etcTypeId");
        etcOrderId=getIntent().getStringExtra("etcOrderId");
        userOrderId=getIntent().getStringExtra("userOrderId");
        status=getIntent().getStringExtra("status");
    }

    @Override
    protected void initView() {
        binding = (ServiceActivityEtcDetailsBinding) getViewDataBinding();
        setTitleColor(getResources().getColor(R.color.bg_color));
        setTitleDate("车辆信息");

        // Both lists turn off their own vertical scrolling.
        LinearLayoutManager carLinearLayoutManager=new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        carLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvCarInfo.setLayoutManager(carLinearLayoutManager);

        LinearLayoutManager ownerLinearLayoutManager=new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ownerLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvEssentialInfo.setLayoutManager(ownerLinearLayoutManager);
    }

    @Override
    protected void initData() {
        viewModel=getViewModel(ETCViewModel.class);
    }

    @Override
    protected void initViewData() {
        // The init methods get these adapters back with getAdapter and cast them, so both must
        // stay DefaultAdapter.
        binding.rvCarInfo.setAdapter(new DefaultAdapter(this));
        binding.rvEssentialInfo.setAdapter(new DefaultAdapter(this));
        netDetails();
    }

    public void initOwnerInfo(){
        DefaultAdapter ownerAdapter= (DefaultAdapter) binding.rvEssentialInfo.getAdapter();
        // Owner rows are always added in this order: name, ID number, phone. Each uses the plain
        // text row layout bound through BR.item.
        ownerAdapter.addItem(new KeyValueBean("车主姓名",etcDetailsInfo.name),
                R.layout.service_item_activity_etc_details_text, BR.item);
        ownerAdapter.addItem(new KeyValueBean("车主证件号",etcDetailsInfo.idNum),
                R.layout.service_item_activity_etc_details_text, BR.item);
        ownerAdapter.addItem(new KeyValueBean("联系电话",etcDetailsInfo.mobileNumber),
                R.layout.service_item_activity_etc_details_text, BR.item);
        //车辆号牌有值才显示车辆信息
        if(TextUtils.isEmpty(etcDetailsInfo.plateNumber)||TextUtils.isEmpty(etcDetailsInfo.plateNumber)){
            binding.llCarInfo.setVisibility(View.GONE);
        }else{
            binding.llCarInfo.setVisibility(View.VISIBLE);
            DefaultAdapter carAdapter= (DefaultAdapter) binding.rvCarInfo.getAdapter();
            // The plate row is added before initCarView or initTruckView run, so it heads the car
            // list. Plate and colour are joined with a space, so "A12345" and "blue" give "A12345
            // blue".
            carAdapter.addItem(new KeyValueBean("车牌信息",
                            etcDetailsInfo.plateNumber+" "+etcDetailsInfo.color),
                    R.layout.service_item_activity_etc_details_text, BR.item);
        }
        // For this one type id the owner block is hidden after its rows have been filled.
        if ("320122".equals(etcTypeId)){
            binding.llEssential.setVisibility(View.GONE);
        }
    }

    /**
     * Appends car rows after the plate row: seats, use type, size outline, then the two licence
     * images. Tapping an image row opens the /app/ImagePageActivity route with that URL as the
     * image extra.
     */
    public void initCarView(){
        DefaultAdapter adapter= (DefaultAdapter) binding.rvCarInfo.getAdapter();
        adapter.addItem(new KeyValueBean("核定载人数(人)",etcDetailsInfo.seat),
                R.layout.service_item_activity_etc_details_text, BR.item);
        // useType "0" reads as non-operating; any other value, null included, reads as operating.
        adapter.addItem(new KeyValueBean("使用性质","0".equals(etcDetailsInfo.useType)?"非营运":"营运"),
                R.layout.service_item_activity_etc_details_text, BR.item);

        adapter.addItem(new EtcDetailsOutlineItem(etcDetailsInfo.vehLength,etcDetailsInfo.vehWidth,etcDetailsInfo.vehHeight));

        adapter.addItem(new KeyValueBean("行驶证正面",etcDetailsInfo.plateUrlUp),
                R.layout.service_item_activity_etc_details_image, BR.item,v->{
            ActivityJumpUtil.startActivity(this,"/app/ImagePageActivity","image",etcDetailsInfo.plateUrlUp);
        });

        adapter.addItem(new KeyValueBean("行驶证反面",etcDetailsInfo.plateUrlDown),
                R.layout.service_item_activity_etc_details_image, BR.item,v->{
            ActivityJumpUtil.startActivity(this,"/app/ImagePageActivity","image",etcDetailsInfo.plateUrlDown);
        });

    }

    /**
     * Appends truck rows after the plate row. The axle row carries an extra hint line, and the
     * tractor-only and permit rows are added only when their conditions hold.
     */
    public void initTruckView(){
        DefaultAdapter adapter= (DefaultAdapter) binding.rvCarInfo.getAdapter();
        adapter.addItem(new EtcDetailsTextItem(new KeyValueBean("车轴数",etcDetailsInfo.vehicleAxles+"轴"),
                "牵引车，仅代表车头轴数"));
        adapter.addItem(new KeyValueBean("使用性质","0".equals(etcDetailsInfo.useType)?"非营运":"营运"),
                R.layout.service_item_activity_etc_details_text, BR.item);
        adapter.addItem(new KeyValueBean("是否牵引车","0".equals(etcDetailsInfo.isTractor)?"否":"是"),
                R.layout.service_item_activity_etc_details_text, BR.item);
        // cardUserType "0" or "27" shows no; any other value, null included, shows yes.
        if(!"0".equals(etcDetailsInfo.cardUserType)&&!"27".equals(etcDetailsInfo.cardUserType)){
            adapter.addItem(new KeyValueBean("是否集装箱车","是"),
                    R.layout.service_item_activity_etc_details_text, BR.item);
        }else{
            adapter.addItem(new KeyValueBean("是否集装箱车","否"),
                    R.layout.service_item_activity_etc_details_text, BR.item);
        }

        // A null mass shows "-"; otherwise it gets a kg suffix, so 18000 shows as 18000kg.
        adapter.addItem(new KeyValueBean("总质量",etcDetailsInfo.totalMass==null?"-":etcDetailsInfo.totalMass+"kg"),
                R.layout.service_item_activity_etc_details_text, BR.item);
        adapter.addItem(new KeyValueBean("整备质量",etcDetailsInfo.maintenanceMass==null?"-":etcDetailsInfo.maintenanceMass+"kg"),
                R.layout.service_item_activity_etc_details_text, BR.item);
        //是牵引车才显示
        if(!"0".equals(etcDetailsInfo.isTractor)){
            // Added only when isTractor is not "0", which is the same case that shows yes in the
            // tractor row above.
            adapter.addItem(new KeyValueBean("准牵引总质量",etcDetailsInfo.permittedTowTeight==null?"-":etcDetailsInfo.permittedTowTeight+"kg"),
                    R.layout.service_item_activity_etc_details_text, BR.item);
        }

        adapter.addItem(new EtcDetailsOutlineItem(etcDetailsInfo.vehLength,etcDetailsInfo.vehWidth,etcDetailsInfo.vehHeight));

        adapter.addItem(new KeyValueBean("行驶证正面",etcDetailsInfo.plateUrlUp),
                R.layout.service_item_activity_etc_details_image, BR.item,v->{
            ActivityJumpUtil.startActivity(this,"/app/ImagePageActivity","image",etcDetailsInfo.plateUrlUp);
        });

        adapter.addItem(new KeyValueBean("行驶证反面",etcDetailsInfo.plateUrlDown),
                R.layout.service_item_activity_etc_details_image, BR.item,v->{
            ActivityJumpUtil.startActivity(this,"/app/ImagePageActivity","image",etcDetailsInfo.plateUrlDown);
        });
        //有道路运输许可证才显示
        if(!TextUtils.isEmpty(etcDetailsInfo.transLicenseUrl)) {
            // The road transport permit row is optional and comes last, only when its URL is
            // non-empty.
            adapter.addItem(new KeyValueBean("道路运输许可证",etcDetailsInfo.transLicenseUrl),
                    R.layout.service_item_activity_etc_details_image, BR.item,v->{
                ActivityJumpUtil.startActivity(this,"/app/ImagePageActivity","image",etcDetailsInfo.transLicenseUrl);
            });
        }

    }

    public void netDetails(){
        showLoadingView();
        // The view model may return null, which is treated like a failed load and nothing is
        // observed.
        MutableLiveData data=viewModel.queryEtcDetails(etcTypeId,etcOrderId,userOrderId,status);
        if(data==null){
            showErrorView();
            return;
        }
        // Success needs both a success flag and non-null data; the loading view is replaced with
        // content before the rows are added.
        data.observe(this, (Observer<IResultData>) result -> {
            if(result.isSuccess()&&result.getData()!=null){
                showSuccess();
                etcDetailsInfo=((QueryEtcDetailsRes)result.getData()).getEtcDetailsInfo();
                initOwnerInfo();
                // The trucks or vehicle section of the response must also be non-null for its rows
                // to be added; any other car type gets only the owner and plate rows.
                if(ConfigEtcData.getCarType(etcTypeId)==1){//卡车
                    if(((QueryEtcDetailsRes)result.getData()).trucks!=null)
                        initTruckView();
                }else if(ConfigEtcData.getCarType(etcTypeId)==2){//车
                    if(((QueryEtcDetailsRes)result.getData()).vehicle!=null)
                        initCarView();
                }
            }
            else {
                showErrorView();
            }
        });
    }

    @Override
    public void reloadData(View v) {
        // After the base class's reload handling, the whole query runs again from the loading
        // view.
        super.reloadData(v);
        netDetails();
    }

    @Override
    public View getLoadSirView() {
        // The binding's root view is the view handed to LoadSir for its loading, error and success
        // states.
        return binding.getRoot();
    }
}
