/*
 * Stores one paper's values through setters only; with no getters, the package-private fields can
 * be read only by code in the same package or by reflection.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One paper of a test series.
 */
public class PaperValues {
    String activationDate, id, name, numberOfQuestions, totalTime;
    /**
     * These ints stay 0 until set, so an unset flag or order reads the same as an explicit 0.
     */
    int isComplete, isOnline, order;

    public PaperValues() {
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfQuestions(String numberOfQuestions) {
        this.numberOfQuestions = numberOfQuestions;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }
}
