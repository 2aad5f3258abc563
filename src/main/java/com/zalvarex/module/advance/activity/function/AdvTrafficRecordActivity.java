/*
 * Shows a paged list of traffic records for one ETC card at a time. Loading starts with the card
 * list ("54013"). Its observer picks the saved default card if it is still listed, otherwise the
 * first one, and passes it to changeCard. changeCard resets paging and calls reloadData, which
 * asks for record pages that the record observer merges into list. The switch button opens
 * AdvSwitchETCActivity with request code 1, and onActivityResult swaps the card only when its
 * etcNo differs. Rows can expand to show fee details, with at most one row open at a time.
 */
package com.zalvarex.module.advance.activity.function;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.AdvCardInfo;
import com.zalvarex.module.advance.bean.AdvTrafficRecordInfo;
import com.zalvarex.module.advance.databinding.AdvActivityTrafficRecordBinding;
import com.zalvarex.module.advance.databinding.AdvItemActivityTrafficRecordBinding;
import com.zalvarex.module.advance.viewmodel.AdvETCViewModel;

import java.util.List;

@Route(path = "/Advance/AdvTrafficRecordActivity")
public class AdvTrafficRecordActivity extends YXTBaseTitleListActivity {

    AdvETCViewModel viewModel;
    AdvActivityTrafficRecordBinding binding;
    /**
     * Null until the first record response arrives; getCount treats null as an empty list.
     */
    List<AdvTrafficRecordInfo> list;
    /**
     * The card whose records are listed. reloadData treats null as "no card yet" and requests the
     * card list instead of records.
     */
    AdvCardInfo advCardInfo;
    /**
     * Position of the single expanded row, or -1 when no row is expanded.
     */
    int openItemPosition = -1;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_traffic_record;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (AdvActivityTrafficRecordBinding) getViewDataBinding();

        binding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
        setTitleColor(getResources().getColor(R.color.bg_color));
        setTitleDate("通行记录", R.drawable.icon_back, 0);
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(AdvETCViewModel.class);

        setRefresh(true);
        setLoad(true);
    }

    @Override
    protected void initViewData() {
        // Only the card list is requested here; records follow once the card-list observer has
        // chosen a card and called changeCard.
        showLoadingView();
        viewModel.getVehicleList("54013");
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.getTrafficRecordInfoList().observe(this, iResultData -> {
            // netProcessing gets the current list, the new page and the success flag, and its
            // result becomes the list that getCount and onBindView read.
            list = netProcessing(list, iResultData.getData(), iResultData.isSuccess());

            notifyDataSetChanged();
        });
        viewModel.getSelectCardList().observe(this, iResultData -> {
            if (iResultData.isSuccess()) {

                // An empty card list leaves no card to show records for, so the screen switches to
                // the no-data view and no card is set.
                if (iResultData.getData() == null || iResultData.getData().size() == 0) {
                    hideDialog();
                    showNoDataView();
                } else {

                    // Prefer the saved default card if it is still in the list, otherwise take the first one
                    AdvCardInfo card = viewModel.getSaveDefaultCard();

                    if (card == null) {
                        card = iResultData.getData().get(0);
                    } else {
                        AdvCardInfo cardInfo = null;

                        // Cards are matched by etcNo, and on a match the saved card object is kept
                        // rather than the list entry. Example: saved etcNo X with list [Y, X]
                        // keeps the saved X; with list [Y, Z] it falls back to Y.
                        for (AdvCardInfo info : iResultData.getData()) {
                            if (info.etcNo != null && info.etcNo.equals(card.etcNo)) {
                                cardInfo = card;
                            }
                        }
                        if (cardInfo == null) {
                            cardInfo = iResultData.getData().get(0);
                        }
                        card = cardInfo;
                    }

                    changeCard(card);
                }
            } else {
                // A failed card-list request shows the error view; no card is chosen, so no
                // records are requested.
                showErrorView();
            }
        });

        binding.tvSwitch.setOnClickListener(v -> {
            // Request code 1 is the only code onActivityResult handles.
            ActivityJumpUtil.startActivityForResult(this, AdvSwitchETCActivity.class, 1);
        });
    }


    /**
     * Makes the card current by binding it to the header, saving it as the default and restarting
     * paging. The field must be set before reloadData runs, because reloadData reads it to choose
     * between a record query and a card-list request. page is set to 0 so that reloadData's ++page
     * asks for page 1.
     */
    public void changeCard(AdvCardInfo advCardInfo) {
        this.advCardInfo = advCardInfo;
        binding.setCard(advCardInfo);
        viewModel.saveDefaultCard(advCardInfo);
        page = 0;
        reloadData(binding.rvData);
        // With a null card the header block is hidden, and reloadData above has already gone back
        // to requesting the card list.
        if (advCardInfo == null) {
            binding.rlCard.setVisibility(View.GONE);
        } else {
            binding.rlCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getLoadSirView() {
        // Loading, empty and error views are placed over the refresh layout.
        return viewRefreshLayout;
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_item_activity_traffic_record;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        AdvItemActivityTrafficRecordBinding binding = (AdvItemActivityTrafficRecordBinding) viewBind;
        AdvTrafficRecordInfo info = list.get(position);
        binding.setInfo(info);
        binding.tvAmount.setText("¥" + info.transFeeAmount);
        // The open row shows its service-charge and toll sections, and its arrow turns -90°; every
        // other row is collapsed, with the arrow at 90°.
        if (openItemPosition == position) {
            binding.llServiceCharge.setVisibility(View.VISIBLE);
            binding.llToll.setVisibility(View.VISIBLE);
            binding.ivOpenMore.setRotation(-90f);
        } else {
            binding.llServiceCharge.setVisibility(View.GONE);
            binding.llToll.setVisibility(View.GONE);
            binding.ivOpenMore.setRotation(90f);
        }
        // Cards of type 54014 show no fee breakdown: both sections and the arrow are hidden
        // whatever openItemPosition is, and 12dp of bottom padding takes the place of the removed
        // rows. advCardInfo must be non-null here.
        if (advCardInfo.etcTypeId.equals("54014")) {
            binding.llServiceCharge.setVisibility(View.GONE);
            binding.ivOpenMore.setVisibility(View.GONE);
            binding.llToll.setVisibility(View.GONE);
            binding.llData.setPadding(0, 0, 0, DensityUtil.dip2px(this, 12));
        }

        binding.ivOpenMore.setOnClickListener(v -> {
            // Tapping the open row closes it, and tapping another row opens that row instead. A
            // full redraw then rebinds every row so that the previously open row collapses.
            if (openItemPosition == position) {
                openItemPosition = -1;
            } else {
                openItemPosition = position;
            }
            notifyDataSetChanged();
        });

        binding.tvQuestions.setTag(info);
        binding.tvQuestions.setOnClickListener(v -> {
            AdvTrafficRecordInfo record = (AdvTrafficRecordInfo) v.getTag();
        });
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // Without a card, paging cannot continue, so a pull or retry starts the card lookup again
        // with a dialog.
        if (advCardInfo == null) {
            showLoadingDialog();
            viewModel.getVehicleList("54013");
        } else {
            // Pre-increment: after changeCard, page 0 becomes 1 and page 1 is requested; the next
            // load-more requests page 2.
            viewModel.netQueryConsumRecordList(advCardInfo.etcNo, advCardInfo.plateNumber, advCardInfo.colorCode, ++page);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:

                if (resultCode == RESULT_OK) {
                    AdvCardInfo card = data.getParcelableExtra("card");
                    // Picking the card already shown does nothing, so its list and page are kept.
                    // The "card" extra and advCardInfo must both be non-null here.
                    if (!card.etcNo.equals(advCardInfo.etcNo)) {
                        changeCard(card);
                    }
                }
        }
    }

}
