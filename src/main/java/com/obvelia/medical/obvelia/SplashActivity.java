/*
 * Shows a full-screen splash screen and, after 3000 ms, picks the next screen. Without a stored
 * user it always opens login; with one it opens MainActivity, unless the launching intent carried
 * a link URI. In that case it Base64-decodes the part after the scheme prefix, splits the decoded
 * text, and passes the pieces plus the stored AESKey to NotificationHelper.nextIntent. Crash
 * reporting is started before the layout is set.
 */
package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.obvelia.medical.obvelia.notification.NotificationHelper;

import io.fabric.sdk.android.Fabric;

import java.io.UnsupportedEncodingException;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

    boolean flag = false;
    String required = "";
    SharedPreferences pref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Fabric.with(SplashActivity.this, new Crashlytics());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();

        // A userId of 0 means no stored login.
        pref = getSharedPreferences("physiology", MODE_PRIVATE);
        // Read once on the main thread and captured as final by whichever timer task is scheduled.
        final int userId = pref.getInt("userId", 0);

        // Timer runs its tasks on its own background thread, so both run() bodies execute off the
        // main thread.
        Timer myTimer = new Timer();

        if (appLinkData != null) {
            try {
                String intentData = appLinkData.toString();
                final String[] splitString = intentData.split("physiology://");

                myTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        if (userId == 0) {
                            Intent i = new Intent(getApplicationContext(), login.class);
                            startActivity(i);
                            finish();
                        } else {

                            // Read when the task fires and passed through unchanged to nextIntent.
                            String AESKey = pref.getString("AESKey", "");

                            //Get data which is sent as link
                            try {
                                if (splitString.length < 2)
                                    return;
                                // Malformed Base64 throws IllegalArgumentException, which is
                                // caught below, and then no screen is started.
                                byte[] data = Base64.decode(splitString[1], Base64.DEFAULT);
                                String text = new String(data, "UTF-8");
                                String[] splitDecodedString = text.split(".::.");
                                if (splitDecodedString.length < 2)
                                    return;

                                //show intent of decoded string
                                NotificationHelper nh = new NotificationHelper();
                                nh.outsideIntent = 1;

                                // Part 1 fills both of the first two arguments; part 2 is the
                                // third when present, else "". For parts [x, a, b] the call is
                                // nextIntent(a, a, b, ...).
                                if (splitDecodedString.length > 2)
                                    nh.nextIntent(splitDecodedString[1], splitDecodedString[1], splitDecodedString[2], (Activity) SplashActivity.this, AESKey, 0, getApplicationContext());
                                else
                                    nh.nextIntent(splitDecodedString[1], splitDecodedString[1], "", (Activity) SplashActivity.this, AESKey, 0, getApplicationContext());


                                // Reached only when nextIntent returns without throwing.
                                finish();
                            } catch (UnsupportedEncodingException | IllegalArgumentException e) {

                            }


                        }

                    }
                }, 3000);
            } catch (Exception ex) {

            }

        } else {
            // With no link, the choice rests on userId alone: 0 opens login, any other value opens
            // MainActivity.
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {

                    if (userId == 0) {
                        Intent i = new Intent(getApplicationContext(), login.class);
                        startActivity(i);
                        finish();
                    } else {
                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(i);
                        finish();
                    }
                }
            }, 3000);

        }

    }

}
