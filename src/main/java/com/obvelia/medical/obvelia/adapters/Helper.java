/*
 * Turns a named action into a screen change or side effect. nextIntent switches on the title
 * string: most cases build an Intent for an activity, sometimes adding extras or setting static
 * fields on the target class first. These start from the passed activity when activityTag is 1 and
 * from context otherwise. Other cases open a browser, build a share chooser, call an API and show
 * its message in a dialog, or wipe user data and return to login. checkRecordingPlayers uses the
 * context stored by the last nextIntent call. logout posts a device logout, clears local data and
 * restarts at the login screen.
 */
package com.obvelia.medical.obvelia.adapters;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelia.medical.obvelia.BookMarkQuestions;
import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Contact_Us_Activity;
import com.obvelia.medical.obvelia.Covid19Activity;
import com.obvelia.medical.obvelia.Daily_Update_Web_View_Activity;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseOperationsMain;
import com.obvelia.medical.obvelia.Download_Video_Activity;
import com.obvelia.medical.obvelia.Ecommerce;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.LoginHelper;
import com.obvelia.medical.obvelia.Notifications;
import com.obvelia.medical.obvelia.PartnersActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.ReferAndEarn;
import com.obvelia.medical.obvelia.Srp;
import com.obvelia.medical.obvelia.Treasures;
import com.obvelia.medical.obvelia.Util.Config;
import com.obvelia.medical.obvelia.WebView;
import com.obvelia.medical.obvelia.WebView1;
import com.obvelia.medical.obvelia.WebViewNotes;
import com.obvelia.medical.obvelia.YouTubeActivity;
import com.obvelia.medical.obvelia.blog.Blog;
import com.obvelia.medical.obvelia.doubts.DoubtActivity;
import com.obvelia.medical.obvelia.login;
import com.obvelia.medical.obvelia.notification.NotificationHelper;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;
import com.obvelia.medical.obvelia.srp.fragment.srpSecondFragment;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class Helper {

    /**
     * Both url and context are overwritten on every nextIntent call; checkRecordingPlayers reads
     * context, so nextIntent must have run earlier on the same instance.
     */
    String url;
    Context context;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Result of the last package scan in checkRecordingPlayers.
     */
    Boolean found;



    /**
     * The url argument means something different in each case: a web address, a numeric id, a
     * video code, share text or a three-part string. Unknown titles fall to the default case and
     * do nothing. Every exception, including a failed parse or a missing handler, is swallowed, so
     * a bad input simply opens nothing.
     */
    public void nextIntent(String title,final Context context,String url,int activityTag, Activity activity){
        Log.e("functionName", title + "   " + url);
        try{
            this.context=context;
            this.url=url;

            switch (title)
            {
                case "openWebView":{
                    Intent intent = new Intent(context, WebView.class);
                    intent.putExtra("url", url);
                    // activityTag 1 starts from the passed activity; any other value uses context,
                    // so activity is not touched and may be null in that case.
                    if (activityTag == 1) {
                        activity.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
                // Behaves exactly like openWebView.
                case "openDailyUpdates":{
                    Intent intent = new Intent(context, WebView.class);
                    intent.putExtra("url", url);
                    if (activityTag == 1) {
                        activity.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
                case "openWebViewHtml":{
                    Intent intent = new Intent(context, Daily_Update_Web_View_Activity.class);
                    // The target reads this value under the "function" key, not under "url".
                    intent.putExtra("function", url);
                    if (activityTag == 1) {
                        activity.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
                case "doubts":{
                    Intent intent = new Intent(context, DoubtActivity.class);
                    if (activityTag == 1) {
                        activity.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
                case "testSeries":{
                    Intent intent = new Intent(context, Topic_Data_Activity.class);
                    // The static flag is set before launch and is not reset here, so it stays 1
                    // after this call.
                    Topic_Data_Activity.refresh = 1;
                    if (activityTag == 1) {
                        activity.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
                case "showSRP":{
                    Intent srp_fragment=new Intent(context, Srp.class);
                    srp_fragment.putExtra("dashBoardType", "srpDirect");
                    srp_fragment.putExtra("srpId", "1");
                    // showSRP resets srpSecondFragment.directCity to 0; srpDetails launches the
                    // same intent but leaves that field as it was.
                    srpSecondFragment.directCity=0;
                    if (activityTag == 1) {
                        activity.startActivity(srp_fragment);
                    } else {
                        context.startActivity(srp_fragment);
                    }
                }
                break;
                case "showMentorPaid":
                { Intent intent = new Intent(context, WebView1.class);
                    // showMentorPaid and showMentor are identical and pass both extras as Strings.
                    intent.putExtra("quesId", "0");
                    intent.putExtra("paperId", "1");
                    if (activityTag == 1) {
                        activity.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
                case "showMentor":{
                    Intent intent = new Intent(context, WebView1.class);
                    intent.putExtra("quesId", "0");
                    intent.putExtra("paperId", "1");
                    if (activityTag == 1) {
                        activity.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
                case "showMentorUnPaid":
                { Intent intent = new Intent(context, WebView1.class);
                    // These keys carry int values here rather than Strings, so a receiver has to
                    // read them with the int getter.
                    intent.putExtra("quesId", 0);
                    intent.putExtra("paperId", 1);
                    if (activityTag == 1) {
                        activity.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
                case "showBooks":{
                    // The static ecommerceDirect carries the url into the next screen; showBooks
                    // and showBookSingle behave the same, while myOrders sets "-1".
                    Ecommerce.ecommerceDirect = url;
                    Intent intent=new Intent(context, Ecommerce.class);
                    if (activityTag == 1) {
                        activity.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
                case "showBookSingle":{
                    Ecommerce.ecommerceDirect = url;
                    Intent intent=new Intent(context, Ecommerce.class);
                    if (activityTag == 1) {
                        activity.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
                case "myOrders":{
                    Ecommerce.ecommerceDirect = "-1";
                    Intent intent=new Intent(context, Ecommerce.class);
                    if (activityTag == 1) {
                        activity.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
                case "pastYearMcq":{
                    Intent intent = new Intent(context, Topic_Data_Activity.class);
                    // Subject 25 and its title are set both as extras and in Constant, and three
                    // static tags are zeroed. This case always starts from context and ignores
                    // activityTag.
                    intent.putExtra("subjectId", 25);
                    intent.putExtra("subjectName", "Past Year MCQ");
                    Topic_Data_Activity.newTag = 0;
                    Topic_Data_Activity.freeTag = 0;
                    Topic_Data_Activity.updateTag = 0;
                    Constant.subjectId = 25;
                    Constant.headTitle = "Past Year MCQ";
                    context.startActivity(intent);
                }
                break;
                case "openBrowser":{
                    // If no app can handle the parsed URI, the resulting ActivityNotFoundException
                    // is swallowed by the outer catch.
                    Uri uri = Uri.parse(url);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
                case "callApi":{
                    // Posts to url and shows the "message" field of the reply in a dialog.
                    volley(url, context);
                }
                break;
                case "shareBox":
                {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);

                    shareIntent.setType("text/plain");

                    // Two-character backslash-n sequences become real newlines, e.g. "Hi\\nall"
                    // becomes two lines. The store link is then appended directly, with no
                    // separator.
                    url = url.replace("\\n", "\n");

                    url = url + "https://play.google.com/store/apps/details?id=com.obvelia.physiology";

                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");

                    shareIntent.putExtra(Intent.EXTRA_TEXT, url);

                    Intent intent = Intent.createChooser(shareIntent, "Share via");
                    if (activityTag == 1) {
                        activity.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
                case "openPackages":{
                    Intent packages_fragment=new Intent(context, Packages.class);
                    packages_fragment.putExtra("dashBoardType", "packages");
                    if (activityTag == 1) {
                        activity.startActivity(packages_fragment);
                    } else {
                        context.startActivity(packages_fragment);
                    }
                }
                break;
                // Behaves exactly like openPackages.
                case "PackagesListStoryboard":{
                    Intent packages_fragment=new Intent(context, Packages.class);
                    packages_fragment.putExtra("dashBoardType", "packages");
                    if (activityTag == 1) {
                        activity.startActivity(packages_fragment);
                    } else {
                        context.startActivity(packages_fragment);
                    }
                }
                break;
                case "SingleArticle":{
                    Intent blog_fragment_intent=new Intent(context, Blog.class);
                    // A non-numeric url throws NumberFormatException before Blog.direct is
                    // assigned, so direct keeps its old value and the outer catch stops the
                    // launch.
                    Blog.direct = Integer.parseInt(url);
                    if (activityTag == 1) {
                        activity.startActivity(blog_fragment_intent);
                    } else {
                        context.startActivity(blog_fragment_intent);
                    }
                }
                break;
                case "showArticleList":{
                    Intent blog_fragment_intent=new Intent(context, Blog.class);
                    Blog.direct=0;
                    if (activityTag == 1) {
                        activity.startActivity(blog_fragment_intent);
                    } else {
                        context.startActivity(blog_fragment_intent);
                    }
                }
                break;
                case "openYoutubeVideo":{
                    Intent youtube_video_activity = new Intent(context, YouTubeActivity.class);
                    // The video code travels through a static field instead of an extra;
                    // openCovid19Activity writes the same field.
                    Config.YOUTUBE_VIDEO_CODE = url;
                    if (activityTag == 1) {
                        activity.startActivity(youtube_video_activity);
                    } else {
                        context.startActivity(youtube_video_activity);
                    }
                }
                break;
                case "openCovid19Activity":{
                    Intent youtube_video_activity = new Intent(context, Covid19Activity.class);
                    Config.YOUTUBE_VIDEO_CODE = url;
                    if (activityTag == 1) {
                        activity.startActivity(youtube_video_activity);
                    } else {
                        context.startActivity(youtube_video_activity);
                    }
                }
                break;
                case "srpDetails":{
                    Intent srp_fragment=new Intent(context, Srp.class);
                    srp_fragment.putExtra("dashBoardType", "srpDirect");
                    srp_fragment.putExtra("srpId", "1");
                    if (activityTag == 1) {
                        activity.startActivity(srp_fragment);
                    } else {
                        context.startActivity(srp_fragment);
                    }
                }
                break;
                case "SinglePackage":{
                    Intent packages_fragment=new Intent(context, Packages.class);
                    packages_fragment.putExtra("dashBoardType", "packagesDirect");
                    // The package id is passed through unchanged as a String.
                    packages_fragment.putExtra("packageId", url);
                    if (activityTag == 1) {
                        activity.startActivity(packages_fragment);
                    } else {
                        context.startActivity(packages_fragment);
                    }
                }
                break;
                case "downloadVideos":{
                    Intent download_videos_fragment = new Intent(context, Download_Video_Activity.class);
                    if (activityTag == 1) {
                        activity.startActivity(download_videos_fragment);
                    } else {
                        context.startActivity(download_videos_fragment);
                    }
                }
                break;
                case "TreasureViewController":{
                    Intent intent= new Intent(context, Treasures.class);
                    try {
                        Log.e("Treasures",url+"   url");
                        // A url of "0" opens the screen with no treasureId extra. Any other value
                        // is parsed, e.g. "12" puts extra 12, while "abc" is logged by the inner
                        // catch and the screen still opens without the extra.
                        if (!url.equals("0")) {
                            Log.e("Treasures",url+"   url");
                            intent.putExtra("treasureId", Integer.parseInt(url));
                        }
                    }catch (Exception e){
                        Log.e("TreasuresException",url+"   url"+e.toString());
                    }
                    if (activityTag == 1) {
                        activity.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
                case "openNotifications":{
                    Intent Notifications_activity=new Intent(context, Notifications.class);
                    if (activityTag == 1) {
                        activity.startActivity(Notifications_activity);
                    } else {
                        context.startActivity(Notifications_activity);
                    }
                }
                break;
                case "openAsNotification":{
                    // split takes a regex, so each '.' matches any character; "a.::.b.::.c" gives
                    // ["a","b","c"]. Element 1 is passed as both of the first two arguments and
                    // element 2 as the third. Fewer than three parts, or a context that is not an
                    // Activity, throws and is swallowed.
                    String[] splitTitle=url.split(".::.");
                    new NotificationHelper().nextIntent(splitTitle[1],splitTitle[1],splitTitle[2], (Activity) context,"",0,null);
                }
                break;
                case "openAllNotes":{
                    Intent srp_fragment_intent=new Intent(context, WebViewNotes.class);
                    // Starts from context regardless of activityTag, passing Constant.subjectID as
                    // a String.
                    srp_fragment_intent.putExtra("subjectID", Constant.subjectID + "");
                    context.startActivity(srp_fragment_intent);
                }
                break;
                case "openEarnPrepcash":{
                    Intent intent = new Intent(context, ReferAndEarn.class);
                    // openEarnPrepcash passes refer 0, openRefer passes refer 1; the rest is the
                    // same.
                    intent.putExtra("refer", 0);
                    if (activityTag == 1) {
                        activity.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
                case "openRefer":{
                    Intent intent = new Intent(context, ReferAndEarn.class);
                    intent.putExtra("refer", 1);
                    if (activityTag == 1) {
                        activity.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
                case "partnerApps":{
                    Intent intent = new Intent(context, PartnersActivity.class);
                    // Always starts from context, ignoring activityTag.
                    context.startActivity(intent);
                }
                break;
                case "openContactUs":{
                    Intent intent = new Intent(context, Contact_Us_Activity.class);
                    intent.putExtra("where", "helper");

                    if (activityTag == 1) {
                        activity.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
                case "openBookmarks":{
                    Intent intent = new Intent(context, BookMarkQuestions.class);
                    if (activityTag == 1) {
                        activity.startActivity(intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
                break;
                // Deletes all stored content and resets the user keys in the "physiology"
                // preferences, then opens login. Unlike the logout method, it sends no server
                // request, clears userEmail and leaves apiKey unchanged.
                case "logout":{
                    DatabaseOperationsMain databaseOperationHelper = new DatabaseOperationsMain();
                    databaseOperationHelper.deleteAllContent(context);
                    sharedPreferences = context.getSharedPreferences(
                            "physiology", Context.MODE_PRIVATE);
                    editor = sharedPreferences.edit();
                    editor.putInt("userId",0);
                    editor.putInt("notificationNumber",0);
                    editor.putString("userEmail","");
                    editor.putString("userPhone","");
                    editor.putInt("userPrepCash",0);
                    editor.putString(Constant.treasureDateKey,"0");
                    // commit writes synchronously, so the reset values are stored before the login
                    // screen starts and reads them.
                    editor.commit();
                    Intent loginIntent=new Intent(context, login.class);
                    // NEW_TASK together with CLEAR_TASK replaces the whole task, so login becomes
                    // its only activity and Back cannot return to the cleared screens.
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(loginIntent);
                }
                break;
                // Same reset as the logout case except that treasureDateKey is left unchanged.
                case "ic_launcherut":{
                    DatabaseOperationsMain databaseOperationHelper = new DatabaseOperationsMain();
                    databaseOperationHelper.deleteAllContent(context);
                    sharedPreferences = context.getSharedPreferences(
                            "physiology", Context.MODE_PRIVATE);
                    editor = sharedPreferences.edit();
                    editor.putInt("userId",0);
                    editor.putInt("notificationNumber",0);
                    editor.putString("userEmail","");
                    editor.putString("userPhone","");
                    editor.putInt("userPrepCash",0);
                    editor.commit();
                    Intent loginIntent=new Intent(context, login.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(loginIntent);
                }break;
                case "playstore":{
                    final String appPackageName =context.getPackageName() ;
                    // Opens the store page for this app's own package through the market scheme.
                    Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                    if(activityTag==1)
                    {
                        // NEW_TASK is added only when activityTag is 1, even though both paths
                        // start from context; the web fallback carries no flags.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                    try{
                        context.startActivity(intent);

                    }catch(ActivityNotFoundException anfe){
                        // Used when no app handles the market URI.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }break;


                default:break;
            }

        }catch (Exception e){

        }

    }

    /**
     * Skips system apps and this app itself. On a match it opens the Blog component inside the
     * companion package with blogId; otherwise it loads the web blog page for that id, e.g. id 42
     * appends "/blog/42". If context was never set, the resulting exception is caught and logged.
     */
    public void checkRecordingPlayers(int blogId) {
        try{
            Log.d("checkRecordingPlayers","checkRecordingPlayers");
            List<ApplicationInfo> packages;
            PackageManager pm;
            pm = context.getPackageManager();
            packages = pm.getInstalledApplications(0);
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
            String myPackage = context.getApplicationContext().getPackageName();

            found = false;
            for (ApplicationInfo packageInfo : packages) {
                // Tests the system flag bit so preinstalled system apps are never matched.
                if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) continue;
                if (packageInfo.packageName.equals(myPackage)) continue;
                // The loop stops at the first match, so apps later in the list are not reached.
                if (packageInfo.packageName.equals("com.obvelia.medicalprep")) {
                    Log.d("checkRecordingPlayers1","checkRecordingPlayers1");
                    found = true;
                    Intent blogIntent = new Intent();
                    blogIntent.setComponent(new ComponentName("com.obvelia.medicalprep", "com.obvelia.medical.obvelia.blog.Blog"));
                    blogIntent.putExtra("blogId", blogId);
                    context.startActivity(blogIntent);
                    break;
                } else {
                    // found is reset on every non-matching package; since a match breaks out of
                    // the loop, found ends true only when the companion package was seen.
                    found = false;
                }
            }
            if (!found) {
                Log.d("checkRecordingPlayers2","checkRecordingPlayers2");
                Intent blogIntent = new Intent(context, WebView.class);
                blogIntent.putExtra("url", "https://medical.exam-portal.example/blog/"+blogId);
                context.startActivity(blogIntent);
            }
        }catch (Exception e){
            Log.d("Exception",e.toString());
        }

    }

    private void volley(String urlSend, final Context context) {
        // A new request queue is created for each call, and both callbacks stop it after the
        // single response.
        final RequestQueue queue = Volley.newRequestQueue(context);

        StringRequest sr = new StringRequest(Request.Method.POST,urlSend, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                queue.stop();
                try
                {
                     {
                        //Reading JSON response
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply that is not JSON or has no "message" key throws here, and no
                        // dialog is shown.
                        String success = jsonObject.getString("message");
                        new LoginHelper();
                        showToast(success, context);
                    }
                }
                catch (Exception e)
                {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
            }
        }){

        };
        // Timeout of 50000 ms with zero retries and a multiplier of 1, so there is exactly one
        // attempt that waits up to 50 seconds.
        sr.setRetryPolicy(new DefaultRetryPolicy(50000, 0, (float) 1));
        queue.add(sr);
    }

    /**
     * Despite its name, this shows a modal dialog from the loginerror layout: the text view is
     * hidden and the message goes into error_msg.
     */
    public void showToast(String success, Context context) {
        final Dialog dialog = new Dialog(context);
        // The dialog cannot be closed with Back or an outside tap; only the OK view dismisses it.
        dialog.setCancelable(false);
        // The title feature has to be requested before setContentView, because Android rejects
        // window features once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loginerror);

        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        TextView image = (TextView) dialog.findViewById(R.id.imageView16);
        TextView error = (TextView) dialog.findViewById(R.id.error_msg);
        TextView text = (TextView) dialog.findViewById(R.id.text);
        text.setVisibility(View.GONE);
        error.setText(success);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Sends the device logout for the stored user's email without waiting for the reply, clears
     * local data while keeping videos, resets preferences including apiKey but not userEmail, and
     * opens login on a cleared task. If any step throws, for example when no stored user is found,
     * every later step is skipped.
     */
    public void logout(final Activity activity){
        try{
            DataHandlerUser dataHandlerUser=new DataHandlerUser();
           callVolley(activity,dataHandlerUser.getUser(activity,"").getEmail());
            DatabaseOperationsMain databaseOperationHelper = new DatabaseOperationsMain();
            databaseOperationHelper.deleteContentWithoutVideos(activity);
            SharedPreferences sharedPreferences = activity.getSharedPreferences(
                    "physiology", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("userId",0);
            editor.putInt("notificationNumber",0);
            editor.putString("userPhone","");
            editor.putInt("userPrepCash",0);
            editor.putString(Constant.apiKey,"");
            editor.putString(Constant.treasureDateKey,"0");
            editor.commit();
            Intent loginIntent=new Intent(activity, login.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(loginIntent);
        }
        catch(Exception e){
        }
    }

    /**
     * Posts a logout with id "0" together with the current push token and the device id from
     * CommonActivity.androidId. Both callbacks are empty and exceptions are swallowed, so the
     * caller never learns the outcome.
     */
    public void callVolley(final Context context,String email) {
        try {
            IResult iResult= new IResult() {
                @Override
                public void notifySuccess(String requestType,JSONObject response) {
                }

                @Override
                public void notifyError(String requestType,VolleyError error){

                }
            };
            HelperVolley mVolleyService = new HelperVolley(iResult,context);

            HashMap<String, String> loginParams = new HashMap<String, String>();
            loginParams.put("email",email);
            loginParams.put("appName", Constant.appName);
            loginParams.put("version", "17");
            loginParams.put("id", "0");
            loginParams.put("token", FirebaseInstanceId.getInstance().getToken());
            loginParams.put("platform", "android");
            loginParams.put("uniqueDeviceID", CommonActivity.androidId);
            mVolleyService.postDataVolleyJsonParams("POSTCALL","https://web.exam-portal.example/deviceLogout",null,loginParams);
        } catch (final Exception e) {
        }
    }
}
