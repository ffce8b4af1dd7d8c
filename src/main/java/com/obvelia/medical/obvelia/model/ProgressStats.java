/*
 * Stores one topic's progress as a bean: accuracy, qBank, rgb, topicID, topicName and videos are
 * Strings while complete and subjectID are ints, each set and read through its own getter and
 * setter.
 */
package com.obvelia.medical.obvelia.model;

/**
 * Progress of one topic; a row of table progressStats.
 */
public class ProgressStats {
    /**
     * The qBank accessors are getqBank and setqBank, with a lowercase q, matching the field name
     * rather than the usual capitalized form.
     */
    String accuracy, qBank, rgb, topicID, topicName, videos;
    /**
     * Both default to 0 until set, so a zero subjectID cannot be told apart from one never
     * assigned.
     */
    int complete, subjectID;

    public ProgressStats() {
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public String getqBank() {
        return qBank;
    }

    public void setqBank(String qBank) {
        this.qBank = qBank;
    }

    public String getRgb() {
        return rgb;
    }

    public void setRgb(String rgb) {
        this.rgb = rgb;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(int subjectID) {
        this.subjectID = subjectID;
    }

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }
}
