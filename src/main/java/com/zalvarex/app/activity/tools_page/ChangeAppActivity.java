/*
 * Provides a settings screen that chooses the network environment, a custom host, a whitelist, an
 * OBU test flag, and shows debug identifiers. initViewData reads the stored preferences into the
 * radio groups and text fields, and the save button writes them back, clears the HTTP and
 * whitelist caches, and finishes every activity so the new settings take effect on the next start.
 * Other controls copy the info text, open the token editor, and delete all installed mini
 * programs.
 */
package com.zalvarex.app.activity.tools_page;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.base.library.application.MainApplication;
import com.base.library.util.SPUtils;
import com.base.library.util.StringUtils;
import com.zalvarex.app.R;
import com.zalvarex.app.config.ConfigWhitelist;
import com.zalvarex.app.databinding.ActivityChangeAppBinding;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;

import java.util.HashSet;
import java.util.Set;

public class ChangeAppActivity extends YXTBaseTitleActivity {

    ActivityChangeAppBinding binding;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_change_app;
    }

    @Override
    protected void initView() {
        binding = (ActivityChangeAppBinding) getViewDataBinding();
    }

    @Override
    protected void initData() {
        setTitleDate("环境配置");

    }

    @Override
    protected void initViewData() {
        String url = SPUtils.instance().getString("SP_NET_HOST", null);
        // SP_NET_TYPE maps 0 to release, 1 to pre-release, 2 to test, 3 to custom host, 4 to dev
        // and 5 to test v2. Any other stored value leaves no button checked.
        switch (SPUtils.instance().getInt("SP_NET_TYPE", 0)) {
            case 0:
                binding.rbtnRelease.setChecked(true);
                break;

            case 1:
                binding.rbtnPreRelease.setChecked(true);
                break;

            case 2:
                binding.rbtnTest.setChecked(true);
                break;

            case 3:
                binding.rbtnCustom.setChecked(true);

                break;
            case 4:
                binding.rbtnDev.setChecked(true);
                break;
            case 5:
                binding.rbtnTestV2.setChecked(true);
                break;
        }
        // The custom host is shown whenever it is stored, even if another environment type is
        // selected.
        if (url != null) {
            binding.etCustomUrl.setText(url);
        }

        // The stored set has no defined order, so the lines may reappear in a different order from
        // the one typed in.
        Set<String> urls = SPUtils.instance().getStringSet("SP_WHITE_PATH", null);
        if (urls != null) {
            String urlString = "";
            for (String str :
                    urls) {
                urlString += (TextUtils.isEmpty(urlString) ? "" : "\n") + str;
            }
            binding.etWhiteList.setText(urlString);
        }

        // When the key is absent, the OBU test option defaults to on.
        boolean isTestOBU = SPUtils.instance().getBoolean("SP_TEST_OBU", true);
        binding.rgOBU.check(isTestOBU ? R.id.rbtnObuTrue : R.id.rbtnObuFalse);

        String info = "RegistrationID：" + JPushInterface.getRegistrationID(this);
        // The token, user id and version fields are added only for a logged-in user; otherwise the
        // text holds the registration ID alone.
        if (SPUserDate.isLogin()) {
            info += "\nToken：" + SPUserDate.getUserInfo().token
                    + "\nuserID：" + SPUserDate.getUserInfo().id
                    + "\nVersionCode：" + MainApplication.version
                    + "\nVersionName：" + MainApplication.versionName;
        }
        binding.tvInfo.setText(info);

    }


    @Override
    protected void initListener() {
        super.initListener();

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty custom host aborts the save before anything is written, including the
                // whitelist and the OBU flag. If no radio button is checked, SP_NET_TYPE keeps its
                // old value.
                if (binding.rgUrl.getCheckedRadioButtonId() == R.id.rbtnCustom) {
                    String url = binding.etCustomUrl.getText().toString();
                    if (TextUtils.isEmpty(url)) {
                        showToast("请输入自定义IP");
                        return;
                    }
                    SPUtils.instance()
                            .put("SP_NET_TYPE", 3)
                            .apply();
                    SPUtils.instance().put("SP_NET_HOST", url).apply();
                } else if (binding.rgUrl.getCheckedRadioButtonId() == R.id.rbtnRelease) {
                    SPUtils.instance()
                            .put("SP_NET_TYPE", 0)
                            .apply();
                } else if (binding.rgUrl.getCheckedRadioButtonId() == R.id.rbtnPreRelease) {
                    SPUtils.instance()
                            .put("SP_NET_TYPE", 1)
                            .apply();
                } else if (binding.rgUrl.getCheckedRadioButtonId() == R.id.rbtnTest) {
                    SPUtils.instance()
                            .put("SP_NET_TYPE", 2)
                            .apply();
                } else if (binding.rgUrl.getCheckedRadioButtonId() == R.id.rbtnDev) {
                    SPUtils.instance()
                            .put("SP_NET_TYPE", 4)
                            .apply();
                } else if (binding.rgUrl.getCheckedRadioButtonId() == R.id.rbtnTestV2) {
                    SPUtils.instance()
                            .put("SP_NET_TYPE", 5)
                            .apply();
                }

                // Only lines of exactly 11 characters are kept; a 10- or 12-character line is
                // dropped without notice, and duplicates collapse in the set.
                String[] urls = binding.etWhiteList.getText().toString().split("\n");
                Set<String> set = new HashSet<>();
                for (String url :
                        urls) {
                    if (url.length() == 11) {
                        set.add(url);
                    }
                }
                SPUtils.instance().put("SP_WHITE_PATH", set).apply();

                boolean isTestObu = binding.rgOBU.getCheckedRadioButtonId() == R.id.rbtnObuTrue;
                SPUtils.instance().put("SP_TEST_OBU", isTestObu).apply();
                showToast("保存成功,请手动退出程序");
                // Cached HTTP and whitelist state is cleared and all activities are finished, so
                // nothing keeps using the previous host or whitelist.
                HttpManage.clear();
                ConfigWhitelist.clear();
                mMainApplication.FinishAllActivity();
            }
        });



        binding.tvCopyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtils.copyText(v.getContext(), binding.tvInfo.getText().toString());
                showToast("已将RegistrationID复制到粘贴版");
            }
        });

        //更改TOKEN
        binding.animationView.setOnClickListener(view -> {
            // The token editor opens only in the release environment and only for a logged-in
            // user.
            if (!UrlConfig.isRelease()) {
                showToast("请切换到正式环境");
                return;
            }
            if (!SPUserDate.isLogin()) {
                showToast("请先登录");
                return;
            }
            ActivityJumpUtil.startActivity(((Activity) mContext), ChangeTokenActivity.class);
        });


        binding.btnDeleteUmp.setOnClickListener(view -> {
            showLoadingDialog();
            // The callback hides the loading dialog in both outcomes; only CALLBACK_SUCCESS counts
            // as success.
            ServiceManage.getInstance().getUnimpService().deleteAllMP(mContext, new ServiceManage.OnServiceCallback() {
                @Override
                public void callback(int status, String msg, Bundle data) {
                    hideDialog();
                    if (status == ServiceManage.CALLBACK_SUCCESS) {
                        showToast("删除成功");
                    } else {
                        showToast("删除失败");
                    }
                }
            });
        });

    }
}
