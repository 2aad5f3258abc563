/*
 * Binds a list of FunctionBean entries to item views that show an optional icon, a name, a capped
 * badge count and an optional tips image. Each bound item keeps its bean as the item view's tag,
 * and the click handler reads the bean back from that tag. A click first checks login, then device
 * binding through the service from ServiceManage, then logs the bean's statistics event if one is
 * set. After that it either calls the bean's own listener or opens the bean's activity class or
 * path.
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

public class FunctionAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    /**
     * Backing data, replaced as a whole by setList; it may be null, in which case getItemCount
     * reports zero items.
     */
    List<FunctionBean> list;
    /**
     * Used to inflate rows, show the login dialog and start activities, and cast to BaseActivity
     * for toasts, so the toast paths need a BaseActivity here.
     */
    Activity context;

    public FunctionAdapter(Activity context, List<FunctionBean> list){
        this.list = list;
        this.context = context;
    }

    /**
     * Swaps the list reference and redraws every item; passing null empties the view.
     */
    public void setList(List<FunctionBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout, whatever the viewType.
        return new DefaultViewHolder(LayoutInflater.from(context).inflate(R.layout.item_activity_finance, null));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        FunctionBean bean = list.get(position);
        // An image of 0 means no icon, so the view is hidden rather than left showing a recycled
        // image.
        if (bean.image == 0){
            holder.findViewById(R.id.ivImage,ImageView.class).setVisibility(View.GONE);
        }else{
            holder.findViewById(R.id.ivImage,ImageView.class).setImageResource(bean.image);
            holder.findViewById(R.id.ivImage,ImageView.class).setVisibility(View.VISIBLE);
        }
        holder.findViewById(R.id.tvText,TextView.class).setText(bean.name);
        // The badge is hidden for zero or negative counts and capped for display, e.g. 150 shows
        // as 99 and 7 shows as 7.
        if (bean.dotNum <= 0){
            holder.findViewById(R.id.tvNum,TextView.class).setVisibility(View.GONE);
        }else {
            holder.findViewById(R.id.tvNum,TextView.class).setVisibility(View.VISIBLE);
            holder.findViewById(R.id.tvNum,TextView.class).setText((bean.dotNum > 99 ? 99 : bean.dotNum)+"");
        }
        // The click handlers read the bean from this tag, not from the position captured at bind
        // time.
        holder.itemView.setTag(bean);
        // Clearing with null stops a recycled view from keeping the previous item's tips image.
        if (bean.tipsImage != 0){
            holder.findViewById(R.id.ivTips,ImageView.class).setImageResource(bean.tipsImage);
        }else{
            holder.findViewById(R.id.ivTips,ImageView.class).setImageDrawable(null);
        }
        // Beans with their own listener pass the same login, binding and statistics steps but skip
        // the activity launch.
        if (bean.onClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FunctionBean tag = (FunctionBean) v.getTag();
                    // The login check runs first; a logged-out user only sees the login dialog and
                    // nothing else happens.
                    if (tag.isLogin && !SPUserDate.isLogin()){
                        SPUserDate.showLoginDialog(context);
                        return;
                    }
                    IStService service = ServiceManage.getInstance().getSTService();
                    // A missing service counts as not bound, so the click stops at a toast asking
                    // the user to bind a device.
                    if (tag.isBindCard && (service == null || !service.isBindCard())){
                        ((BaseActivity)context).showToast("请绑定设备");
                        return;
                    }
                    // The event is logged only after both checks pass, so blocked clicks are not
                    // counted.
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

                    // With neither target set, the item shows a not-yet-available toast; if both
                    // are set, activityClass is used and activityPath is ignored.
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
        // Guards the null list that the constructor or setList may have stored.
        if (list == null){
            return 0;
        }
        return list.size();
    }
}
