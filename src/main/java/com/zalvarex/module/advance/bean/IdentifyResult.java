/*
 * Holds a result as three private fields, promptTxt, status and soundTxt, each reached through a
 * plain getter and setter with no checks; status starts at 0 and both strings start as null.
 */
package com.zalvarex.module.advance.bean;

public class IdentifyResult {
    private String promptTxt;
    private int status;
    private String soundTxt;

    public String getPromptTxt() {
        return promptTxt;
    }

    public void setPromptTxt(String promptTxt) {
        this.promptTxt = promptTxt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSoundTxt() {
        return soundTxt;
    }

    public void setSoundTxt(String soundTxt) {
        this.soundTxt = soundTxt;
    }
}
