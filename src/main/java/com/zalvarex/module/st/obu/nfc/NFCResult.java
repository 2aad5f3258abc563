/*
 * Holds one call's outcome. NFCInterface sets status 0 on success and -1 otherwise, with hex or
 * JSON text in data.
 */
package com.zalvarex.module.st.obu.nfc;

public class NFCResult {

    /**
     * 返回状态值
     */
    public int status;
    // 消息
    public String message;
    // 返回数据
    public String data;

    @Override
    public String toString() {
        return "ObuResult{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
