/*
 * Send callback that ignores both results, used for automatic handshake replies.
 */
package app.ble;

import com.altator.hunaninterface.imp.ArtcInterface;

public final class NoOpSendCallBack implements ArtcInterface.BleSendDataCallBack {
	@Override
	public void onSuccess(byte[] data) {
		// no-op
	}

	@Override
	public void onFail(String error) {
		// no-op
	}
}
