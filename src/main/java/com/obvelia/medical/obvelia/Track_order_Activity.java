/*
 * Shows the tracking page for one order in a WebView, building the URL from the intent's
 * "order_number" extra. A progress dialog covers loading and is closed when the page finishes; on
 * a load error the screen leaves through onBackPressed. onBackPressed starts MainActivity instead
 * of exiting when this is the task's only activity and a user id is stored. The update-app
 * override shows a full-screen dialog that opens the app's store listing.
 */
package com.obvelia.medical.obvelia;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class Track_order_Activity extends CommonActivity {
    String order_number;
    android.webkit.WebView webView;
    ProgressDialog pd;
    @BindView(R.id.toolbar_back)
    ImageView back;
    @BindView(R.id.headertextid2)
    TextView header;
    SharedPreferences preferences;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.track_order_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_order_activity);
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        header.setText("Track Order");

        try {
            String fontPath = "OpenSans-Regular.ttf";
            Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), fontPath);
            header.setText("Track Order");
            header.setTypeface(tf);
        } catch (Exception e) {
        }
        // Missing extra gives null, which string concatenation later turns into the text "null" in
        // the URL.
        order_number = getIntent().getStringExtra("order_number");

        webView = (android.webkit.WebView) findViewById(R.id.webView);

        try {
            // The progress dialog is dismissed in onPageFinished, or on a load error before the
            // screen is left through onBackPressed.
            pd = ProgressDialog.show(Track_order_Activity.this, "", "Loading Please Wait....", true);
        } catch (Exception e) {
        }

        webView.setWebViewClient(new android.webkit.WebViewClient() {

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);


            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // pd is null if ProgressDialog.show threw, so the resulting exception is
                    // swallowed here.
                    pd.dismiss();
                } catch (Exception e) {
                }
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, int errorCode,
                                        String description, String failingUrl) {

                try {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    // A failed load closes the screen through the same task-aware back logic the
                    // user would hit.
                    onBackPressed();

                } catch (Exception e) {

                }

            }

            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });

        android.webkit.WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);




        webView.loadUrl("https://orders-portal.example/api/website/books/trackOrderWebView.php?orderID=" + order_number);

    }

    /**
     * The dialog cannot be cancelled, so the only way out is the Update button, which leaves for
     * the store.
     */
    @Override
    public void Connection_Dialog_update_app() {
        try {
            final Dialog dialog = new Dialog(Track_order_Activity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.update_app);
            TextView ok_button = (TextView) dialog.findViewById(R.id.ok);
            TextView titles = (TextView) dialog.findViewById(R.id.title);
            TextView titlesinf = (TextView) dialog.findViewById(R.id.titleInf);

            ok_button.setText("Update");
            ok_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

                    try {

                        // The market: scheme opens the store app; with no app to handle it, the
                        // catch opens the store's web page instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }

                }
            });

            dialog.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {

        // Index 0 of getRunningTasks is the current task; only its activity count and top activity
        // are checked.
        ActivityManager mngr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(10);

        // Example: opened alone from a notification with userId 42 saved, back starts MainActivity
        // and finishes this screen; with userId 0 it simply closes.
        if (taskList.get(0).numActivities == 1) {

            if (!taskList.get(0).topActivity.getClassName().equals("com.obvelia.medical.obvelia.MainActivity")) {

                // Preferences are loaded only when first needed and then kept in the field.
                if (preferences == null)
                    preferences = getSharedPreferences("physiology", MODE_PRIVATE);
                int user = preferences.getInt("userId", 0);
                if (user != 0) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
