/*
 * Shows a bottom input panel that slides up from below the screen, fades in a backdrop and shifts
 * the status bar from white to gray, then reverses all three on close. Submitting non-empty text
 * hands it to the OnInputListener before closing, and tapping the backdrop closes without sending.
 * Every close path, including dismiss(), plays the exit animation first, and the dialog is removed
 * only by that animation's end callback.
 */
package com.zalvarex.module.service.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.DensityUtil;
import com.base.library.util.ToastUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceDialogFragmentInputBinding;

public class InputDialogFragment extends BaseDialogFragment {

    ServiceDialogFragmentInputBinding binding;
    OnInputListener onInputListener;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Resizing for the soft keyboard keeps the question field and submit button visible while
        // typing.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // #797979 is rgb(121,121,121), the gray that the entry animation below settles on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.parseColor("#797979"));
        }
        // A transparent window leaves the layout's own backdrop view as the only dimming layer, so
        // its fade shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(inflater,R.layout.service_dialog_fragment_input,container,false);
        initViewData();
        initListener();
        return binding.getRoot();
    }

    /**
     * The panel's y runs from the screen height, just past the bottom edge, to 0 while the
     * status-bar gray runs from 255 to 121. The backdrop fade is a separate view animation with
     * the same 250 ms, so all three move together.
     */
    private void initViewData() {
        int mScreenHeight = DensityUtil.getScreenHeight(getActivity());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f,1.0f);
        alphaAnimation.setDuration(250);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(255,121).setDuration(250);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Each frame sets an equal-channel gray; a value of 188 midway gives
                // rgb(188,188,188).
                getDialog().getWindow().setStatusBarColor(Color.rgb(value,value,value));
            }
        });
        animatorSet.play(ObjectAnimator.ofFloat(binding.flLayout,"y",mScreenHeight,0)).with(valueAnimator);
        animatorSet.start();
        binding.viewBackground.startAnimation(alphaAnimation);
    }

    private void initListener() {
        binding.btnSubmit.setOnClickListener(view -> {
            String questions = binding.etQuestions.getText().toString();
            // Empty text keeps the dialog open with a toast, so the listener never receives an
            // empty string.
            if (TextUtils.isEmpty(questions)){
                ToastUtil.showToast(getActivity(),"请输入您的问题");
                return;
            }
            // The text is delivered before the exit animation starts, while the dialog is still on
            // screen.
            if (onInputListener != null)
                onInputListener.onInput(questions);

            close();
        });
        binding.viewBackground.setOnClickListener(view -> {
            close();
        });
    }

    /**
     * Mirrors the entry: backdrop 1 to 0, status bar 121 to 255, panel from 0 down to the screen
     * height.
     */
    public void close(){
        int mScreenHeight = DensityUtil.getScreenHeight(getActivity());

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(250);
        binding.viewBackground.startAnimation(alphaAnimation);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(121,255).setDuration(250);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // Frames can arrive after the dialog or its window is gone, so the color is set
                // only while both exist.
                if (getDialog() != null && getDialog().getWindow() != null){
                    getDialog().getWindow().setStatusBarColor(Color.rgb(value,value,value));
                }

            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        animatorSet.play(ObjectAnimator.ofFloat(binding.flLayout,"y",0,mScreenHeight)).with(valueAnimator);
        animatorSet.addListener(CloasMenuAnimationListener);
        animatorSet.start();
    }

    @Override
    public void dismiss() {
        close();
    }

    /**
     * Only onAnimationEnd acts, so a cancelled set does not remove the dialog.
     */
    Animator.AnimatorListener CloasMenuAnimationListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            dismissAllowingStateLoss();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }
    };

    public void setOnInputListener(OnInputListener onManualCorrectionListener) {
        this.onInputListener = onManualCorrectionListener;
    }

    /**
     * Receives the non-empty text typed into the question field.
     */
    public interface OnInputListener {
        void onInput(String questions);
    }
}
