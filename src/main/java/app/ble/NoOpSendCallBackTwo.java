/*
 * Second send callback that ignores results; BleConnector passes it with the 0x2713 handshake
 * reply.
 */
package app.ble;

import com.altator.hunaninterface.imp.ArtcInterface;

public final class NoOpSendCallBackTwo implements ArtcInterface.BleSendDataCallBack {
	@Override
	public void onSuccess(byte[] data) {
		// no-op
	}

	@Override
	public void onFail(String error) {
		// no-op
	}
}
