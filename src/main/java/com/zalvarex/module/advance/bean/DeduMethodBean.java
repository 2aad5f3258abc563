/*
 * Describes one deduction method choice and gives the colour for its detail text.
 */
package com.zalvarex.module.advance.bean;

import android.graphics.Color;

public class DeduMethodBean {

    public int deduMethod;
    public String simpleDesc;
    public String detailDesc;
    public boolean recom;
    public boolean selecte;
    public int serviceFee;
    public String dialog;

    public String getTipsDesc() {
        return dialog;
    }

    /**
     * Method 1 always gets its own colour. Method 2 gets another colour only while selecte is
     * true; otherwise it uses the same fallback as any unknown method.
     */
    public int getDetailDescColor() {
        switch (deduMethod) {
            case 1:
                return Color.parseColor("#06B278");
            case 2:
                return Color.parseColor(selecte ? "#FF4D4E" : "#BFBFBF");
            default:
                return Color.parseColor("#BFBFBF");
        }


    }

}
