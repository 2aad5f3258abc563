/*
 * Describes one vehicle: plate, usage, type, engine number, VIN, dimensions, axles, wheels and
 * masses, mostly as int codes or plain numbers. Besides the getters and setters, four methods turn
 * the int codes into Chinese display labels: getPalteColorString reads plateColor,
 * getUserTypeString reads usageType, and getVehicleTypeString and getVehicleTypeTwoString both
 * read vehicleType, the last giving only a broad class. None of these methods change state, and
 * any unknown code falls to a default label rather than failing. The class is Serializable, so an
 * instance can be written out and read back as a whole.
 */
package com.app.library.remote.data.model.bean;

import java.io.Serializable;

public class VehicleInfo implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after compatible edits to the class.
     * Changing it makes earlier serialized data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7045601383899179995L;
    private int plateColor;                         //车牌颜色
    private String plateNumber;                     //车牌号码
    private int usageType;                          //使用性质类
    private int vehicleAxles;                       //轴数
    /**
     * The size and mass fields are ints with no unit fixed by this class, and a 0 may mean the
     * field was never set.
     */
    private int vehicleAxlesLen;                    //轴距
    private String vehicleEngineNumber;             //发动机号
    private int vehicleLong;                        //车长
    private int vehicleWidth;                       //车宽
    private int vehicleHeight;                      //车高
    private String vehicleSpecificInformation;      //车辆特征信息
    private int vehicleType;                        //车型
    private int vehicleWeightLimits;                //限重
    private int maintenanceMass;                    //整备质量
    private int vehicleWheels;                      //车轮数
    private int totalMass;                          //总质量
    private String vin;                             //车辆识别代号

    public int getMaintenanceMass() {
        return maintenanceMass;
    }

    public String getPalteColorString() {
        // Maps codes 0 to 6 to a colour name. For example, plateColor 4 returns 渐变绿色 (gradient
        // green), while a negative code or any code above 6 returns 其它 (other).
        switch (plateColor) {
            case 0:
                return "蓝色";
            case 1:
                return "黄色";
            case 2:
                return "黑色";
            case 3:
                return "白色";
            case 4:
                return "渐变绿色";
            case 5:
                return "黄绿双拼色";
            case 6:
                return "蓝白渐变色";
            default:
                return "其它";
        }
    }

    public int getPlateColor() {
        return plateColor;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public int getTotalMass() {
        return totalMass;
    }

    public int getUsageType() {
        return usageType;
    }

    public String getUserTypeString() {
        // Only the listed sparse codes have labels. A gap such as 2 or 7, like any other unlisted
        // value, returns 其它, and the default usageType 0 reads as 普通车 (ordinary vehicle).
        switch (usageType) {
            case 0:
                return "普通车";
            case 6:
                return "公务车";
            case 8:
                return "军警车";
            case 10:
                return "紧急车";
            case 12:
                return "免费";
            case 14:
                return "车队";
            case 20:
                return "折扣车";
            case 24:
                return "单用途集装箱车";
            case 26:
                return "专用号牌车";
            case 27:
                return "牵引车";
            case 28:
                return "多用途集装箱车";
            default:
                return "其它";
        }
    }

    public int getVehicleAxles() {
        return vehicleAxles;
    }

    public int getVehicleAxlesLen() {
        return vehicleAxlesLen;
    }

    public String getVehicleEngineNumber() {
        return vehicleEngineNumber;
    }

    public int getVehicleHeight() {
        return vehicleHeight;
    }

    public int getVehicleLong() {
        return vehicleLong;
    }

    public String getVehicleSpecificInformation() {
        return vehicleSpecificInformation;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public String getVehicleTypeString() {
        // Passenger codes are 1 to 6, truck codes 11 to 16 and special-work codes 21 to 24. For
        // example, 13 returns 三类货车, and code 0, the default of an unset field, returns 其它.
        switch (vehicleType) {
            case 1:
                return "一型客车";
            case 2:
                return "二型客车";
            case 3:
                return "三型客车";
            case 4:
                return "四型客车";
            case 5:
                return "五类客车";
            case 6:
                return "六类客车";
            case 11:
                return "一类货车";
            case 12:
                return "二类货车";
            case 13:
                return "三类货车";
            case 14:
                return "四类货车";
            case 15:
                return "五类货车";
            case 16:
                return "六类货车";
            case 21:
                return "一类专项作业车";
            case 22:
                return "二类专项作业车";
            case 23:
                return "三类专项作业车";
            case 24:
                return "四类专项作业车";
            default:
                return "其它";
        }
    }

    public String getVehicleTypeTwoString() {
        // Groups by range only: 11 to 16 give 货车 (truck) and 21 to 26 give 专项作业车 (special-work
        // vehicle). So 25 and 26 get a class here, though getVehicleTypeString labels them 其它.
        // Every other value, including 0 and unknown codes, falls to 客车 (passenger vehicle).
        switch (vehicleType) {
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                return "专项作业车";
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                return "货车";
            default:
                return "客车";
        }
    }

    public int getVehicleWeightLimits() {
        return vehicleWeightLimits;
    }

    public int getVehicleWheels() {
        return vehicleWheels;
    }

    public int getVehicleWidth() {
        return vehicleWidth;
    }

    public String getVin() {
        return vin;
    }

    public void setMaintenanceMass(int maintenanceMass) {
        this.maintenanceMass = maintenanceMass;
    }

    /**
     * Setters take any int. No code is checked against the label tables, so an out-of-table value
     * is stored and later shown with the default label.
     */
    public void setPlateColor(int plateColor) {
        this.plateColor = plateColor;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setTotalMass(int totalMass) {
        this.totalMass = totalMass;
    }

    public void setUsageType(int usageType) {
        this.usageType = usageType;
    }

    public void setVehicleAxles(int vehicleAxles) {
        this.vehicleAxles = vehicleAxles;
    }

    public void setVehicleAxlesLen(int vehicleAxlesLen) {
        this.vehicleAxlesLen = vehicleAxlesLen;
    }

    public void setVehicleEngineNumber(String vehicleEngineNumber) {
        this.vehicleEngineNumber = vehicleEngineNumber;
    }

    public void setVehicleHeight(int vehicleHeight) {
        this.vehicleHeight = vehicleHeight;
    }

    public void setVehicleLong(int vehicleLong) {
        this.vehicleLong = vehicleLong;
    }

    public void setVehicleSpecificInformation(String vehicleSpecificInformation) {
        this.vehicleSpecificInformation = vehicleSpecificInformation;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleWeightLimits(int vehicleWeightLimits) {
        this.vehicleWeightLimits = vehicleWeightLimits;
    }

    public void setVehicleWheels(int vehicleWheels) {
        this.vehicleWheels = vehicleWheels;
    }

    public void setVehicleWidth(int vehicleWidth) {
        this.vehicleWidth = vehicleWidth;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        // Prints the raw int codes, not the labels from the mapping methods. Strings are quoted,
        // so nulls show as 'null'.
        return "VehicleInfo{" +
                "plateColor=" + plateColor +
                ", plateNumber='" + plateNumber + '\'' +
                ", usageType=" + usageType +
                ", vehicleAxles=" + vehicleAxles +
                ", vehicleAxlesLen=" + vehicleAxlesLen +
                ", vehicleEngineNumber='" + vehicleEngineNumber + '\'' +
                ", vehicleLong=" + vehicleLong +
                ", vehicleWidth=" + vehicleWidth +
                ", vehicleHeight=" + vehicleHeight +
                ", vehicleSpecificInformation='" + vehicleSpecificInformation + '\'' +
                ", vehicleType=" + vehicleType +
                ", vehicleWeightLimits=" + vehicleWeightLimits +
                ", maintenanceMass=" + maintenanceMass +
                ", vehicleWheels=" + vehicleWheels +
                ", totalMass=" + totalMass +
                ", vin='" + vin + '\'' +
                '}';
    }
}
