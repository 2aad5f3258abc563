package com.zalvarex.module.service.bean;

/**
 * Body of the changeCarPlateNumber reply; the app reads nothing from it.
 */
public class ResponseMsg {
    public String msg;
}
