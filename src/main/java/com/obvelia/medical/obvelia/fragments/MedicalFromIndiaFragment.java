/*
 * Reuses the course-list layout to show a fixed two-row list without any network request.
 * onCreateView inflates and binds the views, sets the header font and text, and hides the progress
 * bar. firstFunction then builds two default-constructed Course objects and hands them to
 * CoursesAdapter in mode 2, inside a vertical RecyclerView.
 */
package com.obvelia.medical.obvelia.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.fragments.adapters.CoursesAdapter;
import com.obvelia.medical.obvelia.model.Course;

import java.util.ArrayList;

public class MedicalFromIndiaFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.head)
    TextView head;
    @BindView(com.obvelia.physiology.R.id.recycler)
    RecyclerView recyclerView;
    @BindView(com.facebook.R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Nothing in this class assigns these, so they reach the adapter as null unless the creating
     * code sets them.
     */
    public String email,apiKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.select_course_file,container,false);
        unbinder= ButterKnife.bind(this,view);

        Typeface face=Typeface.createFromAsset(getActivity().getAssets(),"OpenSans-Regular.ttf");
        head.setTypeface(face);
        head.setText("Details about Graduation");
        // Hidden straight away because nothing is loaded in the background.
        progressBar.setVisibility(View.GONE);
        firstFunction();
        return view;
    }

    public void firstFunction(){

        // Both objects keep only their constructor defaults, so each row shows only what the
        // adapter draws for mode 2.
        Course c1=new Course();
        Course c2=new Course();
        ArrayList<Course> list=new ArrayList<>();
        list.add(c1);
        list.add(c2);

        // Mode 2 sets these rows apart from CourseFragment's mode 1 list in the same adapter.
        CoursesAdapter coursesAdapter=new CoursesAdapter(getActivity(),list,getFragmentManager(),email,apiKey,2);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(coursesAdapter);

    }
}
