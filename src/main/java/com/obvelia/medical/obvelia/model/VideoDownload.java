/*
 * Holds the fields of one download, with getters and setters. Progress, date and time are kept as
 * strings and are not checked.
 */
package com.obvelia.medical.obvelia.model;

/**
 * State of one video download; a row of videoDownloadTable.
 */
public class VideoDownload {
    /**
     * The int flags read 0 until set; fromNewDownload has a setter but no getter, so it can be
     * written but not read back through this class.
     */
    int aws, downloadStatus, fromPaper, resolution, fromNewDownload;
    /**
     * downloadPerce holds progress as text, so any arithmetic on it needs parsing first; url and
     * uniqueId are stored exactly as given.
     */
    String date, downloadPerce, name, time, uniqueId, url;

    public VideoDownload() {
    }

    public int getAws() {
        return aws;
    }

    public void setAws(int aws) {
        this.aws = aws;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDownloadPerce() {
        return downloadPerce;
    }

    public void setDownloadPerce(String downloadPerce) {
        this.downloadPerce = downloadPerce;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public int getFromPaper() {
        return fromPaper;
    }

    public void setFromPaper(int fromPaper) {
        this.fromPaper = fromPaper;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Only way to write fromNewDownload; the class has no matching getter.
     */
    public void setFromNewDownload(int fromNewDownload) {
        this.fromNewDownload = fromNewDownload;
    }
}
