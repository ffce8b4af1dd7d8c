/*
 * Supplies the statistics pager with one OverallAnalysis page per tab, for positions up to three.
 * The tab titles and the page count come from the statsTabs list. Each page's time period is
 * picked from the function text of the matching tab. Only the first page gets first set to 1, and
 * every page is given the owning activity.
 */
package com.obvelia.medical.obvelia.statistics;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.obvelia.medical.obvelia.Statistics_Activity;
import com.obvelia.medical.obvelia.model.StatsTabs;
import com.obvelia.medical.obvelia.statistics.Fragment.OverallAnalysis;

import java.util.ArrayList;

public class TabAdapter extends FragmentStatePagerAdapter {

    Statistics_Activity statistics_activity;
    Context cs;
    int NumbOfTabs;
    /**
     * Read by getCount, getPageTitle and getItem, and set only by the four-argument constructor.
     */
    ArrayList<StatsTabs> statsTabs;

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    public TabAdapter(Context context, FragmentManager fm, Statistics_Activity activity, ArrayList<StatsTabs> statsTabs) {
        super(fm);
        this.statistics_activity = activity;
        this.statsTabs = statsTabs;
        this.cs = context;
    }

    @Override

    public Fragment getItem(int position) {
        // Only positions 0 to 2 build a page; any higher position returns null.
        switch (position) {
            case 0:
                OverallAnalysis i = new OverallAnalysis();
                // The function text maps to a period: overall gives 0, 1month gives 1 and 2weeks
                // gives 2. Any other text leaves timePeriod as the fragment already had it.
                switch(statsTabs.get(0).getFunction()){
                    case "overall":
                        i.timePeriod = 0;
                        break;
                    case "1month":
                        i.timePeriod = 1;
                        break;
                    case "2weeks":
                        i.timePeriod = 2;
                        break;

                }
                // first is 1 only on this page; the pages at positions 1 and 2 get 0.
                i.first = 1;
                i.statistics_activity = statistics_activity;
                return i;
            case 1:
                OverallAnalysis j = new OverallAnalysis();
                j.first = 0;
                j.statistics_activity = statistics_activity;
                switch(statsTabs.get(1).getFunction()){
                    case "overall":
                        j.timePeriod = 0;
                        break;
                    case "1month":
                        j.timePeriod = 1;
                        break;
                    case "2weeks":
                        j.timePeriod = 2;
                        break;

                }
                return j;
            case 2:
               OverallAnalysis k = new OverallAnalysis();
                k.first = 0;
               k.statistics_activity = statistics_activity;
                switch(statsTabs.get(2).getFunction()){
                    case "overall":
                        k.timePeriod = 0;
                        break;
                    case "1month":
                        k.timePeriod = 1;
                        break;
                    case "2weeks":
                        k.timePeriod = 2;
                        break;

                }
                return k;
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the tab at the same index used to build the page in getItem.
        return statsTabs.get(position).getName();
    }

    @Override
    public int getCount() {
        // The page count equals the number of tabs in the list, independent of how many positions
        // getItem handles.
        return statsTabs.size();
    }

    public View getTabView(int position) {
        return null;
    }

    public void SetOnSelectView(TabLayout tabLayout, int Position) {

    }

    public void SetUnSelectView(TabLayout tabLayout, int Position) {

    }
}
