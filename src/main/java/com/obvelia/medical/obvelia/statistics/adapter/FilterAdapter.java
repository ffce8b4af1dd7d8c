/*
 * List adapter for a subject-choice dialog: each row shows a subject name, and a tap dismisses the
 * dialog and hands the subject on. With no KnowledgeFragment the activity's filterData gets the
 * subject id and name; otherwise the fragment's subject fields and label are updated before its
 * firstFunction is called.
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
import com.obvelia.medical.obvelia.Statistics_Activity;
import com.obvelia.medical.obvelia.model.SubjectName;
import com.obvelia.medical.obvelia.statistics.Fragment.KnowledgeFragment;

import java.util.ArrayList;

/**
 * Subject picker of the statistics dialog. Without a KnowledgeFragment the choice goes to the
 * activity; otherwise the fragment switches to that subject and fetches its progress.
 */
public class FilterAdapter extends BaseAdapter {
    ArrayList<SubjectName> subjectNames;
    Context con;
    Dialog dialog;
    Statistics_Activity statistics_activity;
    /**
     * Null selects the activity path in the click handler; only then is statistics_activity used.
     */
    KnowledgeFragment knowledgeFragment;

    public FilterAdapter(ArrayList<SubjectName> subjectNames, Context con, Dialog dialog, Statistics_Activity statistics_activity, KnowledgeFragment knowledgeFragment) {
        this.subjectNames = subjectNames;
        this.con = con;
        this.dialog = dialog;
        this.statistics_activity = statistics_activity;
        this.knowledgeFragment = knowledgeFragment;
    }

    @Override
    public int getCount() {
        return subjectNames.size();
    }

    @Override
    public Object getItem(int i) {
        return subjectNames.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // A new row is inflated on every call; the recycled view is not reused.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_state_adpater_lay, parent, false);
        TextView text = (TextView) rowView.findViewById(R.id.text);
        LinearLayout linearLayout = (LinearLayout) rowView.findViewById(R.id.linearLayout);
        final SubjectName subjectName = subjectNames.get(i);
        text.setText(subjectName.getName());
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before the reload so the dialog does not stay over the refreshed
                // screen.
                dialog.dismiss();
                // When a fragment is given, the activity is never called, so statistics_activity
                // may be null in that case.
                if (knowledgeFragment == null) {
                    statistics_activity.filterData(subjectName.getId(), subjectName.getName());
                } else {
                    knowledgeFragment.subjectId = subjectName.getId();
                    knowledgeFragment.subjectName = subjectName.getName();
                    knowledgeFragment.filter2_text.setText(subjectName.getName());
                    // A new subject needs its own server refresh.
                    knowledgeFragment.isBackground = false;
                    knowledgeFragment.firstFunction();
                }
            }
        });
        return rowView;
    }
}
