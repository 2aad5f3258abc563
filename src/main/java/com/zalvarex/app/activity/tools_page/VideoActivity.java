/*
 * Plays the video named by the intent's "url" extra in a Jzvd player as soon as the views are
 * bound, releases every player when the activity pauses, and lets the player handle the back key
 * first. initViewData reads both url and binding, so initIntent and initView must have run before
 * it.
 */
package com.zalvarex.app.activity.tools_page;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseActivity;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.ActivityVideoBinding;

import cn.jzvd.Jzvd;

/**
 * 全屏播放视频，extra "url"
 */
@Route(path = "/app/VideoActivity")
public class VideoActivity extends BaseActivity {

    ActivityVideoBinding binding;
    String url;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_video;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        url = intent.getStringExtra("url");
    }

    @Override
    protected void initView() {
        binding = (ActivityVideoBinding) getViewDataBinding();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        binding.jzVideo.setUp(url, "");
        binding.jzVideo.startVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // True when the player handled the key itself, in which case the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
