/*
 * Fetches the course's package list from the server, stores it in the local package database and
 * shows it in the main fragment container. There are two paths into this. One runs through
 * volleyInitialPackages and insertResponse with a progress bar and an immediate fragment swap. The
 * other runs through volleyInitialString and backgroundInsertion, handing the raw response to a
 * BackgroundOperation, and updateFragment can later refresh whichever package screen is open. Much
 * of the state is static and shared with Packages and the package fragments, so the last caller's
 * context, key and fragment manager win.
 */
package com.obvelia.medical.obvelia.packages;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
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
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPackages;
import com.obvelia.medical.obvelia.Helper.BackgroundOperation;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.packages.fragment.Package_Detail_Fragment;
import com.obvelia.medical.obvelia.packages.fragment.Package_List_Fragment;
import com.obvelia.medical.obvelia.packages.fragment.Package_Promocode_Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageHelper {

    /**
     * Static, so assigning it through this in any instance replaces the handler used by every
     * PackageHelper.
     */
    public static DatabaseHandlerPackages dhp;
    FragmentTransaction fragmentTransaction;
    Context context;
    public static String aes, packageLastId;
    /**
     * Selects what readVolleyInitialPackages shows: 0 opens the list fragment, and any other value
     * opens the detail fragment for that package id.
     */
    public int packageId;
    /**
     * Static, and set only in volleyInitialString; updateFragment relies on it having been set
     * there before it runs.
     */
    public static FragmentManager fragmentManager;

    public void volleyInitialPackages(Context context, DatabaseHandlerPackages dhp, FragmentTransaction fragmentTransaction, String aes) {

        this.context = context;
        this.dhp = dhp;
        this.aes = aes;
        this.fragmentTransaction = fragmentTransaction;

        // The success path ends in insertResponse, which stores the packages and then swaps
        // fragments through the transaction saved above.
        IResult mResultCallback = new IResult() {

            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                insertResponse(response);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // The error path only hides the shared progress bar and logs; nothing is retried.
                if (Packages.progressBar != null)
                    Packages.progressBar.setVisibility(View.INVISIBLE);
                Log.e("PackageHelper", "Package request failed", error);
            }
        };
        final HelperVolley mVolleyService = new HelperVolley(mResultCallback, context);

        try {


            // Loads the user once and caches it on Packages, so later requests reuse the same
            // course id and email.
            if (Packages.user == null)
                Packages.user = new DataHandlerUser().getUser(context, aes);

            String parameters = "courseID=" + Packages.user.getCourseId() + "&email=" + Uri.encode(Packages.user.getEmail(), "@") + "&appName=" + Constant.appName;

            mVolleyService.postDataVolleyParamsEncrypted("POSTCALL", parameters, null, context,
                    "https://medical.example/api/app/v2/apps/psychiatry/packages/packages3.php?");
        } catch (Exception e) {
        }
    }

    /**
     * Reads every stored package, records the count in Packages.currentNumber and returns the
     * list. It touches fragments only when isBackgoundPackages is false.
     */
    public ArrayList<com.obvelia.medical.obvelia.model.Packages> readVolleyInitialPackages(Context con, DatabaseHandlerPackages dhp, FragmentTransaction ft, String aes) {
        context = con;
        this.dhp = dhp;
        fragmentTransaction = ft;
        this.aes = aes;

        ArrayList<com.obvelia.medical.obvelia.model.Packages> packagesArrayList = dhp.getPackageArray(context, aes);
        Packages.currentNumber = packagesArrayList.size();
        // A background refresh sets this flag; it is cleared here, so only one read skips the
        // fragment swap and the next call shows a fragment again.
        if (Constant.isBackgoundPackages) {
            Constant.isBackgoundPackages = false;
        } else {

            try {

                if (packageId == 0) {

                    Package_List_Fragment packageListFragment = new Package_List_Fragment();
                    // The list is passed through a static field, not arguments, so the fragment
                    // sees whatever list was assigned last.
                    Package_List_Fragment.packagesArrayList = packagesArrayList;
                    ft.replace(R.id.mainFragmentContainer, packageListFragment, packageListFragment.getClass().getName());
                    ft.commit();

                } else {
                    // The package is looked up by its id as a string; a count of 1 marks that a
                    // single package is being shown.
                    com.obvelia.medical.obvelia.model.Packages packages = dhp.getPackage(context, aes, packageId + "");
                    Package_Detail_Fragment packageDetailFragment = new Package_Detail_Fragment();
                    Package_Detail_Fragment.packages = packages;
                    Packages.currentNumber = 1;
                    Constant.isBackgoundPackages = false;
                    ft.replace(R.id.mainFragmentContainer, packageDetailFragment, packageDetailFragment.getClass().getName());
                    ft.commit();


                }


            } catch (Exception e) {
            }
        }
        return packagesArrayList;
    }

    /**
     * Used as the foreground success handler. A response without a "packages" array throws
     * JSONException, which is logged, and the database and screen stay unchanged.
     */
    public void insertResponse(JSONObject response) {
        if (Packages.progressBar != null)
            Packages.progressBar.setVisibility(View.INVISIBLE);
        try {
            JSONArray PackagesArray = response.getJSONArray("packages");

            VolleyOperations volleyOperations = new VolleyOperations();
            if (Packages.user == null)
                Packages.user = new DataHandlerUser().getUser(context, aes);

            ArrayList<com.obvelia.medical.obvelia.model.Packages> packagesArrayList = volleyOperations.getPackagesArrayList(PackagesArray
                    , Packages.user.getCourseId());

            // Insertion comes before the read so that readVolleyInitialPackages sees the new rows.
            dhp.insertPackage(packagesArrayList, context);
            readVolleyInitialPackages(context, dhp, fragmentTransaction, aes);


        } catch (Exception e) {
            Log.e("PackageHelper", "Could not store or show packages", e);
        }
    }

    /**
     * Posts the same course, email and app-name parameters as volleyInitialPackages, but it signs
     * and encrypts them by hand and sends them as form fields.
     */
    public String volleyInitialString(int id, Context context, String aes, FragmentManager fm) {

        this.context = context;
        this.aes = aes;
        this.fragmentManager = fm;
        // The request is queued asynchronously, so the method returns this reset value; the
        // response fills returnString later.
        returnString = "";
        try {

            //Instantiate the RequestQueue.
            RequestQueue queue = ApplicationController.getInstance().getmRequestQueue();


// Request a string response from the provided URL.
            CommonForVolley commonForVolley=new CommonForVolley();
            String ivKey = commonForVolley.GenerateIVKey();
            String randomKey = commonForVolley.GenerateRendomKey();
            if (Packages.user == null)
                Packages.user = new DataHandlerUser().getUser(context, aes);


            String postedParameters = "courseID=" + Packages.user.getCourseId() + "&email=" + Uri.encode(Packages.user.getEmail(), "@")+"&appName="+ Constant.appName;
            // checksum: random key + IV + encrypted parameters + first 10 chars of the encrypted key
            final String checksum = randomKey + ivKey + commonForVolley.encrypt(aes, ivKey, postedParameters)+commonForVolley.encrypt(randomKey, ivKey,aes).substring(0,10);
            // Sent as access_code, so the server receives the key in its encrypted form beside the
            // checksum.
            final String rsastring=commonForVolley.encryptData(aes);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://medical.example/api/app/v2/apps/psychiatry/packages/packages3.php?",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                returnString = response;
                                // The parse only acts as a check: if the body is not a JSON
                                // object, JSONException skips backgroundInsertion and nothing is
                                // stored.
                                JSONObject jsonObject = new JSONObject(response);
                                backgroundInsertion(response);

                            } catch (JSONException e) {
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and server errors are dropped with no log, and returnString keeps
                    // its previous value.
                    return;
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("checksum", checksum);
                    params.put("access_code", rsastring);

                    return params;

                }


            };


// Add the request to the RequestQueue.
            queue.add(stringRequest);
        } catch (Exception e) {
        }

        return returnString;
    }

    public void backgroundInsertion(String response){
        // The raw response text is handed over under the "packages" label; what runs then is
        // decided inside BackgroundOperation.
        BackgroundOperation backgroundOperation= new BackgroundOperation("packages");
        backgroundOperation.execute(response);
    }

    /**
     * Does the same as insertResponse, but it leaves the progress bar alone and returns the
     * re-read list. It returns null if parsing, user lookup or insertion throws.
     */
    public ArrayList<com.obvelia.medical.obvelia.model.Packages> insertResponseBackground(JSONObject response) {
        ArrayList<com.obvelia.medical.obvelia.model.Packages> packages=null;
        try {
            JSONArray PackagesArray = response.getJSONArray("packages");
            VolleyOperations volleyOperations = new VolleyOperations();
            if (Packages.user == null)
                Packages.user = new DataHandlerUser().getUser(context, aes);
            ArrayList<com.obvelia.medical.obvelia.model.Packages> packagesArrayList = volleyOperations.getPackagesArrayList(PackagesArray
                    , Packages.user.getCourseId());

            dhp.insertPackage(packagesArrayList, context);
             // If isBackgoundPackages is set, this read only returns the list and skips the
             // fragment transaction.
             packages=readVolleyInitialPackages(context, dhp, fragmentTransaction, aes);

        } catch (Exception e) {
        }
        return packages;
    }

    /**
     * Packages.fragmentNumber picks the open screen: 1 is the list, 2 the detail and 3 the
     * promo-code screen. Any other value only hides the progress bar.
     */
    public void updateFragment(ArrayList<com.obvelia.medical.obvelia.model.Packages> packages){
        if (Packages.progressBar != null)
            Packages.progressBar.setVisibility(View.INVISIBLE);
        try {

            if (Packages.fragmentNumber == 1) {
                try {

                    // Detaching and then attaching the fragment rebuilds its view, so it redraws
                    // from the static list just assigned.
                    Package_List_Fragment.packagesArrayList = packages;
                    Fragment frg = null;
                    frg = fragmentManager.findFragmentByTag(Package_List_Fragment.class.getName());
                    final FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.detach(frg);
                    ft.attach(frg);
                    ft.commit();
                } catch (Exception e) {
                }

            }
if(Packages.fragmentNumber==2) {
    String packageName = "";

    com.obvelia.medical.obvelia.model.Packages pt = null;
    // Looks for the package the detail screen already shows. For example, if it shows id "7" and
    // the new list has ids "3" and "7", pt becomes the second entry.
    packageName = Package_Detail_Fragment.packages.getId();

    for (int i = 0; i < packages.size(); i++) {
        if (packages.get(i).getId().equals(packageName)) {
            pt = packages.get(i);
            break;
        }
    }

    // If the shown package is no longer in the list, the method returns and the open screen keeps
    // its old data.
    if (pt == null)
        return;
    Package_Detail_Fragment.packages = pt;


    try {

        Fragment frg = null;
        frg = fragmentManager.findFragmentByTag(Package_Detail_Fragment.class.getName());
        final FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.detach(frg);
        ft.attach(frg);
        ft.commit();
    } catch (Exception e) {
    }

}

            if (Packages.fragmentNumber == 3) {
                String packageName = "";

                com.obvelia.medical.obvelia.model.Packages pt = null;
                // The promo-code screen is matched by the id held in Package_Detail_Fragment, so
                // that static field must still hold the package the user chose.
                packageName = Package_Detail_Fragment.packages.getId();

                for (int i = 0; i < packages.size(); i++) {
                    if (packages.get(i).getId().equals(packageName)) {
                        pt = packages.get(i);
                        break;
                    }
                }
                if (pt == null)
                    return;
                Package_Promocode_Fragment.aPackage = pt;


                try {

                    Fragment frg = null;
                    frg = fragmentManager.findFragmentByTag(Package_Promocode_Fragment.class.getName());
                    final FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.detach(frg);
                    ft.attach(frg);
                    ft.commit();
                } catch (Exception e) {
                }

            }

        }catch (IllegalStateException e){}
        catch (NullPointerException e){}
        catch (IllegalArgumentException e){}
        catch (Exception e){}
    }
    /**
     * Static and shared by all instances; volleyInitialString resets it to "" and later sets it to
     * the raw response body.
     */
    public static String returnString;
}
