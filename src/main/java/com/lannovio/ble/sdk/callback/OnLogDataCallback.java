package com.lannovio.ble.sdk.callback;

/**
 * Receives each log line Logger writes, once the log callback is opened.
 */
public interface OnLogDataCallback {
    void onLogData(String log);
}
