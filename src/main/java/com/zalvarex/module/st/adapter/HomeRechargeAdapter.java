/*
 * Shows recharge amount options in a RecyclerView and forwards taps to one optional listener. Each
 * bound row shows text built from its bean. On a tap, the handler first runs the user service's
 * showLoginDialog check and stops if that returns true. Otherwise it reads the bean back from the
 * view tag and calls onOtherAmount for type 1, or onItemClick with the tapped view for any other
 * type. The listener is set after construction; with none set, a tap that passes the login check
 * does nothing.
 */
package com.zalvarex.module.st.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.common.bean.RechargeAmountBean;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.st.R;

import java.util.List;

public class HomeRechargeAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    /**
     * Kept by reference as passed in; getItemCount treats a null list as empty.
     */
    List<RechargeAmountBean> list;
    Activity context;

    public HomeRechargeAdapter(Activity context, List<RechargeAmountBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_ attributes are not resolved
        // against the RecyclerView.
        return new DefaultViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fragment_home_recharge, null));
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        RechargeAmountBean bean = list.get(position);
        // Type 0 formats the amount with no decimals, rounded, then appends the unit; amount 49.6
        // with unit "u" gives "50u" before amountTextHandle. Any other type shows the unit text
        // alone. The click handler tests type 1 instead, so a type of 2 shows only its unit but is
        // reported through onItemClick.
        if (bean.type == 0) {
            holder.findViewById(R.id.tvAmount, TextView.class).setText(TextHandleUtil.amountTextHandle(String.format("%.0f%s", bean.amount, bean.unit)));
        }else {
            holder.findViewById(R.id.tvAmount, TextView.class).setText(TextHandleUtil.amountTextHandle(bean.unit));
        }
        // Storing the bean as the tag lets the click handler read the row's current bean at tap
        // time instead of capturing a position.
        holder.itemView.setTag(bean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from showLoginDialog drops the tap before any listener is called.
                if (ServiceManage.getInstance().getUserService().showLoginDialog(context)) {
                    return;
                }
                RechargeAmountBean bean = (RechargeAmountBean) v.getTag();
                if (bean.type == 1) {
                    // 其他金额
                    if (onOtherAmountListener!=null){
                        onOtherAmountListener.onOtherAmount();
                    }
                }else {
                    if (onOtherAmountListener!=null){
                        onOtherAmountListener.onItemClick(v);
                    }
                }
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

    /**
     * Optional; each call site checks it for null first.
     */
    OnOtherAmountListener onOtherAmountListener;

    public void setOnOtherAmountListener(OnOtherAmountListener onOtherAmountListener) {
        this.onOtherAmountListener = onOtherAmountListener;
    }

    public interface OnOtherAmountListener {
        void onOtherAmount();
        void onItemClick(View view);
    }
}
