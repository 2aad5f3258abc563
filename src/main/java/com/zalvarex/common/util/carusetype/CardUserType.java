/*
 * Value holder for one vehicle kind: its display name, its id and the containers count the truck
 * generator assigns.
 */
package com.zalvarex.common.util.carusetype;

public class CardUserType {
    public String name;         //车辆使用类型

    public String id;           //使用类型ID

    public int containers;      //挂车最大个数

    public CardUserType(String name, String id, int containers) {
        this.name = name;
        this.id = id;
        this.containers = containers;
    }
}
