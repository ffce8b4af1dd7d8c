package com.obvelia.medical.obvelia.model;

import java.util.ArrayList;

/**
 * The "getBugReportValues" response, read by Gson: the issue titles a user can report.
 */
public class ReportIssue {
    String status;
    ArrayList<String> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<String> getData() {
        return data;
    }
}
