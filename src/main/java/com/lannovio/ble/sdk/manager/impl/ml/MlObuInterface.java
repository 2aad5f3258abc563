/*
 * Drives an on-board unit over BLE through one shared MlService. Card and ESAM APDUs go through
 * its sendCommand and sendSecureCommand, and status queries go through queryStatus. The reset and
 * handshake methods build a raw frame, send it through the service's sender transport, and then
 * check the reply with the sender's parser. Every instance method reads the static commandHandler
 * when it is called, so replacing it in getInstance affects all callers at once.
 */
package com.lannovio.ble.sdk.manager.impl.ml;

import app.ble.api.BaseBleInterface;
import ml.protocol.CommandSender;
import ml.protocol.MlService;

import android.content.Context;

import com.lannovio.ble.sdk.ble.service.BleService;
import com.lannovio.ble.sdk.ble.service.BleWorker;
import com.lannovio.ble.sdk.entity.CardInformation;
import com.lannovio.ble.sdk.entity.HandSharkeInfo;
import com.lannovio.ble.sdk.entity.SystemInformation;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.manager.entity.ServiceStatus;
import com.lannovio.ble.sdk.tools.ConfigFile;
import com.lannovio.ble.sdk.tools.Protocol;
import com.lannovio.ble.sdk.utils.Logger;
import com.lannovio.ble.sdk.utils.Utils;

import java.util.ArrayList;

public class MlObuInterface extends BaseBleInterface {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built object.
     */
    public static volatile MlObuInterface instance = null;
    /**
     * Static, so one service is shared across instances; both the constructor and getInstance
     * replace it.
     */
    public static volatile MlService commandHandler;

    public MlObuInterface(Context context) {
        super(context);
        commandHandler = new MlService();
    }

    /**
     * Only the context from the first call is kept, and that first creation returns straight away.
     * On any later call, if ConfigFile.mProtocol is not PROTOCOL_ML, a fresh MlService replaces
     * the shared one; under PROTOCOL_ML the existing service is kept.
     */
    public static MlObuInterface getInstance(Context context) {
        if (instance == null) {
            synchronized (MlObuInterface.class) {
                if (instance == null) {
                    instance = new MlObuInterface(context);
                    return instance;
                }
            }
        }
        //如果当前协议不是上海迈隆协议
        if (ConfigFile.mProtocol != Protocol.PROTOCOL_ML) {
            Logger.log("initConfig");
            commandHandler = new MlService();
        }
        return instance;
    }

    public ServiceStatus<String> cardCommand(String cardCmd) {
        return commandHandler.sendCommand(cardCmd);
    }

    /**
     * The parser checks the reply against the same command byte, with 2 as its last argument. A
     * failure from the transport or the parser yields a status holding that GvApiResult, and
     * success yields only the success code. On any exception the stack trace is printed and null
     * is returned, so callers must check for null.
     */
    public <T> ServiceStatus<T> cardReset(byte flag) {
        ServiceStatus<T> status;
        try {
            ArrayList<byte[]> response = new ArrayList<>();
            CommandSender sender = commandHandler.sender;
            // 0xA2: 卡片复位
            byte[] frame = {-94, flag};
            // The transport fills response, and the parser runs only when the send itself
            // succeeded.
            GvApiResult result = sender.transport.send(frame, response);
            if (result == GvApiResult.SUCCESS) {
                result = sender.parser.checkAndStrip((byte) -94, response, 2);
            }
            status = result != GvApiResult.SUCCESS ? new ServiceStatus<>(result) : new ServiceStatus<>(GvApiResult.SUCCESS.getCode());
        } catch (Exception e) {
            e.printStackTrace();
            status = null;
        }
        return status;
    }

    /**
     * Goes to the device through queryStatus with type 3, unlike disconnect, which calls the BLE
     * layer directly.
     */
    public <T> ServiceStatus<T> disConnectDevice() {
        return commandHandler.queryStatus((byte) 3);
    }

    /**
     * BLE_WORKER goes to BleWorker, and any other value of BLE_IMPL_TYPE goes to BleService.
     */
    public void disconnect() {
        if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
            BleWorker.disconnect();
        } else {
            BleService.disconnect();
        }
    }

    public ServiceStatus<String> esamCommand(String esamCmd) {
        return commandHandler.sendSecureCommand(esamCmd);
    }

    /**
     * Same flow as cardReset, with the ESAM command byte used in both the frame and the parser
     * check; returns null on any exception.
     */
    public <T> ServiceStatus<T> esamReset(byte flag) {
        ServiceStatus<T> status;
        try {
            ArrayList<byte[]> response = new ArrayList<>();
            CommandSender sender = commandHandler.sender;
            // 0xA4: ESAM 复位
            byte[] frame = {-92, flag};
            GvApiResult result = sender.transport.send(frame, response);
            if (result == GvApiResult.SUCCESS) {
                result = sender.parser.checkAndStrip((byte) -92, response, 2);
            }
            status = result != GvApiResult.SUCCESS ? new ServiceStatus<>(result) : new ServiceStatus<>(GvApiResult.SUCCESS.getCode());
        } catch (Exception e) {
            e.printStackTrace();
            status = null;
        }
        return status;
    }

    /**
     * Runs three APDUs on the card channel in a fixed order, because the read depends on the
     * select before it. The first non-zero code and its message are copied into the result, and
     * the remaining steps are skipped. On an exception the stack trace is printed and the partly
     * filled status is returned, never null.
     */
    public ServiceStatus<CardInformation> getCardInformation() {
        ServiceStatus<CardInformation> status = new ServiceStatus<>();
        try {
            // 选择 1001 目录
            ServiceStatus<String> selectStatus = commandHandler.sendCommand("00A40000021001");
            if (selectStatus.getCode() != 0) {
                status.setCode(selectStatus.getCode());
                status.setMessage(selectStatus.getMessage());
            } else {
                // 读取 0015 卡片发行信息文件
                ServiceStatus<String> readStatus = commandHandler.sendCommand("00B095002B");
                if (readStatus.getCode() != 0) {
                    status.setCode(readStatus.getCode());
                    status.setMessage(readStatus.getMessage());
                } else {
                    CardInformation information = new CardInformation();
                    information.parseFromString(readStatus.getData());
                    // 读取余额
                    ServiceStatus<String> balanceStatus = commandHandler.sendCommand("805C000204");
                    if (balanceStatus.getCode() != 0) {
                        status.setCode(balanceStatus.getCode());
                        status.setMessage(balanceStatus.getMessage());
                    } else {
                        // The reply is hex text, which is turned into bytes and then into an int
                        // by Utils.bigBytesToInt.
                        information.setBalance(Utils.bigBytesToInt(Utils.hexToBin(balanceStatus.getData())));
                        status = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), information);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Same select-then-read chain as getCardInformation, but sent through sendSecureCommand.
     * Errors copy the failing code and message, and an exception leaves the default status in
     * place.
     */
    public ServiceStatus<SystemInformation> getSystemInformation() {
        ServiceStatus<SystemInformation> status = new ServiceStatus<>();
        try {
            // 选择 3F00 主目录
            ServiceStatus<String> selectStatus = commandHandler.sendSecureCommand("00A40000023F00");
            if (selectStatus.getCode() != 0) {
                status.setCode(selectStatus.getCode());
                status.setMessage(selectStatus.getMessage());
            } else {
                // 读取系统信息文件
                ServiceStatus<String> readStatus = commandHandler.sendSecureCommand("00B081001B");
                if (readStatus.getCode() != 0) {
                    status.setCode(readStatus.getCode());
                    status.setMessage(readStatus.getMessage());
                } else {
                    String data = readStatus.getData();
                    SystemInformation information = new SystemInformation();
                    information.parseFromString(data);
                    status = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), information);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Once the parser accepts the reply, HandSharkeInfo is built from the first element left in
     * response. A failure returns the GvApiResult, and an exception returns null.
     */
    public ServiceStatus<HandSharkeInfo> handSharke() {
        ServiceStatus<HandSharkeInfo> status;
        try {
            ArrayList<byte[]> response = new ArrayList<>();
            CommandSender sender = commandHandler.sender;
            // 0xA1: 握手
            byte[] frame = {-95};
            GvApiResult result = sender.transport.send(frame, response);
            if (result == GvApiResult.SUCCESS) {
                result = sender.parser.checkAndStrip((byte) -95, response, 2);
            }
            if (result != GvApiResult.SUCCESS) {
                status = new ServiceStatus<>(result);
            } else {
                HandSharkeInfo info = new HandSharkeInfo();
                info.parseData(response.get(0));
                status = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = null;
        }
        return status;
    }

    /**
     * Passes any command type straight to queryStatus; disConnectDevice is this same call with the
     * type fixed to 3.
     */
    public <T> ServiceStatus<T> obuCommand(byte commandType) {
        return commandHandler.queryStatus(commandType);
    }
}
