package com.zalvarex.app.bean;

/**
 * One common question of an after-service question type, with its answer.
 */
public class AfterServiceDoubt {
    public String id;
    public String typeId;
    public String question;
    public String answer;
}
