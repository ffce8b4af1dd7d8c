/*
 * Fetches the article list for the signed-in user's course, stores it through DatabaseHandlerBlog,
 * and then reads it back to show the blog list, append a page, or refresh the list or detail
 * screen. Most state sits in static fields (aes, limit, dhb, fragmentManager,
 * fragmentTransaction), so each entry method first copies its arguments there and the later
 * callbacks read them back. A foreground load runs volleyInitialBlogs, then insertResponse, then
 * readVolleyInitialBlog. A background load runs volleyInitialBlogBackground, then
 * backgroundInsertion. insertResponseBackground and updateFragment store a parsed response and
 * refresh the screen that Blog.fragmentNumber marks.
 */
package com.obvelia.medical.obvelia.blog;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.obvelia.medical.obvelia.ApplicationController;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerBlog;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.blog.adapter.BlogAdapter;
import com.obvelia.medical.obvelia.blog.fragment.BlogDetailFragment;
import com.obvelia.medical.obvelia.blog.fragment.BlogListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlogHelper {
    public static ArrayList<com.obvelia.medical.obvelia.model.Blog> blogArrayList1;
    /**
     * Key passed to every user lookup and database read; the background request also uses it as
     * the encryption key for its body.
     */
    public static String aes;
    /**
     * Paging value sent as the limit parameter. A value of 0 means a first load, and
     * readVolleyInitialBlog then replaces the list fragment; any other value makes insertResponse
     * append the page through BlogListFragment.loadNextPage1.
     */
    public static int limit = 0;
    public static FragmentTransaction fragmentTransaction;
    public static String returnString;
    public static FragmentManager fragmentManager;
    public static DatabaseHandlerBlog dhb;
    /**
     * Instance field, unlike the rest. insertResponse reads it when the response arrives, so the
     * entry method must set it before the request is sent.
     */
    Context context;

    /**
     * Copies its arguments into the fields the callback reads, then posts courseID and limit
     * through HelperVolley; a success response goes to insertResponse with the fragmentManager
     * given here. The static fragmentManager field is not set by this method. notifyError is
     * empty, so a failed request leaves the screen as it was.
     */
    public void volleyInitialBlogs(final Context context, DatabaseHandlerBlog dhb, FragmentTransaction fragmentTransaction, String aes, int limit, final FragmentManager fragmentManager) {
        this.context = context;
        this.dhb = dhb;
        this.aes = aes;
        this.limit = limit;
        this.fragmentTransaction = fragmentTransaction;
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                insertResponse(response, fragmentManager);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        };
        HelperVolley mVolley = new HelperVolley(mResultCallback, context);
        try {
            String k;
            // Loads the user on first need with the aes key; that user's course id scopes both the
            // request and the stored rows.
            if (Blog.user == null) {
                DataHandlerUser dataHandlerUser = new DataHandlerUser();
                if (Blog.user == null)
                    Blog.user = dataHandlerUser.getUser(context, aes);
            }
            // For course id 12 and limit 20 the body is courseID=12&limit=20.
            k = "courseID=" + Blog.user.getCourseId() + "&limit=" + limit;
            mVolley.postDataVolleyParamsEncrypted("POSTCALL", k, null, context, "https://api.example/api/app/v2/articleList.php?");
        } catch (Exception e) {
        }
    }

    /**
     * Reads the stored articles for the user's course at the current static limit and records
     * their count in Blog.currentNumber. Whether the list is returned or shown depends on limit
     * and Constant.isBackgroundBlog.
     */
    public ArrayList<com.obvelia.medical.obvelia.model.Blog> readVolleyInitialBlog(Context context, DatabaseHandlerBlog dhb, FragmentTransaction fragmentTransaction, String aes, FragmentManager fragmentManager) {
        this.context = context;
        this.dhb = dhb;
        this.fragmentTransaction = fragmentTransaction;
        this.aes = aes;
        ArrayList<com.obvelia.medical.obvelia.model.Blog> blogArrayList = null;
        if (Blog.user == null) {
            Blog.user = new DataHandlerUser().getUser(context, aes);
        }
        blogArrayList = dhb.getBlogArray(context, aes, Blog.user.getCourseId(), limit);
        Blog.currentNumber = blogArrayList.size();
        // On a first load flagged as background, the flag is cleared once and the list is
        // returned, so the caller updates the UI.
        if (limit == 0 && Constant.isBackgroundBlog) {
            Constant.isBackgroundBlog = false;
        }
        else if (limit == 0) {
            Blog.progressBar.setVisibility(View.INVISIBLE);
            BlogListFragment blogListFragment = new BlogListFragment();
            BlogListFragment.blogArrayList = blogArrayList;
            Fragment fragment = fragmentManager.findFragmentByTag(BlogListFragment.class.getName());
            if (fragment == null || !fragment.isAdded()) {
                try {
                    fragmentTransaction.replace(R.id.mainFragmentContainer, blogListFragment, blogListFragment.getClass().getName());
                    fragmentTransaction.commit();
                }
                catch (Exception e) {

                }
            }
            // Null tells the caller that the list is already shown. Only the paging branch and the
            // background-flag branch return the list itself.
            blogArrayList = null;
        }
        return blogArrayList;
    }

    /**
     * Turns articlesList into Blog models for the user's course, stores them with the current
     * limit, and reads them back. With a nonzero limit the page read is passed to
     * BlogListFragment.loadNextPage1; with limit 0, readVolleyInitialBlog shows the list itself. A
     * response without articlesList throws JSONException, which is printed, and nothing is stored.
     */
    public void insertResponse(JSONObject response1, FragmentManager fragmentManager) {
        try {
            JSONObject obj = response1;
            JSONArray articlesList = obj.getJSONArray("articlesList");
            VolleyOperations volleyOperations = new VolleyOperations();
            if (Blog.user == null) {
                DataHandlerUser dataHandlerUser = new DataHandlerUser();
                if (Blog.user == null)
                    Blog.user = dataHandlerUser.getUser(context, aes);
            }
            if (Blog.user == null) {
                DataHandlerUser dataHandlerUser = new DataHandlerUser();
                if (Blog.user == null)
                    Blog.user = dataHandlerUser.getUser(context, aes);
            }
            ArrayList<com.obvelia.medical.obvelia.model.Blog> blogs = volleyOperations.getBlogsArrayList(articlesList, Blog.user.getCourseId());
            dhb.insertBlog(blogs, context, limit);
            if (limit != 0) {

                BlogListFragment.loadNextPage1(readVolleyInitialBlog(context, dhb, fragmentTransaction, aes, fragmentManager));
            } else
                readVolleyInitialBlog(context, dhb, fragmentTransaction, aes, fragmentManager);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Sends the same articleList POST as volleyInitialBlogs, but builds it by hand on the app-wide
     * RequestQueue and records fragmentManager in the static field that updateFragment uses. The
     * request runs asynchronously, so returnString holds the body only after the listener fires.
     */
    public String volleyInitialBlogBackground(final Context context, DatabaseHandlerBlog dhb, FragmentManager fragmentManager, String aes) {
        this.context = context;
        this.dhb = dhb;
        this.fragmentManager = fragmentManager;
        this.aes = aes;
        returnString = "";
        try {
            RequestQueue queue = ApplicationController.getInstance().getmRequestQueue();
            CommonForVolley commonForVolley = new CommonForVolley();
            String rsastring = "";
            String reqUrl = "https://api.example/api/app/v2/articleList.php?";
            //initialize get or post call
            int callType = Request.Method.POST;
            String iv = commonForVolley.GenerateIVKey();
            String randomKey = commonForVolley.GenerateRendomKey();
            String postData = "";
            if (Blog.user == null) {
                DataHandlerUser dataHandlerUser = new DataHandlerUser();
                if (Blog.user == null)
                    Blog.user = dataHandlerUser.getUser(context, aes);
            }
            postData = "courseID=" + Blog.user.getCourseId() + "&limit="+limit;
            // The checksum joins randomKey+iv, the body encrypted under aes with iv, and a
            // 10-character tag taken from aes encrypted under randomKey. access_code carries aes
            // wrapped by encryptData.
            String secAutho = randomKey + iv;
            String encodedReqBy = commonForVolley.encrypt(aes, iv, postData);
            // substring(0, 10) throws when the encrypted text is shorter than 10 characters; the
            // outer catch then drops the request before it is queued.
            String mac = commonForVolley.encrypt(randomKey, iv, aes).substring(0, 10);
            final String checksum = secAutho + encodedReqBy + mac;
            rsastring = commonForVolley.encryptData(aes);
            if (Blog.user == null) {
                DataHandlerUser dataHandlerUser = new DataHandlerUser();
                if (Blog.user == null)
                    Blog.user = dataHandlerUser.getUser(context, aes);
            }

            final String finalRsastring = rsastring;
            StringRequest stringRequest = new StringRequest(callType, reqUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                returnString = response;
                                // only hand the response on if it parses as JSON
                                JSONObject response1 = new JSONObject(response);
                                // Passes on the raw string, not the parsed object; parsing only
                                // screens out bodies that are not JSON.
                                backgroundInsertion(response);
                            } catch (JSONException e) {
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                //setting params
                @Override
                protected Map<String, String> getParams() {
                    // These form parameters are the whole POST body; the course id and limit
                    // travel only inside checksum.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("checksum", checksum);
                    params.put("access_code", finalRsastring);
                    return params;
                }
            };
            // Add the request to the queue.
            queue.add(stringRequest);
        } catch (Exception e) {
        }
        return returnString;
    }

    /**
     * Hands the raw response body to a BackgroundOperation labelled "blog", by calling execute
     * with a one-element array.
     */
    public void backgroundInsertion(String s) {
        BackgroundOperation backgroundOperation=new BackgroundOperation("blog");
        backgroundOperation.execute(new String[]{s});
    }

    /**
     * Resets the static limit to 0 before storing, so the rows are written as a first load and
     * readVolleyInitialBlog takes its limit-0 path. Returns that method's list, or null if it
     * showed the list fragment itself or if parsing or storing threw.
     */
    public ArrayList<com.obvelia.medical.obvelia.model.Blog> insertResponseBackground(JSONObject response1) {
        ArrayList<com.obvelia.medical.obvelia.model.Blog> arrayList = null;
        limit = 0;
        try {
            JSONArray articlesList = response1.getJSONArray("articlesList");
            VolleyOperations volleyOperations = new VolleyOperations();
            if (Blog.user == null) {
                DataHandlerUser dataHandlerUser = new DataHandlerUser();
                if (Blog.user == null)
                    Blog.user = dataHandlerUser.getUser(context, aes);
            }

            ArrayList<com.obvelia.medical.obvelia.model.Blog> blogs = volleyOperations.getBlogsArrayList(articlesList, Blog.user.getCourseId());
            dhb.insertBlog(blogs, context, limit);
            if (limit != 0) {
                arrayList=readVolleyInitialBlog(context, dhb, fragmentTransaction, aes, fragmentManager);
                BlogListFragment.loadNextPage1(arrayList);
            } else
                arrayList=readVolleyInitialBlog(context, dhb, fragmentTransaction, aes, fragmentManager);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return arrayList;
    }

    /**
     * Hides the progress bar and, for a non-null list, refreshes the open screen from static
     * fields set here. Screen 1 receives the whole list; screen 2 receives the article whose id
     * matches BlogAdapter.blogId. It relies on the static fragmentManager, which
     * volleyInitialBlogBackground sets.
     */
    public void updateFragment(ArrayList<com.obvelia.medical.obvelia.model.Blog> blogs) {
        Blog.progressBar.setVisibility(View.INVISIBLE);
        if (blogs != null) {
            ArrayList<com.obvelia.medical.obvelia.model.Blog> list = blogs;
            for (int i = 0; i < list.size(); i++) {

            }
            if (Blog.fragmentNumber == 1) {
                BlogListFragment.blogArrayList = blogs;

                try {

                    Fragment frg = fragmentManager.findFragmentByTag(BlogListFragment.class.getName());
                    final FragmentTransaction ft = fragmentManager.beginTransaction();
                    // Detaching and reattaching in one transaction makes the fragment rebuild its
                    // view from the updated static list.
                    ft.detach(frg);
                    ft.attach(frg);
                    ft.commit();
                } catch (Exception c) {
                }
            }

            // If the new list has no article with BlogAdapter.blogId, the detail screen is left
            // unchanged.
            if (Blog.fragmentNumber == 2) {
                com.obvelia.medical.obvelia.model.Blog blog=null;
                for(int i=0;i<blogs.size();i++){
                    com.obvelia.medical.obvelia.model.Blog b=blogs.get(i);
                    if(b.getId() == BlogAdapter.blogId){
                        blog=b;
                        break;
                    }
                }

               if (blog != null) {
                    try {
                        BlogAdapter.blogId = blog.getId();
                        BlogDetailFragment.blog = blog;
                        Fragment frg = fragmentManager.findFragmentByTag(BlogDetailFragment.class.getName());
                        final FragmentTransaction ft = fragmentManager.beginTransaction();
                        ft.detach(frg);
                        ft.attach(frg);
                        ft.commit();
                    } catch (Exception c) {
                    }
                }
            }
        }
    }
}
