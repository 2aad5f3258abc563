/*
 * Pairs a key string with a value string; both stay public and mutable after construction.
 */
package com.zalvarex.module.advance.bean;

public class KeyValueBean {
    public String key;
    public String value;

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
