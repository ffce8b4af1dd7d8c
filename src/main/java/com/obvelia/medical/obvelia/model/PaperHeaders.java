/*
 * Holds one test-list header: int headID, id, isActive and orderShow, a name, and a list of
 * PaperInfo entries. The list has a getter but no setter, so it stays null unless assigned within
 * this package or by reflection. Callers check for null before iterating.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * A header of the test series list; a row of table paperHeaders.
 */
public class PaperHeaders {
    int headID, id, isActive, orderShow;
    String name;
    ArrayList<PaperInfo> paperInfos;

    public PaperHeaders() {
    }

    public int getHeadID() {
        return headID;
    }

    public void setHeadID(int headID) {
        this.headID = headID;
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

    public ArrayList<PaperInfo> getPaperInfos() {
        return paperInfos;
    }
}
