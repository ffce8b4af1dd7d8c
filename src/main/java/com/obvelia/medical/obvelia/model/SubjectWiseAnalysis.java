/*
 * Holds one subject's analysis: eleven Strings for counts, marks, percentage, time and text, the
 * ints id and show, and a list of SubjectStrength entries. Accessors pass each value through
 * unchanged, and paperId has only a setter.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * Analysis of one subject of a test; show is a UI flag toggled by the adapter.
 */
public class SubjectWiseAnalysis {
    /**
     * Counts and marks are Strings, so marks "45" of totalmarks "60" must be parsed before working
     * out 75 percent; percentage arrives as its own String rather than being derived here.
     */
    String correct, guessed, image, incorrect, label, marks, name, percentage, timeTaken, totalmarks, paperId;
    /**
     * show has no meaning enforced here beyond its default of 0 before setShow is called.
     */
    int id, show;
    /**
     * Null until setSubjectStrengths is called; getSubjectStrengths hands back that same list, so
     * edits through it change this object's contents.
     */
    ArrayList<SubjectStrength> subjectStrengths;

    public SubjectWiseAnalysis() {
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getGuessed() {
        return guessed;
    }

    public void setGuessed(String guessed) {
        this.guessed = guessed;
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

    public String getIncorrect() {
        return incorrect;
    }

    public void setIncorrect(String incorrect) {
        this.incorrect = incorrect;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public ArrayList<SubjectStrength> getSubjectStrengths() {
        return subjectStrengths;
    }

    public void setSubjectStrengths(ArrayList<SubjectStrength> subjectStrengths) {
        this.subjectStrengths = subjectStrengths;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public String getTotalmarks() {
        return totalmarks;
    }

    public void setTotalmarks(String totalmarks) {
        this.totalmarks = totalmarks;
    }

    /**
     * Setter only: paperId has no getter, so it is readable only from the same package.
     */
    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }
}
