/*
 * Checks the code sent to the number the user entered and, when the server accepts it, finishes
 * setting up the account. SavePhoneFragment must assign the public fields before onCreateView,
 * because the prompt and every request read them. Submit posts params() plus the typed code; a
 * true status stores courseID and phone in LoginHelper's static fields and passes the user to
 * commonFunction. Resend posts params() unchanged to savePhoneSendOTP. Only submit shows the
 * progress bar.
 */
package com.obvelia.medical.obvelia.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.LoginHelper;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.SignUp;
import com.obvelia.medical.obvelia.login;
import com.obvelia.medical.obvelia.model.User;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Last step of the profile wizard: the code sent by savePhoneSendOTP is checked with verifyOTP.
 * On success the signed-up user is stored with the course the server reports and the phone, and
 * the home screen opens. Resend repeats savePhoneSendOTP. SavePhoneFragment sets the public
 * fields before the view is created.
 */
public class OtpFragment extends Fragment {
    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.resend)
    TextView resend;
    @BindView(com.facebook.R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Posted as its decimal text through concatenation with an empty string, for example 1 becomes
     * 1.
     */
    public int isIndia;
    public String email;
    public String apiKey;
    public String phone;
    public String dialerCode;
    LoginHelper loginHelper;

    Unbinder unbinder;

    public OtpFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_otp, container, false);
        unbinder = ButterKnife.bind(this, view);
        Typeface font1 = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        head.setTypeface(font1);
        text1.setTypeface(font1);
        editText.setTypeface(font1);
        submit.setTypeface(font1);
        resend.setTypeface(font1);
        // Built once, so dialerCode and phone must already be set; a null value prints as the word
        // null.
        text1.setText("Enter the OTP sent to " + dialerCode + " " + phone);
        progressBar.setVisibility(View.GONE);
        loginHelper = new LoginHelper();
        return view;
    }

    @OnClick(R.id.submit)
    public void submit() {
        // Input that is only spaces trims to length 0 and is rejected without a request.
        if (editText.getText().toString().trim().length() == 0) {
            loginHelper.showToastSimple("Please enter the OTP", getContext());
        } else {
            try {
                // The submit button stays clickable while the request runs, so repeated taps send
                // repeated requests.
                progressBar.setVisibility(View.VISIBLE);
                IResult callback = new IResult() {
                    @Override
                    public void notifySuccess(String key, JSONObject json) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            if (json.getString("status").equals("true")) {
                                // Concatenating with an empty string accepts either a number or a
                                // string: 12 or "12" both give 12; text that is not a number
                                // throws, and the catch skips the rest of the success path.
                                LoginHelper.courseID = Integer.parseInt("" + json.get("courseID"));
                                LoginHelper.phone = phone;
                                // The user comes from the sign-up if that was this account,
                                // otherwise from the login.
                                User user = SignUp.userForWebView;
                                if (user == null || !user.getEmail().equals(email)) {
                                    user = login.userForWebView;
                                }
                                SharedPreferences preferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
                                // The same physiology preferences supply the AESKey value, which
                                // is passed on with the user, course and phone.
                                loginHelper.commonFunction(getContext(), user, preferences, getActivity(), LoginHelper.courseID, LoginHelper.phone, preferences.getString("AESKey", ""));
                            } else {
                                loginHelper.showToastSimple(json.getString("message"), getContext());
                            }
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    public void notifyError(String key, VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        loginHelper.showToastSimple("Could not verify the OTP, please try again", getContext());
                    }
                };
                HelperVolley helperVolley = new HelperVolley(callback, getContext());
                HashMap<String, String> paramsMap = params();
                // params() builds a new map on each call, so adding otp here does not change what
                // resend posts.
                paramsMap.put("otp", editText.getText().toString().trim());
                helperVolley.postDataVolleyJsonParams("POSTCALL", "https://api.example/verifyOTP", null, paramsMap);
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Sends without a connectivity check or progress bar, and a network failure shows nothing.
     */
    @OnClick(R.id.resend)
    public void resend() {
        try {
            IResult callback = new IResult() {
                @Override
                public void notifySuccess(String key, JSONObject json) {
                    try {
                        if (json.getString("status").equals("true")) {
                            loginHelper.showToastSimple("OTP sent again", getContext());
                        } else {
                            loginHelper.showToastSimple(json.getString("message"), getContext());
                        }
                    } catch (Exception ex) {

                    }
                }

                @Override
                public void notifyError(String key, VolleyError error) {
                }
            };
            HelperVolley helperVolley = new HelperVolley(callback, getContext());
            helperVolley.postDataVolleyJsonParams("POSTCALL", "https://api.example/savePhoneSendOTP", null, params());
        } catch (Exception ex) {

        }
    }

    /**
     * The same fields SavePhoneFragment posted with the number.
     */
    public HashMap<String, String> params() {
        // Every field comes from the public fields that were set before the view was created, so a
        // field left unset is posted as null.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("email", email);
        paramsMap.put("appName", Constant.appName);
        paramsMap.put("platform", "android");
        paramsMap.put("version", "17");
        paramsMap.put("apiKey", apiKey);
        paramsMap.put("isIndia", isIndia + "");
        paramsMap.put("dialerCode", dialerCode);
        paramsMap.put("phone", phone);
        return paramsMap;
    }
}
