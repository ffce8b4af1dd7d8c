/*
 * Shows the user's learning timeline for one month and one module type, and lets them change the
 * month, the type or search by text. onCreate sets the filter to today's month and "All".
 * firstFunction then reads the matching stats from DatabaseHandlerStats and passes them to
 * setData, which builds the list adapter; on its first run it also asks StatisticsHelper to fetch
 * stats over the network. The month picker and the type dialog receive this activity along with
 * the current filter. Search swaps the toolbar and, as text changes, replaces the list with
 * matching stats; cancel restores the last month list.
 */
package com.obvelia.medical.obvelia.statistics.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Constant.Month;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerStats;
import com.obvelia.medical.obvelia.Helper.GuideView;
import com.obvelia.medical.obvelia.Util.TextViewSemiBold;
import com.obvelia.medical.obvelia.model.TimelineStats;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.model.YearMonth;
import com.obvelia.medical.obvelia.statistics.StatisticsHelper;
import com.obvelia.medical.obvelia.statistics.adapter.LearningTimeLineRecyclerOne;
import com.obvelia.medical.obvelia.statistics.adapter.MonthAdapter;
import com.obvelia.medical.obvelia.statistics.adapter.MonthYearAdapter;
import com.obvelia.physiology.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class LearningTimeLine extends CommonActivity{
    @BindView(com.obvelia.medical.obvelia.R.id.toolbar)
    RelativeLayout relativeLayout_toolbar;
    /**
     * Year of today, set once in onCreate; together with currentMonth it is the last entry the
     * month picker offers.
     */
    public int currentYear;
    @BindView(R.id.infoMcqToolTip)
    LinearLayout infoMcqToolTip;
    /**
     * Earliest month the picker offers, read from preferences. A value of 0 means none is stored,
     * and then selectMonth shows nothing.
     */
    public int previousMonth;
    public int previousYear;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private GuideView.Builder builder;
    public DatabaseHandlerStats databaseHandlerStats;
    @BindView(com.obvelia.medical.obvelia.R.id.filter1)
    LinearLayout filter1;
    @BindView(com.obvelia.medical.obvelia.R.id.filter1_text)
    public TextView filter1_text;
    @BindView(com.obvelia.medical.obvelia.R.id.filter2)
    LinearLayout filter2;
    @BindView(com.obvelia.medical.obvelia.R.id.filter2_text)
    public TextView filter2_text;
    @BindView(R.id.headertextid2)
    TextViewSemiBold header;
    /**
     * Selected month, 1 to 12. With year and type it forms the filter that firstFunction and
     * filter2 query by. It is 0 until onCreate fills it in.
     */
    public int month;
    String aes;
    public String type;
    /**
     * Bottom dialog built once in onCreate from the solution_filter layout and reused by filter2
     * for the type list on every click.
     */
    public Dialog dialog;
    @BindView(com.obvelia.medical.obvelia.R.id.text_no_data)
    TextView text_no_data;
    @BindView(com.obvelia.medical.obvelia.R.id.result_not_found)
    public LinearLayout result_not_found;
    @BindView(com.obvelia.medical.obvelia.R.id.search_click)
    public LinearLayout searchClick;
    @BindView(R.id.current_text)
    TextView current_text;
    @BindView(com.obvelia.medical.obvelia.R.id.toolbar_search_editText)
    EditText editTextSearch;
    private GuideView mGuideView;
    @BindView(com.obvelia.medical.obvelia.R.id.text_no_data1)
    TextView no_data1;
    Typeface font1;
    @BindView(com.obvelia.medical.obvelia.R.id.tool_bar_search)
    View searchToolbar;
    String apiKey;
    /**
     * False until firstFunction has started the network fetch; after that, an empty result shows
     * the not-found panel.
     */
    public boolean isBackground=false;
    public int subjectId;
    SharedPreferences sharedPreferences;
    StatisticsHelper statisticsHelper;
    /**
     * Last result of firstFunction, kept so cancelText can show it again after a search.
     */
    LinkedHashMap<String, ArrayList<TimelineStats>> timelineStatsHashmap;
    public int year;
    public User user;

    protected int getLayoutResourceId() {
        return com.obvelia.medical.obvelia.R.layout.learning_timeline;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(com.obvelia.medical.obvelia.R.layout.learning_timeline);
        ButterKnife.bind(this);
        // The type dialog is set up once here: full width, content height, pinned to the bottom,
        // using the DialogAnimation style.
        this.dialog = new Dialog(this, com.obvelia.medical.obvelia.R.style.ThemeDialogCustom);
        // Android requires the feature to be requested before setContentView, or it throws.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(this.dialog.getWindow().getAttributes());
        this.dialog.setContentView(com.obvelia.medical.obvelia.R.layout.solution_filter);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = com.obvelia.medical.obvelia.R.style.DialogAnimation;
        this.dialog.getWindow().setAttributes(layoutParams);
        // All stored values come from the "physiology" preferences; missing ints default to 0 and
        // missing strings to empty.
        this.sharedPreferences = getSharedPreferences("physiology", MODE_PRIVATE);
        this.aes = this.sharedPreferences.getString("AESKey", "");
        this.apiKey = this.sharedPreferences.getString(Constant.apiKey, "");
        this.statisticsHelper = new StatisticsHelper();
        this.previousMonth = this.sharedPreferences.getInt("previousMonth", 0);
        this.previousYear = this.sharedPreferences.getInt("previousYear", 0);
        this.databaseHandlerStats = new DatabaseHandlerStats();
        this.user = new DataHandlerUser().getUser(this, "");
        this.apiKey = getSharedPreferences("physiology", MODE_PRIVATE).getString(Constant.apiKey, "");
        this.subjectId = 0;

        // If a font asset is missing, the catch leaves the default typeface and the rest of
        // onCreate still runs.
        try {
            this.font1 = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
            Typeface.createFromAsset(getAssets(), "OpenSans-SemiBold.ttf");
            this.filter1_text.setTypeface(this.font1);
            this.filter2_text.setTypeface(this.font1);
            this.current_text.setTypeface(this.font1);
            this.text_no_data.setTypeface(this.font1);
            this.no_data1.setTypeface(this.font1);
        } catch (Exception e) {

        }

        this.type = "All";
        // month is 0 on a new activity, so this block seeds the filter. Calendar field 2 is MONTH,
        // counted from 0, and field 1 is YEAR. The increment turns March from 2 into 3, so it
        // matches the 1-based keys of Month.hashMap.
        if (this.month == 0) {
            Calendar instance = Calendar.getInstance();
            this.month = instance.get(2);
            this.year = instance.get(1);
            this.month++;
            this.currentMonth = this.month;
            this.currentYear = this.year;
            Month month = new Month();
            this.filter1_text.setText(month.hashMap.get(this.month) + " " + this.year);
            this.filter2_text.setText("All");
        }

        // Called only after month, year and type are set, since the query uses all three.
        firstFunction();
    }

    /**
     * Month of today, 1 to 12, set once in onCreate; the last month the picker lists for
     * currentYear.
     */
    public int currentMonth;

    @OnClick({R.id.infoMcqToolTip})
    public void infoMcqToolTip() {
        this.builder = new GuideView.Builder(this)
                .setContentText("1.All the modules which you have visited during a particular day will appear here.\n\n2.You can filter out the information you want to see based on Month and Module type").setDismissType(GuideView.DismissType.outside).setGravity(GuideView.Gravity.auto).setTargetView(this.infoMcqToolTip);
        this.mGuideView = this.builder.build();
        this.mGuideView.show();
    }

    @OnClick({R.id.toolbar_back})
    public void toolbarBack() {
        onBackPressed();
    }

    /**
     * Loads the timeline for the current month, year and type from the local database and shows
     * either the list or the empty state. Only the first call, while isBackground is false, starts
     * the network request through StatisticsHelper with the same month and year; later calls read
     * local data only.
     */
    public void firstFunction() {
        if (!(this.databaseHandlerStats == null || this.user == null || this.databaseHandlerStats == null)) {
            this.timelineStatsHashmap = this.databaseHandlerStats.getTimeLineStats(this, this.month, this.year, this.type);
            // On the first pass the not-found panel is left unchanged, because isBackground is
            // still false; on later calls an empty or null result shows it.
            if (this.timelineStatsHashmap == null || this.timelineStatsHashmap.size() <= 0) {
                this.recyclerView.setVisibility(View.GONE);
                if (isBackground) {
                    this.result_not_found.setVisibility(View.VISIBLE);
                }
            } else {
                setData(this.timelineStatsHashmap);
            }
            if (!isBackground) {
                isBackground = true;
                if (this.statisticsHelper != null) {
                    this.statisticsHelper.volleyInitialStatsTimeLine(this, this.databaseHandlerStats, this.apiKey, this.user, this, this.month, this.year, this.sharedPreferences);
                }
            }
        }
    }

    /**
     * Used for both month data and search results. A new vertical layout manager and adapter are
     * built on every call, replacing whatever list was shown, and the not-found panel is hidden.
     */
    public void setData(LinkedHashMap<String, ArrayList<TimelineStats>> linkedHashMap) {
        this.result_not_found.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LearningTimeLineRecyclerOne learningTimeLineRecyclerOne = new LearningTimeLineRecyclerOne(this, this.user, linkedHashMap);
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(learningTimeLineRecyclerOne);
    }

    @OnClick({R.id.filter1})
    public void selectMonth() {
        // Reloads the bounds when none are in memory, so values saved to preferences after
        // onCreate are picked up.
        if (this.previousYear == 0 && this.sharedPreferences != null) {
            this.previousYear = this.sharedPreferences.getInt("previousYear", 0);
            this.previousMonth = this.sharedPreferences.getInt("previousMonth", 0);
        }
        // Without both bounds no picker is shown.
        if (!(this.previousYear == 0 || this.previousMonth == 0)) {
            ArrayList yearMonths = new ArrayList();
            Month month = new Month();
            // Builds one YearMonth per year from previousYear to currentYear, each mapping month
            // numbers to Month.hashMap names. The current-year check comes first, so when both
            // bounds share a year the range is previousMonth to currentMonth. Example: previous
            // (Y, 10) and current (Y+2, 3) give Y with 10 to 12, Y+1 with 1 to 12, and Y+2 with 1
            // to 3. If previousYear is after currentYear the list stays empty, but the dialog
            // still opens.
            int pickerYear = this.previousYear;
            while (pickerYear <= this.currentYear) {
                int monthInFullYear = 1;
                int monthInPreviousYear;
                YearMonth yearMonth = new YearMonth();
                yearMonth.setYear(pickerYear);
                if (pickerYear == this.currentYear) {
                    HashMap currentYearMonths = new HashMap();
                    int monthInCurrentYear = this.previousYear == this.currentYear ? this.previousMonth : 1;
                    while (monthInCurrentYear <= this.currentMonth) {
                        currentYearMonths.put(monthInCurrentYear, month.hashMap.get(monthInCurrentYear));
                        monthInCurrentYear++;
                    }
                    yearMonth.setMonths(currentYearMonths);
                } else if (pickerYear == this.previousYear) {
                    HashMap previousYearMonths = new HashMap();
                    monthInPreviousYear = this.previousMonth;
                    while (monthInPreviousYear <= 12) {
                        previousYearMonths.put(monthInPreviousYear, month.hashMap.get(monthInPreviousYear));
                        monthInPreviousYear++;
                    }
                    yearMonth.setMonths(previousYearMonths);
                } else {
                    HashMap fullYearMonths = new HashMap();
                    while (monthInFullYear <= 12) {
                        fullYearMonths.put(monthInFullYear, month.hashMap.get(monthInFullYear));
                        monthInFullYear++;
                    }
                    yearMonth.setMonths(fullYearMonths);
                }
                yearMonths.add(yearMonth);
                pickerYear++;
            }
            // A new dialog is made on each click, unlike the type dialog, which is reused.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            dialog.setContentView(com.obvelia.medical.obvelia.R.layout.month_year_layout);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.windowAnimations = com.obvelia.medical.obvelia.R.style.DialogAnimation;
            dialog.getWindow().setAttributes(layoutParams);
            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
            // Years scroll sideways. The adapter gets the dialog and this activity to apply the
            // chosen month.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            MonthYearAdapter monthYearAdapter = new MonthYearAdapter(this, this.user, yearMonths, recyclerView, this.month, this.year, dialog, this);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(monthYearAdapter);
            layoutParams = dialog.getWindow().getAttributes();
            // dimAmount only takes effect with FLAG_DIM_BEHIND set.
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            layoutParams.dimAmount = 0.6f;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().setBackgroundDrawableResource(com.obvelia.medical.obvelia.R.color.grey);
            dialog.show();
        }
    }


    /**
     * Offers the module types found in stored data for the selected month and year; when there are
     * none, no dialog opens. It reuses the shared dialog: it hides its recycler_view, shows the
     * recycler_view1 list, retitles it, and passes the dialog and this activity to MonthAdapter
     * with the value 1.
     */
    @OnClick({com.obvelia.medical.obvelia.R.id.filter2})
    public void filter2() {
        if (this.databaseHandlerStats != null) {
            ArrayList disctinctType = this.databaseHandlerStats.getDisctinctType(this, this.month, this.year);
            if (disctinctType != null && disctinctType.size() > 0) {
                MonthAdapter monthAdapter = new MonthAdapter(disctinctType, this, this.dialog, this, 1);
                ListView listView = (ListView) this.dialog.findViewById(com.obvelia.medical.obvelia.R.id.recycler_view1);
                ((ListView) this.dialog.findViewById(R.id.recycler_view)).setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                listView.setAdapter(monthAdapter);
                listView.setDivider(null);
                ((TextView) this.dialog.findViewById(com.obvelia.medical.obvelia.R.id.index)).setText("Select Type");
                WindowManager.LayoutParams attributes = this.dialog.getWindow().getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                attributes.dimAmount = 0.6f;
                this.dialog.getWindow().setAttributes(attributes);
                this.dialog.show();
            }
        }
    }

    /**
     * Replaces the normal toolbar with the search bar and opens the keyboard. searchBack undoes
     * both but leaves the list as the last search left it.
     */
    @OnClick({com.obvelia.medical.obvelia.R.id.search_click})
    public void searchClick() {
        this.relativeLayout_toolbar.setVisibility(View.GONE);
        this.searchToolbar.setVisibility(View.VISIBLE);
        // Focus must be on the field before showSoftInput.
        this.editTextSearch.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.editTextSearch, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick({com.obvelia.medical.obvelia.R.id.toolbar_search_back})
    public void searchBack() {
        this.searchToolbar.setVisibility(View.GONE);
        this.relativeLayout_toolbar.setVisibility(View.VISIBLE);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.editTextSearch.getWindowToken(), 0);
    }

    @OnClick({com.obvelia.medical.obvelia.R.id.toolbar_search_cancel})
    public void cancelText() {
        // Clearing the text fires textChanged, which does nothing for empty text, so the month
        // list is restored here. The labels that search blanked are reset from month, year and
        // type, and the saved map is shown again.
        this.editTextSearch.setText("");
        Month month = new Month();
        this.filter1_text.setText(month.hashMap.get(this.month) + " " + this.year);
        this.filter2_text.setText(this.type);
        setData(this.timelineStatsHashmap);
    }

    /**
     * Called by the text watcher on every change. Non-empty text is passed to getFilteredStats.
     * When matches exist, the filter labels are blanked, since the list no longer follows them,
     * and the matches are shown. With no match, the previous list stays.
     */
    public void textChanged() {
        String trim = this.editTextSearch.getText().toString();
        if (trim.length() > 0) {
            LinkedHashMap filteredStats = this.databaseHandlerStats.getFilteredStats(this, trim);
            if (filteredStats != null && filteredStats.size() != 0) {
                this.filter2_text.setText("");
                this.filter1_text.setText("");
                setData(filteredStats);
            }
        }
    }
}
