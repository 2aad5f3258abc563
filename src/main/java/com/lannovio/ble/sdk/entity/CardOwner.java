/*
 * Holds card holder details, parsed from a fixed-layout character string or set field by field;
 * getters return empty strings in place of null.
 */
package com.lannovio.ble.sdk.entity;

import com.lannovio.ble.sdk.utils.Utils;

import java.io.Serializable;

public class CardOwner implements Serializable {

    /**
     * Fields start as empty strings, so an owner that was never parsed prints blanks rather than
     * null.
     */
    private String ownerId              = "";
    private String staffId              = "";
    private String ownerName            = "";
    private String ownerLicenseNumber   = "";
    private String ownerLicenseType     = "";

    public String getOwnerId() {
        return ownerId == null ? "" : ownerId;
    }

    public String getOwnerLicenseNumber() {
        return ownerLicenseNumber == null ? "" : ownerLicenseNumber;
    }

    public String getOwnerLicenseType() {
        return ownerLicenseType == null ? "" : ownerLicenseType;
    }

    public String getOwnerName() {
        return ownerName == null ? "" : ownerName;
    }

    public String getStaffId() {
        return staffId == null ? "" : staffId;
    }

    public boolean parseFromString(String str) {
        if (str == null) {
            return false;
        }

        // 110 is where ownerLicenseType, the last slice, ends; null or shorter input returns false
        // with no field changed.
        if (str.length() < 110) {
            return false;
        }

        // Name and licence number pass through Utils.hexToStr from 40- and 64-character slices,
        // while the id, staff id and licence type stay as raw two-character slices; assignment
        // order does not matter, since every field reads from str alone.
        ownerName           = Utils.hexToStr(str.substring(4, 44));
        ownerLicenseNumber  = Utils.hexToStr(str.substring(44, 108));
        ownerId             = str.substring(0, 2);
        staffId             = str.substring(2, 4);
        ownerLicenseType    = str.substring(108, 110);
        return true;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerLicenseNumber(String ownerLicenseNumber) {
        this.ownerLicenseNumber = ownerLicenseNumber;
    }

    public void setOwnerLicenseType(String ownerLicenseType) {
        this.ownerLicenseType = ownerLicenseType;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    /**
     * Reads fields directly, so a field set to null prints as null.
     */
    @Override
    public String toString() {
        return "CardOwner{" +
                "ownerId='" + ownerId + '\'' +
                ", staffId='" + staffId + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", ownerLicenseNumber='" + ownerLicenseNumber + '\'' +
                ", ownerLicenseType='" + ownerLicenseType + '\'' +
                '}';
    }
}
