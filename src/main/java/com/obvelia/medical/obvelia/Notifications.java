package com.obvelia.medical.obvelia;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.obvelia.medical.obvelia.model.Notification;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.notification.EmptyNotification;
import com.obvelia.medical.obvelia.notification.NotificationFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification list screen. It resets the unread counter, shows notifications from the local
 * database or fetches them on first use, and keeps the badge in step through the preference
 * listener.
 */
public class Notifications extends CommonActivity implements SharedPreferences.OnSharedPreferenceChangeListener {




    @BindView(R.id.footer_layout_home_image_view_linear)
    LinearLayout footerHomeLinear;

    @BindView(R.id.footer_layout_home_prepare_view_linear)
    LinearLayout footerPrepare;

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

    @BindView(R.id.footer_layout_home)
    TextView homeTab;

    @BindView(R.id.footer_layout_prepare)
    TextView prepareTab;

    @BindView(R.id.footer_layout_liveClasses)
    TextView footerText;

    @BindView(R.id.footer_layout_profile)
    TextView footerTab;

    @BindView(R.id.notification_number)
    TextView notificationNumber;


    @BindColor(R.color.darkBlue)
    int colorPrimary;

    @BindColor(R.color.colorred)
    int defaultColor;


    /**
     * These two ids come from a different R class than the other bindings.
     */
    @BindView(com.obvelia.physiology.R.id.headertextid2)
    TextView headerText;

    Typeface font, font1;
    DatabaseOperationsMain databaseOperationsMain;
    @BindView(com.obvelia.physiology.R.id.toolbar_back)
    ImageView back;

    User user;


    SharedPreferences preferences;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_notifications;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind(). Otherwise the @BindView lookups fail and bind()
        // throws.
        setContentView(R.layout.activity_notifications);

        ButterKnife.bind(this);


        // Any failure loading either font is swallowed. It also skips the remaining styling in
        // this block, including the footer text color.
        try {
            font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
            font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Regular.ttf");
            home_footer.setTypeface(font);
            prepare_footer.setTypeface(font);
            notification_footer.setTypeface(font);
            more_footer.setTypeface(font);

            notification_footer.setTextColor(defaultColor);
            headerText.setTypeface(font1);
            homeTab.setTypeface(font1);
            prepareTab.setTypeface(font1);
            footerText.setTypeface(font1);
            footerTab.setTypeface(font1);
        }catch (Exception ex){

        }
        headerText.setText("Notifications");

        footerText.setTextColor(defaultColor);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

         // Opening this screen marks everything as read: the counter that MyService increases goes
         // back to 0, and the badge is hidden.
         preferences = getSharedPreferences("physiology", Context.MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("notificationNumber", 0);
        notificationNumber.setVisibility(View.GONE);
        editor.commit();

        FooterHelper footerHelper = new FooterHelper();
        footerHelper.listenFooterControls(footerHomeLinear,footerPrepare,footerLiveClasses, footerProfile,getApplicationContext(),"bookMark",this);



        String key = preferences.getString("AESKey","");
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        databaseOperationsMain = new DatabaseOperationsMain();
        // Loaded before checkData(), because a server fetch builds its request parameters from
        // this user.
        this.user = dataHandlerUser.getUser(this,key);
        checkData();



    }

    /**
     * Clears every posted notification from this app first. Cached rows are shown directly, and
     * only an empty cache triggers a server request.
     */
    public void checkData() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        ArrayList<Notification> dataList = databaseOperationsMain.getNotifications(getApplicationContext());
        if (dataList.size() == 0) {
            volleyInitial();
        } else {
            setData(dataList, true);
        }

    }


    /**
     * A null list shows the empty-state fragment. Any non-null list, even an empty one, goes to
     * NotificationFragment. isBackground is true for cached data and false for a fresh fetch. A
     * fragment commit that throws is swallowed and leaves the current fragment in place.
     */
    public void setData(ArrayList<Notification> dataList, boolean isBackground) {
        try {
            if (dataList == null) {
                EmptyNotification notificationFragment = new EmptyNotification();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.notification_layout, notificationFragment, notificationFragment.getClass().getName());
                fragmentTransaction.commit();
            } else {
                NotificationFragment notificationFragment = new NotificationFragment();
                notificationFragment.stringArrayListHashMap = dataList;
                notificationFragment.isBackground = isBackground;
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.notification_layout, notificationFragment, notificationFragment.getClass().getName());
                fragmentTransaction.commit();
            }
        }catch (Exception e){

        }

    }



    /**
     * Posts the course id, email and app name. A JSON parse error or a request error leaves the
     * screen as it was.
     */
    public void volleyInitial() {
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                VolleyOperations volleyOperations = new VolleyOperations();
                try {

                     if(response.getInt("totalNotifications") != 0) {
                         ArrayList<Notification> arrayList = volleyOperations.getNotification(response.getJSONObject("notifications"));
                         databaseOperationsMain.insertNotification(arrayList, getApplicationContext());
                         // Re-reads from the database instead of showing the parsed list, so the
                         // screen shows exactly what was stored.
                         ArrayList<Notification> arrayListFinal = databaseOperationsMain.getNotifications(getApplicationContext());
                         setData(arrayListFinal,false);
                     }else{
                         ArrayList<Notification> arrayList = new ArrayList<>();
                         databaseOperationsMain.insertNotification(arrayList,getApplicationContext());
                         // A total of zero shows the empty state instead of a list.
                         setData(null,false);
                     }

                } catch (JSONException e) {

                }

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };







        HelperVolley mVolleyService = new HelperVolley(mResultCallback, getApplicationContext());
        try {
            HashMap<String, String> params1 = new HashMap<String, String>();
            params1.put("courseID", "" + user.getCourseId());
            params1.put("email", user.getEmail());
            params1.put("appName", Constant.appName);
            mVolleyService.postDataVolleyParams("POSTCALL", "https://api.example/api/app/v2/apps/psychiatry/notifications/notifications.php?", null, params1);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Updates the badge while this screen is open, for example when MyService increases the
        // counter. A value of 0 hides the badge.
        if("notificationNumber".equals(key)){
            int notificationNo = sharedPreferences.getInt(key,0);
            notificationNumber.setText(""+notificationNo);
            if(notificationNo == 0)
                notificationNumber.setVisibility(View.GONE);
            else
                notificationNumber.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        if (preferences != null)
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when NotificationFragment has set its static resumeFlag to 1.
        if(NotificationFragment.resumeFlag == 1)
        checkData();
    }

    @Override
    public void Connection_Dialog_update_app() {
        try {


            final Dialog dialog = new Dialog(this,
                    android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.update_app);
            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            TextView title = (TextView) dialog.findViewById(R.id.title);
            TextView titleInf = (TextView) dialog.findViewById(R.id.titleInf);
            ok.setText("Update");

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    // Tries the store app's market scheme first, then falls back to the web store
                    // page when no app handles it.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }

                }
            });

            dialog.show();
        }catch (Exception e){

        }
    }
}
