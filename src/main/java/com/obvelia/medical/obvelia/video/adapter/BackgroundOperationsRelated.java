/*
 * Runs a background insert of MCQ tab values for either a related-video fragment or an MCQ test
 * screen, whichever one the constructor supplied, then calls that caller's setDataAfterApi on the
 * main thread. The caller must assign the public response JSON before execute. doInBackground
 * reads its mcqTabValues array, converts it with VolleyOperations for the caller's parent subject,
 * and stores the result through the caller's databaseHandlerPrepare.
 */
package com.obvelia.medical.obvelia.video.adapter;

import android.content.Context;

import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.MCQBankTakeTest;

import org.json.JSONObject;

public class BackgroundOperationsRelated extends android.os.AsyncTask<String, String, String> {

    Context context;
    public JSONObject response;
    String type;
    RelatedVideoFragment relatedVideoFragment;
    MCQBankTakeTest mcqBankTakeTest;

    public BackgroundOperationsRelated(RelatedVideoFragment relatedVideoFragment, String type, Context context) {
        this.relatedVideoFragment = relatedVideoFragment;
        this.context = context;
        this.type = type;
    }

    public BackgroundOperationsRelated(MCQBankTakeTest mcqBankTakeTest, String type, Context context) {
        this.mcqBankTakeTest = mcqBankTakeTest;
        this.context = context;
        this.type = type;
    }

    /**
     * Runs on the main thread after doInBackground. The context checks skip the callback when the
     * fragment no longer has a context or the activity has no application context.
     */
    @Override
    protected void onPostExecute(String s) {
        if (relatedVideoFragment != null && relatedVideoFragment.getContext() != null) {
            relatedVideoFragment.setDataAfterApi();
        }
        if (mcqBankTakeTest != null && mcqBankTakeTest.getApplicationContext() != null) {
            mcqBankTakeTest.setDataAfterApi();
        }
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... strings) {
        // Only the type "insert" does any work; any other string goes straight to the return. A
        // null type throws here, outside the try.
        switch (type) {
            case "insert":
                // Any exception, such as a null response or a missing mcqTabValues key, ends the
                // insert silently, and onPostExecute still runs.
                try {
                    VolleyOperations volleyOperations = new VolleyOperations();
                    if (relatedVideoFragment != null) {
                        String mcqTabInsert = volleyOperations.getMcqTabValues(response.getJSONArray("mcqTabValues"), relatedVideoFragment.parentSubjectId);

                        if (relatedVideoFragment != null && relatedVideoFragment.databaseHandlerPrepare != null) {
                            relatedVideoFragment.databaseHandlerPrepare.insertMcqTabValues(context, relatedVideoFragment.parentSubjectId, mcqTabInsert, relatedVideoFragment.lanagueID);
                        }

                    }
                    if (mcqBankTakeTest != null) {
                        String mcqTabInsert = volleyOperations.getMcqTabValues(response.getJSONArray("mcqTabValues"), mcqBankTakeTest.parentSubjectId);

                        if (mcqBankTakeTest != null && mcqBankTakeTest.databaseHandlerPrepare != null) {
                            mcqBankTakeTest.databaseHandlerPrepare.insertMcqTabValues(context, mcqBankTakeTest.parentSubjectId, mcqTabInsert, mcqBankTakeTest.languageID);
                        }

                    }

                } catch (Exception e) {

                }
                break;

        }

        // onPostExecute ignores this value.
        return "one";
    }
}
