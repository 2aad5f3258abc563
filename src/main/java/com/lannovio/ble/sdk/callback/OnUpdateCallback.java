/*
 * Interface for update events: start, progress as an int percent, and a ServiceStatus<Object>
 * result.
 */
package com.lannovio.ble.sdk.callback;

import com.lannovio.ble.sdk.manager.entity.ServiceStatus;

public interface OnUpdateCallback {

    void onStartUpdate();

    void onUpdatePercent(int percent);

    void onUpdateResult(ServiceStatus<Object> status);

}
