/*
 * Plain holder for one app version record: project identity, version name and build number, update
 * flag, release notes, download link and timestamps; it has no logic.
 */
package com.zalvarex.app.bean;

public class Version {
    /**
     * 强制更新
     */
    public static final int FORCE_CODE = 1;
    public int projectCode;
    public String projectName;
    public int projectId;
    public String versionCode;
    public int buildCode;
    public int forcedUpdating;

    public String readme;
    public String downloadUrl;
    public String creator;
    public String onlineTime;
    public int device;
    public String creatTime;
    public int status;
}
