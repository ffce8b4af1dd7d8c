/*
 * RecyclerView adapter that shows one row per ProgressStats: the topic name, video, question bank
 * and accuracy figures, and a progress bar set from its completed value. Each row's bar is tinted
 * with the color string carried in its stats.
 */
package com.obvelia.medical.obvelia.statistics.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.ProgressStats;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;

/**
 * Knowledge progress of one subject: per topic its videos, question bank and accuracy figures and
 * a bar for the completed share.
 */
public class ProgressRecyclerOne extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    FragmentManager fragmentManager;
    User user;
    ArrayList<ProgressStats> progressStats;

    public ProgressRecyclerOne(Context mContext, FragmentManager fragmentManager, User user, ArrayList<ProgressStats> progressStats) {
        this.mContext = mContext;
        this.fragmentManager = fragmentManager;
        this.user = user;
        this.progressStats = progressStats;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.progress_recycler_one, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgressStats stats = progressStats.get(position);
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.topic_name)).setText(stats.getTopicName());
        ((TextView) itemView.findViewById(R.id.videos_text)).setText("Videos: " + stats.getVideos());
        ((TextView) itemView.findViewById(R.id.qbank_text)).setText("QBank: " + stats.getqBank());
        ((TextView) itemView.findViewById(R.id.accuracy_text)).setText("Accuracy: " + stats.getAccuracy());
        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.complete_progress);
        // The completed value goes straight in as the bar's progress, so it is measured against
        // the bar's max as set in the row layout.
        progressBar.setProgress(stats.getComplete());
        // Color.parseColor throws on a null or malformed color string; the catch then clears the
        // tint so a recycled row does not keep the previous row's color.
        try {
            progressBar.getProgressDrawable().setTint(Color.parseColor(stats.getRgb()));
        } catch (Exception e) {
            // The null check covers a bar with no progress drawable, where clearing the tint would
            // throw.
            if (progressBar.getProgressDrawable() != null) {
                progressBar.getProgressDrawable().setTintList(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return progressStats.size();
    }
}
