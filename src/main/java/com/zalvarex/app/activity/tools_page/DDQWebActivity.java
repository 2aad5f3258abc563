/*
 * Reuses WebActivity with its own layout and the title bar hidden, closing the page on a view
 * click.
 */
package com.zalvarex.app.activity.tools_page;

import android.view.View;

import com.zalvarex.app.R;

public class DDQWebActivity extends WebActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_web_ddq;
    }

    @Override
    protected void initView() {
        super.initView();
        isShowTitle(false);
    }


    /**
     * Public with a View parameter, as a layout onClick handler requires.
     */
    public void onClick(View view) {
        finish();
    }
}
