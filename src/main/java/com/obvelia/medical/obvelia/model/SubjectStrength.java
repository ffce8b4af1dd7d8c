/*
 * Holds one question's colour String, paper id and three ints; every field but paperId has a
 * getter and a setter.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One question of a subject in a test analysis, with its colour.
 */
public class SubjectStrength {
    /**
     * paperId has a setter but no getter, so it can be read back only from code in the same
     * package.
     */
    String color, paperId;
    /**
     * quesID and quesNo are separate ints, set independently, and both are 0 until set.
     */
    int quesID, quesNo, subjectID;

    public SubjectStrength() {
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getQuesID() {
        return quesID;
    }

    public void setQuesID(int quesID) {
        this.quesID = quesID;
    }

    public int getQuesNo() {
        return quesNo;
    }

    public void setQuesNo(int quesNo) {
        this.quesNo = quesNo;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }
}
