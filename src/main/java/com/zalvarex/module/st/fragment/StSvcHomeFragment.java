package com.zalvarex.module.st.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.application.MainApplication;
import com.base.library.util.DensityUtil;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.SystemUtil;
import com.base.library.viewListener.LimitInputTextWatcher;
import com.base.library.widget.LoopViewPager;
import com.base.library.widget.MyClassicsHeader;
import com.lannovio.obusdk.user.interfaces.ObuInterface;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvarex.common.base.YXTBaseFragment;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.bean.MessageBean;
import com.zalvarex.common.bean.RechargeAmountBean;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.service.IAppService;
import com.zalvarex.common.service.IUnimpService;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.st.BR;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.activity.etc_activation.CardReadingActivity;
import com.zalvarex.module.st.activity.etc_function.SwitchETCActivity;
import com.zalvarex.module.st.adapter.HomeETCActivationAdapter;
import com.zalvarex.module.st.adapter.HomeETCDiscountAdapter;
import com.zalvarex.module.st.adapter.HomeFunctionAdapter;
import com.zalvarex.module.st.adapter.HomeInformationAdapter;
import com.zalvarex.module.st.adapter.HomeRechargeAdapter;
import com.zalvarex.module.st.bean.CardInfo;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.databinding.FragmentHomeBinding;
import com.zalvarex.module.st.livedata.DefaultCardLiveData;
import com.zalvarex.module.st.viewmodel.HomeViewModel;

import java.util.HashMap;
import java.util.Map;

public class StSvcHomeFragment extends YXTBaseFragment {

    static final int BIND_CARD_REQ = 101;
    static final int RESULT_SWITCH_CARD_PAGE = 100;//切换卡的页面


    @Override
    public String getUMPageName() {
        if (ServiceManage.getInstance().getUserService().isLogin()) {
            return super.getUMPageName()+".login";
        }
        return super.getUMPageName()+".not_login";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;

    }


    FragmentHomeBinding homeViewBinding;

    @Override
    public void initView(View convertView) {
        ObuInterface.getInstance().initialize(getActivity().getApplication());//obu
        homeViewBinding = (FragmentHomeBinding) getViewDataBinding();
        homeViewBinding.tvTitle.setText(SystemUtil.getAppName(MainApplication.appContext));
        //改变车牌颜色显示的方法
        homeViewBinding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
        if (homeViewBinding.viewRefreshLayout != null) {
            homeViewBinding.viewRefreshLayout.setEnableRefresh(true);
            homeViewBinding.viewRefreshLayout.setEnableLoadMore(false);
            homeViewBinding.viewRefreshLayout.setRefreshHeader(new MyClassicsHeader(getActivity()));
            homeViewBinding.viewRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        }
        GridLayoutManager functionLayoutManager = new GridLayoutManager(mContext, 4) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeViewBinding.rvHomeFunction.setLayoutManager(functionLayoutManager);
        LinearLayoutManager eTCActivationManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        eTCActivationManager.setOrientation(RecyclerView.VERTICAL);
        homeViewBinding.rvETCActivation.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dip2px(mContext, 10);
            }
        });
        homeViewBinding.rvETCActivation.setLayoutManager(eTCActivationManager);
        GridLayoutManager rechargeLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeViewBinding.rvRecharge.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (homeViewBinding.rvRecharge.getChildAdapterPosition(view) % 3 == 1) {
                    outRect.left = DensityUtil.dip2px(mContext, 10);
                    outRect.right = DensityUtil.dip2px(mContext, 10);
                }
                outRect.bottom = DensityUtil.dip2px(mContext, 10);
            }
        });
        homeViewBinding.rvRecharge.setLayoutManager(rechargeLayoutManager);
        GridLayoutManager informationLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeViewBinding.rvInformationProcessing.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (homeViewBinding.rvInformationProcessing.getChildAdapterPosition(view) % 3 == 1) {
                    outRect.left = DensityUtil.dip2px(mContext, 10);
                    outRect.right = DensityUtil.dip2px(mContext, 10);
                }
            }
        });
        homeViewBinding.rvInformationProcessing.setLayoutManager(informationLayoutManager);
        GridLayoutManager eTCdiscountLayoutManager = new GridLayoutManager(mContext, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeViewBinding.rvETCdiscount.setLayoutManager(eTCdiscountLayoutManager);

        changeTitleBarHeight();
        homeViewBinding.tvNotice.setTextColor(Color.parseColor("#C8916C"));
    }

    public void changeTitleBarHeight() {
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.getStatusHeighByDensity(getContext()));
        homeViewBinding.titleBar.setLayoutParams(titleParams);
    }

    HomeViewModel viewModel;

    @Override
    public void initDate() {
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewBinding.rvHomeFunction.setAdapter(new HomeFunctionAdapter(mContext,
                viewModel.getFunctionList().getValue()));
        homeViewBinding.rvETCActivation.setAdapter(new HomeETCActivationAdapter(
                mContext, viewModel.getLiveDataUnDepositCardList().getValue()));
        homeViewBinding.rvRecharge.setAdapter(new HomeRechargeAdapter(
                mContext, viewModel.getAmountList().getValue()));
        homeViewBinding.rvInformationProcessing.setAdapter(new HomeInformationAdapter(
                mContext, viewModel.getInformationProcessingList().getValue()));
        homeViewBinding.rvETCdiscount.setAdapter(new HomeETCDiscountAdapter(
                mContext, viewModel.getETCDiscountBeanList().getValue()));

    }

    @Override
    public void initViewDate(View view) {
        initAdvert();
    }


    @Override
    public void initListener() {
        super.initListener();


        if (homeViewBinding.viewRefreshLayout != null) {
            homeViewBinding.viewRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    change();

                    if (ServiceManage.getInstance().getUserService().isLogin()) {
                        viewModel.netSysNotice();
                        viewModel.netQueryDefaultCard();
                        if (viewModel.getLiveDataDefaultCard().getValue() != null) {
                            viewModel.netUnDepositCardList(viewModel.getLiveDataDefaultCard().getValue().etcNo);
                        } else {
                            //没有默认的卡就不需要刷新设备激活列表了
                            homeViewBinding.viewRefreshLayout.finishRefresh();
                        }
                    } else {
                        homeViewBinding.viewRefreshLayout.finishRefresh();
                    }

                }
            });
        }
        //刷新数据
        viewModel.getFunctionList().observe(this, s -> {
            homeViewBinding.rvHomeFunction.getAdapter().notifyDataSetChanged();
        });

        viewModel.getAmountList().observe(this, beans -> {
            homeViewBinding.rvRecharge.getAdapter().notifyDataSetChanged();
        });

        homeViewBinding.rlMessage.setOnClickListener(v -> {
            IUserService userService = ServiceManage.getInstance().getUserService();
            if (!userService.isLogin()) {
                userService.showLoginDialog(getActivity());
                return;
            }
            ServiceManage.getInstance().getUnimpService().openMP(getActivity(),"__UNI__XXXXXXX","pages/messageCenter/index");
        });

        homeViewBinding.ivCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IUserService userService = ServiceManage.getInstance().getUserService();
                if (!userService.isLogin()) {
                    userService.showLoginDialog(getActivity());
                    return;
                }
                ServiceManage.getInstance().getServiceService().JumpCustomerService(getActivity());//在线客服
            }
        });

        homeViewBinding.rlSystemNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageBean bean = ServiceManage.getInstance().getAppService().getMessageRecent();
                IUnimpService service = ServiceManage.getInstance().getUnimpService();
                if (TextUtils.isEmpty(bean.messageTypeId)) {
                    //进入到消息中心
                    service.goMessagePage(getActivity());
                } else {
                    Map<String, String> extraMap = new HashMap<>();
                    extraMap.put("msgTypeId", bean.messageTypeId);
                    service.openMP(getActivity(), "__UNI__XXXXXXX", "pages/messageCenter/list/list" , extraMap);
                }
            }
        });

        ServiceManage.getInstance().getUserService().observeUser(this, user -> {
            if (!ServiceManage.getInstance().getUserService().isLogin()) {
                homeViewBinding.rlAdvert.setVisibility(View.GONE);
            }
            change();
        });

        viewModel.getLiveDataDefaultCard().observe(this, cardInfo -> {
            hideDialog();
            change();//接口请求回来再切换信息处理和ETC优惠
            if (cardInfo != null && ServiceManage.getInstance().getUserService().isLogin()) {
                homeViewBinding.tvSwitch.setTag(cardInfo);
                homeViewBinding.viewLicensePlate.setVisibility(View.VISIBLE);
                homeViewBinding.setCard(cardInfo);
                viewModel.netUnDepositCardList(viewModel.getLiveDataDefaultCard().getValue().etcNo);
            }
        });

        viewModel.getLiveDataUnDepositCardList().observe(this, list -> {
            homeViewBinding.rvETCActivation.getAdapter().notifyDataSetChanged();
            homeViewBinding.viewRefreshLayout.finishRefresh();
        });

        ((HomeRechargeAdapter) homeViewBinding.rvRecharge.getAdapter()).setOnOtherAmountListener(new HomeRechargeAdapter.OnOtherAmountListener() {
            @Override
            public void onOtherAmount() {
                int visibility = homeViewBinding.rlOtheAmount.getVisibility();
                if (visibility == View.VISIBLE) {
                    homeViewBinding.rlOtheAmount.setVisibility(View.GONE);
                } else {
                    homeViewBinding.rlOtheAmount.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemClick(View itmeView) {
                if (ServiceManage.getInstance().getUserService().showLoginDialog(getActivity()))
                    return;
                RechargeAmountBean amountBean = (RechargeAmountBean) itmeView.getTag();
                CardInfo cardInfo = DefaultCardLiveData.getInstance().getValue();
                if (cardInfo != null) {
                    isNetOrder = true;
                    rechargeAmount = amountBean.amount;
                    showLoadingDialog();
                    String plateNumber = cardInfo.plateNumber.replace("\u0000", "");
                    viewModel.netCreateOrder(String.format("%.0f", amountBean.amount * 100), cardInfo.color, cardInfo.etcNo, plateNumber);//单位分
                    ConfigStatistics.onEventObject(getActivity(), "event_13");
                } else {
                    showToast("请绑定设备");
                }
            }
        });
        homeViewBinding.etRecharge.addTextChangedListener(new LimitInputTextWatcher(homeViewBinding.etRecharge, "(?<=\\.[0-9]{2,100})[0-9]|^\\."));
        //充值按钮
        homeViewBinding.btnRecharge.setOnClickListener(v -> {
            if (ServiceManage.getInstance().getUserService().showLoginDialog(getActivity()))
                return;
            if (isNetOrder) {
                return;
            }
            if (TextUtils.isEmpty(homeViewBinding.etRecharge.getText())) {
                showToast("请输入您要充值的金额");
                return;
            }
            float amount = 0;
            try {
                amount = Float.parseFloat(homeViewBinding.etRecharge.getText().toString());
            } catch (Exception e) {
                showToast("请输入正确的金额");
                return;
            }
            if (amount <= 0) {
                showToast("充值金额范围必须大于0元小于49900元");
                return;
            }
            if ((amount < 0.01f || amount > 49900f) && !ServiceManage.getInstance().getAppService().isWhitePhone()) {
                showToast("充值金额范围必须大于0元小于49900元");
                return;
            }

            CardInfo cardInfo = DefaultCardLiveData.getInstance().getValue();
            if (cardInfo != null) {
                ConfigStatistics.onEventObject(getActivity(), "event_14");
                isNetOrder = true;
                rechargeAmount = amount;
                showLoadingDialog();
                String plateNumber = cardInfo.plateNumber.replace("\u0000", "");
                viewModel.netCreateOrder(String.format("%.0f", amount * 100), cardInfo.color, cardInfo.etcNo, plateNumber);//单位分
            } else {
                showToast("请绑定设备");
            }

        });

        viewModel.getLiveDataCreateOrder().observe(this, data -> {
            isNetOrder = false;
            hideDialog();
            if (data.isSuccess()) {
                CardInfo cardInfo = DefaultCardLiveData.getInstance().getValue();
                if (cardInfo != null) {
                    homeViewBinding.etRecharge.setText("");
                    ActivityJumpUtil.startActivity(getActivity(), "/Bankcard/Cashier",
                            "orderNo", data.getData().getOrderNo(), "prePayId", data.getData().getPreOrderId(),
                            "amount", rechargeAmount, "color", cardInfo.color, "plateNumber", cardInfo.plateNumber, "etcNo", cardInfo.etcNo);
                }
            }
        });

        homeViewBinding.tvSwitch.setOnClickListener(v -> {
            //跳转切换ETC的页面
            CardInfo info = (CardInfo) v.getTag();
            Intent intent = new Intent(getActivity(), SwitchETCActivity.class);
            if (info != null) {
                intent.putExtra("etcNo", info.etcNo);
            }
            startActivityForResult(intent, RESULT_SWITCH_CARD_PAGE);
        });
        viewModel.getLiveDataAddCard().observe(this, data -> {
            if (data.isSuccess()) {
                viewModel.netQueryDefaultCard();
            } else {
                hideDialog();
            }
        });
        viewModel.getLiveNotice().observe(this, s -> {
            if (TextUtils.isEmpty(s)) {
                homeViewBinding.llNotice.setVisibility(View.GONE);
                return;
            } else {
                homeViewBinding.llNotice.setVisibility(View.VISIBLE);
            }
            homeViewBinding.tvNotice.setDefaultString(s);
            homeViewBinding.tvNotice.playAnim();
        });

        IAppService appService = ServiceManage.getInstance().getAppService();
        appService.observeMessageNumber(this, number -> {
            initMessageView();
        });
        appService.observeMessageRecent(this, messageBean -> {
            initMessageView();
        });


        viewModel.getLdAdvert().observe(this, list -> {
            if (list != null && list.size()>0) {
                homeViewBinding.vpAdvert.notifyDataSetChanged();
                homeViewBinding.vpAdvert.startAutoChangePage();
                homeViewBinding.rlAdvert.setVisibility(View.VISIBLE);
                initAdvertTag(0);
            } else {
                homeViewBinding.vpAdvert.notifyDataSetChanged();
                homeViewBinding.vpAdvert.stopAutoChangePage();
                homeViewBinding.rlAdvert.setVisibility(View.GONE);
            }
        });
    }

    public  void initMessageView() {

        if (!ServiceManage.getInstance().getUserService().isLogin()) {
            homeViewBinding.rlMessage.setVisibility(View.GONE);
            return;
        }
        homeViewBinding.rlMessage.setVisibility(View.VISIBLE);
        IAppService appService = ServiceManage.getInstance().getAppService();
        int showNumber = appService.getMessageNumber();
        homeViewBinding.viewMessageDot.setVisibility(showNumber <= 0 ? View.GONE : View.VISIBLE);
        MessageBean messageRecent = appService.getMessageRecent();
        if (messageRecent == null || TextUtils.isEmpty(messageRecent.title) || !messageRecent.notice) {
            homeViewBinding.rlSystemNotice.setVisibility(View.GONE);
            homeViewBinding.tvSystemNotice.setText("");
        } else {
            homeViewBinding.rlSystemNotice.setVisibility(View.VISIBLE);
            homeViewBinding.tvSystemNotice.setText(messageRecent.title);
        }
    }

    public void initAdvert() {
        int space = (int) getResources().getDimension(R.dimen.default_margin);
        int width = DensityUtil.getScreenWidth(getActivity()) - 2 * space;
        int height = (int) ((width * 0.342f));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        homeViewBinding.vpAdvert.setLayoutParams(lp);
        homeViewBinding.vpAdvert.startAutoChangePage();
        homeViewBinding.vpAdvert.setLoopPageAdapter(new LoopViewPager.LoopPageAdapter() {
            @Override
            public int getCount() {
                if (viewModel.getLdAdvert().getValue() == null) {
                    return 0;
                } else {
                    return viewModel.getLdAdvert().getValue().size();
                }
            }

            @Override
            public View getView(int position) {
                AdvertInfo info = viewModel.getLdAdvert().getValue().get(position);
                ImageView view = new ImageView(getActivity());
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setLayoutParams(new ViewPager.LayoutParams());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(info.toUrlAndroid)) {
                            return;
                        }
                        if (info != null) {
                            ConfigStatistics.onEventObjectParameter(getActivity(), "event_10033", "url", info.url, "toUrl", info.toUrlAndroid);
                            IAppService service = ServiceManage.getInstance().getAppService();
                            if (service != null) {
                                service.uriHandlePage(getActivity(), info.toUrlAndroid);
                            }
                        }
                    }
                });
                ImageViewAttrAdapter.loadImageUrl(view, info.url);
                return view;
            }

            @Override
            public void destroyItem(View container) {

            }
        });
        homeViewBinding.vpAdvert.addOnPageChangeListener(new LoopViewPager.OnLoopPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                initAdvertTag(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        LinearLayoutManager managerAdvertTag = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        managerAdvertTag.setOrientation(RecyclerView.HORIZONTAL);
        homeViewBinding.rvAdvertTag.setLayoutManager(managerAdvertTag);
        homeViewBinding.rvAdvertTag.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = DensityUtil.dip2px(getActivity(), 6);
                }
            }
        });
        DefaultAdapter advertTagAdapter = new DefaultAdapter(getActivity());

        homeViewBinding.rvAdvertTag.setAdapter(advertTagAdapter);

    }

    public void initAdvertTag(int selectIndex) {
        DefaultAdapter adapter = (DefaultAdapter) homeViewBinding.rvAdvertTag.getAdapter();
        adapter.clear();
        for (int i = 0; i < viewModel.getLdAdvert().getValue().size(); i++) {
            adapter.addItem(i == selectIndex, R.layout.st_item_banner_tag, BR.isSelect);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isHidden()) {
            homeViewBinding.tvNotice.stopAnim();
        } else {
            homeViewBinding.tvNotice.startAnim();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        change();

        if (ServiceManage.getInstance().getUserService().isLogin()) {
            viewModel.netSysNotice();
            viewModel.netQueryDefaultCard();
        }
        if (!isHidden()) {
            homeViewBinding.tvNotice.startAnim();
        }
        viewModel.netAdvert();
        initMessageView();
    }

    @Override
    public void onStop() {
        super.onStop();
        homeViewBinding.tvNotice.stopAnim();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    float rechargeAmount;
    boolean isNetOrder;


    public void change() {
        //切换信息处理和ETC优惠
        homeViewBinding.llInformationProcessing.setVisibility(View.VISIBLE);
        homeViewBinding.llETCdiscount.setVisibility(View.VISIBLE);
        //切换车牌
        homeViewBinding.viewLicensePlate.setVisibility(View.GONE);
        //切换设备激活
        homeViewBinding.rvETCActivation.setVisibility(View.GONE);
        homeViewBinding.llRecharge.setVisibility(View.GONE);
        //切换车牌充值显示
        if (ServiceManage.getInstance().getUserService().isLogin()) {
            if (DefaultCardLiveData.getInstance().getValue() != null) {
                //切换信息处理和ETC优惠
                homeViewBinding.llInformationProcessing.setVisibility(View.GONE);
                homeViewBinding.llETCdiscount.setVisibility(View.GONE);
                //切换车牌
                homeViewBinding.viewLicensePlate.setVisibility(View.VISIBLE);
                //切换设备激活
                homeViewBinding.rvETCActivation.setVisibility(View.VISIBLE);
            }
            homeViewBinding.llRecharge.setVisibility(View.VISIBLE);
        }

        initFunctionList();


    }

    public void initFunctionList() {
        if (ServiceManage.getInstance().getUserService().isLogin() && DefaultCardLiveData.getInstance().getValue() != null) {
            viewModel.initFunctionList(null);
        } else {
            viewModel.initFunctionList(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CardReadingActivity.class);
                    intent.putExtra("obuhandle", OBUHandle.getCardInfo.ordinal());
                    startActivityForResult(intent, BIND_CARD_REQ);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_SWITCH_CARD_PAGE && resultCode == Activity.RESULT_OK) {
            CardInfo cardInfo = data.getParcelableExtra("card");
            viewModel.getLiveDataDefaultCard().postValue(cardInfo);
        } else if (requestCode == BIND_CARD_REQ && resultCode == Activity.RESULT_OK && data != null) {
            String color = data.getStringExtra("color");
            String cardId = data.getStringExtra("cardId");
            String plateNumber = data.getStringExtra("plateNumber");
            String obuNo = data.getStringExtra("obuNo");
            if (TextUtils.isEmpty(plateNumber)) {
                showToast("获取设备数据失败");
                return;
            } else {
                plateNumber = plateNumber.replace("\u0000", "");
            }
            showLoadingDialog();
            viewModel.netAddCard(color, cardId, plateNumber.trim(), obuNo);
        }
    }
}
