package com.obvelia.medical.obvelia.new_stats.graphstats;

import com.obvelia.medical.obvelia.new_stats.statsmodel.McqMeta;
import com.obvelia.medical.obvelia.new_stats.statsmodel.VideosMeta;

import java.util.List;

/**
 * The "getGraphStats" response, read by Gson. The server fills the list of the function asked
 * for: videosMeta for "video", mcqMeta for "qbank"; the other stays null.
 */
public class GetGraphStats {
    private String status;
    private List<VideosMeta> videosMeta;
    private List<McqMeta> mcqMeta;

    public String getStatus() {
        return status;
    }

    public List<VideosMeta> getVideosMeta() {
        return videosMeta;
    }

    public List<McqMeta> getMcqMeta() {
        return mcqMeta;
    }
}
