/*
 * Runs a live search: each text change either shows the locally stored recent entries or posts the
 * trimmed text to the search endpoint. showRecent and search both end in setList, which rebuilds
 * the adapter and decides whether the no-result label shows. The adapter gets
 * dataHandlerPrepareSearches, the same store that showRecent reads, so entries it saves appear in
 * the recent list. A reply for text that no longer matches the box is ignored, so only the latest
 * query fills the list.
 */
package com.obvelia.medical.obvelia;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerPrepareSearches;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.adapters.ViewPagerSearchAdaper;
import com.obvelia.medical.obvelia.model.PrepareSearch;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Search screen. With no text it lists the entries opened before (newest first); typing asks the
 * server for matching videos, question banks and discussions. A tap on an entry remembers it and
 * opens its target.
 */
public class FacultyDisplayAct extends AppCompatActivity {

    EditText searchText;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView noResult;
    TextView header;
    ImageView back;
    SharedPreferences sharedPreferences;
    /**
     * Local store of entries opened before. It is shared with each adapter, so the entries the
     * adapter saves and the recent list read from it are the same.
     */
    DataHandlerPrepareSearches dataHandlerPrepareSearches;
    User user;
    String apiKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faculty_display_act);
        searchText = (EditText) findViewById(R.id.faculty_display_search_text);
        recyclerView = (RecyclerView) findViewById(R.id.faculty_display_list);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        noResult = (TextView) findViewById(R.id.faculty_display_no_result);
        header = (TextView) findViewById(com.obvelia.physiology.R.id.headertextid2);
        back = (ImageView) findViewById(com.obvelia.physiology.R.id.toolbar_back);
        header.setText("Search");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sharedPreferences = getSharedPreferences("physiology", MODE_PRIVATE);
        apiKey = sharedPreferences.getString(Constant.apiKey, "");
        user = new DataHandlerUser().getUser(this, sharedPreferences.getString("AESKey", ""));
        dataHandlerPrepareSearches = new DataHandlerPrepareSearches();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Filled before the listener is attached, so the screen starts with the recent list
        // without any text change.
        showRecent();
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so text of only spaces counts as empty and brings back the recent list.
                // Any other keystroke sends a new request.
                String text = s.toString().trim();
                if (text.equals(""))
                    showRecent();
                else
                    search(text);
            }
        });
    }

    void showRecent() {
        // Hides a spinner that a pending search may have left on, because that search's reply will
        // be dropped as stale.
        progressBar.setVisibility(View.GONE);
        setList(dataHandlerPrepareSearches.getAllBooksCategory(this));
    }

    void setList(ArrayList<PrepareSearch> prepareSearches) {
        // The label shows only for an empty result of a real query, such as no matches for "xyz".
        // An empty recent history shows no label.
        noResult.setVisibility(prepareSearches.size() == 0 && !searchText.getText().toString().trim().equals("") ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new ViewPagerSearchAdaper(this, prepareSearches, dataHandlerPrepareSearches));
    }

    public void search(final String text) {
        // Without a stored user nothing is sent, and the list keeps what it was showing.
        if (user == null)
            return;
        progressBar.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // An answer for text the user has since changed is dropped.
                if (!text.equals(searchText.getText().toString().trim()))
                    return;
                // Dropped replies leave the spinner on. The newer request's reply, or showRecent,
                // hides it.
                progressBar.setVisibility(View.GONE);
                try {
                    // A missing or malformed "searches" array is shown as an empty result, which
                    // brings up the no-result label.
                    setList(new VolleyOperations().prepareSearches(response.getJSONArray("searches")));
                } catch (Exception e) {
                    setList(new ArrayList<PrepareSearch>());
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // A failed request keeps the previous list on screen and shows no message.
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
        params.put("courseID", "" + user.getCourseId());
        // The same fields the other screens send, plus the trimmed text.
        params.put("searchText", text);
        helperVolley.postDataVolleyJsonParams("POSTCALL", "https://web.app-backend.example/v2/prepare/search", null, params);
    }
}
