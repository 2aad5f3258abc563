/*
 * Holds fields parsed from a fixed-layout character string by parseFromString, or set one at a
 * time; getters return empty strings for unset fields.
 */
package com.lannovio.ble.sdk.entity;

import java.io.Serializable;

public class CreditForLoadResult implements Serializable {

    /**
     * 32 is where mac1, the last slice taken, ends.
     */
    private static final int MIN_LEN = 32;

    /**
     * Fields start null; the getters turn that into empty strings.
     */
    private String oldMoney;
    private String paySerial;
    private String keyVersion;
    private String suanfaId;
    private String rand;
    private String mac1;
    private String tac;

    public String getKeyVersion() {
        return keyVersion == null ? "" : keyVersion;
    }

    public String getMac1() {
        return mac1 == null ? "" : mac1;
    }

    public String getOldMoney() {
        return oldMoney == null ? "" : oldMoney;
    }

    public String getPaySerial() {
        return paySerial == null ? "" : paySerial;
    }

    public String getRand() {
        return rand == null ? "" : rand;
    }

    public String getSuanfaId() {
        return suanfaId == null ? "" : suanfaId;
    }

    public String getTac() {
        return tac == null ? "" : tac;
    }

    public boolean parseFromString(String str) {
        if (str == null) {
            return false;
        }

        // Null or shorter input returns false with no field written; characters beyond 32 are
        // ignored.
        if (str.length() < MIN_LEN) {
            return false;
        }

        // Ranges are half-open: oldMoney and rand take 8 characters each, paySerial 4, keyVersion
        // and suanfaId 2 each, and mac1 8, which sums to 32.
        oldMoney    = str.substring(0,  8);
        paySerial   = str.substring(8,  12);
        keyVersion  = str.substring(12, 14);
        suanfaId    = str.substring(14, 16);
        rand        = str.substring(16, 24);
        mac1        = str.substring(24, 32);

        return true;
    }

    public void setKeyVersion(String keyVersion) {
        this.keyVersion = keyVersion;
    }

    public void setMac1(String mac1) {
        this.mac1 = mac1;
    }

    public void setOldMoney(String oldMoney) {
        this.oldMoney = oldMoney;
    }

    public void setPaySerial(String paySerial) {
        this.paySerial = paySerial;
    }

    public void setRand(String rand) {
        this.rand = rand;
    }

    public void setSuanfaId(String suanfaId) {
        this.suanfaId = suanfaId;
    }

    public void setTac(String tac) {
        this.tac = tac;
    }
}
