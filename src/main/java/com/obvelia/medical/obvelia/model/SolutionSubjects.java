/*
 * Holds one section of a paper: a String paper id, an int section id and a String section name,
 * each set and read through its own accessor.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One section of a test paper; a row of solutionSubjectTable.
 */
public class SolutionSubjects {
    /**
     * paperID is a String while sectionID is an int, so the two cannot be compared without
     * conversion.
     */
    String paperID, sectionName;
    int sectionID;

    public SolutionSubjects() {
    }

    public String getPaperID() {
        return paperID;
    }

    public void setPaperID(String paperID) {
        this.paperID = paperID;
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

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
