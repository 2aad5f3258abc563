package com.zalvarex.module.st.bean;

/**
 * Kinds of OBU operation. ordinal() follows this declaration order, so reordering changes it.
 */
public enum OBUHandle {
    getCardInfo,// 获取卡信息
    OpenCard,//开卡
    Activation,// 激活
    Recharge,// 充值
    OpenCardAndOpenCard,// 开卡并激活
    ReadCard,// 读卡
    reActivation,
}
