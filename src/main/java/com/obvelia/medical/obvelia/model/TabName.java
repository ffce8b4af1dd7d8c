/*
 * Holds one tab's id, name, functionName, isActive flag and orderShow, each set and read through
 * its own getter and setter.
 */
package com.obvelia.medical.obvelia.model;

/**
 * A tab of a topic; a row of table mcqTabs.
 */
public class TabName {
    /**
     * functionName is a free-form String; nothing here checks it against a fixed set of names, and
     * the int fields default to 0 until set.
     */
    String functionName, name;
    int id, isActive, orderShow;

    public TabName() {
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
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
