/*
 * Loads a faculty's data from a remote endpoint, stores it through DatabaseHandlerSrp and shows
 * that faculty in srpSecondFragment. getSrpFaculity is the entry point. For a faculty not yet
 * stored, it sends a request through HelperVolley, and the callback runs insertResponse, which
 * stores the data and then shows the fragment through readVolleyInitialSRP. For a stored faculty,
 * it shows the fragment at once, sets Constant.isBackgroundSrp and sends a second request whose
 * response goes to BackgroundOperation. insertResponseBackground stores a response the same way
 * and returns the list that updateFragment uses to refresh the shown fragment. The static fields
 * and the Constant.isBackgroundSrp flag are shared, so whichever call ran last decides their
 * values.
 */
package com.obvelia.medical.obvelia.testSeries;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.obvelia.medical.obvelia.ApplicationController;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandler;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerSrp;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Srp;
import com.obvelia.medical.obvelia.model.srpCity;
import com.obvelia.medical.obvelia.model.srpDates;
import com.obvelia.medical.obvelia.model.srpFaculty;
import com.obvelia.medical.obvelia.srp.fragment.srpSecondFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SrpHelper {
    Context context;
    /**
     * Static, so every instance sees the key last set by any method; returnString is written by
     * the background response listener.
     */
    public static String aes, returnString;
    /**
     * Faculty id last requested; it starts at 1, is sent as facultyID and picks the faculty to
     * show.
     */
    public static int srpLastId = 1;
    public static DatabaseHandlerSrp drp;
    public static FragmentManager fragmentManager;
    /**
     * Kept so insertResponse, which runs later in a callback, can pass it to readVolleyInitialSRP.
     */
    FragmentTransaction fragmentTransaction;
    public final int srpDirect = 1;

    /**
     * Stores its arguments before sending the request, because the success callback runs later and
     * reads them from the fields.
     */
    public void volleyInitialSRP(Context context, DatabaseHandlerSrp drp, FragmentTransaction fragmentTransaction, String aes) {
        this.context = context;
        this.drp = drp;
        this.fragmentTransaction = fragmentTransaction;
        this.aes = aes;
        IResult mResultCallback;
        mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                insertResponse(response);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Errors are only logged, so no fragment is shown and the progress bar stays
                // visible.
                Log.d("error", "Volley requester " + requestType);
                Log.d("error", "Volley JSON postThat didn't work!" + error.getMessage());
            }
        };
        HelperVolley helperVolley = new HelperVolley(mResultCallback, context);
        String URL_TO_REGISTER = "https://srp.example/api/app/v2/externalAPIHelper/srpTeacher.php?";
        try {
            // The user is loaded once and then reused from Srp.user by both request methods.
            if (Srp.user == null)
                Srp.user = new DataHandlerUser().getUser(context, aes);
            String queryString = "email=" + Uri.encode(Srp.user.getEmail(), "@") + "&" + "facultyID=" + srpLastId;
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", queryString, null, context, URL_TO_REGISTER);
        } catch (Exception e) {
            Log.d("Exception in volley", e.getMessage());
        }
    }

    /**
     * Branches on Constant.isBackgroundSrp: when false it shows the faculty for srpLastId and
     * returns null; when true it only reads all stored faculties and returns them. Both branches
     * reset the flag to false and Srp.currentNumber to 1.
     */
    public ArrayList<srpFaculty> readVolleyInitialSRP(Context context, DatabaseHandlerSrp drp, FragmentTransaction fragmentTransaction, String aes) {
        this.context = context;
        this.drp = drp;
        this.fragmentTransaction = fragmentTransaction;
        this.aes = aes;
        ArrayList<srpFaculty> srpFacultyArrayList = null;
        if (Constant.isBackgroundSrp == false) {
            Srp.progressBar.setVisibility(View.INVISIBLE);
            srpFaculty srpFaculty1 = drp.getFaculty("" + srpLastId, context, aes);
            srpSecondFragment obj = new srpSecondFragment();
            // The fragment receives its faculty through this static field, set before the fragment
            // is committed.
            srpSecondFragment.srpFaculty1 = srpFaculty1;
            Srp.currentNumber = 1;
            Constant.isBackgroundSrp = false;
            try {
                // The class-name tag is what updateFragment later passes to findFragmentByTag.
                fragmentTransaction.replace(R.id.mainFragmentContainer, obj, obj.getClass().getName());
                // A transaction can be committed only once, so each visible path needs a fresh one
                // from getSrpFaculity; commit failures are logged and the caller continues.
                fragmentTransaction.commit();
            } catch (NullPointerException e) {
                Log.d("null poin exception :", e.getMessage());
            } catch (IllegalStateException e) {
                Log.d("exception :", e.getMessage());
            } catch (IllegalArgumentException argument) {

            } catch (Exception e) {
                Log.d("exception :", e.getMessage());
            }
        } else {
            //Do back ground update here
            srpFacultyArrayList = drp.getFacultyArray(context, aes);
            Srp.currentNumber = 1;
            Constant.isBackgroundSrp = false;
        }
        return srpFacultyArrayList;
    }

    /**
     * All four arrays must be present; getJSONArray throws before anything is stored if one is
     * missing, and then the exception is printed and no fragment is shown.
     */
    public void insertResponse(JSONObject response) {
        try {
            JSONArray jsonArray = response.getJSONArray("srpFaculty");
            JSONArray jsonArray1 = response.getJSONArray("srpCity");
            JSONArray jsonArray2 = response.getJSONArray("srpDates");
            JSONArray jsonArray3 = response.getJSONArray("bookedSlots");
            VolleyOperations operations = new VolleyOperations();
            //Insert faculty data
            ArrayList<srpFaculty> srpFacultyArrayList = operations.getSrpFacultyList(jsonArray);
            drp.insertFaculty(srpFacultyArrayList, context);
            //Insert data in City table
            Map<Integer, ArrayList<srpCity>> srpHash = operations.getSrpCitiesList(jsonArray1);
            // Cities are grouped by faculty id, and each group is inserted with its key.
            for (Map.Entry<Integer, ArrayList<srpCity>> srpCityValues : srpHash.entrySet()) {
                int localFacultyId = srpCityValues.getKey();
                ArrayList<srpCity> srpCityArrayList = srpCityValues.getValue();
                System.out.println("Key is" + localFacultyId);
                drp.insertSrpCityValues(srpCityArrayList, context, localFacultyId);
            }
            //Insert booked date data
            Map<Integer, ArrayList<srpDates>> srpDateHash = operations.getSrpDatesValue(jsonArray2, jsonArray3);
            for (Map.Entry<Integer, ArrayList<srpDates>> srpDate : srpDateHash.entrySet()) {
                int localFacultyId = srpDate.getKey();
                ArrayList<srpDates> srpDatesArrayList = srpDate.getValue();
                System.out.println("Key in lst is " + localFacultyId);
                drp.insertDatesValues(srpDatesArrayList, context, localFacultyId);
            }
            // Runs after the inserts so getFaculty can find the faculty; the flag is false on this
            // path, so the fragment is shown.
            readVolleyInitialSRP(context, drp, fragmentTransaction, aes);
            System.out.println("Faculity list is  " + jsonArray.toString());
            System.out.println("City values are " + jsonArray1.toString());
            System.out.println("Dates Valus are  " + jsonArray2.toString());
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * A null facultyId reuses srpLastId; otherwise, for example, "7" sets srpLastId to 7. A
     * non-numeric id throws NumberFormatException to the caller.
     */
    public void getSrpFaculity(Context context, String facultyId, DatabaseHandler db, DatabaseHandlerSrp drp, FragmentManager fragmentManager, String aes) {
        if (facultyId == null)
            facultyId = "" + SrpHelper.srpLastId;
        else SrpHelper.srpLastId = Integer.parseInt(facultyId);
        srpFaculty srpFaculty1 = drp.getFaculty(facultyId, context, aes);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Not stored yet: the screen appears only after the foreground request succeeds.
        if (srpFaculty1 == null) {
            volleyInitialSRP(context, drp, fragmentTransaction, aes);
        } else {
            readVolleyInitialSRP(context, drp, fragmentTransaction, aes);
            fragmentManager.beginTransaction();
            //This is the background fragment work
            Constant.isBackgroundSrp = true;
            volleyInitialSRPBackground(context, drp, fragmentManager, aes);
        }
    }

    /**
     * The request runs asynchronously, so the returned value is returnString as it stands when
     * this method returns, not the response.
     */
    public String volleyInitialSRPBackground(Context context, DatabaseHandlerSrp drp1, FragmentManager fragmentManager1, String aes1) {
        this.context = context;
        this.drp = drp1;
        this.fragmentManager = fragmentManager1;
        this.aes = aes1;
        returnString = "";

        try {
            RequestQueue queue = ApplicationController.getInstance().getmRequestQueue();
            String url = "https://srp.example/api/app/v2/externalAPIHelper/srpTeacher.php?";
            CommonForVolley commonForVolley = new CommonForVolley();
            // A new IV and random key are generated for each request.
            String ivKey = commonForVolley.GenerateIVKey();
            String secretKey = commonForVolley.GenerateRendomKey();
            if (Srp.user == null)
                Srp.user = new DataHandlerUser().getUser(context, aes);
            String queryString = "email=" + Uri.encode(Srp.user.getEmail(), "@") + "&" + "facultyID=" + srpLastId;
            // The checksum joins the secret key, the IV, the query encrypted with aes, and the
            // first 10 characters of aes encrypted with the secret key; a shorter result makes
            // substring throw into the outer catch.
            final String checkSumParameter = secretKey + ivKey + commonForVolley.encrypt(aes, ivKey, queryString) + commonForVolley.encrypt(secretKey, ivKey, aes).substring(0, 10);
            final String access_code = commonForVolley.encryptData(aes);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                returnString = response;
                                // Parsed only as a check: text that is not JSON throws here and
                                // backgroundInsertion is skipped.
                                JSONObject jsonObject = new JSONObject(response);
                                backgroundInsertion(response);
                            } catch (JSONException e) {
                                Log.d("JsonException", "HelperVolley post Params" + e.getMessage());
                            }

                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Clearing the flag makes a later readVolleyInitialSRP take the
                            // showing branch again.
                            Constant.isBackgroundSrp = false;
                            Log.d("error", "Background SRP request failed " + error.getMessage());

                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    // These form fields are the whole POST body; the query string travels only in
                    // encrypted form inside the checksum.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("checksum", checkSumParameter);
                    params.put("access_code", access_code);
                    return params;
                }
            };
            queue.add(stringRequest);
        } catch (Exception e) {
            Log.d("exception is", e.getMessage());
        }
        return returnString;
    }

    public void backgroundInsertion(String response) {
        // Hands the raw response text, tagged "srpDirect", to a BackgroundOperation task and
        // returns without waiting.
        new BackgroundOperation("srpDirect").execute(response);
    }

    /**
     * Stores data like insertResponse but returns a list: null if reading the arrays fails, the
     * parsed list if a later step fails, or otherwise the result of readVolleyInitialSRP.
     */
    public ArrayList<srpFaculty> insertResponseBackground(JSONObject response) {
        ArrayList<srpFaculty> srpFacultyArrayList = null;
        try {
            JSONArray jsonArray = response.getJSONArray("srpFaculty");
            JSONArray jsonArray1 = response.getJSONArray("srpCity");
            JSONArray jsonArray2 = response.getJSONArray("srpDates");
            JSONArray jsonArray3 = response.getJSONArray("bookedSlots");
            VolleyOperations operations = new VolleyOperations();
            //Insert faculty data
            srpFacultyArrayList = operations.getSrpFacultyList(jsonArray);
            drp.insertFaculty(srpFacultyArrayList, context);
            //Insert data in City table
            Map<Integer, ArrayList<srpCity>> srpHash = operations.getSrpCitiesList(jsonArray1);
            for (Map.Entry<Integer, ArrayList<srpCity>> srpCityValues : srpHash.entrySet()) {
                int localFacultyId = srpCityValues.getKey();
                ArrayList<srpCity> srpCityArrayList = srpCityValues.getValue();
                System.out.println("Key is" + localFacultyId);
                drp.insertSrpCityValues(srpCityArrayList, context, localFacultyId);
            }
            //Insert booked date data
            Map<Integer, ArrayList<srpDates>> srpDateHash = operations.getSrpDatesValue(jsonArray2, jsonArray3);
            for (Map.Entry<Integer, ArrayList<srpDates>> srpDate : srpDateHash.entrySet()) {
                int localFacultyId = srpDate.getKey();
                ArrayList<srpDates> srpDatesArrayList = srpDate.getValue();
                System.out.println("Key in lst is " + localFacultyId);
                drp.insertDatesValues(srpDatesArrayList, context, localFacultyId);
            }
            // While Constant.isBackgroundSrp is true this returns every stored faculty and touches
            // no transaction or view.
            srpFacultyArrayList = readVolleyInitialSRP(context, drp, fragmentTransaction, aes);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        return srpFacultyArrayList;
    }


    public void updateFragment(ArrayList<srpFaculty> srpFacultyArrayList) {
        Srp.progressBar.setVisibility(View.INVISIBLE);
        srpFaculty srpFaculty1 = null;
        // The list must not be null. The progress bar is hidden even when the faculty srpLastId
        // names is not present, and then nothing is refreshed.
        for (int i = 0; i < srpFacultyArrayList.size(); i++) {
            // Linear search by id; the first match wins and is also handed to the fragment's
            // static field.
            if (srpFacultyArrayList.get(i).getId() == srpLastId) {
                srpFaculty1 = srpFacultyArrayList.get(i);
                srpSecondFragment.srpFaculty1 = srpFaculty1;
                break;
            }
        }
        if (srpFaculty1 != null) {
            try {
                // Finds the fragment by the class-name tag used in readVolleyInitialSRP; if it is
                // gone, only the static field is updated.
                Fragment fragment = fragmentManager.findFragmentByTag(srpSecondFragment.class.getName());
                if (fragment != null) {
                    FragmentTransaction fragmentTransaction1 = fragmentManager.beginTransaction();
                    // Detaching and reattaching in one transaction rebuilds the fragment's view,
                    // so it reads the new static faculty.
                    fragmentTransaction1.detach(fragment);
                    fragmentTransaction1.attach(fragment);
                    fragmentTransaction1.commit();
                }
            } catch (NullPointerException e) {
                Log.d("null poin exception :", e.getMessage());
            } catch (IllegalStateException e) {
                Log.d("exception :", e.getMessage());
            } catch (IllegalArgumentException argument) {

            } catch (Exception e) {
                Log.d("exception :", e.getMessage());
            }
        }
    }

}
