/*
 * Shows a blocking notice chosen by the "flag" extra of the starting intent, then sends the user
 * to Topic_Data_Activity. For the flags screenrecording, casting and developer, it first reports
 * the user's email and video to the server through recorderPersonData, and the notice appears only
 * after a successful reply. The flags root and drmsession show their notices straight away, and
 * any other value shows the USB notice. On back, it opens MainActivity when this is the only
 * activity in its task and a user id is stored.
 */
package com.obvelia.medical.obvelia;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;

import java.util.List;

import org.json.JSONObject;

public class Blank_Activity extends CommonActivity {
    String flag;
    String email;
    String videocdn;
    SharedPreferences sharedPreferences, preferences;
    /**
     * Public and static, so the user loaded by the latest onCreate stays reachable from other
     * classes.
     */
    public static User user;
    String aes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_activity);

        sharedPreferences = getSharedPreferences("physiology", MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        user = dataHandlerUser.getUser(this, aes);

        Intent intent = getIntent();
        // The intent must carry a "flag" extra, since each branch calls equals on it.
        if (intent.getStringExtra("flag").equals("root")) {
            showAlertDialogAndExitApp("This device is rooted. You can't use this app.", "Alert");
        } else if (intent.getStringExtra("flag").equals("screenrecording")) {
            // These three fields are read later by recorderPersonData and by its success callback.
            flag = intent.getStringExtra("flag");
            email = intent.getStringExtra("email");
            videocdn = intent.getStringExtra("videocdn");
            try {
                recorderPersonData();
            } catch (Exception e) {
            }
        } else if (intent.getStringExtra("flag").equals("casting")) {
            flag = intent.getStringExtra("flag");
            email = intent.getStringExtra("email");
            videocdn = intent.getStringExtra("videocdn");
            try {
                recorderPersonData();
            } catch (Exception e) {
            }
        } else if (intent.getStringExtra("flag").equals("developer")) {
            flag = intent.getStringExtra("flag");
            email = intent.getStringExtra("email");
            videocdn = intent.getStringExtra("videocdn");
            try {
                recorderPersonData();
            } catch (Exception e) {
            }
        } else if (intent.getStringExtra("flag").equals("drmsession")) {
            showAlertDialogAndExitApp("Your device does not support drm.", "Error");
        } else {
            // Reached for every flag value not matched above.
            showAlertDialogAndExitApp("Your device is connected to PC.\n Please diconnect the USB data \n connection to play the videos.", "Disconnect USB");
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out. OK dismisses it, opens
     * Topic_Data_Activity with FLAG_ACTIVITY_CLEAR_TOP, which drops any activities above an
     * existing instance of it, and finishes this activity.
     */
    public void showAlertDialogAndExitApp(String message, String title) {
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setCancelable(false);
            alertDialog.setTitle(title);
            alertDialog.setMessage(message);
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK, GOT IT!", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(getApplicationContext(), Topic_Data_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });
            alertDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.blank_activity;
    }

    public void recorderPersonData() {
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // The message follows the flag stored in onCreate. Casting is the only reporting
                // flag that reaches the last branch.
                if (flag.equals("screenrecording")) {
                    showAlertDialogAndExitApp("Please UnInstall ScreenRecording App. in your Android Mobile Phone.", "Stop Screen Record");
                } else if (flag.equals("developer")) {
                    showAlertDialogAndExitApp("We've detected developer options has been turned on in your device. Please turn it off before playing videos.", "Privacy Warning");
                } else {
                    showAlertDialogAndExitApp("The feature is not available when the phone casted to projectors/monitors.", "Stop Screen Record");
                }
            }

            // A failed report shows nothing, so the screen keeps its blank layout and the user can
            // only leave with back.
            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
        HelperVolley helperVolley = new HelperVolley(iResult, this);
        String params = "email=" + Uri.encode(email, "@") + "&video=" + videocdn + "&appName=" + Constant.appName;
        helperVolley.postDataVolleyParamsEncrypted("POSTCALL", params, null, this, Constant.recorderPersonInfo);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void Connection_Dialog_update_app() {
        try {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.update_app);
            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            TextView title = (TextView) dialog.findViewById(R.id.title);
            TextView titleInf = (TextView) dialog.findViewById(R.id.titleInf);
            ok.setText("Update");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String appPackageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {

        }
    }


    @Override
    public void onBackPressed() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // getRunningTasks lists up to ten tasks with the most recent first, so index 0 describes
        // the task this activity runs in.
        List<ActivityManager.RunningTaskInfo> taskInfo = manager.getRunningTasks(10);
        if (taskInfo.get(0).numActivities == 1) {
            if (!taskInfo.get(0).topActivity.getClassName().equals("com.obvelia.medical.obvelia.MainActivity")) {
                if (preferences == null) {
                    preferences = getSharedPreferences("physiology", MODE_PRIVATE);
                }

                // A missing userId reads as 0 and gets the default back behavior.
                int check = preferences.getInt("userId", 0);
                if (check != 0) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();

                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


}
