/*
 * Holds the money side of an order: delivery charges, maxAmountDeliveryCharges, PrepCash used and
 * issued, the order total, two messages, and the list of AddToCart items. It has setters only and
 * computes nothing. totalOrderPayment is therefore whatever the caller stores, not a sum of the
 * other fields.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * Totals of an e-commerce order and its books.
 */
public class OrderDetailEcommerce {
    ArrayList<AddToCart> addToCarts;
    /**
     * Every amount is an int, so only whole units are held; a fraction must be rounded by the
     * caller before setting.
     */
    int deliveryCharges, issuedPrepCash, maxAmountDeliveryCharges, totalOrderPayment, usedPrepCash;
    String deliveryMessage, newPrepCashMessage;

    public OrderDetailEcommerce() {
    }

    public void setAddToCarts(ArrayList<AddToCart> addToCarts) {
        this.addToCarts = addToCarts;
    }

    public void setDeliveryCharges(int deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public void setDeliveryMessage(String deliveryMessage) {
        this.deliveryMessage = deliveryMessage;
    }

    public void setIssuedPrepCash(int issuedPrepCash) {
        this.issuedPrepCash = issuedPrepCash;
    }

    public void setMaxAmountDeliveryCharges(int maxAmountDeliveryCharges) {
        this.maxAmountDeliveryCharges = maxAmountDeliveryCharges;
    }

    public void setNewPrepCashMessage(String newPrepCashMessage) {
        this.newPrepCashMessage = newPrepCashMessage;
    }

    public void setTotalOrderPayment(int totalOrderPayment) {
        this.totalOrderPayment = totalOrderPayment;
    }

    public void setUsedPrepCash(int usedPrepCash) {
        this.usedPrepCash = usedPrepCash;
    }
}
