/*
 * Holds figures for one subject and time period: four Strings for averages, total time and correct
 * answers, a String subject name, and eight int counts. Every field but subjectNamel has a getter
 * and a setter; subjectNamel has only a setter.
 */
package com.obvelia.medical.obvelia.model;

/**
 * Overall statistics of one subject and time period; a row of statisticsTable.
 */
public class Statistics {
    /**
     * subjectNamel ends in an extra l and has no getter, so once set it is readable only from code
     * in the same package or by reflection.
     */
    String avgLearningTime, avgTimePerQ, qCorrect, totalLearningTime, subjectNamel;
    /**
     * Counts pair up as totals and completions, such as totalMcqs with mcqsComplete; nothing here
     * keeps a completion at or below its total, so a ratio like 30 of 40 giving 75 percent is left
     * to callers.
     */
    int mcqsComplete, subjectId, testsComplete, timePerid, totalMcqs, totalTests, totalVideos, videosComplete;

    public Statistics() {
    }

    public String getAvgLearningTime() {
        return avgLearningTime;
    }

    public void setAvgLearningTime(String avgLearningTime) {
        this.avgLearningTime = avgLearningTime;
    }

    public String getAvgTimePerQ() {
        return avgTimePerQ;
    }

    public void setAvgTimePerQ(String avgTimePerQ) {
        this.avgTimePerQ = avgTimePerQ;
    }

    public int getMcqsComplete() {
        return mcqsComplete;
    }

    public void setMcqsComplete(int mcqsComplete) {
        this.mcqsComplete = mcqsComplete;
    }

    public String getqCorrect() {
        return qCorrect;
    }

    public void setqCorrect(String qCorrect) {
        this.qCorrect = qCorrect;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getTestsComplete() {
        return testsComplete;
    }

    public void setTestsComplete(int testsComplete) {
        this.testsComplete = testsComplete;
    }

    /**
     * The accessors keep the timePerid spelling; as an int it reads 0 when never set.
     */
    public int getTimePerid() {
        return timePerid;
    }

    public void setTimePerid(int timePerid) {
        this.timePerid = timePerid;
    }

    public String getTotalLearningTime() {
        return totalLearningTime;
    }

    public void setTotalLearningTime(String totalLearningTime) {
        this.totalLearningTime = totalLearningTime;
    }

    public int getTotalMcqs() {
        return totalMcqs;
    }

    public void setTotalMcqs(int totalMcqs) {
        this.totalMcqs = totalMcqs;
    }

    public int getTotalTests() {
        return totalTests;
    }

    public void setTotalTests(int totalTests) {
        this.totalTests = totalTests;
    }

    public int getTotalVideos() {
        return totalVideos;
    }

    public void setTotalVideos(int totalVideos) {
        this.totalVideos = totalVideos;
    }

    public int getVideosComplete() {
        return videosComplete;
    }

    public void setVideosComplete(int videosComplete) {
        this.videosComplete = videosComplete;
    }

    public void setSubjectNamel(String subjectNamel) {
        this.subjectNamel = subjectNamel;
    }
}
