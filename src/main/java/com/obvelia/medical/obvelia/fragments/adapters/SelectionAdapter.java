/*
 * Serves one RecyclerView list picked by from: getItemCount and onBindViewHolder branch on the
 * same value, so row count and row text always come from the same list. Each ViewHolder loads its
 * font and sets its own click listener once, when it is created, and reads the tapped position
 * only at click time. The click writes straight into the public fields and views of the
 * SelectionFragment it was given. It then calls that fragment's setData and tells
 * SelectYourDataFragment to close, in that order.
 */
package com.obvelia.medical.obvelia.fragments.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.fragments.SelectYourDataFragment;
import com.obvelia.medical.obvelia.fragments.SelectionFragment;
import com.obvelia.medical.obvelia.model.College;
import com.obvelia.medical.obvelia.model.State;
import com.obvelia.medical.obvelia.model.Year;

import java.util.ArrayList;

/**
 * Rows of the picker in SelectYourDataFragment. from says which list is shown: 1 states or
 * countries, 2 colleges, 3 years. A tap stores the choice on SelectionFragment, moves its form to
 * that step and closes the picker.
 */
public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ViewHolder> {
    Activity activity;
    /**
     * Read only when from is 3. The other lists are never touched in that mode, so they need not
     * match this one in size.
     */
    ArrayList<Year> yearArrayList;
    /**
     * Replaced by SelectYourDataFragment while searching.
     */
    public ArrayList<State> stateArrayList;
    public ArrayList<College> collegesArrayList;
    /**
     * Any value other than 1, 2 or 3 makes getItemCount return 0, so no row is ever bound or
     * clicked. The same value is copied to selectionFragment.from on each tap.
     */
    int from;
    SelectionFragment selectionFragment;
    SelectYourDataFragment selectYourDataFragment;

    /**
     * The adapter keeps the same list objects the caller passes. Later changes to them appear once
     * the adapter is notified.
     */
    public SelectionAdapter(Activity activity, ArrayList<Year> yearArrayList, ArrayList<State> stateArrayList, ArrayList<College> collegesArrayList, int from, SelectionFragment selectionFragment, SelectYourDataFragment selectYourDataFragment) {
        this.activity = activity;
        this.yearArrayList = yearArrayList;
        this.stateArrayList = stateArrayList;
        this.collegesArrayList = collegesArrayList;
        this.from = from;
        this.selectionFragment = selectionFragment;
        this.selectYourDataFragment = selectYourDataFragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself. parent is
        // still passed so the layout params of selection_cell apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example: with from 2 at position 4 the row shows collegesArrayList.get(4).getName().
        // Years use getTitle instead of getName.
        if (from == 1) {
            holder.text.setText(stateArrayList.get(position).getName());
        } else if (from == 2) {
            holder.text.setText(collegesArrayList.get(position).getName());
        } else if (from == 3) {
            holder.text.setText(yearArrayList.get(position).getTitle());
        }
    }

    @Override
    public int getItemCount() {
        // Must read the same list as onBindViewHolder for the same from, or binding would index
        // past the end of a shorter list.
        if (from == 1) {
            return stateArrayList.size();
        } else if (from == 2) {
            return collegesArrayList.size();
        } else if (from == 3) {
            return yearArrayList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            // If the font asset cannot be loaded, the row keeps its default typeface and the
            // holder is still created.
            try {
                text.setTypeface(Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-Regular.ttf"));
            } catch (Exception e) {
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time rather than bind time, since a recycled holder may now show
                    // a different row.
                    int position = getAdapterPosition();
                    if (from == 1) {
                        // A state stores only its id. Colleges and years also write their label
                        // into the form's text view.
                        selectionFragment.selectStateId = stateArrayList.get(position).getId();
                    } else if (from == 2) {
                        College college = collegesArrayList.get(position);
                        selectionFragment.selectCollegeId = college.getId();
                        selectionFragment.selectGraduation.setText(college.getName());
                    } else if (from == 3) {
                        Year year = yearArrayList.get(position);
                        selectionFragment.selectYearId = year.getId();
                        selectionFragment.selectYear.setText(year.getTitle());
                    }
                    // All fields are set before setData runs, and the picker is closed only
                    // afterwards.
                    selectionFragment.from = from;
                    selectionFragment.setData();
                    selectYourDataFragment.onBackpresseed();
                }
            });
        }
    }
}
