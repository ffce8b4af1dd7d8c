/*
 * Shows a performance card for one test paper. It reads the paper id and name from the launching
 * intent, fetches the paper's analysis from the server and then its solutions, and stores both
 * through DataHandlerAnalysis. It presents them in tabs that AnalysisTabAdapter builds from an
 * analysis fragment and a solution fragment. A cached analysis lets the tabs appear before the
 * network answers, and the network reply then refreshes them. When the attempt status is 3, the
 * tab area is swapped for a WebView whose page talks back through custom URL schemes and, below
 * API 19, a JavaScript bridge. Static fields such as message and viewSolu, and the static
 * selection fields of SolutionFragment, are reset in onCreate and act as state shared with the
 * fragments.
 */
package com.obvelia.medical.obvelia.testSeries;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerAnalysis;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.SolutionsDisplay;
import com.obvelia.medical.obvelia.model.OverallAnalysis;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.model.SolutionSubjects;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.notification.NotificationHelper;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.Prepare_Activity;
import com.obvelia.medical.obvelia.testSeries.adapter.AnalysisTabAdapter;
import com.obvelia.medical.obvelia.testSeries.fragments.AnaysisFragment;
import com.obvelia.medical.obvelia.testSeries.fragments.SolutionFragment;
import com.obvelia.medical.obvelia.testSeries.fragments.SubjectStrengthFragment;
import com.obvelia.physiology.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Analysis extends CommonActivity {

    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Static HTML that setWebView1 loads when the attempt status is 3; onCreate clears it each
     * time the activity is created.
     */
    public static String message;
    /**
     * Set to 1 once the solutions request succeeds, just before the reply is handed to
     * BackgroundOperation; onCreate does not reset it.
     */
    public static int insertSol;
    /**
     * 1 when the last analysis reply had showVideoBtn equal to 1, otherwise 0. It is reset to 0 in
     * onCreate and only updated while anaysisFragment is non-null.
     */
    public static int viewSolu;
    /**
     * Question id remembered by showSolutionQues so that setSolutions can repeat the lookup once
     * solutions are available.
     */
    int quesSelected;
    public static int fragmentNo;
    /**
     * Created in onCreate and given a back reference to this activity; insertResponse fills its
     * header fields and later refreshes it.
     */
    public AnaysisFragment anaysisFragment;
    public SolutionFragment solutionFragment;
    /**
     * Filter dialog built in onCreate that slides in at the bottom of the screen; only its close
     * icon gets a listener here.
     */
    public Dialog filterDialog;
    @BindView(R.id.pager)
    public ViewPager pager;
    @BindView(R.id.one)
    public LinearLayout linearLayout;
    @BindView(R.id.two)
    public LinearLayout linearLayoutWebView;
    public String apiKey;
    SubjectStrengthFragment subjectStrengthFragment;
    public String paperID;
    public String paperName;
    /**
     * Copied from the analysis reply: 0 hides the fragment's subject strength view, and any other
     * value shows it.
     */
    public int showSubjectStrength;
    @BindView(R.id.one_layout)
    LinearLayout linearLayoutone;
    @BindView(R.id.second_layout)
    RelativeLayout second_layout_one;
    TextView header;
    int headID;
    @BindView(R.id.headertextid2)
    TextView headertextid2;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar;
    @BindView(R.id.progressBar)
    ProgressBar progressBarFrag;
    AnalysisTabAdapter adapter;
    /**
     * Index of the last selected or reselected tab; onBackPressed uses it to return to tab 0
     * before leaving the activity.
     */
    int positionTabSelected;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    String headTitle;
    @BindView(R.id.toolbar_back)
    ImageView toolbar_back;
    /**
     * Becomes 1 once setTabs has run, so a later analysis reply refreshes anaysisFragment instead
     * of rebuilding the tabs; firstFunction resets it to 0.
     */
    int tabSet = 0;
    DataHandlerAnalysis dataHandlerAnalysis;
    DataHandlerUser dataHandlerUser;
    public User user;
    SharedPreferences sharedPreferences;
    Toolbar toolbar;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar home button, closes the activity before the default
        // handling runs.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis_main);
        ButterKnife.bind(this);
        dataHandlerUser = new DataHandlerUser();
        // The user and API key are read once here; every request below sends this apiKey and the
        // user's email.
        user = dataHandlerUser.getUser(getApplicationContext(), "");
        dataHandlerAnalysis = new DataHandlerAnalysis();
        sharedPreferences = getApplicationContext().getSharedPreferences("physiology", MODE_PRIVATE);
        apiKey = sharedPreferences.getString(Constant.apiKey, "");
        // These statics outlive the activity, so they are cleared before any fragment reads them
        // for this paper.
        message = "";
        Constant.quesList = "";
        SolutionFragment.selected = "no";
        SolutionFragment.selectedIndex = -1;
        viewSolu = 0;
        // Any exception in this block, such as missing intent extras or a missing font asset, is
        // caught and ignored, so the user check and firstFunction below still run.
        try {
            Typeface regular = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Regular.ttf");
            Typeface bold = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Bold.ttf");
            Typeface tf3 = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");


            headertextid2.setTypeface(bold);
            headertextid2.setText("PERFORMANCE CARD");

            paperID = getIntent().getExtras().getString("paperId");
            paperName = getIntent().getExtras().getString("paperName");
            anaysisFragment = new AnaysisFragment();
            anaysisFragment.analysis = this;
            solutionFragment = new SolutionFragment();


            // The layout params start as a copy of the dialog window's current attributes and are
            // then overridden, so attributes not set below keep the window's values.
            filterDialog = new Dialog(Analysis.this);
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(filterDialog.getWindow().getAttributes());
            filterDialog.setContentView(R.layout.solution_filter);


            TextView tvCross = (TextView) filterDialog.findViewById(R.id.icon_cross);
            TextView tvHead = (TextView) filterDialog.findViewById(R.id.index);
            ListView list_dialog = (ListView) filterDialog.findViewById(R.id.recycler_view1);
            list_dialog.setVisibility(View.GONE);
            tvHead.setText("Select Filter");
            tvHead.setTypeface(regular);
            tvCross.setTypeface(tf3);
            // The dialog spans the full width, is 600 pixels tall, sits at the bottom and uses the
            // DialogAnimation style.
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = 600;
            wmlp.gravity = Gravity.BOTTOM;
            wmlp.windowAnimations = R.style.DialogAnimation;
            filterDialog.getWindow().setAttributes(wmlp);

            tvCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterDialog.dismiss();
                }
            });


        } catch (Exception e) {
        }

        // Without a stored user, nothing is fetched, because every request reads the user's email.
        if (user != null) {

            firstFunction();
        }


    }

    @OnClick(R.id.toolbar_back)
    public void backPress() {
        onBackPressed();
    }

    /*get one question from solution tab*/
    public void showSolutionQues(int quesSel) {
        // The solution tab's static selection is cleared before a single question is opened.
        quesSelected = quesSel;
        SolutionFragment.selected = "no";
        SolutionFragment.selectedIndex = -1;
        if (SolutionFragment.selectedSubject != null) {
            SolutionFragment.selectedSubject.clear();
        }
        progressBarFrag.setVisibility(View.GONE);
        // When no solutions are cached for the paper, the fragment progress bar is left visible;
        // setSolutions treats that as a pending lookup and retries it with quesSelected.
        HashMap<String, ArrayList<Solution>> solList = dataHandlerAnalysis.getSolutions(getApplicationContext(), paperID, "");
        if (solList != null && solList.size() > 0) {
            progressBarFrag.setVisibility(View.GONE);
            ArrayList<Solution> solutions = solList.get("all");
            // Searches the "all" list for the matching question id and passes its position, not
            // the id, as the quesId extra. For example, ids 12, 40, 7 with quesSel 40 send 1. Only
            // the first match opens SolutionsDisplay.
            for (int i = 0; i < solutions.size(); i++) {
                if (solutions.get(i).getQuesId() == quesSel) {
                    Intent intent = new Intent(getApplicationContext(), SolutionsDisplay.class);
                    intent.putExtra("paperId", paperID);
                    intent.putExtra("quesId", i);
                    startActivity(intent);
                    break;
                }
            }
        } else {
            progressBarFrag.setVisibility(View.VISIBLE);

        }
    }

    public void firstFunction() {

        // Decides whether tabs can be built from the cached analysis before the network reply
        // arrives. A cached record with a status other than 3 builds them at once. Status 3, or no
        // record at all, waits for insertResponse, and the no-record case also shows the main
        // progress bar. A fresh analysis request is sent in all three cases.
        tabSet = 0;
        OverallAnalysis overallAnalysis = dataHandlerAnalysis.getOverallAnalysis(getApplicationContext(), "", paperID);
        if (overallAnalysis != null) {

            if (overallAnalysis.getStatus() == 3) {

                volleyInitial(getApplicationContext(), user.getEmail(), paperID);
            } else {
                setTabs();
                volleyInitial(getApplicationContext(), user.getEmail(), paperID);
            }

        } else {

            progressBar.setVisibility(View.VISIBLE);
            volleyInitial(getApplicationContext(), user.getEmail(), paperID);
        }
    }

    public void volleyInitialSolutions(Context context) {

        // Requests the paper's solutions, and on success hands the reply to a new
        // BackgroundOperation tagged "solutions" that holds a reference back to this activity.
        // Errors are ignored, which leaves insertSol unchanged.
        BackgroundOperation backgroundOperation = new BackgroundOperation("solutions");
        backgroundOperation.analysis = this;
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                insertSol = 1;
                backgroundOperation.response = response;
                backgroundOperation.execute("res");
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
        HelperVolley volley = new HelperVolley(mResultCallback, context);
        try {

            // The request carries the user's email and course id, the paper id, fixed platform and
            // version values, the app name and the stored API key.
            HashMap<String, String> hashMap = new HashMap<String, String>();

            hashMap.put("email", user.getEmail());
            hashMap.put("paperID", paperID);
            hashMap.put("courseID", "" + user.getCourseId());
            hashMap.put("platform", "android");
            hashMap.put("version", "17");
            hashMap.put("appName", Constant.appName);
            hashMap.put("apiKey", apiKey);
            volley.postDataVolleyJsonParams("POSTCALL", "https://web.examprep.example/getSolutions", null, hashMap);

        } catch (Exception e) {

        }

    }

    public void setSolutions() {

        // A visible fragment progress bar means showSolutionQues found nothing earlier, so the
        // lookup is repeated for quesSelected. The solution fragment is refreshed only when it
        // reports itself visible.
        if (progressBarFrag.getVisibility() == View.VISIBLE) {
            showSolutionQues(quesSelected);
        }
        if (solutionFragment.visible == 1) {
            solutionFragment.checkData();
        }
    }

    public void volleyInitial(Context context, String email, String paperId) {
        // On success, the solutions request is started before the reply is parsed, so solutions
        // are fetched even when parsing fails. Errors are ignored and leave any progress bar as it
        // was.
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                Log.e("responseeeeeeee", response + " bbbbbb");
                volleyInitialSolutions(getApplicationContext());
                insertResponse(response);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {


            }
        };
        HelperVolley volley = new HelperVolley(mResultCallback, context);
        try {

            HashMap<String, String> hashMap = new HashMap<String, String>();

            hashMap.put("email", user.getEmail());
            hashMap.put("appName", Constant.appName);
            hashMap.put("version", "17");
            hashMap.put("platform", "android");
            hashMap.put("uniquePaperID", paperId);
            hashMap.put("apiKey", apiKey);
            volley.postDataVolleyJsonParams("POSTCALL", "https://web.examprep.example/getAnalysis2", null, hashMap);

        } catch (Exception e) {

        }

    }

    public void insertResponse(JSONObject response) {

        try {

            // The main progress bar is hidden first, so it stays hidden even if a missing key
            // below throws; the catch then skips every later step without notice.
            progressBar.setVisibility(View.GONE);

            VolleyOperations volleyOperations = new VolleyOperations();
            JSONArray analysisArray = response.getJSONArray("overallAnalysis");
            JSONObject chartDtaJson = response.getJSONObject("chartData");
            JSONArray sliderArray = response.getJSONArray("sliderData");
            // Fragment fields are filled before the fragment builds its views, and the subject
            // strength view is toggled only if the fragment has already created it.
            showSubjectStrength = response.getInt("showSubjectStrength");
            if (anaysisFragment != null) {
                anaysisFragment.paperName = response.getString("paperName");
                anaysisFragment.subpaperName = response.getString("paperSubTitle");
                anaysisFragment.nameOfUser = response.getString("userName");
                if (anaysisFragment.view_subject_strength != null) {
                    if (showSubjectStrength == 0) {
                        anaysisFragment.view_subject_strength.setVisibility(View.GONE);
                    } else {
                        anaysisFragment.view_subject_strength.setVisibility(View.VISIBLE);
                    }
                }
                if (response.getInt("showVideoBtn") == 1) {
                    viewSolu = 1;
                } else {
                    viewSolu = 0;
                }
            }
            // Builds the OverallAnalysis for this paper from the overall, chart and slider parts
            // of the reply.
            OverallAnalysis overallAnalysis = volleyOperations.getOverAllAnalysis(analysisArray, paperID, chartDtaJson, sliderArray);

            if (overallAnalysis.getStatus() == 0) { // If attempt status is 0 means user has not attempted test. status is in overAll analysis
                showDialog();
            } else {

                // Only attempted papers are stored, so this path never caches a record with status
                // 0 for firstFunction to find.
                dataHandlerAnalysis.insertOverAllAnalysis(overallAnalysis, getApplicationContext());
                // Tabs built earlier from the cache are refreshed in place; otherwise they are
                // built now.
                if (tabSet == 1) {
                    anaysisFragment.getAnalysis();
                } else {
                    setTabs();
                }

                // Status 3 replaces the tab area with the WebView showing message; the page's
                // app:showAnalysis link switches back to the tabs.
                if (overallAnalysis.getStatus() == 3) {
                    linearLayout.setVisibility(View.GONE);
                    linearLayoutWebView.setVisibility(View.VISIBLE);
                    setWebView1(message);
                }


            }


        } catch (Exception e) {
        }
    }

    public void showDialog() {
        if (getApplicationContext() != null) {
            // Blocking notice for an unattempted paper. It cannot be cancelled, and its Okay
            // button opens Prepare_Activity and closes this activity.
            final Dialog dialog = new Dialog(Analysis.this);

            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.premium_users_pop_up);

            ImageView icon = (ImageView) dialog.findViewById(R.id.icon);
            TextView head1 = (TextView) dialog.findViewById(R.id.head1);
            TextView head2 = (TextView) dialog.findViewById(R.id.head2);
            TextView head3 = (TextView) dialog.findViewById(R.id.head3);
            TextView head4 = (TextView) dialog.findViewById(R.id.head4);

            icon.setImageResource(R.drawable.logo);
            head1.setText("You have not attempted this test");
            head3.setText("Okay");
            head4.setVisibility(View.INVISIBLE);
            Typeface tf4 = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Regular.ttf");

            head1.setTypeface(tf4);
            head3.setTypeface(tf4);


            head3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), Prepare_Activity.class);
                    startActivity(intent);
                    finish();
                }
            });
            dialog.show();

        }
    }

    public void setWebView1(String html) {
        // Below API 19 evaluateJavascript is not available, so the page is given an AndroidApp
        // object whose receiveHtml and receiveShareString methods script can call.
        if (Build.VERSION.SDK_INT < 19) {
            webView.addJavascriptInterface(new WebViewJavaScriptInterface(getApplicationContext()), "AndroidApp");
        }

        WebSettings webSettings = webView.getSettings();

        webView.clearCache(true);
        webView.clearHistory();

        // The HTML is loaded with the asset folder as its base URL, so relative paths in it
        // resolve to files under assets.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
        // Each setWebViewClient call replaces the previous client, so only the anonymous client
        // set last handles link clicks.
        webView.setWebViewClient(new MyBrowser());
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setTextZoom(100);
        webSettings.setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient());
        // MyWebChromeClient confirms JavaScript alerts without showing any dialog.
        webView.setWebChromeClient(new MyWebChromeClient());


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Switches back to the tab layout but does not return, so the URL reaches the
                // final return false and the WebView handles it itself.
                if (url != null && url.startsWith("app:showAnalysis")) {
                    linearLayoutWebView.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                }


                /* webView callBack*/
                if (url != null && url.startsWith("app:openWindow")) {

                    if (Build.VERSION.SDK_INT > 18) {// api version greater than 18

                        // evaluateJavascript hands back the script result JSON-encoded, so a
                        // string result arrives wrapped in double quotes. They are stripped before
                        // the value is split; for example, "a.::.T.::.u" in quotes becomes
                        // a.::.T.::.u.
                        webView.evaluateJavascript("getLocation()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                try {
                                    String webViewData = "";
                                    // A null or empty result is dropped. Any exception from
                                    // splitting a malformed value is printed and otherwise
                                    // ignored.
                                    if (value != null && !value.equals("")) {
                                        if (value.charAt(0) == '"' &&
                                                value.charAt(value.length() - 1) == '"') {
                                            webViewData = value.substring(1, value.length() - 1);
                                        } else {
                                            webViewData = value;
                                        }
                                        callNotificationFunction(webViewData);

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {// api version 18 or lower

                        // No return value can be read here, so the app gets nothing from this call
                        // unless the page passes data to the AndroidApp bridge.
                        webView.loadUrl("javascript:getLocation1();");

                    }
                    // Returning true stops the WebView from trying to navigate to the custom
                    // scheme.
                    return true;
                }


                /* webView callBack*/
                if (url != null && url.startsWith("ios:openStore")) {
                    // Tries the store app first and falls back to the store web page when no
                    // activity handles market links.
                    final String appPackageName = getApplicationContext().getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    return true;
                }

                /* webView callBack*/
                if (url != null && url.startsWith("ios:showPackages")) {
                    // Users whose course id is above 4 are sent to a web page of packs, and all
                    // others go to the Packages screen; with no user, the id stays 0.
                    int state = 0;
                    if (user != null && user != null) {
                        state = user.getCourseId();
                    }

                    if (state > 4) {
                        Intent intent = new Intent(getApplicationContext(), com.obvelia.medical.obvelia.WebView.class);
                        intent.putExtra("url", "https://medical.examprep.example/2018-neet-ss-packs/buy-best-neet-ss-online-test-series.php");
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(getApplicationContext(), Packages.class);
                        intent.putExtra("dashBoardType", "packages");
                        startActivity(intent);

                    }
                    return true;
                }

                /* webView callBack*/
                if (url != null && url.startsWith("share:share")) {
                    if (Build.VERSION.SDK_INT > 18) {// api version greater than 18

                        // Every double quote is removed, including any inside the text, and
                        // escaped newline pairs are turned back into real line breaks before the
                        // text is offered to apps that accept plain text.
                        webView.evaluateJavascript("javascript:getShareString()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Intent LvIntent = new Intent(Intent.ACTION_SEND);
                                LvIntent.setType("text/plain");
                                value = value.replace("\"", "");
                                value = value.replace("\\n", "\n");
                                LvIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
                                LvIntent.putExtra(android.content.Intent.EXTRA_TEXT, value);
                                startActivity(Intent.createChooser(LvIntent, "Share via"));

                            }
                        });
                    } else {// api version 18 or lower

                        // As with getLocation1, any text reaches the app only if the page calls
                        // receiveShareString on the bridge.
                        webView.loadUrl("javascript:getShareString1();");

                    }
                    return true;
                }


                // Any other URL is left to the WebView to load normally.
                return false;
            }

        });
    }

    public void setTabs() {
        try {
            // tabSet is set before anything can throw, so it reads 1 even if building the tabs
            // fails. The catch swallows that failure.
            tabSet = 1;
            adapter = new AnalysisTabAdapter(anaysisFragment, solutionFragment, getApplicationContext(), getSupportFragmentManager());
            pager.setAdapter(adapter);
            tabLayout.setupWithViewPager(pager);
            // The listener keeps positionTabSelected in step with the visible tab for
            // onBackPressed, and lets the adapter restyle the tab views as they change.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int tabPosition = tab.getPosition();
                    adapter.SetOnSelectView(tabLayout, tabPosition);
                    positionTabSelected = tabPosition;

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    int tabPosition = tab.getPosition();
                    adapter.SetUnSelectView(tabLayout, tabPosition);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    positionTabSelected = tab.getPosition();
                }
            });
            // Custom views are set after setupWithViewPager, because that call recreates the tabs
            // from the adapter and would drop views set earlier.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
            }
            // Tab 0 was selected before the listener existed, so it is styled as selected by hand.
            adapter.SetOnSelectView(tabLayout, 0);
        } catch (Exception e) {

        }

    }


    @Override
    public void onBackPressed() {
        // Back unwinds one level at a time. An open detail panel in the solution fragment closes
        // first. On the tab layout, a tab other than 0 returns to tab 0, and only tab 0 closes the
        // activity. On the subject strength screen, back returns to the tab layout.
        try {
            if (solutionFragment != null && solutionFragment.relativeLayoutTwo != null && solutionFragment.relativeLayoutTwo.getVisibility() == View.VISIBLE) {
                solutionFragment.relativeLayoutTwo.setVisibility(View.GONE);
                solutionFragment.relativeLayout.setVisibility(View.VISIBLE);

            } else if (linearLayoutone.getVisibility() == View.VISIBLE) {
                if (positionTabSelected != 0 && pager != null) {
                    pager.setCurrentItem(0);
                } else {
                    super.onBackPressed();
                }
            } else {
                second_layout_one.setVisibility(View.GONE);
                linearLayoutone.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {

        }
    }

    public void insertResponseBackground(JSONObject response) {


        try {

            // VolleyOperations turns the solutions array into a question list string and the
            // subjects array into SolutionSubjects, and both are stored for this paper. A failure
            // at any step skips the rest without notice.
            VolleyOperations volleyOperations = new VolleyOperations();
            JSONArray solutionsArray = response.getJSONArray("solutions");
            JSONArray subjectArray = response.getJSONArray("subjects");
            String quesList = volleyOperations.getSolution(solutionsArray, paperID);

            ArrayList<SolutionSubjects> subjectsList = volleyOperations.getSolutionSubjects(subjectArray, paperID);
            dataHandlerAnalysis.insertSolution(quesList, getApplicationContext(), paperID);
            dataHandlerAnalysis.insertSubject(subjectsList, getApplicationContext(), paperID);


        } catch (Exception e) {
        }
    }

    public void callSolutionFragment() {

        // A new SubjectStrengthFragment with a back reference to this activity is added into
        // frameLayout, then the tab layout is hidden in favour of the second layout. The last
        // branch of onBackPressed reverses that switch.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        subjectStrengthFragment = new SubjectStrengthFragment();
        subjectStrengthFragment.analysis= this;
        transaction.add(R.id.frameLayout, subjectStrengthFragment, subjectStrengthFragment.getClass().getName());
        transaction.commit();


        linearLayoutone.setVisibility(View.GONE);
        second_layout_one.setVisibility(View.VISIBLE);
    }

    public void callNotificationFunction(String url) {
        String notificationUrl = url;
        // the value from the page holds its parts joined by ".::."
        String[] separatedString = notificationUrl.split(".::.");
        // Part 0 is ignored, and parts 1 and 2 become the title and the link; for example,
        // a.::.Quiz.::.page gives title Quiz and link page. Fewer than three parts throw
        // ArrayIndexOutOfBoundsException, which both callers catch.
        String title = separatedString[1];
        String notifyUrl = separatedString[2];
        NotificationHelper notificationHelper = new NotificationHelper();
        // The title fills both text arguments of nextIntent.
        notificationHelper.nextIntent(title, title, notifyUrl, Analysis.this, "", 0, getApplicationContext());
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_analysis_main;
    }

    /**
     * Loads every requested URL in the same view; setWebView1 replaces it with later
     * setWebViewClient calls.
     */
    public class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Bridge exposed to page script as AndroidApp below API 19. WebView calls its annotated
     * methods on a background thread, not on the UI thread.
     */
    public class WebViewJavaScriptInterface {

        Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void receiveHtml(String html) {
            try {
                String webViewData = "";

                // Null or empty input is ignored. Unlike the evaluateJavascript path, no quotes
                // are stripped, because values passed straight from script arrive unencoded.
                if (html != null && !html.equals("")) {

                    webViewData = html;

                    callNotificationFunction(webViewData);

                }

            } catch (NullPointerException e) {

            } catch (Exception e) {

                e.printStackTrace();

            }
        }

        @JavascriptInterface
        public void receiveShareString(String html1) {
            try {

                Intent LvIntent = new Intent(Intent.ACTION_SEND);
                LvIntent.setType("text/plain");
                // A null argument throws NullPointerException here, which is caught silently;
                // otherwise the text is cleaned as in the evaluateJavascript share path and
                // offered through a chooser.
                html1 = html1.replace("\"", "");
                html1 = html1.replace("\\n", "\n");
                LvIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
                LvIntent.putExtra(android.content.Intent.EXTRA_TEXT, html1);
                startActivity(Intent.createChooser(LvIntent, "Share via"));


            } catch (NullPointerException e) {

            } catch (Exception e) {

                e.printStackTrace();

            }
        }

    }
}
