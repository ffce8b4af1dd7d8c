/*
 * Fetches the data behind the prepare screens with HelperVolley POST requests and hands each
 * response to a storage step or a background task that writes it through DatabaseHandlerPrepare,
 * after which the waiting screen is told to reload. Each fetch method first stores its context,
 * database handler and API key in this instance's fields, and the insert methods run later from
 * the callbacks read those fields back, so an insert method depends on an earlier fetch call on
 * the same object. Every request carries appName, platform "android", version "17" and the API
 * key. Most failures are caught and dropped with no retry.
 */
package com.obvelia.medical.obvelia.prepare;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.Helper.BackgroundPrepare;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.MCQBankTakeTest;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.model.PrepareHeads;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.fragment.PrepareTestTestFragment;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;
import com.obvelia.medical.obvelia.prepare.operations.BackgroundOperations;
import com.obvelia.medical.obvelia.prepare.operations.BackgroundOperations_Fragement;
import com.obvelia.medical.obvelia.video.adapter.BackgroundOperationsRelated;
import com.obvelia.medical.obvelia.video.adapter.RelatedVideoFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrepareHelper {
    /**
     * Set by every fetch method and read later by the insert methods inside callbacks, so the
     * handler that stores a response is the one passed to the most recent fetch on this instance.
     */
    public DatabaseHandlerPrepare dhp;
    public String apiKey;
    Prepare_Activity prepare_activity;
    /**
     * Overwritten by each fetch call; insertResponse, insertTests and the other insert methods use
     * whichever context was stored last.
     */
    Context context;
    public com.google.android.material.tabs.TabLayout tabs;
    /**
     * Set by volleyInitialPrepare and readVolleyInitialPrepare only, and passed back into
     * readVolleyInitialPrepare from insertResponse.
     */
    public FragmentManager fragmentManager;

    /**
     * Starts the tab load: the success callback passes the response to insertResponse, which
     * stores the heads and then reloads the activity through readVolleyInitialPrepare. The
     * activity's isBackground flag is cleared before the request is sent.
     */
    public void volleyInitialPrepare(final Context context, DatabaseHandlerPrepare dhp, FragmentManager fragmentManager, String apiKey, final Prepare_Activity prepare_activity) {
        this.context = context;
        this.dhp = dhp;
        this.apiKey = apiKey;
        this.prepare_activity = prepare_activity;
        // The fields above are assigned outside this try, so the stored state is in place even if
        // clearing isBackground fails.
        try {
            this.fragmentManager = fragmentManager;
            if (prepare_activity != null){
                prepare_activity.isBackground = false;
            }
        } catch (Exception e) {
        }

        // On a failed request notifyError stores nothing and only hides the progress bar; the
        // activity keeps what it already shows.
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    Log.e("tabsResponse",response+" aaaaa");
                    // With a null activity the response is dropped entirely and nothing is written
                    // to the database.
                    if (prepare_activity != null) {
                        insertResponse(response);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Log.e("tabsError", "" + error);
                if (Prepare_Activity.progressBar != null) {
                    Prepare_Activity.progressBar.setVisibility(View.INVISIBLE);
                }
            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, context);
        try {
            // This loads Prepare_Activity.user when missing, and the email below is read from
            // it. If that is still null, the exception is swallowed and no request is sent.
            if (Prepare_Activity.user == null) {
                Prepare_Activity.user = new DataHandlerUser().getUser(context, "");
            }
            HashMap<String, String> params = new HashMap<String, String>();
            // The course is always sent as "1" here, whereas getTest and volleyTopics read it from
            // the user's course ID.
            params.put("courseID", "1");
            params.put("email", Prepare_Activity.user.getEmail());
            params.put("appName", "" + Constant.appName);
            params.put("version", "17");
            params.put("platform", "android");
            params.put("apiKey", apiKey);
            // Only the parameter names are logged, not their values.
            Log.e("tabsparam",params.keySet()+" aaaaa");
            mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.studyhub.example/prepare/getNewPrepareTabs", null, params);

        } catch (Exception e) {
        }
    }

    /**
     * Shows whatever heads the database holds, reading all rows with an empty filter and passing
     * them to commonFunction; no network is involved. A null activity or handler throws here,
     * which insertResponse's catch absorbs.
     */
    public void readVolleyInitialPrepare(Context context, final DatabaseHandlerPrepare dhp, final FragmentManager fragmentManager, String apiKey, final Prepare_Activity prepare_activity) {
        this.context = context;
        this.dhp = dhp;
        this.fragmentManager = fragmentManager;
        this.apiKey = apiKey;
        this.prepare_activity = prepare_activity;


        // The activity receives the rows read back from the database, not the parsed response.
        prepare_activity.commonFunction(dhp.getAllPrepareHeads(context, ""));

    }

    /**
     * Hides the progress bar first, then stores the HTML and the heads, then reloads the activity,
     * in that order.
     */
    public void insertResponse(JSONObject response) {
        try {
            if (Prepare_Activity.progressBar != null) {
                Prepare_Activity.progressBar.setVisibility(View.INVISIBLE);
            }
            // A missing "prepareHeads" or "tndHTML" key throws into the catch below: the progress
            // bar is already hidden, but nothing is stored and the activity is not reloaded.
            JSONArray tabs = response.getJSONArray("prepareHeads");
            // The HTML is stored on the activity class before the heads are parsed, so it stays
            // updated even if parsing or the insert later fails.
            Prepare_Activity.html = response.getString("tndHTML");
            ArrayList<PrepareHeads> prepareHeads = new VolleyOperations().getPrepareHeads(tabs);
            if (prepareHeads != null) {
                for (int i = 0; i < prepareHeads.size(); i++) {
                    PrepareHeads h = prepareHeads.get(i);
                    try {
                        // Each head's dashboard bodies are cleared before the insert, so only the
                        // head data is passed on. The per-item try lets one failing head leave the
                        // others untouched.
                        h.setPrepareDashboardBodies(null);
                    } catch (Exception e) {

                    }
                }
                dhp.insertPrepareHeads(prepareHeads, context);
            }
            // The reload also runs when parsing returned null, in which case the activity shows
            // the heads stored by an earlier load.
            readVolleyInitialPrepare(context, dhp, fragmentManager, apiKey, prepare_activity);
        } catch (Exception e) {
        }
    }

    /**
     * The test argument picks the endpoint: 1 gives tests, 2 gives previous-tnd and any other
     * value gives tnd, so test 3 or 0 both reach tnd. With a null user no request is sent and the
     * callback never runs.
     */
    public void getTest(final Context context, DatabaseHandlerPrepare dhp, String apiKey, final PrepareTestTestFragment prepareTestTestFragment, final int test, User user) {
        this.context = context;
        this.dhp = dhp;
        this.apiKey = apiKey;
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                Log.e("Responseeeee",response.toString()+" bbbbbb");
                // The same test value is passed on so insertTests knows whether to refresh the
                // fragment.
                insertTests(prepareTestTestFragment, response, test);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // An error is only logged; the fragment is not notified.
                Log.e("erorrrrrvoleeyyy",error.toString());
            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, context);
        if (user != null) {
            try {
                HashMap<String, String> params = new HashMap<String, String>();
                // The course comes from the user here, for example a course ID of 4 is sent as
                // "4".
                params.put("courseID", "" + user.getCourseId());
                params.put("email", user.getEmail());
                params.put("appName", Constant.appName);
                params.put("platform", "android");
                params.put("version", "17");
                params.put("apiKey", apiKey);
                Log.e("paramsssTestt",params.keySet()+" aaaaa");
                mVolleyService.postDataVolleyJsonParams("POSTCALL", test == 1 ? "https://web.studyhub.example/prepare/tests" : test == 2 ? "https://web.studyhub.example/prepare/previous-tnd" : "https://web.studyhub.example/prepare/tnd", null, params);

            } catch (Exception e) {
            }
        }
    }

    /**
     * Fetches the tests list, as test == 1 does in getTest, but passes the response to
     * BackgroundPrepare instead of storing it inline. Like volleyInitialPrepare, it sends course
     * "1" and Prepare_Activity.user's email.
     */
    public void getTestSS(final Context context, DatabaseHandlerPrepare dhp, String apiKey, final Prepare_Activity prepareActivity) {
        this.context = context;
        this.dhp = dhp;
        this.apiKey = apiKey;
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                Log.e("Responseeeee",response.toString()+" aaaaa");
                insertTestsSS(response, prepareActivity);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, context);
        try {
            if (Prepare_Activity.user == null) {
                Prepare_Activity.user = new DataHandlerUser().getUser(context, "");
            }
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("courseID", "1");
            params.put("email", Prepare_Activity.user.getEmail());
            params.put("appName", Constant.appName);
            params.put("platform", "android");
            params.put("version", "17");
            params.put("apiKey", apiKey);
            Log.e("paramsssTesttsss",params.keySet()+" bbbbbb");
            mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.studyhub.example/prepare/tests", null, params);
        } catch (Exception e) {
        }
    }


    /**
     * Storage is left to BackgroundPrepare, which receives the activity, this helper and the raw
     * response; any failure creating or starting it is swallowed.
     */
    public void insertTestsSS(JSONObject response, Prepare_Activity prepareActivity) {
        try {
            BackgroundPrepare backgroundPrepare=new BackgroundPrepare(prepareActivity,this,response);
            backgroundPrepare.execute("one");
        } catch (Exception e) {
        }

    }

    /**
     * Performs the same storage step as insertTests without refreshing any fragment. It relies on
     * dhp and context already stored by an earlier fetch.
     */
    public void insertTestsSS1(JSONObject response, Prepare_Activity prepareActivity) {
        try {
            // The papersInfo array is parsed from index 0 into one string, and that string is what
            // gets stored.
            String result = new VolleyOperations().getPaperInfo(response.getJSONArray("papersInfo"), 0);
            if (dhp != null) {
                // The tab ID is read from the first paper entry only, so the whole string is
                // stored under that one tab. An empty array makes getJSONObject(0) throw into the
                // catch and nothing is stored.
                dhp.insertPaperInfo(result, context, response.getJSONArray("papersInfo").getJSONObject(0).getInt("tabID"), 0);
            }
        } catch (Exception e) {
        }
    }

    public void insertTests(PrepareTestTestFragment prepareTestTestFragment, JSONObject response, int test) {
        try {
            String result = new VolleyOperations().getPaperInfo(response.getJSONArray("papersInfo"), 0);
            // A null handler skips the insert, but for test 1 the fragment is still asked to check
            // its data.
            if (dhp != null) {
                dhp.insertPaperInfo(result, context, response.getJSONArray("papersInfo").getJSONObject(0).getInt("tabID"), 0);
            }
            if (prepareTestTestFragment != null) {
                // Only the tests list refreshes the fragment; responses for previous-tnd and tnd
                // are stored without any notification.
                if (test == 1) {
                    prepareTestTestFragment.checkData();
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Requests the topics for one subject and language for whichever of three callers was given,
     * and routes the response to a background task matching that caller.
     */
    public void volleyTopics(final Context context, DatabaseHandlerPrepare dhp, String apiKey, final int subject, final Prepare_Second_Page_Fragment prepare_second_page_fragment, final RelatedVideoFragment relatedVideoFragment, final MCQBankTakeTest mcqBankTakeTest, final int languageId) {
        this.context = context;
        this.dhp = dhp;
        this.apiKey = apiKey;
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // The second page fragment takes precedence: when it is present, the related video
                // fragment and the MCQ test are ignored even if they are non-null.
                if (prepare_second_page_fragment != null) {
                    BackgroundOperations_Fragement backgroundOperationsSecond = new BackgroundOperations_Fragement(prepare_second_page_fragment, null, "insert", context, subject);
                    backgroundOperationsSecond.response = response;
                    backgroundOperationsSecond.subjectId = subject;
                    backgroundOperationsSecond.execute("one");
                } else {
                    // Both of these can be non-null, in which case two separate tasks each receive
                    // the same response object.
                    if (relatedVideoFragment != null) {
                        BackgroundOperationsRelated bo = new BackgroundOperationsRelated(relatedVideoFragment, "insert", context);
                        bo.response = response;
                        bo.execute("one");
                    }
                    if (mcqBankTakeTest != null) {
                        BackgroundOperationsRelated bo = new BackgroundOperationsRelated(mcqBankTakeTest, "insert", context);
                        bo.response = response;
                        bo.execute("one");
                    }
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, context);
        try {

            HashMap<String, String> params = new HashMap<String, String>();


            // Only the second page fragment's user is loaded when missing. The other two callers'
            // users are used as they are, and a null one throws into the catch so no request is
            // sent.
            if (prepare_second_page_fragment != null) {
                if (prepare_second_page_fragment.user == null) {
                    prepare_second_page_fragment.user = new DataHandlerUser().getUser(context, "");
                }
                params.put("courseID", "" + prepare_second_page_fragment.user.getCourseId());
                params.put("email", prepare_second_page_fragment.user.getEmail());
            } else {
                if (relatedVideoFragment != null) {
                    params.put("courseID", "" + relatedVideoFragment.user.getCourseId());
                    params.put("email", relatedVideoFragment.user.getEmail());
                }
                // When both callers are given, the HashMap put replaces the earlier entries, so
                // the MCQ test's course and email are sent. With no caller at all, the request
                // goes out without courseID or email.
                if (mcqBankTakeTest != null) {
                    params.put("courseID", "" + mcqBankTakeTest.user.getCourseId());
                    params.put("email", mcqBankTakeTest.user.getEmail());
                }
            }

            params.put("appName", Constant.appName);
            params.put("platform", "android");
            params.put("version", "17");
            params.put("apiKey", apiKey);
            // The subject and language are sent as decimal strings, for example subject 12 and
            // language 2 give "12" and "2".
            params.put("subjectID", "" + subject);
            params.put("languageID", "" + languageId);
            // Only this overload adds the messaging token to the request.
            params.put("token",FirebaseInstanceId.getInstance().getToken());

            mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.studyhub.example/v2/prepare/fetchPrepare", null, params);

        } catch (Exception e) {
        }
    }


    /**
     * Same request as the fragment overload, but it sends no token. For the topic activity, the
     * email comes from the user loaded just above.
     */
    public void volleyTopics(final Context context, DatabaseHandlerPrepare dhp, String apiKey, final int subject, final Topic_Data_Activity topic_data_activity, final RelatedVideoFragment relatedVideoFragment, final MCQBankTakeTest mcqBankTakeTest, final int languageId) {
        this.context = context;
        this.dhp = dhp;
        this.apiKey = apiKey;
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                Log.e("responseeee",response.toString()+" aaaa");
                // The routing mirrors the fragment overload, but the topic activity's response
                // goes to BackgroundOperations, with the subject set on the task.
                if (topic_data_activity != null) {
                    BackgroundOperations backgroundOperations = new BackgroundOperations(topic_data_activity, null, "insert", context, subject);
                    backgroundOperations.response = response;
                    backgroundOperations.subjectId = subject;
                    backgroundOperations.execute("one");
                } else {
                    if (relatedVideoFragment != null) {
                        BackgroundOperationsRelated bo = new BackgroundOperationsRelated(relatedVideoFragment, "insert", context);
                        bo.response = response;
                        bo.execute("one");
                    }
                    if (mcqBankTakeTest != null) {
                        BackgroundOperationsRelated bo = new BackgroundOperationsRelated(mcqBankTakeTest, "insert", context);
                        bo.response = response;
                        bo.execute("one");
                    }
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, context);
        try {

            HashMap<String, String> params = new HashMap<String, String>();


            // The topic activity takes the same precedence over the other two callers as the
            // fragment does in the other overload.
            if (topic_data_activity != null) {
                if (topic_data_activity.user == null) {
                    topic_data_activity.user = new DataHandlerUser().getUser(context, "");
                }
                params.put("courseID", "" + topic_data_activity.user.getCourseId());
                params.put("email", topic_data_activity.user.getEmail());
            } else {
                if (relatedVideoFragment != null) {
                    params.put("courseID", "" + relatedVideoFragment.user.getCourseId());
                    params.put("email", relatedVideoFragment.user.getEmail());
                }
                if (mcqBankTakeTest != null) {
                    params.put("courseID", "" + mcqBankTakeTest.user.getCourseId());
                    params.put("email", mcqBankTakeTest.user.getEmail());
                }
            }

            params.put("appName", Constant.appName);
            params.put("platform", "android");
            params.put("version", "17");
            params.put("apiKey", apiKey);
            params.put("subjectID", "" + subject);
            params.put("languageID", "" + languageId);
            Log.e("paramsss",params.keySet() + "  aaaa");
            mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.studyhub.example/v2/prepare/fetchPrepare", null, params);

        } catch (Exception e) {
        }
    }


    /**
     * Parses mcqTabValues for the given subject and stores the result with flag 1, then asks the
     * topic activity to check its data with two null arguments. A null handler skips only the
     * insert, while a missing array skips both the insert and the refresh.
     */
    public void insetResponsemcq(JSONObject response, int subjectId, Topic_Data_Activity topic_data_activity) {
        try {
            String resultString = new VolleyOperations().getMcqTabValues(response.getJSONArray("mcqTabValues"), subjectId);
            if (dhp != null) {
                dhp.insertMcqTabValues(context, subjectId, resultString, 1);
            }
            topic_data_activity.checkData(null, null);
        } catch (Exception e) {

        }
    }

}
