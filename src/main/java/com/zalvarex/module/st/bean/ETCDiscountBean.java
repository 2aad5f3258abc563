package com.zalvarex.module.st.bean;

/**
 * Holds one discount entry: city, discount text, hint and car model, all as strings.
 */
public class ETCDiscountBean {
    public String city, discount, hint, carModel;

    public ETCDiscountBean(String city, String discount, String hint, String carModel) {
        this.city = city;
        this.discount = discount;
        this.hint = hint;
        this.carModel = carModel;
    }
}
