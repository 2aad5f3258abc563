/*
 * Singleton front end for an ETC unit. Most calls go straight to the inherited defaultApi, while
 * opening, closing and the status query go through preInterface.sendCommand with a command byte
 * and hex data. Results pass through unchanged, except in getEtcStatus, which turns the reply text
 * into an Integer.
 */
package com.lannovio.ble.sdk.manager.impl.pre;

import app.ble.api.ProtocolBleManager;

import android.content.Context;

import com.lannovio.ble.sdk.ble.service.BleService;
import com.lannovio.ble.sdk.ble.service.BleWorker;
import com.lannovio.ble.sdk.entity.CardInformation;
import com.lannovio.ble.sdk.entity.DeviceInformation;
import com.lannovio.ble.sdk.entity.SystemInformation;
import com.lannovio.ble.sdk.manager.entity.ServiceStatus;
import com.lannovio.ble.sdk.tools.ConfigFile;

public class EtcInterface extends ProtocolBleManager {
    public static volatile EtcInterface instance = null;

    public EtcInterface(Context context) {
        super(context);
    }

    /**
     * Double-checked lazy creation that keeps only the first context; unlike MlObuInterface,
     * nothing is reset on later calls.
     */
    public static EtcInterface getInstance(Context context) {
        if (instance == null) {
            synchronized (EtcInterface.class) {
                if (instance == null) {
                    instance = new EtcInterface(context);
                }
            }
        }
        return instance;
    }

    /**
     * Uses the checked APDU call, while esamCommand uses sendApdus.
     */
    public ServiceStatus<String[]> cardCommand(String[] commands) {
        return defaultApi.sendApdusChecked(commands);
    }

    /**
     * Same command byte as openEtc; only the data differs, "01" here and "00" there.
     */
    public ServiceStatus<String> closeEtc() {
        return preInterface.sendCommand((byte) -44, "01");
    }

    public <T> ServiceStatus<T> disConnectDevice() {
        return defaultApi.readOperationResult();
    }

    /**
     * The local teardown path is chosen by ConfigFile.BLE_IMPL_TYPE, the same way as in
     * MlObuInterface.
     */
    public void disconnect() {
        if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
            BleWorker.disconnect();
        } else {
            BleService.disconnect();
        }
    }

    public ServiceStatus<String[]> esamCommand(String[] commands) {
        return defaultApi.sendApdus(commands);
    }

    public ServiceStatus<String> getActStatus() {
        return defaultApi.getSoftwareVersion();
    }

    public ServiceStatus<CardInformation> getCardInformation() {
        return defaultApi.getCardInfo();
    }

    public ServiceStatus<DeviceInformation> getDeviceInformation() {
        return defaultApi.getDeviceInfo();
    }

    public ServiceStatus<Integer> getEtcStatus() {
        // Command 0xD5 with no data. The reply data must be a decimal integer string. Null data
        // returns the status code with no value; non-numeric data makes parseInt throw
        // NumberFormatException.
        ServiceStatus<String> status = preInterface.sendCommand((byte) -43, (String) null);
        if (status.getData() == null) {
            return new ServiceStatus<>(status.getCode(), (Integer) null);
        }
        // The reply code is kept as it is, even when non-zero, as long as data is present; for
        // example, data "1" gives Integer 1 with that code.
        return new ServiceStatus<>(status.getCode(), Integer.valueOf(Integer.parseInt(status.getData())));
    }

    public ServiceStatus<String> getObuId() {
        return defaultApi.getProtocolVersion();
    }

    public ServiceStatus<String> getSn() {
        return defaultApi.getCardSerial();
    }

    public ServiceStatus<SystemInformation> getSystemInformation() {
        return defaultApi.getSystemInfo();
    }

    public ServiceStatus<String> getVersion() {
        return defaultApi.getDeviceSerial();
    }

    /**
     * Both arguments go to sendRawCommand unchanged, and the caller chooses the result type.
     */
    public <T> ServiceStatus<T> intAuthDev(String authData, String authParam) {
        return defaultApi.sendRawCommand(authData, authParam);
    }

    public ServiceStatus<String> openEtc() {
        return preInterface.sendCommand((byte) -44, "00");
    }
}
