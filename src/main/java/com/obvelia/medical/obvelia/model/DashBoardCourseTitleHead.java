/*
 * Wraps a single list of strings behind a getter and setter. The setter stores the caller's list
 * itself, so later changes to that list show through the getter.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * SQL value tuples of dashboard titles, inserted together.
 */
public class DashBoardCourseTitleHead {
    ArrayList<String> stringsArrayList;

    public DashBoardCourseTitleHead() {
    }

    public ArrayList<String> getStringsArrayList() {
        return stringsArrayList;
    }

    public void setStringsArrayList(ArrayList<String> stringsArrayList) {
        this.stringsArrayList = stringsArrayList;
    }
}
