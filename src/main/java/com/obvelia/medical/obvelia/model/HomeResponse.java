/*
 * Serves as the top-level Gson target for the dashboard reply: three lists and a languageID
 * string, read only through getters. A list whose JSON key is absent stays null rather than empty,
 * so callers check for null before iterating.
 */
package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * The dashboard response, read by Gson. Field names are the JSON keys.
 */
public class HomeResponse {
    ArrayList<DashboardTitle> dashboardTitle;
    ArrayList<DashBoardValues> dashboardValues;
    ArrayList<RecordingPackages> recordingPackages;
    String languageID;

    public ArrayList<DashboardTitle> getDashboardTitle() {
        return dashboardTitle;
    }

    public ArrayList<DashBoardValues> getDashboardValues() {
        return dashboardValues;
    }

    public ArrayList<RecordingPackages> getRecordingPackages() {
        return recordingPackages;
    }

    public String getlanguageID() {
        return languageID;
    }
}
