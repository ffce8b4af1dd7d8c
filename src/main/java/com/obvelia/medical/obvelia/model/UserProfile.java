/*
 * Holds the profile fields, with a getter and setter for each. The figures shown to the user
 * (modules complete, overall progress, prep cash) are kept as strings and handed back unformatted,
 * while premiumUser is an int flag.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * The user profile and its performance figures.
 */
public class UserProfile {
    /**
     * id and prepCash are strings here but ints in User, so moving values between the two classes
     * needs parsing.
     */
    String email, id, image, modulesComplete, name, overallProgress, prepCash;
    int premiumUser;
    /**
     * Null until set; the setter keeps the list it is given by reference, so later changes to that
     * list show through the getter.
     */
    ArrayList<SpecialityPerformance> studyPerformace;

    public UserProfile() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getModulesComplete() {
        return modulesComplete;
    }

    public void setModulesComplete(String modulesComplete) {
        this.modulesComplete = modulesComplete;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOverallProgress() {
        return overallProgress;
    }

    public void setOverallProgress(String overallProgress) {
        this.overallProgress = overallProgress;
    }

    public int getPremiumUser() {
        return premiumUser;
    }

    public void setPremiumUser(int premiumUser) {
        this.premiumUser = premiumUser;
    }

    public String getPrepCash() {
        return prepCash;
    }

    public void setPrepCash(String prepCash) {
        this.prepCash = prepCash;
    }

    public ArrayList<SpecialityPerformance> getStudyPerformace() {
        return studyPerformace;
    }

    public void setStudyPerformace(ArrayList<SpecialityPerformance> studyPerformace) {
        this.studyPerformace = studyPerformace;
    }
}
