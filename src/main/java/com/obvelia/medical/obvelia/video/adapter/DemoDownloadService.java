/*
 * Runs ExoPlayer downloads as a foreground service through the application's single
 * DownloadManager and mirrors each state change into the local video table. Every download carries
 * its details in request.data, which is split with the regex ".::." (each dot matches any
 * character) into fields such as the title [1] and the unique id [2]. getForegroundNotification
 * shows the percentage of one downloading item and switches to a waiting message after five
 * unchanged updates. onDownloadChanged saves a VideoDownload row and posts a completed, paused or
 * failed notification. Both methods share state with AsyncTask.currentUniqueId,
 * AsyncTask.progressSh, and Constant's failure flags and in-progress map.
 */
package com.obvelia.medical.obvelia.video.adapter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerVideo;
import com.obvelia.medical.obvelia.Download_Video_Activity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.VideoDownload;

import java.util.ArrayList;
import java.util.List;

/**
 * A service for downloading media.
 */
public class DemoDownloadService extends DownloadService {

    /**
     * When non-zero, the paused notification is skipped; a download entering the downloading state
     * resets it to 0.
     */
    public static int noNotif;
    DatabaseHandlerVideo databaseHandlerVideo;
    /**
     * Title (field [1]) cached for the foreground notification. onDownloadChanged clears it so the
     * next update reads it again.
     */
    String temp = "";
    private static final String CHANNEL_ID = "download_channel";
    private static final int JOB_ID = 1;
    /**
     * Id 1 belongs to the foreground notification; state notifications use 2 so they do not
     * replace it.
     */
    private static final int FOREGROUND_NOTIFICATION_ID = 1;
    /**
     * Position in the downloads list whose progress the foreground notification shows; 0 means
     * search again.
     */
    int foregroundIndex;
    String uniqueID;
    private DownloadHelper notificationHelper;
    /**
     * Only ever set to 2, so each completed, paused or failed notification replaces the previous
     * one.
     */
    private static int nextNotificationId = 2;


    public DemoDownloadService() {
        super(
                FOREGROUND_NOTIFICATION_ID,
                DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                CHANNEL_ID,
                R.string.exo_download_notification_channel_name);
        nextNotificationId = 2;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Both notification paths below depend on this helper.
        notificationHelper = new DownloadHelper(this, CHANNEL_ID);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        // Requires the manifest's application class to be DemoApplication, so the service and the
        // app share one manager.
        return ((DemoApplication) getApplication()).getDownloadManager();
    }

    @Override
    protected PlatformScheduler getScheduler() {
        // PlatformScheduler relies on JobScheduler, which exists from API 21; below that no
        // scheduler is used.
        return Util.SDK_INT >= 21 ? new PlatformScheduler(this, JOB_ID) : null;
    }
/**
 * Holds the last percentage seen and the count of consecutive updates that repeated it, capped at
 * 5.
 */
float perceentageCheck=0.0f;
int no_of_checks = 0;
    @Override
    protected Notification getForegroundNotification(List<Download> downloads) {
        // With more than one download, the first one in state 2 (Download.STATE_DOWNLOADING) is
        // chosen; if none is downloading, the index stays 0.
        if (foregroundIndex == 0 && downloads != null && downloads.size() > 1) {
            for (int i = 0; i < downloads.size(); i++) {
                if (downloads.get(i).state == 2) {
                    foregroundIndex =i;
                    break;
                }
            }
        }
        if (downloads != null && downloads.size() > foregroundIndex) {

     if (downloads != null && downloads.size() > foregroundIndex && downloads.get(foregroundIndex).state == 2) {
        Download download = downloads.get(foregroundIndex);
        // Title and id are parsed only once per state change: data "a.::.Intro.::.v42.::.720"
        // gives "Intro" as [1] and "v42" as [2].
        if (temp.equals("")) {
          temp = new String(download.request.data).split(".::.")[1];
          uniqueID = new String(download.request.data).split(".::.")[2];
      }
        // Claims the shared id only when no other download holds it.
        if (AsyncTask.currentUniqueId.equals("")) {
           if(download.state== Download.STATE_DOWNLOADING) {
               AsyncTask.currentUniqueId = new String(download.request.data).split(".::.")[2];
           }
        }
        AsyncTask.progressSh= (int) download.getPercentDownloaded();

        Intent intent = new Intent(getApplicationContext(), Download_Video_Activity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // progress unchanged for five updates in a row is shown as waiting for network
        if(perceentageCheck == download.getPercentDownloaded()){
             if(no_of_checks<5){
            no_of_checks++;
        }}else{
            no_of_checks=0;
            perceentageCheck=download.getPercentDownloaded();

        }

        // Example: a first update at 37.5 stores that value, then five more updates at 37.5 raise
        // the counter to 5 and show the waiting message; an update at 37.6 resets the counter to
        // 0. A download stuck at 0.0 counts from its first update, since the stored value starts
        // at 0.0.
        if (no_of_checks==5) {
            return notificationHelper.buildProgressNotification(
                    R.drawable.notification_icon,
                    pendingIntent,
                    "Waiting for Internet",
                    downloads,
                    "Downloading  " +temp,
                    uniqueID);

        }else{

            // Two-decimal rounding: 37.456 becomes 3745.6, rounds to 3746, and divides back to
            // 37.46.
            return notificationHelper.buildProgressNotification(
                    R.drawable.notification_icon,
                    pendingIntent,
                    "Percentage: " + (Math.round(download.getPercentDownloaded() * 100.0) / 100.0) + " % ",
                    downloads,
                    "Downloading  " +temp,
                    uniqueID);
        }
    }}

        // Reached when the list is null or too short, or when the chosen item is not downloading.
        // The index is reset so the next call searches again, and the notification has no intent,
        // text or id.
        foregroundIndex = 0;
        return notificationHelper.buildProgressNotification(
                R.drawable.notification_icon,
                null,
                "",
                downloads,
                "Downloading ",
                null);


    }

    /**
     * Called on each state change. It resets the per-download foreground cache and the failure
     * flags, then writes a VideoDownload row for the downloading (status 2), completed (1),
     * stopped (2) and failed (3) states. It posts a notification only for the last three, and
     * noNotif can suppress the paused one.
     */
    @Override
    protected void onDownloadChanged(Download download) {
        Log.e("downloadd",""+download.state);
        Notification notification = null;
        // Failure flags are cleared on every change and set back to 1 only in the failed branch.
        Constant.downloadFailed = 0;
        Constant.downloadFailedVideo = 0;
        foregroundIndex = 0;
        temp = "";
        uniqueID = "";
        if (databaseHandlerVideo == null) {
            databaseHandlerVideo = new DatabaseHandlerVideo();
        }

        Context context = getApplicationContext();

        String ns = Context.NOTIFICATION_SERVICE;
try {
    // Removes this app's earlier notifications before a new state notification is posted; a
    // SecurityException is ignored.
    NotificationManager nMgr = (NotificationManager) context.getSystemService(ns);
    nMgr.cancelAll();
}catch(SecurityException e){

}
       // Every state except completed records a marker under downloadChanges in the physiology
       // preferences; completion writes the id under Constant.changePref instead.
       if(download.state != Download.STATE_COMPLETED){
           SharedPreferences sharedPreferences = getSharedPreferences("physiology", MODE_PRIVATE);
           SharedPreferences.Editor editor = sharedPreferences.edit();
           editor.putString("downloadChanges", download.request.data.toString()+download.state);
           editor.commit();

       }

        // Request data must hold at least seven fields, with [3] and [5] numeric; otherwise the
        // parsing here and in the branches below throws out of this callback.
        if (download.state == Download.STATE_DOWNLOADING) {
            noNotif = 0;
            // request data: [1] title, [2] unique id, [3] resolution, [4] date, [5] fromPaper, [6] time, optional [7] aws
            String temp = new String(download.request.data).split(".::.")[2];
            // Overwrites the shared id without the empty check used in getForegroundNotification.
            AsyncTask.currentUniqueId = temp;
            VideoDownload videoDownload = new VideoDownload();
            videoDownload.setUniqueId(temp);
            videoDownload.setDownloadStatus(2);
            videoDownload.setDownloadPerce("" + download.getPercentDownloaded());
            videoDownload.setResolution(Integer.parseInt(new String(download.request.data).split(".::.")[3]));
            videoDownload.setDate(new String(download.request.data).split(".::.")[4]);
            videoDownload.setFromPaper(Integer.parseInt(new String(download.request.data).split(".::.")[5]));
            videoDownload.setName(new String(download.request.data).split(".::.")[1]);
            videoDownload.setTime(new String(download.request.data).split(".::.")[6]);
            // Field [7] is optional and is read only when more than seven fields are present.
            if (new String(download.request.data).split(".::.").length>7) {
                videoDownload.setAws(Integer.parseInt(new String(download.request.data).split(".::.")[7]));
            }

            databaseHandlerVideo.updateVideoDownload(videoDownload, getApplicationContext());

        }

        if (download.state == Download.STATE_COMPLETED) {

                // Completion frees the shared id so the next download can claim it.
                AsyncTask.currentUniqueId = "";
                VideoDownload videoDownload = new VideoDownload();
                videoDownload.setUniqueId(new String(download.request.data).split(".::.")[2]);
                videoDownload.setDownloadStatus(1);
                videoDownload.setDownloadPerce("" + download.getPercentDownloaded());
                videoDownload.setResolution(Integer.parseInt(new String(download.request.data).split(".::.")[3]));
                videoDownload.setDate(new String(download.request.data).split(".::.")[4]);
                videoDownload.setFromPaper(Integer.parseInt(new String(download.request.data).split(".::.")[5]));
                videoDownload.setName(new String(download.request.data).split(".::.")[1]);
                videoDownload.setTime(new String(download.request.data).split(".::.")[6]);
                if (new String(download.request.data).split(".::.").length>7) {
                    videoDownload.setAws(Integer.parseInt(new String(download.request.data).split(".::.")[7]));
                }
                databaseHandlerVideo.updateVideoDownload(videoDownload, getApplicationContext());
                Intent intent = new Intent(getApplicationContext(), Download_Video_Activity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0 /* Request code */, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                notification = notificationHelper.buildDownloadCompletedNotification(
                        R.drawable.notification_icon,
                        pendingIntent,
                        "",
                "Download Completed "+new String(download.request.data).split(".::.")[1]);
                // Tapping the notification opens Download_Video_Activity and dismisses it.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // The finished id leaves the in-progress map and is then stored under
            // Constant.changePref.
            if (Constant.videoDownloadHashMapInProgres != null) {
                    Constant.videoDownloadHashMapInProgres.remove(new String(download.request.data).split(".::.")[2]);
                }

            SharedPreferences sharedPreferences=getSharedPreferences("physiology",MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.putString(Constant.changePref,new String(download.request.data).split(".::.")[2]);
            editor.commit();
        } else if (download.state == Download.STATE_STOPPED) {

                // Clears the shared id only if the stopped download is the one holding it, so
                // stopping a queued item leaves the running one tracked.
                if (AsyncTask.currentUniqueId.equals(new String(download.request.data).split(".::.")[2])) {
                    AsyncTask.currentUniqueId = "";
                }
                if (Constant.videoDownloadHashMapInProgres.containsKey(new String(download.request.data).split(".::.")[2])) {
                    Constant.videoDownloadHashMapInProgres.remove(new String(download.request.data).split(".::.")[2]);
                }

                VideoDownload videoDownload = new VideoDownload();
                videoDownload.setUniqueId(new String(download.request.data).split(".::.")[2]);
                videoDownload.setDownloadStatus(2);
                videoDownload.setDownloadPerce("" + download.getPercentDownloaded());
                videoDownload.setResolution(Integer.parseInt(new String(download.request.data).split(".::.")[3]));
                videoDownload.setDate(new String(download.request.data).split(".::.")[4]);
                videoDownload.setFromPaper(Integer.parseInt(new String(download.request.data).split(".::.")[5]));
                videoDownload.setName(new String(download.request.data).split(".::.")[1]);
                videoDownload.setTime(new String(download.request.data).split(".::.")[6]);
                if (new String(download.request.data).split(".::.").length>7) {
                    videoDownload.setAws(Integer.parseInt(new String(download.request.data).split(".::.")[7]));
                }

            databaseHandlerVideo.updateVideoDownload(videoDownload, getApplicationContext());

            Intent intent = new Intent(getApplicationContext(), Download_Video_Activity.class);
          PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0 /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            List<Download> downloadList = new ArrayList<>();
            downloadList.add(download);
            // The row is already saved at this point; only the paused notification is skipped when
            // noNotif is set.
            if (noNotif != 0) {
                return;
            }
            notification = notificationHelper.buildDownloadStoopedNotification(
                    R.drawable.notification_icon,
                    pendingIntent,
                    "Percentage: " + (Math.round(download.getPercentDownloaded() * 100.0) / 100.0) + " % ",
                    "Download Paused  " + new String(download.request.data).split(".::.")[1],new String(download.request.data).split(".::.")[2]);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
} else if (download.state == Download.STATE_FAILED) {
            // A failure clears the shared id whichever download holds it, and later clears the
            // whole in-progress map, not just this entry.
            AsyncTask.currentUniqueId = "";

                VideoDownload videoDownload = new VideoDownload();
                videoDownload.setUniqueId(new String(download.request.data).split(".::.")[2]);
                videoDownload.setDownloadStatus(3);
                videoDownload.setDownloadPerce("" + download.getPercentDownloaded());
                videoDownload.setResolution(Integer.parseInt(new String(download.request.data).split(".::.")[3]));
                videoDownload.setDate(new String(download.request.data).split(".::.")[4]);
                videoDownload.setFromPaper(Integer.parseInt(new String(download.request.data).split(".::.")[5]));
                videoDownload.setName(new String(download.request.data).split(".::.")[1]);
                videoDownload.setTime(new String(download.request.data).split(".::.")[6]);
                if (new String(download.request.data).split(".::.").length>7) {
                    videoDownload.setAws(Integer.parseInt(new String(download.request.data).split(".::.")[7]));
                }
                if (Constant.videoDownloadHashMapInProgres.containsKey(new String(download.request.data).split(".::.")[2])) {
                    Constant.videoDownloadHashMapInProgres.remove(new String(download.request.data).split(".::.")[2]);
                }
                databaseHandlerVideo.updateVideoDownload(videoDownload, getApplicationContext());

            // Has no pending intent, so tapping this notification opens nothing.
            notification = notificationHelper.buildDownloadFailedNotification(
                    R.drawable.notification_icon,
                    null,
                    "",
                    "Download Interrupted "+new String(download.request.data).split(".::.")[1]);
                if(Constant.videoDownloadHashMapInProgres!=null) {
                    Constant.videoDownloadHashMapInProgres.clear();
                }

            // These flags stay 1 until the next state change resets them at the top of this
            // method.
            Constant.downloadFailed = 1;
                Constant.downloadFailedVideo = 1;
            } else {
            // The downloading state also ends here after its row update, so it posts no
            // notification; queued, removing and restarting states do nothing further.
            return;
        }


        // Posted under id 2, replacing any earlier state notification.
        NotificationUtil.setNotification(this, nextNotificationId, notification);
        }

}
