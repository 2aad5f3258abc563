/*
 * Builds the service screen from four RecyclerViews reached through a data-binding layout: a
 * four-column function grid, a single-column discount list, a help list and a three-column video
 * tutorial grid. initView fetches the binding and gives each list its layout manager. initDate
 * gets the ServiceViewModel, and initViewDate attaches adapters filled from the view model and
 * HelpLiveData. Because initViewDate reads both binding and viewModel, initView and initDate must
 * have run first, or it throws a NullPointerException. Tapping a tutorial logs an analytics event
 * when the item has one, then opens the video route with the item's URL.
 */
package com.zalvarex.module.st.fragment;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.base.YXTBaseFragment;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.st.BR;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.adapter.HomeETCDiscountAdapter;
import com.zalvarex.module.st.adapter.ServiceFunctionAdapter;
import com.zalvarex.module.st.bean.VideoTutorialBean;
import com.zalvarex.module.st.databinding.FragmentServiceBinding;
import com.zalvarex.module.st.livedata.HelpLiveData;
import com.zalvarex.module.st.viewmodel.ServiceViewModel;

import java.util.List;

public class ServiceFragment extends YXTBaseFragment {

    /**
     * Assigned in initDate and null until then; initViewDate reads three lists from it.
     */
    ServiceViewModel viewModel;
    /**
     * Assigned in initView; changeTitleBarHeight and initViewDate both read it, so they need
     * initView to have run first.
     */
    FragmentServiceBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public void initView(View inflate) {
        binding = (FragmentServiceBinding) getViewDataBinding();

        // Returning false stops the function grid from scrolling vertically by itself; with four
        // spans, eight items lay out as two rows of four.
        GridLayoutManager homeETCManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvFunction.setLayoutManager(homeETCManager);

        // Three spans per row, with vertical scrolling turned off the same way as the function
        // grid.
        GridLayoutManager videoTutorialManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvETCVideoTutorial.setLayoutManager(videoTutorialManager);

        // A one-span grid lays items out like a plain vertical list, and it also refuses to scroll
        // vertically.
        GridLayoutManager ETCDiscountMan = new GridLayoutManager(mContext, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvETCdiscount.setLayoutManager(ETCDiscountMan);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvHelp.setLayoutManager(linearLayoutManager);
        // Must come after binding is assigned above, since it reads binding.titleBar.
        changeTitleBarHeight();
    }

    public void changeTitleBarHeight() {
        // A fresh params object replaces the title bar's old one, so any RelativeLayout rules or
        // margins from the layout file are not kept; the height comes from the DensityUtil helper.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusHeighByDensity(getContext()));
        binding.titleBar.setLayoutParams(layoutParams);
    }

    @Override
    public void initDate() {
        viewModel = getViewModel(ServiceViewModel.class);
    }

    @Override
    public void initViewDate(View inflate) {
        //默认加载
        binding.rvFunction.setAdapter(new ServiceFunctionAdapter(mContext, viewModel.getFunctionList().getValue()));
        // Adapters take the LiveData values as they stand at this moment; nothing here observes
        // them, so later changes do not reach these lists.
        binding.rvETCdiscount.setAdapter(new HomeETCDiscountAdapter(mContext, viewModel.getETCDiscountBeanList().getValue()));

        DefaultAdapter defaultAdapter = new DefaultAdapter(getActivity());
        // BR.item is the data-binding variable id through which each help row's layout receives
        // its item.
        defaultAdapter.setList(HelpLiveData.getInstance().getValue(), R.layout.item_fragment_service_help, com.zalvarex.module.st.BR.item);
        binding.rvHelp.setAdapter(defaultAdapter);

        // Each call adds one more decoration, so running this method twice on the same view
        // doubles the gap; it puts 12 dp to the right of every tile, last column included, so a
        // row of three gets three gaps.
        binding.rvETCVideoTutorial.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtil.dip2px(getActivity(), 12);
            }
        });
        DefaultAdapter videoTutorialAdapter = new DefaultAdapter(getActivity());
        videoTutorialAdapter.setList(viewModel.getETCVideoTutorialBeanList().getValue(), R.layout.item_fragment_service_video_tutorial, BR.item, view -> {
            // The cast assumes the adapter stored the VideoTutorialBean as the clicked view's tag;
            // any other tag throws a ClassCastException.
            VideoTutorialBean videoTutorialBean = (VideoTutorialBean) view.getTag();
            // isEmpty is true for both null and an empty string, so a tutorial without an event
            // name skips analytics but still opens the video.
            if (!TextUtils.isEmpty(videoTutorialBean.um_event)) {
                ConfigStatistics.onEventObject(getActivity(), videoTutorialBean.um_event);
            }
            ActivityJumpUtil.startActivity(getActivity(), "/app/VideoActivity", "url", videoTutorialBean.videoUrl);
        });
        binding.rvETCVideoTutorial.setAdapter(videoTutorialAdapter);
    }

    /**
     * Only defers to the base class; showing or hiding the fragment does not reload any list.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
