package com.zalvarex.module.advance.bean;

/**
 * Constants are grouped by prefix, with the unprefixed ones last.
 */
public enum OBUHandle {
    ZSActivation,//浙江首办
    ZSReActivation,
    ZSTruckActivation,//浙江危运车首办
    ZSTruckReActivation,//浙江危运车补办
    HBTruckActivation,//湖北危运车首办
    HBReActivation,//湖北危运车补办
    ZSChangeObu,//浙江换obu
    ZSChangeCard,//浙江换卡
    ZSChangeCardtag,//浙江换电子标签


    GZActivation,//广西首办
    GZReActivation,//广西补办
    GZChangeCard,//广西ETC卡
    GZChangeObu,//广西电子标签
    GZChangeCardtag,//广西换团标签

    /**
     * Inserting a constant above this point shifts ordinal() for every later entry.
     */
    Activation,
    ReActivation,
    ChangeCard,
    ChangeObu,
    ChangeCardtag,
    correctVehicle,//车型校正

}
