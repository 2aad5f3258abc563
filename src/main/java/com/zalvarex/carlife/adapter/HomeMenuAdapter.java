/*
 * Shows menu entries, each with a picture loaded through Glide and a name in fixed dark 12dp text.
 * setData swaps the whole list and redraws; clicks go to one optional MenuClickListener along with
 * the bound entry.
 */
package com.zalvarex.carlife.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.bumptech.glide.Glide;
import com.zalvarex.carlife.R;
import com.zalvarex.carlife.bean.KingKongMenu;

import java.util.List;

public class HomeMenuAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    List<KingKongMenu> list;
    Activity context;

    private MenuClickListener menuClickListener;

    public HomeMenuAdapter(Activity context) {
        this.context = context;
    }

    public void setData(List<KingKongMenu> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carlife_item_car_life_menu, null);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        KingKongMenu menuBean = list.get(position);

        ImageView ivImage = holder.findViewById(R.id.ivImage, ImageView.class);
        // Glide loads the picture asynchronously and replaces any earlier request on this recycled
        // ImageView.
        Glide.with(context).load(menuBean.getPicture()).into(ivImage);

        TextView tvText = holder.findViewById(R.id.tvText, TextView.class);
        tvText.setText(menuBean.getName());
        // Color and size are set on every bind, overriding whatever the item layout declares.
        tvText.setTextColor(Color.parseColor("#111111"));
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        holder.itemView.setTag(menuBean);

        // The listener field is read at click time, so setMenuClickListener may be called after
        // binding; the lambda passes the menuBean captured at this bind.
        holder.itemView.setOnClickListener(view -> {
            if (menuClickListener != null) menuClickListener.onMenuClick(menuBean);
        });
    }

    @Override
    public int getItemCount() {
        // Stays zero until setData supplies a list.
        return list == null ? 0 : list.size();
    }

    public void setMenuClickListener(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public interface MenuClickListener {
        void onMenuClick(KingKongMenu menuBean);
    }
}
