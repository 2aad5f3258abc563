package com.zalvarex.module.advance.view;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks from ItemDragTouchHelperCallback for vertical reordering, selection, release and
 * swipe.
 */
public interface ItemDragTouchHelper {
    /**
     * 上下位置拖动
     * @param src  原位置
     * @param target  拖拽到的新位置
     */
    void onItemMove(RecyclerView.ViewHolder src, RecyclerView.ViewHolder target);


    void onItemSelect(RecyclerView.ViewHolder target);

    void onItemClear(RecyclerView.ViewHolder viewHolder);


    void onSwiped(int adapterPosition);
}
