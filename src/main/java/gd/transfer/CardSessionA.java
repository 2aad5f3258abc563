/*
 * Implements BleApi by sending commands through one GdApi session and turning the replies into
 * ServiceStatus values. Single-byte queries go through requestHexParams or sendHexParam. Only the
 * first reply element is read, either kept as hex or decoded from hex into text. Card reads send
 * APDU strings through sendParams or sendStrings and parse entries of the same array after the
 * call. getDeviceInfo chains four queries over one reply list that is cleared between them.
 */
package gd.transfer;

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
import com.lannovio.ble.sdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps BleApi calls onto GdApi. Each method returns a failure status on a non-success result and
 * null if anything throws, so callers must handle null.
 */
public class CardSessionA implements BleApi {
    /**
     * Every method uses this single session, so all calls on one CardSessionA share its link and
     * builder.
     */
    public final GdApi session;

    public CardSessionA() {
        session = new GdApi();
    }

    @Override
    public ServiceStatus<String> getDeviceSerial() {
        ServiceStatus<String> ret = null;
        List<byte[]> dataList = new ArrayList<>();
        String recvString;
        try {
            // Sends the command byte with no data. hexToStr then decodes the hex form of the
            // reply, so the reply is read as character data rather than returned as hex.
            GvApiResult result = session.requestHexParams((byte) 0xCC, null, dataList);
            if (result != GvApiResult.SUCCESS) return new ServiceStatus<>(result);
            recvString = Utils.binToHex(dataList.get(0), 0, dataList.get(0).length);
            ret = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), Utils.hexToStr(recvString));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public ServiceStatus<String> getCardSerial() {
        ServiceStatus<String> ret = null;
        List<byte[]> dataList = new ArrayList<>();
        String recvString;
        try {
            // getDeviceInfo repeats this same 0xC0 query to fill its sn field.
            GvApiResult result = session.requestHexParams((byte) 0xC0, null, dataList);
            if (result != GvApiResult.SUCCESS) return new ServiceStatus<>(result);
            recvString = Utils.binToHex(dataList.get(0), 0, dataList.get(0).length);
            ret = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), Utils.hexToStr(recvString));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public ServiceStatus<DeviceInformation> getDeviceInfo() {
        ServiceStatus<DeviceInformation> ret = null;
        List<byte[]> dataList = new ArrayList<>();
        DeviceInformation deviceInfo;
        String recvString;
        try {
            deviceInfo = new DeviceInformation();
            // Name and address come from BleWorker's static device whatever transport the session
            // uses, and stay unset when it is null.
            if (BleWorker.device != null) {
                deviceInfo.setDevName(BleWorker.device.getName());
                deviceInfo.setDevAddress(BleWorker.device.getAddress());
            }
            // Four queries run in order, C1, CC, C2 and C0. Any failure returns at once and
            // discards the fields already filled.
            GvApiResult result = session.requestHexParams((byte) 0xC1, null, dataList);
            if (result != GvApiResult.SUCCESS) return new ServiceStatus<>(result);
            recvString = Utils.binToHex(dataList.get(0), 0, dataList.get(0).length);
            // The version id is kept as raw hex, while the 0xCC reply below is decoded into text.
            deviceInfo.setVerId(recvString);

            // Each read takes get(0), so the list must be emptied first or the previous reply
            // could be read again.
            dataList.clear();
            result = session.requestHexParams((byte) 0xCC, null, dataList);
            if (result != GvApiResult.SUCCESS) return new ServiceStatus<>(result);
            recvString = Utils.binToHex(dataList.get(0), 0, dataList.get(0).length);
            deviceInfo.setVersion(Utils.hexToStr(recvString));

            dataList.clear();
            result = session.requestHexParams((byte) 0xC2, null, dataList);
            if (result != GvApiResult.SUCCESS) return new ServiceStatus<>(result);
            recvString = Utils.binToHex(dataList.get(0), 0, dataList.get(0).length);
            // The battery value is stored as the raw hex string of the reply.
            deviceInfo.setBattery(recvString);

            dataList.clear();
            result = session.requestHexParams((byte) 0xC0, null, dataList);
            if (result != GvApiResult.SUCCESS) return new ServiceStatus<>(result);
            recvString = Utils.binToHex(dataList.get(0), 0, dataList.get(0).length);
            deviceInfo.setSn(Utils.hexToStr(recvString));

            ret = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), deviceInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> ServiceStatus<T> readOperationResult() {
        ServiceStatus<T> ret = null;
        List<byte[]> dataList = new ArrayList<>();
        try {
            // Only the status is used; the reply content is discarded and the success result
            // carries no value.
            GvApiResult result = session.requestHexParams((byte) 0xC3, null, dataList);
            if (result != GvApiResult.SUCCESS) return new ServiceStatus<>(result);
            ret = new ServiceStatus<>(GvApiResult.SUCCESS.getCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public ServiceStatus<String> getSoftwareVersion() {
        ServiceStatus<String> ret = null;
        List<byte[]> dataList = new ArrayList<>();
        String recvString;
        try {
            // Uses sendHexParam rather than requestHexParams, and returns the reply as raw hex.
            GvApiResult result = session.sendHexParam((byte) 0xC2, null, dataList);
            if (result != GvApiResult.SUCCESS) return new ServiceStatus<>(result);
            recvString = Utils.binToHex(dataList.get(0), 0, dataList.get(0).length);
            ret = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), recvString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public ServiceStatus<String> getProtocolVersion() {
        ServiceStatus<String> ret = null;
        List<byte[]> dataList = new ArrayList<>();
        String recvString;
        try {
            // The reply is returned as raw hex, not decoded into text.
            GvApiResult result = session.requestHexParams((byte) 0xCD, null, dataList);
            if (result != GvApiResult.SUCCESS) return new ServiceStatus<>(result);
            recvString = Utils.binToHex(dataList.get(0), 0, dataList.get(0).length);
            ret = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), recvString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public ServiceStatus<String> getFirmwareVersion() {
        ServiceStatus<String> ret = null;
        List<byte[]> dataList = new ArrayList<>();
        String recvString;
        try {
            // 发送0xA2命令，并校验0xB2响应（数据从第3字节开始）
            byte[] cmd = {(byte) 0xA2};
            // Sends the raw command through the link without hex framing. The response check below
            // is skipped when the send fails, so that failure is what gets returned.
            GvApiResult result = session.link.send(cmd, dataList);
            if (result == GvApiResult.SUCCESS) {
                // Verifies that the first reply byte is 0xB2 and the second is 0, then replaces
                // get(0) with the bytes from index 3 onward.
                result = session.builder.checkResponse((byte) 0xB2, dataList, 3);
            }
            if (result != GvApiResult.SUCCESS) return new ServiceStatus<>(result);
            recvString = Utils.binToHex(dataList.get(0), 0, dataList.get(0).length);
            ret = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), recvString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public ServiceStatus<SystemInformation> getSystemInfo() {
        ServiceStatus<SystemInformation> ret = null;
        String[] apdus = {"00A40000023F00", "00B081001B"};
        try {
            // Sends two APDU strings in order; only the second entry is parsed afterwards.
            GvApiResult result = session.sendParams((byte) 2, apdus);
            if (result != GvApiResult.SUCCESS) return new ServiceStatus<>(result);
            SystemInformation systemInfo = new SystemInformation();
            systemInfo.parseFromString(apdus[1]);
            ret = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), systemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public ServiceStatus<CardOwner> getCardOwner() {
        ServiceStatus<CardOwner> ret = null;
        String[] apdus = {"00A40000023F00", "00B0960037"};
        try {
            GvApiResult result = session.sendParams((byte) 0, apdus);
            if (result != GvApiResult.SUCCESS) return new ServiceStatus<>(result);
            CardOwner owner = new CardOwner();
            owner.parseFromString(apdus[1]);
            ret = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), owner);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public ServiceStatus<CardInformation> getCardInfo() {
        ServiceStatus<CardInformation> ret = null;
        String[] apdus = {"00A40000021001", "00B095002B", "805C000204"};
        try {
            // Goes through sendStrings rather than sendParams. Entry 1 is parsed as card
            // information, and entry 2 is converted from hex to bytes and read as an integer
            // balance.
            GvApiResult result = session.sendStrings(apdus);
            if (result != GvApiResult.SUCCESS) return new ServiceStatus<>(result);
            CardInformation info = new CardInformation();
            info.parseFromString(apdus[1]);
            info.setBalance(Utils.bigBytesToInt(Utils.hexToBin(apdus[2])));
            ret = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public <T> ServiceStatus<T> sendRawCommand(String cmd, String param) {
        ServiceStatus<T> ret = null;
        try {
            // A successful send carries null data.
            GvApiResult result = session.sendKeyPair(cmd, param);
            if (result != GvApiResult.SUCCESS) return new ServiceStatus<>(result);
            ret = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public ServiceStatus<String[]> sendApdusChecked(String[] cmds) {
        ServiceStatus<String[]> ret = null;
        try {
            GvApiResult result = session.sendStrings(cmds);
            if (result != GvApiResult.SUCCESS) return new ServiceStatus<>(result);
            // Returns the same array that was passed in, with whatever sendStrings left in it.
            ret = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), cmds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public ServiceStatus<List<CardTransactionRecord>> queryTransactionRecords(String lastTransDate, int maxCount) {
        ServiceStatus<List<CardTransactionRecord>> ret = null;
        try {
            String[] apdus = {"00A40000021001",
                    "002000000" + lastTransDate.length() / 2 + lastTransDate
            };
            GvApiResult result = session.sendParams((byte) 0, apdus);
            if (result != GvApiResult.SUCCESS)
                return new ServiceStatus<>(result);
            int offset = 0;
            List<CardTransactionRecord> infoList = new ArrayList<>();
            boolean bFlag;
            do {
                // The record number is the first byte of intToBytes(offset), which starts at 1. If
                // that byte is 01, the APDU is "00B201C400".
                apdus = new String[] { String.format("00B2%s%02X00",
                            Utils.binToHex(Utils.intToBytes(++offset), 0, 1),
                            0xC4) };
                // A failed read returns the error and drops the records collected so far.
                result = session.sendParams((byte) 0, apdus);
                if (result != GvApiResult.SUCCESS)
                    return new ServiceStatus<>(result);

                CardTransactionRecord info = new CardTransactionRecord();
                bFlag = info.parseFromString(apdus[0]);
                if (bFlag)
                    infoList.add(info);
            } while (bFlag && (maxCount <= 0 || offset < maxCount));
            ret = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), infoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public ServiceStatus<String[]> sendApdus(String[] cmds) {
        ServiceStatus<String[]> ret = null;
        try {
            // Sends the caller's array with mode 2, as getSystemInfo does, and returns that same
            // array.
            GvApiResult result = session.sendParams((byte) 2, cmds);
            if (result != GvApiResult.SUCCESS) return new ServiceStatus<>(result);
            ret = new ServiceStatus<>(GvApiResult.SUCCESS.getCode(), cmds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public void updateFirmware(byte[] packet, OnUpdateCallback callback) {
    }
}
