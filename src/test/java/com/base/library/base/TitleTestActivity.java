package com.base.library.base;

import com.base.library.R;

/**
 * Smallest BaseTitleActivity for tests: its content is the item_dialog_grid_list layout.
 */
public class TitleTestActivity extends BaseTitleActivity {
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
}
