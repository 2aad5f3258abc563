/*
 * One card transaction record, decoded in place from a fixed-width hex string by parseFromString.
 */
package com.zalvarex.common.etc.bean;

import com.zalvarex.common.util.ByteUtil;

public class ETCTransactionRecord {

    public String onlineSn;
    public String overdrawLimit;
    public String transAmount;
    public String transType;
    public String terminalNo;
    //yyyymmdd
    public String transDate;
    //hh24miss
    public String transTime;


    /**
     * Needs at least 46 hex characters (23 bytes), and any extra characters are ignored. The
     * layout is serial 0–4, balance 4–10, amount 10–18, type 18–20, terminal 20–32, date 32–40 and
     * time 40–46. Returns false for null, for short input, or for an FFFF serial; in the FFFF case
     * the fields are still filled.
     */
    public boolean parseFromString(String s) {

        if (s == null)
            return false;

        if (s.length() < 46)
            return false;

        // 在线脱机流水
        onlineSn = s.substring(0, 4);

        // 消费后余额/结转金额
        String balanceHex = s.substring(4, 10);
        // The 3-byte balance is left-padded to the 4 bytes bigBytesToInt is told to read, so
        // "0003E8" becomes "000003E8".
        balanceHex = "00" + balanceHex;
        overdrawLimit = ByteUtil.bigBytesToInt(ByteUtil.hexToBin(balanceHex), 4) + "";

        // 交易金额
        String amountHex = s.substring(10, 18);
        transAmount = ByteUtil.bigBytesToInt(ByteUtil.hexToBin(amountHex), 4) + "";

        // 交易类型
        transType = s.substring(18,20);

        // 交易终端号
        terminalNo = s.substring(20, 32);

        // 交易日期    4B	YYYYMMDD
        transDate = s.substring(32, 40);

        // 交易时间    3B	HHmmss
        transTime = s.substring(40, 46);

        // FFFF 表示空记录
        return !onlineSn.equals("FFFF");
    }


}
