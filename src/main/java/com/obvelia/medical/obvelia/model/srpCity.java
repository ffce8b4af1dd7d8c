/*
 * Holds a city with its image, name, id and display order, plus its list of dates; the dates list
 * can be set but has no getter here.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * A city of a live class, with its dates.
 */
public class srpCity {
    String cityimage, name;
    int id, orderShow;
    /**
     * Null until setSrpDatesList is called; the list is held by reference.
     */
    ArrayList<srpDates> srpDatesList;

    public srpCity() {
    }

    public String getCityimage() {
        return cityimage;
    }

    public void setCityimage(String cityimage) {
        this.cityimage = cityimage;
    }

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

    /**
     * orderShow is returned as stored; no sorting happens in this class.
     */
    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public void setSrpDatesList(ArrayList<srpDates> srpDatesList) {
        this.srpDatesList = srpDatesList;
    }
}
