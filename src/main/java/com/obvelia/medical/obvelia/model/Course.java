/*
 * Holds a course's integer id, name and image string, with nothing checked or computed. After the
 * no-argument constructor, id is 0 and both strings are null until the setters run.
 */
package com.obvelia.medical.obvelia.model;

/**
 * A course; a row of table courses.
 */
public class Course {
    String courseImage, name;
    int id;

    public Course() {
    }

    public String getCourseImage() {
        return courseImage;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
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
