package com.app.library.bluetooth.communication.data.protocol.enumconstant;

/**
 * 命令类型
 */
public enum CmdType {
    //密文传递,明文传递
    CIPHER, PLAIN;
}
