/*
 * Removes the downloads whose ids are queued in the activity's deleteDownloadingVideos string,
 * working off the UI thread, and then refreshes the activity. The string is split on ".::." into
 * ids. Each non-empty id that has an entry in mcqTabValuesHashMap is deleted in one of two ways:
 * through ExoPlayer's DownloadService when getFromPreviousDown() is 1, or otherwise by removing a
 * directory named after the id under the app's files directory. Both ways then delete the matching
 * database row and call removeSelectedForDelete. onPostExecute hides the progress bar and reloads
 * the activity through firstFunction(0).
 */
package com.obvelia.medical.obvelia.downloadedVideos.adapters;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.offline.DownloadService;
import com.obvelia.medical.obvelia.Download_Video_Activity;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.VideoDownload;
import com.obvelia.medical.obvelia.video.adapter.DemoDownloadService;

import java.io.File;

public class BackgroundOperationDownload extends AsyncTask<String, String, String> {

    String type;
    int show = 0;
    String fromServer = "";
    Download_Video_Activity downloadedVideos;
    Context context;
    String apiKey;
    /**
     * apiKey is read only by the DownloadService branch, which takes its first 32 characters.
     */
    public BackgroundOperationDownload(Download_Video_Activity downloadedVideos, Context context, String aes) {

        this.downloadedVideos = downloadedVideos;
        this.context = context;
        apiKey = aes;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(String... params) {
        try {

            if(downloadedVideos != null) {
                // Pieces may be empty, since a leading separator gives an empty first piece, and
                // those are skipped below.
                String hand[] = downloadedVideos.deleteDownloadingVideos.split(".::.");
                for (int i = 0; i < hand.length; i++) {
                    if (!hand[i].equals("")) {
                        Log.e("#@", "@@@");
                    if (downloadedVideos != null && downloadedVideos.mcqTabValuesHashMap != null
                            && downloadedVideos.mcqTabValuesHashMap.containsKey(hand[i])) {
                        Log.e("#@11", "@@@");
                        McqTabValues mcqTabValues = downloadedVideos.mcqTabValuesHashMap.get(hand[i]);

                        // When getUrlEncPath is null or empty this branch does nothing, so the
                        // database row and the selection stay in place.
                        if (mcqTabValues.getFromPreviousDown() == 1) {
                            if (mcqTabValues.getUrlEncPath() != null && !mcqTabValues.getUrlEncPath().equals("")) {
                                // apiKey must have at least 32 characters, because a shorter one
                                // makes substring throw StringIndexOutOfBoundsException, which the
                                // NumberFormatException catch below does not handle.
                                String localAES = apiKey.substring(0,32);
                                    Uri uri = Uri.parse(CommonForVolley.GetData(mcqTabValues.getUrlEncPath(),localAES));
                                    // The trimmed path of the Uri built from GetData's result
                                    // serves as the download id, and foreground false asks the
                                    // service not to start in the foreground.
                                    DownloadService.sendRemoveDownload(
                                            context, DemoDownloadService.class, uri.getPath().trim(),
                                            /* foreground= */ false);
                                    VideoDownload videoDownload = new VideoDownload();
                                    videoDownload.setUniqueId(hand[i]);
                                    downloadedVideos.databaseHandlerVideo.deleteVideo(context,videoDownload);
                                    downloadedVideos.removeSelectedForDelete(hand[i]);
                            }
                        } else {
                            Log.e("delle","dee");
                            File file = new File(context.getFilesDir().getPath() + "/" + hand[i]);
                            Log.e("inpp","in");
                            if (file.isDirectory()   || file.exists())
                            {
                                Log.e("inpp11","in");
                                // list() returns null when the path is not a directory, and the
                                // loop guard covers that case; only the direct children are
                                // deleted before the directory itself.
                                String fileHand[] = file.list();
                                for (int j = 0;fileHand != null && j < fileHand.length;j++)
                                {
                                    Log.e("inpp222","in");
                                    new File(file,fileHand[j]).delete();
                                }
                                file.delete();
                            }
                            Log.e("delle@@@","dee");
                            VideoDownload videoDownload = new VideoDownload();
                            videoDownload.setUniqueId(hand[i]);
                            downloadedVideos.databaseHandlerVideo.deleteVideo(context,videoDownload);
                            downloadedVideos.removeSelectedForDelete(hand[i]);
                        }
                    }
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
        // Runs on the UI thread after doInBackground returns, so the progress bar and reload calls
        // are made there.
        if(downloadedVideos != null) {
            Log.e("heree","er");
            downloadedVideos.progressBar.setVisibility(View.GONE);
            downloadedVideos.firstFunction(0);
        }
    }
}
