/*
 * Confirmation data for a card write: card number, plate text and an int plate colour code, each
 * with a plain getter and setter and no checks. Unset fields read as null or 0.
 */
package com.app.library.remote.data.model.bean;

public class WriteCardConfirmBack {
    private String cardNO; //卡号
    private String vehiclePlate; //车牌
    private int vehiclePlateColor; //号牌颜色

    public String getCardNO() {
        return cardNO;
    }

    public String getVehiclePlate() {
        return vehiclePlate;
    }

    public int getVehiclePlateColor() {
        return vehiclePlateColor;
    }

    public void setCardNO(String cardNO) {
        this.cardNO = cardNO;
    }

    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }

    public void setVehiclePlateColor(int vehiclePlateColor) {
        this.vehiclePlateColor = vehiclePlateColor;
    }

    @Override
    public String toString() {
        // Card number and plate print in full inside single quotes.
        return "WriteCardConfirmBack{" +
                "cardNO='" + cardNO + '\'' +
                ", vehiclePlate='" + vehiclePlate + '\'' +
                ", vehiclePlateColor=" + vehiclePlateColor +
                '}';
    }
}
