/*
 * Uses the same framing as Data81Content, but puts a type byte after start byte -126, which makes
 * a four-byte header.
 */
package com.altator.artcbleapi.bleUtils;

public class Data82Content {
    //格式：起始字节(-126) + 类型 + 两个长度字节(低字节在前) + 实际数据
    public        byte   type;       //数据类型
    public        byte[] lengthBytes;  //长度字段的值
    public        byte[] payload;      // 实际数据

    /**
     * 82  长度段构造函数
     * startBytes = -126
     * @param payload
     */
    public Data82Content(byte type,byte[] payload) {
        this.type = type;
        this.lengthBytes = new byte[2];
        this.lengthBytes[0] = (byte) (payload.length & 0xFF);
        this.lengthBytes[1] = (byte) ((payload.length & 0xFF00) >> 8);
        // The payload array is kept by reference, so changes to it before toBytes show up in the
        // frame.
        this.payload = payload;
    }

    public final byte[] toBytes() {
        // A 10-byte payload gives 14 bytes: -126, type, 0x0A, 0x00, then the payload.
        byte[] data = new byte[4 + payload.length];
        data[0] = -126;
        data[1] = type;
        data[2] = lengthBytes[0];
        data[3] = lengthBytes[1];
        System.arraycopy(payload, 0, data, 4, payload.length);
        return data;
    }

}
