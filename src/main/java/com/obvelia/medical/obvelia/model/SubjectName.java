package com.obvelia.medical.obvelia.model;

/**
 * A subject (id, name) of the statistics screen.
 */
public class SubjectName {
    int id;
    String name;

    public SubjectName() {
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
