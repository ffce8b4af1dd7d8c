/*
 * Shows label rows in a dialog's list and links each row to SubjectStrengthFragment.filterData.
 * The adapter keeps the list, dialog and fragment it was given and never changes the list, so row
 * i always shows and sends list.get(i).
 */
package com.obvelia.medical.obvelia.testSeries.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.testSeries.fragments.SubjectStrengthFragment;

import java.util.ArrayList;

/**
 * Strength labels (ALL, STRONG, NEED FOCUS, WEAK) in the filter dialog; a tap filters the subject
 * list and closes the dialog.
 */
public class FilterSubjectStrengthAdapter extends BaseAdapter {
    /**
     * Labels in display order; the position of a row is its index here.
     */
    ArrayList<String> list;
    Context con;
    Dialog dialog;
    SubjectStrengthFragment subjectStrengthFragment;

    public FilterSubjectStrengthAdapter(ArrayList<String> list, Context con, Dialog dialog, SubjectStrengthFragment subjectStrengthFragment) {
        this.list = list;
        this.con = con;
        this.dialog = dialog;
        this.subjectStrengthFragment = subjectStrengthFragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are the positions themselves, so an id belongs to whatever label sits at that
        // index.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_state_adpater_lay, parent, false);
        TextView text = (TextView) rowView.findViewById(R.id.text);
        LinearLayout linearLayout = (LinearLayout) rowView.findViewById(R.id.linearLayout);
        text.setText(list.get(i));
        // The listener sits on the row's LinearLayout, so a tap counts only inside it; the final i
        // ties the tap to this row's own label.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment gets the label before the dialog is dismissed.
                subjectStrengthFragment.filterData(list.get(i));
                dialog.dismiss();
            }
        });
        return rowView;
    }
}
