/*
 * Models one transaction history record decoded from a card response. read0018 converts the raw
 * bytes to hex and slices fixed-width fields into the public members, and the getters expose them;
 * instances are Serializable.
 */
package com.app.library.etc.operation.bean.etc;

import android.text.TextUtils;

import com.app.library.bluetooth.communication.data.protocol.utils.ConvertUtil;

import java.io.Serializable;

public class TradeRecord implements Serializable {
    private static final long serialVersionUID = -4731873627829076212L;
    public int tradeNo;  //交易序号
    public long overAmount; //交易后余额
    public long tradeAmount;  //交易金额
    public int tradeType; //交易类型
    public String terminalNo;
    public String tradeDate;


    /**
     * 读取交易历史记录
     *
     * @param data 命令返回数据
     */
    public void read0018(byte[] data) {
        String resultData = ConvertUtil.bytesToHexString(data);
        // A null or empty hex string leaves every field unchanged, so a default-constructed record
        // keeps its zeros and nulls.
        if (!TextUtils.isEmpty(resultData)) {
            // Offsets count hex characters, two per byte: a 2-byte number, 3-byte balance, 4-byte
            // amount, 1-byte type, then a 6-byte terminal and 7-byte date that stay as hex text,
            // 23 bytes in all; shorter input makes substring throw. For example, hex starting
            // "0001" gives tradeNo 1.
            tradeNo = Integer.valueOf(resultData.substring(0, 4), 16);
            overAmount = Long.valueOf(resultData.substring(4, 10), 16);
            tradeAmount = Long.valueOf(resultData.substring(10, 18), 16);
            tradeType = Integer.valueOf(resultData.substring(18, 20), 16);
            terminalNo = resultData.substring(20, 32);
            tradeDate = resultData.substring(32, 46);

        }
    }

    @Override
    public String toString() {
        return "TradeRecord{" +
                "tradeNo=" + tradeNo +
                ", overAmount=" + overAmount +
                ", tradeAmount=" + tradeAmount +
                ", tradeType=" + tradeType +
                ", terminalNo='" + terminalNo + '\'' +
                ", tradeDate='" + tradeDate + '\'' +
                '}';
    }

    public TradeRecord() {
    }

    public TradeRecord(int tradeType) {
        this.tradeType = tradeType;
    }

    public long getOverAmount() {
        return overAmount;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public long getTradeAmount() {
        return tradeAmount;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public int getTradeNo() {
        return tradeNo;
    }

    public int getTradeType() {
        return tradeType;
    }
}
