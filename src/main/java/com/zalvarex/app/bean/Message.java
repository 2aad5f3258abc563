/*
 * Plain data holder for one notification message, with its channel, title, content, read status,
 * link targets and timestamps; it has no logic.
 */
package com.zalvarex.app.bean;

public class Message {
    public int id;
    public String updateTime;
    public String sendStatus;
    public String channel;
    public String title;
    public String content;
    public String platform;
    public String userId;
    public int readStatus;
    public String iconUrl;
    public String page;
    public String url;
    public String sendTime;
    public String creatTime;
    public String userNoticeExtId;

}
