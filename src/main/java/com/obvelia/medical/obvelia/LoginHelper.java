/*
 * Signs users in or registers them against a remote account service, then routes them to the next
 * screen, and builds the error dialogs these flows show. login checks the email and password
 * fields, posts the credentials, saves the returned apiKey to SharedPreferences and hands off to
 * checkUserDetails. checkUserDetails posts an info check and picks one of three paths: a device
 * list dialog when more than one device comes back, the credentials screen through setWebView when
 * userInfoRequired contains "1", or commonFunction, which saves the user and opens MainActivity.
 * checkUserDetails caches its inputs in fields, so the dialog footer and contineue can run it
 * again later. Those two only work after checkUserDetails has run once.
 */
package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.adapters.Device_Warning_Dialog_Adapter;
import com.obvelia.medical.obvelia.model.Get_Device_Info;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginHelper {
    /**
     * Cached by checkUserDetails and reused when the device dialog reruns it. It is also handed to
     * Device_Warning_Dialog_Adapter.
     */
    String email;
    /**
     * Filled from preferences in checkUserDetails. setWebView reads this field, not a parameter,
     * when it builds the credentials intent.
     */
    public String apiKey;
    User user;
    android.content.Context context;
    SharedPreferences sharedPreferences;
    ProgressBar progressBar;
    /**
     * Set by login and by checkUserDetails. The only use is being passed back into
     * checkUserDetails on a rerun.
     */
    ScrollView scrollView,secondMain;
    /**
     * Reset to 0 by setWebView before the credentials screen opens. The login parameter of the
     * same name hides this field inside login.
     */
    public static int courseID = 0;

    /**
     * Reset to "" by setWebView together with courseID.
     */
    public static String phone = "";



    /**
     * Returns the validation message from verifyLogin. An empty string means the fields passed and
     * the request was sent, for example "a@b" returns "Please Enter Your Email ID" and nothing is
     * posted. The outcome arrives later in mResultCallback, which either shows an error dialog or
     * continues into checkUserDetails. Tag is sent as uniqueDeviceID.
     */
    public String login(final String Tag, final String name, String email, String password, final Context context,
                        String accessToken, final SharedPreferences sharedPreferences,
                        final int courseID, final Activity lianactivity, final ProgressBar progressBar,
                        final TextView button, EditText emailEt, EditText passwordEt, Context applicationContext
            , ScrollView secondMain, ScrollView working_main) {
        // The parameters cross over here: secondMain goes into the scrollView field and
        // working_main into the secondMain field. The call in notifySuccess passes them back in
        // that same order.
        this.scrollView = secondMain;
        this.secondMain = working_main;
        String dd = verifyLogin(email, password,emailEt,passwordEt);
        // The spinner, the button lock and the request happen only when both fields passed.
        if (dd.equals("")) {
            progressBar.setVisibility(View.VISIBLE);
            // Blocks repeat taps while the request is in flight. notifySuccess and notifyError
            // re-enable the button whatever the outcome.
            button.setClickable(false);
            final IResult mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {

                    Log.e("responseeeeee", response + "  aaaaaa");
                    progressBar.setVisibility(View.GONE);
                    button.setClickable(true);
                    try {
                        VolleyOperations volleyOperations = new VolleyOperations();
                        User user = null;
                        // A null user from getUserDetails means the server rejected the login, so
                        // the response's own "message" text is shown instead.
                        user = volleyOperations.getUserDetails(response);
                        if (user == null) {
                            showToast(response.getString("message"),lianactivity,"Error",14);
                        } else {

                            // Concatenating with "" turns whatever JSON type apiKey has into a
                            // string. If the key is missing, get throws into the catch below, and
                            // the flow stops with only a log entry.
                            String apiKey = "" + response.get("apiKey");
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString(Constant.apiKey, apiKey);
                            // commit writes synchronously, so the getString calls in
                            // checkUserDetails see this key. An apply could still be pending when
                            // those reads run.
                            editor.commit();
                            com.obvelia.medical.obvelia.login.userForWebView = user;
                            checkUserDetails(email, context, progressBar, user, sharedPreferences, lianactivity, applicationContext , secondMain,LoginHelper.this.secondMain);
                        }
                    } catch (Exception e) {
                        // Every parse failure ends here. By this point the spinner is hidden and
                        // the button is clickable again, so the user can retry.
                        Log.e("Exceptionnnn", e.toString());
                    }
                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                    progressBar.setVisibility(View.GONE);
                    button.setClickable(true);
                    showToast("Something went wrong. Please try again.", lianactivity, "Error", 14);
                }
            };
            HelperVolley v = new HelperVolley(mResultCallback, context);

            try {
                HashMap<String, String> params = new HashMap<>();
                String nme = name;
                if (name.equals("")) {
                    nme = email;
                }
                params.put("login", "1");
                params.put("name", nme);
                params.put("email", email);
                params.put("password", password);
                params.put("accessToken", accessToken);
                params.put("appName", Constant.appName);
                params.put("platform", "android");
                params.put("version", "17");
                params.put("uniqueDeviceID", Tag);
                params.put("token", FirebaseInstanceId.getInstance().getToken());

                Log.e("paramaaaaa", params.keySet() + " aaaaaa");

                // Any stored auth_token is removed before a fresh login. The request then goes out
                // through the _noAUTH variant.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.remove(Constant.auth_token);
                editor.commit();
                Log.e("paramaaaaa", params.keySet() + " aaaaaa");
                v.postDataVolleyJsonParams_noAUTH("POSTCALL", "https://api.example/login", null, params);

            } catch (Exception e) {
            }
        }
        return dd;
    }



    /**
     * Caches its arguments in fields, then posts email and apiKey to the info check endpoint. The
     * reply decides between the device dialog, setWebView and commonFunction. context1 is used
     * when context is null. v and v1 are stored only so later reruns can pass them back.
     */
    public void checkUserDetails(final String email, Context context, final ProgressBar progressBar, final User user, final SharedPreferences sharedPreferences, final Activity lianActivity, final android.content.Context context1, final ScrollView v, final ScrollView v1) {


        try {

                // A null preferences object skips this read, but the getString below then throws
                // into the outer catch. No request is sent in that case.
                if(sharedPreferences != null)
            apiKey = sharedPreferences.getString(Constant.apiKey, "");
            // These fields are the state that Device_Info_Dialog's footer and contineue reuse when
            // they call this method again.
            this.scrollView = v;
            this.secondMain = v1;
            this.email = email;
            if(context != null) {
                this.context = context;
            }else {
                this.context = context1;
            }
            this.progressBar = progressBar;
            this.user = user;
            this.sharedPreferences = sharedPreferences;

            // "AESKey" is read here and passed unchanged as the last argument of commonFunction.
            final String apPublicKey = sharedPreferences.getString("AESKey", "");
            final String apiKey = sharedPreferences.getString(Constant.apiKey, "");
            progressBar.setVisibility(View.VISIBLE);

            final IResult mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType, org.json.JSONObject response) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        // A reply without userInfoRequired throws into the empty catch. The
                        // spinner is already hidden, so no screen opens and nothing is shown.
                        String userInfoRequired = response.getString("userInfoRequired");
                        final ArrayList<Get_Device_Info> device_infos = new ArrayList<>();
                        // deviceDetails is optional. When it is absent the list stays empty and
                        // routing depends only on userInfoRequired.
                        if (response.has("deviceDetails")){

                            JSONArray jsonArray = response.getJSONArray("deviceDetails");

                            // Each entry needs all six string keys. One missing key throws and
                            // abandons the whole reply, including the routing below.
                            for( int i =0; i<jsonArray.length(); i++){
                                JSONObject obj1 = jsonArray.getJSONObject(i);
                                device_infos.add(new Get_Device_Info(obj1.getString("id"),obj1.getString("tokenUpdatedAt"),
                                        obj1.getString("deviceName"),obj1.getString("deviceVersion"),
                                        obj1.getString("deviceManufacture"),obj1.getString("deviceImage")));
                            }

                        }


                        // More than one registered device: let the user choose which one to log out
                        if (device_infos.size() > 1){
                            Device_Info_Dialog(lianActivity,device_infos);
                        }

                        // Lists of 0 or 1 entries continue. With 2 or more, for example 3 devices,
                        // only the dialog opens, and its first footer button calls this method
                        // again.
                        if( device_infos.size() < 2) {
                            // This is a substring test, so "1" and "10" both lead to the
                            // credentials screen, while "0" leads to commonFunction.
                            if (userInfoRequired.contains("1")) {
                                setWebView(context, email, user, sharedPreferences, lianActivity, context1);
                            } else {
                                // A refer_code of 0 and the "" literal leave the user's course id
                                // and phone unchanged inside commonFunction.
                                commonFunction(context, user, sharedPreferences, lianActivity, 0, "", apPublicKey);
                            }

                        }

                    } catch (JSONException e) {
                    }
                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                    progressBar.setVisibility(View.GONE);
                    showToast("Something went wrong. Please try again.", lianActivity, "Error", 14);
                }
            };
            HelperVolley v2 = new HelperVolley(mResultCallback, context);

            HashMap<String, String> params = new HashMap<>();
            params.put("email", email);
            params.put("apiKey", apiKey);

            params.put("appName", Constant.appName);
            params.put("platform", "android");
            params.put("version", "17");
            params.put("token", FirebaseInstanceId.getInstance().getToken());
            // Uses postDataVolleyJsonParams, not the _noAUTH variant that login uses. The reply
            // goes to mResultCallback above.
            v2.postDataVolleyJsonParams("POSTCALL", "https://api.example/infoCheck", null, params);
        } catch (Exception e) {
        }
    }

    /**
     * Saves the user with flag 0 through the context argument, then opens SignUpUserCredentials
     * with email, the apiKey field and fromLogin=1. The activity is started from the cached
     * this.context. If that field is null the user is still saved but no screen opens.
     */
    public void setWebView(android.content.Context context, String email, User user, SharedPreferences sharedPreferences, Activity lianActivity, Context context1) {
        try {
            DataHandlerUser dataHandlerUser = new DataHandlerUser();
            dataHandlerUser.insertUser(user, context, sharedPreferences, 0, context);
            courseID = 0;
            phone = "";

            if (this.context != null) {
                Intent intent = new Intent(this.context, SignUpUserCredentials.class);
                intent.putExtra("email", email);
                intent.putExtra("apiKey", apiKey);
                intent.putExtra("fromLogin", 1);
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, and this.context may be the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
            }
        } catch (Exception e) {

        }

    }





            /**
             * Applies optional overrides, trims the email, saves the user with flag 1, sends user
             * parameters, then makes MainActivity the only task and finishes lianActivity. A null
             * user or null lianActivity throws a RuntimeException, which the catch swallows. With
             * lianActivity null this happens after MainActivity has already been started.
             */
            public void commonFunction(android.content.Context context, User user, SharedPreferences sharedPreferences, Activity lianActivity, int refer_code, String power_code, String apiKey) {
        try {
            DataHandlerUser dataHandlerUser = new DataHandlerUser();
            if (refer_code != 0) {
                user.setCourseId(refer_code);
            }
            // This compares references, not contents. The "" literal passed from checkUserDetails
            // is the same interned object, so setPhone is skipped for that call.
            if (power_code != "") {
                user.setPhone(power_code);

            }
                // The trimmed email is both what gets stored and what sendUserParameters receives.
                user.setEmail(user.getEmail().trim());
                dataHandlerUser.insertUser(user, context, sharedPreferences, 1, context);

                HelperVolley ss = new HelperVolley();
                ss.sendUserParameters(user.getEmail(), context);

                Intent s = new Intent(context, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing back stack, so
                // MainActivity becomes the root. Back cannot return to the login screens.
                s.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                s.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(s);
                lianActivity.finish();

        } catch (RuntimeException e) {
        }
    }

    /**
     * Configures a Dialog supplied by the caller as a bottom sheet with the
     * connection_error_videoac layout. Its ok button never dismisses the dialog. It only retries
     * getVideo on videoActivity when that activity is not null and checkInternet returns true.
     */
    public void showToastSimpleWithoutOk(String message, Context applicationContext, Dialog dialog, VideoActivity videoActivity) {
        try {
            // requestWindowFeature must come before setContentView. Android rejects feature
            // requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // The window's current attributes are copied first, so only the width, height, gravity
            // and animation set below change.
            lp.copyFrom(dialog.getWindow().getAttributes());
            dialog.setContentView(R.layout.connection_error_videoac);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;

            dialog.getWindow().setAttributes(lp);

            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            TextView text = (TextView) dialog.findViewById(R.id.text);
            TextView text1 = (TextView) dialog.findViewById(R.id.text1);

            Typeface openSansLight = Typeface.createFromAsset(dialog.getContext().getAssets(), "OpenSans-Regular.ttf");
            ok.setTypeface(openSansLight);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (videoActivity != null && videoActivity.checkInternet()){
                        videoActivity.restartInterent = false;
                        videoActivity.getVideo();
                    }
                }
            });
            WindowManager.LayoutParams lp1 = dialog.getWindow().getAttributes();
            // FLAG_DIM_BEHIND together with dimAmount 0.6 darkens the screen behind the dialog to
            // 60 percent.
            lp1.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp1.dimAmount = .6f;
            dialog.getWindow().setAttributes(lp1);
            // This grey background drawable replaces the transparent one set earlier in the
            // sibling dialogs, because the last call wins.
            dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            dialog.show();
        }catch (Exception e){

        }

    }

    /**
     * Shows a dialog that cannot be cancelled, using the loginerror layout. s is shown at the
     * given text size and heading is shown as the title, which is hidden when heading is "". Any
     * exception, such as a missing view id, is swallowed and no dialog appears.
     */
    public void showToastSample(String s,final Activity context, String heading, int size) {

        try {

            final Dialog dialog = new Dialog(context);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            dialog.setContentView(R.layout.loginerror);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;

            dialog.getWindow().setAttributes(lp);

            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            TextView text1 = (TextView) dialog.findViewById(R.id.text);
            TextView error = (TextView) dialog.findViewById(R.id.imageView16);
            TextView errorText = (TextView) dialog.findViewById(R.id.error_msg);
            errorText.setText(s);
            errorText.setTextSize(size);
            text1.setText(heading);
            if (heading.equals("")){
                text1.setVisibility(View.GONE);
            }

            error.setTypeface(Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf"));
            Typeface openSansLight = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
            text1.setTypeface(openSansLight);
            errorText.setTypeface(openSansLight);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            WindowManager.LayoutParams lp1 = dialog.getWindow().getAttributes();
            lp1.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp1.dimAmount = .6f;
            dialog.getWindow().setAttributes(lp1);
            dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            dialog.show();

        }catch (Exception e){

        }
    }

    /**
     * This minimal variant has no try block and no custom window attributes. A missing view or a
     * null activity throws to the caller.
     */
    public void showToast(String s,final Activity context) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loginerror);
        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        TextView error = (TextView) dialog.findViewById(R.id.imageView16);
        TextView errorText = (TextView) dialog.findViewById(R.id.error_msg);
        errorText.setText(s);
        error.setTypeface(Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf"));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Because setCancelable(false) was called, the ok button is the only way to close this
        // dialog.
        dialog.show();

    }

    /**
     * Posts register=1 with the form values, sending the apiKey argument as accessToken. On status
     * "true" it stores the returned apiKey and continues into checkUserDetails, with null scroll
     * views. Any other status shows the server message. Unlike login, the fields are not validated
     * here.
     */
    public void signUp(String name, String email, String password, final Context context, String apiKey, final SharedPreferences sharedPreferences, final Activity lianActivity, final ProgressBar progressBar, final TextView button, final Context context1) {

        progressBar.setVisibility(View.VISIBLE);
        final IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, org.json.JSONObject response) {

                progressBar.setVisibility(View.GONE);

                try {
                    // Only the exact string "true" counts as success. Anything else takes the
                    // error branch.
                    if (response.getString("status").equals("true")) {
                        final VolleyOperations volleyOperations = new VolleyOperations();
                        User user;
                        String apiKey = "" + response.get("apiKey");

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString(Constant.apiKey, apiKey);
                        editor.commit();

                                user = volleyOperations.getUserDetails(response);
                                SignUp.userForWebView = user;


                                checkUserDetails(email, context, progressBar, user, sharedPreferences,
                                        lianActivity, context1,null,null);

                    }else {
                        // SignUp.progressBar is a separate static spinner. It is hidden as well so
                        // the sign-up screen does not keep spinning behind the error dialog.
                        if (SignUp.progressBar != null)
                            SignUp.progressBar.setVisibility(View.GONE);
                        showToast(response.getString("message"),lianActivity,"Error",14);
                        }
                } catch (JSONException e) {

                }
            }


            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                showToast("Something went wrong. Please try again.", lianActivity, "Error", 14);
            }

        };
        HelperVolley v = new HelperVolley(mResultCallback, context);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("register", "1");
            params.put("email", email);
            params.put("password", password);
            params.put("accessToken", apiKey);
            params.put("name", name);
            params.put("appName", Constant.appName);
            params.put("platform", "android");
            params.put("version", "17");

            v.postDataVolleyJsonParams("POSTCALL", "https://api.example/login", null, params);
        } catch (Exception e) {

        }

    }

    public boolean verifyEmail(String s, EditText editText) {
        String c = s.trim();
        Pattern email = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        Matcher matcherPer = email.matcher(c);
        boolean person = matcherPer.matches();
        if (!person)
        editText.requestFocus();
        return person;
    }

    /**
     * Rejects "" and " ", and rejects longer all-blank strings through trim. For example, "   "
     * fails and " a" passes. The field takes focus on every failure.
     */
    public boolean verifyName(String s, EditText editText) {
        if (s.equals("") || s.equals(" ")) {
            editText.requestFocus();
            return false;
        } else {
            if (s.trim().length() > 0) {
                return true;
            } else {
                editText.requestFocus();
                return false;
            }
        }

    }

    /**
     * Only "" and a single space are rejected. Two spaces, or any other non-empty string, pass.
     */
    public boolean verifyPassword(String s, EditText editText) {
        if (s.equals("") || s.equals(" ")) {
            editText.requestFocus();
            return false;
        } else {
            return true;
        }


    }

    /**
     * The email is checked first. If both fields are bad, only the email message returns and only
     * the email field takes focus.
     */
    public String verifyLogin(String email, String password, EditText emailEt, EditText passwordEt){
        if (!verifyEmail(email,emailEt))
            return "Please Enter Your Email ID";
        else if(!verifyPassword(password,passwordEt)){
            return "Please Enter Your Password";
        }

        return "";
    }

    /**
     * A bottom dialog with no heading and no divider and a 14 sp message. It does not call
     * setCancelable(false), so back and outside touches can close it as well as ok.
     */
    public void showToastSimple(String s, final Context context) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            dialog.setContentView(R.layout.loginerror);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;

            dialog.getWindow().setAttributes(lp);

            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            TextView text = (TextView) dialog.findViewById(R.id.text);
            TextView error = (TextView) dialog.findViewById(R.id.imageView16);
            TextView errorText = (TextView) dialog.findViewById(R.id.error_msg);
            View divider = dialog.findViewById(R.id.div_view);
            errorText.setText(s);
            text.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            error.setTypeface(Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf"));
            errorText.setTypeface(Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf"));
            errorText.setTextSize(14);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            WindowManager.LayoutParams lp1 = dialog.getWindow().getAttributes();
            lp1.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp1.dimAmount = .6f;
            dialog.getWindow().setAttributes(lp1);
            dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            dialog.show();
        } catch (Exception e) {

        }
    }


    /**
     * Like showToastSimple, but it cannot be cancelled, and ok calls onBackPressed on lianActivity
     * instead of dismissing. The dialog is built on the context argument, which may differ from
     * lianActivity.
     */
    public void showToastActivityaBack(String s, final Context context, final Activity lianActivity) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            dialog.setContentView(R.layout.loginerror);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;

            dialog.getWindow().setAttributes(lp);

            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            TextView text = (TextView) dialog.findViewById(R.id.text);
            TextView error = (TextView) dialog.findViewById(R.id.imageView16);
            TextView errorText = (TextView) dialog.findViewById(R.id.error_msg);
            View divider = dialog.findViewById(R.id.div_view);
            errorText.setText(s);
            text.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            error.setTypeface(Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf"));
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is not dismissed before onBackPressed runs.
                    lianActivity.onBackPressed();
                }
            });
            WindowManager.LayoutParams lp1 = dialog.getWindow().getAttributes();
            lp1.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp1.dimAmount = .6f;
            dialog.getWindow().setAttributes(lp1);
            dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * This is the dialog used by the login, checkUserDetails and signUp callbacks. title goes in
     * the heading view and is hidden when empty. size is passed to setTextSize, which treats it as
     * sp. Errors while building the dialog are swallowed.
     */
    public void showToast (String s, final Activity lianActivity1, String title, int size){
        try {
            final Dialog dialog = new Dialog(lianActivity1);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            dialog.setContentView(R.layout.loginerror);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.DialogAnimation;

            dialog.getWindow().setAttributes(lp);

            TextView ok = (TextView) dialog.findViewById(R.id.ok);
            TextView text1 = (TextView) dialog.findViewById(R.id.text);
            TextView error = (TextView) dialog.findViewById(R.id.imageView16);
            TextView errorText = (TextView) dialog.findViewById(R.id.error_msg);
            errorText.setText(s);
            errorText.setTextSize(size);
            text1.setText(title);
            if (title.equals("")){
                text1.setVisibility(View.GONE);
            }

            error.setTypeface(Typeface.createFromAsset(lianActivity1.getAssets(), "fontawesome-webfont.ttf"));
            Typeface openSansLight = Typeface.createFromAsset(lianActivity1.getAssets(), "OpenSans-Regular.ttf");
            text1.setTypeface(openSansLight);
            errorText.setTypeface(openSansLight);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            WindowManager.LayoutParams lp1 = dialog.getWindow().getAttributes();
            lp1.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp1.dimAmount = .6f;
            dialog.getWindow().setAttributes(lp1);
            dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            dialog.show();
        }catch (Exception e){

        }
    }

    /**
     * Lists the devices returned by the info check in a bottom dialog that cannot be cancelled.
     * The adapter receives the cached email and this helper. The first footer button dismisses the
     * dialog and reruns checkUserDetails from the cached fields. The second only dismisses. A null
     * activity shows nothing.
     */
    private void Device_Info_Dialog(final Activity lianActivity, ArrayList<Get_Device_Info> device_infos) {

        if (lianActivity != null) {
            try {
                final Dialog dialog = new Dialog(lianActivity);
                dialog.setCancelable(false);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());

                dialog.setContentView(R.layout.device_warning_dialog);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                lp.windowAnimations = R.style.DialogAnimation;

                dialog.getWindow().setAttributes(lp);
                ListView lv = (ListView)dialog.findViewById(R.id.lv1);
                TextView desc_1 = (TextView)dialog.findViewById(R.id.text);
                TextView desc_2 = (TextView)dialog.findViewById(R.id.number);

                LayoutInflater inflater = (LayoutInflater) lianActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View LogoutView = inflater.inflate(R.layout.logout_list_footer, null, false);
                // The footer is added before setAdapter. Older ListView versions accept footers
                // only before an adapter is set.
                lv.addFooterView(LogoutView);


                Device_Warning_Dialog_Adapter mLogOut = new Device_Warning_Dialog_Adapter(device_infos, email,this, lianActivity);
                lv.setAdapter(mLogOut);


                LinearLayout footer_layout = (LinearLayout)dialog.findViewById(R.id.footer_layout);
                TextView footer_1 = (TextView)dialog.findViewById(R.id.footer_1);
                TextView footer_2 = (TextView)dialog.findViewById(R.id.footer_2);

                Typeface openSansLight = Typeface.createFromAsset(dialog.getContext().getAssets(), "OpenSans-Regular.ttf");
                footer_1.setTypeface(openSansLight);
                desc_1.setTypeface(openSansLight);
                desc_2.setTypeface(openSansLight);
                footer_2.setTypeface(openSansLight);

                footer_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The cached context is passed as both context arguments, so the context
                        // null check inside checkUserDetails has no effect here.
                        checkUserDetails(email, context, progressBar, user, sharedPreferences, lianActivity, context,scrollView,secondMain);
                    }
                });

                footer_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                WindowManager.LayoutParams lp1 = dialog.getWindow().getAttributes();
                lp1.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp1.dimAmount = .6f;
                dialog.getWindow().setAttributes(lp1);
                dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
                dialog.show();
            } catch (Exception e) {

            }
        }

    }

    /**
     * Reruns checkUserDetails from the fields cached by an earlier call, with a new activity.
     * Without that earlier call, the null preferences end the rerun in checkUserDetails's catch.
     */
    public void contineue(Activity lianActivity) {
            checkUserDetails(email, context, progressBar, user, sharedPreferences, lianActivity, context, scrollView, secondMain);
    }

    /**
     * Confirms every JavaScript alert immediately, so page scripts continue without waiting for
     * the user to close the alert.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return super.onJsAlert(view, url, message, result);
        }
}
}
