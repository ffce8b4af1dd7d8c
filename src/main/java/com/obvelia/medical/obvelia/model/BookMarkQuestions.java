/*
 * Plain holder of one bookmarked question, with a getter and setter for each field and no checks.
 */
package com.obvelia.medical.obvelia.model;

/**
 * A bookmarked question; a row of table bookMarkQuestions. sectionName may hold several
 * ".::."-joined parts.
 */
public class BookMarkQuestions {
    /**
     * id and paperID are kept as text, while quesID and sectionID are ints.
     */
    String html, id, paperID, paperName, quesText, sectionName;
    /**
     * isActive and isBookMarked are ints rather than booleans. Like the other ints, they read 0
     * until set.
     */
    int isActive, isBookMarked, orderShow, quesID, sectionID;

    public BookMarkQuestions() {
    }

    public String getHtml() {
        return html;
    }

    /**
     * html and quesText are stored as given; nothing here escapes or parses them.
     */
    public void setHtml(String html) {
        this.html = html;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsBookMarked() {
        return isBookMarked;
    }

    public void setIsBookMarked(int isBookMarked) {
        this.isBookMarked = isBookMarked;
    }

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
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

    public int getQuesID() {
        return quesID;
    }

    public void setQuesID(int quesID) {
        this.quesID = quesID;
    }

    public String getQuesText() {
        return quesText;
    }

    public void setQuesText(String quesText) {
        this.quesText = quesText;
    }

    public int getSectionID() {
        return sectionID;
    }

    public void setSectionID(int sectionID) {
        this.sectionID = sectionID;
    }

    public String getSectionName() {
        return sectionName;
    }

    /**
     * The joined string is stored as it is. Splitting on ".::." is left to whoever reads
     * getSectionName.
     */
    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
