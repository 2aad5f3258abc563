/*
 * Concrete BLE entry point that ties the base connection handling to the card protocol clients.
 * The constructor registers a protocol-change callback, then creates the shared static defaultApi
 * once per process. Because createProtocolApi fires that callback about 100 ms later, gdInterface
 * or preInterface is filled in asynchronously and is still null straight after construction. The
 * callback slot is static, so the most recently built manager receives notifications.
 */
package app.ble.api;

import android.content.Context;

import app.card.protocol.CardClient;
import com.lannovio.ble.sdk.callback.ProtocolChangeCallback;
import com.lannovio.ble.sdk.tools.ConfigFile;
import com.lannovio.ble.sdk.tools.Protocol;
import gd.transfer.CardSessionA;

public class ProtocolBleManager extends BaseBleInterface {
    public static BleApi defaultApi;
    public CardSessionA gdInterface;
    public CardClient preInterface;

    public ProtocolBleManager(Context context) {
        super(context);
        ApduUtil.setProtocolChangeCallback(new ProtocolChangeCallback() {
            @Override // com.lannovio.ble.sdk.callback.ProtocolChangeCallback
            public final void onProtocolChanged() {
                ProtocolBleManager.this.initProtocolImpl();
            }
        });
        // Later instances skip createProtocolApi, so nothing triggers their initProtocolImpl.
        if (defaultApi == null) {
            defaultApi = ApduUtil.createProtocolApi();
        }
    }

    /**
     * Sets only the field for the current protocol; the other one keeps its previous value.
     */
    private void initProtocolImpl() {
        if (ConfigFile.mProtocol == Protocol.PROTOCOL_33_GD) {
            this.gdInterface = new CardSessionA();
        } else if (ConfigFile.mProtocol == Protocol.PROTOCOL_33_PRE) {
            this.preInterface = new CardClient();
        }
    }

    public boolean isGdProtocol() {
        return ConfigFile.mProtocol == Protocol.PROTOCOL_33_GD;
    }
}
