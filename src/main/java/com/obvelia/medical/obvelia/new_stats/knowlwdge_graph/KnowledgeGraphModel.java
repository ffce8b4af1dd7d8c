package com.obvelia.medical.obvelia.new_stats.knowlwdge_graph;

import java.util.List;

/**
 * The "getKnowledgeGraph" response, read by Gson: one label/value point per topic of the subject.
 */
public class KnowledgeGraphModel {
    private String status;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String label, value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
