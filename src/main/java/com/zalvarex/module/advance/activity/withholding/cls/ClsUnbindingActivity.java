/*
 * Lists the sign-up records that can be unbound, and opens the unbind page for one of them.
 * reloadData fetches the list through ClsViewModel and stores it in the view model's
 * listUnBindBean. getCount and onBindView then read that field, so clsViewModel must be set in
 * initData before any load or bind. Pressing a row's unbind button asks the view model for a page
 * address and opens it in the app's web activity.
 */
package com.zalvarex.module.advance.activity.withholding.cls;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.util.DensityUtil;
import com.base.library.util.StringUtils;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.ThirdWithholdEtcBean;
import com.zalvarex.module.advance.databinding.AdvItemActivityClsUnbindBinding;
import com.zalvarex.module.advance.viewmodel.ClsViewModel;

@Route(path = "/Advance/ACTIVITY_WITHHOLDING_THIRD_UNBIND")
public class ClsUnbindingActivity extends BaseTitleListActivity {

    ClsViewModel clsViewModel;

    @Override
    protected void initView() {
        super.initView();
        setTitleDate("保理签约管理");
        // Pull-to-refresh is on and load-more is off, so each request brings the whole list.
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
        // Each item gets 15dp of space on the left, right and bottom. Only the first item also
        // gets it on top, so the gap between two rows is one bottom margin, not two. At a density
        // of 2, 15dp is 30 px.
        rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dip2px(mContext, 15);
                outRect.left = outRect.bottom;
                outRect.right = outRect.bottom;
                if (parent.getChildLayoutPosition(view) == 0)
                    outRect.top = outRect.bottom;
            }
        });
    }

    @Override
    public int getCount() {
        if (clsViewModel.listUnBindBean == null)
            return 0;
        return clsViewModel.listUnBindBean.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_item_activity_cls_unbind;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        AdvItemActivityClsUnbindBinding bind = (AdvItemActivityClsUnbindBinding) viewBind;
        // Rows exist only when getCount saw a non-null list, so this get does not meet a null
        // list.
        ThirdWithholdEtcBean bindBean = clsViewModel.listUnBindBean.get(position);
        bind.setData(bindBean);
        bind.btnUnbind.setOnClickListener(v -> goUnbind(bindBean.userOrderId));
    }

    public void goUnbind(String userOrderId) {
        showLoadingDialog();
        // The loading dialog is hidden either way. On success the returned data is passed as the
        // "url" extra to the web activity; on failure the server message is shown as a toast.
        clsViewModel.queryClsUnbindH5(userOrderId).observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                ActivityJumpUtil.startActivity((Activity) mContext, "/app/WebActivity", "url", data.getData());
            } else {
                showToast(data.getMessage());
            }
        });
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // The full-screen loading view appears only when nothing is listed yet, so a
        // pull-to-refresh keeps the old rows on screen.
        if (StringUtils.isListEmpty(clsViewModel.listUnBindBean))
            showLoadingView();
        clsViewModel.queryClsUnBindList().observe(this, data -> {
            // A failed request leaves the previous list in place, so old rows stay visible after a
            // failed refresh.
            if (data.isSuccess()) {
                finishRefresh(true);
                clsViewModel.listUnBindBean = data.getData();
            } else
                finishRefresh(false);
            // Null and empty both lead to the no-data view. The adapter is notified in both
            // branches, so the rows shown always match the current list.
            if (clsViewModel.listUnBindBean == null || clsViewModel.listUnBindBean.size() == 0) {
                showNoDataView();
                notifyDataSetChanged();
            } else {
                showSuccess();
                notifyDataSetChanged();
            }
        });
    }
}
