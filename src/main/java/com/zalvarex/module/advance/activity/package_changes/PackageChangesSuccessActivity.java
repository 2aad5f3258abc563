/*
 * Last screen of the ETC service change flow: it sets the title and marks step 3 on the step
 * indicator, with no data to load or show.
 */
package com.zalvarex.module.advance.activity.package_changes;

import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.databinding.AdvActivityPackageChangeSuccessBinding;

public class PackageChangesSuccessActivity extends BaseTitleActivity {
    AdvActivityPackageChangeSuccessBinding binding;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_package_change_success;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityPackageChangeSuccessBinding) getViewDataBinding();
        setTitleDate("ETC服务变更升级");

        binding.layoutStep.setStep(3);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {

    }

    /**
     * Any view wired to this handler simply closes the screen.
     */
    public void onClick(View view) {
        finish();
    }
}
