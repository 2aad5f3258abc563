/*
 * Plain holder of seven string fields built by IObuManage.createEtcCreditForLoadResult. Apart from
 * a toString that prints all seven, it has no behaviour.
 */
package com.zalvarex.common.etc.bean;

public class ETCCreditForLoadResult {

    public String sOldMoney;
    public String sPaySerial;
    public String sKeyVersion;
    public String sSuanfaId;
    public String sRand;
    public String sMac1;
    public String sTAC ;

    @Override
    public String toString() {
        return "ETCCreditForLoadResult{" +
                "sOldMoney='" + sOldMoney + '\'' +
                ", sPaySerial='" + sPaySerial + '\'' +
                ", sKeyVersion='" + sKeyVersion + '\'' +
                ", sSuanfaId='" + sSuanfaId + '\'' +
                ", sRand='" + sRand + '\'' +
                ", sMac1='" + sMac1 + '\'' +
                ", sTAC='" + sTAC + '\'' +
                '}';
    }
}
