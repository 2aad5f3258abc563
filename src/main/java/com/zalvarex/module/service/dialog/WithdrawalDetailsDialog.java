/*
 * Shows a bottom sheet that lists key/value rows under a title and hint, with a slide-up entrance
 * and a slide-down exit. Title, hint and rows may be set before the view exists, and initView
 * reads them once when onCreateView runs. setListKeyValue also pushes a new list into the existing
 * adapter. Close and dismiss both run the exit animation, and a shared listener removes the
 * fragment when it ends.
 */
package com.zalvarex.module.service.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.DialogWithdrawalDetailsBinding;

import java.util.List;

public class WithdrawalDetailsDialog extends BaseDialogFragment {
    DialogWithdrawalDetailsBinding binding;
    public String title;
    public String hint;
    public List<KeyValueBean> listKeyValue;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setListKeyValue(List<KeyValueBean> listKeyValue) {
        // The list is stored for initView; if the view is already built, the adapter is refilled
        // at once with the same item layout and item variable.
        this.listKeyValue = listKeyValue;

        if (binding != null && listKeyValue != null) {
            ((DefaultAdapter) binding.rvData.getAdapter()).setList(listKeyValue, R.layout.service_item_dialog_withdrawal_details, BR.item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's result is not used; this dialog returns its own binding root.
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_withdrawal_details, container, false);

        initView();

        return binding.getRoot();
    }

    public void initView() {
        // A null title or hint shows as empty text.
        binding.tvTitle.setText(title == null ? "" : title);
        binding.tvHint.setText(hint == null ? "" : hint);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvData.setLayoutManager(layoutManager);
        // The adapter must be set here, because both initView and setListKeyValue cast getAdapter
        // to DefaultAdapter before filling it.
        binding.rvData.setAdapter(new DefaultAdapter(getActivity()));

        if (listKeyValue != null) {
            ((DefaultAdapter) binding.rvData.getAdapter()).setList(listKeyValue, R.layout.service_item_dialog_withdrawal_details, BR.item);
        }

        binding.ivClose.setOnClickListener(v -> close());
        binding.viewBackground.setOnClickListener(v -> close());

        //菜单出场动画
        int DisplayHeight = DensityUtil.getDisplayHeight(getActivity());
        AnimatorSet animatorSetsmb = new AnimatorSet();
        // The menu starts at display height, below the visible area, and slides to y 0 while the
        // background fades in over the same 250 ms.
        animatorSetsmb.play(ObjectAnimator.ofFloat(binding.flMenu, "y", DisplayHeight, 0));
        animatorSetsmb.setDuration(250);
        //菜单背景动画
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(250);
        //同时启动
        animatorSetsmb.start();
        binding.viewBackground.startAnimation(animation);
    }

    /**
     * Reverses the entrance: the menu slides from y 0 to display height and the background fades
     * out, both over 250 ms, and removal waits for the slide to finish.
     */
    public void close() {
        AnimatorSet animatorSetsmb = new AnimatorSet();
        animatorSetsmb.play(ObjectAnimator.ofFloat(binding.flMenu, "y", 0, DensityUtil.getDisplayHeight(getActivity())));
        animatorSetsmb.setDuration(250);
        //菜单背景动画
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(250);
        //同时启动
        binding.viewBackground.startAnimation(animation);
        animatorSetsmb.addListener(CloasMenuAnimationListener);
        animatorSetsmb.start();
    }

    /**
     * One listener shared by every close call; it removes the fragment with
     * dismissAllowingStateLoss because dismiss is overridden to call close.
     */
    Animator.AnimatorListener CloasMenuAnimationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            dismissAllowingStateLoss();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    @Override
    public void dismiss() {
        // Routes external dismissal through the exit animation.
        close();
    }
}
