package com.zalvarex.module.service.bean;

/**
 * Most fields default to null or 0. cardType 6, userType 1, transType 3, userProperties 1 and
 * appChannel "APP" stay set unless overwritten.
 */
public class EtcDetailsInfo {
    public String etcOrderId;//订单编号
    public String orderExtId; //订单编号扩展
    public String userId;//用户id
    public String etcTypeId;//卡类型
    public String plateNumber;//车牌号
    public String plateColor;//车牌颜色
    public String mobileNumber;//手机号
    public String name;//姓名
    public String address;//地址
    public String verificationCode;//验证码
    public String vin;//vin码
    public int vioStatus;//违章状态
    public int payType;//支付方式
    public String typeId;//类型id
    public String ocrVehLength;//车身长度
    public String ocrCarType;//车类型
    public String ocrTotalMass;//总质量
    public String ocrPlateNumber;//车牌号
    public String ocrOwner;//车主
    public String ocrRegisterDate;//注册日期
    public String ocrIdCard;//证件号
    public String ocrIdCardName;
    public String companyId;//公司id
    public String employeeId;//员工id
    public String driverId;
    public String appChannel = "APP";//APP端 默认为"APP"
    public String seat;//核载人数
    public String cardUserType;//ETC用户类型
    public String permittedTowTeight;//载货量
    public String owner;//所有人
    public String idNum;//身份证号
    public String ownerName;//机动车所有人
    public String transLicenseUrl;//行驶证照片
    public String highwayOwnerIdUrlUp;//车主身份证照片正面
    public String highwayOwnerIdUrlDown;//车主身份证照片反面
    public String ownerIdUrlUp;//ETC权属证明
    public String color;//车辆颜色
    public String colorCode;//车辆颜色id
    public String brand;//品牌
    public String carType;//车辆类型
    public String useType;
    public String engineNo;//发动机号
    public String registerDate;//注册日期
    public String userOrderId;
    public String vehicleType;//车型
    public String idCardUrlUp;//身份证照片正面
    public String idCardUrlDown;//身份证照片反面
    public String plateUrlUp;//行驶证照片正面
    public String plateUrlDown;//行驶证照片反面
    public String ownerIdUrlDown;//ETC权属证明反面
    public String ownerIdNo;//ETC权属证号
    public String etcCustomerId;//用户卡归属
    public int cardType = 6;//卡类型
    public String etcNo;//ETC编号
    public int openType;//开通方式
    public String payRecordId;//支付记录id
    public int payRecordStatus;//支付记录状态
    public String vehicleAxles;//轴数
    public String vehicleAxlesLen; //车辆轴距
    public String isContainer; //是否是集装箱卡车
    public String isTractor; //是否是拖挂车
    public String strategyId;//优惠活动
    public String strategyName;
    public String truckOrderId;//房车、货车办理功能-子订单编号
    public String weightLimits; //车辆限重
    /**
     * Holds base64 data, so the string can be far longer than the other fields.
     */
    public String transLicenseBaseData; //行驶证上传base64格式数据
    public int currStatus;//  ETC订单外部状态
    public String vehWidth;//车辆宽度
    public String vehLength;//车辆长度
    public String vehHeight;//车辆高度
    public int userType = 1;//用户类型
    public int transType = 3;
    public String maintenanceMass;
    public String totalMass;
    /**
     * Explicitly 0, the same as the int default.
     */
    public int idType = 0;//证件类型
    public String obuNo;//设备编码
    public String issueDate;//发证日期


    public int userProperties = 1;//1 个人 2 企业

    public int innerStatus;
    /**
     * These base64 fields, like picData and picDownData, carry raw image data rather than URLs.
     */
    public String idCardUpData; //身份证正面base64数据
    public String idCardDownData; //身份证反面base64数据

    public String picData; // 行驶证数据base
    public String picDownData; // 行驶证数据base
}
