/*
 * Lists the common questions of one question type, taken from the intent, in a refreshable list.
 * initData gets the view model that reloadData queries, and initViewData starts the first load.
 * Each result replaces list, which getCount and onBindView read to draw the rows. A null list
 * counts as zero rows.
 */
package com.zalvarex.app.activity.user.after_service;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.zalvarex.app.BR;
import com.zalvarex.app.R;
import com.zalvarex.app.bean.AfterServiceDoubt;
import com.zalvarex.app.item.AfterServiceDoubtItem;
import com.zalvarex.app.viewmodel.AfterServiceHomeVM;

import java.util.List;

/**
 * All common questions of one type (extras "type" = type id, "typeName" = title).
 */
public class DoubtListActivity extends BaseTitleListActivity {
    AfterServiceHomeVM viewModel;
    List<AfterServiceDoubt> list;
    String type;
    String typeName;

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        type = intent.getStringExtra("type");
        typeName = intent.getStringExtra("typeName");
        setTitleDate(typeName);
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(AfterServiceHomeVM.class);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        reloadData(rvData);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_activity_after_service_doubt;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding binding) {
        AfterServiceDoubt doubt = list.get(position);
        binding.setVariable(BR.item, doubt);
        // The flag is true only for the last row; with three questions, for example, only position
        // 2 gets true.
        new AfterServiceDoubtItem(doubt, position == list.size() - 1).onBindViewHolder(holder, binding, position);
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        page = 1;
        // The loading view appears only while no rows are on screen, so a refresh keeps the
        // current rows visible.
        if (getCount() == 0) {
            showLoadingView();
        }
        viewModel.queryAfterServiceDoubt(type).observe(this, result -> {
            // list becomes whatever netProcessing returns for the old list, the new data and the
            // success flag, and then the adapter redraws every row.
            list = netProcessing(list, result.getData(), result.isSuccess());
            notifyDataSetChanged();
        });
    }
}
