/*
 * Groups a state id and name with its list of College entries, each set and read through plain
 * accessors.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * A state of the selection screens, with its colleges.
 */
public class State {
    /**
     * Null until setCollegeArrayList is called; the getter returns the same list object that was
     * set, so changes through it affect this State.
     */
    ArrayList<College> collegeArrayList;
    int id;
    String name;

    public State() {
    }

    public ArrayList<College> getCollegeArrayList() {
        return collegeArrayList;
    }

    public void setCollegeArrayList(ArrayList<College> collegeArrayList) {
        this.collegeArrayList = collegeArrayList;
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
}
