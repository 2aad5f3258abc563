/*
 * Builds the car-life home screen: a status-bar spacer, a pull-to-refresh scroll view holding an
 * advert banner, a four-column menu grid, and a tabbed pager of recommend child fragments. Data
 * comes from CarLifeViewModel LiveData (adverts, menus, tabs, location); the observers registered
 * in initListener toggle visibility and rebuild the tabs and pages. Tab positions in ldTabs and
 * pager positions in getTabContainFragment are translated into each other with indexOf. Refresh
 * and load-more go to the current BaseCarLifeFragment page, which reports completion back through
 * listeners that ViewPagerAdapter installs. Location is requested on the first resume, after a
 * permission prompt when needed, and again when the user returns from the settings page.
 */
package com.zalvarex.carlife.fragment;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseFragmnet;
import com.base.library.config.ErrorConfig;
import com.base.library.http.model.ResponseData;
import com.base.library.util.DensityUtil;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.MyRxPermissions;
import com.base.library.util.StringUtils;
import com.base.library.util.UidGenerator;
import com.base.library.widget.MyClassicsHeader;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalvarex.carlife.R;
import com.zalvarex.carlife.adapter.HomeMenuAdapter;
import com.zalvarex.carlife.databinding.CarlifeFragmentCarLifeBinding;
import com.zalvarex.carlife.databinding.CarlifeItemTabLayoutBinding;
import com.zalvarex.carlife.viewmodel.CarLifeViewModel;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CarLifeFragment extends BaseFragmnet {

    CarlifeFragmentCarLifeBinding binding;
    CarLifeViewModel viewModel;
    private HomeMenuAdapter menuAdapter;
    /**
     * False until the first onResume, which sets it and starts the location flow, so that flow
     * runs only once per fragment instance.
     */
    boolean isLocation = false;
    /**
     * Set only after the system permission settings page was opened successfully; the next
     * onResume clears it and retries location.
     */
    boolean isSkipPermissionsPage;

    @Override
    public int getLayoutId() {
        return R.layout.carlife_fragment_car_life;
    }

    @Override
    public void initView(View v) {
        binding = (CarlifeFragmentCarLifeBinding) getViewDataBinding();
        // The title bar is given exactly the status bar height, so the content below starts under
        // the status bar.
        RelativeLayout.LayoutParams titleBarparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusHeighByDensity(getActivity()));
        binding.titleBar.setLayoutParams(titleBarparams);

        binding.mRefreshLayout.setEnableRefresh(true);
        // Load-more starts disabled here; when it fires, onLoadMore hands it to the current pager
        // page.
        binding.mRefreshLayout.setEnableLoadMore(false);
        binding.mRefreshLayout.setEnableOverScrollBounce(false);
        binding.mRefreshLayout.setRefreshHeader(new MyClassicsHeader(getContext()));
        // With saving disabled, ViewPager2 does not restore its own state; the adapter is rebuilt
        // from the view model instead.
        binding.vpRecommend.setSaveEnabled(false);

    }

    @Override
    public void initDate() {
        viewModel = getViewModelCurrency(CarLifeViewModel.class);

        menuAdapter = new HomeMenuAdapter(getActivity());
        // Menus are laid out four per row; the adapter receives data later from the getMenus
        // observer.
        binding.rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.rvMenu.setAdapter(menuAdapter);

    }

    @Override
    public void initViewDate(View v) {
        initBanner();

        // Cached and network versions of the menus and tabs are both requested; whichever result
        // posts to the LiveData updates the screen through the observers.
        viewModel.queryCacheMenu();
        viewModel.loadMenu();
        viewModel.netAdvert();
        viewModel.queryCacheTabs();
        viewModel.queryTabs();

        binding.scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {

                ViewGroup.LayoutParams layoutParams = binding.llRecommend.getLayoutParams();
                // Returning when the height already matches is required: setLayoutParams triggers
                // another layout pass, which would call this listener again without end.
                if (layoutParams.height == binding.scrollView.getHeight()) return;
                // The recommend section is kept exactly one viewport tall, so once it is scrolled
                // to the top its pager fills the whole visible area.
                layoutParams.height = binding.scrollView.getHeight();
                binding.llRecommend.setLayoutParams(layoutParams);
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLocation) {
            isLocation = true;
            // On the first resume, showLocaitonDialog either locates at once or asks for
            // permission first.
            showLocaitonDialog();
        } else if (isSkipPermissionsPage) {
            isSkipPermissionsPage = false;
            // The user came back from the settings page opened by showGoPermissionsPage, so
            // location is tried again with whatever permission is now granted.
            viewModel.location(mContext);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        ServiceManage.getInstance().getUserService().observeUser(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // On logout the current advert list is emptied in place and posted again, so the
                // banner observer hides the banner; on login, adverts are fetched again.
                if (!ServiceManage.getInstance().getUserService().isLogin()) {
                    List<AdvertInfo> value = viewModel.getLdAdvert().getValue();
                    if (value != null) {
                        value.clear();
                        viewModel.getLdAdvert().postValue(value);
                    }
                } else {
                    viewModel.netAdvert();
                }
            }
        });

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float dp = DensityUtil.dip2px(getActivity(), 80);
                // Alpha fades linearly over the first 80dp of scroll. Example: at density 2, dp is
                // 160px; scrollY 80 gives progress 0.5 and alpha 0.5; scrollY 200 gives 1.25,
                // which is capped to 1, so alpha is 0. Float division keeps the fraction.
                float progress = scrollY / dp;
                if (progress >= 1) {
                    progress = 1;
                }
                binding.ivTitleBg.setAlpha(1 - progress);
            }
        });


        viewModel.ldLocation.observe(this, data -> {
            // Only the missing-permission error leads to the dialog that offers the settings page;
            // other location results are ignored here.
            if (data.code == ErrorConfig.NOT_LOCATION_PERMISSION.getCode()) {
                showGoPermissionsPage();
            }
        });

        viewModel.getLdAdvert().observe(this, list -> {
            if (list != null && list.size() > 0) {
                binding.vpBanner.setVisibility(View.VISIBLE);
                binding.vpBanner.setList(list);
            } else {
                binding.vpBanner.setVisibility(View.GONE);
            }
        });

        viewModel.getMenus().observe(this, (list) -> {
            binding.rvMenu.setVisibility(StringUtils.isListEmpty(list) ? View.GONE : View.VISIBLE);
            menuAdapter.setData(list);
        });

        viewModel.ldTabs.observe(this, list -> {
            // An empty or null tab list leaves the existing tabs and pages unchanged.
            if (!StringUtils.isListEmpty(viewModel.ldTabs.getValue())) {
                binding.llRecommend.setVisibility(View.VISIBLE);
                // Cleared before initTab and initViewPager run, since both read
                // getTabContainFragment.
                viewModel.listTabContainFragment = null;
                initTab();
                initViewPager();
            }
        });

        menuAdapter.setMenuClickListener(menu -> {
            //判断是否需要授权
            if (menu.isAuth() && ServiceManage.getInstance().getUserService().showLoginDialog(mContext)) {
                return;
            }
            showLoadingDialog();
            viewModel.queryMenuUrl(menu, new HttpManage.ResultListener<Object>() {
                @Override
                public void success(Object obj) {
                    hideDialog();
                    // Status "1" means the service is unavailable. Status "0" opens the returned
                    // URL. Any other status only hides the loading dialog.
                    if ("1".equals(menu.getStatus())) {
                        showToast("服务不可用");
                        return;
                    }
                    if ("0".equals(menu.getStatus())) {
                        Uri uri = Uri.parse(obj.toString());
                        // An empty URL shows a "coming soon" toast instead of navigating.
                        if (TextUtils.isEmpty(obj.toString())) {
                            showToast("敬请期待");
                            return;
                        }

                        String scheme = uri.getScheme();
                        // These three schemes are handed to the app service's URI router; every
                        // other URL opens in CarLifeWebActivity. show_dialog is true when
                        // getFirmIsDisplayDetail() is 0, and getFirmDetail() is passed as the tip
                        // text.
                        if ("yxtService".equals(scheme) || "51ETCService".equals(scheme) || "cxtService".equals(scheme)) {
                            Uri.Builder builder = Uri.parse(obj.toString()).buildUpon();
                            ServiceManage.getInstance().getAppService().uriHandlePage(getActivity(), builder.build().toString());

                        } else {
                            ActivityJumpUtil.startActivity(getActivity(), "/carlife/CarLifeWebActivity", "url", obj.toString(), "show_dialog", menu.getFirmIsDisplayDetail() == 0, "dialog_tips", menu.getFirmDetail());
                        }
                    }
                }

                @Override
                public void error(int code, String msg) {
                    hideDialog();
                }
            });
            // The statistics event is sent as soon as the request starts, whatever its outcome.
            ConfigStatistics.onEventObjectParameter(mContext, "event_10028", "name", menu.getName());
        });
        binding.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Menus are reloaded only if none are loaded yet.
                if (StringUtils.isListEmpty(viewModel.getMenus().getValue())) {
                    viewModel.loadMenu();
                }

                //尝试重新定位
                if (viewModel.ldLocation.getValue() != null && viewModel.ldLocation.getValue().isSuccess()) {

                    int currentItem = binding.vpRecommend.getCurrentItem();
                    ViewPagerAdapter adapter = (ViewPagerAdapter) binding.vpRecommend.getAdapter();
                    if (adapter != null && adapter.getItemCount() > 0) {
                        Fragment fragment = adapter.getFragment(currentItem);
                        if (fragment == null) {
                            return;
                        }
                        if (fragment instanceof BaseCarLifeFragment) {
                            BaseCarLifeFragment f = (BaseCarLifeFragment) fragment;
                            // The page ends the header animation itself, through the finishRefresh
                            // callback installed in createFragment.
                            f.onRefresh();
                        }
                    } else {
                        // With no pages there is nothing to wait for, so the refresh ends
                        // immediately as successful.
                        binding.mRefreshLayout.finishRefresh(true);
                    }
                } else {
                    viewModel.location(mContext);
                    binding.mRefreshLayout.finishRefresh(false);
                }


            }
        });

        binding.mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                int currentItem = binding.vpRecommend.getCurrentItem();
                ViewPagerAdapter adapter = (ViewPagerAdapter) binding.vpRecommend.getAdapter();
                // The current page decides how to load more and reports back through
                // finishLoadMoreWithNoMoreData or finishRefresh.
                Fragment fragment = adapter.getFragment(currentItem);
                if (fragment == null) {
                    return;
                }
                if (fragment instanceof BaseCarLifeFragment) {
                    BaseCarLifeFragment f = (BaseCarLifeFragment) fragment;
                    f.onLoadMore();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void initBanner() {

        int dip2px = DensityUtil.dip2px(getActivity(), 12);
        // The banner spans the screen width less 12dp of margin on each side, at an aspect of
        // 0.3428. Example: a 1080px screen at density 3 gives 36px margins, width 1008px and
        // height (int)345.5 = 345px.
        int screenWidth = DensityUtil.getScreenWidth(getActivity()) - dip2px * 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.3428));
        layoutParams.setMargins(dip2px, dip2px, dip2px, dip2px);

        binding.vpBanner.setLayoutParams(layoutParams);

        // A single placeholder advert with the default image is shown until real adverts arrive
        // through getLdAdvert.
        List<AdvertInfo> list = new ArrayList<>();
        AdvertInfo bean = new AdvertInfo();
        bean.defaultImage = com.zalvarex.module.service.R.mipmap.service_image_default_banner;
        list.add(bean);
        binding.vpBanner.setList(list);
        binding.vpBanner.setEvent("event_10037");
    }


    public void initTab() {
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab's custom view was created with data binding in the loop below, so its
                // binding can be recovered here to restyle the tab.
                CarlifeItemTabLayoutBinding bind = DataBindingUtil.getBinding(tab.getCustomView());
                bind.viewIndicator.setVisibility(View.VISIBLE);
                bind.tvDescribe.setTextColor(getResources().getColor(R.color.red));
                scaleAnim(bind.getRoot(), 1.1f);

                // The selected tab index in ldTabs is converted into the page index in
                // getTabContainFragment by matching the same bean. A tab without a page gives -1.
                int index = viewModel.getTabContainFragment().indexOf(viewModel.ldTabs.getValue().get(binding.tabLayout.getSelectedTabPosition()));
                binding.vpRecommend.setCurrentItem(index);


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CarlifeItemTabLayoutBinding bind = DataBindingUtil.getBinding(tab.getCustomView());
                bind.viewIndicator.setVisibility(View.GONE);
                scaleAnim(bind.getRoot(), 1);
                bind.tvDescribe.setTextColor(getResources().getColor(R.color.text_color_hint));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener is set before the old tabs are removed and new ones added, so the first tab
        // added is handled through onTabSelected like any later selection.
        binding.tabLayout.removeAllTabs();

        if (viewModel.ldTabs.getValue().size() == 4 || viewModel.ldTabs.getValue().size() == 3) {
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // This call sets the final mode: exactly four tabs are fixed, every other count scrolls.
        binding.tabLayout.setTabMode(viewModel.ldTabs.getValue().size() == 4 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);

        for (int i = 0; i < viewModel.ldTabs.getValue().size(); i++) {
            FunctionBean bean = viewModel.ldTabs.getValue().get(i);
            TabLayout.Tab tab = binding.tabLayout.newTab();
            CarlifeItemTabLayoutBinding bind = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.carlife_item_tab_layout, null, false);
            tab.setCustomView(bind.getRoot());
            tab.setTag(bean);
            bind.tvName.setText(bean.name);
            bind.tvDescribe.setText(bean.tips);
            // position is copied into a local variable because the lambda can only capture
            // effectively final variables.
            int position = i;
            bind.getRoot().setOnClickListener(view -> {
                TabLayout.Tab selectTab = binding.tabLayout.getTabAt(position);
                // A bean with its own click listener handles the click itself. Only beans whose
                // tag is a Fragment select the tab and scroll the recommend section into view.
                if (bean.onClickListener != null) {
                    bean.onClickListener.onClick(selectTab.getCustomView());
                } else if (bean.tag != null && bean.tag instanceof Fragment) {
                    binding.tabLayout.selectTab(selectTab);
                    scrollRecommend();
                }
                if (!TextUtils.isEmpty(bean.um_event)) {
                    ConfigStatistics.onEventObjectParameter(mContext, bean.um_event, "type", "全部");
                }

            });
            binding.tabLayout.addTab(tab);

        }
    }

    public void scaleAnim(View view, float scsle) {
        // The running set is stored in the view tag and cancelled first, so quick repeated
        // selections do not leave two animations fighting over the scale.
        if (view.getTag() != null && view.getTag() instanceof AnimatorSet) {
            AnimatorSet set = (AnimatorSet) view.getTag();
            set.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Each animation starts from the view's current scale, so an interrupted animation
        // continues from where it stopped.
        animatorSet
                .play(ObjectAnimator.ofFloat(view, "ScaleX", view.getScaleX(), scsle))
                .with(ObjectAnimator.ofFloat(view, "ScaleY", view.getScaleY(), scsle));
        animatorSet.setDuration(200);
        view.setTag(animatorSet);
        animatorSet.start();
    }

    public void initViewPager() {
        // The page callback and adapter are set only on the first build; later tab updates only
        // notify the adapter, so the callback is registered once.
        if (binding.vpRecommend.getAdapter() == null) {
            binding.vpRecommend.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Reverse of the mapping in onTabSelected: the page's bean is looked up in
                    // ldTabs to find which tab to select.
                    int index = viewModel.ldTabs.getValue().indexOf(viewModel.getTabContainFragment().get(position));
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(index));
                    binding.scrollView.getChildHeightDifference(binding.vpRecommend, 0);
                    // While the recommend section has not yet reached the top of the scroll view,
                    // the newly shown page is reset to its top.
                    if (binding.scrollView.getScrollY() < binding.llRecommend.getY()) {
                        Fragment f = ((ViewPagerAdapter) binding.vpRecommend.getAdapter()).getFragment(position);
                        if (f instanceof BaseCarLifeFragment) {
                            ((BaseCarLifeFragment) f).scrollToTop();
                        }
                    }
                }
            });
            binding.vpRecommend.setAdapter(new ViewPagerAdapter(this));
            binding.vpRecommend.setNestedScrollingEnabled(true);
        } else {
            binding.vpRecommend.getAdapter().notifyDataSetChanged();
        }
    }

    public void showLocaitonDialog() {
        RxPermissions rxPermissions = new RxPermissions(mContext);
        // Both fine and coarse location must be granted to skip the explanation dialog.
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            viewModel.location(mContext);
        } else {
            DialogBaseManager.showTitleYesNoDialog(getContext(), "请允许定位权限", "为了提供更贴近您本地的资讯及所在区域的信息服务。我们需要获取您设备的所在区域信息。", "去授权", "暂不授权", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.location(mContext);
                    } else {
                        // Declining posts a refusal error into ldLocation, so observers and the
                        // refresh logic see a location result that is not a success.
                        viewModel.ldLocation.postValue(ResponseData.createError(ErrorConfig.REFUSE_LOCATION_PERMISSION));
                    }
                }
            });
        }
    }

    public void showGoPermissionsPage() {
        DialogBaseManager.showTitleYesNoDialog(mContext, "提示", "请手动打开定位权限", "去打开", "暂不打开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // goPermissionsPage returns whether the settings page could be opened; only on
                    // success is the flag set for onResume to retry location.
                    if (!MyRxPermissions.goPermissionsPage(mContext, MainApplication.getApplicationId())) {
                        //跳转失败提示
                        showToast("跳转失败");
                    } else {
                        isSkipPermissionsPage = true;
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    public void scrollRecommend() {
        int contentHeight = binding.rlContent.getHeight();
        int recommendHeight = binding.llRecommend.getHeight();
        // Scrolls by the difference between the content height and the recommend section height.
        // Example: content 2000px and section 1200px scroll to y 800.
        int scollY = contentHeight - recommendHeight;
        binding.scrollView.smoothScrollTo(0, scollY);
    }

    /**
     * Pages are the fragments stored in each bean's tag in getTabContainFragment. Item ids come
     * from a unique long kept in each fragment's arguments rather than the position, so pages keep
     * their identity when the tab list changes.
     */
    class ViewPagerAdapter extends FragmentStateAdapter {

        /**
         * Holds every id generated by this adapter instance; containsItem answers from it.
         */
        private HashSet<Long> creatIds = new HashSet<>();

        public ViewPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            FunctionBean bean = viewModel.getTabContainFragment().get(position);
            // The fragment already exists in the bean's tag; here it is only wired to this
            // screen's scroll and refresh callbacks, not created anew.
            BaseCarLifeFragment fragment = (BaseCarLifeFragment) bean.tag;
            if (fragment instanceof BaseCarLifeFragment) {
                fragment.setOnScrollFragmentListener(new BaseCarLifeFragment.OnScrollFragmentListener() {
                    @Override
                    public void startScrollFragment() {
                        // When the page asks to start scrolling, the outer scroll view first
                        // brings the recommend section into view.
                        scrollRecommend();
                    }
                });
                fragment.setOnRefreshListener(new BaseCarLifeFragment.OnRefreshListener() {
                    @Override
                    public void finishRefresh(boolean isSuccess) {
                        binding.mRefreshLayout.finishRefresh(isSuccess);
                    }

                    @Override
                    public void finishLoadMoreWithNoMoreData() {
                        binding.mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                });
            }
            //计算ID
            createID(fragment);
            return fragment;
        }

        public void createID(Fragment fragment) {
            // An id of 0 means no id has been assigned yet, because getLong returns 0 for a
            // missing key. A fragment is given an id only once, so repeated calls keep its id
            // stable.
            Bundle arguments = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
            long id = arguments.getLong("fragment_unique_id");
            if (id == 0) {
                id = UidGenerator.getLongUid();
                arguments.putLong("fragment_unique_id", id);
                fragment.setArguments(arguments);
                creatIds.add(id);
            }
        }

        @Override
        public boolean containsItem(long itemId) {
            return creatIds.contains(itemId);
        }

        @Override
        public long getItemId(int position) {
            Fragment fragment = getFragment(position);
            // getFragment runs createID first, so the arguments and id are always present here.
            return fragment.getArguments().getLong("fragment_unique_id");
        }

        @Override
        public int getItemCount() {
            // Returns 0 while the view model has no page list.
            if (viewModel.getTabContainFragment() == null) {
                return 0;
            }
            return viewModel.getTabContainFragment().size();
        }

        public Fragment getFragment(int position) {
            // Every lookup also makes sure the fragment has an id, because getItemId can be asked
            // before createFragment runs for that position.
            Fragment f = (Fragment) viewModel.getTabContainFragment().get(position).tag;
            createID(f);
            return f;
        }
    }


}
