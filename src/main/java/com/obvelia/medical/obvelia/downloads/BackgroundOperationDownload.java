/*
 * Splits the activity's deleteDownloadingVideos string on ".::." on a background thread and only
 * logs each non-empty piece and each index, deleting nothing; when done it hides the activity's
 * progress bar and reloads the activity through firstFunction(0).
 */
package com.obvelia.medical.obvelia.downloads;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.obvelia.medical.obvelia.Download_Video_Activity;

public class BackgroundOperationDownload extends AsyncTask<String, String, String> {

    String type;
    int show = 0;
    String fromServer = "";
    Download_Video_Activity downloadedVideos;
    Context context;
    String aes;
    public BackgroundOperationDownload(Download_Video_Activity downloadedVideos, Context context, String aes) {

        this.downloadedVideos = downloadedVideos;
        this.context = context;
        this.aes = aes;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(String... params) {
        try {

            // A null activity skips both this loop and the UI update in onPostExecute.
            if(downloadedVideos != null) {
                String hand[] = downloadedVideos.deleteDownloadingVideos.split(".::.");
                for (int i = 0; i < hand.length; i++) {
                    if (!hand[i].equals("")) {
                        Log.e("#@", "@@@");
                    }
                    Log.e("i@@@@",""+i);

                }

            }
        } catch (NumberFormatException e) {
            Log.e("exp", e.getMessage());
        }

        return "one";
    }

    @Override
    protected void onPostExecute(String o) {
        // Called on the UI thread, and the "one" result from doInBackground is not read.
        if(downloadedVideos != null) {
            Log.e("heree","er");
            downloadedVideos.progressBar.setVisibility(View.GONE);
            downloadedVideos.firstFunction(0);
        }
    }
}
