/*
 * Loads images into an ImageView through Glide, either directly or with crop and rounding
 * transformations. Each loader starts a Glide request scoped to the view's context. Some loaders
 * fall back to library default drawables, and others use drawables the caller supplies. Some
 * loaders set no error drawable. getResPath turns a resource id into an android.resource URI
 * string that the string-based loaders can accept.
 */
package com.base.library.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.base.library.R;
import com.base.library.application.MainApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;
import jp.wasabeef.glide.transformations.CropSquareTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageViewAttrAdapter {
    public static void setSrc(ImageView view, Bitmap resId) {
        view.setImageBitmap(resId);
    }

    public static void setSrc(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /**
     * The placeholder shows while the load runs, and errorImg replaces it if the load fails.
     */
    public static void loadImage(ImageView imageView, String url, Drawable errorImg, Drawable placeholderImg) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholderImg)
                .error(errorImg)
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, int res, Drawable errorImg, Drawable placeholderImg) {
        Glide.with(imageView.getContext())
                .load(res)
                .placeholder(placeholderImg)
                .error(errorImg)
                .into(imageView);
    }

    /**
     * The same default drawable serves as both placeholder and error image.
     */
    public static void loadImageUrl(ImageView imageView, String res) {
        Glide.with(imageView.getContext())
                .load(res)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, int res) {
        // A zero id returns early and leaves the view's current image untouched, so a reused view
        // keeps its old picture.
        if (res == 0) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(res)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(imageView);
    }


    /**
     * 裁剪圆形，宽度未border
     */
    public static void loadImageHead(ImageView imageView, String res) {
        // Crops to a circle with a 2-pixel white border. asBitmap decodes a static bitmap, and
        // this loader sets no error drawable.
        RequestOptions options = new RequestOptions();
        options.transform(new CropCircleWithBorderTransformation(2, Color.WHITE));
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(res)
                .placeholder(R.drawable.default_head)
                .apply(options)
                .into(imageView);


    }

    public static void loadImageHeadRect(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions();
        // The corner radius is 5dp converted to pixels for the view's display, with zero margin.
        options.transform(new RoundedCornersTransformation(DensityUtil.dip2px(imageView.getContext(), 5), 0));
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.default_head_rect)
                .error(R.drawable.default_head_rect)
                .apply(options)
                .into(imageView);


    }

    public static void loadImageRect(ImageView imageView, String url, int defaultRes) {
        RequestOptions options = new RequestOptions();
        // MultiTransformation runs in order: a square centre crop first, then corners rounded by
        // 5dp.
        options.transform(new MultiTransformation(new CropSquareTransformation(), new RoundedCornersTransformation(DensityUtil.dip2px(imageView.getContext(), 5), 0)));
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .placeholder(defaultRes)
                .error(defaultRes)
                .apply(options)
                .into(imageView);


    }

    public static void loadImageCrop(ImageView imageView, String loadImageCrop, int defaultRes) {
        RequestOptions options = new RequestOptions();
        // Border width 0 gives a plain circular crop. defaultRes serves only as the placeholder.
        options.transform(new CropCircleWithBorderTransformation(0, Color.WHITE));
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(loadImageCrop)
                .placeholder(defaultRes)
                .apply(options)
                .into(imageView);


    }

    public static String getResPath(int res) {
        return new StringBuilder().append(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .append("://")
                .append(MainApplication.appContext.getPackageName())
                .append("/")
                .append(res)
                .toString();
    }
}
