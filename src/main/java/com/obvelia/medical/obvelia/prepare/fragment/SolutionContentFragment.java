/*
 * Shows one solution's HTML in a WebView as a page of the pager owned by SolutionsDisplay, with
 * previous and next arrows and a bookmark toggle. The caller sets the public fields content,
 * position, totalN, solution and solutionsDisplay before the view is created, because onCreateView
 * reads them only once. Taps inside the page arrive as custom-scheme URLs. The WebViewClient
 * catches these and calls page functions through evaluateJavascript to open Ask Doubt, save edited
 * HTML, zoom an image or start the video solution. Below API 19, loadUrl starts those page
 * functions instead, and the AndroidApp bridge gives the page methods to call with results.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CharacterCoding;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.TouchImageView;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.SolutionsDisplay;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.WebView1;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;
import com.obvelia.medical.obvelia.testSeries.fragments.AnaysisFragment;
import com.obvelia.medical.obvelia.testSeries.fragments.SolutionFragment;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import org.json.JSONObject;

public class SolutionContentFragment extends Fragment {
    Unbinder unbinder = null;

    @BindView(R.id.blog_detail_content)
    WebView webView;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.number)
    ImageView number;

    /**
     * Owner of the pager, of the analysis data handler, and of the user and apiKey used for the
     * bookmark request. It is checked for null before navigation, saving or bookmarking.
     */
    public SolutionsDisplay solutionsDisplay;
    /**
     * Zero-based index of this page in the pager. left() and right() move to position - 1 and
     * position + 1.
     */
    public int position;
    /**
     * HTML loaded into the WebView once in onCreateView. Changing this field afterwards does not
     * affect a view that already exists.
     */
    public String content = "";
    SharedPreferences sharedPreferences;
    /**
     * Compared with position to hide the next arrow, so it must be the last index, not the page
     * count. With 10 pages, totalN is 9 and the arrow disappears on index 9.
     */
    public int totalN;
    /**
     * Solution shown on this page. Its bookmark flag chooses the icon, and it receives the HTML
     * saved from the page.
     */
    public Solution solution;
    /**
     * Key read from preferences and passed to updateSolutionInfo when the page HTML is saved.
     */
    String aes;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.solution_content_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // JavaScript must be enabled because every in-page action calls page functions such as
        // getQuesID. A text zoom of 100 keeps page text at its authored size whatever the system
        // font scale.
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setTextZoom(100);

        sharedPreferences = getActivity().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");

        // The bridge object "AndroidApp" is registered only below KITKAT (API 19). From API 19 on,
        // the same results come back through evaluateJavascript callbacks, whose SDK_INT > 18
        // checks are the exact complement of this test.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) webView.addJavascriptInterface(new WebViewJavaScriptInterface(getContext()), "AndroidApp");
        // Installs the client that confirms JavaScript alerts automatically.
        webView.setWebChromeClient(new MyWebChromeClient());
        String data = content;

        left.setVisibility(View.INVISIBLE);
        right.setVisibility(View.INVISIBLE);

        left.setText("<< PREV");

        // With no solution set, the icon stays as the layout defines it. A flag of 0 shows the
        // unbookmarked icon, and any other value shows the bookmarked one.
        if(solution!=null){
            if(solution.getIsBookMarked()==0){
                number.setImageResource(R.drawable.bookmark_new);
            }
            else {
                number.setImageResource(R.drawable.bookmark);
            }
        }

        // There is no previous arrow on the first page, position 0.
        if (position == 0) {
            left.setVisibility(View.INVISIBLE);
        } else
            left.setVisibility(View.VISIBLE);

        if (position == totalN) {
            right.setVisibility(View.INVISIBLE);
        } else
            right.setVisibility(View.VISIBLE);
        webView.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "utf-8", null);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            // Returning true stops the WebView from navigating to these custom-scheme URLs. Any
            // other URL returns false and loads normally.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url != null && url.startsWith("ios:askDoubt")) {

                    // evaluateJavascript needs API 19, hence the > 18 check. On older versions the
                    // script runs through a javascript: URL, which returns no value here.
                    if (Build.VERSION.SDK_INT > 18) {
                        webView.evaluateJavascript(
                                "getQuesID();",
                                new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        String s;
                                        // evaluateJavascript returns a JSON-encoded result, so a
                                        // string arrives wrapped in quotes. "\"4521\"" becomes
                                        // 4521, while an unquoted value passes through unchanged.
                                        if (value != null && !value.equals("")) {
                                            if (value.charAt(0) == '\"' && value.charAt(value.length() - 1) == '\"')
                                                s = value.substring(1, value.length() - 1);
                                            else s = value;
                                            Intent intent = new Intent(getContext(), WebView1.class);
                                            intent.putExtra("name", "Ask Doubt");
                                            intent.putExtra("quesId", s);
                                            // The paper id is read from the static
                                            // AnaysisFragment.paperId at tap time, not from
                                            // solution.
                                            intent.putExtra("paperId", AnaysisFragment.paperId);
                                            startActivity(intent);
                                        }
                                    }
                                });
                    } else {
                        webView.loadUrl("javascript:getQuesID1();");
                    }

                    return true;
                } else if (url != null && url.startsWith("ios:saveToDB")) {

                    // Saving chains two page calls. A non-empty getQuesID result only lets the
                    // step proceed, and getHtml then returns the edited markup.
                    if (Build.VERSION.SDK_INT > 18) {
                        webView.evaluateJavascript(
                                "getQuesID();",
                                new ValueCallback<String>() {

                                    @Override
                                    public void onReceiveValue(String s) {
                                        if (s != null && !s.equals("")) {
                                            webView.evaluateJavascript(
                                                    "getHtml();",
                                                    new ValueCallback<String>() {
                                                        @Override
                                                        public void onReceiveValue(String value) {
                                                            if (value != null && !value.equals("")) {
                                                                SolutionFragment.viewSolutions = 2;
                                                                // The markup goes through
                                                                // CharacterCoding.unescapeJava, then loses its first
                                                                // and last characters, which are the quotes of the
                                                                // JSON string.
                                                                String s = CharacterCoding.unescapeJava(value);
                                                                String s2= s.substring(1,s.length()-1);
                                                                // The solution is updated in memory in every case.
                                                                // The database write through updateSolutionInfo
                                                                // happens only when solutionsDisplay and its data
                                                                // handler exist.
                                                                solution.setHtml(s2);
                                                                if (solutionsDisplay != null && solutionsDisplay.dataHandlerAnalysis != null) {
                                                                    solutionsDisplay.dataHandlerAnalysis.updateSolutionInfo(solution, getContext(),s2,aes);
                                                                }
                                                            }
                                                        }
                                                    });
                                        }
                                    }
                                });
                    } else {
                        webView.loadUrl("javascript:getHtml1();");
                    }
                    return true;
                } else if (url != null && url.startsWith("app:zoomImage")) {
                    if (Build.VERSION.SDK_INT > 18) {
                        webView.evaluateJavascript(
                                "getImgSrc();",
                                new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        // Strips the surrounding JSON quotes from the image URL.
                                        String s = value.substring(1, value.length() - 1);
                                        // The full-screen, untitled dialog is shown before the
                                        // image view is looked up and loaded, so it appears at
                                        // once while the image loads.
                                        final Dialog nagDialog = new Dialog(getContext(),
                                                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                        nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        nagDialog.setContentView(R.layout.image_dialog);
                                        nagDialog.show();
                                        TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.image);
                                        // GIFs go through Glide, which can animate them. All other
                                        // images go through Picasso with a progress placeholder
                                        // and a maximum zoom of 4x. A load that throws
                                        // RuntimeException is ignored and the dialog stays open.
                                        if (s.endsWith(".gif")) {
                                            try {
                                                Glide.with(getContext()).load(s).into(ivPreview);
                                            } catch (RuntimeException ex) {

                                            }
                                        } else {
                                            try {
                                                Picasso.with(getContext())
                                                        .load(s)
                                                        .placeholder(R.drawable.progress_image)
                                                        .into(ivPreview);
                                            } catch (RuntimeException ex) {

                                            }
                                            ivPreview.setMaxZoom(4f);
                                        }
                                    }
                                });
                    } else webView.loadUrl("javascript:getImgSrc1();");
                    return true;
                } else if (url != null && url.startsWith("app:openVideoSolution")) {

                    if (Build.VERSION.SDK_INT > 18) {
                        webView.evaluateJavascript(
                                "getQuesNoForVideo();",
                                new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        // Before VideoActivity starts, the shared static fields in
                                        // Constant and Topic_Data_Activity are set. The paper id
                                        // is passed as both subjectId and uniqueId, and the page's
                                        // result goes into quesID exactly as returned.
                                        Intent i = new Intent(getActivity(), VideoActivity.class);
                                        Topic_Data_Activity.refresh = 0;
                                        Constant.videoID = AnaysisFragment.paperId;
                                        Constant.paperIs = 1;
                                        i.putExtra("subjectId", AnaysisFragment.paperId);
                                        i.putExtra("uniqueId", AnaysisFragment.paperId);
                                        i.putExtra("paper", "1");
                                        i.putExtra("quesID", value);
                                        Constant.paperIDAna = AnaysisFragment.paperId;
                                        Constant.paperNameAnal = "";
                                        startActivity(i);
                                    }
                                });
                    }
                    // Below API 19 this URL is consumed without any action.
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    /**
     * Confirms every alert at once and reports it as handled, so no alert dialog appears and the
     * page script carries on.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            result.confirm();
            return true;
        }
    }

    @OnClick(R.id.left)
    public void left() {
        // Any exception from the pager is swallowed, leaving the current page in place.
        try {
            if (solutionsDisplay != null && solutionsDisplay.pager != null)
                solutionsDisplay.pager.setCurrentItem(position - 1);
        } catch (Exception ex) {

        }
    }

    @OnClick(R.id.right)
    public void right() {
        try {
            if (solutionsDisplay != null && solutionsDisplay.pager != null)
                solutionsDisplay.pager.setCurrentItem(position + 1);
        } catch (Exception ex) {

        }
    }

    /**
     * Sends the bookmark request first. The local flag, database row and icon change only in the
     * success callback, and an error leaves everything as it was. The status sent is the state
     * before the toggle: with flag 0 the request carries "0", and success then sets the flag to 1
     * and shows the bookmarked icon.
     */
    @OnClick(R.id.number)
    public void bookMarkQuestion(){
        if(solutionsDisplay!=null){
            IResult mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    SolutionFragment.viewSolutions = 2;
                    if(solution.getIsBookMarked()==1){
                        solution.setIsBookMarked(0);
                        solutionsDisplay.dataHandlerAnalysis.bookMarkQuestion(getContext(),solution,0);
                        number.setImageResource(R.drawable.bookmark_new);
                    }else{
                        solution.setIsBookMarked(1);
                        solutionsDisplay.dataHandlerAnalysis.bookMarkQuestion(getContext(),solution,1);
                        number.setImageResource(R.drawable.bookmark);
                    }
                }
                @Override
                public void notifyError(String requestType, VolleyError error) {
                }
            };
            HelperVolley mVolleyService = new HelperVolley(mResultCallback, getContext());
            // Any exception thrown while building or sending the request is swallowed, and the
            // bookmark stays unchanged.
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("email", solutionsDisplay.user.getEmail());
                params.put("paperID", solution.getPaperId());
                params.put("quesID", ""+solution.getQuesId());
                if(solution.getIsBookMarked()==1){
                    params.put("bookmarkStatus","1");
                }else{
                    params.put("bookmarkStatus","0");
                }
                params.put("appName", Constant.appName);
                params.put("version", "17");
                params.put("platform", "android");
                params.put("apiKey",solutionsDisplay.apiKey);
                mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.obvelia.com/prepare/bookmark", null, params);

            } catch (Exception ex) {

            }
        }

    }

    public class WebViewJavaScriptInterface {

        Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        //Show a toast from the web page
        @JavascriptInterface
        public void makeToast(String message, boolean lengthLong) {
            Toast.makeText(context, message, (lengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)).show();
        }

        @JavascriptInterface
        public void receiveHtml(String html) {
            // Unlike the saveToDB path, this stores the HTML on the solution only in memory,
            // without removing characters or writing to the database. Empty results are ignored.
            String s = CharacterCoding.unescapeJava(html);
            if (s != null && !s.equals("")) {
                solution.setHtml(s);
            }
        }

        @JavascriptInterface
        public void hello(String html) {
        }

        @JavascriptInterface
        public void receivePhone(String html) {
        }

        @JavascriptInterface
        public void receiveQuesID(String html) {
            Intent intent = new Intent(getContext(), WebView1.class);
            String s;
            // Removes the surrounding quotes when both are present, so "\"4521\"" gives 4521. It
            // then opens Ask Doubt the same way as the evaluateJavascript path.
            if (html.charAt(0) == '\"' && html.charAt(html.length() - 1) == '\"')
                s = html.substring(1, html.length() - 1);
            else s = html;
            intent.putExtra("name", "Ask Doubt");
            intent.putExtra("quesId", s);
            intent.putExtra("paperId", AnaysisFragment.paperId);
            startActivity(intent);
        }

        @JavascriptInterface
        public void getImgSrc(String html) {
            // Always drops the first and last characters, expecting a quoted URL. Images load
            // through Picasso only, without the GIF branch or the placeholder used in the
            // zoomImage path.
            String s = html.substring(1, html.length() - 1);

            final Dialog nagDialog = new Dialog(getContext(),
                    android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            nagDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            nagDialog.setContentView(R.layout.image_dialog);
            nagDialog.show();
            TouchImageView ivPreview = (TouchImageView) nagDialog.findViewById(R.id.image);

            try {
                Picasso.with(getContext())
                        .load(s)
                        .into(ivPreview);
            } catch (RuntimeException ex) {

            }
            ivPreview.setMaxZoom(4f);
        }

    }
}
