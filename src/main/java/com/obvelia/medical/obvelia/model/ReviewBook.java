/*
 * Holds one review as a bean: date, message, user_name and user_pic are Strings, and the like and
 * dislike counts, rating, ids and userlike are ints, each with its own getter and setter.
 */
package com.obvelia.medical.obvelia.model;

/**
 * One review of a book.
 */
public class ReviewBook {
    /**
     * user_name and user_pic keep their underscores, and getUser_name, setUser_pic and the other
     * accessors follow that spelling.
     */
    String date, message, user_name, user_pic;
    /**
     * All six ints default to 0, so a review built without setters shows no likes, no dislikes and
     * a rating of 0; like and userlike are separate fields holding separate values.
     */
    int dislike, id, like, rating, userId, userlike;

    public ReviewBook() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDislike() {
        return dislike;
    }

    public void setDislike(int dislike) {
        this.dislike = dislike;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserlike() {
        return userlike;
    }

    public void setUserlike(int userlike) {
        this.userlike = userlike;
    }
}
