/*
 * Carries the outcome of one protocol encode or decode step: its status, its operation type, and
 * the data for that direction. The three-argument constructor fills the queue of outgoing byte
 * frames, and the four-argument constructor fills the received data string and the extra-operation
 * request. The field the chosen constructor does not fill stays null. No constructor sets the
 * success flag, so it stays false until setSuccessState is called.
 */
package com.app.library.bluetooth.communication.data.protocol.bean;

import com.app.library.bluetooth.communication.data.protocol.enumconstant.OperatorStatus;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.OperatorType;

import java.util.concurrent.LinkedBlockingQueue;

public class ProtocolResult {

    /**
     * 整个操作的状态
     */
    private OperatorStatus operatorStatus;

    /**
     * 操作类型
     */
    private OperatorType operatorType;

    /**
     * 回执协议数据
     */
    private LinkedBlockingQueue<byte[]> sendProtocolData;

    /**
     * 接收协议数据
     */
    private String receiveProtocolData;

    /**
     * 整个操作结果是否成功
     */
    private boolean successState = false;

    /**
     * 是否需要请求额外的操作
     */
    private ExtraOperation extraOperation = new ExtraOperation(false, 0x00);


    public ProtocolResult() {
    }

    public ProtocolResult(OperatorStatus operatorStatus, OperatorType operatorType) {
        this.operatorStatus = operatorStatus;
        this.operatorType = operatorType;
    }

    /**
     * Used on the send path; the received-data field stays null here.
     */
    public ProtocolResult(OperatorStatus operatorStatus, OperatorType operatorType, LinkedBlockingQueue<byte[]> sendProtocolData) {
        this.operatorStatus = operatorStatus;
        this.operatorType = operatorType;
        this.sendProtocolData = sendProtocolData;
    }

    /**
     * Used on the receive path; the send queue stays null here, so code that reads
     * getSendProtocolData must handle null.
     */
    public ProtocolResult(OperatorStatus operatorStatus, OperatorType operatorType, String receiveProtocolData, ExtraOperation extraOperation) {
        this.operatorStatus = operatorStatus;
        this.operatorType = operatorType;
        this.receiveProtocolData = receiveProtocolData;
        this.extraOperation = extraOperation;
    }

    public ExtraOperation getExtraOperation() {
        return extraOperation;
    }

    public OperatorStatus getOperatorStatus() {
        return operatorStatus;
    }

    public OperatorType getOperatorType() {
        return operatorType;
    }

    public String getReceiveProtocolData() {
        return receiveProtocolData;
    }

    /**
     * Returns the field itself, so taking frames from the queue removes them from this result as
     * well.
     */
    public LinkedBlockingQueue<byte[]> getSendProtocolData() {
        return sendProtocolData;
    }

    public boolean isSuccessState() {
        return successState;
    }

    public void setExtraOperation(ExtraOperation extraOperation) {
        this.extraOperation = extraOperation;
    }

    public void setOperatorStatus(OperatorStatus operatorStatus) {
        this.operatorStatus = operatorStatus;
    }

    public void setOperatorType(OperatorType operatorType) {
        this.operatorType = operatorType;
    }

    public void setReceiveProtocolData(String receiveProtocolData) {
        this.receiveProtocolData = receiveProtocolData;
    }

    public void setSendProtocolData(LinkedBlockingQueue<byte[]> sendProtocolData) {
        this.sendProtocolData = sendProtocolData;
    }

    public void setSuccessState(boolean successState) {
        this.successState = successState;
    }

    @Override
    public String toString() {
        return "ProtocolResult{" +
                "operatorStatus=" + operatorStatus +
                ", operatorType=" + operatorType +
                ", sendProtocolData=" + sendProtocolData +
                ", receiveProtocolData='" + receiveProtocolData + '\'' +
                ", successState=" + successState +
                ", extraOperation=" + extraOperation +
                '}';
    }
}
