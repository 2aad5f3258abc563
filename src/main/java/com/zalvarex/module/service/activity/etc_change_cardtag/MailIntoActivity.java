/*
 * Shows the courier details of a device-replacement order, taken from the ChangeCardtagBean in the
 * intent, as read-only text. A button passes the displayed tracking number to StringUtils.copyText
 * and confirms with a toast.
 */
package com.zalvarex.module.service.activity.etc_change_cardtag;

import android.content.Intent;
import android.graphics.Color;

import com.base.library.base.BaseTitleActivity;
import com.base.library.util.StringUtils;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.ChangeCardtagBean;
import com.zalvarex.module.service.databinding.ServiceActivityMailIntoBinding;

public class MailIntoActivity extends BaseTitleActivity {

    ServiceActivityMailIntoBinding binding;
    /**
     * Must come in the intent; initViewData reads its fields directly.
     */
    ChangeCardtagBean bean;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_mail_into;
    }

    @Override
    protected void initView() {
        setTitleDate("快递信息", R.drawable.icon_back_white, 0);
        setTitleColor(getResources().getColor(R.color.mainColor));
        setTitleTextColor(Color.WHITE);
        binding = (ServiceActivityMailIntoBinding) getViewDataBinding();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        bean = intent.getParcelableExtra("changeCardtagBean");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        binding.tvMailNo.setText(bean.sendNumber);
        binding.tvName.setText(bean.receiver);
        binding.tvPhone.setText(bean.receiverPhone);
        // Commas are stripped from the address; for example, "A,B,C" is shown as "ABC".
        binding.tvAddress.setText(bean.receiverAddress.replace(",", ""));
    }

    @Override
    protected void initListener() {
        super.initListener();

        binding.btnCopyMail.setOnClickListener(v -> {
            // When the tracking number is empty, the click neither copies nor shows a toast.
            if(binding.tvMailNo.getText().length() != 0){
                StringUtils.copyText(this, binding.tvMailNo.getText().toString());
                showToast("复制成功");
            }
        });
    }
}
