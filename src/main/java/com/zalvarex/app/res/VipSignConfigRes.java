package com.zalvarex.app.res;

/**
 * Plain response holder with public fields. signChoose 1 means withholding can be signed after a
 * card is opened.
 */
public class VipSignConfigRes {

    public int signChoose;
}
