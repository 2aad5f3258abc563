/*
 * Shows PayTypeBean choices in a RecyclerView as a single-choice list and reports the chosen one.
 * The choice lives in selectPayType and is matched against rows by reference, so it must be one of
 * the objects in list. Building the adapter or passing a new list picks the first item. A tap on a
 * row's viewClick view replaces the choice, redraws every row and then calls the registered
 * OnPayTypeChangeListener.
 */
package com.zalvarex.module.advance.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.PayTypeBean;
import com.zalvarex.module.advance.databinding.AdvItemActivityCashierBinding;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    Activity activity;

    List<PayTypeBean> list;

    /**
     * Compared with ==, so a bean with equal content from another list does not count as selected.
     */
    PayTypeBean selectPayType;

    OnPayTypeChangeListener onPayTypeChange;

    public PayTypeBean getSelectPayType() {
        return selectPayType;
    }

    public PayTypeAdapter(Activity activity, List<PayTypeBean> list) {
        this.activity = activity;
        this.list = list;
        if (list.size() > 0) {
            selectPayType = list.get(0);
            if (onPayTypeChange != null) {
                onPayTypeChange.onChage(selectPayType);
            }
        }
    }

    /**
     * Swaps in a new list and resets the choice to its first element; with an empty list the old
     * choice is kept. No notify call is made here, so rows change only when the adapter is next
     * redrawn.
     */
    public void setSelectPayType(List<PayTypeBean> list) {
        this.list = list;
        if (list.size() > 0) {
            selectPayType = list.get(0);
            if (onPayTypeChange != null) {
                onPayTypeChange.onChage(selectPayType);
            }
        }
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil is what lets onBindViewHolder fetch the binding back
        // from itemView.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.adv_item_activity_cashier, parent, false);
        return new DefaultViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        AdvItemActivityCashierBinding binding = DataBindingUtil.getBinding(holder.itemView);

        PayTypeBean bean = list.get(position);
        binding.setPayType(bean);
        binding.ivPayType.setImageResource(bean.imageRes);
        binding.ivRecommend.setVisibility(bean.isRecommend ? View.VISIBLE : View.GONE);
        binding.tvHint.setVisibility(!TextUtils.isEmpty(bean.hint) ? View.VISIBLE : View.GONE);
        if (selectPayType == bean) {
            binding.cbSelect.setChecked(true);
        } else {
            binding.cbSelect.setChecked(false);
        }
        // The bean goes in the tag because holders are reused; the click reads the bean from the
        // latest bind, not the one from creation.
        holder.findViewById(R.id.viewClick).setTag(bean);
        holder.findViewById(R.id.viewClick).setOnClickListener((view) -> {
            selectPayType = (PayTypeBean) view.getTag();
            // Every row is rebound, so the previously checked box is cleared.
            notifyDataSetChanged();
            if (onPayTypeChange != null) {
                onPayTypeChange.onChage(selectPayType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnPayTypeChange(OnPayTypeChangeListener onPayTypeChange) {
        this.onPayTypeChange = onPayTypeChange;
    }

    public interface OnPayTypeChangeListener {

        void onChage(PayTypeBean payType);
    }

}
