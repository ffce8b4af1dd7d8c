/*
 * Takes the new password for the account that ForgotSecondFragment verified and posts it with the
 * stored email and code. The fields email and otp are static and must be written before this
 * fragment runs. On a true status the response is handled like a login: a User is parsed, the
 * returned apiKey is committed to the physiology preferences, the user is inserted locally, and
 * ForgotFourthFragment receives the email and replaces this fragment. A failure either shows the
 * server's message or only restores the button and hides the progress bar.
 */
package com.obvelia.medical.obvelia.forgotPassword;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.ForgotPassword;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.LoginHelper;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.login;
import com.obvelia.medical.obvelia.model.User;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Third step of password recovery: the new password, typed twice, is posted to reset-password
 * with the verified code. The server then signs the account in, as a login does, and the device
 * list in ForgotFourthFragment follows.
 */
public class ForgotThirdFragment extends Fragment {

    /**
     * Set by ForgotSecondFragment once the code is verified.
     */
    public static String email;
    /**
     * The code accepted by verify-otp, posted again so the server can authorise the reset.
     */
    public static String otp;

    Unbinder unbinder;
    @BindView(R.id.forgot_password_fragment3_pass1)
    EditText pass1;
    @BindView(R.id.forgot_password_fragment3_pass2)
    EditText pass2;
    @BindView(R.id.forgot_password_fragment3_reset)
    TextView reset;
    @BindView(R.id.forgot_password_fragment3_back)
    LinearLayout back;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(com.obvelia.physiology.R.id.text3)
    TextView text3;
    @BindView(R.id.textView5)
    TextView text5;
    /**
     * Empty unless the host intent carries the email extra, the same rule the previous step
     * applies.
     */
    String apiKey;
    LoginHelper loginHelper;
    NetworkConnection networkConnection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgot_password_fragment_3, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Second value of the host's shared step counter; the previous step set it to 1.
        ForgotPassword.fragmentNo = 2;
        apiKey = "";
        if (getActivity().getIntent().hasExtra("email")) {
            apiKey = getActivity().getIntent().getStringExtra("apiKey");
        }
        try {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
            text1.setTypeface(typeface);
            text2.setTypeface(typeface);
            text3.setTypeface(typeface);
            text5.setTypeface(typeface);
            pass1.setTypeface(typeface);
            pass2.setTypeface(typeface);
            reset.setTypeface(typeface);
        } catch (Exception e) {
        }
        // Hides the activity's shared progressBar, which every step shows and hides around its own
        // requests.
        ForgotPassword.progressBar.setVisibility(View.GONE);
        loginHelper = new LoginHelper();
        networkConnection = new NetworkConnection(getContext());
        return view;
    }

    /**
     * Checks run in order: the rule in LoginHelper.verifyPassword, then the match, then
     * connectivity, so an offline user still sees mistakes in the input first.
     */
    @OnClick(R.id.forgot_password_fragment3_reset)
    public void resetPassword() {
        // Not trimmed, so spaces count; a trailing space in only one box makes the two entries
        // differ.
        String password = pass1.getText().toString();
        if (!loginHelper.verifyPassword(password, pass1)) {
            loginHelper.showToast("Please Enter Your Password", getActivity(), "Error", 14);
        } else if (!password.equals(pass2.getText().toString())) {
            pass2.requestFocus();
            loginHelper.showToast("Passwords do not match", getActivity(), "Error", 14);
        } else if (!networkConnection.isConnectingToInternet()) {
            loginHelper.showToast("Please check your Internet connection", getActivity(), "Error", 14);
        } else {
            volley(password);
        }
    }

    /**
     * notifySuccess and notifyError re-enable the button and hide the progress bar.
     */
    public void volley(String password) {
        // Blocks repeated submits while the request is pending; both callbacks make the button
        // clickable again.
        reset.setClickable(false);
        ForgotPassword.progressBar.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                ForgotPassword.progressBar.setVisibility(View.GONE);
                reset.setClickable(true);
                try {
                    // getString returns a boolean true as the text true, so either form passes; a
                    // missing field throws and the catch leaves this step on screen.
                    if (response.getString("status").equals("true")) {
                        User user = new VolleyOperations().getUserDetails(response);
                        SharedPreferences preferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
                        // Concatenating with an empty string stores any JSON value as text;
                        // commit() writes synchronously, so insertUser on the next line receives
                        // preferences that already hold the new key.
                        preferences.edit().putString(Constant.apiKey, "" + response.get("apiKey")).commit();
                        new DataHandlerUser().insertUser(user, getContext(), preferences, 1, getContext());
                        new HelperVolley().sendUserParameters(user.getEmail(), getContext());
                        // Set before the fragment is built, so the next step has the email when it
                        // runs.
                        ForgotFourthFragment.email = email;
                        ForgotFourthFragment forgotFourthFragment = new ForgotFourthFragment();
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.forgot_password_main_container, forgotFourthFragment, forgotFourthFragment.getClass().getName());
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    } else {
                        loginHelper.showToast(response.getString("message"), getActivity(), "Error", 14);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                ForgotPassword.progressBar.setVisibility(View.GONE);
                // A network failure shows no message; the user only sees the button become usable
                // again.
                reset.setClickable(true);
            }
        };
        HelperVolley volley = new HelperVolley(iResult, getContext());
        try {
            HashMap<String, String> params = new HashMap<>();
            // The request carries email, otp, the new password and the same app, platform and
            // token fields as the earlier steps.
            params.put("email", email);
            params.put("otp", otp);
            params.put("password", password);
            params.put("appName", Constant.appName);
            params.put("apiKey", apiKey);
            params.put("platform", "android");
            params.put("version", "17");
            params.put("token", FirebaseInstanceId.getInstance().getToken());
            volley.postDataVolleyJsonParams("POSTCALL", "https://web.service.example/reset-password", null, params);
        } catch (Exception e) {

        }
    }

    /**
     * Goes back to the sign-in form and finishes this activity.
     */
    @OnClick(R.id.forgot_password_fragment3_back)
    public void getBackToLogin() {
        Intent intent = new Intent(getActivity(), login.class);
        // Clears the task so login is the only remaining screen, then ends the host activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("fromSignUp", 1);
        getContext().startActivity(intent);
        getActivity().finish();
    }
}
