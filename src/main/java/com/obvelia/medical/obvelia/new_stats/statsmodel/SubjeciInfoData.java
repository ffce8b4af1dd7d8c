/*
 * Holds one subject entry with getters and setters; id is an int while isActive and orderBy are
 * strings, so sorting or comparing by them works on text unless parsed.
 */
package com.obvelia.medical.obvelia.new_stats.statsmodel;

/**
 * One subject of the stats subject picker: id, name, isActive ("1") and orderBy.
 */
public class SubjeciInfoData {
    private int id;
    /**
     * isActive is matched as text, so "1" and 1 are not the same value here.
     */
    private String name, isActive, orderBy;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}
