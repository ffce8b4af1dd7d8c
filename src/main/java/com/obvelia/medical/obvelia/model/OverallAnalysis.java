/*
 * Holds one test result for display: the user's marks, rank, percentile, timing, accuracy and
 * topper marks, plus chart data, a status and message, and rank-analysis rows keyed by integer.
 * Every score is kept as a String, so values stay exactly as supplied, and nothing here parses,
 * checks or computes them. The class has paired getters and setters and no logic of its own.
 */
package com.obvelia.medical.obvelia.model;

import java.util.HashMap;

public class OverallAnalysis {
    /**
     * All of these stay null until set, and callers must parse them before doing any arithmetic; a
     * marksObtained of "45" with a totalMarks of "180" is only text here.
     */
    String marksObtained, totalMarks, myPercentageMarks, myRank, totalTestTakers, myPercentile, paperId, timeTaken, guessed, accuracy;
    String totalAttempted, topperMarks, insertRankString;
    ChartData chartData;
    /**
     * The int default is 0 until setStatus is called, so an unset result reads as status 0.
     */
    int status;
    String message;
    /**
     * The getter and setter pass the same map object, so changes made through either one reach
     * this result.
     */
    HashMap<Integer, RankAnalysisTable> rankAnalysisTableHashMap;

    public HashMap<Integer, RankAnalysisTable> getRankAnalysisTableHashMap() {
        return rankAnalysisTableHashMap;
    }

    public void setRankAnalysisTableHashMap(HashMap<Integer, RankAnalysisTable> rankAnalysisTableHashMap) {
        this.rankAnalysisTableHashMap = rankAnalysisTableHashMap;
    }

    public String getInsertRankString() {
        return insertRankString;
    }

    public void setInsertRankString(String insertRankString) {
        this.insertRankString = insertRankString;
    }

    public ChartData getChartData() {
        return chartData;
    }

    public void setChartData(ChartData chartData) {
        this.chartData = chartData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public String getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public String getGuessed() {
        return guessed;
    }

    public void setGuessed(String guessed) {
        this.guessed = guessed;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public void setMarksObtained(String marksObtained) {
        this.marksObtained = marksObtained;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }

    public String getMyPercentageMarks() {
        return myPercentageMarks;
    }

    public void setMyPercentageMarks(String myPercentageMarks) {
        this.myPercentageMarks = myPercentageMarks;
    }

    public String getMyRank() {
        return myRank;
    }

    public void setMyRank(String myRank) {
        this.myRank = myRank;
    }

    public String getTotalTestTakers() {
        return totalTestTakers;
    }

    public void setTotalTestTakers(String totalTestTakers) {
        this.totalTestTakers = totalTestTakers;
    }

    public String getMyPercentile() {
        return myPercentile;
    }

    public void setMyPercentile(String myPercentile) {
        this.myPercentile = myPercentile;
    }

    public String getTotalAttempted() {
        return totalAttempted;
    }

    public void setTotalAttempted(String totalAttempted) {
        this.totalAttempted = totalAttempted;
    }

    public String getTopperMarks() {
        return topperMarks;
    }

    public void setTopperMarks(String topperMarks) {
        this.topperMarks = topperMarks;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }
}
