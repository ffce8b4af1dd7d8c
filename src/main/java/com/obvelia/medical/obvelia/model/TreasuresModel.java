/*
 * Carries one treasure's fields from the code that fills it to the code that reads it, with a
 * getter and setter for each field and no checks on any value.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One treasure; a row of table treasures. post is already an SQL literal when it comes from the
 * server.
 */
public class TreasuresModel {
    /**
     * The is-prefixed flags are ints, not booleans; they read 0 until set, and nothing here limits
     * them to 0 or 1.
     */
    int id, isActive, isBookmarked, isFree, orderShow, sectionID;
    /**
     * topicID is a string while sectionID is an int, so comparing a topic id with a section id
     * needs a conversion first.
     */
    String post, sectionName, topicID, topicName;

    public TreasuresModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsBookmarked() {
        return isBookmarked;
    }

    public void setIsBookmarked(int isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getOrderShow() {
        return orderShow;
    }

    public void setOrderShow(int orderShow) {
        this.orderShow = orderShow;
    }

    public String getPost() {
        return post;
    }

    /**
     * Stored unchanged, with no escaping or quoting added here, so whether post is a literal
     * depends only on where the value came from.
     */
    public void setPost(String post) {
        this.post = post;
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
}
