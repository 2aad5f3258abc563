package com.zalvarex.app.fragment;

import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.http.model.IResultData;
import com.base.library.util.DensityUtil;
import com.base.library.util.StringUtils;
import com.zalvarex.app.BR;
import com.zalvarex.app.R;
import com.zalvarex.app.activity.user.EquityActivity;
import com.zalvarex.app.activity.user.changephone.ChangePhoneListActivity;
import com.zalvarex.app.adapter.MeFunctionAdapter;
import com.zalvarex.app.bean.AppTypeInfo;
import com.zalvarex.app.bean.EquityInfo;
import com.zalvarex.app.databinding.FragmentMeBinding;
import com.zalvarex.app.dialog.PopoverMenuDialog;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.app.livedata.AppTypeLiveData;
import com.zalvarex.app.livedata.MessageNumberLiveData;
import com.zalvarex.app.livedata.UserLiveData;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.app.viewmodel.ChangePhoneViewModel;
import com.zalvarex.app.viewmodel.EquityViewModel;
import com.zalvarex.app.viewmodel.MeViewModel;
import com.zalvarex.common.base.YXTBaseFragment;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends YXTBaseFragment {
    FragmentMeBinding viewBinding;
    MeViewModel meViewModel;
    EquityViewModel equityViewModel;
    ChangePhoneViewModel changePhoneViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView(View view) {
        viewBinding = (FragmentMeBinding) getViewDataBinding();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        //添加分割线
        viewBinding.rvFunction.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtil.dip2px(mContext, 5);
            }
        });
        viewBinding.rvFunction.setLayoutManager(linearLayoutManager);
        //改变title高度
        changeTitleBarHeight();
        //设置车牌颜色
        viewBinding.tvLicensePlate.setGradien(new int[]{0xFFF3E09B, 0xFFCA9C59}, new float[]{0f, 1f});
    }

    /**
     * 改变titleBarHeight高度
     */
    public void changeTitleBarHeight() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                , DensityUtil.getStatusHeighByDensity(getContext()));
        viewBinding.titleBar.setLayoutParams(layoutParams);
    }

    @Override
    public void initViewDate(View view) {

    }

    @Override
    public void initDate() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        meViewModel = viewModelProvider.get(MeViewModel.class);
        equityViewModel = viewModelProvider.get(EquityViewModel.class);
        changePhoneViewModel = viewModelProvider.get(ChangePhoneViewModel.class);
        //设置Adapter
        viewBinding.rvFunction.setAdapter(new MeFunctionAdapter(mContext, null));
        meViewModel.initFunctionList();
    }

    @Override
    public void initListener() {
        super.initListener();
        UserLiveData.getInstance().observe(this, userInfo -> {
            initUserView();
        });
        //APP类型变化
        AppTypeLiveData.getInstance().observe(this, i -> {
            meViewModel.initFunctionList();
        });
        UserLiveData.getInstance().observe(this, userInfo -> {
            meViewModel.initFunctionList();
        });
        //功能Item变化
        meViewModel.getFunctionList().observe(this, functionBeans -> {
            MeFunctionAdapter adapter = (MeFunctionAdapter) viewBinding.rvFunction.getAdapter();
            adapter.setList(functionBeans);
        });
        viewBinding.tvSwitch.setOnClickListener(v -> {
            if (SPUserDate.showLoginDialog(getActivity())) return;
            List<AppTypeInfo> list = new ArrayList<>();
            list.addAll(AppTypeLiveData.getInstance().getListAppType());
            int appType = AppTypeLiveData.getInstance().getValue();
            //移除当前类型，只剩一个则直接切换，多个则弹出菜单
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).code == appType) {
                    list.remove(i);
                    break;
                }
            }
            if (list.size() == 1) {
                AppTypeLiveData.getInstance().changeAppType(list.get(0).code);
            } else if (list.size() != 0) {
                showSwitchAppTypeMenu(list);
            }
        });
        MessageNumberLiveData.getInstance().observe(this, integer -> setMessageNum(integer));
        viewBinding.rlEquity.setOnClickListener(v -> ActivityJumpUtil.startActivity(getActivity(), EquityActivity.class));
    }


    /**
     * 弹出切换APP类型菜单
     */
    public void showSwitchAppTypeMenu(List<AppTypeInfo> list) {
        int[] location = DensityUtil.getLocation(viewBinding.tvSwitch);
        PopoverMenuDialog popoverMenuDialog = new PopoverMenuDialog();
        int x = location[0] + viewBinding.tvSwitch.getWidth() / 2;
        int y = location[1] + viewBinding.tvSwitch.getHeight();
        popoverMenuDialog.setLocationXY(x, y);
        popoverMenuDialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public CharSequence getItemString(int position) {
                return list.get(position).name;
            }

            @Override
            public void onClick(int position) {
                AppTypeLiveData.getInstance().changeAppType(list.get(position).code);
            }

            @Override
            public void dismiss() {

            }

            @Override
            public boolean isSelect(int position) {
                return false;
            }
        });
        popoverMenuDialog.show(getChildFragmentManager(), null);
    }

    /**
     * 设置未读消息
     */
    public void setMessageNum(int num) {
        List<FunctionBean> list = meViewModel.getFunctionList().getValue();
        if (list == null || list.size() < 1) return;
        for (FunctionBean data : list) {
            if ("消息中心".equals(data.name)) {
                data.setDotNum(num);
                viewBinding.rvFunction.getAdapter().notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
        initUserView();
    }

    /**
     * 初始化用户View
     */
    public void initUserView() {
        if (!SPUserDate.isLogin()) {
            //未登录
            viewBinding.llUser.setOnClickListener(v -> {
                if (!SPUserDate.isLogin()) {
                    SPUserDate.login(getActivity());
                }
            });
            viewBinding.ivHead.setImageResource(R.mipmap.default_head);
            viewBinding.tvPhone.setText("去登录");
            viewBinding.tvUserName.setVisibility(View.GONE);
            viewBinding.tvSwitch.setVisibility(View.GONE);
            viewBinding.rlEquity.setVisibility(View.GONE);
            setMessageNum(0);
        } else {
            //是否有可以切换的app
            if (!StringUtils.isListEmpty(AppTypeLiveData.getInstance().getListAppType()) && AppTypeLiveData.getInstance().getListAppType().size() != 1) {
                viewBinding.tvSwitch.setVisibility(View.VISIBLE);
            } else {
                viewBinding.tvSwitch.setVisibility(View.GONE);
            }
            viewBinding.llUser.setOnClickListener(v -> {
                if (SPUserDate.showLoginDialog(getActivity())) return;//未登录
                changePhoneViewModel.request(HttpManage.createApi(AppApi.class).queryEnableChangeMobile())
                        .observe(this, responseData -> {
                            hideDialog();
                            if (responseData.isSuccess()) {
                                ActivityJumpUtil.startActivity(getActivity(), ChangePhoneListActivity.class);
                            } else {
                                showToast(responseData.getMessage());
                            }
                        });
            });
            viewBinding.tvPhone.setText(TextHandleUtil.phoneTextHandle(SPUserDate.getUserInfo().mobileNumber));
            viewBinding.setVariable(BR.user, SPUserDate.getUserInfo());
            viewBinding.tvUserName.setVisibility(View.VISIBLE);
            equityViewModel.queryLatelyEquity(SPUserDate.getUserInfo().id)
                    .observe(this, new Observer<IResultData<List<EquityInfo>>>() {
                        @Override
                        public void onChanged(IResultData<List<EquityInfo>> listIResultData) {
                            if (listIResultData.isSuccess() && !StringUtils.isListEmpty(listIResultData.getData())) {
                                viewBinding.rlEquity.setVisibility(View.VISIBLE);
                                EquityInfo equityInfo = listIResultData.getData().get(0);
                                viewBinding.tvLicensePlate.setText(TextHandleUtil.licensePlateTextHandle(equityInfo.etcPlateNumber));
                                viewBinding.tvEquity.setText("有" + listIResultData.getData().size() + "项权益");
                                viewBinding.tvEquityTips.setVisibility(equityInfo.state == 0 ? View.GONE : View.VISIBLE);
                            } else {
                                viewBinding.rlEquity.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

}
