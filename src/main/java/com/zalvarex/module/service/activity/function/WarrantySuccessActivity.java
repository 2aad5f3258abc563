/*
 * Shows the confirmation after a warranty purchase, with text built from the year passed in by
 * WarrantyActivity; its back button only closes the page.
 */
package com.zalvarex.module.service.activity.function;

import android.content.Intent;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceActivityWarrantySuccessBinding;

/**
 * 类描述：延长质保-支付成功页面
 */
public class WarrantySuccessActivity extends BaseTitleActivity {
    ServiceActivityWarrantySuccessBinding binding;
    int year;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_warranty_success;
    }

    @Override
    protected void initView() {
        binding = (ServiceActivityWarrantySuccessBinding) getViewDataBinding();

        setTitleColor(getResources().getColor(R.color.bg_color));
        setTitleDate("支付成功");
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // Without a "year" extra the term defaults to 5.
        year = intent.getIntExtra("year",5);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        //99年表示终身质保
        if (year ==99){
            // 99 selects the lifetime wording; any other value is inserted as the number of years.
            binding.tvTips.setText("您已成功购买质保延长服务，终身质保，设备损坏免费换新，设备激活成功后生效，质保期限在首页-我的ETC页面查看。");
        }else {
            binding.tvTips.setText("您已成功购买质保延长服务，"+year+"年内设备损坏免费换新，设备激活成功后生效，质保期限在首页-我的ETC页面查看。");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnBack.setOnClickListener(v -> {
            finish();
        });
    }
}
