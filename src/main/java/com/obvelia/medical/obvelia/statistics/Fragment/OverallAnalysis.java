/*
 * Shows a progress summary for one subject and time period: completed videos, MCQs and tests
 * against their totals, plus learning time, tests attempted, average time per question and correct
 * answers, drawn as text, three linear bars and one circular bar. onCreateView binds the views,
 * reads the API key and user, and starts a load at once if first is 1 or the fragment is already
 * visible; otherwise setUserVisibleHint starts it when the page becomes visible. firstFunction
 * reads cached stats from DatabaseHandlerStats, shows them through setData, then asks
 * StatisticsHelper to fetch fresh ones from the server. The visible and isBackground flags, both
 * reset per created view, allow one load per view from those entry points and one server request
 * per view.
 */
package com.obvelia.medical.obvelia.statistics.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.apxor.androidsdk.core.ApxorSDK;
import com.apxor.androidsdk.core.Attributes;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Constant.ConstantSubjectsName;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerStats;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Statistics_Activity;
import com.obvelia.medical.obvelia.model.Statistics;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.statistics.StatisticsHelper;

public class OverallAnalysis extends Fragment {

    String apiKey;
    /**
     * Supplies subjectId for the local query, the server request and the knowledge view;
     * firstFunction and showKnowledgeGraph do nothing while it is null.
     */
    public Statistics_Activity statistics_activity;
    /**
     * When 1, onCreateView loads stats at once even if the user-visible hint is false.
     */
    public int first;
    User user;
    Unbinder unbinder = null;
    Statistics statistics;
    @BindView(com.obvelia.physiology.R.id.circularProgressBar)
    CircularProgressBar circularProgressBar;
    @BindView(com.facebook.R.id.progress_bar)
    ProgressBar progressBarVideos;
    @BindView(R.id.progress_bar_second)
    ProgressBar progressBarMcq;
    @BindView(R.id.progress_bar_third)
    ProgressBar progressBarTest;
    @BindView(com.obvelia.physiology.R.id.lessons_text1)
    TextView videosLabel;
    @BindView(com.obvelia.physiology.R.id.text3)
    TextView videosLabelValue;
    @BindView(com.obvelia.physiology.R.id.lessons_text2)
    TextView qbankLabel;
    @BindView(com.obvelia.physiology.R.id.text4)
    TextView qbankLabelValue;
    @BindView(com.obvelia.physiology.R.id.lessons_text3)
    TextView testLabel;
    @BindView(com.obvelia.physiology.R.id.text5)
    TextView testLabelValue;
    @BindView(com.obvelia.physiology.R.id.tv)
    TextView innerValue;
    @BindView(R.id.text6)
    TextView LearningTimeValue;
    @BindView(R.id.text7)
    TextView LearningTime;
    @BindView(R.id.text8)
    TextView TestAttemptedValue;
    @BindView(R.id.text9)
    TextView TestAttempted;
    @BindView(R.id.text10)
    TextView AverageTimePerQuesVal;
    @BindView(R.id.text11)
    TextView AverageTime;
    @BindView(R.id.text12)
    TextView testCorrectVal;
    @BindView(R.id.text13)
    TextView testCorrect;
    @BindView(R.id.logout)
    public TextView viewKnowdege;
    DatabaseHandlerStats databaseHandlerStats;
    Context context;
    /**
     * Passed unchanged to the local query and the server request; together with a subjectId of 0
     * it suppresses the server request.
     */
    public int timePeriod;
    SharedPreferences sharedPreferences;
    /**
     * Reset to 0 for each created view and stays 0 until a load is triggered. Both entry points
     * set it to 1 before calling firstFunction, so the load runs only once per view from them.
     */
    int visible;
    /**
     * Set once firstFunction has passed its request step for the current view, so later calls only
     * redisplay cached stats; reset to false in onCreateView.
     */
    boolean isBackground;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stats_overallanalysis, container, false);
                // Binding must come before the try block because every view field used below is
                // filled in by it; the Unbinder is kept for onDestroyView.
                unbinder = ButterKnife.bind(this, view);
                sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
                 // Defaults to an empty string when no key is stored; it is sent with the server
                 // request.
                 apiKey = sharedPreferences.getString(Constant.apiKey, "");
                user = new DataHandlerUser().getUser(getContext(), "");
                databaseHandlerStats = new DatabaseHandlerStats();
                isBackground=false;
                visible=0;
                // Any exception from font loading, styling or the first load is caught and
                // dropped, so the inflated view is still returned.
                try {
                    Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
                    videosLabel.setTypeface(typeface);
                    videosLabelValue.setTypeface(typeface);
                    qbankLabel.setTypeface(typeface);
                    qbankLabelValue.setTypeface(typeface);
                    testLabel.setTypeface(typeface);
                    testLabelValue.setTypeface(typeface);
                    innerValue.setTypeface(typeface);
                    LearningTimeValue.setTypeface(typeface);
                    LearningTime.setTypeface(typeface);
                    TestAttemptedValue.setTypeface(typeface);
                    TestAttempted.setTypeface(typeface);
                    AverageTimePerQuesVal.setTypeface(typeface);
                    AverageTime.setTypeface(typeface);
                    testCorrectVal.setTypeface(typeface);
                    testCorrect.setTypeface(typeface);
                    viewKnowdege.setTypeface(typeface);
                    viewKnowdege.setVisibility(View.GONE);
                    // Covers a page that is already visible when its view is built, since
                    // setUserVisibleHint may have run earlier while getContext() was null and
                    // skipped the load.
                    if(first==1 || getUserVisibleHint()){
                        visible=1;
                        firstFunction();
                    }

                    if (statistics_activity == null || statistics_activity.subjectId==0){

                        viewKnowdege.setVisibility(View.GONE);
                    }
                }
                catch(Exception e) {

                }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding nulls every bound view field and removes the click listener; the reference
            // is cleared because a second unbind on the same binding throws.
            unbinder.unbind();
            unbinder = null;
        }
    }

    // Shows the locally stored stats, then refreshes them from the server once
    public void firstFunction(){
        // With no statistics_activity nothing happens and isBackground stays false, so a later
        // call can still send the request.
        if(statistics_activity!=null)
        {  statistics = databaseHandlerStats.statistics(getContext(),statistics_activity.subjectId,timePeriod);
            if(statistics!=null){
                setData(statistics);
            }
        if(!isBackground) {
            isBackground=true;
            // The request is skipped only when timePeriod and subjectId are both 0; isBackground
            // is still set, so it is not retried for this view.
            if (!(timePeriod == 0 && statistics_activity.subjectId == 0)) {
                new StatisticsHelper().volleyInitialStats(getContext(), databaseHandlerStats,apiKey,user,OverallAnalysis.this,timePeriod,statistics_activity.subjectId,null);
            }
        }}
    }


    /**
     * Writes one Statistics record into all labels and bars; learning time, average time and
     * correct count are passed to setText as returned, and each kind shows as complete/total. The
     * circular bar sums the three kinds: 5 videos of 20, 10 MCQs of 40 and 2 tests of 5 give
     * "17/65\nCompleted" and about 26.15 percent.
     */
    public void setData(Statistics statistics){

        videosLabelValue.setText(statistics.getVideosComplete()+"/"+statistics.getTotalVideos());
        qbankLabelValue.setText(statistics.getMcqsComplete()+"/"+statistics.getTotalMcqs());
        testLabelValue.setText(statistics.getTestsComplete()+"/"+statistics.getTotalTests());
        LearningTimeValue.setText(statistics.getTotalLearningTime());
        TestAttemptedValue.setText(""+statistics.getTestsComplete());
        AverageTimePerQuesVal.setText(statistics.getAvgTimePerQ());
        testCorrectVal.setText(statistics.getqCorrect());

        int completedStats = statistics.getVideosComplete() + statistics.getMcqsComplete() + statistics.getTestsComplete();

        int totalStats = statistics.getTotalVideos() + statistics.getTotalMcqs() + statistics.getTotalTests();

        String s =""+completedStats+"/"+totalStats+"\nCompleted";
        innerValue.setText(s);
        // The float cast keeps the ratio from being cut to 0 by integer division; a zero total
        // gives NaN or Infinity instead of throwing.
        circularProgressBar.setProgress((float) completedStats/totalStats * 100);
        // Each bar gets a whole-number percent: 3 videos of 12 give 25.0 and then 25, and intValue
        // truncates, so 2 of 3 gives 66 while a NaN from 0 of 0 becomes 0.
        Double progressVideos = (double)statistics.getVideosComplete()/statistics.getTotalVideos() * 100 ;
        Double progressMcq = (double)statistics.getMcqsComplete()/statistics.getTotalMcqs() * 100 ;
        Double progressTest = (double)statistics.getTestsComplete()/statistics.getTotalTests() * 100 ;
        progressBarVideos.setProgress(progressVideos.intValue());
        progressBarMcq.setProgress(progressMcq.intValue());
        progressBarTest.setProgress(progressTest.intValue());

}



    /**
     * Logs a click event with Apxor, then replaces the contents of R.id.frame with a
     * KnowledgeFragment carrying the same activity, its subjectId and the name mapped from that
     * id, and hides the activity's one view while showing two. Nothing happens if
     * statistics_activity is null, and the transaction is not added to the back stack.
     */
    @OnClick(R.id.logout)
    public void showKnowledgeGraph()
    {
        if(statistics_activity!=null) {
            ApxorSDK.logAppEvent("ClickKnowledgeGraph", new Attributes());
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            KnowledgeFragment knowledgeFragment = new KnowledgeFragment();
            knowledgeFragment.statistics_activity = statistics_activity;
            knowledgeFragment.subjectId = knowledgeFragment.statistics_activity.subjectId;
            knowledgeFragment.subjectName = new ConstantSubjectsName().hashMap.get(statistics_activity.subjectId);
            fragmentTransaction.replace(R.id.frame, knowledgeFragment, knowledgeFragment.getClass().getName());
            fragmentTransaction.commit();
            statistics_activity.one.setVisibility(View.GONE);
            statistics_activity.two.setVisibility(View.VISIBLE);
        }
    }

    /**
     * May run before onCreateView, while getContext() is null; the first non-null context is
     * cached, and a load starts only when the page turns visible, a context exists and none has
     * started for the current view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            if(context==null)
                context=getContext();

            if(context!=null && visible==0){
                visible=1;
                firstFunction();
            }
        }
    }
}
