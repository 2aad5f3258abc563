/*
 * Holds a use category's display name, its id and its list of vehicle kinds, which the plain
 * generator leaves null.
 */
package com.zalvarex.common.util.carusetype;

import java.util.List;

/**
 * 用途
 * 0：表示非营运；
 * 1：表示营运；
 */
public class CarUseType {
    public String name;         //表单名称

    public String id;           //表单ID

    private List<CardUserType> listType;

    public CarUseType(String name,String id,List<CardUserType> listType) {
        this.name = name;
        this.id = id;
        this.listType = listType;
    }
}
