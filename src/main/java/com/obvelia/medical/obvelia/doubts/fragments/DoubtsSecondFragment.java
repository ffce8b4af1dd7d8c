/*
 * Shows one doubt from a list in a WebView and lets the user step through the list. The caller
 * sets doubtInformations and position before the fragment is shown. onCreateView binds the views,
 * reads the stored key and user, and restores the list after recreation. It then calls
 * firstFunction, which renders the doubt's HTML and has setView install the WebView clients. The
 * next button replaces this fragment with a new instance at the following index; after the last
 * doubt it clears the back stack and returns to DoubtsFirstFragment. The previous-doubts button
 * posts the current doubt's ids and opens the reply in a BlogDetailFragment, and app:openVideo
 * links in the page start VideoActivity.
 */
package com.obvelia.medical.obvelia.doubts.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerDoubts;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.doubts.DoubtActivity;
import com.obvelia.medical.obvelia.model.DoubtInformation;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.physiology.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class DoubtsSecondFragment extends Fragment {


    Unbinder unbinder = null;

    /**
     * Set by the caller before the fragment is attached. setNext hands this same list object on to
     * each following fragment.
     */
    public ArrayList<DoubtInformation> doubtInformations;

    /**
     * Index of the shown doubt. firstFunction reads doubtInformations.get(position) outside any
     * try, so the index must be within the list's range whenever the list is set.
     */
    public int position;

    @BindView(com.obvelia.physiology.R.id.toolbar_back)
    ImageView back;

    @BindView(com.obvelia.medical.obvelia.R.id.show_previous_doubts)
    TextView showPreviouDoubts;

    @BindView(com.obvelia.medical.obvelia.R.id.webView)
    WebView webView;

    @BindView(com.obvelia.medical.obvelia.R.id.next)
    TextView next;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.obvelia.medical.obvelia.R.layout.doubt_content, container, false);
        // Views must be bound here, before the font, visibility and WebView code below touches
        // them.
        unbinder = ButterKnife.bind(this, view);


        // If the font asset cannot be loaded, the next button keeps its default typeface.
        try {
            font1 = Typeface.createFromAsset(getActivity().getAssets(),
                    "OpenSans-Regular.ttf");
            next.setTypeface(font1);
        } catch (Exception e) {
        }

        DoubtActivity.FragmentNo = 2;

        // The previous-doubts button's text is drawn with the Font Awesome typeface from assets.
        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
        showPreviouDoubts.setTypeface(typeFace);

        // The key read here is passed to the local user lookup, to the stored-doubts query during
        // restore, and later to GetData for the server's prevDoubts reply.
        sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        user = new DataHandlerUser().getUser(getContext(), aes);
        // A recreated fragment has lost the caller's list; the doubt it showed is looked up again
        // among the stored ones.
        if (savedInstanceState != null && doubtInformations == null) {
            // Scans every stored doubt for the saved id, which defaults to -1 when absent. If
            // several match, the last index wins; if none match, the list stays null and
            // firstFunction shows nothing.
            ArrayList<DoubtInformation> stored = new DatabaseHandlerDoubts().getDoubtArray(getContext(), aes, 0, 0, null);
            for (int i = 0; i < stored.size(); i++) {
                if (stored.get(i).getId() == savedInstanceState.getInt("doubtId", -1)) {
                    doubtInformations = stored;
                    position = i;
                }
            }
        }

        firstFunction();

        return view;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the id goes into the bundle, and onCreateView uses it to find the doubt again among
        // the stored ones.
        super.onSaveInstanceState(outState);
        if (doubtInformation != null)
            outState.putInt("doubtId", doubtInformation.getId());
    }

    @OnClick(com.obvelia.physiology.R.id.toolbar_back)
    public void back() {
        getActivity().onBackPressed();
    }


    /**
     * The doubt currently shown, taken from the list by firstFunction. It stays null if nothing
     * was rendered, and then onSaveInstanceState saves no id.
     */
    DoubtInformation doubtInformation;


    /**
     * Posts the user's email with the current doubt's paper and question ids. The callback opens
     * the reply only when GetData returns non-empty text, and nothing is shown on a Volley error.
     */
    @OnClick(com.obvelia.medical.obvelia.R.id.show_previous_doubts)
    public void showPreviousDoubts() {

        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                try {
                    // Concatenating with an empty string turns whatever JSON type prevDoubts holds
                    // into text before it is passed to GetData with the stored key.
                    previousWebViewData = "" + response.get("prevDoubts");

                    String previous = CommonForVolley.GetData(previousWebViewData, aes);
                    if (!"".equals(previous)) {
                        BlogDetailFragment doubtsFirstFragment = new BlogDetailFragment();
                        doubtsFirstFragment.data1 = previous;
                        // The BlogDetailFragment is added to the back stack, so Back returns to
                        // this doubt.
                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                        ft.replace(com.obvelia.medical.obvelia.R.id.bookMarked_framelayout, doubtsFirstFragment, doubtsFirstFragment.getClass().getName());
                        ft.addToBackStack(null);
                        ft.commit();
                    }


                } catch (Exception e) {

                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {


            }
        };


        HelperVolley fetchSignature = new HelperVolley(mResultCallback, getContext());
        try {

            String link = "email=" + Uri.encode(user.getEmail(), "@") + "&paperID=" + doubtInformation.getPaperId() + "&quesID=" + doubtInformation.getQuesId();
            fetchSignature.postDataVolleyParamsEncrypted("POSTCALL", link, null, getContext(), "https://learning.example/api/app/v2/doubts/previous-doubts.php?");
        } catch (Exception e) {

        }
    }

    User user;
    SharedPreferences sharedPreferences;
    String aes;
    String previousWebViewData;

    /**
     * Renders only when the list and its item at position exist. With 3 doubts and position 2 the
     * button reads Finish, since 2 is the last index.
     */
    public void firstFunction() {
        if (doubtInformations != null && doubtInformations.get(position) != null) {
            if (doubtInformations != null && position == doubtInformations.size() - 1) {
                next.setText("Finish");
            }


            // JavaScript must be enabled for the page's getVideoID functions, which setView's link
            // handler calls.
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            doubtInformation = doubtInformations.get(position);

            // Only a getNextShow() value of 1 shows the previous-doubts button.
            if (doubtInformation.getNextShow() == 1) {
                showPreviouDoubts.setVisibility(View.VISIBLE);
            } else {
                showPreviouDoubts.setVisibility(View.GONE);
            }

            String doubtText = doubtInformations.get(position).getDoubtText();

            String text = "<HTML><HEAD><LINK href=\"bootstrap.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + doubtText + "</body></HTML>";

            webView.loadDataWithBaseURL("file:///android_asset/", text, "text/html", "utf-8", null);

            setView();
        }
    }

    /**
     * Moving to the next doubt uses replace without addToBackStack, so Back does not step through
     * earlier doubts. With 3 doubts, position 1 leads to a fragment at 2, while position 2 takes
     * the else branch.
     */
    @OnClick(com.obvelia.medical.obvelia.R.id.next)
    public void setNext() {
        try {

            if (doubtInformations != null) {
                if (position + 1 < doubtInformations.size()) {
                    DoubtsSecondFragment doubtsSecondFragment = new DoubtsSecondFragment();

                    doubtsSecondFragment.doubtInformations = doubtInformations;
                    doubtsSecondFragment.position = position + 1;
                    doubtsSecondFragment.user = user;
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.replace(com.obvelia.medical.obvelia.R.id.bookMarked_framelayout, doubtsSecondFragment, doubtsSecondFragment.getClass().getName());
                    ft.commit();
                } else {
                    DoubtsFirstFragment doubtsFirstFragment = new DoubtsFirstFragment();
                    // One popBackStack is queued for each counted entry, removing screens such as
                    // an opened BlogDetailFragment before the list fragment replaces this one.
                    for (int i = 0; i < getFragmentManager().getBackStackEntryCount(); ++i) {
                        getFragmentManager().popBackStack();
                    }
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.replace(com.obvelia.medical.obvelia.R.id.bookMarked_framelayout, doubtsFirstFragment, doubtsFirstFragment.getClass().getName());
                    ft.commit();
                }
            }
        } catch (Exception e) {

        }
    }


    Typeface font1;


    /**
     * Installs a chrome client for alerts and a view client that intercepts video links and load
     * errors; any exception while installing them is dropped.
     */
    public void setView() {
        try {
            webView.setWebChromeClient(new MyWebChromeClient());

            // Older WebViews cannot return values from evaluateJavascript, so the page calls back through this bridge
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                webView.addJavascriptInterface(new WebViewJavaScriptInterface(getContext()), "AndroidApp");
            }
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String text) {


                    // Returning true keeps the WebView from navigating to the app:openVideo link.
                    // From API 19, evaluateJavascript runs getVideoID() and passes its result to
                    // the callback as a JSON value, so a string result arrives wrapped in quotes.
                    if (text != null && text.startsWith("app:openVideo")) {
                        if (Build.VERSION.SDK_INT > 18) {

                            DoubtsSecondFragment.this.webView.evaluateJavascript("getVideoID()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String id) {
                                    try {
                                        Intent intent = new Intent(getActivity(), VideoActivity.class);
                                        // The id and the paper flag 0 are set both in the static
                                        // Constant fields and in the intent extras.
                                        Constant.videoID = id;
                                        Constant.paperIs = 0;
                                        intent.putExtra("subjectId", id);
                                        intent.putExtra("paper", "0");
                                        startActivity(intent);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            // Below API 19 there is no return value, so getVideoID1() is only run;
                            // any id has to come back through the AndroidApp bridge.
                            DoubtsSecondFragment.this.webView.loadUrl("javascript:getVideoID1();");
                        }
                        return true;
                    }
                    // Any other URL is loaded by the WebView itself.
                    return false;
                }

                // A failed load leaves this screen by pressing back on the activity, and any
                // exception from that call is dropped.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    try {
                        getActivity().onBackPressed();
                    } catch (Exception ex) {
                    }


                }

                @Override
                public void onPageStarted(WebView webView, String text, Bitmap bitmap) {
                    super.onPageStarted(webView, text, bitmap);

                }

                @Override
                public void onPageFinished(WebView webView, String text) {
                    try {

                        super.onPageFinished(webView, text);
                    } catch (Exception ex) {
                    }

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Bridge registered as AndroidApp; receiveShareString repeats the video launch done on the
     * evaluateJavascript path.
     */
    public class WebViewJavaScriptInterface {
        Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void receiveShareString(String subjectId) {
            try {
                Intent intent = new Intent(getActivity(), VideoActivity.class);
                Constant.videoID = subjectId;
                Constant.paperIs = 0;
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("paper", "0");
                startActivity(intent);


            } catch (NullPointerException e) {
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Confirms every alert() at once without showing a dialog, so page script is never held
     * waiting on one.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            result.confirm();
            return true;

        }

    }

}
