/*
 * Describes one step in a work order's progress: its label, its time, and whether the order has
 * reached it.
 */
package com.zalvarex.module.service.bean;

/**
 * 工单进度的Bean
 */
public class WorkOrderProgressBean {
    public String name;
    public String time;
    //是否进入某一个状态下
    public boolean isEnter = false;

    public WorkOrderProgressBean(String name, String time, boolean isEnter) {
        this.name = name;
        this.time = time;
        this.isEnter = isEnter;
    }
}
