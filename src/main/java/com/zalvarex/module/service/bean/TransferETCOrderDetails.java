/*
 * Extends EtcDetailsInfo with removePicData, which sets five inherited data fields to null so the
 * object stops referencing them.
 */
package com.zalvarex.module.service.bean;

/**
 * ETC移机详情
 */
public class TransferETCOrderDetails extends EtcDetailsInfo {

    //清除图片数据
    public void removePicData() {
        idCardDownData = null;
        idCardUpData = null;
        picData = null;
        picDownData = null;
        transLicenseBaseData = null;
    }
}
