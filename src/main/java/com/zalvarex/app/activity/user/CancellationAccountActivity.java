/*
 * Deletes the user's account on a button tap. The tap only shows a loading dialog and asks
 * SettingViewModel to cancel the account. The result comes back through getLdCancellAccount,
 * observed in initListener, which hides the dialog. It then either clears the stored login and
 * opens the main screen, or shows the result's message.
 */
package com.zalvarex.app.activity.user;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.ActivityCancellationAccountBinding;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.app.viewmodel.SettingViewModel;
import com.zalvarex.common.util.ActivityJumpUtil;

public class CancellationAccountActivity extends BaseTitleActivity {
    ActivityCancellationAccountBinding binding;
    SettingViewModel settingViewModel;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_cancellation_account;
    }

    @Override
    protected void initView() {
        binding = (ActivityCancellationAccountBinding) getViewDataBinding();
    }

    @Override
    protected void initData() {
        setTitleDate("账户注销");
        settingViewModel = getViewModel(SettingViewModel.class);
    }

    @Override
    protected void initViewData() {

    }
    @Override
    protected void initListener() {
        super.initListener();
        binding.btnCancel.setOnClickListener(view->{
            showLoadingDialog();
            settingViewModel.cancellationAccount();
        });
        settingViewModel.getLdCancellAccount().observe(this,result->{
            hideDialog();
            if(result.isSuccess()){
                // Local login data is cleared before leaving, so the main screen opens signed out.
                SPUserDate.clearLogin();
                finish();
                ActivityJumpUtil.startActivity(this,"/app/MainActivity");

                showToast("注销账号成功");
            }else{
                showToast(result.getMessage());
            }
        });
    }
}
