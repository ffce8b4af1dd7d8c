/*
 * Reads the url and title extras once in onCreate, sets up the WebView with JavaScript, DOM
 * storage and automatic images, and then loads the url. The WebViewClient drives the spinner,
 * showing it when a page starts and hiding it when it finishes. Every link other than the close
 * request returns false, so it opens in this same WebView and adds to its history. onBackPressed
 * walks that history before closing the screen, and the toolbar arrow goes through the same path.
 */
package com.obvelia.medical.obvelia;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page of the "url" extra in the app, titled by the optional "title" extra. Links stay
 * inside; a page asking to close ("ios:closeView") closes the screen.
 */
public class WebView extends AppCompatActivity {

    android.webkit.WebView webView;
    ProgressBar progressBar;
    TextView header;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_url);
        webView = (android.webkit.WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        header = (TextView) findViewById(com.obvelia.physiology.R.id.headertextid2);
        back = (ImageView) findViewById(com.obvelia.physiology.R.id.toolbar_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the arrow also steps back through page history
                // before closing the screen.
                onBackPressed();
            }
        });

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // A missing title extra gives an empty header.
        header.setText(title == null ? "" : title);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // DOM storage is off by default in WebView, and pages that use localStorage need it.
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                // startsWith checks only the prefix, so text after ios:closeView still closes the
                // screen. Returning true stops the WebView from trying to load that scheme.
                if (url != null && url.startsWith("ios:closeView")) {
                    finish();
                    return true;
                }
                // Returning false lets the WebView load the link itself, so navigation stays on
                // this screen and enters its back history.
                return false;
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        // Loading starts only after the client is set, so the first page's start and finish
        // callbacks also reach the spinner.
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first walks back through the pages opened inside the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
