/*
 * Card operations built on BleApi.proCommand: each one sends hex APDUs in sequence and returns -1
 * on a null response or a bad status. Parsed fields are written only after every command has
 * passed. Loading takes two calls in order: loadCreditGetMac1 initializes the load and yields
 * MAC1, then loadCreditWriteCard sends the host's date, time and MAC2.
 */
package com.lannovio.obusdk.manage;

import com.lannovio.obusdk.data.CardInformation;
import com.lannovio.obusdk.data.CreditForLoadResult;

/**
 * 用户卡业务：读卡信息与电子钱包圈存（PBOC 圈存初始化 8050、圈存 8052）。成功返回 0。
 */
public class InterfaceApi {

    /**
     * 选 1001 应用，读 0015 文件与余额。应用被锁（状态字 9303）时卡状态为 1
     */
    public static int getCardInformation(CardInformation cardInformation) {
        String select = BleApi.proCommand("00A40000021001");
        if (select == null) {
            return -1;
        }
        // A locked application is flagged in the card status before returning, so callers can tell
        // it apart from other failures.
        if (select.endsWith("9303")) {
            cardInformation.setCardStatus(1);
            return -1;
        }
        String[] apdus = {"00B095002B", "805C000204"};
        for (int i = 0; i < apdus.length; i++) {
            // Each command string is replaced by its response, so afterwards apdus[0] holds the
            // file data and apdus[1] the balance.
            apdus[i] = BleApi.proCommand(apdus[i]);
            if (apdus[i] == null) {
                return -1;
            }
        }
        // The select status word is checked only after both reads have run.
        if (!select.endsWith("9000") || BleApi.judgeResp(2, apdus) != 0x9000) {
            return -1;
        }
        cardInformation.parseFromString(apdus[0]);
        // The hex balance is parsed as a long and then narrowed to int; for example 00002710 gives
        // 10000.
        cardInformation.setBalance((int) Long.parseLong(apdus[1], 16));
        cardInformation.setCardStatus(0);
        return 0;
    }

    /**
     * 圈存初始化：选 1001，校验 PIN，8050 00 交易类型 0B 密钥索引 金额(4) 终端号(6)。
     * 结果：原余额、联机交易序号、密钥版本、算法标识、伪随机数、MAC1
     *
     * @param amount     圈存金额（分）
     * @param terminalNo 终端机编号（12 位十六进制）
     * @param pin        PIN（十六进制），为空时不校验
     * @param transType  交易类型，02 电子钱包
     * @param keyIndex   圈存密钥索引
     */
    public static int loadCreditGetMac1(int amount, String terminalNo, String pin, String transType, String keyIndex,
                                        CreditForLoadResult result) {
        if (BleApi.proCommand("00A40000021001") == null || BleApi.gRetStatus.getStatus() != 0) {
            return -1;
        }
        if (pin != null && pin.length() > 0) {
            // Lc is the PIN's byte count: PIN 123456 gives 0020000003123456.
            String verify = "00200000" + String.format("%02X", pin.length() / 2) + pin;
            if (BleApi.proCommand(verify) == null || BleApi.gRetStatus.getStatus() != 0) {
                return -1;
            }
        }
        // The amount is sent as four bytes of hex: 10000 fen becomes 00002710.
        String rsp = BleApi.proCommand("8050" + "00" + transType + "0B" + keyIndex
                + String.format("%08X", amount) + terminalNo);
        if (rsp == null || BleApi.gRetStatus.getStatus() != 0 || rsp.length() < 36) {
            return -1;
        }
        // Fields are cut at fixed hex offsets: 8 for the balance, 4 for the serial, 2 for the key
        // version, 2 for the algorithm, 8 for the random and 8 for MAC1.
        result.creditSetOldMoney(rsp.substring(0, 8));
        result.creditSetPaySerial(rsp.substring(8, 12));
        result.creditSetKeyVersion(rsp.substring(12, 14));
        result.creditSetSuanfaId(rsp.substring(14, 16));
        result.creditSetRand(rsp.substring(16, 24));
        result.creditSetMac1(rsp.substring(24, 32));
        return 0;
    }

    /**
     * 圈存：8052 00 00 0B 交易日期(4) 交易时间(3) MAC2(4)，返回 TAC。
     *
     * @param data 日期时间与 MAC2（22 位十六进制），或完整的 8052 指令
     */
    public static int loadCreditWriteCard(String data, CreditForLoadResult result) {
        // Data that already starts with 8052 is sent as it is; otherwise the 805200000B header is
        // prepended.
        String apdu = data.startsWith("8052") ? data : "805200000B" + data;
        String rsp = BleApi.proCommand(apdu);
        // At least 12 hex characters are required, though only the first 8, the TAC, are kept.
        if (rsp == null || BleApi.gRetStatus.getStatus() != 0 || rsp.length() < 12) {
            return -1;
        }
        result.creditSetTac(rsp.substring(0, 8));
        return 0;
    }
}
