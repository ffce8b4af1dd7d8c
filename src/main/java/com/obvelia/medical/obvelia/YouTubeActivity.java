/*
 * Reuses the plain web page layout, hides its spinner and titles the screen Video. It then loads
 * Config.YOUTUBE_VIDEO_CODE either as a link or as the embed page built from it. onPause and
 * onResume pass the lifecycle on to the WebView, so the page pauses and resumes its processing
 * along with the screen.
 */
package com.obvelia.medical.obvelia;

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
 * Plays the YouTube video whose code the caller put in Config.YOUTUBE_VIDEO_CODE, through the
 * embedded player page. A full link is loaded as it is.
 */
public class YouTubeActivity extends AppCompatActivity {

    android.webkit.WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_url);
        webView = (android.webkit.WebView) findViewById(R.id.webView);
        ((ProgressBar) findViewById(R.id.progressBar2)).setVisibility(View.GONE);
        ((TextView) findViewById(com.obvelia.physiology.R.id.headertextid2)).setText("Video");
        ((ImageView) findViewById(com.obvelia.physiology.R.id.toolbar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Lets autoplay=1 start the video without the user tapping first.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // A WebChromeClient is set because the embedded player relies on browser features that a
        // bare WebView leaves unhandled.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        String code = Config.YOUTUBE_VIDEO_CODE;
        // For example, code abc loads the embed path ending in /embed/abc?autoplay=1, while any
        // value starting with http is loaded unchanged.
        if (code.startsWith("http"))
            webView.loadUrl(code);
        else
            webView.loadUrl("https://www.youtube.com/embed/" + code + "?autoplay=1");
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
}
