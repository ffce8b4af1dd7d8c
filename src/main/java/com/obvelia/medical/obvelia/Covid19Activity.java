/*
 * Displays one URL, read from a static field, inside the app. That field must be set before this
 * activity starts. JavaScript and DOM storage are on for the page, a spinner covers each page
 * load, and back walks the web history before closing the screen.
 */
package com.obvelia.medical.obvelia;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obvelia.medical.obvelia.Util.Config;

/**
 * COVID-19 page: shows the link the caller put in Config.YOUTUBE_VIDEO_CODE inside the app.
 */
public class Covid19Activity extends AppCompatActivity {

    android.webkit.WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_url);
        webView = (android.webkit.WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        ((TextView) findViewById(com.obvelia.physiology.R.id.headertextid2)).setText("COVID-19");
        ((ImageView) findViewById(com.obvelia.physiology.R.id.toolbar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A WebChromeClient lets the page use browser features such as JavaScript dialogs, which a
        // bare WebView does not handle.
        webView.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an external browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // This runs for every navigation, including followed links, so the spinner
                // reappears on each new page.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(Config.YOUTUBE_VIDEO_CODE);
    }

    @Override
    public void onBackPressed() {
        // Each back press undoes one history step. Only when there is no history left does the
        // activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
