/*
 * Plain holder pairing an integer code with a display name and an optional type id; the
 * two-argument constructor leaves typeId null, and the empty one leaves both strings null and code
 * zero.
 */
package com.zalvarex.app.bean;

public class AppTypeInfo {
    public int code;
    public String name;
    public String typeId;


    public AppTypeInfo() {

    }

    public AppTypeInfo(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public AppTypeInfo(int code, String name, String typeId) {
        this.code = code;
        this.name = name;
        this.typeId = typeId;
    }
}
