/*
 * Builds a home screen around the user's ETC cards: a title bar sized to the status bar, an
 * embedded service sub-fragment fetched through ARouter, a four-column function grid, an advert
 * banner and a looping pager with one card per ETC order. The base fragment callbacks share the
 * view models, and initDate must run before initViewDate and initListener because both use the
 * view models that initDate fetches. Swiping to a card updates selectEtc, and netEtcData then runs
 * three queries for it: credit, bills and signing state. Each response carries its EtcOrder as a
 * tag and is applied only while that order is still selected. The fields listOrder, selectEtc and
 * repaymentEtc are shared between the listeners, the pager adapter and onStart.
 */
package com.zalvarex.module.butout.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.application.MainApplication;
import com.base.library.util.DensityUtil;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.StringUtils;
import com.base.library.util.SystemUtil;
import com.base.library.widget.LoopViewPager;
import com.zalvarex.common.base.YXTBaseFragment;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.bean.MessageBean;
import com.zalvarex.common.service.IAppService;
import com.zalvarex.common.service.IUnimpService;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.view.NoticeFrameLayout;
import com.zalvarex.module.butout.BR;
import com.zalvarex.module.butout.R;
import com.zalvarex.module.butout.activity.ArrearsRecordActivity;
import com.zalvarex.module.butout.activity.CreditActivity;
import com.zalvarex.module.butout.activity.RepaymentSuccessfulActivity;
import com.zalvarex.module.butout.activity.WxSignPageActivity;
import com.zalvarex.module.butout.bean.EtcOrder;
import com.zalvarex.module.butout.databinding.ButoutHomeFragmentBinding;
import com.zalvarex.module.butout.databinding.ButoutItemHomeEtcBinding;
import com.zalvarex.module.butout.viewmodel.BuyOutFragmentViewModel;
import com.zalvarex.module.butout.viewmodel.ETCViewModel;
import com.zalvarex.module.butout.viewmodel.WxJumpViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyOutHomeFragment extends YXTBaseFragment {
    public static final String TAG = "BuyOutHomeFragment";

    /**
     * View models are assigned in initDate, so every method that runs before initDate sees them as
     * null.
     */
    BuyOutFragmentViewModel viewModel;
    ETCViewModel etcViewModel;
    WxJumpViewModel vmWxJump;
    ButoutHomeFragmentBinding binding;
    /**
     * Appends ".login" or ".not_login" to the base page name depending on the current login state,
     * so the same screen is reported under two names.
     */
    @Override
    public String getUMPageName() {

        if (ServiceManage.getInstance().getUserService().isLogin()) {
            return super.getUMPageName()+".login";
        } else {
            return super.getUMPageName()+".not_login";
        }
    }

    /**
     * Stays null until queryMyEtc succeeds. While it is null or empty the pager shows a single
     * placeholder card built from the user's profile.
     */
    List<EtcOrder> listOrder;
    /**
     * Compared by reference in the query callbacks. A response is applied only if its tagged order
     * is this exact object.
     */
    EtcOrder selectEtc;

    Fragment serviceFragment;
    @Override
    public int getLayoutId() {
        return R.layout.butout_home_fragment;
    }

    @Override
    public void initView(View rootView) {
        // The binding is created by the base class from getLayoutId, so it is cast rather than
        // inflated here.
        binding = (ButoutHomeFragmentBinding) getViewDataBinding();
        changeTitleBarHeight();
        binding.tvTitle.setText(SystemUtil.getAppName(MainApplication.appContext));
        // navigation may return null when no route is registered. In that case nothing is embedded
        // and the container stays empty.
        serviceFragment = (Fragment) ARouter.getInstance().build("/Service/ServiceHomeSubFragment").navigation(getActivity());
        if (null != serviceFragment) {
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            serviceFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.viewFragment, serviceFragment);
            // commitAllowingStateLoss lets the add go through even if the host state has already
            // been saved, instead of throwing.
            fragmentTransaction.commitAllowingStateLoss();
        }

        // Vertical scrolling is turned off so the grid lays out every row inside the outer
        // NestedScrollView and lets that view do the scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvHomeFunction.setLayoutManager(layoutManager);
    }

    /**
     * The title bar gets a fixed height equal to the status bar height, computed from the screen
     * density.
     */
    public void changeTitleBarHeight() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.getStatusHeighByDensity(getContext()));
        binding.titleBar.setLayoutParams(params);
    }


    @Override
    public void initDate() {
        viewModel = getViewModel(BuyOutFragmentViewModel.class);
        etcViewModel = getViewModel(ETCViewModel.class);
        vmWxJump = getViewModel(WxJumpViewModel.class);
        selectEtc = null;
        repaymentEtc = null;
        listOrder = null;
        binding.rlOverdueNotice.setVisibility(View.GONE);
        binding.rvWxArrears.setVisibility(View.GONE);
        binding.rvYXTArrears.setVisibility(View.GONE);
        binding.rvWxSign.setVisibility(View.GONE);

    }

    /**
     * Set when a repayment jump starts, and read once in onStart to check whether the bill was
     * paid.
     */
    EtcOrder repaymentEtc;

    @Override
    public void initViewDate(View rootView) {

        initBanner();

        // Replaces the click handler of the entry at index 1, which needs the function list to
        // hold at least two items. The handler opens the same credit screen as
        // tvReleaseRestrictions.
        viewModel.getFunctionList().getValue().get(1).onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectEtc == null) {
                    showToast("未获取到ETC数据");
                    return;
                }
                ActivityJumpUtil.startActivity(
                        mContext,
                        CreditActivity.class,
                        "etcNo", selectEtc.etcNo,
                        "colorCode", selectEtc.colorCode,
                        "plateNumber", selectEtc.plateNumber
                );

            }
        };

        //主页功能区
        DefaultAdapter functionAdapter = new DefaultAdapter(getActivity());
        // Items other than the one patched above fall back to FunctionBean's default click
        // listener.
        functionAdapter.setList(viewModel.getFunctionList().getValue(), R.layout.butout_item_fragment_home_fun, BR.item, FunctionBean.getDefaultOnClickListener());
        binding.rvHomeFunction.setAdapter(functionAdapter);





        //ETC列表数据
        etcViewModel.queryMyEtc().observe(this, data -> {
            // On success the card list is rebuilt. The first order becomes the selection and its
            // detail queries start; a failed response leaves the previous list in place.
            if (data.isSuccess()) {
                listOrder = data.getData();
                binding.vpEtcList.notifyDataSetChanged();
                binding.vpEtcList.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                if (!StringUtils.isListEmpty(listOrder)) {
                    //数据更新的时候
                    selectEtc = listOrder.get(0);
                    netEtcData();
                }
            }
        });

        // Each page is inset by 20dp on both sides and clipToPadding is off, so the neighbouring
        // cards show at the edges, with a 10dp gap between pages.
        int margin = DensityUtil.dip2px(mContext, 10);
        binding.vpEtcList.getViewPager().setClipToPadding(false);
        binding.vpEtcList.getViewPager().setPageMargin(margin);
        binding.vpEtcList.getViewPager().setPadding(margin * 2, 0, margin * 2, 0);


        changeEtcPageViewHeight();

        initEtcListView();
    }

    @Override
    public void initListener() {
        super.initListener();
        // An empty or null advert list hides the banner rather than leaving the placeholder advert
        // from initBanner on screen.
        viewModel.getLdAdvert().observe(this, list -> {
            if (list != null && list.size() > 0) {
                binding.vpBanner.setVisibility(View.VISIBLE);
                binding.vpBanner.setList(list);
            } else {
                binding.vpBanner.setVisibility(View.GONE);
            }
        });

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the title background over the first 100dp of scroll. At 0 the alpha is 1,
                // at 50dp it is 0.5, and from 100dp on it stays 0, because progress is capped at 1.
                float progress = (float) scrollY / DensityUtil.dip2px(getActivity(), 100);
                if (progress >= 1) {
                    progress = 1f;
                }
                binding.ivTitleBg.setAlpha(1 - progress);
            }
        });

        // Logged-out users get the login dialog. With no message type the generic message page
        // opens; otherwise the mini program opens its list page filtered by msgTypeId.
        binding.rlSystemNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IUserService userService = ServiceManage.getInstance().getUserService();
                if (!userService.isLogin()) {
                    userService.showLoginDialog(getActivity());
                    return;
                }

                MessageBean messageBean = ServiceManage.getInstance().getAppService().getMessageRecent();
                IUnimpService unimpService = ServiceManage.getInstance().getUnimpService();
                if (TextUtils.isEmpty(messageBean.messageTypeId)) {
                    unimpService.goMessagePage(getActivity());
                    return;
                }
                Map<String,String> map = new HashMap<>();
                map.put("msgTypeId",messageBean.messageTypeId);
                unimpService.openMP(getActivity(), "__UNI__XXXXXXX","pages/messageCenter/list/list",map);
            }
        });





        // Customer service is reachable only after login, in the same way as the system notice.
        binding.ivCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IUserService userService = ServiceManage.getInstance().getUserService();
                if (!userService.isLogin()) {
                    userService.showLoginDialog(getActivity());
                    return;
                }
                ServiceManage.getInstance().getServiceService().JumpCustomerService(getActivity());
            }
        });




        // A notice change alters card height (see changeEtcPageViewHeight) and rebuilds the pages,
        // so each card shows or hides its scrolling notice.
        viewModel.getLiveNotice().observe(this, s -> {
            changeEtcPageViewHeight();
            binding.vpEtcList.notifyDataSetChanged();
        });




        //订阅公告的消息
        binding.rlMessage.setOnClickListener(view -> ServiceManage.getInstance().getUnimpService().openMP(getActivity(), "__UNI__XXXXXXX","pages/messageCenter/index"));
        IAppService appService = ServiceManage.getInstance().getAppService();
        // Both the count and the latest message feed the same view, so either change redraws the
        // dot and the notice bar.
        appService.observeMessageNumber(this, integer -> initMessageView());
        appService.observeMessageRecent(this, bean -> initMessageView());





        binding.vpEtcList.addOnPageChangeListener(new LoopViewPager.OnLoopPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Guards against positions outside the current list, including the single
                // placeholder page shown when listOrder is empty.
                if (listOrder == null || listOrder.size() <= position) {
                    return;
                }
                EtcOrder etcOrder = listOrder.get(position);
                // Re-selecting the same order, for example after notifyDataSetChanged, returns
                // early and does not start the three queries again.
                if (etcOrder == selectEtc) {
                    return;
                }
                selectEtc = etcOrder;


                // Banners are hidden before the queries run, so an old ETC's warnings do not
                // remain while the new answers are pending.
                binding.rlOverdueNotice.setVisibility(View.GONE);
                binding.rvWxArrears.setVisibility(View.GONE);
                binding.rvYXTArrears.setVisibility(View.GONE);
                binding.rvWxSign.setVisibility(View.GONE);
                netEtcData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }


        });

        binding.tvReleaseRestrictions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectEtc == null) {
                    showToast("未获取到ETC数据");
                    return;
                }
                ActivityJumpUtil.startActivity(
                        mContext,
                        CreditActivity.class,
                        "etcNo", selectEtc.etcNo,
                        "colorCode", selectEtc.colorCode,
                        "plateNumber", selectEtc.plateNumber
                );

            }
        });
        // Opens the arrears record for the selected ETC, with the same three extras that the
        // credit screen uses.
        binding.rvYXTArrears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectEtc == null) {
                    showToast("未获取到ETC数据");
                    return;
                }
                ActivityJumpUtil.startActivity(
                        mContext,
                        ArrearsRecordActivity.class,
                        "etcNo", selectEtc.etcNo,
                        "colorCode", selectEtc.colorCode,
                        "plateNumber", selectEtc.plateNumber
                );
            }
        });

        binding.btnWxSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtil.startActivity(
                        mContext,
                        WxSignPageActivity.class,
                        "etcNo", selectEtc.etcNo,
                        "colorCode", selectEtc.colorCode,
                        "plateNumber", selectEtc.plateNumber
                );
            }
        });


        //云行通欠款
        binding.btnYXTArrears.setOnClickListener(view -> {
            // arrearsBean is filled only by a successful bills query in netEtcData, so the button
            // does nothing until that query has answered for this ETC.
            if (selectEtc == null || selectEtc.arrearsBean == null) {
                return;
            }
            // Remembered so onStart can check the bill again when the user comes back from the
            // repayment flow.
            repaymentEtc = selectEtc;
            // The amount is passed as the decimal string of getTotalFeeInt, for example 1500
            // becomes "1500".
            vmWxJump.wxJumpRepayment(selectEtc.arrearsBean.getTotalFeeInt() + "", selectEtc.etcNo);
        });

        //微信欠款
        binding.btnWXArrears.setOnClickListener(view -> {
            vmWxJump.wxRepayment();
        });



        //微信跳转失败
        vmWxJump.getLiveDataJumpRepayment().observe(this, success -> {
            // Closes the loading dialog whatever the outcome, and shows a toast only when the jump
            // failed.
            hideDialog();
            if (!success) {
                showToast("跳转微信还款失败");
            }
        });


    }





    /**
     * Logged out hides the whole message entry. Logged in shows the dot only when the unread count
     * is above 0, and the notice bar only when the recent message has a non-empty title and its
     * notice flag is set.
     */
    public void initMessageView() {
        if (!ServiceManage.getInstance().getUserService().isLogin()) {
            binding.rlMessage.setVisibility(View.GONE);
            return;
        }
        binding.rlMessage.setVisibility(View.VISIBLE);
        IAppService appService = ServiceManage.getInstance().getAppService();
        binding.viewMessageDot.setVisibility(appService.getMessageNumber() > 0 ? View.VISIBLE : View.GONE);
        MessageBean messageRecent = appService.getMessageRecent();
        //订阅消息
        if (messageRecent != null && !TextUtils.isEmpty(messageRecent.title) && messageRecent.notice) {
            binding.rlSystemNotice.setVisibility(View.VISIBLE);
            binding.tvSystemNotice.setText(messageRecent.title);
        } else {
            binding.rlSystemNotice.setVisibility(View.GONE);
            binding.tvSystemNotice.setText("");
        }
    }

    /**
     * 轮播图
     */
    public void initBanner() {
        // Banner width is the screen width minus 12dp on each side, and height is 0.342 of that.
        // On a 1080px screen at density 3 the margin is 36px, the width 1008px and the height
        // 344px, since the cast truncates 344.7.
        int margin = DensityUtil.dip2px(getActivity(), 12f);
        int width = DensityUtil.getScreenWidth(getActivity()) - margin * 2;
        int height = (int) (width * 0.342f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(margin, margin, margin, 0);
        binding.vpBanner.setLayoutParams(layoutParams);

        // A single empty advert keeps the banner non-empty until getLdAdvert delivers the real
        // list.
        List<AdvertInfo> list = new ArrayList<>();
        list.add(new AdvertInfo());
        binding.vpBanner.setList(list);

        binding.vpBanner.setEvent("event_10035");

    }

    public void initEtcListView() {
        binding.vpEtcList.setLoopPageAdapter(new LoopViewPager.LoopPageAdapter() {
            @Override
            public int getCount() {
                // Never returns 0: an empty or missing list still yields one page, which getView
                // fills with the user's details.
                return StringUtils.isListEmpty(listOrder) ? 1 : listOrder.size();
            }

            @Override
            public View getView(int position) {

                EtcOrder order = null;
                // order stays null for the placeholder page or for any position beyond the list.
                if (!StringUtils.isListEmpty(listOrder) && listOrder.size() > position) {
                    order = listOrder.get(position);
                }
                // A new item view is inflated for every page request; the adapter does not reuse
                // views.
                ButoutItemHomeEtcBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(mContext),
                        R.layout.butout_item_home_etc,
                        null,
                        false);

                // The notice ticker is set up per card from the current notice value, and its
                // animation starts here. destroyItem stops it.
                if (TextUtils.isEmpty(viewModel.getLiveNotice().getValue())) {
                    binding.llNotice.setVisibility(View.GONE);
                } else {
                    binding.llNotice.setVisibility(View.VISIBLE);
                    binding.tvNotice.setTextColor(Color.WHITE);
                    binding.tvNotice.setDefaultString(viewModel.getLiveNotice().getValue());
                    binding.tvNotice.startAnim();
                }


                IUserService userService = ServiceManage.getInstance().getUserService();

                ImageViewAttrAdapter.loadImageHead(binding.ivHead, userService.getUserHead());

                // With no order, the plate and colour fields show the user's phone and name, both
                // run through TextHandleUtil.
                if (order == null) {
                    binding.tvLicensePlate.setText(TextHandleUtil.phoneTextHandle(userService.getUserPhone()));
                    binding.tvLicensePlateColor.setText(userService.getUserName());
                } else {
                    // Null order fields become empty strings instead of reaching the text
                    // formatters.
                    binding.tvLicensePlate.setText(order.plateNumber == null ? "" : TextHandleUtil.licensePlateTextHandle(order.plateNumber));
                    binding.tvLicensePlateColor.setText(order.color == null ? "" : order.color);
                    binding.tvEtcNo.setText(order.etcNo == null ? "" : TextHandleUtil.etcNoTextHandle(order.etcNo));
                    binding.tvOBUNo.setText(order.obuNo == null ? "" : TextHandleUtil.etcNoTextHandle(order.obuNo));
                }
                return binding.getRoot();
            }

            @Override
            public void destroyItem(View view) {
                // Stops the animation started in getView so detached pages do not keep animating.
                NoticeFrameLayout tvNotice = view.findViewById(R.id.tvNotice);
                tvNotice.stopAnim();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Adverts reload on every start, but the system notice is fetched only for a logged-in
        // user.
        viewModel.netAdvert();
        if (ServiceManage.getInstance().getUserService().isLogin()) {
            viewModel.netSysNotice();
        }

        isHidden();

        // Refreshes the selected ETC's banners each time the screen returns to the foreground,
        // which covers changes made on the screens it opened.
        netEtcData();
        initMessageView();
        if (repaymentEtc != null) {
            // After a repayment jump the bill is queried again, and a total fee of 0 or less opens
            // the success screen. repaymentEtc is cleared right away so the check runs only once
            // per jump.
            etcViewModel.queryBills(repaymentEtc.etcNo, repaymentEtc).observe(this, data -> {
                if (data.isSuccess() && data.getData() != null) {
                    if (data.getData().getTotalFeeInt() <= 0) {
                        ActivityJumpUtil.startActivity(mContext, RepaymentSuccessfulActivity.class);
                    }
                }
            });
            repaymentEtc = null;
        }
    }



    /**
     * Does nothing until an ETC is selected. Each of the three queries passes selectEtc as a tag,
     * so a reply that arrives after the user has swiped to another card is ignored.
     */
    public void netEtcData() {
        if (selectEtc == null) {
            return;
        }
        //风控状态
        etcViewModel.queryCredit(selectEtc.etcNo, selectEtc.colorCode, selectEtc.plateNumber, selectEtc).observe(this, data -> {
            EtcOrder etcOrder = (EtcOrder) data.getTag();
            // Hidden on every response for the current ETC, so the notice stays visible only while
            // the latest answer for the current ETC says state 2.
            if (selectEtc == etcOrder) {
                binding.rlOverdueNotice.setVisibility(View.GONE);
            }
            if (data.isSuccess() && selectEtc == etcOrder) {
                if (data.getData() != null) {
                    //状态 2 为限制通行
                    if (data.getData().riskState == 2) {
                        binding.rlOverdueNotice.setVisibility(View.VISIBLE);
                        binding.tvOverdueNotice.setText("您已逾期" + data.getData().transFailCount + "次，已被限制通行。");
                    }
                }
            }
        });

        //查询账单接口
        etcViewModel.queryBills(selectEtc.etcNo, selectEtc).observe(this, data -> {
            EtcOrder etcOrder = (EtcOrder) data.getTag();
            if (selectEtc == etcOrder) {
                binding.rvYXTArrears.setVisibility(View.GONE);
            }
            if (data.isSuccess() && selectEtc == etcOrder) {
                if (data.getData() != null) {
                    // The bill is stored on the order itself, which is what btnYXTArrears reads. A
                    // total fee of 0 or less keeps the arrears banner hidden.
                    selectEtc.arrearsBean = data.getData();
                    if (data.getData().getTotalFeeInt() > 0) {
                        binding.rvYXTArrears.setVisibility(View.VISIBLE);
                        binding.tvYXTArrearsTitle.setText("总欠款金额" + data.getData().totalFeeDesc + "元");
                    }
                }
            }
        });


        etcViewModel.querystate(selectEtc.plateNumber, selectEtc).observe(this, data -> {
            EtcOrder etcOrder = (EtcOrder) data.getTag();
            // Both WeChat banners are reset for the current ETC before the state is checked, so at
            // most one of them becomes visible.
            if (selectEtc == etcOrder) {
                binding.rvWxSign.setVisibility(View.GONE);
                binding.rvWxArrears.setVisibility(View.GONE);
            }

            if (data.isSuccess() && selectEtc == etcOrder) {
                if (data.getData() != null) {
                    //微信ETC签约状态
                    if (etcViewModel.isNeedSign(data.getData().user_state)) {
                        //此状态需要签约
                        binding.rvWxSign.setVisibility(View.VISIBLE);
                    } else if (etcViewModel.isOverdue(data.getData().user_state)) {
                        //逾期欠款
                        binding.rvWxArrears.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    /**
     * The ETC pager is 150dp tall, or 185dp when a notice is present, so there is room for the
     * ticker row. At density 3 that is 450px or 555px.
     */
    public void changeEtcPageViewHeight() {
        FrameLayout.LayoutParams layoutParams;
        if (TextUtils.isEmpty(viewModel.getLiveNotice().getValue())) {
            layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(mContext, 150));
        } else {
            layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(mContext, 150 + 35));
        }

        binding.vpEtcList.setLayoutParams(layoutParams);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            initMessageView();
        }
    }

}
