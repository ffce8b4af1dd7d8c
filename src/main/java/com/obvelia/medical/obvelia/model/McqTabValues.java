/*
 * Holds one module row, mixing content fields (name, image, duration, function, urlEncPath) with
 * download state (downloadStatus, resolution, videoDownloadDate, fromPreviousDown). It also
 * carries display state (status, statusText, bookmark, layout_changePos). Most fields have both a
 * getter and a setter. The exceptions are bookmark and isPremium, which have getters only, and
 * videoDownloadDate, which has a setter only.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One module (video, mcq or test) of a topic; a row of table mcqTabValues joined with its
 * download row.
 */
public class McqTabValues {
    /**
     * Thirteen int fields, all 0 after the no-argument constructor; nothing here limits flags such
     * as isActive, isOnline and isPremium to 0 or 1.
     */
    int aws, downloadStatus, id, isActive, isOnline, isPremium, layout_changePos, orderShow, prevQuesOnline, resolution, status, subjectId, tabId;
    /**
     * Ten string fields, all null until set; duration and paperDate are text, so any time
     * arithmetic must parse them first.
     */
    String bookmark, duration, function, image, name, paperDate, statusText, topicName, urlEncPath, videoDownloadDate;
    /**
     * This field is public as well as exposed through a getter and setter, so direct assignment
     * can change it without going through setFromPreviousDown.
     */
    public int fromPreviousDown;

    public McqTabValues() {
    }

    public int getAws() {
        return aws;
    }

    public void setAws(int aws) {
        this.aws = aws;
    }

    public String getBookmark() {
        return bookmark;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getFromPreviousDown() {
        return fromPreviousDown;
    }

    public void setFromPreviousDown(int fromPreviousDown) {
        this.fromPreviousDown = fromPreviousDown;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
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

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * There is no matching setter, so isPremium stays 0 unless it is assigned through field access
     * in this package or by reflection.
     */
    public int getIsPremium() {
        return isPremium;
    }

    public int getLayout_changePos() {
        return layout_changePos;
    }

    public void setLayout_changePos(int layout_changePos) {
        this.layout_changePos = layout_changePos;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public String getPaperDate() {
        return paperDate;
    }

    public void setPaperDate(String paperDate) {
        this.paperDate = paperDate;
    }

    public int getPrevQuesOnline() {
        return prevQuesOnline;
    }

    public void setPrevQuesOnline(int prevQuesOnline) {
        this.prevQuesOnline = prevQuesOnline;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getUrlEncPath() {
        return urlEncPath;
    }

    public void setUrlEncPath(String urlEncPath) {
        this.urlEncPath = urlEncPath;
    }

    /**
     * There is no getter, so the stored date cannot be read back through the public methods.
     */
    public void setVideoDownloadDate(String videoDownloadDate) {
        this.videoDownloadDate = videoDownloadDate;
    }
}
