/*
 * Holds one order's vehicle, owner, document-image, OCR and payment data as a plain mutable bag
 * with public fields and no behaviour. Nothing validates or links the fields, so callers may fill
 * and read them in any order. Most values are strings, even number-like ones such as masses,
 * dimensions, axle counts and wheel counts, so any arithmetic on them needs parsing by the caller.
 * A few int fields start with non-zero defaults that stay in place until they are overwritten.
 */
package com.zalvarex.module.advance.bean;

//ETC订单详情 -- 车辆信息
public class EtcDetailsInfo {
    public String orderNo;

    public String carType;

    public String plateNumber;

    public String plateColor;

    public String vin;

    public String engineNo;

    public String mobileNumber;

    public String brand;

    public String totalMass;

    public String maintenanceMass;

    public String permittedTowTeight;

    public String seat;

    public String vehLength;

    public String vehWidth;

    public String vehHeight;

    public String vehicleType;

    public String vehicleAxles;

    public String vehicleAxlesLen;

    public String weightLimits;

    public String wheelCount;

    public String isContainer;

    public String isTractor;

    public String owner;

    public String registerDate;

    public String issueDate;

    public String color;

    public String colorCode;

    public String obuNo;

    public String etcNo;

    public String verificationCode;

    public String employeeId;

    /**
     * Defaults to "APP", so an instance that never sets this field still carries a channel value.
     */
    public String appChannel = "APP";

    public String address;

    public String activeUrlOut;

    /**
     * Starts at 1 rather than the int default of 0.
     */
    public int userProperties = 1;

    /**
     * 企业或个人姓名
     */
    public String name;

    /**
     * Starts at 0, the same as Java's default for an int, so leaving it unset gives the same
     * value.
     */
    public int idType = 0;

    public String idNum;

    public String etcCustomerId;//客户ID

    public String etcOrderId;

    public String obuOrderId;

    public String userOrderId;

    public String useType;//用户类型

    /**
     * Starts at 3 until it is overwritten.
     */
    public int transType = 3;

    public String driverId;

    public String highwayOwnerIdUrlUp;

    public String ownerIdNo;

    public String ownerIdUrlUp;

    public String ownerIdUrlDown;

    public int currStatus;

    public int innerStatus;

    public String idCardUrlUp;

    public String idCardUrlDown;

    public String transLicenseUrl;

    public String transLicenseBaseData;

    public String idCardUpData;

    public String idCardDownData;

    /**
     * Starts at 6 until it is overwritten.
     */
    public int cardType = 6;

    public String carBodyUrl;

    public String cardUserType;

    public String imgUpId;

    public String imgDownId;

    public String typeId;

    public String ownerName;

    public String etcTypeId;

    public int openType;

    public int vioStatus;

    //车身图片
    public String picDownData;
    //保险单图片
    public String picData;

    /**
     * The ocr-prefixed fields sit beside the plain ones, such as ocrPlateNumber beside
     * plateNumber. This class keeps both copies and never compares or syncs them.
     */
    public String ocrIdCard;
    public String ocrIdCardName;
    public String ocrPlateNumber;
    public String ocrCarType;
    public String ocrOwner;
    public String ocrVehLength;
    public String ocrRegisterDate;
    public String ocrTotalMass;

    public String payRecordId;
    public int payRecordStatus;
    public int payType;
    public String orderExtId;
    public String truckOrderId;
    public String strategyId;
    public String strategyName;

    public String companyId;
    public String plateUrlUp;
    public String plateUrlDown;
    public String userId;
    /**
     * Starts at 1, like userProperties, rather than the int default of 0.
     */
    public int userType = 1;

}
