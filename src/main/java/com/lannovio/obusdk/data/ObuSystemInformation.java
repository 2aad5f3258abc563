/*
 * Parses a hex-encoded system-information record into named string fields and rebuilds it.
 * setxsSysInfo slices the hex at fixed offsets, setTearFlag decodes only the flag byte, and
 * getxsSysInfo reassembles the fields in parse order without the two IDs. The flag byte drives two
 * derived fields, TearFlag and Battery, which hold display text rather than raw bits.
 */
package com.lannovio.obusdk.data;

import com.lannovio.obusdk.manage.MyUtil;

/**
 * 小型系统信息格式
 */
public class ObuSystemInformation {
    private String xsFlag;       //标志字节:1Byte hex
    private String Provider;     //发行方编号:8Byte
    private String Type;         //车载系统类型:1Byte hex
    private String Version;      //电子标签版本号:1Byte hex
    private String SerialNumber; //OBU序列号:8Byte hex
    private String SignedDate;   //发行日期:4Byte hex
    private String ExpiredDate;  //有效期:4Byte hex
    private String TearFlag;     //拆卸标志
    private String Battery;       //电量是否低
    private String ObuId;         //OBU编号
    private String EsamId;        //ESAM编号

    /**
     * 解析小型系统信息
     *
     * @param data 8Byte 发行方编号 + 1Byte 车载系统类型 + 1Byte 电子标签版本号 + 8Byte OBU序列号 + 4Byte 发行日期 + 4Byte 有效期 + 1Byte 标志
     *             (+ 4Byte OBU编号 + 4Byte ESAM编号)
     */
    public void setxsSysInfo(String data) {
        // At least 54 hex characters (27 bytes, through the flag byte) are required; null or
        // shorter input returns with every field left as it was.
        if (data == null || data.length() < 52 + 2) {
            return;
        }

        MyUtil.writeLog("xsSysInfo = " + data);
        byte[] byData = MyUtil.hexToBin(data);
        Provider = MyUtil.byteToString(byData, 0, 8);
        // Hex offsets are twice the byte offsets: chars 16-18 are byte 8, and the flag at chars
        // 52-54 is byte 26, the byte tested below.
        Type = data.substring(16, 18);
        Version = data.substring(18, 20);
        SerialNumber = data.substring(20, 36);
        SignedDate = data.substring(36, 44);
        ExpiredDate = data.substring(44, 52);
        xsFlag = data.substring(52, 54);
        // The two IDs need 70 characters (35 bytes); with 54 to 69 characters they keep their
        // earlier values.
        if (data.length() >= 70) {
            ObuId = data.substring(54, 62);
            EsamId = data.substring(62, 70);
        }

        // Bit 0x02 sets the tear text and bit 0x01 the battery text, independently; flag "03" sets
        // both, "00" neither.
        if ((byData[26] & 0x02) != 0) {
            TearFlag = "已拆卸";
        } else {
            TearFlag = "未拆卸";
        }

        if ((byData[26] & 0x01) != 0) {
            Battery = "电量低";
        } else {
            Battery = "正常";
        }
        MyUtil.writeLog("Battery = " + Battery);
    }

    public void setSerialNumber(String data) {
        SerialNumber = data;
    }

    public void setSignedDate(String data) {
        SignedDate = data;
    }

    public void setExpiredDate(String data) {
        ExpiredDate = data;
    }

    public void setTearFlag(String data) {
        xsFlag = data;
        // Only the first byte of the hex argument is tested, with the same bit meanings as
        // setxsSysInfo.
        byte[] byData = MyUtil.hexToBin(data);
        if ((byData[0] & 0x02) != 0) {
            TearFlag = "已拆卸";
        } else {
            TearFlag = "未拆卸";
        }

        if ((byData[0] & 0x01) != 0) {
            Battery = "电量低";
        } else {
            Battery = "正常";
        }
    }

    public void setProvider(String data) {
        Provider = data;
    }

    public void setType(String data) {
        Type = data;
    }

    public void setVersion(String data) {
        Version = data;
    }

    public void setObuId(String data) {
        ObuId = data;
    }

    public void setEsamId(String data) {
        EsamId = data;
    }

    public String getxsSysInfo() {
        // The provider part is always 8 bytes: pvdname is passed to MyUtil.memset, then the
        // provider's bytes overwrite its start; arraycopy throws if they exceed 8.
        byte[] pvdname = new byte[8];
        MyUtil.memset(pvdname, 8);
        byte[] bytePvname = MyUtil.stringToByte(Provider);
        System.arraycopy(bytePvname, 0, pvdname, 0, bytePvname.length);
        String pvdname_str = MyUtil.binToHex(pvdname, 0, 8);
        return (pvdname_str + Type + Version + SerialNumber + SignedDate + ExpiredDate + xsFlag);
    }

    public String getObuId() {
        return ObuId;
    }


    public String getProvider() {
        return Provider;
    }


    public String getType() {
        return Type;
    }


    public String getVersion() {
        return Version;
    }


    public String getSerialNumber() {
        return SerialNumber;
    }


    public String getSignedDate() {
        return SignedDate;
    }


    public String getExpiredDate() {
        return ExpiredDate;
    }


    public String getTearFlag() {
        return TearFlag;
    }

    public String getBattery() {
        return Battery;
    }

    public String getEsamId() {
        return EsamId;
    }

}
