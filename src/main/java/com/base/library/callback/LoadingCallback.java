package com.base.library.callback;

import android.content.Context;
import android.view.View;

import com.base.library.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir page shown while a page loads. Clicks on it do not reload.
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
