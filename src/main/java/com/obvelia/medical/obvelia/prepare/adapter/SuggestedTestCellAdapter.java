/*
 * Binds PaperInfo entries to suggested_test_cell cards and sends every tap to
 * TestSeriesRecycler.openPaper, so the lock, schedule and open rules are shared with that list.
 * Each ViewHolder keeps the PaperInfo last bound to it, which its click listener reads at tap
 * time.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.Prepare_Activity;

import java.util.ArrayList;

/**
 * Horizontal row of suggested papers. A card opens its paper the same way a TestSeriesRecycler
 * row does, including the premium lock.
 */
public class SuggestedTestCellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mContext;
    User user;
    /**
     * Held by reference, so changes made by the caller show only after the adapter is notified.
     */
    ArrayList<PaperInfo> paperInfos;
    Prepare_Activity prepare_activity;

    public SuggestedTestCellAdapter(Activity mContext, User user, ArrayList<PaperInfo> paperInfos, Prepare_Activity prepare_activity) {
        this.mContext = mContext;
        this.user = user;
        this.paperInfos = paperInfos;
        this.prepare_activity = prepare_activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.suggested_test_cell, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        PaperInfo paperInfo = paperInfos.get(i);
        holder.paperInfo = paperInfo;
        holder.name.setText(paperInfo.getPaperName());
        holder.questions.setText(paperInfo.getPaperQuestions() + " Questions");
        // Only isOnline 0 swaps the date into the duration slot, while openPaper treats every
        // value other than 1 as not yet live.
        holder.duration.setText(paperInfo.getIsOnline() == 0 ? paperInfo.getPaperDate() : paperInfo.getPaperDuration());
        // The lock is tested before completion, as in openPaper. Example: status 2 shows the lock,
        // status 1 with isComplete 1 shows the check, and status 1 with isComplete 0 shows the
        // play icon.
        if (paperInfo.getStatus() != 1) {
            holder.status.setText(R.string.icon_lock);
        } else if (paperInfo.getIsComplete() == 1) {
            holder.status.setText(R.string.icon_check_circle);
        } else {
            holder.status.setText(R.string.icon_play_circle);
        }
    }

    @Override
    public int getItemCount() {
        return paperInfos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView questions;
        TextView duration;
        TextView status;
        PaperInfo paperInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            questions = (TextView) itemView.findViewById(R.id.questions);
            duration = (TextView) itemView.findViewById(R.id.duration);
            status = (TextView) itemView.findViewById(R.id.status);
            // If one createFromAsset throws, the calls after it in the block are skipped and those
            // views keep the default face.
            try {
                status.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf"));
                Typeface regular = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
                name.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSans-SemiBold.ttf"));
                questions.setTypeface(regular);
                duration.setTypeface(regular);
            } catch (Exception e) {

            }
            // Unlike a TestSeriesRecycler row, this tap does not set
            // Prepare_Activity.outerPosition before opening.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TestSeriesRecycler.openPaper(mContext, user, paperInfo);
                }
            });
        }
    }
}
