package com.base.library.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.base.library.R;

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
}
