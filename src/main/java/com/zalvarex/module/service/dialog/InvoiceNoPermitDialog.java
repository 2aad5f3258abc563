/*
 * Shows a bottom panel listing the orders passed in through the fragment arguments, with a text
 * header row above them. It uses the slide-up, backdrop-fade and status-bar animation of the other
 * bottom dialogs here. The submit and close buttons both play only the reverse animation, and
 * dismiss() is routed through it as well, so removal happens when that animation ends. Nothing is
 * reported back to the caller.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.DensityUtil;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.InvoiceOrderBean;
import com.zalvarex.module.service.databinding.ServiceDialogInvoiceNoPermitBinding;

import java.util.List;

public class InvoiceNoPermitDialog extends BaseDialogFragment {

    ServiceDialogInvoiceNoPermitBinding binding;
    List<InvoiceOrderBean> listOrders;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window shrinks rather than being covered when a soft keyboard opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // #797979 equals rgb(121,121,121), the value the status-bar animation ends on.
            window.setStatusBarColor(Color.parseColor("#797979"));
        }
        // Transparent so only the layout's backdrop view dims the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(inflater,R.layout.service_dialog_invoice_no_permit,container,false);
        initViewData();
        initListener();
        return binding.getRoot();
    }

    public void initViewData() {
        // A vertical, non-reversed list draws the first added item at the top.
        binding.rvData.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        DefaultAdapter adapter = new DefaultAdapter(getActivity());
        binding.rvData.setAdapter(adapter);

        // The arguments must hold a parcelable ArrayList under "listOrders". With no arguments
        // bundle, getArguments() returns null and this call throws.
        listOrders = getArguments().getParcelableArrayList("listOrders");

        // The header row is added first so it precedes every order. Each order row is then bound
        // to its layout through the BR.data variable.
        adapter.addItem("", R.layout.service_item_dialog_invoice_no_permit_text, 0);
        adapter.addList(listOrders,R.layout.service_item_dialog_invoice_no_permit, BR.data);


        // The panel's y goes from the screen height to 0 while the status-bar gray goes from 255
        // to 121 over 250 ms. The backdrop fade is a view animation with the same duration, so the
        // two run side by side.
        int mScreenHeight = DensityUtil.getScreenHeight(getActivity());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(250);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(255, 121).setDuration(250);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // For example, a value of 200 midway paints rgb(200,200,200).
                int value = (int) animation.getAnimatedValue();
                getDialog().getWindow().setStatusBarColor(Color.rgb(value,value,value));
            }
        });

        animatorSet.play(ObjectAnimator.ofFloat(binding.flLayout,"y",mScreenHeight,0)).with(valueAnimator);
        animatorSet.start();
        binding.viewBackground.startAnimation(alphaAnimation);
    }

    public void initListener(){
        // Submit has no action of its own here; like the close icon, it just plays the exit
        // animation.
        binding.btnSubmit.setOnClickListener(view -> {
            close();
        });

        binding.ivClose.setOnClickListener(view -> {
            close();
        });
    }


    /**
     * Reverses the entry: backdrop 1 to 0, status bar 121 to 255, panel from 0 down to the screen
     * height. The listener then removes the dialog.
     */
    public void close() {
        int mScreenHeight = DensityUtil.getScreenHeight(getActivity());

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(250);
        binding.viewBackground.startAnimation(alphaAnimation);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(121, 255).setDuration(250);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                // Late frames may arrive after the window is gone, so the color is applied only
                // while both the dialog and its window exist.
                if (getDialog() != null && getDialog().getWindow() != null) {
                    getDialog().getWindow().setStatusBarColor(Color.rgb(value, value, value));
                }
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        animatorSet.play(ObjectAnimator.ofFloat(binding.flLayout, "y", 0, mScreenHeight)).with(valueAnimator);
        animatorSet.addListener(CloasMenuAnimationListener);
        animatorSet.start();
    }

    @Override
    public void dismiss() {
        close();
    }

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
}
