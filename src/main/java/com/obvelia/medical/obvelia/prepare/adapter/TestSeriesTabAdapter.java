/*
 * Supplies the tabs of a pager, one TestSeriesFragment per PaperHeaders entry in tabNames, with
 * the tab title taken from the entry's name. Each fragment gets its entry's paper list plus the
 * shared headId and headTitle through direct field assignment. The constructor taking only a
 * FragmentManager leaves tabNames, headTitle and headId unset, so getItem, getCount and
 * getPageTitle rely on the five-argument constructor to supply their data.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obvelia.medical.obvelia.model.PaperHeaders;
import com.obvelia.medical.obvelia.prepare.fragment.TestSeriesFragment;

import java.util.ArrayList;

public class TestSeriesTabAdapter extends FragmentStatePagerAdapter {

    /**
     * NumbOfTabs records the list size at construction only; getCount reads tabNames.size() again
     * on each call.
     */
    int NumbOfTabs;
    ArrayList<PaperHeaders> tabNames;

    String headTitle;
    int headId;
    Context cs;

    public TestSeriesTabAdapter(Context cs,FragmentManager fm, ArrayList<PaperHeaders> tabNames,String headTitle,int headId) {
        super(fm);

        this.tabNames = tabNames;
        // tabNames must not be null here, since size() is called on it at once.
        this.NumbOfTabs = tabNames.size();
        this.headId = headId;
        this.headTitle = headTitle;
        this.cs = cs;
    }

    public TestSeriesTabAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Every case and the fallback do the same work with the same index, so for any position the
     * result is a fragment built from tabNames.get(position); e.g. position 3 uses entry 3.
     */
    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 9 have their own case. Position 10 or higher is built after the switch
        // from the matching tabNames entry.
        switch (position) {
            case 0:
                TestSeriesFragment frag = new TestSeriesFragment();
                // hashMaps receives the entry's paper list itself, the value returned by
                // getPaperInfos.
                frag.hashMaps = tabNames.get(0).getPaperInfos();
                frag.headId = headId;
                frag.headTitle = headTitle;
                return frag;
            case 1:
                TestSeriesFragment frag1 = new TestSeriesFragment();
                frag1.hashMaps = tabNames.get(1).getPaperInfos();
                frag1.headId = headId;
                frag1.headTitle = headTitle;
                return frag1;
            case 2:
                TestSeriesFragment frag2 = new TestSeriesFragment();
                frag2.hashMaps = tabNames.get(2).getPaperInfos();
                frag2.headId = headId;
                frag2.headTitle = headTitle;
                return frag2;
            case 3:
                TestSeriesFragment frag3 = new TestSeriesFragment();
                frag3.hashMaps = tabNames.get(3).getPaperInfos();
                frag3.headId = headId;
                frag3.headTitle = headTitle;
                return frag3;
            case 4:
                TestSeriesFragment frag4 = new TestSeriesFragment();
                frag4.hashMaps = tabNames.get(4).getPaperInfos();
                frag4.headId = headId;
                frag4.headTitle = headTitle;
                return frag4;
            case 5:
                TestSeriesFragment frag5 = new TestSeriesFragment();
                frag5.hashMaps = tabNames.get(5).getPaperInfos();
                frag5.headId = headId;
                frag5.headTitle = headTitle;
                return frag5;
            case 6:
                TestSeriesFragment frag6 = new TestSeriesFragment();
                frag6.hashMaps = tabNames.get(6).getPaperInfos();
                frag6.headId = headId;
                frag6.headTitle = headTitle;
                return frag6;
            case 7:
                TestSeriesFragment frag7 = new TestSeriesFragment();
                frag7.hashMaps = tabNames.get(7).getPaperInfos();
                frag7.headId = headId;
                frag7.headTitle = headTitle;
                return frag7;
            case 8:
                TestSeriesFragment frag8 = new TestSeriesFragment();
                frag8.hashMaps = tabNames.get(8).getPaperInfos();
                frag8.headId = headId;
                frag8.headTitle = headTitle;
                return frag8;
            case 9:
                TestSeriesFragment frag9 = new TestSeriesFragment();
                frag9.hashMaps = tabNames.get(9).getPaperInfos();
                frag9.headId = headId;
                frag9.headTitle = headTitle;
                return frag9;

        }
        // A position at or beyond tabNames.size() throws IndexOutOfBoundsException, so positions
        // must stay below getCount.
        TestSeriesFragment fragN = new TestSeriesFragment();
        fragN.hashMaps = tabNames.get(position).getPaperInfos();
        fragN.headId = headId;
        fragN.headTitle = headTitle;
        return fragN;
    }

    @Override
    public int getCount() {
        // The size is read on each call, so the tab count follows the current contents of
        // tabNames.
        return tabNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each tab's title is the name of the PaperHeaders entry at that position.
        return tabNames.get(position).getName();
    }
}
