/*
 * Holds one timeline entry as plain fields, with a no-argument constructor and a getter and setter
 * for each field, so a caller fills it field by field and reads it back; no method checks or
 * converts a value.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One module visit of the learning timeline; a row of table timeLineStats.
 */
public class TimelineStats {
    /**
     * Date-like values are kept as strings with no parsing, so their format is whatever the caller
     * stores; moduleID is a string while subjectID is an int.
     */
    String date, moduleID, name, queryDate, subjectName, type;
    /**
     * Each int reads 0 until set, so an entry whose month and year were never set reads as month 0
     * of year 0.
     */
    int month, subjectID, year;

    public TimelineStats() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
