/*
 * Builds the stats page as a RecyclerView with one row per server section, taken from hashMap in
 * the order of keys, plus a final knowledge-graph row added by the constructor. Binding a row
 * parses its meta array with Gson into the list type its key names and hands it to a nested
 * StatsAdapter. Test and knowledge rows also start one-time LiveData requests through the
 * activity's statsViewModel. Results land in this adapter's label and value lists and are drawn
 * with GetGraphStatActivity.drawGraph, either by the bind in progress or by a later notify that
 * rebinds the row; the binding flag keeps those two paths apart.
 */
package com.obvelia.medical.obvelia.new_stats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.PerformanceTest;
import com.obvelia.medical.obvelia.model.TestPerformance;
import com.obvelia.medical.obvelia.new_stats.knowlwdge_graph.KnowledgeGraphModel;
import com.obvelia.medical.obvelia.new_stats.statadapter.StatsAdapter;
import com.obvelia.medical.obvelia.new_stats.statsmodel.McqMeta;
import com.obvelia.medical.obvelia.new_stats.statsmodel.SubjeciInfoData;
import com.obvelia.medical.obvelia.new_stats.statsmodel.TestMeta;
import com.obvelia.medical.obvelia.new_stats.statsmodel.VideosMeta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The statistics page: one block per section of the server's "data", in the order of keys. A
 * section is {title, meta:[{label, value, isShow}]}; its key says the kind: video, mcq/qbank
 * (rows open the graph), test (with the graph of the tests taken) or learning time. The first block
 * also carries the subject picker; a last block shows the subject's knowledge graph.
 */
public class OverallStatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OverallStatsActivity activity;
    /**
     * Sent with the knowledge graph request; because knowledgeAsked keeps only the first request,
     * showing another subject needs a new adapter.
     */
    int subjectId;
    ArrayList<SubjeciInfoData> subjectList;
    String name;
    HashMap<String, JSONObject> hashMap;
    /**
     * This adapter's own filtered copy; the caller's keys list is only read.
     */
    ArrayList<String> keys = new ArrayList<>();
    SubjectInterface subjectInterface;
    /**
     * 0 hides every section whose key contains "learning", in any letter case.
     */
    int isLearningTimeEnabled;
    static final String KNOWLEDGE = "knowledgeGraph";
    /**
     * Filled by askTestGraph; empty until the response arrives, so a first bind draws no test
     * bars.
     */
    List<String> graphLabels = new ArrayList<>();
    List<String> graphValues = new ArrayList<>();
    List<String> knowledgeLabels = new ArrayList<>();
    List<String> knowledgeValues = new ArrayList<>();
    /**
     * Each flag is set before its request starts and never reset, so each graph is asked for at
     * most once per adapter.
     */
    boolean testGraphAsked, knowledgeAsked;
    /** True while a block is bound: a graph already at hand then arrives at once, and is drawn by that bind. */
    boolean binding;

    public OverallStatAdapter(OverallStatsActivity activity, int subjectId, ArrayList<SubjeciInfoData> subjectList, String name, HashMap<String, JSONObject> hashMap, ArrayList<String> keys, SubjectInterface subjectInterface, int isLearningTimeEnabled) {
        this.activity = activity;
        this.subjectId = subjectId;
        this.subjectList = subjectList;
        this.name = name;
        this.hashMap = hashMap;
        this.subjectInterface = subjectInterface;
        this.isLearningTimeEnabled = isLearningTimeEnabled;
        // Keys with no section in hashMap are dropped, as are learning keys when learning time is
        // off. Example: keys [video, learningTime, test] with isLearningTimeEnabled 0 become
        // [video, test, knowledgeGraph].
        for (String key : keys) {
            if (hashMap.get(key) != null && !(isLearningTimeEnabled == 0 && key.toLowerCase().contains("learning"))) {
                this.keys.add(key);
            }
        }
        // Appended last, so the knowledge row follows every server section and is present even
        // when no key passes the filter.
        this.keys.add(KNOWLEDGE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.overall_stat_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Set around bind so that a LiveData callback firing during bind, with data already at
        // hand, skips its notify and lets this bind draw the fresh lists; the finally block resets
        // it even if bind throws.
        binding = true;
        try {
            bind(holder.itemView, keys.get(position), position);
        } finally {
            binding = false;
        }
    }

    void bind(View itemView, String key, int position) {
        // The knowledge row has no server section, so an empty JSONObject lets the optString and
        // optJSONArray calls below fall back to their defaults.
        JSONObject section = key.equals(KNOWLEDGE) ? new JSONObject() : hashMap.get(key);

        TextView subject = (TextView) itemView.findViewById(R.id.subject_text);
        // Only the first row shows the subject picker; other rows hide it, which also clears the
        // picker from a recycled view.
        if (position == 0) {
            subject.setVisibility(View.VISIBLE);
            subject.setText(name + "  \u25BE");
            subject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.showList(subjectList);
                }
            });
        } else {
            subject.setVisibility(View.GONE);
        }
        ((TextView) itemView.findViewById(R.id.section_title)).setText(section.optString("title", key.equals(KNOWLEDGE) ? "Knowledge graph" : key));
        LinearLayout graph = (LinearLayout) itemView.findViewById(R.id.section_graph);
        // Views are recycled, so without this a row that held the test graph would keep its bars
        // under another section.
        graph.removeAllViews();

        // A missing meta array becomes "[]", so Gson yields an empty list and StatsAdapter gets no
        // rows instead of null.
        String meta = section.optJSONArray("meta") == null ? "[]" : section.optJSONArray("meta").toString();
        // The kind is matched by substring on the lowercased key, in this order, so a key
        // containing both "video" and "test" counts as video; keys matching none, learning time
        // included, fall to the TestMeta branch.
        String kind = key.toLowerCase();
        StatsAdapter statsAdapter;
        if (kind.contains("video")) {
            List<VideosMeta> list = new Gson().fromJson(meta, new TypeToken<List<VideosMeta>>() {
            }.getType());
            statsAdapter = new StatsAdapter(activity, list, null, null);
        } else if (kind.contains("mcq") || kind.contains("qbank")) {
            List<McqMeta> list = new Gson().fromJson(meta, new TypeToken<List<McqMeta>>() {
            }.getType());
            statsAdapter = new StatsAdapter(activity, null, list, null);
        } else if (key.equals(KNOWLEDGE)) {
            statsAdapter = new StatsAdapter(activity, null, null, new ArrayList<TestMeta>());
            // Asks first, then draws: if the response is already at hand, it fills the lists
            // during this call and binding stops a second redraw.
            askKnowledgeGraph();
            GetGraphStatActivity.drawGraph(graph, knowledgeLabels, knowledgeValues);
        } else {
            // Only keys containing "test" get the tests graph; other keys in this branch get only
            // the TestMeta list, with the graph layout left empty.
            if (kind.contains("test")) {
                askTestGraph();
                GetGraphStatActivity.drawGraph(graph, graphLabels, graphValues);
            }
            List<TestMeta> list = new Gson().fromJson(meta, new TypeToken<List<TestMeta>>() {
            }.getType());
            statsAdapter = new StatsAdapter(activity, null, null, list);
        }
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.section_list);
        // With nested scrolling off, the inner list doesn't scroll on its own and the whole page
        // scrolls as one.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(statsAdapter);
    }

    /** The knowledge graph of the shown subject, asked for once this adapter shows it. */
    void askKnowledgeGraph() {
        // Without a user, nothing is asked and the flag stays false, so a later bind made once a
        // user is set will ask.
        if (knowledgeAsked || activity.user == null) {
            return;
        }
        knowledgeAsked = true;
        LiveData<KnowledgeGraphModel> live = activity.statsViewModel.getKnwledgeGraph(apiKey(), activity.user, activity, subjectId);
        // Removes this activity's observers first, so at most one observer from this activity
        // stays on the LiveData.
        live.removeObservers(activity);
        live.observe(activity, new Observer<KnowledgeGraphModel>() {
            @Override
            public void onChanged(KnowledgeGraphModel model) {
                knowledgeLabels.clear();
                knowledgeValues.clear();
                // A null data list counts as empty, so the graph is cleared rather than the
                // callback throwing.
                for (KnowledgeGraphModel.Data point : model.getData() == null ? new ArrayList<KnowledgeGraphModel.Data>() : model.getData()) {
                    knowledgeLabels.add(point.getLabel());
                    knowledgeValues.add(point.getValue());
                }
                // Outside a bind, only the knowledge row is rebound, found by its index in keys;
                // during a bind, that bind draws the lists right after.
                if (!binding) {
                    notifyItemChanged(keys.indexOf(KNOWLEDGE));
                }
            }
        });
    }

    /** The scores of the tests taken, drawn under the tests section. */
    void askTestGraph() {
        if (testGraphAsked || activity.user == null) {
            return;
        }
        testGraphAsked = true;
        LiveData<TestPerformance> live = activity.statsViewModel.getTestGraph(apiKey(), activity.user, activity);
        live.removeObservers(activity);
        live.observe(activity, new Observer<TestPerformance>() {
            @Override
            public void onChanged(TestPerformance performance) {
                graphLabels.clear();
                graphValues.clear();
                for (PerformanceTest point : performance.getGraph() == null ? new ArrayList<PerformanceTest>() : performance.getGraph()) {
                    graphLabels.add(point.getLabel());
                    // The % suffix is for display; drawGraph's number strips it again to size the
                    // bars, so 72 shows as "72%" and scales as 72.
                    graphValues.add(point.getValue() + "%");
                }
                if (!binding) {
                    // Every key containing "test" draws this graph and such rows can sit at any
                    // position, so the whole list is rebound.
                    notifyDataSetChanged();
                }
            }
        });
    }

    String apiKey() {
        // Read on each request from the same "physiology" preferences the activity uses; a missing
        // key gives an empty string.
        return activity.getSharedPreferences("physiology", Context.MODE_PRIVATE).getString(Constant.apiKey, "");
    }

    @Override
    public int getItemCount() {
        // Includes the appended knowledge row, so the count is at least 1.
        return keys.size();
    }
}
