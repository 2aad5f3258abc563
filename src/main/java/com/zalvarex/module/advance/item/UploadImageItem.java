/*
 * Binds an image string to the upload-image row. The select listener is handed to the base item as
 * the row's click handler, and the delete listener is wired to the close icon on each bind.
 */
package com.zalvarex.module.advance.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.databinding.AdvItemUploadImageBinding;

public class UploadImageItem extends DefaultAdapter.BaseItem {

    View.OnClickListener onDeleteClickLisgtener;

    public UploadImageItem(String obj, View.OnClickListener onSelectClick, View.OnClickListener onDeleteClickLisgtener) {
        super(R.layout.adv_item_upload_image, obj, BR.image, onSelectClick);
        this.onDeleteClickLisgtener = onDeleteClickLisgtener;
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, ViewDataBinding viewBind, final int position) {
        super.onBindViewHolder(holder, viewBind, position);
        AdvItemUploadImageBinding binding = (AdvItemUploadImageBinding) viewBind;
        // Set on every bind because the holder may previously have shown another item, and this
        // replaces that item's delete listener.
        binding.ivClose.setOnClickListener(onDeleteClickLisgtener);
    }
}
