/*
 * Gives direct access to device frame commands for testing. getInstance pins ConfigFile to one of
 * the two 33 protocols, the query methods forward to the shared defaultApi, and the other methods
 * build raw frames or APDU batches. Raw commands that branch on isGdProtocol() send through
 * gdInterface.client or preInterface.client, each with a transport that sends frames and a codec
 * that builds and checks them. esamReset, issueAuth and the ETC methods use only preInterface, and
 * the two load-credit methods use only gdInterface. Several methods return null instead of an
 * error status when an exception is caught.
 */
package com.lannovio.ble.sdk.manager.impl;

import app.ble.api.ApduUtil;
import app.ble.api.ProtocolBleManager;
import obu.sdk.internal.core.ble.BleUuids;

import android.content.Context;

import com.lannovio.ble.sdk.ble.service.BleService;
import com.lannovio.ble.sdk.ble.service.BleWorker;
import com.lannovio.ble.sdk.callback.OnUpdateCallback;
import com.lannovio.ble.sdk.entity.CardInformation;
import com.lannovio.ble.sdk.entity.CardOwner;
import com.lannovio.ble.sdk.entity.CardTransactionRecord;
import com.lannovio.ble.sdk.entity.DeviceInformation;
import com.lannovio.ble.sdk.entity.SystemInformation;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.manager.entity.ServiceStatus;
import com.lannovio.ble.sdk.tools.ConfigFile;
import com.lannovio.ble.sdk.tools.Protocol;
import com.lannovio.ble.sdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TestInterface extends ProtocolBleManager {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    public static volatile TestInterface instance;

    public TestInterface(Context context) {
        super(context);
    }

    /**
     * The protocol check runs on every call, not only the first. If ConfigFile.mProtocol is any
     * value other than PROTOCOL_33_GD or PROTOCOL_33_PRE, it is reset to GD, with WeChat support
     * on and the FEE7 UUID, before the instance is returned.
     */
    public static TestInterface getInstance(Context mContext) {
        if (null == instance) {
            synchronized (TestInterface.class) {
                if (null == instance) {
                    instance = new TestInterface(mContext);
                }
            }
        }
        if (ConfigFile.mProtocol !=Protocol.PROTOCOL_33_GD && ConfigFile.mProtocol !=Protocol.PROTOCOL_33_PRE) {
            ConfigFile.mProtocol =Protocol.PROTOCOL_33_GD;
            ConfigFile.mIsSupportWx = true;
            ConfigFile.mUuid = BleUuids.FEE7_UUID;
            // Assigned after the ConfigFile fields are set. Because defaultApi is a static field
            // of ProtocolBleManager, this replaces the API for every user of that class, not just
            // this instance.
            ProtocolBleManager.defaultApi = ApduUtil.createProtocolApi();
        }
        return instance;
    }

    public ServiceStatus<CardInformation> getCardInformation() {
        return defaultApi.getCardInfo();
    }

    public ServiceStatus<CardOwner> getCardOwnerInformation() {
        return defaultApi.getCardOwner();
    }

    public void disconnect() {
        if (ConfigFile.BLE_IMPL_TYPE == ConfigFile.BLE_WORKER) {
            BleWorker.disconnect();
        } else {
            BleService.disconnect();
        }
    }

    public ServiceStatus<String[]> cardCommand(String[] commands) {
        return defaultApi.sendApdusChecked(commands);
    }

    public ServiceStatus<String[]> esamCommand(String[] commands) {
        return defaultApi.sendApdus(commands);
    }

    public ServiceStatus<String> getSn() {
        return defaultApi.getCardSerial();
    }

    public ServiceStatus<String> getActStatus() {
        return defaultApi.getSoftwareVersion();
    }

    /**
     * The caller chooses T, and nothing here checks it.
     */
    public <T> ServiceStatus<T> intAuthDev(String desId, String rand) {
        return defaultApi.sendRawCommand(desId, rand);
    }

    public ServiceStatus<List<CardTransactionRecord>> getTransactionRecord(String startDate, int records) {
        return defaultApi.queryTransactionRecords(startDate, records);
    }

    public ServiceStatus<String> getObuId() {
        return defaultApi.getProtocolVersion();
    }

    public ServiceStatus<DeviceInformation> getDeviceInformation() {
        return defaultApi.getDeviceInfo();
    }

    public ServiceStatus<SystemInformation> getSystemInformation() {
        return defaultApi.getSystemInfo();
    }

    public ServiceStatus<String> getVersion() {
        return defaultApi.getDeviceSerial();
    }

    // 发送 AE 帧指令，返回应答数据的十六进制串
    public ServiceStatus<String> aeCommand(byte cmd, String hex) {
        // Stays null if the GD branch throws, so callers must handle a null return as well as an
        // error code.
        ServiceStatus<String> data = null;
        if (isGdProtocol()){
            try {
                ArrayList<byte[]> response = new ArrayList<>();
                GvApiResult result = gdInterface.client.sendAeCommand(cmd, hex, response);
                if (result != GvApiResult.SUCCESS) {
                    data = new ServiceStatus<>(result);
                } else {
                    // Only the first reply frame is hex-encoded; an empty list throws, is caught
                    // above, and returns null.
                    byte[] bytes = response.get(0);
                    data = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), Utils.binToHex(bytes, 0, bytes.length));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The PRE path goes through preInterface.sendCommand, and its status is returned as it
            // comes.
            data = preInterface.sendCommand(cmd,hex);
        }
        return data;
    }

    // 发送 A5 帧指令，返回应答数据的十六进制串
    public ServiceStatus<String> a5Command(byte cmd, String hex) {
        // Both branches have the same shape and differ only in the client. An exception in either
        // one leaves the result null.
        ServiceStatus<String> data = null;
        if (isGdProtocol()){
            try {
                ArrayList<byte[]> response = new ArrayList<>();
                GvApiResult result = gdInterface.client.sendA5Command(cmd, hex, response);
                if (result != GvApiResult.SUCCESS) {
                    data = new ServiceStatus<>(result);
                } else {
                    byte[] bytes = response.get(0);
                    data = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), Utils.binToHex(bytes, 0, bytes.length));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else{
            try {
                ArrayList<byte[]> response = new ArrayList<>();
                GvApiResult result = preInterface.client.sendA5Command(cmd, hex, response);
                if (result != GvApiResult.SUCCESS) {
                    data = new ServiceStatus<>(result);
                } else {
                    byte[] bytes = response.get(0);
                    data = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), Utils.binToHex(bytes, 0, bytes.length));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return data;
    }

    // 卡片复位
    public ServiceStatus<String> cardReset() {
        // Sends the 0xA9 reset frame and accepts only a reply that the codec matches to 0xB9. The
        // reply bytes are returned as hex.
        ServiceStatus<String> getResult = null;
        if (isGdProtocol()){
            try {
                ArrayList<byte[]> response = new ArrayList<>();
                // The GD frame is two bytes, 0xA9 then a default 0x00, while the PRE branch sends
                // the single byte 0xA9.
                byte[] frame = new byte[2];
                frame[0] = (byte) 0xA9;
                GvApiResult result = gdInterface.client.transport.send(frame, response);
                if (result == GvApiResult.SUCCESS) {
                    result = gdInterface.client.codec.parseResponse((byte) 0xB9, response, 3);
                }
                if (result != GvApiResult.SUCCESS) {
                    // A failed send or parse keeps the code and message of whichever step failed,
                    // with null data.
                    getResult = new ServiceStatus<>(result.getCode(), result.getMsg(), null);
                } else {
                    byte[] bytes = response.get(0);
                    getResult = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), Utils.binToHex(bytes, 0, bytes.length));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Unlike aeCommand, an exception here becomes DATA_PARAM_INVALID rather than null.
                getResult = new ServiceStatus<>(GvApiResult.DATA_PARAM_INVALID);
            }
        } else{
            try {
                ArrayList<byte[]> response = new ArrayList<>();
                byte[] frame = {(byte) 0xA9};
                GvApiResult result = preInterface.client.transport.send(frame, response);
                if (result == GvApiResult.SUCCESS) {
                    result = preInterface.client.codec.parseResponse((byte) 0xB9, response, 3);
                }
                if (result != GvApiResult.SUCCESS) {
                    getResult = new ServiceStatus<>(result.getCode(), result.getMsg(), null);
                } else {
                    byte[] bytes = response.get(0);
                    getResult = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), Utils.binToHex(bytes, 0, bytes.length));
                }
            } catch (Exception e) {
                e.printStackTrace();
                getResult = new ServiceStatus<>(GvApiResult.DATA_PARAM_INVALID);
            }
        }

        return getResult;
    }

    // ESAM 复位
    public ServiceStatus<String> esamReset() {
        // Always uses preInterface, even under the GD protocol. It sends 0xAA and expects 0xBA,
        // and returns null if an exception is caught.
        ServiceStatus<String> getResult = null;
        try {
            ArrayList<byte[]> response = new ArrayList<>();
            byte[] frame = {(byte) 0xAA};
            GvApiResult result = preInterface.client.transport.send(frame, response);
            if (result == GvApiResult.SUCCESS) {
                result = preInterface.client.codec.parseResponse((byte) 0xBA, response, 3);
            }
            if (result != GvApiResult.SUCCESS) {
                getResult = new ServiceStatus<>(result.getCode(), result.getMsg(), null);
            } else {
                byte[] bytes = response.get(0);
                getResult = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), Utils.binToHex(bytes, 0, bytes.length));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getResult;
    }

    /**
     * Same sequence as esamReset, using preInterface with frame 0xAB and reply 0xBB; an exception
     * leaves the result null.
     */
    public ServiceStatus<String> issueAuth(){
        ServiceStatus<String> getResult = null;
        try {
            ArrayList<byte[]> response = new ArrayList<>();
            byte[] frame = {(byte) 0xAB};
            GvApiResult result = preInterface.client.transport.send(frame, response);
            if (result == GvApiResult.SUCCESS) {
                result = preInterface.client.codec.parseResponse((byte) 0xBB, response, 3);
            }
            if (result != GvApiResult.SUCCESS) {
                getResult = new ServiceStatus<>(result.getCode(), result.getMsg(), null);
            } else {
                byte[] bytes = response.get(0);
                getResult = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), Utils.binToHex(bytes, 0, bytes.length));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getResult;
    }

    // 写入序列号
    public <T> ServiceStatus<T> writeSn(String hex){
        // Sends AE command 0xC8 carrying hex. The reply is collected but never read, so success
        // returns only the code, and an exception returns null.
        ServiceStatus<T> getResult = null;
        if (isGdProtocol()){
            try {
                ArrayList<byte[]> response = new ArrayList<>();
                GvApiResult result = gdInterface.client.sendAeCommand((byte) 0xC8, hex, response);
                getResult = result != GvApiResult.SUCCESS ? new ServiceStatus<>(result)
                        : new ServiceStatus<>(GvApiResult.SUCCESS.getCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                ArrayList<byte[]> response = new ArrayList<>();
                GvApiResult result = preInterface.client.sendAeCommand((byte) 0xC8, hex, response);
                getResult = result != GvApiResult.SUCCESS ? new ServiceStatus<>(result)
                        : new ServiceStatus<>(GvApiResult.SUCCESS.getCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return  getResult;
    }

    public ServiceStatus<String[]> cosCommand(byte cmd, String[] apdu){
        ServiceStatus<String[]> getResult = null;
        if(isGdProtocol()){
            try {
                // On success, the status data is the same apdu array that was passed in. Any reply
                // content is visible only if sendCosCommands wrote into it.
                GvApiResult result = gdInterface.client.sendCosCommands(cmd, apdu);
                getResult = result != GvApiResult.SUCCESS ? new ServiceStatus<>(result)
                        : new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), apdu);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else{
            try {
                GvApiResult result;
                // A null or empty apdu array is rejected with DATA_PARAM_INVALID before anything
                // is sent.
                if (apdu != null && apdu.length > 0) {
                    // 高 4 位为指令通道
                    byte[] frame = preInterface.client.codec.buildFrame((byte) (cmd << 4), (byte) 0xA1, apdu);
                    ArrayList<byte[]> response = new ArrayList<>();
                    result = preInterface.client.transport.send(frame, response);
                    if (result == GvApiResult.SUCCESS) {
                        // The reply is checked against 0xB1 together with the sent apdu array, and
                        // that array is returned as the data below.
                        result = preInterface.client.codec.parseApduResponse((byte) 0xB1, response, apdu, 5);
                    }
                } else {
                    result = GvApiResult.DATA_PARAM_INVALID;
                }
                getResult = result != GvApiResult.SUCCESS ? new ServiceStatus<>(result)
                        : new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), apdu);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return  getResult;
    }

    //打开 ETC
    public ServiceStatus<String> openEtc(){
        // Uses preInterface even under the GD protocol. Argument "00" opens and "01" closes with
        // the same 0xD4 command.
        return preInterface.sendCommand((byte) 0xD4, "00");
    }

    //关闭 ETC
    public ServiceStatus<String> closeEtc(){
        return preInterface.sendCommand((byte) 0xD4, "01");
    }

    //获取 ETC 状态
    public ServiceStatus<Integer> getEtcStatus(){
        // Command 0xD5 is sent with no payload, and the reply data is expected to be a decimal
        // string.
        ServiceStatus<String> getResult = preInterface.sendCommand((byte) 0xD5, null);
        String data = getResult.getData();
        // Null data or a non-decimal reply gives an error status instead of a value. "00"
        // gives 0 and "01" gives 1.
        int intData;
        try {
            intData = Integer.parseInt(data);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            if (data == null) {
                // Keeps the command's own code, so a transport failure is reported as that failure
                // rather than as a parse error.
                return new ServiceStatus<>(getResult.getCode(), (Integer) null);
            }
            return new ServiceStatus<>(GvApiResult.DATA_PARAM_INVALID);
        }
        ServiceStatus<Integer> intResult= new ServiceStatus<>(getResult.getCode(),intData);
        return  intResult;
    }

    // 发送圈存写卡指令，返回应答的前 4 个字节
    public ServiceStatus<String> loadCreditWriteCard(String random){
        // Always uses gdInterface. The APDU header 80 52 00 00 is followed by Lc 0B, which
        // announces 11 data bytes, so random must supply 22 hex characters.
        ServiceStatus<String> getLoadcredit = null;
        try {
            String writeRandomData= "805200000B"+random;
            String[] commands = new String[1];
            commands[0] = writeRandomData;
            GvApiResult loadCredit = gdInterface.client.sendApdus(commands);
            if (loadCredit != GvApiResult.SUCCESS) {
                getLoadcredit = new ServiceStatus<>(loadCredit);
            } else {
                // The first 8 hex characters, which are 4 bytes, are read from commands[0]. This
                // relies on sendApdus having written the reply back into that slot. A reply
                // shorter than 8 characters throws, and the method then returns null.
                String mac2 = commands[0].substring(0,8);
                getLoadcredit = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), mac2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            getLoadcredit = null;
        }
        return  getLoadcredit;
    }

    public ServiceStatus<String> loadCreditGetMac1(String cardNo, int money, String terminalNo, String password, String keyVersion, String keyIndex){
        // This uses gdInterface regardless of protocol. Each step runs only if the previous one
        // succeeded, and any exception, such as a null password, returns an error status.
        ServiceStatus<String> getMac1 = null;
        try {
            //选择文件
            String select3f00File = "00A4000002" + "3F00";
            String select1001File = "00A4000002" + "1001";
            String[] selectFile = new String[2];
            selectFile[0] = select3f00File;
            selectFile[1] = select1001File;
            GvApiResult selectResult = gdInterface.client.sendApdus(selectFile);
            if (selectResult != GvApiResult.SUCCESS) {
                getMac1 = new ServiceStatus<>(selectResult);
            } else {
                // The amount becomes 4 bytes, which is 8 hex characters, for the initialize
                // command below.
                String monyStr = Utils.binToHex(Utils.bigIntToBytes(money, 4), 0, 4);
                //发送充值密码
                String lengthOfPassword = "0" + password.length() / 2;
                String[] inputCredit = new String[1];
                inputCredit[0] = "00200000" + lengthOfPassword + password;
                GvApiResult codeInputCredit = gdInterface.client.sendApdus(inputCredit);
                if (codeInputCredit != GvApiResult.SUCCESS) {
                    getMac1 = new ServiceStatus<>(codeInputCredit);
                } else {
                    //发送圈存初始化指令，应答中含 MAC1
                    inputCredit[0] = "805000" + keyVersion + "0B" + keyIndex + monyStr + terminalNo + "10";
                    GvApiResult getPin = gdInterface.client.sendApdus(inputCredit);
                    getMac1 = getPin != GvApiResult.SUCCESS ? new ServiceStatus<>(getPin)
                            : new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), inputCredit[0]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            getMac1 = new ServiceStatus<>(GvApiResult.DATA_PARAM_INVALID);
        }
        return getMac1;
    }

    public void update(byte[] imgData, OnUpdateCallback callback) {
        // Returns nothing; any outcome reaches the caller only through callback.
        defaultApi.updateFirmware(imgData, callback);
    }

    @Override
    public <T> ServiceStatus<T> connectDevice(String mac) {
        // Only delegates to the superclass and adds no behavior of its own.
        return super.connectDevice(mac);
    }
}
