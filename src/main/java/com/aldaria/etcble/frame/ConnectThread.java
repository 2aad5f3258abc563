/*
 * Calls connectGatt with autoConnect false off the caller's thread, storing the returned handle in
 * the shared bluetoothGatt for later writes, reads and disconnects.
 */
package com.aldaria.etcble.frame;

import com.aldaria.etcble.constants.BuleCommonConstants;

class ConnectThread extends Thread {
   final BleConnectService service;

   ConnectThread(BleConnectService service) {
      this.service = service;
   }

    @Override
    public void run() {
        BuleCommonConstants.bluetoothGatt = BuleCommonConstants.bluetoothDevice.connectGatt(
           BuleCommonConstants.context, false, service.gattCallback);
    }
}
