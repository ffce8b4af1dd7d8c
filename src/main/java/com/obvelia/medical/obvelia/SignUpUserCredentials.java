package com.obvelia.medical.obvelia;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obvelia.medical.obvelia.fragments.CourseFragment;

/**
 * Host of the profile wizard (course, India or abroad, state / college / year, phone, OTP). Every
 * step is added to R.id.frame on top of the hidden previous one, so Back returns step by step.
 * Started from LoginHelper with "fromLogin" 1 (sign-up: each step is saved on the server) or from
 * UserProfile without it (edit: the choices go back to UserProfile).
 */
public class SignUpUserCredentials extends AppCompatActivity {

    /**
     * 1 in the sign-up flow, 0 when editing the profile.
     */
    public static int loginSingup;
    /**
     * The course picked in edit mode.
     */
    public static int newCourseIDByUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_user_credentials);
        loginSingup = getIntent().getIntExtra("fromLogin", 0);
        CourseFragment courseFragment = (CourseFragment) getSupportFragmentManager().findFragmentByTag("courseFragment");
        boolean isNewFragment = courseFragment == null;
        if (isNewFragment) {
            courseFragment = new CourseFragment();
        }
        courseFragment.email = getIntent().getStringExtra("email");
        courseFragment.apiKey = getIntent().getStringExtra("apiKey");
        // The later steps hide this fragment by the tag "courseFragment".
        if (isNewFragment) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame, courseFragment, "courseFragment").commit();
        }
    }
}
