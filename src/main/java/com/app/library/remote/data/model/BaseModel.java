/*
 * Holds the server's response envelope as parsed by Gson in the interceptor: status code, message,
 * receive time, the encrypted bizContent and its format, and an optional type. getCode and getMsg
 * never return null; they fall back to the same ERR_JSON_FORMAT code and message that the
 * interceptor uses when the body is not JSON.
 */
package com.app.library.remote.data.model;

public class BaseModel {
    /**
     * code : SUCCESS
     * encryAesKey : <ENCRYPTED_AES_KEY>
     * msg : 成功
     * receiveTime : 20220418175042
     */

    private String code;
    private String encryAesKey;
    private String msg;
    private String receiveTime;
    /**
     * AES ciphertext of the payload, which the interceptor decrypts to build module.
     */
    private String bizContent;
    /**
     * When this is "String", the interceptor treats the decrypted payload as plain text and quotes
     * it.
     */
    private String format;


    private int type;

    public String getBizContent() {
        return bizContent;
    }

    public String getCode() {
        // A null code, as from a response that lacks the field, reads as ERR_JSON_FORMAT.
        return code == null ? "ERR_JSON_FORMAT" : code;
    }

    public String getEncryAesKey() {
        return encryAesKey;
    }

    public String getFormat() {
        return format;
    }

    public String getMsg() {
        // A null msg reads as the matching format-error message, so the envelope never carries a
        // null message.
        return msg == null ? "错误的JSON格式" : msg;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public int getType() {
        return type;
    }

    public void setBizContent(String bizContent) {
        this.bizContent = bizContent;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEncryAesKey(String encryAesKey) {
        this.encryAesKey = encryAesKey;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "BaseModel{" +
                "code='" + code + '\'' +
                ", encryAesKey='" + encryAesKey + '\'' +
                ", msg='" + msg + '\'' +
                ", receiveTime='" + receiveTime + '\'' +
                ", bizContent='" + bizContent + '\'' +
                ", format='" + format + '\'' +
                ", type=" + type +
                '}';
    }

    public BaseModel(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public BaseModel(String code, String msg, int type) {
        this.code = code;
        this.msg = msg;
        this.type = type;
    }

    /**
     * No-argument constructor that Gson uses when it builds the model from JSON.
     */
    public BaseModel() {
    }
}
