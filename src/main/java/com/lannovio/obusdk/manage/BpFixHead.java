/*
 * Mutable holder for a fixed packet header; every field starts at zero.
 */
package com.lannovio.obusdk.manage;

public class BpFixHead  {
    public byte    bVer = 0;        //版本
    public int     nSeq = 0;        //命令序列号
    public byte    bMagicNumber = 0;        //魔数
    public int     nCmdId = 0;        //命令标识
    public int     nLength = 0;    //数据长度

}
