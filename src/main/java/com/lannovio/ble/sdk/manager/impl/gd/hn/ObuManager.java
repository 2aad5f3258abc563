/*
 * Drives a vehicle unit over Bluetooth through one shared manager object: most queries are
 * forwarded to the inherited defaultApi, while ESAM activation, offline TAC initialisation,
 * load-credit reads, transaction control and the debit/credit offline flow build raw command
 * frames here. Those frames all go through the channel of the single SecureCommandHandler held in
 * executor. Only the first response frame is used, and it is cut apart by fixed offsets or
 * embedded length bytes, with two-part results returned as hex joined by "&". Empty input gives
 * DATA_PARAM_INVALID, and a non-success transmit result is wrapped unchanged. In the methods that
 * build frames, any exception is printed and becomes a null return, so callers must check for null
 * as well as the result code.
 */
package com.lannovio.ble.sdk.manager.impl.gd.hn;

import internal.ble.sdk.core.impl.obu.command.handler.SecureCommandHandler;

import app.ble.api.ApduUtil;
import app.ble.api.ProtocolBleManager;

import android.content.Context;
import android.text.TextUtils;

import com.lannovio.ble.sdk.ble.service.BleService;
import com.lannovio.ble.sdk.ble.service.BleWorker;
import com.lannovio.ble.sdk.entity.CardInformation;
import com.lannovio.ble.sdk.entity.DeviceInformation;
import com.lannovio.ble.sdk.entity.SystemInformation;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.manager.entity.ServiceStatus;
import com.lannovio.ble.sdk.tools.ConfigFile;
import com.lannovio.ble.sdk.utils.Logger;
import com.lannovio.ble.sdk.utils.Utils;

import java.util.ArrayList;

public class ObuManager extends ProtocolBleManager {

    //实例对象
    public static volatile ObuManager instance;
    /**
     * One command handler per manager, and every method that sends frames here uses its channel,
     * so the instance is shared by all of them.
     */
    public final SecureCommandHandler executor = new SecureCommandHandler();

    public ObuManager(Context context) {
        super(context);
    }

    /**
     * 单例模式实例化复核对象
     */
    public static ObuManager getInstance(Context context) {
        // Double-checked locking on the volatile field means only the first Context ever reaches
        // the constructor, and later calls return the same object whatever Context they pass.
        if (null == instance) {
            synchronized (ObuManager.class) {
                if (null == instance) {
                    instance = new ObuManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取SE信息
     */
    public ServiceStatus<String> getDeviceSE() {
        try {
            ArrayList<byte[]> responses = new ArrayList<>();
            // Sends opcode 0xCE with an empty payload; the SE value is the first 8 bytes of the
            // first response, giving 16 hex characters, and a shorter response throws and returns
            // null.
            GvApiResult result = executor.channel.transmitCommand((byte) 0xCE, "", responses);
            if (result != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(result);
            }
            String se = Utils.binToHex(responses.get(0), 0, 8);
            return new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), se);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 断开蓝牙
     */
    @Override
    public void disconnect() {
        // The static BLE_IMPL_TYPE setting chooses which of the two static disconnect paths runs;
        // no other state is consulted.
        if(ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER){
            BleWorker.disconnect();
        }else{
            BleService.disconnect();
        }
    }

    /**
     * ESAM初始化
     *
     * @param text 初始化数据
     */
    @Override
    public ServiceStatus<String> esamActive(String text) {
        if (TextUtils.isEmpty(text)) {
            return new ServiceStatus<>(GvApiResult.DATA_PARAM_INVALID);
        }
        try {
            ArrayList<byte[]> responses = new ArrayList<>();
            byte[] data = Utils.hexToBin(text);
            // The frame is the opcode byte 0xCA followed by the decoded input, so a 10-byte input
            // becomes an 11-byte command.
            byte[] command = new byte[data.length + 1];
            command[0] = (byte) 0xCA;
            System.arraycopy(data, 0, command, 1, data.length);
            GvApiResult result = executor.channel.transmit(command, responses);
            if (result != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(result);
            }
            byte[] response = responses.get(0);
            // 帧长度（小端）加上 4 字节帧头
            int length = ((response[2] & 0xff) | (response[3] << 8 & 0xff00)) + 4;
            byte[] frame = new byte[length];
            System.arraycopy(response, 0, frame, 0, length);
            String hex = Utils.binToHex(frame, 0, length);
            return new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), hex);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 读取卡片信息
     */
    @Override
    public ServiceStatus<CardInformation> getCardInformation() {
        // The delegating methods below add no checks or exception handling of their own; their
        // behaviour is whatever defaultApi does.
        return defaultApi.getCardInformation();
    }

    /**
     * 获取版本号
     */
    @Override
    public ServiceStatus<String> getVersion() {
        return defaultApi.getVersion();
    }

    /**
     * 设备系统信息
     */
    @Override
    public ServiceStatus<SystemInformation> getSystemInformation() {
        return defaultApi.getSystemInformation();
    }

    /**
     * 设备硬件信息
     */
    @Override
    public ServiceStatus<DeviceInformation> getDeviceInformation() {
        return defaultApi.getDeviceInformation();
    }

    /**
     * ActStatus
     */
    @Override
    public ServiceStatus<String> getActStatus() {
        return defaultApi.getActStatus();
    }

    /**
     * 获取OBU ID
     */
    @Override
    public ServiceStatus<String> getObuId() {
        return defaultApi.getObuId();
    }

    /**
     * 获取序列号
     */
    @Override
    public ServiceStatus<String> getSn() {
        return defaultApi.getSn();
    }

    //断开设备连接
    @Override
    public <T> ServiceStatus<T> disConnectDevice() {
        return defaultApi.disConnectDevice();
    }

    /**
     * 内部认证设备
     */
    @Override
    public <T> ServiceStatus<T> intAuthDev(String text1, String text2) {
        return defaultApi.intAuthDev(text1, text2);
    }

    /**
     * 卡片指令
     */
    @Override
    public ServiceStatus<String[]> cardCommand(String[] data) {
        return defaultApi.cardCommand(data);
    }

    /**
     * ESAM指令
     */
    @Override
    public ServiceStatus<String[]> esamCommand(String[] data) {
        return defaultApi.esamCommand(data);
    }



    /**
     * 脱机TAC初始化
     *
     * @param text 圈存初始化数据
     **/
    @Override
    public ServiceStatus<String> transA1(String text) {
        if (TextUtils.isEmpty(text)) {
            return new ServiceStatus<>(GvApiResult.DATA_PARAM_INVALID);
        }
        try {
            ArrayList<byte[]> responses = new ArrayList<>();
            byte[] data = Utils.hexToBin(text);
            byte[] command = new byte[data.length + 1];
            // Same framing as esamActive but with opcode 0xC9; the input is sent unchanged after
            // the opcode.
            command[0] = (byte) 0xC9;
            System.arraycopy(data, 0, command, 1, data.length);
            GvApiResult result = executor.channel.transmit(command, responses);
            if (result != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(result);
            }
            byte[] response = responses.get(0);
            // Byte 6 gives the first field's length and the field starts at 7; the second length
            // sits at firstLength + 8, and that field starts right after it. With 4 at byte 6 the
            // first field is bytes 7 to 10, byte 11 is skipped, and if byte 12 holds 8 the second
            // field is bytes 13 to 20.
            int firstLength = response[6] & 0xff;
            int secondLength = response[firstLength + 8] & 0xff;
            String hex = Utils.binToHex(response, 7, firstLength) + "&"
                    + Utils.binToHex(response, firstLength + 9, secondLength);
            return new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), hex);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 脱机 TAC 多分区初始化
     *
     * @param text 多分区圈存初始化数据
     * **/
    @Override
    public ServiceStatus<String> newTransA1(String text) {
        if (TextUtils.isEmpty(text)) {
            return new ServiceStatus<>(GvApiResult.DATA_PARAM_INVALID);
        }
        try {
            ArrayList<byte[]> responses = new ArrayList<>();
            byte[] data = Utils.hexToBin(text);
            // 去掉第一段数据的末尾 16 字节，并修正其长度字节
            byte declaredLength = data[1];
            int trimmedLength = declaredLength - 16;
            int headerLength = trimmedLength + 2;
            byte[] header = new byte[headerLength];
            // The kept header is the first trimmedLength + 2 bytes with its length byte rewritten.
            // For 40 input bytes with data[1] = 32, the header is 18 bytes with length 16, the
            // tail starts at 34, and 6 bytes are copied to index 19, filling the 25-byte command
            // exactly.
            System.arraycopy(data, 0, header, 0, headerLength);
            header[1] = Byte.parseByte(String.valueOf(trimmedLength));
            byte[] command = new byte[data.length + 1 - 16];
            command[0] = (byte) 0xC9;
            System.arraycopy(header, 0, command, 1, headerLength);
            int tailStart = declaredLength + 2;
            System.arraycopy(data, tailStart, command, headerLength + 1, data.length - tailStart);
            GvApiResult result = executor.channel.transmit(command, responses);
            if (result != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(result);
            }
            byte[] response = responses.get(0);
            // The response is parsed exactly as in transA1.
            int firstLength = response[6] & 0xff;
            int secondLength = response[firstLength + 8] & 0xff;
            String hex = Utils.binToHex(response, 7, firstLength) + "&"
                    + Utils.binToHex(response, firstLength + 9, secondLength);
            return new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), hex);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 非接小额脱机交易控制命令
     */
    @Override
    public ServiceStatus<String> transCommand(String p1, String p2) {
        if (TextUtils.isEmpty(p2) || TextUtils.isEmpty(p1)) {
            return new ServiceStatus<>(GvApiResult.DATA_PARAM_INVALID);
        }
        ServiceStatus<String> status = null;
        try {
            ArrayList<byte[]> responses = new ArrayList<>();
            // Mode byte 0 selects this command in buildTransCommand, and miwenCommand uses 1. A
            // non-numeric p1 throws and leaves status null, and values above 255 keep only their
            // low byte.
            byte[] command = ApduUtil.buildTransCommand((byte) 0, (byte) Integer.parseInt(p1), p2);
            GvApiResult result = executor.channel.transmit(command, responses);
            if (result != GvApiResult.SUCCESS) {
                status = new ServiceStatus<>(result);
            } else {
                byte[] response = responses.get(0);
                // Here the frame length is used without the header offset: for length 100 the
                // first part is bytes 5 to 39 (35 bytes) and the 64-byte second part runs from 40
                // to 103, ending at the frame's last byte, length + 3.
                int length = (response[2] & 0xff) | (response[3] << 8 & 0xff00);
                String hex = Utils.binToHex(response, 5, length - 65) + "&"
                        + Utils.binToHex(response, length - 60, 64);
                status = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), hex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * 借贷记脱机交易
     */
    @Override
    public ServiceStatus<String> recentTransA1(String text) {
        if (TextUtils.isEmpty(text)) {
            return new ServiceStatus<>(GvApiResult.DATA_PARAM_INVALID);
        }
        try {
            // A single-element array is reused for every exchange, and after each call apdu[0]
            // holds the response, so each step reads the previous step's output from it. The steps
            // must run in this order: key import, decryption, forwarding on the other channel
            // value, then signing.
            String[] apdu = new String[1];
            String putKeyCmd = ApduUtil.buildPutKeyCommand(text);
            Logger.log("recentTransA1", "putKeyCmd built");
            apdu[0] = putKeyCmd;
            GvApiResult result = executor.channel.exchangeApdu((byte) 1, apdu);
            if (result != GvApiResult.SUCCESS) {
                Logger.log("recentTransA1", "\u5bfc\u5165\u5bc6\u94a5\u5931\u8d25");
                return new ServiceStatus<>(result);
            }

            String decryptCmd = ApduUtil.buildDecryptCommand(text);
            Logger.log("recentTransA1", "decryptCmd:" + decryptCmd);
            apdu[0] = decryptCmd;
            result = executor.channel.exchangeApdu((byte) 1, apdu);
            if (result != GvApiResult.SUCCESS) {
                Logger.log("recentTransA1", "\u5bc6\u6587\u6570\u636e\u89e3\u5bc6\u5931\u8d25");
                return new ServiceStatus<>(result);
            }

            Logger.log("recentTransA1", "\u5bc6\u6587\u6570\u636e\u89e3\u5bc6\u8fd4\u56de:" + apdu[0]);
            // 按第 5 字节给出的长度截取解密结果
            byte[] plain = Utils.hexToBin(apdu[0]);
            // Byte 4 of the decrypted data gives the number of bytes after a 5-byte header, so
            // 0x10 keeps 21 bytes and drops the rest of the decrypted output.
            int length = (plain[4] & 0xff) + 5;
            byte[] trimmed = new byte[length];
            System.arraycopy(plain, 0, trimmed, 0, length);
            apdu[0] = Utils.binToHex(trimmed, 0, length);
            // This is the only exchange in the flow that passes 0 instead of 1 as its first
            // argument.
            result = executor.channel.exchangeApdu((byte) 0, apdu);
            if (result != GvApiResult.SUCCESS) {
                Logger.log("recentTransA1", "\u7eed\u671f\u64cd\u4f5c\u5931\u8d25");
                return new ServiceStatus<>(result);
            }

            String expressData = apdu[0];
            Logger.log("recentTransA1", "expressData:" + expressData);
            // The length byte counts the fixed 21-byte block that follows plus the expressData
            // bytes; 20 bytes of expressData give 41, written as "29". The %02x format writes
            // lowercase hex and more than two digits once the sum passes 255.
            apdu[0] = "80CD0101"
                    + String.format("%02x", expressData.length() / 2 + 21)
                    + "DA01CA011031323334353637383132333435363738" + expressData;
            result = executor.channel.exchangeApdu((byte) 1, apdu);
            if (result != GvApiResult.SUCCESS) {
                Logger.log("recentTransA1", "\u7b7e\u540d\u5931\u8d25");
                return new ServiceStatus<>(result);
            }

            String signData = apdu[0];
            Logger.log("recentTransA1", "signData:" + signData);
            // The returned value is the forwarded response and the signature response, joined by
            // "&".
            return new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), expressData + "&" + signData);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 圈存信息及密文读取
     *
     * @param text 圈存初始化数据
     */
    @Override
    public ServiceStatus<String> loadCreditT0reqData(String text) {
        if (TextUtils.isEmpty(text)) {
            return new ServiceStatus<>(GvApiResult.DATA_PARAM_INVALID);
        }
        try {
            ArrayList<byte[]> responses = new ArrayList<>();
            byte[] data = Utils.hexToBin(text);
            // The command is opcode 0xC8, the constant 1, a one-byte length, then the data; inputs
            // longer than 255 bytes keep only the low byte of their length.
            byte[] command = new byte[data.length + 3];
            command[0] = (byte) 0xC8;
            command[1] = 1;
            command[2] = (byte) data.length;
            System.arraycopy(data, 0, command, 3, data.length);
            GvApiResult result = executor.channel.transmit(command, responses);
            if (result != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(result);
            }
            byte[] response = responses.get(0);
            // The two-field layout is read as in transA1.
            int firstLength = response[6] & 0xff;
            int secondLength = response[firstLength + 8] & 0xff;
            String hex = Utils.binToHex(response, 7, firstLength) + "&"
                    + Utils.binToHex(response, firstLength + 9, secondLength);
            return new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), hex);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 脱机多密钥密文计算
     */
    @Override
    public ServiceStatus<String> miwenCommand(String p1, String p2) {
        if (TextUtils.isEmpty(p2) || TextUtils.isEmpty(p1)) {
            return new ServiceStatus<>(GvApiResult.DATA_PARAM_INVALID);
        }
        ServiceStatus<String> status = null;
        try {
            ArrayList<byte[]> responses = new ArrayList<>();
            // Same flow and response slicing as transCommand; only mode byte 1 differs.
            byte[] command = ApduUtil.buildTransCommand((byte) 1, (byte) Integer.parseInt(p1), p2);
            GvApiResult result = executor.channel.transmit(command, responses);
            if (result != GvApiResult.SUCCESS) {
                status = new ServiceStatus<>(result);
            } else {
                byte[] response = responses.get(0);
                int length = (response[2] & 0xff) | (response[3] << 8 & 0xff00);
                String hex = Utils.binToHex(response, 5, length - 65) + "&"
                        + Utils.binToHex(response, length - 60, 64);
                status = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), hex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }
}
