/*
 * Single callback with no arguments, signalled when the protocol changes.
 */
package com.lannovio.ble.sdk.callback;

public interface ProtocolChangeCallback {

    void onProtocolChanged();

}
