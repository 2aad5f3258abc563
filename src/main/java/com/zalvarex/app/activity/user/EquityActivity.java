/*
 * Shows the signed-in user's cars as a list of cards, each with a nested, non-scrolling list of
 * that car's rights records. reloadData asks EquityViewModel for the list by the stored user id,
 * passes the result through the base class's netProcessing into list, and refreshes the whole
 * list. onBindView fills each card and uses the shared openPositon field so that at most one card
 * is expanded. Tapping a card's header flips openPositon and rebinds every row. Tapping a record
 * builds a link from its address plus query parameters and hands it to MessageViewModel.uriHandle.
 */
package com.zalvarex.app.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.base.library.util.StringUtils;
import com.zalvarex.app.R;
import com.zalvarex.app.bean.CarEquityBean;
import com.zalvarex.app.bean.EquityInfo;
import com.zalvarex.app.databinding.ItemActivityEquityLicensePlateBinding;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.app.viewmodel.EquityViewModel;
import com.zalvarex.app.viewmodel.message.MessageViewModel;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.util.TextHandleUtil;

import java.util.List;

public class EquityActivity extends YXTBaseTitleListActivity {

    EquityViewModel equityViewModel;
    List<CarEquityBean> list;
    /**
     * Adapter index of the one expanded card. It starts at 0, so the first card opens on the first
     * load, and -1 means every card is collapsed.
     */
    int openPositon = 0;

    MessageViewModel messageViewModel;

    @Override
    protected void initView() {
        super.initView();
        setTitleDate("我的权益");

        // Puts a 20dp gap under every card and the same gap above the first one, so the top of the
        // list is spaced like the gaps between cards.
        rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                outRect.bottom = DensityUtil.dip2px(mContext,20);
                if (position == 0) {
                    outRect.top = outRect.bottom;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        equityViewModel = getViewModel(EquityViewModel.class);
        messageViewModel = getViewModel(MessageViewModel.class);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        reloadData(rvData);
    }

    @Override
    public int getCount() {
        // list stays null until the first response arrives, so the list shows no rows before then.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_activity_equity_license_plate;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ItemActivityEquityLicensePlateBinding binding = (ItemActivityEquityLicensePlateBinding) viewBind;
        CarEquityBean carEquityBean = list.get(position);
        binding.setItem(carEquityBean);

        RecyclerView.Adapter adapter = binding.rvEquity.getAdapter();
        // A null adapter means this holder is new. Sizing and the nested list are set up once per
        // holder, and a recycled holder keeps them.
        if (adapter == null) {

            int padding = DensityUtil.dip2px(mContext, 15);
            int width = DensityUtil.getScreenWidth(mContext) - padding * 2;
            // Gives the header a fixed 34:9 shape that spans the screen minus 15dp on each side.
            // For example, if the screen is 1080px wide and 15dp is 45px, the width is 990 and the
            // height is 990*9/34 = 262 after integer division.
            int height = width * 9 / 34;
            RelativeLayout.LayoutParams pa = new RelativeLayout.LayoutParams(width, height);
            pa.setMargins(padding, 0, padding, 0);
            binding.rlCarInfo.setLayoutParams(pa);


            binding.rvEquity.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    //重写该方法，禁止RecyclerView滑动
                    return false;
                }
            });
            binding.rvEquity.setAdapter(new DefaultAdapter((Activity) mContext));
        }

        DefaultAdapter detailAdapter = (DefaultAdapter) binding.rvEquity.getAdapter();
        // The nested adapter belongs to a recycled holder and may still hold the previous car's
        // records. Without clear() the rows would pile up.
        detailAdapter.clear();
        binding.tvLicensePlate.setText(TextHandleUtil.licensePlateTextHandle(carEquityBean.etcPlateNumber));
        // With no records, tvEquityNum is cleared.
        if (!StringUtils.isListEmpty(carEquityBean.etcRightsRecords)) {
            binding.tvEquityNum.setText("有" + carEquityBean.etcRightsRecords.size() + "项权益");
        } else {
            binding.tvEquityNum.setText("");
        }
        if (carEquityBean.etcRightsRecords != null) {

            for (EquityInfo equityInfo : carEquityBean.etcRightsRecords) {

                // Each record becomes one row bound through BR.item. The click listener captures
                // this record and this car.
                detailAdapter.addItem(equityInfo, R.layout.item_activity_equity_details, BR.item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The record's address is the base link. The order id, type id, plate
                        // number and record id are appended as query parameters before the link is
                        // routed.
                        Uri.Builder builder = Uri.parse(equityInfo.rightsAddress).buildUpon();
                        builder.appendQueryParameter("etcOrderId", equityInfo.etcOrderId);
                        builder.appendQueryParameter("etcTypeId", equityInfo.etcTypeId);
                        builder.appendQueryParameter("plateNumber", carEquityBean.etcPlateNumber);
                        builder.appendQueryParameter("equityId", equityInfo.id);
                        MessageViewModel.uriHandle(mContext, builder.build().toString());
                    }
                });
            }
        }

        // Only the state of the first record decides whether the card can expand. For a card with
        // records whose first state is 0, the header toggles the list and the tips text stays
        // hidden.
        if (carEquityBean.etcRightsRecords != null && carEquityBean.etcRightsRecords.size() != 0
                && carEquityBean.etcRightsRecords.get(0).state == 0) {
            binding.tvTips.setVisibility(View.GONE);
            binding.ivMarker.setRotation(openPositon == position ? 0 : 180);
            binding.rvEquity.setVisibility(openPositon == position ? View.VISIBLE : View.GONE);
            // The position is stored on the header so the click handler reads the index this view
            // was last bound to.
            binding.rlCarInfo.setTag(position);
            binding.rlCarInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // Tapping the open card sets -1 and collapses everything. Tapping any other
                    // card moves the expansion to it, and the full refresh closes the one that was
                    // open before.
                    if (position == openPositon) {
                        openPositon = -1;
                    } else {
                        openPositon = position;
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            // The listener is removed because a recycled header may still carry one from an
            // expandable card.
            binding.rlCarInfo.setOnClickListener(null);
            binding.rvEquity.setVisibility(View.GONE);
            binding.ivMarker.setRotation(180);
            binding.tvTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // A reload always starts again from page 1.
        page = 1;
        // The loading view appears only when nothing is on screen yet, so a refresh leaves the
        // current cards visible.
        if (StringUtils.isListEmpty(list)) {
            showLoadingView();
        }

        equityViewModel.queryEquityList(SPUserDate.getUserInfo().id)
                .observe(this, equityBeanCarEquityBeanEtcMessageVOIPage -> {
                    if (equityBeanCarEquityBeanEtcMessageVOIPage.isSuccess()) {
                        list = netProcessing(list, equityBeanCarEquityBeanEtcMessageVOIPage.getData().etcRightsVOS, true);
                    } else {
                        // On failure, null is passed in place of the response data, and
                        // netProcessing decides what list becomes.
                        list = netProcessing(list, null, true);
                    }
                    notifyDataSetChanged();
                });
    }
}
