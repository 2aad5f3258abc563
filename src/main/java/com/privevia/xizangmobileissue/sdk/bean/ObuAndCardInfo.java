/*
 * Serializable holder that bundles card information, OBU system information, parsed vehicle
 * information and the raw vehicle string, with plain getters and setters that do no validation or
 * copying.
 */
package com.privevia.xizangmobileissue.sdk.bean;

import com.app.library.etc.operation.bean.etc.CardInfo_GuoBiao;
import com.app.library.etc.operation.bean.obu.ObuSystemInfo;
import com.app.library.remote.data.model.bean.VehicleInfo;

import java.io.Serializable;

public class ObuAndCardInfo implements Serializable {

    /**
     * Kept fixed so instances serialized earlier still deserialize after compatible field changes;
     * changing it makes those instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 2416957426259795191L;

    // 车辆返回原始字符串
    private String vehicleString;

    //卡信息
    private CardInfo_GuoBiao cardInfo;

    //OBU基本信息信息
    private ObuSystemInfo obuSystemInfo;

    // 车辆信息
    private VehicleInfo vehicleInfo;

    public CardInfo_GuoBiao getCardInfo() {
        return cardInfo;
    }

    public ObuSystemInfo getObuSystemInfo() {
        return obuSystemInfo;
    }

    public VehicleInfo getVehicleInfo() {
        return vehicleInfo;
    }

    public String getVehicleString() {
        return vehicleString;
    }

    public void setCardInfo(CardInfo_GuoBiao cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setObuSystemInfo(ObuSystemInfo obuSystemInfo) {
        this.obuSystemInfo = obuSystemInfo;
    }

    public void setVehicleInfo(VehicleInfo vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public void setVehicleString(String vehicleString) {
        this.vehicleString = vehicleString;
    }

    @Override
    public String toString() {
        // Lists all four fields and quotes only vehicleString; null fields print as null, and
        // nested objects use their own toString.
        return "ObuAndCardInfo{" +
                "cardInfo=" + cardInfo +
                ", obuSystemInfo=" + obuSystemInfo +
                ", vehicleInfo=" + vehicleInfo +
                ", vehicleString='" + vehicleString + '\'' +
                '}';
    }
}
