/*
 * Shows one treasure page inside a pager owned by a Treasures host: it fills header views from the
 * fragment's TreasuresModel, loads the HTML held in content into a WebView, and sends arrow,
 * bookmark, menu, jump and lock taps to the host. The host sets treasures, treasuresModel,
 * position and content before onCreateView runs, because the view is built from them once. Links
 * starting with app: or share: are caught in shouldOverrideUrlLoading and answered by calling page
 * JavaScript functions. Their string results open a full-screen image, hand a location to
 * NotificationHelper, or start a share chooser. A bookmark tap posts to a backend and flips the
 * local flag only when that call succeeds.
 */
package com.obvelia.medical.obvelia.treasures.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.TouchImageView;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Treasures;
import com.obvelia.medical.obvelia.model.TreasuresModel;
import com.obvelia.medical.obvelia.notification.NotificationHelper;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import org.json.JSONObject;

public class FullViewWebview extends Fragment {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;

    @BindView(R.id.bookmark_linear)
    LinearLayout bookmark_linear;
    @BindView(R.id.bookmark_icon)
    ImageView bookmark_icon;
    @BindView(R.id.more_linear)
    LinearLayout more_linear;
    @BindView(R.id.subText)
    TextView subText;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.free)
    LinearLayout free;
    /**
     * Host screen that owns the pager, the model list, the user and the API key. Every use is
     * null-checked, so a fragment without a host ignores taps.
     */
    public Treasures treasures;
    /**
     * Holds the binding made in onCreateView. Its unbind clears the bound view fields.
     */
    Unbinder unbinder = null;
    public TreasuresModel treasuresModel;
    /**
     * Index of this page in the pager. It sets the arrow targets and decides whether the first or
     * last arrow is hidden.
     */
    public int position;
    /**
     * HTML page body for the WebView, empty by default.
     */
    public String content = "";


    @OnClick(R.id.left)
    public void left() {

        // Moves the pager to the previous page, for example from position 3 to 2. Any exception
        // from the pager is swallowed.
        try {
            if (treasures != null) {
                if (treasures.pager != null)
                    treasures.pager.setCurrentItem(position - 1);
            }
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.right)
    public void right() {

        // Moves the pager to the next page. The arrow is hidden on the last page, so this is not
        // normally reached there.
        try {
            if (treasures != null) {
                if (treasures.pager != null)
                    treasures.pager.setCurrentItem(position + 1);
            }
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.bookmark_linear)
    public void bookmarkLinear() {

        try {
            // A non-premium user on a paid treasure gets an upsell dialog and no request is sent.
            // A null treasuresModel throws here and the outer catch ends the tap silently.
            if (treasures != null && treasures.premiumUser==0 && treasuresModel.getIsFree()==0 && treasures.user!=null) {
                new HelperUtil().showDialog(getActivity(), "Looks like you are trying to bookmark a premium video.", "Want to check StudyHub Premium plans?", "VIEW PLANS",0,1,treasures.user.getCourseId());
            }
            else {
                // The bookmark flag flips only after the server reports success, and the change is
                // then saved to the local treasures database. For example, a flag of 1 becomes 0
                // and the hollow bookmark_new icon is shown. On error the flag and icon stay as
                // they were.
                final IResult mResultCallback = new IResult() {
                    @Override
                    public void notifySuccess(String requestType, JSONObject response) {
                        try {
                            if (treasuresModel.getIsBookmarked() == 1) {
                                treasuresModel.setIsBookmarked(0);
                                bookmark_icon.setImageResource(R.drawable.bookmark_new);
                            } else {
                                treasuresModel.setIsBookmarked(1);
                                bookmark_icon.setImageResource(R.drawable.bookmark);
                            }

                            if (treasures != null && treasures.databaseTreasures != null)
                                treasures.databaseTreasures.updateBookmarked(treasuresModel, getContext());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void notifyError(String requestType, VolleyError error) {

                    }
                };
                HelperVolley mVolleyService = new HelperVolley(mResultCallback, getContext());

                // The request needs a user for email and course, so without one the tap does
                // nothing.
                if (treasures != null && treasures.user != null) {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("email", treasures.user.getEmail());
                    params.put("appName", Constant.appName);
                    params.put("platform", "android");
                    params.put("version", "17");
                    params.put("apiKey", treasures.apiKey);
                    params.put("courseID", "" + treasures.user.getCourseId());
                    params.put("treasureID", "" + treasuresModel.getId());

                    mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.app-backend.example/bookmarkTreasures", null, params);
                }
            }
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.more_linear)
    public void more_linear() {
        if (treasures != null)
            treasures.showMoreDialog(treasuresModel);
    }

    @OnClick(R.id.number)
    public void number() {
        if (treasures != null)
            treasures.showJumpDialog();
    }

    @OnClick(R.id.lock)
    public void lockPopup() {
        if (treasures != null)
            treasures.showPremiumDialog();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.treasure_recycler_view_full, container, false);

        unbinder = ButterKnife.bind(this, view);

        // JavaScript must be on for the evaluateJavascript calls below to work. Text zoom is
        // pinned at 100 so the system font scale does not resize page text. Pinch zoom is enabled
        // with the on-screen buttons hidden.
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // The header is filled only when a model was set before the view was created; otherwise
        // the layout defaults remain.
        if (treasuresModel != null) {

            if (treasuresModel.getIsBookmarked() == 1)
                bookmark_icon.setImageResource(R.drawable.bookmark);
            else
                bookmark_icon.setImageResource(R.drawable.bookmark_new);

            // The free view is shown only to a non-premium user on a treasure whose isFree is 0,
            // which matches the upsell check in bookmarkLinear.
            if(treasures!=null && treasures.premiumUser==0 && treasuresModel.getIsFree()==0)
                free.setVisibility(View.VISIBLE);
            else
                free.setVisibility(View.GONE);

            bookmark_linear.setVisibility(View.VISIBLE);
            more_linear.setVisibility(View.VISIBLE);
            logo.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);

            text1.setText(treasuresModel.getSectionName());
            // For example, id 42 gives "Treasure #42" in the header and "#42" in the jump button.
            text2.setText("Treasure #"+treasuresModel.getId());
            subText.setText(treasuresModel.getTopicName());
            number.setText("#"+treasuresModel.getId());
        }


        try {
            // Fonts come from assets. If loading fails, the catch also skips the arrow visibility
            // checks below, leaving both arrows visible.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");

            text1.setTypeface(typeface);
            text2.setTypeface(typeface);
            subText.setTypeface(typeface);
            number.setTypeface(typeface);

            // The arrow text views use the icon font, so their text renders as glyphs.
            left.setTypeface(font);
            right.setTypeface(font);

            if (position == 0)
                left.setVisibility(View.INVISIBLE);

            // With 10 models, position 9 hides the right arrow; position 0 has already hidden the
            // left one.
            if (treasures != null && treasures.treasuresModels != null)
                if (position == treasures.treasuresModels.size() - 1)
                    right.setVisibility(View.INVISIBLE);

        } catch (Exception e) {

        }


        webView.setWebChromeClient(new MyWebChromeClient());

        // The asset base URL lets relative paths in the HTML resolve to files in the app's assets.
        // Concatenating with "" turns a null content into the text "null" instead of throwing.
        webView.loadDataWithBaseURL("file:///android_asset/", "" + content, "text/html", "utf-8", null);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {

                // The page signals a close through this scheme; returning true stops the WebView
                // from trying to navigate to it.
                if (url != null && url.startsWith("app:userClicked")) {

                    try {
                        getActivity().onBackPressed();
                    } catch (Exception e) {

                    }

                    return true;

                }
                else if (url != null && url.startsWith("app:zoomImage")) {

                    // Above API level 18, the page function is called with evaluateJavascript and
                    // its result comes back to Java. Older levels run a "1"-suffixed variant
                    // through a javascript: URL, and no result is returned here.
                    if (Build.VERSION.SDK_INT > 18) {
                        webView.evaluateJavascript("getImgSrc();", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                                // strip the surrounding quotes of the JS string result
                                String url = s.substring(1, s.length() - 1);
                                // A full-screen dialog without a title hosts a zoomable
                                // TouchImageView for the image URL the page returned.
                                final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.image_dialog);

                                dialog.show();

                                TouchImageView image = (TouchImageView) dialog.findViewById(R.id.image);
                                // GIFs load through Glide. Other images load through Picasso with
                                // a progress placeholder, and zoom is capped at 4x.
                                if (url.endsWith(".gif")) {
                                    try {
                                        Glide.with(getContext()).load(url).into(image);
                                    } catch (RuntimeException e) {

                                    }

                                } else {
                                    try {
                                        Picasso.with(getContext()).load(url).placeholder(R.drawable.progress_image).into(image);
                                    } catch (RuntimeException e) {
                                    }

                                    image.setMaxZoom(4f);
                                }
                            }
                        });
                    } else {
                        webView.loadUrl("javascript:getImgSrc1();");
                    }

                    return true;
                }
                else if (url != null && url.startsWith("app:openWindow"))
                {
                    if (Build.VERSION.SDK_INT > 18)
                    {
                        webView.evaluateJavascript("getLocation()", new ValueCallback<String>()
                        {
                            @Override
                            public void onReceiveValue(String s) {

                                try {
                                    // An empty or null result does nothing. Surrounding quotes are
                                    // removed only when both the first and last characters are
                                    // quotes.
                                    if(s!=null && !s.equals("")) {

                                        if (s.charAt(0) == '"')
                                        {
                                            if (s.charAt(s.length() - 1) == '"') {
                                                s = s.substring(1, s.length() - 1);
                                            }
                                        }

                                        // The split pattern is a regex, so each dot matches any
                                        // character. For "x.::.12.::.Anatomy" the parts are x, 12
                                        // and Anatomy. Fewer than three parts throws, and the
                                        // catch below prints the trace.
                                        String[] parts = s.split(".::.");

                                        String notesId = parts[1];
                                        String title = parts[1];
                                        String courseName = parts[2];

                                        // Part 1 is passed as both notesId and title and part 2 as
                                        // courseName, with an empty string and 0 for the remaining
                                        // arguments.
                                        new NotificationHelper().nextIntent(notesId, title, courseName, getActivity(), "", 0, getContext());
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                    else
                    {
                        webView.loadUrl("javascript:getLocation1();");
                    }

                    return true;
                }
                else if (url != null && url.startsWith("share:share"))
                {
                    if (Build.VERSION.SDK_INT > 18) {
                        webView.evaluateJavascript("javascript:getShareString()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                // Every double quote is removed, including any inside the text.
                                // Escaped \n sequences from the JSON result become real newlines.
                                s = s.replace("\"","");
                                s = s.replace("\\n","\n");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, s);
                                // The chooser lets the user pick which app receives the plain-text
                                // share.
                                startActivity(Intent.createChooser(sendIntent, "Share via"));
                            }
                        });
                    } else {
                        webView.loadUrl("javascript:getShareString1();");
                    }
                    return true;
                }
                // Any other URL returns false, so the WebView loads it itself.
                return false;
            }
        });


        return view;
    }

    // WebChromeClient to manage URL Alerts
    private class MyWebChromeClient extends WebChromeClient {
        /**
         * Confirms each alert's result before deferring to the default handling, so a script that
         * calls alert() is released without waiting for a tap.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            result.confirm();
            return super.onJsAlert(view, url, message, result);
        }

    }

}
