/*
 * Builds the body of the service home: three two-column image grids (usage problems, after-sale
 * menu, video tutorials), a common-problem list and a card for the user's latest work order. type,
 * read from the arguments in initDate, picks the usage-problem items and whether viewGradual
 * shows. ServiceHomeFragment adds this fragment without arguments, so there type stays 0. Each
 * onStart runs netData, which for a logged-in user loads common problems, page configs and the
 * latest work order. Video items come from LiveDataServiceConfig and are rebuilt whenever it
 * changes, while the work-order card follows workOrderViewModel.latelyWorkOrder.
 */
package com.zalvarex.module.service.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.base.YXTBaseFragment;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.activity.work_order.WorkOrderListActivity;
import com.zalvarex.module.service.adapter.CommonProblemAdapter;
import com.zalvarex.module.service.adapter.ImageFunctionAdapter;
import com.zalvarex.module.service.bean.QuestionInfo;
import com.zalvarex.module.service.bean.ServiceConfigBean;
import com.zalvarex.module.service.bean.WorkOrderBean;
import com.zalvarex.module.service.databinding.ServiceFragmentHoneSubBinding;
import com.zalvarex.module.service.livedata.LiveDataServiceConfig;
import com.zalvarex.module.service.viewmodel.ServiceConfigViewModel;
import com.zalvarex.module.service.viewmodel.ServiceFragmentViewModel;
import com.zalvarex.module.service.viewmodel.WorkOrderViewModel;
import com.zalvarex.module.service.viewmodel.WxJumpViewModel;

public class ServiceHomeSubFragment extends YXTBaseFragment {

    public int type;

    ServiceFragmentHoneSubBinding binding;
    ServiceFragmentViewModel viewModel;
    ServiceConfigViewModel vmConfig;
    WxJumpViewModel vmWxJump;
    WorkOrderViewModel workOrderViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.service_fragment_hone_sub;
    }

    @Override
    public void initView(View rootView) {
        binding = (ServiceFragmentHoneSubBinding) getViewDataBinding();
        // The three grids do not scroll on their own, and each gets the same spacing decoration.
        binding.rvUseProblem.setLayoutManager(new GridLayoutManager(mContext,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvUseProblem.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 12dp below it; even positions sit in the left column and get 6dp
                // on the right, odd ones sit in the right column and get 6dp on the left, leaving
                // 12dp between columns. E.g. position 3 is odd, so it is right-hand with a 6dp
                // left gap.
                int position = parent.getChildLayoutPosition(view);
                outRect.bottom = DensityUtil.dip2px(getActivity(),12);
                if(position%2 == 0){
                    outRect.right = DensityUtil.dip2px(getActivity(),6);
                }else{
                    outRect.left = DensityUtil.dip2px(getActivity(),6);
                }
            }
        });
        binding.rvAfterSale.setLayoutManager(new GridLayoutManager(mContext,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvAfterSale.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Same spacing rule as the usage-problem grid.
                int position = parent.getChildLayoutPosition(view);
                outRect.bottom = DensityUtil.dip2px(getActivity(),12);
                if(position%2 == 0){
                    outRect.right = DensityUtil.dip2px(getActivity(),6);
                }else{
                    outRect.left = DensityUtil.dip2px(getActivity(),6);
                }
            }
        });
        binding.rvVideoTutorial.setLayoutManager(new GridLayoutManager(mContext,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvVideoTutorial.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Same spacing rule again, for the video grid.
                int position = parent.getChildLayoutPosition(view);
                outRect.bottom = DensityUtil.dip2px(getActivity(),12);
                if(position%2 == 0){
                    outRect.right = DensityUtil.dip2px(getActivity(),6);
                }else{
                    outRect.left = DensityUtil.dip2px(getActivity(),6);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvCommonProblem.setLayoutManager(layoutManager);
    }

    @Override
    public void initDate() {
        if(getArguments() != null){
            // Missing arguments or a missing "type" key leave type at 0.
            type = getArguments().getInt("type",0);
        }
        viewModel = getViewModelCurrency(ServiceFragmentViewModel.class);
        vmConfig = getViewModelCurrency(ServiceConfigViewModel.class);
        vmWxJump = getViewModelCurrency(WxJumpViewModel.class);
        workOrderViewModel = getViewModelCurrency(WorkOrderViewModel.class);
    }

    @Override
    public void initViewDate(View rootView) {
        if(type == 0){
            binding.viewGradual.setVisibility(View.VISIBLE);
        }else{
            binding.viewGradual.setVisibility(View.GONE);
        }

        // Column width is the screen less 36dp, halved; each grid passes ImageFunctionAdapter its
        // own fraction of it. E.g. a 1080px screen at density 3 gives (1080 − 108) / 2 = 486, so
        // 0.588 gives 285, 0.423 gives 205 and 0.647 gives 314.
        int imageWidth = DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 36);
        imageWidth = imageWidth / 2;
        DefaultAdapter adapter = new ImageFunctionAdapter(getActivity(), (int)(0.588*imageWidth));
        // Usage-problem items depend on type; after-sale items are read once from the LiveData's
        // current value and are not observed afterwards.
        adapter.setList(viewModel.getUseProblem(type), R.layout.service_item_fragment_home_use_problem,BR.item, FunctionBean.getDefaultOnClickListener());
        binding.rvUseProblem.setAdapter(adapter);

        DefaultAdapter afterSaleAdapter = new ImageFunctionAdapter(getActivity(), (int)(0.423*imageWidth));
        afterSaleAdapter.setList(viewModel.getAfterSaleMenuList().getValue(), R.layout.service_item_fragment_home_use_problem,BR.item, FunctionBean.getDefaultOnClickListener());
        binding.rvAfterSale.setAdapter(afterSaleAdapter);

        DefaultAdapter videoTutorialAdapter = new ImageFunctionAdapter(getActivity(), (int)(0.647*imageWidth));
        // The adapter must be attached before initVideoView, which reads it back from the
        // RecyclerView and fills it.
        binding.rvVideoTutorial.setAdapter(videoTutorialAdapter);
        initVideoView();

        CommonProblemAdapter commonProblemAdapter = new CommonProblemAdapter(getActivity());
        binding.rvCommonProblem.setAdapter(commonProblemAdapter);
    }
    @Override
    public void onStart() {
        super.onStart();
        netData();
    }


    public void netData() {
        // A missing user service or a logged-out user skips every request.
        if(ServiceManage.getInstance().getUserService() != null && ServiceManage.getInstance().getUserService().isLogin()){
            // The common-problem query runs only while the section is hidden, so once a non-empty
            // result has shown it, later onStart calls do not fetch it again.
            if(binding.llCommonProblem.getVisibility() == View.GONE){
                vmConfig.netQueryQuestionConfigList().observe(this,(data)->{
                    // Only a successful non-empty result reveals the section; otherwise it stays
                    // hidden and the next onStart tries again.
                    if(data.isSuccess() && data.getData() != null && data.getData().size() > 0){
                        binding.llCommonProblem.setVisibility(View.VISIBLE);
                        CommonProblemAdapter adapter = (CommonProblemAdapter) binding.rvCommonProblem.getAdapter();
                        adapter.clear();
                        for(QuestionInfo info : data.getData()){
                            adapter.addItem(info,0,BR.item);
                        }
                    }
                });
            }

            // These run on every onStart for a logged-in user; the work-order result arrives
            // through latelyWorkOrder, which initListener observes.
            vmConfig.netQueryPageConfigList();
            workOrderViewModel.queryLatelyWorkOrder();
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        LiveDataServiceConfig.getInstence().observe(this,(map)->{
            initVideoView();
        });
        workOrderViewModel.latelyWorkOrder.observe(this,(data)->{
            binding.setWorkOrder(data);
        });
        binding.btnWorkOrderDetails.setOnClickListener(v->{
            WorkOrderBean bean = workOrderViewModel.latelyWorkOrder.getValue();
            if(bean != null){
                // With a latest work order the list opens with its id under "selectId"; without
                // one it opens with no extra.
                ActivityJumpUtil.startActivity(mContext, WorkOrderListActivity.class,"selectId",bean.id);
            }else{
                ActivityJumpUtil.startActivity(mContext, WorkOrderListActivity.class);
            }
        });
        binding.btnWorkOrderUrge.setOnClickListener(v->{
            WorkOrderBean bean = workOrderViewModel.latelyWorkOrder.getValue();
            // With no work order loaded the button does nothing.
            if(bean == null){
                return;
            }

            // canRemind of 1 allows an urge request; any other value only shows a toast.
            if(bean.canRemind == 1){
                netUrge(bean.id,bean);
            }else{
                showToast("您已催单,客服人员正在加急处理您的工单");
            }
        });
    }

    public void initVideoView(){
        DefaultAdapter adapter = (DefaultAdapter) binding.rvVideoTutorial.getAdapter();
        // Only a null video config list hides the section; a non-null list, even an empty one,
        // keeps it visible.
        if(LiveDataServiceConfig.getInstence().getServiceConfigs(LiveDataServiceConfig.TYPE_VIDEO) != null){
            adapter.setList(LiveDataServiceConfig.getInstence().getServiceConfigs(LiveDataServiceConfig.TYPE_VIDEO),
                    R.layout.service_item_fragment_home_service_config,BR.item, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each item's tag carries its ServiceConfigBean; without a tag a toast
                            // appears and nothing opens.
                            if(v.getTag() == null){
                                showToast("获取视频地址失败");
                                return;
                            }
                            ServiceConfigBean config = (ServiceConfigBean) v.getTag();
                            // Opens the route "/app/VideoActivity" with the config's url under the
                            // "url" key.
                            ActivityJumpUtil.startActivity(getActivity(),"/app/VideoActivity","url",config.url);
                        }
                    });
            binding.llVideo.setVisibility(View.VISIBLE);
        }else{
            binding.llVideo.setVisibility(View.GONE);
        }
    }

    public void netUrge(String id,WorkOrderBean workOrderBean){
        showLoadingDialog();
        // The loading dialog is hidden on any response before the result is checked.
        workOrderViewModel.netUrge(id).observe(this,(data)->{
            hideDialog();
            if(data.isSuccess()){
                showToast("催单成功,客服将尽快优先处理您的工单");
                if(workOrderBean != null){
                    // The bean is the object held by latelyWorkOrder, so setting canRemind to 0 in
                    // place sends the next tap on urge to the toast branch without a new request;
                    // rebinding redraws the card.
                    workOrderBean.canRemind = 0;
                    binding.setWorkOrder(workOrderBean);
                }
            }else{
                showToast(data.getMessage());
            }
        });
    }
}
