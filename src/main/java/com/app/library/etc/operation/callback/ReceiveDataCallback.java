/*
 * Listener that receives a parsed status-and-data result as a ReceiveDataInfo.
 */
package com.app.library.etc.operation.callback;

import com.app.library.etc.operation.bean.ReceiveDataInfo;

public interface ReceiveDataCallback {
    void receiveDataCallback(ReceiveDataInfo receiveDataInfo);
}
