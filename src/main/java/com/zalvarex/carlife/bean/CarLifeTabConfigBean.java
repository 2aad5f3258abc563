/*
 * A FunctionBean with extra show, index, key and desc values; convert copies desc into the
 * inherited tips field.
 */
package com.zalvarex.carlife.bean;

import com.zalvarex.common.bean.FunctionBean;

public class CarLifeTabConfigBean extends FunctionBean {

    public int show;

    public int index;

    public String key;

    //功能描述
    public String desc;

    public CarLifeTabConfigBean() {
    }

    public CarLifeTabConfigBean(int show, int index, String key, String name, String desc) {
        this.show = show;
        this.index = index;
        this.key = key;
        this.desc = desc;
        this.name = name;
    }

    /**
     * The constructor does not call this, so tips stays unset until convert runs after desc is
     * filled.
     */
    public void convert() {
        tips = desc;
    }
}
