/*
 * Shows one or more images full screen in a swipeable pager and closes on a tap. The list comes
 * from the "images" array extra, or else from a single "image" extra. The "select" extra picks the
 * starting page, and "isUseCache" set to false makes Glide bypass its memory and disk caches.
 */
package com.zalvarex.app.activity.tools_page;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.base.library.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.ActivityImagePageBinding;

@Route(path = "/app/ImagePageActivity")
public class ImagePageActivity extends BaseActivity {
    String[] images;
    int select;
    boolean isUseCache = true;//默认使用缓存

    ActivityImagePageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later, the translucent status flag is cleared, the window draws its own
        // system bar background, and the status bar is hidden for full-screen viewing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_image_page;
    }

    @Override
    protected void initView() {
        binding = (ActivityImagePageBinding) getViewDataBinding();


    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        select = getIntent().getIntExtra("select", 0);
        isUseCache = getIntent().getBooleanExtra("isUseCache", true);

        images = getIntent().getStringArrayExtra("images");
        String image = getIntent().getStringExtra("image");
        // The single image is used only when no array was passed and the string is non-empty; with
        // neither extra, images stays null and initViewData closes the screen.
        if (images == null && !TextUtils.isEmpty(image)) {
            images = new String[]{image};
        }



    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        if (images == null) {
            showToast("获取图片失败");
            finish();
            return;
        }
        binding.vpImage.setAdapter(new ImagePageAdapter());
        // An out-of-range select, such as 5 with three images, is ignored and the pager stays on
        // the first page.
        if (select >= 0 && select < images.length) {
            binding.vpImage.setCurrentItem(select);
        }
    }


    class ImagePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images == null ? 0 : images.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view is inflated without a parent and is attached to the container by hand
            // below, as PagerAdapter requires.
            View view = LayoutInflater.from(ImagePageActivity.this).inflate(R.layout.item_activity_image, null);
            ImageView imageView = view.findViewById(R.id.ivImage);
            // Setting isUseCache to false reloads the image on every display, which suits a URI
            // whose content can change.
            if (isUseCache)
                Glide.with(ImagePageActivity.this)
                        .load(Uri.parse(images[position]))
                        .into(imageView);
            else
                Glide.with(ImagePageActivity.this)
                        .load(Uri.parse(images[position]))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
            container.addView(view);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem returned; this works because that view is
            // the key object, as isViewFromObject checks by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

    }


}
