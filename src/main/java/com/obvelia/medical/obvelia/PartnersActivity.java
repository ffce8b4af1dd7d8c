/*
 * Shows a grid of partner apps fetched from the backend for the stored user. onCreate binds the
 * views, shows the progress bar, reads the API key from the "physiology" preferences and loads the
 * user. Only after that does it call firstFunction, which posts the user's email and course with
 * the app details. The response callback hides the progress bar and hands the parsed "partnerApps"
 * list, with the user, to GridViewAdapter. The user and apiKey fields are filled in onCreate and
 * read later by the request and the adapter.
 */
package com.obvelia.medical.obvelia;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.PartnersCell;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.partners.GridViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PartnersActivity extends CommonActivity {
    String apiKey;
    SharedPreferences preferences;
    @BindView(com.obvelia.physiology.R.id.toolbar_back)
    ImageView toolbar_back;
    User user;
    @BindView(com.obvelia.physiology.R.id.headertextid2)
    TextView head;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(com.facebook.R.id.progress_bar)
    ProgressBar progressBar;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partners);
        ButterKnife.bind(this);
        this.progressBar.setVisibility(View.VISIBLE);
        this.preferences = getSharedPreferences("physiology", MODE_PRIVATE);
        // A missing key is sent as an empty string rather than left out of the request.
        this.apiKey = this.preferences.getString(Constant.apiKey, "");
        this.head.setText("Partner Apps");
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        if (getApplicationContext() != null) {
            this.user = dataHandlerUser.getUser(getApplicationContext(), "");
            Typeface typeface = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
            this.head.setTypeface(typeface);
            toolbar_back.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            // firstFunction reads the user's email and course, so it runs only once a user was
            // found; with no user no request is made.
            if (this.user != null)
                firstFunction();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_partners;
    }

    public void firstFunction() {
        try {
            IResult iResult = new IResult() {
                // Any parse failure, including a response without a "partnerApps" array, is
                // reported to the user and the grid stays empty.
                public void notifySuccess(String requestType, JSONObject response) {
                    try {
                        PartnersActivity.this.progressBar.setVisibility(View.GONE);
                        ArrayList<PartnersCell> partnersCells = new VolleyOperations()
                                .getPartnerCell(response.getJSONArray("partnerApps"));
                        // A null or empty list leaves the grid without an adapter, so it shows
                        // nothing.
                        if (partnersCells != null && partnersCells.size() > 0) {
                            GridViewAdapter gridViewAdapter = new GridViewAdapter(PartnersActivity.this, partnersCells,
                                    PartnersActivity.this.user);
                            PartnersActivity.this.gridView.setAdapter(gridViewAdapter);
                        }
                    } catch (Exception exception) {
                        Toast.makeText(PartnersActivity.this, "Unable to load partner apps.", Toast.LENGTH_SHORT).show();
                    }
                }

                public void notifyError(String requestType, VolleyError error) {
                }
            };
            // The helper is tied to this activity and reports the result back through iResult.
            HelperVolley helperVolley = new HelperVolley(iResult, this);
            HashMap<String, String> params = new HashMap<>();
            params.put("email", this.user.getEmail());
            params.put("appName", Constant.appName);
            params.put("platform", "android");
            params.put("version", "17");
            params.put("apiKey", this.apiKey);
            // Concatenating with an empty string turns the course id into its text form, so 7
            // becomes "7", because every parameter in the map must be a String.
            params.put("courseID", "" + this.user.getCourseId());
            // The parameters go as a POST to the partnerApps endpoint; the outcome arrives later
            // through the callbacks on iResult.
            helperVolley.postDataVolleyJsonParams("POSTCALL", "https://web.backend.example/partnerApps", null, params);
        } catch (Exception exception) {
        }
    }
}
