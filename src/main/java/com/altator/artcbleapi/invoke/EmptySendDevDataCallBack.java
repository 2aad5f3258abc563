/*
 * Callback that ignores both outcomes, used by passiveDisconnectDev, which relies on the
 * disconnect listener instead.
 */
package com.altator.artcbleapi.invoke;

import com.altator.artcbleapi.imp.ArtcInterface;

public final class EmptySendDevDataCallBack implements ArtcInterface.SendDevDataCallBack {
    @Override
    public final void onSuccess(String response) {
        // Do nothing
    }

    @Override
    public final void onFail(String error) {
        // Do nothing
    }
}
