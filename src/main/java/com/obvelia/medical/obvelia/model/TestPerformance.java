package com.obvelia.medical.obvelia.model;

import com.obvelia.medical.obvelia.new_stats.statsmodel.TestMeta;

import java.util.ArrayList;

/**
 * The "data" object of getGraphStatsForTest, read by Gson: the points of the test graph and the
 * summary rows shown under it.
 */
public class TestPerformance {
    ArrayList<PerformanceTest> graph;
    ArrayList<TestMeta> testMeta;

    public ArrayList<PerformanceTest> getGraph() {
        return graph;
    }

    public ArrayList<TestMeta> getTestMeta() {
        return testMeta;
    }
}
