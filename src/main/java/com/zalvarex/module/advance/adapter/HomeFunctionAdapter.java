/*
 * Shows the home screen's function entries as icon-and-label tiles built from a list of
 * FunctionBean. Each tile stores its bean as the item view's tag, and the click handlers read it
 * back from there. A click first enforces login when the bean asks for it and records the bean's
 * statistics event. It then either runs the bean's own listener or starts its activity class.
 */
package com.zalvarex.module.advance.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseActivity;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;

import java.util.List;

public class HomeFunctionAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    /**
     * The constructor keeps the list it is given; a null list shows no tiles.
     */
    List<FunctionBean> list;
    Activity context;

    public HomeFunctionAdapter(Activity context, List<FunctionBean> list) {
        this.list = list;
        this.context = context;
    }


    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adv_item_fragment_home_fun, null);
        return new DefaultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        FunctionBean bean = list.get(position);
        holder.findViewById(R.id.ivImage, ImageView.class)
                .setImageResource(bean.image);
        holder.findViewById(R.id.tvText, TextView.class).setText(bean.name);
        // The bean is read back from the tag on click, so the handler acts on the bean last bound
        // to this view.
        holder.itemView.setTag(bean);
        // A bean with its own listener gets that listener after the checks. The other branch falls
        // back to opening activityClass.
        if (bean.onClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FunctionBean bean = (FunctionBean) v.getTag();
                    // When the bean needs login and no user is logged in, the login dialog is
                    // shown and nothing else happens, not even the statistics event.
                    if (bean.isLogin && !ServiceManage.getInstance().getUserService().isLogin()) {
                        ServiceManage.getInstance().getUserService().showLoginDialog(context);
                        return;
                    }
                    // The statistics event is sent only when um_event is non-empty.
                    if (!TextUtils.isEmpty(bean.um_event))
                        ConfigStatistics.onEventObject(context, bean.um_event);
                    bean.onClickListener.onClick(v);
                }
            });
        } else
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FunctionBean bean = (FunctionBean) v.getTag();
                    if (bean.isLogin && !ServiceManage.getInstance().getUserService().isLogin()) {
                        ServiceManage.getInstance().getUserService().showLoginDialog(context);
                        return;
                    }
                    if (!TextUtils.isEmpty(bean.um_event))
                        ConfigStatistics.onEventObject(context, bean.um_event);
                    // Without an activity class the tile shows a toast instead of navigating. The
                    // cast requires context to be a BaseActivity.
                    if (bean.activityClass == null) {
                        ((BaseActivity) context).showToast("功能暂未开放，敬请期待");
                        return;
                    }
                    ActivityJumpUtil.startActivity(context, bean.activityClass);
                }
            });
    }

    @Override
    public int getItemCount() {
        if (list == null)
            return 0;
        return list.size();
    }
}
