/*
 * Fetches the signed-in user's dashboard from the server and turns the reply into the course title
 * list shown on the main screen. volleyInitialString stores its context, key, list and adapter in
 * fields, then posts an encrypted form request; a reply that parses as JSON goes to
 * backgroundInsertion. insertResponseBackground copies the parsed reply into MainActivity's static
 * fields and returns the titles for the current course. updateFragment then shows the course name
 * and fills the list. Both later methods read the fields set by volleyInitialString, so it has to
 * run first.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.DashBoardValues;
import com.obvelia.medical.obvelia.model.dashBoardCourseTitle;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityHelper {
    /**
     * These fields are static, so insertResponseBackground and updateFragment use the key, context
     * and list from the most recent volleyInitialString call.
     */
    public static String aes;
    public static Context context;
    public static RecyclerView recyclerView;
    public static String returnString;
    public int appVersion;
    HomePageMainListAdapter mAdapter;
    MainActivity mainActivity;
    public String title;
    public String titleInf;
    public String updateInf;

    public String volleyInitialString(final Context mContext, final String aesKey, RecyclerView listView, HomePageMainListAdapter adapter, final MainActivity activity) {
        aes = aesKey;
        context = mContext;
        recyclerView = listView;
        this.mAdapter = adapter;
        this.mainActivity = activity;
        // Reset on each call; the method returns whatever this holds when it exits, while
        // onResponse assigns the reply later from Volley's callback.
        returnString = "";
        try {
            RequestQueue queue = ApplicationController.getInstance().getmRequestQueue();
            new CommonForVolley();
            String iv = CommonForVolley.GenerateIVKey();
            String key = CommonForVolley.GenerateRendomKey();
            // The user is loaded from the local store only when MainActivity has none yet; its
            // email goes into the encrypted request body.
            if (MainActivity.user == null) {
                DataHandlerUser dhu = new DataHandlerUser();
                MainActivity.user = dhu.getUser(mContext, aesKey);
            }
            String enc = CommonForVolley.encrypt(aesKey, iv, "platform=android&version=17&email=" + URLEncoder.encode(MainActivity.user.getEmail(), "UTF-8") + "&appName=" + Constant.appName);
            // The checksum joins the random key, the IV, the encrypted body and the first ten
            // characters of the AES key encrypted under the random key.
            final String checksum = key + iv + enc + CommonForVolley.encrypt(key, iv, aesKey).substring(0, 10);
            final String accessCode = CommonForVolley.encryptData(aesKey);
            // Method 1 is Volley's POST, so getParams supplies the form fields checksum and
            // access_code.
            StringRequest stringRequest = new StringRequest(1, "https://api.example/api/app/v2/apps/psychiatry/dashboard/dashboard3.php?", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        Log.e("response", response);
                        // Set before the JSON check, so a reply that fails to parse is still kept
                        // here.
                        MainActivityHelper.returnString = response;
                        // only hand over responses that parse as JSON
                        new JSONObject(response);
                        MainActivityHelper.this.backgroundInsertion(response, activity);
                    } catch (JSONException e) {
                    }
                }
            }, new Response.ErrorListener() {
                // Network errors and timeouts are ignored, so nothing is shown or retried when the
                // request fails.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("checksum", checksum);
                    params.put("access_code", accessCode);
                    return params;
                }
            };
            // 50-second timeout with zero retries; the 1.0 multiplier only matters when retrying.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1.0f));
            queue.add(stringRequest);
        } catch (Exception e) {
        }
        return returnString;
    }

    public void backgroundInsertion(String response, MainActivity activity) {
        new BackgroundOperation("mainActivity").execute(response);
    }

    public ArrayList<dashBoardCourseTitle> insertResponseBackground(JSONObject response) {
        try {
            JSONArray courses = response.getJSONArray("courses");
            JSONArray dashboardTitles = response.getJSONArray("dashboardTitle");
            JSONArray dashboardValues = response.getJSONArray("dashboardValues");
            // Fetched only to require the key: a missing recordingPackages, like any other missing
            // array, throws and the method returns null.
            response.getJSONArray("recordingPackages");
            JSONArray allCourses = response.getJSONArray("allCourses");
            // Each course overwrites currentId, so it ends as the last course's id; for ids 3 then
            // 7 it is 7, and an empty array leaves it unchanged.
            for (int i = 0; i < courses.length(); i++) {
                MainActivity.currentId = courses.getJSONObject(i).getInt("id");
            }
            if (this.mainActivity != null && this.mainActivity.pref != null) {
                String storedApiKey = this.mainActivity.pref.getString(Constant.apiKey, "");
                // When an activity with preferences is set, the stored key is replaced if none is
                // saved or the reply carries a different one; a reply without apiKey then throws
                // and null is returned.
                if (storedApiKey.equals("") || !response.getString("apiKey").equals(storedApiKey)) {
                    SharedPreferences.Editor editor = this.mainActivity.pref.edit();
                    editor.putString(Constant.apiKey, response.getString("apiKey"));
                    editor.commit();
                }
            }
            VolleyOperations vo = new VolleyOperations();
            MainActivity.courses = vo.getCourseList(allCourses);
            for (Map.Entry<Integer, ArrayList<dashBoardCourseTitle>> entry : vo.getDashBoardCourseTitle(dashboardTitles).entrySet()) {
                System.out.println("Key is" + entry.getKey().intValue());
            }
            for (Map.Entry<Integer, ArrayList<DashBoardValues>> entry2 : vo.getDashBoardValues(dashboardValues).entrySet()) {
                entry2.getKey().intValue();
            }
            if (MainActivity.user == null) {
                DataHandlerUser dh = new DataHandlerUser();
                MainActivity.user = dh.getUser(context, aes);
            }
            // Titles are looked up by currentId. With {7: [a, b]} and currentId 7, two entries are
            // returned and currentNumber is 2; with no such key, currentNumber is 0 and null is
            // returned.
            ArrayList<dashBoardCourseTitle> titles = vo.getDashBoardCourseTitle(dashboardTitles).get(MainActivity.currentId);
            MainActivity.currentNumber = titles != null ? titles.size() : 0;
            return titles;
        } catch (Exception exp) {
            Log.e("exp", String.valueOf(exp.getMessage()));
            return null;
        }
    }

    public boolean checkAppVersion() {
        // True only when appVersion exceeds 17: 18 gives true, while 17 or the unset default 0
        // gives false.
        if (17 < this.appVersion) {
            return true;
        }
        return false;
    }

    public void updateFragment(ArrayList<dashBoardCourseTitle> titles) {
        MainActivity.progressBar.setVisibility(View.INVISIBLE);
        try {
            if (MainActivity.courses != null) {
                int i = 0;
                while (true) {
                    if (i >= MainActivity.courses.size()) {
                        break;
                    }
                    // The first course whose id matches currentId sets the header text and shows
                    // its container; with no match neither is touched.
                    if (MainActivity.currentId == MainActivity.courses.get(i).getId()) {
                        MainActivity.textView.setText(MainActivity.courses.get(i).getName());
                        MainActivity.linearLayout.setVisibility(View.VISIBLE);
                        break;
                    }
                    i++;
                }
            }
            recyclerView.swapAdapter(this.mAdapter, false);
            ArrayList<String> data = new ArrayList<>();
            // A null titles list throws here and the catch ends the method after swapAdapter has
            // run but before the new adapter is set and the flag is reset.
            for (int i2 = 0; i2 < titles.size(); i2++) {
                data.add(titles.get(i2).getName());
            }
            HomePageMainListAdapter adapter = new HomePageMainListAdapter(context, data, titles);
            recyclerView.setAdapter(adapter);
            Constant.isBackgroundServerUrl = false;
        } catch (Exception e) {
        }
    }
}
