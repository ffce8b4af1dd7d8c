/*
 * Fetches three kinds of statistics from the server, stores them in the local stats database, and
 * then asks the screen showing them to refresh. Each volley method posts the course id, email, app
 * name, a fixed version, the platform and the API key, plus its own filters. Its success callback
 * hands the JSON reply to the matching insertResponse method. Those methods parse the reply with
 * VolleyOperations, write it through DatabaseHandlerStats, adjust visibility on the given fragment
 * or activity, and call its firstFunction. The failure callbacks and catch blocks do nothing, so
 * on any error the screen is not asked to refresh.
 */
package com.obvelia.medical.obvelia.statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Constant.Month;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerStats;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.Statistics_Activity;
import com.obvelia.medical.obvelia.model.Statistics;
import com.obvelia.medical.obvelia.model.StatsTabs;
import com.obvelia.medical.obvelia.model.SubjectName;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.statistics.Fragment.KnowledgeFragment;
import com.obvelia.medical.obvelia.statistics.Fragment.LearningTimeLine;
import com.obvelia.medical.obvelia.statistics.Fragment.OverallAnalysis;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class StatisticsHelper {

    /**
     * timePeriod and subjectSelected are sent to the server; subjectSelected is also passed on to
     * insertResponseStats, where it decides whether the knowledge view may be shown.
     */
    public void volleyInitialStats(final Context context, final DatabaseHandlerStats databaseHandlerStats, String Key, final User user, final OverallAnalysis initialFragment, final int timePeriod, final int subjectSelected,final Statistics_Activity activity) {
        IResult mResultCall = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject jsonObject) {

                insertResponseStats(jsonObject, initialFragment, context, databaseHandlerStats, subjectSelected, activity);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };

        // The reply arrives through mResultCall, so it is handled in insertResponseStats rather
        // than in this method.
        HelperVolley helperVolley = new HelperVolley(mResultCall, context);
        try {
            HashMap<String, String> Params = new HashMap<String, String>();
            // Every parameter is sent as text; the empty-string prefix is what turns the numeric
            // course id into a String.
            Params.put("courseID", "" + user.getCourseId());
            Params.put("email", user.getEmail());
            Params.put("appName", "" + Constant.appName);
            Params.put("version", "17");
            Params.put("platform", "android");
            Params.put("apiKey", Key);
            Params.put("timePeriod", timePeriod + "");
            Params.put("subject", subjectSelected + "");
            // The POSTCALL label is passed back to the callbacks, which ignore it.
            helperVolley.postDataVolleyJsonParams("POSTCALL", "https://web.app.example/v2/stats", null, Params);
        } catch (Exception e) {
        }

    }

    public void insertResponseStats(JSONObject jsonObject, OverallAnalysis initialFragment, Context context, DatabaseHandlerStats databaseHandlerStats, int subjectSelected, Statistics_Activity activity) {
        try {
            VolleyOperations volleyOperations = new VolleyOperations();
            Statistics statistics = volleyOperations.getStats(jsonObject, subjectSelected);
            // A reply for period 0 and subject 0 is the overall view. Only in that case are the
            // subject list and tab list parsed and stored; any other combination stores the
            // statistics alone, with null lists.
            if (statistics.getTimePerid() == 0 && statistics.getSubjectId() == 0) {
                //overall
                ArrayList<SubjectName> subjectArray = volleyOperations.getSubjectArray(jsonObject.getJSONArray("allSubjects"));
                ArrayList<StatsTabs> statsTabsArray = volleyOperations.getStatsTabs(jsonObject.getJSONArray("tabs"));
                // When either argument is null the store is skipped, but the visibility and
                // refresh steps below still run.
                if (databaseHandlerStats != null && context != null) {
                    databaseHandlerStats.insertStatsTable(statistics, context, subjectArray, statsTabsArray);
                }
            } else {
                //individual subject selected

                if (databaseHandlerStats != null && context != null) {
                    databaseHandlerStats.insertStatsTable(statistics, context, null, null);
                }
            }
            if (initialFragment != null) {
                // getInt throws if the flag is missing, which jumps to the catch and skips both
                // firstFunction and the activity update. A flag of 1 shows the knowledge view only
                // for a single subject, for example subject 3, and never for subject 0.
                if (jsonObject.getInt("showKnowledgeGraph") == 1) {
                    if (subjectSelected != 0) {
                        initialFragment.viewKnowdege.setVisibility(View.VISIBLE);
                    }
                }
                // Called only after the database write above has been made.
                initialFragment.firstFunction();
            }
            if (activity != null) {
                if (jsonObject.getInt("showTimeLine") == 1) {
                    // The timeline is only ever made visible here; a flag of 0 leaves its current
                    // visibility unchanged.
                    activity.timeLineShow.setVisibility(View.VISIBLE);
                }
                activity.firstFunction1();
            }
        } catch (Exception e) {
        }
    }


    /**
     * previousMonthYearPref holds the starting month and year from the last reply, so they are
     * kept between calls.
     */
    public void volleyInitialStatsTimeLine(final Context context, final DatabaseHandlerStats databaseHandlerStats, String Key, final User user, final LearningTimeLine fragment, final int month, final int year, final SharedPreferences previousMonthYearPref) {
        IResult mResultCall = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject jsonObject) {

                insertResponseStatsTimeLine(jsonObject, fragment, context, databaseHandlerStats, month, year, previousMonthYearPref);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };

        HelperVolley helperVolley = new HelperVolley(mResultCall, context);
        try {
            HashMap<String, String> Params = new HashMap<String, String>();
            Params.put("courseID", "" + user.getCourseId());
            Params.put("email", user.getEmail());
            Params.put("appName", "" + Constant.appName);
            Params.put("version", "17");
            Params.put("platform", "android");
            Params.put("apiKey", Key);
            // month and year select which period of the timeline is requested.
            Params.put("month", month + "");
            Params.put("year", year + "");
            helperVolley.postDataVolleyJsonParams("POSTCALL", "https://web.app.example/v2/getTimeline", null, Params);

        } catch (Exception e) {
        }

    }

    public void insertResponseStatsTimeLine(JSONObject jsonObject, LearningTimeLine fragment, Context context, DatabaseHandlerStats databaseHandlerStats, int month, int year, SharedPreferences previousMonthYearPref) {
        try {
            VolleyOperations volleyOperations = new VolleyOperations();
            // status is compared as text, so only the string true goes on; any other value stores
            // nothing and leaves the fragment unrefreshed.
            if (jsonObject.getString("status").equals("true")) {
                String timeLineString = volleyOperations.insertTimeLineString(jsonObject.getJSONArray("data"), month, year);
                // A null or empty timeline string is not written, but the fragment below is still
                // refreshed.
                if(timeLineString != null && !timeLineString.equals("")) {
                    if (context != null && databaseHandlerStats != null) {
                        databaseHandlerStats.insertTimeLine(timeLineString, context, month, year);
                    }
                }
                if (fragment != null) {
                    // Without the preferences, all date bookkeeping is skipped and firstFunction
                    // runs directly.
                    if(previousMonthYearPref!=null){
                    //first level checking of current month
                        int previousYearInPref = previousMonthYearPref.getInt("previousYear", 0);
                        int previousMonthInPref = previousMonthYearPref.getInt("previousMonth", 0);
                        int previousYear = jsonObject.getJSONObject("startingDates").getInt("year");
                        int previousMonth = jsonObject.getJSONObject("startingDates").getInt("month");
                        int currentYear = jsonObject.getJSONObject("currentDates").getInt("year");
                        int currentMonth = jsonObject.getJSONObject("currentDates").getInt("month");
                        // A showSearch of 0 hides the search control but keeps its space in the
                        // layout, because INVISIBLE is used rather than GONE.
                        if (jsonObject.getInt("showSearch") == 0) {
                            fragment.searchClick.setVisibility(View.INVISIBLE);
                        } else {
                            fragment.searchClick.setVisibility(View.VISIBLE);
                        }

                        // A change in either part rewrites both. For example, stored month 1 with
                        // a reply of month 2 saves the new year and month together and copies both
                        // into the fragment.
                        if(previousYearInPref != previousYear || previousMonthInPref != previousMonth){
                            SharedPreferences.Editor editor = previousMonthYearPref.edit();
                            editor.putInt("previousYear", previousYear);
                            editor.putInt("previousMonth", previousMonth);
                            editor.apply();
                            if(fragment !=null){
                                fragment.previousYear = previousYear;
                                fragment.previousMonth = previousMonth;
                            }
                        }

                        // If the server's current month or year differs from the fragment's, for
                        // example fragment at month 4 and reply at month 5, the fragment's
                        // selected month and year jump to the current ones and its label is
                        // rebuilt. An unchanged date leaves fragment.month and fragment.year as
                        // they were.
                        if(currentYear != fragment.currentYear || currentMonth != fragment.currentMonth) {
                            fragment.currentYear = currentYear;
                            fragment.currentMonth = currentMonth;

                            //initially fragment month and year will be same as current month and year
                            fragment.month = currentMonth;
                            fragment.year = currentYear;
                            // first used to display text on time line fragment
                            Month month1 = new Month();
                            // The label is the text stored under the month number in Month's
                            // hashMap, then a space, then the year.
                            fragment.filter1_text.setText(month1.hashMap.get(currentMonth) + " " + currentYear);
                            fragment.isBackground = false;
                        }
                    }
                    // Runs on every reply whose status is true, whether or not any date changed.
                    fragment.firstFunction();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Asks the advanced stats endpoint for the progress function of one subject; subjectSelected
     * is also handed to the store along with the parsed data.
     */
    public void volleyInitialStatsProgress(final Context context, final DatabaseHandlerStats databaseHandlerStats, String Key, final User user, final int subjectSelected, final KnowledgeFragment knowledgeFragment) {
        IResult mResultCall = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject jsonObject) {

                insertResponseStatsKnowledge(jsonObject, knowledgeFragment, context, databaseHandlerStats, subjectSelected);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };

        HelperVolley helperVolley = new HelperVolley(mResultCall, context);
        try {
            HashMap<String, String> Params = new HashMap<String, String>();
            Params.put("courseID", "" + user.getCourseId());
            Params.put("email", user.getEmail());
            Params.put("appName", "" + Constant.appName);
            Params.put("version", "17");
            Params.put("platform", "android");
            Params.put("apiKey", Key);
            Params.put("function", "progress");
            Params.put("subjectID", "" + subjectSelected);
            helperVolley.postDataVolleyJsonParams("POSTCALL", "https://web.app.example/statsAdvanced", null, Params);

        } catch (Exception e) {
        }

    }

    public void insertResponseStatsKnowledge(JSONObject jsonObject, KnowledgeFragment knowledgeFragment, Context context, DatabaseHandlerStats databaseHandlerStats, int subjectSelected) {
        try {
            VolleyOperations volleyOperations = new VolleyOperations();
            // A missing data array throws into the catch, so neither the store nor the refresh
            // happens.
            String progressString = volleyOperations.insertProgressString(jsonObject.getJSONArray("data"), subjectSelected);
            // Only a non-empty progress string is stored; the fragment refreshes either way.
            if(progressString != null && !progressString.equals("")){
                if (databaseHandlerStats != null && context != null) {
                    databaseHandlerStats.insertProgressStats(progressString, context, subjectSelected);
                }
            }
            if (knowledgeFragment != null) {
                knowledgeFragment.firstFunction();
            }
        } catch (Exception e) {
        }
    }
}
