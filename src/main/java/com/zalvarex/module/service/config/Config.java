/*
 * Exposes a single public constant holding a service phone number string.
 */
package com.zalvarex.module.service.config;

public class Config {

    public static final String SERVICE_PHONE = "02800001234";

}
