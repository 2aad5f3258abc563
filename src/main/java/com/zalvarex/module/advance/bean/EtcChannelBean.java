/*
 * Plain data holder for one ETC channel choice, with no behaviour.
 */
package com.zalvarex.module.advance.bean;

public class EtcChannelBean {

    public String name;
    public String etcTypeId;
    public String area;
    public String carType;
    public String desc;
}
