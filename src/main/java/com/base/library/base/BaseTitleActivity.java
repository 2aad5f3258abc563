/*
 * Activity base that places the subclass layout inside a shared title-bar layout. init sets
 * activity_base_title as the content view, inflates the getLayoutID layout into its rlContent
 * container, and registers only that container with LoadSir, so loading and error pages leave the
 * title bar in view. getViewDataBinding returns the subclass layout's binding, while viewBindTitle
 * exposes the title text, the left and right icons and the right text. The setTitle* methods set
 * the bar's text, icons and colours, some of them also the status bar colour.
 */
package com.base.library.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.R;
import com.base.library.databinding.ActivityBaseTitleBinding;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;

/**
 * 带title的BaseActivity
 */

public abstract class BaseTitleActivity extends BaseActivity {

    /**
     * Binding of the layout from getLayoutID; getViewDataBinding returns it.
     */
    protected ViewDataBinding viewContentBind;
    /**
     * Binding of activity_base_title, also handed to BaseActivity as its binding.
     */
    protected ActivityBaseTitleBinding viewBindTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate already runs init, so the layout is in place before the window flags
        // below change.
        super.onCreate(savedInstanceState);
        // Drawing system bar backgrounds lets the window colour the status bar; the
        // light-status-bar flag is OR-ed in so the existing visibility flags are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(
                    window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void init() {
        viewBindTitle = DataBindingUtil.setContentView(this,
                R.layout.activity_base_title);
        // Gives BaseActivity a binding to hold, although getLoadSirView is overridden below to use
        // rlContent instead.
        setViewDataBinding(viewBindTitle);
        // Inflated with no parent, so the root gets no layout params from its XML; the
        // MATCH_PARENT params set next make it fill rlContent.
        viewContentBind = DataBindingUtil.inflate(LayoutInflater.from(this),
                getLayoutID(), null, false);
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewContentBind.getRoot().setLayoutParams(params);
        viewBindTitle.rlContent.addView(viewContentBind.getRoot());

        // Unlike in BaseActivity, initView runs here before the LoadSir registration; the
        // remaining hooks then follow the same order.
        initView();
        loadService = LoadSir.getDefault().register(getLoadSirView(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Taps on a LoadSir page go straight to reloadData; the tag listener from
                // showErrorView is not checked here.
                reloadData(v);
            }
        });
        loadService.showSuccess();
        initIntent(getIntent());
        initData();
        initListener();

        initViewData();
    }

    @Override
    public <T extends ViewDataBinding> T getViewDataBinding() {
        // Returns the content binding rather than the title binding, so subclasses receive the
        // generated binding of their own layout.
        return (T) viewContentBind;
    }

    /**
     * The left title button closes the activity.
     */
    public void onLiftClick(View view) {
        finish();
    }

    /**
     * Empty hook for the right title button; subclasses override it.
     */
    public void onRightClick(View view) {
    }

    /**
     * 是否显示标题
     *
     * @param isShow
     */
    public void isShowTitle(boolean isShow) {
        viewBindTitle.rlTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置标题背景颜色
     *
     * @param color
     */
    @Override
    public void setTitleColor(int color) {
        // On Lollipop and later the status bar gets the same colour, so it matches the bar.
        viewBindTitle.rlTitle.setBackgroundColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }


    /**
     * 设置标题背景资源
     *
     * @param res
     */
    public void setTitleBackgroundResource(int res) {
        // With a drawable background, the status bar is made transparent and the layout extends
        // beneath it so the title background shows through. Unlike in onCreate, these visibility
        // flags replace the existing ones instead of being OR-ed in.
        viewBindTitle.rlTitle.setBackgroundResource(res);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 设置标题字体颜色
     *
     * @param color
     */
    public void setTitleTextColor(int color) {
        // Colours the right text as well as the title.
        viewBindTitle.tvTitle.setTextColor(color);
        viewBindTitle.tvRitht.setTextColor(color);
    }

    /**
     * 设置标题字体右边颜色
     *
     * @param color
     */
    public void setTitleRightTextColor(int color) {
        viewBindTitle.tvRitht.setTextColor(color);
    }


    /**
     * 设置右边按钮字体颜色
     *
     * @param color
     */
    public void setRightTextColor(int color) {
        viewBindTitle.tvRitht.setTextColor(color);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitleDate(final String title) {
        // Shows the back icon on the left and no icon on the right.
        setTitleDate(title, R.drawable.icon_back, 0);
    }

    /**
     * 设置标题文字和左右按钮图片
     *
     * @param title    标题文字
     * @param liftRes  左边按钮图片
     * @param RightRes 右边按钮图片
     */
    public void setTitleDate(final String title, int liftRes, int RightRes) {
        // The left icon is hidden when liftRes is 0 and made visible again when it is nonzero.
        viewBindTitle.tvRitht.setVisibility(View.GONE);

        // A null title hides the text view; an empty string keeps it visible but blank.
        if (title != null) {
            viewBindTitle.tvTitle.setText(title);
            viewBindTitle.tvTitle.setVisibility(View.VISIBLE);
        } else {
            viewBindTitle.tvTitle.setVisibility(View.GONE);
        }
        //有图片设置图片，没有就隐藏
        if (liftRes != 0) {
            viewBindTitle.ivLift.setVisibility(View.VISIBLE);
            viewBindTitle.ivLift.setImageResource(liftRes);
        } else {
            viewBindTitle.ivLift.setVisibility(View.GONE);
        }


        // For example, liftRes 0 with a nonzero RightRes hides the left icon and shows the right
        // one.
        if (RightRes != 0) {
            viewBindTitle.ivRight.setVisibility(View.VISIBLE);
            viewBindTitle.ivRight.setImageResource(RightRes);
        } else {
            viewBindTitle.ivRight.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题文字和右边文字
     *
     * @param title    标题文字
     * @param liftRes  左边按钮图片
     * @param strRight 右边按钮文字
     */
    public void setTitleDate(final String title, int liftRes, String strRight) {
        // In this variant a liftRes of 0 leaves the left icon in whatever state it already had,
        // whereas the icon variant hides it.
        if (title != null) {
            viewBindTitle.tvTitle.setText(title);
            viewBindTitle.tvTitle.setVisibility(View.VISIBLE);
        } else {
            viewBindTitle.tvTitle.setVisibility(View.GONE);
        }

        //有图片设置图片
        if (liftRes != 0) {
            viewBindTitle.ivLift.setVisibility(View.VISIBLE);
            viewBindTitle.ivLift.setImageResource(liftRes);
        }

        // A null or empty right text hides the right text view.
        if (strRight != null && !"".equals(strRight)) {
            viewBindTitle.tvRitht.setVisibility(View.VISIBLE);
            viewBindTitle.tvRitht.setText(strRight);
        } else {
            viewBindTitle.tvRitht.setVisibility(View.GONE);
        }
        // The right icon is hidden here, since this variant shows text on the right instead.
        viewBindTitle.ivRight.setVisibility(View.GONE);
    }

    @Override
    public View getLoadSirView() {
        // Only the content container is wrapped, so the loading and error pages don't cover the
        // title bar.
        return viewBindTitle.rlContent;
    }
}
