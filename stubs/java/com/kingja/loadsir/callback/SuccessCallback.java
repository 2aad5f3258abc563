// Stand-in for LoadSir (not served): the "success" state, i.e. the registered target's own content.
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
