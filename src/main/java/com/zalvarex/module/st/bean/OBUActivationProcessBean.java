package com.zalvarex.module.st.bean;

/**
 * Holds one activation step's text and its image resource id.
 */
public class OBUActivationProcessBean {
    public String text;
    public int image;

    public OBUActivationProcessBean(String text, int image) {
        this.text = text;
        this.image = image;
    }
}
