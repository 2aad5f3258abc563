package com.zalvarex.module.st.bean;

/**
 * Holds one guide step's text, hint and image resource id, all set by the constructor.
 */
public class BleGuideBean {
    public String text, hint;
    public int imageRes;

    public BleGuideBean(String text, String hint, int imageRes) {
        this.text = text;
        this.hint = hint;
        this.imageRes = imageRes;
    }
}
