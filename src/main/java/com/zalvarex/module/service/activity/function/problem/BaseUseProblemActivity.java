/*
 * Shared base for the usage-problem help pages. It is an activity with a transparent title and
 * status bar over a list (rvData) and action buttons. onCreate lets the content draw under a
 * transparent status bar. initView styles the title and gives the list a vertical layout manager
 * and dividers. initViewData makes the left button open customer service. Subclasses call
 * super.initView before setting their title, then give rvData an adapter in initViewData, which
 * relies on binding having been assigned in initView.
 */
package com.zalvarex.module.service.activity.function.problem;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.library.util.DensityUtil;
import com.base.library.widget.RecycleViewDivider;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.service.IServiceService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceActivityBaseProblemBinding;

/**
 * <pre>
 *     desc   : 使用问题基类
 * </pre>
 */
public class BaseUseProblemActivity extends YXTBaseTitleActivity {
    /**
     * Assigned in initView from the base class's data binding and null before that, so subclasses
     * may use it only after super.initView has run.
     */
    protected ServiceActivityBaseProblemBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar color and the draw-system-bar-backgrounds flag only exist from Lollipop, so
        // older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Dark status-bar icons, with the layout extended behind the bar, which the
            // transparent color set next leaves visible.
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            window.getDecorView().setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);

        }
    }

    @Override
    protected int getLayoutID() {
        // The layout must generate ServiceActivityBaseProblemBinding, because initView casts the
        // activity's binding to that type.
        return R.layout.service_activity_base_problem;
    }

    @Override
    protected void initView() {
        setTitleColor(Color.TRANSPARENT);
        setTitleTextColor(Color.WHITE);
        viewBindTitle.rlContent.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        binding = (ServiceActivityBaseProblemBinding) getViewDataBinding();

        RecycleViewDivider.Builder builder = new RecycleViewDivider.Builder(this);
        // One-pixel divider inset 12dp at each end, with view type 0 excluded from getting
        // dividers.
        builder.color(getResources().getColor(R.color.diving))
                .thickness(1)
                .ignoreTypes(new int[]{0})
                .paddingEnd(DensityUtil.dp2px(this, 12))
                .paddingStart(DensityUtil.dp2px(this, 12));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvData.setLayoutManager(layoutManager);
        binding.rvData.addItemDecoration(builder.create());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        binding.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service may be absent, in which case the click does nothing.
                IServiceService serviceService = ServiceManage.getInstance().getServiceService();
                if (serviceService != null) {
                    serviceService.JumpCustomerService((Activity) v.getContext());
                }
            }
        });
    }


}
