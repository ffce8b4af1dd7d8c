/*
 * Shows the course blog, either as a list or as a single article. onCreate binds the footer and
 * the notification badge, loads the user with the stored AES key, and then branches on the static
 * direct field. Zero runs blog(), which renders cached articles through BlogHelper or fetches them
 * when the cache is empty. Any other value runs blogDirect1, which opens that article from the
 * local database or, failing that, from the getSingleArticle endpoint. A preference listener
 * registered in onCreate and removed in onDestroy keeps the badge in step with the stored
 * notification count.
 */
package com.obvelia.medical.obvelia.blog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerBlog;
import com.obvelia.medical.obvelia.FooterHelper;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.blog.fragment.BlogDetailFragment;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.network.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Blog extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    public int onResumeFlag = 0;
    //Bottom Navigation View
    @BindView(R.id.footer_layout_home_image_view_linear)
    LinearLayout footerHomeLinear;
    @BindView(R.id.footer_layout_home_prepare_view_linear)
    LinearLayout footerPrepare;
    @BindView(R.id.footer_layout_live_classes_view_linear)
    LinearLayout footerLiveClasses;
    @BindView(R.id.footer_layout_profile_image_view_linear)
    LinearLayout footerProfile;
    @BindView(R.id.footer_layout_home_image_view)
    TextView home_footer;
    @BindView(R.id.footer_layout_home_prepare_view_image_view)
    TextView prepare_footer;
    @BindView(R.id.footer_layout_live_classes_image_view)
    TextView notification_footer;
    @BindView(R.id.footer_layout_profile_image_view)
    TextView more_footer;
    @BindView(R.id.notification_number)
    TextView notificationNumber;
    SharedPreferences sharedPreferences;
    @BindColor(R.color.darkBlue)
    int colorPrimary;
    @BindColor(R.color.colorred)
    int defaultColor;
    /**
     * Static so that other classes can show or hide the same spinner; it is reassigned on each
     * onCreate.
     */
    public static ProgressBar progressBar;
    Bundle bundle;
    /**
     * Read once in onCreate. Zero opens the blog list, and any other value is taken as the id of
     * the article to open directly, so it must be set before the activity starts.
     */
    public static int direct;
    BlogHelper blogHelper;
    DatabaseHandlerBlog databaseHandlerBlog;
    public static int fragmentNumber;

    /**
     * Shared page counter that blog() resets to 0 before each list load.
     */
    public static int currentNumber;
    SharedPreferences pref;
    NetworkChangeReceiver networkChangeReceiver;
    /**
     * Static and shared; getFromApi reloads it from the database if it is null when a request is
     * built.
     */
    public static User user;
    NetworkConnection nw;
    String aes;
    int courseId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing 0 for both animations makes the activity appear without a transition.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog);
        ButterKnife.bind(this);
        pref = getSharedPreferences("physiology", MODE_PRIVATE);
        try {
            Typeface tf_font_awesome3 = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
            home_footer.setTypeface(tf_font_awesome3);
            prepare_footer.setTypeface(tf_font_awesome3);
            notification_footer.setTypeface(tf_font_awesome3);
            more_footer.setTypeface(tf_font_awesome3);
        } catch (Exception e) {

        }
        sharedPreferences = getSharedPreferences("physiology", MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // The key read here is passed to every database call that reads stored user or blog rows.
        aes = sharedPreferences.getString("AESKey", "");
        nw = new NetworkConnection(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        // Here the badge is only made visible for a nonzero count. Otherwise it keeps its layout
        // visibility until onSharedPreferenceChanged updates it.
        if (sharedPreferences.contains("notificationNumber")) {
            int number = sharedPreferences.getInt("notificationNumber", 0);
            if (number != 0) {
                notificationNumber.setText("" + number);
                notificationNumber.setVisibility(View.VISIBLE);
            }
        }
        FooterHelper footerHelper = new FooterHelper();
        footerHelper.listenFooterControls(footerHomeLinear, footerPrepare, footerLiveClasses, footerProfile
                , getApplicationContext(), "bookMark", this);

        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        // Loaded before the branch below because blog() reads the course id from this user.
        user = dataHandlerUser.getUser(this, aes);
        if (direct == 0)
            blog();
        else
            blogDirect1(direct);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar Up button, is handled as a back press.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            // Illegal-state and null-pointer exceptions raised by the back press, such as a
            // fragment pop refused after state is saved, are swallowed so the activity does not
            // crash.
            super.onBackPressed();
        } catch (IllegalStateException | NullPointerException e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; without it the preferences object would keep
        // calling back into a destroyed activity.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);
        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        View connection_error_dismiss = dialog.findViewById(R.id.connection_error_dismiss);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry only goes ahead when a connection is present. Otherwise the tap does
                // nothing and the dialog stays open for another try.
                if (nw.isConnectingToInternet()) {
                    dialog.dismiss();
                    blog();
                }

            }
        });
        connection_error_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void blog() {
        currentNumber = 0;
        databaseHandlerBlog = new DatabaseHandlerBlog();
        ArrayList<com.obvelia.medical.obvelia.model.Blog> blogArray = new ArrayList<>();
        // The course id comes from user, so user must be loaded before this method is called.
        blogArray = databaseHandlerBlog.getBlogArray(this, aes, user.getCourseId(), 0);
        blogHelper = new BlogHelper();
        blogHelper.fragmentManager = getSupportFragmentManager();
        if (blogArray.size() == 0) //No data Available
        {
            // With an empty cache, the shared paging state in Constant is reset to zero before the
            // first network load.
            Constant.lastBlogId = 0;
            Constant.blogCounter = 0;
            if (nw.isConnectingToInternet()) {
                // The spinner is shown only on a fast connection, but the request below is sent on
                // any connection.
                if (Connectivity.isConnectedFast(this.getApplicationContext())) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                blogHelper.volleyInitialBlogs(getApplicationContext(), databaseHandlerBlog
                        , getSupportFragmentManager().beginTransaction(), aes, 0, getSupportFragmentManager());
            } else {
                Connection_Dialog();
            }
        } else {
            // limit is reset to 0 before the cached rows are rendered.
            BlogHelper.limit = 0;
            // The flag is false only while the cached rows are rendered, and it is set true before
            // the background refresh starts.
            Constant.isBackgroundBlog = false;
            blogHelper.readVolleyInitialBlog(getApplicationContext(), databaseHandlerBlog
                    , getSupportFragmentManager().beginTransaction(), aes, getSupportFragmentManager());
            Constant.isBackgroundBlog = true;
            if (nw.isConnectingToInternet()) {
                if (Connectivity.isConnectedFast(this.getApplicationContext())) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                blogHelper.volleyInitialBlogBackground(getApplicationContext(), databaseHandlerBlog
                        , getSupportFragmentManager(), aes);
            }


        }
    }


    public void blogDirect1(int id) {
        databaseHandlerBlog = new DatabaseHandlerBlog();
        // Looks the article up in the local database first. A null result means it is not cached
        // and leads to the network request.
        com.obvelia.medical.obvelia.model.Blog blog = databaseHandlerBlog.getBlog(aes, id, this);
        if (blog == null)
            getFromApi(id);
        else {
            BlogDetailFragment blogDetailFragment = new BlogDetailFragment();
            blogDetailFragment.update = 1;  // 1 for SQlite
            blogDetailFragment.blog = blog;
            try {
                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment currentFragement = fragmentManager.findFragmentByTag(BlogDetailFragment.class.getName());
                // A detail fragment is only added when none with the same tag is already attached,
                // so repeated calls do not stack duplicates.
                if (currentFragement == null || !currentFragement.isAdded()) {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.mainFragmentContainer, blogDetailFragment, blogDetailFragment.getClass().getName());
                    fragmentTransaction.commit();
                }
            } catch (Exception ex) {

            }
        }
    }

    public void getFromApi(int articleId) {
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                VolleyOperations volleyOperations = new VolleyOperations();
                com.obvelia.medical.obvelia.model.Blog blog = null;
                try {
                    // The response must contain a singleArticle array. If it is missing, the
                    // exception is logged, blog stays null and no fragment is shown.
                    blog = volleyOperations.getSingleBlog(response.getJSONArray("singleArticle"), "");
                } catch (JSONException e) {
                    Log.d("exp", e.getMessage());
                }
                if (blog != null) {
                    BlogDetailFragment blogDetailFragment = new BlogDetailFragment();
                    // 0 marks an article that came from the network, the counterpart of the value
                    // 1 set in blogDirect1 for cached rows.
                    blogDetailFragment.update = 0;
                    blogDetailFragment.blog = blog;
                    try {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        Fragment currentFragement = fragmentManager.findFragmentByTag(BlogDetailFragment.class.getName());
                        if (currentFragement == null || !currentFragement.isAdded()) {
                            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.mainFragmentContainer, blogDetailFragment, blogDetailFragment.getClass().getName());
                            fragmentTransaction.commit();
                        }
                    } catch (Exception ex) {

                    }
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Log.d("error", "Volley requester " + requestType);
            }
        };
        HelperVolley mVolleyService = new HelperVolley(mResultCallback, getApplicationContext());
        try {
            // The static user may be null at this point, so it is loaded again. If it is still
            // null, building the map throws and the catch below drops the request.
            if(user==null){
                DataHandlerUser dataHandlerUser=new DataHandlerUser();
                user=dataHandlerUser.getUser(this,aes);
            }
            // The course, user, app, article id and stored API key values are collected into this
            // map, which is passed as the last argument alongside a null third argument.
            Map<String, String> header = new HashMap<>();
            header.put("courseID", user.getCourseId() + "");
            header.put("email", user.getEmail());
            header.put("appName", Constant.appName);
            header.put("version", "17");
            header.put("platform", "android");
            header.put("articleID", articleId+"");
            header.put("apiKey", pref.getString(Constant.apiKey, ""));
            mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.example/getSingleArticle", null, header);
        } catch (Exception e) {

        }


    }

    /**
     * Reuses the helper and database handler created by blog(), so blog() must have run first in
     * this activity.
     */
    public void networkBlogAvailable() {
        blogHelper.volleyInitialBlogBackground(getApplicationContext(), databaseHandlerBlog
                , getSupportFragmentManager(), aes);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Unlike onCreate, this also hides the badge when the count drops to zero.
        if ("notificationNumber".equals(key)) {
            int number = sharedPreferences.getInt(key, 0);
            notificationNumber.setText("" + number);
            if (number == 0)
                notificationNumber.setVisibility(View.GONE);
            else
                notificationNumber.setVisibility(View.VISIBLE);
        }
    }

    public void Connection_Dialog_update_app() {
        try {
            // Full-screen and not cancelable, so back presses and outside taps cannot close it.
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.update_app);
            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            TextView title = (TextView) dialog.findViewById(R.id.title);
            TextView titleInf = (TextView) dialog.findViewById(R.id.titleInf);
            ok.setText("Update");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    try {
                        // Opens the store app first. If no app handles the market URI, the catch
                        // falls back to the same listing as a web URL.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }

                }
            });
            dialog.show();
        } catch (Exception e) {

        }
    }

}
