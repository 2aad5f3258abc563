/*
 * Header fields of one protocol frame, held as public mutable fields.
 */
package com.app.library.bluetooth.communication.data.protocol.bean.wxprotocol;

/**
 * 协议数据模型
 */

public class ProtoModel {
    public byte magicNumber;
    public int length;
    public byte version;
    public int cmdId;
    public int seq;
}
