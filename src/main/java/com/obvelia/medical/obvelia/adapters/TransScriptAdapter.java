/*
 * Shows each VideoMicroTopics entry as a row, with its display time in name and its title in
 * subHead. The two asset fonts are loaded once in the constructor and applied in each holder. Each
 * holder keeps the entry it was last bound to. Its click listener parses that entry's millisecond
 * string and calls seekTo on the given VideoActivity. If the VideoActivity is null, taps do
 * nothing.
 */
package com.obvelia.medical.obvelia.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.model.VideoMicroTopics;

import java.util.ArrayList;

/**
 * Micro-topics of the playing video, one row each (time and name). A tap seeks the player to the
 * topic's start.
 */
public class TransScriptAdapter extends RecyclerView.Adapter<TransScriptAdapter.ViewHolder> {

    ArrayList<VideoMicroTopics> videoMicroTopics;
    private Context mContext;
    VideoActivity videoActivity;
    Typeface font1, font2;

    public TransScriptAdapter(ArrayList<VideoMicroTopics> videoMicroTopics, Context context, VideoActivity videoActivity) {
        this.videoMicroTopics = videoMicroTopics;
        this.mContext = context;
        this.videoActivity = videoActivity;
        // Loaded once here and shared by all holders, instead of being read from assets for every
        // row.
        font1 = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        font2 = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_micro_topics_indi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Stored on the holder so that a tap after recycling reads the entry now shown, not the
        // one the holder was created for.
        holder.videoMicroTopic = videoMicroTopics.get(position);
        holder.name.setText(holder.videoMicroTopic.getTimeToDisp());
        holder.subHead.setText(holder.videoMicroTopic.getName());
    }

    @Override
    public int getItemCount() {
        return videoMicroTopics.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView icon, name, subHead;
        VideoMicroTopics videoMicroTopic;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (TextView) itemView.findViewById(R.id.icon);
            // Unlike the other two ids, this one comes from the com.obvelia.physiology R class.
            name = (TextView) itemView.findViewById(com.obvelia.physiology.R.id.name);
            subHead = (TextView) itemView.findViewById(R.id.sub_head);
            icon.setTypeface(font1);
            name.setTypeface(font2);
            subHead.setTypeface(font2);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, a start of "90000" seeks 90000 ms, or 1 min 30 s, into the
                    // video. A null start throws from parseLong and lands in the same empty catch.
                    try {
                        if (videoActivity != null) {
                            // The start is a string of milliseconds; one that cannot be parsed
                            // leaves the player where it is.
                            videoActivity.seekTo(Long.parseLong(videoMicroTopic.getTimeInMilliseconds()));
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
