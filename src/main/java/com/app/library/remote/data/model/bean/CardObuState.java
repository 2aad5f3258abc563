/*
 * Carries the state of one card-and-OBU order: the two order numbers, a phone number, the plate
 * text and plate colour code, a business type, and three integer status codes for writing the CPU
 * card, writing the OBU and activating the OBU. It is a plain mutable holder. Every field has a
 * getter and setter with no checks, so unset ints read as 0 and unset strings as null. toString
 * lists all nine fields for logging.
 */
package com.app.library.remote.data.model.bean;

public class CardObuState {
    /**
     * The three state fields are raw ints with no constants or range checks here, so a value of 0
     * cannot be told apart from a field that was never set.
     */
    private int activeObuState; //OBU启用状态
    private int bussType; //业务类型
    private String cardOrderNo; //CPU卡订单编号
    private String obuOrderNo; //OBU订单编号
    private String tel; //手机号
    private String vehiclePlate; //车牌号码
    private int vehiclePlateColor; //车牌颜色
    private int writeCardState; //写CPU卡状态
    private int writeObuState; //写OBU状态

    public int getActiveObuState() {
        return activeObuState;
    }

    public int getBussType() {
        return bussType;
    }

    public String getCardOrderNo() {
        return cardOrderNo;
    }

    public String getObuOrderNo() {
        return obuOrderNo;
    }

    public String getTel() {
        return tel;
    }

    public String getVehiclePlate() {
        return vehiclePlate;
    }

    public int getVehiclePlateColor() {
        return vehiclePlateColor;
    }

    public int getWriteCardState() {
        return writeCardState;
    }

    public int getWriteObuState() {
        return writeObuState;
    }

    public void setActiveObuState(int activeObuState) {
        this.activeObuState = activeObuState;
    }

    public void setBussType(int bussType) {
        this.bussType = bussType;
    }

    public void setCardOrderNo(String cardOrderNo) {
        this.cardOrderNo = cardOrderNo;
    }

    public void setObuOrderNo(String obuOrderNo) {
        this.obuOrderNo = obuOrderNo;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }

    public void setVehiclePlateColor(int vehiclePlateColor) {
        this.vehiclePlateColor = vehiclePlateColor;
    }

    public void setWriteCardState(int writeCardState) {
        this.writeCardState = writeCardState;
    }

    public void setWriteObuState(int writeObuState) {
        this.writeObuState = writeObuState;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null prints as 'null'. The phone number is
        // printed in full.
        return "CardObuState{" +
                "activeObuState=" + activeObuState +
                ", bussType=" + bussType +
                ", cardOrderNo='" + cardOrderNo + '\'' +
                ", obuOrderNo='" + obuOrderNo + '\'' +
                ", tel='" + tel + '\'' +
                ", vehiclePlate='" + vehiclePlate + '\'' +
                ", vehiclePlateColor=" + vehiclePlateColor +
                ", writeCardState=" + writeCardState +
                ", writeObuState=" + writeObuState +
                '}';
    }
}
