/*
 * Holds the user's fields, with a getter and setter for each and no validation.
 */
package com.obvelia.medical.obvelia.model;

/**
 * The logged-in user; a row of userTable.
 */
public class User {
    /**
     * All three ints read 0 until set, so an unset id can't be told apart from an id of 0.
     */
    int courseId, id, prepCash;
    /**
     * These strings stay null until their setters are called.
     */
    String email, fullName, phone;

    public User() {
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPrepCash() {
        return prepCash;
    }

    public void setPrepCash(int prepCash) {
        this.prepCash = prepCash;
    }
}
