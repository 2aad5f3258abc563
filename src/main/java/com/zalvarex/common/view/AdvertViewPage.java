/*
 * A card that shows a looping, auto-advancing carousel of advert images with a row of page dots
 * over its bottom centre. Each constructor calls init, which adds the pager first and the dot row
 * second, so the dots draw on top. setList swaps the data, refreshes the pager and redraws the
 * dots, and each page selection updates nowSelect and redraws them too. Tapping an image logs an
 * optional statistics event and hands the target link to the app service.
 */
package com.zalvarex.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.base.library.util.DensityUtil;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.widget.LoopViewPager;
import com.zalvarex.common.R;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.service.IAppService;
import com.zalvarex.common.service.ServiceManage;

import java.util.List;

public class AdvertViewPage extends CardView {
    private int dotSelected = R.drawable.dot_white_select;
    private int dotNormal = R.drawable.dot_white_no_select;
    List<AdvertInfo> list;
    LoopViewPager vpAdvert;
    LinearLayout dotlayout;
    /**
     * Index of the current page as reported by the pager's selection callback; drawDots highlights
     * the dot at this index.
     */
    private int nowSelect;
    private String event;   // 需要监听的事件。监听广告高点击统计


    /**
     * The pager must exist before setList runs, and adding the dot row after the pager places it
     * above the images.
     */
    public void init() {
        initAdvert();
        initDotView();
    }

    public void initDotView() {
        // A 10dp bottom margin lifts the dots off the card's lower edge, and -2 is WRAP_CONTENT.
        int padding = DensityUtil.dip2px(getContext(), 10);
        dotlayout = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(-2, -2);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        layoutParams.setMargins(0,0,0,padding);
        dotlayout.setLayoutParams(layoutParams);
        addView(dotlayout);
    }

    public void startAutoChangePage(){
        vpAdvert.startAutoChangePage();
    }

    public void stopAutoChangePage(){
        vpAdvert.stopAutoChangePage();
    }

    public void initAdvert() {
        vpAdvert = new LoopViewPager(getContext());
        // -1 is MATCH_PARENT, so the pager fills the card.
        LayoutParams params = new LayoutParams(-1,-1);
        vpAdvert.setLayoutParams(params);
        // Auto paging starts before any data is set; while the list is null the adapter reports
        // zero pages.
        startAutoChangePage();
        vpAdvert.setLoopPageAdapter(new LoopViewPager.LoopPageAdapter() {
            @Override
            public int getCount() {
                // Reads the field on each call, so new data shows only after setList calls
                // notifyDataSetChanged.
                return list == null ? 0 : list.size();
            }

            @Override
            public View getView(int position) {
                // The position is used directly as a list index, so it must fall within 0 to
                // getCount()-1.
                AdvertInfo advertInfo = list.get(position);
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                imageView.setLayoutParams(params);

                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap does nothing when the target link is empty; otherwise the event,
                        // if set, is logged with the image and target links before navigating.
                        if (TextUtils.isEmpty(advertInfo.toUrlAndroid) || advertInfo == null) {
                            return;
                        }

                        if(event != null){
                            ConfigStatistics.onEventObjectParameter(getContext(), event, "url", advertInfo.url, "toUrl", advertInfo.toUrlAndroid);
                        }

                        // Navigation is skipped when no app service is registered.
                        IAppService appService = ServiceManage.getInstance().getAppService();
                        if (appService != null) {
                            appService.uriHandlePage(getContext(), advertInfo.toUrlAndroid);
                        }
                    }
                });

                // Without an image URL the local default resource is shown, and a zero resource id
                // leaves the view blank.
                if(TextUtils.isEmpty(advertInfo.url)){
                    if(advertInfo.defaultImage != 0) {
                        ImageViewAttrAdapter.loadImage(imageView, advertInfo.defaultImage);
                    }
                }else {
                    ImageViewAttrAdapter.loadImageUrl(imageView, advertInfo.url);
                }

                return imageView;
            }

            @Override
            public void destroyItem(View view) {
            }
        });

        vpAdvert.addOnPageChangeListener(new LoopViewPager.OnLoopPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Dots are redrawn on every page change to move the highlight.
                nowSelect = position;
                drawDots();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        this.addView(vpAdvert);
    }

    public AdvertViewPage(@NonNull Context context) {
        super(context);
        init();
    }

    public AdvertViewPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvertViewPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Call after construction; a null or single-item list hides the dots.
     */
    public void setList(List<AdvertInfo> list) {
        this.list = list;
        vpAdvert.notifyDataSetChanged();
        drawDots();
    }

    private void drawDots() {
        // No dots are shown for zero or one advert.
        if(list == null || list.size() <= 1){
            dotlayout.setVisibility(GONE);
            return;
        }
        dotlayout.setVisibility(VISIBLE);
        // Clears the old dots so each redraw rebuilds the full row from the current list.
        dotlayout.removeAllViews();
        // Each dot is 6dp square, and each dot after the first gets a 6dp left margin, so three
        // dots span 30dp.
        int size = DensityUtil.dip2px(getContext(), 6);
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            if(i != 0) {
                params.leftMargin = size;
            }
            imageView.setLayoutParams(params);
            // If nowSelect is outside the list range, for example after a shorter list is set, no
            // dot is highlighted.
            if ( i == nowSelect) {

                imageView.setImageResource(dotSelected);
            } else {
                imageView.setImageResource(dotNormal);
            }

            dotlayout.addView(imageView);
        }
    }

    /**
     * Null turns off the click statistics.
     */
    public void setEvent(String event) {
        this.event = event;
    }

}
