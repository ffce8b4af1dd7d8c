/*
 * Holds one package, built in a single constructor call from twelve strings and read back through
 * twelve getters; there are no setters. Numbers and flags such as amount, discount, orderShow and
 * isPurchased stay text, so callers parse them before arithmetic or sorting.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One package on sale; a row of table packages. All values are Strings.
 */
public class Packages {
    String id, name, discription, amount, details, validity, orderShow, isPurchased, discount, discountCode, courseId, imageIcon;

    /**
     * Arguments are assigned by position, and they are all Strings, so passing amount and details
     * in swapped order still compiles. No argument is checked for null.
     */
    public Packages(String id, String name, String discription, String amount, String details, String validity, String orderShow, String isPurchased, String discount, String discountCode, String courseId, String imageIcon) {
        this.id = id;
        this.name = name;
        this.discription = discription;
        this.amount = amount;
        this.details = details;
        this.validity = validity;
        this.orderShow = orderShow;
        this.isPurchased = isPurchased;
        this.discount = discount;
        this.discountCode = discountCode;
        this.courseId = courseId;
        this.imageIcon = imageIcon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDiscription() {
        return discription;
    }

    public String getAmount() {
        return amount;
    }

    public String getDetails() {
        return details;
    }

    public String getValidity() {
        return validity;
    }

    /**
     * Sorting on this text is lexical: "10" comes before "9" unless the values are parsed first.
     */
    public String getOrderShow() {
        return orderShow;
    }

    public String getIsPurchased() {
        return isPurchased;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getImageIcon() {
        return imageIcon;
    }
}
