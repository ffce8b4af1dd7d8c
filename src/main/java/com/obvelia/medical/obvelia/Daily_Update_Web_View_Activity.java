/*
 * Shows a server-built HTML page in a WebViewDetailFragment, picking one of four POST requests
 * from the intent extras: a single doubt, a single bookmark, a named function page, or a custom
 * module started from a paper ID. onCreate reads the extras and the stored API key and loads the
 * user. It then calls firstFunction when a "function" extra is present and startMcq otherwise.
 * Each request sends email, appName, platform, version and apiKey plus one request-specific key.
 * Every success callback puts the returned HTML into fragment1, which onBackPressed later reads,
 * so back handling depends on the path that last succeeded.
 */
package com.obvelia.medical.obvelia;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.webView.WebViewDetailFragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Daily_Update_Web_View_Activity extends CommonActivity {


    @BindView(R.id.header)
    LinearLayout headerLinear;


    /**
     * Returns the same layout that onCreate also passes to setContentView.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_web_view;
    }

    /**
     * Set only when the intent carries a "function" extra. Its being non-null sends onCreate to
     * firstFunction, where a "doubt@@" or "bookmark@@" marker inside it picks the request.
     */
    String function;
    /**
     * Holds the "paperID" extra, which is read only when "function" is absent; startMcq sends it
     * as paperID.
     */
    String mcqStart;

    /**
     * Read from the "physiology" preferences under Constant.apiKey. It is an empty string when
     * nothing was stored, and it is sent with every request.
     */
    String apiKey;

    @BindView(com.obvelia.physiology.R.id.headertextid2)
    TextView header;

    /**
     * Shown while startMcq waits and hidden when it answers; on the function path it is hidden up
     * front, and only getHTMLForWeb shows a ProgressDialog instead.
     */
    @BindView(com.facebook.R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(com.obvelia.physiology.R.id.toolbar_back)
    ImageView back;

    /**
     * The fragment whose page is on screen; each success callback replaces it and onBackPressed
     * reads it. While it is still null, back closes the activity directly.
     */
    WebViewDetailFragment fragment1;

    /*....................................................ANDROID LIFECYCLE METHODS..........................................*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        // The intent must carry extras; "function" wins, and "paperID" is read only when
        // "function" is missing.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("function"))
            function = bundle.getString("function");
        else
            mcqStart = bundle.getString("paperID");

        SharedPreferences pref = getSharedPreferences("physiology", Context.MODE_PRIVATE);
        apiKey = pref.getString(Constant.apiKey, "");
        NetworkConnection network = new NetworkConnection(this);
        // Without a connection the user is told and the activity is asked to finish. finish() does
        // not stop this method, so the steps below still run.
        if (!network.isConnectingToInternet()) {
            Toast.makeText(Daily_Update_Web_View_Activity.this, "You are not connected to internet", Toast.LENGTH_LONG).show();
            finish();
        }

        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        if (getApplicationContext() != null) {

            // Every request reads user.getEmail(), so user must be loaded before firstFunction or
            // startMcq runs.
            user = dataHandlerUser.getUser(getApplicationContext(), "");
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            headerLinear.setVisibility(View.GONE);

            // A non-null function picks the function path, which never uses progressBar, so it is
            // hidden here.
            if (function != null) {
                progressBar.setVisibility(View.GONE);
                firstFunction();
            } else
                startMcq();

        }
    }


    /**
     * A fragment restored under the same tag is already added, so it shows fragment1's page
     * itself and stands in for fragment1.
     */
    private void showInAdded(Fragment added) {
        ((WebViewDetailFragment) added).html = fragment1.html;
        // From here on, back handling and later calls use the added fragment, not the new one,
        // which is never committed.
        fragment1 = (WebViewDetailFragment) added;
        // loadWebView is called only once the fragment has a webView; before that only its html is
        // set.
        if (fragment1.webView != null)
            fragment1.loadWebView();
    }

    /**
     * Posts mcqStart as paperID to startCustomModule. On success it shows the returned "html" with
     * qbankMode 1, so back presses are then decided by the page's JavaScript. On failure the
     * progress bar is hidden and a message is shown.
     */
    public void startMcq() {
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                try {
                    progressBar.setVisibility(View.GONE);
                    // Constant.html is shared static state; every success callback clears it
                    // before showing the new page.
                    Constant.html = "";
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The lookup tag is the class name, the same tag passed to replace below.
                    // While such a fragment is added, nothing new is committed, and fragment1
                    // points at that added fragment.
                    Fragment fragment = fragmentManager.findFragmentByTag(WebViewDetailFragment.class.getName());
                    // A fresh fragment is built even when one is already added; in that case only
                    // its html and qbankMode are passed on.
                    fragment1 = new WebViewDetailFragment();
                    fragment1.html = response.getString("html");
                    fragment1.qbankMode=1;
                if (fragment == null || !fragment.isAdded()) {
                        try {

                            // commitAllowingStateLoss lets the replace go through even after the
                            // activity has saved its state, such as when the reply arrives in the
                            // background. An exception here is dropped and no page is shown.
                            transaction
                                    .replace(R.id.take_test_content, fragment1,
                                            fragment1.getClass().getName()).commitAllowingStateLoss();
                        } catch (Exception e) {
                        }

                    } else {
                        ((WebViewDetailFragment) fragment).qbankMode=1;
                        showInAdded(fragment);
                    }
                } catch (JSONException e) {
                    // A reply without "html" shows the same message as a network failure; the
                    // progress bar was already hidden above.
                    Toast.makeText(Daily_Update_Web_View_Activity.this, "Unable to load, please try again", Toast.LENGTH_LONG).show();
                }
            }


            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(Daily_Update_Web_View_Activity.this, "Unable to load, please try again", Toast.LENGTH_LONG).show();
            }
        };


        HelperVolley mVolleyService = new HelperVolley(mResultCallback, this);
        HashMap<String, String> params = new HashMap<>();


        // These five parameters are sent by every request in this class; only the last key
        // differs.
        params.put("email", user.getEmail());
        params.put("appName",Constant.appName);
        params.put("platform", "android");
        params.put("version", "17");
        params.put("apiKey", apiKey);

        // onCreate calls startMcq only when no "function" extra was given, so this is the
        // "paperID" extra.
        params.put("paperID", mcqStart);

        // Hidden again in notifySuccess or notifyError.
        progressBar.setVisibility(View.VISIBLE);

        mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.studyhub.example/startCustomModule", null, params);
    }

    /**
     * Sends one of three requests chosen by markers in function: "doubt@@" fetches a single doubt,
     * "bookmark@@" a single bookmark, and anything else getHTMLForWeb. A string holding both
     * markers goes the doubt way, because that check comes first. On the doubt and bookmark paths,
     * request errors and bad replies end without a message, and any exception thrown while
     * building a request is dropped.
     */
    public void firstFunction() {
        try {

            if (function.contains("bookmark@@") || function.contains("doubt@@")) {

                if (function.contains("doubt@@")) {
                    IResult mResultCallback = new IResult() {
                        @Override
                        public void notifySuccess(String requestType, JSONObject response) {

                            try {

                                Constant.html = "";
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                Fragment fragment = fragmentManager.findFragmentByTag(WebViewDetailFragment.class.getName());
                                fragment1 = new WebViewDetailFragment();

                                // Only the doubtText of the first entry in doubtsList is shown. An
                                // empty list throws JSONException, which is caught below, so
                                // nothing changes on screen.
                                fragment1.html = response.getJSONArray("doubtsList").getJSONObject(0).get("doubtText").toString();
                                if (fragment == null || !fragment.isAdded()) {
                                    try {

                                        transaction
                                                .replace(R.id.take_test_content, fragment1,
                                                        fragment1.getClass().getName()).commitAllowingStateLoss();
                                    } catch (Exception e) {
                                    }

                                } else {
                                    showInAdded(fragment);
                                }
                            } catch (JSONException e) {
                            }
                        }


                        @Override
                        public void notifyError(String requestType, VolleyError error) {
                        }
                    };


                    HelperVolley mVolleyService = new HelperVolley(mResultCallback, this);
                    HashMap<String, String> params = new HashMap<>();

                    // replaceAll strips every "doubt@@", so "doubt@@42" becomes "42". The marker
                    // has no regex special characters, so it is matched literally.
                    String bookmark = function.replaceAll("doubt@@", "");

                    params.put("email", user.getEmail());
                    params.put("appName",Constant.appName);
                    params.put("platform", "android");
                    params.put("version", "17");
                    params.put("apiKey", apiKey);
                    params.put("doubtID", bookmark);

                    mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.studyhub.example/getSingleDoubt", null, params);

                } else {
                    IResult mResultCallback = new IResult() {
                        @Override
                        public void notifySuccess(String requestType, JSONObject response) {

                            try {

                                Constant.html = "";
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                Fragment fragment = fragmentManager.findFragmentByTag(WebViewDetailFragment.class.getName());
                                fragment1 = new WebViewDetailFragment();

                                // The bookmark reply carries its page under "html", like the other
                                // two paths.
                                fragment1.html = response.getString("html");
                                if (fragment == null || !fragment.isAdded()) {
                                    try {

                                        transaction
                                                .replace(R.id.take_test_content, fragment1,
                                                        fragment1.getClass().getName()).commitAllowingStateLoss();
                                    } catch (Exception e) {
                                    }

                                } else {
                                    showInAdded(fragment);
                                }
                            } catch (JSONException e) {
                            }
                        }


                        @Override
                        public void notifyError(String requestType, VolleyError error) {
                        }
                    };


                    HelperVolley mVolleyService = new HelperVolley(mResultCallback, this);
                    HashMap<String, String> params = new HashMap<>();
                    // Same stripping as the doubt path: "bookmark@@7" is sent as bookmarkID "7".
                    String bookmark = function.replaceAll("bookmark@@", "");

                    params.put("email", user.getEmail());
                    params.put("appName",Constant.appName);
                    params.put("platform", "android");
                    params.put("version", "17");
                    params.put("apiKey", apiKey);
                    params.put("bookmarkID", bookmark);

                    mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.studyhub.example/getSingleBookmark", null, params);

                }

            } else {
                // This dialog is dismissed in notifySuccess and notifyError.
                final ProgressDialog pd = ProgressDialog.show(this, "", "Loading Please Wait....", true);
                IResult mResultCallback = new IResult() {
                    @Override
                    public void notifySuccess(String requestType, JSONObject response) {

                        try {
                            // Dismissed before reading the reply, so a missing "html" key still
                            // closes the dialog.
                            pd.dismiss();

                            Constant.html = "";
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            Fragment fragment = fragmentManager.findFragmentByTag(WebViewDetailFragment.class.getName());
                            fragment1 = new WebViewDetailFragment();
                            fragment1.html = response.getString("html");
                            if (fragment == null || !fragment.isAdded()) {
                                try {

                                    transaction
                                            .replace(R.id.take_test_content, fragment1,
                                                    fragment1.getClass().getName()).commitAllowingStateLoss();
                                } catch (Exception e) {
                                }

                            } else {
                                showInAdded(fragment);
                            }
                        } catch (JSONException e) {
                        }
                    }


                    @Override
                    public void notifyError(String requestType, VolleyError error) {
                        pd.dismiss();
                        // Only this path and startMcq tell the user about a failed request.
                        Toast.makeText(Daily_Update_Web_View_Activity.this, "Unable to load, please try again", Toast.LENGTH_LONG).show();
                    }
                };


                HelperVolley mVolleyService = new HelperVolley(mResultCallback, this);
                HashMap<String, String> params = new HashMap<>();


                params.put("email", user.getEmail());
                params.put("appName",Constant.appName);
                params.put("platform", "android");
                params.put("version", "17");
                params.put("apiKey", apiKey);
                // The whole function string is sent unchanged, because it holds neither marker.
                params.put("function", function);

                mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.studyhub.example/getHTMLForWeb", null, params);
            }


        } catch (Exception e) {
        }
    }

     /**
      * Decides back from fragment1's state. In qbank mode the page's backButtonFromAndroid()
      * answers, and only a result of "1" closes the activity. Otherwise the fragment's checked,
      * valueBack and backPressed fields choose between closing, resetting those flags, or
      * reloading the page.
      */
     @Override
     public void onBackPressed() {
        if(fragment1!=null) {
            if (fragment1.qbankMode == 1) {

                // evaluateJavascript exists from API 19, hence the check for above 18. Below that,
                // or before the fragment has a webView, back does nothing in qbank mode.
                if (fragment1.webView != null && Build.VERSION.SDK_INT > 18) {

                    // the web page decides whether the activity may close
                    fragment1.webView.evaluateJavascript("backButtonFromAndroid()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                            try {
                                // The result comes JSON-encoded, so s equals "1" only when the
                                // script returns the number 1. A returned string "1" would arrive
                                // quoted and not match.
                                if (s.equals("1"))
                                    Daily_Update_Web_View_Activity.super.onBackPressed();
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            } else {
                // checked 1 with valueBack 0 closes the activity. checked 1 with valueBack 1
                // clears both flags and stays, so the next press, with both at 0, falls to the
                // last branch.
                if (fragment1.checked == 1 && fragment1.valueBack == 0) {
                    super.onBackPressed();
                } else if (fragment1.checked == 1 && fragment1.valueBack == 1) {
                    fragment1.checked = 0;
                    fragment1.valueBack = 0;
                } else {
                    // A backPressed of 1 closes the activity; any other value reloads the
                    // fragment's page instead of leaving.
                    if (fragment1.backPressed != 1)
                        fragment1.loadWebView();
                    else
                        super.onBackPressed();
                }
            }
        }
        else
            super.onBackPressed();
    }


    /**
     * Public entry that runs the same back handling as the system back key.
     */
    public void onBackPressedFrom() {
        onBackPressed();

    }

}
