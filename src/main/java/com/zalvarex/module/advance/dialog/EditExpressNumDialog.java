/*
 * Bottom dialog fragment for entering or changing an order's tracking number. The order comes in
 * through the constructor, and onViewCreated prefills the field and shows a clear control when a
 * number already exists. Confirm sends orderNo and trackNum through PreorderViewModel.editTrackNo
 * and observes the result, telling the OptionListener on success. dismiss is overridden to play a
 * 250 ms slide-down and fade, matching showAnim's slide-up. The real dismissAllowingStateLoss runs
 * only from that animation's listener.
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
import com.base.library.util.ToastUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.PreorderInfo;
import com.zalvarex.module.advance.databinding.AdvDialogEditExpressnumBinding;
import com.zalvarex.module.advance.viewmodel.preorder.PreorderViewModel;

import java.util.HashMap;
import java.util.Map;

public class EditExpressNumDialog extends BaseDialogFragment {

    private AdvDialogEditExpressnumBinding binding;
    /**
     * Set only by the one-argument constructor, so it is null when the framework recreates the
     * fragment with the no-argument one.
     */
    private PreorderInfo.RowsBean mOrder;
    private PreorderViewModel preorderViewModel;
    private OptionListener mListener;

    public void setOptionListener(OptionListener listener) {
        this.mListener = listener;
    }

    public EditExpressNumDialog() {
    }

    public EditExpressNumDialog(PreorderInfo.RowsBean mOrder) {
        this.mOrder = mOrder;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Pan mode shifts the window so the focused input stays visible above the keyboard.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = DataBindingUtil.inflate(inflater, R.layout.adv_dialog_edit_expressnum, container, false);
        preorderViewModel = getViewModel(PreorderViewModel.class);

        // Must follow inflation, since the animation targets views held in binding.
        showAnim();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A recreated fragment has lost its order, so it closes itself instead of showing an empty
        // form.
        if (savedInstanceState != null && mOrder == null) {
            dismissAllowingStateLoss();
            return;
        }

        if (mOrder != null) {
            // A null tracking number is shown as an empty field.
            binding.etTrackNo.setText(mOrder.getTrackNumber() == null ? "" : mOrder.getTrackNumber());
            if (mOrder.getTrackNumber() != null && !mOrder.getTrackNumber().isEmpty()) {
                binding.fmModify.setVisibility(View.VISIBLE);
            }
        }

        // Clears the field and focuses it so a new number can be typed.
        binding.fmModify.setOnClickListener(v -> {
            binding.etTrackNo.requestFocus();
            binding.etTrackNo.setText("");
        });

        binding.ivClose.setOnClickListener(v -> {
            // Goes through the overridden dismiss, so the close animation plays first.
            this.dismiss();
        });

        binding.btnConfirm.setOnClickListener(v -> {
            editTrackNo();
        });
    }

    private void editTrackNo() {
        // Without an order there is nothing to submit, so the click is ignored.
        if (mOrder == null) return;
        if (binding.etTrackNo.getText().toString().isEmpty()) {
            ToastUtil.showToast(requireActivity(), "请输入快递单号");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", mOrder.getOrderNo());
        params.put("trackNum", binding.etTrackNo.getText().toString());
        showLoadingDialog();
        // Observed with this fragment as lifecycle owner, so the result is dropped once the
        // fragment is destroyed.
        preorderViewModel.editTrackNo(params).observe(this, result -> {
            hideDialog();
            // Both outcomes close the dialog; only success notifies the listener, and a failure
            // shows the returned message instead.
            if (result.isSuccess()) {
                dismiss();
                if (mListener != null) {
                    mListener.onUpdatePreOrder();
                }
            } else {
                dismiss();
                ToastUtil.showToast(requireActivity(), result.getMessage());
            }
        });
    }

    private void showAnim() {
        // rlContent starts one display height down and rises to y = 0 while the background fades
        // in, over 250 ms.
        int mScreenHeight = DensityUtil.getDisplayHeight(getActivity());

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(ObjectAnimator.ofFloat(binding.viewBg, "alpha", 0, 1))
                .with(ObjectAnimator.ofFloat(binding.rlContent, "y", mScreenHeight, 0));
        animSet.setDuration(250);
        animSet.start();
    }

    private void closeAnim() {
        int mScreenHeight = DensityUtil.getRealScreenHeight(getActivity());

        AnimatorSet animSet = new AnimatorSet();
        animSet.play(ObjectAnimator.ofFloat(binding.viewBg, "alpha", 1, 0))
                .with(ObjectAnimator.ofFloat(binding.rlContent, "y", 0, mScreenHeight));
        animSet.setDuration(250);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Both end and cancel close the fragment, so an interrupted animation still
                // dismisses it.
                EditExpressNumDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                EditExpressNumDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animSet.start();
    }

    @Override
    public void dismiss() {
        // super.dismiss is never called here; the real dismissal happens when the close animation
        // ends or is cancelled.
        closeAnim();
    }

    public interface OptionListener {
        void onUpdatePreOrder();
    }
}
