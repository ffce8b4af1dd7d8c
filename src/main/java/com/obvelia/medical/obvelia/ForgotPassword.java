package com.obvelia.medical.obvelia;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.obvelia.medical.obvelia.forgotPassword.ForgotFirstFragment;

/**
 * Host of the password recovery steps: email, code, new password, and for a signed-in user the
 * device list. Optional extras "email" and "apiKey" prefill the email and are sent with the
 * requests.
 */
public class ForgotPassword extends AppCompatActivity {

    /**
     * The step on screen: 0 email, 1 code, 2 new password.
     */
    public static int fragmentNo;
    public static ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        ForgotFirstFragment forgotFirstFragment = new ForgotFirstFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.forgot_password_main_container, forgotFirstFragment, forgotFirstFragment.getClass().getName()).commit();
    }

    /**
     * Once the code is verified, Back leaves the recovery instead of reopening the code step.
     */
    @Override
    public void onBackPressed() {
        if (fragmentNo == 2) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
