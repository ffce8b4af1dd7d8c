/*
 * Write-only holder for one ordered item: every method is a setter and there are no getters.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * One item of a placed e-commerce order.
 */
public class CartItemsEcomOrder {
    /**
     * payAmount and discount are ints here, so fractional amounts cannot be held. Ints read 0
     * until set.
     */
    int bookId, bookQuantity, discount, id, payAmount, userId;
    String bookTitle, deliveryStatus;
    /**
     * Null until setImages is called, which stores the caller's list itself.
     */
    ArrayList<String> images;

    public CartItemsEcomOrder() {
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookQuantity(int bookQuantity) {
        this.bookQuantity = bookQuantity;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
