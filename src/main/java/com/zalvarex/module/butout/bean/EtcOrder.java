/*
 * Plain data holder for an ETC order, with vehicle, card, user and status fields and an attached
 * ArrearsBean for its fees.
 */
package com.zalvarex.module.butout.bean;

public class EtcOrder {
    public String color,id,cardTypeName,finishTime,obuNo,plateNumber,etcNo,name,driverId,
            statusDesc,etcTypeName,strategyId,userId,vehicleId,mobileNumber,
            thirdUserId,strategyName,etcTypeId,etcCustomerId,colorCode,obuOrderId,thirdEtcOrderId;
    public int innerStatus,vioStatus,currStatus;
    public ArrearsBean arrearsBean;
}
