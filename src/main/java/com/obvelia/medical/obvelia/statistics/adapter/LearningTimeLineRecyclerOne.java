/*
 * Adapter for the learning timeline, showing one block per key of an ordered map with a line for
 * each module listed under it. The keys are copied into a list at construction so a position maps
 * to the key at that index, in the map's insertion order. Each bind fills the block's module list
 * from scratch.
 */
package com.obvelia.medical.obvelia.statistics.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.TimelineStats;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.statistics.Fragment.LearningTimeLine;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Learning timeline: one block per day (the map key) listing the modules visited that day.
 */
public class LearningTimeLineRecyclerOne extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LearningTimeLine context;
    User user;
    LinkedHashMap<String, ArrayList<TimelineStats>> timelineStats;
    /**
     * Snapshot of the map's keys in insertion order; keys added to the map later do not appear
     * until a new adapter is made.
     */
    ArrayList<String> days;

    public LearningTimeLineRecyclerOne(LearningTimeLine context, User user, LinkedHashMap<String, ArrayList<TimelineStats>> timelineStats) {
        this.context = context;
        this.user = user;
        this.timelineStats = timelineStats;
        this.days = new ArrayList<>(timelineStats.keySet());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The LearningTimeLine passed in serves as the Context for inflating rows and creating
        // module text views.
        View view = LayoutInflater.from(context).inflate(R.layout.learning_timeline_recycler_one, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView dateText = (TextView) holder.itemView.findViewById(R.id.date_text);
        LinearLayout modules = (LinearLayout) holder.itemView.findViewById(R.id.modules);
        dateText.setText(days.get(position));
        // Recycled holders keep the previous day's module views, so they are cleared before
        // refilling.
        modules.removeAllViews();
        for (TimelineStats stats : timelineStats.get(days.get(position))) {
            TextView module = new TextView(context);
            module.setPadding(0, 8, 0, 8);
            // Two lines per module, name then "subject | type", for example "Cell Biology" over
            // "Anatomy | Video".
            module.setText(stats.getName() + "\n" + stats.getSubjectName() + " | " + stats.getType());
            modules.addView(module);
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }
}
