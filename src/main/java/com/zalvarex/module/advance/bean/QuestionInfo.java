/*
 * A question-and-answer entry held as public fields, with no behaviour of its own.
 */
package com.zalvarex.module.advance.bean;

public class QuestionInfo {

    public int id;
    public String sort;
    public int qaType;
    public String question;
    public String answer;
    public int channel;
    public String remarks;
}
