/*
 * Contract of the Service module, obtained from ServiceManage.getServiceService, for opening
 * customer service, road rescue and warranty screens from an Activity.
 */
package com.zalvarex.common.service;

import android.app.Activity;

public interface IServiceService extends IService {
    /**
     * 跳转客服中心页面
     * @param activity
     */
    void JumpCustomerService(Activity activity);
    /**
     * Overload that also passes caller data as a JSON string.
     */
    void JumpCustomerService(Activity activity,String fromDataJsonStr);

    /**
     * 跳转路救
     * @param activity
     */
    void JumpRoadRescue(Activity activity,String exts);
    void JumpRoadRescue(Activity activity,String icType, String cardId);

    /**
     * 跳转质保
     * @param activity
     */
    void JumpWarranty(Activity activity,String icType, String cardID, String link, ServiceManage.OnServiceCallback onServiceCallback);
    /**
     * The warranty and warranty-pay pairs differ only by an extra PlateNumber argument, and both
     * report back through OnServiceCallback.
     */
    void JumpWarranty(Activity activity,String icType, String cardID, String link, String PlateNumber,ServiceManage.OnServiceCallback onServiceCallback);

    void JumpWarrantyPay(Activity activity,String icType, String cardID, String link, ServiceManage.OnServiceCallback onServiceCallback);
    void JumpWarrantyPay(Activity activity,String icType, String cardID, String link, String PlateNumber,ServiceManage.OnServiceCallback onServiceCallback);

}
