/*
 * Lists preset amounts and tracks one picked bean in selectAmount. Binding styles each row from
 * that field and installs a click handler that sets it, rebinds every row and then calls the
 * optional OnAmountListener; getSelectAmount and clearSelectAmount let the screen read or reset
 * the pick.
 */
package com.zalvarex.module.advance.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.common.bean.RechargeAmountBean;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.advance.R;

import java.util.List;

/**
 * Preset repayment amounts. A tap picks the amount (shown highlighted) and tells the listener;
 * the screen clears the pick when an amount is typed instead.
 */
public class RechargeAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    List<RechargeAmountBean> list;
    Activity context;
    /**
     * Compared by reference, so the highlight only shows when the bound list holds this very
     * object.
     */
    RechargeAmountBean selectAmount;
    OnAmountListener onAmountListener;

    public RechargeAdapter(Activity context, List<RechargeAmountBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout_ attributes are not turned into
        // LayoutParams.
        View v = LayoutInflater.from(context).inflate(R.layout.adv_item_fragment_home_recharge, null);
        return new DefaultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        RechargeAmountBean bean = list.get(position);
        TextView tvAmount = holder.findViewById(R.id.tvAmount, TextView.class);
        // The amount is rounded to whole units with its unit appended; for example, 100.0 and "元"
        // give "100元", and 99.5 shows as 100. The unit is then drawn smaller.
        tvAmount.setText(TextHandleUtil.amountTextHandle(String.format("%.0f%s", bean.amount, bean.unit)));
        boolean selected = bean == selectAmount;
        tvAmount.setSelected(selected);
        tvAmount.setTextColor(selected ? Color.WHITE : context.getResources().getColor(R.color.mainColor));
        if (selected) {
            tvAmount.setBackgroundColor(context.getResources().getColor(R.color.mainColor));
        } else {
            tvAmount.setBackgroundResource(R.drawable.shape_rect_white_r5);
        }
        // The bean rides on the view's tag, so the click reads the row's current item, not a
        // position captured at bind time.
        holder.itemView.setTag(bean);
        holder.itemView.setOnClickListener(v -> {
            selectAmount = (RechargeAmountBean) v.getTag();
            // Rebinds every row so the previous pick loses its highlight; the listener runs
            // afterwards, so getSelectAmount already returns the new bean.
            notifyDataSetChanged();
            if (onAmountListener != null) {
                onAmountListener.onItemClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null)
            return 0;
        return list.size();
    }

    public RechargeAmountBean getSelectAmount() {
        return selectAmount;
    }

    public void clearSelectAmount() {
        selectAmount = null;
        notifyDataSetChanged();
    }

    public void setOnAmountListener(OnAmountListener onAmountListener) {
        this.onAmountListener = onAmountListener;
    }

    public interface OnAmountListener {
        void onItemClick(View itemView);
    }
}
