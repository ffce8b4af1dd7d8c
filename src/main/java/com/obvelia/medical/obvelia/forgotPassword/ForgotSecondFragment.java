/*
 * Collects the emailed code for password recovery and keeps the activity's shared progressBar and
 * the continue button in step with each request. onCreateView reads apiKey from the host intent
 * and builds the prompt from the static display fields, so those fields must be set before the
 * view is created. Continue validates connectivity and a non-blank code before verifyOtp posts.
 * Only a true status moves on, by writing email and code into ForgotThirdFragment's static fields
 * and then replacing this fragment. Back leaves the flow by starting login in a cleared task.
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
import com.obvelia.medical.obvelia.ForgotPassword;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.LoginHelper;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.login;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Second step of password recovery. It shows where the code was sent, checks the typed code with
 * verify-otp and on success passes the email and code to ForgotThirdFragment. Resend repeats the
 * recover-password request.
 */
public class ForgotSecondFragment extends Fragment {

    /**
     * Set by ForgotFirstFragment before this fragment is created.
     */
    public static String email;
    /**
     * Read only by the prompt in onCreateView, so it must be set first; if it is still null,
     * string concatenation prints the word null.
     */
    public static String displayEmail;
    public static String displayPhone;

    /**
     * Holds the binding made in onCreateView; calling its unbind() nulls every bound view field
     * below.
     */
    Unbinder unbinder;
    @BindView(R.id.forgot_password_fragment_2_otp)
    EditText editText;
    @BindView(R.id.forgot_password_fragment_2_continue)
    TextView continueButton;
    @BindView(R.id.forgot_password_fragment_2_resend)
    TextView resend;
    @BindView(R.id.forgot_password_fragment_2_back)
    LinearLayout back;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.textView5)
    TextView textView5;
    SharedPreferences preferences;
    /**
     * Stays empty unless the host intent has the extra checked in onCreateView; it is posted with
     * both the verify and the resend requests.
     */
    String apiKey;
    LoginHelper loginHelper;
    NetworkConnection networkConnection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgot_password_fragment_2, container, false);
        unbinder = ButterKnife.bind(this, view);
        preferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        // Sets the host's shared step counter to 1; ForgotThirdFragment sets it to 2 when it is
        // created.
        ForgotPassword.fragmentNo = 1;
        apiKey = "";
        // Whether apiKey is read depends on the presence of the email extra, not on the apiKey
        // extra itself.
        if (getActivity().getIntent().hasExtra("email")) {
            apiKey = getActivity().getIntent().getStringExtra("apiKey");
        }
        // If the font asset cannot be loaded, the remaining views keep their default typeface and
        // the view is still returned.
        try {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
            text1.setTypeface(typeface);
            text2.setTypeface(typeface);
            editText.setTypeface(typeface);
            continueButton.setTypeface(typeface);
            resend.setTypeface(typeface);
            textView5.setTypeface(typeface);
        } catch (Exception e) {
        }
        text2.setText("Enter the code we sent to " + displayEmail + " and " + displayPhone);
        // The progressBar belongs to the activity and is shared by every step, so each step hides
        // it when its view is built.
        ForgotPassword.progressBar.setVisibility(View.GONE);
        loginHelper = new LoginHelper();
        networkConnection = new NetworkConnection(getContext());
        return view;
    }

    /**
     * Checks run in order: connectivity first, then the code; a code of only spaces trims to an
     * empty string and is rejected.
     */
    @OnClick(R.id.forgot_password_fragment_2_continue)
    public void onContinue() {
        if (!networkConnection.isConnectingToInternet()) {
            loginHelper.showToast("Please check your Internet connection", getActivity(), "Error", 14);
        } else if (editText.getText().toString().trim().equals("")) {
            editText.requestFocus();
            loginHelper.showToast("Please enter the code", getActivity(), "Error", 14);
        } else {
            verifyOtp();
        }
    }

    /**
     * notifySuccess and notifyError both re-enable the button and hide the progress bar.
     */
    public void verifyOtp() {
        // Captured once and declared final, so the callback forwards exactly the trimmed value
        // that was posted.
        final String otp = editText.getText().toString().trim();
        // Blocks a second request while one is pending; both callbacks make the button clickable
        // again before doing anything else.
        continueButton.setClickable(false);
        ForgotPassword.progressBar.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                ForgotPassword.progressBar.setVisibility(View.GONE);
                continueButton.setClickable(true);
                try {
                    // getString turns a boolean true into the text true, so either form passes; if
                    // status or message is absent, getString throws and the catch leaves the
                    // screen unchanged.
                    if (response.getString("status").equals("true")) {
                        // The static fields are written before the next fragment is built, because
                        // it posts them in its own request.
                        ForgotThirdFragment.email = email;
                        ForgotThirdFragment.otp = otp;
                        ForgotThirdFragment forgotThirdFragment = new ForgotThirdFragment();
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.forgot_password_main_container, forgotThirdFragment, forgotThirdFragment.getClass().getName());
                        // Puts this step on the back stack, so pressing back from the password
                        // step returns here.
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
                continueButton.setClickable(true);
                loginHelper.showToast("Something went wrong, please try again", getActivity(), "Error", 14);
            }
        };
        HelperVolley volley = new HelperVolley(iResult, getContext());
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("email", email);
            params.put("otp", otp);
            params.put("appName", Constant.appName);
            params.put("apiKey", apiKey);
            params.put("platform", "android");
            params.put("version", "17");
            params.put("token", FirebaseInstanceId.getInstance().getToken());
            // Neither callback reads requestType, so the POSTCALL label has no effect on how the
            // response is handled.
            volley.postDataVolleyJsonParams("POSTCALL", "https://web.service.example/verify-otp", null, params);
        } catch (Exception e) {

        }
    }

    /**
     * Sends a new code through the same request as the first step.
     */
    @OnClick(R.id.forgot_password_fragment_2_resend)
    public void resendOtp() {
        // Returns before the progress bar is shown, so no request is sent while offline.
        if (!networkConnection.isConnectingToInternet()) {
            loginHelper.showToast("Please check your Internet connection", getActivity(), "Error", 14);
            return;
        }
        // Unlike verifyOtp, the resend button is not disabled, so repeated taps can start
        // overlapping requests.
        ForgotPassword.progressBar.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                ForgotPassword.progressBar.setVisibility(View.GONE);
                try {
                    if (response.getString("status").equals("true")) {
                        // Passes an empty title, where the failure toasts pass Error.
                        loginHelper.showToast("A new code has been sent", getActivity(), "", 14);
                    } else {
                        loginHelper.showToast(response.getString("message"), getActivity(), "Error", 14);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // A network failure only hides the progress bar and shows no message.
                ForgotPassword.progressBar.setVisibility(View.GONE);
            }
        };
        HelperVolley volley = new HelperVolley(iResult, getContext());
        try {
            HashMap<String, String> params = new HashMap<>();
            // Same fields as verifyOtp without otp, under the recover-password endpoint.
            params.put("email", email);
            params.put("appName", Constant.appName);
            params.put("apiKey", apiKey);
            params.put("platform", "android");
            params.put("version", "17");
            params.put("token", FirebaseInstanceId.getInstance().getToken());
            volley.postDataVolleyJsonParams("POSTCALL", "https://web.service.example/recover-password", null, params);
        } catch (Exception e) {

        }
    }

    /**
     * Goes back to login and finishes this activity.
     */
    @OnClick(R.id.forgot_password_fragment_2_back)
    public void getBackTo() {
        Intent intent = new Intent(getActivity(), login.class);
        // NEW_TASK together with CLEAR_TASK removes the activities of the current task, so login
        // becomes the only screen left; finish() also ends the host activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("fromSignUp", 1);
        getContext().startActivity(intent);
        getActivity().finish();
    }
}
