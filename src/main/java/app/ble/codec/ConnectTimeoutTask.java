/*
 * A TimerTask that, when it fires, disconnects the owning BleManager, then reports a connect
 * timeout through its sendCallback's onFail and logs the same message.
 */
package app.ble.codec;

import java.util.TimerTask;

public class ConnectTimeoutTask extends TimerTask {
    public final BleManager owner;

    public ConnectTimeoutTask(BleManager bleManager) {
        this.owner = bleManager;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        this.owner.disconnect();
        this.owner.sendCallback.onFail("连接超时");
        BleManager.log("连接超时");
    }
}
