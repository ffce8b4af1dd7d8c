package com.obvelia.medical.obvelia.new_stats.statsmodel;

import java.util.List;

/**
 * The "getAllSubjects" response, read by Gson.
 */
public class SubjectsInfo {
    private List<SubjeciInfoData> data;

    public List<SubjeciInfoData> getData() {
        return data;
    }
}
