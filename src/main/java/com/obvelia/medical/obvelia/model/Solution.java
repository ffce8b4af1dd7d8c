/*
 * Holds the solution of one question: answer, HTML, paper id, question text and section name as
 * Strings, and eight ints for flags, the marked answer, display order and ids. Each field has a
 * getter and setter that store and return it unchanged.
 */
package com.obvelia.medical.obvelia.model;

/**
 * Solution of one question of a test; a row of table solutionsTest.
 */
public class Solution {
    /**
     * paperId is a String while quesId and sectionId are ints, so matching it against an int id
     * needs a conversion first.
     */
    String answer, html, paperId, quesText, sectionName;
    /**
     * The is-prefixed flags are ints defaulting to 0, as are markedAns and orderShow, so a
     * markedAns of 0 looks the same as one never set; nothing keeps orderShow unique across
     * solutions.
     */
    int isActive, isBookMarked, isGuessed, isMistake, markedAns, orderShow, quesId, sectionId;

    public Solution() {
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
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

    public int getIsGuessed() {
        return isGuessed;
    }

    public void setIsGuessed(int isGuessed) {
        this.isGuessed = isGuessed;
    }

    public int getIsMistake() {
        return isMistake;
    }

    public void setIsMistake(int isMistake) {
        this.isMistake = isMistake;
    }

    public int getMarkedAns() {
        return markedAns;
    }

    public void setMarkedAns(int markedAns) {
        this.markedAns = markedAns;
    }

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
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

    public String getQuesText() {
        return quesText;
    }

    public void setQuesText(String quesText) {
        this.quesText = quesText;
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
