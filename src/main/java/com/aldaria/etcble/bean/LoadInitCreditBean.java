/*
 * Groups the values of a load initialisation step: eight strings plus one int amount. The fields
 * are package-private, so code outside this package reaches them only through the getters and
 * setters. Those accessors pass references straight through and check nothing, which means empty
 * or null strings are stored as given.
 */
package com.aldaria.etcble.bean;

public class LoadInitCreditBean {
    /**
     *  交易前余额
     */
    String balance;
    /**
     * 交易流水号
     */
    String tranNum;
    /**
     * 透支限额
     */
    String overBalance;
    /**
     * 密钥版本号
     */
    String keyVersion;
    /**
     * 算法标识
     */
    String algID;
    /**
     * 随机数
     */
    String random;
    /**
     * Stored and returned unchanged, like the neighbouring string fields, and printed in full by
     * toString.
     */
    String mac1;
    /**
     * 脱机交易序号
     */
    String termTranSern;
    /**
     * 充值金额
     */
    int creditMoney;

    public String getAlgID() {
        return algID;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * Returns 0 when setCreditMoney was never called, because int fields default to zero.
     */
    public int getCreditMoney() {
        return creditMoney;
    }

    public String getKeyVersion() {
        return keyVersion;
    }

    public String getMac1() {
        return mac1;
    }

    public String getOverBalance() {
        return overBalance;
    }

    public String getRandom() {
        return random;
    }

    public String getTermTranSern() {
        return termTranSern;
    }

    public String getTranNum() {
        return tranNum;
    }

    public void setAlgID(String algID) {
        this.algID = algID;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCreditMoney(int creditMoney) {
        this.creditMoney = creditMoney;
    }

    public void setKeyVersion(String keyVersion) {
        this.keyVersion = keyVersion;
    }

    public void setMac1(String mac1) {
        this.mac1 = mac1;
    }

    public void setOverBalance(String overBalance) {
        this.overBalance = overBalance;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public void setTermTranSern(String termTranSern) {
        this.termTranSern = termTranSern;
    }

    public void setTranNum(String tranNum) {
        this.tranNum = tranNum;
    }

    @Override
    public String toString() {
        // Every field is printed, mac1 and random included, so the logged text contains them
        // verbatim; any string that was never set appears as null.
        return "LoadInitCreditBean [balance=" + balance + ", tranNum=" + tranNum + ", overBalance=" + overBalance
                + ", keyVersion=" + keyVersion + ", algID=" + algID + ", random=" + random + ", mac1=" + mac1
                + ", termTranSern=" + termTranSern + ", creditMoney=" + creditMoney + "]";
    }

}
