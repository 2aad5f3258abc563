package com.base.library.base;

import android.view.View;

import com.base.library.R;

/**
 * Smallest BaseTitleActivity for tests: its content is the item_dialog_grid_list layout.
 */
public class TitleTestActivity extends BaseTitleActivity {
    int reloads;

    @Override
    protected int getLayoutID() {
        return R.layout.item_dialog_grid_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewData() {
        setTitleDate("标题");
    }

    @Override
    public void reloadData(View v) {
        reloads++;
    }
}
