package com.zalvarex.app.res;

/**
 * Plain response holder with public fields. status 2 means the order is paid.
 */
public class PayOrderStatusRes {

    public int status;
}
