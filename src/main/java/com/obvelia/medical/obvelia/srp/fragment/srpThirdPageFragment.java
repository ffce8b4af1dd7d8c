/*
 * Shows a purchase page for the signed-in user inside a WebView and lets that page close the
 * screen. onCreateView reads a key from shared preferences and uses it to load the user record. It
 * then enables JavaScript, shows a blocking progress dialog, and loads a URL built from dateID and
 * the user's email, phone and course id. The WebViewClient dismisses the dialog when a page
 * finishes loading, and goes back when the page sends a close link or a load error occurs.
 */
package com.obvelia.medical.obvelia.srp.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.User;

/**
 * A simple {@link Fragment} subclass.
 */

public class srpThirdPageFragment extends Fragment {

    public WebView webView;
    public User user;
    /**
     * Read only when the URL is built in onCreateView, so it has to be set before the view is
     * created; if it is null, the text null is sent instead.
     */
    public String dateID;
    ProgressDialog pd;

    public srpThirdPageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.take_test_layout, container, false);
        DataHandlerUser userDatabaseHandler = new DataHandlerUser();
        // The key read from this preference file is handed to getUser to read the stored user.
        SharedPreferences sharedpreferenc = getActivity().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        String keyAES = sharedpreferenc.getString("AESKey", "");
        user = userDatabaseHandler.getUser(getContext(), keyAES);

        this.webView = (WebView) layout.findViewById(R.id.take_test_content);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Indeterminate, non-cancelable-style progress dialog; onPageFinished below is the only
        // place it is dismissed.
        pd = ProgressDialog.show(getContext(), "", "Loading Please Wait....", true);

        webView.setWebChromeClient(new MyWebChromeClient());

        webView.loadUrl("https://medical.app.example/srp/buyNowPopUp.php?datesID="+dateID+"&packID=52&email="+Uri.encode(user.getEmail(), "@")+"&phone="+Uri.encode(user.getPhone())+"&requestFrom=0&couserID="+user.getCourseId()+"&app=1&android=1&appName=" + Constant.appName);

        webView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link starting with ios:closeView is how the page asks to close. Returning true
                // stops the WebView from loading that link; returning false lets every other link
                // load in place.
                if (url != null && url.startsWith("ios:closeView")) {

                    getActivity().onBackPressed();
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                pd.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error leaves the screen through a simulated back press.
                getActivity().onBackPressed();
            }
        });


        return layout;
    }


    // Confirms JavaScript alerts raised by the page
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            // Confirming the result and returning true answers the alert without showing a dialog,
            // so the page's script continues at once.
            result.confirm();
            return true;
        }

    }


    /**
     * Loads every clicked link in the same WebView rather than handing it to another app.
     */
    public class MyBrower extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
