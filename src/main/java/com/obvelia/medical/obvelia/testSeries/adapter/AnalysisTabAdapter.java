/*
 * Pager adapter for a paper's result with exactly two pages, the analysis fragment first and the
 * solution fragment second, both given in from outside. It also builds plain text tab views and
 * recolors them when a tab is selected or unselected. The recolor methods only act on tabs whose
 * custom view was made by getTabView.
 */
package com.obvelia.medical.obvelia.testSeries.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.testSeries.fragments.AnaysisFragment;
import com.obvelia.medical.obvelia.testSeries.fragments.SolutionFragment;

/**
 * The two tabs of a paper's result: the analysis and its solutions.
 */
public class AnalysisTabAdapter extends FragmentStatePagerAdapter {

    AnaysisFragment anaysisFragment;
    SolutionFragment solutionFragment;
    Context cs;
    /**
     * Indexed by page position by both getPageTitle and getTabView, so its length must stay equal
     * to getCount.
     */
    String[] titles = {"ANALYSIS", "SOLUTIONS"};

    public AnalysisTabAdapter(AnaysisFragment anaysisFragment, SolutionFragment solutionFragment, Context cs, FragmentManager fm) {
        super(fm);
        this.anaysisFragment = anaysisFragment;
        this.solutionFragment = solutionFragment;
        this.cs = cs;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instances passed in rather than making new ones; any position other than 0
        // gives the solutions page.
        if (position == 0) {
            return anaysisFragment;
        }
        return solutionFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 and 1 throw ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    public View getTabView(int position) {
        // Starts gray, the same color SetUnSelectView applies, so a fresh tab looks unselected.
        TextView textView = new TextView(cs);
        textView.setText(titles[position]);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(cs.getResources().getColor(R.color.gray));
        try {
            // If the font asset cannot be loaded, the tab keeps the default typeface.
            textView.setTypeface(Typeface.createFromAsset(cs.getAssets(), "OpenSans-SemiBold.ttf"));
        } catch (Exception e) {

        }
        return textView;
    }

    /**
     * Colors the tab dark blue; the cast assumes its custom view is the TextView from getTabView.
     */
    public void SetOnSelectView(TabLayout tabLayout, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // Tabs without a custom view are skipped, so these methods change nothing until
        // getTabView's views are set on the tabs.
        if (tab != null && tab.getCustomView() != null) {
            ((TextView) tab.getCustomView()).setTextColor(cs.getResources().getColor(R.color.darkBlue));
        }
    }

    /**
     * Restores the gray that getTabView starts with.
     */
    public void SetUnSelectView(TabLayout tabLayout, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null && tab.getCustomView() != null) {
            ((TextView) tab.getCustomView()).setTextColor(cs.getResources().getColor(R.color.gray));
        }
    }
}
