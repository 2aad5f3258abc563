/*
 * Shows a one-time guide of three full-screen images, advancing one image per tap and finishing
 * after the last. startNavigationPage opens it only while the stored record in SPUtils is below
 * SHOW_VERSION. It writes SHOW_VERSION before launching, so the guide appears once per value of
 * that constant.
 */
package com.zalvarex.app.activity.tools_page;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.base.library.base.BaseActivity;
import com.base.library.util.SPUtils;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.ActivityNavigationPageBinding;
import com.zalvarex.common.util.ActivityJumpUtil;

import java.util.ArrayList;
import java.util.List;

public class NavigationPageActivity extends BaseActivity {
    /**
     * Compared against the stored "NAVIGATION_PAGE_RECORD". Raising this constant makes the guide
     * show again for users whose stored value is lower.
     */
    public static final int SHOW_VERSION = 182;
    ActivityNavigationPageBinding binding;
    List<Integer> listImages;
    /**
     * Starts at 0, matching the first image that initViewData sets.
     */
    int selectIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_navigation_page;
    }

    @Override
    protected void initView() {
        binding = (ActivityNavigationPageBinding) getViewDataBinding();
    }

    @Override
    protected void initData() {
        listImages = new ArrayList<>();
        listImages.add(R.mipmap.image_navigation_page_1);
        listImages.add(R.mipmap.image_navigation_page_2);
        listImages.add(R.mipmap.image_navigation_page_3);
    }

    @Override
    protected void initViewData() {
        binding.ivImage.setImageResource(listImages.get(0));
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.ivImage.setOnClickListener(view -> {
            // Trace with three images: taps move the index to 1 and then 2, and the third tap
            // reaches 3, which is not below the size of 3, so the page finishes instead of
            // indexing out of range.
            selectIndex++;
            if (selectIndex >= listImages.size()) {
                finish();
                return;
            }
            binding.ivImage.setImageResource(listImages.get(selectIndex));
        });
    }

    public static void startNavigationPage(Activity mActivity) {
        // Defaults to 0 when nothing is stored, so a first launch always shows the guide.
        int version = SPUtils.instance().getInt("NAVIGATION_PAGE_RECORD", 0);
        if (version >= SHOW_VERSION) {
            return;
        }
        //将当前版本号保存
        SPUtils.instance().put("NAVIGATION_PAGE_RECORD", SHOW_VERSION).apply();
        ActivityJumpUtil.startActivity(mActivity, NavigationPageActivity.class);
    }
}
