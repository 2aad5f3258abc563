/*
 * Binds information entries as rows with an image loaded by Glide, a title and an optional hint.
 * Each holder fixes its image width once, to a third of the screen width left after a 64 dp
 * margin.
 */
package com.zalvarex.module.st.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.InformationProcessing;

import java.util.List;

public class HomeInformationAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    List<InformationProcessing> list;
    Activity context;

    public HomeInformationAdapter(Activity context, List<InformationProcessing> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DefaultViewHolder holder = new DefaultViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fragment_home_info, null));
        // Subtracts 32+32 dp from the screen width and gives the image a third of the rest, e.g. a
        // 1080 px screen at density 3 leaves 1080 - 192 = 888 px, giving a 296 px image whose
        // height follows its content.
        int width=DensityUtil.getScreenWidth(context)-DensityUtil.dip2px(context,32+32);
        LinearLayout.LayoutParams  lp = new LinearLayout.LayoutParams(width/3, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.findViewById(R.id.ivImage,ImageView.class).setLayoutParams(lp);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        InformationProcessing bean = list.get(position);
        Glide.with(context).load(bean.image).into(holder.findViewById(R.id.ivImage, ImageView.class));
        holder.findViewById(R.id.tvText, TextView.class).setText(bean.name);
        // The hint is set on every bind, empty when null, which clears any text left from a
        // previously bound entry.
        holder.findViewById(R.id.tvhint, TextView.class).setText(bean.hint==null?"":bean.hint);
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
