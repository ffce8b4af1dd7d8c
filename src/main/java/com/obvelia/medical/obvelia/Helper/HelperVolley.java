package com.obvelia.medical.obvelia.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.obvelia.medical.obvelia.ApplicationController;
import com.obvelia.medical.obvelia.Constant.Constant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the app's POST requests through the shared Volley queue and hands the reply, parsed as a
 * JSONObject, to the callback on the main thread. A reply that is not JSON, like any failed
 * request, reaches notifyError.
 * <ul>
 * <li>postDataVolleyJsonParams: params as a JSON object in the body.</li>
 * <li>postDataVolleyParams: params as form fields.</li>
 * <li>postDataVolleyParamsEncrypted: the form query travels encrypted; only the form fields
 * checksum and access_code are sent (see CommonForVolley), built with the "AESKey" preference.</li>
 * </ul>
 * Every variant but postDataVolleyJsonParams_noAUTH sends the stored Constant.auth_token, when
 * there is one, as the header "Authorization: Bearer token". A reply that carries "auth_token"
 * (the login) replaces the stored one. Requests wait 50 seconds and are not repeated.
 */
public class HelperVolley {

    IResult mResultCallback;
    Context mContext;

    public HelperVolley(IResult resultCallback, Context context) {
        mResultCallback = resultCallback;
        mContext = context;
    }

    public HelperVolley() {
    }

    public void postDataVolleyJsonParams(String requestType, String url, JSONObject jsonObject, Map<String, String> params) {
        post(requestType, url, null, new JSONObject(params).toString(), true);
    }

    public void postDataVolleyJsonParams_noAUTH(String requestType, String url, JSONObject jsonObject, Map<String, String> params) {
        post(requestType, url, null, new JSONObject(params).toString(), false);
    }

    public void postDataVolleyParams(String requestType, String url, JSONObject jsonObject, Map<String, String> params) {
        post(requestType, url, params, null, true);
    }

    /**
     * params is the plain form query, e.g. "email=a@b.c&appName=x"; url comes last.
     */
    public void postDataVolleyParamsEncrypted(String requestType, String params, JSONObject jsonObject, Context context, String url) {
        String aesKey = context.getSharedPreferences("physiology", Context.MODE_PRIVATE).getString("AESKey", "");
        String iv = CommonForVolley.GenerateIVKey();
        String randomKey = CommonForVolley.GenerateRendomKey();
        Map<String, String> form = new HashMap<>();
        form.put("checksum", randomKey + iv + CommonForVolley.encrypt(aesKey, iv, params) + CommonForVolley.encrypt(randomKey, iv, aesKey).substring(0, 10));
        form.put("access_code", CommonForVolley.encryptData(aesKey));
        mContext = context;
        post(requestType, url, form, null, true);
    }

    /**
     * Called once a user has signed in. Makes sure the device has its own AES key (the "AESKey"
     * preference: 32 random characters, made here once and kept), then tells the server which
     * device the user signed in on (its ANDROID_ID, as the login sends it), in an encrypted form,
     * whose access_code gives the server the key for its encrypted answers. The reply is not used.
     */
    public void sendUserParameters(String email, Context context) {
        mContext = context;
        SharedPreferences pref = context.getSharedPreferences("physiology", Context.MODE_PRIVATE);
        if (pref.getString("AESKey", "").equals("")) {
            pref.edit().putString("AESKey", CommonForVolley.GenerateRendomKey()).commit();
        }
        try {
            String params = "email=" + URLEncoder.encode(email, "UTF-8") + "&appName=" + URLEncoder.encode(Constant.appName, "UTF-8")
                    + "&platform=android&version=17&apiKey=" + URLEncoder.encode(pref.getString(Constant.apiKey, ""), "UTF-8")
                    + "&deviceName=" + URLEncoder.encode(Build.MODEL, "UTF-8") + "&deviceVersion=" + URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8")
                    + "&deviceManufacture=" + URLEncoder.encode(Build.MANUFACTURER, "UTF-8")
                    + "&uniqueDeviceID=" + URLEncoder.encode("" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), "UTF-8");
            postDataVolleyParamsEncrypted("POSTCALL", params, null, context, "https://api.example/sendUserParameters");
        } catch (UnsupportedEncodingException e) {
        }
    }

    private void post(final String requestType, String url, final Map<String, String> params, final String json, final boolean auth) {
        final SharedPreferences pref = mContext.getSharedPreferences("physiology", Context.MODE_PRIVATE);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonResponse;
                try {
                    jsonResponse = new JSONObject(response);
                    if (jsonResponse.has("auth_token")) {
                        pref.edit().putString(Constant.auth_token, jsonResponse.getString("auth_token")).commit();
                    }
                } catch (JSONException e) {
                    if (mResultCallback != null)
                        mResultCallback.notifyError(requestType, new ParseError(e));
                    return;
                }
                if (mResultCallback != null)
                    mResultCallback.notifySuccess(requestType, jsonResponse);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mResultCallback != null)
                    mResultCallback.notifyError(requestType, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = pref.getString(Constant.auth_token, "");
                if (auth && !token.equals("")) {
                    headers.put("Authorization", "Bearer " + token);
                }
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            public String getBodyContentType() {
                return json != null ? "application/json; charset=utf-8" : super.getBodyContentType();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return json != null ? json.getBytes(StandardCharsets.UTF_8) : super.getBody();
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1.0f));
        ApplicationController.getInstance().getmRequestQueue().add(request);
    }
}
