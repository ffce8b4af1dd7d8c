/*
 * Holds one performance entry of icon, label and value Strings plus an int orderShow, passed
 * through getters and setters unchanged.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One performance figure of the user profile.
 */
public class SpecialityPerformance {
    String icon, label, value;
    /**
     * Defaults to 0 until set, placing an unset entry before any positive one in an ascending
     * order.
     */
    int orderShow;

    public SpecialityPerformance() {
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
