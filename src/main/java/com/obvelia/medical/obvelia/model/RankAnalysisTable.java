/*
 * Holds one row of rank analysis: percentage is an int while rank, marks and the correct and
 * incorrect counts are Strings, all passed through unchanged by getters and setters.
 */
package com.obvelia.medical.obvelia.model;

/**
 * Rank, marks and answer counts at one percentile of a test.
 */
public class RankAnalysisTable {
    String correct, incorrect, marks, rank;
    /**
     * Only percentage is numeric, so it is the one field callers can compare or order without
     * parsing.
     */
    int percentage;

    public RankAnalysisTable() {
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getIncorrect() {
        return incorrect;
    }

    public void setIncorrect(String incorrect) {
        this.incorrect = incorrect;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
