/*
 * Holds one tab's id, name, function String, isActive flag and orderShow, each set and read
 * through its own accessor with no checks.
 */
package com.obvelia.medical.obvelia.model;

/**
 * A tab of the statistics screen; a row of statsTabsTable.
 */
public class StatsTabs {
    String function, name;
    /**
     * isActive and orderShow default to 0, so a tab built without them reads 0 for both and sorts
     * before any positive orderShow in an ascending order.
     */
    int id, isActive, orderShow;

    public StatsTabs() {
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }
}
