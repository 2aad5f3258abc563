/*
 * Shows the "change vehicle only" guide. The ids come from the intent, and the view model is
 * fetched in initData. initViewData builds a three-step instruction text with the running app's
 * name in it, shows a loading view and asks the view model for the ETC order details. When the
 * details LiveData emits, the plate number is formatted into a highlighted message and the hidden
 * content layout appears. The back button closes the screen, and the next button hands off to
 * WxJumpViewModel.
 */
package com.zalvarex.module.advance.activity.etc_transfer.gz;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.SystemUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.databinding.AdvActivityTransferCarForGzBinding;
import com.zalvarex.module.advance.viewmodel.WxJumpViewModel;
import com.zalvarex.module.advance.viewmodel.transferETC.TransferETCCheckViewModel;

public class TransferCarForGZActivity extends BaseTitleActivity {
    TransferETCCheckViewModel vm;
    AdvActivityTransferCarForGzBinding binding;

    protected String etcTypeId;
    protected String etcOrderId;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_transfer_car_for_gz;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityTransferCarForGzBinding) getViewDataBinding();
        // Kept hidden until the details observer fills in the plate number, so the user never sees
        // a message without it.
        binding.llLayout.setVisibility(View.GONE);

        setTitleDate("只换车辆");
    }

    @Override
    protected void initData() {
        vm = getViewModel(TransferETCCheckViewModel.class);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing extra gives null, and that null is passed unchanged to queryEtcDetails.
        etcTypeId = intent.getStringExtra("etcTypeId");
        etcOrderId = intent.getStringExtra("etcOrderId");
    }

    @Override
    protected void initViewData() {
        // The app name is read at runtime, so step 3 names whichever app is running this screen.
        String s = "1、微信小程序搜索“九州ETC”，进入小程序并登录；\n" +
                "2、进入“我的” > “设置” > “个人信息更正“ > “车辆信息”；\n" +
                "3、根据新车信息进行更新后，进入“" + SystemUtil.getAppName(MainApplication.appContext) + "APP” > “服务” > “脱落激活”，进行激活后即可正常使用。";
        SpannableString spannableString = new SpannableString(s);
        // Highlights the named phrase inside the instruction text with the main color.
        TextSpanUtil.setSpanColor(spannableString,getResources().getColor(R.color.mainColor),"九州ETC");
        binding.tvStep.setText(spannableString);
        // 获取ETC详情
        showLoadingView();
        // The loading view stays up until the details observer calls showSuccess.
        vm.queryEtcDetails(etcTypeId, etcOrderId);
    }

    @Override
    protected void initListener() {
        super.initListener();
        vm.getEtcDetalsLiveData().observe(this, details -> {
            showSuccess();
            String s = "针对换了车辆，但是车牌信息不变的用户，车牌%s可以使用《九州ETC小程序》进行车辆信息更新，更新完后进行重新激活即可。";
            // The %s takes the plate number; for a plate "ABC123" the text reads
            // "...车牌ABC123可以...". The same plate string is then colored by the next call.
            s = String.format(s, details.plateNumber);
            SpannableString spannableString = new SpannableString(s);
            TextSpanUtil.setSpanColor(spannableString,getResources().getColor(R.color.mainColor),details.plateNumber);
            binding.tvMessage.setText(spannableString);
            // Reveals the content that initView hid. It runs on every emission, so a later
            // emission rewrites the message.
            binding.llLayout.setVisibility(View.VISIBLE);
        });
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * mContext must be a BaseActivity for this cast; the jump itself is done by
     * WxJumpViewModel.wxJumpGZ.
     */
    public void onNext(View view) {
        ((BaseActivity)mContext).getViewModel(WxJumpViewModel.class).wxJumpGZ();
    }
}
