/*
 * Extends the library's data-binding adapter to tell each row, through the isTop and isBottom
 * binding variables, whether it is the first or the last item.
 */
package com.zalvarex.module.st.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.module.st.BR;

public class DefaultAdapter extends com.base.library.adapter.DefaultAdapter {
    public DefaultAdapter(Activity context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if(position == 0){
            binding.setVariable(BR.isTop,true);
        }else {
            binding.setVariable(BR.isTop,false);
        }
        // list is the base adapter's data; with a single item, both isTop and isBottom are true.
        if(position == list.size()-1){
            binding.setVariable(BR.isBottom,true);
        }else {
            binding.setVariable(BR.isBottom,false);
        }
    }
}
