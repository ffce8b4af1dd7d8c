/*
 * Holds twenty-four ints for a test's analysis: six metrics (accuracy, attempted, correct,
 * incorrect, score and time), each with a topper, average, own and maximum value. Every field has
 * a plain getter and setter pair. No value is computed, checked or compared here.
 */
package com.obvelia.medical.obvelia.model;

/**
 * Topper, average, own and maximum value of each analysis metric of a test.
 */
public class ChartData {
    /**
     * All fields are ints, so averages or accuracies must arrive as whole numbers from whoever
     * sets them. Unset values read as 0.
     */
    int averageAccuracy, averageAttempted, averageCorrect, averageIncorrect, averageScore, averageTime, maxAccuracy, maxAttempted, maxCorrect, maxIncorrect, maxScore, maxTime, myAccuracy, myAttempted, myCorrect, myIncorrect, myScore, myTime, topperAccuracy, topperAttempted, topperCorrect, topperIncorrect, topperScore, topperTime;

    /**
     * Empty constructor. Each value is filled by its setter, and any value left out reads as 0.
     */
    public ChartData() {
    }

    /**
     * The six average* values. Nothing ties them to the max* values, so an average above its max
     * is stored as given.
     */
    public int getAverageAccuracy() {
        return averageAccuracy;
    }

    public void setAverageAccuracy(int averageAccuracy) {
        this.averageAccuracy = averageAccuracy;
    }

    public int getAverageAttempted() {
        return averageAttempted;
    }

    public void setAverageAttempted(int averageAttempted) {
        this.averageAttempted = averageAttempted;
    }

    public int getAverageCorrect() {
        return averageCorrect;
    }

    public void setAverageCorrect(int averageCorrect) {
        this.averageCorrect = averageCorrect;
    }

    public int getAverageIncorrect() {
        return averageIncorrect;
    }

    public void setAverageIncorrect(int averageIncorrect) {
        this.averageIncorrect = averageIncorrect;
    }

    public int getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(int averageScore) {
        this.averageScore = averageScore;
    }

    /**
     * Time is a whole number, and this class records no unit for it.
     */
    public int getAverageTime() {
        return averageTime;
    }

    public void setAverageTime(int averageTime) {
        this.averageTime = averageTime;
    }

    /**
     * The max* values hold the maximum for each metric. Nothing keeps my*, average* or topper* at
     * or below them.
     */
    public int getMaxAccuracy() {
        return maxAccuracy;
    }

    public void setMaxAccuracy(int maxAccuracy) {
        this.maxAccuracy = maxAccuracy;
    }

    public int getMaxAttempted() {
        return maxAttempted;
    }

    public void setMaxAttempted(int maxAttempted) {
        this.maxAttempted = maxAttempted;
    }

    public int getMaxCorrect() {
        return maxCorrect;
    }

    public void setMaxCorrect(int maxCorrect) {
        this.maxCorrect = maxCorrect;
    }

    public int getMaxIncorrect() {
        return maxIncorrect;
    }

    public void setMaxIncorrect(int maxIncorrect) {
        this.maxIncorrect = maxIncorrect;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    /**
     * The my* values are the user's own figures. For example, setMyScore(42) stores 42 and
     * getMyScore returns it unchanged.
     */
    public int getMyAccuracy() {
        return myAccuracy;
    }

    public void setMyAccuracy(int myAccuracy) {
        this.myAccuracy = myAccuracy;
    }

    public int getMyAttempted() {
        return myAttempted;
    }

    public void setMyAttempted(int myAttempted) {
        this.myAttempted = myAttempted;
    }

    public int getMyCorrect() {
        return myCorrect;
    }

    public void setMyCorrect(int myCorrect) {
        this.myCorrect = myCorrect;
    }

    public int getMyIncorrect() {
        return myIncorrect;
    }

    public void setMyIncorrect(int myIncorrect) {
        this.myIncorrect = myIncorrect;
    }

    public int getMyScore() {
        return myScore;
    }

    public void setMyScore(int myScore) {
        this.myScore = myScore;
    }

    public int getMyTime() {
        return myTime;
    }

    public void setMyTime(int myTime) {
        this.myTime = myTime;
    }

    /**
     * The topper* values come last. Like the rest, they are stored as given, with no clamping.
     */
    public int getTopperAccuracy() {
        return topperAccuracy;
    }

    public void setTopperAccuracy(int topperAccuracy) {
        this.topperAccuracy = topperAccuracy;
    }

    public int getTopperAttempted() {
        return topperAttempted;
    }

    public void setTopperAttempted(int topperAttempted) {
        this.topperAttempted = topperAttempted;
    }

    public int getTopperCorrect() {
        return topperCorrect;
    }

    public void setTopperCorrect(int topperCorrect) {
        this.topperCorrect = topperCorrect;
    }

    public int getTopperIncorrect() {
        return topperIncorrect;
    }

    public void setTopperIncorrect(int topperIncorrect) {
        this.topperIncorrect = topperIncorrect;
    }

    public int getTopperScore() {
        return topperScore;
    }

    public void setTopperScore(int topperScore) {
        this.topperScore = topperScore;
    }

    public int getTopperTime() {
        return topperTime;
    }

    public void setTopperTime(int topperTime) {
        this.topperTime = topperTime;
    }
}
