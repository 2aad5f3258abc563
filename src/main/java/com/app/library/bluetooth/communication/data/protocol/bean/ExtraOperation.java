/*
 * Tells a caller whether a protocol step asks for a follow-up action and which kind, as a flag
 * plus an integer type code. ProtocolResult holds one by default with the flag false and type
 * 0x00. Nothing links the two fields, so a type code can be set while the flag stays false.
 */
package com.app.library.bluetooth.communication.data.protocol.bean;

public class ExtraOperation {

    /** 是否请求额外操作 */
    private boolean requestExtraOperations;

    /** 请求额外操作的类型 */
    private int extraOperationsType;

    /**
     * Leaves the flag false and the type 0, the same state as ProtocolResult's default.
     */
    public ExtraOperation() {
    }

    public ExtraOperation(boolean requestExtraOperations, int extraOperationsType) {
        this.requestExtraOperations = requestExtraOperations;
        this.extraOperationsType = extraOperationsType;
    }

    public int getExtraOperationsType() {
        return extraOperationsType;
    }

    public boolean isRequestExtraOperations() {
        return requestExtraOperations;
    }

    public void setExtraOperationsType(int extraOperationsType) {
        this.extraOperationsType = extraOperationsType;
    }

    public void setRequestExtraOperations(boolean requestExtraOperations) {
        this.requestExtraOperations = requestExtraOperations;
    }

    @Override
    public String toString() {
        return "ExtraOperation{" +
                "requestExtraOperations=" + requestExtraOperations +
                ", extraOperationsType=" + extraOperationsType +
                '}';
    }
}
