package app.callback;

import com.altator.hunaninterface.imp.ArtcInterface;

/**
 * Passes a connect result on to the caller's callback. BleConnector reaches the caller's callback
 * through delegate when it refuses a second connection.
 */
public final class ConnectCallBackWrapper implements ArtcInterface.BleConnectCallBack {
    public final ArtcInterface.BleConnectCallBack delegate;

    public ConnectCallBackWrapper(ArtcInterface.BleConnectCallBack delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess() {
        this.delegate.onSuccess();
    }

    @Override
    public final void onFail(String err) {
        this.delegate.onFail(err);
    }
}
