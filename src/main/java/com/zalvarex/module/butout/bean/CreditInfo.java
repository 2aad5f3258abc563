/*
 * Plain data holder for a vehicle's credit record. Counts are kept as strings and codes and
 * amounts as ints, and bailType nests a BailInfo.
 */
package com.zalvarex.module.butout.bean;

public class CreditInfo {
    public String etcNo, vehicleId, id, updateTime, bailOrderId, tollCount, debtCount,
            riskStateName, plateNumber,withholdFailCount,bailTypeId;
    public int carType,plateColor,carHome,riskState,bailAmount,activeStatus,bailStatus,transFailCount;
    public BailInfo bailType;
}
