/*
 * Key/value pair of CharSequence, so either side may carry styled text; tag stays null when the
 * two-argument constructor is used.
 */
package com.zalvarex.common.bean;

public class KeyValueBean {
    public Object tag;
    public CharSequence key;
    public CharSequence value;

    public KeyValueBean(CharSequence key, CharSequence value) {
        this.key = key;
        this.value = value;
    }

    public KeyValueBean(CharSequence key, CharSequence value, Object tag) {
        this.key = key;
        this.value = value;
        this.tag = tag;
    }
}
