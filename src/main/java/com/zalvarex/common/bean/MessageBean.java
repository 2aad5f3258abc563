/*
 * Message list entry: identifier, type identifier, title and notice flag.
 */
package com.zalvarex.common.bean;

public class MessageBean {
    public String id;
    public String messageTypeId;
    public String title;
    public boolean notice;
}
