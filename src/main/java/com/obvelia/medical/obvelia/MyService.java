package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.notification.NotificationHelper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/**
 * Handles incoming Firebase Cloud Messaging messages and posts a system notification only when the
 * app is not in front.
 */
public class MyService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only messages that carry a data payload are handled. A key missing from the data map
        // comes through as null.
        if (remoteMessage.getData().size() > 0) {
            String courseID = remoteMessage.getData().get("key");
            String notificationUrl = remoteMessage.getData().get("value");
            String notificationTitle = remoteMessage.getData().get("title");
            String notificationText = remoteMessage.getData().get("body");
            String notificationImage = remoteMessage.getData().get("mediaUrl");
            sendNotification(courseID, notificationUrl, notificationTitle, notificationText,notificationImage);
        }
        RemoteMessage.Notification notification = remoteMessage.getNotification();
    }


    /**
     * The unread counter is increased and saved for every data message, even when no notification
     * is shown. So it also counts messages that arrive while the app is open. commit() writes
     * before returning.
     */
    private void sendNotification(String courseID, String notificationUrl, String notificationTitle, String notificationText,String notificationImage) {

        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the top activity of the first running task; with no task the app is not in front.
        ComponentName cn = am.getRunningTasks(1).isEmpty() ? null : am.getRunningTasks(1).get(0).topActivity;
        SharedPreferences preferences = getSharedPreferences("physiology", Context.MODE_PRIVATE);
        int notificationNumber = preferences.getInt("notificationNumber", 0) + 1;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("notificationNumber", notificationNumber);
        editor.commit();
        Log.e("here","here");
        // Only notify when the app is not in the foreground
        if (cn == null || !cn.getClassName().contains("com.obvelia.medical.obvelia") || CommonActivity.background) {

            // A stored non-zero userId sends the tap to the screen that NotificationHelper builds
            // from the course id and URL. Otherwise the tap opens login.
            Intent intent = null;
            if (preferences.getInt("userId", 0) != 0) {
                 NotificationHelper notificationHelper = new NotificationHelper();
                 String key = preferences.getString("AESKey", "");
                 intent = notificationHelper.nextIntent(courseID,"",notificationUrl,null, key, 1, MyService.this);
            } else {
              intent = new Intent(this, login.class);
            }

            // Required because the activity is started from a service, outside any existing task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The image is downloaded on the current thread before the notification is built. A
            // failed download leaves bitmap null and falls back to the text style below.
            Bitmap bitmap = null;
            if(notificationImage != ""){
                bitmap = getBitmapfromUrl(notificationImage);
            }

            // The id is random in 0..4999, so each message normally gets its own entry. Two
            // messages that draw the same id replace each other.
            Random random = new Random();
            int m = random.nextInt(5000);

            // FLAG_ONE_SHOT lets this pending intent be sent only once. The notification's id is its
            // request code, so each notification keeps its own intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, m, intent, PendingIntent.FLAG_ONE_SHOT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder;
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


            // From Android O on, a notification needs a channel. The channel is created once under
            // Constant.appName and reused after that. Its visible name comes from the title of
            // whichever message created it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = notificationManager.getNotificationChannel(Constant.appName);

                if (notificationChannel == null) {
                    String channelId = Constant.appName;
                    notificationChannel = new NotificationChannel(channelId, notificationTitle, NotificationManager.IMPORTANCE_DEFAULT);
                    notificationChannel.enableVibration(true);
                    // The pattern holds only a zero delay, so vibration is enabled but has no "on"
                    // phase.
                    notificationChannel.setVibrationPattern(new long[]{0});
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }

            // The big-picture style is used only when an image was actually decoded. Every other
            // case gets expandable text.
            if (notificationImage != "" && bitmap != null) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    notificationBuilder = new NotificationCompat.Builder(this, Constant.appName)
                            .setSmallIcon(R.drawable.notification_icon)
                            .setContentText(notificationText)
                            .setStyle(
                                    new NotificationCompat.BigPictureStyle().bigPicture(bitmap
                                    ).setSummaryText(notificationText).setBigContentTitle(notificationTitle))
                            .setContentTitle(notificationTitle)
                            .setAutoCancel(true)
                            .setLights(Color.BLUE, 500, 1000)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);
                } else {
                    // Before Android O there are no channels, so the builder takes no channel id.
                    notificationBuilder = new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.notification_icon)
                            .setContentText(notificationText)
                            .setStyle(
                                    new NotificationCompat.BigPictureStyle().bigPicture(bitmap
                                    ).setSummaryText(notificationText).setBigContentTitle(notificationTitle))
                            .setContentTitle(notificationTitle)
                            .setAutoCancel(true)
                            .setLights(Color.BLUE, 500, 1000)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);
                }

            } else {

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    notificationBuilder = new NotificationCompat.Builder(this, Constant.appName)
                            .setSmallIcon(R.drawable.notification_icon)
                            .setContentTitle(notificationTitle)
                            .setContentText(notificationText)
                            .setAutoCancel(true)
                            .setLights(Color.BLUE, 500, 1000)
                            .setSound(defaultSoundUri)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText))
                            .setContentIntent(pendingIntent);
                } else {
                    notificationBuilder = new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.notification_icon)
                            .setContentTitle(notificationTitle)
                            .setContentText(notificationText)
                            .setAutoCancel(true)
                            .setLights(Color.BLUE, 500, 1000)
                            .setSound(defaultSoundUri)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText))
                            .setContentIntent(pendingIntent);
                }

            }
            // The accent color applies only on Lollipop and later. Any failure here is swallowed
            // so the notification is still posted.
            try {

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    notificationBuilder.setColor(Color.rgb(227, 146, 71));
                }
            } catch (NoSuchMethodError e) {
            } catch (Exception e) {
            }
            notificationManager.notify(m, notificationBuilder.build());
        }
    }
    /**
     * A blocking HTTP fetch and decode. Returns null on any exception, or when the stream does not
     * decode to an image.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        Bitmap bitmap = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
