/*
 * Exposes one shared instance whose single operation reads card transaction records over BleApi
 * and reports the outcome in a ServiceStatus. The instance is built lazily through a holder class,
 * and a static flag makes any second construction throw.
 */
package com.lannovio.obusdk.user.interfaces;

import com.lannovio.obusdk.data.CardTransactionRecord;
import com.lannovio.obusdk.data.ServiceStatus;
import com.lannovio.obusdk.manage.BleApi;
import com.lannovio.obusdk.manage.MyUtil;
import com.lannovio.obusdk.user.abstracts.AuthAbstract;

import java.util.List;

public class HCBObuInterface extends AuthAbstract {
    /**
     * Set to true by the first constructor run, so any later constructor call, such as one made
     * through reflection, sees it and throws.
     */
    private static boolean flag;
    private HCBObuInterface(){
        synchronized (HCBObuInterface.class) {
            // 防止通过反射再次创建实例
            if (flag) {
                throw new RuntimeException("单例模式被攻击");
            }
            flag = !flag;
        }
    }
    public static HCBObuInterface getInstance(){
        return InstanceClass.hcbObuInterface;
    }
    private static class InstanceClass {
        private static HCBObuInterface hcbObuInterface= new HCBObuInterface();
    }
    /**
     * 读取卡片交易记录
     */
    @Override
    public ServiceStatus readCardTransactionRecord(String iobaMac, int srNumber, List<CardTransactionRecord>  cardTransactionRecordList){
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try{
            if(serviceControl != null){
                // Status becomes 0 only when BleApi returns 0, but the message is copied from
                // BleApi.gRetStatus on success and failure alike.
                if(BleApi.readCardTransactionRecord(iobaMac, srNumber, cardTransactionRecordList) == 0){
                    serviceStatus.setStatus(0);
                }
                serviceStatus.setMessage(BleApi.gRetStatus.getErrString());
            }else{
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        }catch (Exception e){
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
        }
        return serviceStatus;
    }
}
