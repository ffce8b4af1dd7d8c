/*
 * Holds an int id and a title with getters and setters; id reads 0 until set.
 */
package com.obvelia.medical.obvelia.model;

/**
 * A year of the selection screens.
 */
public class Year {
    int id;
    String title;

    public Year() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
