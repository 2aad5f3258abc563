/*
 * Result carrier emitted by IObuManage's Observables: a status code, a message, a raw data string,
 * a plate number and an array of result strings. toString leaves out the array.
 */
package com.zalvarex.common.etc.bean;

public class ObuResult {

    public int status;
    public String message;
    public String data;

    public String plateNumber;
    public String[] resultData;



    @Override
    public String toString() {
        return "ObuResult{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                '}';
    }
}
