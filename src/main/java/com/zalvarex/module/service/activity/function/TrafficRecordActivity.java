/*
 * Shows traffic records for one selected ETC card, first from the recent-records query and then
 * from a separate history query once recent pages run out. With no card set, reloadData loads the
 * card list, prefers the card whose etcNo matches the saved default, and passes it to changeCard.
 * changeCard stores the card, resets page and reloads. Once a card is set, page drives the recent
 * query and historyPage drives the history query. queryTrafficRecord sets isQueryHistory when
 * recent results come back empty or short, so later loads go to queryTrafficRecordHistory. The
 * switch button opens SwitchETCActivity for request code 1, and onActivityResult applies any
 * different card returned.
 */
package com.zalvarex.module.service.activity.function;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.EtcOrder;
import com.zalvarex.module.service.bean.TrafficRecordInfo;
import com.zalvarex.module.service.databinding.ServiceActivityTrafficRecordBinding;
import com.zalvarex.module.service.databinding.ServiceItemActivityTrafficRecordBinding;
import com.zalvarex.module.service.viewmodel.ETCViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 通行记录
 */
@Route(path = "/Service/ACTIVITY_TRAFFIC_RECORD")
public class TrafficRecordActivity extends YXTBaseTitleListActivity {
    ETCViewModel viewModel;
    ServiceActivityTrafficRecordBinding binding;
    /**
     * Grows by appending pages. netProcessing and netProcessingHistory return the list to keep,
     * and every caller reassigns it.
     */
    List<TrafficRecordInfo> list;
    /**
     * From the intent's "type" extra, default 0. It selects both the card list query and the slot
     * for the saved default card.
     */
    int type;
    /**
     * Null until a card is chosen. reloadData uses null to decide between fetching cards and
     * fetching records, and onBindView and the click handler read it without a check.
     */
    EtcOrder etcOrder;
    /**
     * Pre-incremented by each history request, so the first history page asked for is 1. It is
     * reset to 0 whenever the recent source runs out.
     */
    int historyPage=0;//历史页码
    /**
     * Set once recent records are exhausted, and cleared by any reload that starts at page 0.
     */
    boolean isQueryHistory;//是否改成查历史

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_traffic_record;
    }

    @Override
    protected void initView() {
        super.initView();

        // The layout from getLayoutID supplies this binding, which holds the card header and the
        // switch button.
        binding=(ServiceActivityTrafficRecordBinding) getViewDataBinding();
        binding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
        setTitleColor(getResources().getColor(R.color.bg_color));
        setTitleDate("通行记录", R.drawable.icon_back,0);
    }

    @Override
    protected void initData() {
        super.initData();
        type=getIntent().getIntExtra("type",0);
        viewModel= getViewModel(ETCViewModel.class);
        setRefresh(true);
        setLoad(true);
    }

    @Override
    protected void initViewData() {
        reloadData(rvData);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.tvSwitch.setOnClickListener((View v)->{
            // Request code 1 is the one onActivityResult checks. type is forwarded so the picker
            // lists the same kind of cards.
            ActivityJumpUtil.startActivityForResult(this, SwitchETCActivity.class, 1,"type",type);
        });
    }

    /**
     * 更换车辆
     */
    public void changeCard(EtcOrder etcOrder) {
        // etcOrder must be set before reloadData below; otherwise the reload would take the
        // card-list path again.
        this.etcOrder=etcOrder;
        binding.setCard(etcOrder);
        // Persists the card as the default for this type; reloadData matches it by etcNo on the
        // next card list load.
        viewModel.saveDefaultCard(etcOrder,type);
        // page is the base class paging counter. Zero makes reloadData clear isQueryHistory, and
        // queryTrafficRecord then requests page 1.
        page=0;
        reloadData(binding.rvData);
        if(etcOrder==null){
            binding.rlCard.setVisibility(View.GONE);
        }else{
            binding.rlCard.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View getLoadSirView() {
        return viewRefreshLayout;
    }

    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.service_item_activity_traffic_record;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ServiceItemActivityTrafficRecordBinding binding=(ServiceItemActivityTrafficRecordBinding)viewBind;
        TrafficRecordInfo trafficRecordInfo= list.get(position);
        binding.setInfo(trafficRecordInfo);
        IUserService userService= ServiceManage.getInstance().getUserService();
        if (userService!=null){
            binding.setHead(userService.getUserHead());
        }
        binding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
        // setCompoundDrawables draws nothing for a drawable without bounds, unlike the
        // WithIntrinsicBounds variant, so the bounds are set from the intrinsic size.
        Drawable drawableRight = getResources().getDrawable(R.mipmap.icon_more_main_color);
        int drawable_rightW = drawableRight.getIntrinsicWidth();
        int drawable_rightH = drawableRight.getIntrinsicHeight();
        drawableRight.setBounds(0, 0, drawable_rightW,drawable_rightH);
        // Flags 0 and 2 show the details text with the arrow, and flag 1 shows the bill question
        // text without it. Any other value leaves the text the reused row view already holds.
        if (trafficRecordInfo.feeResultFlag == 0) {
            //显示查询明细
            binding.tvFeeDescription.setText("查询明细");
            binding.tvFeeDescription.setCompoundDrawables(null,null,drawableRight,null);
        } else if (trafficRecordInfo.feeResultFlag == 1) {
            //显示账单疑问
            binding.tvFeeDescription.setText("账单疑问?");
            binding.tvFeeDescription.setCompoundDrawables(null, null, null, null);
        } else if (trafficRecordInfo.feeResultFlag == 2) {
            //显示查询明细
            binding.tvFeeDescription.setText("查询明细");
            binding.tvFeeDescription.setCompoundDrawables(null,null,drawableRight,null);
            //显示账户付款
            SpannableString stringFee = new SpannableString("¥" + trafficRecordInfo.accountPay + "(账户付款)");
            //对字符串局部设置颜色
            TextSpanUtil.setSpanColor(stringFee, getResources().getColor(R.color.text_color_hint), "(账户付款)");
            binding.tvAccountFee.setText(stringFee);
            //显示保理银行卡扣款
            SpannableString stringFactoring = new SpannableString("保理银行卡扣款(查询)");
            //对字符串局部设置颜色
            TextSpanUtil.setSpanColor(stringFactoring, getResources().getColor(R.color.text_color_hint), "(查询)");
            binding.tvFactoringFee.setText(stringFactoring);
        }
        // etcStatus is read from the selected card in the header, not from the record, so the link
        // is hidden or shown for every row alike.
        binding.tvFeeDescription.setVisibility(etcOrder.etcStatus==77?View.GONE:View.VISIBLE);
        binding.tvFeeDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Flags 0 and 2 open the record's clsBillsUrl in the web route. Every other flag
                // builds the fee rules URL instead.
                if (trafficRecordInfo.feeResultFlag == 0 || trafficRecordInfo.feeResultFlag == 2) {
                    ActivityJumpUtil.startActivity((Activity) mContext,
                            "/app/WebActivity", "url",
                            trafficRecordInfo.clsBillsUrl);
                }else{
                    // This base is swapped for another host when either UrlConfig.isTest or
                    // UrlConfig.isProRelease is true.
                    Uri.Builder builder=Uri.parse("https://oss.example/h5/couponOfToll-rules/index.html").buildUpon();
                    if(UrlConfig.isTest()||UrlConfig.isProRelease()){
                        builder=Uri.parse("http://203.0.113.10:8092/").buildUpon();
                    }
                    // appendQueryParameter URL-encodes each value. The card fields come from
                    // etcOrder and the trade number from this record.
                    builder.appendQueryParameter("etcTypeId",etcOrder.etcTypeId);
                    builder.appendQueryParameter("plateNumber",etcOrder.plateNumber);
                    builder.appendQueryParameter("etcNo",etcOrder.etcNo);
                    builder.appendQueryParameter("tradeNo",trafficRecordInfo.tradeNo);
                    // env is planPro when isProRelease is true, else test when isTest is true,
                    // else pro; isProRelease wins if both are true.
                    builder.appendQueryParameter("env",UrlConfig.isProRelease()?"planPro": UrlConfig.isTest()?"test":"pro");

                    String url=builder.build().toString();
                    // Opens the fee rules page in ServiceFeeDescriptionActivity, passing the built
                    // URL and a title as extras.
                    ActivityJumpUtil.startActivity((Activity) mContext,
                            ServiceFeeDescriptionActivity.class, "url",
                            url ,"title","通行费规则");
                }
            }
        });

    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // No card yet: fetch the card list and pick one. changeCard then calls reloadData again,
        // which takes the records path.
        if(etcOrder==null){
            showLoadingView();
            viewModel.queryActivationCarList(type).observe(this,data->{
                if(data.isSuccess()){
                    if(data.getData()==null||data.getData().size()==0){
                        hideDialog();
                        showNoDataView();
                        return;
                    }
                    // Matching is by etcNo only. The loop does not break, so if several cards
                    // match, the last one wins. For example, with a saved etcNo A and cards [A,
                    // B], A is chosen; with no match, the first card is used.
                    EtcOrder card=viewModel.getSaveDefaultCard(type);
                    EtcOrder defaultCard=null;
                    if(card!=null){
                        for(EtcOrder etc:data.getData()){
                            //与上次存储的卡号相同的卡作为默认卡
                            if(etc.etcNo!=null&&etc.etcNo.equals(card.etcNo)){
                                defaultCard=etc;
                            }
                        }
                    }
                    //没有匹配的卡则选第一张
                    changeCard(defaultCard==null?data.getData().get(0):defaultCard);
                }else{
                    showErrorView();
                }
            });
        }else{
            // A reload at page 0 always restarts with recent records. A reload at any later page
            // keeps whichever source was active.
            if(page==0){
                isQueryHistory=false;
            }
            if(isQueryHistory){
                queryTrafficRecordHistory();
            }else{
                queryTrafficRecord();
            }
        }
    }

    public void queryTrafficRecord(){
        // page is incremented before the call, so from page 0 the request asks for page 1, and
        // afterwards the counter equals the page just requested.
        viewModel.queryTrafficRecord(etcOrder.etcTypeId,etcOrder.etcNo,etcOrder.plateNumber,etcOrder.colorCode,++page)
                .observe(this,data -> {
                    if(!data.isSuccess()){
                        //请求失败 按失败处理 不切换到历史
                        list=netProcessing(list,data.getData(),false);
                        notifyDataSetChanged();
                        return ;
                    }
                    // After the pre-increment, page<=1 means this was the first recent page, so
                    // rows held from an earlier card are cleared before history page 1 is
                    // appended.
                    if(data.getData()==null||data.getData().size()==0){
                        //如果近期没数据 则查询历史
                        isQueryHistory=true;
                        historyPage=0;
                        if(page<=1&&list!=null){
                            list.clear();
                        }
                        queryTrafficRecordHistory();
                        return ;
                    }
                    //如果近期数据小于20 则近期已经没有更多数据,之后查询历史
                    if(data.getData().size()<20){
                        isQueryHistory=true;
                        historyPage=0;
                        list=netProcessing(list,data.getData(),data.isSuccess());
                        notifyDataSetChanged();
                        if(data.getData().size()<=5){
                            //数据如果不超过5个再去查询历史
                            queryTrafficRecordHistory();
                        }
                        return ;
                    }
                    list=netProcessing(list,data.getData(),data.isSuccess());
                    notifyDataSetChanged();
                });
    }

    /**
     * Each call pre-increments historyPage. Every response, failed or not, goes through
     * netProcessingHistory, which rolls the increment back on failure.
     */
    public void queryTrafficRecordHistory(){
        viewModel.queryTrafficRecordHistory(etcOrder.etcTypeId,etcOrder.etcNo,etcOrder.plateNumber,etcOrder.colorCode,++historyPage)
                .observe(this, data -> {
                    list=netProcessingHistory(list,data.getData(),data.isSuccess());
                    notifyDataSetChanged();
                });
    }

    /**
     * Merges one history page into list and settles the refresh or load-more state and the page
     * status. When page and historyPage are both at most 1 and nothing is shown yet, the call is
     * finished as a refresh that succeeds only if rows came back. Otherwise it is a load-more: a
     * failure decrements historyPage so the same page is asked for again, an empty success marks
     * no more data, and rows leave loading open. For example, if recent page 1 returned 3 rows,
     * history page 1 takes the load-more branch because list is not empty.
     */
    protected List netProcessingHistory(List list, List reslist, boolean isSuccess) {
        if(page<=1&&historyPage<=1
                &&(list==null||list.size()==0)//如果是第一页并且列表没有数据，结束刷新
        ){
           finishRefresh(isSuccess&&reslist!=null&&reslist.size()>0);
        }else {//否则加载更多
            if(!isSuccess){//失败
                historyPage=historyPage-1;
                finishLoadMore(false);
            }else if(isSuccess&&(reslist==null||reslist.size()==0)){
                //成功，但是没有更多数据
                finishLoadMoreWithNoMoreData();
            }else {//成功，还有更多数据
                finishLoadMore(true);
            }
        }
        if(isSuccess) {//没数据不覆盖原来的数据
            if(reslist!=null&&reslist.size()>0){
                if(list==null){
                    list=new ArrayList();
                }
                //利用现有的list添加再返回
                list.addAll(reslist);
            }
        }
         //没有数据显示空状态
        if(list==null||list.size()==0){
            if(isSuccess){//如果当前请求是成功的，则显示没有数据
                showNoDataView();
            }else {//如果当前请求是失败的，显示请求失败
                showErrorView();
            }
        }else {
            //有数据就显示成功，其他正常状态显示
            showSuccess();
        }
        return list;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the picker with RESULT_OK are handled. A card is applied only if its
        // etcNo is non-empty and differs from the current one, so picking the same card again does
        // not reload.
        if(requestCode==1&&resultCode== Activity.RESULT_OK){
            EtcOrder card=data.getParcelableExtra("card");
            if(card!=null&&!TextUtils.isEmpty(card.etcNo)&&!card.etcNo.equals(etcOrder.etcNo)){
                changeCard(card);
            }
        }
    }


}
