/*
 * Shows the member-card screen in three sections: purchased cards in a vertical list, recommended
 * cards in a looping pager, and common questions in a second list. VipCardVM exposes one LiveData
 * result per section. Each observer shows or hides its section, rebuilds that section's adapter,
 * and then calls refreshData, which sets the page state (loading, error, empty or content) and
 * ends pull-to-refresh. reloadData runs on first display, on pull-to-refresh and on a LiveDataBus
 * event. It clears the card results only when the cached lists are empty, then queries both card
 * sources again.
 */
package com.zalvarex.app.activity.vip_card;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.base.library.util.StringUtils;
import com.base.library.widget.LoopViewPager;
import com.base.library.widget.MyClassicsHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvarex.app.BR;
import com.zalvarex.app.R;
import com.zalvarex.module.service.adapter.CommonProblemAdapter;
import com.zalvarex.module.service.bean.QuestionInfo;
import com.zalvarex.app.bean.VipCardInfo;
import com.zalvarex.app.databinding.ActivityVipCardListBinding;
import com.zalvarex.app.databinding.ItemActivityVipCardBinding;
import com.zalvarex.app.databinding.ItemActivityVipCardBuyBinding;
import com.zalvarex.app.item.VipCardEquityItemV3;
import com.zalvarex.app.item.VipCardListItem;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.app.viewmodel.VipCardVM;
import com.zalvarex.app.viewmodel.message.MessageViewModel;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.config.BaseConfigUrl;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.LiveDataBus;

import java.util.ArrayList;
import java.util.List;

public class VipCardListActivity extends YXTBaseTitleActivity {
    /**
     * Event key built from the class name. Posting any value on it makes this screen call
     * reloadData; VipOpenedSuccessActivity posts it after a card is opened.
     */
    public static final String BUS_VIP_CARD_LIST_REFRESH = VipCardListActivity.class.getName() + ".BUS_VIP_CARD_LIST_REFRESH";
    ActivityVipCardListBinding binding;
    VipCardVM vm;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_vip_card_list;
    }

    @Override
    protected void initView() {
        binding = (ActivityVipCardListBinding) getViewDataBinding();
        setTitleDate("会员卡列表");
        binding.rvVip.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        binding.rvProblem.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        // Pull-to-refresh only starts reloadData; refreshData ends the spinner later, passing
        // false when no card content is available and true otherwise.
        binding.viewRefreshLayout.setRefreshHeader(new MyClassicsHeader(this));

        binding.viewRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData(null);
            }
        });
    }

    @Override
    protected void initData() {
        // initViewData, initListener and reloadData all dereference vm, so they rely on this
        // having run first.
        vm = getViewModel(VipCardVM.class);
    }

    @Override
    protected void initViewData() {

        // Starts empty; the ldPurchasedVip observer fills it with VipCardListItem rows.
        binding.rvVip.setAdapter(new DefaultAdapter((Activity) mContext));
        binding.rvProblem.setAdapter(new CommonProblemAdapter(this));

        binding.vpRecommenVip.setLoopPageAdapter(new LoopViewPager.LoopPageAdapter() {

            @Override
            public int getCount() {
                // Returns 0 until a recommended result with data arrives. getView then indexes
                // vm.getBuyVipList by position, so that list must hold at least this many entries.
                if(vm.ldRecommenVip.getValue()==null||vm.ldRecommenVip.getValue().getData()==null){
                    return 0;
                }
                return vm.ldRecommenVip.getValue().getData().size();
            }

            @Override
            public View getView(int position) {
                // Each page inflates a fresh binding with no parent, so initVipCardBuy always
                // takes its branch that creates the equity grid adapter.
                ItemActivityVipCardBuyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_activity_vip_card_buy, null, false);
                initVipCardBuy(position,binding);
                return binding.getRoot();
            }

            @Override
            public void destroyItem(View view) {

            }
        });

        // First load; the observers registered in initListener receive its results.
        reloadData(null);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // A null, failed or empty result hides the section. Otherwise the list is rebuilt from the
        // LiveData value. refreshData runs in both branches so the overall page state follows
        // every result.
        vm.ldPurchasedVip.observe(this,data->{
            if(data == null|| !data.isSuccess()|| StringUtils.isListEmpty(data.getData())){
                binding.tvPurchasedText.setVisibility(View.GONE);
                binding.rvVip.setVisibility(View.GONE);
            }else{
                binding.tvPurchasedText.setVisibility(View.VISIBLE);
                binding.rvVip.setVisibility(View.VISIBLE);

                DefaultAdapter adapter =  (DefaultAdapter) binding.rvVip.getAdapter();

                List<DefaultAdapter.BaseItem> list = new ArrayList<>();

                for (VipCardInfo info : vm.ldPurchasedVip.getValue().getData()){
                    list.add(new VipCardListItem(info));
                }
                adapter.setList(list);
            }
            refreshData();
        });

        vm.ldRecommenVip.observe(this,data->{
            if(data == null|| !data.isSuccess()|| StringUtils.isListEmpty(data.getData())){
                binding.tvRecommenText.setVisibility(View.GONE);
                binding.vpRecommenVip.setVisibility(View.GONE);
            }else{
                binding.vpRecommenVip.setVisibility(View.VISIBLE);
                binding.tvRecommenText.setVisibility(View.VISIBLE);
                // A single card gets 15dp on both sides. With two or more cards the right padding
                // is 40dp, and clipToPadding false lets the next page show inside that padding
                // with a 10dp gap. For example, with 2 cards the first page spans the width minus
                // 55dp.
                int dp15 = DensityUtil.dip2px(mContext,15);
                if(data.getData().size()==1){
                    binding.vpRecommenVip.getViewPager().setPadding(dp15,0, dp15,0);
                }else{
                    binding.vpRecommenVip.getViewPager().setPadding(dp15,0,DensityUtil.dip2px(mContext,40),0);
                }
                binding.vpRecommenVip.getViewPager().setPageMargin(DensityUtil.dip2px(mContext,10));
                binding.vpRecommenVip.getViewPager().setClipToPadding(false);
                binding.vpRecommenVip.getViewPager().setClipChildren(false);

                // Makes the pager call getCount again, which now reads the new result size.
                binding.vpRecommenVip.notifyDataSetChanged();
            }
            refreshData();
        });
        vm.ldVipProblem.observe(this,data->{
            if(data == null|| !data.isSuccess()|| StringUtils.isListEmpty(data.getData())){
                binding.tvProblemText.setVisibility(View.GONE);
                binding.rvProblem.setVisibility(View.GONE);
            }else{
                binding.tvProblemText.setVisibility(View.VISIBLE);
                binding.rvProblem.setVisibility(View.VISIBLE);
                CommonProblemAdapter adapter =  (CommonProblemAdapter) binding.rvProblem.getAdapter();
                // Cleared before adding, so a repeated result does not append duplicate questions.
                adapter.clear();
                for (QuestionInfo info : data.getData()){
                    adapter.addItem(info,0, BR.item);
                }
            }
            refreshData();
        });

        // The observer is bound to this activity's lifecycle, so events are handled only while it
        // is alive.
        LiveDataBus.getInstance().observer(BUS_VIP_CARD_LIST_REFRESH,this, new Observer<Object>() {
            @Override
            public void onChanged(Object s) {
                reloadData(null);
            }
        });
    }


    /**
     * The page state depends only on whether either card list has entries; questions alone never
     * count as content. With both lists empty: a null result on either side (still pending, or
     * cleared by reloadData) shows loading; a failure on either side shows an error; two empty
     * successes show the no-data view. In all of these cases the questions are hidden.
     */
    public void refreshData(){
        if(StringUtils.isListEmpty(vm.getPurchasedVipList())
            && StringUtils.isListEmpty(vm.getBuyVipList())){
            if(vm.ldPurchasedVip.getValue()==null||vm.ldRecommenVip.getValue()==null){
                showLoadingView();
            }else if(!vm.ldPurchasedVip.getValue().isSuccess()||!vm.ldRecommenVip.getValue().isSuccess()){
                String errorMsg = "加载数据出错";
                if(!vm.ldRecommenVip.getValue().isSuccess()){
                    errorMsg = vm.ldRecommenVip.getValue().getMessage();
                }
                // Checked after the recommended result, so when both fail the purchased-card
                // message is the one shown.
                if(!vm.ldPurchasedVip.getValue().isSuccess()){
                    errorMsg = vm.ldPurchasedVip.getValue().getMessage();
                }
                showErrorView(errorMsg);
                binding.viewRefreshLayout.finishRefresh(false);
            }else{
                showNoDataView();
                binding.viewRefreshLayout.finishRefresh(false);
            }
            binding.tvProblemText.setVisibility(View.GONE);
            binding.rvProblem.setVisibility(View.GONE);
        }else{
            // Shows the questions again only if their result is a non-empty success, undoing the
            // hide from an earlier pass with no card content.
            if(vm.ldVipProblem.getValue() != null && vm.ldVipProblem.getValue().isSuccess() &&
                    !StringUtils.isListEmpty(vm.ldVipProblem.getValue().getData())){
                binding.tvProblemText.setVisibility(View.VISIBLE);
                binding.rvProblem.setVisibility(View.VISIBLE);
            }
            binding.viewRefreshLayout.finishRefresh(true);
            showSuccess();
        }
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);

        // When logged out nothing is queried, although the base reloadData has already run.
        if(!SPUserDate.isLogin()){
            return;
        }
        // Results are nulled only when there is no cached list. A refresh that already has cards
        // keeps showing them instead of returning to the loading view.
        if(StringUtils.isListEmpty(vm.getPurchasedVipList())){
            vm.ldPurchasedVip.setValue(null);
        }
        if(StringUtils.isListEmpty(vm.getBuyVipList())){
            vm.ldRecommenVip.setValue(null);
        }


        vm.queryPurchasedVip();
        vm.queryRecommenVip();
        // Questions are fetched again only when the last result is missing, failed or empty; a
        // good answer is reused across refreshes.
        if(vm.ldVipProblem.getValue() == null || !vm.ldVipProblem.getValue().isSuccess()
                || StringUtils.isListEmpty(vm.ldVipProblem.getValue().getData())) {
            vm.queryVipProblem();
        }
    }

    /**
     * Binds the purchased card at position. The last row gets 20dp of bottom padding, and every
     * other row is reset to 0 because row views are recycled. Tapping the invalid area opens the
     * home page URI. Tapping the card opens VipCardDetailsActivity with the card's orderNumber.
     */
    public void initVipCard(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ItemActivityVipCardBinding binding = (ItemActivityVipCardBinding) viewBind;
        if(position == vm.getPurchasedVipList().size()-1){
            binding.getRoot().setPadding(0,0,0,DensityUtil.dip2px(mContext,20));
        }else{
            binding.getRoot().setPadding(0,0,0,0);
        }

        VipCardInfo info = vm.getPurchasedVipList().get(position);
        binding.setData(info);
        binding.llInvalid.setOnClickListener(v->{
            MessageViewModel.uriHandle(mContext,MessageViewModel.createPageUrl("home"));
        });
        binding.getRoot().setOnClickListener(v->{
            ActivityJumpUtil.startActivity((Activity) mContext,VipCardDetailsActivity.class, "vipOrderId",info.orderNumber);
        });
    }

    /**
     * The 4-column equity grid and its 10dp bottom spacing are set up only when the binding has no
     * adapter yet; otherwise the existing adapter is reused and cleared.
     */
    public void initVipCardBuy(int position, ViewDataBinding viewBind) {
        ItemActivityVipCardBuyBinding binding = (ItemActivityVipCardBuyBinding) viewBind;
        DefaultAdapter adapter = null;
        if(binding.rvEquity.getAdapter()==null){
            binding.rvEquity.setLayoutManager(new GridLayoutManager(mContext,4));
            binding.rvEquity.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = DensityUtil.dip2px(mContext,10);
                }
            });
            binding.rvEquity.setAdapter(adapter = new DefaultAdapter((Activity) mContext));

        }else{
            adapter = (DefaultAdapter) binding.rvEquity.getAdapter();
        }

        VipCardInfo info = vm.getBuyVipList().get(position);
        binding.setData(info);

        adapter.clear();

        // Shows at most the first four rights: with 6 rights, indices 0 to 3 are added.
        for (int i=0;i<info.getVipPackageRightsResponseList().size()&&i<4;i++){
            adapter.addItem(new VipCardEquityItemV3(info.getVipPackageRightsResponseList().get(i)));
        }

        // Both buttons open the same purchase page, passing the card's templateId and the current
        // environment from UrlConfig as query parameters.
        binding.tvMoreEquity.setOnClickListener(v->{
            String linkUrl = BaseConfigUrl.getVipCardBuyUrl()+"?vipTemplateId="+info.templateId+"&env="+ UrlConfig.getENV();
            ActivityJumpUtil.startActivity((Activity) mContext,VipWebActivity.class, "url",linkUrl);
        });
        binding.btnBtnBuy.setOnClickListener(v->{
            String linkUrl = BaseConfigUrl.getVipCardBuyUrl()+"?vipTemplateId="+info.templateId+"&env="+ UrlConfig.getENV();
            ActivityJumpUtil.startActivity((Activity) mContext,VipWebActivity.class, "url",linkUrl);
        });
    }
}
