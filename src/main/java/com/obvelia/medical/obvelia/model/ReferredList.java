/*
 * Holds one referred friend's details: six Strings for date, contact data, enrolment and earnings,
 * plus an int isSuccessful, each set and read through its own accessor.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One friend the user referred.
 */
public class ReferredList {
    /**
     * date and prepcashEarned are stored as given, so sorting by date or summing earnings needs
     * parsing by the caller; prepcashEarned uses a lowercase c, unlike prepCashEarned in
     * ReferAndEarn.
     */
    String date, email, inEnrolled, name, phoneNo, prepcashEarned;
    /**
     * Stays 0 until setIsSuccessful is called.
     */
    int isSuccessful;

    public ReferredList() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInEnrolled() {
        return inEnrolled;
    }

    public void setInEnrolled(String inEnrolled) {
        this.inEnrolled = inEnrolled;
    }

    public int getIsSuccessful() {
        return isSuccessful;
    }

    public void setIsSuccessful(int isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPrepcashEarned() {
        return prepcashEarned;
    }

    public void setPrepcashEarned(String prepcashEarned) {
        this.prepcashEarned = prepcashEarned;
    }
}
