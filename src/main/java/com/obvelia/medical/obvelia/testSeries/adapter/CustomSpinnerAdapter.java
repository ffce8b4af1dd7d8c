/*
 * Supplies the rows of a spinner in one of two modes, chosen in the constructor by whether a
 * solution map is given. With no map, it lists section names headed by a "By Subject" entry. With
 * a map, it lists solution labels headed by a "By Status" entry, and each label shows how many
 * solutions the map holds for it. The mode is remembered by which list was built: getCount,
 * getItem and both view builders test sectionList for null to choose their branch. Both view
 * methods build a new row of icon and white text on every call and ignore any recycled view.
 */
package com.obvelia.medical.obvelia.testSeries.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.model.SolutionLabel;
import com.obvelia.medical.obvelia.model.SolutionSubjects;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    /**
     * Stays null in status mode, and that null is what sends every other method down the label
     * branch.
     */
    private ArrayList<SolutionSubjects> sectionList = null;
    private final Context activity;
    private HashMap<String, ArrayList<Solution>> solutionList;
    /**
     * In subject mode this keeps the caller's list as passed and is never read; in status mode it
     * is replaced by a new list with the header first.
     */
    ArrayList<SolutionLabel> solutionLabels = null;

    public CustomSpinnerAdapter(Context context, ArrayList<SolutionSubjects> sectionList, HashMap<String, ArrayList<Solution>> solutionList, ArrayList<SolutionLabel> solutionLabels) {
        this.solutionList = solutionList;
        activity = context;
        this.solutionLabels = solutionLabels;
        // A null map selects subject mode, so the sectionList argument must then be non-null or
        // addAll throws.
        if (solutionList == null) {
            this.sectionList = new ArrayList<>();
            SolutionSubjects solutionSubjects = new SolutionSubjects();
            solutionSubjects.setSectionName("By Subject");
            this.sectionList.add(solutionSubjects);
            // The header sits at index 0, so the caller's section at index i shows at spinner
            // position i + 1.
            this.sectionList.addAll(sectionList);
        } else {
            this.solutionLabels = new ArrayList<>();
            SolutionLabel solutionLabel = new SolutionLabel();
            solutionLabel.setLabel("By Status");
            this.solutionLabels.add(solutionLabel);
            // Status mode needs a non-null solutionLabels argument; caller label i ends up at
            // position i + 1.
            this.solutionLabels.addAll(solutionLabels);
        }


    }

    @Override
    public int getCount() {
        if (sectionList != null) {
            return sectionList.size();
        } else {
            return solutionLabels.size();
        }
    }

    /**
     * The item is a String in subject mode but a SolutionLabel in status mode, so callers must
     * cast according to the mode.
     */
    @Override
    public Object getItem(int i) {
        if (sectionList != null) {
            return sectionList.get(i).getSectionName();
        } else {
            return solutionLabels.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids hold only while the lists stay unchanged.
        return i;
    }


    /**
     * Each dropdown row is a cloud icon with 5 px margins beside a centred label of size 14.
     */
    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundResource(R.drawable.spinner_background);
        ImageView img = new ImageView(activity);
        img.setBackgroundResource(R.drawable.ic_cloud_circle_white_24dp);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lparams.setMargins(5, 5, 0, 5);
        img.setLayoutParams(lparams);
        linearLayout.addView(img, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView label = new TextView(activity);
        label.setGravity(Gravity.CENTER);
        label.setPadding(10, 10, 10, 10);
        LinearLayout.LayoutParams lparams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lparams1.setMargins(5, 0, 0, 0);
        label.setLayoutParams(lparams1);
        label.setTextSize(14);

        if (sectionList != null)
            label.setText(sectionList.get(position).getSectionName());
        else {
            // A non-header label shows its map count, e.g. a label mapped to a list of 12
            // solutions reads "Label(12)". Every such label must be a key in solutionList, since
            // get returns null for a missing key and size() then throws.
            if (!solutionLabels.get(position).getLabel().equals("By Status"))
                label.setText(solutionLabels.get(position).getLabel() + "(" + solutionList.get(solutionLabels.get(position).getLabel()).size() + ")");
            else label.setText("By status");
        }
        label.setTextColor(Color.WHITE);
        linearLayout.addView(label, LinearLayout.LayoutParams.WRAP_CONTENT);

        return linearLayout;
    }

    /**
     * The closed spinner shows one centred row: a clock icon, the label, then a second clock icon.
     * The label's 30 px right margin keeps the text apart from the trailing icon.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundResource(R.drawable.spinner_background);
        ImageView img = new ImageView(activity);
        img.setBackgroundResource(R.drawable.ic_access_time_white_24dp);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lparams.setMargins(5, 0, 0, 0);
        img.setLayoutParams(lparams);
        linearLayout.addView(img, LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView label = new TextView(activity);
        label.setGravity(Gravity.CENTER);
        label.setPadding(10, 10, 10, 10);
        LinearLayout.LayoutParams lparams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lparams1.setMargins(5, 0, 30, 0);
        label.setLayoutParams(lparams1);
        label.setTextSize(14);

        if (sectionList != null)
            label.setText(sectionList.get(position).getSectionName());
        else {
            // Uses the same text rule as the dropdown rows, so the closed spinner and its list
            // show identical labels.
            if (!solutionLabels.get(position).getLabel().equals("By Status"))
                label.setText(solutionLabels.get(position).getLabel() + "(" + solutionList.get(solutionLabels.get(position).getLabel()).size() + ")");
            else label.setText("By status");
        }
        label.setTextColor(Color.WHITE);
        linearLayout.addView(label, LinearLayout.LayoutParams.WRAP_CONTENT);

        ImageView img1 = new ImageView(activity);
        img1.setBackgroundResource(R.drawable.ic_access_time_white_24dp);
        LinearLayout.LayoutParams lparams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lparams2.setMargins(0, 0, 5, 0);
        img1.setLayoutParams(lparams2);
        linearLayout.addView(img1, LinearLayout.LayoutParams.WRAP_CONTENT);

        return linearLayout;
    }
}
