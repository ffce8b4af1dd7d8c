package com.obvelia.medical.obvelia;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.model.User;

/**
 * Base of the app's screens. It fills the device id and the connection checker on create, keeps
 * the app-wide background flag that MyService reads, and offers the forced-update dialog.
 * Subclasses still call setContentView themselves after super.onCreate.
 */
public abstract class CommonActivity extends AppCompatActivity {

    /**
     * True while the app's current screen is paused, so a push message is shown as a
     * notification.
     */
    public static boolean background;
    /**
     * Settings.Secure.ANDROID_ID, sent to the server as uniqueDeviceID.
     */
    public static String androidId;
    /**
     * True while the video player runs in picture-in-picture. Screens that start the player then
     * add FLAG_ACTIVITY_NO_HISTORY.
     */
    public static boolean inPicturePicture;
    public User user;
    public DataHandlerUser dataHandlerUser;
    public NetworkConnection isInternetConneted;

    protected abstract int getLayoutResourceId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        isInternetConneted = new NetworkConnection(this);
        dataHandlerUser = new DataHandlerUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        background = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        background = true;
    }

    /**
     * Full-screen, non-cancelable "Update" prompt. The button opens the store page of this app,
     * and the dialog stays until the app is updated.
     */
    public void Connection_Dialog_update_app() {
        try {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.update_app);
            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            ok.setText("Update");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String appPackageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {

        }
    }
}
