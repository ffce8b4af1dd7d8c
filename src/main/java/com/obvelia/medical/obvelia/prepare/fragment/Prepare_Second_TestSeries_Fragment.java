/*
 * Runs a screen with a title bar, a tab strip, a pager area and the shared bottom footer, styled
 * with an icon font and a text font. onCreate binds the views, reads the launch extras and the
 * stored AES key, wires the footer through FooterHelper, and loads the current user into a static
 * field. A SharedPreferences listener keeps the notification badge in step with the stored count.
 * It is registered in onCreate and removed in onDestroy. A separate method can show a full-screen
 * dialog that sends the user to the app's store listing.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.FooterHelper;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.SlidingTabLayout;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.PrepareHelper;

public class Prepare_Second_TestSeries_Fragment extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    public ViewPager pager;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;

    public int headId;
    /**
     * Static, so all instances share one slot, and each onCreate overwrites it with the latest
     * launch's extra.
     */
    public static int outside;
    public String headTitle;
    public String aes;
    /**
     * Static and replaced on every onCreate, so other code reading it sees the user loaded by the
     * most recent instance.
     */
    public static User user;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar;
    @BindView(com.obvelia.physiology.R.id.toolbar_back)
    ImageView back;
    public boolean isBackground = false;
    @BindView(com.obvelia.physiology.R.id.headertextid2)
    TextView headerText;
    /**
     * Filled by the binding from resources. Here defaultColor is red and is used to colour the
     * prepare footer icon and label.
     */
    @BindColor(R.color.darkBlue)
    int colorPrimary;
    @BindColor(R.color.colorred)
    int defaultColor;
    @BindView(R.id.footer_layout_prepare)
    TextView footerText;
    @BindView(R.id.footer_layout_live_classes_view_linear)
    LinearLayout footerLiveClasses;

    @BindView(R.id.footer_layout_profile_image_view_linear)
    LinearLayout footerProfile;
    @BindView(R.id.footer_layout_home_prepare_view_linear)
    LinearLayout footerPrepare;

    @BindView(R.id.footer_layout_home_image_view_linear)
    LinearLayout footerHomeLinear;
    @BindView(R.id.notification_number)
    TextView notificationNumber;
    @BindView(R.id.footer_layout_home)
    TextView homeTab;
    @BindView(R.id.footer_layout_profile)
    TextView footerTab;
    @BindView(R.id.footer_layout_liveClasses)
    TextView notificationTab;
    @BindView(R.id.footer_layout_home_image_view)
    TextView home_footer;

    @BindView(R.id.footer_layout_home_prepare_view_image_view)
    TextView prepare_footer;
    @BindView(R.id.footer_layout_live_classes_image_view)
    TextView notification_footer;
    @BindView(R.id.footer_layout_profile_image_view)
    TextView more_footer;
    SharedPreferences sharedPreferences;
    public DatabaseHandlerPrepare databaseHandlerPrepare;
    PrepareHelper prepareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_prepare__second__page_);
        // Binding must come before the font setup and every field access below, because those
        // fields are null until bound.
        ButterKnife.bind(this);
        // Any failure here, such as a missing font asset, is swallowed. Views after the failing
        // line keep their default typeface, and the rest of onCreate still runs.
        try {
            Typeface iconfont =
                    Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
            home_footer.setTypeface(iconfont);
            prepare_footer.setTypeface(iconfont);
            notification_footer.setTypeface(iconfont);
            more_footer.setTypeface(iconfont);
            prepare_footer.setTextColor(defaultColor);
            Typeface iconfont1 =
                    Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Regular.ttf");
            footerText.setTypeface(iconfont1);
            homeTab.setTypeface(iconfont1);
            notificationTab.setTypeface(iconfont1);
            footerTab.setTypeface(iconfont1);
            headerText.setTypeface(iconfont1);
        } catch (Exception e) {

        }
        // The pager is not among the bound fields, so it is looked up directly.
        pager = findViewById(R.id.pager);
        databaseHandlerPrepare = new DatabaseHandlerPrepare();
        sharedPreferences = this.getApplicationContext().getSharedPreferences("physiology", MODE_PRIVATE);
        // Registered before the badge is first drawn, so a change stored after the read below
        // still reaches onSharedPreferenceChanged. The matching unregister is in onDestroy.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        aes = sharedPreferences.getString("AESKey", "");
        // The launching Intent must carry extras, because the bundle is used without a null check.
        // A missing int key reads as 0 and a missing title as null.
        Bundle bundle = getIntent().getExtras();
        headId = bundle.getInt("headId");
        headTitle = bundle.getString("headTitle");

        outside = bundle.getInt("outside");
        // Here the badge is shown only for a non-zero count. A zero or absent count leaves the
        // badge with the visibility the layout gives it.
        if (sharedPreferences.contains("notificationNumber")) {
            int notified = sharedPreferences.getInt("notificationNumber", 0);
            if (notified != 0) {
                notificationNumber.setText(notified + "");
                notificationNumber.setVisibility(View.VISIBLE);
            }
        }
        footerText.setTextColor(defaultColor);
        FooterHelper footerHelper = new FooterHelper();
        footerHelper.listenFooterControls(footerHomeLinear, footerPrepare, footerLiveClasses, footerProfile, getApplicationContext(), "prepare", this);
        prepareHelper = new PrepareHelper();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        headerText.setText(headTitle);
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        // The user is looked up with the key read above, so the result depends on AESKey having
        // been stored earlier.
        user = dataHandlerUser.getUser(Prepare_Second_TestSeries_Fragment.this, aes);
        firstFunction();
    }

    public void firstFunction() {

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Unlike onCreate, this path also hides the badge when the count falls to 0. For example,
        // a change from 3 to 0 sets the text to "0" and then hides the badge with GONE.
        if ("notificationNumber".equals(key)) {
            int notified = sharedPreferences.getInt(key, 0);
            notificationNumber.setText(notified + "");
            if (notified == 0) {
                notificationNumber.setVisibility(View.GONE);
            } else {
                notificationNumber.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so a preference write during teardown no longer
        // touches this screen's views.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    public void Connection_Dialog_update_app() {
        try {
            // Full screen and not cancelable, so the back button does not close the dialog. Any
            // exception while building it is swallowed and nothing is shown.
            final Dialog dialog = new Dialog(Prepare_Second_TestSeries_Fragment.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setCancelable(false);
            // It must be requested before setContentView, or the call fails.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.update_app);
            TextView ok = dialog.findViewById(R.id.ok);
            TextView title = dialog.findViewById(R.id.title);
            TextView titleInf = dialog.findViewById(R.id.titleInf);
            ok.setText("Update");
            ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    final String appPackageName = getPackageName();
                    try {
                        // Tries the store app's market scheme first. If no app handles that
                        // Intent, ActivityNotFoundException leads to the same listing opened over
                        // https in a browser.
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
