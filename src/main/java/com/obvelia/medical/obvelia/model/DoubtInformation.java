/*
 * Holds one doubt as five text fields and six int fields, each with a plain getter and setter. The
 * no-argument constructor leaves the strings null and the ints 0, so an unset id or flag reads the
 * same as a real 0. paperId is text while quesId and sectionId are ints, so code that matches them
 * must compare in the right type.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One doubt asked by the user; a row of table doubts.
 */
public class DoubtInformation {
    String doubt, doubtDate, doubtText, paperId, sectionName;
    /**
     * isActive, nextShow and ordersShow are plain ints; nothing here limits them to 0 or 1.
     */
    int id, isActive, nextShow, ordersShow, quesId, sectionId;

    public DoubtInformation() {
    }

    public String getDoubt() {
        return doubt;
    }

    public void setDoubt(String doubt) {
        this.doubt = doubt;
    }

    public String getDoubtDate() {
        return doubtDate;
    }

    public void setDoubtDate(String doubtDate) {
        this.doubtDate = doubtDate;
    }

    public String getDoubtText() {
        return doubtText;
    }

    public void setDoubtText(String doubtText) {
        this.doubtText = doubtText;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getNextShow() {
        return nextShow;
    }

    public void setNextShow(int nextShow) {
        this.nextShow = nextShow;
    }

    public int getOrdersShow() {
        return ordersShow;
    }

    public void setOrdersShow(int ordersShow) {
        this.ordersShow = ordersShow;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public int getQuesId() {
        return quesId;
    }

    public void setQuesId(int quesId) {
        this.quesId = quesId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
