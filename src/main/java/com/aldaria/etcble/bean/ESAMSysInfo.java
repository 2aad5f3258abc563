/*
 * A mutable holder for seven contract fields, each written through its own setter. Only the serial
 * number has a getter, so the other fields leave the object only through toString.
 */
package com.aldaria.etcble.bean;

/**
 * OBU ESAM system information (EF01): contract provider, type, version, serial number, signed and
 * expiry dates, and the tamper flag, all as hex strings.
 */
public class ESAMSysInfo {

    /**
     * Every field starts null and stays null until its setter runs; no setter checks the length or
     * content of what it stores.
     */
    private String contractProvider;
    private String contractType;
    private String contractVersion;
    private String contractSerialNumber;
    private String contractSignedDate;
    private String contractExpiredDate;
    private String tamperFlag;

    /**
     * This is the only read access besides toString, so code that needs another field has to parse
     * the toString output or gain a getter.
     */
    public String getContractSerialNumber() {
        return contractSerialNumber;
    }

    public void setContractProvider(String contractProvider) {
        this.contractProvider = contractProvider;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public void setContractVersion(String contractVersion) {
        this.contractVersion = contractVersion;
    }

    public void setContractSerialNumber(String contractSerialNumber) {
        this.contractSerialNumber = contractSerialNumber;
    }

    public void setContractSignedDate(String contractSignedDate) {
        this.contractSignedDate = contractSignedDate;
    }

    public void setContractExpiredDate(String contractExpiredDate) {
        this.contractExpiredDate = contractExpiredDate;
    }

    public void setTamperFlag(String tamperFlag) {
        this.tamperFlag = tamperFlag;
    }

    @Override
    public String toString() {
        // Fields are joined in declaration order, and an unset field prints as the word null
        // rather than being skipped.
        return "ESAMSysInfo{contractProvider=" + contractProvider + ", contractType=" + contractType
                + ", contractVersion=" + contractVersion + ", contractSerialNumber=" + contractSerialNumber
                + ", contractSignedDate=" + contractSignedDate + ", contractExpiredDate=" + contractExpiredDate
                + ", tamperFlag=" + tamperFlag + "}";
    }
}
