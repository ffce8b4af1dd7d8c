/*
 * Write-only holder: every method is a setter that stores its argument, and there are no getters,
 * so code outside this package cannot read the values back.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * One book of an e-commerce order, parsed from the order-detail response.
 */
public class AddToCart {
    /**
     * Prices and amounts such as bookPrice and pay_amount are kept as Strings, as are the ids; no
     * parsing happens here.
     */
    String author_description, author_designation, author_name, book_id, bookOrderId, bookPrice, bookTitle, bookUniqueId, date, id, language, pay_amount;
    /**
     * Counters and flags stay 0 until their setter is called.
     */
    int book_quantity, bookCashBack, bookStock, discount, orderMaxBooks, status, useCashBack, user_id;
    /**
     * Null until setImages is called. The list passed in is stored itself, so later changes by the
     * caller show here.
     */
    ArrayList<String> images;

    /**
     * Fields are filled one at a time through the setters after this constructor runs.
     */
    public AddToCart() {
    }

    public void setAuthor_description(String author_description) {
        this.author_description = author_description;
    }

    public void setAuthor_designation(String author_designation) {
        this.author_designation = author_designation;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setBook_quantity(int book_quantity) {
        this.book_quantity = book_quantity;
    }

    public void setBookCashBack(int bookCashBack) {
        this.bookCashBack = bookCashBack;
    }

    public void setBookOrderId(String bookOrderId) {
        this.bookOrderId = bookOrderId;
    }

    public void setBookPrice(String bookPrice) {
        this.bookPrice = bookPrice;
    }

    public void setBookStock(int bookStock) {
        this.bookStock = bookStock;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public void setBookUniqueId(String bookUniqueId) {
        this.bookUniqueId = bookUniqueId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOrderMaxBooks(int orderMaxBooks) {
        this.orderMaxBooks = orderMaxBooks;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUseCashBack(int useCashBack) {
        this.useCashBack = useCashBack;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
