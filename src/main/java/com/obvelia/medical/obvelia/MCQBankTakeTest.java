/*
 * Drives one subject's MCQ screen in two states, a card list and a full-screen question page, both
 * fed from the shared mcqStart record. firstInforation draws cached data through commonfunction,
 * and getHTML stores the server's copy and redraws from a fresh database read. Each card passes a
 * module number to setWebView: 0 is previous year, 1 is question bank, 2 is bookmarks and 3 is
 * incorrect. setWebView loads that module's stored HTML and answers the page's URL commands. Those
 * commands raise attempt counts, write the page HTML back to the database, open videos, images,
 * doubts, sharing or the next module, or return to the cards through commonfunction.
 */
package com.obvelia.medical.obvelia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.Helper.CharacterCoding;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.Helper.TouchImageView;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.Util.TextViewSemiBold;
import com.obvelia.medical.obvelia.model.McqStart;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.PrepareHelper;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;
import com.obvelia.medical.obvelia.video.adapter.InfoFragment;
import com.obvelia.medical.obvelia.video.adapter.RelatedVideoFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one subject's MCQ modules as cards: question bank, previous year, bookmarks and incorrect.
 * The chosen module opens in an HTML WebView, which reports back through custom URL commands and,
 * on API 17 and 18, a JavaScript bridge. A cached McqStart is shown first and then refreshed
 * from the server.
 */
public class MCQBankTakeTest extends CommonActivity {
    public static int insidePosition;
    public static int outsidePosition;
    /**
     * Module title taken from the "headInf" extra and shown in head1.
     */
    public String headInf;
    /**
     * Module number of the page last opened by setWebView. The bridge's receiveHtml uses it, and
     * only values 0 and 1 lead to a database write.
     */
    int currentWebView = 0;
    /**
     * The record that every card handler, counter and write-back reads and changes. Setters called
     * while a page is open therefore show up in the next commonfunction redraw without another
     * database read.
     */
    McqStart mcqStart;
    /**
     * Reset to 0 when an ask-doubt command starts and set to 1 once a non-empty question id
     * arrives from the page.
     */
    int updated = 0;
    @BindView(R.id.activity_mcqbank_check1)
    ImageView check1;
    @BindView(R.id.activity_mcqbank_check2)
    ImageView check2;
    /**
     * Selects the opening view from the "analysis" extra. 0, the default, draws the cards, and 1,
     * 2 or 3 open that module's page directly. Closing a page resets it to 0.
     */
    int analysis;
    @BindView(R.id.activity_mcqbank_take_test_linear)
    LinearLayout linearLayout;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.mainLinear)
    LinearLayout mainLinear;
    @BindView(R.id.message)
    android.webkit.WebView message;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar;
    @BindView(R.id.html_content)
    android.webkit.WebView webView;
    @BindView(R.id.share_layout)
    LinearLayout share_layout;
    @BindView(R.id.show)
    LinearLayout show;
    @BindView(R.id.mcq_take_test_Ques_bank_card)
    CardView questionBankCard;
    @BindView(R.id.question_bank_infor)
    TextView questionMcqInf;
    @BindView(R.id.mcq_take_test_prevoius_card)
    CardView previousYearQuesCard;
    @BindView(R.id.prevoius_mcq_information)
    TextView previousMcqInf;
    @BindView(R.id.mcq_take_test_incorrect_card)
    CardView incorrectCard;
    @BindView(R.id.question_bank_infor_incorrect)
    TextView incorrectInf;
    @BindView(R.id.mcq_take_test_bookmark_card)
    CardView bookMarkCard;
    @BindView(R.id.question_bank_infor_bookmark)
    TextView bookMarkInf;
    @BindView(R.id.mcq_take_test_head)
    TextView head;
    @BindView(R.id.mcq_take_test_head1)
    TextView head1;
    @BindView(R.id.mcq_take_test_head2)
    TextView head2;
    @BindView(com.obvelia.physiology.R.id.headertextid2)
    TextView textViewHead;
    @BindView(com.obvelia.physiology.R.id.toolbar_back)
    ImageView toolbar_back;
    /**
     * Subject title from the "subHeadInf" extra, shown in head.
     */
    public String subHEadInf;
    /**
     * True when the cards were drawn from data already held, which makes commonfunction start a
     * server refresh. getHTML clears it before sending, so the redraw after a refresh does not
     * request again.
     */
    public boolean isBackground = false;
    /**
     * Subject whose record is read, saved and shared, and whose up-next list is queried.
     */
    public int subjectID;
    @BindView(R.id.no_of_modules)
    TextViewSemiBold no_of_modules;
    /**
     * Set from the start response's subjectID. callDataFromApi passes it to PrepareHelper, so it
     * stays 0 when no start request has succeeded.
     */
    public int parentSubjectId;
    @BindView(com.obvelia.physiology.R.id.relShimmer)
    RelativeLayout relShimmer;
    String apiKey;
    SharedPreferences sharedPreferences;
    public DatabaseHandlerPrepare databaseHandlerPrepare;
    public int prevQuesOnline;
    /**
     * Language from preferences, default 1. It filters the up-next query used by openNextModule
     * and setDataAfterApi.
     */
    public int languageID = 1;
    /**
     * Becomes 1 whenever the extras contain a fromPrepare key, whatever its value.
     */
    int fromPrepare;
    public User user;
    Typeface font;
    /**
     * Question id exactly as the page returned it. From evaluateJavascript it still carries its
     * JSON quotes.
     */
    String quesId;

@Override
    protected int getLayoutResourceId() {
        return R.layout.activity_mcqbank_take_test;
    }

    /**
     * Applies fonts and the back button, then reads the API key and language from preferences.
     * Next it reads titles and the subject id from the extras and loads the user. firstInforation
     * runs last, once the user exists, because the start request sends the user's email.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_mcqbank_take_test);
    ButterKnife.bind(this);
    // A font or view failure is swallowed, and then share_layout stays hidden, because making it
    // visible is the last step inside this try.
    try{
        Typeface typefaceLight = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "OpenSans-Regular.ttf");
        bookMarkInf.setTypeface(typefaceLight);
        incorrectInf.setTypeface(typefaceLight);
        previousMcqInf.setTypeface(typefaceLight);
        questionMcqInf.setTypeface(typefaceLight);
        head.setTypeface(typefaceLight);
        head1.setTypeface(typefaceLight);
        head2.setTypeface(typefaceLight);
        textViewHead.setTypeface(typefaceLight);
        share_layout.setVisibility(View.VISIBLE);
    }catch (Exception e){}

    toolbar_back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    });

    // A missing key gives an empty apiKey, and a missing language falls back to 1.
    sharedPreferences = getSharedPreferences("physiology",MODE_PRIVATE);
    apiKey = sharedPreferences.getString(Constant.apiKey,"");
    languageID = sharedPreferences.getInt(Constant.languageID,1);

    databaseHandlerPrepare = new DatabaseHandlerPrepare();

    Intent intent = getIntent();

    // The extras bundle must be present, since its values are read without a null check. subjectId
    // defaults to 0 when the key is absent.
    Bundle bundle = intent.getExtras();
    headInf = bundle.getString("headInf");
    subHEadInf = bundle.getString("subHeadInf");
    subjectID = bundle.getInt("subjectId");
    // Only the key's presence counts: a fromPrepare extra of false still sets 1.
    if (bundle.containsKey("fromPrepare")) {
        fromPrepare = 1;
    }
    if (intent.hasExtra("analysis")) {
        analysis = intent.getIntExtra("analysis", 0);
    }
    try {
        textViewHead.setText(bundle.getString("head"));
    } catch (Exception e) {
    }
    head.setText(subHEadInf);
    head1.setText(headInf);
    font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
    DataHandlerUser dataHandler = new DataHandlerUser();

    if (getApplicationContext() != null) {
        user = dataHandler.getUser(getApplicationContext(), "");
        // The bridge is added only where evaluateJavascript is unavailable. From API 19 results
        // come back through evaluateJavascript callbacks instead. Below API 17 a page could reach
        // any Java object through the bridge, so it is not added there.
        if (android.os.Build.VERSION.SDK_INT >= 17 && android.os.Build.VERSION.SDK_INT < 19) {
            webView.addJavascriptInterface(new WebViewJavaScriptInterface(getApplicationContext()), "AndroidApp");
            message.addJavascriptInterface(new WebViewJavaScriptInterface(getApplicationContext()), "AndroidApp");
        }
        // Runs only after user is assigned, so the requests in getHTML and shareMcq can read the
        // email.
        firstInforation();
    }
}

/**
 * Asks the server for a share text for this subject and hands its "url" field to the system share
 * chooser. Literal backslash-n pairs in the reply become real line breaks, so the text
 * Line1\nLine2 is shared as two lines. When offline nothing happens. The wait dialog is dismissed
 * on both success and error.
 */
@OnClick(R.id.share_button)
    public void shareMcq() {
    try {
        NetworkConnection networkConnection = new NetworkConnection(getApplicationContext());
        if (networkConnection.isConnectingToInternet()) {

            final ProgressDialog pd = ProgressDialog.show(MCQBankTakeTest.this, "", "Please Wait....", true);
            IResult mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {

                    pd.dismiss();

                    try {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        String sub = response.getString("url").replace("\\n", "\n");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, sub);
                        startActivity(Intent.createChooser(sendIntent, "Share via"));
                    } catch (JSONException e) {
                    }
                }

                @Override
                public void notifyError(String requestType, VolleyError error) {

                    pd.dismiss();
                }
            };
            HelperVolley mVolleyService = new HelperVolley(mResultCallback, getApplicationContext());
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("value", "" + subjectID);
            params.put("helper", "mcq");
            params.put("platform", "android");
            // Any exception here, such as one from a missing user, ends in the outer catch, and no
            // request is sent.
            params.put("courseID", user.getCourseId() + "");
            params.put("email", user.getEmail());
            params.put("appName", Constant.appName);
            params.put("version", "17");
            params.put("apiKey", apiKey);
            String url = "https://api.quizapp.example/share";
            mVolleyService.postDataVolleyJsonParams("POSTCALL", url, null, params);
        }
    } catch (Exception e) {
    }
}

    /**
     * Draws the cached record at once when the database has one, and the isBackground flag then
     * makes commonfunction fetch fresh data. With nothing cached it shows the shimmer in place of
     * the cards and calls getHTML when connected. Offline it only shows a toast.
     */
    public void firstInforation() {
        mcqStart = databaseHandlerPrepare.getMcqStart(subjectID, this, "");
        if (mcqStart != null) {
            isBackground = true;
            commonfunction(mcqStart, 0);
        } else {
            if (Connectivity.isConnected(getApplicationContext())) {
                mainLinear.setVisibility(View.GONE);
                relShimmer.setVisibility(View.VISIBLE);
                getHTML();
            } else {
                Toast.makeText(getApplicationContext(), " Please check your Internet connection ", Toast.LENGTH_SHORT).show();
            }
        }
    }

/**
 * Posts the email, subject id and API key to the start endpoint. On success it stores the parsed
 * mcqVariables and redraws from a new database read rather than from the parsed object, so the
 * cards show what was actually saved.
 */
public void getHTML()
{
        isBackground=false;
        IResult mResultCallback = new IResult() {
        @Override
            public void notifySuccess(String requestType, JSONObject response) {
                VolleyOperations volleyOperations = new VolleyOperations();

                try {
                        // A missing subjectID key throws JSONException, and the save and redraw
                        // below are skipped as well.
                        parentSubjectId = response.getInt("subjectID");
        if (response.has("newQuesAdded")) {
        String deepnessString = response.getString("newQuesAdded");
        // An empty newQuesAdded leaves the badge as it was, and a non-empty one shows the server's
        // text as given.
        if (!deepnessString.equals("")) {
        no_of_modules.setText(deepnessString);
        no_of_modules.setVisibility(View.VISIBLE);
        }
        }

        head2.setText(response.getString("displayDate") + "");
        McqStart mcqStart = volleyOperations.getMCQStart(response.getJSONObject("mcqVariables"), "");
        databaseHandlerPrepare.insertMcq(mcqStart, MCQBankTakeTest.this);
        // This reassigns the shared field. If the read returns null, the field becomes null and
        // the cards are not redrawn.
        MCQBankTakeTest.this.mcqStart = databaseHandlerPrepare.getMcqStart(subjectID, MCQBankTakeTest.this, "");
        if (MCQBankTakeTest.this.mcqStart != null)
        commonfunction(MCQBankTakeTest.this.mcqStart, 0);
        } catch (JSONException e) {
        }

        }

        @Override
        public void notifyError(String requestType,VolleyError error) {
        // On a first load nothing is cached: the shimmer goes and the user is told, as when
        // offline. A failed background refresh leaves the cached module shown.
        if (MCQBankTakeTest.this.mcqStart == null) {
        relShimmer.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), "Could not load this module. Please try again.", Toast.LENGTH_SHORT).show();
        }
        }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, getApplicationContext());
        try {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("email", user.getEmail());
        params.put("id", subjectID + "");
        params.put("platform", "android");
        params.put("version", "17");
        params.put("appName", Constant.appName);
        params.put("apiKey", apiKey);
        String url = "https://api.quizapp.example/mcq/start";
        mVolleyService.postDataVolleyJsonParams("POSTCALL", url, null, params);
        } catch (Exception e) {
        }
        }

    /**
     * Opens the previous-year page only when the subject is unlocked (status 1) and the paper is
     * online. An unlocked paper that is offline shows its go-live date, or a generic message when
     * the date is empty. A locked subject shows the premium dialog whose button opens Packages.
     */
    @OnClick(R.id.mcq_take_test_prevoius_card)
    public void previousCard() {
        if (mcqStart.getPreviousYearStatus() == 1) {
            if (mcqStart.getPrevQuesOnline() == 1) {
                setWebView(0);
            } else {
                // Arguments 1 and 2 make showDialog show the date or timer icon and turn its
                // button into View FAQs.
                showDialog("Previous Year Questions for this subject are not yet live!", mcqStart.getPreviousYearPaperDate().equals("") ?
                        "We will activate these previous year Questions soon" : "We will activate this questions on or before " + mcqStart.getPreviousYearPaperDate()
                        , "close", 1, 2);
            }
        } else {
            showDialog("This module is available only for Premium subscribers.", "Want to check premium plans?", "View Plans", 0, 1);
        }
    }


    /**
     * Bookmarks and incorrect open without any status check. commonfunction hides these cards when
     * their counts are zero.
     */
    @OnClick(R.id.mcq_take_test_bookmark_card)
    public void bookmarkCard() {
        setWebView(2);
    }

    @OnClick(R.id.mcq_take_test_incorrect_card)
    public void setIncorrectCard() {
        setWebView(3);
    }

/**
 * Gates the question bank on status and isOnline in the same way as previousCard. An empty
 * paperDate, or one containing "Coming", keeps "This module will be live soon". Any other value X
 * gives "This module will go live on X". The word "soon" then makes showDialog choose the timer
 * icon instead of the calendar.
 */
@OnClick(R.id.mcq_take_test_Ques_bank_card)
    public void currentCard() {
    if (mcqStart != null) {
    if (mcqStart.getStatus() == 1) {
        if (mcqStart.getIsOnline() == 1) {
            setWebView(1);
        } else {
            String string = "This module will be live soon";
            if (!mcqStart.getPaperDate().equals("")) {
                if (mcqStart.getPaperDate().contains("Coming")) {
                } else {
                    string = "This module will go live on " + mcqStart.getPaperDate();
                }
            }
            showDialog(string, " Want to see the complete schedule?",
                    "close", 1, 2);
        }
    } else {
        showDialog("This module is available only for Premium subscribers.", "Want to check premium plans?"
                , "View Plans", 0, 1);
    }
    }
}



/**
 * Redraws from a record. With analysis 0, or fromBackPress 1 after a page closes, it fills the
 * card list. Otherwise it jumps into the module named by analysis. For bookmarks or incorrect with
 * a zero count, it instead hides everything and passes a message to
 * LoginHelper.showToastActivityaBack. Other analysis values only swap the shimmer for mainLinear.
 */
public void commonfunction(McqStart mcqStart,int fromBackPress)
{
        relShimmer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        mainLinear.setVisibility(View.VISIBLE);
        if (analysis == 0 || fromBackPress==1) {
        previousYearQuesCard.setVisibility(View.VISIBLE);
        questionBankCard.setVisibility(View.VISIBLE);
        // A total of "0" removes the previous-year card. Otherwise the card's text follows the
        // online flag: an attempted/total line such as 3/40 Questions when online, and the paper
        // date when not.
        if (mcqStart.getTotalPreviousYearQuestions().equals("0")) {
        previousYearQuesCard.setVisibility(View.GONE);
        } else {
        showPreviousIcons(mcqStart);
        if (mcqStart.getPrevQuesOnline() == 1) {
        previousMcqInf.setText(mcqStart.getAttemptedPreviousYearQuestions() + "/" + mcqStart.getTotalPreviousYearQuestions()+" Questions");
        } else {
        previousMcqInf.setText(mcqStart.getPreviousYearPaperDate());
        }
        }
        // Bookmark and incorrect cards appear only for non-zero counts, and each shows its count,
        // such as 5 Questions.
        if (mcqStart.getBookMarkQuestions() == 0) {
        bookMarkCard.setVisibility(View.GONE);
        } else {
        bookMarkCard.setVisibility(View.VISIBLE);
        bookMarkInf.setText("" + mcqStart.getBookMarkQuestions()+" Questions");
        }
        if (mcqStart.getIncorrectQuestions() == 0) {
        incorrectCard.setVisibility(View.GONE);
        } else {
        incorrectCard.setVisibility(View.VISIBLE);
        incorrectInf.setText("" + mcqStart.getIncorrectQuestions()+" Questions");
        }

        // A null or "0" total makes the question bank card INVISIBLE rather than GONE, so the card
        // keeps its space in the layout.
        if(mcqStart.getTotalMCQQuestions()==null||mcqStart.getTotalMCQQuestions().equals("0"))
        {
        questionBankCard.setVisibility(View.INVISIBLE);
        }

        // The show row needs both counts to be non-zero. For example, 2 bookmarks and 0 incorrect
        // hide it.
        if (mcqStart.getBookMarkQuestions() == 0 || mcqStart.getIncorrectQuestions() == 0) {
        show.setVisibility(View.GONE);
        } else {
        show.setVisibility(View.VISIBLE);
        }
        // The banner is transparent so the screen behind shows through. A null or empty message
        // hides the banner.
        message.setBackgroundColor(Color.TRANSPARENT);
        if (mcqStart.getMessage() != null && !mcqStart.getMessage().equals("")) {
        message.clearCache(true);
        message.clearHistory();
        message.loadDataWithBaseURL("file:///android_asset/", mcqStart.getMessage(), "text/html", "utf-8", null);
        message.setWebViewClient(new MyBrowser());
        message.getSettings().setLoadsImagesAutomatically(true);
        message.getSettings().setJavaScriptEnabled(true);
        message.getSettings().setBuiltInZoomControls(true);
        message.getSettings().setDisplayZoomControls(false);
        message.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        message.setWebViewClient(new WebViewClient());
        message.setWebChromeClient(new MyWebChromeClient());
        // The last client set on the banner is the one that handles its links. It acts on the
        // packages and share commands and returns true for every URL, so the banner never
        // navigates away.
        message.setWebViewClient(new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        if (url != null && url.startsWith("ios:showPackages")) {
        Intent intent = new Intent(getApplicationContext(), Packages.class);
        intent.putExtra("dashBoardType", "packages");
        startActivity(intent);
        } else if (url != null && url.startsWith("share:share")) {
        // evaluateJavascript exists from API 19. Older devices run getShareString1 instead, and
        // any reply can then arrive only through the AndroidApp bridge.
        if (Build.VERSION.SDK_INT > 18) {
        message.evaluateJavascript("javascript:getShareString()", new ValueCallback<String>() {
        @Override
        public void onReceiveValue(String s) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The callback receives the value JSON-encoded. Removing all quotes and expanding literal
        // \n pairs turns the raw "a\nb" into two lines, a and b.
        String sub = s.replace("\"", "").replace("\\n", "\n");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        sendIntent.putExtra(Intent.EXTRA_TEXT, sub);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
        }
        });
        } else {
        message.loadUrl("javascript:getShareString1();");
        }
        }
        return true;

        }
        });
        } else {
        message.setVisibility(View.GONE);
        }
        showCurrentIcon(mcqStart);
        if (mcqStart.getIsOnline() == 1) {
        questionMcqInf.setText(mcqStart.getAttemptedMCQQuestions() + "/" + mcqStart.getTotalMCQQuestions()+" Questions");
        } else {
        questionMcqInf.setText(mcqStart.getPaperDate());
        }

        // The refresh starts only after the cached cards are drawn. getHTML clears the flag, so
        // its own redraw stops here.
        if(isBackground)
        getHTML();

        } else if (analysis == 2) {
        if (mcqStart.getBookMarkQuestions() == 0) {
        webView.setVisibility(View.GONE);
        mainLinear.setVisibility(View.GONE);
        new LoginHelper().showToastActivityaBack("No Bookmarks Found", MCQBankTakeTest.this, MCQBankTakeTest.this);
        } else {
        setWebView(analysis);
        }
        } else if (analysis == 3) {
        if (mcqStart.getIncorrectQuestions() == 0) {
        webView.setVisibility(View.GONE);
        mainLinear.setVisibility(View.GONE);
        new LoginHelper().showToastActivityaBack("No Incorrect Questions Found", MCQBankTakeTest.this, MCQBankTakeTest.this);
        } else {
        setWebView(analysis);
        }
        } else if (analysis == 1) {
        setWebView(analysis);
        }
        }

        /**
         * Hides the card list, shows the page WebView and loads the chosen module's stored HTML.
         * Any number outside 0 to 3 loads only the doctype. The anonymous client set last handles
         * navigation: it answers the page's commands and returns false for any other URL.
         */
        public void setWebView(final int current) {
        currentWebView = current;
        try {
        header.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        // The doctype is prefixed to each stored fragment so the page renders in standards mode.
        String htmlContent = "";
        if (current == 0) {
        htmlContent = "<!DOCTYPE html>" + mcqStart.getPreviousYearHtml();
        }
        if (current == 1) {
        htmlContent = "<!DOCTYPE html>" + mcqStart.getHtmlContent();
        }
        if (current == 2) {
        htmlContent = "<!DOCTYPE html>" + mcqStart.getBookMarkQuestionText();
        }
        if (current == 3) {
        htmlContent = "<!DOCTYPE html>" + mcqStart.getIncorrectText();
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearCache(true);
        webView.clearHistory();
        // With the asset folder as base URL, relative paths in the stored HTML resolve to files
        // bundled in the app.
        webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/html", "utf-8", null);
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        // Pinning text zoom at 100 keeps the system font-size setting from rescaling the page.
        webView.getSettings().setTextZoom(100);
        webView.setWebViewClient(new WebViewClient() {
        public void onPageFinished(android.webkit.WebView view, String url) {
            try {
                super.onPageFinished(view, url);
            } catch (Exception e) {

            }
        }

        // A load error runs onBackPressed, which asks the page through backButtonFromAndroid
        // whether to close.
        public void onReceivedError(android.webkit.WebView view, int errorCode,
                                    String description, String failingUrl) {
            try {
                onBackPressed();
            } catch (Exception e) {
            }
        }

        // Handles the app:, ios: and share: commands sent by the question page
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            if (url != null && url.startsWith("app:openVideoSolution")) {
                if (Build.VERSION.SDK_INT > 18) {
                    // The page answers with a video id and a question id. split treats ".::." as a
                    // regex where each dot matches any character, so "12.::.345" gives parts 12
                    // and 345.
                    webView.evaluateJavascript("openVideoSolution()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            try {
                                if (s.charAt(0) == '"' && s.charAt(s.length() - 1) == '"') {
                                    s = s.substring(1, s.length() - 1);
                                }
                                String parts[] = s.split(".::.");
                                Intent intent = new Intent(getApplicationContext(), VideoActivity.class);
                                // Static Constant and Topic_Data_Activity fields are set before
                                // launch. The video id is passed as both subjectId and uniqueId,
                                // with paper "1".
                                Constant.videoID = parts[0];
                                Constant.paperIs = 1;
                                Topic_Data_Activity.refresh = 0;
                                intent.putExtra("subjectId", parts[0]);
                                intent.putExtra("uniqueId", parts[0]);
                                intent.putExtra("paper", "1");
                                intent.putExtra("quesID", parts[1]);
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        }
                    });
                }
                return true;
            } else if (url != null && url.startsWith("app:openNextModule")) {
                // The shimmer covers the cards while the next module is found. When the database
                // has no up-next entry, callDataFromApi fetches topics for the parent subject.
                mainLinear.setVisibility(View.GONE);
                relShimmer.setVisibility(View.VISIBLE);
                ArrayList<McqTabValues> mcqTabValues = databaseHandlerPrepare.getUpNext("" + subjectID, getApplicationContext(), languageID);
                if (mcqTabValues != null && mcqTabValues.size() > 0) {
                    // Status 0 means the next module is not opened: the page comes back with the
                    // premium prompt, as on the module cards.
                    if (mcqTabValues.get(0).getStatus() == 0) {
                        showLockedNext(mcqTabValues.get(0));
                    } else {
                        callFunction(mcqTabValues.get(0));
                    }
                } else {
                    callDataFromApi();
                }
                return true;
            } else if (url != null && url.startsWith("ios:saveToDB")) {
                if (current == 0) {
                    try {
                        int attempted = Integer.parseInt(mcqStart.getAttemptedPreviousYearQuestions());
                        if (Integer.parseInt(mcqStart.getAttemptedPreviousYearQuestions()) < Integer.parseInt(mcqStart.getTotalPreviousYearQuestions())) {
                            attempted = Integer.parseInt(mcqStart.getAttemptedPreviousYearQuestions()) + 1;
                        }

                        mcqStart.setAttemptedPreviousYearQuestions(attempted + "");
                        previousMcqInf.setText(mcqStart.getAttemptedPreviousYearQuestions() + "/" + mcqStart.getTotalPreviousYearQuestions()+" Questions");
                        showPreviousIcons(mcqStart);
                    } catch (Exception e) {
                    }
                }
                // The same capped increment for the question bank, refreshing its text and icon.
                if (current == 1) {
                    try {
                        int attempted = Integer.parseInt(mcqStart.getAttemptedMCQQuestions());
                        if (Integer.parseInt(mcqStart.getAttemptedMCQQuestions()) < Integer.parseInt(mcqStart.getTotalMCQQuestions())) {
                            attempted = Integer.parseInt(mcqStart.getAttemptedMCQQuestions()) + 1;
                        }
                        mcqStart.setAttemptedMCQQuestions(attempted + "");
                        questionMcqInf.setText(mcqStart.getAttemptedMCQQuestions() + "/" + mcqStart.getTotalMCQQuestions()+" Questions");
                        showCurrentIcon(mcqStart);
                    } catch (Exception e) {
                    }
                }
                // The page's current HTML is written back so the next setWebView for this module
                // loads it as it now stands. unescapeJava undoes the JSON escaping, and the
                // substring removes the outer quotes. A result of just the two quotes leaves an
                // empty string, which is not saved.
                if (Build.VERSION.SDK_INT > 18) {
                    webView.evaluateJavascript("getHtml();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            String stringAfterRemovingSlashes = CharacterCoding.unescapeJava(s);
                            // Only modules 0 and 1 are written to the database. Bookmark and
                            // incorrect pages are never persisted.
                            String newStr = stringAfterRemovingSlashes.substring(1, stringAfterRemovingSlashes.length() - 1);
                            if (newStr != null && !newStr.equals("")) {
                                if (current == 0) {
                                    mcqStart.setPreviousYearHtml(newStr);
                                    databaseHandlerPrepare.updateMCQStartPreviousYearAll(subjectID, MCQBankTakeTest.this, mcqStart, "");
                                }
                                if (current == 1) {
                                    mcqStart.setHtmlContent(newStr);
                                    databaseHandlerPrepare.updateMcqStartCurrentYear(subjectID, MCQBankTakeTest.this, mcqStart, "");
                                }
                            }
                        }
                    });
                } else {
                    webView.loadUrl("javascript:getHtml1();");
                }
                return true;

            } else if (url != null && url.startsWith("ios:closeView")) {
                // Returns to the cards using the in-memory record, whose attempt counts the save
                // commands already raised. isBackground makes that redraw also fetch from the
                // server.
                webView.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                header.setVisibility(View.VISIBLE);
                isBackground = true;
                analysis = 0;
                commonfunction(mcqStart,1);
                return true;

            } else if (url != null && url.startsWith("app:zoomImage")) {
                if (Build.VERSION.SDK_INT > 18) {
                    webView.evaluateJavascript("getImgSrc();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            // The source arrives as a quoted JSON string, and removing the first
                            // and last character leaves the URL. GIFs go through Glide so they
                            // animate. Other images use Picasso with a placeholder and a 4x zoom
                            // limit.
                            String str1 = s.substring(1, s.length() - 1);
                            final Dialog dialog = new Dialog(MCQBankTakeTest.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.image_dialog);
                            dialog.show();
                            TouchImageView imageView = dialog.findViewById(R.id.image);
                            if (str1.endsWith(".gif")) {
                                try {
                                    Glide.with(getApplicationContext()).load(str1).into(imageView);
                                } catch (RuntimeException e) {
                                }
                            } else {
                                try {
                                    Picasso.with(getApplicationContext()).load(str1).placeholder(R.drawable.progress_image).into(imageView);
                                } catch (RuntimeException e) {
                                }
                                imageView.setMaxZoom(4f);
                            }
                        }
                    });
                } else {
                    webView.loadUrl("javascript:getImgSrc1();");
                }
                return true;
            } else if (url != null && url.startsWith("ios:askDoubt")) {
                // updated stays 0 unless a non-empty id comes back from the page.
                updated = 0;
                if (Build.VERSION.SDK_INT > 18) {
                    webView.evaluateJavascript("getQuesID();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            if (s != null && !s.equals("")) {
                                quesId = s;
                                updated = 1;
                                String stringWithOutQuotes = "";
                                // The doubt screen gets the id without its quotes, while quesId
                                // keeps the raw value.
                                if (s.charAt(0) == '"' && s.charAt(s.length() - 1) == '"') {
                                    stringWithOutQuotes = s.substring(1, s.length() - 1);
                                } else {
                                    stringWithOutQuotes = s;
                                }
                                Intent intent = new Intent(getApplicationContext(), WebView1.class);
                                intent.putExtra("name", "Ask Doubt");
                                intent.putExtra("quesId", stringWithOutQuotes);
                                intent.putExtra("paperId", "0");
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    webView.loadUrl("javascript:getQuesID1();");
                }
                return true;
            } else if (url != null && url.startsWith("ios:saveBookmarkToDB")) {
                if (Build.VERSION.SDK_INT > 18) {
                    webView.evaluateJavascript("getHtml();", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            String stringAfterRemovingSlashes = CharacterCoding.unescapeJava(s);
                            String newStr = stringAfterRemovingSlashes.substring(1, stringAfterRemovingSlashes.length() - 1);
                            if (newStr != null && !newStr.equals("")) {
                                if (current == 0) {
                                    mcqStart.setPreviousYearHtml(newStr);
                                    databaseHandlerPrepare.updateMCQStartPreviousYearAll(subjectID, MCQBankTakeTest.this, mcqStart, "");
                                }
                                if (current == 1) {
                                    mcqStart.setHtmlContent(newStr);
                                    databaseHandlerPrepare.updateMcqStartCurrentYear(subjectID, MCQBankTakeTest.this, mcqStart, "");
                                }
                            }
                        }
                    });
                } else {
                    webView.loadUrl("javascript:getHtml1();");
                }
                return true;
            } else if (url != null && url.startsWith("ios:showPackages")) {
                try {
                    Intent intent = new Intent(getApplicationContext(), Packages.class);
                    intent.putExtra("dashBoardType", "packages");
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            } else if (url != null && url.startsWith("share:share")) {
                if (Build.VERSION.SDK_INT > 18) {
                    webView.evaluateJavascript("javascript:getShareString()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            String sub = s.replace("\"", "").replace("\\n", "\n");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, sub);
                            startActivity(Intent.createChooser(sendIntent, "Share via"));
                        }
                    });
                } else {
                    webView.loadUrl("javascript:getShareString1();");
                }
                return true;
            }
            // Unrecognised URLs return false, so the WebView loads them itself.
            return false;
        }
        });
        } catch (Exception e) {
        }
        }

        /**
         * Chooses the previous-year icon. A locked subject gets stop, and an unlocked paper that
         * is not online hides the icon. Otherwise attempted equal to total gives completed, zero
         * attempts gives play, and anything between gives pause. The completed check compares the
         * two strings, so both counts must be written in the same form.
         */
        public void showPreviousIcons(McqStart mcqStart) {
        previousYearQuesCard.setVisibility(View.VISIBLE);
        if (mcqStart.getPreviousYearStatus() == 1) {
        if (mcqStart.getPrevQuesOnline() == 1) {
        if (mcqStart.getTotalPreviousYearQuestions().equals(mcqStart.getAttemptedPreviousYearQuestions())) {
        check1.setImageResource(R.drawable.completed);
        } else if (Integer.parseInt(mcqStart.getAttemptedPreviousYearQuestions()) == 0) {
        check1.setImageResource(R.drawable.play);
        } else {
        check1.setImageResource(R.drawable.pause);
        }
        } else {
        check1.setVisibility(View.GONE);
        }
        } else {
        check1.setImageResource(R.drawable.stop);
        }
        }

    /**
     * Applies the same rules to the question bank icon, using play_prepare for an untouched
     * module.
     */
    public void showCurrentIcon(McqStart mcqStart) {
        if (mcqStart.getStatus() == 1) {
            if (mcqStart.getIsOnline() == 1) {
                if (mcqStart.getTotalMCQQuestions().equals(mcqStart.getAttemptedMCQQuestions())) {
                    check2.setImageResource(R.drawable.completed);
                } else if (Integer.parseInt(mcqStart.getAttemptedMCQQuestions()) == 0) {
                    check2.setImageResource(R.drawable.play_prepare);
                } else {
                    check2.setImageResource(R.drawable.pause);
                }
            } else {
                check2.setVisibility(View.GONE);
            }
        } else {
            check2.setImageResource(R.drawable.stop);
        }
    }


    /**
     * Builds a full-width dialog anchored at the bottom from premium_users_pop_up. buttonVisibilty
     * 1 makes it informational: timer icon when firstHead contains "soon", calendar otherwise, and
     * a View FAQs button. Any other value shows the premium ribbon with comingSoonText.
     * clickPackages 1 makes the button open Packages. Other values open the FAQ page for the
     * user's course, with an empty URL for a course id outside 1 to 4.
     */
    public void showDialog(String firstHead, String secondHead, String comingSoonText, int buttonVisibilty, int clickPackages) {
        if (getApplicationContext() != null) {
            final Dialog dialog1 = new Dialog(MCQBankTakeTest.this);
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
            lp1.copyFrom(dialog1.getWindow().getAttributes());
            dialog1.setContentView(R.layout.premium_users_pop_up);
            lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp1.gravity = Gravity.BOTTOM;
            lp1.windowAnimations = R.style.DialogAnimation;
            dialog1.getWindow().setAttributes(lp1);
            TextView firstTextView = dialog1.findViewById(R.id.head1);
            TextView secondTextView = dialog1.findViewById(R.id.head2);
            TextView comingSoon = dialog1.findViewById(R.id.head3);
            TextView head4 = dialog1.findViewById(R.id.head4);
            ImageView icon = dialog1.findViewById(R.id.icon);
            firstTextView.setText(firstHead);
            secondTextView.setText(secondHead);
            comingSoon.setText(comingSoonText);
            try{
                Typeface typefaceLight = Typeface.createFromAsset(getApplicationContext().getAssets(),
                        "OpenSans-Regular.ttf");
                firstTextView.setTypeface(typefaceLight);
                secondTextView.setTypeface(typefaceLight);
                comingSoon.setTypeface(typefaceLight);
                head4.setTypeface(typefaceLight);
            }catch (Exception e){}
            if (buttonVisibilty != 1) {
                icon.setImageResource(R.drawable.ribbon_premium);
            } else {
                if (firstHead.contains("soon")) {
                    icon.setImageResource(R.drawable.coming_soon_timer);
                } else {
                    icon.setImageResource(R.drawable.date_cal);
                }
            }
            if (buttonVisibilty == 1) {
                comingSoon.setText("View FAQs");
            }

            // The dialog stays open when clickPackages is not 1 and user is null, because
            // dismissal happens only inside the branches.
            comingSoon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickPackages == 1) {
                        dialog1.dismiss();
                        Intent intent = new Intent(getApplicationContext(), Packages.class);
                        intent.putExtra("dashBoardType", "packages");
                        startActivity(intent);
                    } else if (user != null) {
                        String url = "";
                        int courseID = user.getCourseId();
                        if (courseID == 1)
                            url = "https://www.quizapp.example/faqs.php";
                        else if (courseID == 2)
                            url = "https://www.quizapp.example/dental-faqs.php";
                        else if (courseID == 3)
                            url = "https://www.quizapp.example/fmge-faqs.php";
                        else if (courseID == 4)
                            url = "https://www.quizapp.example/super-speciality/921-neet-ss-vital-pack-complete-schedule.html";
                        dialog1.dismiss();
                        Intent intent = new Intent(getApplicationContext(), WebView.class);
                        intent.putExtra("url", "" + url);
                        startActivity(intent);
                    }
                }
            });

            // head4 acts as a plain close button.
            head4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                }
            });

            WindowManager.LayoutParams lp = dialog1.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.6f; // Dim level. 0.0 - no dim, 1.0 - completely opaque
            dialog1.getWindow().setAttributes(lp);

            dialog1.getWindow().setBackgroundDrawableResource(R.color.grey);

            dialog1.show();
        }
    }

        /**
         * Lets every URL load in place and does nothing on finish. In both WebViews it is replaced
         * by a later setWebViewClient call in the same method.
         */
        private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        return false;
        }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {

            }
        }

            /**
             * Confirms every JavaScript alert without showing it and reports it handled, so
             * alert() in a page returns at once with no dialog.
             */
            private class MyWebChromeClient extends WebChromeClient {
                @Override
                public boolean onJsAlert(android.webkit.WebView view, String url, String message, final JsResult result) {
                    result.confirm();
                    return true;
                }
            }

                /**
                 * While a page is open, the back key only asks the page. backButtonFromAndroid
                 * must yield the text 1, which a numeric 1 serialises to. A string "1" arrives
                 * quoted and keeps the page. With the cards showing, the activity closes normally.
                 */
                @Override
                public void onBackPressed() {
                    if (webView.getVisibility() == View.VISIBLE) {
                        if (webView != null) {
                            if (Build.VERSION.SDK_INT > 18) {
                                webView.evaluateJavascript("backButtonFromAndroid()", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {
                                        try {
                                            if (s.equals("1")) {
                                                webView.setVisibility(View.GONE);
                                                linearLayout.setVisibility(View.VISIBLE);
                                                header.setVisibility(View.VISIBLE);
                                                isBackground = true;
                                                if (mcqStart != null) {
                                                    // Resetting analysis makes the redraw show the cards
                                                    // instead of reopening a module.
                                                    analysis = 0;
                                                    commonfunction(mcqStart,1);
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        if (fromPrepare == 0) {
                            super.onBackPressed();
                        } else {
                            super.onBackPressed();
                        }
                    }
                }

                /**
                 * Replaces this screen with the next item. "video" starts VideoActivity after
                 * clearing its shared static state, and "mcq" starts a new instance of this
                 * activity for the next subject. Both finish this one, and any other function
                 * value does nothing.
                 */
                public void callFunction(McqTabValues mcqTabValues) {
                    try {
                        if (mcqTabValues.getFunction().equals("video")) {
                            Intent intent = new Intent(getApplicationContext(), VideoActivity.class);
                            intent.putExtra("subjectId", mcqTabValues.getId() + "");
                            intent.putExtra("paper", "0");
                            Constant.videoID = mcqTabValues.getId() + "";
                            Constant.paperIs = 0;
                            InfoFragment.infomation = "";
                            RelatedVideoFragment.relatedVideosTreeMap = null;
                            InfoFragment.infomation = "";
                            RelatedVideoFragment.relatedVideosTreeMap = null;
                            try {
                                // The four lists are cleared only when all four exist.
                                if (VideoActivity.bitrate != null && VideoActivity.hashMap != null && VideoActivity.speedArray != null && VideoActivity.resolutions != null) {
                                    VideoActivity.bitrate.clear();
                                    VideoActivity.hashMap.clear();
                                    VideoActivity.speedArray.clear();
                                    VideoActivity.resolutions.clear();
                                }
                            } catch (Exception e) {

                            }
                            startActivity(intent);
                            finish();
                        }
                        if (mcqTabValues.getFunction().equals("mcq")) {
                            Intent intent = new Intent(getApplicationContext(), MCQBankTakeTest.class);
                            intent.putExtra("subjectId", mcqTabValues.getId());
                            // Only the text before the separator becomes the title. A name without
                            // it is used whole, because split then returns the full string.
                            String[] parts = mcqTabValues.getName().split(".::.");
                            intent.putExtra("headInf", parts[0]);
                            intent.putExtra("subHeadInf", mcqTabValues.getTopicName());
                            intent.putExtra("head", Topic_Data_Activity.stringName);
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                    }
                }

                /**
                 * Repeats the up-next choice from the database. A locked first entry gets the
                 * premium prompt, an unlocked one is opened, and an empty result runs
                 * onBackPressed.
                 */
                public void setDataAfterApi() {
                    ArrayList<McqTabValues> mcqTabValues = databaseHandlerPrepare.getUpNext("" + subjectID, getApplicationContext(), languageID);
                    if (mcqTabValues != null && mcqTabValues.size() > 0) {
                        if (mcqTabValues.get(0).getStatus() == 0) {
                            showLockedNext(mcqTabValues.get(0));
                        } else {
                            callFunction(mcqTabValues.get(0));
                        }
                    } else {
                        onBackPressed();
                    }
                }


                /** The next module is locked: the page shows again, with the premium prompt. */
                public void showLockedNext(McqTabValues next) {
                    // Removes the shimmer set by openNextModule so the cards show behind the
                    // dialog.
                    relShimmer.setVisibility(View.GONE);
                    mainLinear.setVisibility(View.VISIBLE);
                    showDialog("video".equals(next.getFunction()) ? "This video is available only for Premium Video Pack subscribers."
                            : "This module is available only for Premium subscribers.", "Want to check premium plans?", "View Plans", 0, 1);
                }

                /**
                 * Requests the parent subject's topics through PrepareHelper and passes this
                 * activity. The cast on null only selects the parameter type for that argument.
                 */
                public void callDataFromApi() {
                    PrepareHelper prepareHelper = new PrepareHelper();
                    prepareHelper.volleyTopics(getApplicationContext(), databaseHandlerPrepare, apiKey, parentSubjectId, (Topic_Data_Activity) null, null, MCQBankTakeTest.this,
                            languageID);
                }

                /**
                 * Methods that page scripts call as AndroidApp. receiveHtml, receiveShareString,
                 * receiveQuesID and getImgSrc match what the evaluateJavascript callbacks in
                 * setWebView do.
                 */
                public class WebViewJavaScriptInterface {
                    Context context;

                    public WebViewJavaScriptInterface(Context context) {
                        this.context = context;
                    }

                    /**
                     * Stores the unescaped text as given. Unlike the getHtml callback, no outer
                     * characters are cut here.
                     */
                    @JavascriptInterface
                    public void receiveHtml(String html) {
                        try {
                            String stringAfterRemovingSlashes = CharacterCoding.unescapeJava(html);
                            if (stringAfterRemovingSlashes != null && !stringAfterRemovingSlashes.equals("")) {
                                // Chooses the target by currentWebView, which setWebView sets to
                                // the module it shows.
                                if (currentWebView == 0) {
                                    mcqStart.setPreviousYearHtml(stringAfterRemovingSlashes);
                                    databaseHandlerPrepare.updateMCQStartPreviousYearAll(subjectID, MCQBankTakeTest.this, mcqStart, "");
                                }
                                if (currentWebView == 1) {
                                    mcqStart.setHtmlContent(stringAfterRemovingSlashes);
                                    databaseHandlerPrepare.updateMcqStartCurrentYear(subjectID, MCQBankTakeTest.this, mcqStart, "");
                                }
                            }
                        } catch (NullPointerException npe) {
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    /**
                     * Shows page text as a toast, long or short as the page asks.
                     */
                    @JavascriptInterface
                    public void makeToast(String message, boolean lengthLong) {
                        Toast.makeText(context, message, (lengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)).show();
                    }

                    @JavascriptInterface
                    public void receivePhone(String phone) {
                    }

                    /**
                     * Applies the same quote and newline cleanup as the share callbacks before
                     * opening the chooser.
                     */
                    @JavascriptInterface
                    public void receiveShareString(String string) {
                        try {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            String sub = string.replace("\"", "").replace("\\n", "\n");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, sub);
                            startActivity(Intent.createChooser(sendIntent, "Share via"));
                        } catch (NullPointerException npe) {
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @JavascriptInterface
                    public void hello(String msg) {

                    }

                    /**
                     * Expects a non-empty id, since its first and last characters are checked.
                     * Surrounding quotes are removed for the doubt screen, as in the ask-doubt
                     * callback.
                     */
                    @JavascriptInterface
                    public void receiveQuesID(String string) {
                        quesId = string;
                        updated = 1;
                        String stringWithOutQuotes = "";
                        if (string.charAt(0) == '"' && string.charAt(string.length() - 1) == '"') {
                            stringWithOutQuotes = string.substring(1, string.length() - 1);
                        } else {
                            stringWithOutQuotes = string;
                        }

                        Intent intent = new Intent(getApplicationContext(), WebView1.class);
                        intent.putExtra("name", "Ask Doubt");
                        intent.putExtra("quesId", stringWithOutQuotes);
                        intent.putExtra("paperId", "0");
                        startActivity(intent);
                    }

                    /**
                     * The first and last characters are always removed, so the page must wrap the
                     * source in a pair of characters. Unlike the evaluateJavascript path, GIFs
                     * also load through Picasso here.
                     */
                    @JavascriptInterface
                    public void getImgSrc(String string) {
                        final String str1 = string.substring(1, string.length() - 1);
                        // Bridge calls arrive on a background thread; the dialog is made on the
                        // main one.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final Dialog dialog = new Dialog(MCQBankTakeTest.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.image_dialog);
                                dialog.show();
                                TouchImageView imageView = dialog.findViewById(R.id.image);
                                try {
                                    Picasso.with(getApplicationContext()).load(str1).into(imageView);
                                } catch (RuntimeException e) {
                                }
                                imageView.setMaxZoom(4f);
                            }
                        });
                    }
                }
}
