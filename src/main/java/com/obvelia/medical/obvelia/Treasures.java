/*
 * Shows a collection of numbered treasure items and keeps a local copy of them in step with a
 * server. On start, a saved sync date decides the path. If a sync date exists, a BackgroundWork
 * task is started in mode 1, and the server request follows once the list is drawn. If not, a
 * percentage screen is shown and the server is asked for everything. Each server page is stored
 * through BackgroundOperationInsertion and insertTresures, and updateTreasuresView then reloads
 * through BackgroundWork in mode progressBarDone. The items can be shown as a list, a three-column
 * grid or a pager, with filter, jump-to-number, report, share and premium dialogs.
 */
package com.obvelia.medical.obvelia;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Constant.ConstantSubjectsName;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseTreasures;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.SnappingLinearLayoutManager;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.TreasureTop;
import com.obvelia.medical.obvelia.model.TreasuresModel;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.treasures.BackgroundOperationInsertion;
import com.obvelia.medical.obvelia.treasures.BackgroundWork;
import com.obvelia.medical.obvelia.treasures.FilterAdapter;
import com.obvelia.medical.obvelia.treasures.GridViewAdapter;
import com.obvelia.medical.obvelia.treasures.PagerAdapter;
import com.obvelia.medical.obvelia.treasures.RecyclerViewFirst;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Only one of the layouts one (list), two (grid) and three (pager) is visible at a time. Most
 * handlers below switch between them by setting all three visibilities, and onBackPressed reads
 * them to decide which way to step back.
 */
public class Treasures extends CommonActivity {
    /**
     * Hidden while the pager is shown and restored when leaving it.
     */
    @BindView(R.id.toolbar_linear)
    LinearLayout toolbar;
    @BindView(R.id.treasures)
    TextView treasure2;
    @BindView(R.id.grid)
    LinearLayout grid;
    @BindView(R.id.icon_down)
    TextView icon_down;

    /**
     * Tapping this returns from the grid to the list.
     */
    @BindView(R.id.collapse_linear)
    LinearLayout collapse_linear;
    /**
     * Index button, shown after leaving the pager; tapping it scrolls the list back to item curr.
     */
    @BindView(R.id.treasuresClick)
    LinearLayout treasuresClick;
    @BindView(R.id.status)
    LinearLayout status;

    /**
     * Grid of items, laid out by a three-column GridLayoutManager created in goToGrid.
     */
    @BindView(R.id.gridView)
    RecyclerView gridView;
    /**
     * Real screen width in pixels, read in onCreate and again on configuration changes.
     */
    public int width;
    /**
     * List layout; together with two (grid) and three (pager) it forms the three view modes.
     */
    @BindView(R.id.one)
    LinearLayout one;

    @BindView(R.id.activity_treasures)
    LinearLayout activity_treasures_linear;

    @BindView(R.id.two)
    LinearLayout two;
    @BindView(R.id.three)
    LinearLayout three;

    @BindView(R.id.filterText)
    TextView filterText;

    /**
     * Hidden once setRecyclerData has drawn a non-empty list.
     */
    @BindView(R.id.filters)
    LinearLayout filters;
    /**
     * Scrubber for the horizontal list; its progress is read as a percentage of the list length in
     * setRecyclerData.
     */
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    /**
     * Show the ids of the first and last item of the current list.
     */
    @BindView(R.id.number1)
    TextView number1;

    @BindView(R.id.number2)
    TextView number2;

    @BindView(R.id.toolbar_back)
    ImageView back;

    /**
     * Shows the item total of the current list.
     */
    @BindView(R.id.status_text)
    TextView status_text;

    @BindView(R.id.text)
    TextView pleaseWait;

    /**
     * Percentage screen shown only during a first full load, when no sync date is saved.
     */
    @BindView(R.id.progress_layout)
    LinearLayout progress_layout;

    @BindView(R.id.headertextid2)
    TextView headText;

    @BindView(R.id.progress_id)
    TextView progress_id;

    /**
     * Spinner shown while items are read from the local database.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Local store used for every read, insert, filter and bookmark update in this activity.
     */
    public DatabaseTreasures databaseTreasures;
    /**
     * The list currently displayed; the list, grid and pager adapters are all built from it, and
     * filter or a reload replaces it.
     */
    public ArrayList<TreasuresModel> treasuresModels;
    public User user;
    /**
     * Read from preferences with an empty default and sent with every request and database query.
     */
    public String apiKey;
    /**
     * Ticks counted by the premium timer; the dialog fires when it reaches 10.
     */
    int timerSeconds;
    Timer timer;
    /**
     * Page last selected in the pager; on back, the list scrolls to it.
     */
    public int selectedPositionCurr;
    /**
     * Set to 1 only while the user drags the seek bar, so progress changes made any other way do
     * not move the list.
     */
    int scrollStart;
    /**
     * Pixel offset passed to scrollToPositionWithOffset; it stays 0 unless onCreate finds the
     * screen wider than 500, e.g. a 1080-pixel screen gives 150.
     */
    public int offset;
    /**
     * Position opened in the pager; -1 means none, and clickOnIndex does nothing then.
     */
    public int curr;
    /**
     * Placeholder text for the premium dialog until a server reply supplies packagesHtml.
     */
    public String premiumHtml;
    /**
     * 0 means not premium; cached in preferences under treasureIsPremm and refreshed from each
     * server reply.
     */
    public int premiumUser;
    /**
     * Set to 1 once the premium dialog has fired, so setRecyclerData does not schedule on the
     * cancelled timer again.
     */
    int timerDone;
    int insertFirst = 0;

    /**
     * Set to 1 by a successful, non-delete server reply; updateTreasuresView does nothing until
     * then.
     */
    int doneFromServer = 0;
    /**
     * Count of non-empty pages stored since the last request with counter 0; 0 selects the
     * first-page insert mode.
     */
    public int databaseInsertCount;
    /**
     * The app's private preferences, holding the sync date, the API key and the cached premium
     * flag.
     */
    SharedPreferences sharedPreferences;
    String treasureIsPremm = "treasureIsPre";

    @BindView(R.id.circularProgressBar)
    CircularProgressBar circularProgressBar;

    @BindView(R.id.pager)
    public ViewPager pager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    RecyclerViewFirst mAdapter;
    GridLayoutManager gridLayoutManager;
    /**
     * "0" means no complete sync has been recorded; otherwise it holds a yyyy-MM-dd HH:mm:ss
     * timestamp that is sent as lastUpdateDate, so the server can send only changes.
     */
    String lastUpdatedDate;
    /**
     * Highest percentage reached so far; the bar only moves forward because smaller values are
     * ignored.
     */
    float percentage;
    /**
     * Server's total item count as text, parsed as a float for the percentage and as an int to
     * decide whether the sync is complete.
     */
    String totalCount;
    /**
     * Mode passed to BackgroundWork for the reload after a sync, as opposed to mode 1 used at
     * start.
     */
    private static final int progressBarDone = 2;
    /**
     * Raw bookMarked string from the last server reply; an empty value skips the bookmark update.
     */
    String bookmarkedArray = "";
    /**
     * Page counter sent with each request; in this class it is only reset to 0, when the server
     * asks for a full reload.
     */
    public int counter;

    GridViewAdapter gridViewAdapter;


    /**
     * Set to 1 when the starting intent carries a Bookmarked extra; it changes the filter dialog
     * title and is passed to the database filter queries.
     */
    int fromBookmarked;

    /**
     * Treasure id from the intent to scroll to once keyValues knows it; setUpdateView clears it
     * after the first successful scroll.
     */
    int positionFilter;

    /**
     * Read as a map from treasure id to position in the full list; used for intent scrolling and
     * the jump dialog.
     */
    public HashMap<Integer, Integer> keyValues;
    /**
     * Read as a map from treasure id to position in the filtered list; the jump dialog checks it
     * before keyValues.
     */
    public HashMap<Integer, Integer> filteredValues;
    /**
     * Subject id from the intent; a non-zero value makes each render apply that subject's filter.
     */
    public int subjectIdFilter;


    /**
     * Returns the same layout that onCreate sets as the content view.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_treasures;
    }

    /**
     * Set to 1 when the start went through the local database path, so updateTreasuresView does
     * not show the spinner again.
     */
    int progressBarShown = 0;

    /**
     * Secures the window, binds views, reads cached state and intent extras, prepares fonts and
     * the reusable more dialog, then starts loading with firstCheckData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // FLAG_SECURE blocks screenshots and hides the content in the recent-apps view; it is set
        // before super.onCreate so the first frame is already covered.
        if (Build.VERSION.SDK_INT >= 11) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // setContentView must come before ButterKnife.bind, because binding looks up the views by
        // id in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasures);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.backgroundjan));
        }

        // firstCheckData reads lastUpdatedDate right away, so the database, the preferences and
        // the date must be set up before it runs.
        databaseTreasures = new DatabaseTreasures();
        sharedPreferences = getSharedPreferences("physiology", Context.MODE_PRIVATE);
        lastUpdatedDate = sharedPreferences.getString(Constant.treasureDateKey, "0");
        premiumUser = sharedPreferences.getInt(treasureIsPremm, 0);
        apiKey = sharedPreferences.getString(Constant.apiKey, "");
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        if (getApplicationContext() != null) {
            user = dataHandlerUser.getUser(getApplicationContext(), "");
            // -1 marks that no item has been opened in the pager yet.
            curr = -1;
            premiumHtml = "Treasure Module is available for premium members.";
            // The timer must exist before setRecyclerData schedules the premium countdown on it.
            timer = new Timer();
            Intent i = getIntent();
            // Each extra is optional; a missing one leaves its field at 0, which later code reads
            // as no filter and no target id.
            if (i.hasExtra("subjectId")) {
                subjectIdFilter = i.getIntExtra("subjectId", 0);
            }
            if (i.hasExtra("Bookmarked")) {
                fromBookmarked = 1;
            }
            if (i.hasExtra("treasureId")) {
                positionFilter = i.getIntExtra("treasureId", 0);
            }

            // If anything in this block throws, the remaining steps are skipped, including
            // creating more_dialog and the back listener; showMoreDialog checks more_dialog for
            // null for that reason.
            try {
                font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Regular.ttf");

                Typeface tf2 = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
                status_text.setTypeface(font1);
                number1.setTypeface(font1);
                number2.setTypeface(font1);
                filterText.setTypeface(tf2);
                icon_down.setTypeface(tf2);
                pleaseWait.setTypeface(font1);
                progress_id.setTypeface(font1);
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                Point outPoint = new Point();
                getWindowManager().getDefaultDisplay().getRealSize(outPoint);
                width = outPoint.x;
                // For example, a real width of 720 sets offset to 150, while 480 leaves it at 0.
                if (width > 500) {
                    offset = 150;
                }

                // Built once here and reused by showMoreDialog for each item.
                more_dialog = new Dialog(this);

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(more_dialog.getWindow().getAttributes());

                more_dialog.setContentView(R.layout.more_dialog_treasures);

                // Full width, content height, pinned to the bottom with the slide animation style;
                // the other dialogs in this class use the same bottom-sheet layout.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                lp.windowAnimations = R.style.DialogAnimation;
                more_dialog.getWindow().setAttributes(lp);
                // The toolbar back arrow goes through onBackPressed, so it steps back through
                // pager, grid and list the same way as the system button.
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            } catch (Exception e) {

            }

            // Runs even if the font and dialog setup above failed.
            firstCheckData();

        }
    }

    /**
     * Loads all stored items with the activity as context and draws them through setFirstData; any
     * exception skips the drawing and the server request that follows it.
     */
    public void firstBackgroundWork() {

        try {
            treasuresModels = databaseTreasures.getDatabaseTresures(Treasures.this,Treasures.this,apiKey);
            setFirstData();
        } catch (Exception e) {

        }
    }

    /**
     * Loads stored items into treasuresModels without drawing them; the caller must render
     * afterwards.
     */
    public void backgroundWork() {

        try {
            treasuresModels = databaseTreasures.getDatabaseTresures(getApplicationContext(),Treasures.this,apiKey);
        } catch (Exception e) {

        }
    }

    /**
     * Draws the stored list, applies the subject filter and the target id from the intent, and
     * always starts the server request afterwards, even when the local list is empty.
     */
    public void setFirstData() {
        progressBar.setVisibility(View.GONE);
        if (treasuresModels != null && treasuresModels.size() > 0) {

            setRecyclerData(treasuresModels);

            // The subject name is looked up by id; for an id not in the map the label "Bookmarked"
            // is passed as the filter value instead.
            if (subjectIdFilter != 0) {
                ConstantSubjectsName constantSubjectsName = new ConstantSubjectsName();
                String filterValue = "Bookmarked";
                if (constantSubjectsName.hashMap.containsKey(subjectIdFilter)) {
                    filterValue = constantSubjectsName.hashMap.get(subjectIdFilter);
                }
                filter(filterValue, 0, subjectIdFilter);
            }

            // Runs after the subject filter, so the position is taken from whatever keyValues
            // holds at that point; e.g. id 245 mapped to 12 scrolls to item 12, shifted by offset.
            if (positionFilter != 0) {
                if (keyValues != null && keyValues.containsKey(positionFilter)) {
                    if (recyclerView != null) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(keyValues.get(positionFilter), offset);
                    }
                }
            }
        }
        // Local data already exists on this path, so the request is not marked as a first insert.
        insertFirst = 0;
        volleyInitialTreasures();
    }

    /**
     * Picks the start path from the saved sync date: with a date, local items load in the
     * background first; without one, the percentage screen appears at 2% and the server is asked
     * for everything.
     */
    public void firstCheckData() {
        try {
            // Any saved timestamp counts as a prior sync; only the default "0" triggers a full
            // download.
            if (!lastUpdatedDate.equals("0")) {
                progressBarShown = 1;
                new BackgroundWork(Treasures.this, 1).execute("one");
            } else {
                progressBar.setVisibility(View.GONE);
                progress_layout.setVisibility(View.VISIBLE);
                // Starts the bar at 2% so the screen shows progress before the first page arrives.
                circularProgressBar.setProgress(2f);
                progress_id.setText("2%");
                insertFirst = 1;
                volleyInitialTreasures();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Redraws from the list already in memory and then asks the server again;
     * volleyInitialTreasures calls it after resetting the date to "0" on an isDelete reply.
     */
    public void checkData() {
        try {
            // When called after an isDelete reset, the date is "0", so only the else branch runs
            // and the full set is requested again.
            if (!lastUpdatedDate.equals("0")) {
                if (treasuresModels != null && treasuresModels.size() > 0) {
                    setRecyclerData(treasuresModels);

                    if (subjectIdFilter != 0) {
                        ConstantSubjectsName constantSubjectsName = new ConstantSubjectsName();
                        String filterValue = "Bookmarked";
                        if (constantSubjectsName.hashMap.containsKey(subjectIdFilter)) {
                            filterValue = constantSubjectsName.hashMap.get(subjectIdFilter);
                        }
                        filter(filterValue, 0, subjectIdFilter);
                    }

                    if (positionFilter != 0) {
                        if (keyValues != null && keyValues.containsKey(positionFilter)) {
                            if (recyclerView != null) {
                                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                layoutManager.scrollToPositionWithOffset(keyValues.get(positionFilter), offset);
                            }
                        }
                    }


                }
                insertFirst = 0;
                volleyInitialTreasures();
            } else {
                insertFirst = 1;
                volleyInitialTreasures();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Posts one page request and handles the reply: it updates the premium state and progress,
     * then either resets for a full reload or stores the page. The request needs user to be
     * non-null; otherwise nothing is sent and the screen stays as it is.
     */
    public void volleyInitialTreasures() {
        try {
            IResult mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    try {


                        if (apiKey != null) {
                            VolleyOperations volleyOperations = new VolleyOperations();
                            // Turns the reply's data array into a page of items; the reply must
                            // also carry totalCount, isUserPremium, packagesHtml, isDelete and
                            // bookMarked, or the missing field throws and the rest of the handling
                            // is skipped.
                            TreasureTop treasureTop = volleyOperations.getTreasuresList(response.getJSONArray("data"), apiKey);
                            totalCount = response.getString("totalCount");
                            // Preferences are written only when the flag actually changed, so a
                            // reply with the same value costs no write.
                            if (premiumUser != response.getInt("isUserPremium")) {
                                if (sharedPreferences != null) {
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putInt(treasureIsPremm, response.getInt("isUserPremium"));
                                    editor.commit();
                                }
                            }

                            premiumUser = response.getInt("isUserPremium");
                            premiumHtml = response.getString("packagesHtml");
                            // Progress is only tracked on a first full load, and only for
                            // non-empty pages.
                            if (lastUpdatedDate.equals("0") && treasureTop != null && treasureTop.getTreasuresModels().size() > 0) {
                                // Counts pages as if all were full; e.g. counter 1, a page of 50
                                // and totalCount 400 give (2 × 50) / 400 × 100 = 25%.
                                float per = (float) ((counter + 1) * treasureTop.getTreasuresModels().size()) / Float.parseFloat(totalCount) * 100;

                                if (percentage < per) {
                                    percentage = per;
                                }
                                circularProgressBar.setProgress(percentage);
                                progress_id.setText((int) percentage + "%");

                            }

                            // A delete flag from the server discards the sync state: the date goes
                            // back to "0" and counter to 0 so the next request fetches everything
                            // from the first page.
                            if (response.getString("isDelete").equals("1")) {
                                if (sharedPreferences != null) {
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString(Constant.treasureDateKey, "0");
                                    editor.commit();
                                    lastUpdatedDate = "0";
                                    counter = 0;
                                    checkData();
                                }
                            } else {

                                // Marks the sync as under way so updateTreasuresView will act, and
                                // keeps the bookmarks to apply after the insert.
                                doneFromServer = 1;
                                bookmarkedArray = response.getString("bookMarked");
                                insertBackground(treasureTop);

                            }

                        }

                    } catch (Exception e) {

                    }

                }

                // A failed request closes the percentage screen, if shown, and tells the user the
                // load failed.
                @Override
                public void notifyError(String requestType, VolleyError error) {
                    if (progress_layout.getVisibility() == View.VISIBLE) {
                        progress_layout.setVisibility(View.GONE);
                        Toast.makeText(Treasures.this, "Unable to load treasures. Please check your connection and try again.", Toast.LENGTH_LONG).show();
                    }
                }
            };
            HelperVolley volley = new HelperVolley(mResultCallback, Treasures.this);
            Map<String, String> params = new HashMap<String, String>();

            // The same identity fields (email, app name, platform, version, apiKey, course id) go
            // with every request in this class.
            if (user != null) {
                params.put("email", user.getEmail());
                params.put("appName", Constant.appName);
                params.put("platform", "android");
                params.put("version", "17");
                params.put("apiKey", apiKey);
                params.put("courseID", "" + user.getCourseId());
                params.put("counter", "" + counter);
                params.put("lastUpdateDate", lastUpdatedDate);
                // A request for page 0 starts a new round, so the insert count is reset and the
                // first stored page uses insert mode 0.
                if (counter == 0) {
                    databaseInsertCount = 0;
                }
                volley.postDataVolleyJsonParams("POSTCALL", "https://web.examly.example/getTreasures", null, params);
            }

        } catch (Exception e) {

        }


    }

    /**
     * Hands a page to BackgroundOperationInsertion with this activity; a null page is dropped, so
     * no insert or view update follows for it.
     */
    public void insertBackground(TreasureTop treasureTop) {
        if (treasureTop != null) {
            new BackgroundOperationInsertion(treasureTop, Treasures.this).execute("");
        }
    }

    /**
     * Stores one page. On a first full load, the first page goes through insertFirst mode 0 and
     * later pages through mode 1. After a prior sync, items go through updateORInsertTreasures
     * instead.
     */
    public void insertTresures(TreasureTop treasureTop) {
        if (databaseTreasures != null && getApplicationContext() != null && treasureTop != null && treasureTop.getTreasuresModels() != null) {
            if (lastUpdatedDate.equals("0")) {
                // Because databaseInsertCount only grows after this branch, the first page of a
                // round always sees 0 here.
                if (databaseInsertCount == 0) {
                    databaseTreasures.insertFirst(treasureTop, getApplicationContext(), 0);
                } else {
                    databaseTreasures.insertFirst(treasureTop, getApplicationContext(), 1);
                }
            } else {
                databaseTreasures.updateORInsertTreasures(treasureTop.getTreasuresModels(), getApplicationContext());
            }
        }
        // Only non-empty pages advance the count, so an empty first page leaves the next page in
        // mode 0 as well.
        if (treasureTop != null && treasureTop.getTreasuresModels() != null && treasureTop.getTreasuresModels().size() > 0) {
            if (databaseTreasures != null && getApplicationContext() != null) {
                databaseInsertCount++;
            }
        }
    }

    /**
     * After a server page has been stored, applies bookmarks, closes the percentage screen,
     * records the sync date when the counts match, and starts the background reload that ends in
     * setUpdateView.
     */
    public void updateTreasuresView() {

        try {
            if (doneFromServer == 1) {
                if (getApplicationContext() != null && databaseTreasures != null) {
                    // The stored item count is compared with the server total to decide whether
                    // the sync finished.
                    int count = databaseTreasures.getDatabaseTreasuresCount(getApplicationContext());

                    if (!bookmarkedArray.equals("")) {
                        databaseTreasures.updateBookmarkArrayFromSever(getApplicationContext(), bookmarkedArray);
                    }

                    // Jumps the bar to 100 before hiding the screen, whatever the real percentage
                    // was.
                    circularProgressBar.setProgress(100);
                    progress_layout.setVisibility(View.GONE);
                    // The date is saved only on an exact match; e.g. 398 stored items against a
                    // total of 400 keep the date at "0", so the next start downloads everything
                    // again.
                    if (count == Integer.parseInt(totalCount)) {
                        if (sharedPreferences != null) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            Calendar calendar = Calendar.getInstance();
                            String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
                            editor.putString(Constant.treasureDateKey, dateString);
                            editor.commit();
                        }
                    }
                }

                if (databaseTreasures != null && getApplicationContext() != null && user != null) {
                    // Skips the spinner when the start already went through the local database
                    // path.
                    if (progressBarShown == 0) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    new BackgroundWork(Treasures.this, progressBarDone).execute("one");
                }


            }
        } catch (Exception e) {

        }


    }

    /**
     * Redraws after a sync reload. It drops the grid and pager adapters so they are rebuilt from
     * the new list, rebuilds the grid at once if it is showing, then reapplies the subject filter
     * and the target id.
     */
    public void setUpdateView() {
        progressBar.setVisibility(View.GONE);
        if (treasuresModels != null && treasuresModels.size() > 0) {

            int[] res = new int[2];
            activity_treasures_linear.getLocationInWindow(res);
            setRecyclerData(treasuresModels);
            // Nulling both adapters makes goToGrid and clickToFullView create fresh ones from the
            // new treasuresModels.
            gridViewAdapter = null;
            pagerAdapter = null;
            if (two.getVisibility() == View.VISIBLE) {
                goToGrid();
            }

            if (subjectIdFilter != 0) {
                ConstantSubjectsName constantSubjectsName = new ConstantSubjectsName();
                String filterValue = "Bookmarked";
                if (constantSubjectsName.hashMap.containsKey(subjectIdFilter)) {
                    filterValue = constantSubjectsName.hashMap.get(subjectIdFilter);
                }
                filter(filterValue, 0, subjectIdFilter);
            }

            if (positionFilter != 0) {
                if (keyValues != null && keyValues.containsKey(positionFilter)) {
                    if (recyclerView != null) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(keyValues.get(positionFilter), offset);
                        // Cleared after the first successful scroll so later reloads do not jump
                        // back to the intent's item.
                        positionFilter = 0;
                    }
                }
            }
        }
    }


    /**
     * Switches to the grid view. The adapter is created once and only refreshed on later visits,
     * until filter or setUpdateView null it. The grid then scrolls to the list's current position.
     */
    @OnClick(R.id.grid)
    public void goToGrid() {
        one.setVisibility(View.GONE);
        two.setVisibility(View.VISIBLE);
        if (treasuresModels != null && treasuresModels.size() > 0) {
            if (gridViewAdapter == null) {
                gridLayoutManager = new GridLayoutManager(this, 3);
                gridView.setLayoutManager(gridLayoutManager);
                gridViewAdapter = new GridViewAdapter(Treasures.this, treasuresModels, gridLayoutManager, Treasures.this, premiumUser);
                gridView.setAdapter(gridViewAdapter);
            } else {
                gridViewAdapter.notifyDataSetChanged();
            }

            // Position 0 is not scrolled to, since a fresh grid already starts there.
            if (mAdapter != null && mAdapter.positionScroll != 0) {
                if (gridView != null) {
                    gridView.scrollToPosition(mAdapter.positionScroll);
                }
            }

        }


    }

    /**
     * Leaves the grid for the list and scrolls the list to the grid's last position.
     */
    @OnClick(R.id.collapse_linear)
    public void collapseView() {
        two.setVisibility(View.GONE);
        one.setVisibility(View.VISIBLE);
        try {
            if (mAdapter != null && gridViewAdapter != null) {
                mAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(gridViewAdapter.positionScroll);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns the list to the item last opened in the pager, shifted by offset.
     */
    @OnClick(R.id.treasuresClick)
    public void clickOnIndex() {
        if (recyclerView != null && curr != -1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(curr, offset);
        }
    }

    /**
     * Null means the pager has no current adapter; clickToFullView then builds one from
     * treasuresModels.
     */
    PagerAdapter pagerAdapter;

    /**
     * Opens the pager at a position, creating its adapter and page listener on the first call
     * after each reset, and hides the list, grid and toolbar.
     */
    public void clickToFullView(int position) {

        try {

            // Saved so that back navigation and the index button can return to this item.
            curr = position;
            if (pagerAdapter == null) {
                pagerAdapter = new PagerAdapter(getApplicationContext(), getSupportFragmentManager(), treasuresModels, Treasures.this);
                pager.setAdapter(pagerAdapter);
                pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Tracks swipes so onBackPressed can scroll the list to the page last
                        // viewed.
                        selectedPositionCurr = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                pagerAdapter.notifyDataSetChanged();
            }

            // Jumps without animation so the pager does not scroll through every page in between.
            pager.setCurrentItem(position, false);
            one.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
            three.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
    }

    /**
     * Steps back one view mode: from the list it leaves the activity, from the pager it returns to
     * the list at the last page, and from the grid it returns to the list at the grid position.
     */
    @Override
    public void onBackPressed() {

        if (one.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else if (three.getVisibility() == View.VISIBLE) {

            // Pager to list: the list is shown again and positioned at the page last selected in
            // the pager.
            toolbar.setVisibility(View.VISIBLE);
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.GONE);
            AnimationUtils.loadAnimation(this, R.anim.slide_down_gone);
            three.setVisibility(View.GONE);
            try {
                if (mAdapter != null && recyclerView != null) {
                    mAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(selectedPositionCurr);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(selectedPositionCurr, offset);
                }
            } catch (Exception e) {

            }
            // Shows the index button labelled with the id of the item that was opened, so the user
            // can jump back to it.
            if (curr != -1 && treasuresModels != null) {
                try {
                    treasuresClick.setVisibility(View.VISIBLE);
                    treasure2.setText("#" + treasuresModels.get(curr).getId());
                } catch (Exception e) {

                }

            }
        } else if (two.getVisibility() == View.VISIBLE) {

            // Grid to list: the list is positioned at the grid's last scroll position.
            three.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            one.setVisibility(View.VISIBLE);
            try {
                if (mAdapter != null && gridViewAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(gridViewAdapter.positionScroll);
                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * Opens the category dialog listing the filters from the database for the current bookmark and
     * premium state; the dialog appears only when that list is not empty.
     */
    @OnClick(R.id.filterText)
    public void filter() {

        try {
            final Dialog d = new Dialog(this);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(d.getWindow().getAttributes());

            d.setContentView(R.layout.solution_filter);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;
            d.getWindow().setAttributes(lp);
            TextView textView = (TextView) d.findViewById(R.id.index);
            // Title depends on whether the activity was opened for bookmarked items.
            if (fromBookmarked == 0) {
                textView.setText("Select Category");
            } else {
                textView.setText("Bookmarked Treasures");
            }

            textView.setTypeface(font1);

            if (getApplicationContext() != null && databaseTreasures != null) {
                ArrayList<String> filters = databaseTreasures.getFiltersContent(getApplicationContext(), fromBookmarked, premiumUser);
                if (filters != null && filters.size() > 0) {
                    FilterAdapter filterAdapter = new FilterAdapter(filters, Treasures.this, d, Treasures.this);

                    ListView listView = (ListView) d.findViewById(R.id.recycler_view);
                    // The layout holds two lists; the second one carries the categories and the
                    // first is hidden.
                    ListView recyclerView = (ListView) d.findViewById(R.id.recycler_view1);
                    recyclerView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    recyclerView.setAdapter(filterAdapter);
                    WindowManager.LayoutParams lp1 = d.getWindow().getAttributes();
                    // Dims the screen behind the dialog; the same dim and grey background are
                    // applied to each dialog in this class.
                    lp1.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    lp1.dimAmount = 0.6f; // Dim level. 0.0 - no dim, 1.0 - complete opaque
                    d.getWindow().setAttributes(lp1);
                    d.getWindow().setBackgroundDrawableResource(R.color.grey);
                    d.show();

                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Asks for a treasure number and moves the pager to it. A number missing from the active
     * filter switches the filter to All first, and an unknown number shows a toast.
     */
    public void showJumpDialog() {
        try {
            final Dialog d = new Dialog(this);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(d.getWindow().getAttributes());
            d.setContentView(R.layout.treasure_jump_dialog);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;
            d.getWindow().setAttributes(lp);
            TextView textView = (TextView) d.findViewById(R.id.text1);

            TextView textView1 = (TextView) d.findViewById(R.id.text2);
            final EditText editText = (EditText) d.findViewById(R.id.editText);

            try {
                Typeface tf2 = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
                textView.setTypeface(tf2);
                textView1.setTypeface(tf2);
                editText.setTypeface(tf2);
            } catch (Exception e) {

            }


            textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        d.dismiss();
                        // The dialog closes before the input is checked, so empty or failing input
                        // just closes it; text that is not a number throws in parseInt and does
                        // nothing more.
                        if (!editText.getText().toString().equals("")) {
                            int treasureNumber = Integer.parseInt(editText.getText().toString());

                            // The filtered map is checked first because, while a filter is active,
                            // pager positions refer to the filtered list.
                            if (filteredValues != null && filteredValues.size() > 0 && filteredValues.containsKey(treasureNumber)) {
                                if (pager != null) {
                                    pager.setCurrentItem(filteredValues.get(treasureNumber));
                                }
                            } else {
                                // A non-empty filtered map is taken to mean a filter is active.
                                boolean filterActive = false;
                                if (filteredValues != null && filteredValues.size() > 0) {
                                    filterActive = true;
                                }


                                // Example: with a filter active, entering 120, which is absent
                                // from the filtered map but present in keyValues at 119, shows the
                                // toast and reloads All with the list scrolled to 119.
                                if (keyValues != null && keyValues.size() > 0 && keyValues.containsKey(treasureNumber)) {
                                    if (filterActive == true) {
                                        Toast.makeText(Treasures.this, "Filter Changed to All", Toast.LENGTH_LONG).show();
                                        filter("All", keyValues.get(treasureNumber), 0);
                                    } else {
                                        if (pager != null) {
                                            pager.setCurrentItem(keyValues.get(treasureNumber));
                                        }
                                    }
                                } else {
                                    // Shown for numbers found in neither map.
                                    Toast.makeText(Treasures.this, "Oops.. looks like you entered an incorrect Treasure number", Toast.LENGTH_LONG).show();
                                }

                            }


                        }
                    } catch (Exception e) {

                    }
                }
            });

            WindowManager.LayoutParams lp1 = d.getWindow().getAttributes();
            lp1.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp1.dimAmount = 0.6f; // Dim level. 0.0 - no dim, 1.0 - complete opaque
            d.getWindow().setAttributes(lp1);
            d.getWindow().setBackgroundDrawableResource(R.color.grey);
            d.show();
        } catch (Exception e) {

        }
    }

    /**
     * Reloads the list from the database for a category label, the bookmark flag and a subject id.
     * Only a non-empty result changes the display. A selectedPosition of 0 means the scroll and
     * view mode are left alone; otherwise the list scrolls there and becomes the visible mode.
     */
    public void filter(String value, int selectedPosition, int subjectId) {
        try {
            treasuresModels = databaseTreasures.getDatabaseTresuresFiltered(Treasures.this, value, Treasures.this, fromBookmarked, apiKey, subjectId);
            // On an empty result the label, adapters and positions are left unchanged.
            if (treasuresModels != null && treasuresModels.size() > 0) {
                setRecyclerData(treasuresModels);
                if (selectedPosition != 0) {
                    recyclerView.scrollToPosition(selectedPosition);
                    three.setVisibility(View.GONE);
                    two.setVisibility(View.GONE);
                    toolbar.setVisibility(View.VISIBLE);
                    one.setVisibility(View.VISIBLE);
                }
                filterText.setText(value);
                treasuresClick.setVisibility(View.GONE);
                // The old grid and pager adapters point at the previous list, so they are dropped
                // and rebuilt on next use.
                gridViewAdapter = null;
                pagerAdapter = null;
                // Resets pager tracking, since positions in the new list no longer match the old
                // ones.
                curr = -1;
                selectedPositionCurr = 0;
                if (two.getVisibility() == View.VISIBLE) {
                    goToGrid();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Bottom dialog for reporting a problem with a treasure. Submitting needs at least one
     * category box and a non-empty description, and then posts through onSubmitError.
     */
    public void showReportErrorDialog(final int questionId) {

        try {
            final Dialog d = new Dialog(this);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(d.getWindow().getAttributes());
            d.setContentView(R.layout.report_error_dialog);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;
            d.getWindow().setAttributes(lp);
            final TextView textShow = (TextView) d.findViewById(R.id.textShow);
            TextView text1 = (TextView) d.findViewById(R.id.text1);
            TextView text2 = (TextView) d.findViewById(R.id.text2);
            TextView text3 = (TextView) d.findViewById(R.id.text3);

            final TextView textError = (TextView) d.findViewById(R.id.textError);

            final CheckBox error1 = (CheckBox) d.findViewById(R.id.error1);
            final CheckBox error2 = (CheckBox) d.findViewById(R.id.error2);
            final CheckBox error3 = (CheckBox) d.findViewById(R.id.error3);
            final EditText editText = (EditText) d.findViewById(R.id.editText);

            final TextView textView = (TextView) d.findViewById(R.id.submit);

            try {
                Typeface tf2 = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
                textShow.setTypeface(tf2);
                text1.setTypeface(tf2);
                text2.setTypeface(tf2);
                text3.setTypeface(tf2);
                textView.setTypeface(tf2);
                editText.setTypeface(tf2);
                textError.setTypeface(tf2);
            } catch (Exception e) {

            }

            LinearLayout imageLinear1 = (LinearLayout) d.findViewById(R.id.imageLinear1);
            LinearLayout imageLinear2 = (LinearLayout) d.findViewById(R.id.imageLinear2);
            LinearLayout imageLinear3 = (LinearLayout) d.findViewById(R.id.imageLinear3);

            imageLinear1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            imageLinear2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            imageLinear3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });


            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Checked categories are joined with ".::." in a fixed order; e.g. the first
                    // and third boxes give "Inadequate Explanation.::.Other".
                    String error = "";
                    if (error1.isChecked()) {
                        error = "Inadequate Explanation";
                    }
                    if (error2.isChecked()) {

                        if (error.equals("")) {
                            error = "Formatting Issue";
                        } else {
                            error += (".::." + "Formatting Issue");
                        }

                    }

                    if (error3.isChecked()) {
                        if (error.equals("")) {
                            error = "Other";
                        } else {
                            error += (".::." + "Other");
                        }

                    }

                    // Typed text replaces the category string only when no box is checked.
                    if (!editText.getText().toString().equals("")) {
                        if (error.equals("")) {
                            error = editText.getText().toString();
                        }
                    }

                    // Validation runs after the string is built; the dialog stays open with a
                    // message until both a box and text are given.
                    if (error1.isChecked() == false && error2.isChecked() == false && error3.isChecked() == false) {
                        textError.setText("Please select one of the option");
                    } else if (editText.getText().toString().equals("")) {
                        textError.setText("Please tell us more about error");
                    } else {
                        textError.setText("");
                        d.dismiss();
                        // Sends the category string as error and the typed text as reason, with
                        // the item id.
                        onSubmitError(error, editText.getText().toString(), questionId);
                    }
                }
            });

            WindowManager.LayoutParams lp1 = d.getWindow().getAttributes();
            lp1.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp1.dimAmount = 0.6f; // Dim level. 0.0 - no dim, 1.0 - complete opaque
            d.getWindow().setAttributes(lp1);
            d.getWindow().setBackgroundDrawableResource(R.color.grey);
            d.show();
        } catch (Exception e) {

        }


    }

    /**
     * Posts an error report for one item, flagged as a treasure; success shows a toast, and a
     * failed request shows nothing.
     */
    public void onSubmitError(final String error, final String reason, int questionId) {

        try {
            IResult mResultCallback = new IResult() {

                @Override
                public void notifySuccess(String requestType, JSONObject response) {

                    try {

                        LoginHelper loginHelper = new LoginHelper();
                        loginHelper.showToastSimple("Your feedback has been submitted successfully", Treasures.this);

                    } catch (Exception e) {


                    }


                }

                @Override
                public void notifyError(String requestType, VolleyError error) {

                }
            };


            HelperVolley volley = new HelperVolley(mResultCallback, Treasures.this);
            Map<String, String> params = new HashMap<String, String>();

            if (user != null) {
                params.put("email", user.getEmail());
                params.put("appName", Constant.appName);
                params.put("platform", "android");
                params.put("version", "17");

                params.put("apiKey", apiKey);
                params.put("courseID", "" + user.getCourseId());
                // Marks the report as coming from the treasure screen.
                params.put("isTreasure", "1");
                params.put("quesID", "" + questionId);
                params.put("error", error);
                params.put("reason", reason);

                volley.postDataVolleyJsonParams("POSTCALL", "https://web.examly.example/mcq/saveError", null, params);

            }

        } catch (Exception e) {

        }
    }


    /**
     * Shared action dialog created in onCreate; null if that setup failed.
     */
    Dialog more_dialog;

    /**
     * Shows the item action dialog, unless the user is not premium and the item is not free, in
     * which case a toast is shown. The dialog is reused, so its listeners are set again on every
     * call to act on the item just passed.
     */
    public void showMoreDialog(final TreasuresModel treasuresModel) {
        try {
            // A null item skips this check and then shows nothing, because the dialog is only
            // shown for a non-null item.
            if (treasuresModel != null && premiumUser == 0 && treasuresModel.getIsFree() == 0) {
                LoginHelper loginHelper = new LoginHelper();
                loginHelper.showToastSimple("This option is available only for premium user", Treasures.this);
            } else {
                if (more_dialog != null) {
                    TextView textShow = (TextView) more_dialog.findViewById(R.id.textShow);
                    TextView text2 = (TextView) more_dialog.findViewById(R.id.text2);
                    TextView text3 = (TextView) more_dialog.findViewById(R.id.text3);
                    TextView text4 = (TextView) more_dialog.findViewById(R.id.text4);
                    LinearLayout linear2 = (LinearLayout) more_dialog.findViewById(R.id.linear2);
                    LinearLayout linear3 = (LinearLayout) more_dialog.findViewById(R.id.linear3);
                    LinearLayout linear4 = (LinearLayout) more_dialog.findViewById(R.id.linear4);
                    try {
                        Typeface tf2 = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
                        textShow.setTypeface(tf2);
                        text2.setTypeface(tf2);
                        text3.setTypeface(tf2);
                        text4.setTypeface(tf2);
                    } catch (Exception e) {

                    }

                    // Each option closes the dialog before starting its action, so the report
                    // dialog does not open on top of it.
                    linear2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            more_dialog.dismiss();
                            showReportErrorDialog(treasuresModel.getId());
                        }
                    });

                    linear3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            more_dialog.dismiss();
                            share(treasuresModel);
                        }
                    });

                    linear4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            more_dialog.dismiss();
                        }
                    });


                    if (treasuresModel != null) {
                        textShow.setText("Treasure #"+treasuresModel.getId());
                        WindowManager.LayoutParams lp1 = more_dialog.getWindow().getAttributes();
                        lp1.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                        lp1.dimAmount = 0.6f; // Dim level. 0.0 - no dim, 1.0 - complete opaque
                        more_dialog.getWindow().setAttributes(lp1);
                        more_dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
                        more_dialog.show();
                        more_dialog.show();
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Re-reads the screen width and rebuilds the list's layout manager and adapter, keeping the
     * list at its last position.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            Point outPoint = new Point();
            getWindowManager().getDefaultDisplay().getRealSize(outPoint);
            width = outPoint.x;
            if (mAdapter != null && treasuresModels != null) {
                // Taken from the old adapter before it is replaced, so the new list can return to
                // the same item.
                int pos = mAdapter.positionScroll;
                SnappingLinearLayoutManager child2 = new SnappingLinearLayoutManager(this, SnappingLinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(child2);
                mAdapter = new RecyclerViewFirst(Treasures.this, treasuresModels, user, seekBar, child2, status_text, this, apiKey, premiumUser);
                recyclerView.setAdapter(mAdapter);
                recyclerView.scrollToPosition(pos);


            }
        } catch (Exception e) {

        }
    }

    /**
     * Asks the server for share text for one item and opens the system share chooser with it; a
     * failed request does nothing.
     */
    public void share(TreasuresModel treasuresModel) {
        try {

            IResult mResultCallback = new IResult() {

                @Override
                public void notifySuccess(String requestType, JSONObject response) {

                    try {


                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        // The reply may contain literal backslash-n sequences; they are turned
                        // into real line breaks before sharing.
                        String shareBody = response.getString("url").replace("\\n", "\n");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        startActivity(Intent.createChooser(sharingIntent, "Share via"));

                    } catch (Exception e) {


                    }

                }

                @Override
                public void notifyError(String requestType, VolleyError error) {

                }
            };


            HelperVolley volley = new HelperVolley(mResultCallback, Treasures.this);
            Map<String, String> params = new HashMap<String, String>();

            if (user != null) {
                params.put("email", user.getEmail());
                params.put("appName", Constant.appName);
                params.put("platform", "android");
                params.put("version", "17");
                params.put("apiKey", apiKey);
                params.put("courseID", "" + user.getCourseId());
                // The item id plus a helper name of "treasure" tell the server what to build the
                // share text for.
                params.put("value", "" + treasuresModel.getId());
                params.put("helper", "treasure");

                volley.postDataVolleyJsonParams("POSTCALL", "https://web.examly.example/share", null, params);

            }
        } catch (Exception e) {

        }
    }

    /**
     * Regular font loaded in onCreate and reused by the filter dialog title.
     */
    Typeface font1;

    /**
     * Shows the premium offer with the latest premiumHtml from the server, or the placeholder if
     * no reply has arrived yet.
     */
    public void showPremiumDialog() {
        try {
            HelperUtil helperUtil = new HelperUtil();
            helperUtil.showDialog(Treasures.this, premiumHtml, "Want to check Examly Premium plans?", "View Plans", 0, 1, user.getCourseId());
        } catch (Exception e) {

        }
    }

    /**
     * Builds a new horizontal snapping list and adapter for the given items, fills the range and
     * total labels, and wires the seek bar. The list must not be empty, since its first and last
     * items are read; callers check this first.
     */
    public void setRecyclerData(final ArrayList<TreasuresModel> treas) {
        try {
            // Non-premium users get the premium dialog after ten one-second ticks
            if (premiumUser == 0 && timerDone == 0) {
                // First tick after one second, then one per second, each handled on the UI thread.
                timer.schedule(new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (timerSeconds == 10) {
                                    timerDone = 1;
                                    showPremiumDialog();
                                    // A cancelled Timer cannot take new tasks, which is why
                                    // timerDone is set first so setRecyclerData never schedules on
                                    // it again.
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                } else {
                                    timerSeconds++;
                                }
                            }
                        });
                    }
                }, 1000, 1000);
            }

            // Index of the last item, so seek bar progress 100 maps exactly onto it.
            final int lastCount = treas.size() - 1;
            SnappingLinearLayoutManager child2 = new SnappingLinearLayoutManager(Treasures.this, SnappingLinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(child2);
            mAdapter = new RecyclerViewFirst(Treasures.this, treas, user, seekBar, child2, status_text, Treasures.this, apiKey, premiumUser);
            recyclerView.setAdapter(mAdapter);
            filters.setVisibility(View.GONE);
            number1.setText("" + treas.get(0).getId());
            status.setVisibility(View.VISIBLE);
            number2.setText("" + treas.get(lastCount).getId());
            status_text.setText("Total Treasures : " + treas.size());
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {

                    // Integer arithmetic: progress 50 with lastCount 199 gives 9950 / 100 = 99.
                    int position = (progress * lastCount) / 100;
                    if (scrollStart == 1)
                        recyclerView.scrollToPosition(position);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    scrollStart = 1;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // On release the list is aligned once more, this time with the offset applied.
                    scrollStart = 0;
                    if (seekBar != null && recyclerView != null && recyclerView.getLayoutManager() != null) {
                        int position = (seekBar.getProgress() * lastCount) / 100;
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(position, offset);
                    }

                }
            });

        } catch (Exception e) {

        }
    }
}
