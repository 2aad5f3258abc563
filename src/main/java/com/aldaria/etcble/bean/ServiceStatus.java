package com.aldaria.etcble.bean;

/**
 * Result of every WJBleAPI call: ServiceCode 0 is success, anything else an error code, and
 * ServiceInfo carries the data or the error text. Fields are public as well as having getters and
 * setters.
 */
public class ServiceStatus {

    public int ServiceCode;
    public String ServiceInfo;

    public int getServiceCode() {
        return ServiceCode;
    }

    public void setServiceCode(int serviceCode) {
        ServiceCode = serviceCode;
    }

    public String getServiceInfo() {
        return ServiceInfo;
    }

    public void setServiceInfo(String serviceInfo) {
        ServiceInfo = serviceInfo;
    }
}
