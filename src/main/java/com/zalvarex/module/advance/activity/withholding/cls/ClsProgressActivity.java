/*
 * Lists the orders under review and opens ClsExamineActivity for the tapped one. The rows live in
 * clsViewModel.listExamineBean: reloadData replaces them with each successful query result,
 * getCount and onBindView read them, and notifyDataSetChanged redraws the list. initViewData
 * triggers the first load through reloadData, which also handles the error view's retry.
 */
package com.zalvarex.module.advance.activity.withholding.cls;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.util.StringUtils;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.ThirdWithholdEtcBean;
import com.zalvarex.module.advance.databinding.AdvItemActivityClsProgressBinding;
import com.zalvarex.module.advance.viewmodel.ClsViewModel;

public class ClsProgressActivity extends BaseTitleListActivity {

    ClsViewModel clsViewModel;

    @Override
    protected void initView() {
        super.initView();
        setTitleDate("审核进度");
        setRefresh(true);
        setLoad(false);
    }

    @Override
    protected void initData() {
        super.initData();
        clsViewModel = getViewModel(ClsViewModel.class);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        reloadData(rvData);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so no row is bound before the first response arrives.
        if(clsViewModel.listExamineBean == null){
            return 0;
        }
        return clsViewModel.listExamineBean.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_item_activity_cls_progress;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBinding) {
        AdvItemActivityClsProgressBinding binding = (AdvItemActivityClsProgressBinding) viewBinding;
        ThirdWithholdEtcBean bean = clsViewModel.listExamineBean.get(position);
        binding.setData(bean);

        // Each row's button passes its own etcOrderId, which ClsExamineActivity reads in
        // initIntent.
        binding.btnProgress.setOnClickListener(v->{
            ActivityJumpUtil.startActivity((Activity) mContext, ClsExamineActivity.class,"etcOrderId",bean.etcOrderId);
        });
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // The full loading view appears only while no rows are shown; when rows exist, the old
        // list stays visible while the query runs.
        if(StringUtils.isListEmpty(clsViewModel.listExamineBean)) {
            showLoadingView();
        }
        clsViewModel.queryClsExamineList().observe(this,data->{
            if(data.isSuccess()) {
                finishRefresh(true);
                clsViewModel.listExamineBean = data.getData();
            }else {
                finishRefresh(false);
            }

            if(clsViewModel.listExamineBean == null || clsViewModel.listExamineBean.size() == 0){
                showNoDataView();
                notifyDataSetChanged();
            }else {
                showSuccess();
                notifyDataSetChanged();
            }
        });
    }
}
