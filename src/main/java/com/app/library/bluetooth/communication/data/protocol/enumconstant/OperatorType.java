/*
 * The kind of operation a ProtocolResult records; EXTRA_ACTION goes with the type code kept in
 * ExtraOperation. toString gives the label, not the name.
 */
package com.app.library.bluetooth.communication.data.protocol.enumconstant;

/**
 * 定义每一个协议的类型
 **/
public enum OperatorType {
    /**
     * 发送协议：表示发送的协议
     */
    SEND_PROTOCOL("发送协议"),
    /**
     * 接收协议：表示接收的协议
     */
    RECEIVE_PROTOCOL("接收协议"),
    /**
     * 额外操作：表示需要额外的操作,类型保存在额外操作类型属性中
     */
    EXTRA_ACTION("额外操作");

    private final String text;

    OperatorType(String text) {
        this.text = text;
    }

    public String toString() {
        return this.text;
    }
}
