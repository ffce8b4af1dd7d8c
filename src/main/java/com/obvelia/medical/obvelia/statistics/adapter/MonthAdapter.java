/*
 * List adapter for a dialog of module types in the learning timeline. A row tap stores the type
 * and its label on the LearningTimeLine, dismisses the dialog, then calls firstFunction to reload.
 */
package com.obvelia.medical.obvelia.statistics.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.statistics.Fragment.LearningTimeLine;

import java.util.ArrayList;

/**
 * Module-type picker of the learning timeline; a tap filters the timeline by that type.
 */
public class MonthAdapter extends BaseAdapter {
    ArrayList<String> types;
    Context con;
    Dialog dialog;
    LearningTimeLine learningTimeLine;
    int mode;

    public MonthAdapter(ArrayList<String> types, Context con, Dialog dialog, LearningTimeLine learningTimeLine, int mode) {
        this.types = types;
        this.con = con;
        this.dialog = dialog;
        this.learningTimeLine = learningTimeLine;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int i) {
        return types.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_state_adpater_lay, parent, false);
        TextView text = (TextView) rowView.findViewById(R.id.text);
        LinearLayout linearLayout = (LinearLayout) rowView.findViewById(R.id.linearLayout);
        text.setText(types.get(i));
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is stored and shown before firstFunction runs, so the reload starts
                // with the new type already set.
                learningTimeLine.type = types.get(i);
                learningTimeLine.filter2_text.setText(types.get(i));
                dialog.dismiss();
                learningTimeLine.firstFunction();
            }
        });
        return rowView;
    }
}
