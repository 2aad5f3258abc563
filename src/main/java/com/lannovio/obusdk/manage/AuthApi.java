/*
 * Drives a device authentication exchange over BleApi.doAuthenticate. Each auth_ method builds a
 * one-byte command code plus parameters, sends it, and checks the reply frame. In that frame,
 * bytes 2–3 hold a little-endian length counted from byte 4, byte 4 echoes the command code, and
 * the payload starts at byte 5. The C0–C3 and C6 commands store parsed fields as hex text in
 * static fields that the getters expose, so the results are shared process-wide and each
 * successful call overwrites earlier ones. C8, C9, CA and CB return their parsed hex instead. No
 * method checks which command ran before it.
 */
package com.lannovio.obusdk.manage;

public class AuthApi {
    /**
     * Each of the C0–C3 and C6 commands clears the fields it fills before sending, so after that
     * command fails the matching getter returns null rather than older data.
     */
    private static String sessionHash = null;
    private static String authByte = null;
    /**
     * signature and encryptedKey are written by both auth_C1 and auth_C3, and signature also by
     * auth_C6, so getS1 and getE1 reflect whichever of these succeeded last.
     */
    private static String signature = null;
    private static String encryptedKey = null;
    private static String serialNumber = null;
    private static String random = null;
    private static String DevCert = null;

    /**
     * APDU认证指令1，获取随机数和认证值
     * @return 成功与否标识
     */
    static public boolean auth_C0() {
        // Cleared first so that any failure below leaves getRnd1 and getA1 returning null.
        random = null;
        authByte = null;
        byte[] cmdPacket = new byte[1];
        cmdPacket[0] = (byte)0xC0;
        byte[] receiveData = BleApi.doAuthenticate(cmdPacket.length, cmdPacket);
        if(receiveData == null) return false;
        if(receiveData.length < 5) return false;
        if(receiveData[4] != (byte)0xC0) return false;
        // Bytes 2 and 3 form a little-endian count: 0x22, 0x00 give 34. The count covers the
        // echoed code at byte 4 plus the payload, so a full frame is 4 + dataLen bytes.
        int dataLen = (receiveData[2]&0x00FF) | ((receiveData[3]&0x00FF)<<8);
        // 34 = 1 echo byte + 32 random bytes + 1 auth byte. The next check therefore demands at
        // least 38 bytes, which puts the auth byte at index 37.
        if(dataLen != 34) return false;
        if(receiveData.length < 4 + dataLen) return false;
        random = MyUtil.binToHex(receiveData, 5, 32);
        authByte = MyUtil.binToHex(receiveData, 37, 1);
        MyUtil.writeLog("认证指令1成功！");
        return true;
    }
    /**
     *
     * @return 认证指令获取的随机数
     */
    static public String getRnd1() {
        return random;
    }

    /**
     *
     * @return 认证指令获取的1字节认证值
     */
    static public String getA1() {
        return authByte;
    }

    /**
     * APDU认证指令2，使用证书进行认证
     * @param obuIssAuthorityId CA颁发机构编号标识，取值0x01、0x02、0x03
     * @param cardCert 证书数据（十六进制串）
     * @param cardEncRnd1 32字节密文（十六进制串）
     * @return 成功与否标识
     */
    static public boolean auth_C1(byte obuIssAuthorityId, String cardCert, String cardEncRnd1) {
        // Only authority ids 1, 2 and 3 are accepted; anything else fails without sending.
        if(obuIssAuthorityId != 1 && obuIssAuthorityId != 2 && obuIssAuthorityId != 3) return false;
        if(cardCert == null || cardEncRnd1 == null) return false;
        // Hex text uses two characters per byte, so 64 characters means exactly 32 bytes. The
        // certificate must be at least 64 bytes and has no upper bound here.
        if(cardEncRnd1.length() != 32*2) return false;
        if(cardCert.length() < 64*2) return false;

        signature = null;
        encryptedKey = null;
        DevCert = null;
        byte[] tempCardCert = MyUtil.hexToBin(cardCert);

        // 指令码 + 机构标识 + 证书 + 32字节密文
        byte[] cmdPacket = new byte[2 + tempCardCert.length + 32];
        cmdPacket[0] = (byte)0xC1;
        cmdPacket[1] = obuIssAuthorityId;
        // For a 100-byte certificate the packet is 134 bytes: code at 0, id at 1, certificate at
        // 2–101 and ciphertext at 102–133.
        System.arraycopy(tempCardCert, 0, cmdPacket, 2, tempCardCert.length);
        System.arraycopy(MyUtil.hexToBin(cardEncRnd1), 0, cmdPacket, 2 + tempCardCert.length, 32);

        byte[] receiveData = BleApi.doAuthenticate(cmdPacket.length, cmdPacket);
        if(receiveData == null) return false;
        if(receiveData.length < 5) return false;
        if(receiveData[4] != (byte)0xC1) return false;
        int dataLen = (receiveData[2]&0x00FF) | ((receiveData[3]&0x00FF)<<8);
        // The minimum of 385 = 1 echo + 128 signature + 128 key + 128 certificate bytes;
        // everything past the first 257 bytes is taken as the certificate.
        if(dataLen < 385) return false;
        if(receiveData.length < 4 + dataLen) return false;
        signature = MyUtil.binToHex(receiveData,5, 128);
        encryptedKey = MyUtil.binToHex(receiveData, 133, 128);
        // The certificate length is dataLen minus 257, so it ends at index 3 + dataLen, the last
        // byte the previous check guarantees.
        DevCert = MyUtil.binToHex(receiveData, 261, dataLen - (128+128+1));
        MyUtil.writeLog("认证指令2成功！");
        return true;
    }

    /**
     * APDU认证指令3，发送20字节hash值
     * @param sessionHash 20字节hash值（十六进制串）
     * @return 成功与否标识
     */
    static public boolean auth_C2(String sessionHash) {
        if(sessionHash == null) return false;
        if(sessionHash.length() != 20*2) return false;

        // The parameter shadows the field, hence the class-qualified name. Clearing it before
        // sending makes a failed exchange leave getF2 returning null.
        AuthApi.sessionHash = null;
        byte[] cmdPacket;
        cmdPacket = new byte[1 + 20];
        cmdPacket[0] = (byte)0xC2;
        byte[] temp = MyUtil.hexToBin(sessionHash);
        System.arraycopy(temp, 0, cmdPacket, 1, 20);

        byte[] receiveData = BleApi.doAuthenticate(cmdPacket.length, cmdPacket);
        if(receiveData == null) return false;
        if(receiveData.length < 5) return false;
        if(receiveData[4] != (byte)0xC2) return false;
        int dataLen = (receiveData[2]&0x00FF) | ((receiveData[3]&0x00FF)<<8);
        // 21 = the echo byte + 20 returned bytes.
        if(dataLen != 21) return false;
        if(receiveData.length < 4 + dataLen) return false;
        AuthApi.sessionHash = MyUtil.binToHex(receiveData,5, 20);

        MyUtil.writeLog("认证指令3成功！");
        return true;
    }

    /**
     * 获取认证指令3返回的20字节数据
     */
    static public String getF2() {
        return sessionHash;
    }

    /**
     * APDU认证指令4
     * @param obuIssAuthorityId CA颁发机构编号标识，取值0x01、0x02、0x03
     * @param cardEncRnd2 32字节密文（十六进制串）
     * @return 成功与否标识
     */
    static public boolean auth_C3(byte obuIssAuthorityId, String cardEncRnd2) {
        if(obuIssAuthorityId != 1 && obuIssAuthorityId != 2 && obuIssAuthorityId != 3) return false;
        if(cardEncRnd2 == null) return false;
        if(cardEncRnd2.length() != 32*2) return false;

        // Clearing these means getS1 and getE1 never return values stored by auth_C1 after an
        // auth_C3 that failed.
        signature = null;
        encryptedKey = null;
        serialNumber = null;

        // 指令码 + 机构标识 + 32字节密文
        byte[] cmdPacket = new byte[2 + 32];
        cmdPacket[0] = (byte)0xC3;
        cmdPacket[1] = obuIssAuthorityId;
        System.arraycopy(MyUtil.hexToBin(cardEncRnd2), 0, cmdPacket, 2, 32);
        byte[] receiveData = BleApi.doAuthenticate(cmdPacket.length, cmdPacket);
        if(receiveData == null) return false;
        if(receiveData.length < 5) return false;
        if(receiveData[4] != (byte)0xC3) return false;
        int dataLen = (receiveData[2]&0x00FF) | ((receiveData[3]&0x00FF)<<8);
        // 265 bytes: the echo, a 128-byte signature at 5, a 128-byte key at 133 and an 8-byte
        // serial at 261, ending at index 268.
        if(dataLen != 128+128+8+1) return false;
        if(receiveData.length < 4 + dataLen) return false;
        signature = MyUtil.binToHex(receiveData,5, 128);
        encryptedKey = MyUtil.binToHex(receiveData, 133, 128);
        serialNumber = MyUtil.binToHex(receiveData, 261, 8);

        MyUtil.writeLog("认证指令4成功！");
        return true;
    }

    /**
     * 获取认证指令返回的128字节S1数据
     */
    static public String getS1() {
        return signature;
    }

    /**
     * 获取认证指令返回的128字节E1数据
     */
    static public String getE1() {
        return encryptedKey;
    }

    /**
     * 获取认证指令返回的8字节序列号
     */
    static public String getSN() {
        return serialNumber;
    }

    /**
     * 获取认证指令2返回的证书
     */
    static public String getDevCert() {
        return DevCert;
    }

    /**
     * APDU认证指令C6，获取序列号、随机数、S1和认证值
     * @return 成功与否标识
     */
    static public boolean auth_C6() {
        random = null;
        authByte = null;
        serialNumber = null;
        signature = null;
        byte[] cmdPacket = new byte[1];
        cmdPacket[0] = (byte)0xC6;
        byte[] receiveData = BleApi.doAuthenticate(cmdPacket.length, cmdPacket);
        if(receiveData == null) return false;
        if(receiveData.length < 5) return false;
        if(receiveData[4] != (byte)0xC6) return false;
        int dataLen = (receiveData[2]&0x00FF) | ((receiveData[3]&0x00FF)<<8);
        if(dataLen != 154) return false;
        // dataLen 154 means 158 bytes in total: serial at 5–12, random at 13–28, signature at
        // 29–156 and auth byte at 157.
        if(receiveData.length < 157 + 1) return false;
        serialNumber = MyUtil.binToHex(receiveData, 5, 8);
        // Here the random value is 16 bytes, half what auth_C0 stores, so the length of getRnd1's
        // string depends on which command ran last.
        random = MyUtil.binToHex(receiveData, 13, 16);
        signature = MyUtil.binToHex(receiveData, 29, 128);
        authByte = MyUtil.binToHex(receiveData, 157, 1);
        MyUtil.writeLog("认证指令1成功！");
        return true;
    }

    /**
     * APDU认证指令C7，发送密钥数据和MAC数据
     * @param keyData 密钥数据
     * @param macData MAC数据
     * @return 成功与否标识
     */
    static public boolean auth_C7( byte[] keyData, byte[] macData) {
        // Key and MAC are joined after the code with no length prefixes; a null array throws
        // NullPointerException here.
        byte[] cmdPacket = new byte[1 + keyData.length + macData.length];
        cmdPacket[0] = (byte)0xC7;
        System.arraycopy(keyData, 0,cmdPacket,1,                  keyData.length);
        System.arraycopy(macData, 0,cmdPacket,1 + keyData.length ,macData.length);

        byte[] receiveData = BleApi.doAuthenticate(cmdPacket.length, cmdPacket);
        if(receiveData == null) return false;
        if(receiveData.length < 5) return false;
        // Only the echoed code is checked; the reply's length and payload are not read.
        if(receiveData[4] != (byte)0xC7) return false;

        MyUtil.writeLog("认证指令2成功！");
        return true;
    }

    /**
     * APDU认证指令C8，河南圈存初始化指令
     * @param CardInitData 初始化数据（十六进制串）
     * @return 两段返回数据以"&"连接的十六进制串，失败返回null
     */
    static public String auth_C8( String CardInitData) {
        byte[] temp = MyUtil.hexToBin(CardInitData);
        // The packet is the code, the constant 0x01, a one-byte data count, then the data.
        byte[] cmdPacket = new byte[1 + 1 + 1 + temp.length];
        cmdPacket[0] = (byte)0xC8;
        cmdPacket[1] = (byte)0x01;
        cmdPacket[2] = (byte)temp.length;
        System.arraycopy(temp, 0,cmdPacket,1 + 1 + 1,temp.length);
        byte[] receiveData = BleApi.doAuthenticate(cmdPacket.length, cmdPacket);
        if(receiveData == null) return null;
        if(receiveData.length < 7) return null;
        if(receiveData[4] != (byte)0xC8) return null;
        MyUtil.writeLog("河南圈存初始化指令成功！");
        // Byte 6 holds the first segment's length and the segment starts at 7. One byte is then
        // skipped before the second length byte at 7+len1+1. Example: len1=4 puts the first
        // segment at 7–10, the second length at 12 and its data from 13.
        int len1 = receiveData[6] & 0x00FF;
        // This bound guarantees that the second length byte exists; the next one keeps the second
        // segment inside the frame.
        if(receiveData.length < 7 + len1 + 2) return null;
        int len2 = receiveData[7+len1+1] & 0x00FF;
        if(receiveData.length < 7 + len1 + 2 + len2) return null;
        String ret = MyUtil.binToHex(receiveData, 6+1, len1) + "&" + MyUtil.binToHex(receiveData,6+1+ len1 + 2, len2);
        return ret;
    }

    /**
     * APDU认证指令C9，河南圈存认证
     * @param Rnd1 认证数据（十六进制串）
     * @return 两段返回数据以"&"连接的十六进制串，失败返回null
     */
    static public String auth_C9( String Rnd1) {
        byte[] temp = MyUtil.hexToBin(Rnd1);
        byte[] cmdPacket = new byte[1 + temp.length];
        cmdPacket[0] = (byte)0xC9;
        System.arraycopy(temp, 0,cmdPacket,1,temp.length);
        byte[] receiveData = BleApi.doAuthenticate(cmdPacket.length, cmdPacket);
        if(receiveData == null) return null;
        if(receiveData.length < 7) return null;
        if(receiveData[4] != (byte)0xC9) return null;
        MyUtil.writeLog("河南圈存认证成功！");
        // Parses the same two-segment layout as auth_C8.
        int len1 = receiveData[6] & 0x00FF;
        if(receiveData.length < 7 + len1 + 2) return null;
        int len2 = receiveData[7+len1+1] & 0x00FF;
        if(receiveData.length < 7 + len1 + 2 + len2) return null;
        String ret = MyUtil.binToHex(receiveData, 6+1, len1) + "&" + MyUtil.binToHex(receiveData,6+1+ len1 + 2, len2);
        return ret;
    }
    /**
     * APDU认证指令CA，河南OBU激活
     * @param ATR 激活数据（十六进制串）
     * @return 响应数据的十六进制串，失败返回null
     */
    static public String auth_CA(  String ATR) {

        byte[] temp = MyUtil.hexToBin(ATR);
        byte[] cmdPacket = new byte[1 + temp.length];
        cmdPacket[0] = (byte)0xCA;
        System.arraycopy(temp, 0,cmdPacket,1, temp.length);
        byte[] receiveData = BleApi.doAuthenticate(cmdPacket.length, cmdPacket);
        if(receiveData == null) return null;
        MyUtil.writeLog("auth_CA-authData:" + MyUtil.binToHex(receiveData, 0, receiveData.length));
        if(receiveData.length < 5) return null;
        if(receiveData[4] != (byte)0xCA) return null;
        // Same little-endian count as the other commands, written as a shift followed by a mask.
        int len1 = ((receiveData[2]) & 0x00FF) | ((receiveData[3] << 8) & 0xFF00);
        MyUtil.writeLog("auth_CA-data_len:" + len1);
        if(receiveData.length < 4 + len1) return null;
        byte[] writeData = new byte[4+len1];
        MyUtil.writeLog("auth_CA-resultData-len:" + writeData.length);
        // The result keeps header bytes 0–3, so it includes the length field and echoed code. Any
        // bytes past 4 + dataLen are dropped.
        System.arraycopy(receiveData, 0,writeData,0, 4+len1);
        MyUtil.writeLog("auth_CA-resultData:" + MyUtil.binToHex(writeData, 0, writeData.length));
        MyUtil.writeLog("河南OBU激活成功！");

        return MyUtil.binToHex(writeData, 0, writeData.length);
    }
    /**
     * APDU认证指令CB，河南透传指令
     * @param len1 参数字节的低4位
     * @param len2 参数字节的高4位
     * @param ATR 透传数据（十六进制串）
     * @return 两段返回数据以"&"连接的十六进制串，失败返回null
     */
    static public String auth_CB( byte len1,  byte len2, String ATR) {

        byte[] temp = MyUtil.hexToBin(ATR);
        byte[] cmdPacket = new byte[1 + 1+temp.length];
        cmdPacket[0] = (byte)0xCB;
        // The low nibble comes from len1 and the high nibble from len2: len1=3 and len2=2 give
        // 0x23. Higher bits of either are discarded.
        cmdPacket[1] =  (byte) ((len1 & 0x0F) |  ((len2 << 4) & 0xF0));
        System.arraycopy(temp, 0, cmdPacket,1+1, temp.length);
        byte[] receiveData = BleApi.doAuthenticate(cmdPacket.length, cmdPacket);
        if(receiveData == null) return null;
        if(receiveData.length < 5) return null;
        if(receiveData[4] != (byte)0xCB) return null;
        int datalen = ((receiveData[2]) & 0x00FF) | ((receiveData[3] << 8) & 0xFF00);
        if(datalen < 65 || receiveData.length < 4 + datalen) return null;
        // The frame's last byte is at index 3+datalen. The second part is its last 64 bytes,
        // starting at datalen-60, and the first part runs from index 5 up to there. For
        // datalen=100, the first part is 35 bytes at 5–39 and the second is at 40–103.
        String ret = MyUtil.binToHex(receiveData, 5, datalen-65) + "&" + MyUtil.binToHex(receiveData, datalen-60, 64);
        MyUtil.writeLog("河南透传指令成功："+ret);
        return ret;
    }
}
