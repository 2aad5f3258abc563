/*
 * Four states of a protocol operation. toString returns the Chinese label, not the constant name,
 * so ProtocolResult.toString and logs show the label; use name() when the constant name is needed.
 */
package com.app.library.bluetooth.communication.data.protocol.enumconstant;

/**
 * 定义协议操作的四种状态：协议编码失败、协议编码成功（未发送）、协议操作成功（已发送）、协议操作失败
 **/
public enum OperatorStatus {

    /**
     * 协议编码失败
     */
    PROTOCOL_CODE_FAIL("协议编码失败"),
    /**
     * 协议编码成功
     */
    PROTOCOL_CODE_SUCCESS("协议编码成功"),
    /**
     * 操作成功
     */
    OPERATOR_SUCCESS("成功"),
    /**
     * 操作失败
     */
    OPERATION_FAIL("失败");

    private final String text;

    OperatorStatus(String text) {
        this.text = text;
    }

    public String toString() {
        return this.text;
    }

}
