/*
 * Shows the customer-service contact screen with a phone number, a QR code image and a
 * save-to-gallery button, laid out under a transparent status bar. A default number is shown
 * first. When a user is logged in, ServiceConfigViewModel requests the page configuration, and the
 * LiveDataServiceConfig observer updates the number and QR image from the first customer-service
 * entry. Tapping the number opens the dialer, and the save button snapshots rlSaveLayout into the
 * photo album.
 */
package com.zalvarex.module.service.activity.function;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseActivity;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.PhotoUtil;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.ServiceConfigBean;
import com.zalvarex.module.service.databinding.ServiceActivityCustomerBinding;
import com.zalvarex.module.service.livedata.LiveDataServiceConfig;
import com.zalvarex.module.service.viewmodel.ServiceConfigViewModel;

import java.util.List;

@Route(path = "/Service/CustomerServiceActivity")
public class CustomerServiceActivity extends BaseActivity {
    ServiceActivityCustomerBinding viewBinding;

    ServiceConfigViewModel vmConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setStatusBarColor and the drawn-bar flag exist only from API 21 on, so older versions
        // keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 布局延伸到状态栏下，状态栏使用深色图标
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // 状态栏透明
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_customer;
    }

    @Override
    protected void initView() {
        viewBinding=(ServiceActivityCustomerBinding) getViewDataBinding();
    }

    @Override
    protected void initData() {
        vmConfig = getViewModel(ServiceConfigViewModel.class);
    }

    @Override
    protected void initViewData() {
        viewBinding.tvPhone.setText("02800000000");
        // The config request needs a user service that reports a login; otherwise the default
        // number stays.
        if(ServiceManage.getInstance().getUserService()!=null&&ServiceManage.getInstance().getUserService().isLogin()) {
            vmConfig.netQueryPageConfigList();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        // On each change the customer-service entries are read back from the shared instance; the
        // emitted value itself is not used.
        LiveDataServiceConfig.getInstence().observe(this, data -> {
            List<ServiceConfigBean> configs = LiveDataServiceConfig.getInstence().getServiceConfigs(LiveDataServiceConfig.TYPE_CUSTOMER_SERVICE);
            if (configs != null) {
                // Only the first entry is used: a non-empty remarks replaces the phone number, and
                // its pictureUrl loads into ivQr1 with the bundled image as both placeholder and
                // error image.
                if(configs.size()>=1){
                    if(!TextUtils.isEmpty(configs.get(0).remarks)) {
                        viewBinding.tvPhone.setText(configs.get(0).remarks);
                    }

                    Drawable defaultDrawable = getResources().getDrawable(R.mipmap.service_image_customer_service_qr1);
                    ImageViewAttrAdapter.loadImage(viewBinding.ivQr1, configs.get(0).pictureUrl, defaultDrawable, defaultDrawable);

                }else if(configs.size()>=2){
                    Drawable defaultDrawable = getResources().getDrawable(R.mipmap.service_image_customer_service_qr2);
                    ImageViewAttrAdapter.loadImage(viewBinding.ivQr1, configs.get(0).pictureUrl, defaultDrawable, defaultDrawable);
                }
            }
        });

        viewBinding.tvPhone.setOnClickListener(view -> {
            // Dials whatever tvPhone currently shows, either the default or the configured number.
            // If no activity can handle the intent, the toast shows the number for manual dialing.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + viewBinding.tvPhone.getText().toString()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try{
                view.getContext().startActivity(intent);
            }catch (Exception e){
                showToast("无法打开拨号程序,请自行拨打"+viewBinding.tvPhone.getText().toString());
            }
        });
        viewBinding.btnSave.setOnClickListener(view -> {
            // The button is hidden while the snapshot is taken and shown again afterwards.
            viewBinding.btnSave.setVisibility(View.GONE);
            // The drawing cache gives a bitmap of rlSaveLayout as currently drawn; disabling it
            // again after saving discards that cache.
            viewBinding.rlSaveLayout.setDrawingCacheEnabled(true);
            Bitmap viewBitmap = viewBinding.rlSaveLayout.getDrawingCache();
            // The boolean result only chooses the toast text.
            boolean isSave = PhotoUtil.saveImage(view.getContext(), viewBitmap);
            showToast(isSave?"已保存到系统相册":"保存失败");
            viewBinding.rlSaveLayout.setDrawingCacheEnabled(false);
            viewBinding.btnSave.setVisibility(View.VISIBLE);
        });
        viewBinding.ivBack.setOnClickListener(view->{
            finish();
        });
    }
}
