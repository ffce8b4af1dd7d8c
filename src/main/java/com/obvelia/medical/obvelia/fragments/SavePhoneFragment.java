/*
 * Lets the user pick a country and enter a phone number, then asks the server to send a code to
 * that number. When the view is created, firstFunction posts the caller-set email, apiKey and
 * isIndia to a country-code endpoint. If the reply's status is "true", it stores the returned
 * Country list. Tapping the country selector shows a reusable bottom dialog that lists those
 * countries through SelectCountryAdapter, and setDialogCode records the picked code and unlocks
 * the phone field. submit posts the number with that code and, on success, hides this fragment and
 * adds an OtpFragment carrying the same values.
 */
package com.obvelia.medical.obvelia.fragments;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.LoginHelper;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.fragments.adapters.SelectCountryAdapter;
import com.obvelia.medical.obvelia.model.Country;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SavePhoneFragment extends Fragment {
    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.enter_phone)
    LinearLayout enter_phone_layout;
    @BindView(com.facebook.R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    /**
     * Set by the caller before the view is created, because firstFunction reads apiKey, email and
     * isIndia during onCreateView; with a null email no request is sent at all.
     */
    public String apiKey;
    public String email;
    Typeface font1;
    Dialog dialog;
    /**
     * Stays null until the country request returns status "true"; selectDialog does nothing while
     * it is null or empty.
     */
    ArrayList<Country> countries;
    /**
     * Sent to the server as decimal text in both requests, for example 1 becomes "1", and copied
     * to OtpFragment.
     */
    public int isIndia;
    /**
     * Null until setDialogCode runs; submit posts whatever it holds at the moment of the tap.
     */
    public String dialerCode;


    Unbinder unbinder;

    public SavePhoneFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.enter_phone_no, container,
                false);
        unbinder = ButterKnife.bind(this, view);
        font1 = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        head.setTypeface(font1);
        code.setTypeface(font1);
        editText.setTypeface(font1);
        text1.setTypeface(font1);
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
        text2.setTypeface(font);
        // The phone row stays hidden and the field disabled, with the code shown in grey, until
        // setDialogCode reverses all three after a country is picked.
        enter_phone_layout.setVisibility(View.GONE);
        submit.setTypeface(font1);
        editText.setEnabled(false);
        code.setTextColor(getResources().getColor(R.color.colorgrey));
        // The request is asynchronous, so countries is filled later; a tap on the selector before
        // the reply arrives is ignored.
        firstFunction();
        // One dialog is built per view and reused by every selectDialog call; its attributes are
        // copied from the window first so only width, height, gravity and animation change.
        dialog = new Dialog(getActivity());
        WindowManager.LayoutParams wlmp = new WindowManager.LayoutParams();
        wlmp.copyFrom(dialog.getWindow().getAttributes());
        dialog.setContentView(R.layout.change_course_dialog);

        wlmp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed height of 800 pixels, anchored to the bottom and spanning the full width.
        int height = 800;
        wlmp.height = height;
        wlmp.gravity = Gravity.BOTTOM;
        wlmp.windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setAttributes(wlmp);

        submit.setText("NEXT");
        return view;
    }


    @OnClick(R.id.select_country)
    public void selectDialog() {
        // Opens only once a non-empty list has arrived; otherwise the tap does nothing and shows
        // no message.
        if (countries != null && countries.size() > 0) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // The dim flag is OR-ed in and the amount set to 0.6 on every open, so repeated opens
            // give the same result.
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.6f;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            dialog.show();
            // Looked up in the dialog's content view set in onCreateView; this local head hides
            // the fragment's head field.
            TextView head = dialog.findViewById(R.id.text);
            head.setVisibility(View.VISIBLE);
            head.setText("Select Country");
            if (font1 != null)
                head.setTypeface(font1);
            ListView listView = dialog.findViewById(R.id.listView);
            // A fresh adapter is made on each open and is given the dialog and this fragment along
            // with the list.
            SelectCountryAdapter selectCountryAdapter=new SelectCountryAdapter(countries, dialog, getContext(), this);
            listView.setAdapter(selectCountryAdapter);
        }
    }


    /**
     * Stores the code for submit, shows the code and the country name, then turns the code black
     * and enables the field, undoing the locked state set in onCreateView.
     */
    public void setDialogCode(String code, String name) {
        enter_phone_layout.setVisibility(View.VISIBLE);
        this.dialerCode = code;
        text1.setText(name);
        this.code.setText(code);
        this.code.setTextColor(getContext().getResources().getColor(R.color.black));
        editText.setEnabled(true);

    }

    /**
     * Posts email, app name, platform, a fixed version string, apiKey and isIndia. Any exception
     * thrown while building or sending the request is swallowed, so no toast appears in that case.
     */
    public void firstFunction() {

        if (email != null) {
            try {
                IResult callback = new IResult() {
                    @Override
                    public void notifySuccess(String key, JSONObject json) {
                        // Hidden on any successful response, whatever its status. A network
                        // error hides it too.
                        progressBar.setVisibility(View.GONE);
                        try {
                            // Status is compared as the string "true"; any other value shows the
                            // server's message. A reply missing a field throws, and the empty
                            // catch drops it, leaving countries unchanged.
                            if (json.getString("status").equals("true")) {

                                VolleyOperations volleyOperations = new VolleyOperations();
                                countries = volleyOperations.getCountryCodes(json.getJSONArray("countryCodeList"));
                            } else {
                                LoginHelper loginHelper = new LoginHelper();
                                loginHelper.showToastSimple(json.getString("message"), getContext());
                            }
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    public void notifyError(String key, VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        LoginHelper loginHelper = new LoginHelper();
                        loginHelper.showToastSimple("Could not load countries, please try again", getContext());
                    }
                };
                HelperVolley helperVolley = new HelperVolley(callback, getContext());
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("email", email);
                paramsMap.put("appName", Constant.appName);
                paramsMap.put("platform", "android");
                paramsMap.put("version", "17");
                paramsMap.put("apiKey", apiKey);
                paramsMap.put("isIndia",isIndia+"");
                helperVolley.postDataVolleyJsonParams("POSTCALL", "https://api.example/getCountryCodes", null, paramsMap);
            } catch (Exception ex) {

            }
        }
    }

    @OnClick(R.id.submit)
    public void submit() {
        // Only an empty field is refused; a field holding just a space has length 1 and is sent.
        if (editText.getText().toString().length() == 0) {
            LoginHelper loginHelper = new LoginHelper();
            loginHelper.showToastSimple("Please enter Phone number ", getContext());
        } else {
            try {
                // With a null email the tap does nothing and shows no message.
                if (email != null) {
                    final String phone = editText.getText().toString();
                    IResult callback = new IResult() {
                        @Override
                        public void notifySuccess(String key, JSONObject json) {
                            // Re-enabled on every reply, so after a status other than "true" the
                            // user can edit the number and try again.
                            submit.setEnabled(true);
                            try {
                                if (json.getString("status").equals("true")) {
                                    // The next screen receives email, apiKey, isIndia, phone and
                                    // the dialer code through its fields, all set before it is
                                    // added.
                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    OtpFragment otpFragment = new OtpFragment();
                                    otpFragment.isIndia=isIndia;
                                    otpFragment.email = email;
                                    otpFragment.apiKey = apiKey;
                                    // The number passed on is the one that was posted.
                                    otpFragment.phone = phone;
                                    otpFragment.dialerCode=dialerCode;
                                    // Hides the fragment registered under the tag
                                    // "savePhoneFragment", which relies on this fragment having
                                    // been added with that tag; the OTP screen is added to the
                                    // same frame on top of it.
                                    fragmentTransaction.hide(getFragmentManager().findFragmentByTag("savePhoneFragment"));
                                    fragmentTransaction.add(R.id.frame, otpFragment, "otpFragment");
                                    // Back then pops the OTP screen and shows this one again with
                                    // its input intact, because it was hidden rather than
                                    // replaced.
                                    fragmentTransaction.addToBackStack(null);
                                    fragmentTransaction.commit();
                                } else {
                                    LoginHelper loginHelper = new LoginHelper();
                                    loginHelper.showToastSimple(json.getString("message"), getContext());

                                }
                            }catch (Exception ex){

                            }

                        }

                        @Override
                        public void notifyError(String key, VolleyError error) {
                            submit.setEnabled(true);
                            LoginHelper loginHelper = new LoginHelper();
                            loginHelper.showToastSimple("Could not send the code, please try again", getContext());
                        }
                    };
                    HelperVolley helperVolley = new HelperVolley(callback, getContext());
                    HashMap<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("email", email);
                    paramsMap.put("appName", Constant.appName);
                    paramsMap.put("platform", "android");
                    paramsMap.put("version", "17");
                    paramsMap.put("apiKey", apiKey);
                    paramsMap.put("isIndia",isIndia+"");
                    paramsMap.put("dialerCode",dialerCode);
                    paramsMap.put("phone",phone+"");
                    // Disabled just before sending so a second tap cannot post twice; each
                    // callback and the catch below turn it back on.
                    submit.setEnabled(false);
                    helperVolley.postDataVolleyJsonParams("POSTCALL", "https://api.example/savePhoneSendOTP", null, paramsMap);


                }
            } catch (Exception ex) {
                // If building or sending throws, the button is turned back on so the screen does
                // not stay locked.
                submit.setEnabled(true);
            }
        }

    }
}
