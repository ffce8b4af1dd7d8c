/*
 * Holds one date entry (name, amount, booked flag, id and display order), each field with a getter
 * and setter.
 */
package com.obvelia.medical.obvelia.model;

/**
 * A date of a live class in a city.
 */
public class srpDates {
    /**
     * amount is a string, so totals need parsing; no currency or number format is checked.
     */
    String amount, name;
    /**
     * booked reads 0 until set, and nothing limits it to 0 or 1.
     */
    int booked, id, orderShow;

    public srpDates() {
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getBooked() {
        return booked;
    }

    public void setBooked(int booked) {
        this.booked = booked;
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

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }
}
