/*
 * Shows the packages screen in one of two modes, a full list or a single package, chosen by the
 * "dashBoardType" extra. Each mode first checks the local package database. When it holds data,
 * PackageHelper renders that data at once and, if online, refreshes it from the network with the
 * user's course id. When it is empty, PackageHelper fetches everything over the network, or a
 * retry dialog appears offline. The chosen mode is kept in the static current field, so onResume
 * and the retry dialog can rerun it, while a preference listener keeps the footer notification
 * badge in step.
 */
package com.obvelia.medical.obvelia.packages;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPackages;
import com.obvelia.medical.obvelia.FooterHelper;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;

public class Packages extends CommonActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * These are static, so every instance of this activity shares them for the life of the
     * process; current holds "packages" or "packagesDirect" once a mode has run, and onResume and
     * the retry dialog branch on it.
     */
    public static String current;
    public static int currentNumber, fragmentNumber;
    Bundle bundle;
    DatabaseHandlerPackages databaseHandlerPackages;
    PackageHelper packageHelper;
    /**
     * Loaded in onCreate before either mode runs, because every network refresh passes its course
     * id.
     */
    public static User user;
    SharedPreferences sharedPreferences;
    /**
     * Read once from the "AESKey" preference in onCreate and passed to every database and network
     * helper call below.
     */
    String aes;
    NetworkConnection nw;
    /**
     * Stays 0 until the first onResume finishes, so the reload in onResume skips the resume that
     * directly follows onCreate.
     */
    public int onResumeFlag = 0;
    /**
     * Static and looked up in onCreate; onDestroy clears them only while they still point at this
     * instance's views.
     */
    public static ProgressBar progressBar;
    public static LinearLayout footer;
    @BindColor(R.color.darkBlue)
    int colorPrimary;

    @BindColor(R.color.colorred)
    int defaultColor;
    @BindView(R.id.footer_layout_prepare)
    TextView prepareTab;
    @BindView(R.id.footer_layout_home)
    TextView homeTab;
    @BindView(R.id.footer_layout_liveClasses)
    TextView notificationTab;
    @BindView(R.id.footer_layout_profile)
    TextView footerTab;

    @BindView(R.id.footer_layout_home_prepare_view_linear)
    LinearLayout footerPrepare;

    @BindView(R.id.footer_layout_home_image_view_linear)
    LinearLayout footerHomeLinear;
    @BindView(R.id.footer_layout_live_classes_view_linear)
    LinearLayout footerLiveClasses;

    @BindView(R.id.footer_layout_profile_image_view_linear)
    LinearLayout footerProfile;
    @BindView(R.id.footer_layout_home_image_view)
    TextView home_footer;
    @BindView(R.id.footer_layout_home_prepare_view_image_view)
    TextView prepare_footer;
    @BindView(R.id.footer_layout_live_classes_image_view)
    TextView notification_footer;
    @BindView(R.id.footer_layout_profile_image_view)
    TextView more_footer;
    @BindView(R.id.notification_number)
    TextView notificationNumber;
    @BindView(com.obvelia.physiology.R.id.headertextid2)
    TextView headerText;
    @BindView(com.obvelia.physiology.R.id.toolbar_back)
    ImageView back;

    int courseId;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_packages;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packages);
        overridePendingTransition(0, 0);
        // Binding must follow setContentView, because the lookups search the window's decor view
        // for the views set there.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= 23) {

            // On API 23 and up the window draws its own status bar background and clears
            // translucency, so the backgroundjan colour set next shows.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.backgroundjan));

        }
        // A missing font asset or view throws here and is ignored, leaving the default typeface
        // while onCreate carries on.
        try {
            Typeface medIcon = Typeface.createFromAsset(getApplicationContext()
                    .getAssets(), "fontawesome-webfont.ttf");
            home_footer.setTypeface(medIcon);
            prepare_footer.setTypeface(medIcon);
            notification_footer.setTypeface(medIcon);
            more_footer.setTypeface(medIcon);
            Typeface footerFont = Typeface.createFromAsset(getApplicationContext()
                    .getAssets(), "OpenSans-Regular.ttf");
            headerText.setTypeface(footerFont);
        } catch (Exception e) {

        }
        try {
            Typeface footerFont = Typeface.createFromAsset(getApplicationContext()
                    .getAssets(), "OpenSans-Regular.ttf");
            homeTab.setTypeface(footerFont);
            prepareTab.setTypeface(footerFont);
            notificationTab.setTypeface(footerFont);
            footerTab.setTypeface(footerFont);
        } catch (Exception e) {

        }
        // The launching intent must carry extras with a "dashBoardType" string; the switch below
        // loads nothing for values other than the two modes.
        bundle = getIntent().getExtras();
        String dashBoardType = bundle.getString("dashBoardType");
        sharedPreferences = getSharedPreferences("physiology", Context.MODE_PRIVATE);
        // Registered here and unregistered in onDestroy; onSharedPreferenceChanged keeps the badge
        // current after this first read.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        aes = sharedPreferences.getString("AESKey", "");
        nw = new NetworkConnection(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        footer = (LinearLayout) findViewById(R.id.activity_test_series_footer);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        DataHandlerUser obj = new DataHandlerUser();
        user = obj.getUser(this, aes);
        headerText.setText("Packages");
        // The badge becomes visible only for a nonzero stored count; otherwise it keeps the
        // layout's own visibility.
        if (sharedPreferences.contains("notificationNumber")) {
            int notificationNum = sharedPreferences.getInt("notificationNumber", 0);
            if (notificationNum != 0) {
                notificationNumber.setText("" + notificationNum);
                notificationNumber.setVisibility(View.VISIBLE);
            }
        }
        FooterHelper footerHelper = new FooterHelper();


        // FooterHelper wires the click handling of the four footer tabs, given this activity and
        // the "package" tag.
        footerHelper.listenFooterControls(footerHomeLinear, footerPrepare, footerLiveClasses, footerProfile, getApplicationContext(), "package", this);

        switch (dashBoardType) {

            case "packages":
                packages();
                break;

            case "packagesDirect":
                packagesDirect();
                break;
        }
    }

    /**
     * Loads the full package list; resetting currentNumber to 0 lets onResume reload this view
     * when the user comes back.
     */
    public void packages() {

        current = "packages";
        currentNumber = 0;
        fragmentNumber = 0;

        databaseHandlerPackages = new DatabaseHandlerPackages();
        ArrayList<com.obvelia.medical.obvelia.model.Packages> packages;
        packages = databaseHandlerPackages.getPackageArray(this, aes);
        packageHelper = new PackageHelper();
        // With nothing cached the list can only come from the network, so being offline leads to
        // the retry dialog rather than an empty render.
        if (packages.size() == 0) {

            if (nw.isConnectingToInternet()) {

                /*
                Initially the progress bar will be visible
                 */

                if (Connectivity.isConnectedFast(getApplicationContext()))
                    progressBar.setVisibility(View.VISIBLE);

                // The progress bar is shown first only on a fast connection; this fetch commits
                // through a fresh fragment transaction.
                packageHelper.volleyInitialPackages(getApplicationContext(), databaseHandlerPackages, getSupportFragmentManager().beginTransaction(), aes);
            } else {
                // The dialog cannot be cancelled; its OK button reruns this method once a
                // connection exists.
                Connection_Dialog();
            }
        } else {

            /*
            Read data from database to arraylsit of model packages
             */

            Constant.isBackgoundPackages = false;
            // The background flag is false only while cached data is read and rendered, and is set
            // true before the network refresh starts.
            packageHelper.readVolleyInitialPackages(getApplicationContext(), databaseHandlerPackages, getSupportFragmentManager().beginTransaction(), aes);
            Constant.isBackgoundPackages = true;
            if (nw.isConnectingToInternet()) {

                /*
                Initially the progress bar will be visible
                 */

                if (Connectivity.isConnectedFast(getApplicationContext()))
                    progressBar.setVisibility(View.VISIBLE);

                // Refreshes the already shown cached list from the network using the user's course
                // id and the fragment manager.
                packageHelper.volleyInitialString(user.getCourseId(), getApplicationContext(), aes, getSupportFragmentManager());
            }
        }

    }

    /**
     * Loads one package, following the same cache-then-network path as packages() but keyed by
     * package id; fragmentNumber is left as it is.
     */
    public void packagesDirect() {

        current = "packagesDirect";
        currentNumber = 0;


        String packageId = bundle.getString("packageId");

        packageHelper = new PackageHelper();
        PackageHelper.fragmentManager = getSupportFragmentManager();
        databaseHandlerPackages = new DatabaseHandlerPackages();

        // Without a "packageId" extra the last id stored on PackageHelper is reused; with one, it
        // is remembered there, e.g. an extra of "12" sets packageLastId to "12" and packageId to
        // 12.
        if (packageId == null) {
            packageId = "" + PackageHelper.packageLastId;
        } else {
            PackageHelper.packageLastId = packageId;
        }
        com.obvelia.medical.obvelia.model.Packages p = databaseHandlerPackages.getPackage(this, aes, packageId);
        // The id must be a decimal integer string, since parseInt throws NumberFormatException
        // otherwise.
        packageHelper.packageId = Integer.parseInt(packageId);
        getSupportFragmentManager().beginTransaction();

        // A missing row for this id is handled like an empty cache in packages(): network fetch
        // when online, retry dialog when not.
        if (p == null) {
            if (nw.isConnectingToInternet()) {

                /*
                Initially the progress bar will be visible
                 */

                if (Connectivity.isConnectedFast(getApplicationContext()))
                    progressBar.setVisibility(View.VISIBLE);

                packageHelper.volleyInitialPackages(getApplicationContext(), databaseHandlerPackages, getSupportFragmentManager().beginTransaction(), aes);
            } else {
                Connection_Dialog();
            }
        } else {

            /*
            Read data from database to arraylsit of model packages
             */

            Constant.isBackgoundPackages = false;
            packageHelper.readVolleyInitialPackages(getApplicationContext(), databaseHandlerPackages, getSupportFragmentManager().beginTransaction(), aes);
            Constant.isBackgoundPackages = true;
            if (nw.isConnectingToInternet()) {

                /*
                Initially the progress bar will be visible
                 */

                if (Connectivity.isConnectedFast(getApplicationContext()))
                    progressBar.setVisibility(View.VISIBLE);

                packageHelper.volleyInitialString(user.getCourseId(), getApplicationContext(), aes, getSupportFragmentManager());
            }
        }
    }

    /**
     * Runs only the network refresh; packageHelper must already be set by packages() or
     * packagesDirect(), since the field is null until then.
     */
    public void networkPackages() {
        packageHelper.volleyInitialString(user.getCourseId(), getApplicationContext(), aes, getSupportFragmentManager());
    }

    /**
     * Does the same refresh as networkPackages, keeping a separate entry point for the direct
     * mode.
     */
    public void networkPackagesDirect() {
        packageHelper.volleyInitialString(user.getCourseId(), getApplicationContext(), aes, getSupportFragmentManager());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's home item, acts as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An IllegalStateException or NullPointerException from the default back handling is
        // ignored, leaving the activity where it is.
        try {
            super.onBackPressed();

        } catch (IllegalStateException | NullPointerException e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only on resumes after the first and only while currentNumber is 0; a null
        // current would throw in the switch.
        if (currentNumber == 0 && onResumeFlag == 1) {

            /*
            Reload the current view when returning to the activity
             */

            switch (current) {

                case "packages":
                    packages();
                    break;
                case "packagesDirect":
                    packagesDirect();
                    break;
            }
        }
        // Hides the bar on every resume after the first, including one that has just reloaded
        // above.
        if (onResumeFlag == 1)
            progressBar.setVisibility(View.INVISIBLE);
        onResumeFlag = 1;
    }

    @Override
    protected void onDestroy() {
        if (sharedPreferences != null)
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        // The static fields are cleared only if they still hold this instance's views, so a newer
        // instance that replaced them keeps its own.
        if (progressBar == findViewById(R.id.progressBar2))
            progressBar = null;
        if (footer == findViewById(R.id.activity_test_series_footer))
            footer = null;
        super.onDestroy();
    }

    /*
    If the user is not connected to the internet then this dailogue will be displayed
     */

    private void Connection_Dialog() {

        // Non-cancelable, so it closes only through its OK or dismiss views.
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);

        final TextView ok = (TextView) dialog.findViewById(R.id.ok);
        final View dismiss = dialog.findViewById(R.id.connection_error_dismiss);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // OK stays open while still offline; once connected it dismisses the dialog and
                // reruns the current mode.
                if (nw.isConnectingToInternet()) {

                    dialog.dismiss();

                    switch (current) {

                        case "packages":
                            packages();
                            break;

                        case "packagesDirect":
                            packagesDirect();
                            break;
                    }
                }
            }
        });
        // Closes without retrying, so nothing new is loaded.
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d("in shaerd", key);

        // Only the badge key is handled; a count of 0 hides the badge, and any other count shows
        // it with the number.
        if ("notificationNumber".equals(key)) {
            int notificationNum = sharedPreferences.getInt(key, 0);

            notificationNumber.setText(notificationNum + "");

            if (notificationNum == 0)
                notificationNumber.setVisibility(View.GONE);
            else notificationNumber.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Full-screen and non-cancelable with no dismiss control, so the only action offered is
     * Update.
     */
    @Override
    public void Connection_Dialog_update_app() {


        try {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.update_app);

            final TextView ok = (TextView) dialog.findViewById(R.id.ok);
            final TextView title = (TextView) dialog.findViewById(R.id.title);
            final TextView titleInf = (TextView) dialog.findViewById(R.id.titleInf);
            ok.setText("Update");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    final String packageName = getPackageName();
                    try {
                        // Opens the store app through the market scheme and, if no activity
                        // handles it, the store's web page for the same package name.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }
            });
            dialog.show();
        } catch (IllegalStateException e) {
            Log.d("illegal state", e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.d("illegarl arg", e.getMessage());

        } catch (Exception e) {
            Log.d("exp", e.getMessage());
        }


    }
}
