/*
 * Holds a test series title through setters; getId is the only getter, so courseId, name and order
 * are readable only from code in the same package.
 */
package com.obvelia.medical.obvelia.model;

/**
 * A test series title of a course.
 */
public class TestSeriesTitle {
    int id, courseId, order;
    String name;

    public TestSeriesTitle() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
