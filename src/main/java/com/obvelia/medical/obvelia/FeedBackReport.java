/*
 * Reports a problem to the server in two requests. onCreate loads the API key and the user; only
 * when a user exists does getIssues fetch the issue titles and add one radio button per title.
 * sendReport checks the chosen title and the description, then posts them with the common fields
 * and device details. The submit button stays disabled until either callback runs, and a
 * successful send closes the screen.
 */
package com.obvelia.medical.obvelia;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Feedback / bug report form. The issue types come from the server; the user picks one and
 * describes the problem. A report without a type or without a description is not sent.
 */
public class FeedBackReport extends CommonActivity {
    ImageView toolbar_back;
    TextView header;
    ProgressBar progressBar;
    /**
     * Holds one radio button per title from the server, added by getIssues.
     */
    RadioGroup issueGroup;
    EditText comment;
    TextView submit;
    String apiKey;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_feed_back_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_report);
        toolbar_back = (ImageView) findViewById(com.obvelia.physiology.R.id.toolbar_back);
        header = (TextView) findViewById(com.obvelia.physiology.R.id.headertextid2);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        issueGroup = (RadioGroup) findViewById(R.id.issue_group);
        comment = (EditText) findViewById(R.id.editText);
        submit = (TextView) findViewById(R.id.submit);

        // Opened from the statistics screen, the form is about that screen.
        header.setText(getIntent().getIntExtra("fromStats", 0) == 1 ? "Statistics Feedback" : "Report an Issue");
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReport();
            }
        });

        SharedPreferences pref = getSharedPreferences("physiology", MODE_PRIVATE);
        apiKey = pref.getString(Constant.apiKey, "");
        // user and dataHandlerUser are not declared in this class, so they come from
        // CommonActivity.
        user = dataHandlerUser.getUser(this, pref.getString("AESKey", ""));
        if (user != null) {
            getIssues();
        }
    }

    /**
     * Fields shared by both requests. A missing push token is sent as an empty string instead of
     * null.
     */
    HashMap<String, String> commonParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", user.getEmail());
        params.put("appName", Constant.appName);
        params.put("platform", "android");
        params.put("version", "17");
        params.put("apiKey", apiKey);
        params.put("courseID", "" + user.getCourseId());
        params.put("token", Objects.toString(FirebaseInstanceId.getInstance().getToken(), ""));
        return params;
    }

    /**
     * Fills the issue choices from the server's "data" list of titles.
     */
    public void getIssues() {
        progressBar.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONArray data = response.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        RadioButton radioButton = new RadioButton(FeedBackReport.this);
                        // Each button needs its own id so the group can report which one is
                        // checked and sendReport can find it again.
                        radioButton.setId(View.generateViewId());
                        radioButton.setText(data.getString(i));
                        issueGroup.addView(radioButton);
                    }
                } catch (Exception e) {
                    // Reached when the reply has no "data" list, so no choices are added.
                    Toast.makeText(FeedBackReport.this, "Could not load the issue list, please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Fails quietly: no choices are added and no message is shown.
                progressBar.setVisibility(View.GONE);
            }
        };
        new HelperVolley(iResult, this).postDataVolleyJsonParams("POSTCALL", "https://web.studyportal.example/v2/getBugReportValues", null, commonParams());
    }

    public void sendReport() {
        // With nothing checked the group returns -1 (View.NO_ID), for which findViewById gives
        // null, so null here means no selection.
        RadioButton selected = (RadioButton) findViewById(issueGroup.getCheckedRadioButtonId());
        String userComment = comment.getText().toString().trim();
        if (selected == null) {
            Toast.makeText(this, "Please select the issue", Toast.LENGTH_SHORT).show();
            return;
        }
        // The text was trimmed, so a description of only spaces counts as empty.
        if (userComment.equals("")) {
            Toast.makeText(this, "Please describe the issue", Toast.LENGTH_SHORT).show();
            return;
        }
        if (user == null) {
            return;
        }
        // Disabled while the request is out so repeated taps don't send the report twice. Both
        // callbacks enable it again.
        submit.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                progressBar.setVisibility(View.GONE);
                submit.setEnabled(true);
                try {
                    // The status is compared as the text "true". Any other value shows the
                    // server's message and keeps the form open for another try.
                    if (response.getString("status").equals("true")) {
                        Toast.makeText(FeedBackReport.this, "Thank you for your feedback", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(FeedBackReport.this, response.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Reached when the reply has no "status", or has a status other than "true"
                    // but no "message".
                    Toast.makeText(FeedBackReport.this, "Something went wrong, please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                submit.setEnabled(true);
                Toast.makeText(FeedBackReport.this, "Something went wrong, please try again", Toast.LENGTH_LONG).show();
            }
        };
        HashMap<String, String> params = commonParams();
        // The chosen button's label is sent as the title, so it is exactly the text the server
        // supplied in getIssues.
        params.put("title", selected.getText().toString());
        params.put("userComment", userComment);
        // No attachment is ever sent, so the field is always empty.
        params.put("userAttachment", "");
        // Device model, Android release and manufacturer go with each report.
        params.put("deviceName", Build.MODEL);
        params.put("deviceVersion", Build.VERSION.RELEASE);
        params.put("deviceManufacture", Build.MANUFACTURER);
        new HelperVolley(iResult, this).postDataVolleyJsonParams("POSTCALL", "https://web.studyportal.example/v2/reportBug", null, params);
    }
}
