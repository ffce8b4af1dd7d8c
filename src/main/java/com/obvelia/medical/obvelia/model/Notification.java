/*
 * Holds one notification: title, description (field discription), date and time as separate
 * strings, and board, image, function and value strings. It also has int id, orderShow and read.
 * Every field has a plain getter and setter, with no parsing or checks.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One notification; a row of notificationsTable.
 */
public class Notification {
    /**
     * date and time are kept apart as text, so sorting by arrival needs both parsed and combined
     * by the caller.
     */
    String board, date, discription, function, image, time, title, value;
    /**
     * read is an int, not a boolean, and nothing limits it to 0 or 1; a test of read == 1 treats 2
     * as unread, while read != 0 treats it as read.
     */
    int id, orderShow, read;

    public Notification() {
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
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

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
