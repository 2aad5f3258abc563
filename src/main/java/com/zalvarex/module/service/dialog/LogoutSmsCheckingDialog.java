/*
 * Runs an SMS check that confirms a cancellation. It reads the phone and vehicle details from the
 * arguments, requests a code through CancellationV2ViewModel, and shows a resend countdown from
 * the view model's timer. It then submits the entered code with the sub-order id. On success it
 * shows a toast and, when an OnCheckingSuccess is set, notifies it and closes; on failure it shows
 * the server message and stays open. Opening and closing slide the panel and fade the backdrop,
 * and close() runs at most once per instance, with dismiss() routed through it.
 */
package com.zalvarex.module.service.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.base.library.dialog.BaseDialogFragment;
import com.base.library.util.DensityUtil;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.DialogLogoutSmsCheckingBinding;
import com.zalvarex.module.service.viewmodel.CancellationV2ViewModel;

public class LogoutSmsCheckingDialog extends BaseDialogFragment {

    DialogLogoutSmsCheckingBinding binding;
    String phone,etcTypeId,vehiclePlate,vehiclePlateColor,subOrderId,bizContentStr;
    CancellationV2ViewModel viewModel;
    public OnCheckingSuccess onCheckingSuccess;
    boolean isClose;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This must be requested before the dialog's content is set, which is why it happens at
        // creation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes every back-key event except the release, so the dialog's own key
                // handling never sees the press. The release returns false and passes on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_logout_sms_checking,null,false);
        initViewData();
        initListener();
        return binding.getRoot();
    }

    public void initViewData(){
        // The view model has to exist before initListener observes its LiveData.
        viewModel = getViewModel(CancellationV2ViewModel.class);
        // A missing key yields null. A null or empty phone is caught when the user requests a
        // code.
        phone = getArguments().getString("phone");
        etcTypeId = getArguments().getString("etcTypeId");
        vehiclePlate = getArguments().getString("vehiclePlate");
        vehiclePlateColor = getArguments().getString("vehiclePlateColor");
        subOrderId = getArguments().getString("subOrderId");
        binding.tvPhone.setText(StringUtils.hidePhone(phone));
        viewModel.isCode();

        int mScreenHeight = DensityUtil.getScreenHeight(getActivity());
        AnimatorSet animatorSet = new AnimatorSet();
        // Backdrop alpha goes from 0 to 1 while the panel's y goes from the screen height to 0,
        // both over 250 ms.
        animatorSet.play(ObjectAnimator.ofFloat(binding.viewBackground, "alpha", 0f, 1f)).with(ObjectAnimator.ofFloat(binding.viewLayout, "y", mScreenHeight, 0));
        animatorSet.setDuration(250);
        animatorSet.start();
    }

    public void initListener(){
        binding.btnGetCode.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                // Returns before the loading dialog appears, so nothing is left to hide.
                if (TextUtils.isEmpty(phone)){
                    showToast("获取电话号码失败");
                    return;
                }
                // The loading dialog stays up until ldCodeSuccess emits; its observer hides it
                // whether or not the call succeeded.
                showLoadingDialog();
                viewModel.getCode(etcTypeId,phone,vehiclePlate,vehiclePlateColor);
            }
        });

        binding.btnNext.setOnClickListener(view -> {
            // An empty code field stops here with a toast and sends no request.
            if (binding.etCode.getText().length() <= 0){
                showToast("请输入验证码");
                return;
            }

            // Each tap observes the LiveData returned for that confirmation. On failure the
            // message is shown and the user can retry.
            viewModel.subCancellationConfirm(subOrderId,binding.etCode.getText().toString()).observe(this,data -> {
                if (data.isSuccess()){
                    showToast("确认注销成功");
                    // close() is reached only when a listener is set; without one, the dialog
                    // stays open after success.
                    if (onCheckingSuccess != null){
                        onCheckingSuccess.onSuccess();
                        close();
                    }
                }else {
                    showToast(data.getMessage());
                }
            });
        });

        binding.ivClose.setOnClickListener(view -> {
            close();
        });

        viewModel.ldCodeSuccess.observe(this,data -> {
            hideDialog();
            // bizContentStr changes only when the call succeeded and carried data; otherwise it
            // keeps its previous value.
            if (data.isSuccess() && data.getData() != null){
                bizContentStr = data.getData().get("bizContentStr");
            }
        });

        viewModel.getTimeLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // A count of zero or below re-enables the button with the retry label. A positive
                // count such as 42 disables it and appends "(42s)".
                if (aLong <= 0){
                    binding.btnGetCode.setEnabled(true);
                    binding.btnGetCode.setText("重新获取");
                }else {
                    binding.btnGetCode.setEnabled(false);
                    binding.btnGetCode.setText("重新获取("+aLong+"s)");
                }

            }
        });
    }

    public void close(){
        // isClose stops a second tap, a dismiss() call or the success path from starting another
        // exit animation.
        if (isClose){
            return;
        }
        isClose = true;
        int mScreenHeight = DensityUtil.getScreenHeight(getActivity());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(binding.viewBackground, "alpha", 1f, 0f)).with(ObjectAnimator.ofFloat(binding.viewLayout, "y", 0, mScreenHeight));
        animatorSet.setDuration(250);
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
                // Cancellation also removes the dialog, because isClose is already set and close()
                // could not run again.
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
        close();
    }

    public void setOnCheckingSuccess(OnCheckingSuccess onCheckingSuccess) {
        this.onCheckingSuccess = onCheckingSuccess;
    }

    public interface OnCheckingSuccess {
        void onSuccess();
    }
}
