package com.zalvarex.module.st.bean;

/**
 * Holds one key and its value as a pair of strings.
 */
public class KeyValueBean {
    public String key, value;

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
