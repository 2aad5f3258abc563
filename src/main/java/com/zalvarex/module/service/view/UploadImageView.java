/*
 * Shows one image with a delete button and tracks what is displayed: imageUrl is null whenever no
 * image is set, and imageBase64 holds the image encoded as Base64 once it has been loaded as a
 * file. setImage loads with Glide; when a default image has been set, it downloads the image to a
 * file, encodes it, then displays that file. The delete button and clearImage restore the default
 * image, or plain white, and clear both fields; only the delete button notifies OnDeleteListener.
 */
package com.zalvarex.module.service.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.library.util.DensityUtil;
import com.base.library.util.PhotoUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvarex.module.service.R;

import java.io.File;

/**
 * @FeatureDescription :支持上传图片，图片路径由外部通过setImage()提供
 */
public class UploadImageView extends FrameLayout {

    OnDeleteListener onDeleteListener;
    String imageUrl;//删除之后会变成null,判断是否有图片：通过此字段，外部获取使用
    /**
     * Set only on the file path of setImage once the download completes; it stays null until then
     * and whenever defaultImage is 0.
     */
    String imageBase64;
    int defaultBg;//带图片控件默认的背景
    /**
     * Resource shown while empty and used as Glide's placeholder and error image. 0 means none,
     * which also makes setImage load directly without producing Base64.
     */
    int defaultImage;
    ImageView ivImage,ivDelete;

    public UploadImageView(Context context) {
        super(context);
        init();
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public UploadImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        // Inflated without a parent, so the inflated root has no layout params until they are set
        // below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.service_view_upload_image, null);
        ivImage = (ImageView) view.findViewById(R.id.ivImage);
        ivDelete =(ImageView)view.findViewById(R.id.ivDelete);

        //相当于设定layout_width="match_parent" layout_height="match_parent"
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(view);

        // The same reset as clearImage, followed by the delete callback with this view.
        ivDelete.setOnClickListener(v -> {
            imageUrl=null;
            imageBase64 = null;
            if (defaultImage == 0) {
                ivImage.setImageDrawable(new ColorDrawable(Color.WHITE));
            } else {
                ivImage.setImageResource(defaultImage);
            }
            ivDelete.setVisibility(GONE);
            if(onDeleteListener!=null){
                onDeleteListener.onDelete(UploadImageView.this);
            }
        });
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    /**
     * A null or empty url is ignored and the current image stays. The delete button shows at once,
     * before loading finishes. defaultImage is read at call time, so setDefaultImage must come
     * first for the Base64 path to be taken.
     */
    public void setImage(String url) {
        if(TextUtils.isEmpty(url)){
            return;
        }
        imageUrl = url;
        if (defaultImage == 0) {
            Glide.with(getContext()).load(url).into(ivImage);
            imageBase64 = null;
        } else {
            //先加载为文件，用于生成Base64后再显示
            Glide.with(getContext())
                    .asFile()
                    .load(url)
                    .placeholder(defaultImage)
                    .error(defaultImage)
                    .into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            // Drops a result whose url no longer matches, for example when
                            // setImage was called again or the image was deleted (imageUrl null)
                            // before the download finished.
                            if (!url.equals(imageUrl)) {
                                return;
                            }
                            // getContext() must be an Activity here, or the cast throws
                            // ClassCastException.
                            imageBase64 = PhotoUtil.toBase64(resource, (Activity) getContext());
                            Glide.with(getContext()).load(resource).into(ivImage);
                        }
                    });
        }
        ivDelete.setVisibility(VISIBLE);
    }


    /**
     * The default is shown right away only while no image is set.
     */
    public void setDefaultImage(int resId) {
        this.defaultImage = resId;
        if (imageUrl == null) {
            ivImage.setImageResource(resId);
        }
    }

    public void setBackground(int resId) {
        this.defaultBg = resId;
        // Passing 0 removes the image's background.
        if (resId == 0) {
            ivImage.setBackground(null);
        } else {
            ivImage.setBackgroundResource(resId);
        }
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        ivImage.setScaleType(scaleType);
    }

    /**
     * Pads the inner image instead of this frame.
     */
    @Override
    public void setPadding(int l, int t, int r, int b) {
        ivImage.setPadding(l, t, r, b);
    }

    /**
     * A size of -1 means the default of 24dp. The delete icon is aligned to its parent's right
     * edge with equal margins on all sides, so its parent in the layout must be a RelativeLayout.
     */
    public void setDeleteLP(int size, int margin) {
        if (size == -1) {
            size = DensityUtil.dip2px(getContext(), 24);
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lp.setMargins(margin, margin, margin, margin);
        ivDelete.setLayoutParams(lp);
    }

    /**
     * Unlike the delete button, this does not call onDeleteListener.
     */
    public void clearImage() {
        imageUrl = null;
        imageBase64 = null;
        if (defaultImage == 0) {
            ivImage.setImageDrawable(new ColorDrawable(Color.WHITE));
        } else {
            ivImage.setImageResource(defaultImage);
        }
        ivDelete.setVisibility(GONE);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener{
        void onDelete(View view);
    }
}
