/*
 * The province a vehicle belongs to. toString gives the short Chinese label, so use name() when
 * the constant name is needed.
 */
package com.app.library.bluetooth.communication.data.protocol.enumconstant;

/**
 * 用来记录 车辆所属省份
 */

public enum ProvinceType {
    // 内蒙古 西藏  江西
    NEI_MENG("内蒙"), XI_ZANG("西藏"), JIANG_XI("江西");


    private final String text;

    ProvinceType(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
