/*
 * Declares an android.os.AsyncTask whose constructor stores download-related collaborators but
 * which does no work of its own: doInBackground returns an empty string at once, and the
 * pre-execute and progress hooks add nothing. Its two public static fields are shared state
 * written by DemoDownloadService, so they hold the latest values for the whole process rather than
 * per task.
 */
package com.obvelia.medical.obvelia.video.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.source.dash.offline.DashDownloader;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerVideo;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.model.VideoDownload;

import java.io.File;
import java.util.TreeMap;

public class AsyncTask extends android.os.AsyncTask<String, String, String> {
    File tempFolder;
    Uri uri = null;
    Context context;
    ProgressBar progressBar;
    VideoActivity videoActivity;
    int progress;
    int statusDownload = 0;
    int error = 0;
    public DashDownloader dashDownloader;
    String name;
    VideoDownload videoDownload;
    DatabaseHandlerVideo databaseHandlerVideo;
    TreeMap<Integer, Integer> hashMap;
    /**
     * Unique id of the download currently running, or "" when none. DemoDownloadService sets it
     * when a download starts and clears it when that download completes, fails or is stopped.
     */
    public static String currentUniqueId = "";
    /**
     * Whole percentage of the foreground download. The int cast truncates, so 42.9 is stored as
     * 42.
     */
    public static int progressSh;
    DatabaseHandler databaseHandler;

    public AsyncTask(Uri uri,
                     File tempFolder,
                     Context context,
                     ProgressBar spinner,
                     VideoActivity videoActivity,
                     int progress,
                     int statusDownload,
                     int error,
                     DatabaseHandlerVideo databaseHandlerVideo,
                     DatabaseHandler databaseHandler,
                     VideoDownload videoDownload,
                     TreeMap<Integer, Integer> hashMap,
                     String name
    ) {
        this.uri = uri;
        this.tempFolder = tempFolder;
        this.context = context;
        this.progressBar = spinner;
        this.videoActivity = videoActivity;
        this.progress = progress;
        this.statusDownload = statusDownload;
        this.error = error;
        this.databaseHandlerVideo = databaseHandlerVideo;
        this.databaseHandler = databaseHandler;
        this.videoDownload = videoDownload;
        this.hashMap = hashMap;
        this.name = name;
    }

    @Override
    protected void onPreExecute() {

    }
    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
    }
    @Override
    protected String doInBackground(String... strings) {
        return "";
    }
    /**
     * Scales the value up, rounds it to a long and scales it back down: round(3.14159, 2) gives
     * 314.159, then 314, then 3.14.
     */
    public double round(double value, int places) {
        if (places < 0) {
            // A negative count would make the long factor 0, and the final division would then
            // yield NaN.
            throw new IllegalArgumentException();
        }

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }
}
