/*
 * Shows payment types as single-choice rows and tracks which one is selected. The choice is held
 * as a bean reference in selectPayType and set to the first entry whenever a non-empty list is
 * supplied. Tapping a row replaces it, redraws every row so only the matching checkbox is ticked,
 * and reports the new choice to the optional OnPayTypeChangeListener.
 */
package com.zalvarex.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.app.R;
import com.zalvarex.app.bean.PayTypeBean;
import com.zalvarex.app.databinding.ItemActivityCashierBinding;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    Activity activity;
    List<PayTypeBean> list;

    /**
     * Returns the chosen bean; it stays null until a non-empty list is supplied or a row is
     * tapped.
     */
    public PayTypeBean getSelectPayType() {
        return selectPayType;
    }

    PayTypeBean selectPayType;

    /**
     * The list must not be null because its size is read here; an empty list leaves nothing
     * selected.
     */
    public PayTypeAdapter(Activity activity, List<PayTypeBean> list){
        this.activity = activity;
        this.list = list;
        if (list.size() > 0){
            selectPayType = list.get(0);
            if (onPayTypeChange != null) onPayTypeChange.onChage(selectPayType);
        }
    }

    /**
     * Replaces the list and resets the selection to its first entry; an empty list keeps the
     * previous selection, and this method does not call notifyDataSetChanged.
     */
    public void setSelectPayType(List<PayTypeBean> list){
        this.list = list;
        if (list.size() > 0){
            this.selectPayType = list.get(0);
            if (onPayTypeChange != null) onPayTypeChange.onChage(selectPayType);
        }
    }


    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated through DataBindingUtil so onBindViewHolder can fetch the binding back from the
        // item view.
        ViewDataBinding root = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_activity_cashier, parent, false);
        return new DefaultViewHolder(root.getRoot());
    }


    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        ItemActivityCashierBinding binding = DataBindingUtil.getBinding(holder.itemView);
        PayTypeBean bean = list.get(position);
        binding.setPayType(bean);
        binding.ivPayType.setImageResource(bean.imageRes);
        binding.ivRecommend.setVisibility(bean.isRecommend ? View.VISIBLE : View.GONE);
        binding.tvHint.setVisibility(!TextUtils.isEmpty(bean.hint) ? View.VISIBLE : View.GONE);
        // Selection is compared by reference, so an equal-looking bean from another list instance
        // is not ticked.
        if (selectPayType == bean) {
            binding.cbSelect.setChecked(true);
        } else {
            binding.cbSelect.setChecked(false);
        }
        // Taps are taken on the viewClick child, tagged with its bean so the lambda reads the
        // row's current bean.
        holder.findViewById(R.id.viewClick).setTag(bean);
        holder.findViewById(R.id.viewClick).setOnClickListener(view -> {
            selectPayType = (PayTypeBean) view.getTag();
            // The full refresh unticks the old row and ticks the new one before the listener is
            // told.
            notifyDataSetChanged();
            if (onPayTypeChange != null) onPayTypeChange.onChage(selectPayType);
        });

    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }

    /**
     * Optional; when null, selection changes are not reported.
     */
    OnPayTypeChangeListener onPayTypeChange;

    public void setOnPayTypeChange(OnPayTypeChangeListener listener){
        this.onPayTypeChange = listener;
    }
    public interface OnPayTypeChangeListener{
        void onChage(PayTypeBean payType);
    }

}
