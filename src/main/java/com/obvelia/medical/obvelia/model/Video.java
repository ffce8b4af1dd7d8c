/*
 * Holds the data for one video entry: names and dates, delivery values such as cdn, newCdn and the
 * auth fields, subtitle and resolution data, rating, viewer counts, bookmark and online flags,
 * related items and micro topics. It has no logic; each field has a getter and setter, and some
 * fields are also public so they can be set directly. Counts such as watched, total and numOfusers
 * are text, and flags are ints whose unset value is 0.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

public class Video {
    /**
     * All text fields start null, and nothing here converts watched, total or numOfusers to
     * numbers, so a caller comparing them must parse them first.
     */
    String tabName, videoPrimaryID, date, authValue, authHeader, cdnCkn, nameOfVideo, subTitleUrl, warning, watchedFromServer, numOfusers, uniqueId, videoDate, watched, total;
    String cdn, title, info;
    /**
     * rating stays 0.0f until setRating is called.
     */
    float rating;
    /**
     * Every int starts at 0. hasSubtitle is set to 0 explicitly, the same as the default, so a
     * video that never gets a subtitle flag reads as having none.
     */
    int isBookMarked, hasSubtitle = 0, isOnline, status, fromAws, showSlides, parentSubjectId;
    /**
     * List fields start null, not empty, so callers must check them before iterating.
     */
    ArrayList<VideoMicroTopics> videoMicroTopicsArrayList;
    ArrayList<McqTabValues> relatedVideosArrayList;
    ArrayList<videoResolutions> videoresolutions;
    /**
     * These are public and also have accessors, so a write through either path changes the same
     * field.
     */
    public int markCompleteManual, needToSave, newDownload, showNotes;
    /**
     * Held by reference: getFaultyDevices returns the list itself, so edits made through it change
     * this video.
     */
    public ArrayList<String> faultyDevices;
    public String newCdn, newCdnCkc;

    public int getShowNotes() {
        return showNotes;
    }

    public void setShowNotes(int showNotes) {
        this.showNotes = showNotes;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getVideoPrimaryID() {
        return videoPrimaryID;
    }

    public void setVideoPrimaryID(String videoPrimaryID) {
        this.videoPrimaryID = videoPrimaryID;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAuthValue() {
        return authValue;
    }

    public void setAuthValue(String authValue) {
        this.authValue = authValue;
    }

    public String getAuthHeader() {
        return authHeader;
    }

    public void setAuthHeader(String authHeader) {
        this.authHeader = authHeader;
    }

    public String getCdnCkn() {
        return cdnCkn;
    }

    public void setCdnCkn(String cdnCkn) {
        this.cdnCkn = cdnCkn;
    }

    public String getNameOfVideo() {
        return nameOfVideo;
    }

    public void setNameOfVideo(String nameOfVideo) {
        this.nameOfVideo = nameOfVideo;
    }

    /**
     * Returns 0 unless setHasSubtitle has stored another value.
     */
    public int getHasSubtitle() {
        return hasSubtitle;
    }

    public void setHasSubtitle(int hasSubtitle) {
        this.hasSubtitle = hasSubtitle;
    }

    public String getSubTitleUrl() {
        return subTitleUrl;
    }

    public void setSubTitleUrl(String subTitleUrl) {
        this.subTitleUrl = subTitleUrl;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public int getIsBookMarked() {
        return isBookMarked;
    }

    public void setIsBookMarked(int isBookMarked) {
        this.isBookMarked = isBookMarked;
    }

    public String getWatchedFromServer() {
        return watchedFromServer;
    }

    public void setWatchedFromServer(String watchedFromServer) {
        this.watchedFromServer = watchedFromServer;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getNumOfusers() {
        return numOfusers;
    }

    public void setNumOfusers(String numOfusers) {
        this.numOfusers = numOfusers;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getVideoDate() {
        return videoDate;
    }

    public void setVideoDate(String videoDate) {
        this.videoDate = videoDate;
    }
    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWatched() {
        return watched;
    }

    public void setWatched(String watched) {
        this.watched = watched;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * The items in this list are McqTabValues.
     */
    public ArrayList<McqTabValues> getRelatedVideosArrayList() {
        return relatedVideosArrayList;
    }

    public void setRelatedVideosArrayList(ArrayList<McqTabValues> relatedVideosArrayList) {
        this.relatedVideosArrayList = relatedVideosArrayList;
    }

    public ArrayList<VideoMicroTopics> getVideoMicroTopicsArrayList() {
        return videoMicroTopicsArrayList;
    }

    public void setVideoMicroTopicsArrayList(ArrayList<VideoMicroTopics> videoMicroTopicsArrayList) {
        this.videoMicroTopicsArrayList = videoMicroTopicsArrayList;
    }

    public String getCdn() {
        return cdn;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns the stored list itself, without making a copy.
     */
    public ArrayList<videoResolutions> getVideoresolutions() {
        return videoresolutions;
    }

    public void setVideoresolutions(ArrayList<videoResolutions> videoresolutions) {
        this.videoresolutions = videoresolutions;
    }

    public int getMarkCompleteManual() {
        return markCompleteManual;
    }

    public void setMarkCompleteManual(int markCompleteManual) {
        this.markCompleteManual = markCompleteManual;
    }

    public int getNeedToSave() {
        return needToSave;
    }

    public void setNeedToSave(int needToSave) {
        this.needToSave = needToSave;
    }

    public int getNewDownload() {
        return newDownload;
    }

    public void setNewDownload(int newDownload) {
        this.newDownload = newDownload;
    }

    public ArrayList<String> getFaultyDevices() {
        return faultyDevices;
    }

    public void setFaultyDevices(ArrayList<String> faultyDevices) {
        this.faultyDevices = faultyDevices;
    }

    /**
     * newCdn and newCdnCkc are separate from cdn and cdnCkn, so setting one pair leaves the other
     * unchanged.
     */
    public String getNewCdn() {
        return newCdn;
    }

    public void setNewCdn(String newCdn) {
        this.newCdn = newCdn;
    }

    public String getNewCdnCkc() {
        return newCdnCkc;
    }

    public void setNewCdnCkc(String newCdnCkc) {
        this.newCdnCkc = newCdnCkc;
    }

    public int getFromAws() {
        return fromAws;
    }

    public void setFromAws(int fromAws) {
        this.fromAws = fromAws;
    }

    public int getShowSlides() {
        return showSlides;
    }

    public void setShowSlides(int showSlides) {
        this.showSlides = showSlides;
    }

    public int getParentSubjectId() {
        return parentSubjectId;
    }

    public void setParentSubjectId(int parentSubjectId) {
        this.parentSubjectId = parentSubjectId;
    }
}
