/*
 * Shows a question's doubt page in a WebView, building the query from the activity's intent extras
 * and the signed-in user held in MainActivity.user. The window is marked secure, and on API 23 and
 * up the status bar is colored. setView shows a progress dialog, installs the clients and loads
 * the URL. The anonymous client replaces the MyBrower instance and consumes all navigation, acting
 * only on the ios:showPackages prefix, which opens the Packages screen. onDestroyView closes the
 * dialog and releases the bindings.
 */
package com.obvelia.medical.obvelia.webView;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.packages.Packages;

public class WebViewDetail2Fragment extends Fragment {
    /**
     * url is built once in onCreateView and read by setView.
     */
    String url, aes;
    @BindView(R.id.blog_detail_content)
    WebView webView;
    ProgressDialog pd;
    Unbinder unbinder;
    SharedPreferences sharedPreferences;
    User user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 11) {
            // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        View view = inflater.inflate(R.layout.blog_detail_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.backgroundjan));
        }
        // Assumes the intent carries extras; a missing quesId or paperId yields null, which the
        // concatenation writes as the text null.
        Bundle bundle = getActivity().getIntent().getExtras();
        String q = bundle.getString("quesId");
        String pi = bundle.getString("paperId");
        sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        new DataHandlerUser();
        // MainActivity.user must already be set when this fragment is created.
        user = MainActivity.user;
        // Uri.encode with "@" as an allowed character leaves the at sign literal, so "a b@x"
        // becomes "a%20b@x"; q and pi are inserted without encoding.
        url = "https://app.example/api/app/v2/doubts/doubt-from-apps.php?email=" + Uri.encode(MainActivity.user.getEmail(), "@") +
                "&quesID=" + q + "&paperID=" + pi + "&phone=" + Uri.encode(user.getPhone()) + "&courseID=" + user.getCourseId() + "&app=1&android=1&appName=" + Constant.appName + "&platform=android" +
                "&version=17";
        setView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // pd can be null if setView threw before showing it, and it can already be dismissed after
        // the page has finished.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void setView() {
        try {
            WebViewClient mWebViewClient;
            mWebViewClient = new MyBrower();
            // This client is replaced by the anonymous one below, which is the client in place
            // when setView returns.
            webView.setWebViewClient(mWebViewClient);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            // The dialog is dismissed in onPageFinished, on a load error before the screen goes
            // back, and when the view is destroyed.
            pd = ProgressDialog.show(getContext(), "", "Loading Please Wait....", true);
            webView.loadUrl("" + url);
            webView.setWebChromeClient(new MyWebChromeClient());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url != null && url.startsWith("ios:showPackages")) {
                        try {
                            Intent intent = new Intent(getActivity(), Packages.class);
                            intent.putExtra("dashBoardType", "packages");
                            startActivity(intent);
                        } catch (Exception e) {

                        }
                    }
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    try {
                        pd.dismiss();
                        getActivity().onBackPressed();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
                        super.onPageFinished(view, url);
                        pd.dismiss();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }
    }

    /**
     * Loads every requested URL in the same WebView instead of handing it to another app.
     */
    public class MyBrower extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
