/*
 * Turns a notification's function name and comma-separated value into an Intent for the matching
 * screen. When forResult is 0 the intent is started at once and null is returned; it goes through
 * activity in every case except VideoStart with a null activity, which starts it through context.
 * Any other forResult returns the built intent without starting it. Setting outsideIntent to 1
 * adds FLAG_ACTIVITY_NEW_TASK before each start. Several cases pass their data through static
 * fields on the target classes, such as Blog.direct or Ecommerce.ecommerceDirect, so those fields
 * hold the value from the most recent call. A function that matches no case yields null.
 */
package com.obvelia.medical.obvelia.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Ecommerce;
import com.obvelia.medical.obvelia.MCQBankTakeTest;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.ReferAndEarn;
import com.obvelia.medical.obvelia.Srp;
import com.obvelia.medical.obvelia.Util.Config;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.WebView;
import com.obvelia.medical.obvelia.YouTubeActivity;
import com.obvelia.medical.obvelia.blog.Blog;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.prepare.TakeTest;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;
import com.obvelia.medical.obvelia.srp.fragment.srpSecondFragment;
import com.obvelia.medical.obvelia.testSeries.Analysis;

public class NotificationHelper {

    /**
     * Public and 0 by default; a caller sets it to 1 on the instance before nextIntent when every
     * start should carry FLAG_ACTIVITY_NEW_TASK.
     */
    public int  outsideIntent = 0;

    /**
     * Cases that index past the parts present throw ArrayIndexOutOfBoundsException, and parseInt
     * on a non-numeric part throws NumberFormatException; outside the playstore try and
     * MCQViewStart's NumberFormatException handler, these reach the caller.
     */
    public Intent nextIntent(String function,String board, String intentValue, Activity activity, String aes, int forResult, Context context){


        Intent intent = null;
        // Intents are built on context; callers that have a screen may pass only the activity.
        if (context == null) context = activity;


        User user;
        // A null function makes the String switch throw NullPointerException.
        switch (function){
            case "SinglePackage":
                intent = new Intent(context, Packages.class);
                intent.putExtra("dashBoardType","packagesDirect");
                // For "7,Basic" the package ID is "7"; a value with no comma is used whole.
                intent.putExtra("packageId",intentValue.split(",")[0]);
                if(forResult == 0){
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }

            break;

            case "ReferAndEarnViewController":
                intent = new Intent(context, ReferAndEarn.class);
                // This case and the next both open ReferAndEarn and differ only in the refer
                // extra, 1 here and 0 there.
                intent.putExtra("refer",1);
                if(forResult == 0){
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }
                break;

            case "EarnPrepcashViewController":
                        intent = new Intent(context, ReferAndEarn.class);
                        intent.putExtra("refer",0);
                if(forResult == 0){
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }
                break;

            case "playstore":

                try{

                    // The first part is the store package name added to the market details URI.
                    // The whole block sits inside try, so a failed start is swallowed and null is
                    // returned; with any forResult other than 0 the built intent is returned
                    // instead.
                    String urlOfApp = intentValue.split(",")[0];

                    Intent i = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id="+urlOfApp));
                    if(forResult == 0){
                        if(outsideIntent == 1)
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        activity.startActivity(i);
                    }else
                        intent = i;

                }catch (Exception e){

                }

                break;


            case "SingleArticle":
                intent = new Intent(context, Blog.class);
                // Blog reads the article ID from this static field rather than from an extra; "15"
                // gives 15, and ArticleListStoryboard resets it to 0.
                Blog.direct = Integer.parseInt(intentValue.split(",")[0]);
                if(forResult == 0){
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }
                break;

            case "PackagesListStoryboard":
                intent = new Intent(context, Packages.class);
                intent.putExtra("dashBoardType","packages");
                if(forResult == 0){
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }
                break;

            case "PrepareViewControllerScreen":
                intent = new Intent(context, Topic_Data_Activity.class);
                // Static flag, set to 1 here and to 0 by VideoStart.
                Topic_Data_Activity.refresh = 1;
                if(forResult == 0){
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }
                break;

            case "StartTestView":

                DataHandlerUser dataHandlerUser = new DataHandlerUser();
                user = dataHandlerUser.getUser(context,aes);

                String papeID = intentValue.split(",")[0];
                // For "12,Mock" the paper ID is "12". The email is encoded, the other user values are
                // appended as they are, and a null user throws here.
                String url = "https://medical.obvelia.com/exam/initializeExam.php?paperID=" +papeID +
                        "&userEmail=" + Uri.encode(user.getEmail(), "@") + "&phone=" + user.getPhone() + "&course=" +
                        user.getCourseId() + "&app=" + "1" + "&android=" + "1" + "&email=" + Uri.encode(user.getEmail(), "@");

                intent = new Intent(context, TakeTest.class);
                intent.putExtra("takeTest",url);
                intent.putExtra("paperId",papeID);
                // The paper name is the second part, so a value without a comma throws here, after
                // the user lookup.
                intent.putExtra("paperName",intentValue.split(",")[1]);
                if(forResult == 0){
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }
                break;

            case "AnalysisViewController":
                intent = new Intent(context, Analysis.class);
                 // Needs at least two parts: "12,Mock" gives paper ID "12" and name "Mock".
                 String[] arr = intentValue.split(",");
                 String paperID = arr[0];
                 String paperName = arr[1];
                intent.putExtra("from","0");
                intent.putExtra("paperId",paperID);
                intent.putExtra("paperName",paperName);
                if(forResult == 0){
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }

                break;

            case "MCQViewStart":

                // Index 0 is the subject ID, index 2 subHeadInf and index 3 headInf, so
                // "3,x,Sub,Head" gives 3, "Head" and "Sub".
                String[] vals = intentValue.split(",");


                DataHandlerUser dataHandlerUser2 = new DataHandlerUser();
                user = dataHandlerUser2.getUser(context,aes);

                intent = new Intent(context, MCQBankTakeTest.class);

                Log.d("subject id is",(vals[0]));

                try{
                    intent.putExtra("subjectId",Integer.parseInt(vals[0]));
                    intent.putExtra("headInf",vals[3]);
                    intent.putExtra("subHeadInf",vals[2]);
                }catch (NumberFormatException e){
                    // A non-numeric subject ID resets all three extras to 0 and empty strings; too
                    // few parts throws ArrayIndexOutOfBoundsException, which this handler does not
                    // catch.
                    intent.putExtra("subjectId",0);
                    intent.putExtra("headInf","");
                    intent.putExtra("subHeadInf","");
                }
                if(forResult == 0){
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }
                break;

            case "VideoStart":


                // Both branches do the same work and differ only in whether the user is loaded and
                // the screen started through activity or through context.
                if(activity!=null) {

                    String code = intentValue.split(",")[0];
                    Intent intent1;

                    Topic_Data_Activity.refresh = 0;

                    DataHandlerUser dataHandlerUser3 = new DataHandlerUser();
                    user = dataHandlerUser3.getUser(activity, aes);

                    // A course ID below 5, for example 3, opens VideoActivity; 5 or more, for
                    // example 7, opens MainActivity without the video extras.
                    if (user.getCourseId() < 5) {
                        intent1 = new Intent(context, VideoActivity.class);
                        try {
                            intent1.putExtra("subjectId", code);
                            intent1.putExtra("paper", "0");
                            // The video code and paper flag are also stored in static Constant
                            // fields alongside the extras.
                            Constant.videoID = code;
                            Constant.paperIs = 0;
                        } catch (NumberFormatException e) {
                            intent1.putExtra("subjectId", 0);
                        }
                    } else {
                        intent1 = new Intent(context, MainActivity.class);
                    }
                    if (forResult == 0) {
                        if(outsideIntent == 1)
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent1);
                    }else{
                        // Only a returned intent gets the fromNotification marker.
                        intent1.putExtra("fromNotification","1");
                        intent = intent1;
                    }
                }else{

                    String code = intentValue.split(",")[0];
                    Intent intent1;

                    Topic_Data_Activity.refresh = 0;

                    DataHandlerUser dataHandlerUser3 = new DataHandlerUser();
                    user = dataHandlerUser3.getUser(context, aes);

                    if (user.getCourseId() < 5) {
                        intent1 = new Intent(context, VideoActivity.class);
                        try {
                            intent1.putExtra("subjectId", code);
                            intent1.putExtra("paper", "0");
                            Constant.videoID = code;
                            Constant.paperIs = 0;
                        } catch (NumberFormatException e) {
                            intent1.putExtra("subjectId", 0);
                        }
                    } else {
                        intent1 = new Intent(context, MainActivity.class);
                    }
                    if (forResult == 0) {
                        if(outsideIntent == 1)
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Started through context because there is no activity; a context that is
                        // not an Activity needs outsideIntent set to 1 so that
                        // FLAG_ACTIVITY_NEW_TASK is added.
                        context.startActivity(intent1);
                    }else{
                        intent1.putExtra("fromNotification","1");
                        intent = intent1;
                    }

                }

                break;


            case "ArticleListStoryboard":
                intent = new Intent(context, Blog.class);
                Blog.direct = 0;
                if(forResult == 0){
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }
                break;

            case "WebViewWithContent":

                String[] contentValues = intentValue.split(",");

                intent = new Intent(context, Blog.class);
                // Works like SingleArticle: the first part is parsed into Blog.direct.
                Blog.direct = Integer.parseInt(contentValues[0]);
                if(forResult == 0){
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }
                break;

            case "BooksListViewController":
                // Cleared so that a value left by an earlier SingleBookList call does not carry
                // over into this screen.
                Ecommerce.ecommerceDirect = "";
                intent = new Intent(context, Ecommerce.class);
                if(forResult == 0) {
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }
                break;

            case "SingleBookList":
                Ecommerce.ecommerceDirect = intentValue.split(",")[0];
                intent = new Intent(context, Ecommerce.class);
                if(forResult == 0) {
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }
                break;

            case "WebViewController":

                // The first part is the URL and the second the title, so a comma inside the URL
                // would split it.
                String[] values = intentValue.split(",");

                intent = new Intent(context, WebView.class);
                intent.putExtra("url",values[0]);
                intent.putExtra("title",values[1]);
                if(forResult == 0) {
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }

                break;

            case "SRPStory":
                intent = new Intent(context, Srp.class);
                intent.putExtra("dashBoardType","srpDirect");
                intent.putExtra("srpId","1");
                // SRPStory and SRPDetails send the same extras and differ only in directCity: 0
                // here, the parsed first part there.
                srpSecondFragment.directCity = 0;
                if(forResult == 0) {
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }

                break;

            case "SRPDetails":

                intent = new Intent(context, Srp.class);
                intent.putExtra("dashBoardType","srpDirect");
                intent.putExtra("srpId","1");
                srpSecondFragment.directCity = Integer.parseInt(intentValue.split(",")[0]);
                if(forResult == 0) {
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }

                break;

            case "openYoutubeVideo":
                intent = new Intent(context, YouTubeActivity.class);
                // The video code reaches YouTubeActivity through this static field, not through an
                // extra.
                Config.YOUTUBE_VIDEO_CODE = intentValue.split(",")[0];
                if(forResult == 0) {
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }
                break;

            case "openBrowser":

                // The whole value is parsed, commas included, because this case does not split it.
                Uri uri  = Uri.parse(intentValue);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                if(forResult == 0) {
                    if(outsideIntent == 1)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    activity.startActivity(intent);
                }else {
                    // Returns at once with the fromNotification marker instead of reaching the
                    // final return.
                    intent.putExtra("fromNotification","1");
                    return intent;
                }
                break;


        }

        // An intent that was already started here is not handed back to the caller
        return forResult == 0 ? null : intent;

    }
}
