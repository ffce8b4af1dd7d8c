/*
 * Groups a user's list of doubts with two counters, doubtsCount and doubtsLeft. Nothing here ties
 * either counter to the list size or to each other.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * Doubt counts of the user and the list of doubts.
 */
public class Doubts {
    ArrayList<DoubtInformation> doubtInformations;
    int doubtsCount, doubtsLeft;

    public Doubts() {
    }

    public ArrayList<DoubtInformation> getDoubtInformations() {
        return doubtInformations;
    }

    /**
     * Stores the given list itself, not a copy; null is accepted and returned as is by the getter.
     */
    public void setDoubtInformations(ArrayList<DoubtInformation> doubtInformations) {
        this.doubtInformations = doubtInformations;
    }

    public int getDoubtsCount() {
        return doubtsCount;
    }

    public void setDoubtsCount(int doubtsCount) {
        this.doubtsCount = doubtsCount;
    }

    public int getDoubtsLeft() {
        return doubtsLeft;
    }

    public void setDoubtsLeft(int doubtsLeft) {
        this.doubtsLeft = doubtsLeft;
    }
}
