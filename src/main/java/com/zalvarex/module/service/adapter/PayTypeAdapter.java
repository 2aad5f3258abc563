/*
 * Lists payment methods as rows with a check box and keeps one chosen whenever the list has
 * entries. The first entry of a non-empty list starts out selected. A tap on a row's click area
 * makes that entry the selection, redraws all rows and reports it to the optional listener.
 * Selection is matched by object identity, so the selected entry must be one of the instances in
 * the current list.
 */
package com.zalvarex.module.service.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.PayTypeBean;
import com.zalvarex.module.service.databinding.ServiceItemActivityCashierBinding;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    List<PayTypeBean> list;
    Activity activity;

    PayTypeBean selectPayType;

    public PayTypeBean getSelectPayType() {
        return selectPayType;
    }

    /**
     * Preselects the first entry when the list has items. A null or empty list leaves nothing
     * selected.
     */
    public PayTypeAdapter(Activity activity, List<PayTypeBean> list) {
        this.activity = activity;
        this.list = list;
        if (list != null && list.size() > 0) {
            selectPayType = list.get(0);
            if (onPayTypeChange != null) {
                onPayTypeChange.onChage(selectPayType);
            }
        }
    }

    /**
     * Replaces the list and selects its first entry. With an empty list, the previous selection
     * stays as it was.
     */
    public void setSelectPayType(List<PayTypeBean> listStore) {
        this.list = listStore;
        if (listStore.size() > 0) {
            selectPayType = listStore.get(0);
            if (onPayTypeChange != null) {
                onPayTypeChange.onChage(selectPayType);
            }
        }
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated through data binding so that onBindViewHolder can fetch the binding
        // back from the item view.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.service_item_activity_cashier, parent, false);
        return new DefaultViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        ServiceItemActivityCashierBinding binding = (ServiceItemActivityCashierBinding) DataBindingUtil.getBinding(holder.itemView);
        PayTypeBean payType = list.get(position);
        // Besides the bound variable, the icon, the recommend badge and the hint are set directly.
        // The hint shows only when its text is non-empty.
        binding.setPayType(payType);
        binding.ivPayType.setImageResource(payType.imageRes);
        binding.ivRecommend.setVisibility(payType.isRecommend ? View.VISIBLE : View.GONE);
        binding.tvHint.setVisibility(!TextUtils.isEmpty(payType.hint) ? View.VISIBLE : View.GONE);

        // This is an identity comparison, so an equal but separate PayTypeBean instance would not
        // show as checked.
        if (selectPayType == payType) {
            binding.cbSelect.setChecked(true);
        } else {
            binding.cbSelect.setChecked(false);
        }

        // The entry is stored in the click view's tag, so the handler reads the entry currently
        // bound to that view.
        holder.findViewById(R.id.viewClick).setTag(payType);
        holder.findViewById(R.id.viewClick).setOnClickListener((v) -> {
            selectPayType = (PayTypeBean) v.getTag();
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

    OnPayTypeChangeListener onPayTypeChange;

    public void setOnPayTypeChange(OnPayTypeChangeListener onPayTypeChange) {
        this.onPayTypeChange = onPayTypeChange;
    }

    public interface OnPayTypeChangeListener {
        void onChage(PayTypeBean payType);
    }
}
