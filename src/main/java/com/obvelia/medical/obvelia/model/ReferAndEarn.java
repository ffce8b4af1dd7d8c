/*
 * Holds one offer entry: nine Strings for texts, images and link targets, plus two int flags, each
 * exposed through a getter and setter with no checks. Texts and their links come in pairs,
 * downloadText with downloadTextUrl and subscribeText with subScribeTextUrl, that callers set
 * separately.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One partner offer of the refer-and-earn screen.
 */
public class ReferAndEarn {
    /**
     * subScribeTextUrl has a capital S mid-word, unlike subscribeText, and its accessors keep that
     * spelling, so getSubScribeTextUrl is the way to read it.
     */
    String appImage, downloadText, downloadTextUrl, name, prepCashEarned, profilePic, subscribeText, subScribeTextUrl, title;
    /**
     * Ints rather than booleans, both 0 until their setters run, so an unset entry reads 0 for
     * each.
     */
    int fromFriend, isSubscribed;

    public ReferAndEarn() {
    }

    public String getAppImage() {
        return appImage;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public String getDownloadText() {
        return downloadText;
    }

    public void setDownloadText(String downloadText) {
        this.downloadText = downloadText;
    }

    public String getDownloadTextUrl() {
        return downloadTextUrl;
    }

    public void setDownloadTextUrl(String downloadTextUrl) {
        this.downloadTextUrl = downloadTextUrl;
    }

    public int getFromFriend() {
        return fromFriend;
    }

    public void setFromFriend(int fromFriend) {
        this.fromFriend = fromFriend;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrepCashEarned() {
        return prepCashEarned;
    }

    /**
     * A String, so any amount must be parsed by the caller before it can be added up.
     */
    public void setPrepCashEarned(String prepCashEarned) {
        this.prepCashEarned = prepCashEarned;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getSubscribeText() {
        return subscribeText;
    }

    public void setSubscribeText(String subscribeText) {
        this.subscribeText = subscribeText;
    }

    public String getSubScribeTextUrl() {
        return subScribeTextUrl;
    }

    public void setSubScribeTextUrl(String subScribeTextUrl) {
        this.subScribeTextUrl = subScribeTextUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
