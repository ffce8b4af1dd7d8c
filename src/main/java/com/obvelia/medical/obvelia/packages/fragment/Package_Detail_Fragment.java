/*
 * Shows the full description of the package chosen in the list. On view creation it reads the
 * static packages field, posts the package id to the package detail endpoint, and loads the
 * returned HTML into a WebView. A WebViewClient then turns special links in that page into native
 * actions: going back, opening web pages in a separate activity, logging a checkout event and
 * moving to the promo code screen, or sharing text. On API 19 and later, page values are pulled
 * with evaluateJavascript; older versions register the AndroidApp bridge so page scripts can push
 * values back.
 */
package com.obvelia.medical.obvelia.packages.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.facebook.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.MainActivity;
import com.obvelia.medical.obvelia.model.Packages;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.notification.NotificationHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Package_Detail_Fragment extends Fragment {

    @BindView(com.obvelia.medical.obvelia.R.id.blog_detail_content)
    WebView webView;
    Unbinder unbinder;
    FragmentManager fm;
    SharedPreferences sharedPreferences;
    String apikey, aes;
    DatabaseHandler databaseHandler;
    DataHandlerUser dataHandlerUser;
    User user;
    /**
     * Set by the list fragment before this fragment is committed. If it is still null at view
     * creation, no request is made and the progress bar keeps spinning.
     */
    public static Packages packages;
    FirebaseAnalytics mFirebaseAnalytics;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.obvelia.medical.obvelia.R.layout.package_detail_fragment, container, false);
        // Binds the annotated webView and progressBar fields to this view; they stay null until
        // this call.
        unbinder = ButterKnife.bind(this, view);
        fm = getActivity().getSupportFragmentManager();
        // Writes 2 to the shared fragmentNumber field, and the list fragment writes 1, so the
        // value reflects which of the two screens was created last.
        com.obvelia.medical.obvelia.packages.Packages.fragmentNumber = 2;

        sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        // Both values fall back to an empty string when absent. The API key is sent as a request
        // parameter, and the AES key is passed to getUser to read the stored user.
        apikey = sharedPreferences.getString(Constant.apiKey, "");
        aes = sharedPreferences.getString("AESKey", "");

        dataHandlerUser = new DataHandlerUser();
        DatabaseHandler handler = new DatabaseHandler(getContext());
        user = dataHandlerUser.getUser(handler, aes);
        // Any exception here, including one from FirebaseAnalytics.getInstance, is swallowed, so
        // the page simply stays empty.
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            if (packages != null)
                volley(packages.getId());
        }catch (Exception e){}
        return view;
    }

    public void volley(String id) {

        // Callback given to HelperVolley. Only notifySuccess does any work, so a network error
        // leaves the progress bar visible and the WebView blank.
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {

                try {
                    JSONObject jsonObject = response;
                    String status = jsonObject.getString("status");
                    // The status is compared as the string "true"; any other value skips rendering
                    // and also leaves the progress bar shown.
                    if (status.equals("true")) {
                        progressBar.setVisibility(View.GONE);

                        String htmlString = jsonObject.getString("html");
                        webView.getSettings().setLoadsImagesAutomatically(true);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                        webView.getSettings().setTextZoom(100);
                        // The asset folder is used as the base URL so relative links in the HTML
                        // resolve to files bundled in the app's assets.
                        webView.loadDataWithBaseURL("file:///android_asset/", htmlString + "", "text/html", "utf-8", null);


                        // evaluateJavascript only exists from API 19, so older WebViews get the
                        // AndroidApp bridge instead, through which page scripts call back into
                        // WebViewJavaScriptInterface.
                        if (Build.VERSION.SDK_INT < 19)
                            webView.addJavascriptInterface(new WebViewJavaScriptInterface(getContext()), "AndroidApp");

                        webView.setWebChromeClient(new MyWebChromeClient());


                        webView.setWebViewClient(new WebViewClient() {

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                super.onPageStarted(view, url, favicon);

                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                try {
                                    super.onPageFinished(view, url);
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                try {
                                    getActivity().onBackPressed();
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                                if (url != null && url.startsWith("ios:closeView")) {
                                    getActivity().onBackPressed();
                                    return true;
                                } else if (url != null && url.startsWith("http")) {
                                    Intent intent = new Intent(getContext(), com.obvelia.medical.obvelia.WebView.class);
                                    intent.putExtra("url", url);
                                    getContext().startActivity(intent);
                                    return true;
                                } else if (url != null && url.startsWith("app:enrolInPack")) {
                                    try {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("coupon",packages.getDiscountCode());
                                        bundle.putString("currency","INR");
                                        // The amount is parsed as a double for the event value. If
                                        // parsing or logging fails, the exception is swallowed and
                                        // navigation to the promo code screen still happens below.
                                        bundle.putDouble("value",Double.parseDouble(packages.getAmount()));
                                        mFirebaseAnalytics.logEvent("begin_checkout", bundle);
                                        if (Build.VERSION.SDK_INT > 18) {
                                            webView.evaluateJavascript("getAllValuesOfUser()", new ValueCallback<String>() {
                                                @Override
                                                public void onReceiveValue(String value) {
                                                    try {

                                                        if (value != null && !value.equals("")) {
                                                            String[] replaceQuotes1 = value.split(".::.");
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                        }
                                    }catch (Exception e){}
                                    // The package is handed over through a static field, so it
                                    // must be assigned before the transaction is committed and the
                                    // promo code fragment reads it.
                                    Package_Promocode_Fragment.aPackage = packages;
                                    getFragmentManager().beginTransaction().replace(R.id.mainFragmentContainer, new Package_Promocode_Fragment(),
                                            Package_Promocode_Fragment.class.getName()).addToBackStack(null).commit();
                                    return true;
                                }else if (url != null && url.startsWith("app:enrolledInPack")) {
                                    try {
                                        if (Build.VERSION.SDK_INT > 18) {
                                            webView.evaluateJavascript("getAllValuesOfUser()", new ValueCallback<String>() {
                                                @Override
                                                public void onReceiveValue(String value) {
                                                    try {

                                                        if (value != null && !value.equals("")) {
                                                            String[] replaceQuotes1 = value.split(".::.");
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });

                                        }
                                    }catch (Exception e){}
                                    return true;
                                } else if (url != null && url.startsWith("app:openWindow")) {
                                    if (Build.VERSION.SDK_INT > 18) {
                                        webView.evaluateJavascript("getLocation()", new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {
                                                try {

                                                    if (value != null && !value.equals("")) {
                                                        // evaluateJavascript returns the result as a JSON
                                                        // value, so a string arrives wrapped in double
                                                        // quotes, which are stripped before splitting.
                                                        if (value.charAt(0) == '"' && value.charAt(value.length() - 1) == '"') {
                                                            value = value.substring(1, value.length() - 1);
                                                        }
                                                        String[] temp = value.split(".::.");
                                                        NotificationHelper notificationHelper = new NotificationHelper();
                                                        // Uses the second piece twice and the third piece
                                                        // once. A value with fewer than three pieces throws
                                                        // ArrayIndexOutOfBoundsException, which is caught
                                                        // and printed.
                                                        notificationHelper.nextIntent(temp[1],temp[1], temp[2], getActivity(), "", 0,getContext());
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    } else {
                                        // Below API 19 no result comes back here; the page
                                        // function is run through a javascript: URL.
                                        webView.loadUrl("javascript:getLocation1();");
                                    }


                                    return true;
                                } else if (url != null && url.startsWith("share:share")) {
                                    if (Build.VERSION.SDK_INT > 18) {
                                        webView.evaluateJavascript("javascript:getShareString()", new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {
                                                Intent sendIntent = new Intent();
                                                sendIntent.setAction(Intent.ACTION_SEND);
                                                sendIntent.setType("text/plain");
                                                // The JSON quoting is undone by removing every
                                                // double quote and turning each literal backslash-n
                                                // pair into a real newline. For example, a page
                                                // value a\nb is shared as two lines, a and b.
                                                String oldstring = value.replace("\"", "");
                                                value = oldstring.replace("\\n", "\n");
                                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                                sendIntent.putExtra(Intent.EXTRA_TEXT, value);
                                                startActivity(Intent.createChooser(sendIntent, "Share via"));
                                            }
                                        });
                                    } else {
                                        webView.loadUrl("javascript:getShareString1();");
                                    }
                                    return true;
                                }

                                // Any other scheme, such as file or about links, is left for the
                                // WebView to load normally.
                                return false;
                            }

                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };


        HelperVolley helperVolley = new HelperVolley(iResult, getContext());
        try {
            // Raw HashMap of string request parameters. A null MainActivity.user or user throws
            // here; the exception is caught below, which hides the progress bar.
            HashMap hashMap = new HashMap();
            hashMap.put("email", MainActivity.user.getEmail());
            hashMap.put("appName", Constant.appName);
            hashMap.put("apiKey", apikey);
            hashMap.put("platform", "android");
            hashMap.put("version", "17");
            hashMap.put("courseID", "" + user.getCourseId());
            hashMap.put("packID", id);
            helperVolley.postDataVolleyJsonParams("POSTCALL", "https://web.exam-portal.example/packageDetail", null, hashMap);
        }catch (Exception e){
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
        }
    }

    /*
     * Bridge exposed to page scripts as "AndroidApp" on older WebViews
     * that cannot use evaluateJavascript.
     */
    public class WebViewJavaScriptInterface {

        private Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void makeToast(String message, boolean lengthLong) {
            // Lets page scripts show a toast; lengthLong selects the long duration, otherwise the
            // short one is used.
            Toast.makeText(context, message, (lengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)).show();
        }

        @JavascriptInterface
        public void receiveHtml(String html) {
            try {
                if (html != null && !html.equals("")) {


                    String[] temp = html.split(".::.");
                    NotificationHelper notificationHelper = new NotificationHelper();
                    notificationHelper.nextIntent(temp[1],temp[1], temp[2], getActivity(), "", 0,getContext());
                }
            } catch (NullPointerException e) {
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void hello(String html) {

        }

        @JavascriptInterface
        public void receiveShareString(String html) {
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String oldstring = html.replace("\"", "");
                html = oldstring.replace("\\n", "\n");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, html);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            } catch (NullPointerException e) {
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Confirms every JavaScript alert at once and returns true, so no dialog is shown and the page
     * script continues as if the user pressed OK.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            result.confirm();
            return true;
        }
    }

}
