/*
 * Drives the home screen of a prepaid toll account: wallet figures, warning and system notices, an
 * advert banner, a recharge-amount grid with a custom amount field, a repayment block and a stack
 * of prompt dialogs. onStart and pull-to-refresh send many queries through a dozen view models,
 * and the observers set up in initListener turn each answer into view changes or a dialog. The
 * fields isFirstCharge and isQueryUserWXState are shared gates that only allow recharging once
 * both the handling-status and the sign-list queries have succeeded, and ssqApplyBean marks a
 * contract signing whose status still has to be checked. initDate must run before initListener,
 * because the listener code casts the recharge adapter that initDate installs. Dialogs are queued
 * through the host BaseActivity's dialog manager with a number per dialog type.
 */
package com.zalvarex.module.advance.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.DensityUtil;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.StringUtils;
import com.base.library.util.SystemUtil;
import com.base.library.viewListener.LimitInputTextWatcher;
import com.base.library.widget.LoopViewPager;
import com.base.library.widget.MyClassicsHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvarex.common.base.YXTBaseFragment;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.bean.MessageBean;
import com.zalvarex.common.bean.RechargeAmountBean;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.IAppService;
import com.zalvarex.common.service.IUnimpService;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.AmountUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.common.viewmodel.PayViewModel;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_handle.ProductNotificationActivity;
import com.zalvarex.module.advance.activity.etc_handle.ProductNotificationVideoActivity;
import com.zalvarex.module.advance.activity.etc_handle.WarningWebActivity;
import com.zalvarex.module.advance.activity.function.AdvanceRechargeRecordActivity;
import com.zalvarex.module.advance.activity.function.BindWXListActivity;
import com.zalvarex.module.advance.activity.package_changes.ChangeGuidanceActivity;
import com.zalvarex.module.advance.activity.pay.AdvCashierActivity;
import com.zalvarex.module.advance.activity.pay.AdvFirstCashierActivity;
import com.zalvarex.module.advance.activity.pay.AdvFirstCashierWebActivity;
import com.zalvarex.module.advance.activity.withholding.SelectWithholdingSignActivity;
import com.zalvarex.module.advance.activity.withholding.cls.ClsExamineActivity;
import com.zalvarex.module.advance.activity.withholding.cls.ClsProgressActivity;
import com.zalvarex.module.advance.adapter.CommonProblemAdapter;
import com.zalvarex.module.advance.adapter.HomeFunctionAdapter;
import com.zalvarex.module.advance.adapter.HomeRechargeAdapter;
import com.zalvarex.module.advance.bean.AdvCardInfo;
import com.zalvarex.module.advance.bean.FollowUpRecord;
import com.zalvarex.module.advance.bean.QueryWalletPayRes;
import com.zalvarex.module.advance.bean.QuestionInfo;
import com.zalvarex.module.advance.bean.ThirdWithholdEtcBean;
import com.zalvarex.module.advance.bean.WalletInfo;
import com.zalvarex.module.advance.bean.WarningSummary;
import com.zalvarex.module.advance.databinding.AdvFragmentDebitHomeBinding;
import com.zalvarex.module.advance.dialog.AdvTipDialog;
import com.zalvarex.module.advance.livedata.UserWalletLiveData;
import com.zalvarex.module.advance.res.SSQApplyBean;
import com.zalvarex.module.advance.res.SSQQueryBean;
import com.zalvarex.module.advance.res.SwitchPackageRes;
import com.zalvarex.module.advance.res.WithholdingSignConfigVehicleRes;
import com.zalvarex.module.advance.viewmodel.AdvETCViewModel;
import com.zalvarex.module.advance.viewmodel.ClsViewModel;
import com.zalvarex.module.advance.viewmodel.DebitHomeViewModel;
import com.zalvarex.module.advance.viewmodel.FirstChargeViewModel;
import com.zalvarex.module.advance.viewmodel.FollowUpViewModel;
import com.zalvarex.module.advance.viewmodel.PackageSwitchViewModel;
import com.zalvarex.module.advance.viewmodel.SSQViewModel;
import com.zalvarex.module.advance.viewmodel.WalletViewModel;
import com.zalvarex.module.advance.viewmodel.WithholdingViewModel;
import com.zalvarex.module.advance.viewmodel.WxJumpViewModel;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DebitHomeFragment extends YXTBaseFragment {


    /**
     * Data-binding object for the layout; every view access in the fragment goes through it.
     */
    AdvFragmentDebitHomeBinding binding;
    DebitHomeViewModel viewModel;
    WalletViewModel walletViewModel;
    WxJumpViewModel wxJumpViewModel;
    AdvETCViewModel advETCViewModel;
    PayViewModel payViewModel;
    FirstChargeViewModel firstChargeViewModel;
    SSQViewModel ssqViewModel;
    PackageSwitchViewModel packageSwitchViewModel;
    FollowUpViewModel followUpViewModel;
    WithholdingViewModel withholdingViewModel;
    ClsViewModel clsViewModel;

    /**
     * Low-balance reminder built in showDialog; other flows dismiss it before showing their own
     * prompts.
     */
    AdvTipDialog advTipDialog;
    /**
     * Last sign/repay prompt opened by showRechargeDialog; showDialog waits while it is showing.
     */
    AdvTipDialog rechargeDialog;
    /**
     * First-payment prompt; while it is showing, the low-balance and recharge prompts are not
     * opened.
     */
    AdvTipDialog firstChargeDialog;
    AdvTipDialog SSQDialog;
    AdvTipDialog productNotificationDialog;
    AdvTipDialog packageSwitchDialog;
    AdvTipDialog packageUpgradeDialog;
    AdvTipDialog followUpDialog;

    /**
     * Set to true in showDialog and never set back, so the reminder is offered at most once per
     * fragment instance.
     */
    boolean isShowBalanceDialog = false; //是否提示过余额不足的提示
    /**
     * Set to 1 by the handling-status observer when no step is pending, and by
     * showFirstCashierDialog; isRecharge reads it.
     */
    int isFirstCharge = 0; //0查询中 1通过
    /**
     * Set to 1 only when the wait-sign list query succeeds; isRecharge reads it.
     */
    int isQueryUserWXState = 0; //0查询中 1查询完成

    boolean isNetOrder;

    /**
     * Both launchers are created in initListener with one shared callback, so the native and web
     * first-payment pages continue the same way.
     */
    ActivityResultLauncher AdvFirstCashierJump;
    ActivityResultLauncher AdvFirstCashierWebJump;

    /**
     * Result of the last contract-sign application; while it is non-null, the next onStart or
     * refresh calls querySSQStatus instead of querying the handling status directly.
     */
    SSQApplyBean ssqApplyBean;
    /**
     * Latest system notice text; initNoticeView appends it after the warning message.
     */
    String notice;
    /**
     * Time of the last status retry; isRecharge allows a new retry only 5 seconds after it.
     * initDate sets it first.
     */
    long lastReUserStatusTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window.setStatusBarColor needs API 21, so the whole status bar setup is skipped on older
        // devices; onHiddenChanged repeats the same block when the fragment is shown again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //透明状态栏，内容延伸到状态栏下，状态栏使用深色图标
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getUMPageName() {
        if (ServiceManage.getInstance().getUserService().isLogin()) {
            return super.getUMPageName() + ".login";
        }else {
            return super.getUMPageName() + ".not_login";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adv_fragment_debit_home;
    }

    @Override
    public void initView(View view) {
        binding = (AdvFragmentDebitHomeBinding) getViewDataBinding();

        binding.tvTitle.setText(SystemUtil.getAppName(MainApplication.appContext));


        binding.viewRefreshLayout.setEnableRefresh(true);
        //设置下拉刷新 Header
        binding.viewRefreshLayout.setRefreshHeader(new MyClassicsHeader(getActivity()));
        // Four-column grid with vertical scrolling turned off, so the list lays out all its rows
        // and the enclosing NestedScrollView does the scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvHomeFunction.setLayoutManager(gridLayoutManager);

        GridLayoutManager rechargeManager = new GridLayoutManager(mContext,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Only the middle column of the three-column recharge grid gets 10dp on both sides, which
        // makes the gaps between columns; every item gets 10dp below. For example, positions 1, 4
        // and 7 are the middle ones.
        binding.rvRecharge.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // For a view with no adapter position this is -1, and -1 % 3 is -1 in Java, so
                // such a view gets only the bottom offset.
                int position = binding.rvRecharge.getChildAdapterPosition(view) ;
                if(position % 3 == 1){
                    outRect.left = DensityUtil.dip2px(mContext,10);
                    outRect.right = DensityUtil.dip2px(mContext,10);
                }
                outRect.bottom = DensityUtil.dip2px(mContext,10);
            }
        });
        binding.rvRecharge.setLayoutManager(rechargeManager);

        // Vertical list with its own scrolling turned off, for the same reason as the grids above.
        LinearLayoutManager commonProblemManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        commonProblemManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvCommonProblem.setLayoutManager(commonProblemManager);
        binding.tvNotice.setTextColor(Color.WHITE);

        changeTitleBarHeight();
    }

    /**
     * Sizes the title bar spacer to the status bar height, because the window draws content under
     * a transparent status bar.
     */
    public void changeTitleBarHeight(){
        // Fresh RelativeLayout params replace whatever params the layout gave titleBar, so only
        // width and height remain.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusHeighByDensity(getContext()));
        binding.titleBar.setLayoutParams(layoutParams);
    }

    @Override
    public void initDate() {
        viewModel = getViewModel(DebitHomeViewModel.class);
        walletViewModel = getViewModel(WalletViewModel.class);
        wxJumpViewModel = getViewModel(WxJumpViewModel.class);
        advETCViewModel = getViewModel(AdvETCViewModel.class);
        payViewModel = getViewModel(PayViewModel.class);
        firstChargeViewModel = getViewModel(FirstChargeViewModel.class);
        ssqViewModel = getViewModel(SSQViewModel.class);
        packageSwitchViewModel = getViewModel(PackageSwitchViewModel.class);
        followUpViewModel = getViewModel(FollowUpViewModel.class);
        withholdingViewModel = getViewModel(WithholdingViewModel.class);
        clsViewModel = getViewModel(ClsViewModel.class);

        viewModel.initFunctionList();

        binding.rvHomeFunction.setAdapter(new HomeFunctionAdapter(mContext,viewModel.getFunctionList().getValue()));
        binding.rvRecharge.setAdapter(new HomeRechargeAdapter(mContext,viewModel.getAmountList().getValue()));
        // Starts the retry window now, so a recharge tap within the first 5 seconds does not send
        // duplicate status queries.
        lastReUserStatusTime = System.currentTimeMillis();

    }

    @Override
    public void initListener() {
        super.initListener();

        // On any user change that leaves the user logged out, every prompt dialog is closed.
        ServiceManage.getInstance().getUserService().observeUser(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                if(!ServiceManage.getInstance().getUserService().isLogin()){
                    closeAllDialog();
                }
            }
        });

        // Re-sends the same queries as onStart, except queryFactoringUpgrade and
        // queryPackageOrder, and also refreshes messages. The spinner is stopped only by the
        // vehicle-list observer, which calls finishRefresh.
        binding.viewRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                walletViewModel.netWalletInfo();
                viewModel.netSysNotice();
                viewModel.netAdvert();
                withholdingViewModel.queryWaitSignConfigList();
                advETCViewModel.getVehicleList(null);
                walletViewModel.queryRepaymentMethod();
                followUpViewModel.queryFollowUp();
                clsViewModel.queryClsRepaymentH5();
                clsViewModel.queryClsExamineList();
                ServiceManage.getInstance().getAppService().refreshMessage(getActivity());
                // A pending signing is checked first; querySSQStatus then re-queries the handling
                // status itself, so only one of the two paths runs.
                if(ssqApplyBean != null){
                    querySSQStatus();
                }else {
                    firstChargeViewModel.queryETCHandlingStatus();
                }
                initMessageView();
            }
        });

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Fades the title background over the first 100dp of scrolling: at 50dp the
                // fraction is 0.5 and the background is half transparent, and from 100dp on the
                // fraction stays at 1 and the background is fully transparent.
                float alpha = scrollY / ((float) DensityUtil.dip2px(getActivity(),100));
                if(alpha >= 1){ alpha = 1; }

                binding.ivTitleBg.setAlpha(1 - alpha);
            }
        });

        // Both adapters hold the list from initDate, so a change only needs a full redraw.
        viewModel.getFunctionList().observe(this, functionInfos -> {
            binding.rvHomeFunction.getAdapter().notifyDataSetChanged();
        });
        viewModel.getAmountList().observe(this, rechargeAmountBeans -> {
            binding.rvRecharge.getAdapter().notifyDataSetChanged();
        });

        // The message button and the customer service button both open their page only for a
        // logged-in user, and show the login dialog otherwise.
        binding.rlMessage.setOnClickListener(view -> {
            IUserService userService = ServiceManage.getInstance().getUserService();
            if (userService.isLogin()) {
                ServiceManage.getInstance().getUnimpService().goMessagePage(getActivity());
            } else {
                userService.showLoginDialog(getActivity());
            }
        });
        binding.ivCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IUserService userService = ServiceManage.getInstance().getUserService();
                if (userService.isLogin()) {
                    ServiceManage.getInstance().getServiceService().JumpCustomerService(getActivity());
                } else {
                    userService.showLoginDialog(getActivity());
                }
            }
        });

        // Opens the reward policy web page with the wallet number and user token as query
        // parameters. The page address depends on the build environment from UrlConfig, and the
        // wallet number is empty if no wallet has loaded yet.
        binding.llWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(UserWalletLiveData.getInstance() == null){ return; }
                String walletNo = "";
                if( UserWalletLiveData.getInstance().getValue() != null ){
                    walletNo = UserWalletLiveData.getInstance().getValue().walletNo;
                }
                String token = ServiceManage.getInstance().getUserService().getUserToken();
                String url = "";
                if(UrlConfig.isProRelease()){
                    url = String.format("http://203.0.113.10:9808?walletNo=%s&token=%s&env=%s",walletNo,token,"planPro");
                }else if(UrlConfig.isTest()){
                    url = String.format("http://203.0.113.10:9808?walletNo=%s&token=%s&env=%s",walletNo,token,"");
                }else {
                    url = String.format("https://oss.app.example/app/riskPolicyV5/index.html?walletNo=%s&token=%s&env=%s",walletNo,token,"pro");
                }
                ActivityJumpUtil.startActivity(getActivity(), WarningWebActivity.class,"url",url,"title","奖励政策及使用说明");
            }
        });
        binding.viewToll.setOnClickListener(view -> ActivityJumpUtil.startActivity(mContext, AdvanceRechargeRecordActivity.class));
        binding.viewToll.setOnClickListener(view -> ActivityJumpUtil.startActivity(mContext, AdvanceRechargeRecordActivity.class));

        // The row is visible only when initMessageView found a recent message with a title. A
        // message with no type id opens the general message page; otherwise the message list for
        // that type opens with msgTypeId.
        binding.rlSystemNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageBean messageBean = ServiceManage.getInstance().getAppService().getMessageRecent();
                IUnimpService unimpService = ServiceManage.getInstance().getUnimpService();
                if(TextUtils.isEmpty(messageBean.messageTypeId)){
                    unimpService.goMessagePage(getActivity());
                }else{
                    Map<String,String> data = new HashMap<>();
                    data.put("msgTypeId",messageBean.messageTypeId);
                    unimpService.openMP(getActivity(),"__UNI__APP_ID_PLACEHOLDER","pages/messageCenter/list/list",data);
                }
            }
        });

        ((HomeRechargeAdapter)binding.rvRecharge.getAdapter()).setOnOtherAmountListener(new HomeRechargeAdapter.OnOtherAmountListener() {
            @Override
            public void onOtherAmount() {
                // The "other amount" cell toggles the custom amount row between visible and gone
                // on each tap.
                int viewState = binding.rlOtheAmount.getVisibility();
                binding.rlOtheAmount.setVisibility(viewState == View.VISIBLE ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onItemClick(View itmeView) {
                

                // A true result from showLoginDialog ends the tap here, and the recharge flow
                // continues only when it returns false.
                if(ServiceManage.getInstance().getUserService().showLoginDialog(getActivity())){
                    return ;
                }

                // isRecharge may start a background retry and return false, so the first taps
                // after a failed status check do nothing visible.
                if(!isRecharge()){ return; }

                // The item's tag is expected to hold its RechargeAmountBean; the preset amount
                // goes straight to showRechargeDialog without the range checks used for typed
                // amounts.
                RechargeAmountBean amountBean = (RechargeAmountBean) itmeView.getTag();
                showRechargeDialog(amountBean.amount);

                ConfigStatistics.onEventObject(getActivity(),"event_13");
            }
        });

        // The regex matches any digit after the second decimal place and a leading dot, and is
        // passed to the watcher as the characters to limit in this field.
        binding.etRecharge.addTextChangedListener(new LimitInputTextWatcher(binding.etRecharge,"(?<=\\.[0-9]{2,100})[0-9]|^\\."));
        binding.btnRecharge.setOnClickListener(view -> {

            // Typed amounts go through the same login and isRecharge gates as the preset grid
            // before they are checked.
            if(ServiceManage.getInstance().getUserService().showLoginDialog(getActivity())){
                return ;
            }
            if(!isRecharge()){ return; }

            if(isNetOrder){
                return;
            }

            if(TextUtils.isEmpty(binding.etRecharge.getText())){
                showToast("请输入您要还款的金额");
                return;
            }
            // Input that Float.parseFloat cannot read, such as "1.2.3", ends in the catch block
            // with an error toast.
            float amount = 0;
            try {
                amount = Float.parseFloat(binding.etRecharge.getText().toString());
            } catch (Exception e) {
                showToast("请输入正确的金额");
                return;
            }

            // Zero and negative amounts are always rejected. Amounts below 0.01 or above 49900 are
            // rejected unless isWhitePhone is true; for example, 50000 from a whitelisted account
            // goes on to showRechargeDialog.
            if(amount <= 0){
                showToast("还款金额范围必须大于0元小于49900元");
                return;
            }else if(amount < 0.01f || amount > 49900 ){
                if(!ServiceManage.getInstance().getAppService().isWhitePhone()){//是否是白名单
                    showToast("还款金额范围必须大于0元小于49900元");
                    return;
                }

            }


            showRechargeDialog(amount);
            // The field is cleared only after the dialog or cashier has been started, so a
            // rejected entry stays in the field for correction.
            binding.etRecharge.setText("");

            ConfigStatistics.onEventObject(getActivity(),"event_14");

        });

        // A null wallet is ignored. Otherwise the wallet view is redrawn, warning details are
        // re-queried, and showDialog checks whether the low-balance reminder is due.
        UserWalletLiveData.getInstance().observe(this,walletInfo -> {
            if(walletInfo == null){ return; }
            initWalletView(UserWalletLiveData.getInstance().getValue());
            walletViewModel.queryCarParwaningDetails();
            showDialog();
        });
        // Opens the cashier only when repayment details exist with a positive totalAmountF. The
        // amount goes through AmountUtil.centToYuan and is passed as a float, together with the
        // repayment service fee.
        binding.btnRepayment.setOnClickListener(view ->{
                    if(walletViewModel.ldRepaymentDetails.getValue() != null && walletViewModel.ldRepaymentDetails.getValue().totalAmountF > 0){
                        BigDecimal bigDecimal = AmountUtil.centToYuan(walletViewModel.ldRepaymentDetails.getValue().totalAmountF);
                        int repayServiceFee = walletViewModel.ldRepaymentDetails.getValue().repayServiceFee;
                        ActivityJumpUtil.startActivity(getActivity(), AdvCashierActivity.class,"amount",bigDecimal.floatValue(),"repayServiceFee",repayServiceFee);
                    }else{
                        showToast("未查询到待还款金额");
                    }
                }
        );

        viewModel.getLiveNotice().observe(this, s -> {
            notice = s;
            initNoticeView();
        });
        // Status 3 or 4 starts the 30-second warning timer, and any other status cancels a pending
        // run. The notice text is rebuilt in both cases, and the low-balance check runs again.
        walletViewModel.getLiveDataCarParwaningSummary().observe(this, warningSummary -> {
            binding.setSummary(warningSummary);
            if(warningSummary.status == 3 || warningSummary.status == 4){
                initNoticeView();
                warningTimer();
            }else {
                initNoticeView();
                if(WarningRun != null){ binding.llNotice.removeCallbacks(WarningRun);}
            }
            showDialog();
        });

        // Only a successful reply unlocks this half of isRecharge; a failure leaves the flag and
        // the tip view as they were.
        withholdingViewModel.ldWaitSignList.observe(this,data ->{
            if(data.isSuccess()){
                isQueryUserWXState = 1;
                initWxTips();
            }
        });
        // The flag is reset to false before the dialog opens, so the stored true value cannot open
        // the dialog a second time when LiveData delivers it again, for example after the
        // lifecycle restarts.
        withholdingViewModel.ldFactoringUpgrade.observe(this,b ->{
            if(b){
                withholdingViewModel.ldFactoringUpgrade.setValue(false);
                showPackageUpgradeDialog();
            }
        });

        // This reply also ends the pull-to-refresh spinner, with success or failure. The first
        // vehicle's plate is shown, or "-" for an empty list or an error.
        advETCViewModel.getSelectCardList().observe(this,data ->{
            if(data.isSuccess()){
                binding.viewRefreshLayout.finishRefresh(true);
                if(StringUtils.isListEmpty(data.getData())){
                    binding.tvLicensePlate.setText("-");
                }else{
                    CharSequence sequence = TextHandleUtil.licensePlateTextHandle(data.getData().get(0).plateNumber);
                    binding.tvLicensePlate.setText(sequence);
                }
            }else {
                binding.viewRefreshLayout.finishRefresh(false);
                binding.tvLicensePlate.setText("-");
            }
        });

        // Both wx jump results close the loading dialog opened before wxRepayment; repayment
        // reports false on failure, and signing reports -1 on failure.
        wxJumpViewModel.getLiveDataJumpRepayment().observe(this,b ->{
            hideDialog();
            if(!b){
                showToast("跳转微信还款失败");
            }
        });
        wxJumpViewModel.getLiveDataJumpAuthorized().observe(this,integer ->{
            hideDialog();
            if(integer == -1){
                showToast("跳转微信签约失败");
            }
        });

        // Checks the handling steps in a fixed order: product statement (sound or video), then
        // contract signing, then first payment. Only when none is flagged does recharging count as
        // cleared. A null status is ignored.
        firstChargeViewModel.getLdETCHandlingStatus().observe(this,res ->{
            if(res == null){return;}

            if(res.soundRecordFlag == 1 || res.videoFlag == 1){ //产品声明
                showProductNotificationDialog(res);
            }else if(res.signContractFlag == 1){ //签署协议
                // Copies the order identifiers into the query bean that showSSQDialog and applySSQ
                // use.
                SSQQueryBean bean = new SSQQueryBean();
                bean.etcTypeId = res.etcTypeId;
                bean.orderId = res.etcOrderId;
                bean.userId = res.userId;
                bean.plateNumber = res.plateNumber;
                showSSQDialog(bean);
            }else if(res.firstRechargeFlag == 1){ //首次支付
                showFirstCashierDialog(res);
            }else { //通过
                isFirstCharge = 1;
            }
        });

        // On RESULT_OK with data, the returned payment result becomes an AdvCardInfo marked
        // "UNAUTHORIZED", and the sign configuration for that order is queried next. A cancelled
        // page does nothing.
        ActivityResultCallback activityResultCallback = new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        QueryWalletPayRes queryWalletPayRes = result.getData().getParcelableExtra("queryWalletPayRes");
                        AdvCardInfo advCardInfo = new AdvCardInfo();
                        advCardInfo.etcOrderId = queryWalletPayRes.etcOrderId;
                        advCardInfo.userOrderId = queryWalletPayRes.userOrderId;
                        advCardInfo.etcTypeId = queryWalletPayRes.etcTypeId;
                        advCardInfo.plateNumber = queryWalletPayRes.plateNumber;
                        advCardInfo.colorCode = queryWalletPayRes.colorCode;
                        advCardInfo.name = queryWalletPayRes.name;
                        advCardInfo.idCard = queryWalletPayRes.idCard;
                        advCardInfo.wxUserState = "UNAUTHORIZED";

                        goFirstCashierNext(advCardInfo);

                    }
                }
            }
        };

        AdvFirstCashierJump = ActivityJumpUtil.createActivityForResult(this, AdvFirstCashierActivity.class,activityResultCallback);
        AdvFirstCashierWebJump = ActivityJumpUtil.createActivityForResult(this, AdvFirstCashierWebActivity.class,activityResultCallback);

        IAppService appService = ServiceManage.getInstance().getAppService();
        // A change in the message count or the latest message redraws the message button and the
        // system notice row.
        appService.observeMessageNumber(this,integer -> {
            initMessageView();
        });
        appService.observeMessageRecent(this,messageBean -> {
            initMessageView();
        });

        // A non-empty list shows the banner, restarts auto paging and resets the dots to the first
        // page. A null or empty list hides the banner and stops paging.
        viewModel.getLdAdvert().observe(this,list ->{
            if(list != null && list.size() > 0){
                binding.vpAdvert.notifyDataSetChanged();
                binding.vpAdvert.startAutoChangePage();
                binding.rlAdvert.setVisibility(View.VISIBLE);
                initAdvertTag(0);
            }else {
                binding.vpAdvert.notifyDataSetChanged();
                binding.vpAdvert.stopAutoChangePage();
                binding.rlAdvert.setVisibility(View.GONE);
            }
        });
        walletViewModel.ldRepaymentMethod.observe(this,integer -> {
            // Method 0 hides both recharge and repayment. Method 2 hides recharge, shows repayment
            // only when the known total is positive, and loads the deduction list. Any other value
            // shows only recharge.
            switch (integer){
                case 0 :
                    binding.llRecharge.setVisibility(View.GONE);
                    binding.llRepayment.setVisibility(View.GONE);
                    break;
                case 2 :
                    binding.llRecharge.setVisibility(View.GONE);
                    if(walletViewModel.ldRepaymentDetails.getValue() != null
                            && walletViewModel.ldRepaymentDetails.getValue().totalAmountF > 0){
                        binding.llRepayment.setVisibility(View.VISIBLE);
                    }else {
                        binding.llRepayment.setVisibility(View.GONE);
                    }
                    walletViewModel.queryDeduRepaymentList();
                    break;
                default:
                    binding.llRecharge.setVisibility(View.VISIBLE);
                    binding.llRepayment.setVisibility(View.GONE);
                    break;
            }
        });
        walletViewModel.ldRepaymentDetails.observe(this,info ->{
            // Any details with a non-null totalAmount make the repayment block visible, even if
            // the method observer hid it earlier.
            if(info != null && info.totalAmount != null){
                binding.llRepayment.setVisibility(View.VISIBLE);

                // The amount part of "待还总金额：<amount>" is coloured with mainColor and drawn 1.2
                // times larger.
                SpannableString spannableString = new SpannableString("待还总金额：" + info.totalAmount);
                TextSpanUtil.setSpanColor(spannableString,getResources().getColor(R.color.mainColor),info.totalAmount);
                TextSpanUtil.setRelativeSizeSpan(spannableString,1.2f,info.totalAmount);
                binding.tvRepayment.setText(spannableString);
                if(!TextUtils.isEmpty(info.repayFeeTips)){
                    binding.tvRepayFeeTips.setText(info.repayFeeTips);
                    binding.tvRepayFeeTips.setVisibility(View.VISIBLE);
                }else {
                    binding.tvRepayFeeTips.setVisibility(View.GONE);
                }

                // Fee rows compare strings, so only an empty value or the exact text "0.00" hides
                // a row; "0" would still be shown.
                if(!TextUtils.isEmpty(info.overdueServiceFee) && !"0.00".equals(info.overdueServiceFee)) {
                    binding.tvRepaymentServiceFee.setText(info.overdueServiceFee);
                    binding.viewRepaymentServiceFee.setVisibility(View.VISIBLE);
                }else {
                    binding.viewRepaymentServiceFee.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(info.lockingGold) && !"0.00".equals(info.lockingGold)) {
                    binding.tvOverdueServiceFee.setText(info.lockingGold);
                    binding.viewOverdueServiceFee.setVisibility(View.VISIBLE);
                }else{
                    binding.viewOverdueServiceFee.setVisibility(View.GONE);
                }
                binding.tvToll.setText(info.transFee);
            }
        });

        packageSwitchViewModel.ldSwitchPackage.observe(this,res ->{
            // A dialog is shown only when the reply has both a description and an id.
            if(res != null && !TextUtils.isEmpty(res.alterDesc) && !TextUtils.isEmpty(res.id)){
                showPackageSwitchDialog(res);
            }
        });
        followUpViewModel.ldFollowUp.observe(this,data ->{
            // A dialog is shown only for a successful reply whose record has a non-empty recordId.
            if(data.isSuccess() && data.getData() != null && !TextUtils.isEmpty(data.getData().recordId)){
                showFollowUpDialog(data.getData());
            }
        });

        // The tips row is shown only for a successful, non-empty list of items under examination.
        clsViewModel.ldWithholdExamineList.observe(this,data ->{
            if(!data.isSuccess() || StringUtils.isListEmpty(data.getData())){
                binding.rlClsTips.setVisibility(View.GONE);
            }else {
                binding.rlClsTips.setVisibility(View.VISIBLE);
            }
        });
        binding.btnClsFunction.setOnClickListener(view ->{
            // Exactly one item opens its examination page by etcOrderId; two or more open the
            // progress list.
            List<ThirdWithholdEtcBean> list = clsViewModel.ldWithholdExamineList.getValue().getData();
            if(list.size() == 1){
                ActivityJumpUtil.startActivity(mContext,ClsExamineActivity.class,"etcOrderId",list.get(0).etcOrderId);
            }else {
                ActivityJumpUtil.startActivity(mContext,ClsProgressActivity.class);
            }
        });
        clsViewModel.ldRepaymentH5.observe(this,s ->{
            // The repayment entry is visible only when a page URL is known, and the button opens
            // that same URL.
            binding.rlClsRepayment.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE );
        });
        binding.btnClsRepayment.setOnClickListener(view ->{
            ActivityJumpUtil.startActivity(mContext,"/app/WebActivity","url",clsViewModel.ldRepaymentH5.getValue());
        });
    }

    /**
     * The currently posted warning task, kept so it can be removed before a new one is posted and
     * when the fragment detaches.
     */
    Runnable WarningRun;
    /**
     * Posts a task on llNotice that runs every 30 seconds. On each run, status 3 with a negative
     * getBlackStatusTime() triggers a new details query, the notice text is rebuilt, and the next
     * run is posted. Status 4 keeps the loop going but never triggers a query. Any earlier task is
     * removed first, so only one loop runs.
     */
    public void warningTimer(){
        if(WarningRun != null){ binding.llNotice.removeCallbacks(WarningRun); }
        binding.llNotice.postDelayed(WarningRun = new Runnable() {
            @Override
            public void run() {
                WarningSummary warningSummary = walletViewModel.getLiveDataCarParwaningSummary().getValue();
                if(warningSummary != null && warningSummary.status == 3 && warningSummary.getBlackStatusTime() < 0){
                    walletViewModel.queryCarParwaningDetails();
                }
                initNoticeView();
                warningTimer();
            }
        },30 * 1000);
    }

    @Override
    public void initViewDate(View view) {
        initAdvert();

        initUserView();
        initWalletView(UserWalletLiveData.getInstance().getValue());

        CommonProblemAdapter commonProblemAdapter = new CommonProblemAdapter(getActivity());
        binding.rvCommonProblem.setAdapter(commonProblemAdapter);
        netCommonProblem();

    }


    public void initUserView(){

    }

    public void initMessageView(){
        // Logged-out users see neither the message button nor the notice row. For logged-in users,
        // the red dot follows the unread count, and the notice row needs a recent message with a
        // title and its notice flag set.
        IUserService userService = ServiceManage.getInstance().getUserService();
        if(!userService.isLogin()){
            binding.rlMessage.setVisibility(View.GONE);
            return;
        }
        binding.rlMessage.setVisibility(View.VISIBLE);
        IAppService appService = ServiceManage.getInstance().getAppService();
        binding.viewMessageDot.setVisibility(appService.getMessageNumber() > 0 ? View.VISIBLE : View.GONE );

        MessageBean messageBean = appService.getMessageRecent();
        if(messageBean == null || TextUtils.isEmpty(messageBean.title) || !messageBean.notice){
            binding.rlSystemNotice.setVisibility(View.GONE);
            binding.tvSystemNotice.setText("");
        }else {
            binding.rlSystemNotice.setVisibility(View.VISIBLE);
            binding.tvSystemNotice.setText(messageBean.title);
        }
    }


    public void initNoticeView(){
        // Joins the warning status message and the system notice with four tabs between them. For
        // example, "A" and "B" become "A\t\t\t\tB", and a missing warning leaves the text starting
        // with the tabs. An empty result hides the bar.
        WarningSummary warningSummary = walletViewModel.getLiveDataCarParwaningSummary().getValue();
        String string = "";

        if(warningSummary != null && warningSummary.getStatusMessage() != null){
            string += warningSummary.getStatusMessage();
        }
        if(notice != null){
            string += "\t\t\t\t" + notice;
        }

        if(!TextUtils.isEmpty(string)){
            binding.llNotice.setVisibility(View.VISIBLE);
            binding.tvNotice.setDefaultString(string);
        }else {
            binding.tvNotice.setDefaultString(null);
            binding.llNotice.setVisibility(View.GONE);
        }
    }

    public void initAdvert(){
        // Banner height is 0.342 of the width left after both margins. For example, a 1080px
        // screen with 40px margins gives (1080 - 80) * 0.342 = 342px after truncation.
        int margin = (int) getResources().getDimension(R.dimen.default_margin);
        int bannerHeight = (int) ((DensityUtil.getScreenWidth(getActivity()) - margin * 2) * 0.342f);

        FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,bannerHeight);
        binding.vpAdvert.setLayoutParams(frameLayout);
        binding.vpAdvert.startAutoChangePage();
        // The adapter reads the advert LiveData on every call, so after an update
        // notifyDataSetChanged is enough; a null list counts as zero pages.
        binding.vpAdvert.setLoopPageAdapter(new LoopViewPager.LoopPageAdapter() {
            @Override
            public int getCount() {
                if(viewModel.getLdAdvert().getValue() == null){ return 0; }
                return viewModel.getLdAdvert().getValue().size();
            }

            @Override
            public View getView(int position) {
                AdvertInfo data = viewModel.getLdAdvert().getValue().get(position);
                ImageView img = new ImageView(getActivity());
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                img.setLayoutParams(new ViewPager.LayoutParams());
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A tap is logged and routed through the app service only when the advert
                        // has an Android target.
                        if(!TextUtils.isEmpty(data.toUrlAndroid ) && data != null ){

                            ConfigStatistics.onEventObjectParameter(getActivity(),"event_10034","url",data.url,"toUrl",data.toUrlAndroid);
                            IAppService appService = ServiceManage.getInstance().getAppService();
                            if(appService != null){
                                appService.uriHandlePage(getActivity(),data.toUrlAndroid);
                            }
                        }
                    }
                });
                ImageViewAttrAdapter.loadImageUrl(img,data.url);
                return img;
            }

            @Override
            public void destroyItem(View view) {

            }
        });

        binding.vpAdvert.addOnPageChangeListener(new LoopViewPager.OnLoopPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change redraws the indicator dots so the new position is marked.
                Log.e("onPageSelected",position+"");
                initAdvertTag(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Horizontal dot row with scrolling turned off; every dot after the first gets a 6dp left
        // gap.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvAdvertTag.setLayoutManager(layoutManager);
        binding.rvAdvertTag.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if(parent.getChildAdapterPosition(view) == 0 ){
                    return;
                }
                outRect.left = DensityUtil.dip2px(getActivity(),6);
            }
        });
        DefaultAdapter adapter = new DefaultAdapter(getActivity());
        binding.rvAdvertTag.setAdapter(adapter);
    }

    /**
     * Rebuilds every dot on each call, one per advert, with only the dot at position selected; it
     * expects the advert list to be non-null.
     */
    public void initAdvertTag(int position){
        DefaultAdapter adapter = (DefaultAdapter) binding.rvAdvertTag.getAdapter();
        adapter.clear();
        for (int i = 0; i < viewModel.getLdAdvert().getValue().size(); i++) {
            adapter.addItem(i == position,R.layout.adv_item_banner_tag,BR.isSelect);
        }
    }

    public void initWxTips(){
        // A failed reply or an empty list hides the tip. Otherwise the fixed "not signed" texts
        // are set, and the button opens the binding list.
        IResultData<List<WithholdingSignConfigVehicleRes>> listIResultData = withholdingViewModel.ldWaitSignList.getValue();
        if(!listIResultData.isSuccess() || StringUtils.isListEmpty(listIResultData.getData())){
            binding.rlWxTips.setVisibility(View.GONE);
            return;
        }else{
            binding.tvWxTipsTitle.setText("未签约代扣");
            binding.btnWXFunction.setText("签约代扣");
            binding.tvWxTipsMessage.setText("请签约代扣，避免通行拉黑，保障通行");
            binding.rlWxTips.setVisibility(View.VISIBLE);
            binding.btnWXFunction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityJumpUtil.startActivity(getActivity(),BindWXListActivity.class);
                }
            });
        }

    }

    /**
     * Card shortcut: always a first signing with no preloaded config.
     */
    public void goAuthorized(AdvCardInfo advCardInfo){
        goAuthorized(advCardInfo.etcTypeId,advCardInfo.etcOrderId,true,null);
    }

    /**
     * signScene is 1 for a first signing and 4 otherwise; the config is added to the bundle only
     * when one was passed.
     */
    public void goAuthorized(String etcTypeId,String etcOrderId,boolean isFirstSign, WithholdingSignConfigVehicleRes entity){
        Bundle bundle = new Bundle();
        bundle.putString("etcTypeId",etcTypeId);
        bundle.putString("etcOrderId",etcOrderId);
        bundle.putInt("signScene", isFirstSign ? 1 : 4);
        if(entity != null){
            bundle.putParcelable("signConfig",entity);
        }

        ActivityJumpUtil.startActivity(mContext, SelectWithholdingSignActivity.class,bundle);

    }

    /**
     * Returns true only after both the handling status and the sign list have succeeded. Otherwise
     * it re-queries both, at most once every 5 seconds, and returns false. For example, a tap 3
     * seconds after the last retry only returns false, while one 6 seconds after retries and
     * resets the timer.
     */
    public boolean isRecharge(){
        if(isFirstCharge == 1 && isQueryUserWXState == 1){ //查询完成
            return true;
        }

        if(System.currentTimeMillis() - lastReUserStatusTime > 5 * 1000){ //重试
            advETCViewModel.netQueryUserWXState();
            firstChargeViewModel.queryETCHandlingStatus();
            lastReUserStatusTime = System.currentTimeMillis();
        }
        return false;
    }

     /**
      * Picks one of three paths: a sign/repay prompt when cards are unsigned, a repayment prompt
      * when only overdue cards exist, or the cashier directly. isClose stays true only if every
      * unsigned card has signChoose -1 or 0.
      */
     public void showRechargeDialog(final float amount){
        AdvTipDialog.Builder builder = new AdvTipDialog.Builder(getActivity());

        boolean isClose = true;
        for (AdvCardInfo advCardInfo : advETCViewModel.getUnAuthorizenCard()) {
            if(advCardInfo.signChoose != -1 && advCardInfo.signChoose != 0){
                isClose = false;
            }
        }
        if(advETCViewModel.getUnAuthorizenCard() != null && advETCViewModel.getUnAuthorizenCard().size() > 0 ){ //未签约

            // The low-balance reminder is closed first. If the first-payment dialog is open,
            // nothing new is shown, so it stays on top.
            if(advTipDialog != null){ advTipDialog.dismiss(); }
            if(firstChargeDialog != null && firstChargeDialog.isShowing()){ return; }

            // With no overdue card the texts ask the user to sign; with any overdue card they ask
            // the user to repay.
            builder.setTitle(advETCViewModel.getOverdueCard().size() <= 0 ? "微信签约提醒" : "微信还款提醒");
            builder.setMessage(advETCViewModel.getOverdueCard().size() <= 0? "你未签约微信，是否去签约" : "微信已为您垫资一笔通行费，请尽快还款");
            builder.setPositiveButtonClickListener(advETCViewModel.getOverdueCard().size() <= 0 ? "去签约" : "去还款", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Overdue cards take precedence: one card jumps straight to repayment, several
                    // open the binding list. With no overdue card, one unsigned card starts
                    // signing and several open the list.
                    if(advETCViewModel.getOverdueCard().size() > 0){ //逾期未还款

                        if(advETCViewModel.getOverdueCard().size() == 1){
                            showLoadingDialog();
                            wxJumpViewModel.wxRepayment();
                        }else{
                            ActivityJumpUtil.startActivity(getActivity(),BindWXListActivity.class);
                        }
                    }else { //未签约
                        if(advETCViewModel.getUnAuthorizenCard().size() == 1){
                            AdvCardInfo advCardInfo = advETCViewModel.getUnAuthorizenCard().get(0);
                            goAuthorized(advCardInfo);
                        }else {
                            ActivityJumpUtil.startActivity(getActivity(),BindWXListActivity.class);
                        }

                    }

                    dialog.dismiss();
                }
            });
            builder.setClose(isClose);
            String tempText = advETCViewModel.getOverdueCard().size() > 0 ? "暂不还款" : "暂不签约" ;
            // A final copy is needed because isClose is reassigned in the loop and cannot be
            // captured by the listener.
            boolean finalIsClose = isClose;
            // When isClose is true the second button continues to the cashier with the amount.
            // Otherwise it only dismisses. For example, one unsigned card with signChoose 1 makes
            // isClose false.
            builder.setNegativeButtonClickListener(isClose ? "继续还款" : tempText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(finalIsClose){
                        ActivityJumpUtil.startActivity(getActivity(), AdvCashierActivity.class,"amount",amount);
                    }

                    dialog.dismiss();
                }
            });
            rechargeDialog = builder.create();
            rechargeDialog.show();

        }else if(advETCViewModel.getOverdueCard() != null && advETCViewModel.getOverdueCard().size() > 0){ //逾期未还款

            if(advTipDialog != null){ advTipDialog.dismiss(); }
            if(firstChargeDialog != null && firstChargeDialog.isShowing()){ return; }

            builder.setTitle("微信还款提醒");
            builder.setMessage("微信已为您垫资一笔通行费，请尽快还款");
            builder.setPositiveButtonClickListener("去还款", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showLoadingDialog();
                    wxJumpViewModel.wxRepayment();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButtonClickListener("继续还款", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityJumpUtil.startActivity(getActivity(), AdvCashierActivity.class,"amount",amount);
                    dialog.dismiss();
                }
            });
            rechargeDialog = builder.create();
            rechargeDialog.show();
        }else{
            // No unsigned or overdue card, so the cashier opens directly with the chosen amount.
            ActivityJumpUtil.startActivity(getActivity(), AdvCashierActivity.class,"amount",amount);
        }
    }

    /**
     * Shows the low-balance reminder at most once, when the wallet balance is below leastBalance.
     * It waits while the first-payment or recharge dialog is showing, and also while an earlier
     * reminder is still open. The only button just dismisses.
     */
    public void showDialog(){
        if(firstChargeDialog != null && firstChargeDialog.isShowing()){ return; }
        if(rechargeDialog != null && rechargeDialog.isShowing()){ return; }


        WalletInfo walletInfo = UserWalletLiveData.getInstance().getValue();
        boolean isBalance = false;
        if(walletInfo != null){
            if(walletInfo.balance < walletInfo.leastBalance){
                isBalance = true;
            }
        }
        if(!isShowBalanceDialog && isBalance){

            if(advTipDialog == null || !advTipDialog.isShowing()){
                // Marked before the dialog is queued, so it counts as shown even when the host is
                // not a BaseActivity and nothing appears.
                isShowBalanceDialog = true;
                AdvTipDialog.Builder builder = new AdvTipDialog.Builder(getActivity());
                builder.setTitle("还款提醒");
                builder.setMessage("您的账户余额不足，请尽快还款，否则将被限制通行。");
                builder.setStrBtn1("立即还款");
                builder.setPositiveButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                advTipDialog = builder.create();
                if(getActivity() != null && getActivity() instanceof BaseActivity){
                    ((BaseActivity)getActivity()).getDialogManage().addDialog(advTipDialog,100);
                }
            }
        }

    }


    /**
     * Hands the wallet, possibly null, to the layout binding, which renders the figures.
     */
    public void initWalletView(WalletInfo walletInfo){
        binding.setData(walletInfo);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!isHidden()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //透明状态栏，内容延伸到状态栏下，状态栏使用深色图标
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            onShow();
        }else {
            onHide();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        onShow();

        walletViewModel.netWalletInfo();
        viewModel.netSysNotice();
        viewModel.netAdvert();
        withholdingViewModel.queryWaitSignConfigList();
        withholdingViewModel.queryFactoringUpgrade();
        advETCViewModel.getVehicleList(null);
        walletViewModel.queryRepaymentMethod();
        packageSwitchViewModel.queryPackageOrder();
        followUpViewModel.queryFollowUp();
        clsViewModel.queryClsExamineList();
        clsViewModel.queryClsRepaymentH5();

        // Same choice as on refresh: a pending signing is checked first; otherwise the handling
        // status is queried directly.
        if(ssqApplyBean != null){
            querySSQStatus();
        }else{
            firstChargeViewModel.queryETCHandlingStatus();
        }
        initMessageView();
    }

    /**
     * onShow and onHide pair up the notice animation and banner paging with visibility: onStart
     * and onHiddenChanged call onShow, and onStop and onHiddenChanged call onHide.
     */
    public void onShow(){
        binding.tvNotice.startAnim();
        binding.vpAdvert.startAutoChangePage();
    }

    public void onHide(){
        binding.tvNotice.stopAnim();
        binding.vpAdvert.stopAutoChangePage();
    }

    @Override
    public void onStop() {
        super.onStop();
        onHide();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hideDialog();
        if(WarningRun != null){
            binding.llNotice.removeCallbacks(WarningRun);
            binding.tvNotice.removeAllNotice();
            binding.tvNotice.setDefaultString(null);
            binding.tvNotice.removeAllViews();
        }

        closeAllDialog();
    }

    public void showProductNotificationDialog(QueryWalletPayRes queryWalletPayRes){
        // Video takes precedence over sound recording. The button opens the matching page with the
        // payment result, passing the video URL or the product introduction page.
        if(productNotificationDialog != null){
            productNotificationDialog.dismiss();
            productNotificationDialog = null;
        }

        String message = "";
        String buttomText = "";
        if(queryWalletPayRes.videoFlag == 1){
            message = "您正在办理" + SystemUtil.getAppName(MainApplication.appContext) +  "会员综合权益产品，请观看视频了解产品相关内容后再确认办理。" ;
            buttomText = "了解产品内容";
        }else if(queryWalletPayRes.soundRecordFlag == 1){
            message = "您正在办理" + SystemUtil.getAppName(MainApplication.appContext) +  "会员综合权益产品，请阅读产品内容并录音确认办理该产品。" ;
            buttomText = "阅读产品内容";
        }

        AdvTipDialog.Builder builder = new AdvTipDialog.Builder(getActivity());
        builder.setTitle("产品信息确认");
        builder.setMessage(message);
        builder.setPositiveButtonClickListener(buttomText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                productNotificationDialog.dismiss();
                if(queryWalletPayRes.videoFlag == 1){
                    ActivityJumpUtil.startActivity(getActivity(), ProductNotificationVideoActivity.class,"url",queryWalletPayRes.videoUrl,"queryWalletPayRes",queryWalletPayRes);
                }else if(queryWalletPayRes.soundRecordFlag == 1){
                    ActivityJumpUtil.startActivity(getActivity(), ProductNotificationActivity.class,"url",queryWalletPayRes.productIntroH5,"queryWalletPayRes",queryWalletPayRes);
                }

            }
        });

        // Queued at level 1000; the host is cast to BaseActivity without a type check.
        productNotificationDialog = builder.create();
        ((BaseActivity)getActivity()).getDialogManage().addDialog(productNotificationDialog,1000);
    }

    public void showFirstCashierDialog(QueryWalletPayRes queryWalletPayRes){
        // Set at the start, so recharging is cleared even while the payment prompt is shown or
        // when no payment is pending.
        isFirstCharge = 1;
        // Only firstPayState 1 shows the prompt. Any other state closes and drops an earlier
        // prompt.
        if(queryWalletPayRes != null && queryWalletPayRes.firstPayState == 1){

            if(advTipDialog != null){
                advTipDialog.dismiss();
            }
            if(rechargeDialog != null){
                rechargeDialog.dismiss();
            }

            if( queryWalletPayRes == null || queryWalletPayRes.firstPayState == 0){
                if(firstChargeDialog != null){ firstChargeDialog.dismiss(); }
                return;
            }
            String plateNumber = queryWalletPayRes.plateNumber;
            CharSequence plateNumberCharSequence = TextHandleUtil.licensePlateTextHandle(TextUtils.isEmpty(plateNumber) ? "" : plateNumber) ;
            String plateNumberText = plateNumberCharSequence.toString();
            // The message is "请对", the formatted plate and the server alert text. The plate range
            // is found with indexOf, so its first occurrence is coloured; an empty plate gives an
            // empty range.
            String message = "请对" + plateNumberText + queryWalletPayRes.getAlertMsg() ;
            AdvTipDialog.Builder builder = new AdvTipDialog.Builder(getActivity(),firstChargeDialog);

            SpannableString spannableString = new SpannableString(message);

            TextSpanUtil.setSpanColor(spannableString,getResources().getColor(R.color.mainColor),message.indexOf(plateNumberText),message.indexOf(plateNumberText) + plateNumberText.length());

            builder.setTitle(queryWalletPayRes.getAlertTitle());
            builder.setMessage(spannableString);
            builder.setPositiveButtonClickListener("立即支付", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    firstChargeDialog.dismiss();
                    // Without rightsUrl the native cashier opens. Otherwise the web cashier gets
                    // rightsUrl with "&etcOrderId=..&etcTypeId=.." appended, so the URL is
                    // expected to already contain a query string, as in
                    // "x?a=1&etcOrderId=O&etcTypeId=T".
                    if(TextUtils.isEmpty(queryWalletPayRes.rightsUrl)){
                        if(AdvFirstCashierJump != null){ ActivityJumpUtil.startActivityForResult(AdvFirstCashierJump,"queryWalletPayRes",queryWalletPayRes);}
                    }else {
                        if(AdvFirstCashierWebJump != null){
                            String url = queryWalletPayRes.rightsUrl + "&etcOrderId=" + queryWalletPayRes.etcOrderId + "&etcTypeId=" + queryWalletPayRes.etcTypeId;

                            ActivityJumpUtil.startActivityForResult(AdvFirstCashierWebJump,"queryWalletPayRes",queryWalletPayRes,"url",url,"isUnderTitle",false,"title","会员综合权益费");
                        }
                    }
                }
            });
            firstChargeDialog = builder.create();
            ((BaseActivity)getActivity()).getDialogManage().addDialog(firstChargeDialog,1000);
        }else {
            if(firstChargeDialog != null){
                firstChargeDialog.dismiss();
                firstChargeDialog = null;
            }
        }
    }

    /**
     * 查询签约配置，需要签约时跳转签约页面
     */
    public void goFirstCashierNext(AdvCardInfo advCardInfo){

        // Each call observes a new LiveData from querySignConfig for the fragment's lifetime. Only
        // signChoose 1 moves on to the signing page, with the config preloaded; errors are shown
        // as a toast.
        showLoadingDialog();
        withholdingViewModel.querySignConfig(advCardInfo.etcOrderId).observe(this, data -> {
            hideDialog();
            if(data.isSuccess()){
                if(data.getData().signChoose == 1){
                    goAuthorized(advCardInfo.etcTypeId,advCardInfo.etcOrderId,true,data.getData());
                }else {
                    int isOpenWx = data.getData().signChoose;
                }
            }else {
                showToast(data.getMessage());
            }

        });
    }

    public void showSSQDialog(SSQQueryBean bean){
        // Shows the contract prompt: the plate is in mainColor, and the three fee and cancellation
        // terms are in red. Level 10001 is the largest of the dialog levels used here. A
        // logged-out tap closes the dialog and reports an expired login.
        if(SSQDialog != null){
            SSQDialog.dismiss();
            SSQDialog = null;
        }

        CharSequence plateNumberCharSequence = TextHandleUtil.licensePlateTextHandle(bean.plateNumber) ;
        String plateNumberText = plateNumberCharSequence.toString();
        String message = "\t特别提醒您仔细阅读会员综合权益费返还规则，保理及综合服务费收取规则，以及注销规则条款充分理解并同意协议内容后，请对" + plateNumberText + "进行产品签约，签约视为知晓并同意协议全部内容。";
        SpannableString spannableString = new SpannableString(message);

        TextSpanUtil.setSpanColor(spannableString,getResources().getColor(R.color.mainColor),plateNumberText);

        TextSpanUtil.setSpanColor(spannableString,getResources().getColor(R.color.red),"会员综合权益费");
        TextSpanUtil.setSpanColor(spannableString,getResources().getColor(R.color.red),"保理及综合服务费");
        TextSpanUtil.setSpanColor(spannableString,getResources().getColor(R.color.red),"注销规则");

        AdvTipDialog.Builder builder = new AdvTipDialog.Builder(getActivity());
        builder.setTitle("签订"+ SystemUtil.getAppName(MainApplication.appContext) +"ETC使用协议");
        builder.setMessage(spannableString);
        builder.setStyle(1);
        builder.setPositiveButtonClickListener("去签约", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(ServiceManage.getInstance().getUserService().isLogin()){
                    applySSQ(bean);
                }else{
                    dialog.dismiss();
                    SSQDialog = null;
                    viewModel.showLoginExpires();
                }
            }
        });

        SSQDialog = builder.create();
        if(getActivity() != null && getActivity() instanceof BaseActivity){
            ((BaseActivity)getActivity()).getDialogManage().addDialog(SSQDialog,10001);
        }
    }

    public void applySSQ(SSQQueryBean bean){
        // Stores the reply, even null, in ssqApplyBean so that the next start or refresh checks
        // the status. A short URL opens the signing page, with two host names to intercept and a
        // delay of 2. Without one, a non-null reply gets a "busy" toast and the handling status is
        // queried again.
        showLoadingDialog();
        ssqViewModel.applySign(bean.etcTypeId,bean.orderId,bean.userId).observe(this,ssqApplyBean ->{
            hideDialog();
            if(SSQDialog != null){
                SSQDialog.dismiss();
                SSQDialog = null;
            }
            this.ssqApplyBean = ssqApplyBean;
            if(ssqApplyBean != null && !TextUtils.isEmpty(ssqApplyBean.shortUrl)){
                Bundle bundle = new Bundle();
                bundle.putStringArray("intercept",new String[]{"www.app.example","h5.app.example"});
                bundle.putString("url",this.ssqApplyBean.shortUrl);
                bundle.putInt("interceptDelay",2);
                ActivityJumpUtil.startActivity(getActivity(),"/app/WebActivity",bundle);
            }else{
                if(this.ssqApplyBean != null){
                    showToast("协议签约繁忙，后续系统将再次发起签约");
                }
                firstChargeViewModel.queryETCHandlingStatus();

            }
        });
    }

    public void querySSQStatus(){
        // The contract id is read and the field cleared before the request, so each application is
        // checked only once. Any reply re-queries the handling status, which reopens whichever
        // step is still pending.
        String contractId = ssqApplyBean.contractId;
        ssqApplyBean = null;
        ssqViewModel.querySignStatus(contractId).observe(this,data ->{
            firstChargeViewModel.queryETCHandlingStatus();
        });
    }

    public void netCommonProblem(){
        // Questions load only while the section is hidden; once a non-empty list has shown it,
        // later calls send no request. Failed or empty replies keep it hidden.
        if(binding.llCommonProblem.getVisibility() == View.GONE){
            viewModel.netQueryQuestionConfigList().observe(this, data ->{
                if(data.isSuccess() && data.getData() != null && data.getData().size() > 0){
                    binding.llCommonProblem.setVisibility(View.VISIBLE);

                    CommonProblemAdapter adapter = (CommonProblemAdapter) binding.rvCommonProblem.getAdapter();
                    adapter.clear();
                    for (QuestionInfo questionInfo : data.getData()) {
                        adapter.addItem(questionInfo,0,BR.item);
                    }
                }
            });
        }
    }

    public void showPackageSwitchDialog(SwitchPackageRes switchPackageRes){
        // An earlier dialog is dismissed and replaced. The button opens the change guidance page
        // with the switch data; level 101.
        if(packageSwitchDialog != null){
            packageSwitchDialog.dismiss();
            packageSwitchDialog = null;
        }

        AdvTipDialog.Builder builder = new AdvTipDialog.Builder(getActivity(),firstChargeDialog);
        builder.setTitle("ETC服务变更升级");
        builder.setMessage(switchPackageRes.alterDesc);
        builder.setTitleTextSize(22);
        builder.setPositiveButtonClickListener("查看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityJumpUtil.startActivity(mContext, ChangeGuidanceActivity.class,"SwitchPackageRes",switchPackageRes);
                dialog.dismiss();
            }
        });
        packageSwitchDialog = builder.create();
        if(getActivity() != null && getActivity() instanceof BaseActivity){
            ((BaseActivity)getActivity()).getDialogManage().addDialog(packageSwitchDialog,101);
        }
    }

    /**
     * Dismisses every prompt that exists but keeps the references; the show methods dismiss or
     * replace them later.
     */
    public void closeAllDialog(){
        if(firstChargeDialog != null){ firstChargeDialog.dismiss(); }
        if(advTipDialog != null){ advTipDialog.dismiss(); }
        if(rechargeDialog != null){ rechargeDialog.dismiss(); }
        if(SSQDialog != null){ SSQDialog.dismiss(); }
        if(productNotificationDialog != null){ productNotificationDialog.dismiss(); }
        if(packageSwitchDialog != null){ packageSwitchDialog.dismiss(); }
        if(packageUpgradeDialog != null){ packageUpgradeDialog.dismiss();}
        if(followUpDialog != null){ followUpDialog.dismiss();}
    }

    /**
     * The close button is offered only when returnVisitSkip is 1 and sends a cancel request for
     * the record. The main button keeps the dialog open if there is no visit URL; level 50.
     */
    public void showFollowUpDialog(FollowUpRecord followUpRecord){
        if(followUpDialog != null){
            followUpDialog.dismiss();
        }

        AdvTipDialog.Builder builder = new AdvTipDialog.Builder(getActivity());
        builder.setTitle("会员综合权益办理回访");
        builder.setMessage("为了保障您的使用权益，邀请您对所办理产品进行信息内容知情反馈。");
        builder.setStrBtn1("查看回访");
        builder.setTitleTextSize(22);
        builder.setClose(followUpRecord.returnVisitSkip == 1);
        builder.setPositiveButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String url = followUpRecord.getReturnVisitUrl();
                if(url == null){ return ;}
                ActivityJumpUtil.startActivity(mContext,"/app/WebActivity","url",url,"title","会员综合权益办理回访");
                dialog.dismiss();
            }
        });
        builder.setCloseButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                closeFollowUpDialog(followUpRecord.recordId);
            }
        });
        followUpDialog = builder.create();
        if(getActivity() != null && getActivity() instanceof BaseActivity){
            ((BaseActivity)getActivity()).getDialogManage().addDialog(followUpDialog,50);
        }
    }

    /**
     * The dialog is dismissed on any reply; a failed reply also shows its message.
     */
    public void closeFollowUpDialog(String recordId){
        showLoadingDialog();
        followUpViewModel.cancelFollowUp(recordId).observe(this,data ->{
            hideDialog();
            if(followUpDialog != null){ followUpDialog.dismiss(); }
            if(!data.isSuccess()){
                showToast(data.getMessage());
            }else {
                if(followUpDialog != null){ followUpDialog.dismiss(); }
            }
        });
    }

    /**
     * Builds the upgrade text: the intro and the heading at 16sp, the heading in mainColor and the
     * list in grey, with spacing of 1.2 × 16sp applied at each '*'. "Upgrade" reports 1 and opens
     * the binding list, close reports 2; level 49, the smallest used here.
     */
    public void showPackageUpgradeDialog(){
        if(packageUpgradeDialog != null){
            packageUpgradeDialog.cancel();
            packageUpgradeDialog = null;
        }
        AdvTipDialog.Builder builder = new AdvTipDialog.Builder(mContext);
        builder.setTitle("服务产品升级");

        String message = SystemUtil.getAppName(MainApplication.appContext) + "服务产品升级，为保障您的合法权益，保障通行扣费安全和资金安全。需进行服务产品升级。";
        String newProduct = "\n*新服务产品说明：\n*1. 通行费扣款失败，保理先行赔付\n*2. 保障通行扣费安全\n*3. 保障资金安全\n*4. 尊享丰富车主服务";
        SpannableString spannableString = new SpannableString(message + newProduct);
        TextSpanUtil.setSpanColor(spannableString,getResources().getColor(R.color.mainColor),"*新服务产品说明：");
        TextSpanUtil.setSpanColor(spannableString,Color.parseColor("#555555"),"*1. 通行费扣款失败，保理先行赔付\n*2. 保障通行扣费安全\n*3. 保障资金安全\n*4. 尊享丰富车主服务");
        TextSpanUtil.setTextSize(spannableString, DensityUtil.sp2px(mContext,16),message);
        TextSpanUtil.setTextSize(spannableString, DensityUtil.sp2px(mContext,16),"*新服务产品说明：");
        TextSpanUtil.setSpaceSpan(spannableString,'*',(int)(DensityUtil.sp2px(mContext,16) * 1.2));

        builder.setMessage(spannableString);
        builder.setClose(true);
        builder.setPositiveButtonClickListener("去升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                withholdingViewModel.closeFactoringUpgrade(1);
                ActivityJumpUtil.startActivity(getActivity(), BindWXListActivity.class);
                dialog.cancel();
            }
        });
        builder.setCloseButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                withholdingViewModel.closeFactoringUpgrade(2);
                dialog.cancel();
            }
        });
        packageUpgradeDialog = builder.create();
        if(getActivity() != null && getActivity() instanceof BaseActivity){
            ((BaseActivity)getActivity()).getDialogManage().addDialog(packageUpgradeDialog,49);
        }
    }


}
