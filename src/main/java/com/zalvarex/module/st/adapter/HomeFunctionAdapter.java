/*
 * Shows the home grid of function entries and runs every tap through the same checks before
 * acting. A tap is stopped with a login dialog when the entry needs login and the user is logged
 * out. It is also stopped with a toast when the entry needs a bound device and no default card
 * exists. Otherwise an analytics event is sent if one is configured. Entries with their own click
 * listener have it called, and the rest open their activityClass or show a not-yet-available
 * toast; the context must be a BaseActivity for those toasts.
 */
package com.zalvarex.module.st.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseActivity;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.livedata.DefaultCardLiveData;

import java.util.List;

public class HomeFunctionAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    List<FunctionBean> list;
    Activity context;

    public HomeFunctionAdapter(Activity context, List<FunctionBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent view, so the layout parameters of the item layout's root are
        // not applied.
        return new DefaultViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fragment_home_fun, null));
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        FunctionBean bean = list.get(position);
        holder.findViewById(R.id.ivImage, ImageView.class).setImageResource(bean.image);
        holder.findViewById(R.id.tvText, TextView.class).setText(bean.name);
        // The bean is read back from the tag at click time, so the listener acts on the entry
        // shown when the row is tapped.
        holder.itemView.setTag(bean);
        // A fresh listener is set on every bind, so a recycled row never keeps the previous
        // entry's branch.
        if(bean.onClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FunctionBean bean = (FunctionBean) v.getTag();
                    if (bean.isLogin && !ServiceManage.getInstance().getUserService().isLogin()) {
                        //需要登录的功能
                        ServiceManage.getInstance().getUserService().showLoginDialog(context);
                        return;
                    }
                    if (bean.isBindCard && DefaultCardLiveData.getInstance().getValue() == null) {
                        //需要绑定设备
                        ((BaseActivity) context).showToast("请绑定设备");
                        return;
                    }
                    // Null or empty event names skip statistics.
                    if (!TextUtils.isEmpty(bean.um_event)) {
                        ConfigStatistics.onEventObject(context, bean.um_event);
                    }
                    bean.onClickListener.onClick(v);
                }
            });
        }else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FunctionBean bean = (FunctionBean) v.getTag();
                    if (bean.isLogin && !ServiceManage.getInstance().getUserService().isLogin()) {
                        //需要登录的功能
                        ServiceManage.getInstance().getUserService().showLoginDialog(context);
                        return;
                    }
                    if (bean.isBindCard && DefaultCardLiveData.getInstance().getValue() == null) {
                        //需要绑定设备
                        ((BaseActivity) context).showToast("请绑定设备");
                        return;
                    }
                    if (!TextUtils.isEmpty(bean.um_event)) {
                        ConfigStatistics.onEventObject(context, bean.um_event);
                    }
                    // A missing target class is reported with a toast instead of a navigation.
                    if (bean.activityClass == null) {
                        ((BaseActivity) context).showToast("功能暂未开放，敬请期待");
                    } else {
                        ActivityJumpUtil.startActivity(context, bean.activityClass);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
