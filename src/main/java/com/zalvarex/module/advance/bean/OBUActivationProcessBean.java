package com.zalvarex.module.advance.bean;

/**
 * One step of an illustrated guide (activation, dismantling): its text, its picture (a mipmap id)
 * and an optional heading, shown only when set.
 */
public class OBUActivationProcessBean {
    public String text;
    public int image;
    public String title;

    public OBUActivationProcessBean(String text, int image) {
        this.text = text;
        this.image = image;
    }
}
