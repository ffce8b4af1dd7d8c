package com.obvelia.medical.obvelia.testSeries.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
        return "" + solutions.get(position).getOrderShow();
    }

    public View getTabView(int position) {
        TextView textView = new TextView(cs);
        textView.setText("" + solutions.get(position).getOrderShow());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(cs.getResources().getColor(R.color.similarBlack));
        try {
            textView.setTypeface(Typeface.createFromAsset(cs.getAssets(), "OpenSans-SemiBold.ttf"));
        } catch (Exception e) {

        }
        return textView;
    }

    public void settingMargin(ViewGroup.MarginLayoutParams layoutParams, int start, int end) {
        layoutParams.setMargins(start, layoutParams.topMargin, end, layoutParams.bottomMargin);
        layoutParams.setMarginStart(start);
        layoutParams.setMarginEnd(end);
    }
}
