/*
 * Holds device details as seven strings: name, address, a MAC field, two version fields, battery
 * and serial. The fields are public, so code can assign them directly as well as through the
 * setters, and neither route validates or converts anything. A fresh object has all seven set to
 * null.
 */
package com.aldaria.etcble.bean;

public class DeviceInformation {

    /**
     * Battery is stored as a string, so code that needs a number has to parse this value itself.
     */
    public String Battery;
    public String DevAddress;
    public String DevName;
    public String OBUMAC;
    public String Sn;
    public String VerId;
    public String Version;

    public String getBattery() {
        return Battery;
    }

    public String getDevAddress() {
        return DevAddress;
    }

    public String getDevName() {
        return DevName;
    }

    public String getOBUMAC() {
        return OBUMAC;
    }

    public String getSn() {
        return Sn;
    }

    public String getVerId() {
        return VerId;
    }

    public String getVersion() {
        return Version;
    }

    public void setBattery(String Battery) {
        this.Battery = Battery;
    }

    public void setDevAddress(String DevAddress) {
        this.DevAddress = DevAddress;
    }

    public void setDevName(String DevName) {
        this.DevName = DevName;
    }

    public void setOBUMAC(String OBUMAC) {
        this.OBUMAC = OBUMAC;
    }

    public void setSn(String Sn) {
        this.Sn = Sn;
    }

    public void setVerId(String VerId) {
        this.VerId = VerId;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    @Override
    public String toString() {
        // toString prints the fields in a different order from their declarations, starting with
        // DevName, and shows any unset field as null.
        return "DeviceInformation [DevName=" + DevName + ", DevAddress=" + DevAddress + ", OBUMAC=" + OBUMAC
                + ", VerId=" + VerId + ", Version=" + Version + ", Battery=" + Battery + ", Sn=" + Sn + "]";
    }


}
