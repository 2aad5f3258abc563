/*
 * One configuration entry, held as a plain name and value string pair.
 */
package com.zalvarex.common.bean;

/**
 * 客服配置
 */
public class SysConfig {
    public String name;
    public String value;
}
