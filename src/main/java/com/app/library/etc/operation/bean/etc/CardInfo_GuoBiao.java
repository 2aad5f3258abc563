/*
 * Holds the parsed contents of one Guobiao-format toll card as typed fields, filled from the raw
 * bytes of the card's files. Each readXXXX method takes one file's bytes, stores their hex form
 * through the inherited CardInfo setters, and, for files 0002, 0015, 0016 and 0019, also slices
 * that hex string or byte array at fixed offsets into the fields. File 0019 is parsed only when
 * its check passes, and then by one of two layouts, chosen by whether the bytes at offset 21
 * decode to a plate with a recognised leading character. Getters return the parsed values, some
 * mapped to Chinese labels; setters overwrite single fields directly.
 */
package com.app.library.etc.operation.bean.etc;

import androidx.annotation.NonNull;

import com.app.library.bluetooth.communication.data.protocol.utils.ConvertUtil;
import com.app.library.etc.operation.utils.CommandUtil;
import com.privevia.log.LogUtil;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.List;

import lombok.SneakyThrows;

/**
 * 功能介绍：需要结合原文件CardInfo——>详细信息在这个DM中封装着<br>
 */
public class CardInfo_GuoBiao extends CardInfo implements CardInfoOpInterface, Serializable {
    /**
     * Log tag used by read0019 when it logs the raw 0019 hex and the layout it picked.
     */
    private static final String TAG = "CardInfo_GuoBiao";
    /**
     * Fixed serialVersionUID, so serialized instances stay compatible as long as this value is
     * kept.
     */
    private static final long serialVersionUID = 1226109757187660188L;
    /**
     * Card balance in the file's raw units; it stays 0 until read0002 parses a non-null hex
     * string.
     */
    private long balance = 0L;

    //交易记录
    public List<TradeRecord> tradeRecords;
    //0016文件
    private int owerId = -1;
    /**
     * Like owerId, this starts at -1, so a value of -1 means read0016 has not parsed a record yet.
     */
    private int systemOwerId = -1;
    /**
     * Holder name and ID number start empty and are filled only from file 0016, trimmed of
     * padding.
     */
    private String owerName = "";
    private String owerSfz = "";
    /**
     * Starts at -1, which getOwerSfzTypeString maps to "其它" until file 0016 is parsed.
     */
    private int owerSfzType = -1;

    // ------------------ 0015文件内容 ------------------
    //发行商基本信息
    private String issuerString = "";
    /**
     * Holds the first 4 bytes of file 0015 decoded as GBK text; changeNetworkNo compares it
     * against province names to pick its conversion.
     */
    private String issuerPro = "";
    /**
     * issuer holds the first 16 hex characters (8 bytes) of file 0015 as they are; issuerString
     * holds the decoded first half followed by the raw hex of the second half.
     */
    private String issuer = "";
    //卡类型
    private int cardType;
    //版本号
    private int versionNo;
    /**
     * Holds the version byte as two hex characters, next to its numeric form in versionNo.
     */
    private String versionNoStr = "";
    //网络编号
    private String networkNo = "";
    //网络编号（十进制）
    private int networkNoInt;
    //卡号
    private String cardNo = "";
    //起始、结束时间
    private String startTime = "";
    /**
     * startTime and endTime keep raw 8-character hex strings (4 bytes each) and are not converted
     * to dates.
     */
    private String endTime = "";
    //基本车牌
    private String baseVehPlate = "";
    //用户类型，和vehicleClassType相同
    private int vehUserType;
    //基础车牌颜色
    private int baseVehPlateColor;
    //基础车牌分类
    private int baseVehType;
    //处理密钥分散的因子
    private String coefficient = "";

    //0019文件
    //应用类型
    private String applicationType = "AA";
    //数据长度
    private int dataLength = 41;
    //锁定类型
    private int lockingType;
    //路网编号
    private String feeNetworkNumber = "";
    //路段编号
    private int roadId;
    //站点编号
    private int stationId;
    //适用收费站点代码
    private String stationIdString = "";
    //车道编号
    private int laneNo;
    //入口时间
    private String entryExitTime = "1970-01-01 00:00:00";
    //车辆类型
    private int vehType;
    //废弃字节
    private int circulationStatus = 4;
    //入口确认站点代码---旧0019格式使用
    private String identificationStation = "";
    //入口确认时操作员---旧0019格式使用
    private int entryOperatorNo;
    //入口确认时班组单元
    private int entrySquadId;
    //出口门架编号
    private int portalFrameNumber;
    // 最后一次出口门架时间
    private String portalFrameTime = CommandUtil.dateToSec(new Date());
    //出口牌照
    private String vehPlate = "";
    //车牌颜色,5黄绿双拼
    private int vehPlateColor;
    //轴数
    private int axleNumber;
    //车货总重
    private long vehicleWeight_kg;
    //车辆类型分类
    private int vehicleClassType = 0;
    //车辆身份识别情况
    private int vehicleIdentificationStatus;
    //加入交易的累计金额
    private long accumulatedAmountOfTransaction;
    //是否有效称重判定
    private boolean enWeigh = true;

    //调试用
    @NonNull
    @Override
    public String toString() {
        // Multi-line debug dump grouped by source file, where each group begins with the raw hex
        // the base class stored for that file; the fields from the old 0019 layout are shown in a
        // bracketed block.
        return "CardInfo_GuoBiao{\n" +
                "[0016文件], file0016=" + getFile0016() +
                ", owerId=" + owerId +
                ", systemOwerId=" + systemOwerId +
                ", owerName='" + owerName + '\'' +
                ", owerSfz='" + owerSfz + '\'' +
                ", owerSfzType=" + owerSfzType + "\n" +
                "[0002文件], file0002=" + getFile0002() +
                ", balance=" + balance + "\n" +
                "[0015文件], file0015=" + getFile0015() +
                ", issuerPro='" + issuerPro + '\'' +
                ", issuerString='" + issuerString + '\'' +
                ", issuer='" + issuer + '\'' +
                ", cardType=" + cardType +
                ", versionNo=" + versionNo +
                ", versionNoStr='" + versionNoStr + '\'' +
                ", networkNo='" + networkNo + '\'' +
                ", networkNoInt=" + networkNoInt +
                ", cardNo='" + cardNo + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", baseVehPlate='" + baseVehPlate + '\'' +
                ", vehUserType=" + vehUserType +
                ", baseVehPlateColor=" + baseVehPlateColor +
                ", baseVehType=" + baseVehType +
                ", coefficient='" + coefficient + '\'' + "\n" +
                "[0019文件], file0019=" + getFile0019() +
                ", applicationType='" + applicationType + '\'' +
                ", dataLength=" + dataLength +
                ", lockingType=" + lockingType +
                ", feeNetworkNumber='" + feeNetworkNumber + '\'' +
                ", roadId=" + roadId +
                ", stationId=" + stationId +
                ", stationIdString='" + stationIdString + '\'' +
                ", laneNo=" + laneNo +
                ", entryExitTime='" + entryExitTime + '\'' +
                ", vehType=" + vehType +
                ", circulationStatus=" + circulationStatus +
                ", [旧identificationStation='" + identificationStation + '\'' +
                ", entryOperatorNo=" + entryOperatorNo +
                ", entrySquadId=" + entrySquadId + "] " +
                ", portalFrameNumber=" + portalFrameNumber +
                ", portalFrameTime='" + portalFrameTime + '\'' +
                ", vehPlate='" + vehPlate + '\'' +
                ", vehPlateColor=" + vehPlateColor +
                ", axleNumber=" + axleNumber +
                ", vehicleWeight_kg=" + vehicleWeight_kg +
                ", vehicleClassType=" + vehicleClassType +
                ", vehicleIdentificationStatus=" + vehicleIdentificationStatus +
                ", accumulatedAmountOfTransaction=" + accumulatedAmountOfTransaction +
                '}';
    }

    //--------------------------------- Function ---------------------------------
    @Override
    public void read0002(byte[] mData) {
        // The raw hex is stored before the null check, so the base class gets the file's hex even
        // when no balance can be parsed.
        super.setFile0002(ConvertUtil.bytesToHexString(mData));
        String mString = ConvertUtil.bytesToHexString(mData);
        // Long with radix 16 accepts up to 8 bytes whose top bit is clear; for example, a 4-byte
        // "000003E8" gives a balance of 1000.
        if (mString != null) {
            //先转Long防止溢出
            balance = Long.valueOf(mString, 16);
        }
    }

    /**
     * Files 0008 and 0012 are only stored as hex in the base class; no fields are taken from them.
     */
    @Override
    public void read0008(byte[] mData) {
        super.setFile0008(ConvertUtil.bytesToHexString(mData));
    }

    @Override
    public void read0012(byte[] mData) {
        super.setFile0012(ConvertUtil.bytesToHexString(mData));
    }

    @SneakyThrows
    @Override
    public void read0015(byte[] mData) {
        super.setFile0015(ConvertUtil.bytesToHexString(mData));
        String mString = ConvertUtil.bytesToHexString(mData);
        if (mString != null) {
            // Bytes 0–7 of the file are the issuer block; bytes 0–3 are decoded as GBK text on the
            // next line, and bytes 4–7 are appended as raw hex to form issuerString.
            issuer = mString.substring(0, 16);
            //十六进制转换，供外部使用
            issuerPro = new String(ConvertUtil.hexStringToBytes(mString.substring(0, 8)), Charset.forName("GBK"));
            // For example, if bytes 0–3 decode to a two-character name N and the hex of bytes 4–7
            // is "00000001", then issuerString is N + "00000001".
            issuerString = issuerPro + mString.substring(8, 16);
            //卡类型
            cardType = Integer.valueOf(mString.substring(16, 18), 16);
            //版本号
            versionNo = Integer.valueOf(mString.substring(18, 20), 16);//数值版本号
            // Keeps the version byte's two hex characters as they are, so version "1A" is stored
            // both as the int 26 and as the string "1A".
            versionNoStr = mString.substring(18, 20);//字符版本号
            //网络编号
            networkNo = mString.substring(20, 24);
            //城市网转int编号
            networkNoInt = changeNetworkNo(networkNo, issuerPro);
            //卡号
            cardNo = mString.substring(24, 40);
            //起止时间
            startTime = mString.substring(40, 48);
            // Next come bytes 10–11 for the network number, bytes 12–19 for the card number, and
            // bytes 20–23 and 24–27 for the start and end times, all kept as hex.
            endTime = mString.substring(48, 56);
            //基本车牌
            byte[] mBytes = new byte[12];
            // Takes the base plate straight from the byte array: 12 bytes starting at byte 28 (hex
            // index 56), GBK-decoded and trimmed of trailing spaces.
            System.arraycopy(mData, 28, mBytes, 0, 12);
            //车牌十六进制转换
            baseVehPlate = new String(mBytes, "GBK").trim();
            //用户类型，01按00处理
            vehUserType = Integer.valueOf(mString.substring(80, 82), 16);
            // User type 1 is stored as 0, so both values end up with the default label "普通车" in
            // getUserTypeString.
            if (vehUserType == 0x01) {
                vehUserType = 0x00;
            }
            //基础车牌颜色
            baseVehPlateColor = Integer.valueOf(mString.substring(82, 84), 16);
            //车辆类型
            baseVehType = Integer.valueOf(mString.substring(84, 86), 16);
            // Key-diversification input: the 16-hex-character card number followed by the first 8
            // hex characters twice, 32 hex characters in all.
            coefficient = cardNo + mString.substring(0, 8) + mString.substring(0, 8);
            // vehicleClassType starts from the normalized user type; it changes later only through
            // setVehicleClassType or setVehUserType.
            vehicleClassType = vehUserType;
        }
    }

    /**
     * Parses file 0016 at fixed offsets and needs at least 55 bytes. Byte 0 is owerId, byte 1 is
     * systemOwerId, bytes 2–21 are the name, bytes 22–53 are the ID number and byte 54 is the ID
     * type.
     */
    @SneakyThrows
    @Override
    public void read0016(byte[] mData) {
        super.setFile0016(ConvertUtil.bytesToHexString(mData));
        String mString = ConvertUtil.bytesToHexString(mData);
        if (mString != null) {
            //服务用户Id
            owerId = Integer.valueOf(mString.substring(0, 2), 16);
            //系统用户Id
            systemOwerId = Integer.valueOf(mString.substring(2, 4), 16);
            //用户姓名,去空字符
            byte[] mBytes = new byte[20];
            // The name is copied from the byte array, not from the hex string, because it is
            // decoded as GBK text rather than read as a number.
            System.arraycopy(mData, 2, mBytes, 0, 20);
            owerName = new String(mBytes, "GBK").trim();
            //证件号；证件类型
            owerSfz = new String(ConvertUtil.hexStringToBytes(mString.substring(44, 108))).trim();//去空格
            // The ID type at byte 54 is mapped to a label by getOwerSfzTypeString; values outside
            // 0–6 read as "其它".
            owerSfzType = Integer.valueOf(mString.substring(108, 110), 16);
        }
    }

    /**
     * Stores a single 0018 record under the record number the caller gives, as hex in the base
     * class.
     */
    @Override
    public void read0018(int cre, @NonNull byte[] mData) {
        super.setFile0018(cre, ConvertUtil.bytesToHexString(mData));
    }

    @Override
    public void read0018(@NonNull List<byte[]> mRecords) {
        // Record numbers start at 1, so list index 0 is stored as record 1, index 1 as record 2,
        // and so on in list order.
        for (int mIndex = 0; mIndex < mRecords.size(); mIndex++) {
            read0018(mIndex + 1, mRecords.get(mIndex));
        }
    }

    /**
     * Parses file 0019 only when the hex is at least 80 characters (40 bytes) and the 12 bytes at
     * hex indices 42–66 (byte offset 21) are neither all F nor all 0. The raw hex is always stored
     * in the base class, and every parsed field keeps its previous or default value when parsing
     * is skipped.
     */
    @SneakyThrows
    @Override
    public void read0019(byte[] mData) {
        super.setFile0019(ConvertUtil.bytesToHexString(mData));
        String mString = ConvertUtil.bytesToHexString(mData);
        /**
         *  C603段全为F或全为0：不解析
         *  否则按ANSS段（车牌）判断：
         *      车牌有效：读新格式
         *      车牌无效：读旧格式
         */
        LogUtil.i(TAG, "0019:" + mString);
        // Below 80 hex characters nothing is parsed, and only the raw hex stored by setFile0019
        // changes.
        if (mString != null && mString.length() >= 80) {
            //C603段
            String C603 = mString.substring(42, 66);
            // The section checked here covers the same bytes 21–32 that are decoded as the plate
            // below, so a blank plate area stops parsing before any layout is chosen.
            if (ConvertUtil.matchResult("F{24}", C603) || ConvertUtil.matchResult("0{24}", C603)) {
                LogUtil.i(TAG, "不解析，不符合规定");
            } else {
                // The new layout is chosen only when those 12 bytes, GBK-decoded and trimmed, are
                // non-empty and begin with a character that vehplatSuccess accepts; every other
                // case falls to the old layout.
                boolean isNew = false;
                byte[] mBytes = new byte[12];
                System.arraycopy(mData, 21, mBytes, 0, 12);
                String ANSS = new String(mBytes, "GBK").trim();
                // The isEmpty check comes first because vehplatSuccess takes substring(0, 1),
                // which would throw on an empty plate.
                isNew = !ANSS.isEmpty() && vehplatSuccess(ANSS);
                if (isNew) {
                    LogUtil.i(TAG, "0019新格式");
                    // The new layout reads up to hex index 86, so it needs 43 bytes, more than the
                    // 40 bytes the length check above requires.
                    readNew_0019(mData);
                } else {
                    LogUtil.i(TAG, "0019旧格式");
                    // The old layout reads its plate from offset 27, not 21, so a record landing
                    // here is decoded from different bytes than the ones just tested.
                    readOld_0019(mData);
                }
            }
        }
    }

    /**
     * Stores the MF-level 0015 file as hex through a separate base-class setter, apart from the
     * 0015 file parsed by read0015.
     */
    @Override
    public void readMf0015(byte[] mData) {
        super.setOrifile0015(ConvertUtil.bytesToHexString(mData));
    }


    //-------------非对外

    private int changeNetworkNo(String mString, String mIssuerPro) {
        // Turns the 4-hex-character network number into an int. For any of the six province names
        // listed, the first byte is rewritten in decimal and the last two hex characters are kept;
        // for any other issuer the string is read as decimal. If either parse fails, the whole
        // string is read as hex instead.
        try {
            // The six branches below are identical; they differ only in the issuer name they
            // compare against.
            if ("上海".equals(mIssuerPro)) {
                // Example: "3201" gives 0x32 = 50, then "50" + "01" = "5001", and the result is
                // 5001. With "32AB", "50AB" is not decimal, so the catch returns 0x32AB = 12971.
                String mValue = Integer.valueOf(mString.substring(0, 2), 16).toString() + mString.substring(2);
                return Integer.valueOf(mValue, 10);
            } else if ("江苏".equals(mIssuerPro)) {
                String mValue = Integer.valueOf(mString.substring(0, 2), 16).toString() + mString.substring(2);
                return Integer.valueOf(mValue, 10);
            } else if ("浙江".equals(mIssuerPro)) {
                String mValue = Integer.valueOf(mString.substring(0, 2), 16).toString() + mString.substring(2);
                return Integer.valueOf(mValue, 10);
            } else if ("安徽".equals(mIssuerPro)) {
                String mValue = Integer.valueOf(mString.substring(0, 2), 16).toString() + mString.substring(2);
                return Integer.valueOf(mValue, 10);
            } else if ("福建".equals(mIssuerPro)) {
                String mValue = Integer.valueOf(mString.substring(0, 2), 16).toString() + mString.substring(2);
                return Integer.valueOf(mValue, 10);
            } else if ("江西".equals(mIssuerPro)) {
                String mValue = Integer.valueOf(mString.substring(0, 2), 16).toString() + mString.substring(2);
                return Integer.valueOf(mValue, 10);
            } else return Integer.valueOf(mString, 10);
        } catch (NumberFormatException e) {
            // Fallback for input that has hex letters: for an issuer not in the list, "A101" fails
            // as decimal and becomes 0xA101 = 41217.
            return Integer.valueOf(mString, 16);
        }
    }

    /**
     * 新格式的0019
     *
     * @param mData 0019文件数据
     */
    @SneakyThrows
    private void readNew_0019(byte[] mData) {
        // Fixed layout, by byte: 0 application type, 1 length, 2 lock type, 3–4 network, 5 road, 6
        // station, 7 lane, 8–11 entry time, 12 vehicle type, 13 status, 14–16 gantry number, 17–20
        // gantry time, 21–32 plate, 33 plate colour, 34 axles, 35–37 weight, 38 identification
        // status, 39–42 accumulated amount.
        String mString = ConvertUtil.bytesToHexString(mData);
        if (mString != null) {
            //应用类型
            applicationType = mString.substring(0, 2);
            //数据长度
            dataLength = Integer.valueOf(mString.substring(2, 4), 16);
            //锁定类型
            lockingType = Integer.valueOf(mString.substring(4, 6), 16);
            //路网编号
            feeNetworkNumber = mString.substring(6, 10);
            //路段编号
            roadId = Integer.valueOf(mString.substring(10, 12), 16);
            //站点编号
            stationId = Integer.valueOf(mString.substring(12, 14), 16);
            // Keeps road and station together as the 4 raw hex characters of bytes 5–6; for
            // example, road 0x0A with station 0x03 gives "0A03".
            stationIdString = mString.substring(10, 14);
            //车道编号
            laneNo = Integer.valueOf(mString.substring(14, 16), 16);
            //入口时间
            long mValueTime = Long.parseLong(mString.substring(16, 24), 16);
            // The 4 bytes are read as seconds since the Unix epoch and multiplied by 1000 in long
            // arithmetic for Date; 0x00000000 gives the epoch itself.
            Date date = new Date(mValueTime * 1000L);
            // The formatted entry time replaces the "1970-01-01 00:00:00" default only here and in
            // readOld_0019.
            entryExitTime = CommandUtil.dateToSec(date);
            //车辆类型
            vehType = Integer.valueOf(mString.substring(24, 26), 16);
            //废弃
            circulationStatus = Integer.valueOf(mString.substring(26, 28), 16);
            //出口门架编号
            portalFrameNumber = Integer.valueOf(mString.substring(28, 34), 16);
            //出门架时间
            mValueTime = Long.parseLong(mString.substring(34, 42), 16);
            // The gantry time uses the same seconds-to-Date conversion and replaces the
            // construction-time default of portalFrameTime.
            date = new Date(mValueTime * 1000L);
            portalFrameTime = CommandUtil.dateToSec(date);
            //车牌
            byte[] mBytes = new byte[12];
            // Same 12 bytes from offset 21 that read0019 already decoded to choose this layout.
            System.arraycopy(mData, 21, mBytes, 0, 12);
            vehPlate = new String(mBytes, "GBK").trim();
            //车牌颜色
            vehPlateColor = Integer.valueOf(mString.substring(66, 68), 16);
            //轴数
            axleNumber = Integer.valueOf(mString.substring(68, 70), 16);
            //车货总重
            vehicleWeight_kg = Long.valueOf(mString.substring(70, 76), 16);
            //车辆身份识别情况
            vehicleIdentificationStatus = Integer.valueOf(mString.substring(76, 78), 16);
            //加入交易的累计费额
            accumulatedAmountOfTransaction = Long.valueOf(mString.substring(78, 86), 16);
            //轴数、车货总重不为全F且识别情况为FF时判为有效称重
            if (!"FF".equalsIgnoreCase(mString.substring(68, 70))//轴数
                    && !"FFFFFF".equalsIgnoreCase(mString.substring(70, 76))//车货总重
                    && "FF".equalsIgnoreCase(mString.substring(76, 78))) {
                // Example: axle byte "03", weight "004E20" (20000 kg) and status "FF" give true.
                // An axle byte of "FF", a weight of "FFFFFF" or any status other than "FF" gives
                // false, and the comparisons ignore case.
                enWeigh = true;
            } else {
                enWeigh = false;
            }
        }
    }

    /**
     * Old layout: bytes 0–13 match the new layout, then bytes 14–22 hold identificationStation,
     * 23–25 the operator number, 26 the squad id and 27–38 the plate. The gantry, axle, weight,
     * identification and accumulated-amount fields are left as they were.
     */
    @SneakyThrows
    private void readOld_0019(byte[] mData) {
        String mString = ConvertUtil.bytesToHexString(mData);
        if (mString != null) {
            //应用类型
            applicationType = mString.substring(0, 2);
            //数据长度
            dataLength = Integer.valueOf(mString.substring(2, 4), 16);
            //锁定类型
            lockingType = Integer.valueOf(mString.substring(4, 6), 16);
            //路网编号
            feeNetworkNumber = mString.substring(6, 10);
            //路段编号
            roadId = Integer.valueOf(mString.substring(10, 12), 16);
            //站点编号
            stationId = Integer.valueOf(mString.substring(12, 14), 16);
            // As in the new layout, road and station are also kept together as raw hex.
            stationIdString = mString.substring(10, 14);
            //车道号-------
            laneNo = Integer.valueOf(mString.substring(14, 16), 16);
            //入口时间
            long mValueTime = Long.parseLong(mString.substring(16, 24), 16);
            // Same seconds-since-epoch conversion as the new layout.
            Date date = new Date(mValueTime * 1000L);
            entryExitTime = CommandUtil.dateToSec(date);
            //车辆类型
            vehType = Integer.valueOf(mString.substring(24, 26), 16);
            //废弃
            circulationStatus = Integer.valueOf(mString.substring(26, 28), 16);
            //入口确认码-------
            identificationStation = mString.substring(28, 46);
            // Operator number is 3 bytes (hex 46–52) and squad id is 1 byte (hex 52–54), both read
            // as unsigned values.
            entryOperatorNo = Integer.valueOf(mString.substring(46, 52), 16);
            entrySquadId = Integer.valueOf(mString.substring(52, 54), 16);
            //车牌
            byte[] mBytes = new byte[12];
            // The plate starts at byte 27 here, six bytes after the new layout's plate.
            System.arraycopy(mData, 27, mBytes, 0, 12);
            vehPlate = new String(mBytes, "GBK").trim();
        }
    }

    /**
     * 判断车牌是否正常
     *
     * @param mString 车牌
     * @return true表示成功---新格式，false表示失败---旧格式
     */
    private boolean vehplatSuccess(String mString) {
        // Returns true only when the first character of the plate appears in the fixed character
        // list below; the caller must pass a non-empty string.
        boolean isNew = false;
        // Allowed leading characters for a plate to count as the new 0019 layout; a plate starting
        // with a letter or digit is not in this list.
        String txt = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领澳港测";
        // contains on a one-character substring amounts to a membership test of that single
        // character.
        if (txt.contains(mString.substring(0, 1))) isNew = true;
        return isNew;
    }

    //--------------------------------- Getter || Setter ---------------------------------


    public long getAccumulatedAmountOfTransaction() {
        return accumulatedAmountOfTransaction;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public int getAxleNumber() {
        return axleNumber;
    }

    /**
     * The raw value parsed from file 0002, or whatever setBalance last stored.
     */
    public long getBalance() {
        return balance;
    }

    @NonNull
    public String getBaseVehPlate() {
        // Plate decoded from file 0015, as opposed to vehPlate, which comes from file 0019.
        return baseVehPlate;
    }

    public int getBaseVehPlateColor() {
        return baseVehPlateColor;
    }

    @NonNull
    public String getBaseVehPlateColorString() {
        // Colour codes 0–7, 9, 11 and 12 have labels; any other code, such as 8 or 10, gives "其它".
        String mString = "其它";
        switch (baseVehPlateColor) {
            case 0://蓝色
                mString = "蓝色";
                break;
            case 1://黄色
                mString = "黄色";
                break;
            case 2://黑色
                mString = "黑色";
                break;
            case 3://白色
                mString = "白色";
                break;
            case 4://渐变绿色
                mString = "渐变绿色";
                break;
            case 5://黄绿双拼色
                mString = "黄绿双拼色";
                break;
            case 6://蓝白渐变色
                mString = "蓝白渐变色";
                break;
            case 7://临时牌照
                mString = "临时牌照";
                break;
            case 9://未确定
                mString = "未确定";
                break;
            case 11://绿色
                mString = "绿色";
                break;
            case 12://红色
                mString = "红色";
                break;
        }
        return mString;
    }

    public int getBaseVehType() {
        return baseVehType;
    }

    @NonNull
    public String getBaseVehTypeString() {
        // Full vehicle-class label for codes 1–6, 11–16 and 21–24; any other code gives "其它".
        String mString = "其它";
        switch (baseVehType) {
            case 1:
                mString = "一型客车";
                break;
            case 2:
                mString = "二型客车";
                break;
            case 3:
                mString = "三型客车";
                break;
            case 4:
                mString = "四型客车";
                break;
            case 5:
                mString = "五类客车";
                break;
            case 6:
                mString = "六类客车";
                break;
            case 11:
                mString = "一类货车";
                break;
            case 12:
                mString = "二类货车";
                break;
            case 13:
                mString = "三类货车";
                break;
            case 14:
                mString = "四类货车";
                break;
            case 15:
                mString = "五类货车";
                break;
            case 16:
                mString = "六类货车";
                break;
            case 21:
                mString = "一类专项作业车";
                break;
            case 22:
                mString = "二类专项作业车";
                break;
            case 23:
                mString = "三类专项作业车";
                break;
            case 24:
                mString = "四类专项作业车";
                break;
        }
        return mString;
    }

    @NonNull
    public String getBaseVehTypeTwoString() {
        // Coarse category only. Codes 25 and 26 give "专项作业车" here even though getBaseVehTypeString
        // maps them to "其它".
        String mString = "其它";
        switch (baseVehType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                mString = "客车";
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                mString = "货车";
                break;
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                mString = "专项作业车";
                break;
        }
        return mString;
    }

    @NonNull
    public String getCardNo() {
        return cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    @NonNull
    public String getCardTypeString() {
        // Only card types 22 and 23 have labels; the type byte is parsed as hex, so bytes 0x16 and
        // 0x17 match.
        String mString = "其它";
        switch (cardType) {
            case 22:
                mString = "储值卡";
                break;
            case 23:
                mString = "记账卡";
                break;
        }
        return mString;
    }

    public int getCirculationStatus() {
        return circulationStatus;
    }

    @NonNull
    public String getCoefficient() {
        return coefficient;
    }

    public int getDataLength() {
        return dataLength;
    }

    @NonNull
    public String getEndTime() {
        return endTime;
    }

    public String getEntryExitTime() {
        return entryExitTime;
    }

    public int getEntryOperatorNo() {
        return entryOperatorNo;
    }

    public int getEntrySquadId() {
        return entrySquadId;
    }

    @NonNull
    public String getFeeNetworkNumber() {
        return feeNetworkNumber;
    }

    public String getIdentificationStation() {
        return identificationStation;
    }

    @NonNull
    public String getIssuer() {
        return issuer;
    }

    @NonNull
    public String getIssuerPro() {
        return issuerPro;
    }

    @NonNull
    public String getIssuerString() {
        return issuerString;
    }

    public int getLaneNo() {
        return laneNo;
    }

    public int getLockingType() {
        return lockingType;
    }

    @NonNull
    public String getNetworkNo() {
        return networkNo;
    }

    /**
     * 返回十进制网络编号
     */
    public int getNetworkNoInt() {
        // Set only by read0015 through changeNetworkNo or by setNetworkNoInt, and it is not
        // updated when networkNo changes.
        return networkNoInt;
    }


    public int getOwerId() {
        return owerId;
    }

    @NonNull
    public String getOwerName() {
        return owerName;
    }

    @NonNull
    public String getOwerSfz() {
        return owerSfz;
    }

    public int getOwerSfzType() {
        return owerSfzType;
    }

    @NonNull
    public String getOwerSfzTypeString() {
        // Maps ID types 0–6 to labels; the initial -1, like any other value, gives "其它".
        String mString = "其它";
        switch (owerSfzType) {
            case 0:
                mString = "身份证";
                break;
            case 1:
                mString = "军官证";
                break;
            case 2:
                mString = "护照";
                break;
            case 3:
                mString = "入境证（限港台居民）";
                break;
            case 4:
                mString = "临时身份证";
                break;
            case 5:
                mString = "营业执照";
                break;
            case 6:
                mString = "组织机构代码证";
                break;
        }
        return mString;
    }

    public int getPortalFrameNumber() {
        return portalFrameNumber;
    }

    @NonNull
    public String getPortalFrameTime() {
        // Until file 0019 is parsed in the new layout, this holds the time formatted when the
        // object was created.
        return portalFrameTime;
    }

    public int getRoadId() {
        return roadId;
    }

    @NonNull
    public String getStartTime() {
        return startTime;
    }

    public int getStationId() {
        return stationId;
    }

    @NonNull
    public String getStationIdString() {
        return stationIdString;
    }

    public int getSystemOwerId() {
        return systemOwerId;
    }

    public List<TradeRecord> getTradeRecords() {
        // Returns the stored list reference itself, and it is null unless setTradeRecords has been
        // called.
        return tradeRecords;
    }

    @NonNull
    public String getUserTypeString() {
        // Labels only the listed user-type codes; 0, and 1, which read0015 turns into 0, keep the
        // default "普通车".
        String mString = "普通车";
        switch (vehUserType) {
            case 6://公务车
                mString = "公务车";
                break;
            case 8://军警车
                mString = "军警车";
                break;
            case 10:
                mString = "紧急车";
                break;
            case 12://免费车
                mString = "免费车";
                break;
            case 14://车队
                mString = "车队";
                break;
            case 24://单用途集装箱车
                mString = "单用途集装箱车";
                break;
            case 26://应急保障车
                mString = "应急保障车";
                break;
            case 27://牵引车
                mString = "牵引车";
                break;
            case 28://多用途集装箱车
                mString = "多用途集装箱车";
                break;
        }
        return mString;
    }

    @NonNull
    public String getVehPlate() {
        return vehPlate;
    }

    public int getVehPlateColor() {
        return vehPlateColor;
    }

    public String getVehPlateColorString() {
        // Same colour mapping as getBaseVehPlateColorString, applied to the plate colour parsed
        // from file 0019.
        String mString = "其它";
        switch (vehPlateColor) {
            case 0://蓝色
                mString = "蓝色";
                break;
            case 1://黄色
                mString = "黄色";
                break;
            case 2://黑色
                mString = "黑色";
                break;
            case 3://白色
                mString = "白色";
                break;
            case 4://渐变绿色
                mString = "渐变绿色";
                break;
            case 5://黄绿双拼色
                mString = "黄绿双拼色";
                break;
            case 6://蓝白渐变色
                mString = "蓝白渐变色";
                break;
            case 7://临时牌照
                mString = "临时牌照";
                break;
            case 9://未确定
                mString = "未确定";
                break;
            case 11://绿色
                mString = "绿色";
                break;
            case 12://红色
                mString = "红色";
                break;
        }
        return mString;
    }

    public int getVehType() {
        return vehType;
    }


    @NonNull
    public String getVehTypeString() {
        // Same code table as getBaseVehTypeString, applied to the vehicle type from file 0019.
        String mString = "其它";
        switch (vehType) {
            case 1:
                mString = "一型客车";
                break;
            case 2:
                mString = "二型客车";
                break;
            case 3:
                mString = "三型客车";
                break;
            case 4:
                mString = "四型客车";
                break;
            case 5:
                mString = "五类客车";
                break;
            case 6:
                mString = "六类客车";
                break;
            case 11:
                mString = "一类货车";
                break;
            case 12:
                mString = "二类货车";
                break;
            case 13:
                mString = "三类货车";
                break;
            case 14:
                mString = "四类货车";
                break;
            case 15:
                mString = "五类货车";
                break;
            case 16:
                mString = "六类货车";
                break;
            case 21:
                mString = "一类专项作业车";
                break;
            case 22:
                mString = "二类专项作业车";
                break;
            case 23:
                mString = "三类专项作业车";
                break;
            case 24:
                mString = "四类专项作业车";
                break;
        }
        return mString;
    }

    @NonNull
    public String getVehTypeTwoString() {
        // Same grouping as getBaseVehTypeTwoString, including codes 25 and 26, applied to vehType
        // from file 0019.
        String mString = "其它";
        switch (vehType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                mString = "客车";
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                mString = "货车";
                break;
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                mString = "专项作业车";
                break;
        }
        return mString;
    }

    public int getVehUserType() {
        return vehUserType;
    }

    public int getVehicleClassType() {
        // Starts as the normalized user type from file 0015; only setVehicleClassType can make it
        // differ from vehUserType.
        return vehicleClassType;
    }

    @NonNull
    public String getVehicleClassTypeString() {
        // Uses the same code table as getUserTypeString but reads vehicleClassType, so the two
        // labels differ once the fields have been set differently.
        String mString = "普通车";
        switch (vehicleClassType) {
            case 6://公务车
                mString = "公务车";
                break;
            case 8://军警车
                mString = "军警车";
                break;
            case 10:
                mString = "紧急车";
                break;
            case 12://免费车
                mString = "免费车";
                break;
            case 14://车队
                mString = "车队";
                break;
            case 24://单用途集装箱车
                mString = "单用途集装箱车";
                break;
            case 26://应急保障车
                mString = "应急保障车";
                break;
            case 27://牵引车
                mString = "牵引车";
                break;
            case 28://多用途集装箱车
                mString = "多用途集装箱车";
                break;
        }
        return mString;
    }

    public int getVehicleIdentificationStatus() {
        return vehicleIdentificationStatus;
    }

    public long getVehicleWeight_kg() {
        return vehicleWeight_kg;
    }

    public int getVersionNo() {
        return versionNo;
    }

    @NonNull
    public String getVersionNoStr() {
        return versionNoStr;
    }

    public boolean isEnWeigh() {
        // True by default, and it is set again only when file 0019 is parsed in the new layout.
        return enWeigh;
    }

    public void setAccumulatedAmountOfTransaction(long accumulatedAmountOfTransaction) {
        this.accumulatedAmountOfTransaction = accumulatedAmountOfTransaction;
    }

    public void setApplicationType(@NonNull String applicationType) {
        this.applicationType = applicationType;
    }

    public void setAxleNumber(int axleNumber) {
        this.axleNumber = axleNumber;
    }

    public void setBalance(long balance) {
        // Sets the balance directly; the hex stored for file 0002 in the base class is left as it
        // is.
        this.balance = balance;
    }

    public void setBaseVehPlate(@NonNull String baseVehPlate) {
        this.baseVehPlate = baseVehPlate;
    }

    public void setBaseVehPlateColor(int baseVehPlateColor) {
        this.baseVehPlateColor = baseVehPlateColor;
    }

    public void setBaseVehType(int baseVehType) {
        this.baseVehType = baseVehType;
    }

    public void setCardNo(@NonNull String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCirculationStatus(int circulationStatus) {
        this.circulationStatus = circulationStatus;
    }

    public void setCoefficient(@NonNull String coefficient) {
        this.coefficient = coefficient;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public void setEnWeigh(boolean enWeigh) {
        this.enWeigh = enWeigh;
    }

    public void setEndTime(@NonNull String endTime) {
        this.endTime = endTime;
    }

    public void setEntryExitTime(String entryExitTime) {
        this.entryExitTime = entryExitTime;
    }

    public void setEntryOperatorNo(int entryOperatorNo) {
        this.entryOperatorNo = entryOperatorNo;
    }

    public void setEntrySquadId(int entrySquadId) {
        this.entrySquadId = entrySquadId;
    }

    public void setFeeNetworkNumber(@NonNull String feeNetworkNumber) {
        this.feeNetworkNumber = feeNetworkNumber;
    }

    public void setIdentificationStation(String identificationStation) {
        this.identificationStation = identificationStation;
    }

    public void setIssuer(@NonNull String issuer) {
        this.issuer = issuer;
    }

    public void setIssuerPro(@NonNull String issuerPro) {
        this.issuerPro = issuerPro;
    }

    public void setIssuerString(@NonNull String issuerString) {
        this.issuerString = issuerString;
    }

    public void setLaneNo(int laneNo) {
        this.laneNo = laneNo;
    }

    public void setLockingType(int lockingType) {
        this.lockingType = lockingType;
    }

    public void setNetworkNo(@NonNull String networkNo) {
        this.networkNo = networkNo;
    }

    public void setNetworkNoInt(int networkNoInt) {
        this.networkNoInt = networkNoInt;
    }

    public void setOwerId(int owerId) {
        this.owerId = owerId;
    }

    public void setOwerName(@NonNull String owerName) {
        this.owerName = owerName;
    }

    public void setOwerSfz(@NonNull String owerSfz) {
        this.owerSfz = owerSfz;
    }

    public void setOwerSfzType(int owerSfzType) {
        this.owerSfzType = owerSfzType;
    }

    public void setPortalFrameNumber(int portalFrameNumber) {
        this.portalFrameNumber = portalFrameNumber;
    }

    public void setPortalFrameTime(@NonNull String portalFrameTime) {
        this.portalFrameTime = portalFrameTime;
    }

    public void setRoadId(int roadId) {
        this.roadId = roadId;
    }

    public void setStartTime(@NonNull String startTime) {
        this.startTime = startTime;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public void setStationIdString(@NonNull String stationIdString) {
        this.stationIdString = stationIdString;
    }

    public void setSystemOwerId(int systemOwerId) {
        this.systemOwerId = systemOwerId;
    }

    public void setTradeRecords(List<TradeRecord> tradeRecords) {
        this.tradeRecords = tradeRecords;
    }

    public void setVehPlate(@NonNull String vehPlate) {
        this.vehPlate = vehPlate;
    }

    public void setVehPlateColor(int vehPlateColor) {
        this.vehPlateColor = vehPlateColor;
    }

    public void setVehType(int vehType) {
        this.vehType = vehType;
    }

    public void setVehUserType(int vehicleClassType) {
        // Writes the value to both vehicleClassType and vehUserType, overwriting any separate
        // class type set earlier; it does not apply read0015's rule of turning 1 into 0.
        this.vehicleClassType = vehicleClassType;
        this.vehUserType = vehicleClassType;
    }

    /**
     * Changes only vehicleClassType, so afterwards getVehicleClassTypeString and getUserTypeString
     * can return different labels.
     */
    public void setVehicleClassType(int vehicleClassType) {
        this.vehicleClassType = vehicleClassType;
    }

    public void setVehicleIdentificationStatus(int vehicleIdentificationStatus) {
        this.vehicleIdentificationStatus = vehicleIdentificationStatus;
    }

    public void setVehicleWeight_kg(long vehicleWeight_kg) {
        this.vehicleWeight_kg = vehicleWeight_kg;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public void setVersionNoStr(@NonNull String versionNoStr) {
        this.versionNoStr = versionNoStr;
    }
}
