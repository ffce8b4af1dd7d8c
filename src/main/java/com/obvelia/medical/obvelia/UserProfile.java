/*
 * Profile screen that shows cached data first and then refreshes from the server. onCreate reads
 * the stored user and cached profile, and when a user exists firstFunction posts a request whose
 * answer is cached and shown. Unless an edit is pending, that answer is also copied into the
 * static graduation fields. EDIT opens SignUpUserCredentials; the wizard leaves its picks in those
 * statics, and onResume, seeing newCourseIDByUser non-zero, shows them, saves them with the two
 * requests in saveProfile and resets the marker. graduationEdited then stops a later server answer
 * from replacing the edited details.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerUserProfile;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.User;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import de.hdodenhof.circleimageview.CircleImageView;
import org.json.JSONObject;

/**
 * The user's profile: picture, name, PrepCash and graduation details. EDIT runs the profile
 * wizard (SignUpUserCredentials with loginSingup 0); SelectionFragment writes the choices into the
 * statics below and closes the wizard, and onResume shows and saves them.
 */
public class UserProfile extends AppCompatActivity {

    /**
     * Graduation details shared with the wizard: prefilled from the server, overwritten by the
     * wizard, and sent by saveProfile. A non-zero newCourseIDByUser marks an edit not yet saved;
     * the ints stay 0 until set.
     */
    public static int isIndiaByUser, refIDByUser, collegeIDByUser, studyYearbyUser, newCourseIDByUser;
    /**
     * Display names for the three graduation lines; newCollegeName is sent as addNewClg.
     */
    public static String collegeNameDisp, newCollegeName, courseNameDispl, yearNameDisp;
    /**
     * Written by VolleyOperations.getUserProfile.
     */
    public int packId;

    TextView header, name, prepCash, course, college, year, edit;
    CircleImageView image;
    ProgressBar progressBar;
    SharedPreferences preferences;
    String apiKey;
    User user;
    DatabaseHandlerUserProfile databaseHandlerUserProfile;
    /**
     * True once an edit has been saved in this instance.
     */
    boolean graduationEdited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ImageView back = (ImageView) findViewById(R.id.toolbar_back);
        header = (TextView) findViewById(R.id.headertextid2);
        image = (CircleImageView) findViewById(R.id.user_profile_image);
        name = (TextView) findViewById(R.id.user_profile_name);
        prepCash = (TextView) findViewById(R.id.user_profile_prepcash);
        course = (TextView) findViewById(R.id.user_profile_course);
        college = (TextView) findViewById(R.id.user_profile_college);
        year = (TextView) findViewById(R.id.user_profile_year);
        edit = (TextView) findViewById(R.id.user_profile_edit);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        header.setText("My Profile");
        try {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
            TextView[] textViews = {header, name, prepCash, course, college, year, edit};
            for (TextView textView : textViews) {
                textView.setTypeface(typeface);
            }
        } catch (Exception e) {
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editProfile();
            }
        });

        preferences = getSharedPreferences("physiology", MODE_PRIVATE);
        apiKey = preferences.getString(Constant.apiKey, "");
        // Read with the stored AESKey value; null when no user is stored, which skips the request
        // and makes EDIT do nothing.
        user = new DataHandlerUser().getUser(getApplicationContext(), preferences.getString("AESKey", ""));
        // A fresh start clears a leftover edit marker; after recreation it is kept, so onResume
        // still saves a pending edit.
        if (savedInstanceState == null) {
            newCourseIDByUser = 0;
        }
        // The cached profile shows until the server answers.
        databaseHandlerUserProfile = new DatabaseHandlerUserProfile();
        com.obvelia.medical.obvelia.model.UserProfile cached = databaseHandlerUserProfile.getUserProfile(getApplicationContext(), "");
        if (cached != null) {
            setData(cached);
        }
        if (user != null) {
            firstFunction();
        }
    }

    /**
     * The choices made in the wizard arrive through the statics; they are shown and saved once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate; resetting the marker afterwards makes each edit
        // save only once.
        if (newCourseIDByUser != 0) {
            showGraduation();
            // Must run before the reset below, since saveProfile reads newCourseIDByUser into its
            // courseID parameter.
            saveProfile();
            graduationEdited = true;
            newCourseIDByUser = 0;
        }
    }

    public void firstFunction() {
        // Hidden again in both callbacks.
        progressBar.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // The status is compared as the string "true".
                    if (response.getString("status").equals("true")) {
                        com.obvelia.medical.obvelia.model.UserProfile userProfile = new VolleyOperations().getUserProfile(
                                response.getJSONArray("userProfile"), response.getJSONArray("studyPerformance"), UserProfile.this);
                        // Cached before display, so the next opening shows this answer at once.
                        databaseHandlerUserProfile.insertUserProfile(userProfile, getApplicationContext());
                        setData(userProfile);
                        // With an edit saved or pending, the wizard's picks stay on screen and in
                        // the statics.
                        if (graduationEdited || newCourseIDByUser != 0) return;
                        // The current graduation details, which the wizard pre-fills in edit mode.
                        JSONObject jsonObject = response.getJSONArray("userProfile").getJSONObject(0);
                        // A missing key throws; the fields already assigned keep their new values,
                        // and showGraduation is not called.
                        isIndiaByUser = jsonObject.getInt("isIndia");
                        refIDByUser = jsonObject.getInt("refID");
                        collegeIDByUser = jsonObject.getInt("collegeID");
                        studyYearbyUser = jsonObject.getInt("studyYear");
                        courseNameDispl = jsonObject.getString("courseName");
                        collegeNameDisp = jsonObject.getString("collegeName");
                        yearNameDisp = jsonObject.getString("yearName");
                        showGraduation();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
            }
        };
        HelperVolley helperVolley = new HelperVolley(iResult, this);
        HashMap<String, String> params = new HashMap<>();
        params.put("email", user.getEmail());
        params.put("appName", Constant.appName);
        params.put("platform", "android");
        params.put("version", "17");
        params.put("apiKey", apiKey);
        // The stored user's course, not a course picked in the wizard.
        params.put("courseID", user.getCourseId() + "");
        // getToken returns null until Firebase has issued a token.
        params.put("token", FirebaseInstanceId.getInstance().getToken());
        helperVolley.postDataVolleyJsonParams("POSTCALL", "https://api.example/getUserProfile", null, params);
    }

    public void setData(com.obvelia.medical.obvelia.model.UserProfile userProfile) {
        name.setText(userProfile.getName());
        prepCash.setText("PrepCash: " + userProfile.getPrepCash());
        try {
            // If building the request throws, the exception is ignored and the current image
            // stays.
            Picasso.with(this).load(userProfile.getImage()).placeholder(R.drawable.profile_default).error(R.drawable.profile_default).into(image);
        } catch (Exception e) {
        }
    }

    public void showGraduation() {
        // Null statics leave the lines empty.
        course.setText(courseNameDispl);
        college.setText(collegeNameDisp);
        year.setText(yearNameDisp);
    }

    public void editProfile() {
        if (user != null) {
            // Both markers are cleared before the wizard starts, so a pick left from an earlier
            // run is not saved when this screen resumes.
            SignUpUserCredentials.newCourseIDByUser = 0;
            newCourseIDByUser = 0;
            Intent intent = new Intent(this, SignUpUserCredentials.class);
            intent.putExtra("email", user.getEmail());
            intent.putExtra("apiKey", apiKey);
            startActivity(intent);
        }
    }

    /**
     * Saves the course and the graduation details with the two requests the sign-up wizard uses.
     */
    public void saveProfile() {
        // One callback serves both requests, so a failure of both shows two toasts.
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    if (!response.getString("status").equals("true")) {
                        new LoginHelper().showToast(response.getString("message"), UserProfile.this, "Error", 14);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                new LoginHelper().showToast("Could not save your profile. Please try again.", UserProfile.this, "Error", 14);
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("email", user.getEmail());
        params.put("appName", Constant.appName);
        params.put("platform", "android");
        params.put("version", "17");
        params.put("apiKey", apiKey);
        // Still the picked course here, because onResume resets it only after this call.
        params.put("courseID", newCourseIDByUser + "");
        new HelperVolley(iResult, this).postDataVolleyJsonParams("POSTCALL", "https://courses.example/updateUserCourse", null, params);

        // The second request is sent right after the first, without waiting for it; their answers
        // can arrive in either order.
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("email", user.getEmail());
        params1.put("appName", Constant.appName);
        params1.put("platform", "android");
        params1.put("version", "17");
        params1.put("apiKey", apiKey);
        params1.put("isIndia", isIndiaByUser + "");
        params1.put("collegeID", collegeIDByUser + "");
        params1.put("refID", refIDByUser + "");
        params1.put("studyYear", studyYearbyUser + "");
        // Null when the wizard did not set a new college name.
        params1.put("addNewClg", newCollegeName);
        new HelperVolley(iResult, this).postDataVolleyJsonParams("POSTCALL", "https://web.example/updateCountryCollegeOfUser", null, params1);
    }
}
