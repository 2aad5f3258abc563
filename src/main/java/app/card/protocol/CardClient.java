/*
 * Implements BleApi by turning each call into device traffic through the one shared commandSender
 * and wrapping the first reply buffer in a ServiceStatus. Single-byte commands fill a caller-owned
 * List<byte[]>. APDU queries pass a String array that the sender overwrites slot by slot with
 * replies, which are then read back from the same slots. Firmware update is a fixed chain:
 * version, challenge, authentication, header, 480-byte blocks, then finish. Progress and the
 * outcome reach the main thread through uiHandler, which reads updateCallback and updateStatus.
 * When an exception is caught, each query method returns null.
 */
package app.card.protocol;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ble.api.BleApi;

import com.lannovio.ble.sdk.ble.service.BleWorker;
import com.lannovio.ble.sdk.callback.OnUpdateCallback;
import com.lannovio.ble.sdk.entity.CardInformation;
import com.lannovio.ble.sdk.entity.CardOwner;
import com.lannovio.ble.sdk.entity.CardTransactionRecord;
import com.lannovio.ble.sdk.entity.DeviceInformation;
import com.lannovio.ble.sdk.entity.SystemInformation;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.manager.entity.ServiceStatus;
import com.lannovio.ble.sdk.utils.Logger;
import com.lannovio.ble.sdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

// Public API implementation; device commands go through CommandSender.
public class CardClient implements BleApi {

    /**
     * Shared by every method; getFirmwareVersion also reaches into its transport and
     * responseParser directly.
     */
    public final CommandSender commandSender = new CommandSender();

    /**
     * Sends 0xCC with no payload, hex-encodes the first reply buffer, then decodes that hex to
     * text with hexToStr, so the serial comes back as readable characters. A failed send returns
     * its GvApiResult. An empty reply list makes list.get(0) throw, and the method then returns
     * null.
     */
    @Override
    public ServiceStatus<String> getDeviceSerial() {
        Logger.log("PreInterface-getVersion");
        ServiceStatus<String> serviceStatus = null;
        try {
            List<byte[]> list = new ArrayList<>();
            GvApiResult res = commandSender.sendHexCommandLogged((byte) 0xCC, null, list);
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res);
            }
            String hex = Utils.binToHex(list.get(0), 0, list.get(0).length);

            serviceStatus = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), Utils.hexToStr(hex));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceStatus;
    }

    /**
     * Same flow as getDeviceSerial but with command 0xC0.
     */
    @Override
    public ServiceStatus<String> getCardSerial() {
        ServiceStatus<String> serviceStatus = null;
        try {
            List<byte[]> list = new ArrayList<>();
            GvApiResult res = commandSender.sendHexCommandLogged((byte) 0xC0, null, list);
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res);
            }
            String hex = Utils.binToHex(list.get(0), 0, list.get(0).length);

            serviceStatus = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), Utils.hexToStr(hex));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceStatus;
    }

    /**
     * Runs four commands in a fixed order and stops at the first failure, so a partly filled
     * DeviceInformation is never returned. Name and address are set only when BleWorker.device is
     * non-null.
     */
    @Override
    public ServiceStatus<DeviceInformation> getDeviceInfo() {
        ServiceStatus<DeviceInformation> serviceStatus = null;
        try {
            List<byte[]> list = new ArrayList<>();
            //devName、devAddress、verId、version、battery、sn
            DeviceInformation info = new DeviceInformation();
            if (BleWorker.device != null) {
                info.setDevName(BleWorker.device.getName());
                info.setDevAddress(BleWorker.device.getAddress());
            }
            //获取 版本ID
            GvApiResult res = commandSender.sendHexCommandLogged((byte) 0xC1, null, list);
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res);
            }
            // verId and battery are kept as hex, while version and sn are decoded to text.
            info.setVerId(Utils.binToHex(list.get(0), 0, list.get(0).length));
            // The list is reused for the next command, so it is emptied first and get(0) reads
            // only the new reply.
            list.clear();

            //获取 版本信息
            res = commandSender.sendHexCommandLogged((byte) 0xCC, null, list);
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res);
            }
            info.setVersion(Utils.hexToStr(Utils.binToHex(list.get(0), 0, list.get(0).length)));
            list.clear();

            //获取 设备电池电量信息
            res = commandSender.sendHexCommandLogged((byte) 0xC2, null, list);
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res);
            }
            info.setBattery(Utils.binToHex(list.get(0), 0, list.get(0).length));
            list.clear();

            //获取 序列号信息
            res = commandSender.sendHexCommandLogged((byte) 0xC0, null, list);
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res);
            }
            info.setSn(Utils.hexToStr(Utils.binToHex(list.get(0), 0, list.get(0).length)));

            serviceStatus = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), info);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceStatus;
    }

    /**
     * Sends 0xC3 and reports only whether it succeeded; the reply contents are never read.
     */
    @Override
    public <T> ServiceStatus<T> readOperationResult() {
        ServiceStatus<T> serviceStatus = null;
        try {
            List<byte[]> list = new ArrayList<>();
            GvApiResult res = commandSender.sendHexCommandLogged((byte) 0xC3, null, list);
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res);
            }

            serviceStatus = new ServiceStatus<>(GvApiResult.SUCCESS.getCode());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceStatus;
    }

    /**
     * Returns the 0xE2 reply as hex. On failure it builds the status from code and message with
     * null data, not from the single-argument constructor.
     */
    @Override
    public ServiceStatus<String> getSoftwareVersion() {
        ServiceStatus<String> serviceStatus = null;
        try {
            List<byte[]> list = new ArrayList<>();
            GvApiResult res = commandSender.sendHexCommandLogged((byte) 0xE2, null, list);
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res.getCode(), res.getMsg(), null);
            }
            String hex = Utils.binToHex(list.get(0), 0, list.get(0).length);

            serviceStatus = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), hex);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceStatus;
    }

    /**
     * Returns the 0xCD reply as hex; updateFirmware sends the same command and uses the reply as
     * the version field.
     */
    @Override
    public ServiceStatus<String> getProtocolVersion() {
        ServiceStatus<String> serviceStatus = null;
        try {
            List<byte[]> list = new ArrayList<>();
            GvApiResult res = commandSender.sendHexCommandLogged((byte) 0xCD, null, list);
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res);
            }
            String hex = Utils.binToHex(list.get(0), 0, list.get(0).length);

            serviceStatus = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), hex);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceStatus;
    }

    @Override
    public ServiceStatus<String> getFirmwareVersion() {
        ServiceStatus<String> serviceStatus = null;
        try {
            List<byte[]> list = new ArrayList<>();
            // Raw request 0xA2; the reply must echo 0xB2 and carries a 3-byte header.
            GvApiResult res = commandSender.transport.send(new byte[]{(byte) 0xA2}, list);
            // Parsing runs only after a successful send, so a transport error code is returned
            // unchanged.
            if (res == GvApiResult.SUCCESS) {
                res = commandSender.responseParser.parseResponse((byte) 0xB2, list, 3);
            }
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res);
            }
            String hex = Utils.binToHex(list.get(0), 0, list.get(0).length);

            serviceStatus = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), hex);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceStatus;
    }

    /**
     * The first APDU selects a file and the second reads from it. readStrings replaces each
     * command string with its reply, so the last slot holds the data that is parsed.
     */
    @Override
    public ServiceStatus<SystemInformation> getSystemInfo() {
        ServiceStatus<SystemInformation> serviceStatus;
        try {
            String[] apdu = new String[]{
                    "00A40000023F00",
                    "00B081001B"
            };

            GvApiResult res = commandSender.readStrings(apdu);
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res);
            }
            String response = apdu[apdu.length - 1];

            SystemInformation info = new SystemInformation();
            info.parseFromString(response);

            serviceStatus = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), info);

        } catch (Exception e) {
            serviceStatus = null;
            e.printStackTrace();
        }
        return serviceStatus;
    }

    /**
     * Same select-then-read pattern as getSystemInfo, but through writeStrings.
     */
    @Override
    public ServiceStatus<CardOwner> getCardOwner() {
        ServiceStatus<CardOwner> serviceStatus;
        try {
            String[] apdu = new String[]{
                    "00A40000023F00",
                    "00B0960037"
            };

            GvApiResult res = commandSender.writeStrings(apdu);
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res);
            }
            String response = apdu[apdu.length - 1];

            CardOwner owner = new CardOwner();
            owner.parseFromString(response);

            serviceStatus = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), owner);

        } catch (Exception e) {
            serviceStatus = null;
            e.printStackTrace();
        }
        return serviceStatus;
    }

    /**
     * Three APDUs: the reply in slot 1 fills the record fields and the reply in slot 2 is
     * converted with bigBytesToInt into the balance. A failure in any APDU returns that code
     * without parsing.
     */
    @Override
    public ServiceStatus<CardInformation> getCardInfo() {
        ServiceStatus<CardInformation> serviceStatus;
        try {
            String[] apdu = new String[]{
                    "00A40000021001",
                    "00B095002B",
                    "805C000204"
            };

            GvApiResult res = commandSender.writeStrings(apdu);
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res);
            }
            String response = apdu[1];
            CardInformation owner = new CardInformation();
            owner.parseFromString(response);

            owner.setBalance(Utils.bigBytesToInt(Utils.hexToBin(apdu[2])));

            serviceStatus = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), owner);

        } catch (Exception e) {
            serviceStatus = null;
            e.printStackTrace();
        }
        return serviceStatus;
    }

    /**
     * Passes both hex strings to writeHexPair and returns only the status, with null data.
     */
    @Override
    public <T> ServiceStatus<T> sendRawCommand(String cmd, String data) {
        ServiceStatus<T> serviceStatus = null;
        try {
            GvApiResult res = commandSender.writeHexPair(cmd, data);
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res);
            }
            serviceStatus = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), null);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceStatus;
    }

    /**
     * Returns the same array object passed in, whose slots writeStrings has overwritten with the
     * replies.
     */
    @Override
    public ServiceStatus<String[]> sendApdusChecked(String[] action) {
        ServiceStatus<String[]> serviceStatus;
        try {
            GvApiResult res = commandSender.writeStrings(action);
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res);
            }
            serviceStatus = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), action);

        } catch (Exception e) {
            serviceStatus = null;
            e.printStackTrace();
        }
        return serviceStatus;
    }

    /**
     * Selects a file, sends datetime with its byte length inserted as one character. A
     * 14-character datetime gives length 7, so the command is "0020000007" followed by datetime.
     * Records are then read one APDU at a time.
     */
    @Override
    public ServiceStatus<List<CardTransactionRecord>> queryTransactionRecords(String datetime, int size) {
        ServiceStatus<List<CardTransactionRecord>> serviceStatus;
        try {
            String[] apdu = new String[]{
                    "00A40000021001",
                    "002000000" + (datetime.length() / 2) + datetime
            };
            GvApiResult res = commandSender.writeStrings(apdu);
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res);
            }

            List<CardTransactionRecord> records = new ArrayList<>();
            // Reads records 1, 2, 3 and so on. The loop stops when a reply does not parse or, if
            // size > 0, after size reads. For example, size 3 reads indexes 1 to 3. size <= 0
            // reads until a parse fails. Unparsed replies are not added. A failed APDU returns its
            // error and drops the records already collected.
            int index = 0;
            String[] apduRead = new String[1];
            boolean flag;
            do {
                index++;
                // The record number is the byte at offset 0 of intToBytes(index).
                apduRead[0] = "00B2" + Utils.binToHex(Utils.intToBytes(index), 0, 1) + "C400";
                res = commandSender.writeStrings(apduRead);
                if (res != GvApiResult.SUCCESS) {
                    return new ServiceStatus<>(res);
                }
                CardTransactionRecord record = new CardTransactionRecord();
                flag = record.parseFromString(apduRead[0]);

                if (flag) {
                    records.add(record);
                }

            } while (flag && (size <= 0 || index < size));

            serviceStatus = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), records);

        } catch (Exception e) {
            serviceStatus = null;
            e.printStackTrace();
        }
        return serviceStatus;
    }

    /**
     * Like sendApdusChecked but through readStrings. On failure it returns the code and message
     * with null data.
     */
    @Override
    public ServiceStatus<String[]> sendApdus(String[] action) {
        ServiceStatus<String[]> serviceStatus = null;
        try {
            GvApiResult res = commandSender.readStrings(action);
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res.getCode(), res.getMsg(), null);
            }
            serviceStatus = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), action);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceStatus;
    }

    /**
     * Written by updateFirmware before it posts a message. uiHandler reads both when it handles
     * the message, not when it is posted.
     */
    public OnUpdateCallback updateCallback;
    public ServiceStatus<Object> updateStatus;
    /**
     * Runs on the main looper. what=0 reports the start, 1 reports the current updateStatus, and 2
     * reports progress with an Integer percent in obj.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    updateCallback.onStartUpdate();
                    break;
                case 1:
                    updateCallback.onUpdateResult(updateStatus);
                    break;
                case 2:
                    updateCallback.onUpdatePercent((Integer) msg.obj);
                    break;
            }
        }
    };

    /**
     * Blocks the calling thread for the whole exchange while callbacks arrive on the main thread.
     * With a null callback it returns at once and posts nothing. Every exit after the start
     * message posts exactly one result message, with updateStatus set first.
     */
    @Override
    public void updateFirmware(byte[] firmware, OnUpdateCallback callback) {
        if (callback == null) {
            return;
        }
        updateCallback = callback;

        try {
            uiHandler.sendEmptyMessage(0);

            List<byte[]> recvData = new ArrayList<>();
            GvApiResult res = commandSender.sendHexCommandLogged((byte) 0xCD, null, recvData);   //获取版本信息
            if (res != GvApiResult.SUCCESS) {
                updateStatus = new ServiceStatus<>(res);
                uiHandler.sendEmptyMessage(1);
                return;
            }
            //接收版本信息成功，开始 升级
            String fwVersion = Utils.binToHex(recvData.get(0), 0, recvData.get(0).length);
            recvData.clear();
            // 0xC3 returns the challenge that must be answered before any data is accepted.
            res = commandSender.sendCommand((byte) 0xC3, null, recvData);
            if (res != GvApiResult.SUCCESS) {
                updateStatus = new ServiceStatus<>(res);
                uiHandler.sendEmptyMessage(1);
                return;
            }
            String challenge = Utils.binToHex(recvData.get(0), 0, recvData.get(0).length);
            recvData.clear();

            //与固定密钥异或后回送认证
            byte[] secretKey = Utils.hexToBin("67656E7669637430");
            byte[] desMacIn1 = Utils.hexToBin(challenge);

            // XORs the challenge byte by byte with the 8-byte key. A challenge longer than 8 bytes
            // indexes past the key, throws, and is reported as UPDATE_ERROR.
            byte[] macEnc = new byte[desMacIn1.length];
            for (int i = 0; i < desMacIn1.length; i++) {
                macEnc[i] = (byte) (desMacIn1[i] ^ secretKey[i]);
            }

            // The hex round trip yields the same bytes as macEnc.
            res = commandSender.sendCommand((byte) 0xC4, Utils.hexToBin(Utils.binToHex(macEnc, 0, macEnc.length)), recvData);
            if (res != GvApiResult.SUCCESS) {
                updateStatus = new ServiceStatus<>(res);
                uiHandler.sendEmptyMessage(1);
                return;
            }

            // A nonzero first byte in the reply means the device rejected the answer.
            if (recvData.get(0)[0] != 0) {
                updateStatus = new ServiceStatus<>(GvApiResult.UPDATE_ENCRYPT_AUTH_ERROR);
                uiHandler.sendEmptyMessage(1);
                return;
            }
            recvData.clear();

            // The header payload is the byte 01, then the version hex, then the firmware length as
            // 4 bytes from bigIntToBytes.
            byte[] sizeBytes = Utils.bigIntToBytes(firmware.length, 4);
            String sizeHex = Utils.binToHex(sizeBytes, 0, sizeBytes.length);

            res = commandSender.sendCommand((byte) 0xC0, Utils.hexToBin(String.format("%02X%s%s", (byte) 0x01, fwVersion, sizeHex)), recvData);

            if (res != GvApiResult.SUCCESS) {
                updateStatus = new ServiceStatus<>(res);
                uiHandler.sendEmptyMessage(1);
                return;
            }
            // Device status codes 1 to 3 map to specific update errors, and any other nonzero code
            // maps to UPDATE_OTHER_ERROR.
            if (recvData.get(0)[0] != 0) {
                switch (recvData.get(0)[0]) {
                    case 0x01: //应用区和升级文件区号不符
                        updateStatus = new ServiceStatus<>(GvApiResult.UPDATE_TARGET_MISMATCH);
                        break;
                    case 0x02://固件文件过大
                        updateStatus = new ServiceStatus<>(GvApiResult.UPDATE_FILE_TOO_LARGE);
                        break;
                    case 0x03://固件文件过小
                        updateStatus = new ServiceStatus<>(GvApiResult.UPDATE_FILE_TOO_SMALL);
                        break;
                    default:
                        updateStatus = new ServiceStatus<>(GvApiResult.UPDATE_OTHER_ERROR);
                        break;
                }
                uiHandler.sendEmptyMessage(1);
                return;
            }
            recvData.clear();


            // Splits the firmware into 480-byte blocks. 1000 bytes gives 2 full blocks plus a
            // 40-byte tail, so 3 blocks. 960 bytes gives 2 blocks, with tailBlockSize reset to a
            // full 480. An empty array gives 0 blocks and goes straight to the finish command.
            int fileBlockNumber = firmware.length / 480;
            int tailBlockSize = firmware.length % 480;
            if (tailBlockSize != 0) {
                fileBlockNumber++;
            } else {
                tailBlockSize = 480;
            }

            int fileBytePtr = 0;
            for (int i = 0; i < fileBlockNumber; i++) {
                int size = (i == fileBlockNumber - 1) ? tailBlockSize : 480;
                // Each packet is the 4-byte version, the 2-byte zero-based block index, then the
                // data. A full block is 486 bytes.
                byte[] writeData = new byte[size + 4 + 2];
                System.arraycopy(Utils.hexToBin(fwVersion), 0, writeData, 0, 4);  //版本信息 4B
                System.arraycopy(Utils.bigIntToBytes(i, 2), 0, writeData, 4, 2);  //当前包序号 2B
                System.arraycopy(firmware, fileBytePtr, writeData, 6, size);  //固件数据一包
                fileBytePtr += size;

                res = commandSender.sendCommand((byte) 0xC1, writeData, recvData);
                if (res != GvApiResult.SUCCESS) {
                    updateStatus = new ServiceStatus<>(res);
                    uiHandler.sendEmptyMessage(1);
                    return;
                }

                // Each block reply is checked with the same status mapping as the header reply,
                // and the first rejected block stops the update.
                if (recvData.get(0)[0] != 0) {
                    switch (recvData.get(0)[0]) {
                        case 0x01: //应用区和升级文件区号不符
                            updateStatus = new ServiceStatus<>(GvApiResult.UPDATE_TARGET_MISMATCH);
                            break;
                        case 0x02://固件文件过大
                            updateStatus = new ServiceStatus<>(GvApiResult.UPDATE_FILE_TOO_LARGE);
                            break;
                        case 0x03://固件文件过小
                            updateStatus = new ServiceStatus<>(GvApiResult.UPDATE_FILE_TOO_SMALL);
                            break;
                        default:
                            updateStatus = new ServiceStatus<>(GvApiResult.UPDATE_OTHER_ERROR);
                            break;
                    }
                    uiHandler.sendEmptyMessage(1);
                    return;
                }
                recvData.clear();


                // Progress is computed from the bytes sent so far, after the device has accepted
                // each block.
                Message msg = new Message();
                msg.what = 2;
                msg.obj = Utils.calcPercent(fileBytePtr, firmware.length);
                uiHandler.sendMessage(msg);
            }

            // 0xC2 finishes the update, and any nonzero status is reported as UPDATE_ERROR.
            res = commandSender.sendCommand((byte) 0xC2, null, recvData);
            if (res != GvApiResult.SUCCESS) {
                updateStatus = new ServiceStatus<>(res);
                uiHandler.sendEmptyMessage(1);
                return;
            }
            if (recvData.get(0)[0] != 0) {
                updateStatus = new ServiceStatus<>(GvApiResult.UPDATE_ERROR);
                uiHandler.sendEmptyMessage(1);
                return;
            }

            updateStatus = new ServiceStatus<>(GvApiResult.SUCCESS.getCode());
            uiHandler.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a missing reply buffer, is reported to the callback as
            // UPDATE_ERROR.
            updateStatus = new ServiceStatus<>(GvApiResult.UPDATE_ERROR);
            uiHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Sends any command byte with a hex data string and returns the first reply as hex. It is not
     * part of BleApi. Returns null if an exception is caught.
     */
    public ServiceStatus<String> sendCommand(byte cmd, String data) {
        ServiceStatus<String> serviceStatus;
        try {
            List<byte[]> list = new ArrayList<>();
            GvApiResult res = commandSender.sendHexCommandLogged(cmd, data, list);
            if (res != GvApiResult.SUCCESS) {
                return new ServiceStatus<>(res);
            }
            String hex = Utils.binToHex(list.get(0), 0, list.get(0).length);

            serviceStatus = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), hex);

        } catch (Exception e) {
            serviceStatus = null;
            e.printStackTrace();
        }
        return serviceStatus;
    }
}
