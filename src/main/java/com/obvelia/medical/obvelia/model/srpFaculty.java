/*
 * Holds a faculty entry with text fields, id, display order and its list of cities; with srpCity
 * and srpDates it forms a faculty, city and date tree that is built only through setters.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * A live class faculty, with its cities.
 */
public class srpFaculty {
    /**
     * classInfo, image and subject are stored as given, with no checks.
     */
    String classInfo, image, name, subject;
    int id, orderShow;
    /**
     * Settable only; with no getter here, the cities can be attached but not read back through
     * this class.
     */
    ArrayList<srpCity> srpCities;

    public srpFaculty() {
    }

    public String getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(String classInfo) {
        this.classInfo = classInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSrpCities(ArrayList<srpCity> srpCities) {
        this.srpCities = srpCities;
    }
}
