/*
 * Shows recharge amount tiles and reports clicks to the single OnOtherAmountListener given to
 * setOnOtherAmountListener. Each tile keeps its RechargeAmountBean as the item view's tag. Type 1
 * tiles go to onOtherAmount, and the rest go to onItemClick.
 */
package com.zalvarex.module.advance.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.common.bean.RechargeAmountBean;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.advance.R;

import java.util.List;

public class HomeRechargeAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    List<RechargeAmountBean> list;
    Activity context;
    OnOtherAmountListener onOtherAmountListener;

    public HomeRechargeAdapter(Activity context, List<RechargeAmountBean> list) {
        this.list = list;
        this.context = context;
    }


    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adv_item_fragment_home_recharge, null);
        return new DefaultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        RechargeAmountBean bean = list.get(position);
        // Type 0 shows the amount with no decimals followed by the unit; for example, an amount of
        // 100.0 gives "100" plus the unit. Any other type shows only the unit. Both pass through
        // TextHandleUtil.amountTextHandle.
        if (bean.type == 0)
            holder.findViewById(R.id.tvAmount, TextView.class)
                    .setText(TextHandleUtil.amountTextHandle(String.format("%.0f%s", bean.amount, bean.unit)));
        else
            holder.findViewById(R.id.tvAmount, TextView.class).setText(TextHandleUtil.amountTextHandle(bean.unit));
        holder.itemView.setTag(bean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When showLoginDialog returns true, the click ends here.
                if (ServiceManage.getInstance().getUserService().showLoginDialog(context))
                    return;
                // A type 1 tile with no listener falls into the else branch, where the null check
                // gives the click no effect.
                if (((RechargeAmountBean) v.getTag()).type == 1 && onOtherAmountListener != null) {
                    onOtherAmountListener.onOtherAmount();
                } else {
                    if (onOtherAmountListener != null)
                        onOtherAmountListener.onItemClick(v);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null)
            return 0;
        return list.size();
    }

    public void setOnOtherAmountListener(OnOtherAmountListener onOtherAmountListener) {
        this.onOtherAmountListener = onOtherAmountListener;
    }

    public interface OnOtherAmountListener {
        //其它金额
        void onOtherAmount();

        /**
         * The clicked item view is passed in, and its tag holds the RechargeAmountBean.
         */
        void onItemClick(View v);
    }
}
