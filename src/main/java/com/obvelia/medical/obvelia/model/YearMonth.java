package com.obvelia.medical.obvelia.model;

import java.util.HashMap;

/**
 * A year of the month picker and its months (number to name).
 */
public class YearMonth {
    HashMap<Integer, String> months;
    int year;

    public YearMonth() {
    }

    public HashMap<Integer, String> getMonths() {
        return months;
    }

    public void setMonths(HashMap<Integer, String> months) {
        this.months = months;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
