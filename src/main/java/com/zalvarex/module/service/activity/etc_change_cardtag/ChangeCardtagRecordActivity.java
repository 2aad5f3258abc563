/*
 * Shows the user's device-replacement records as a refreshable list of cards. The list fills
 * through one loop: reloadData shows the loading view and asks the view model to query the
 * records. The view model's LiveData then delivers the result to the observer set in initListener,
 * which refreshes the adapter. getCount and onBindView both read that same LiveData value, so the
 * row count and the bound data always come from one list. Each card holds a nested non-scrolling
 * list of label/value rows. Which rows appear depends on the record's replaceType and status.
 */
package com.zalvarex.module.service.activity.etc_change_cardtag;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.base.library.util.TimeUtil;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.ChangeCardtagBean;
import com.zalvarex.module.service.databinding.ServiceItemChangeCardtagRecordBinding;
import com.zalvarex.module.service.viewmodel.ChangeCardtagViewModel;

public class ChangeCardtagRecordActivity extends YXTBaseTitleListActivity {
    /**
     * Assigned in initData. initListener, getCount, onBindView and reloadData all dereference it,
     * so it must be set before the base class runs those steps.
     */
    ChangeCardtagViewModel viewModel;

    @Override
    protected void initView() {
        super.initView();
        // Every item gets a 10dp bottom gap, but only position 0 gets a 10dp top gap. Cards are
        // therefore 10dp apart with 10dp above the first one, rather than 20dp between neighbours.
        rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = DensityUtil.dip2px(mContext, 10);
                } else {
                    outRect.top = 0;
                }
                outRect.bottom = DensityUtil.dip2px(mContext, 10);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // The record list lives in the view model, not the activity, so the observer and the
        // adapter callbacks all share one source of truth.
        viewModel = getViewModel(ChangeCardtagViewModel.class);

        setRefresh(true);

        // The title reads "device replacement records".
        setTitleDate("设备更换记录");
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        // Triggers the first load, which goes through the same path as a pull-to-refresh.
        reloadData(rvData);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Each new record list is handed to the base class's netProcessing and then repainted. The
        // list itself is never copied into the activity.
        viewModel.getLdChangeCardtagRecord().observe(this, data -> {
            /* 数据请求成功后处理数据 */
            netProcessing(null, data, true);

            notifyDataSetChanged();
        });
    }

    @Override
    public int getCount() {
        // Before the first response the LiveData holds null, so the list reports zero rows instead
        // of failing.
        if (viewModel.getLdChangeCardtagRecord().getValue() == null) {
            return 0;
        } else {
            return viewModel.getLdChangeCardtagRecord().getValue().size();
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.service_item_change_cardtag_record;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding bind) {
        ServiceItemChangeCardtagRecordBinding binding = (ServiceItemChangeCardtagRecordBinding) bind;

        // A recycled item view keeps its nested adapter, so the layout manager and adapter are set
        // up only the first time that view is bound.
        if (binding.rvData.getAdapter() == null) {
            binding.rvData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            binding.rvData.setAdapter(new DefaultAdapter((Activity) mContext));
        }

        // Relies on getCount having returned this list's size, so position is always a valid index
        // into a non-null list.
        ChangeCardtagBean changeCardtagBean = viewModel.getLdChangeCardtagRecord().getValue().get(position);

        binding.tvLicensePlate.setText(TextHandleUtil.licensePlateTextHandle(changeCardtagBean.plateNumber));
        binding.tvLicensePlateColor.setText(changeCardtagBean.color);

        binding.tvStatus.setText(changeCardtagBean.getStatusText());
        binding.tvStatus.setTextColor(changeCardtagBean.getStatusTextColor());

        DefaultAdapter defaultAdapter = (DefaultAdapter) binding.rvData.getAdapter();

        // The nested adapter is reused across records, so the previous record's rows must be
        // removed before adding this record's rows.
        defaultAdapter.clear();

        // The card type row is always first. Old numbers follow, and new numbers only when status
        // is 5.
        defaultAdapter.addItem(new KeyValueBean("卡类型", changeCardtagBean.etcType), R.layout.service_item_activity_change_cardtag_record_keyvalue, BR.item);
        // replaceType 1 lists only ETC card numbers and 2 only OBU numbers. Any other value lists
        // both, ETC first. For example, replaceType 3 with status 5 gives card type, old ETC, old
        // OBU, new ETC, new OBU.
        if (changeCardtagBean.replaceType == 1) {
            defaultAdapter.addItem(new KeyValueBean("旧ETC号", changeCardtagBean.oldEtcCard), R.layout.service_item_activity_change_cardtag_record_keyvalue, BR.item);
            if (changeCardtagBean.status == 5) {
                defaultAdapter.addItem(new KeyValueBean("新ETC号", changeCardtagBean.newEtcCard), R.layout.service_item_activity_change_cardtag_record_keyvalue, BR.item);
            }
        } else if (changeCardtagBean.replaceType == 2) {
            defaultAdapter.addItem(new KeyValueBean("旧OBU号", changeCardtagBean.oldObuNumber), R.layout.service_item_activity_change_cardtag_record_keyvalue, BR.item);
            if (changeCardtagBean.status == 5) {
                defaultAdapter.addItem(new KeyValueBean("新OBU号", changeCardtagBean.newObuNumber), R.layout.service_item_activity_change_cardtag_record_keyvalue, BR.item);
            }
        } else {
            defaultAdapter.addItem(new KeyValueBean("旧ETC号", changeCardtagBean.oldEtcCard), R.layout.service_item_activity_change_cardtag_record_keyvalue, BR.item);
            defaultAdapter.addItem(new KeyValueBean("旧OBU号", changeCardtagBean.oldObuNumber), R.layout.service_item_activity_change_cardtag_record_keyvalue, BR.item);
            if (changeCardtagBean.status == 5) {
                defaultAdapter.addItem(new KeyValueBean("新ETC号", changeCardtagBean.newEtcCard), R.layout.service_item_activity_change_cardtag_record_keyvalue, BR.item);
                defaultAdapter.addItem(new KeyValueBean("新OBU号", changeCardtagBean.newObuNumber), R.layout.service_item_activity_change_cardtag_record_keyvalue, BR.item);
            }
        }

        // The time rows also branch on status. Status 6 shows only the application time. Status 3
        // adds the not-approved reason. Any other status adds the replacement time taken from
        // updateTime.
        if (changeCardtagBean.status == 6) {
            defaultAdapter.addItem(new KeyValueBean("申请时间", TimeUtil.getTimeText(changeCardtagBean.createTime, "yyyy-MM-dd HH:mm:ss")), R.layout.service_item_activity_change_cardtag_record_keyvalue, BR.item);
        }else if (changeCardtagBean.status==3){
            defaultAdapter.addItem(new KeyValueBean("申请时间", TimeUtil.getTimeText(changeCardtagBean.createTime, "yyyy-MM-dd HH:mm:ss")), R.layout.service_item_activity_change_cardtag_record_keyvalue, BR.item);
            defaultAdapter.addItem(new KeyValueBean("未通过原因", changeCardtagBean.failCause), R.layout.service_item_activity_change_cardtag_record_keyvalue, BR.item);
        }
        else {
            defaultAdapter.addItem(new KeyValueBean("申请时间", TimeUtil.getTimeText(changeCardtagBean.createTime, "yyyy-MM-dd HH:mm:ss")), R.layout.service_item_activity_change_cardtag_record_keyvalue, BR.item);
            defaultAdapter.addItem(new KeyValueBean("更换时间", TimeUtil.getTimeText(changeCardtagBean.updateTime, "yyyy-MM-dd HH:mm:ss")), R.layout.service_item_activity_change_cardtag_record_keyvalue, BR.item);
        }
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);

        showLoadingView();
        // Nothing is returned here: the result arrives asynchronously through the LiveData
        // observed in initListener.
        viewModel.queryChangeCardtagRecord();
    }

}
