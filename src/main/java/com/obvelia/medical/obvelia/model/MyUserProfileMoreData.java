/*
 * Holds one drawer row: the texts shown (heading, mainText, subText), an image, a color string, a
 * function string and a url, plus int id and orderShow. Each field has a plain getter and setter.
 * Any grouping by color or sorting by orderShow is therefore left to callers.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One drawer row; color carries the group the row belongs to.
 */
public class MyUserProfileMoreData {
    String color, function, image, mainText, subText, url, heading;
    /**
     * orderShow is a plain int with no range rule, and two rows may share a value; nothing here
     * breaks such ties when sorting.
     */
    int id, orderShow;

    public MyUserProfileMoreData() {
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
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

    public String getMainText() {
        return mainText;
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }
}
