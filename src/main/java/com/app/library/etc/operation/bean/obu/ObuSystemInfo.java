/*
 * Holds OBU system information parsed from a hex string: parseSystemInfo slices fixed-width fields
 * into the string members, and the getters derive display forms from them. The raw string and a
 * separately set MAC are kept alongside. getAreaNo, getIssuerPro and getIssuerString read issuer,
 * so parseSystemInfo, the full constructor or setIssuer must set it first.
 */
package com.app.library.etc.operation.bean.obu;

import com.app.library.bluetooth.communication.data.protocol.utils.ConvertUtil;

import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * OBU信息
 */

public class ObuSystemInfo implements Serializable {
    private static final long serialVersionUID = -4759676207658528477L;
    private String issuer;//发卡方标识
    private String protocolType;//协约类型
    private String industryDefine;//业内定义
    private String contractSerialNo;//合同序列号
    private String contractStartDate;//合同签署日期
    private String contractEndDate;//合同过期日期
    private String obuStatus;//拆卸状态
    /**
     * Defaults to empty, so getObuSystemInfoString returns "" rather than null before any parse.
     */
    private String obuSystemInfoString="";
    private String obuMac="";

    public ObuSystemInfo() {
    }

    public ObuSystemInfo(String issuer, String protocolType, String industryDefine, String contractSerialNo, String
            contractStartDate, String contractEndDate, String obuStatus) {
        this.issuer = issuer;
        this.protocolType = protocolType;
        this.industryDefine = industryDefine;
        this.contractSerialNo = contractSerialNo;
        this.contractStartDate = contractStartDate;
        this.contractEndDate = contractEndDate;
        this.obuStatus = obuStatus;
    }

    public String getAreaNo() {
        // Returns the first 8 hex characters (4 bytes) of issuer; throws if issuer is null or
        // shorter.
        return issuer.substring(0,8);
    }

    public String getContractEndDate() {
        return contractEndDate;
    }

    public String getContractSerialNo() {
        return contractSerialNo;
    }

    public String getContractStartDate() {
        return contractStartDate;
    }

    public String getIndustryDefine() {
        return industryDefine;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getIssuerPro() {
        // Turns the first 8 hex characters into 4 bytes and decodes them as GBK text, which holds
        // two double-byte characters.
        return new String(ConvertUtil.hexStringToBytes(issuer.substring(0,8)),Charset.forName("GBK"));
    }



    public String getIssuerString() {
        // Same GBK-decoded prefix, followed by hex characters 8 to 16 left as hex; issuer needs at
        // least 16 characters.
        return new String(ConvertUtil.hexStringToBytes(issuer.substring(0,8)),Charset.forName("GBK"))+issuer.substring(8,16);
    }

    public String getObuMac() {
        return obuMac;
    }

    public String getObuStatus() {
        return obuStatus;
    }

    public String getObuStatusStr() {
        // Only "00" gives the removed label; null or any other code gives the not-removed label.
        return "00".equals(obuStatus) ? "已拆卸" : "未拆卸";
    }

    public String getObuSystemInfoString() {
        return obuSystemInfoString;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public String getShowInfo() {
        // Multi-line display text of the raw hex fields; obuStatus appears as its code, not as the
        // label from getObuStatusStr.
        return "发卡方标识：" + issuer + "\n" +
                "协约类型：" + protocolType + "\n" +
                "业内定义：" + industryDefine + "\n" +
                "合同序列号：" + contractSerialNo + "\n" +
                "合同签署日期：" + contractStartDate + "\n" +
                "合同过期日期：" + contractEndDate + "\n" +
                "拆卸状态：" + obuStatus + "\n";

    }



    public void parseSystemInfo(String obuSystemInfo) {
        this.obuSystemInfoString=obuSystemInfo;
        // Each field is set only when the string is longer than that field's end offset, except
        // obuStatus, which uses >=. For example, a 52-character string sets fields up to
        // contractStartDate but skips contractEndDate. Skipped fields keep their earlier values.
        if (obuSystemInfo.length() > 16) {
            // Layout in hex characters: issuer 0-16, protocol type 16-18, industry 18-20, serial
            // 20-36, start date 36-44, end date 44-52, status 52-54, i.e. 27 bytes.
            issuer = obuSystemInfo.substring(0, 16);
        }
        if (obuSystemInfo.length() > 18) {
            protocolType = obuSystemInfo.substring(16, 18);
        }
        if (obuSystemInfo.length() > 20) {
            industryDefine = obuSystemInfo.substring(18, 20);
        }
        if (obuSystemInfo.length() > 36) {
            contractSerialNo = obuSystemInfo.substring(20, 36);
        }
        if (obuSystemInfo.length() > 44) {
            contractStartDate = obuSystemInfo.substring(36, 44);
        }
        if (obuSystemInfo.length() > 52) {
            contractEndDate = obuSystemInfo.substring(44, 52);
        }
        if (obuSystemInfo.length() >= 54) {
            obuStatus = obuSystemInfo.substring(52, 54);
        }
    }

    public void setContractEndDate(String contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public void setContractSerialNo(String contractSerialNo) {
        this.contractSerialNo = contractSerialNo;
    }

    public void setContractStartDate(String contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public void setIndustryDefine(String industryDefine) {
        this.industryDefine = industryDefine;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    /**
     * The MAC is not part of the parsed string and is set only here.
     */
    public void setObuMac(String obuMac) {
        this.obuMac = obuMac;
    }

    public void setObuStatus(String obuStatus) {
        this.obuStatus = obuStatus;
    }

    public void setObuSystemInfoString(String obuSystemInfoString) {
        this.obuSystemInfoString = obuSystemInfoString;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    @Override
    public String toString() {
        return "ObuSystemInfo{" +
                "issuer='" + issuer + '\'' +
                ", protocolType='" + protocolType + '\'' +
                ", industryDefine='" + industryDefine + '\'' +
                ", contractSerialNo='" + contractSerialNo + '\'' +
                ", contractStartDate='" + contractStartDate + '\'' +
                ", contractEndDate='" + contractEndDate + '\'' +
                ", obuStatus='" + obuStatus + '\'' +
                '}'+"obuMac:"+obuMac;
    }
}
