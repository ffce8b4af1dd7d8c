/*
 * Hosts the live-classes screen, which shows either the whole faculty list or one faculty's
 * classes, and keeps a footer notification badge in step with shared preferences. onCreate binds
 * the views, reads the AES key and the user, then runs srp() or srpDirect() according to the
 * "dashBoardType" extra. Both loaders hand a fragment transaction to SrpHelper. When nothing is
 * stored they fetch from the network; otherwise they show the stored data and start a background
 * refresh. The static field current records which loader ran, so onResume and the retry dialog can
 * run it again. The share button posts a request and opens a share chooser with the returned url.
 */
package com.obvelia.medical.obvelia;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerSrp;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.model.srpFaculty;
import com.obvelia.medical.obvelia.srp.fragment.srpSecondFragment;
import com.obvelia.medical.obvelia.testSeries.SrpHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is also a preference listener so the badge changes while the screen is open; it is
 * registered in onCreate and unregistered in onDestroy.
 */
public class Srp extends CommonActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set to "srp" or "srpDirect" by the matching loader; onResume and the retry button switch on
     * it to choose which loader to run again. It is static, so its value is shared across
     * instances.
     */
    public static String current;
    /**
     * Both loaders reset this to 0, and onResume reloads only while it is 0.
     */
    public static int currentNumber;
    public static int fragmentNumber;
    /**
     * Shown only when a load starts on a fast connection, and hidden again on each resume after
     * the first.
     */
    public static ProgressBar progressBar;
    /**
     * Filled in onCreate by DataHandlerUser, using the AES key.
     */
    public static User user;
    @BindView(com.obvelia.physiology.R.id.toolbar_back)
    ImageView back;
    @BindView(com.obvelia.physiology.R.id.headertextid2)
    TextView headerText;
    @BindView(R.id.footer_layout_liveClasses)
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
    @BindView(R.id.footer_layout_home_image_view) TextView home_footer;
    @BindView(R.id.footer_layout_home_prepare_view_image_view) TextView prepare_footer;
    @BindView(R.id.footer_layout_live_classes_image_view) TextView notification_footer;
    @BindView(R.id.footer_layout_profile_image_view)
    TextView more_footer;
    @BindView(R.id.share_txt)
    TextView share_txt;

    @BindView(R.id.footer_layout_home) TextView homeTab;
    @BindView(R.id.footer_layout_prepare) TextView prepareTab;
    @BindView(R.id.footer_layout_profile) TextView footerTab;
    @BindColor(R.color.darkBlue)
    int colorPrimary;
    @BindColor(R.color.colorred)
    int defaultColor;

    SharedPreferences sharedPreferences;
    SharedPreferences preferences;
    /**
     * Read from the "AESKey" preference, with an empty string as the default, and passed to the
     * database handlers and the SrpHelper loaders.
     */
    String aes;

    Bundle bundle;
    int courseId;
    DatabaseHandlerSrp databaseHandlerSrp;
    NetworkConnection nw;
    SrpHelper srpHelper;
    /**
     * Calls setContentView before ButterKnife.bind, because binding looks views up in the window
     * that setContentView fills.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_srp);
        overridePendingTransition(0,0);
        ButterKnife.bind(this);
        // A font that fails to load is ignored, and the footer keeps its default typeface.
        try {
            Typeface font = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
            home_footer.setTypeface(font);
            prepare_footer.setTypeface(font);
            notification_footer.setTypeface(font);
            more_footer.setTypeface(font);
            Typeface fontRegular = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Regular.ttf");
            homeTab.setTypeface(fontRegular);
            prepareTab.setTypeface(fontRegular);
            footerText.setTypeface(fontRegular);
            footerTab.setTypeface(fontRegular);
        }catch (Exception ex){
        }
        share_txt.setVisibility(View.VISIBLE);
        // The launching intent must carry extras with a "dashBoardType" string, because both
        // getString and the switch below need them to be non-null.
        bundle=getIntent().getExtras();
        String dashboardType=bundle.getString("dashBoardType");
        sharedPreferences = getSharedPreferences("physiology", MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        aes=sharedPreferences.getString("AESKey", "");
        // The badge is shown only for a stored non-zero count: a count of 3 shows "3", while 0
        // leaves the badge as the layout defines it.
        if(sharedPreferences.contains("notificationNumber")){
            int num=sharedPreferences.getInt("notificationNumber",0);
            if(num!=0) {
                notificationNumber.setText(num+"");
                notificationNumber.setVisibility(View.VISIBLE);
            }
        }
        Typeface font = Typeface.createFromAsset( getAssets(), "fontawesome-webfont.ttf" );
        share_txt.setTypeface(font);
        nw=new NetworkConnection(Srp.this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        user = new DataHandlerUser().getUser(this,aes);
        FooterHelper footerHelper=new FooterHelper();
        // Wires the four footer tabs, passing "srp" as the tag of this screen.
        footerHelper.listenFooterControls(footerHomeLinear,footerPrepare,footerLiveClasses,footerProfile,getApplicationContext(),"srp",this);
        // Any value other than these two loads no content.
        switch (dashboardType) {
            case "srpDirect":
                srpDirect();
                break;
            case "srp":
                srp();
                break;
        }
        share_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog goes in srpSecondFragment's static field. Either Volley callback
                // dismisses it, and so does the offline branch.
                srpSecondFragment.progressDialog = ProgressDialog.show(Srp.this, "", "Loading...");
                try {
                    NetworkConnection nw = new NetworkConnection(getApplicationContext());
                    if (nw.isConnectingToInternet()) {
                        IResult mResultCallback = new IResult() {
                            @Override
                            public void notifySuccess(String requestType, JSONObject response) {
                                // Dismissed before the url is parsed. If the response has no "url"
                                // key, the JSONException is swallowed and no chooser opens.
                                srpSecondFragment.progressDialog.dismiss();

                                try {
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    String shareBody = response.getString("url");
                                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                                } catch (JSONException e) {
                                }
                            }
                            @Override
                            public void notifyError(String requestType, VolleyError error) {
                                srpSecondFragment.progressDialog.dismiss();
                            }

                        };
                        // HelperVolley reports the result back through mResultCallback.
                        HelperVolley mVolleyService = new HelperVolley(mResultCallback, getApplicationContext());

                        // Example body: value=1&helper=srp&platform=android&courseID=1&appName=
                        // followed by Constant.appName. The value is the faculty shown
                        // (SrpHelper.srpLastId).
                        mVolleyService.postDataVolleyParamsEncrypted("POSTCALL","value="+SrpHelper.srpLastId+"&helper="+"srp"+"&platform="+"android"+"&courseID="+1+"&appName="+ Constant.appName,null,getApplicationContext(), Constant.shareUrl);
                    } else {
                        srpSecondFragment.progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "No Internet Connection Found", Toast.LENGTH_LONG).show();
                    }
                }catch (Exception e){

                }
            }
        });
    }
    /**
     * Every menu item, the toolbar home item included, acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
    // Opens the classes of the srp id passed in the extras, or of the last opened one
    public void srpDirect(){
        headerText.setText("Live Classes");
        Srp.current="srpDirect";
        currentNumber = 0;
        String srp_id = bundle.getString("srpId");
        srpHelper =new SrpHelper();
        // The helper gets the fragment manager before any loader runs.
        srpHelper.fragmentManager=getSupportFragmentManager();
        databaseHandlerSrp =new DatabaseHandlerSrp();
        // srpLastId is static, because the share button reads it as SrpHelper.srpLastId, so its
        // value survives new helper instances. An "srpId" extra of "12" sets it to 12, and a later
        // share sends value=12. A non-numeric extra makes parseInt throw.
        if(srp_id == null)
            srp_id = srpHelper.srpLastId+"";
        else
            srpHelper.srpLastId = Integer.parseInt(srp_id);
        srpFaculty srpfaculty = databaseHandlerSrp.getFaculty(srp_id, getApplicationContext(),aes);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Nothing is stored for this id, so it has to be fetched; when offline, the retry dialog
        // is shown instead.
        if(srpfaculty == null) {
                Log.d("srp111", "srp");
                if (nw.isConnectingToInternet()) {
                    // The progress bar appears only on a fast connection; on a slow one the
                    // request still runs, but without it.
                    if (Connectivity.isConnectedFast(getApplicationContext()))
                    {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    srpHelper.volleyInitialSRP(getApplicationContext(), databaseHandlerSrp, fragmentTransaction,aes);
                }
                else{
                    Connection_Dialog();
                }
            }
            else{
                Log.d("srp222","srp");
                // The flag is false while the stored data is read into the fragment, and true
                // again before the background refresh starts.
                Constant.isBackgroundSrp = false;
                srpHelper.readVolleyInitialSRP(getApplicationContext(), databaseHandlerSrp, fragmentTransaction,aes);
                Constant.isBackgroundSrp = true;
                if (nw.isConnectingToInternet()) {
                    if (Connectivity.isConnectedFast(getApplicationContext()))
                    {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    // The refresh receives the fragment manager rather than a transaction. When
                    // offline, the stored data stays on screen and no dialog is shown.
                    srpHelper.volleyInitialSRPBackground(getApplicationContext(), databaseHandlerSrp,getSupportFragmentManager(),aes);
                }
            }
        }
    // Shows the stored faculty list, or loads it when nothing is stored yet
    public void srp(){
        headerText.setText("Live Classes");
        Srp.current="srp";
        currentNumber = 0;
        databaseHandlerSrp =new DatabaseHandlerSrp();
        // An empty list means nothing is stored yet, and the first branch fetches it.
        ArrayList<srpFaculty>facultyArray=databaseHandlerSrp.getFacultyArray(getApplicationContext(),aes);
        srpHelper =new SrpHelper();
        Log.d("size ",facultyArray.size()+"");
        if(facultyArray.size() == 0) {
            if (nw.isConnectingToInternet()) {
                if (Connectivity.isConnectedFast(getApplicationContext()))
                {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // A transaction is begun only on the online path, so being offline opens the
                // dialog without one.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                srpHelper.volleyInitialSRP(getApplicationContext(), databaseHandlerSrp,fragmentTransaction,aes);
            }else{
                Connection_Dialog();
            }
        }else{
            Constant.isBackgroundSrp = false;
            srpHelper.readVolleyInitialSRP(getApplicationContext(), databaseHandlerSrp, getSupportFragmentManager().beginTransaction(),aes);
            Constant.isBackgroundSrp = true;
            if (nw.isConnectingToInternet()) {
                if (Connectivity.isConnectedFast(getApplicationContext()))
                {
                    progressBar.setVisibility(View.VISIBLE);
                }
                srpHelper.volleyInitialSRPBackground(getApplicationContext(), databaseHandlerSrp, getSupportFragmentManager(),aes);
            }
        }
    }

    /**
     * When this activity is the only one in its task and is not MainActivity, a signed-in user,
     * meaning a non-zero "userId", is sent to MainActivity instead of leaving the app. Every other
     * case falls back to the default back handling.
     */
    @Override
    public  void onBackPressed() {
        try {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
            if (taskInfo.get(0).numActivities == 1) {
                if (!taskInfo.get(0).topActivity.getClassName().equals("com.obvelia.medical.obvelia.MainActivity")) {
                    // Fetched on the first back press only; this is the same "physiology" file
                    // used in onCreate.
                    if(preferences == null){
                        preferences =  getSharedPreferences("physiology",MODE_PRIVATE);
                    }
                    if(preferences.getInt("userId",0) != 0) {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    }
                    else{
                        super.onBackPressed();
                    }
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }catch (IllegalStateException e){
            Log.d("illegal state excep",e.getMessage());
        }catch (NullPointerException e){
            Log.d("null pointer excep",e.getMessage());
        }
    }
    /**
     * Stays 0 until the first onResume ends, so the resume that follows onCreate does not load a
     * second time.
     */
    public int onResumeFlag = 0;
    @Override
    public void onResume() {
        Log.d("on Resume1111","resume");
        Log.d("resumeFlag11","resume flag is "+onResumeFlag+" currentNumber is "+currentNumber);
        super.onResume();
        // On the first resume the flag is 0, so nothing reloads and the flag becomes 1. Coming
        // back later with currentNumber still 0 runs the loader named by current.
        if(currentNumber == 0 && onResumeFlag == 1) {
            switch (current) {
                case "srp":
                    srp();
                    break;
                case "srpDirect":
                    srpDirect();
                    break;
                default:
                    break;
            }
        }
        if(onResumeFlag == 1) {

            progressBar.setVisibility(View.INVISIBLE);
        }
        onResumeFlag =1;
    }
    /**
     * Builds a non-cancelable dialog. OK closes it and runs the current loader only once a
     * connection exists; otherwise it stays open. The dismiss view closes it without loading.
     */
    private void Connection_Dialog() {
        final Dialog dialog;
        dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);
        TextView okBtn = dialog.findViewById(R.id.ok);
        View canceltxt = dialog.findViewById(R.id.connection_error_dismiss);

        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if(nw.isConnectingToInternet()) {
                    dialog.dismiss();
                    switch (current) {
                        case "srp":
                            srp();
                            break;
                        case "srpDirect":
                            srpDirect();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        canceltxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns the same layout that onCreate sets.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_srp;
    }

    /**
     * Removes the listener registered in onCreate, so badge updates stop once the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (sharedPreferences != null)
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    /**
     * Reacts only to the "notificationNumber" key. A count of 0 hides the badge and any other
     * count shows it. Unlike onCreate, the text is set even for 0.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        Log.d("in shaerd",s);
        if("notificationNumber".equals(s)){
            int num=sharedPreferences.getInt(s,0);
            notificationNumber.setText(num+"");
            if(num == 0){
                notificationNumber.setVisibility(View.GONE);
            }
            else {
                notificationNumber.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows a full-screen dialog that cannot be cancelled. Its only button opens this app's store
     * listing by package name.
     */
    @Override
    public void Connection_Dialog_update_app() {
        try {
            final Dialog dialog;
            dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.update_app);
            TextView okBtn = dialog.findViewById(R.id.ok);
            TextView textView = dialog.findViewById(R.id.title);
            TextView updateTest = dialog.findViewById(R.id.titleInf);

            okBtn.setText("Update");
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick (View arg0){
                    final String appPackageName = getPackageName();
                    // Tries the store-app URI first; if no activity handles it,
                    // ActivityNotFoundException leads to the web listing.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }

            });
            dialog.show();
        }catch (IllegalStateException e){
            Log.d("illegal state",e.getMessage());
        }catch (IllegalArgumentException e){
            Log.d("illegarl arg",e.getMessage());
        }catch (Exception e){
            Log.d("exp",e.getMessage());
        }
    }
}
