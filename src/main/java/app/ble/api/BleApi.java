/*
 * Declares the calls a device session offers: serial, version, device, system, owner and card
 * queries, APDU exchange, raw commands, transaction-record lookup and a firmware upload. In the
 * two generic methods the caller chooses T, so the compiler cannot check it against what an
 * implementation actually places in the ServiceStatus.
 */
package app.ble.api;

import com.lannovio.ble.sdk.callback.OnUpdateCallback;
import com.lannovio.ble.sdk.entity.CardInformation;
import com.lannovio.ble.sdk.entity.CardOwner;
import com.lannovio.ble.sdk.entity.CardTransactionRecord;
import com.lannovio.ble.sdk.entity.DeviceInformation;
import com.lannovio.ble.sdk.entity.SystemInformation;
import com.lannovio.ble.sdk.manager.entity.ServiceStatus;

import java.util.List;

/**
 * Operations each protocol session must provide; results come back wrapped in ServiceStatus, while
 * updateFirmware answers through its callback rather than a return value.
 */
public interface BleApi {
    ServiceStatus<String> getCardSerial();

    /**
     * A batch of command strings goes in and a String[] comes out; nothing here ties the result's
     * length to the input's.
     */
    ServiceStatus<String[]> sendApdus(String[] cmds);

    ServiceStatus<DeviceInformation> getDeviceInfo();

    ServiceStatus<String[]> sendApdusChecked(String[] cmds);

    ServiceStatus<String> getFirmwareVersion();

    <T> ServiceStatus<T> sendRawCommand(String cmd, String param);

    ServiceStatus<String> getProtocolVersion();

    ServiceStatus<CardOwner> getCardOwner();

    ServiceStatus<String> getDeviceSerial();

    ServiceStatus<CardInformation> getCardInfo();

    ServiceStatus<SystemInformation> getSystemInfo();

    ServiceStatus<String> getSoftwareVersion();

    ServiceStatus<List<CardTransactionRecord>> queryTransactionRecords(String lastTransDate, int maxCount);

    void updateFirmware(byte[] firmware, OnUpdateCallback onUpdateCallback);

    <T> ServiceStatus<T> readOperationResult();
}
