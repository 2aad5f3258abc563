package com.zalvarex.module.st.bean;

/**
 * Holds one item's image resource id, name and hint, all set by the constructor.
 */
public class InformationProcessing {
    public int image;
    public String name, hint;

    public InformationProcessing(int image, String name, String hint) {
        this.image = image;
        this.name = name;
        this.hint = hint;
    }
}
