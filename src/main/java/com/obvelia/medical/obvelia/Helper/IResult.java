package com.obvelia.medical.obvelia.Helper;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Callback of HelperVolley. requestType is the first argument given to the post method.
 */
public interface IResult {

    void notifySuccess(String requestType, JSONObject response);

    void notifyError(String requestType, VolleyError error);
}
