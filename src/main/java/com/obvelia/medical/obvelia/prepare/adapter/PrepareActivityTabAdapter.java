/*
 * Creates one PrepareTestTestFragment per PrepareHeads entry for a view pager. It keeps
 * Prepare_Activity.prepareTestTestFragment pointing at the page of the selected tab. pages is
 * filled from getItem and instantiateItem, and SetOnSelectView reads it when the tab changes.
 * getTabView builds the custom tab labels that the two Set...View methods recolor.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.PrepareHeads;
import com.obvelia.medical.obvelia.prepare.Prepare_Activity;
import com.obvelia.medical.obvelia.prepare.fragment.PrepareTestTestFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One PrepareTestTestFragment page per prepare head; the head id scopes the page's papers. The
 * page of the selected tab is handed to Prepare_Activity.prepareTestTestFragment.
 */
public class PrepareActivityTabAdapter extends FragmentStatePagerAdapter {

    Context cs;
    ArrayList<PrepareHeads> prepareHeads;
    Prepare_Activity prepare_activity;
    /**
     * Keyed by page position; an entry is overwritten when a page is made again and is never
     * removed.
     */
    HashMap<Integer, PrepareTestTestFragment> pages = new HashMap<>();

    public PrepareActivityTabAdapter(Context cs, FragmentManager fm, ArrayList<PrepareHeads> prepareHeads, Prepare_Activity prepare_activity) {
        super(fm);
        this.cs = cs;
        this.prepareHeads = prepareHeads;
        this.prepare_activity = prepare_activity;
    }

    @Override
    public Fragment getItem(int position) {
        PrepareTestTestFragment fragment = new PrepareTestTestFragment();
        // tabId is set before the fragment is returned, so the page has its head when it is
        // created.
        fragment.tabId = prepareHeads.get(position).getId();
        pages.put(position, fragment);
        // Only the page at the host's tabSelectedOuter index becomes current here; other tabs
        // become current through SetOnSelectView.
        if (position == prepare_activity.tabSelectedOuter) {
            prepare_activity.prepareTestTestFragment = fragment;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns a fragment the manager already holds, such as one restored from saved
        // state, without calling getItem, so the map is refreshed from it here.
        Object item = super.instantiateItem(container, position);
        if (item instanceof PrepareTestTestFragment) {
            pages.put(position, (PrepareTestTestFragment) item);
        }
        return item;
    }

    @Override
    public int getCount() {
        return prepareHeads.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return prepareHeads.get(position).getName();
    }

    public View getTabView(int position) {
        TextView textView = new TextView(cs);
        textView.setText(prepareHeads.get(position).getName());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(cs.getResources().getColor(R.color.gray));
        // If the font asset cannot be loaded, the label keeps the default typeface.
        try {
            textView.setTypeface(Typeface.createFromAsset(cs.getAssets(), "OpenSans-SemiBold.ttf"));
        } catch (Exception e) {

        }
        return textView;
    }

    public void SetOnSelectView(TabLayout tabLayout, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // The cast holds only for tabs whose custom view is the TextView made by getTabView.
        if (tab != null && tab.getCustomView() != null) {
            ((TextView) tab.getCustomView()).setTextColor(cs.getResources().getColor(R.color.darkBlue));
        }
        // A page not yet made leaves the host's current page as it was.
        if (pages.get(position) != null) {
            prepare_activity.prepareTestTestFragment = pages.get(position);
        }
    }

    public void SetUnSelectView(TabLayout tabLayout, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null && tab.getCustomView() != null) {
            ((TextView) tab.getCustomView()).setTextColor(cs.getResources().getColor(R.color.gray));
        }
    }
}
