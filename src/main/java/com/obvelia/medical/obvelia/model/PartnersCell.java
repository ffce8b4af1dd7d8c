/*
 * Holds one partner entry as a plain bean: each String or int field is set and read back through a
 * matching getter and setter pair, with no checks or conversion in between.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One partner app of the partners screen.
 */
public class PartnersCell {
    String bannerImage, facName, subjectName, webLandingpage;
    /**
     * Kept as an int rather than a boolean, so callers compare it to a number; it stays 0 until
     * setIsPurchased is called.
     */
    int isPurchased;

    public PartnersCell() {
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getFacName() {
        return facName;
    }

    public void setFacName(String facName) {
        this.facName = facName;
    }

    public int getIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(int isPurchased) {
        this.isPurchased = isPurchased;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getWebLandingpage() {
        return webLandingpage;
    }

    public void setWebLandingpage(String webLandingpage) {
        this.webLandingpage = webLandingpage;
    }
}
