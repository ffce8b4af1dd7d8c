/*
 * Fills the index dialog with one row per section string. A tap makes Topic_Data_Activity scroll
 * its list to that section's start and then dismisses the dialog. Each entry is split in getView,
 * and its parts are captured by that row's listener.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;

import java.util.ArrayList;

/**
 * Section index of the topic list, shown in the index dialog. Each entry is
 * "title.::.count.::.startPosition"; a tap scrolls the list to the section's first row and closes
 * the dialog.
 */
public class McqVideoSmothScrollAdapter extends BaseAdapter {

    ArrayList<String> strings;
    private Context mContext;
    Dialog dialog;
    Topic_Data_Activity topic_data_activity;
    int type;

    public McqVideoSmothScrollAdapter(ArrayList<String> strings, Context context, Dialog dialog, Topic_Data_Activity topic_data_activity, int type) {
        this.strings = strings;
        this.mContext = context;
        this.dialog = dialog;
        this.topic_data_activity = topic_data_activity;
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; each call inflates a fresh row and loads the font again.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.index_row, parent, false);
        TextView text = (TextView) convertView.findViewById(R.id.text);
        TextView subText = (TextView) convertView.findViewById(R.id.sub_text);
        Typeface regular = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
        text.setTypeface(regular);
        subText.setTypeface(regular);
        // split takes a regex, so each "." in ".::." matches any character.
        final String[] values = strings.get(position).split(".::.");
        // Binding needs at least two parts and a tap needs a numeric third. For example,
        // "Anatomy.::.12.::.40" shows Anatomy over 12, and a tap scrolls to position 40.
        text.setText(values[0]);
        subText.setText(values[1]);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topic_data_activity.scrollRec(Integer.parseInt(values[2]));
                dialog.dismiss();
            }
        });
        return convertView;
    }

    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public Object getItem(int position) {
        return strings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, as the entries carry no id of their own.
        return position;
    }
}
