/*
 * Lists payment methods with single-choice check boxes and reports the current choice. The chosen
 * bean is held in selectPayType and compared by reference during binding, so only the row bound to
 * that same object is checked. Tapping a row's click area makes that row's bean the choice,
 * rebinds all rows and notifies the listener. The constructor and setSelectPayType both select the
 * first entry of a non-empty list. An empty list leaves the earlier choice in place.
 */
package com.zalvarex.module.st.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.PayTypeBean;
import com.zalvarex.module.st.databinding.StItemActivityCashierBinding;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    List<PayTypeBean> list;
    Activity activity;

    /**
     * Null until a non-empty list has been given; exposed through getSelectPayType.
     */
    PayTypeBean selectPayType;

    public PayTypeBean getSelectPayType() {
        return selectPayType;
    }

    public PayTypeAdapter(Activity activity, List<PayTypeBean> list) {
        this.activity = activity;
        this.list = list;
        // list.size() is called directly, so the constructor needs a non-null list even though
        // getItemCount treats null as empty.
        if (list.size() > 0) {
            selectPayType = list.get(0);
            if (onPayTypeChange != null) {
                onPayTypeChange.onChage(selectPayType);
            }
        }
    }

    /**
     * Swaps the list without notifying the RecyclerView, so the caller has to trigger a refresh.
     * With an empty list, the old choice is kept even though it is no longer in the list, and no
     * row shows as checked.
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

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil is what lets
        // DataBindingUtil.getBinding(holder.itemView) return the StItemActivityCashierBinding in
        // onBindViewHolder.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.st_item_activity_cashier, parent, false);
        return new DefaultViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        StItemActivityCashierBinding binding = (StItemActivityCashierBinding) DataBindingUtil.getBinding(holder.itemView);
        PayTypeBean bean = list.get(position);
        binding.setPayType(bean);
        binding.ivPayType.setImageResource(bean.imageRes);
        binding.ivRecommend.setVisibility(bean.isRecommend ? View.VISIBLE : View.GONE);
        binding.tvHint.setVisibility(TextUtils.isEmpty(bean.hint) ? View.GONE : View.VISIBLE);
        // This is a reference comparison. A bean with equal contents that is a different object
        // stays unchecked.
        if (selectPayType == bean) {
            binding.cbSelect.setChecked(true);
        } else {
            binding.cbSelect.setChecked(false);
        }

        // The tag carries the bound bean, so the lambda picks up whichever bean the recycled row
        // holds at tap time.
        holder.findViewById(R.id.viewClick).setTag(bean);
        holder.findViewById(R.id.viewClick).setOnClickListener(view -> {
            selectPayType = (PayTypeBean) view.getTag();
            // Rebinding every row is what clears the check box on the row that was chosen before.
            notifyDataSetChanged();
            if (onPayTypeChange != null) {
                onPayTypeChange.onChage(selectPayType);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    OnPayTypeChangeListener onPayTypeChange;

    public void setOnPayTypeChange(OnPayTypeChangeListener onPayTypeChangeListener) {
        this.onPayTypeChange = onPayTypeChangeListener;
    }

    public interface OnPayTypeChangeListener {
        void onChage(PayTypeBean payType);
    }
}
