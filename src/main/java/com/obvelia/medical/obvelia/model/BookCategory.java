/*
 * Holds a category's name and ids along with its book list. Only the name and the list can be read
 * back.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * A book category and its books.
 */
public class BookCategory {
    String bookCategory, id;
    ArrayList<BookSearch> bookArrayList;
    int courseId, orderShow;

    public BookCategory() {
    }

    public String getBookCategory() {
        return bookCategory;
    }

    public void setBookCategory(String bookCategory) {
        this.bookCategory = bookCategory;
    }

    /**
     * Stores the caller's list itself. getBookArrayList returns that same list, which is null
     * until this is called.
     */
    public void setBookArrayList(ArrayList<BookSearch> bookArrayList) {
        this.bookArrayList = bookArrayList;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public ArrayList<BookSearch> getBookArrayList() {
        return bookArrayList;
    }
}
