/*
 * Confirmation data for an OBU write, parallel to WriteCardConfirmBack but holding a serial number
 * instead of a card number. The fields are plain, unchecked and mutable.
 */
package com.app.library.remote.data.model.bean;

public class WriteObuConfirmBack {
    /**
     * The serial number is kept as a String, so leading zeros or non-digit characters are
     * preserved as given.
     */
    private String serialNumber;
    private String vehiclePlate;
    private int vehiclePlateColor;


    public String getSerialNumber() {
        return serialNumber;
    }

    public String getVehiclePlate() {
        return vehiclePlate;
    }

    public int getVehiclePlateColor() {
        return vehiclePlateColor;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }

    public void setVehiclePlateColor(int vehiclePlateColor) {
        this.vehiclePlateColor = vehiclePlateColor;
    }

    @Override
    public String toString() {
        return "WriteObuConfirmBack{" +
                "serialNumber='" + serialNumber + '\'' +
                ", vehiclePlate='" + vehiclePlate + '\'' +
                ", vehiclePlateColor=" + vehiclePlateColor +
                '}';
    }
}
