/*
 * Shows a read-only device-information sheet that slides up from the bottom while its background
 * fades in. The close icon and the confirm button both call dismiss. dismiss is overridden to
 * slide the content back down and fade the background out, and the fragment is removed through
 * dismissAllowingStateLoss only when that animation ends or is cancelled.
 */
package com.zalvarex.module.advance.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.DensityUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.databinding.AdvDialogLookDeviceInfoBinding;

/**
 * 查看设备信息弹窗
 */
public class LookDeviceInfoDialog extends BaseDialogFragment {

    private AdvDialogLookDeviceInfoBinding binding;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window pans instead of resizing when a soft keyboard appears; the Dialog already
        // exists when the view is created, so getDialog is usable here.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = DataBindingUtil.inflate(inflater, R.layout.adv_dialog_look_device_info, container, false);
        showAnim();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Click listeners are set after onCreateView has assigned the binding.
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.btnConfirm.setOnClickListener(v -> dismiss());
    }

    private void showAnim() {
        // The content starts at y equal to the display height, just below the visible area, and
        // rises to 0.
        int displayHeight = DensityUtil.getDisplayHeight(getActivity());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(binding.viewBg, "alpha", 0f, 1f))
                .with(ObjectAnimator.ofFloat(binding.rlContent, "y", displayHeight, 0));
        animatorSet.setDuration(250);
        animatorSet.start();
    }

    private void closeAnim() {
        int realScreenHeight = DensityUtil.getRealScreenHeight(getActivity());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(binding.viewBg, "alpha", 1f, 0f))
                .with(ObjectAnimator.ofFloat(binding.rlContent, "y", 0, realScreenHeight));
        animatorSet.setDuration(250);
        // Removing the fragment on both end and cancel means a cancelled animation still closes
        // the dialog.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    @Override
    public void dismiss() {
        // Every dismiss plays the exit animation before the fragment is removed.
        closeAnim();
    }
}
