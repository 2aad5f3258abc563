/*
 * Pairs a mini program appid with an integer version. The empty constructor leaves appid null and
 * version 0.
 */
package com.zalvarex.module.unimp.bean;

public class MPVersion {
    /**
     * 小程序appid
     */
    public String appid;
    /**
     * 小程序版本号
     */
    public int version;

    public MPVersion(){}

    public MPVersion(String appid,int version){
        this.appid=appid;
        this.version=version;
    }


}
