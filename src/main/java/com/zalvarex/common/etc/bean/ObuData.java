/*
 * Public string fields for data returned by the BLE tag. getVersionBin turns the hex version into
 * a decimal string through ByteUtil, with a length of 1.
 */
package com.zalvarex.common.etc.bean;

import com.zalvarex.common.util.ByteUtil;

/**
 * BLE 标签返回的数据bean
 */
public class ObuData {

    public String type;
    public String supplier;
    public String version;
    public String ExpirationData;
    public String DateOfSigning;

    public String obuNo;
    public String obuTagStatus;

    public String getVersionBin() {
        long i = ByteUtil.bigBytesToInt(ByteUtil.hexToBin(version), 1);
        return i+"";
    }
}
