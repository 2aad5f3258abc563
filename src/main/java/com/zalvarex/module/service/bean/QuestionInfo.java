/*
 * Plain field holder for one question-and-answer entry, with numeric type and channel codes.
 */
package com.zalvarex.module.service.bean;

public class QuestionInfo {

    public int id;
    public int qaType;
    public String question;
    public String answer;
    public int channel;
    public String sort;
    public String remarks;
}
