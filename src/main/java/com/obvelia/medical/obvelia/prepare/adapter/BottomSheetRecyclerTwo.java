/*
 * Each tap goes through getView's listener, edits the owner's draft list through selected(), then
 * calls showApply to refresh the owner's Apply and Clear all buttons. The owner's fields are read
 * at the moment of use, so the adapter keeps no selection state of its own.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.SolutionsDisplay;
import com.obvelia.medical.obvelia.model.SolutionSubjects;
import com.obvelia.medical.obvelia.testSeries.fragments.SolutionFragment;

import java.util.ArrayList;

/**
 * Subject list of the solutions filter sheet. A tick marks subjects whose id is in the owner's
 * draft selectedTempArray (the owner is the non-null one of solutionFragment and
 * solutionsDisplay); a tap toggles the id there. The owner replaces that list on apply or cancel,
 * so it is read again on every use.
 */
public class BottomSheetRecyclerTwo extends BaseAdapter {

    private Context mContext;
    ArrayList<SolutionSubjects> solutionSubjects;
    SolutionFragment solutionFragment;
    SolutionsDisplay solutionsDisplay;

    public BottomSheetRecyclerTwo(Context mContext, ArrayList<SolutionSubjects> solutionSubjects, SolutionFragment solutionFragment, SolutionsDisplay solutionsDisplay) {
        this.mContext = mContext;
        this.solutionSubjects = solutionSubjects;
        this.solutionFragment = solutionFragment;
        this.solutionsDisplay = solutionsDisplay;
    }

    /**
     * solutionFragment wins when both are set; when it is null, solutionsDisplay must not be, or
     * this throws.
     */
    ArrayList<String> selected() {
        return solutionFragment != null ? solutionFragment.selectedTempArray : solutionsDisplay.selectedTempArray;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for every position, replacing any recycled view passed in.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_recycler_view_two, parent, false);
        final TextView icon = (TextView) convertView.findViewById(R.id.icon);
        TextView header = (TextView) convertView.findViewById(R.id.text);
        icon.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf"));
        header.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf"));
        header.setText(solutionSubjects.get(position).getSectionName());
        // Ids are kept as strings in the draft, so section 12 is looked up as "12".
        final String sectionID = String.valueOf(solutionSubjects.get(position).getSectionID());
        icon.setVisibility(selected().contains(sectionID) ? View.VISIBLE : View.INVISIBLE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's visibility stands for the row's current state, so a tap on a hidden
                // tick selects and a tap on a shown tick deselects.
                if (icon.getVisibility() == View.INVISIBLE) {
                    icon.setVisibility(View.VISIBLE);
                    // The contains check keeps an id from being added twice when the draft already
                    // holds it.
                    if (!selected().contains(sectionID))
                        selected().add(sectionID);
                } else {
                    // ArrayList.remove(Object) drops one occurrence, matched by equals on the
                    // string.
                    selected().remove(sectionID);
                    icon.setVisibility(View.INVISIBLE);
                }
                showApply();
            }
        });
        return convertView;
    }

    /**
     * As the answer buttons do: Apply shows while the draft differs from the applied filter, and
     * Clear all turns coral while the draft holds any choice.
     */
    void showApply() {
        String answer = solutionFragment != null ? solutionFragment.selectedTemp : solutionsDisplay.selectedTemp;
        // Whichever owner holds the draft, it is compared with SolutionFragment's static selected
        // and selectedSubject, the applied filter.
        boolean same = solutionFragment != null
                ? solutionFragment.equateElements(answer, SolutionFragment.selected, selected(), SolutionFragment.selectedSubject)
                : solutionsDisplay.equateElements(answer, SolutionFragment.selected, selected(), SolutionFragment.selectedSubject);
        TextView apply = solutionFragment != null ? solutionFragment.applyFilter : solutionsDisplay.applyFilter;
        TextView clearAll = solutionFragment != null ? solutionFragment.clear_all : solutionsDisplay.clear_all;
        apply.setVisibility(same ? View.INVISIBLE : View.VISIBLE);
        // Clear all stays gray only when the draft answer is "no" and no subject is ticked; e.g.
        // answer "no" with "12" ticked turns it coral.
        boolean empty = answer.equals("no") && selected().isEmpty();
        clearAll.setTextColor(mContext.getResources().getColor(empty ? R.color.gray : R.color.lightCoral));
    }

    @Override
    public int getCount() {
        return solutionSubjects.size();
    }

    @Override
    public Object getItem(int position) {
        return solutionSubjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
