/*
 * Builds Android notifications for video downloads from one reused NotificationCompat builder
 * bound to a single channel. The two progress builders scan a list of ExoPlayer downloads, average
 * the percentages of the active ones and pass the result to a private builder; the completed,
 * failed and stopped builders pass fixed progress settings instead. Every call changes the same
 * builder, so values a path does not set, such as the content title or the show-when flag, keep
 * whatever an earlier call left. The eleven-argument builder also replaces the action buttons,
 * adding Pause, or Resume and Clear, depending on words in the heading text.
 */
package com.obvelia.medical.obvelia.video.adapter;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.Download;
import com.obvelia.medical.obvelia.Helper.BroadCastRecieverDownload;
import com.obvelia.medical.obvelia.R;

import java.util.List;

public class DownloadHelper {

  /**
   * Zero means no title resource; it is kept when the list has no downloading, restarting or
   * removing task.
   */
  private static final int NULL_STRING_ID = 0;

  /**
   * The application context is kept rather than the caller's, so the helper does not hold an
   * activity; it is also used to build the broadcast intents for the action buttons.
   */
  private final Context context;
  /**
   * Shared by every build method; each build changes fields on it, and fields a given path does
   * not set keep their earlier values.
   */
  private final NotificationCompat.Builder notificationBuilder;

  public DownloadHelper(Context context, String downloadNotificationChannelId) {
    this.context = context.getApplicationContext();
    notificationBuilder = new NotificationCompat.Builder(this.context, downloadNotificationChannelId);
  }

  /**
   * Progress without a heading or pause controls; it goes through the nine-argument builder, which
   * leaves the content title, show-when flag and actions as earlier calls left them.
   */
  public Notification buildProgressNotification(
      int smallIcon, PendingIntent contentIntent, String message, List<Download> downloads) {
    int titleStringId = NULL_STRING_ID;
    float totalPercentage = 0;
    int downloadTaskCount = 0;
    boolean allDownloadPercentagesUnknown = true;
    boolean haveDownloadedBytes = false;
    boolean haveDownloadTasks = false;
    boolean haveRemoveTasks = false;
    for (int i = 0; i < downloads.size(); i++) {
      Download download = downloads.get(i);
      // Removing tasks only affect the title choice and are not part of the progress average.
      if (download.state == Download.STATE_REMOVING) {
        haveRemoveTasks = true;
        continue;
      }
      // A download in any other state is skipped entirely.
      if (download.state != Download.STATE_DOWNLOADING && download.state != Download.STATE_RESTARTING) {
        continue;
      }
      haveDownloadTasks = true;
      float downloadPercentage = download.getPercentDownloaded();
      // An unset percentage adds nothing to the sum, but the task is still counted in the divisor
      // below.
      if (downloadPercentage != C.PERCENTAGE_UNSET) {
        allDownloadPercentagesUnknown = false;
        totalPercentage += downloadPercentage;
      }
      haveDownloadedBytes |= download.getBytesDownloaded() > 0;
      downloadTaskCount++;
    }

    if (haveDownloadTasks) {
      titleStringId = R.string.exo_download_downloading;
    } else if (haveRemoveTasks) {
      titleStringId = R.string.exo_download_removing;
    }

    int progress = 0;
    boolean indeterminate = true;
    if (haveDownloadTasks) {
      // For example, tasks at 40% and 80% give (40 + 80) / 2 = 60; if the second were unset the
      // result would be 40 / 2 = 20. The cast truncates, so 33.9 becomes 33. haveDownloadTasks
      // implies downloadTaskCount is at least 1, so the divisor is never zero.
      progress = (int) (totalPercentage / downloadTaskCount);
      // The bar is indeterminate only when no task reports a percentage but some bytes have
      // arrived; with no percentages and no bytes it shows a determinate 0. With no active task at
      // all it stays indeterminate at 0.
      indeterminate = allDownloadPercentagesUnknown && haveDownloadedBytes;
    }
    return buildNotification(
        smallIcon, contentIntent, message, titleStringId, 100, progress, indeterminate, true,
        false);
  }


  /**
   * Same aggregation as the shorter overload, but headingText becomes the content title and also
   * selects the action buttons, and notId is passed on for the Resume action. headingText must not
   * be null, because contains is called on it.
   */
  public Notification buildProgressNotification(
          int smallIcon, PendingIntent contentIntent, String message, List<Download> downloads,String headingText,String notId) {
    int titleStringId = NULL_STRING_ID;
    float totalPercentage = 0;
    int downloadTaskCount = 0;
    boolean allDownloadPercentagesUnknown = true;
    boolean haveDownloadedBytes = false;
    boolean haveDownloadTasks = false;
    boolean haveRemoveTasks = false;
    for (int i = 0; i < downloads.size(); i++) {
      Download download = downloads.get(i);
      if (download.state == Download.STATE_REMOVING) {
        haveRemoveTasks = true;
        continue;
      }
      if (download.state != Download.STATE_DOWNLOADING && download.state != Download.STATE_RESTARTING) {
        continue;
      }
      haveDownloadTasks = true;
      float downloadPercentage = download.getPercentDownloaded();
      if (downloadPercentage != C.PERCENTAGE_UNSET) {
        allDownloadPercentagesUnknown = false;
        totalPercentage += downloadPercentage;
      }
      haveDownloadedBytes |= download.getBytesDownloaded() > 0;
      downloadTaskCount++;
    }

    if (haveDownloadTasks) {
      titleStringId = R.string.exo_download_downloading;
    } else if (haveRemoveTasks) {
      titleStringId = R.string.exo_download_removing;
    }

    int progress = 0;
    boolean indeterminate = true;
    if (haveDownloadTasks) {
      progress = (int) (totalPercentage / downloadTaskCount);
      indeterminate = allDownloadPercentagesUnknown && haveDownloadedBytes;
    }
    return buildNotification(
            smallIcon, contentIntent, message, titleStringId, 100, progress, indeterminate, true,
            false,headingText,notId);
  }


  public Notification buildDownloadCompletedNotification(int smallIcon, PendingIntent contentIntent, String message,String headingText) {
    return buildEndStateNotification(
        smallIcon, contentIntent, message, R.string.exo_download_completed,headingText);
  }

  public Notification buildDownloadFailedNotification(int smallIcon, PendingIntent contentIntent, String message,String headingText) {
    return buildEndStateNotification(
            smallIcon, contentIntent, message, R.string.exo_download_failed,headingText);
  }

  /**
   * Uses a zero maximum with indeterminate set, is dismissible and shows the timestamp. Unlike the
   * end-state builders it forwards notId, so a heading containing "Paused" gets Resume and Clear
   * actions.
   */
  public Notification buildDownloadStoopedNotification(int smallIcon, PendingIntent contentIntent, String message,String headingText,String notId) {
    return buildNotification(
            smallIcon, contentIntent, message, 0,
            0, 0, true, false,
            true,headingText,notId);
  }


  /**
   * Used for completed and failed notifications: maximum and progress 0, determinate, dismissible,
   * timestamp shown. The null notId means the Paused branch never runs for these notifications.
   */
  private Notification buildEndStateNotification(
          int smallIcon, PendingIntent contentIntent, String message, int titleStringId,String headingText) {
    return buildNotification(smallIcon, contentIntent, message, titleStringId, 0, 0, false, false,true,headingText,null);
  }

  private Notification buildNotification(
      int smallIcon,
      PendingIntent contentIntent,
      String message,
      int titleStringId,
      int maxProgress,
      int currentProgress,
      boolean indeterminateProgress,
      boolean ongoing,
      boolean showWhen) {
    notificationBuilder.setSmallIcon(smallIcon);
    notificationBuilder.setContentIntent(contentIntent);
    // A null message clears any big-text style that an earlier call left on the shared builder.
    notificationBuilder.setStyle(message == null ? null : new NotificationCompat.BigTextStyle().bigText(message));
    notificationBuilder.setProgress(maxProgress, currentProgress, indeterminateProgress);
    // Priority only affects devices before Oreo; from Oreo on, the channel's importance decides.
    notificationBuilder.setOngoing(ongoing).setPriority(Notification.PRIORITY_MAX);

    return notificationBuilder.build();
  }

  private Notification buildNotification(
          int smallIcon,
          PendingIntent contentIntent,
          String message,
          int titleStringId,
          int maxProgress,
          int currentProgress,
          boolean indeterminateProgress,
          boolean ongoing,
          boolean showWhen,String headingText,String notId) {
    notificationBuilder.setSmallIcon(smallIcon);
    notificationBuilder.setContentTitle(headingText);
    notificationBuilder.setContentIntent(contentIntent);
    notificationBuilder.setStyle(message == null ? null : new NotificationCompat.BigTextStyle().bigText(message));
    notificationBuilder.setProgress(maxProgress, currentProgress, indeterminateProgress);
    notificationBuilder.setOngoing(ongoing).setPriority(Notification.PRIORITY_MAX);
    notificationBuilder.setShowWhen(showWhen);
    // setColor exists from LOLLIPOP on. Any error here, including a missing method, is swallowed,
    // so the notification is still built, just without the accent color.
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this.notificationBuilder.setColor(Color.rgb(34, 156, 216));
      }
    }catch (NoSuchMethodError | Exception ex){

    }

    // Actions pile up on a reused builder, so they are cleared before every build; without this,
    // buttons from earlier notifications would pile up.
    notificationBuilder.mActions.clear();
    // Matching uses literal English words in the heading. A heading containing both "Downloading"
    // and "Paused" passes both checks and gets all three buttons.
    if(headingText.contains("Downloading")||headingText.contains("Waiting")) {
      Intent intent = new Intent(context, BroadCastRecieverDownload.class);
      intent.setAction("downloadVideo");
      // The Pause broadcast carries AsyncTask.currentUniqueId as read at build time, not the notId
      // argument.
      intent.putExtra("notId", AsyncTask.currentUniqueId);
      // Pending intents are matched without looking at extras, so with request code 0 and
      // FLAG_UPDATE_CURRENT a newer Pause intent replaces the extras of the earlier one, and only
      // the latest id is delivered.
      PendingIntent downloadVideoIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

      notificationBuilder.setShowWhen(showWhen).addAction(R.drawable.icon_pixel, "Pause", downloadVideoIntent);
    }
    if(headingText.contains("Paused")&& notId != null) {
      Intent intent = new Intent(context, BroadCastRecieverDownload.class);
      intent.setAction("pauseVideo");
      intent.putExtra("notId", notId);
      PendingIntent pauseVideoIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

      Intent closeIntent = new Intent(context, BroadCastRecieverDownload.class);
      closeIntent.setAction("clearVideo");
      // Shares request code 0 with the Resume intent but has a different action, so the two stay
      // separate pending intents.
      PendingIntent pauseCloseIntent = PendingIntent.getBroadcast(context, 0, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);

      notificationBuilder.setShowWhen(showWhen).addAction(R.drawable.icon_pixel, "Resume", pauseVideoIntent).addAction(R.drawable.icon_pixel, "Clear", pauseCloseIntent);
    }
    return notificationBuilder.build();
  }

}
