/*
 * The fragment renders the HTML string in data1 inside a WebView, wrapped in a page that links
 * bootstrap.css from the app assets, and keeps data1 in the saved state bundle across recreation.
 * JavaScript is enabled and link taps are redirected away from the WebView.
 */
package com.obvelia.medical.obvelia.doubts.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.obvelia.medical.obvelia.R;

/**
 * Shows the previous doubts on a question. DoubtsSecondFragment sets data1 (already decrypted
 * HTML) before adding it.
 */
public class BlogDetailFragment extends Fragment {
    /**
     * Empty by default, so if the caller never sets it the page renders an empty body.
     */
    String data1 = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.blog_detail_layout, container, false);
        // After recreation the caller does not set data1 again, so it is read back from the
        // bundle, falling back to the current value.
        if (savedInstanceState != null) {
            data1 = savedInstanceState.getString("data1", data1);
        }
        WebView webView = (WebView) view.findViewById(R.id.blog_detail_content);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in the in-app browser, not in this view.
                if (url != null && url.startsWith("http")) {
                    Intent intent = new Intent(getContext(), com.obvelia.medical.obvelia.WebView.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                // Returning true for every URL means the WebView itself never navigates; links not
                // starting with http are simply dropped.
                return true;
            }
        });
        // The asset base URL lets the relative href "bootstrap.css" resolve to the stylesheet in
        // the app assets.
        webView.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><LINK href=\"bootstrap.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + data1 + "</body></HTML>", "text/html", "utf-8", null);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("data1", data1);
    }
}
