/*
 * Read-only description of one menu entry, exposed only through getters. With no setters or
 * constructor, every field keeps its default (null, false or 0) unless it is filled reflectively.
 */
package com.zalvarex.carlife.bean;

/**
 * @describe 车生活金刚区菜单
 */
public class KingKongMenu {

    //菜单名称
    private String name;
    //图标地址
    private String picture;
    //状态 0-可用 1-不可用
    private String status;
    //是否需要登录授权
    private boolean auth;
    //合作商id
    private String firmId;
    //合作商类型
    private String firmType;
    //是否展示合作商说明 0-展示
    private int firmIsDisplayDetail;
    //合作商说明
    private String firmDetail;

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * This is a String, so availability checks must compare it with "0", not the integer 0.
     */
    public String getStatus() {
        return status;
    }

    public boolean isAuth() {
        return auth;
    }

    public String getFirmId() {
        return firmId;
    }

    public String getFirmType() {
        return firmType;
    }

    /**
     * Because 0 means display, an entry whose value is never filled shows its detail.
     */
    public int getFirmIsDisplayDetail() {
        return firmIsDisplayDetail;
    }

    public String getFirmDetail() {
        return firmDetail;
    }
}
