/*
 * Keeps one shared instance and forwards each query to the static defaultApi inherited from
 * ProtocolBleManager, returning its ServiceStatus unchanged. Several method names differ from the
 * call they forward to: getVersion returns the device serial, getSn the card serial, getObuId the
 * protocol version and getActStatus the software version. disconnect picks the BLE layer from
 * ConfigFile at call time.
 */
package com.lannovio.ble.sdk.manager.impl;

import app.ble.api.ProtocolBleManager;

import android.content.Context;

import com.lannovio.ble.sdk.ble.service.BleService;
import com.lannovio.ble.sdk.ble.service.BleWorker;
import com.lannovio.ble.sdk.entity.CardInformation;
import com.lannovio.ble.sdk.entity.CardOwner;
import com.lannovio.ble.sdk.entity.CardTransactionRecord;
import com.lannovio.ble.sdk.entity.DeviceInformation;
import com.lannovio.ble.sdk.entity.SystemInformation;
import com.lannovio.ble.sdk.manager.entity.ServiceStatus;
import com.lannovio.ble.sdk.tools.ConfigFile;

import java.util.List;

public class ObuInterface extends ProtocolBleManager {

    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed object.
     */
    public static volatile ObuInterface instance;

    public ObuInterface(Context context) {
        super(context);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * mContext.
     */
    public static ObuInterface getInstance(Context mContext) {
        if (null == instance) {
            synchronized (ObuInterface.class) {
                if (null == instance) {
                    instance = new ObuInterface(mContext);
                }
            }
        }
        return instance;
    }

    public ServiceStatus<String> getVersion() {
        return defaultApi.getDeviceSerial();
    }

    public ServiceStatus<String> getSn() {
        return defaultApi.getCardSerial();
    }

    public ServiceStatus<DeviceInformation> getDeviceInformation() {
        return defaultApi.getDeviceInfo();
    }

    public ServiceStatus<CardOwner> getCardOwnerInformation() {
        return defaultApi.getCardOwner();
    }

    public ServiceStatus<SystemInformation> getSystemInformation() {
        return defaultApi.getSystemInfo();
    }

    public ServiceStatus<CardInformation> getCardInformation() {
        return defaultApi.getCardInfo();
    }

    public ServiceStatus<String> getObuId() {
        return defaultApi.getProtocolVersion();
    }

    public ServiceStatus<List<CardTransactionRecord>> getTransactionRecord(String startDate, int records) {
        return defaultApi.queryTransactionRecords(startDate, records);
    }

    public ServiceStatus<String> getActStatus() {
        return defaultApi.getSoftwareVersion();
    }

    /**
     * T is chosen by the caller and not checked here, so a wrong type shows up only where the data
     * is read.
     */
    public <T> ServiceStatus<T> intAuthDev(String desId, String rand) {
        return defaultApi.sendRawCommand(desId, rand);
    }

    public ServiceStatus<String[]> cardCommand(String[] commands) {
        // cardCommand and esamCommand take the same input but use different defaultApi calls:
        // sendApdusChecked here, plain sendApdus below.
        return defaultApi.sendApdusChecked(commands);
    }

    public ServiceStatus<String[]> esamCommand(String[] commands) {
        return defaultApi.sendApdus(commands);
    }

    public void disconnect() {
        // Read on every call, so changing BLE_IMPL_TYPE after setup also changes which class
        // handles the disconnect.
        if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
            BleWorker.disconnect();
        } else {
            BleService.disconnect();
        }
    }
}
