/*
 * Shows one blog article as HTML in a WebView inside a dialog-capable fragment. onCreateView reads
 * the stored key, updates the host screen's static state and renders the static blog through
 * setView. When update is 1 it also calls getFromApi, whose network callback parses a fresh copy
 * and passes it back to setView for a second render. Link taps go to a separate in-app browser
 * activity. The shown flag is set by the show overloads and cleared by each dismiss path, which
 * keeps the dialog from being shown twice.
 */
package com.obvelia.medical.obvelia.blog.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Blog;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogDetailFragment extends DialogFragment {

    @BindView(R.id.blog_detail_content)
    WebView webView;
    Unbinder unbinder;
    /**
     * The caller sets this to 1 before the view is created to request a server refresh; getFromApi
     * resets it to 0, so each request yields one fetch.
     */
    public int update=0;
   String aes;
/**
 * Static article to render; it must be assigned before onCreateView runs, because setView and
 * getFromApi read it there.
 */
public static Blog blog;

    public BlogDetailFragment() {
        // Empty constructor required for DialogFragment
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.blog_detail_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

         SharedPreferences sharedPreferences=getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
         aes=sharedPreferences.getString("AESKey","");
        // Both host statics are touched directly, so a null progressBar makes this throw before
        // anything renders.
        com.obvelia.medical.obvelia.blog.Blog.fragmentNumber=2;
        com.obvelia.medical.obvelia.blog.Blog.progressBar.setVisibility(View.GONE);
        setView(blog);
        if(update==1)
        {
            getFromApi(blog.getId());
        }

        return view;
    }
    public void setView(Blog blogs)
    {


            try {
                webView.setWebViewClient(new MyBrower());
                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.getSettings().setJavaScriptEnabled(true);
                // Assets stay reachable through file:///android_asset/; the rest of the file system does not
                webView.getSettings().setAllowFileAccess(false);
                webView.getSettings().setAllowFileAccessFromFileURLs(false);
                webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);



                final String mimeType = "text/html";
                final String encoding = "utf-8";

                // A null blog or null text throws here, and the empty catch below leaves the view
                // unrendered.
                String hello =blogs.getFullText().toString();
                String htmlData = hello;
                // The asset base URL lets the relative bootstrap.css link resolve to the app's
                // stylesheet asset; the article text goes between the body tags unescaped.
                webView.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><LINK href=\"bootstrap.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + htmlData + "</body></HTML>", mimeType, encoding, null);



                webView.setWebChromeClient(new MyWebChromeClient());

                // Open http links in the in-app browser activity instead of this view

                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url != null && url.startsWith("http")) {
                            Intent intent = new Intent(getContext(), com.obvelia.medical.obvelia.WebView.class);
                            intent.putExtra("url", url);
                            getContext().startActivity(intent);
                        }
                        // Return true to cancel the current load
                        return true;
                    }
                });

            } catch (Exception ex) {
            }
        }
    /**
     * Loads each requested URL in the same WebView, but setView installs another client after it.
     */
    public class MyBrower extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }


    /**
     * Confirms every JavaScript alert at once and returns true, so no dialog appears and the
     * page's script resumes.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            result.confirm();
            return true;
        }
    }
    private boolean shown;

    public boolean isShown() {
        return shown;
    }

    public void show(FragmentManager manager, String tag) {
        if (!shown) {
            shown = true;
            super.show(manager, tag);
        }
    }



    /**
     * Returns the superclass's back-stack id, or -1 when the dialog is already showing and nothing
     * was committed.
     */
    public int show(FragmentTransaction transaction, String tag) {
        if (!shown) {
            shown = true;
            return super.show(transaction, tag);
        }
        return -1;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        shown = false;
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();

        shown = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Also runs when the dialog closes without dismiss, such as on cancel, so the flag is
        // reset there too.
        super.onDismiss(dialog);

        shown = false;
    }

    public  void getFromApi(int id)
    {
        update=0;
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                VolleyOperations operations = new VolleyOperations();
Blog blogs=null;

                try {
                   // Parses the articlesList array with the stored key; a parse failure is logged
                   // and leaves blogs null, so the current render stays.
                   blogs= operations.getSingleBlog(response.getJSONArray("articlesList"),aes);
                } catch (JSONException e) {
                    Log.d("exp",e.getMessage());
                }

                      if(blogs!=null)
                      {
                       setView(blogs);
                      }


            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };

        HelperVolley helperVolley = new HelperVolley(iResult, getContext());

        try {

            // Loads the user from the local database once and caches it in the host's static field
            // for later requests.
            if (com.obvelia.medical.obvelia.blog.Blog.user == null) {
                DataHandlerUser handlerUser = new DataHandlerUser();
                com.obvelia.medical.obvelia.blog.Blog.user = handlerUser.getUser(getContext(), aes);

            }
            // Builds a form body such as courseID=3&articleID=42 for course 3, article 42; any
            // failure, including a missing user, is swallowed by the catch.
            String param = "courseID=" + com.obvelia.medical.obvelia.blog.Blog.user.getCourseId() + "&articleID=" + id;
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL",param,null, getContext(), "https://articles.example/v2/article/get-article");

        } catch (Exception e)
        {

        }

    }

}
