/*
 * Response holder pairing a plate number with an order id.
 */
package com.zalvarex.app.res;

public class AgreementCarRes {

    public String plateNumber;
    public String orderId;
}
