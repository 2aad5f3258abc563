/*
 * Binds ETC discount entries (city, discount, hint, car model) into rows with striped backgrounds,
 * looking up each view through DefaultViewHolder on every bind.
 */
package com.zalvarex.module.st.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.ETCDiscountBean;

import java.util.List;

public class HomeETCDiscountAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    List<ETCDiscountBean> list;
    Activity context;

    public HomeETCDiscountAdapter(Activity context, List<ETCDiscountBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the inflater does not apply the layout parameters of the
        // item layout's root.
        return new DefaultViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fragment_home_etc_discount, null));
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        ETCDiscountBean bean = list.get(position);
        holder.findViewById(R.id.tvCity, TextView.class).setText(bean.city);
        holder.findViewById(R.id.tvDiscount, TextView.class).setText(bean.discount);
        holder.findViewById(R.id.tvHint, TextView.class).setText(bean.hint);
        holder.findViewById(R.id.tvCarModel, TextView.class).setText(bean.carModel);
        // Even positions get white and odd ones the pale tint; this is set on every bind so that
        // recycled rows show the right stripe.
        if(position % 2 == 0){
            holder.findViewById(R.id.llData).setBackgroundColor(Color.WHITE);
        }else {
            holder.findViewById(R.id.llData).setBackgroundColor(Color.parseColor("#F4FBF8"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
