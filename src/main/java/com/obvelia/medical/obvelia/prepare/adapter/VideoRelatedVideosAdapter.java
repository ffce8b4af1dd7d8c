/*
 * Turns each McqTabValues item of the given list into a row with an icon, a title and a
 * type-and-duration line, and forwards row taps to the VideoActivity passed in. Each ViewHolder
 * stores the item it was last bound to, so its one click listener, set when the holder is built,
 * acts on the row's current item. The list is kept by reference and read by position, so changes
 * to it show only after the adapter is notified.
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
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.model.McqTabValues;

import java.util.ArrayList;

/**
 * "Up next" rows of the video screen: the items after the playing video in the topic list. A tap
 * opens the row in the video screen, which applies the premium and schedule checks.
 */
public class VideoRelatedVideosAdapter extends RecyclerView.Adapter<VideoRelatedVideosAdapter.ViewHolder> {

    Activity context;
    ArrayList<McqTabValues> mcqTabValues;
    VideoActivity videoActivity;
    Typeface font1, regular;

    public VideoRelatedVideosAdapter(Activity context, ArrayList<McqTabValues> mcqTabValues, VideoActivity videoActivity) {
        this.context = context;
        this.mcqTabValues = mcqTabValues;
        this.videoActivity = videoActivity;
        // Both typefaces are loaded from assets once per adapter and shared by every holder; font1
        // is the typeface the icon TextView uses to draw the lock and play string resources.
        font1 = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        regular = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.video_related_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        McqTabValues mcqTabValue = mcqTabValues.get(position);
        // Saved on the holder so the click listener set in the constructor sends the item now
        // shown, not the one from when the holder was made.
        holder.mcqTabValue = mcqTabValue;
        // The name may carry "title.::.language"; only the title is shown.
        holder.name.setText(mcqTabValue.getName().split(".::.")[0]);
        // Any function value other than "mcq", null included, is labelled as a video; for example
        // an mcq item with duration "20 min" shows "QBank . 20 min".
        if ("mcq".equals(mcqTabValue.getFunction())) {
            holder.subText.setText("QBank . " + mcqTabValue.getDuration());
        } else {
            holder.subText.setText("Video . " + mcqTabValue.getDuration());
        }
        // Status 0 shows the lock icon and any other status the play icon; both branches set the
        // text, so a recycled row never keeps its old icon.
        if (mcqTabValue.getStatus() == 0) {
            holder.icon.setText(R.string.icon_lock);
        } else {
            holder.icon.setText(R.string.icon_play_circle);
        }
    }

    @Override
    public int getItemCount() {
        return mcqTabValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView icon, name, subText;
        McqTabValues mcqTabValue;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (TextView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.text);
            subText = (TextView) itemView.findViewById(R.id.sub_text);
            icon.setTypeface(font1);
            name.setTypeface(regular);
            subText.setTypeface(regular);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without an activity the rows still render, but taps do nothing.
                    if (videoActivity != null) {
                        videoActivity.playRelated(mcqTabValue);
                    }
                }
            });
        }
    }
}
