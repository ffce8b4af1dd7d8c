/*
 * Tab strip for a ViewPager. setViewPager builds one equal-width TextView per adapter page, sends
 * taps to setCurrentItem and registers a page-change listener. select() marks and bolds the
 * current tab and scrolls to centre it. The tabs sit in a LinearLayout inside this
 * HorizontalScrollView, and fillViewport stretches that strip to the view's width.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Horizontal strip of tab titles for a ViewPager. A tap on a title shows its page, and a page
 * change scrolls its title into view and marks it as selected.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    LinearLayout tabStrip;
    ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        // The strip is the scroll view's only child.
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Clearing the strip lets setViewPager be called again without duplicate tabs.
        tabStrip.removeAllViews();
        // The pager needs its adapter before this call; the page count is read only once, here.
        PagerAdapter adapter = viewPager.getAdapter();
        // 16 dp left and right, 8 dp top and bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setText(adapter.getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SlidingTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 shares the width equally, e.g. four tabs in a 400 px strip get
            // 100 px each.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    void select(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            // A null family keeps the default font and changes only the style.
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Example: a tab at left 600 and width 200 in a 400 px view scrolls to 600 - 100 = 500,
        // putting the tab at 100 to 300; negative targets clamp to 0.
        View selected = tabStrip.getChildAt(position);
        // Null when the position has no tab, such as an empty adapter.
        if (selected != null)
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
    }
}
