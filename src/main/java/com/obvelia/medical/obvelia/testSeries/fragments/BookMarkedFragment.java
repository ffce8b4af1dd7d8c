/*
 * Shows the bookmarked solutions of one paper, and can also fetch a paper's solutions from a web
 * service and store them locally. onCreateView inflates the layout, binds the list and placeholder
 * views, reads the paper id, the stored key and the current user, and then calls checkData. A
 * successful fetch in volleyInitial is handed to insertResponse. That method saves solutions and
 * subjects through DataHandlerAnalysis and then calls setAdapter, which reads the bookmarks back
 * from that store.
 */
package com.obvelia.medical.obvelia.testSeries.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerAnalysis;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.model.SolutionSubjects;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookMarkedFragment extends Fragment {

    /**
     * Both bound views are set by ButterKnife.bind in onCreateView and stay null until then.
     */
    @BindView(R.id.analysis_bookmark_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.analysis_bookmark_no_bookmark)
    CardView noBookMark;
    private LinearLayoutManager mLinearLayout;
    private ArrayList<Solution> solutionArrayList;
    private Bundle bundle;
    private View mView;
    private int noOfRightAnswer;
    private int mAttemptsQuesions;
    User user;
    String paperID;
    String aes;
    SharedPreferences sharedPreferences;

    DataHandlerAnalysis dataHandlerAnalysis;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.analysis_bookmark, container, false);
        ButterKnife.bind(this, mView);
        // The hosting activity's intent must carry extras holding paperId, since getExtras() is
        // dereferenced directly. The aes value read just below is passed to both the user lookup
        // and the bookmark query, so both reads use the same key.
        paperID = getActivity().getIntent().getExtras().getString("paperId");
        dataHandlerAnalysis = new DataHandlerAnalysis();
        sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        user = new DataHandlerUser().getUser(getContext(), aes);
        checkData();
        return mView;
    }

    private void setAdapter() {
        ArrayList<Solution> bookMarkedSolutions = dataHandlerAnalysis.getBookMarkedSolutions(getContext(), paperID,aes);
        // A null or empty result hides the list and shows the no-bookmark card. Otherwise the list
        // gets a vertical LinearLayoutManager.
        if (bookMarkedSolutions == null || bookMarkedSolutions.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            noBookMark.setVisibility(View.VISIBLE);
        } else {
            mLinearLayout = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLinearLayout);
        }

    }

    public void checkData()
    {

    }

    /**
     * On success the JSON response goes straight to insertResponse, which stores it and refreshes
     * the view.
     */
    public void volleyInitial(Context context){
        IResult mResultCallback=new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                insertResponse(response);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {



            }
        };
        HelperVolley volleyService=new HelperVolley(mResultCallback,context);

        try{
            // Only the email is URL-encoded, with '@' left literal, so "a@b c" becomes "a@b%20c".
            // Any exception thrown while building or sending the request is logged and then
            // swallowed.
            volleyService.postDataVolleyParamsEncrypted("POSTCALL","email="+Uri.encode(user.getEmail(), "@")+"&paperID="+paperID+"&course=Medical PG&appName="+ Constant.appName, null, context, "https://web.example/getSolutions");
        }
        catch (Exception ex) {
            Log.e("BookMarkedFragment", "Could not send solutions request", ex);
        }
    }

       /**
        * Needs both the solutions and the subjects arrays. If either is missing, getJSONArray
        * throws before any insert, so nothing is stored and setAdapter is not reached. Solutions
        * are stored before subjects, and setAdapter runs last so it reads the rows just inserted.
        */
       public void insertResponse(JSONObject response) {
        try {
            VolleyOperations volleyOperations = new VolleyOperations();
            JSONArray solution = response.getJSONArray("solutions");
            JSONArray solutionSubjects = response.getJSONArray("subjects");
            String paperIdres = volleyOperations.getSolution(solution, paperID);
            ArrayList<SolutionSubjects> solutionsubjects = volleyOperations.getSolutionSubjects(solutionSubjects, paperID);
            dataHandlerAnalysis.insertSolution(paperIdres, getContext(), paperID);
            dataHandlerAnalysis.insertSubject(solutionsubjects, getContext(), paperID);
            setAdapter();
        } catch (JSONException e) {
            Log.e("BookMarkedFragment", "Solutions response missing expected data", e);
        }

    }
}
