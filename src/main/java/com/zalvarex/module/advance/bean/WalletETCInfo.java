/*
 * A record linking a wallet to an ETC card, with one helper that renders blockTime as text.
 */
package com.zalvarex.module.advance.bean;

public class WalletETCInfo {

    public int parwaningConfigId;
    public int parwaningId;
    public String walletNo;
    public String plateNumber;
    public int status;
    public int lowPrestore;
    public int blockTime;
    public String color;
    public String etcNo;
    public String etcTypeId;
    public int id;
    public long creatTime;
    public long updateTime;

    /**
     * String concatenation turns the int into its decimal form, so 30 becomes "30" and the default
     * 0 becomes "0". The result is never null.
     */
    public String getStrBlockTime(){
        return blockTime + "";
    }
}
