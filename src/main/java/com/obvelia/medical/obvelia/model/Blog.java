/*
 * Plain holder for one article, with a getter and setter for each field. Nothing is checked or
 * converted on the way in or out.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One article; a row of table blog.
 */
public class Blog {
    /**
     * Numbers default to 0 and Strings to null until their setters are called.
     */
    int courseId, id, orderShow;
    /**
     * date is kept as text and is not parsed here.
     */
    String date, fullText, image, intro, name;

    public Blog() {
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFullText() {
        return fullText;
    }

    public void setFullText(String fullText) {
        this.fullText = fullText;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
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
}
