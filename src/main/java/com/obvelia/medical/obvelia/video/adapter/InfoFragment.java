/*
 * Shows a block of HTML in a WebView and sends special URL schemes from that page into the app.
 * One scheme opens a notification target using values read back from the page's script, one asks a
 * doubt through the hosting video activity, and one opens the packages screen. The HTML comes from
 * the static infomation field, which must be set before the view is created. The AES key is read
 * after the page starts loading, but it is only used inside later callbacks.
 */
package com.obvelia.medical.obvelia.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.notification.NotificationHelper;
import com.obvelia.medical.obvelia.packages.Packages;

public class InfoFragment extends Fragment {
    /**
     * Static, so the content is shared by every instance and stays until replaced; an empty string
     * gives a blank page.
     */
    public static String infomation="";
    Unbinder unbinder=null;
    SharedPreferences sharedPreferences;
    /**
     * Set from outside; the askDoubt link does nothing while it is null.
     */
    public VideoActivity videoActivity;
    @BindView(R.id.video_info_textView)
    WebView videoInfo;
    String aesKey;
    public InfoFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.video_info,container, false);
        unbinder=ButterKnife.bind(this,view);

        setWebView(videoInfo,infomation);
        sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        // A missing key gives an empty string, which is passed to nextIntent as it is.
        aesKey =sharedPreferences.getString("AESKey","");
        return view;
    }

    public void setWebView(WebView mWebView,String url){

        mWebView.loadDataWithBaseURL("file:///android_asset/",url, "text/html","utf-8", null);
        // Each setWebViewClient call replaces the previous client, so only the anonymous client
        // set at the end of this method handles navigation.
        mWebView.setWebViewClient(new MyBrowser());

        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());

        // SDK_INT > 18 and KITKAT split the versions cleanly: the bridge is registered only where
        // the javascript: URL fallback below is used, and evaluateJavascript covers every other
        // version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mWebView.addJavascriptInterface(new WebViewJavaScriptInterface(getContext()), "AndroidApp");
        }

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("app:openWindow")) {
                    if(Build.VERSION.SDK_INT > 18) {
                        // The page's getLocation() result comes back JSON-encoded, so a string
                        // value keeps its surrounding quotes, which are removed below.
                        view.evaluateJavascript(
                                "getLocation()",
                                new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {
                                        String ns=s;
                                        try {
                                            if (ns != null && !ns.equals("")) {
                                                if (ns.charAt(0) == '"' && ns.charAt(ns.length() - 1) == '"') {
                                                    ns = ns.substring(1, ns.length() - 1);
                                                }
                                                // split takes a regex, so each dot matches any
                                                // character. For example, "x.::.a.::.b" gives x, a,
                                                // b, and nextIntent receives a, a, b. Fewer than
                                                // three parts throws, and the exception is caught
                                                // and printed.
                                                String[] notiValues = ns.split(".::.");
                                                new NotificationHelper().nextIntent(notiValues[1], notiValues[1], notiValues[2], (Activity) getContext(),aesKey,0,getContext());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }else{

                        view.loadUrl("javascript:getLocation1();");
                    }

                    // Returning true stops the WebView from navigating to the app: URL itself.
                    return true;

                }else if(url != null && url.startsWith("app:askDoubt")){
                    if(videoActivity != null){
                        videoActivity.askDoubt();
                    }
                    return true;
                }else if(url != null && url.startsWith("ios:showPackages")){
                    Intent intent=new Intent(getActivity(),Packages.class);
                    intent.putExtra("dashBoardType","packages");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                    return true;
                }

                // For any other URL, returning false lets the WebView load it in place.
                return false;
            }
        });



    }

    /**
     * Confirms every alert at once and reports it as handled, so the page's alert() returns
     * without showing a dialog.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            result.confirm();
            return true;
        }

    }



    public class WebViewJavaScriptInterface {

        Context context;

        /*
         * Context used to open the next screen
         */
        public WebViewJavaScriptInterface(Context context){
            this.context = context;
        }

        /*
         * Called from JavaScript through the "AndroidApp" interface.
         */
        @JavascriptInterface
        public void receiveHtml(String html)
        {
            try {
                if (html != null && !html.equals("")) {
                    // Same three-part split as the evaluateJavascript path, but without quote
                    // stripping, because the value arrives here as a plain string.
                    String[] notiValues = html.split(".::.");
                    new NotificationHelper().nextIntent(notiValues[1], notiValues[1], notiValues[2], (Activity) context,aesKey,0,context.getApplicationContext());
                }
            }catch (NullPointerException e){
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps followed links inside the same WebView by loading them directly; setWebView replaces
     * it before any navigation happens.
     */
    public class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);

            return true;
        }
    }



}
