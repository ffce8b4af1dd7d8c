/*
 * Collects a user's graduation details in three dependent steps (region as state or country, then
 * college, then study year) from lists fetched from a server. During sign-up it sends the choices;
 * when editing, it writes them into the static UserProfile fields. firstFunction loads the year
 * list and a state map whose entries carry their colleges. Tapping a card opens a
 * SelectYourDataFragment over this one, given the matching list and a reference back here. The
 * field from records how far the user has got and gates which cards and the submit button respond,
 * setData adjusts the form each time from advances, and submitData acts only once from is 3.
 */
package com.obvelia.medical.obvelia.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.SignUpUserCredentials;
import com.obvelia.medical.obvelia.UserProfile;
import com.obvelia.medical.obvelia.model.College;
import com.obvelia.medical.obvelia.model.State;
import com.obvelia.medical.obvelia.model.Year;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * The caller must set apiKey, email, isIndia and courseId before the view is created, because
 * onCreateView reads isIndia and firstFunction sends all four to the server.
 */
public class SelectionFragment extends Fragment {
    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.text1)
    TextView selectState;
    @BindView(R.id.text2)
    TextView selectStateIcon;
    @BindView(R.id.text6)
    TextView selectYearIcon;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.others)
    LinearLayout others;
    @BindView(R.id.linear1)
    CardView linearLayout1;
    @BindView(R.id.linear2)
    CardView linearLayout2;
    @BindView(R.id.linear3)
    CardView linearLayout3;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    public String apiKey;
    public String email;
    /**
     * Regions keyed by id, as looked up with selectStateId; each entry owns its college list.
     * Stays null until a successful load, which keeps the region card inert.
     */
    LinkedHashMap<Integer, State> stateHashMap;
    /**
     * Colleges of the currently chosen region; replaced whenever setData runs at stage 1, and
     * handed to the college picker.
     */
    ArrayList<College> colleges;
    ArrayList<Year> yearArrayList;
    public int isIndia;
    public int courseId;
    /**
     * Ids of the current choices, where 0 means nothing chosen; each later id is reset to 0 when
     * an earlier step changes.
     */
    public int selectStateId = 0;
    public int selectCollegeId = 0;
    public int selectYearId = 0;
    public String collegeNameForEdit;
    public String yearNameforEdit;
    /**
     * Selection stage: 0 none, 1 region chosen, 2 college chosen, 3 year chosen. The card handlers
     * and submitData compare against it to decide whether to respond.
     */
    public int from = 0;
    /**
     * Free-text college name kept in sync with editText by setCollegeName and sent as addNewClg;
     * empty when the user typed nothing.
     */
    String collegeNamee;
    @BindView(R.id.text3)
    public TextView selectGraduation;
    @BindView(R.id.text4)
    TextView selectGraduationIcon;
    @BindView(R.id.text5)
    public TextView selectYear;

    public SelectionFragment() {
    }

    /**
     * Handle returned by ButterKnife.bind; its unbind clears the bound view fields and detaches
     * listeners.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View v = inflater.inflate(R.layout.selection_file, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Text views share the regular font; the three icon views get a separate icon font loaded
        // from assets below.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        head.setTypeface(tf);
        selectState.setTypeface(tf);
        selectGraduation.setTypeface(tf);
        selectYear.setTypeface(tf);
        submit.setTypeface(tf);
        editText.setTypeface(tf);
        Typeface tff = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
        selectStateIcon.setTypeface(tff);
        selectGraduationIcon.setTypeface(tff);
        // Starts empty so submit sends an empty addNewClg unless the user types a college name.
        collegeNamee = "";
        selectYearIcon.setTypeface(tff);
        head.setText("Details about Graduation");
        if (isIndia == 1) {
            selectState.setText("Select State");
        } else {
            selectState.setText("Select Country");
        }
        // The free-text college area stays hidden until setData reaches stage 2 with college id
        // 479 or 0.
        others.setVisibility(View.GONE);
        // loginSingup 1 marks the sign-up flow, where the button leads to the next screen;
        // otherwise the form edits an existing profile and saves.
        if (SignUpUserCredentials.loginSingup == 1) {
            submit.setText("NEXT");
        } else {
            submit.setText("SAVE");
        }
        // Requests the lists straight away so the cards have data when tapped.
        firstFunction();
        return v;
    }

    /**
     * Fetches years, regions and colleges for the current isIndia and courseId. With a null email
     * no request is made, the lists stay null, and no card opens a picker.
     */
    public void firstFunction() {
        // get college list on basis of isIndia & email

        if (email != null) {
            try {
                IResult mResultCallback = new IResult() {
                    @Override
                    public void notifySuccess(String requestType, JSONObject response) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            // Only a "true" status fills the lists; any other status just hides
                            // the spinner.
                            if (response.getString("status").equals("true")) {
                                VolleyOperations volleyOperations = new VolleyOperations();
                                yearArrayList = volleyOperations.getYearList(response.getJSONArray("studyYear"));
                                stateHashMap = volleyOperations.getStateList(response.getJSONArray("countryStates"), response.getJSONArray("colleges"));
                                // When editing a profile whose stored region type matches isIndia,
                                // the saved choices are replayed stage by stage so the form opens
                                // already filled in.
                                if (SignUpUserCredentials.loginSingup == 0 && isIndia == UserProfile.isIndiaByUser) {
                                    editText.setText(UserProfile.collegeNameDisp);
                                    selectStateId = UserProfile.refIDByUser;
                                    from = 1;
                                    setData();
                                    // Assigned only after setData at stage 1, because that call
                                    // resets selectCollegeId and selectYearId to 0.
                                    selectCollegeId = UserProfile.collegeIDByUser;
                                    if (selectGraduation != null) {
                                        ArrayList<College> colleges = stateHashMap.get(selectStateId).getCollegeArrayList();
                                        if (colleges != null && colleges.size() == 0) {
                                            ArrayList<College> others = new ArrayList<>();
                                            College other = new College();
                                            other.setName("Other");
                                            other.setId(479);
                                            others.add(other);
                                            stateHashMap.get(selectStateId).setCollegeArrayList(others);
                                        }
                                        // Searches the region's list for the saved college id; a
                                        // match shows its name and advances to stage 2, which
                                        // reveals the free-text field when that id is 479.
                                        for (int i = 0; i < colleges.size(); i++) {
                                            if (colleges.get(i).getId() == UserProfile.collegeIDByUser) {
                                                selectGraduation.setText(colleges.get(i).getName());
                                                from = 2;
                                                setData();
                                            }
                                        }
                                    }
                                    // The year is restored only if the saved college was found;
                                    // otherwise the form stays at stage 1 and the user picks
                                    // again.
                                    if (from == 2) {
                                        // Set after setData at stage 2, which zeroes selectYearId,
                                        // and before setData at stage 3, which leaves it
                                        // unchanged.
                                        selectYearId = UserProfile.studyYearbyUser;
                                        if (selectYear != null) {
                                            for (int i = 0; i < yearArrayList.size(); i++) {
                                                if (yearArrayList.get(i).getId() == UserProfile.studyYearbyUser) {
                                                    selectYear.setText(yearArrayList.get(i).getTitle());
                                                    from = 3;
                                                    setData();
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void notifyError(String requestType, VolleyError error) {
                        // Null checks are needed because the response can arrive after the
                        // fragment's views or context are gone.
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "Could not load the list. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                // Parameters are the user identity, fixed app, platform and version values, and
                // the region type and course, with numbers sent as strings.
                HelperVolley mVolleyService = new HelperVolley(mResultCallback, getActivity());
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                params.put("appName", Constant.appName);
                params.put("platform", "android");
                params.put("version", "17");
                params.put("apiKey", apiKey);
                params.put("isIndia", isIndia + "");
                params.put("courseID", courseId + "");
                mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.example/getCountryCollege", null, params);

            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens the region picker on top of this fragment, only once the map is loaded and non-empty;
     * the picker gets the map, isIndia and a reference to this fragment.
     */
    @OnClick(R.id.linear1)
    public void setLinearLayout1() {
        if (stateHashMap != null && stateHashMap.size() > 0) {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            SelectYourDataFragment fragment = new SelectYourDataFragment();
            fragment.stateHashMap = stateHashMap;
            fragment.selectionFragment = this;
            fragment.isIndia = isIndia;
            // Relies on this fragment having been added with tag "selectionFragment". Hiding
            // rather than replacing keeps its state, and the back stack entry lets Back return
            // here.
            ft.hide(getFragmentManager().findFragmentByTag("selectionFragment"));
            ft.add(R.id.frame, fragment, "selectYourDataFragment");
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    /**
     * Opens the college picker only after a region is chosen (from > 0) and the region's list is
     * non-empty.
     */
    @OnClick(R.id.linear2)
    public void setLinearLayout2() {
        if (from > 0) {
            if (colleges != null && colleges.size() > 0) {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                SelectYourDataFragment fragment = new SelectYourDataFragment();
                fragment.colleges = colleges;
                fragment.selectionFragment = this;
                fragment.isIndia = isIndia;
                ft.hide(getFragmentManager().findFragmentByTag("selectionFragment"));
                ft.add(R.id.frame, fragment, "selectYourDataFragment");
                ft.addToBackStack(null);
                ft.commit();
            }
        }
    }

    /**
     * Opens the year picker only after a college is chosen (from > 1) and the year list is loaded.
     */
    @OnClick(R.id.linear3)
    public void setLinearLayout3() {
        if (from > 1) {
            if (yearArrayList != null && yearArrayList.size() > 0) {
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                SelectYourDataFragment fragment = new SelectYourDataFragment();
                fragment.years = yearArrayList;
                fragment.selectionFragment = this;
                fragment.isIndia = isIndia;
                ft.hide(getFragmentManager().findFragmentByTag("selectionFragment"));
                ft.add(R.id.frame, fragment, "selectYourDataFragment");
                ft.addToBackStack(null);
                ft.commit();
            }
        }
    }

    /**
     * Updates the form for the stage now held in from, after that stage's selection has been
     * stored. Each stage has its own if, but only one can match because from holds a single value.
     */
    public void setData() {
        if (from == 1) {
            // Needs an id that is present in the map, since get on a missing key returns null.
            if (selectStateId != 0) {
                if (stateHashMap != null) {
                    selectState.setText(stateHashMap.get(selectStateId).getName());
                    // A new region invalidates later choices, so submit and the free-text area are
                    // hidden and the college and year labels go back to their prompts.
                    submit.setVisibility(View.GONE);
                    others.setVisibility(View.GONE);
                    colleges = stateHashMap.get(selectStateId).getCollegeArrayList();
                    if (colleges != null && colleges.size() > 0) {
                        linearLayout2.setVisibility(View.VISIBLE);
                        selectCollegeId = 0;
                        selectYearId = 0;
                        collegeNamee = "";
                        selectGraduation.setText("Select Graduation College");
                        selectYear.setText("Year");
                        selectGraduation.setTextColor(getResources().getColor(R.color.black));
                        selectGraduationIcon.setTextColor(getResources().getColor(R.color.black));
                        // The year prompt is greyed because it cannot be used until a college is
                        // chosen.
                        selectYear.setTextColor(getResources().getColor(R.color.colorgrey));
                        selectYearIcon.setTextColor(getResources().getColor(R.color.colorgrey));

                    } else {

                        // A region without colleges gets a single "Other" entry with id 479. It is
                        // stored back into the map so a later visit to the same region finds the
                        // same list.
                        ArrayList<College> others = new ArrayList<>();
                        College other = new College();
                        other.setName("Other");
                        other.setId(479);
                        others.add(other);
                        stateHashMap.get(selectStateId).setCollegeArrayList(others);
                        colleges = others;

                        linearLayout2.setVisibility(View.VISIBLE);
                        selectCollegeId = 0;
                        selectYearId = 0;
                        selectGraduation.setText("Select Graduation College");
                        selectYear.setText("Year");
                        selectGraduation.setTextColor(getResources().getColor(R.color.black));
                        selectGraduationIcon.setTextColor(getResources().getColor(R.color.black));
                        selectYear.setTextColor(getResources().getColor(R.color.colorgrey));
                        selectYearIcon.setTextColor(getResources().getColor(R.color.colorgrey));
                    }
                }

            }


        }
        // Choosing a college resets the year to its prompt with active colours; submit stays
        // hidden until a year is chosen.
        if (from == 2) {
            selectYear.setText("Year");
            selectYearId = 0;
            selectYear.setTextColor(getResources().getColor(R.color.black));
            selectYearIcon.setTextColor(getResources().getColor(R.color.black));
            submit.setVisibility(View.GONE);
            // Id 479 (the "Other" entry) or 0 shows the free-text field for typing a college name.
            // For example, picking "Other" in an empty region sets selectCollegeId to 479 and
            // reveals the field.
            if (selectCollegeId == 479 || selectCollegeId == 0) {
                others.setVisibility(View.VISIBLE);
            } else {
                others.setVisibility(View.GONE);
            }

        }
        // With the free-text field shown, submit appears only once text has been typed; otherwise
        // choosing the year is enough. setCollegeName keeps this in step as the text changes.
        if (from == 3) {
            if (others.getVisibility() == View.VISIBLE) {
                if (!editText.getText().toString().equals("")) {
                    submit.setVisibility(View.VISIBLE);
                }
            } else {
                submit.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Acts only with a known email and all three steps done (from == 3).
     */
    @OnClick(R.id.submit)
    public void submitData() {
        try {
            if (email != null) {
                if (from == 3) {
                    // Sign-up: the choices are posted, and a "true" status moves on to the phone
                    // screen.
                    if (SignUpUserCredentials.loginSingup == 1) {
                        IResult mResultCallback = new IResult() {
                            @Override
                            public void notifySuccess(String requestType, JSONObject response) {
                                try {
                                    // server call success
                                    if (response.getString("status").equals("true")) {
                                        FragmentManager fm = getFragmentManager();
                                        FragmentTransaction ft = fm.beginTransaction();
                                        // The phone screen gets the same identity values and
                                        // region type; this fragment is hidden and kept on the
                                        // back stack.
                                        SavePhoneFragment fragment = new SavePhoneFragment();
                                        fragment.isIndia = isIndia;
                                        fragment.email = email;
                                        fragment.apiKey = apiKey;
                                        ft.hide(getFragmentManager().findFragmentByTag("selectionFragment"));
                                        ft.add(R.id.frame, fragment, "savePhoneFragment");
                                        ft.addToBackStack(null);
                                        ft.commit();
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void notifyError(String requestType, VolleyError error) {
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), "Could not save. Please try again.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        };
                        HelperVolley mVolleyService = new HelperVolley(mResultCallback, getContext());
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("email", email);
                        params.put("appName", Constant.appName);
                        params.put("platform", "android");
                        params.put("version", "17");
                        params.put("apiKey", apiKey);
                        params.put("isIndia", isIndia + "");
                        // Ids go as strings, with 0 for an unset choice; a typed college name goes
                        // as addNewClg, empty otherwise.
                        params.put("collegeID", selectCollegeId + "");
                        params.put("refID", selectStateId + "");
                        params.put("studyYear", selectYearId + "");
                        params.put("addNewClg", collegeNamee);

                        mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.example/updateCountryCollegeOfUser", null, params);

                    } else {
                        // Editing: no request is made. The choices are written to static
                        // UserProfile fields and the activity finishes.
                        UserProfile.newCourseIDByUser = SignUpUserCredentials.newCourseIDByUser;
                        UserProfile.isIndiaByUser = isIndia;
                        UserProfile.collegeIDByUser = selectCollegeId;
                        UserProfile.refIDByUser = selectStateId;
                        UserProfile.studyYearbyUser = selectYearId;
                        UserProfile.newCollegeName = collegeNamee;
                        // Course label mapping: 1 gives "Medical PG", 3 gives "FMGE", and any
                        // value above 4 gives "SS"; other values keep the previous label.
                        if (UserProfile.newCourseIDByUser == 1) {
                            UserProfile.courseNameDispl = "Medical PG";
                        }
                        if (UserProfile.newCourseIDByUser == 3) {
                            UserProfile.courseNameDispl = "FMGE";
                        }
                        if (UserProfile.newCourseIDByUser > 4) {
                            UserProfile.courseNameDispl = "SS";
                        }
                        // The display name is the picked college, replaced by the typed name when
                        // there is one. For example, "Other" plus typed text shows the typed text.
                        UserProfile.collegeNameDisp = selectGraduation.getText().toString();
                        if (collegeNamee != null && !collegeNamee.equals("")) {
                            UserProfile.collegeNameDisp = collegeNamee;
                        }
                        // The year display text is read from the label, which the picker or the
                        // restore step set.
                        UserProfile.yearNameDisp = selectYear.getText().toString();
                        getActivity().finish();
                    }

                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs on every edit of editText. Submit shows only with non-empty text at stage 3, so
     * clearing the text hides it again; collegeNamee always tracks the field.
     */
    public void setCollegeName() {
        if (!editText.getText().toString().equals("") && from == 3) {
            submit.setVisibility(View.VISIBLE);
        } else {
            submit.setVisibility(View.GONE);
        }
        collegeNamee = editText.getText().toString();
    }
}
