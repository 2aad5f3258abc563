package com.zalvarex.module.advance.bean;

//指令预读操作
public class GZCmd {
    // 指令操作类型
    // "0": 安装
    // “1”: 读取
    // “2”: 拔卸
    // “3”: 初始化
    // “4”: 重新分配
    // “5”: 激活
    // “6”: 禁用
    // “7”: 重置
    public String cmd;
    //0=未读 1=成功 2=失败
    public String cmdResult;
    /**
     * Like cmd and cmdResult, this code is a string, so compare it by equals.
     */
    public String cmdType;
    public String stepNo;
    //申办订单ID
    public String obuActivateId;
}
