/*
 * Holds an ETC order-detail response as loosely typed string maps, one per section, and flattens
 * it into an EtcDetailsInfo. getEtcDetailsInfo copies each non-null section in a fixed order, so
 * later sections overwrite fields that earlier ones set. The car map overwrites the truck map's
 * shared fields, and the order-extension maps overwrite the vioStatus taken from the order map.
 * The no-argument overload fills a fresh EtcDetailsInfo, and getVioReason reads one value from the
 * truck extension map.
 */
package com.zalvarex.module.service.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * ETC详情返回信息类
 */
public class QueryEtcDetailsRes {
    public Map<String, String> driver;//车主信息
    public Map<String, String> etcOrder;//用户订单信息
    public Map<String, String> obuOrder;//订单关联的obu信息
    public Map<String, String> trucks;//货车信息
    public Map<String, String> vehicle;//轿车信息
    public Map<String, String> truckEtcOrderExt;//货车订单拓展信息
    public Map<String, String> etcOrderExt;//轿车订单拓展信息
    /**
     * Package-private, like userOrderId; both are copied unchanged into the result at the end of
     * the mapping, so they are 0 and null when never set.
     */
    int currStatus; //状态
    String userOrderId;//用户订单id

    //封装实体
    public EtcDetailsInfo getEtcDetailsInfo(EtcDetailsInfo detailsInfo) {

        //车主信息
        if (driver != null) {
            // Map.get returns null for an absent key, so a driver map that lacks a key sets that
            // field to null rather than keeping its earlier value.
            detailsInfo.name = driver.get("name");
            detailsInfo.idNum = driver.get("idCard");
            detailsInfo.mobileNumber = driver.get("mobileNumber");
            detailsInfo.idCardUrlUp = driver.get("idUrlUp");
            detailsInfo.idCardUrlDown = driver.get("idUrlDown");
            detailsInfo.address = driver.get("address");
            detailsInfo.driverId = driver.get("id");
            detailsInfo.ocrIdCardName = driver.get("ocrName");
            detailsInfo.ocrIdCard = driver.get("ocrIdCard");
            detailsInfo.etcCustomerId = driver.get("etcCustomerId");
            detailsInfo.ownerName = driver.get("ownerName");
            detailsInfo.ownerIdNo = driver.get("ownerIdNo");
            detailsInfo.ownerIdUrlUp = driver.get("ownerIdUrlUp");
            detailsInfo.ownerIdUrlDown = driver.get("ownerIdUrlDown");
            detailsInfo.highwayOwnerIdUrlUp = driver.get("highwayOwnerIdUrlUp");
            detailsInfo.highwayOwnerIdUrlDown = driver.get("highwayOwnerIdUrlDown");
        }

        //用户订单信息
        if (etcOrder != null) {
            detailsInfo.etcOrderId = etcOrder.get("id");
            // truckOrderId is the same value as etcOrderId; both come from the order map's id key.
            detailsInfo.truckOrderId = detailsInfo.etcOrderId;
            detailsInfo.userId = etcOrder.get("userId");
            detailsInfo.employeeId = etcOrder.get("employeeId");//责任人id
            detailsInfo.color = etcOrder.get("color");
            detailsInfo.colorCode = etcOrder.get("colorCode");
            // Integer.parseInt throws NumberFormatException when transType or innerStatus is
            // absent or not numeric, which ends the whole mapping; unlike vioStatus, these two get
            // no default.
            detailsInfo.transType = Integer.parseInt(etcOrder.get("transType"));
            detailsInfo.innerStatus = Integer.parseInt(etcOrder.get("innerStatus"));
            detailsInfo.plateNumber = etcOrder.get("plateNumber");
            detailsInfo.strategyId = etcOrder.get("strategyId");
            detailsInfo.strategyName = etcOrder.get("strategyName");
            detailsInfo.etcNo = etcOrder.get("etcNo");
            // An absent or empty vioStatus falls back to 3: "" gives 3 and "1" gives 1. Either
            // value is replaced later if an order-extension map is present.
            detailsInfo.vioStatus = Integer.parseInt(TextUtils.isEmpty(etcOrder.get("vioStatus")) ? "3" : etcOrder.get("vioStatus"));
        }

        //obu信息
        if (obuOrder != null) {
            detailsInfo.obuNo = obuOrder.get("obuNo");
        }

        //货车部分
        if (null != trucks) {
            detailsInfo.owner = trucks.get("owner");
            detailsInfo.plateUrlUp = trucks.get("plateUrlUp");
            detailsInfo.plateUrlDown = trucks.get("plateUrlDown");
            detailsInfo.useType = trucks.get("useType");
            detailsInfo.brand = trucks.get("brand");
            detailsInfo.engineNo = trucks.get("engineNo");
            detailsInfo.totalMass = trucks.get("totalMass");
            detailsInfo.maintenanceMass = trucks.get("maintenanceMass");
            detailsInfo.vehicleAxles = trucks.get("vehicleAxles");
            detailsInfo.vehLength = trucks.get("vehLength");
            detailsInfo.vehWidth = trucks.get("vehWidth");
            detailsInfo.vehHeight = trucks.get("vehHeight");
            detailsInfo.weightLimits = trucks.get("weightLimits");
            detailsInfo.vehicleType = trucks.get("vehicleType");
            detailsInfo.carType = trucks.get("carType");
            detailsInfo.cardUserType = trucks.get("cardUserType");
            detailsInfo.permittedTowTeight = trucks.get("permittedTowTeight");
            detailsInfo.registerDate = trucks.get("registerDate");
            detailsInfo.issueDate = trucks.get("issueDate");
            detailsInfo.isTractor = trucks.get("isTractor");
            detailsInfo.isContainer = trucks.get("isContainer");
            detailsInfo.transLicenseUrl = trucks.get("transLicenseUrl");
            detailsInfo.ocrVehLength = trucks.get("ocrVehLength");
            detailsInfo.ocrTotalMass = trucks.get("ocrTotalMass");
            detailsInfo.ocrPlateNumber = trucks.get("ocrPlateNumber");
            // openType is parsed with no default, so a truck map without it throws
            // NumberFormatException; the car section does not set openType.
            detailsInfo.openType = Integer.parseInt(trucks.get("openType"));
            detailsInfo.ocrRegisterDate = trucks.get("ocrRegisterDate");
            detailsInfo.vin = trucks.get("vin");

            //刷新车牌号
            if (TextUtils.isEmpty(detailsInfo.plateNumber)) {
                detailsInfo.plateNumber = trucks.get("plateNumber");
            }
            //刷新车牌颜色
            if (TextUtils.isEmpty(detailsInfo.color)) {
                detailsInfo.color = trucks.get("plateColor");
            }
        }

        //轿车部分
        if (vehicle != null) {
            // Runs after the truck section, so when both maps are present every shared field ends
            // up with the car's value; plate number and colour are not refreshed here.
            detailsInfo.owner = vehicle.get("owner");
            detailsInfo.plateUrlUp = vehicle.get("plateUrlUp");
            detailsInfo.plateUrlDown = vehicle.get("plateUrlDown");
            detailsInfo.useType = vehicle.get("useType");
            detailsInfo.brand = vehicle.get("brand");
            detailsInfo.engineNo = vehicle.get("engineNo");
            detailsInfo.totalMass = vehicle.get("totalMass");
            detailsInfo.maintenanceMass = vehicle.get("maintenanceMass");
            detailsInfo.vehicleAxles = vehicle.get("vehicleAxles");
            detailsInfo.vehLength = vehicle.get("vehLength");
            detailsInfo.vehWidth = vehicle.get("vehWidth");
            detailsInfo.vehHeight = vehicle.get("vehHeight");
            // For cars, weightLimits and seat both take the map's seat value.
            detailsInfo.weightLimits = vehicle.get("seat");
            detailsInfo.seat = vehicle.get("seat");
            // vehicleType is fixed to "2" for cars, while the car map's own vehicleType key goes
            // into carType.
            detailsInfo.vehicleType = "2";
            detailsInfo.carType = vehicle.get("vehicleType");
            detailsInfo.cardUserType = vehicle.get("cardUserType");
            detailsInfo.permittedTowTeight = vehicle.get("permittedTowTeight");
            detailsInfo.registerDate = vehicle.get("registerDate");
            detailsInfo.issueDate = vehicle.get("issueDate");
            detailsInfo.isTractor = vehicle.get("isTractor");
            detailsInfo.isContainer = vehicle.get("isContainer");
            detailsInfo.transLicenseUrl = vehicle.get("transLicenseUrl");
            detailsInfo.ocrVehLength = vehicle.get("ocrVehLength");
            detailsInfo.ocrTotalMass = vehicle.get("ocrTotalMass");
            detailsInfo.ocrPlateNumber = vehicle.get("ocrPlateNumber");
            detailsInfo.ocrRegisterDate = vehicle.get("ocrRegisterDate");
            detailsInfo.vin = vehicle.get("vin");
        }

        //货车订单拓展
        if (truckEtcOrderExt != null) {
            detailsInfo.orderExtId = truckEtcOrderExt.get("id");
            // Parsed with no fallback and replaces the order map's vioStatus; a missing key throws
            // NumberFormatException.
            detailsInfo.vioStatus = Integer.parseInt(truckEtcOrderExt.get("vioStatus"));
        }

        //轿车订单拓展
        if (etcOrderExt != null) {
            // Checked last, so when both extension maps are present the car extension's id and
            // vioStatus win.
            detailsInfo.orderExtId = etcOrderExt.get("id");
            detailsInfo.vioStatus = Integer.parseInt(etcOrderExt.get("vioStatus"));
        }

        //状态
        detailsInfo.currStatus = currStatus;
        //更新订单id
        detailsInfo.userOrderId = userOrderId;
        // Returns the same instance it was given; fields of a section whose map is null keep
        // whatever value detailsInfo already had.
        return detailsInfo;
    }

    public EtcDetailsInfo getEtcDetailsInfo() {
        // Starts from a new EtcDetailsInfo, so fields of absent sections keep that class's
        // defaults.
        return getEtcDetailsInfo(new EtcDetailsInfo());
    }

    /**
     * 获取违法原因
     * @return 违法原因
     */
    public String getVioReason(){
        String vioReason = null;
        // Only the truck extension is read; with no truck extension the result is null, even when
        // the car extension exists.
        if (null != truckEtcOrderExt){
            vioReason = truckEtcOrderExt.get("vioReason");
        }
        return vioReason;
    }
}
