package com.base.library.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.base.library.R;
import com.base.library.util.ToastUtil;

/**
 * Base of the app's panel dialogs. The window is full screen and transparent, so each subclass
 * draws its own backdrop and slides its own panel in and out.
 */
public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialogFragment);
    }

    TipDialog tipLoadingDialog;

    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // Dialog-scoped, as in BaseFragmnet.
        return new ViewModelProvider(this).get(modelClass);
    }

    public void showToast(String str) {
        ToastUtil.showToast(getActivity(), str);
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(String msg) {
        if (tipLoadingDialog == null) {
            // 1: loading icon
            tipLoadingDialog = new TipDialog.Builder(getActivity()).setIconType(1).setTipWord(msg).create();
        } else {
            tipLoadingDialog.setTipWord(msg);
        }
        if (!tipLoadingDialog.isShowing()) {
            tipLoadingDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        hideDialog();
        super.onDestroy();
    }

    public void hideDialog() {
        if (tipLoadingDialog != null && tipLoadingDialog.isShowing()) {
            tipLoadingDialog.dismiss();
        }
    }
}
