package com.zalvarex.module.st.bean;

/**
 * Holds one help question and its answer; the no-arg constructor leaves both null.
 */
public class HelpInfo {
    public String problem, answer;

    public HelpInfo() {
    }

    public HelpInfo(String problem, String answer) {
        this.problem = problem;
        this.answer = answer;
    }
}
