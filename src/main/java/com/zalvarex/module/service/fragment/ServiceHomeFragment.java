/*
 * Runs the service home screen: it places ServiceHomeSubFragment into the viewFragment container,
 * sizes the title bar, and shows a banner plus a grid of function shortcuts from
 * ServiceFragmentViewModel. The banner follows the view model's advert LiveData and falls back to
 * a single placeholder image whenever that list is null or empty. Logging out empties the list, so
 * the placeholder returns. Scrolling fades the title background and shifts the title color, and
 * each onStart asks the view model for fresh adverts. viewModel is set in initDate and used by
 * every listener and by onStart.
 */
package com.zalvarex.module.service.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.util.ColorUtil;
import com.base.library.util.DensityUtil;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.YXTBaseFragment;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceFragmentHomeBinding;
import com.zalvarex.module.service.viewmodel.ServiceFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

public class ServiceHomeFragment extends YXTBaseFragment {
    ServiceHomeSubFragment subFragment;
    ServiceFragmentHomeBinding binding;
    ServiceFragmentViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.service_fragment_home;
    }

    @Override
    public void initView(View rootView) {
        binding = (ServiceFragmentHomeBinding) getViewDataBinding();
        subFragment = new ServiceHomeSubFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.viewFragment,subFragment);
        // commitAllowingStateLoss lets the add go through even if the fragment state has already
        // been saved, instead of throwing.
        transaction.commitAllowingStateLoss();
        // The bar gets full width and the height returned by DensityUtil.getStatusHeighByDensity;
        // these params require a RelativeLayout parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtil.getStatusHeighByDensity(getContext()));
        binding.titleBar.setLayoutParams(params);
    }

    @Override
    public void initDate() {
        viewModel = getViewModelCurrency(ServiceFragmentViewModel.class);
    }

    @Override
    public void initViewDate(View rootView) {
        initBanner();
    }

    public void initBanner(){
        int mmPadding = DensityUtil.dip2px(getActivity(), 12);
        // Banner width is the screen less 12dp on each side, and its height is 0.4786 of that
        // width; e.g. a 1080px screen at density 3 gives 1080 − 72 = 1008 wide and (int)482.43 =
        // 482 high.
        int width = DensityUtil.getScreenWidth(getActivity()) - mmPadding*2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, (int) (0.4786*width));
        params.setMargins(mmPadding, mmPadding, mmPadding, 0);
        binding.vpBanner.setLayoutParams(params);
        // Starts with one placeholder advert so the banner has a page before netAdvert answers.
        List<AdvertInfo> adList = new ArrayList<>();
        AdvertInfo info = new AdvertInfo();
        info.defaultImage = R.mipmap.service_image_default_banner;
        adList.add(info);
        binding.vpBanner.setList(adList);
        binding.vpBanner.setEvent("event_10036");
    }

    @Override
    public void initListener() {
        super.initListener();
        ServiceManage.getInstance().getUserService().observeUser(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // On any user change that leaves the user logged out, the current advert list is
                // emptied in place and reposted, which sends the ldAdvert observer below into its
                // placeholder branch.
                if(!ServiceManage.getInstance().getUserService().isLogin()){
                    List<AdvertInfo> mAdList = viewModel.getLdAdvert().getValue();
                    if(mAdList != null){
                        mAdList.clear();
                        viewModel.getLdAdvert().postValue(mAdList);
                    }
                }
            }
        });
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Progress runs from 0 at the top to 1 after 100dp of scroll and is clamped there;
                // e.g. at density 3, scrollY 150 gives 0.5 and title background alpha 0.5, while
                // scrollY 450 gives 1.5, clamped to 1, so alpha 0.
                float progress = (float) scrollY/ DensityUtil.dip2px(getActivity(),100);
                if(progress >= 1){
                    progress = 1;
                }
                binding.ivTitleBg.setAlpha(1f-progress);
                // colorChange receives home_title_text_color first and home_title_text_color_end
                // second, with progress as the blend factor.
                int colorEnd = getResources().getColor(R.color.home_title_text_color_end);
                int colorStart = getResources().getColor(R.color.home_title_text_color);
                binding.tvTitle.setTextColor(ColorUtil.colorChange(colorStart,colorEnd,progress));
            }
        });
        viewModel.getLdAdvert().observe(this, list->{
            if(list != null && list.size() > 0){
                binding.vpBanner.setList(list);
            }else{
                List<AdvertInfo> adList = new ArrayList<>();
                AdvertInfo info = new AdvertInfo();
                info.defaultImage = R.mipmap.service_image_default_banner;
                adList.add(info);
                binding.vpBanner.setList(adList);
            }

        });
        viewModel.getFunctionList().observe(this,list->{
            // A null or empty function list hides the grid.
            if(StringUtils.isListEmpty(viewModel.getFunctionList().getValue())){
                binding.rvHomeFunction.setVisibility(View.GONE);
            }else{
                // The span count equals the number of functions, so every shortcut sits in one
                // row; e.g. four functions make four columns. A new layout manager and adapter are
                // built on every emission.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext,viewModel.getFunctionList().getValue().size()){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                binding.rvHomeFunction.setLayoutManager(layoutManager);
                DefaultAdapter adapter = new DefaultAdapter(getActivity());
                binding.rvHomeFunction.setAdapter(adapter);
                adapter.setList(viewModel.getFunctionList().getValue(), R.layout.service_item_fragment_home_fun,BR.item, FunctionBean.getDefaultOnClickListener());
                binding.rvHomeFunction.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Adverts are requested again each time the fragment starts, not only when it is first
        // created.
        viewModel.netAdvert();
    }


}
