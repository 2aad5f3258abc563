/*
 * Static entry point that routes each device or card operation to GdProtocol or JxProtocol by the
 * shared mAreaFlag, reporting other areas as unsupported. Card reads are built from hex APDU
 * strings sent through proCommand or samCommand, which replace each command with its response in
 * place; judgeResp then checks and strips the status words. Results come back as return values,
 * while gRetStatus holds the last status recorded by these helpers or the protocols. setHandle
 * must run when a connection opens or closes so both protocols start with empty buffers.
 */
package com.lannovio.obusdk.manage;

import android.bluetooth.BluetoothGatt;

import com.lannovio.obusdk.data.CardConsumeRecord;
import com.lannovio.obusdk.data.CardOwner;
import com.lannovio.obusdk.data.CardTransactionRecord;
import com.lannovio.obusdk.data.ReturnStatus;

import java.util.List;

/**
 * 设备指令入口：按设备区域 mAreaFlag 选择协议。区域 2（广东，FEE7 微信帧）走 GdProtocol，
 * 区域 4/5/6 走 JxProtocol，区域 0（TyProtocol）与 1/3（GzProtocol）的协议不在本 SDK 中。
 * 卡片操作由用户卡 APDU 组成，与协议无关。每次操作的结果记录在 gRetStatus。
 */
public class BleApi {
    /**
     * Shared by every call; changing it switches protocol for all later calls. The default 2
     * selects GdProtocol.
     */
    public static int mAreaFlag = 2;
    public static ReturnStatus gRetStatus = new ReturnStatus();

    private static boolean isGd() {
        return mAreaFlag == 2;
    }

    private static boolean isJx() {
        return mAreaFlag == 4 || mAreaFlag == 5 || mAreaFlag == 6;
    }

    /**
     * Records SERVICE_INVALID and returns false so boolean methods can return it directly; other
     * methods call it and then return their own failure value.
     */
    private static boolean unsupported() {
        gRetStatus.setStatus(ReturnStatus.SERVICE_INVALID, 0);
        return false;
    }

    // ---------------------------------------------------------------- 连接与收发

    /**
     * 连接建立（或断开时为 null）：交给微信帧层，清空接收缓冲
     */
    public static void setHandle(BluetoothGatt gatt) {
        // Both protocols are reset whatever the area, so a later change of mAreaFlag also starts
        // from empty buffers and cleared busy flags.
        ProtoBufProtocol.setHandle(gatt);
        GdProtocol.initRing();
        GdProtocol.clearBusyFlag();
        JxProtocol.initRing();
        JxProtocol.clearBusyFlag();
    }

    /**
     * 收到通知数据。返回设备广播事件：3 插卡，4 拔卡，5 拆卸，6 恢复；其余为 0
     */
    public static int ringWrite(byte[] data) {
        // Areas 5 and 6 first check for a broadcast event, then feed other data to JxProtocol's
        // ring buffer. Every other area, area 4 included, goes through ProtoBufProtocol.
        if (mAreaFlag == 5 || mAreaFlag == 6) {
            int msg = JxProtocol.getBroadCastCommand(data);
            if (msg != 0) {
                return msg;
            }
            JxProtocol.ringWrite(data, 0, data.length);
            return 0;
        }
        return ProtoBufProtocol.recvProtoProcess(data);
    }

    public static void SendDataSuccess() {
        ProtoBufProtocol.SendDataSuccess();
    }

    /**
     * @param parameters [0] 接收超时（毫秒）
     */
    public static void setParameter(int[] parameters) {
        GdProtocol.setParameter(parameters);
        JxProtocol.setParameter(parameters);
    }

    /**
     * OBU 断开（下电）
     */
    public static boolean ObuDisconnect() {
        if (isGd()) {
            return GdProtocol.powerOff2();
        }
        if (isJx()) {
            return JxProtocol.doLinkDisconnect();
        }
        return unsupported();
    }

    /**
     * 关闭 OBU 蓝牙（不下电）
     */
    public static boolean bluetoothDisconnect() {
        return isGd() ? GdProtocol.bluetoothOff() : unsupported();
    }

    /**
     * 设备认证指令 A6，返回应答帧
     */
    public static byte[] doAuthenticate(int len, byte[] data) {
        if (isGd()) {
            return GdProtocol.doAuthenticate(len, data);
        }
        unsupported();
        return null;
    }

    /**
     * OBU 与 SP 身份鉴别（AD 指令）：类型 1 字节、鉴别数据、计数，均为十六进制。成功返回 0
     */
    public static int intAuthDev(int type, String pdu, String dataCount) {
        if (!isGd()) {
            unsupported();
            return -1;
        }
        // The low byte of type becomes two hex digits in front; e.g. type 1, pdu "AB" and count
        // "02" give "01AB02", that is bytes 01 AB 02.
        byte[] data = MyUtil.hexToBin(String.format("%02X", type & 0xFF) + pdu + dataCount);
        byte[] rbuf = GdProtocol.deviceAuthen(data, data.length);
        // Success needs a reply whose byte at index 1 is zero.
        return rbuf != null && rbuf[1] == 0 ? 0 : -1;
    }

    /**
     * 国密安全初始化（A7 指令）：写入密钥版本。成功返回 0
     */
    public static int initAuthDevWithKey(String versionNum) {
        if (!isGd()) {
            unsupported();
            return -1;
        }
        byte[] data = MyUtil.hexToBin(versionNum);
        return GdProtocol.sd_updateKey(data, data.length) ? 0 : -1;
    }

    // ---------------------------------------------------------------- 设备信息

    public static String readVersion() {
        if (isGd()) {
            return GdProtocol.readVersion();
        }
        if (isJx()) {
            return JxProtocol.readVersion();
        }
        unsupported();
        return null;
    }

    public static String readVerId() {
        if (isGd()) {
            return GdProtocol.Gd_readVerId();
        }
        if (isJx()) {
            return JxProtocol.readSeId();
        }
        unsupported();
        return null;
    }

    public static String readSn() {
        if (isGd()) {
            return GdProtocol.readDeviceId();
        }
        if (isJx()) {
            return JxProtocol.readDeviceSn();
        }
        unsupported();
        return null;
    }

    public static boolean writeSn(String sn) {
        if (isGd()) {
            return GdProtocol.writeDeviceId(sn);
        }
        if (isJx()) {
            return JxProtocol.writeDeviceSn(sn);
        }
        return unsupported();
    }

    /**
     * 电量百分比，失败为 0
     */
    public static int getElectricity() {
        if (isGd()) {
            // Masking turns the signed byte into 0..255, e.g. -1 becomes 255.
            return GdProtocol.getElectricity() & 0xFF;
        }
        if (isJx()) {
            return JxProtocol.getElectricity() & 0xFF;
        }
        unsupported();
        return 0;
    }

    public static String getDeviceSE() {
        if (isGd()) {
            return GdProtocol.getDeviceSE();
        }
        if (isJx()) {
            return JxProtocol.readSeId();
        }
        unsupported();
        return null;
    }

    public static boolean selectEsam(byte id) {
        return isGd() ? GdProtocol.selectEsam(id) : unsupported();
    }

    public static String getAuthMd5(String pin) {
        if (isGd()) {
            return GdProtocol.getAuthMd5(pin);
        }
        unsupported();
        return null;
    }

    /**
     * ESAM 复位，成功返回 0
     */
    public static int EsamReset() {
        if (isGd()) {
            return GdProtocol.doEsamReset() != null ? 0 : -1;
        }
        if (isJx()) {
            return JxProtocol.doModuleReset((byte) 2) != null ? 0 : -1;
        }
        unsupported();
        return -1;
    }

    /**
     * 模块复位：0 用户卡，1 SE，2 ESAM
     */
    public static boolean ModuleReset(byte type) {
        // An empty reset reply still counts as success; only null fails.
        return ModuleResetWithResp(type) != null;
    }

    /**
     * 模块复位，返回复位应答（十六进制）
     */
    public static String ModuleResetWithResp(byte type) {
        byte[] rbuf;
        if (isGd()) {
            rbuf = GdProtocol.doModuleReset(type);
        } else if (isJx()) {
            rbuf = JxProtocol.doModuleReset(type);
        } else {
            unsupported();
            return null;
        }
        if (rbuf == null) {
            return null;
        }
        // B5 状态 长度 子命令 数据
        int len = (rbuf[2] & 0xFF) - 1;
        return len > 0 ? MyUtil.binToHex(rbuf, 4, len) : "";
    }

    /**
     * 打开 5.8G 载波（激活 OBU），成功返回 0
     */
    public static int obuActive() {
        if (isGd()) {
            // FAIL is preset so only a SUCCESS recorded by openCarrier counts, not one left from
            // an earlier call.
            gRetStatus.setStatus(ReturnStatus.FAIL, 0);
            GdProtocol.openCarrier();
            return gRetStatus.getStatus() == ReturnStatus.SUCCESS ? 0 : -1;
        }
        unsupported();
        return -1;
    }

    public static boolean flashLight(byte index, byte status, int time) {
        return isGd() ? GdProtocol.obu_flashLight(index, status, time) : unsupported();
    }

    public static int getObuLightStatus(byte lightId) {
        if (isGd()) {
            return GdProtocol.obu_getObuLightStatus(lightId);
        }
        unsupported();
        return -1;
    }

    public static int getObuTamperStatus() {
        if (isGd()) {
            return GdProtocol.obu_getObuTamperStatus();
        }
        unsupported();
        return -1;
    }

    public static String getObuSysInfo() {
        if (isGd()) {
            return GdProtocol.obu_getObuSysInfo();
        }
        unsupported();
        return null;
    }

    public static String obuReadEF04() {
        if (isGd()) {
            return GdProtocol.obu_readEF04();
        }
        unsupported();
        return null;
    }

    public static boolean obuWriteEF04(String data) {
        return isGd() ? GdProtocol.obu_writeEF04(data) : unsupported();
    }

    /**
     * 卡座状态：1 有卡，0 无卡，-1 失败
     */
    public static int checkCpuCard() {
        if (isGd()) {
            return GdProtocol.checkCpuCard();
        }
        unsupported();
        return -1;
    }

    // ---------------------------------------------------------------- COS 指令

    /**
     * 通道 0 用户卡，1 SE，2 ESAM；返回应答数据与状态字，失败为 null
     */
    public static String cosCommand(byte channelId, String apdu) {
        String rsp;
        if (isGd()) {
            rsp = GdProtocol.doCosCommand(channelId, false, MyUtil.hexToBin(apdu));
        } else if (isJx()) {
            rsp = JxProtocol.doCosCommand(channelId, true, MyUtil.hexToBin(apdu));
        } else {
            unsupported();
            return null;
        }
        // judge records the status word without changing the response, which keeps its trailing
        // four status digits.
        return judge(rsp);
    }

    /**
     * 依次执行 n 条指令，apdus[i] 换成应答。se 为 true 走安全模块，否则走用户卡。成功返回 0
     */
    public static int cosCommand(boolean se, int n, String[] apdus) {
        // For area 2 these go through the Gd-specific card and ESAM commands, otherwise through
        // channels 0 and 2 of cosCommand.
        return se ? samCommand(n, apdus) : proCommand(n, apdus);
    }

    /**
     * 用户卡指令
     */
    public static String proCommand(String apdu) {
        if (isGd()) {
            return judge(GdProtocol.doIccCommand(false, MyUtil.hexToBin(apdu)));
        }
        // For areas without a protocol, cosCommand records unsupported and returns null.
        return cosCommand((byte) 0, apdu);
    }

    /**
     * ESAM 指令
     */
    public static String samCommand(String apdu) {
        if (isGd()) {
            return judge(GdProtocol.doEsamCommand(false, MyUtil.hexToBin(apdu)));
        }
        return cosCommand((byte) 2, apdu);
    }

    public static int samCommand(int n, String[] apdus) {
        // Stops at the first null response: earlier entries already hold responses, later ones
        // still hold commands.
        for (int i = 0; i < n; i++) {
            apdus[i] = samCommand(apdus[i]);
            if (apdus[i] == null) {
                return -1;
            }
        }
        return 0;
    }

    private static int proCommand(int n, String[] apdus) {
        for (int i = 0; i < n; i++) {
            apdus[i] = proCommand(apdus[i]);
            if (apdus[i] == null) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * 检查 n 条应答的状态字：都为 9000 时去掉状态字并返回 0x9000，否则返回第一个非 9000 的状态字
     */
    public static int judgeResp(int n, String[] rsps) {
        // Two passes so nothing is trimmed unless every response ends in 9000; e.g. {"01029000",
        // "6A82"} returns 0x6A82 and leaves both strings as they were. A null or too-short entry
        // returns -1.
        for (int i = 0; i < n; i++) {
            int sw = sw(rsps[i]);
            if (sw != 0x9000) {
                return sw;
            }
        }
        for (int i = 0; i < n; i++) {
            rsps[i] = rsps[i].substring(0, rsps[i].length() - 4);
        }
        return 0x9000;
    }

    private static int sw(String rsp) {
        if (rsp == null || rsp.length() < 4) {
            return -1;
        }
        // Takes the last four hex digits, e.g. "12349000" gives 0x9000; a non-hex tail throws
        // NumberFormatException.
        return Integer.parseInt(rsp.substring(rsp.length() - 4), 16);
    }

    private static String judge(String rsp) {
        if (rsp == null) {
            return null;
        }
        // Every non-null response is recorded with COS_ERROR and its status word; a null response
        // leaves gRetStatus untouched.
        gRetStatus.setStatus(ReturnStatus.COS_ERROR, sw(rsp));
        return rsp;
    }

    // ---------------------------------------------------------------- 用户卡

    /**
     * 读卡号（0015 文件第 10-19 字节）与余额
     */
    public static int ReadCpuCard(CpuCardInfo cardInfo) {
        String[] apdus = {"00A40000021001", "00B095002B", "805C000204"};
        // Any failed exchange or status word other than 9000 returns -1 before cardInfo is
        // touched; after success the responses no longer carry status words.
        if (proCommand(3, apdus) != 0 || judgeResp(3, apdus) != 0x9000) {
            return -1;
        }
        cardInfo.CardID = apdus[1].substring(20, 40);
        // The balance is the hex response read as a number, e.g. "000003E8" gives 1000.
        cardInfo.Money = (int) Long.parseLong(apdus[2], 16);
        return 0;
    }

    /**
     * 校验 PIN 后按记录号读 0018 交易记录，最多 count 条，遇到空记录为止
     */
    public static int readCardTransactionRecord(String pin, int count, List<CardTransactionRecord> records) {
        String[] apdus = {"00A40000021001"};
        if (proCommand(1, apdus) != 0 || judgeResp(1, apdus) != 0x9000) {
            return -1;
        }
        // No PIN is sent when pin is null or empty.
        if (pin != null && pin.length() > 0) {
            // The length byte is half the hex PIN length, e.g. "123456" gives "0020000003123456".
            apdus[0] = "00200000" + String.format("%02X", pin.length() / 2) + pin;
            if (proCommand(1, apdus) != 0 || judgeResp(1, apdus) != 0x9000) {
                return -1;
            }
        }
        // Records are numbered from 1, e.g. i = 3 sends "00B203C400". Records read before one that
        // fails to parse are kept, and 0 is still returned when fewer than count were found.
        for (int i = 1; i <= count; i++) {
            // Single commands are not stripped, so rsp still ends with its status word when handed
            // to parseFromString.
            String rsp = proCommand(String.format("00B2%02XC400", i));
            if (rsp == null) {
                return -1;
            }
            CardTransactionRecord record = new CardTransactionRecord();
            if (!record.parseFromString(rsp)) {
                break;
            }
            records.add(record);
        }
        return 0;
    }

    /**
     * 读 0019 复合消费记录，最多 count 条
     */
    public static int readCardConsumeRecord(int count, List<CardConsumeRecord> records) {
        String[] apdus = {"00A40000021001"};
        if (proCommand(1, apdus) != 0 || judgeResp(1, apdus) != 0x9000) {
            return -1;
        }
        for (int i = 1; i <= count; i++) {
            // Same loop as for transaction records with "CC" in place of "C4", e.g. "00B201CC00"
            // for the first record.
            String rsp = proCommand(String.format("00B2%02XCC00", i));
            if (rsp == null) {
                return -1;
            }
            CardConsumeRecord record = new CardConsumeRecord();
            if (!record.parseFromString(rsp)) {
                break;
            }
            records.add(record);
        }
        return 0;
    }

    /**
     * 读主目录 0016 持卡人信息
     */
    public static int readCardOwnerRecord(String cardNo, CardOwner cardOwner) {
        String[] apdus = {"00A40000023F00", "00B0960037"};
        // Only the first response's status word is checked; the second reaches parseFromString
        // with its status word still attached.
        if (proCommand(2, apdus) != 0 || sw(apdus[0]) != 0x9000) {
            return -1;
        }
        return cardOwner.parseFromString(apdus[1]) ? 0 : -1;
    }
}
