/*
 * Holds one test paper in eight int fields for ids, flags, order, status and tab. Seven strings
 * hold the image, date, duration, paper id, name, question count and sylabbus. Every field has a
 * plain getter and setter. headID is an int like PaperHeaders.headID, so papers can be grouped
 * under a header by equal headID values, but nothing here enforces that link.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One test paper; a row of paperInfo.
 */
public class PaperInfo {
    /**
     * isActive, isComplete and isOnline are plain ints, and no range is enforced here.
     */
    int headID, id, isActive, isComplete, isOnline, orderShow, status, tabID;
    /**
     * paperDuration and paperQuestions are text, so a duration or count must be parsed before use.
     * paperID is a string while id is an int, so the two identifiers are compared in different
     * types.
     */
    String image, paperDate, paperDuration, paperID, paperName, paperQuestions, sylabbus;

    public PaperInfo() {
    }

    public int getHeadID() {
        return headID;
    }

    public void setHeadID(int headID) {
        this.headID = headID;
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

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public String getPaperDate() {
        return paperDate;
    }

    public void setPaperDate(String paperDate) {
        this.paperDate = paperDate;
    }

    public String getPaperDuration() {
        return paperDuration;
    }

    public void setPaperDuration(String paperDuration) {
        this.paperDuration = paperDuration;
    }

    public String getPaperID() {
        return paperID;
    }

    public void setPaperID(String paperID) {
        this.paperID = paperID;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperQuestions() {
        return paperQuestions;
    }

    public void setPaperQuestions(String paperQuestions) {
        this.paperQuestions = paperQuestions;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTabID() {
        return tabID;
    }

    public void setTabID(int tabID) {
        this.tabID = tabID;
    }

    public String getSylabbus() {
        return sylabbus;
    }

    public void setSylabbus(String sylabbus) {
        this.sylabbus = sylabbus;
    }
}
