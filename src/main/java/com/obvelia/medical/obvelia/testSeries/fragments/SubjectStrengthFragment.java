/*
 * Shows a subject-wise strength list for one paper. It loads the list from the local analysis
 * store first, then refreshes it once from the server. onCreateView binds the views, copies the
 * paper id from the host Analysis and calls firstFunction. That method rebuilds the shared list
 * from the database and, while isBackground is still true, clears the flag and calls
 * volleyInitial. A successful response passes through insertResponse into the database and back
 * into firstFunction, which this time only redraws. The filter icon opens the host's dialog with
 * four options, and filterData either reloads everything or shows the database rows for the chosen
 * category.
 */
package com.obvelia.medical.obvelia.testSeries.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerAnalysis;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.LoginHelper;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.SubjectWiseAnalysis;
import com.obvelia.medical.obvelia.testSeries.Analysis;
import com.obvelia.medical.obvelia.testSeries.adapter.FilterSubjectStrengthAdapter;
import com.obvelia.medical.obvelia.testSeries.adapter.SubjectStrengthAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SubjectStrengthFragment extends Fragment {
    @BindView(com.obvelia.physiology.R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(com.obvelia.physiology.R.id.headertextid2)
    TextView head;
    @BindView(com.obvelia.physiology.R.id.toolbar_back)
    ImageView toolbar_back;
    @BindView(R.id.filter)
    TextView filter;
    /**
     * Root view inflated in onCreateView and returned to the fragment manager.
     */
    private View mView;

    // Set on view creation so the first load also refreshes the data from the server
    public boolean isBackground;
    @BindView(com.facebook.R.id.progress_bar)
    public ProgressBar progressBar;
    /**
     * Paper whose analysis is read and requested; copied from analysis in onCreateView, so
     * analysis must be assigned before the view is created or the id keeps whatever the caller
     * set.
     */
    public String paperId;
    /**
     * Rows currently on screen; once created the list is cleared and refilled in place by
     * firstFunction and filterData rather than replaced.
     */
    ArrayList<SubjectWiseAnalysis> subjectWiseAnalyses;
    DataHandlerAnalysis dataHandlerAnalysis;
    /**
     * Host screen that supplies the paper id, user, api key, filter dialog and solution view;
     * while it is null there is no network call, no filter dialog and no solution view.
     */
    public Analysis analysis;

    public SubjectStrengthFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.test_layout, container, false);
        // Binding must come before any use of head, filter, toolbar_back, progressBar or
        // recyclerView below.
        ButterKnife.bind(this, mView);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
        head.setTypeface(typeface);
        head.setText("Subject Strength");
        filter.setTypeface(typeface1);
        filter.setText(R.string.icon_filter);
        filter.setVisibility(View.VISIBLE);
        // Raised before firstFunction so that this first load, and only it, triggers
        // volleyInitial.
        isBackground = true;
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // Created before firstFunction, which reads from it straight away.
        dataHandlerAnalysis = new DataHandlerAnalysis();
        if(analysis!=null){
            paperId = analysis.paperID;
        }
       firstFunction();
       return mView;
    }
    /**
     * ALL reloads the full cached list; any other category goes to the database query, and an
     * empty answer keeps the current rows and only shows a toast.
     */
    public void filterData(String filter){
        if(filter.equals("ALL")){
            firstFunction();
        }else {
           // Same empty string and paper id as in firstFunction, plus the category text such as
           // STRONG.
           HashMap<Integer,SubjectWiseAnalysis>  hashMap = dataHandlerAnalysis.getFilteredSubjectWiseAnalysis(getContext(),"",paperId,filter);

            if (hashMap != null && hashMap.size() > 0) {
                if(subjectWiseAnalyses!=null){
                    subjectWiseAnalyses.clear();
                }else{
                    subjectWiseAnalyses = new ArrayList<>();
                }
                // Rows are added in the map's iteration order.
                if (hashMap != null && hashMap.size() > 0) {
                    for (Map.Entry<Integer,SubjectWiseAnalysis> subject : hashMap.entrySet()){
                        subjectWiseAnalyses.add(subject.getValue());
                    }
                }
                if (subjectWiseAnalyses != null && subjectWiseAnalyses.size() > 0) {
                    progressBar.setVisibility(View.GONE);
                    SubjectStrengthAdapter recyclerAdapter = new SubjectStrengthAdapter(getContext(), subjectWiseAnalyses,SubjectStrengthFragment.this);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(recyclerAdapter);
                }
            } else {
                LoginHelper helper = new LoginHelper();
                helper.showToastSimple("There are no subjects in this category", getContext());
            }
        }


    }

    /**
     * Runs on a tap of the filter icon and does nothing unless the host and its dialog exist; the
     * adapter gets the dialog and this fragment along with the option texts.
     */
    @OnClick(R.id.filter)
    public void filter() {
        if(analysis!=null && analysis.filterDialog!=null){
            ArrayList<String> filters = new ArrayList<>();
            filters.add("ALL");
            filters.add("STRONG");
            filters.add("NEED FOCUS");
            filters.add("WEAK");
            FilterSubjectStrengthAdapter customView = new FilterSubjectStrengthAdapter(filters,getContext(),analysis.filterDialog,SubjectStrengthFragment.this);
            ListView modeList = analysis.filterDialog.findViewById(com.obvelia.physiology.R.id.recycler_view);
            modeList.setAdapter(customView);
            WindowManager.LayoutParams wlmp = analysis.filterDialog.getWindow().getAttributes();
            // Dims the screen behind the dialog to 0.6.
            wlmp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            wlmp.dimAmount = 0.6f;
            analysis.filterDialog.getWindow().setAttributes(wlmp);
            analysis.filterDialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            analysis.filterDialog.show();
        }
    }
    /**
     * Reads the cached rows for paperId, rebuilds the list and attaches a new adapter when there
     * is at least one row.
     */
    public void firstFunction(){
        // On a first visit the store can be empty, so the progress bar stays up until the server
        // answer has been stored.
        HashMap<Integer,SubjectWiseAnalysis> hashMap = dataHandlerAnalysis.getSubjectWiseAnalysis(getContext(),"",paperId);
        if(subjectWiseAnalyses!=null){
            subjectWiseAnalyses.clear();
        }else{
            subjectWiseAnalyses = new ArrayList<>();
        }
        if (hashMap != null && hashMap.size() > 0) {
            for (Map.Entry<Integer,SubjectWiseAnalysis> subject : hashMap.entrySet()){
                subjectWiseAnalyses.add(subject.getValue());
            }
        }
        if (subjectWiseAnalyses != null && subjectWiseAnalyses.size() > 0) {
            progressBar.setVisibility(View.GONE);
            SubjectStrengthAdapter recyclerAdapter = new SubjectStrengthAdapter(getContext(), subjectWiseAnalyses,SubjectStrengthFragment.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(recyclerAdapter);
        }
        // The call made from insertResponse arrives with the flag already false, so the load,
        // store and reload cycle stops after one round.
        if(isBackground){
            isBackground = false;
            volleyInitial();
        }

    }

    /**
     * Needs analysis for the user email and api key, so it returns at once without it.
     */
    public void volleyInitial() {
        if(analysis==null) return;
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                insertResponse(response);
            }
            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };
        HelperVolley mVollyService = new HelperVolley(mResultCallback, getContext());
        try {
            HashMap<String,String> map = new HashMap<>();
            map.put("email",analysis.user.getEmail());
            map.put("appName", Constant.appName);
            int version = 17;
            // Version goes out as the text 17.
            map.put("version",version+"");
            map.put("platform","android");
            map.put("paperID", paperId);
            map.put("apiKey", analysis.apiKey);
            // notifyError does nothing, so on failure the cached list stays as it was.
            mVollyService.postDataVolleyJsonParams("POSTCALL", "https://web.learnportal.example/subjectStrength", null,map);
        } catch (Exception e) {
        }


    }

    /**
     * Converts the server answer into rows, stores them for this paper and redraws from the
     * database.
     */
    public void insertResponse(JSONObject response) {
       try {

           VolleyOperations operations = new VolleyOperations();
           // Both arrays must be present; a missing key throws and the catch drops the whole
           // response.
           HashMap<Integer,SubjectWiseAnalysis> hashMap = operations.getSubjectWiseAnalysis(response.getJSONArray("subjectStrength"),response.getJSONArray("subjectQuestions"));
           ArrayList<SubjectWiseAnalysis> analysises = new ArrayList<>();
           // An empty result writes nothing and skips the redraw.
           if (hashMap != null && hashMap.size() > 0) {
               for (Map.Entry<Integer,SubjectWiseAnalysis> subject : hashMap.entrySet()){
                   analysises.add(subject.getValue());
               }
               dataHandlerAnalysis.insertSubjetWiseAnalysis(analysises,getContext(),paperId);
               firstFunction();
           }
       }catch (Exception e){}


    }

    /**
     * 1 after setRelativeLayout has opened a solution view, so the next onResume hides the
     * progress bar and resets it to 0.
     */
    int viewPro;

    @Override
    public void onResume() {
        if(viewPro==1){
            viewPro = 0;
            progressBar.setVisibility(View.GONE);
        }
        super.onResume();
    }
    /**
     * Receives the question id of the tapped chip and does nothing without analysis.
     */
    public void setRelativeLayout(int currentpostion){
        if(analysis!=null){
            viewPro = 1;
            analysis.showSolutionQues(currentpostion);
        }
    }
}
