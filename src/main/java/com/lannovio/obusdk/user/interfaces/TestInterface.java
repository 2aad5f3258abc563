/*
 * Wraps device test and card operations in one lazily created singleton, and each operation
 * reports its outcome through a ServiceStatus labelled with the calling method's name. Every
 * method except openCarrier follows the same path. It replaces the inherited serviceStatus field
 * with a fresh object and only proceeds when the inherited serviceControl is non-null. It then
 * makes one device call, mostly a static BleApi call, and maps the result to status 0 plus data or
 * to a failure message. transferCard and purchaseCard chain three calls: read the card, derive a
 * key from its CardID, then credit or debit it.
 */
package com.lannovio.obusdk.user.interfaces;

import com.lannovio.obusdk.data.ServiceStatus;
import com.lannovio.obusdk.manage.BleApi;
import com.lannovio.obusdk.manage.CpuCardInfo;
import com.lannovio.obusdk.manage.MyUtil;
import com.lannovio.obusdk.user.api.AuthObuInterfaceApi;
import com.lannovio.obusdk.user.api.TestInterfaceApi;

public class TestInterface extends BasicInterface implements AuthObuInterfaceApi, TestInterfaceApi {

    /**
     * Set to true by the first construction and never reset here, so any later run of the
     * constructor, including one through reflection, throws.
     */
    private static boolean flag = false;

    // Refuses a second instantiation, e.g. through reflection
    private TestInterface() {
        // Locking the class object makes the check and the flip of flag one atomic step, so two
        // threads constructing at once cannot both see false.
        synchronized (TestInterface.class) {
            if (flag) {
                throw new RuntimeException("单例模式被攻击");
            } else {
                flag = !flag;
            }
        }
    }

    /**
     * The JVM initializes this holder class only on the first read of its field, which happens in
     * getInstance. Class initialization runs once and is thread-safe, so exactly one instance is
     * built lazily without explicit locking.
     */
    private static class InstanceClass {
        private static TestInterface testInterface = new TestInterface();
    }

    public static TestInterface getInstance() {
        return InstanceClass.testInterface;
    }

    @Override
    public ServiceStatus shakeHand(String merId) {
        // Replacing the shared field first means the returned object carries only this call's
        // outcome; every method below begins the same way.
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try {
            // serviceControl only gates the call here; the work goes through the static BleApi.
            // When it is null, the status gets SERVICECONTROL_NULL_MESSAGE and the device is never
            // touched.
            if (null != serviceControl) {
                String cpuCardNo = BleApi.ObuConnect(merId);
                // A null card number is the only failure signal from ObuConnect; any non-null
                // string, even an empty one, counts as success and becomes the data.
                if (null != cpuCardNo) {
                    serviceStatus.setStatus(0);
                    serviceStatus.setData(cpuCardNo);
                } else {
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            } else {
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + " 捕捉异常");
        }

        return serviceStatus;
    }

    @Override
    public ServiceStatus readSn() {
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try {
            if (null != serviceControl) {
                // Same null-means-failure mapping as shakeHand, with the serial string returned as
                // data.
                String info = BleApi.readSn();
                if (null != info) {
                    serviceStatus.setStatus(0);
                    serviceStatus.setData(info);
                } else {
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            } else {
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + " 捕捉异常");
        }

        return serviceStatus;
    }

    @Override
    public ServiceStatus writeSn(String sn) {
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try {
            if (null != serviceControl) {
                // Unlike the other operations, writing the serial goes through the serviceControl
                // instance rather than BleApi, so its non-null check guards the very object being
                // called.
                boolean ret = serviceControl.writeSn(sn);
                if (ret) {
                    serviceStatus.setStatus(0);
                } else {
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            } else {
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + " 捕捉异常");
        }

        return serviceStatus;
    }

    @Override
    public ServiceStatus readMac() {

        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try {
            if (null != serviceControl) {
                String info = BleApi.readMac();
                if (null != info) {
                    serviceStatus.setStatus(0);
                    serviceStatus.setData(info);
                } else {
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            } else {
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + " 捕捉异常");
        }

        return serviceStatus;
    }

    @Override
    public ServiceStatus writeMac(String mac) {
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try {
            if (null != serviceControl) {
                // The boolean result maps directly: true gives status 0 with no data, and false
                // gives the generic failure message.
                boolean ret = BleApi.writeMac(mac);
                if (ret) {
                    serviceStatus.setStatus(0);
                } else {
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            } else {
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + " 捕捉异常");
        }

        return serviceStatus;
    }

    @Override
    public ServiceStatus writeKey(String key, int keyIndex) {
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try {
            if (null != serviceControl) {
                // Success is a return code of exactly 0. Any other code collapses into
                // RESULT_FAIL_MESSAGE, and the code itself is not kept in the status.
                int ret = BleApi.writeKey(key, keyIndex);
                if (ret == 0) {
                    serviceStatus.setStatus(0);
                } else {
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            } else {
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + " 捕捉异常");
        }

        return serviceStatus;
    }

    @Override
    public ServiceStatus readVerId() {
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try {
            if (null != serviceControl) {
                // The version-id string is passed through unchanged as data on success.
                String info = BleApi.readVerId();
                if (null != info) {
                    serviceStatus.setStatus(0);
                    serviceStatus.setData(info);
                } else {
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            } else {
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + " 捕捉异常");
        }

        return serviceStatus;
    }

    @Override
    public ServiceStatus readVersion() {
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try {
            if (null != serviceControl) {
                String versionInfo = BleApi.readVersion();
                if (null != versionInfo) {
                    serviceStatus.setStatus(0);
                    serviceStatus.setData(versionInfo);
                } else {
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            } else {
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + " 捕捉异常");
        }

        return serviceStatus;
    }

    @Override
    public ServiceStatus readElectricity() {
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try {
            if (null != serviceControl) {
                // The reading is cast to int before being turned into a decimal string, so the
                // data is always a whole-number string.
                String electricity = String.valueOf((int)BleApi.getElectricity());
                if (null != electricity) {
                    serviceStatus.setStatus(0);
                    serviceStatus.setData(electricity);
                } else {
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            } else {
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + " 捕捉异常");
        }

        return serviceStatus;
    }

    @Override
    public ServiceStatus logSwitch(boolean isON) {
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try {
            if (null != serviceControl) {
                // The boolean switch is sent to the device as a byte: 1 for on and 0 for off.
                boolean isOK = BleApi.openLog((byte)(isON ? 1 : 0));
                if (isOK) {
                    serviceStatus.setStatus(0);
                } else {
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            } else {
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + " 捕捉异常");
        }

        return serviceStatus;
    }

    @Override
    public ServiceStatus transferCard(int tac, int keyType) {

        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try {
            if (null != serviceControl) {
                // ReadCpuCard fills this empty object in place. A result of 0 means the read
                // worked, and its CardID and Money are then used below.
                CpuCardInfo cardInfo = new CpuCardInfo();
                int result = BleApi.ReadCpuCard(cardInfo);
                if (result == 0) {
                    String secKey = "";
                    // keyType 0 derives the key with genCreditKey and 1 with genCreditKeyV2, both
                    // from the card's CardID.
                    if(keyType==0) {
                        secKey = BleApi.genCreditKey(cardInfo.CardID);
                    }else if(keyType==1) {
                        secKey = BleApi.genCreditKeyV2(cardInfo.CardID);
                    }
                    // The credit amount is the tac parameter, sent along with the derived key and
                    // a fixed string argument. A return of 0 means success.
                    result = BleApi.CreditForLoad(tac, secKey, "112233445566");
                    if (result == 0) {
                        // The balance is adjusted locally instead of re-reading the card. For
                        // example, a card read with Money 1000 and tac 200 returns a CpuCardInfo
                        // showing 1200.
                        cardInfo.Money+=tac;
                        serviceStatus.setStatus(0);
                        // On success the data is the whole CpuCardInfo object, not a string as in
                        // the read methods.
                        serviceStatus.setData(cardInfo);
                    } else {
                        serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                    }
                }
            } else {
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + " 捕捉异常");
        }

        return serviceStatus;
    }

    @Override
    public ServiceStatus purchaseCard(int price, int keyType) {

        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try {
            if (null != serviceControl) {
                CpuCardInfo cardInfo = new CpuCardInfo();
                int result = BleApi.ReadCpuCard(cardInfo);
                if (result == 0) {
                    String secKey = "";
                    // keyType picks the purchase-key derivation the same way transferCard picks
                    // the credit one: 0 for genPurchaseKey and 1 for genPurchaseKeyV2.
                    if(keyType==0) {
                        secKey = BleApi.genPurchaseKey(cardInfo.CardID);
                    }else if(keyType==1) {
                        secKey = BleApi.genPurchaseKeyV2(cardInfo.CardID);
                    }
                    // Debits price from the card with the derived key and the same fixed string
                    // argument used for crediting.
                    result = BleApi.Purchase(price, secKey, "112233445566");
                    if (result == 0) {
                        // The balance is again updated locally. For example, Money 1000 and price
                        // 300 returns a CpuCardInfo showing 700.
                        cardInfo.Money-=price;
                        serviceStatus.setStatus(0);
                        serviceStatus.setData(cardInfo);
                    } else {
                        serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                    }

                }
            } else {
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + " 捕捉异常");
        }

        return serviceStatus;
    }

    @Override
    public void openCarrier() {
        try {
            if (null != serviceControl) {
                BleApi.openCarrier();
            }

        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + " 捕捉异常");
        }

    }

    @Override
    public ServiceStatus doReadCardRecordCommand(int recordcount, int overtimeMs, String[] recordxml) {
        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try {
            if (null != serviceControl) {
                // The caller's recordcount, timeout in milliseconds and recordxml array go
                // straight to BleApi. An empty returned string means failure, and any non-empty
                // string becomes the data.
                String mRecordxml = BleApi.doReadCardRecordCommand(recordcount, overtimeMs, recordxml);
                if (mRecordxml.isEmpty()) {
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                } else {
                    serviceStatus.setStatus(0);
                    serviceStatus.setData(mRecordxml);
                }
            } else {
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + " 捕捉异常");
        }
        return serviceStatus;
    }

    @Override
    public ServiceStatus intAuthDev(int devType, String devId, String key) {

        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try {
            if (null != serviceControl) {
                // Device authentication succeeds only on return code 0, and any other code becomes
                // the generic failure message.
                int retcode = BleApi.intAuthDev(devType, devId, key);
                if (retcode == 0) {
                    serviceStatus.setStatus(0);
                } else {
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            } else {
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + " 捕捉异常");
        }
        return serviceStatus;

    }

    @Override
    public ServiceStatus initAuthDevWithKey(String policyKey) {

        serviceStatus = new ServiceStatus(MyUtil.getCurrentMethodName());
        try {
            if (null != serviceControl) {
                // Same 0-means-success mapping, here for initializing authentication from a policy
                // key.
                int retcode = BleApi.initAuthDevWithKey(policyKey);
                if (retcode == 0) {
                    serviceStatus.setStatus(0);
                } else {
                    serviceStatus.setMessage(serviceStatus.RESULT_FAIL_MESSAGE);
                }
            } else {
                serviceStatus.setMessage(serviceStatus.SERVICECONTROL_NULL_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.writeLog(MyUtil.getCurrentMethodName() + " 捕捉异常");
        }
        return serviceStatus;

    }

}
