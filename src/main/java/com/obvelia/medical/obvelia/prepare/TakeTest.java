/*
 * Runs one test inside a WebView: onCreate reads the test URL and paper details from the intent
 * extras, loads the user, then loads the page with JavaScript on. The page drives the activity by
 * navigating to custom URLs, which shouldOverrideUrlLoading catches to save the paper state, open
 * analysis or package screens, zoom an image or share text. Back presses go to the page first
 * unless backFlag is 1, and the page's answer comes back through evaluateJavascript or, on API
 * 17–18, through the JavaScript bridge. The static webView is shared by these callbacks and
 * destroyed in finish.
 */
package com.obvelia.medical.obvelia.prepare;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.Helper.TouchImageView;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.packages.Packages;
import com.obvelia.medical.obvelia.testSeries.Analysis;
import com.squareup.picasso.Picasso;

/* Test activity. Hosts a WebView that loads the test content and reacts to the
 * custom URL schemes (exam:, app:, ios:, share:) the page navigates to.
 */

public class TakeTest extends CommonActivity {
    /**
     * Modal loading dialog, dismissed in onPageFinished or onStop; onStop also sets it to null.
     */
    public ProgressDialog pd;
    /**
     * Static so the anonymous callbacks and the bridge class reach the same view; finish destroys
     * it.
     */
    public static WebView webView;
    /**
     * Test page URL from the "takeTest" extra.
     */
    public String testTakingString = "";
    public static PaperInfo paperInfo;
    User user;
    public static String headTitle;
    public static int headId;
    public static int receive;
    /**
     * 0 sends back presses to the page to decide; 1 makes onBackPressed leave at once, and is set
     * before each forced exit.
     */
    int backFlag = 0;
    public static int backPressedDialog=1;

    /**
     * Stays empty unless the intent carries a "paperInfo" extra.
     */
    String paperInfoS;

    public String paperName;
    /**
     * Key used both for updatePaperInfo and for the Analysis screen.
     */
    public String paperId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // All setup sits in one try, so a failure such as missing extras (a null bundle) stops
        // setup silently and leaves a blank screen.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.take_test_layout);

            paperInfoS = "";

            webView = findViewById(R.id.take_test_content);

            Intent myIntent = getIntent();
            Bundle bundle = myIntent.getExtras();
            this.testTakingString = bundle.getString("takeTest");
            this.paperName = bundle.getString("paperName");
            this.paperId = bundle.getString("paperId");
            if (myIntent.hasExtra("paperInfo")) {
                this.paperInfoS = bundle.getString("paperInfo");
            }

            SharedPreferences sharedPreferences = getSharedPreferences("physiology", Context.MODE_PRIVATE);
            // The stored key is passed to getUser to read the saved user; the default is used when
            // none is stored.
            String AES_KEY = sharedPreferences.getString("AESKey", "");
            DataHandlerUser user = new DataHandlerUser();
            if (getApplicationContext() != null) {
                this.user = user.getUser(getApplicationContext(), AES_KEY);

                // Settings are applied before loadUrl so the first load already uses them.
                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.getSettings().setDomStorageEnabled(true);
                // Fixed at 100 percent so the system font scale does not resize the test page.
                webView.getSettings().setTextZoom(100);
                webView.setWebChromeClient(new MyWebChromeClient());
                webView.getSettings().setJavaScriptEnabled(true);

                webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                String url = this.testTakingString;
                Log.e("testTakingString", testTakingString + " aaaaa");
                // Concatenating with "" turns a null extra into the text "null" instead of
                // throwing.
                webView.loadUrl(url + "");


            }
            // evaluateJavascript exists only from API 19, so API 18 and below use javascript: URLs
            // instead. The page then answers through this "app" bridge, calling receiveString and
            // getImgSrc. Below API 17 any page could reach Java objects through the bridge, so it
            // is not added there.
            if (Build.VERSION.SDK_INT >= 17 && Build.VERSION.SDK_INT <= 18) {
                webView.addJavascriptInterface(new WebViewJavaScriptInterface(getApplicationContext()), "app");
            }

            try {
                // If show throws, pd stays null; onPageFinished's dismiss then fails inside its
                // own catch and onStop skips it.
                pd = ProgressDialog.show(this, "", "Loading Please Wait....", true);
            } catch (Exception e) {
            }

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    try {
                        // On a load error the activity closes directly instead of asking a page
                        // that did not load.
                        backFlag = 1;
                        onBackPressed();
                    } catch (Exception ex) {

                    }
                }


                @Override
                public void onPageFinished(WebView view, String url) {
                    try {

                        super.onPageFinished(view, url);
                        // Runs after every finished page, so the dialog goes away on the first
                        // one.
                        pd.dismiss();
                    } catch (Exception ex) {

                    }
                }

                public void onProgressChanged(WebView view, int progress) {
                    setProgress(progress * 1000);
                }

                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, String url) {

                    // Pause saves status 0 for this paper, raises Prepare_Activity's update flag
                    // and clears its outside value, then closes; returning true stops the WebView
                    // from loading the custom URL itself.
                    if( url != null && url.startsWith("exam:pause") ) {

                        if (getApplicationContext() != null) {
                            DatabaseHandlerPrepare Db = new DatabaseHandlerPrepare();
                            Db.updatePaperInfo(paperId, getApplicationContext(), 0);
                            Prepare_Activity.update = 1;
                            Prepare_Activity.outside = "";
                        }

                        backFlag = 1;
                        onBackPressed();
                        return true;
                    }

                    // End saves status 1, then opens Analysis with the paper id and name and
                    // finishes, which also destroys the WebView.
                    if(url != null && url.startsWith("exam:end")) {
                        if (getApplicationContext() != null) {
                            DatabaseHandlerPrepare Db = new DatabaseHandlerPrepare();
                            Db.updatePaperInfo(paperId, getApplicationContext(), 1);
                            Prepare_Activity.update = 1;
                            Prepare_Activity.outside = "";
                        }

                        Intent mIntent = new Intent(getApplicationContext(), Analysis.class);
                        mIntent.putExtra("paperId", paperId);
                        mIntent.putExtra("paperName", paperName);
                        startActivity(mIntent);
                        finish();
                        return true;
                    }

                    if(url != null && url.startsWith("app:zoomImage")) {
                        // From API 19 the image source is read with evaluateJavascript; older
                        // versions ask the page to reply through the "app" bridge.
                        if (Build.VERSION.SDK_INT > 18) {
                            webView.evaluateJavascript("getImgSrc();", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String token) {

                                    // strip the surrounding quotes of the JS string result
                                    String finalToken = token.substring(1,token.length() - 1);
                                    final Dialog dialog = new Dialog(TakeTest.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.image_dialog);
                                    dialog.show();
                                    TouchImageView mImage = dialog.findViewById(R.id.image);
                                        // GIFs go through Glide, everything else through Picasso
                                        // with a placeholder; the zoom limit of 4 is set only in
                                        // the Picasso branch.
                                        if (finalToken.endsWith(".gif")) {
                                            try {
                                                Glide.with(getApplicationContext()).load(finalToken).into(mImage);
                                            }catch (RuntimeException e){

                                            }

                                        } else {
                                            try {
                                                Picasso.with(getApplicationContext()).load(finalToken).placeholder(R.drawable.progress_image).into(mImage);
                                            }catch (RuntimeException e){

                                            }
                                            mImage.setMaxZoom(4f);
                                        }

                                    }
                                });

                        } else {
                            // The page is expected to answer by calling the bridge's getImgSrc
                            // with the source.
                            webView.loadUrl("javascript:getImgSrc1();");
                        }
                        return true;
                    }

                    if( url != null && url.startsWith("ios:showPackages")) {
                        // Stays 0 when no user was loaded, which sends the user to the Packages
                        // screen.
                        int courseId = 0;
                        if (TakeTest.this.user != null) courseId = TakeTest.this.user.getCourseId();
                        // Course ids above 4 open a fixed web page in the app's own WebView
                        // screen; others open the native Packages list.
                        if (courseId > 4) {

                            Intent mIntent = new Intent(getApplicationContext(), com.obvelia.medical.obvelia.WebView.class);
                            mIntent.putExtra("url", "https://medical.obvelia.com/2018-neet-ss-packs/buy-best-neet-ss-online-test-series.php");
                            startActivity(mIntent);
                            finish();

                        } else {
                            Intent cont = new Intent(getApplicationContext(), Packages.class);
                            cont.putExtra("dashBoardType", "packages");
                            startActivity(cont);
                            finish();
                        }
                        return true;
                    }

                    if(url != null && url.startsWith("share:share")) {

                        if (Build.VERSION.SDK_INT > 18) {
                            webView.evaluateJavascript("javascript:getShareString()",
                                    new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String token) {

                                            Intent waIntent = new Intent(android.content.Intent.ACTION_SEND);
                                            waIntent.setType("text/plain");
                                            // All double quotes are removed and literal
                                            // backslash-n pairs become real newlines, so a result
                                            // of "Score 5\nDone" in quotes becomes two lines of
                                            // text.
                                            String shareBody = token.replace("\"", "").replace("\\n", "\n");
                                            String shareSub = "Subject Here";
                                            waIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                                            waIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                                            startActivity(Intent.createChooser(waIntent, "Share via"));

                                        }
                                    });

                        } else {
                            webView.loadUrl("javascript:getShareString1();");
                        }
                        return true;
                    }

                    // Closing the view forces a real back press through backFlag.
                    if( url != null && url.startsWith("ios:closeView")) {
                        backFlag = 1;
                        onBackPressed();
                    }

                    // Any other URL is left for the WebView to load normally.
                    return false;
                }

                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                    result.confirm();
                    return true;
                }


            });
        } catch (Exception ex) {

        }
    }

    @Override
    public void onBackPressed() {

        // With backFlag 1 the default back behaviour runs; otherwise the page decides whether
        // leaving is allowed.
        if (backFlag == 1) {
            super.onBackPressed();
        } else {
            if (Build.VERSION.SDK_INT > 18) {
                if (webView != null) {
                    // The result arrives as text; "1" leaves the test, while another number does
                    // nothing and non-numeric text throws and is ignored.
                    webView.evaluateJavascript("backButtonFromAndroid()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            try {
                                int isExit = Integer.parseInt(s);
                                showTestSeriesDialogFirst(isExit);
                            } catch (Exception ex) {

                            }
                        }
                    });
                }
            } else {
                // On API 18 and below the page replies by calling the bridge's receiveString.
                if (webView != null) webView.loadUrl("javascript:checkBackButton1()");
            }

        }
    }

    /**
     * Only 1 leaves; super.onBackPressed skips this class's override so the page is not asked
     * again, and the isFinishing check stops a second back while already closing.
     */
    public void showTestSeriesDialogFirst(int isExit) {
        if (isExit == 1) {
            if(!this.isFinishing()){
                super.onBackPressed();
            }

        }
    }

    /**
     * Confirms every JavaScript alert at once without showing it, so page scripts waiting on an
     * alert continue.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }
    }

    /**
     * Destroying the WebView here also covers the exam:end and package paths, which call finish
     * directly.
     */
    @Override
    public void finish() {
        webView.destroy();
        super.finish();
    }

    public class WebViewJavaScriptInterface {

        Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void receiveString(String isExit) {
            try {

                // Parsed before going to the main thread; a non-numeric value throws here and the
                // back press is dropped.
                final int isexit = Integer.parseInt(isExit);
                // Bridge calls arrive on a background thread; going back and destroying the
                // WebView happen on the main one.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTestSeriesDialogFirst(isexit);
                    }
                });
            } catch (Exception ex) {

            }
        }

        @JavascriptInterface
        public void getImgSrc(String imgSrc) {
            // Drops the first and last characters as the evaluateJavascript path does, for example
            // a 7-character quoted a.png becomes a.png; a string shorter than 2 characters throws.
            final String src = imgSrc.substring(1, imgSrc.length() - 1);

            // Bridge calls arrive on a background thread; the dialog is made on the main one.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final Dialog dialog = new Dialog(TakeTest.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.image_dialog);
                    dialog.show();
                    TouchImageView mImage = dialog.findViewById(R.id.image);
                    try {
                        // Unlike the API 19+ path, GIFs are not handled apart here and no
                        // placeholder is set.
                        Picasso.with(getApplicationContext()).load(src).into(mImage);
                    }catch (RuntimeException e){

                    }
                    mImage.setMaxZoom(4f);
                }
            });
           }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the dialog when the activity stops; a later onPageFinished then hits a null pd
        // and its catch swallows the error.
        if (pd != null) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
            pd = null;
        }
    }

    /**
     * Gives CommonActivity the same layout that onCreate sets.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.take_test_layout;
    }
}
