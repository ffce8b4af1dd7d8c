/*
 * Hosts one WebView that shows the html field with the app's assets as its base and catches
 * navigation. URLs starting with app: or ios: become native actions: opening a location through
 * NotificationHelper, opening Packages, or finishing the activity. http links load inside the view
 * and clear backPressed. loadWebView shows the original page again and sets all three back flags
 * to their starting values. The flags are public so the hosting activity can read and change them.
 */
package com.obvelia.medical.obvelia.webView;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.notification.NotificationHelper;
import com.obvelia.medical.obvelia.packages.Packages;

/**
 * Shows server HTML for Daily_Update_Web_View_Activity. The host sets html (and qbankMode 1 for a
 * question-bank module, whose page decides about back) before the view is created. Links open
 * inside the view; back then returns to the original page through loadWebView.
 */
public class WebViewDetailFragment extends Fragment {
    /**
     * Read at each loadWebView, so a change shows only on the next call.
     */
    public String html = "";
    public int qbankMode = 0;
    public WebView webView;
    /**
     * checked 1 marks a press the page has consumed; valueBack 1 asks the next back to be
     * swallowed once.
     */
    public int checked = 0;
    public int valueBack = 0;
    /**
     * 1 while the original page is on screen, so back may close the screen.
     */
    public int backPressed = 1;
    /**
     * Read from shared preferences when the view is created and passed on to NotificationHelper;
     * empty when nothing is stored.
     */
    String aes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.blog_detail_layout, container, false);
        webView = (WebView) view.findViewById(R.id.blog_detail_content);
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Fixed at 100% so the system font-size setting does not scale the page text.
        webView.getSettings().setTextZoom(100);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert is confirmed at once, and true tells the WebView it was handled, so no
                // dialog appears and the page's script carries on.
                result.confirm();
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself. Every branch
                // returns true, so only the explicit loadUrl below navigates, and any other scheme
                // does nothing.
                if (url == null) {
                    return true;
                }
                if (url.startsWith("app:openWindow")) {
                    // evaluateJavascript exists from API 19, so on older devices this request does
                    // nothing.
                    if (Build.VERSION.SDK_INT > 18) {
                        webView.evaluateJavascript("getLocation()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String result) {
                                try {
                                    if (result != null && !result.equals("")) {
                                        // evaluateJavascript returns its result JSON-encoded, so a
                                        // string arrives wrapped in quotes, which are stripped
                                        // here.
                                        if (result.charAt(0) == '"' && result.charAt(result.length() - 1) == '"') {
                                            result = result.substring(1, result.length() - 1);
                                        }
                                        // data[1] is passed twice and data[2] third, so a result
                                        // with fewer than three parts throws and reaches the catch
                                        // below.
                                        String[] data = result.split(".::.");
                                        new NotificationHelper().nextIntent(data[1], data[1], data[2], getActivity(), aes, 0, getContext());
                                    }
                                } catch (Exception e) {
                                    // Any failure is logged, and the page stays as it is.
                                    Log.e("WebViewDetailFragment", "Could not open location from page", e);
                                }
                            }
                        });
                    }
                } else if (url.startsWith("ios:showPackages")) {
                    Intent intent = new Intent(getActivity(), Packages.class);
                    intent.putExtra("dashBoardType", "packages");
                    startActivity(intent);
                } else if (url.startsWith("ios:closeView")) {
                    // Closes the whole hosting activity, not only this fragment.
                    getActivity().finish();
                } else if (url.startsWith("http")) {
                    // An outside page is about to show, so back should no longer close the screen.
                    backPressed = 0;
                    view.loadUrl(url);
                }
                return true;
            }
        });
        loadWebView();
        return view;
    }

    /**
     * Shows the original HTML again.
     */
    public void loadWebView() {
        // Resets the back state together with the content, so the host treats the view as showing
        // the original page again.
        backPressed = 1;
        checked = 0;
        valueBack = 0;
        // The asset base lets relative URLs in the HTML resolve against the app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }
}
