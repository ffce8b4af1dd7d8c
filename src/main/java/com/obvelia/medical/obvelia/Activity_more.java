/*
 * Shows the "more" screen: a list built from a user profile that is read from the local database
 * first, and fetched from the server when it is absent or, once, after cached data is shown.
 * onCreate binds the views, styles the footer, loads the user and calls firstfunction.
 * firstfunction either shows the progress bar and calls volley, or sets background and passes the
 * cached profile to setCommonData. A successful response goes through insertResponse, which stores
 * the parsed profile and reads it back before showing it. The background flag limits the refresh
 * to one request.
 */
package com.obvelia.medical.obvelia;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseOperationsMain;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.adapters.Drawer_Adapter;
import com.obvelia.medical.obvelia.model.MyUserProfileMore;
import com.obvelia.medical.obvelia.model.User;

import org.json.JSONObject;

import java.net.URLEncoder;

public class Activity_more extends CommonActivity {

    @BindView(R.id.footer_layout_home)
    TextView homeTab;
    @BindView(R.id.footer_layout_prepare)
    TextView prepareTab;
    @BindView(R.id.footer_layout_liveClasses)
    TextView notificationTab;
    @BindView(R.id.footer_layout_profile)
    TextView footerText;

    @BindColor(R.color.colorred)
    int defaultColor;

    @BindView(R.id.footer_layout_home_image_view_linear)
    LinearLayout footerHomeLinear;

    @BindView(R.id.footer_layout_home_image_view)
    TextView home_footer;
    @BindView(R.id.footer_layout_home_prepare_view_linear)
    LinearLayout footerPrepare;
    @BindView(R.id.footer_layout_home_prepare_view_image_view)
    TextView prepare_footer;

    @BindView(R.id.footer_layout_live_classes_view_linear)
    LinearLayout footerLiveClasses;

    @BindView(R.id.footer_layout_live_classes_image_view)
    TextView notification_footer;
    @BindView(R.id.footer_layout_profile_image_view_linear)
    LinearLayout footerProfile;
    @BindView(R.id.footer_layout_profile_image_view)
    TextView more_footer;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindColor(R.color.darkBlue)
    int colorPrimary;
    /**
     * Set only when a cached profile is shown, so that the next setCommonData call starts exactly
     * one server refresh and clears the flag first.
     */
    boolean background = false;

    public static String current = "Menu";
    DataHandlerUser dataHandlerUser;
    DatabaseOperationsMain databaseHandler;
    User user;
    Drawer_Adapter adapter;
    Typeface font;
    Typeface font1;
    String aes;
    SharedPreferences sharedPreferences;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        // Any failure here, such as a missing font asset, ends the block silently and leaves the
        // remaining views with their default typeface and color.
        try {
            font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
            font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Regular.ttf");
            home_footer.setTypeface(font);
            prepare_footer.setTypeface(font);
            notification_footer.setTypeface(font);
            more_footer.setTypeface(font);

            // The profile tab is the current one, so its icon and label get the highlight color
            // while the other tabs keep theirs.
            more_footer.setTextColor(defaultColor);
            prepare_footer.setTypeface(font);
            footerText.setTextColor(defaultColor);
            homeTab.setTypeface(font1);
            prepareTab.setTypeface(font1);
            notificationTab.setTypeface(font1);
            footerText.setTypeface(font1);
        } catch (Exception e) {

        }

        databaseHandler = new DatabaseOperationsMain();
        dataHandlerUser = new DataHandlerUser();
        // A missing "AESKey" gives an empty string, which is passed to getUser unchanged.
        sharedPreferences = getSharedPreferences("physiology", MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        user = dataHandlerUser.getUser(this, aes);

        // Runs after user is loaded because volley needs the user's email to build its request.
        firstfunction();

        FooterHelper footerHelper = new FooterHelper();
        footerHelper.listenFooterControls(footerHomeLinear, footerPrepare, footerLiveClasses, footerProfile, getApplicationContext(), "bookMark", this);


    }

    public void firstfunction() {
        MyUserProfileMore myUserProfileMore = databaseHandler.getMyUserProfile(this);
        // Nothing is cached, so the progress bar stays visible until insertResponse or notifyError
        // hides it.
        if (myUserProfileMore == null) {
            progressBar.setVisibility(View.VISIBLE);
            volley();
        } else {
            background = true;
            setCommonData(myUserProfileMore);
        }
    }

    public void volley() {
        try {

            // Without a user, no request is made and neither callback runs.
            if (user != null) {
                IResult iResult = new IResult() {
                    @Override
                    public void notifySuccess(String requestType, JSONObject response) {
                        try {
                            // Parse and storage failures are also swallowed inside insertResponse,
                            // so a malformed reply leaves the current list unchanged.
                            insertResponse(response);
                        } catch (Exception ex) {
                        }
                    }

                    // Errors leave any profile already shown as it is. The progress bar is hidden,
                    // and a message is shown when there is nothing to display.
                    @Override
                    public void notifyError(String requestType, final VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        if (adapter == null) {
                            Toast.makeText(Activity_more.this, "Unable to load. Please check your connection.", Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                HelperVolley helperVolley = new HelperVolley(iResult, this);
                String params = "email=" + URLEncoder.encode(user.getEmail(), "UTF-8") + "&appName=" + Constant.appName + "&platform=android&version=17";
                helperVolley.postDataVolleyParamsEncrypted("POSTCALL", params, null, getApplicationContext(), "https://api.example/api/app/v2/apps/psychiatry/more/drawer4.php?");
            }

        } catch (Exception e) {

        }
    }

    public void insertResponse(JSONObject response) {
        try {
            progressBar.setVisibility(View.GONE);
            // The response must hold the arrays MyUserProfileData, myTabs and myList. If any of
            // them is absent, getJSONArray throws and nothing is stored or shown.
            MyUserProfileMore myUserProfileMore = new VolleyOperations().getMyUserProfile(response.getJSONArray("MyUserProfileData"), response.getJSONArray("myTabs"), response.getJSONArray("myList"));
            databaseHandler.insertMyUserProfile(myUserProfileMore, this);
            // Reading the profile back from the database displays exactly what was stored, in the
            // same form the cached path shows.
            myUserProfileMore = databaseHandler.getMyUserProfile(this);
            setCommonData(myUserProfileMore);
        } catch (Exception e) {

        }
    }


    /**
     * Rebuilds the drawer adapter and shows it. When called for cached data, it also triggers the
     * one refresh.
     */
    public void setCommonData(MyUserProfileMore myUserProfileMore) {
        adapter = new Drawer_Adapter(myUserProfileMore, this);
        ((ListView) findViewById(R.id.more_list)).setAdapter(adapter);
        // On the fetch path background is already false here, so showing the fresh data does not
        // start another request.
        if (background == true) {
            background = false;
            volley();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void Connection_Dialog_update_app() {
        try {
            // The full-screen dialog cannot be cancelled, so its button is the only control. The
            // button opens the app's store listing.
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.update_app);
            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            TextView title = (TextView) dialog.findViewById(R.id.title);
            TextView titleInf = (TextView) dialog.findViewById(R.id.titleInf);
            ok.setText("Update");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String appPackageName = getPackageName();
                    // The store app handles the market scheme. If no activity can take it, the
                    // same listing opens in a browser through the web address.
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
