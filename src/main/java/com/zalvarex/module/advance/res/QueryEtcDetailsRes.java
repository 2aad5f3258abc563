/*
 * Flattens a response split into named string maps (driver, order, order extensions, OBU order,
 * truck, vehicle) into a single EtcDetailsInfo. getEtcDetailsInfo copies each present map's
 * entries into fields of the target in a fixed order. Later sections overwrite earlier ones where
 * they share fields, and a few fields only take a value while still empty. The no-argument
 * overload starts from a fresh EtcDetailsInfo, while the one-argument form lets the caller
 * pre-fill values that those fill-if-empty steps keep. getVioReason reads a single entry from the
 * truck order extension.
 */
package com.zalvarex.module.advance.res;

import android.text.TextUtils;

import com.zalvarex.module.advance.bean.EtcDetailsInfo;

import java.util.Map;

public class QueryEtcDetailsRes {
    /**
     * Each map is optional: a null map skips its block in getEtcDetailsInfo, and a missing key
     * yields a null field.
     */
    public Map<String, String> driver;
    public Map<String, String> etcOrder;
    public Map<String, String> etcOrderExt;
    public Map<String, String> obuOrder;
    public Map<String, String> truckEtcOrderExt;
    public Map<String, String> trucks;
    public Map<String, String> vehicle;
    /**
     * These package-private scalars are copied at the end of every getEtcDetailsInfo call, whether
     * or not any map is present.
     */
    String carBodyUrl;
    int currStatus;
    String userOrderId;

    /**
     * Mutates and returns the given object. It must not be null, because the final three
     * assignments run on every call. Fields that no present map touches keep their prior values.
     */
    public EtcDetailsInfo getEtcDetailsInfo(EtcDetailsInfo etcDetailsInfo) {

        if (driver != null) {
            etcDetailsInfo.name = driver.get("name");
            etcDetailsInfo.idNum = driver.get("idCard");
            etcDetailsInfo.mobileNumber = driver.get("mobileNumber");
            etcDetailsInfo.idCardUrlUp = driver.get("idUrlUp");
            etcDetailsInfo.idCardUrlDown = driver.get("idUrlDown");
            etcDetailsInfo.address = driver.get("address");
            etcDetailsInfo.driverId = driver.get("id");
            etcDetailsInfo.ocrIdCardName = driver.get("ocrName");
            etcDetailsInfo.ocrIdCard = driver.get("ocrIdCard");
            etcDetailsInfo.etcCustomerId = driver.get("etcCustomerId");
            etcDetailsInfo.ownerName = driver.get("ownerName");
            etcDetailsInfo.ownerIdNo = driver.get("ownerIdNo");
            etcDetailsInfo.ownerIdUrlUp = driver.get("ownerIdUrlUp");
            etcDetailsInfo.ownerIdUrlDown = driver.get("ownerIdUrlDown");
            etcDetailsInfo.highwayOwnerIdUrlUp = driver.get("highwayOwnerIdUrlUp");
        }

        if (etcOrder != null) {
            etcDetailsInfo.etcOrderId = etcOrder.get("id");
            // The truck order id mirrors the ETC order id taken from the same entry.
            etcDetailsInfo.truckOrderId = etcDetailsInfo.etcOrderId;
            etcDetailsInfo.orderNo = etcOrder.get("etcListNo");
            etcDetailsInfo.userId = etcOrder.get("userId");
            etcDetailsInfo.employeeId = etcOrder.get("employeeId");
            etcDetailsInfo.color = etcOrder.get("color");
            etcDetailsInfo.colorCode = etcOrder.get("colorCode");
            // transType and innerStatus must be present and numeric here. A null or non-numeric
            // string makes Integer.parseInt throw NumberFormatException, which aborts the whole
            // mapping.
            etcDetailsInfo.transType = Integer.parseInt(etcOrder.get("transType"));
            etcDetailsInfo.innerStatus = Integer.parseInt(etcOrder.get("innerStatus"));

            etcDetailsInfo.plateNumber = etcOrder.get("plateNumber");
            etcDetailsInfo.strategyId = etcOrder.get("strategyId");
            etcDetailsInfo.strategyName = etcOrder.get("strategyName");
            etcDetailsInfo.etcNo = etcOrder.get("etcNo");
            // Unlike the two parses above, an absent or empty vioStatus falls back to 3 instead of
            // throwing. Either extension map below may still replace it.
            etcDetailsInfo.vioStatus = Integer.parseInt(TextUtils.isEmpty(etcOrder.get("vioStatus")) ? "3" : etcOrder.get("vioStatus"));

            etcDetailsInfo.etcTypeId = etcOrder.get("etcTypeId");
        }

        if (obuOrder != null) {
            // These three fields are only filled while still empty, so values pre-set by the
            // caller take precedence over the OBU order. For etcOrderId, the value taken from
            // etcOrder above also wins. For example, with etcOrder id "A" and obuOrder etcOrderId
            // "B", the result keeps "A".
            if (TextUtils.isEmpty(etcDetailsInfo.obuNo))
                etcDetailsInfo.obuNo = obuOrder.get("obuNo");
            if (TextUtils.isEmpty(etcDetailsInfo.obuOrderId))
                etcDetailsInfo.obuOrderId = obuOrder.get("id");
            if (TextUtils.isEmpty(etcDetailsInfo.etcOrderId))
                etcDetailsInfo.etcOrderId = obuOrder.get("etcOrderId");
            // activeUrlOut is assigned unconditionally, unlike the three fields above.
            etcDetailsInfo.activeUrlOut = obuOrder.get("activeUrlOut");
        }
        // Runs before the vehicle block, so when both maps are present every field the two share
        // ends up with the vehicle value.
        if (trucks != null) {
            etcDetailsInfo.owner = trucks.get("owner");
            etcDetailsInfo.plateUrlUp = trucks.get("plateUrlUp");
            etcDetailsInfo.plateUrlDown = trucks.get("plateUrlDown");
            etcDetailsInfo.useType = trucks.get("useType");
            etcDetailsInfo.brand = trucks.get("brand");
            etcDetailsInfo.engineNo = trucks.get("engineNo");
            etcDetailsInfo.totalMass = trucks.get("totalMass");
            etcDetailsInfo.maintenanceMass = trucks.get("maintenanceMass");
            etcDetailsInfo.vehicleAxles = trucks.get("vehicleAxles");
            etcDetailsInfo.vehLength = trucks.get("vehLength");
            etcDetailsInfo.vehWidth = trucks.get("vehWidth");
            etcDetailsInfo.vehHeight = trucks.get("vehHeight");
            etcDetailsInfo.weightLimits = trucks.get("weightLimits");
            etcDetailsInfo.vehicleType = trucks.get("vehicleType");
            etcDetailsInfo.carType = trucks.get("carType");
            etcDetailsInfo.cardUserType = trucks.get("cardUserType");
            etcDetailsInfo.permittedTowTeight = trucks.get("permittedTowTeight");
            etcDetailsInfo.registerDate = trucks.get("registerDate");
            etcDetailsInfo.issueDate = trucks.get("issueDate");
            etcDetailsInfo.isTractor = trucks.get("isTractor");
            etcDetailsInfo.isContainer = trucks.get("isContainer");
            etcDetailsInfo.transLicenseUrl = trucks.get("transLicenseUrl");
            etcDetailsInfo.ocrVehLength = trucks.get("ocrVehLength");
            etcDetailsInfo.ocrTotalMass = trucks.get("ocrTotalMass");
            etcDetailsInfo.ocrPlateNumber = trucks.get("ocrPlateNumber");
            // openType must be present and numeric, or parseInt throws.
            etcDetailsInfo.openType = Integer.parseInt(trucks.get("openType"));

            etcDetailsInfo.ocrRegisterDate = trucks.get("ocrRegisterDate");
            etcDetailsInfo.vin = trucks.get("vin");
            // Plate number and color fall back to this map only if etcOrder left them empty. Color
            // is read from the plateColor key.
            if (TextUtils.isEmpty(etcDetailsInfo.plateNumber))
                etcDetailsInfo.plateNumber = trucks.get("plateNumber");
            if (TextUtils.isEmpty(etcDetailsInfo.color))
                etcDetailsInfo.color = trucks.get("plateColor");


            etcDetailsInfo.imgDownId = trucks.get("imgDownId");
            etcDetailsInfo.imgUpId = trucks.get("imgUpId");
        }

        // Unlike the trucks block, this one sets vehicleType to a fixed "2", takes carType from
        // the map's vehicleType key, adds seat, and has no plate number or color fallback.
        if (vehicle != null) {
            etcDetailsInfo.owner = vehicle.get("owner");
            etcDetailsInfo.plateUrlUp = vehicle.get("plateUrlUp");
            etcDetailsInfo.plateUrlDown = vehicle.get("plateUrlDown");
            etcDetailsInfo.useType = vehicle.get("useType");
            etcDetailsInfo.brand = vehicle.get("brand");
            etcDetailsInfo.engineNo = vehicle.get("engineNo");
            etcDetailsInfo.totalMass = vehicle.get("totalMass");
            etcDetailsInfo.maintenanceMass = vehicle.get("maintenanceMass");
            etcDetailsInfo.vehicleAxles = vehicle.get("vehicleAxles");
            etcDetailsInfo.vehLength = vehicle.get("vehLength");
            etcDetailsInfo.vehWidth = vehicle.get("vehWidth");
            etcDetailsInfo.vehHeight = vehicle.get("vehHeight");
            etcDetailsInfo.weightLimits = vehicle.get("seat");
            etcDetailsInfo.seat = vehicle.get("seat");
            etcDetailsInfo.vehicleType = "2";
            etcDetailsInfo.carType = vehicle.get("vehicleType");
            etcDetailsInfo.cardUserType = vehicle.get("cardUserType");
            etcDetailsInfo.permittedTowTeight = vehicle.get("permittedTowTeight");
            etcDetailsInfo.registerDate = vehicle.get("registerDate");
            etcDetailsInfo.issueDate = vehicle.get("issueDate");
            etcDetailsInfo.isTractor = vehicle.get("isTractor");
            etcDetailsInfo.isContainer = vehicle.get("isContainer");
            etcDetailsInfo.transLicenseUrl = vehicle.get("transLicenseUrl");
            etcDetailsInfo.ocrVehLength = vehicle.get("ocrVehLength");
            etcDetailsInfo.ocrTotalMass = vehicle.get("ocrTotalMass");
            etcDetailsInfo.ocrPlateNumber = vehicle.get("ocrPlateNumber");
            etcDetailsInfo.ocrRegisterDate = vehicle.get("ocrRegisterDate");
            etcDetailsInfo.ocrCarType = vehicle.get("ocrCarType");
            etcDetailsInfo.ocrCarType = vehicle.get("ocrCarType");
            etcDetailsInfo.vin = vehicle.get("vin");
        }

        // vioStatus here must be numeric, or parseInt throws. The etcOrderExt block runs next, so
        // when both extension maps are present its id and vioStatus win. For example, truck
        // extension vioStatus "1" followed by order extension "2" leaves 2.
        if (truckEtcOrderExt != null) {
            etcDetailsInfo.orderExtId = truckEtcOrderExt.get("id");
            etcDetailsInfo.vioStatus = Integer.parseInt(truckEtcOrderExt.get("vioStatus"));
        }
        if (etcOrderExt != null) {
            etcDetailsInfo.orderExtId = etcOrderExt.get("id");
            etcDetailsInfo.vioStatus = Integer.parseInt(etcOrderExt.get("vioStatus"));
        }

        etcDetailsInfo.currStatus = currStatus;
        etcDetailsInfo.userOrderId = userOrderId;
        etcDetailsInfo.carBodyUrl = carBodyUrl;
        return etcDetailsInfo;
    }

    /**
     * Starts from an empty EtcDetailsInfo, so the fill-if-empty steps always take the map values.
     */
    public EtcDetailsInfo getEtcDetailsInfo() {
        return getEtcDetailsInfo(new EtcDetailsInfo());
    }

    /**
     * Reads only truckEtcOrderExt. Returns null when that map is absent or has no vioReason entry,
     * even if etcOrderExt is present.
     */
    public String getVioReason() {
        if (truckEtcOrderExt != null) {
            return truckEtcOrderExt.get("vioReason");
        }
        return null;
    }
}
