/*
 * Shows the test screen in one of two modes, chosen in onCreate from the stored user's course id.
 * The first is a tabbed ViewPager of prepare heads. The second is a vertical test series list with
 * a horizontal filter row and a suggested-tests row. Both modes first read cached data through
 * DatabaseHandlerPrepare, then pass this activity to PrepareHelper for network loads. Public
 * static fields such as testFilter, outerPosition, update, tndUpdate and timerSet are reset in
 * onCreate. They hold the filter, scroll, refresh and mode state that ssFunction, commonFunction,
 * clickPrepare and onResume read.
 */
package com.obvelia.medical.obvelia.prepare;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.FacultyDisplayAct;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.PrepareHeads;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.adapter.FilterTestSSAdapter;
import com.obvelia.medical.obvelia.prepare.adapter.PrepareActivityTabAdapter;
import com.obvelia.medical.obvelia.prepare.adapter.Prepare_Dashboard_Test_Adapter;
import com.obvelia.medical.obvelia.prepare.adapter.SuggestedTestCellAdapter;
import com.obvelia.medical.obvelia.prepare.adapter.TestSeriesRecycler;
import com.obvelia.medical.obvelia.prepare.fragment.PrepareTestTestFragment;
import com.obvelia.physiology.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extends CommonActivity and overrides its getLayoutResourceId. ButterKnife fills the annotated
 * fields when bind runs in onCreate.
 */
public class Prepare_Activity extends CommonActivity {
    @BindColor(com.obvelia.medical.obvelia.R.color.darkBlue)
    int colorPrimary;
    @BindView(R.id.toolbar_back)
    ImageView back;
    @BindView(R.id.headertextid2)
    TextView headerText;

    @BindView(com.obvelia.medical.obvelia.R.id.tabs)
    TabLayout tabLayout;
    @BindView(com.obvelia.medical.obvelia.R.id.pager)
    ViewPager pager;
    @BindView(com.obvelia.medical.obvelia.R.id.two)
    LinearLayout two;
    @BindView(com.obvelia.medical.obvelia.R.id.one)
    LinearLayout one;
    @BindView(com.obvelia.medical.obvelia.R.id.search_main)
    ImageView search_main;
    DatabaseHandlerPrepare databaseHandlerPrepare;
    int courseId;
    PrepareHelper prepareHelper;
    NetworkConnection nw;
    public int tndFragmentVisible;
    public int previousTestFragmentVisbile;
    public PrepareTestTestFragment prepareTestTestFragment;
    public int testFragmentVisible;
    @BindView(com.obvelia.medical.obvelia.R.id.filters)
    RecyclerView recyclerView;
    @BindView(com.obvelia.medical.obvelia.R.id.lesson_list)
    public RecyclerView recyclerViewMain;
    @BindView(com.obvelia.medical.obvelia.R.id.recycler_view_main1)
    RecyclerView recyclerViewSuggested;
    /**
     * Static and reassigned in every onCreate, so it refers to the progress bar of the most
     * recently created instance.
     */
    public static ProgressBar progressBar;
    /**
     * Maps each subject name to its papers. Being a LinkedHashMap, it keeps subject order, which
     * the flattening loops in ssFunction and filterData depend on.
     */
    public LinkedHashMap<String, ArrayList<PaperInfo>> hashMaps;
    public static User user;
    ArrayList<PaperInfo> paperInfos;
    /**
     * Current filter in list mode. "All" sends ssFunction down the full cached load, and any other
     * value goes to filterData.
     */
    public static String testFilter = "All";
    public static String previousTestFilter = "All";
    SharedPreferences sharedPreferences;
    String apiKey;
    Prepare_Dashboard_Test_Adapter dashboard_test_adapter;
    /**
     * onResume reloads only when this is 1 and tndUpdate is 0. commonFunction sets both back to 0
     * after building tabs. While update is not 0, tab selections are not saved into
     * tabSelectedOuter.
     */
    public static int update;
    public static int tndUpdate;
    Bundle bundle;
    public static String html;

    /**
     * Main-list position to restore. ssFunction and filterData scroll to it once and reset it, so
     * 0 means no restore is pending.
     */
    public static int outerPosition;
    public static int innerPosition;
    /**
     * Cell name from the cellName extra. commonFunction opens the matching tab and clears this, so
     * later rebuilds do not jump again.
     */
    public static String outside = "";
    public static int fragmentNumber;
    public static LinearLayout footer;

    public static String current = "prepare";
    public static int currentNumber;
    /**
     * 1 in test series list mode and 0 in tabbed mode. clickPrepare and onResume branch on it.
     */
    public static int timerSet;
    /**
     * When set, the next build of either mode also requests fresh data through PrepareHelper after
     * showing what is cached.
     */
    public boolean isBackground = false;
    /**
     * Tab index that commonFunction reselects when it rebuilds the pager. It is only used if it is
     * still within the new list size.
     */
    public int tabSelectedOuter = 0;

    @Override
    protected int getLayoutResourceId() {
        return com.obvelia.medical.obvelia.R.layout.prepare_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.obvelia.medical.obvelia.R.layout.prepare_activity);
        // A zero pair of animations shows the activity without an enter transition.
        overridePendingTransition(0, 0);
        // Must run before any annotated field is touched; search_main is used right after.
        ButterKnife.bind(this);
        // The status bar color can only be set this way from API 23 on, so older devices keep
        // their default bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(com.obvelia.medical.obvelia.R.color.backgroundjan));
        }
        search_main.setVisibility(View.VISIBLE);
        // Static fields outlive any single instance, so a new activity clears the filter, scroll,
        // refresh and mode state left by an earlier one.
        try {
            testFilter = "All";
            previousTestFilter = "All";
            update = 0;
            outerPosition = 0;
            innerPosition = 0;
            outside = "";
            tndUpdate = 0;
            html = "";
            timerSet = 0;
        } catch (Exception e) {

        }

        try {
            // Only the semi-bold face is applied, to the header. A missing asset makes
            // createFromAsset throw, and the catch keeps the default font.
            Typeface tfregular = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Regular.ttf");
            Typeface tfbold = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Bold.ttf");
            Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-SemiBold.ttf");
            headerText.setTypeface(tf);
        } catch (Exception e) {

        }


        Intent intent = getIntent();
        if (intent.hasExtra("cellName")) {
            // When the extra is absent, outside stays empty, so commonFunction restores
            // tabSelectedOuter instead of searching by name.
            outside = intent.getExtras().getString("cellName");
        }

        sharedPreferences = getSharedPreferences("physiology", Context.MODE_PRIVATE);
        // Holds an empty string when no key is stored, and is passed unchanged to every
        // PrepareHelper request.
        apiKey = sharedPreferences.getString(Constant.apiKey, "");

        DataHandlerUser dataHandlerUser = new DataHandlerUser();

        databaseHandlerPrepare = new DatabaseHandlerPrepare();
        user = dataHandlerUser.getUser(getApplicationContext(), "");
        nw = new NetworkConnection(Prepare_Activity.this);
        // ButterKnife cannot bind static fields, so these two views are looked up directly.
        progressBar = (ProgressBar) findViewById(com.obvelia.medical.obvelia.R.id.progressBar2);
        footer = (LinearLayout) findViewById(com.obvelia.medical.obvelia.R.id.activity_test_series_footer);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        headerText.setText("TESTS");
        if (user != null) {
            // Courses below id 5 use the tabbed prepare view, the others the test series list
            if (user.getCourseId() < 5) {
                prepare();

            } else {
                // Marks list mode for clickPrepare and onResume. isBackground makes ssFunction
                // start a network refresh after it shows cached papers.
                timerSet = 1;
                isBackground = true;
                ssFunction();
                headerText.setText("TESTS");
            }
        }


        // Replacing rather than adding means a recreated activity swaps out any restored fragment
        // in frameLayout instead of stacking a second one.
        PrepareTestTestFragment first = new PrepareTestTestFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(com.obvelia.medical.obvelia.R.id.frameLayout, first, first.getClass().getName());
        fragmentTransaction.commit();

    }

    @OnClick(com.obvelia.medical.obvelia.R.id.footer_layout_profile_image_view_linear)
    public void clickPrepare() {
        if (timerSet == 1) {
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
            }

        } else {
            if (prepareTestTestFragment != null) {
                if (prepareTestTestFragment.recyclerViewMain != null) {
                    prepareTestTestFragment.recyclerViewMain.scrollToPosition(0);
                }
            }
        }
    }

    /**
     * Builds list mode. With testFilter "All", it shows cached papers, filters and suggestions if
     * any exist; otherwise it shows the progress bar and asks getTestSS for data. With any other
     * filter, it rebuilds the filter row and delegates the lists to filterData.
     */
    public void ssFunction() {
        // Swaps the visible container from one to two.
        one.setVisibility(View.GONE);
        two.setVisibility(View.VISIBLE);
        prepareHelper = new PrepareHelper();

        if (testFilter.equals("All")) {
            hashMaps = databaseHandlerPrepare.getPaperInfo(getApplicationContext(), "6");
            // A null or empty cache means nothing can be shown yet, and the else branch fetches
            // instead.
            if (hashMaps != null && hashMaps.size() > 0) {
                progressBar.setVisibility(View.GONE);
                ArrayList<String> arrayList = databaseHandlerPrepare.getPaperFilters(getApplicationContext(), "6");
                FilterTestSSAdapter filterTestAdapter = new FilterTestSSAdapter(getApplicationContext(), arrayList, this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(filterTestAdapter);
                recyclerView.setVisibility(View.VISIBLE);

                // Suggestions are queried with "All" to match testFilter in this branch. The row
                // is hidden when none come back.
                paperInfos = databaseHandlerPrepare.getSuggestedPaperInfo(getApplicationContext(), "All", "6");
                if (paperInfos != null && paperInfos.size() > 0) {
                    SuggestedTestCellAdapter suggestedTestCellAdapter = new SuggestedTestCellAdapter(Prepare_Activity.this, user, paperInfos, Prepare_Activity.this);

                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(Prepare_Activity.this, LinearLayoutManager.HORIZONTAL, false);
                    recyclerViewSuggested.setNestedScrollingEnabled(false);
                    recyclerViewSuggested.setLayoutManager(linearLayoutManager1);
                    recyclerViewSuggested.setAdapter(suggestedTestCellAdapter);
                    recyclerViewSuggested.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewSuggested.setVisibility(View.GONE);
                }

                // Maps the start position of each subject's block to the subject name
                int counter = 0;
                HashMap<Integer, String> subjectMap = new HashMap<>();
                // This local list shadows the paperInfos field, which keeps holding the suggested
                // papers.
                ArrayList<PaperInfo> paperInfos = new ArrayList<>();

                // Example: subjects A with 3 papers, B with 2 and C with 4 give {0: A, 3: B, 5: C}
                // and a flat list of 9. Each key is the flat position of that subject's first
                // paper.
                for (Map.Entry<String, ArrayList<PaperInfo>> entry : hashMaps.entrySet()) {

                    if (counter == 0) {
                        subjectMap.put(0, entry.getKey());
                    } else {
                        subjectMap.put(counter, entry.getKey());
                    }
                    counter += entry.getValue().size();
                    paperInfos.addAll(entry.getValue());
                }

                TestSeriesRecycler couponPapersAdapter = new TestSeriesRecycler(this, paperInfos, getSupportFragmentManager(), user, this, subjectMap, 0);
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                recyclerViewMain.setHasFixedSize(true);
                recyclerViewMain.setNestedScrollingEnabled(false);
                recyclerViewMain.setLayoutManager(linearLayoutManager1);
                recyclerViewMain.setAdapter(couponPapersAdapter);
                recyclerViewMain.setVisibility(View.VISIBLE);

                // 0 doubles as "nothing to restore", which costs nothing because position 0 is
                // already the top.
                if (outerPosition != 0) {
                    recyclerViewMain.scrollToPosition(outerPosition);
                    outerPosition = 0;
                }
                // The flag is cleared before the request, so a later ssFunction call does not
                // refresh again unless isBackground is set anew.
                if (isBackground) {
                    isBackground = false;
                    prepareHelper.getTestSS(getApplicationContext(), databaseHandlerPrepare, apiKey, this);
                }
            } else {
                // Nothing is cached, so the progress bar stays up while fetching. The flag is
                // cleared so no second refresh follows.
                progressBar.setVisibility(View.VISIBLE);
                isBackground = false;
                prepareHelper.getTestSS(getApplicationContext(), databaseHandlerPrepare, apiKey, this);
            }
        } else {
            // No fetch happens here: the filter row is rebuilt and filterData reads the cache for
            // testFilter.
            progressBar.setVisibility(View.GONE);
            ArrayList<String> arrayList = databaseHandlerPrepare.getPaperFilters(getApplicationContext(), "6");
            FilterTestSSAdapter filterTestAdapter = new FilterTestSSAdapter(getApplicationContext(), arrayList, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(filterTestAdapter);
            recyclerView.setVisibility(View.VISIBLE);
            filterData(testFilter);
        }
    }

    @OnClick(com.obvelia.medical.obvelia.R.id.search_main)
    public void searchClick() {
        Intent i = new Intent(getApplicationContext(), FacultyDisplayAct.class);
        startActivity(i);
    }

    /**
     * Rebuilds the suggested row and the main list from cached papers matching filter, using the
     * same start-position map as ssFunction. When nothing matches, only the main list is hidden;
     * the suggested row keeps its previous adapter and visibility.
     */
    public void filterData(String filter) {
            hashMaps = databaseHandlerPrepare.getPaperInfoFilterd(getApplicationContext(), filter, "6");
            if (hashMaps != null && hashMaps.size() > 0) {
                paperInfos = databaseHandlerPrepare.getSuggestedPaperInfo(getApplicationContext(), filter, "6");
                if (paperInfos != null && paperInfos.size() > 0) {
                    SuggestedTestCellAdapter suggestedTestCellAdapter = new SuggestedTestCellAdapter(Prepare_Activity.this, user, paperInfos, Prepare_Activity.this);
                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(Prepare_Activity.this, LinearLayoutManager.HORIZONTAL, false);
                    recyclerViewSuggested.setNestedScrollingEnabled(false);
                    recyclerViewSuggested.setLayoutManager(linearLayoutManager1);
                    recyclerViewSuggested.setAdapter(suggestedTestCellAdapter);
                    recyclerViewSuggested.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewSuggested.setVisibility(View.GONE);
                }

                int counter = 0;
                HashMap<Integer, String> subjectMap = new HashMap<>();
                ArrayList<PaperInfo> paperInfos = new ArrayList<>();

                for (Map.Entry<String, ArrayList<PaperInfo>> entry : hashMaps.entrySet()) {
                    if (counter == 0) {
                        subjectMap.put(0, entry.getKey());
                    } else {
                        subjectMap.put(counter, entry.getKey());
                    }
                    counter += entry.getValue().size();
                    paperInfos.addAll(entry.getValue());
                }
                TestSeriesRecycler couponPapersAdapter = new TestSeriesRecycler(this, paperInfos, getSupportFragmentManager(), user, this, subjectMap, 0);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                recyclerViewMain.setNestedScrollingEnabled(false);
                recyclerViewMain.setLayoutManager(linearLayoutManager);
                recyclerViewMain.setAdapter(couponPapersAdapter);
                recyclerViewMain.setVisibility(View.VISIBLE);
                if (outerPosition != 0) {
                    recyclerViewMain.scrollToPosition(outerPosition);
                    outerPosition = 0;
                }
            } else {
                recyclerViewMain.setVisibility(View.GONE);
            }

    }

    /**
     * Loads tabbed mode after clearing currentNumber and fragmentNumber. With no cached heads it
     * needs a connection: online, it shows progress and calls volleyInitialPrepare; offline, it
     * opens Connection_Dialog, whose OK button reruns this method. With cached heads, it sets
     * isBackground and calls readVolleyInitialPrepare.
     */
    public void prepare() {
        currentNumber = 0;
        fragmentNumber = 0;
        // A new handler and a new helper are created on every call, including retries from the
        // dialog.
        databaseHandlerPrepare = new DatabaseHandlerPrepare();
        ArrayList<PrepareHeads> prepareHeads = databaseHandlerPrepare.getAllPrepareHeads(getApplicationContext(), "");
        prepareHelper = new PrepareHelper();
        if (prepareHeads == null || prepareHeads.size() == 0) {
            if (nw.isConnectingToInternet()) {
                Connectivity.isConnectedFast(getApplicationContext());
                progressBar.setVisibility(View.VISIBLE);
                prepareHelper.volleyInitialPrepare(getApplicationContext(), databaseHandlerPrepare, getSupportFragmentManager(), apiKey, this);
            } else {
                Connection_Dialog();
            }
        } else {
            isBackground = true;
            prepareHelper.readVolleyInitialPrepare(getApplicationContext(), databaseHandlerPrepare, getSupportFragmentManager(), apiKey, this);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (IllegalStateException | NullPointerException i) {

        }
    }

    /**
     * Shows a connection error dialog that cannot be cancelled. OK closes it and reruns prepare
     * only when the network check passes, so pressing OK while offline leaves the dialog open. The
     * dismiss icon closes the dialog without retrying.
     */
    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(com.obvelia.medical.obvelia.R.layout.connection_error);
        TextView ok = (TextView) dialog.findViewById(com.obvelia.medical.obvelia.R.id.ok);
        ImageView dismiss = (ImageView) dialog.findViewById(com.obvelia.medical.obvelia.R.id.connection_error_dismiss);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nw.isConnectingToInternet()) {
                    dialog.dismiss();
                    prepare();
                }
            }
        });

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Builds tabbed mode from arrayList: one custom tab view per head, selection styling through
     * the adapter, then selection of the tab named by outside or of tabSelectedOuter. A null or
     * empty list leaves the pager as it was. If isBackground is set, it then requests fresh heads
     * with volleyInitialPrepare; the flag is not cleared here.
     */
    public void commonFunction(ArrayList<PrepareHeads> arrayList) {
        try {
            // INVISIBLE rather than GONE keeps the bar's layout space.
            progressBar.setVisibility(View.INVISIBLE);
            if (arrayList != null && arrayList.size() > 0) {
                final PrepareActivityTabAdapter prepareActivityTabAdapter = new PrepareActivityTabAdapter(getApplicationContext(), getSupportFragmentManager(), arrayList, Prepare_Activity.this);
                pager.setAdapter(prepareActivityTabAdapter);
                // A limit equal to the page count keeps every page alive, so switching tabs does
                // not recreate them.
                pager.setOffscreenPageLimit(arrayList.size());
                tabLayout.setupWithViewPager(pager);
                // setupWithViewPager creates the tabs from the adapter, so custom views can only
                // be attached after it.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    tab.setCustomView(prepareActivityTabAdapter.getTabView(i));
                }
                // This setter replaces the listener from any earlier call, so repeated rebuilds do
                // not stack handlers.
                tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        int position = tab.getPosition();
                        if (update == 0) {
                            tabSelectedOuter = position;
                        }

                        prepareActivityTabAdapter.SetOnSelectView(tabLayout, position);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        int position = tab.getPosition();
                        prepareActivityTabAdapter.SetUnSelectView(tabLayout, position);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

                if (!"".equals(outside)) {
                    // Starts one past the last index. For outside X and cells [A, X, B], the loop
                    // sets it to 1. If no cell matches, it stays at arrayList.size().
                    int finalposition = arrayList.size();
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (outside.equals(arrayList.get(i).getCellName())) {
                            finalposition = i;
                            break;
                        }
                    }
                    tabSelectedOuter = finalposition;
                    pager.setCurrentItem(finalposition);
                    // Styling is applied directly because no selection callback fires when the
                    // target tab is already current.
                    prepareActivityTabAdapter.SetOnSelectView(tabLayout, finalposition);
                    outside = "";
                } else {
                    // The range check skips a saved index that no longer fits a shorter list of
                    // heads.
                    if (tabSelectedOuter < arrayList.size()) {
                        pager.setCurrentItem(tabSelectedOuter);
                        prepareActivityTabAdapter.SetOnSelectView(tabLayout, tabSelectedOuter);
                    }
                }

                // Marks the rebuild done, so onResume does not reload again until update becomes 1
                // again.
                update = 0;
                tndUpdate = 0;
            }
            if (isBackground) {
                prepareHelper.volleyInitialPrepare(getApplicationContext(), databaseHandlerPrepare, getSupportFragmentManager(), apiKey, this);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (update == 1) {
            if (tndUpdate == 0) {
                isBackground = false;
                if (timerSet == 0) {
                    prepareHelper.readVolleyInitialPrepare(getApplicationContext(), databaseHandlerPrepare, getSupportFragmentManager(), apiKey, this);
                } else {
                    ssFunction();
                }
            }
        }
    }
}
