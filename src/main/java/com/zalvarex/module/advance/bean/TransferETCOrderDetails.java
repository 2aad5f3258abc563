/*
 * Adds a transferId to the inherited order-detail record, plus two behaviours: clearing a fixed
 * set of inherited fields and rendering the whole object as text. Every field the methods touch,
 * except transferId, is declared in EtcDetailsInfo. This class reads and assigns those fields
 * directly rather than through accessors. The clearing method and toString work together: once
 * removePicData has run, the five cleared entries print as null.
 */
package com.zalvarex.module.advance.bean;

/**
 * Inherits every field that toString prints except transferId.
 */
public class TransferETCOrderDetails extends EtcDetailsInfo{
    /**
     * Null until assigned. toString prints it last.
     */
    public String transferId;


    /**
     * Sets the five inherited fields whose names end in Data to null. The matching URL fields,
     * such as idCardUrlUp, idCardUrlDown, plateUrlUp and transLicenseUrl, are left untouched, so
     * the object still carries those references afterwards. A second call has no further effect
     * because each step only writes null. The change acts on this instance itself, so any other
     * code holding the same object sees the cleared fields.
     */
    public void removePicData() {
        idCardDownData = null;
        idCardUpData = null;
        picData = null;
        picDownData = null;
        transLicenseBaseData = null;
    }

    /**
     * Builds the text from a fixed list of inherited fields followed by transferId. A field added
     * to EtcDetailsInfo appears here only once it is added to this list. Entries written inside
     * quotes show null as 'null'. Entries without quotes, such as innerStatus, payType or
     * userProperties, are appended through their own string form.
     */
    @Override
    public String toString() {
        // After removePicData, the cleared entries read idCardDownData='null',
        // idCardUpData='null', picData='null', picDownData='null' and transLicenseBaseData='null'.
        return "TransferETCOrderDetails{" +
                "appChannel='" + appChannel + '\'' +
                ", isTractor='" + isTractor + '\'' +
                ", companyId='" + companyId + '\'' +
                ", etcOrderId='" + etcOrderId + '\'' +
                ", truckOrderId='" + truckOrderId + '\'' +
                ", obuOrderId='" + obuOrderId + '\'' +
                ", etcTypeId='" + etcTypeId + '\'' +
                ", etcCustomerId='" + etcCustomerId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", typeId='" + typeId + '\'' +
                ", userOrderId='" + userOrderId + '\'' +
                ", userId='" + userId + '\'' +
                ", employeeId='" + employeeId + '\'' +
                ", driverId='" + driverId + '\'' +
                ", orderExtId='" + orderExtId + '\'' +
                ", userProperties=" + userProperties +
                ", idCardDownData='" + idCardDownData + '\'' +
                ", idCardUrlDown='" + idCardUrlDown + '\'' +
                ", idCardUpData='" + idCardUpData + '\'' +
                ", idCardUrlUp='" + idCardUrlUp + '\'' +
                ", idNum='" + idNum + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", name='" + name + '\'' +
                ", ocrIdCard='" + ocrIdCard + '\'' +
                ", ocrIdCardName='" + ocrIdCardName + '\'' +
                ", address='" + address + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", color='" + color + '\'' +
                ", colorCode='" + colorCode + '\'' +
                ", plateColor='" + plateColor + '\'' +
                ", verificationCode='" + verificationCode + '\'' +
                ", strategyId='" + strategyId + '\'' +
                ", strategyName='" + strategyName + '\'' +
                ", innerStatus=" + innerStatus +
                ", payRecordStatus=" + payRecordStatus +
                ", currStatus=" + currStatus +
                ", vioStatus=" + vioStatus +
                ", payType=" + payType +
                ", cardType=" + cardType +
                ", openType=" + openType +
                ", transType=" + transType +
                ", idType=" + idType +
                ", userType=" + userType +
                ", etcNo='" + etcNo + '\'' +
                ", obuNo='" + obuNo + '\'' +
                ", permittedTowTeight='" + permittedTowTeight + '\'' +
                ", plateUrlDown='" + plateUrlDown + '\'' +
                ", plateUrlUp='" + plateUrlUp + '\'' +
                ", picData='" + picData + '\'' +
                ", imgUpId='" + imgUpId + '\'' +
                ", picDownData='" + picDownData + '\'' +
                ", imgDownId='" + imgDownId + '\'' +
                ", registerDate='" + registerDate + '\'' +
                ", ocrRegisterDate='" + ocrRegisterDate + '\'' +
                ", seat='" + seat + '\'' +
                ", totalMass='" + totalMass + '\'' +
                ", ocrTotalMass='" + ocrTotalMass + '\'' +
                ", transLicenseBaseData='" + transLicenseBaseData + '\'' +
                ", transLicenseUrl='" + transLicenseUrl + '\'' +
                ", useType='" + useType + '\'' +
                ", vehHeight='" + vehHeight + '\'' +
                ", vehLength='" + vehLength + '\'' +
                ", ocrVehLength='" + ocrVehLength + '\'' +
                ", vehWidth='" + vehWidth + '\'' +
                ", vehicleAxles='" + vehicleAxles + '\'' +
                ", vehicleAxlesLen='" + vehicleAxlesLen + '\'' +
                ", vehicleType='" + vehicleType + '\'' +
                ", vin='" + vin + '\'' +
                ", weightLimits='" + weightLimits + '\'' +
                ", brand='" + brand + '\'' +
                ", carType='" + carType + '\'' +
                ", cardUserType='" + cardUserType + '\'' +
                ", engineNo='" + engineNo + '\'' +
                ", issueDate='" + issueDate + '\'' +
                ", maintenanceMass='" + maintenanceMass + '\'' +
                ", ocrPlateNumber='" + ocrPlateNumber + '\'' +
                ", owner='" + owner + '\'' +
                ", ocrOwner='" + ocrOwner + '\'' +
                ", ocrCarType='" + ocrCarType + '\'' +
                ", isContainer='" + isContainer + '\'' +
                ", payRecordId='" + payRecordId + '\'' +
                ", activeUrlOut='" + activeUrlOut + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", ownerIdNo='" + ownerIdNo + '\'' +
                ", ownerIdUrlUp='" + ownerIdUrlUp + '\'' +
                ", ownerIdUrlDown='" + ownerIdUrlDown + '\'' +
                ", highwayOwnerIdUrlUp='" + highwayOwnerIdUrlUp + '\'' +
                ", transferId='" + transferId + '\'' +
                '}';
    }
}
