/*
 * Shows a tabbed statistics screen filled from locally stored stats and lets the user pick a
 * subject from a bottom dialog. onCreate binds views, loads the font, stats handler, user and API
 * key, builds the reusable subject dialog, then calls firstFunction1. firstFunction1 shows any
 * cached tabs through firstFunction and starts one server refresh per activity instance through
 * StatisticsHelper, which is handed this activity. A subject chosen in the dialog reaches
 * filterData, which stores it and rebuilds the tabs. The `one` and `two` panels give back
 * navigation a second level before the screen closes.
 */
package com.obvelia.medical.obvelia;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apxor.androidsdk.core.ApxorSDK;
import com.apxor.androidsdk.core.Attributes;
import com.google.android.material.tabs.TabLayout;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerStats;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.Util.TextViewSemiBold;
import com.obvelia.medical.obvelia.model.StatsTabs;
import com.obvelia.medical.obvelia.model.SubjectName;
import com.obvelia.medical.obvelia.statistics.StatisticsHelper;
import com.obvelia.medical.obvelia.statistics.TabAdapter;
import com.obvelia.medical.obvelia.statistics.adapter.FilterAdapter;

import java.util.ArrayList;

public class Statistics_Activity extends CommonActivity {
    /**
     * Created inside onCreate's try block; if anything before it throws, it stays null and both
     * firstFunction1 and selectSubject then do nothing.
     */
    public DatabaseHandlerStats databaseHandlerStats;

    String apiKey;
    /**
     * Reset to 0 in onCreate and overwritten by filterData; it is public, so code given this
     * activity can read the current subject.
     */
    public int subjectId;
    @BindView(R.id.select_subject_text)
    TextView select_subject_text;
    ArrayList<StatsTabs> statsTabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    ArrayList<SubjectName> subjectNames;
    @BindView(R.id.two)
    public LinearLayout two;
    @BindView(R.id.one)
    public LinearLayout one;
    @BindView(R.id.select_subject)
    LinearLayout select_subject;
    @BindView(R.id.timeline)
    public ImageView timeLineShow;
    @BindView(R.id.headertextid2)
    TextViewSemiBold headertextid2;
    /**
     * Built once in onCreate and reused by every selectSubject call, so list adapters are swapped
     * into the same window; onDestroy dismisses it.
     */
    public Dialog dialog;
    Typeface font1;
    @BindColor(R.color.colorgreen)
    int defaultColor;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar_back)
    ImageView toolbar_back;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks each required id
        // up in the inflated views and fails if one is missing.
        setContentView(R.layout.statistics);
        ButterKnife.bind(this);

        Intent iin = getIntent();
        // Only launches carrying the "fromNotification" extra log "AppOpen" with
        // Source=Notification, sent to both analytics SDKs with the same attributes.
        if (iin.hasExtra("fromNotification")) {
            Attributes atts = new Attributes();
            atts.putAttribute("Source", "Notification");
            ApxorSDK.logAppEvent("AppOpen", atts);

            Properties properties = new Properties();
            properties.addAttribute("Source", "Notification");
            MoEHelper.getInstance(getApplicationContext()).trackEvent("AppOpen", properties);

        }
        // Being offline only shows a warning; loading continues, so cached stats can still appear.
        if (!new NetworkConnection(getApplicationContext()).isConnectingToInternet()) {
            Toast.makeText(getApplicationContext(), "You are not connected to Internet", Toast.LENGTH_LONG).show();
        }

        if (getApplicationContext() != null) {
            // Any exception here is swallowed, which can leave font1, the handler, the user and
            // apiKey unset; later code guards only against a null handler.
            try {
                font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Regular.ttf");
                select_subject_text.setTypeface(font1);
                databaseHandlerStats = new DatabaseHandlerStats();
                user = new DataHandlerUser().getUser(getApplicationContext(), "");
                SharedPreferences pref = getSharedPreferences("physiology", MODE_PRIVATE);
                apiKey = pref.getString(Constant.apiKey, "");
                subjectId = 0;
            } catch (Exception e) {
            }

            headertextid2.setText("Statistics");
            toolbar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // requestFeature has to run before the dialog gets its content view at setContentView
            // below, or the window rejects the call.
            dialog = new Dialog(this, R.style.ThemeDialogCustom);

            // Starts from the dialog's current attributes and overrides width, height, gravity and
            // animation, which setAttributes applies to make a full-width dialog anchored to the
            // bottom.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.solution_filter);
            TextView cross = (TextView) dialog.findViewById(R.id.icon_cross);
            TextView index_text = (TextView) dialog.findViewById(R.id.index);
            index_text.setText("Select Subject");
            index_text.setTypeface(font1);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(lp);
            cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            firstFunction1();
        }

    }

    /**
     * Cached tabs are shown first so the screen is not blank, then the network refresh starts;
     * isBackground becomes true on the first call and nothing here resets it, so later calls only
     * redisplay the cache.
     */
    public void firstFunction1() {
        if (getApplicationContext() != null) {
            if (databaseHandlerStats != null) {
                statsTabs = databaseHandlerStats.getStatsTabs(getApplicationContext());
                if (statsTabs != null && statsTabs.size() > 0) {
                    firstFunction();
                }
                if (!isBackground) {
                    isBackground = true;
                    StatisticsHelper statisticsHelper = new StatisticsHelper();
                    statisticsHelper.volleyInitialStats(this, databaseHandlerStats, apiKey, user, null, 0, 0, Statistics_Activity.this);
                }
            }
        }
    }

    /**
     * Guards firstFunction1 so one activity instance starts the stats request at most once.
     */
    public boolean isBackground = false;

    /**
     * Each call builds a fresh adapter and listener from statsTabs, replacing the previous ones; a
     * null or empty list leaves the pager as it was.
     */
    public void firstFunction() {
        if (statsTabs != null && statsTabs.size() > 0) {
            TabAdapter tabAdapter = new TabAdapter(this, getSupportFragmentManager(), Statistics_Activity.this, statsTabs);
            pager.setAdapter(tabAdapter);
            // Keeps up to three pages on each side of the current one alive, so switching among
            // nearby tabs does not rebuild their fragments.
            pager.setOffscreenPageLimit(3);
            tabLayout.setupWithViewPager(pager);
            // setupWithViewPager recreates the tabs from the adapter, so custom tab views must be
            // attached after it, one per tab index.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                tabLayout.getTabAt(i).setCustomView(tabAdapter.getTabView(i));
            }
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int newPosition = tab.getPosition();
                    tabAdapter.SetOnSelectView(tabLayout, newPosition);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    int newPosition = tab.getPosition();
                    tabAdapter.SetUnSelectView(tabLayout, newPosition);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    int newPosition = tab.getPosition();
                    tabAdapter.SetOnSelectView(tabLayout, newPosition);
                }
            });
            // Setting the listener does not fire it for the tab that is already selected, so tab 0
            // is styled as selected by hand.
            tabAdapter.SetOnSelectView(tabLayout, 0);
        }
    }

    /**
     * Two levels: if panel `one` is showing, back leaves the screen; otherwise it hides `two`,
     * shows `one` and stays.
     */
    @Override
    public void onBackPressed() {
        if (one.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            two.setVisibility(View.GONE);
            one.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.select_subject)
    public void selectSubject() {
        // Subject names are read from the stats handler each time; if none come back, the dialog
        // is not shown at all.
        if (databaseHandlerStats != null && getApplicationContext() != null) {
            subjectNames = databaseHandlerStats.getSubjectNames(getApplicationContext(), 0);
            if (subjectNames != null && subjectNames.size() > 0) {
                FilterAdapter customAdapter = new FilterAdapter(subjectNames, Statistics_Activity.this, dialog, Statistics_Activity.this, null);
                ListView listView = dialog.findViewById(R.id.recycler_view);
                ListView listViews = dialog.findViewById(R.id.recycler_view1);
                // The dialog layout holds two lists; this screen uses the first and hides the
                // second.
                listViews.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                listView.setAdapter(customAdapter);
                listView.setDivider(null);
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

                // Dims the screen behind the dialog to 60%, re-applied on every open.
                lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = .60f; // Dim level. 0.0 - no dim, 1.0 - completely opaque

                dialog.getWindow().setAttributes(lp);
                dialog.show();
            }
        }
    }

    /**
     * Stores the chosen subject, shows its name on the selector, then rebuilds the tab pager from
     * the current statsTabs.
     */
    public void filterData(int subjectId, String subjectName) {
        this.subjectId = subjectId;
        select_subject_text.setText(subjectName);
        firstFunction();
    }

    @OnClick(R.id.timeline)
    public void clickTimeLine() {
    }

    /**
     * A dialog still showing when its activity is destroyed would leak its window, so it is closed
     * first.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
