package app.ble.codec;

import java.util.TimerTask;

public class ConnectTimeoutTask extends TimerTask {
    public final BleManager2 owner;

    public ConnectTimeoutTask(BleManager2 bleManager2) {
        this.owner = bleManager2;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        // Disconnects before reporting failure, so the callback runs after the link is dropped.
        this.owner.disconnect();
        this.owner.sendCallback.onFail("连接超时");
        BleManager2.log("连接超时");
    }
}
