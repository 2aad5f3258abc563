/*
 * Holds one named system setting as a name and a string value.
 */
package com.zalvarex.module.st.bean;

public class SysConfig {

    /**
     * name : 系统升级
     * value : 0
     */

    public String name;
    public String value;
}
