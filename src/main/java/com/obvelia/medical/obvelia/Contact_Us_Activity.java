/*
 * Sends a contact request to the backend together with the stored user's email, course and api
 * key. The user is read once in onCreate, and sendRequest relies on that. sendRequest validates
 * the input, shows progress and disables the button. The Volley callback then restores both before
 * acting on the reply.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.model.User;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Contact form: subject, message and a phone number to call back on. A request the server
 * accepts leads to the Request_send confirmation.
 */
public class Contact_Us_Activity extends AppCompatActivity {

    EditText subject;
    EditText message;
    EditText phone;
    TextView send;
    ProgressBar progressBar;
    SharedPreferences sharedPreferences;
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us_activity);
        subject = (EditText) findViewById(R.id.contact_us_subject);
        message = (EditText) findViewById(R.id.contact_us_message);
        phone = (EditText) findViewById(R.id.contact_us_phone);
        send = (TextView) findViewById(R.id.contact_us_send);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        ((TextView) findViewById(com.obvelia.physiology.R.id.headertextid2)).setText("Contact Us");
        ((ImageView) findViewById(com.obvelia.physiology.R.id.toolbar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sharedPreferences = getSharedPreferences("physiology", MODE_PRIVATE);
        // The user may come back null. sendRequest checks for that before reading any of its
        // fields.
        user = new DataHandlerUser().getUser(this, sharedPreferences.getString("AESKey", ""));
        // The literal text "null" counts as no phone, so the field stays empty for the user to
        // fill in.
        if (user != null && user.getPhone() != null && !user.getPhone().equals("null"))
            phone.setText(user.getPhone());

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequest();
            }
        });
    }

    public void sendRequest() {
        // Trimming makes whitespace-only input count as empty. Phone is not checked and may be
        // sent blank.
        if (subject.getText().toString().trim().equals("") || message.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Please enter the subject and your message", Toast.LENGTH_SHORT).show();
            return;
        }
        if (user == null) {
            Toast.makeText(this, "Could not send, please try again", Toast.LENGTH_SHORT).show();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Disabling the button stops a second post while one is in flight. Both callbacks enable
        // it again.
        send.setEnabled(false);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                progressBar.setVisibility(View.GONE);
                send.setEnabled(true);
                // A reply lacking status or message throws here and is swallowed. The form then
                // stays as it was, with the button usable again.
                try {
                    if (response.getString("status").equals("true")) {
                        startActivity(new Intent(Contact_Us_Activity.this, Request_send.class));
                        // Finishing here means back from the confirmation does not return to the
                        // filled form.
                        finish();
                    } else {
                        Toast.makeText(Contact_Us_Activity.this, response.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                send.setEnabled(true);
                Toast.makeText(Contact_Us_Activity.this, "Could not send, please try again", Toast.LENGTH_SHORT).show();
            }
        };
        HelperVolley helperVolley = new HelperVolley(iResult, this);
        HashMap<String, String> params = new HashMap<>();
        params.put("email", user.getEmail());
        params.put("appName", Constant.appName);
        params.put("platform", "android");
        // Holds the same value as Constant.versionCode but is not read from it, so both have to
        // change together.
        params.put("version", "17");
        params.put("apiKey", sharedPreferences.getString(Constant.apiKey, ""));
        // String concatenation turns the course id into the text form the params map needs.
        params.put("courseID", "" + user.getCourseId());
        params.put("subject", subject.getText().toString().trim());
        params.put("message", message.getText().toString().trim());
        params.put("phone", phone.getText().toString().trim());
        helperVolley.postDataVolleyJsonParams("POSTCALL", "https://web.backend.example/contactUs", null, params);
    }
}
