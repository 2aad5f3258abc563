package com.base.library.callback;

import com.base.library.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir page shown when there is no network. A click reloads.
 */
public class NoNetWorkCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_callback_no_network;
    }
}
