package com.zalvarex.app.bean;

/**
 * One tab of the after-service common questions.
 */
public class AfterServiceDoubtType {
    public String id;
    public String typeName;
}
