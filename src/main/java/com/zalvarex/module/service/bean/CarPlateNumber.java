/*
 * Plain holder for one plate row: each field has a matching getter and setter, and nothing is
 * checked or derived, so callers read back exactly what the reply or a setter put in.
 */
package com.zalvarex.module.service.bean;

/**
 * A plate of the user's vehicles, as returned by getCarPlateNumber, with the vehicle data an
 * invoice order takes over when this plate is chosen.
 */
public class CarPlateNumber {
    private String plateNumber;
    private String color;
    /**
     * Primitive int, like packageId, so it reads as 0 when the reply leaves it out, and a real 0
     * can't be told apart from an absent value.
     */
    private int carType;
    private String etcNo;
    private String etcOrderId;
    private int packageId;
    private String packageName;
    /**
     * ApplyInvoiceRequest.OrderListBean has no matching field, so this flag is not among the
     * vehicle data an order takes over.
     */
    private boolean select;

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public String getEtcNo() {
        return etcNo;
    }

    public void setEtcNo(String etcNo) {
        this.etcNo = etcNo;
    }

    public String getEtcOrderId() {
        return etcOrderId;
    }

    public void setEtcOrderId(String etcOrderId) {
        this.etcOrderId = etcOrderId;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
