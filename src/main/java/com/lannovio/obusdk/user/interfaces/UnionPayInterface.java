/*
 * Reads and writes the EF04 data through static BleApi calls, returning each outcome in the
 * inherited serviceStatus field. Like the other interfaces, it is a singleton built by a holder
 * class, and the flag makes a second construction throw. Neither method checks serviceControl
 * before calling the device.
 */
package com.lannovio.obusdk.user.interfaces;

import com.lannovio.obusdk.data.ServiceStatus;
import com.lannovio.obusdk.manage.BleApi;
import com.lannovio.obusdk.manage.MyUtil;
import com.lannovio.obusdk.user.api.UnionPayInterfaceApi;

public class UnionPayInterface extends BasicInterface implements UnionPayInterfaceApi {

    /**
     * Flipped to true on the first construction; any further constructor run throws.
     */
    private static boolean flag = false;

    // Refuses a second instantiation, e.g. through reflection
    private UnionPayInterface() {
        synchronized (UnionPayInterface.class) {
            if (flag) {
                throw new RuntimeException("单例模式被攻击");
            } else {
                flag = !flag;
            }
        }
    }

    /**
     * The holder is initialized on the first getInstance call, which creates the single instance
     * thread-safely and lazily.
     */
    private static class InstanceClass {
        private static UnionPayInterface unionPayInterface = new UnionPayInterface();
    }

    public static UnionPayInterface getInstance() {
        return InstanceClass.unionPayInterface;
    }

    @Override
    public ServiceStatus readEF04() {
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try {
            // A null result is the failure signal; otherwise the EF04 string is returned as data.
            String ef04 = BleApi.obuReadEF04();
            if (null != ef04) {
                serviceStatus.setStatus(0);
                serviceStatus.setData(ef04);
            } else {
                serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
        }

        return serviceStatus;
    }

    @Override
    public ServiceStatus writeEF04(String ef04) {
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try {
            boolean isWriteEF04 = BleApi.obuWriteEF04(ef04);
            if (isWriteEF04) {
                serviceStatus.setStatus(0);
            } else {
                // A failed write is logged before the failure message is set; the read path does
                // not log its failures.
                MyUtil.writeLog("写EF04失败");
                serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + "   捕捉异常");
        }

        return serviceStatus;
    }

}
