/*
 * Shows one card's withholding settings and lets the user turn a custom deduction order on or off
 * and drag the payment methods into a new order. The card list comes from WithholdingViewModel.
 * The card to show is the one saved earlier as default if it is still in the list, otherwise the
 * first card. changeCard fills the screen and refreshDeductionMethod rebuilds the rows. Toggling
 * the switch, or each drag step, calls changeWithholdingConfig, which sends a clone of the card
 * with the new settings. The ldChangeDeductionSequence observer then copies the result into the
 * current card or rolls the screen back. itemTouchHelper is created in initViewData and must exist
 * before changeCard runs.
 */
package com.zalvarex.module.advance.activity.withholding;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.StringUtils;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.AdvCardInfo;
import com.zalvarex.module.advance.bean.AdvWithholdingCardInfo;
import com.zalvarex.module.advance.bean.UserSignBank;
import com.zalvarex.module.advance.databinding.AdvActivityDeductionMethodBinding;
import com.zalvarex.module.advance.item.DeductionMethodItem;
import com.zalvarex.module.advance.view.ItemDragTouchHelper;
import com.zalvarex.module.advance.view.ItemDragTouchHelperCallback;
import com.zalvarex.module.advance.viewmodel.WithholdingViewModel;

import java.util.Collections;

@Route(path = "/Advance/DeductionMethodActivity")
public class DeductionMethodActivity extends BaseTitleActivity {

    /**
     * Set to false while changeCard sets the switch in code, so the switch listener does not send
     * the saved setting back to the server as a user change.
     */
    boolean isChangeWithholdingConfig = true;
    AdvActivityDeductionMethodBinding binding;
    DefaultAdapter defaultAdapter;
    ItemTouchHelper itemTouchHelper;
    WithholdingViewModel withholdingViewModel;
    AdvWithholdingCardInfo advCardInfo;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_deduction_method;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityDeductionMethodBinding) getViewDataBinding();
        setTitleDate("扣款方式设置");
    }

    @Override
    protected void initData() {
        // The list does not scroll on its own, so rows are moved only by dragging through
        // itemTouchHelper.
        binding.rvDeductionMethod.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });
        binding.rvDeductionMethod.setAdapter(defaultAdapter = new DefaultAdapter(this));
        withholdingViewModel = getViewModel(WithholdingViewModel.class);
    }

    @Override
    protected void initViewData() {
        ItemDragTouchHelperCallback callback = new ItemDragTouchHelperCallback(new ItemTouchHelperNow());
        // Built here but attached to the list only while the custom-order switch is on.
        itemTouchHelper = new ItemTouchHelper(callback);
        showLoadingView();
        withholdingViewModel.queryUserCarDeductionList();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.swCustomOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs before the UI is updated and returns at once when the change came from
                // changeCard, because the flag is false then.
                changeWithholdingConfig();
                if (isChecked) {//可拖动
                    binding.tvDragText.setVisibility(View.VISIBLE);
                    itemTouchHelper.attachToRecyclerView(binding.rvDeductionMethod);
                    defaultAdapter.notifyDataSetChanged();
                } else {//默认顺序
                    binding.tvDragText.setVisibility(View.GONE);
                    itemTouchHelper.attachToRecyclerView(null);
                    defaultAdapter.notifyDataSetChanged();
                }
            }
        });

        binding.tvCustomOrderList.setOnClickListener(view -> {
            // Opens the sign-bank screen with no extras, so that screen gets no bank and shows an
            // empty list.
            ActivityJumpUtil.startActivity((Activity) mContext, SignBankListActivity.class);
        });

        binding.rlAddBank.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("etcTypeId",advCardInfo.etcTypeId);
            bundle.putString("etcOrderId", advCardInfo.etcOrderId);
            // advCardInfo is read when the row is clicked, so the ids belong to the card shown at
            // that moment.
            bundle.putInt("signScene", 2);
            ActivityJumpUtil.startActivity((Activity) mContext, SelectWithholdingSignActivity.class, bundle);
        });

        binding.tvSwitch.setOnClickListener(view->{
            // Request code 1 links this launch to the check in onActivityResult, and the current
            // etcNo lets that screen check the matching row.
            ActivityJumpUtil.startActivityForResult(this,AdvWithholdingSwitchETCActivity.class,1,"etcNo",advCardInfo.etcNo);
        });

        withholdingViewModel.ldWithholdingCard.observe(this, data -> {
            if (data.isSuccess()) {
                if (data.getData() == null || data.getData().size() == 0) {
                    showNoDataView();
                } else {
                    // Compared by etcNo. If several entries match, the later one wins because the
                    // loop does not break. With no saved card, or no match, the first card in the
                    // list is used.
                    AdvCardInfo card = withholdingViewModel.getSaveDefaultCard();
                    AdvWithholdingCardInfo selectCard=null;
                    if (card != null) {
                        for(AdvWithholdingCardInfo cardInfo:data.getData()){
                            if(cardInfo.etcNo!=null&&cardInfo.etcNo.equals(card.etcNo)){
                                selectCard=cardInfo;
                            }
                        }
                    }
                    changeCard(selectCard == null?data.getData().get(0):selectCard);
                    // The switch link is updated only for responses without a tag. It is shown
                    // only when there is more than one card to switch to, for example 2 cards show
                    // it and 1 card hides it.
                    if(data.getTag()==null) {
                        if(data.getData().size()>1){
                            binding.tvSwitch.setVisibility(View.VISIBLE);
                        }else{
                            binding.tvSwitch.setVisibility(View.GONE);
                        }
                    }
                    showSuccess();
                }
            } else {
                showErrorView();
            }
        });

        withholdingViewModel.ldChangeDeductionSequence.observe(this, data -> {
            hideDialog();
            // The tag is the clone that changeWithholdingConfig sent, and a reply about a card
            // that is no longer shown is ignored.
            AdvWithholdingCardInfo item = (AdvWithholdingCardInfo) data.getTag();
            if (!advCardInfo.etcOrderId.equals(item.etcOrderId)) return;
            if (!data.isSuccess()) {
                // The sent clone was changed, not advCardInfo, so calling changeCard with the
                // current card puts the switch and the row order back to the last accepted state.
                changeCard(advCardInfo);
                showToast(data.getMessage());
            } else {
                // On success only the order flag and the payment-method list are copied, and the
                // list only when both cards have a deduction sequence.
                this.advCardInfo.isAdjust = item.isAdjust;
                if (this.advCardInfo.deductionSequence != null && item.deductionSequence != null) {
                    this.advCardInfo.deductionSequence.payTypes = item.deductionSequence.payTypes;
                }
            }
        });
    }

    public void changeCard(AdvWithholdingCardInfo advCardInfo) {
        this.advCardInfo = advCardInfo;
        if(this.advCardInfo==null){
            binding.rlCard.setVisibility(View.GONE);
        }else{
            binding.rlCard.setVisibility(View.VISIBLE);
        }
        // Each card shown becomes the saved default, so reopening the screen chooses it again when
        // the list loads.
        withholdingViewModel.saveDefaultCard(this.advCardInfo);
        binding.setCard(this.advCardInfo);
        isChangeWithholdingConfig = false;
        // isAdjust 0 means custom order and turns the switch on, while any other value turns it
        // off.
        binding.swCustomOrder.setChecked(this.advCardInfo.isAdjust == 0);
        isChangeWithholdingConfig = true;
        // This repeats the listener's UI work by hand, because the guard above skips only the
        // request and the drag state must still follow the new card.
        if (binding.swCustomOrder.isChecked()) {
            binding.tvDragText.setVisibility(View.VISIBLE);
            itemTouchHelper.attachToRecyclerView(binding.rvDeductionMethod);
        } else {
            binding.tvDragText.setVisibility(View.GONE);
            itemTouchHelper.attachToRecyclerView(null);
        }

        if (this.advCardInfo.status == 77) {
            binding.rlAddBank.setVisibility(View.GONE);
        } else {
            binding.rlAddBank.setVisibility(View.VISIBLE);
        }
        // Rebuilt last, after advCardInfo is set, so the rows come from the new card's deduction
        // sequence.
        refreshDeductionMethod();
    }

    public void refreshDeductionMethod() {
        // The adapter is cleared first, so a card without a sequence or with an empty list shows
        // no rows at all.
        defaultAdapter.clear();
        if (advCardInfo.deductionSequence != null) {
            if (!StringUtils.isListEmpty(advCardInfo.deductionSequence.payTypes)) {
                for (UserSignBank userSignBank : advCardInfo.deductionSequence.payTypes) {
                    defaultAdapter.addItem(new DeductionMethodItem(userSignBank, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only rows whose payBrand is "1" respond to taps. They open the
                            // sign-bank screen with this card's ids and that row's UserSignBank,
                            // so the bank can be unbound there.
                            if ("1".equals(userSignBank.payBrand)) {
                                ActivityJumpUtil.startActivity((Activity) DeductionMethodActivity.this.mContext, SignBankListActivity.class,
                                        "etcOrderId", advCardInfo.etcOrderId, "etcNo", advCardInfo.etcNo,
                                        "orderNo", userSignBank.orderNo, "plateNumber", advCardInfo.plateNumber,
                                        "color", advCardInfo.color, "bank", userSignBank);
                            }
                        }
                    }, new DeductionMethodItem.OnTouchEnabled() {
                        @Override
                        public boolean onEnabled() {
                            // Dragging is allowed only while the custom-order switch is checked,
                            // and the switch is read at touch time, not when the row was built.
                            return binding.swCustomOrder.isChecked();
                        }
                    }));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1&&resultCode==RESULT_OK){
            // Compared by etcNo, so picking the card already shown does not rebuild the screen or
            // save it again.
            AdvCardInfo card= data.getParcelableExtra("card");
            if(!card.etcNo.equals(advCardInfo.etcNo)){
                changeCard((AdvWithholdingCardInfo) card);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(advCardInfo!=null){
            // Coming back to this screen, for example after unbinding a bank on the sign-bank
            // screen, reloads the list for the current card's order id.
            withholdingViewModel.queryUserCarDeductionList(advCardInfo.etcOrderId);
        }
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // A retry reloads only when no card has loaded yet; once a card is shown, reloads go
        // through onRestart.
        if(advCardInfo==null) {
            showLoadingView();
            withholdingViewModel.queryUserCarDeductionList();
        }
    }

    public void changeWithholdingConfig() {
        if (isChangeWithholdingConfig && advCardInfo != null) {
            showLoadingDialog();
            // The change is made on a clone, so advCardInfo keeps the last accepted state until
            // the server replies.
            AdvWithholdingCardInfo advCardInfo = this.advCardInfo.clone();
            // A checked switch maps to 0 and an unchecked switch to 1, the reverse of the check in
            // changeCard.
            advCardInfo.isAdjust = binding.swCustomOrder.isChecked() ? 0 : 1;
            if (defaultAdapter.getItemList() != null && advCardInfo.deductionSequence != null
                    && advCardInfo.deductionSequence.payTypes != null) {
                // The payment methods are rebuilt from the adapter's current order. After a drag
                // of rows [A, B] to [B, A], the list sent is [B, A].
                advCardInfo.deductionSequence.payTypes.clear();
                for (DefaultAdapter.BaseItem item : defaultAdapter.getItemList()) {
                    advCardInfo.deductionSequence.payTypes.add((UserSignBank) item.getBean());
                }
            }
            withholdingViewModel.changeDeductionSequence(advCardInfo);
        }
    }

    /**
     * Connects drag gestures to the adapter and scales the dragged row while it is held.
     */
    class ItemTouchHelperNow implements ItemDragTouchHelper {

        @Override
        public void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Swaps the two positions in the adapter's own list, so the order read by
            // changeWithholdingConfig matches the screen.
            Collections.swap(defaultAdapter.getItemList(), source.getAdapterPosition(), target.getAdapterPosition());
            defaultAdapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
            // Calling onItemClear here resets the scale and sends the new order after every single
            // move step, not only when the drag ends.
            onItemClear(source);
        }

        @Override
        public void onItemSelect(RecyclerView.ViewHolder source) {
            source.itemView.setScaleX(1.1f);
            source.itemView.setScaleY(1.1f);
        }

        @Override
        public void onItemClear(RecyclerView.ViewHolder source) {
            source.itemView.setScaleX(1f);
            source.itemView.setScaleY(1f);
            changeWithholdingConfig();
        }

        @Override
        public void onSwiped(int adapterPosition) {

        }
    }
}
