/*
 * Binds FunctionBean entries to item views that show an icon, a name, a capped badge count and an
 * optional tips image. Each item stores its bean as the view's tag, and the click handler reads it
 * back from there. A click checks login first, then device binding via the service from
 * ServiceManage, then logs the statistics event if set. Finally it runs the bean's own listener or
 * opens its activity class or path.
 */
package com.zalvarex.app.adapter;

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
import com.zalvarex.app.R;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.service.IStService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;

import java.util.List;

public class MeFunctionAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    /**
     * Backing data, swapped by setList; a null list gives zero items.
     */
    List<FunctionBean> list;
    /**
     * Inflates rows, opens the login dialog and starts activities, and is cast to BaseActivity
     * when a toast is shown.
     */
    Activity context;
    public MeFunctionAdapter(Activity context, List<FunctionBean> list){
        this.list = list;
        this.context = context;
    }

    /**
     * Replaces the list reference and redraws all items.
     */
    public void setList(List<FunctionBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single layout serves every item whatever the viewType.
        return new DefaultViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fragment_me_fun, null));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        FunctionBean bean = list.get(position);
        // The icon has no zero check here, so setImageResource runs on every bind and ivImage
        // visibility is not changed.
        holder.findViewById(R.id.ivImage,ImageView.class).setImageResource(bean.image);
        holder.findViewById(R.id.tvText,TextView.class).setText(bean.name);
        // Counts of zero or below hide the badge; larger counts are capped, e.g. 250 shows as 99
        // and 3 shows as 3.
        if (bean.dotNum <= 0){
            holder.findViewById(R.id.tvNum,TextView.class).setVisibility(View.GONE);
        }else {
            holder.findViewById(R.id.tvNum,TextView.class).setVisibility(View.VISIBLE);
            holder.findViewById(R.id.tvNum,TextView.class).setText((bean.dotNum > 99 ? 99 : bean.dotNum)+"");
        }
        // The click handlers take the bean from this tag rather than from the bound position.
        holder.itemView.setTag(bean);
        // Setting null clears a tips image left on a recycled view.
        if (bean.tipsImage != 0){
            holder.findViewById(R.id.ivTips,ImageView.class).setImageResource(bean.tipsImage);
        }else {
            holder.findViewById(R.id.ivTips,ImageView.class).setImageDrawable(null);
        }
        // A bean with its own listener goes through the same checks and logging, then hands the
        // click to that listener instead of opening an activity.
        if (bean.onClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FunctionBean tag = (FunctionBean) v.getTag();
                    // A logged-out user gets the login dialog and the click ends here.
                    if (tag.isLogin && !SPUserDate.isLogin()){
                        SPUserDate.showLoginDialog(context);
                        return;
                    }
                    IStService service = ServiceManage.getInstance().getSTService();
                    // A null service is treated the same as an unbound device, ending the click
                    // with a toast.
                    if (tag.isBindCard && (service == null || !service.isBindCard())){
                        ((BaseActivity)context).showToast("请绑定设备");
                        return;
                    }
                    // Only clicks that pass both checks are logged.
                    if (!TextUtils.isEmpty(tag.um_event)){
                        ConfigStatistics.onEventObject(context,tag.um_event);
                    }

                    tag.onClickListener.onClick(v);
                }
            });
        }else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FunctionBean tag = (FunctionBean) v.getTag();
                    if (tag.isLogin && !SPUserDate.isLogin()){
                        SPUserDate.showLoginDialog(context);
                        return;
                    }
                    IStService service = ServiceManage.getInstance().getSTService();
                    if (tag.isBindCard && (service == null || !service.isBindCard())){
                        ((BaseActivity)context).showToast("请绑定设备");
                        return;
                    }
                    if (!TextUtils.isEmpty(tag.um_event)){
                        ConfigStatistics.onEventObject(context,tag.um_event);
                    }

                    // No target gives a not-yet-available toast; when both are present,
                    // activityClass takes priority over activityPath.
                    if (tag.activityClass == null && tag.activityPath == null){
                        ((BaseActivity)context).showToast("功能暂未开放，敬请期待");
                    }else{
                        if (tag.activityClass != null){
                            ActivityJumpUtil.startActivity(context,tag.activityClass);
                        }else if (tag.activityPath != null){
                            ActivityJumpUtil.startActivity(context,tag.activityPath);
                        }

                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Covers the null list that may come from the constructor or setList.
        if (list == null){
            return 0;
        }
        return list.size();
    }
}
