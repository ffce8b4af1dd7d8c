/*
 * Holds a college's integer id and name, with nothing checked or computed. A new instance has id 0
 * and name null until the setters are called.
 */
package com.obvelia.medical.obvelia.model;

/**
 * A college of the selection screens.
 */
public class College {
    int id;
    String name;

    public College() {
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
