/*
 * Hosts a single vertical RecyclerView inside an optional SmartRefreshLayout and lets subclasses
 * supply only item count, view types, item layouts and binding code. initView finds both views in
 * the layout, initData attaches the adapter, and initListener registers LoadSir plus the refresh
 * and load-more listeners, all of which reset or keep the page counter and then call reloadData.
 * When a response arrives, subclasses pass it to netProcessing, which uses page to decide whether
 * a refresh or a load-more is finishing. It then merges the new rows into the list and switches
 * LoadSir between the success, empty and error views.
 */
package com.base.library.base;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.R;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.widget.MyClassicsHeader;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description:  带标题列表基本Activity
 */
public abstract class BaseTitleListActivity extends BaseTitleActivity {

    /**
     * Page counter shared with subclasses: refresh and reload set it to 0, load-more leaves it
     * unchanged, and netProcessing treats 0 or 1 as the first page and steps it back by one when a
     * later page fails.
     */
    protected int page;
    protected ViewDataBinding viewBind;
    protected RecyclerView rvData;
    /**
     * Remembers the decoration added by setInterval so that a second call replaces it instead of
     * stacking offsets.
     */
    RecyclerView.ItemDecoration itemDecoration;
    protected SmartRefreshLayout viewRefreshLayout;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initView() {
        viewBind = getViewDataBinding();
        // Both views are looked up by id from the binding root; rvData must exist in the layout,
        // since it is used below without a null check, while the refresh layout is optional.
        viewRefreshLayout = viewBind.getRoot().findViewById(R.id.viewRefreshLayout);
        rvData = viewBind.getRoot().findViewById(R.id.rvData);
        if (null != viewRefreshLayout) {
            // Pull-to-refresh and load-more start disabled; subclasses turn them on with
            // setRefresh and setLoad.
            viewRefreshLayout.setEnableRefresh(false);
            viewRefreshLayout.setEnableLoadMore(false);
            viewRefreshLayout.setRefreshHeader(new MyClassicsHeader(this));
            viewRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        // The inner Adapter forwards count, view type, layout and binding to the abstract hooks
        // below, so notifyDataSetChanged is the only call needed after the data changes.
        rvData.setAdapter(new Adapter());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // LoadSir wraps getLoadSirView(), the refresh layout or, without one, rvData. A reload starts again from page 0.
        loadService = LoadSir.getDefault().register(getLoadSirView(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                page = 0;
                reloadData(v);
            }
        });
        if (null != viewRefreshLayout) {
            viewRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    page = 0;
                    reloadData(rvData);
                    // Clears an earlier "no more data" state so load-more works again after a
                    // refresh.
                    viewRefreshLayout.resetNoMoreData();
                }
            });
            viewRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    // page is not changed here; it is left to the caller of reloadData.
                    reloadData(rvData);
                }
            });
        }
    }

    @Override
    public View getLoadSirView() {
        return null != viewRefreshLayout ? viewRefreshLayout : rvData;
    }

    class Adapter extends RecyclerView.Adapter<DefaultViewHolder> {
        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemLayout must return a data-binding layout, because DataBindingUtil.inflate
            // gives no binding for a plain layout.
            int layoutID = getItemLayout(viewType);
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(BaseTitleListActivity.this), layoutID, parent, false);
            return new DefaultViewHolder(binding.getRoot());
        }

        @Override
        public void onBindViewHolder(DefaultViewHolder holder, int position) {
            // Reads back the binding that inflation attached to itemView, so each reused holder
            // keeps its own binding.
            ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
            onBindView(holder, position, binding);
            // Applies the values set in onBindView at once, not on the next frame, so a recycled
            // row never shows the previous item's data.
            binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return getItemType(position);
        }
    }

    public abstract int getCount();

    /**
     * Returns a single view type by default; override it together with getItemLayout for mixed
     * rows.
     */
    public int getItemType(int position) {
        return 0;
    }

    public abstract int getItemLayout(int viewType);

    public abstract void onBindView(DefaultViewHolder holder, int position, ViewDataBinding binding);

    /**
     * 项目间距设置
     *
     * @param intervalHorizontal 横向间距
     * @param intervalVertical   纵向间距
     */
    public void setInterval(final int intervalHorizontal, final int intervalVertical) {
        // Does nothing if called before initView has found rvData.
        if (null == rvData) {
            return;
        }
        if (itemDecoration != null) {
            rvData.removeItemDecoration(itemDecoration);
        }
        rvData.addItemDecoration(itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the first row gets a top offset, so every row has spacing below it and the
                // list also has spacing above. With intervalVertical 10, row 0 gets top 10 and
                // bottom 10, and row 1 gets top 0 and bottom 10, giving 10 between all rows.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = intervalVertical;
                }
                outRect.bottom = intervalVertical;
                outRect.left = intervalHorizontal;
                outRect.right = intervalHorizontal;
            }
        });
    }

    public void setRefresh(boolean isRefresh) {
        if (null == viewRefreshLayout) {
            return;
        }
        viewRefreshLayout.setEnableRefresh(isRefresh);
    }

    public void setLoad(boolean isLoad) {
        if (null == viewRefreshLayout) {
            return;
        }
        viewRefreshLayout.setEnableLoadMore(isLoad);
    }

    public void finishLoadMoreWithNoMoreData(){
        viewRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void finishRefresh(boolean isSuccess) {
        if (null == viewRefreshLayout) {
            return;
        }
        if(isSuccess){
            viewRefreshLayout.finishRefresh();
        }else{
            // On failure the refresh header closes after a 2000 ms delay with the failed state.
            viewRefreshLayout.finishRefresh(2000,isSuccess);
        }

    }

    public void finishLoadMore(boolean isSuccess) {
        if (null == viewRefreshLayout) {
            return;
        }
        if(isSuccess){
            viewRefreshLayout.finishLoadMore();
        }else{
            // Arguments are delay, success and no-more-data; on failure both flags are false, so
            // later load-more stays possible.
            viewRefreshLayout.finishLoadMore(2000,isSuccess,isSuccess);
        }

    }

    public void notifyDataSetChanged() {
        if (rvData.getAdapter() != null) {
            rvData.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 网络列表返回处理
     */
    @SuppressWarnings("rawtypes")
    protected List netProcessing(List sourceList, List resultList, boolean isSuccess) {
        // Pages 0 and 1 count as a refresh, which counts as successful only if it brought at least
        // one row.
        if (page == 1||page==0) {
            finishRefresh(isSuccess&&resultList!=null&&resultList.size()>0);
        } else {
            if (!isSuccess) {
                // A failed later page steps page back, so retrying asks for the same page again;
                // for example, a failed page 3 leaves page at 2.
                page--;
                finishLoadMore(false);
            } else if(isSuccess&&(resultList==null||resultList.size()==0)){
                finishLoadMoreWithNoMoreData();
            }else {
                finishLoadMore(true);
            }
        }
        // Old rows are dropped only when page is exactly 1 and the call succeeded; at page 0 the
        // new rows are appended to what is already there.
        if (page == 1&&sourceList!=null&&isSuccess) {
            sourceList.clear();
        }
        if (isSuccess && resultList != null && resultList.size() > 0) {
            // A null source list is replaced by a new one, so callers must keep the returned list.
            if(sourceList==null){
               sourceList=new ArrayList();
            }
            sourceList.addAll(resultList);
        }
        // An empty result shows the empty view if the call succeeded and the error view if it
        // failed; any rows at all show the content.
        if (null == sourceList || sourceList.size() == 0) {
            if (isSuccess) {
                showNoDataView();
            } else {
                showErrorView();
            }
        }else{
            showSuccess();
        }
        return sourceList;
    }
}
