package app.ble.sdk.core.task;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs received-data callbacks off the BLE callback thread, one at a time and in arrival order.
 */
public class TaskExecutor {
    public final Executor pool = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ble-recv");
        thread.setDaemon(true);
        return thread;
    });
}
