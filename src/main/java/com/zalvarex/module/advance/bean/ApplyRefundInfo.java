/*
 * Holds a refund application and supplies the icons, labels and visibility flags for a step
 * display from its status code string. Every step method calls equals on status, so status must be
 * set before any of them runs. With status "2", the last two steps show the review-refused and
 * failure labels and the refused reason is visible. With "1", the steps after the first stay on
 * icon_check_false.
 */
package com.zalvarex.module.advance.bean;

import android.view.View;

import com.zalvarex.module.advance.R;

import java.util.List;

public class ApplyRefundInfo {

    private String status;
    private String obuNo;
    private String etcNo;
    private String refundReason;
    private String plateNum;
    private String mobilePhone;
    private List<String> pics;
    private String refuseDesc;

    public int arrow1(){
        return R.drawable.icon_long_arrow_light;
    }
    public int waitAuditImg(){
        return R.drawable.icon_check_true;
    }

    /**
     * Any status except "1" gives the light arrow, unknown codes included.
     */
    public int arrow2(){
        if(!status.equals("1"))
            return R.drawable.icon_long_arrow_light;
        return R.drawable.icon_long_arrow;
    }

    public int waitRefundImg(){
        if(!status.equals("1"))
            return R.drawable.icon_check_true;
        return R.drawable.icon_check_false;
    }

    /**
     * Only 2, 6 and 7 light the final arrow, matching refundSuccessImg.
     */
    public int arrow3(){
        if(!status.equals("2") && !status.equals("6") && !status.equals("7"))
            return R.drawable.icon_long_arrow;
        return R.drawable.icon_long_arrow_light;
    }
    public int refundSuccessImg(){
        if(status.equals("2") || status.equals("6") || status.equals("7"))
            return R.drawable.icon_check_true;
        return R.drawable.icon_check_false;
    }

    public String showThirdStepStr(){
        if(status.equals("2"))
            return "审核拒绝";
        return "待退款";
    }

    /**
     * "6" gives the success label and "7" or "2" the failure label; every other code, "1"
     * included, falls back to the success label.
     */
    public String showLastStepStr(){
        if(status.equals("6"))
            return "退款成功";
        if(status.equals("7") || status.equals("2"))
            return "退款失败";
        return "退款成功";
    }


    public int refusedReasonVisibility(){
        if(status.equals("2"))
            return View.VISIBLE;
        return View.GONE;
    }



    /**
     * Hidden only for 6 and 8; every other code keeps the tip visible, including codes that no
     * other method here checks.
     */
    public int botTipVisibility(){
        if(status.equals("6") || status.equals("8"))
            return View.GONE;
        return View.VISIBLE;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getObuNo() {
        return obuNo;
    }

    public void setObuNo(String obuNo) {
        this.obuNo = obuNo;
    }

    public String getEtcNo() {
        return etcNo;
    }

    public void setEtcNo(String etcNo) {
        this.etcNo = etcNo;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getRefuseDesc() {
        return refuseDesc;
    }

    public void setRefuseDesc(String refuseDesc) {
        this.refuseDesc = refuseDesc;
    }
}
