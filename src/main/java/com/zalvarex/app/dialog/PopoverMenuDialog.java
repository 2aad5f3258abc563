/*
 * Shows the base list dialog's items as a popover menu anchored at a screen point, with
 * scale-and-fade animations in and out. The caller must set the anchor with setLocationXY before
 * the view is built. onCreateView runs initViewData, which positions the menu, fills it from the
 * inherited mStringAdapter and starts the opening animation. Tapping the backdrop or any item runs
 * close(), whose animation listener dismisses the fragment once the exit animation ends.
 */
package com.zalvarex.app.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.util.DensityUtil;
import com.zalvarex.app.BR;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.DialogPopoverMenuBinding;

public class PopoverMenuDialog extends BaseListDialogFragment {
    DialogPopoverMenuBinding binding;
    boolean isClose;

    int locationX;
    int locationY;

    /**
     * Anchor in pixels. It is read only when the view is created, so later calls do not move an
     * open menu.
     */
    public void setLocationXY(int locationX, int locationY){
        this.locationX = locationX;
        this.locationY = locationY;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //设置全透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later content draws under a transparent status bar with dark icons;
            // the stable-layout flag used elsewhere is not set here.
            Window window = dialog.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_popover_menu, container, false);
        initViewData();
        return binding.getRoot();
    }

    public void initViewData() {
        binding.viewBackground.setOnClickListener((v) -> {
            close();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvMenu.setLayoutManager(layoutManager);
        binding.rvMenu.setAdapter(new DefaultAdapter(getActivity()));
        refreshMenu();

        //动画位置
        int dip2px = DensityUtil.dip2px(getActivity(), 152);
        // The menu is shifted left by 152dp and pivots at that same offset, so the anchor x sits
        // at the pivot and the menu grows out from it. Example: locationX 1000px with 152dp equal
        // to 456px places it at x = 544px.
        binding.flLayout.setX(locationX - dip2px);
        binding.flLayout.setY(locationY);
        binding.flLayout.setPivotX(DensityUtil.dip2px(getActivity(), 152));

        //开始动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(binding.flLayout, "scaleX", 0, 1))
                .with(ObjectAnimator.ofFloat(binding.flLayout, "scaleY", 0, 1))
                .with(ObjectAnimator.ofFloat(binding.flLayout, "alpha", 0, 1));
        animatorSet.setDuration(250);
        animatorSet.start();

        // The backdrop fades in over the same 250 ms as the menu.
        Animation alpahaAnimation = new AlphaAnimation(0, 1);
        alpahaAnimation.setDuration(250);
        binding.viewBackground.startAnimation(alpahaAnimation);
    }

    public void refreshMenu() {
        // Without an adapter from the base class, the menu stays empty.
        if (mStringAdapter == null) {
            return;
        }
        DefaultAdapter defaultAdapter = (DefaultAdapter) binding.rvMenu.getAdapter();
        for (int i = 0; i < mStringAdapter.getCount(); i++) {
            CharSequence itemString = mStringAdapter.getItemString(i);
            // Null labels are skipped, but the loop index is kept, so a click reports the adapter
            // position. Example: items A, null, B give two rows, and tapping B calls onClick(2).
            if (itemString == null) {
                continue;
            }
            // Copied into an effectively final local so the lambda can capture it.
            int index = i;
            defaultAdapter.addItem(mStringAdapter.getItemString(i), R.layout.item_dialog_popover_menu, BR.item, (v) -> {
                mStringAdapter.onClick(index);
                close();
            });

        }
    }

    @Override
    public void close() {
        // Stops repeated taps from restarting the exit animation and adding another listener.
        if (isClose) return;
        isClose = true;

        //结束动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(binding.flLayout, "scaleX", 1, 0))
                .with(ObjectAnimator.ofFloat(binding.flLayout, "scaleY", 1, 0))
                .with(ObjectAnimator.ofFloat(binding.flLayout, "alpha", 1, 0));
        animatorSet.setDuration(250);
        animatorSet.start();

        Animation alpahaAnimation = new AlphaAnimation(1, 0);
        alpahaAnimation.setDuration(250);
        binding.viewBackground.startAnimation(alpahaAnimation);
        // Adding the listener after start() still works, because the end callback arrives after
        // the 250 ms run.
        animatorSet.addListener(CloasMenuAnimationListener);
    }

    Animator.AnimatorListener CloasMenuAnimationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Skips dismissal when the fragment has no manager. The state-loss variant avoids an
            // exception if the host state was already saved.
            if (getFragmentManager() != null) {
                dismissAllowingStateLoss();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

}
