/*
 * Holds the header of a profile drawer and the rows beneath it. The header is a name, image,
 * course, a precash value kept as text, an isPremium int, and a premium title and description. The
 * rows come as two lists of MyUserProfileMoreData, one for a list section and one for tabs, plus a
 * separate list of tab strings. Nothing here keeps the tab strings and tab rows the same length or
 * order, so code that pairs them by index must ensure that itself. premiumTitle and premiumDesc
 * have setters only.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * The drawer header (name, image, PrepCash, course, premium) and its rows.
 */
public class MyUserProfileMore {
    int isPremium;
    /**
     * precash is a string, so an amount must be parsed before any sum; a null value is returned as
     * null by the getter.
     */
    String myCourse, myImage, myName, precash, premiumTitle, premiumDesc;
    ArrayList<String> myUserProfileMoreDataArrayListTabsString;
    ArrayList<MyUserProfileMoreData> myUserProfileMoreDataArrayListList, myUserProfileMoreDataArrayListTabs;

    public MyUserProfileMore() {
    }

    public int getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(int isPremium) {
        this.isPremium = isPremium;
    }

    public String getMyCourse() {
        return myCourse;
    }

    public void setMyCourse(String myCourse) {
        this.myCourse = myCourse;
    }

    public String getMyImage() {
        return myImage;
    }

    public void setMyImage(String myImage) {
        this.myImage = myImage;
    }

    public String getMyName() {
        return myName;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public ArrayList<String> getMyUserProfileMoreDataArrayListTabsString() {
        return myUserProfileMoreDataArrayListTabsString;
    }

    public void setMyUserProfileMoreDataArrayListTabsString(ArrayList<String> myUserProfileMoreDataArrayListTabsString) {
        this.myUserProfileMoreDataArrayListTabsString = myUserProfileMoreDataArrayListTabsString;
    }

    public String getPrecash() {
        return precash;
    }

    public void setPrecash(String precash) {
        this.precash = precash;
    }

    /**
     * Stores the caller's list itself rather than a copy, as the other list setters do.
     */
    public void setMyUserProfileMoreDataArrayListList(ArrayList<MyUserProfileMoreData> myUserProfileMoreDataArrayListList) {
        this.myUserProfileMoreDataArrayListList = myUserProfileMoreDataArrayListList;
    }

    public ArrayList<MyUserProfileMoreData> getMyUserProfileMoreDataArrayListList() {
        return myUserProfileMoreDataArrayListList;
    }

    public ArrayList<MyUserProfileMoreData> getMyUserProfileMoreDataArrayListTabs() {
        return myUserProfileMoreDataArrayListTabs;
    }

    public void setMyUserProfileMoreDataArrayListTabs(ArrayList<MyUserProfileMoreData> myUserProfileMoreDataArrayListTabs) {
        this.myUserProfileMoreDataArrayListTabs = myUserProfileMoreDataArrayListTabs;
    }

    public void setPremiumTitle(String premiumTitle) {
        this.premiumTitle = premiumTitle;
    }

    public void setPremiumDesc(String premiumDesc) {
        this.premiumDesc = premiumDesc;
    }
}
