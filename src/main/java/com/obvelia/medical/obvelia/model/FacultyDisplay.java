/*
 * Holds one faculty entry: id and orderShow as ints, and image, info, name and subject as strings.
 * It has setters only and no getters, so the public methods can fill it but not read it back.
 */
package com.obvelia.medical.obvelia.model;

/**
 * A faculty member shown in the faculty list.
 */
public class FacultyDisplay {
    int id, orderShow;
    String image, info, name, subject;

    public FacultyDisplay() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
