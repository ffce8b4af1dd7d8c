/*
 * Shows a student's result analysis for one test paper inside a host activity: score, rank,
 * percentile, guessed questions, a rank-lookup slider, three comparison bars (you, topper,
 * average) and an optional HTML promo panel. onCreateView binds the views and reads the paper id
 * from the host intent. Only when the host has set the analysis field does it build the tooltip
 * manager, bottom dialog and slider listener, after which getAnalysis loads an OverallAnalysis and
 * hands it to setData. setData fills the text views and then calls setDisplayS and drawChat, which
 * both switch on the static filterString; the six filter click handlers change that string and
 * repeat the same pair of calls. drawChat also stores the you, topper and average labels that the
 * three bar tooltips later show, and the promo WebView calls back into the fragment through custom
 * URL schemes or, below API 19, a JavaScript interface.
 */
package com.obvelia.medical.obvelia.testSeries.fragments;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerAnalysis;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.ProgressBarAnimation;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.model.ChartData;
import com.obvelia.medical.obvelia.model.OverallAnalysis;
import com.obvelia.medical.obvelia.model.RankAnalysisTable;
import com.obvelia.medical.obvelia.model.SubjectWiseAnalysis;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.notification.NotificationHelper;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.Prepare_Activity;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;
import com.obvelia.medical.obvelia.testSeries.Analysis;
import com.obvelia.medical.obvelia.testSeries.adapter.SelectStateAdapter;
import com.obvelia.medical.obvelia.testSeries.adapter.draw.data.InputData;
import com.tomergoldst.tooltips.ToolTip;
import com.tomergoldst.tooltips.ToolTipsManager;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

/**
 * The host is expected to assign the public analysis, paperName and subpaperName fields before the
 * view is created, because onCreateView and setData read them directly rather than from arguments.
 */
public class AnaysisFragment extends Fragment {

    @BindView(R.id.score_text)
    TextView score_text;

    @BindView(R.id.performance)
    RelativeLayout performance;

    @BindView(R.id.rank_layout)
    LinearLayout rank_layout;

    @BindView(R.id.predicted)
    LinearLayout predicted;

    @BindView(R.id.accuracy_text)
    TextView accuracy_text;

    @BindView(R.id.attempted_text)
    TextView attempted_text;

    @BindView(R.id.correct_text)
    TextView correct_text;

    @BindView(R.id.incorrect_text)
    TextView incorrect_text;

    @BindView(R.id.time_text)
    TextView time_text;

    @BindView(R.id.ques_guesses_title_txt)
    TextView text2;


    @BindView(R.id.ques_ans_title_txt)
    TextView text1;

    @BindView(R.id.ques_attempt_title_txt)
    TextView text3;

    /**
     * Created in onCreateView and used by getAnalysis to load the stored analysis for paperID.
     */
    DataHandlerAnalysis dataHandlerAnalysis;
    Context context;

    /**
     * Passed unchanged to DataHandlerUser, DataHandlerAnalysis and NotificationHelper; nothing in
     * this class assigns it.
     */
    String aes;
    Unbinder unbinder = null;
    public boolean background = false;

    /**
     * Gate for the whole data path: when it is null, onCreateView only applies fonts and reads the
     * paper id, so no tooltip manager, dialog, slider listener or data is set up.
     */
    public Analysis analysis;

    //user details
    User user;

    //Paper id variable
    String paperID;
    /**
     * Static copy of paperID so the value outlives this instance; videoSolutions reads it for the
     * VideoActivity extras, and a second instance overwrites it.
     */
    public static String paperId;
    //Solution Button
    @BindView(R.id.video)
    public LinearLayout videoLinear;

    /**
     * Set to 1 by setData once it reaches the chart section; read nowhere else in this class.
     */
    int setCharView = 0;

    @BindView(R.id.view_subject_strength)
    public TextView view_subject_strength;

    @BindView(R.id.marks)
    TextView marks;

    @BindView(R.id.topper_marks_txt)
    TextView topper_marks_txt;



    @BindView(R.id.rank)
    TextView rank;

    @BindView(R.id.you)
    TextView you;

    @BindView(R.id.average)
    TextView average;

    @BindView(R.id.topper)
    TextView topper;

    @BindView(R.id.outOf)
    TextView outOf;

    @BindView(R.id.percentage)
    TextView percentage;

    @BindView(R.id.accuracy)
    TextView accuracy;

    @BindView(R.id.ques_attempt_txt)
    TextView ques_attempt_txt;

    @BindView(R.id.ques_ans_txt)
    TextView ques_ans_txt;

    @BindView(R.id.ques_guesses_txt)
    TextView ques_guesses_txt;

    @BindView(R.id.ques_ans_title_txt1)
    TextView text12;
    @BindView(R.id.ques_guesses_title_txt1)
    TextView text22;

    @BindView(R.id.ques_attempt_title_txt1)
    TextView text32;

    @BindView(R.id.ques_guesses_txt1)
    TextView sub;

    @BindView(R.id.time_taken)
    TextView time_taken;

    @BindView(R.id.correct_txt)
    TextView correct_txt_rank;

    @BindView(R.id.incorrect_txt)
    TextView incorrect_txt_rank;

    @BindView(R.id.rank_txt)
    TextView rank_txt_rank;

    @BindView(R.id.marks_txt)
    TextView marks_text_rank;

    @BindView(R.id.logout)
    TextView logout;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.text_preformance)
    TextView text_performannce;

    @BindView(R.id.name2)
    TextView name2;

    @BindView(R.id.text1_num)
    TextView first;

    @BindView(R.id.text2_num)
    TextView second;

    @BindView(R.id.text3_num)
    TextView third;

    @BindView(R.id.text4_num)
    TextView fourth;


    @BindView(R.id.tvProgress)
    TextView progress;

    @BindView(R.id.seek_bar)
    IndicatorSeekBar seekBar;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.progress_bar_second)
    ProgressBar progressBarSecond;

    @BindView(R.id.progress_bar_third)
    ProgressBar progressBarThird;


    @BindView(R.id.promo)
    WebView promo;

    @BindView(R.id.linearMain)
    public LinearLayout linearMain;



    /**
     * Created only inside the analysis != null branch of onCreateView, so the tooltip and drawChat
     * paths depend on that branch having run; their try blocks swallow the resulting exception
     * otherwise.
     */
    ToolTipsManager mToolTipsManager;
    ToolTip.Builder builder;

    /**
     * Tooltip text for the user's bar, rewritten by every drawChat call to match the active
     * filter, e.g. "You:120" for Score.
     */
    String youLabel;

    /**
     * Tooltip text for the topper's bar, written by drawChat and read by clickProgressBarSecond.
     */
    String topperLabel;

    /**
     * Tooltip text for the average bar, written by drawChat and read by clickProgressBarThird.
     */
    String AverageLabel;

    /**
     * Active chart metric; static, so it is shared by every instance. Valid values are exactly the
     * six case labels in drawChat and setDisplayS ("Score", "Accuracy", "Attempted", "Correct",
     * "Incorrect", "Time"); any other string leaves the bars and tabs unchanged.
     */
    public static String filterString;

    /**
     * Last result of getAnalysis; the slider listener looks up rank rows in its table, so it must
     * be loaded before the user drags the slider.
     */
    OverallAnalysis overallAnalysis = null;

    @BindView(R.id.icon_predicted)
    public TextView icon_predicted;

    Dialog dialog;

    /**
     * Backing data for the state picker: keys are the names shown and filtered, values go to
     * SelectStateAdapter alongside them. selectState does nothing while it is empty.
     */
    HashMap<String,String> statesStringHashMap = new HashMap<>();

    Dialog selectState;

    int chartDrawDone = 0;

    public String paperName = "";

    public String subpaperName = "";

    public String nameOfUser = "";

    ArrayList<SubjectWiseAnalysis> subjectWiseAnalysis;

    Timer timer;

    int showVideoButton = 0;

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    
    private String mParam1;
    private String mParam2;

    public AnaysisFragment() {
        // Required empty public constructor
    }


    /**
     * Factory that stores both strings in the arguments Bundle so they survive fragment
     * re-creation; onCreate copies them back into mParam1 and mParam2.
     */
    public static AnaysisFragment newInstance(String param1, String param2) {
        AnaysisFragment fragment = new AnaysisFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the bare constructor instead of
        // newInstance; the params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_analysis, container, false);
        // Binds every @BindView field and @OnClick method to the inflated layout; the returned
        // Unbinder is kept so the bindings can be released later.
        unbinder = ButterKnife.bind(this, view);

        // Font setup is wrapped so that a missing asset file or an unbound view skips the
        // remaining setTypeface calls without stopping view creation.
        try {
            // Resets the shared filter to Score on every view creation, so setDisplayS and
            // drawChat never switch on a null string and the first chart drawn is the score chart.
            filterString = "Score";

            Typeface face = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
            Typeface boldface = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Bold.ttf");
            Typeface f = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-SemiBold.ttf");

            name.setTypeface(f);

            name2.setTypeface(face);

             view_subject_strength.setTypeface(face);
            marks.setTypeface(face);
            percentage.setTypeface(face);
            accuracy.setTypeface(face);
            time_taken.setTypeface(face);

            view_subject_strength.setTypeface(face);

            rank.setTypeface(boldface);
            outOf.setTypeface(face);

            ques_ans_txt.setTypeface(face);
            ques_attempt_txt.setTypeface(face);

            logout.setTypeface(face);

            ques_guesses_txt.setTypeface(face);

            topper_marks_txt.setTypeface(face);

            rank_txt_rank.setTypeface(face);
            marks_text_rank.setTypeface(face);
            correct_txt_rank.setTypeface(face);
            incorrect_txt_rank.setTypeface(face);
            text1.setTypeface(face);
            text2.setTypeface(face);
            text3.setTypeface(face);
            score_text.setTypeface(face);
            accuracy_text.setTypeface(face);
            attempted_text.setTypeface(face);
            correct_txt_rank.setTypeface(face);
            incorrect_text.setTypeface(face);
            time_text.setTypeface(face);
            first.setTypeface(face);
            second.setTypeface(face);
            third.setTypeface(face);
            fourth.setTypeface(face);
            you.setTypeface(face);
            average.setTypeface(face);
            topper.setTypeface(face);
            text_performannce.setTypeface(face);
            text12.setTypeface(face);
            text22.setTypeface(face);
            text32.setTypeface(face);
            sub.setTypeface(face);
        }
        catch (Exception e)
        {

        }

        context = getContext();

        // The paper id comes from the host activity's intent, not from this fragment's arguments;
        // an intent without extras makes getExtras return null and this line throw, since it sits
        // outside any try.
        paperID = getActivity().getIntent().getExtras().getString("paperId");

        paperId = paperID;

        dataHandlerAnalysis = new DataHandlerAnalysis();


        // Everything below needs the host-supplied Analysis; without it the fragment shows only
        // the styled, empty layout.
        if(analysis!=null) {
            //user details
            user = new DataHandlerUser().getUser(getContext(), aes);
            mToolTipsManager = new ToolTipsManager();

                // Bottom sheet style dialog: full width, bottom gravity and a custom animation,
                // with attributes copied from the dialog's window first so only these fields
                // change.
                dialog = new Dialog(getContext());
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());

                dialog.setContentView(R.layout.analysis_adapter);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                int height = getResources().getDisplayMetrics().heightPixels;
                // Height is 60 percent of the screen, truncated to an int: a 2000 px tall display
                // gives a 1200 px dialog.
                lp.height = (int) (height * 0.60);
                lp.gravity = Gravity.BOTTOM;
                lp.windowAnimations = R.style.DialogAnimation;

                dialog.getWindow().setAttributes(lp);

            // Drives the rank lookup table: each slider position is used as an Integer key into
            // the rank table, and the matching row fills the rank, marks, correct and incorrect
            // texts.
            seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {




                    // The int progress is autoboxed to an Integer key, so the map must be keyed by
                    // the same integers the slider can produce; positions with no row return null.
                    RankAnalysisTable rankAnalysisTable = overallAnalysis.getRankAnalysisTableHashMap().get(seekBar.getProgress());

                    // Positions without a row leave the previously shown values in place instead
                    // of clearing them.
                    if(rankAnalysisTable!=null) {
                        progress.setText(rankAnalysisTable.getRank());
                        rank_txt_rank.setText(rankAnalysisTable.getRank());
                        marks_text_rank.setText(rankAnalysisTable.getMarks());
                        correct_txt_rank.setText(rankAnalysisTable.getCorrect());
                        incorrect_txt_rank.setText(rankAnalysisTable.getIncorrect());
                    }


                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                    // Repeats the onSeeking lookup with the final position, so the texts match
                    // where the thumb comes to rest even if the last seeking callback was skipped.
                    RankAnalysisTable rankAnalysisTable = overallAnalysis.getRankAnalysisTableHashMap().get(seekBar.getProgress());
                    if(rankAnalysisTable!=null) {
                        progress.setText(rankAnalysisTable.getRank());
                        rank_txt_rank.setText(rankAnalysisTable.getRank());
                        marks_text_rank.setText(rankAnalysisTable.getMarks());
                        correct_txt_rank.setText(rankAnalysisTable.getCorrect());
                        incorrect_txt_rank.setText(rankAnalysisTable.getIncorrect());
                    }

                }
            });


                if (analysis != null) {
                    // The host decides whether the subject strength button appears; 1 shows it,
                    // any other value hides it.
                    if (analysis.showSubjectStrength == 1) {
                        view_subject_strength.setVisibility(View.VISIBLE);
                    } else {
                        view_subject_strength.setVisibility(View.GONE);
                    }
                }


                // Called last so fonts, tooltip manager and slider listener all exist before
                // setData starts writing into the views.
                getAnalysis();
        }
            return view;
    }

    /**
     * Opens video solutions for the current paper. The target activity reads static Constant
     * fields as well as extras, so those fields are set before startActivity; any exception is
     * swallowed and nothing opens.
     */
    @OnClick(2131297129)
    public void videoSolutions() {

        try {

            Intent intent = new Intent(getActivity(), VideoActivity.class);
            Constant.videoID = paperId;
            // Marks the video request as paper-based, distinguishing it from a topic-based one
            // through the shared static field.
            Constant.paperIs = 1;

            // Resets the static refresh flag on Topic_Data_Activity before VideoActivity opens.
            Topic_Data_Activity.refresh = 0;

            // The same paper id goes into both subjectId and uniqueId, with "paper" set to "1".
            intent.putExtra("subjectId", paperId);

            intent.putExtra("uniqueId", paperId);

            intent.putExtra("paper", "1");

            Constant.paperIDAna = paperID;

            Constant.paperNameAnal = paperName;

            startActivity(intent);
        }

        catch (Exception e)
        {

        }
    }



    /**
     * Delegates to the host Analysis, which switches to its solution fragment; a null host makes
     * the click do nothing.
     */
    @OnClick(2131297721)
    public void showSubjectStrength() {


        if(analysis != null) {
            analysis.callSolutionFragment();
        }
    }


    /**
     * Opens a searchable state list. The adapter receives this fragment and the dialog so it can
     * report a choice and close the dialog; typing in the search box narrows the list by prefix.
     */
    @OnClick(2131297590)
    public void selectState()
    {

        if(statesStringHashMap!=null && statesStringHashMap.size()>0) {
            selectState = new Dialog(getContext());
            selectState.setContentView(R.layout.select_state_dialog);
            ListView stateLV = (ListView) selectState.findViewById(R.id.states);
            EditText editText = (EditText) selectState.findViewById(R.id.editText2);

            // Declared final so the TextWatcher below can swap the adapter's data in place.
            final SelectStateAdapter selectStateAdapter = new SelectStateAdapter(statesStringHashMap,getContext(),this,selectState);

            stateLV.setAdapter(selectStateAdapter);
            WindowManager.LayoutParams lp = selectState.getWindow().getAttributes();
            // Adds the dim-behind flag to the dialog's existing window attributes rather than
            // replacing them.
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            selectState.getWindow().setAttributes(lp);
            selectState.getWindow().setBackgroundDrawableResource(R.color.grey);
            selectState.show();

            // Only afterTextChanged does work; it rebuilds the adapter's key list and map on every
            // edit.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    String text = s.toString();
                    // Non-empty input filters; an empty box takes the else branch and restores the
                    // full list.
                    if(text!=null && text.length()!=0)
                    {

                        HashMap<String,String> filterHashMap = new HashMap<>();
                        ArrayList<String> filteredStates = new ArrayList<>();

                        for(String cityValue:statesStringHashMap.keySet())
                        {

                            // Case-insensitive prefix match on the key: typing "ma" keeps
                            // "Maharashtra" and "Manipur" but not "Assam".
                            if (cityValue.toLowerCase().startsWith(s.toString().toLowerCase())) {
                                filterHashMap.put(cityValue,statesStringHashMap.get(cityValue));
                                filteredStates.add(cityValue);
                            }
                        }

                        // The adapter's public list and data fields are replaced together, so the
                        // key list and the lookup map always describe the same entries before the
                        // redraw.
                        selectStateAdapter.list = filteredStates;
                        selectStateAdapter.data = filterHashMap;
                        selectStateAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        // Rebuilds the full key list from the map; the order is HashMap iteration
                        // order, not alphabetical.
                        ArrayList<String> get_city = new ArrayList<>();
                        for ( String cityvalue : statesStringHashMap.keySet()) {
                            get_city.add(cityvalue);
                        }

                        // Points the adapter back at the original map itself, not at a copy.
                        selectStateAdapter.list=get_city;
                        selectStateAdapter.data=statesStringHashMap;
                        selectStateAdapter.notifyDataSetChanged();
                    }

                }
            });
        }

    }

    /**
     * Loads the stored analysis for paperID and decides what to show from its status code, then
     * hands it to setData; a null result leaves the layout untouched.
     */
    public void  getAnalysis()
    {
        overallAnalysis = dataHandlerAnalysis.getOverallAnalysis(getContext(),aes,paperID);

        if(overallAnalysis!=null) {

            // Status 0 shows nothing. Status 3 fills the data but leaves the predicted badge and
            // promo panel as the layout has them. Any other status also sets those two, as below.
            if (overallAnalysis.getStatus() == 0 || overallAnalysis.getStatus() == 3) {
                if(overallAnalysis.getStatus() == 3)
                {
                    setData(overallAnalysis);
                }
            } else {

                // Status 2 shows the predicted marker and gives its icon the Font Awesome face so
                // the icon glyph renders; other statuses hide it.
                if (overallAnalysis.getStatus() == 2) {
                    predicted.setVisibility(View.VISIBLE);

                    if(getContext()!=null) {
                        // Guarded by the context check because the fragment may already be
                        // detached when this runs.
                        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
                        icon_predicted.setTypeface(typeface);
                    }
                } else {
                    predicted.setVisibility(View.GONE);
                }

                // The promo HTML comes from the static Analysis.message; when it holds text the
                // WebView is shown and loaded, otherwise it is hidden.
                if(Analysis.message != "")
                {

                   promo.setVisibility(View.VISIBLE);
                    setWebView(Analysis.message);

                }
                else
                {
                    promo.setVisibility(View.GONE);
                }

                setData(overallAnalysis);
            }
        }

    }

    /**
     * Loads the promo HTML and sets up the callbacks that let the page drive the app through
     * special link schemes.
     */
    public void setWebView(String message) {


        // Below API 19 there is no evaluateJavascript, so the page reaches Java through the
        // AndroidApp object instead; see WebViewJavaScriptInterface.
        if (Build.VERSION.SDK_INT < 19) {
            promo.addJavascriptInterface(new WebViewJavaScriptInterface(getContext()), "AndroidApp");
        }

        // Clears cache and history so each message starts fresh instead of showing a previously
        // loaded page.
        promo.clearCache(true);

        promo.clearHistory();

        // The asset base URL makes relative references in the HTML resolve to the app's assets
        // folder.
        promo.loadDataWithBaseURL("file:///android_asset/", message, "text/html", "utf-8", null);

        promo.setWebViewClient(new MyBrowser());

        promo.getSettings().setLoadsImagesAutomatically(true);

        promo.getSettings().setJavaScriptEnabled(true);

        promo.getSettings().setBuiltInZoomControls(true);

        promo.getSettings().setDisplayZoomControls(false);

        promo.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // setWebViewClient replaces the previous client each time, so the anonymous client set
        // below is the one that handles URL loads.
        promo.setWebViewClient(new WebViewClient());

        // Installs the client that auto-confirms JavaScript alerts.
        promo.setWebChromeClient(new MyWebChromeClient());

        // Intercepts the page's links: each recognised prefix triggers an app action and returns
        // true so the WebView does not navigate; anything else returns false and loads normally.
        promo.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Asks the page for a location string by calling its getLocation function and
                // opens the screen it describes through NotificationHelper.
                if (url != null && url.startsWith("app:openWindow"))
                {
                    if(Build.VERSION.SDK_INT>18)
                    {
                        // evaluateJavascript is available from API 19 and returns the JavaScript
                        // result JSON-encoded on the UI thread, so a string result arrives wrapped
                        // in double quotes.
                        promo.evaluateJavascript("getLocation()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String result) {

                                try{

                                    // Strips the JSON quotes only when both ends are quotes:
                                    // "\"a.::.b.::.c\"" becomes "a.::.b.::.c".
                                    if(result!=null && !result.equals("")){
                                        if(result.charAt(0)=='"' && result.charAt(result.length()-1) == '"')
                                        {
                                            result = result.substring(1,result.length()-1);
                                        }

                                        // The separator is a regular expression whose dots match
                                        // any character, so each match removes "::" plus one
                                        // character on either side; "x.::.id.::.type" splits into
                                        // "x", "id", "type".
                                        String[] data = result.split(".::.");

                                        NotificationHelper notificationHelper = new NotificationHelper();
                                        // Element 1 is passed as both of the first two arguments
                                        // and element 2 as the third. Fewer than three parts
                                        // throws an index exception, which the catch below logs.
                                        notificationHelper.nextIntent(data[1],data[1],data[2],getActivity(),aes,0,getContext());
                                    }

                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                    else {
                        // Pre-API 19 path: getLocation1 is run by URL, and the page is expected to
                        // answer through the AndroidApp interface.
                        promo.loadUrl("javascript:getLocation1();");

                    }

                    return true;

                }
                else if (url != null && url.startsWith("ios:showPackages")){

                    // Opens the Packages screen in its "packages" dashboard mode.
                    Intent intent = new Intent(getContext(),Packages.class);
                    intent.putExtra("dashBoardType","packages");
                    startActivity(intent);

                    return true;
                }
                else if (url != null && url.startsWith("ios:openStore")){

                    // Builds a store link for this app's own package name.
                    final String appPackageName = getContext().getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        // The market scheme opens the store app; when no activity handles it,
                        // ActivityNotFoundException triggers the web fallback below.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }

                    return true;
                }
                else if (url != null && url.startsWith("ios:scrollToAnalysis")){

                    // Animates linearMain's scrollY property from its current value to the promo's
                    // height over one second, scrolling the analysis section into view.
                    ObjectAnimator anim = ObjectAnimator.ofInt(linearMain, "scrollY", promo.getHeight());
                    anim.setDuration(1000).start();

                    return true;
                }
                else if (url != null && url.startsWith("share:share"))
                {
                    // Same version split as openWindow: API 19 and up reads the share text
                    // directly, older versions call getShareString1 and receive the text through
                    // receiveShareString.
                    if(Build.VERSION.SDK_INT>18) {

                        promo.evaluateJavascript("javascript:getShareString()", new ValueCallback<String>() {

                            @Override
                            public void onReceiveValue(String result) {
                                //Your code to run in GUI thread here
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setType("text/plain");
                                // Undoes the JSON encoding of the result: quotes are dropped and
                                // each literal backslash-n becomes a real newline, so
                                // "\"Line1\\nLine2\"" shares as two lines.
                                result = result.replace("\"", "");
                                result = result.replace("\\n", "\n");

                                share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");

                                share.putExtra(Intent.EXTRA_TEXT, result);
                                // The chooser lets the user pick the target app for the plain-text
                                // share intent.
                                startActivity(Intent.createChooser(share, "Share via"));
                            }

                        });

                    }

                    else

                    {

                        promo.loadUrl("javascript:getShareString1();");
                    }

                    return true;
                }

                // Unrecognised URLs are left to the WebView to load itself.
                return false;

            }
        });


    }


    /*
    Show Error Message
     */

    public void showDialog(){
        // Shows a blocking message that the test was not attempted; it does nothing once the
        // fragment has lost its context.
        if(getContext()!=null) {
            Dialog error = new Dialog(getContext());
            // Not cancelable, so the only way out is the Okay button.
            error.setCancelable(false);
            error.requestWindowFeature(Window.FEATURE_NO_TITLE);
            error.setContentView(R.layout.premium_users_pop_up);


            ImageView appIcon;
            TextView head1, head2, head3,head4;

            appIcon = (ImageView) error.findViewById(R.id.icon);
            head1 = (TextView) error.findViewById(R.id.head1);
            head2 = (TextView) error.findViewById(R.id.head2);
            head3 = (TextView) error.findViewById(R.id.head3);
            head4 = (TextView) error.findViewById(R.id.head4);

            appIcon.setImageResource(R.drawable.logo);

            head1.setText("You have not attempted this test");
            head3.setText("Okay");
            // INVISIBLE rather than GONE keeps the fourth line's space in the layout.
            head4.setVisibility(View.INVISIBLE);

            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
            head1.setTypeface(typeface);

            head3.setTypeface(typeface);

            // Okay opens Prepare_Activity and finishes the current activity, so back does not
            // return here.
            head3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), Prepare_Activity.class);

                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
            });

            error.show();
        }
    }


    /**
     * Fills the analysis screen from one OverallAnalysis, then draws the chart for the current
     * filter. The whole body is in a try whose catch is empty, so any failure part way leaves the
     * remaining views unchanged.
     */
    public void setData(OverallAnalysis analysis)
    {
        try {
            // The rank lookup section appears only when the table has at least one row; otherwise
            // it is hidden.
            if(analysis.getRankAnalysisTableHashMap()!=null && analysis.getRankAnalysisTableHashMap().size() > 0)
            {
                rank_layout.setVisibility(View.VISIBLE);
                // Resets the slider to 0 and shows row 0 directly, since setting the progress here
                // is not relied on to fill the texts.
                seekBar.setProgress(0);
                RankAnalysisTable rankAnalysisTable = analysis.getRankAnalysisTableHashMap().get(0);
                if(rankAnalysisTable!=null) {
                    progress.setText(rankAnalysisTable.getRank());
                    rank_txt_rank.setText(rankAnalysisTable.getRank());
                    marks_text_rank.setText(rankAnalysisTable.getMarks());
                    correct_txt_rank.setText(rankAnalysisTable.getCorrect());
                    incorrect_txt_rank.setText(rankAnalysisTable.getIncorrect());
                }
            }
            else
            {
                rank_layout.setVisibility(View.GONE);
            }

            // The static Analysis.viewSolu flag decides the video solution button: 1 shows it,
            // anything else hides it.
            if(Analysis.viewSolu==1)
            {
                videoLinear.setVisibility(View.VISIBLE);
            }
            else
            {
                videoLinear.setVisibility(View.GONE);
            }

      int percent = 0;
            // getMarksObtained and getTotalMarks are strings parsed as floats; a non-numeric value
            // throws NumberFormatException and ends setData through the catch.
            if(Float.parseFloat(analysis.getMarksObtained())>0)
                percent = Math.round((Float.parseFloat(analysis.getMarksObtained())/Float.parseFloat(analysis.getTotalMarks()))*100);

        name.setText(paperName);

        // An empty sub-paper name hides the second title line instead of showing a blank one.
        if(subpaperName.equals(""))
        {
            name2.setVisibility(View.GONE);
        }
        else
        {
            name2.setVisibility(View.VISIBLE);
            name2.setText(subpaperName);
        }


        // Html.fromHtml renders the label in the lighter colour and the value in the darker one
        // within a single TextView.
        accuracy.setText(Html.fromHtml("<font color=#979797>"+ "Accuracy : " + "</font>"+ "<font color=#474747>" + analysis.getAccuracy()+"</font>"));
time_taken.setText(Html.fromHtml("<font color=#979797>"+ "Time Taken : " + "</font>"+ "<font color=#474747>" + analysis.getTimeTaken()+"</font>"));
        // Appending "" converts the numeric values to text for setText.
        rank.setText(analysis.getMyRank()+"");
        outOf.setText(analysis.getTotalTestTakers()+"");
        marks.setText(Html.fromHtml("<font color=#979797>"+ "Marks : " + "</font>"+ "<font color=#474747>" + analysis.getMarksObtained() + "/" + analysis.getTotalMarks()  +"</font>"));
        percentage.setText(Html.fromHtml("<font color=#979797>"+ "Percentage : " + "</font>"+ "<font color=#474747>" + analysis.getMyPercentageMarks()+"</font>"));
        ques_attempt_txt.setText(analysis.getTotalAttempted()+"");
        // This view shows the percentile value.
        ques_ans_txt.setText(analysis.getMyPercentile()+"");


        // Same regex separator as the promo callbacks: "12.::.3 correct" gives "12" and "3
        // correct", the second shown in brackets.
        String ss[] = analysis.getGuessed().split(".::.");

        // With no separator the guessed views keep their layout text.
        if(ss.length > 1){
            ques_guesses_txt.setText(""+ss[0]);
            sub.setText(""+"("+ss[1]+")");
        }

        // Shown as topper marks over total marks, e.g. "180/200".
        topper_marks_txt.setText(""+analysis.getTopperMarks()+"/"+analysis.getTotalMarks());


        setCharView = 1;

        // Highlights the active filter tab first, then draws bars for the same filter, so tab and
        // chart always match.
        setDisplayS();

        // Stored in the field so the filter click handlers can redraw without reloading the
        // analysis.
        chartData = analysis.getChartData();

            if(chartData!=null)
            {
                drawChat(chartData);
            }

        }

        catch (Exception e)
        {

        }

        }


        /**
         * Score tab: switches the shared filter, restyles the tabs and redraws the bars from the
         * stored chartData when it exists.
         */
        @OnClick(2131297546)
        public void ScoreText()
        {

        filterString = "Score";

            setDisplayS();

            if(chartData!=null)
            {
                drawChat(chartData);
            }

        }


    /**
     * Accuracy tab; same sequence as ScoreText with the Accuracy filter.
     */
    @OnClick(2131296265)
    public void AccuracyText()
    {
        filterString = "Accuracy";

        setDisplayS();

        if(chartData!=null)
        {
            drawChat(chartData);
        }

    }


    /**
     * Attempted tab; same sequence with the Attempted filter.
     */
    @OnClick(2131296397)
    public void AttemptedText()
    {
        filterString = "Attempted";

        setDisplayS();

        if(chartData!=null)
        {
            drawChat(chartData);
        }

    }

    /**
     * Correct tab; same sequence with the Correct filter.
     */
    @OnClick(2131296646)
    public void CorrectText()
    {
        filterString = "Correct";

        setDisplayS();

        if(chartData!=null)
        {
            drawChat(chartData);
        }

    }

    /**
     * Incorrect tab; same sequence with the Incorrect filter.
     */
    @OnClick(2131296991)
    public void IncorrectText()
    {
        filterString = "Incorrect";

        setDisplayS();

        if(chartData!=null)
        {
            drawChat(chartData);
        }

    }

    /**
     * Time tab; same sequence with the Time filter.
     */
    @OnClick(2131297851)
    public void TimeText()
    {
        filterString = "Time";

        setDisplayS();

        if(chartData!=null)
        {
            drawChat(chartData);
        }

    }

    /**
     * Shows the user's value above the first bar, anchored to the bar and drawn within the
     * performance layout.
     */
    @OnClick(2131297387)
    public void clickProgressBar()
    {
        try {

            // Dismisses any tooltip already on this bar so repeated taps do not stack copies.
            mToolTipsManager.findAndDismiss(progressBar);

            builder = new ToolTip.Builder(getContext(), progressBar, performance, youLabel, 4);

            mAlign = 2;
            builder.setAlign(mAlign);
            int progressSet = progressBar.getProgress();
            int offset = 0;
            // Height is 0 before layout, when no offset is applied; otherwise the tooltip is
            // shifted vertically according to how full the bar is.
            if (progressBar.getHeight() != 0) {

                // Integer arithmetic: a 300 px bar at progress 40 gives 300/2 - 40*300/100 = 150 -
                // 120 = 30, so the offset passed to setOffsetY is 30.
                offset = (int)(((float)(progressBar.getHeight()/2)-((float)(progressSet*progressBar.getHeight()/100))));

                builder.setOffsetY(offset);

            }

            builder.setBackgroundColor(getResources().getColor(R.color.lightBackgGrey));
            builder.setTextAppearance(R.style.TooltipTextAppearance);

            mToolTipsManager.show(builder.build());
        }

        catch (Exception e)
        {

        }
    }

    /**
     * Same as clickProgressBar for the topper's bar, showing topperLabel.
     */
    @OnClick(2131297389)
    public void clickProgressBarSecond()
    {
        try {

            mToolTipsManager.findAndDismiss(progressBarSecond);

            builder = new ToolTip.Builder(getContext(), progressBarSecond, performance, topperLabel, 4);

            mAlign = 2;
            builder.setAlign(mAlign);
            int progressSet = progressBarSecond.getProgress();
            int offset = 0;
            if (progressBarSecond.getHeight() != 0) {

                offset = (int)(((float)(progressBarSecond.getHeight()/2)-((float)(progressSet*progressBarSecond.getHeight()/100))));

                builder.setOffsetY(offset);

            }

            builder.setBackgroundColor(getResources().getColor(R.color.lightBackgGrey));
            builder.setTextAppearance(R.style.TooltipTextAppearance);

            mToolTipsManager.show(builder.build());
        }

        catch (Exception e)
        {

        }
    }

    /**
     * Shared alignment value that each tooltip handler sets before building.
     */
    int mAlign     =  1;

    /**
     * Same as the other two handlers for the average bar, but with a different position argument
     * and alignment 1.
     */
    @OnClick(2131297390)
    public void clickProgressBarThird()
    {
       try{

           mToolTipsManager.findAndDismiss(progressBarThird);


                builder = new ToolTip.Builder(getContext(), progressBarThird, performance, AverageLabel, 3);

                mAlign = 1;
                builder.setAlign(mAlign);

                int progressSet = progressBarThird.getProgress();
                int offset = 0;
                if (progressBarThird.getHeight() != 0) {

                    offset = (int)(((float)(progressBarThird.getHeight()/2)-((float)(progressSet*progressBarThird.getHeight()/100))));

                    builder.setOffsetY(offset);

                }

                builder.setBackgroundColor(getResources().getColor(R.color.lightBackgGrey));
                builder.setTextAppearance(R.style.TooltipTextAppearance);


                mToolTipsManager.show(builder.build());


               }

       catch (Exception e)
       {

       }

    }


    /**
     * Most recent chart data from setData; null until then, in which case the filter handlers only
     * restyle tabs.
     */
    ChartData chartData;

    /**
     * Draws the three comparison bars for the active filter: scale labels from the maximum, and
     * each bar animated from 0 to its value as a percentage of that maximum, over one second.
     */
    public void drawChat(ChartData chartData)
    {

        try {


            // Open tooltips are dismissed first because their labels are about to change; the try
            // covers the case where the tooltip manager was never created.
            mToolTipsManager.findAndDismiss(progressBar);
            mToolTipsManager.findAndDismiss(progressBarSecond);
            mToolTipsManager.findAndDismiss(progressBarThird);

        }

        catch (Exception e)
        {

        }


        // Each case fills the four scale labels from the filter's maximum, animates the user,
        // topper and average bars, and stores the tooltip labels.
        switch (filterString) {
            case "Score":

                int maxScore = chartData.getMaxScore();

                // The scale uses integer quarters: a maximum of 203 gives a step of 50, so the
                // labels read 50, 100, 150 and 203 from bottom to top.
                int maxScoreStep = maxScore/4;

                fourth.setText(""+maxScoreStep);
                third.setText(""+(2*maxScoreStep));
                second.setText(""+(3*maxScoreStep));
                first.setText(""+maxScore);

                // The user's bar share: a score of 120 out of a maximum of 200 gives (120/200)*100
                // = 60. A maximum of 0 makes 0/0 NaN, which the int cast turns into 0.
                int myPercent = (int)(((double)chartData.getMyScore()/(double)chartData.getMaxScore())*100);

                // showProgressAnimation

                ProgressBarAnimation anim2 = new ProgressBarAnimation(progressBarSecond, 0, (int)(((double)chartData.getTopperScore()/(double)chartData.getMaxScore())*100));
                anim2.setDuration(1000);
                progressBarSecond.startAnimation(anim2);

                // Labels hold the raw values, not percentages, so the tooltip reads e.g.
                // "You:120".
                this.youLabel = "You:"+chartData.getMyScore();
                this.topperLabel = "Topper:"+chartData.getTopperScore();
                this.AverageLabel = "Average:"+chartData.getAverageScore();


                ProgressBarAnimation anim = new ProgressBarAnimation(progressBar, 0, myPercent);
                anim.setDuration(1000);
                progressBar.startAnimation(anim);


              ProgressBarAnimation anim4 = new ProgressBarAnimation(progressBarThird, 0, (int)(((double)chartData.getAverageScore()/(double)chartData.getMaxScore())*100));
                anim4.setDuration(1000);
                progressBarThird.startAnimation(anim4);


                break;

            // Attempted uses the same scheme with a "Q" suffix on the scale labels.
            case "Attempted":

                int maxAttempted = chartData.getMaxAttempted();
                int maxAttemptedStep = maxAttempted/4;

                fourth.setText(maxAttemptedStep+"Q");
                third.setText((2*maxAttemptedStep)+"Q");
                second.setText((3*maxAttemptedStep)+"Q");
                first.setText(maxAttempted+"Q");

                ProgressBarAnimation anim3;
                anim3 = new ProgressBarAnimation(progressBarSecond, 0, (int)(((double)chartData.getTopperAttempted()/(double)chartData.getMaxAttempted())*100));
                anim3.setDuration(1000);
                progressBarSecond.startAnimation(anim3);

                ProgressBarAnimation anim5;
                anim5 = new ProgressBarAnimation(progressBar, 0, (int)(((double)chartData.getMyAttempted()/(double)chartData.getMaxAttempted())*100));
                anim5.setDuration(1000);
                progressBar.startAnimation(anim5);
                this.youLabel = "You:"+chartData.getMyAttempted();
                this.topperLabel = "Topper:"+chartData.getTopperAttempted();
                this.AverageLabel = "Average:"+chartData.getAverageAttempted();

                ProgressBarAnimation anim6;
                anim6 = new ProgressBarAnimation(progressBarThird, 0, (int)(((double)chartData.getAverageAttempted()/(double)chartData.getMaxAttempted())*100));
                anim6.setDuration(1000);
                progressBarThird.startAnimation(anim6);

                break;
            // Accuracy uses the same scheme with a "%" suffix on the scale labels.
            case "Accuracy":

                int maxAccuracy = chartData.getMaxAccuracy();
                int maxAccuracyStep = maxAccuracy/4;

                fourth.setText(maxAccuracyStep+"%");
                third.setText((2*maxAccuracyStep)+"%");
                second.setText((3*maxAccuracyStep)+"%");
                first.setText(maxAccuracy+"%");

                ProgressBarAnimation anim7;
                anim7 = new ProgressBarAnimation(progressBarSecond, 0, (int)(((double)chartData.getTopperAccuracy()/(double)chartData.getMaxAccuracy())*100));
                anim7.setDuration(1000);
                progressBarSecond.startAnimation(anim7);

                ProgressBarAnimation anim8;
                anim8 = new ProgressBarAnimation(progressBar, 0, (int)(((double)chartData.getMyAccuracy()/(double)chartData.getMaxAccuracy())*100));
                anim8.setDuration(1000);
                progressBar.startAnimation(anim8);


                ProgressBarAnimation anim10;
                anim10 = new ProgressBarAnimation(progressBarThird, 0, (int)(((double)chartData.getAverageAccuracy()/(double)chartData.getMaxAccuracy())*100));
                anim10.setDuration(1000);
                progressBarThird.startAnimation(anim10);

                this.youLabel = "You:"+chartData.getMyAccuracy();
                this.topperLabel = "Topper:"+chartData.getTopperAccuracy();
                this.AverageLabel = "Average:"+chartData.getAverageAccuracy();

                break;
            // Correct uses the same scheme with a "Q" suffix.
            case "Correct":

                int maxCorrect = chartData.getMaxCorrect();
                int maxCorrectStep = maxCorrect/4;

                fourth.setText(maxCorrectStep+"Q");
                third.setText((2*maxCorrectStep)+"Q");
                second.setText((3*maxCorrectStep)+"Q");
                first.setText(maxCorrect+"Q");

                ProgressBarAnimation anim9;
                anim9 = new ProgressBarAnimation(progressBarSecond, 0, (int)(((double)chartData.getTopperCorrect()/(double)chartData.getMaxCorrect())*100));
                anim9.setDuration(1000);
                progressBarSecond.startAnimation(anim9);

                ProgressBarAnimation anim11;
                anim11 = new ProgressBarAnimation(progressBar, 0, (int)(((double)chartData.getMyCorrect()/(double)chartData.getMaxCorrect())*100));
                anim11.setDuration(1000);
                progressBar.startAnimation(anim11);

                this.youLabel = "You:"+chartData.getMyCorrect();
                this.topperLabel = "Topper:"+chartData.getTopperCorrect();
                this.AverageLabel = "Average:"+chartData.getAverageCorrect();

                ProgressBarAnimation anim12;
                anim12 = new ProgressBarAnimation(progressBarThird, 0, (int)(((double)chartData.getAverageCorrect()/(double)chartData.getMaxCorrect())*100));
                anim12.setDuration(1000);
                progressBarThird.startAnimation(anim12);

                break;
            // Incorrect uses the same scheme with a "Q" suffix.
            case "Incorrect":

                int maxIncorrect = chartData.getMaxIncorrect();
                int maxIncorrectStep = maxIncorrect/4;

                fourth.setText(maxIncorrectStep+"Q");
                third.setText((2*maxIncorrectStep)+"Q");
                second.setText((3*maxIncorrectStep)+"Q");
                first.setText(maxIncorrect+"Q");

                ProgressBarAnimation anim13;
                anim13 = new ProgressBarAnimation(progressBarSecond, 0, (int)(((double)chartData.getTopperIncorrect()/(double)chartData.getMaxIncorrect())*100));
                anim13.setDuration(1000);
                progressBarSecond.startAnimation(anim13);

                ProgressBarAnimation anim14;
                anim14 = new ProgressBarAnimation(progressBar, 0, (int)(((double)chartData.getMyIncorrect()/(double)chartData.getMaxIncorrect())*100));
                anim14.setDuration(1000);
                progressBar.startAnimation(anim14);

                this.youLabel = "You:"+chartData.getMyIncorrect();
                this.topperLabel = "Topper:"+chartData.getTopperIncorrect();
                this.AverageLabel = "Average:"+chartData.getAverageIncorrect();

                ProgressBarAnimation anim15;
                anim15 = new ProgressBarAnimation(progressBarThird, 0, (int)(((double)chartData.getAverageIncorrect()/(double)chartData.getMaxIncorrect())*100));
                anim15.setDuration(1000);
                progressBarThird.startAnimation(anim15);

                break;
            // Time uses the same scheme with an "m" suffix on the scale labels.
            case "Time":

                int maxTime = chartData.getMaxTime();
                int maxTimeStep = maxTime/4;

                fourth.setText(maxTimeStep+"m");
                third.setText((2*maxTimeStep)+"m");
                second.setText((3*maxTimeStep)+"m");
                first.setText(maxTime+"m");


                ProgressBarAnimation anim16;

                // The three shares are computed as doubles first and truncated to int only when
                // handed to each animation.
                double topTime = ((double)chartData.getMyTime()/(double)chartData.getMaxTime())*100;

                double myTime = ((double)chartData.getTopperTime()/(double)chartData.getMaxTime())*100;

                double average = ((double)chartData.getAverageTime()/(double)chartData.getMaxTime())*100;

                // progressBarSecond receives the share computed from getTopperTime, held here in
                // the variable myTime.
                anim16 = new ProgressBarAnimation(progressBarSecond, 0, (int)(myTime));


                anim16.setDuration(1000);
                progressBarSecond.startAnimation(anim16);

                ProgressBarAnimation anim17;

                // progressBar receives the share computed from getMyTime, held in the variable
                // topTime.
                anim17 = new ProgressBarAnimation(progressBar, 0, (int)(topTime));


                anim17.setDuration(1000);
                progressBar.startAnimation(anim17);

                this.youLabel = "You:"+chartData.getMyTime();
                this.topperLabel = "Topper:"+chartData.getTopperTime();
                this.AverageLabel = "Average:"+chartData.getAverageTime();

                ProgressBarAnimation anim18;

                anim18 = new ProgressBarAnimation(progressBarThird, 0, (int)(average));


                anim18.setDuration(1000);
                progressBarThird.startAnimation(anim18);
                break;

        }

    }



    /**
     * Styles the six filter tabs: the one matching filterString gets the filled background and
     * white text, the other five the cell background and dark text.
     */
    public void setDisplayS()
    {
        int paddingLeft;

        int paddingTop;

        int paddingRight;

        int paddingBottom;
        switch (filterString) {
            case "Score":


                // Padding is read before any background change because setBackgroundResource can
                // replace a view's padding with the new drawable's; every tab then gets this same
                // padding back. The Score case reads it from incorrect_text, each other case from
                // its own tab.
                paddingLeft = incorrect_text.getPaddingLeft();

                paddingTop = incorrect_text.getPaddingTop();

                paddingRight = incorrect_text.getPaddingRight();

                paddingBottom = incorrect_text.getPaddingBottom();

                // Selected style: filled background and white text.
                score_text.setBackgroundResource(R.drawable.button_background_view_cart);

                score_text.setTextColor(getResources().getColor(R.color.white));

                score_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                // Unselected style: cell background and dark text.
                incorrect_text.setBackgroundResource(R.drawable.topper_cell_background);

                incorrect_text.setTextColor(getResources().getColor(R.color.similarBlack));

                incorrect_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                accuracy_text.setBackgroundResource(R.drawable.topper_cell_background);

                accuracy_text.setTextColor(getResources().getColor(R.color.similarBlack));

                accuracy_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                attempted_text.setBackgroundResource(R.drawable.topper_cell_background);

                attempted_text.setTextColor(getResources().getColor(R.color.similarBlack));

                attempted_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                correct_text.setBackgroundResource(R.drawable.topper_cell_background);

                correct_text.setTextColor(getResources().getColor(R.color.similarBlack));

                correct_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                time_text.setBackgroundResource(R.drawable.topper_cell_background);

                time_text.setTextColor(getResources().getColor(R.color.similarBlack));

                time_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                break;
            // Same pattern with the Attempted tab selected.
            case "Attempted":


                paddingLeft = attempted_text.getPaddingLeft();

                paddingTop = attempted_text.getPaddingTop();

                paddingRight = attempted_text.getPaddingRight();

                paddingBottom = attempted_text.getPaddingBottom();

                attempted_text.setBackgroundResource(R.drawable.button_background_view_cart);

                attempted_text.setTextColor(getResources().getColor(R.color.white));

                attempted_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                score_text.setBackgroundResource(R.drawable.topper_cell_background);

                score_text.setTextColor(getResources().getColor(R.color.similarBlack));

                score_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                accuracy_text.setBackgroundResource(R.drawable.topper_cell_background);

                accuracy_text.setTextColor(getResources().getColor(R.color.similarBlack));

                accuracy_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                correct_text.setBackgroundResource(R.drawable.topper_cell_background);

                correct_text.setTextColor(getResources().getColor(R.color.similarBlack));

                correct_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                incorrect_text.setBackgroundResource(R.drawable.topper_cell_background);

                incorrect_text.setTextColor(getResources().getColor(R.color.similarBlack));

                incorrect_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                time_text.setBackgroundResource(R.drawable.topper_cell_background);

                time_text.setTextColor(getResources().getColor(R.color.similarBlack));

                time_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                break;
            // Same pattern with the Accuracy tab selected.
            case "Accuracy":


                paddingLeft = accuracy_text.getPaddingLeft();

                paddingTop = accuracy_text.getPaddingTop();

                paddingRight = accuracy_text.getPaddingRight();

                paddingBottom = accuracy_text.getPaddingBottom();

                accuracy_text.setBackgroundResource(R.drawable.button_background_view_cart);

                accuracy_text.setTextColor(getResources().getColor(R.color.white));

                accuracy_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                score_text.setBackgroundResource(R.drawable.topper_cell_background);

                score_text.setTextColor(getResources().getColor(R.color.similarBlack));

                score_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                attempted_text.setBackgroundResource(R.drawable.topper_cell_background);

                attempted_text.setTextColor(getResources().getColor(R.color.similarBlack));

                attempted_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                correct_text.setBackgroundResource(R.drawable.topper_cell_background);

                correct_text.setTextColor(getResources().getColor(R.color.similarBlack));

                correct_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                incorrect_text.setBackgroundResource(R.drawable.topper_cell_background);

                incorrect_text.setTextColor(getResources().getColor(R.color.similarBlack));

                incorrect_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                time_text.setBackgroundResource(R.drawable.topper_cell_background);

                time_text.setTextColor(getResources().getColor(R.color.similarBlack));

                time_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                break;
            // Same pattern with the Correct tab selected.
            case "Correct":

                paddingLeft = correct_text.getPaddingLeft();

                paddingTop = correct_text.getPaddingTop();

                paddingRight = correct_text.getPaddingRight();

                paddingBottom = correct_text.getPaddingBottom();

                correct_text.setBackgroundResource(R.drawable.button_background_view_cart);

                correct_text.setTextColor(getResources().getColor(R.color.white));

                correct_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                score_text.setBackgroundResource(R.drawable.topper_cell_background);

                score_text.setTextColor(getResources().getColor(R.color.similarBlack));

                score_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                accuracy_text.setBackgroundResource(R.drawable.topper_cell_background);

                accuracy_text.setTextColor(getResources().getColor(R.color.similarBlack));

                accuracy_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                attempted_text.setBackgroundResource(R.drawable.topper_cell_background);

                attempted_text.setTextColor(getResources().getColor(R.color.similarBlack));

                attempted_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                incorrect_text.setBackgroundResource(R.drawable.topper_cell_background);

                incorrect_text.setTextColor(getResources().getColor(R.color.similarBlack));

                incorrect_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                time_text.setBackgroundResource(R.drawable.topper_cell_background);

                time_text.setTextColor(getResources().getColor(R.color.similarBlack));

                time_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);



                break;
            // Same pattern with the Incorrect tab selected.
            case "Incorrect":

                paddingLeft = incorrect_text.getPaddingLeft();

                paddingTop = incorrect_text.getPaddingTop();

                paddingRight = incorrect_text.getPaddingRight();

                paddingBottom = incorrect_text.getPaddingBottom();

                incorrect_text.setBackgroundResource(R.drawable.button_background_view_cart);

                incorrect_text.setTextColor(getResources().getColor(R.color.white));

                incorrect_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                score_text.setBackgroundResource(R.drawable.topper_cell_background);

                score_text.setTextColor(getResources().getColor(R.color.similarBlack));

                score_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                accuracy_text.setBackgroundResource(R.drawable.topper_cell_background);

                accuracy_text.setTextColor(getResources().getColor(R.color.similarBlack));

                accuracy_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                attempted_text.setBackgroundResource(R.drawable.topper_cell_background);

                attempted_text.setTextColor(getResources().getColor(R.color.similarBlack));

                attempted_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                correct_text.setBackgroundResource(R.drawable.topper_cell_background);

                correct_text.setTextColor(getResources().getColor(R.color.similarBlack));

                correct_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);


                time_text.setBackgroundResource(R.drawable.topper_cell_background);

                time_text.setTextColor(getResources().getColor(R.color.similarBlack));

                time_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);



                break;
            // Same pattern with the Time tab selected.
            case "Time":

                paddingLeft = time_text.getPaddingLeft();

                paddingTop = time_text.getPaddingTop();

                paddingRight = time_text.getPaddingRight();

                paddingBottom = time_text.getPaddingBottom();

                time_text.setBackgroundResource(R.drawable.button_background_view_cart);

                time_text.setTextColor(getResources().getColor(R.color.white));

                time_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                score_text.setBackgroundResource(R.drawable.topper_cell_background);

                score_text.setTextColor(getResources().getColor(R.color.similarBlack));

                score_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                accuracy_text.setBackgroundResource(R.drawable.topper_cell_background);

                accuracy_text.setTextColor(getResources().getColor(R.color.similarBlack));

                accuracy_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                attempted_text.setBackgroundResource(R.drawable.topper_cell_background);

                attempted_text.setTextColor(getResources().getColor(R.color.similarBlack));

                attempted_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                correct_text.setBackgroundResource(R.drawable.topper_cell_background);

                correct_text.setTextColor(getResources().getColor(R.color.similarBlack));

                correct_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                incorrect_text.setBackgroundResource(R.drawable.topper_cell_background);

                incorrect_text.setTextColor(getResources().getColor(R.color.similarBlack));

                incorrect_text.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

                break;
        }
    }




    /**
     * Confirms every JavaScript alert at once and returns true, so no alert dialog appears and the
     * page's alert call returns immediately.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }
    }


    /**
     * Builds seven sample points, each value paired with a timestamp one day apart, so the last
     * point falls on today's start of day.
     */
    private List<InputData> createChartData() {
        List<InputData> list = new ArrayList<>();

        list.add(new InputData(10));
        list.add(new InputData(25));
        list.add(new InputData(20));
        list.add(new InputData(30));
        list.add(new InputData(20));
        list.add(new InputData(50));
        list.add(new InputData(40));

        long currentStartOfDayTime = System.currentTimeMillis();
        // Subtracting the remainder of a whole day rounds the epoch time down to midnight UTC.
        currentStartOfDayTime -= currentStartOfDayTime % TimeUnit.DAYS.toMillis(1);

        for (int i = 0; i < list.size(); i++) {
            // The first entry is six days back and the last zero days back, e.g. i = 0 gives 6
            // days and i = 6 gives 0.
            long dayDistance = TimeUnit.DAYS.toMillis(list.size() - 1 - i);
            long newMillis = currentStartOfDayTime - dayDistance;
            list.get(i).setMillis(newMillis);
        }

        return list;
    }
    /**
     * Loads every requested URL inside the same WebView and returns true, so no external browser
     * opens.
     */
    public class MyBrowser extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);

            return true;
        }

    }

    public class WebViewJavaScriptInterface{

        Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Pre-API 19 counterpart of the openWindow callback: the page passes the location string
         * directly, so no quote stripping is needed before splitting.
         */
        @JavascriptInterface
        public void receiveHtml(String html) {
            try{

                if(html!=null && !html.equals("")){
                    // Same regex split as the evaluateJavascript path; fewer than three parts
                    // throws an index exception, which the generic catch logs.
                    String[] data = html.split(".::.");

                    NotificationHelper notificationHelper = new NotificationHelper();
                    notificationHelper.nextIntent(data[1],data[1],data[2],getActivity(),aes,0,getContext());
                }

            }
            catch (NullPointerException e){

            }
            catch (Exception e){
                e.printStackTrace();
            }

        }

        /**
         * Pre-API 19 counterpart of the share callback: quotes are removed and each literal
         * backslash-n becomes a newline before the chooser opens; a null string is caught by the
         * NullPointerException handler and nothing is shared.
         */
        @JavascriptInterface
        public void receiveShareString(String shareString) {
            try{

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                shareString = shareString.replace("\"", "");
                shareString = shareString.replace("\\n", "\n");


                share.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");

                share.putExtra(Intent.EXTRA_TEXT, shareString);
                startActivity(Intent.createChooser(share, "Share via"));
            }
            catch (NullPointerException e){

            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

    }
}
