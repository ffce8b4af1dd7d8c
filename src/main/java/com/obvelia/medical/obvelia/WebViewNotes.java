/*
 * Reads the stored apiKey and the local user in onCreate, then calls getNotes only when the device
 * is online; offline, it hides the spinner and shows a toast. getNotes posts the user's email and
 * course, the subject and the apiKey through HelperVolley. Its IResult callback hides the spinner
 * on both success and error. A status of "true" decrypts the html field with
 * CommonForVolley.GetData and renders it. Any other status, or any exception while reading or
 * decrypting the reply, ends in a toast instead.
 */
package com.obvelia.medical.obvelia;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Full notes of one subject (extra "subjectID", a String). The notes come from v2/getNotes as
 * html encrypted with the first 32 characters of the apiKey, and are shown in a WebView.
 */
public class WebViewNotes extends CommonActivity {

    String apiKey;
    String subjectID;
    WebView webView;
    ProgressBar progressBar;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_web_view_notes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_notes);

        SharedPreferences sharedPreferences = getSharedPreferences("physiology", MODE_PRIVATE);
        // Read from the "physiology" preferences under Constant.apiKey. The same value is sent as
        // a request parameter and also cut down to form the decryption key.
        apiKey = sharedPreferences.getString(Constant.apiKey, "");
        // user is inherited from CommonActivity and must be set here, because getNotes reads the
        // email and course id from it.
        user = new DataHandlerUser().getUser(getApplicationContext(), "");
        subjectID = getIntent().getStringExtra("subjectID");

        TextView header = (TextView) findViewById(com.obvelia.physiology.R.id.headertextid2);
        header.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans-SemiBold.ttf"));
        header.setText("Notes");
        ImageView back = (ImageView) findViewById(com.obvelia.physiology.R.id.toolbar_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // This id comes from another package's R class. The layout must contain it, or the later
        // setVisibility calls fail on a null view.
        progressBar = (ProgressBar) findViewById(com.facebook.R.id.progress_bar);
        webView = (WebView) findViewById(R.id.notes_web_view);
        webView.getSettings().setJavaScriptEnabled(true);

        // With no connection no request is sent, so the spinner is hidden by hand in the else
        // branch.
        if (Connectivity.isConnected(getApplicationContext())) {
            getNotes();
        } else {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), " Please check your Internet connection ", Toast.LENGTH_SHORT).show();
        }
    }

    public void getNotes() {
        HelperVolley mVolleyService = new HelperVolley(new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // Hidden before parsing so it goes away whatever happens below.
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.getString("status").equals("true")) {
                        // The key is the first 32 characters of the apiKey. A key shorter than 32
                        // throws StringIndexOutOfBoundsException here, which the catch turns into
                        // the "Unable to load notes" toast.
                        String html = CommonForVolley.GetData(response.getString("html"), apiKey.substring(0, 32));
                        // With the assets base URL, relative paths in the html resolve against the
                        // app's bundled assets. The "" + prefix turns a null result into the text
                        // "null" rather than passing null.
                        webView.loadDataWithBaseURL("file:///android_asset/", "" + html, "text/html", "utf-8", null);
                    } else {
                        Toast.makeText(getApplicationContext(), "Notes are not available yet", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Unable to load notes", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // A failed request only hides the spinner and shows no message.
                progressBar.setVisibility(View.GONE);
            }
        }, getApplicationContext());
        HashMap<String, String> params = new HashMap<>();
        params.put("email", user.getEmail());
        params.put("appName", Constant.appName);
        params.put("platform", "android");
        params.put("version", "17");
        // Appending "" turns the course id into a String, since every value in the map must be
        // one.
        params.put("courseID", user.getCourseId() + "");
        params.put("subjectID", subjectID);
        params.put("apiKey", apiKey);
        mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.studyhub.example/v2/getNotes", null, params);
    }
}
