/*
 * Row holder that keeps an extra tag object and caches child lookups by id, so repeated
 * findViewById calls on one row skip the view-tree search.
 */
package com.base.library.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class DefaultViewHolder extends RecyclerView.ViewHolder {
    Object tag;
    Map<Integer, View> mapView = new HashMap<>();
    public void setTag(Object o) {
        tag=o;
    }

    public Object getTag(){
        return tag;
    }

    public DefaultViewHolder(View view) {
        super(view);
    }

    public <T extends View> T findViewById(int id, Class<T> cl) {
        View view= mapView.get(id);
        // A missing view is stored as null, which reads back as a cache miss, so an absent id is
        // searched again on each call.
        if (view==null) {
            view = itemView.findViewById(id);
            mapView.put(id,view);
        }
        return (T) view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view= mapView.get(id);
        if (view==null) {
            view = itemView.findViewById(id);
            mapView.put(id,view);
        }
        return (T) view;
    }
}
