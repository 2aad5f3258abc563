package com.app.library.bluetooth.communication.data.protocol.enumconstant;

/**
 * 用来标识 交易渠道
 */
public enum ChannelType {
    // IC 标识 SE标识
    ICC, SE, AC, SAM;
}
