/*
 * Binding adapter that loads an image URL into an ImageView through Glide; because requireAll is
 * false, either attribute may be set alone, and a missing placeholder arrives as null.
 */
package com.zalvarex.bankcard.bind;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

public class BindingHelper {

    /**
     * 加载网络图片，placeholder 为空时不显示占位图
     */
    @BindingAdapter(value = {"imageUrl", "placeholder"}, requireAll = false)
    public static void loadImage(ImageView imageView, String url, Drawable placeholder) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholder)
                .into(imageView);
    }
}
