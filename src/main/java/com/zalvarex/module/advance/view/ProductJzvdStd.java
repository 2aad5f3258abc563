/*
 * Customises the JzvdStd video player: it plays through JZMediaIjk, uses its own layout and
 * start-button icons, and picks the fullscreen orientation from the video's shape. It can hide the
 * seek progress dialog and pass that choice to the media engine. Start, progress, error and
 * completion events go to an optional OnVideoListener after the base player has handled them.
 */
package com.zalvarex.module.advance.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZTextureView;
import cn.jzvd.JzvdStd;

import com.base.library.widget.JZMediaIjk;
import com.zalvarex.module.advance.R;

public class ProductJzvdStd extends JzvdStd {
    public ProductJzvdStd(Context context) {
        super(context);
        // The same flag is set in both constructors, so it holds however the view is created.
        WIFI_TIP_DIALOG_SHOWED = true;
    }

    public ProductJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        WIFI_TIP_DIALOG_SHOWED = true;
    }


    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        // The screen mode from the caller is kept, but the media engine is always JZMediaIjk,
        // which setIsChangePosition checks for.
        setUp(jzDataSource, screen, JZMediaIjk.class);
    }

    @Override
    public void startVideo() {
        super.startVideo();
        if (onVideoListener != null){
            onVideoListener.onStart();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_product_jzvd_std;
    }

    @Override
    public void addTextureView() {
        Log.d("JZVD", "addTextureView [" + this.hashCode() + "] ");
        // Any earlier texture view is removed first, so repeated calls leave one texture view in
        // the container.
        if (textureView!=null)textureViewContainer.removeView(textureView);
        textureView = new JZTextureView(getContext().getApplicationContext());
        textureView.setSurfaceTextureListener(mediaInterface);
        // Non-opaque, so the texture is composed with transparency over whatever lies behind it.
        textureView.setOpaque(false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        textureViewContainer.addView(textureView, layoutParams);
    }


    @Override
    public void updateStartImage() {
        // Playing shows the stop icon; error hides the button but keeps its space; completion
        // shows the play icon and the replay label. Any other state sets the play icon without
        // changing the button's visibility.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.mipmap.adv_icon_video_stop);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.adv_selector_video_play_click);
            replayTextView.setVisibility(VISIBLE);
        } else {
            startButton.setImageResource(R.drawable.adv_selector_video_play_click);
            replayTextView.setVisibility(GONE);
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (onVideoListener != null){
            onVideoListener.onTimeChange();
        }
    }

    @Override
    protected void clickFullscreen() {
        // Chosen before the base method runs, so it is in place when fullscreen starts. Example:
        // 720x1280 is portrait; 1280x720 and square videos such as 1080x1080 are landscape.
        if (textureView.currentVideoWidth < textureView.currentVideoHeight){
            FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        super.clickFullscreen();
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        if (onVideoListener != null){
            onVideoListener.onError(what,extra);
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (onVideoListener != null){
            onVideoListener.onCompletion();
        }
    }

    /**
     * When false, seek-gesture progress dialogs are not shown. The field gates the dialog even if
     * the engine could not be updated.
     */
    boolean isChangePosition = true;

    public void setIsChangePosition(boolean isPosition){
        isChangePosition = isPosition;
        // Only a JZMediaIjk engine that exists at this moment receives the flag.
        if(mediaInterface instanceof JZMediaIjk){
            ((JZMediaIjk) mediaInterface).setChangePosition(isPosition);
        }
    }

    @Override
    public void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
        // Skipping the base call keeps the seek progress dialog from appearing.
        if (isChangePosition){
            super.showProgressDialog(deltaX, seekTime, seekTimePosition, totalTime,
                    totalTimeDuration);
        }
    }

    /**
     * Optional; every forwarding method checks it for null and calls it only after the base
     * handling.
     */
    OnVideoListener onVideoListener;

    public void setOnVideoListener(OnVideoListener onVideoListener) {
        this.onVideoListener = onVideoListener;
    }

    public interface OnVideoListener {
        public void onStart();

        public void onError(int wat, int extra);

        public void onCompletion();

        public void onTimeChange();
    }
}
