/*
 * Listener that is told only the status of a send, with no payload.
 */
package com.app.library.etc.operation.callback;

import com.app.library.etc.operation.enumconstant.ProtocolResultStatus;

public interface SendDataCallback {
    void sendDataCallback(ProtocolResultStatus protocolResultStatus);
}
