/*
 * Holds the start page of one MCQ module, covering both the regular question set and the
 * previous-year set. Each set has its own totals, attempted counts, HTML, paper date, status and
 * online flag, so the two sets can be in different states. Question totals and attempted counts
 * are strings, while the bookmark and incorrect counts are ints, so comparing them needs a parse.
 * Every field has a plain getter and setter with no checks.
 */
package com.obvelia.medical.obvelia.model;

/**
 * The start page of an MCQ module; a row of table mcqTabValuesHTML.
 */
public class McqStart {
    /**
     * Eleven text fields: attempted and total counts for both sets, bookmark and incorrect display
     * texts, two HTML bodies, a message and two paper dates.
     */
    String attemptedMCQQuestions, attemptedPreviousYearQuestions, bookMarkQuestionText, htmlContent, incorrectText, message, paperDate, previousYearHtml, previousYearPaperDate, totalMCQQuestions, totalPreviousYearQuestions;
    /**
     * Seven ints: bookmark and incorrect counts, the regular set's status and isOnline, the
     * previous-year set's previousYearStatus and prevQuesOnline, and subTopicID.
     */
    int bookMarkQuestions, incorrectQuestions, isOnline, previousYearStatus, prevQuesOnline, status, subTopicID;

    public McqStart() {
    }

    /**
     * This is kept as text like the totals, so a progress ratio needs both values parsed first;
     * for example, "12" attempted of "40" total gives 0.3.
     */
    public String getAttemptedMCQQuestions() {
        return attemptedMCQQuestions;
    }

    public void setAttemptedMCQQuestions(String attemptedMCQQuestions) {
        this.attemptedMCQQuestions = attemptedMCQQuestions;
    }

    public String getAttemptedPreviousYearQuestions() {
        return attemptedPreviousYearQuestions;
    }

    public void setAttemptedPreviousYearQuestions(String attemptedPreviousYearQuestions) {
        this.attemptedPreviousYearQuestions = attemptedPreviousYearQuestions;
    }

    public int getBookMarkQuestions() {
        return bookMarkQuestions;
    }

    public void setBookMarkQuestions(int bookMarkQuestions) {
        this.bookMarkQuestions = bookMarkQuestions;
    }

    public String getBookMarkQuestionText() {
        return bookMarkQuestionText;
    }

    public void setBookMarkQuestionText(String bookMarkQuestionText) {
        this.bookMarkQuestionText = bookMarkQuestionText;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public int getIncorrectQuestions() {
        return incorrectQuestions;
    }

    public void setIncorrectQuestions(int incorrectQuestions) {
        this.incorrectQuestions = incorrectQuestions;
    }

    public String getIncorrectText() {
        return incorrectText;
    }

    public void setIncorrectText(String incorrectText) {
        this.incorrectText = incorrectText;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPaperDate() {
        return paperDate;
    }

    public void setPaperDate(String paperDate) {
        this.paperDate = paperDate;
    }

    public String getPreviousYearHtml() {
        return previousYearHtml;
    }

    public void setPreviousYearHtml(String previousYearHtml) {
        this.previousYearHtml = previousYearHtml;
    }

    public String getPreviousYearPaperDate() {
        return previousYearPaperDate;
    }

    public void setPreviousYearPaperDate(String previousYearPaperDate) {
        this.previousYearPaperDate = previousYearPaperDate;
    }

    public int getPreviousYearStatus() {
        return previousYearStatus;
    }

    public void setPreviousYearStatus(int previousYearStatus) {
        this.previousYearStatus = previousYearStatus;
    }

    public int getPrevQuesOnline() {
        return prevQuesOnline;
    }

    public void setPrevQuesOnline(int prevQuesOnline) {
        this.prevQuesOnline = prevQuesOnline;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSubTopicID() {
        return subTopicID;
    }

    public void setSubTopicID(int subTopicID) {
        this.subTopicID = subTopicID;
    }

    /**
     * Returned as text, so parse it before any arithmetic; Integer.parseInt throws
     * NumberFormatException if the value is null or not a whole number.
     */
    public String getTotalMCQQuestions() {
        return totalMCQQuestions;
    }

    public void setTotalMCQQuestions(String totalMCQQuestions) {
        this.totalMCQQuestions = totalMCQQuestions;
    }

    public String getTotalPreviousYearQuestions() {
        return totalPreviousYearQuestions;
    }

    public void setTotalPreviousYearQuestions(String totalPreviousYearQuestions) {
        this.totalPreviousYearQuestions = totalPreviousYearQuestions;
    }
}
