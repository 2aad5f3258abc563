/*
 * Lists the ETC entries of the current wallet in pages, along with their warning values and a
 * count of blacklist entries. The screen needs a wallet in UserWalletLiveData; without one it
 * shows a toast and closes. reloadData fetches the car warning data only while page is 0 and
 * requests the next page of the list on each call. The list observer merges pages through
 * netProcessing, and the warning observer shows the count only when it is non-empty. The title's
 * right icon opens a web page explaining warning values, built from the wallet number, the user
 * token and the environment.
 */
package com.zalvarex.module.advance.activity.function;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_handle.WarningWebActivity;
import com.zalvarex.module.advance.bean.WalletETCInfo;
import com.zalvarex.module.advance.databinding.AdvActivityWarningListBinding;
import com.zalvarex.module.advance.databinding.AdvItemActivityWarningBinding;
import com.zalvarex.module.advance.livedata.UserWalletLiveData;
import com.zalvarex.module.advance.viewmodel.WalletViewModel;

import java.util.ArrayList;
import java.util.List;

public class WarningListActivity extends YXTBaseTitleListActivity {
    AdvActivityWarningListBinding binding;
    WalletViewModel viewModel;
    List<WalletETCInfo> list;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_warning_list;
    }

    @Override
    protected void initView() {
        super.initView();

        // The right-hand title icon is handled by onRightClick.
        setTitleDate("预警值", R.drawable.icon_back, R.mipmap.icon_explain);

        binding = (AdvActivityWarningListBinding) getViewDataBinding();
        setTitleColor(getResources().getColor(R.color.bg_color));

        binding.rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 12dp of space on its left, right and bottom.
                int space = DensityUtil.dip2px(WarningListActivity.this,12);
                outRect.left = space;
                outRect.right = space;
                outRect.bottom = space;
            }
        });

        setRefresh(true);
        setLoad(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // The list starts empty, so getCount is 0 until the first page is merged.
        list = new ArrayList<>();
        viewModel = getViewModel(WalletViewModel.class);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        binding.setData(UserWalletLiveData.getInstance().getValue());

        // Without a wallet nothing is requested: the screen shows a toast and closes.
        if (UserWalletLiveData.getInstance().getValue() != null){
            showLoadingView();
            reloadData(rvData);
        }else {
            showToast("未获取到钱包信息");
            finish();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        viewModel.getWalletETCList().observe(this, iResultData -> {
            list = netProcessing(list,iResultData.getData(),iResultData.isSuccess());
            notifyDataSetChanged();
        });

        viewModel.getCarParwaning().observe(this, data -> {
            String BlackNum = "blackTimeAll";

            // The map passed in must be non-null. The count views are shown only for a non-empty
            // "blackTimeAll", and nothing in this observer hides them again.
            if (!TextUtils.isEmpty(data.get(BlackNum))){
                binding.tvBlackNum.setVisibility(View.VISIBLE);
                binding.tvBlackNumText.setVisibility(View.VISIBLE);
                binding.tvBlackNum.setText(data.get(BlackNum));
            }

        });
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // initViewData closes the screen when the wallet is null at start, and reading walletNo
        // here still needs a non-null value at tap time.
        String walletNo = UserWalletLiveData.getInstance().getValue().walletNo;
        String token = ServiceManage.getInstance().getUserService().getUserToken();
        // The same environment rule as the recharge-record screen: "planPro" on a pro release
        // build, "" on a test build, and "pro" otherwise.
        String env = UrlConfig.isProRelease()?"planPro":(UrlConfig.isTest()?"":"pro");
        String url = String.format("https://oss.example/app/riskPolicyV5/index.html?walletNo=%s&token=%s&env=%s",walletNo,token,env);
        ActivityJumpUtil.startActivity(WarningListActivity.this, WarningWebActivity.class,
                "url",url,
                "title","预警值说明");
    }

    @Override
    public int getCount() {
        if (list == null){
            return 0;
        }else {
            return list.size();
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_item_activity_warning;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        AdvItemActivityWarningBinding binding = (AdvItemActivityWarningBinding) viewBind;
        WalletETCInfo etcInfo = list.get(position);
        binding.setItem(etcInfo);
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // Car warning data is fetched only with the first page; load-more requests fetch list
        // pages alone.
        if (page == 0){
            viewModel.netCarParwaning();
        }
        // ++page makes the first call request page 1, and each load-more asks for the next page.
        viewModel.netWarningList(++page);
    }
}
