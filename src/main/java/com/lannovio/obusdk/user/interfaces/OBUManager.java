/*
 * Forwards OBU operations to AuthApi or to the inherited serviceControl and wraps each result in a
 * ServiceStatus. Every method follows one pattern: it builds a fresh status named after the
 * calling method and checks that serviceControl is non-null. It then calls the backend and marks
 * status 0, with the returned string as data, only on a non-null reply. Exceptions are printed and
 * logged rather than thrown, so callers always get a status back. A holder class creates the
 * single instance on the first getInstance call, and a static flag blocks a second construction.
 */
package com.lannovio.obusdk.user.interfaces;

import com.lannovio.obusdk.data.ServiceStatus;
import com.lannovio.obusdk.manage.AuthApi;
import com.lannovio.obusdk.manage.MyUtil;
import com.lannovio.obusdk.user.api.HnObuInterfaceApi;

public class OBUManager extends BasicInterface implements HnObuInterfaceApi{
    /**
     * Flipped from false to true by the first constructor run, so any later construction, for
     * example through reflection, throws.
     */
    private static boolean flag;
    private OBUManager(){
        synchronized (OBUManager.class) {
            // 防止通过反射再次创建实例
            if (flag) {
                throw new RuntimeException("单例模式被攻击");
            }
            flag = !flag;
        }
    }
    /**
     * The JVM initializes the holder's static field only when InstanceClass is first touched here,
     * which gives lazy, once-only creation.
     */
    public static OBUManager getInstance(){
        return InstanceClass.obuManager;
    }
    private static class InstanceClass {
        private static OBUManager obuManager = new OBUManager();
    }

    /**
     * Every method replaces this with a new object at its start and returns it at its end. A
     * status a caller already holds is not altered by later calls, but the field itself refers
     * only to the latest one.
     */
    private ServiceStatus serviceStatus = null;

    @Override
    public ServiceStatus loadCreditT0reqData(String creditT0reqData){
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try{
            if(serviceControl != null){
                // A null reply from auth_C8 counts as failure; any non-null string, even an empty
                // one, counts as success.
                String retmsg = AuthApi.auth_C8(creditT0reqData);
                if(retmsg != null) {
                    serviceStatus.setStatus(0);
                    serviceStatus.setData(retmsg);
                    serviceStatus.setMessage("圈存初始化成功");
                }else{
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            }else{
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        }catch (Exception e){
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
        }
        return serviceStatus;
    }
    @Override
    public ServiceStatus transA1(String nxtTransTypeCdAndTradeData){
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try{
            if(serviceControl != null){
                String retmsg = AuthApi.auth_C9(nxtTransTypeCdAndTradeData);
                if(retmsg != null) {
                    serviceStatus.setStatus(0);
                    serviceStatus.setData(retmsg);
                }else{
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            }else{
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        }catch (Exception e){
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
        }
        return serviceStatus;
    }
    @Override
    public ServiceStatus esamActive(String esamActiveInfo){
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try{
            if(serviceControl != null){
                String retmsg = AuthApi.auth_CA(esamActiveInfo);
                // Unlike the other methods, an empty reply from auth_CA also counts as failure.
                if(retmsg != null && retmsg.length() > 0) {
                    serviceStatus.setStatus(0);
                    serviceStatus.setData(retmsg);
                    serviceStatus.setMessage("激活成功");
                }else{
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            }else{
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        }catch (Exception e){
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
        }
        return serviceStatus;
    }
    @Override
    public ServiceStatus getDeviceSE(){
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try{
            if(serviceControl != null){
                // The only method here that asks serviceControl itself rather than AuthApi.
                String retmsg = serviceControl.getDeviceSE();
                if(retmsg != null) {
                    serviceStatus.setStatus(0);
                    serviceStatus.setData(retmsg);
                }else{
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            }else{
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        }catch (Exception e){
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
        }
        return serviceStatus;
    }

    public ServiceStatus transCommand(String cmdtype, String cmdParams){
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try{
            if(serviceControl != null){
                // cmdtype is parsed as a decimal int and narrowed to a byte, keeping the low 8
                // bits: "10" gives 10, "300" gives 44 and "200" gives -56. A non-numeric cmdtype
                // throws NumberFormatException, which the catch below swallows, so the status
                // returns with nothing set after construction.
                String retmsg = AuthApi.auth_CB((byte)0, (byte)Integer.parseInt(cmdtype), cmdParams);
                if(retmsg != null) {
                    serviceStatus.setStatus(0);
                    serviceStatus.setData(retmsg);
                }else{
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            }else{
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        }catch (Exception e){
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
        }
        return serviceStatus;
    }
    @Override
    public ServiceStatus miwenCommand(String cmdtype, String cmdParams){
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try{
            if(serviceControl != null){
                // Same as transCommand, except that the first argument to auth_CB is 1 instead of
                // 0.
                String retmsg = AuthApi.auth_CB((byte)1, (byte)Integer.parseInt(cmdtype), cmdParams);
                if(retmsg != null) {
                    serviceStatus.setStatus(0);
                    serviceStatus.setData(retmsg);
                }else{
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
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
