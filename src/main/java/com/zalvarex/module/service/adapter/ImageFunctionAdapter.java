/*
 * Gives every row the full parent width and the fixed pixel height passed to the constructor, and
 * leaves the rest of binding to the base adapter.
 */
package com.zalvarex.module.service.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;

public class ImageFunctionAdapter extends DefaultAdapter {
    int height;
    public ImageFunctionAdapter(Activity activity, int height) {
        super(activity);
        this.height = height;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A new LayoutParams is set on each bind, which replaces whatever size the inflated layout
        // gave the row.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        holder.itemView.setLayoutParams(layoutParams);
    }
}
