/*
 * Binds a list of FunctionBean entries into item views showing an optional icon, a name, a capped
 * badge count and a tips image. Each bean is stored as its item view's tag, and the click listener
 * reads it back from the view. A click checks login first and device binding second (each only
 * when the bean asks), records a statistics event if one is named, then runs the bean's own
 * listener or opens an activity by class or by path.
 */
package com.zalvarex.carlife.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseActivity;
import com.zalvarex.carlife.R;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.service.IStService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;

import java.util.List;

public class FunctionAdapter extends RecyclerView.Adapter<DefaultViewHolder>{

    List<FunctionBean> list;
    Activity context;

    public FunctionAdapter(Activity context, List<FunctionBean> list) {
        this.list = list;
        this.context = context;
    }


    public void setList(List<FunctionBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout_* attributes on the item's root view are not
        // resolved against the RecyclerView's layout params.
        View children = LayoutInflater.from(context).inflate(R.layout.carlife_item_activity_function,null);
        return new DefaultViewHolder(children);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        FunctionBean functionBean = list.get(position);
        // An image id of 0 means no icon; the view is hidden so a recycled holder does not keep
        // another item's icon.
        if(functionBean.image == 0){
            holder.findViewById(R.id.ivImage, ImageView.class).setVisibility(View.GONE);
        }else {
            holder.findViewById(R.id.ivImage, ImageView.class).setImageResource(functionBean.image);
            holder.findViewById(R.id.ivImage, ImageView.class).setVisibility(View.VISIBLE);
        }

        holder.findViewById(R.id.tvText, TextView.class).setText(functionBean.name);

        // Zero or negative counts hide the badge; anything above 99 is capped, e.g. dotNum 150
        // shows "99".
        if(functionBean.dotNum <=0){
            holder.findViewById(R.id.tvNum, TextView.class).setVisibility(View.GONE);
        }else {
            holder.findViewById(R.id.tvNum, TextView.class).setVisibility(View.VISIBLE);
            holder.findViewById(R.id.tvNum, TextView.class).setText((functionBean.dotNum<=99?functionBean.dotNum:99)+"");
        }

        // Both listeners read the bean back from the view tag, so the tag must be refreshed on
        // every bind to match the recycled holder's new position.
        holder.itemView.setTag(functionBean);
        if(functionBean.tipsImage!=0){
            holder.findViewById(R.id.ivTips,ImageView.class).setImageResource(functionBean.tipsImage);
        }else {
            // Clearing the drawable keeps a recycled holder from showing another item's tips
            // image.
            holder.findViewById(R.id.ivTips,ImageView.class).setImageDrawable(null);
        }

        // A bean's own listener replaces the activity jump; both branches run the same login,
        // binding and statistics checks in the same order.
        if(functionBean.onClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FunctionBean tag = (FunctionBean)v.getTag();
                    // Login is checked before binding, so a logged-out user sees the login dialog
                    // even when binding is also required.
                    if(tag.isLogin && !isLogin()){
                        showLoginDialog(context);
                        return;
                    }

                    IStService stService = ServiceManage.getInstance().getSTService();
                    // A missing service counts as not bound; the toast cast requires the host
                    // activity to be a BaseActivity.
                    if(tag.isBindCard && (stService == null || !stService.isBindCard())){
                        ((BaseActivity) context).showToast("请绑定设备");
                        return;
                    }

                    //友盟统计
                    if(!TextUtils.isEmpty(tag.um_event)){
                        ConfigStatistics.onEventObject(context,tag.um_event);
                    }

                    //点击事件不为空
                    tag.onClickListener.onClick(v);
                }
            });
        }else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FunctionBean tag = (FunctionBean)v.getTag();
                    if(tag.isLogin && !isLogin()){
                        showLoginDialog(context);
                        return;
                    }

                    IStService stService = ServiceManage.getInstance().getSTService();
                    if(tag.isBindCard && (stService == null || !stService.isBindCard())){
                        ((BaseActivity) context).showToast("请绑定设备");
                        return;
                    }

                    //友盟统计
                    if(!TextUtils.isEmpty(tag.um_event)){
                        ConfigStatistics.onEventObject(context,tag.um_event);
                    }

                    // With neither target set, a not-yet-available toast is shown, after the
                    // statistics event has already been recorded; when both are set, activityClass
                    // is used.
                    if(tag.activityClass == null && tag.activityPath == null){
                        ((BaseActivity) context).showToast("功能暂未开放，敬请期待");
                        return;
                    }

                    if(tag.activityClass != null){
                        ActivityJumpUtil.startActivity(context,tag.activityClass);
                    }else if(tag.activityPath != null){
                        ActivityJumpUtil.startActivity(context,tag.activityPath);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so the adapter works before data arrives.
        return list==null?0:list.size();
    }

    /**
     * Queries the user service on each call, so login state is read at click time.
     */
    public boolean isLogin(){
        return ServiceManage.getInstance().getUserService().isLogin();
    }

    public void showLoginDialog(Context mContext) {
        ServiceManage.getInstance().getUserService().showLoginDialog(mContext);
    }


}
