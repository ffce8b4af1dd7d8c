/*
 * Shows a list of courses fetched from the server. onCreateView inflates the layout, binds the
 * views, sets the header font and then calls firstFunction, which posts the user's email, app
 * name, platform, version and apiKey to the courses endpoint. When the reply's status is "true",
 * its courses array becomes Course objects and setData puts them in a vertical RecyclerView
 * through CoursesAdapter. The caller must set email and apiKey before the view is created, because
 * no request is sent without an email.
 */
package com.obvelia.medical.obvelia.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.fragments.adapters.CoursesAdapter;
import com.obvelia.medical.obvelia.model.Course;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CourseFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.head)
    TextView head;
    @BindView(com.obvelia.physiology.R.id.recycler)
    RecyclerView recyclerView;
    @BindView(com.facebook.R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Public so the creating code can fill them in. Both are sent in the request and handed on to
     * the adapter.
     */
    public String email,apiKey;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.select_course_file,container,false);
        unbinder= ButterKnife.bind(this,view);
        Typeface face=Typeface.createFromAsset(getActivity().getAssets(),"OpenSans-Regular.ttf");
        head.setTypeface(face);

        // Called after binding because the request code uses progressBar and the callback uses
        // recyclerView.
        firstFunction();
        return view;
    }

    public void firstFunction(){

        try{
            // With a null email nothing is requested, no spinner is shown and the list stays
            // empty.
            if(email!=null){
                progressBar.setVisibility(View.VISIBLE);
                IResult mResultCallback=new IResult() {
                    @Override
                    public void notifySuccess(final String requestType,final JSONObject response) {
                        try {
                            // The spinner is hidden before parsing, so it goes away even when the
                            // reply is malformed and the catch below swallows the error.
                            progressBar.setVisibility(View.GONE);
                            String statusCheck = response.getString("status");
                            // getString coerces the value, so either a JSON boolean true or the
                            // string "true" passes. Any other status leaves the list as it was.
                            if (statusCheck.equals("true")) {
                                VolleyOperations volleyOperations = new VolleyOperations();
                                ArrayList<Course> list = volleyOperations.getCourseArrayList(response.getJSONArray("courses"));
                                setData(list);
                            }
                        }catch (Exception e){ }
                    }
                    @Override
                    public void notifyError(final String requestType,final VolleyError error) {
                        // The reply can arrive after the view or the fragment's context is gone,
                        // so both are checked before use.
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "Could not load the list. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }};
                HelperVolley helperVolley=new HelperVolley(mResultCallback,getActivity());
                HashMap<String,String> params=new HashMap<>();
                params.put("email",email);
                params.put("appName", Constant.appName);
                params.put("platform","android");
                params.put("version","17");
                params.put("apiKey",apiKey);
                // Sent as form parameters (email, appName, platform, version 17, apiKey). Results
                // come back through mResultCallback.
                helperVolley.postDataVolleyJsonParams("POSTCALL","https://web.obvelia.com/courses",null,params);
            }
        }catch (Exception e){}
    }

    /**
     * Each call builds a new adapter and layout manager, replacing whatever list was shown before.
     */
    public void setData(ArrayList<Course> list){

        // The final argument 1 is the mode this screen passes. MedicalFromIndiaFragment passes 2
        // to the same adapter.
        CoursesAdapter coursesAdapter=new CoursesAdapter(getActivity(),list,getFragmentManager(),email,apiKey,1);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(coursesAdapter);

    }
}
