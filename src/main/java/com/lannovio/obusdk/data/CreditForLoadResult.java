/*
 * Carries the string values of one credit-for-load exchange: each of the seven fields has one
 * creditSet method that stores its argument and one creditGet method that returns it, with no
 * checking or conversion in between.
 */
package com.lannovio.obusdk.data;

public class CreditForLoadResult {
    /**
     * All fields start null, so any creditGet called before its matching creditSet returns null.
     */
    private String sOldMoney = null;
    private String sPaySerial = null;
    private String sKeyVersion = null;
    private String sSuanfaId = null;
    private String sRand = null;

    private String sMac1 = null;
    private String sTAC = null;

    public String creditGetOldMoney() {
        return sOldMoney;
    }

    public String creditGetPaySerial() {
        return sPaySerial;
    }

    public String creditGetKeyVersion() {
        return sKeyVersion;
    }

    public String creditGetSuanfaId() {
        return sSuanfaId;
    }

    public String creditGetRand() {
        return sRand;
    }

    public String creditGetMac1() {
        return sMac1;
    }

    public String creditGetTac() {
        return sTAC;
    }

    public void creditSetOldMoney(String s) {
        sOldMoney = s;
    }

    public void creditSetPaySerial(String s) {
        sPaySerial = s;
    }

    public void creditSetKeyVersion(String s) {
        sKeyVersion = s;
    }

    public void creditSetSuanfaId(String s) {
        sSuanfaId = s;
    }

    public void creditSetRand(String s) {
        sRand = s;
    }

    public void creditSetMac1(String s) {
        sMac1 = s;
    }

    public void creditSetTac(String s) {
        sTAC = s;
    }

}
