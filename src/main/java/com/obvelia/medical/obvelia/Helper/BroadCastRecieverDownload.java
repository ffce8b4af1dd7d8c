package com.obvelia.medical.obvelia.Helper;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadService;
import com.obvelia.medical.obvelia.video.adapter.DemoApplication;
import com.obvelia.medical.obvelia.video.adapter.DemoDownloadService;

/**
 * Buttons of the download notification. "downloadVideo" (Pause) stops the download whose request
 * data carries the unique id in extra "notId" as field 2, "pauseVideo" (Resume) lets it continue,
 * and "clearVideo" (Clear) removes the app's notifications. An id that matches no current
 * download applies to all downloads, as the download screens do.
 */
public class BroadCastRecieverDownload extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("clearVideo".equals(intent.getAction())) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            return;
        }
        String id = null;
        for (Download download : ((DemoApplication) context.getApplicationContext()).getDownloadManager().getCurrentDownloads()) {
            if (new String(download.request.data).split(".::.")[2].equals(intent.getStringExtra("notId"))) {
                id = download.request.id;
            }
        }
        int stopReason = "downloadVideo".equals(intent.getAction()) ? 1 : Download.STOP_REASON_NONE;
        DownloadService.sendSetStopReason(context, DemoDownloadService.class, id, stopReason, false);
    }
}
