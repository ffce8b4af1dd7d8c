/*
 * Runs the database insert of a tests response on an AsyncTask worker thread, then calls back into
 * the activity on the main thread. The constructor sets all three fields before execute;
 * doInBackground uses the helper and the response, and onPostExecute uses only the activity.
 */
package com.obvelia.medical.obvelia.Helper;

import android.os.AsyncTask;

import com.obvelia.medical.obvelia.prepare.PrepareHelper;
import com.obvelia.medical.obvelia.prepare.Prepare_Activity;

import org.json.JSONObject;

/**
 * Stores the tests response (papersInfo) off the main thread, then lets Prepare_Activity redraw
 * the tests from the database.
 */
public class BackgroundPrepare extends AsyncTask<String, String, String> {

    Prepare_Activity prepareActivity;
    PrepareHelper prepareHelper;
    JSONObject response;

    public BackgroundPrepare(Prepare_Activity prepareActivity, PrepareHelper prepareHelper, JSONObject response) {
        this.prepareActivity = prepareActivity;
        this.prepareHelper = prepareHelper;
        this.response = response;
    }

    @Override
    protected String doInBackground(String... strings) {
        prepareHelper.insertTestsSS1(response, prepareActivity);
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // This runs only after the insert has returned, so ssFunction reads tests that are already
        // stored.
        prepareActivity.ssFunction();
    }
}
