package com.obvelia.medical.obvelia.new_stats;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvelia.medical.obvelia.R;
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
 * (rows open the graph), test or learning time. The first block also carries the subject picker.
 */
public class OverallStatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OverallStatsActivity activity;
    int subjectId;
    ArrayList<SubjeciInfoData> subjectList;
    String name;
    HashMap<String, JSONObject> hashMap;
    ArrayList<String> keys = new ArrayList<>();
    SubjectInterface subjectInterface;
    int isLearningTimeEnabled;

    public OverallStatAdapter(OverallStatsActivity activity, int subjectId, ArrayList<SubjeciInfoData> subjectList, String name, HashMap<String, JSONObject> hashMap, ArrayList<String> keys, SubjectInterface subjectInterface, int isLearningTimeEnabled) {
        this.activity = activity;
        this.subjectId = subjectId;
        this.subjectList = subjectList;
        this.name = name;
        this.hashMap = hashMap;
        this.subjectInterface = subjectInterface;
        this.isLearningTimeEnabled = isLearningTimeEnabled;
        for (String key : keys) {
            if (hashMap.get(key) != null && !(isLearningTimeEnabled == 0 && key.toLowerCase().contains("learning"))) {
                this.keys.add(key);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.overall_stat_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        String key = keys.get(position);
        JSONObject section = hashMap.get(key);

        TextView subject = (TextView) itemView.findViewById(R.id.subject_text);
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
        ((TextView) itemView.findViewById(R.id.section_title)).setText(section.optString("title", key));

        String meta = section.optJSONArray("meta") == null ? "[]" : section.optJSONArray("meta").toString();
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
        } else {
            List<TestMeta> list = new Gson().fromJson(meta, new TypeToken<List<TestMeta>>() {
            }.getType());
            statsAdapter = new StatsAdapter(activity, null, null, list);
        }
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.section_list);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(statsAdapter);
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }
}
