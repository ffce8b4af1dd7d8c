/*
 * Builds the pages and tab views of a solutions pager from one shared list of solutions. getItem
 * makes a new SolutionContentFragment for a position and fills its public fields directly:
 * display, position, solution, its HTML and the last index. getPageTitle and getTabView both label
 * a position with that solution's getOrderShow value. The list is read on every call, so a
 * position past its end throws IndexOutOfBoundsException.
 */
package com.obvelia.medical.obvelia.testSeries.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.SolutionsDisplay;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.prepare.fragment.SolutionContentFragment;

import java.util.ArrayList;

/**
 * Solutions pager: one SolutionContentFragment per solution, with the question number as tab.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Supplies resources, assets and the context for new views in getTabView.
     */
    Context cs;
    ArrayList<Solution> solutions;
    SolutionsDisplay solutionsDisplay;

    public PagerAdapter(Context cs, FragmentManager fm, ArrayList<Solution> solutions, SolutionsDisplay solutionsDisplay) {
        super(fm);
        this.cs = cs;
        this.solutions = solutions;
        this.solutionsDisplay = solutionsDisplay;
    }

    @Override
    public Fragment getItem(int position) {
        SolutionContentFragment fragment = new SolutionContentFragment();
        fragment.solutionsDisplay = solutionsDisplay;
        fragment.position = position;
        fragment.solution = solutions.get(position);
        fragment.content = solutions.get(position).getHtml();
        // The last index: the next arrow hides on it.
        fragment.totalN = solutions.size() - 1;
        return fragment;
    }

    @Override
    public int getCount() {
        return solutions.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Concatenating with "" turns the number into text; an orderShow of 7 gives the title "7".
        return "" + solutions.get(position).getOrderShow();
    }

    public View getTabView(int position) {
        TextView textView = new TextView(cs);
        textView.setText("" + solutions.get(position).getOrderShow());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(cs.getResources().getColor(R.color.similarBlack));
        // Each number is a chip of its own: an outlined pill with room round the number and a gap
        // to the next one (SolutionsDisplay takes the tabs' own padding and minimum width away).
        float dp = cs.getResources().getDisplayMetrics().density;
        textView.setBackgroundResource(R.drawable.topper_cell_background);
        // Padding in dp converted to pixels; at density 2.0 this is 24 px left and right and 12 px
        // top and bottom.
        textView.setPadding(Math.round(12 * dp), Math.round(6 * dp), Math.round(12 * dp), Math.round(6 * dp));
        // A minimum of 40 dp (80 px at density 2.0) keeps a short number from shrinking the chip.
        textView.setMinWidth(Math.round(40 * dp));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 4 dp on each side, so two neighbouring chips sit 8 dp apart.
        params.setMargins(Math.round(4 * dp), 0, Math.round(4 * dp), 0);
        textView.setLayoutParams(params);
        try {
            // A missing or unreadable font asset is caught, and the chip keeps its default
            // typeface.
            textView.setTypeface(Typeface.createFromAsset(cs.getAssets(), "OpenSans-SemiBold.ttf"));
        } catch (Exception e) {

        }
        return textView;
    }

    /**
     * Writes start and end both as left/right and as start/end margins, keeping the current top
     * and bottom; in a left-to-right layout, start is the left side.
     */
    public void settingMargin(ViewGroup.MarginLayoutParams layoutParams, int start, int end) {
        layoutParams.setMargins(start, layoutParams.topMargin, end, layoutParams.bottomMargin);
        layoutParams.setMarginStart(start);
        layoutParams.setMarginEnd(end);
    }
}
