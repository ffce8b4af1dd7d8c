/*
 * Holds one order: its number, date, total payment, delivery text, tracking ID and list of ordered
 * cart items. All six fields have setters but only four have getters. trackingID and the item list
 * can be stored but not read back through the public methods.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * One e-commerce order of the user.
 */
public class MyOrdersEcom {
    ArrayList<CartItemsEcomOrder> cartItemsEcomOrders;
    String date, deliveryString, orderNumber, totalPayment, trackingID;

    public MyOrdersEcom() {
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so items added to that list later also
     * show here.
     */
    public void setCartItemsEcomOrders(ArrayList<CartItemsEcomOrder> cartItemsEcomOrders) {
        this.cartItemsEcomOrders = cartItemsEcomOrders;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeliveryString(String deliveryString) {
        this.deliveryString = deliveryString;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setTotalPayment(String totalPayment) {
        this.totalPayment = totalPayment;
    }

    public void setTrackingID(String trackingID) {
        this.trackingID = trackingID;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getDate() {
        return date;
    }

    public String getTotalPayment() {
        return totalPayment;
    }

    public String getDeliveryString() {
        return deliveryString;
    }
}
