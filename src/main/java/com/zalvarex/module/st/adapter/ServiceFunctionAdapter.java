/*
 * Shows function entries as an icon plus a name and runs each entry's action on tap after a series
 * of checks. Both click branches read the FunctionBean from the view tag and apply the same checks
 * in the same order. If a login is required and the user is not logged in, the login dialog opens.
 * If a bound card is required and DefaultCardLiveData holds no value, a toast is shown. A
 * non-empty um_event is sent to ConfigStatistics. After that, a bean with its own onClickListener
 * runs it; a bean without one starts activityClass, or shows a toast when that is null. Toasts
 * cast the context to BaseActivity, so the adapter needs one.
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

public class ServiceFunctionAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    /**
     * Kept by reference as passed in; a null list gives a count of zero.
     */
    List<FunctionBean> list;
    Activity context;

    public ServiceFunctionAdapter(Activity context, List<FunctionBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against
        // the RecyclerView.
        return new DefaultViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fragment_service_fun, null));
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        FunctionBean bean = list.get(position);
        holder.findViewById(R.id.ivImage, ImageView.class).setImageResource(bean.image);
        holder.findViewById(R.id.tvText, TextView.class).setText(bean.name);
        // The click handlers read the bean from this tag, so a recycled row acts on the bean it
        // was last bound to.
        holder.itemView.setTag(bean);
        // The branch is picked at bind time. If an onClickListener is set on the bean later, it
        // takes effect only after the row is rebound.
        if (bean.onClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FunctionBean tag = (FunctionBean) v.getTag();
                    if (tag.isLogin) {
                        // Login is checked before the card, so a user who is not logged in sees
                        // the login dialog and not the card toast.
                        if (!ServiceManage.getInstance().getUserService().isLogin()) {
                            ServiceManage.getInstance().getUserService().showLoginDialog(context);
                            return;
                        }
                    }
                    if (tag.isBindCard) {
                        // Reads the current LiveData value once, without observing it; a null
                        // value is treated as no bound card.
                        if (DefaultCardLiveData.getInstance().getValue() == null) {
                            ((BaseActivity) context).showToast("请绑定设备");
                            return;
                        }
                    }
                    // The event is sent only after both checks pass, so blocked taps are not
                    // counted.
                    if (!TextUtils.isEmpty(tag.um_event)){
                        ConfigStatistics.onEventObject(context, tag.um_event);
                    }
                    // The bean's own listener receives the tapped item view.
                    tag.onClickListener.onClick(v);
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FunctionBean tag = (FunctionBean) v.getTag();
                    if (tag.isLogin) {
                        if (!ServiceManage.getInstance().getUserService().isLogin()) {
                            ServiceManage.getInstance().getUserService().showLoginDialog(context);
                            return;
                        }
                    }
                    if (tag.isBindCard) {
                        if (DefaultCardLiveData.getInstance().getValue() == null) {
                            ((BaseActivity) context).showToast("请绑定设备");
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(tag.um_event)){
                        ConfigStatistics.onEventObject(context, tag.um_event);
                    }
                    // A bean with no target activity shows a toast instead of navigating.
                    if (tag.activityClass == null) {
                        ((BaseActivity) context).showToast("功能暂未开放，敬请期待");
                        return;
                    }
                    ActivityJumpUtil.startActivity(context, tag.activityClass);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }
}
