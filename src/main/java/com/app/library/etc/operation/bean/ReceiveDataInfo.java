/*
 * Holds one received protocol result: a status value paired with its data string. It is filled
 * either by the two-argument constructor or by the setters, read back through the getters, and
 * toString renders both values for logging.
 */
package com.app.library.etc.operation.bean;

import com.app.library.etc.operation.enumconstant.ProtocolResultStatus;

public class ReceiveDataInfo {

    private ProtocolResultStatus protocolResultStatus;
    /**
     * Payload text; stays null until it is set by the constructor or by setData.
     */
    private String data;

    public String getData() {
        return data;
    }

    public ProtocolResultStatus getProtocolResultStatus() {
        return protocolResultStatus;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setProtocolResultStatus(ProtocolResultStatus protocolResultStatus) {
        this.protocolResultStatus = protocolResultStatus;
    }

    @Override
    public String toString() {
        return "ReceiveDataInfo{" +
                "protocolResultStatus=" + protocolResultStatus +
                ", data='" + data + '\'' +
                '}';
    }

    public ReceiveDataInfo() {
    }

    public ReceiveDataInfo(ProtocolResultStatus protocolResultStatus, String data) {
        this.protocolResultStatus = protocolResultStatus;
        this.data = data;
    }
}
