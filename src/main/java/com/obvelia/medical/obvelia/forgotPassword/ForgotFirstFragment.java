/*
 * Runs the first step of password recovery: it takes an email address, checks it, and posts it to
 * the recover-password endpoint. When the hosting activity's intent has an "email" extra, that
 * address is filled in and locked, text3 is hidden, and the intent's "apiKey" value goes with the
 * request. If the reply has status "true", the typed email and the returned display email and
 * phone are written to ForgotSecondFragment's static fields. That fragment then replaces this one
 * in forgot_password_main_container. The back control restarts the login screen in a new, cleared
 * task.
 */
package com.obvelia.medical.obvelia.forgotPassword;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class ForgotFirstFragment extends Fragment {

    /**
     * Holds the binding returned by ButterKnife.bind; its unbind() clears the bound view fields
     * and detaches both click listeners.
     */
    Unbinder unbinder;
    @BindView(R.id.forgot_password_fragment_1_email)
    EditText editText;
    @BindView(R.id.forgot_password_fragment_1_continue)
    TextView continueButton;
    @BindView(R.id.forgot_password_fragment_1_back)
    LinearLayout back;
    LoginHelper loginHelper;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(com.obvelia.physiology.R.id.text3)
    TextView text3;
    @BindView(R.id.textView5)
    TextView textView5;
    /**
     * Email taken from the activity intent, or empty when none was passed.
     */
    String email;
    SharedPreferences preferences;
    /**
     * Sent as the apiKey request parameter; it stays empty unless the intent has an "email" extra,
     * and getStringExtra gives null if "apiKey" itself is absent.
     */
    String apiKey;
    NetworkConnection networkConnection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgotpasswordfragment1, container, false);
        // The "physiology" preferences file, from which volley() removes the saved auth token
        // before each recovery request.
        preferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        unbinder = ButterKnife.bind(this, view);
        // Resets ForgotPassword's static fragmentNo to 0 every time this view is created.
        ForgotPassword.fragmentNo = 0;
        email = "";
        apiKey = "";

        // Only an "email" extra switches the screen to prefilled mode; without it, both email and
        // apiKey keep their empty starting values.
        if (getActivity().getIntent().hasExtra("email")) {
            email = getActivity().getIntent().getStringExtra("email");
            apiKey = getActivity().getIntent().getStringExtra("apiKey");
            text3.setVisibility(View.GONE);
        }
        // If the font asset cannot be loaded, the exception is swallowed and every view keeps its
        // default typeface.
        try {
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
            text2.setTypeface(typeface);
            text3.setTypeface(typeface);
            editText.setTypeface(typeface);
            continueButton.setTypeface(typeface);
            textView5.setTypeface(typeface);
        } catch (Exception e) {
        }

        if (email != "") {
            editText.setText(email);
            // Clearing the key listener blocks typing, so the prefilled address cannot be changed.
            editText.setKeyListener(null);
        }
        // The progress bar is a static field shared through the ForgotPassword activity; it starts
        // hidden here and volley() shows it only while a request is pending.
        ForgotPassword.progressBar.setVisibility(View.GONE);
        loginHelper = new LoginHelper();
        networkConnection = new NetworkConnection(getContext());
        // After every edit, the button is restyled: white when the text is non-blank and passes
        // loginHelper.verifyEmail, lightBlueColor otherwise. Only the look changes, so onContinue
        // checks the address again on tap.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int paddingLeft, paddingTop, paddingRight, paddingBottom;
                if (!editText.getText().toString().trim().equals("") && loginHelper.verifyEmail(editText.getText().toString(), editText)) {
                    // The padding is read before setBackgroundResource and put back after it,
                    // because a new background drawable can replace the view's padding with its
                    // own.
                    paddingLeft = continueButton.getPaddingLeft();
                    paddingTop = continueButton.getPaddingTop();
                    paddingRight = continueButton.getPaddingRight();
                    paddingBottom = continueButton.getPaddingBottom();
                    continueButton.setBackgroundResource(R.color.white);
                    continueButton.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                } else {
                    paddingLeft = continueButton.getPaddingLeft();
                    paddingTop = continueButton.getPaddingTop();
                    paddingRight = continueButton.getPaddingRight();
                    paddingBottom = continueButton.getPaddingBottom();
                    continueButton.setBackgroundResource(R.color.lightBlueColor);
                    continueButton.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                }
            }
        });
        return view;
    }

    @OnClick(R.id.forgot_password_fragment_1_continue)
    public void onContinue() {
        // With no connection the tap only shows an error toast and no request is sent.
        if (networkConnection.isConnectingToInternet()) {
            verifyEmail();
        } else {
            loginHelper.showToast("Please check your Internet connection", getActivity(), "Error", 14);
        }
    }

    /**
     * Re-reads the field, so the address sent is the current text; an address rejected by
     * loginHelper.verifyEmail stops here without a request.
     */
    public void verifyEmail() {
        String email = editText.getText().toString();
        if (loginHelper.verifyEmail(email, editText)) {
            volley();
        }
    }

    /**
     * Disables the button and shows the progress bar for the request. Both notifySuccess and
     * notifyError re-enable the button and hide the bar.
     */
    public void volley() {
        // Making the button unclickable until a callback runs stops repeated taps from sending
        // duplicate requests.
        continueButton.setClickable(false);
        continueButton.setBackgroundResource(R.drawable.book_background_view_cart);
        ForgotPassword.progressBar.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                ForgotPassword.progressBar.setVisibility(View.GONE);
                continueButton.setClickable(true);
                continueButton.setBackgroundResource(R.drawable.sign_in_back);
                try {
                    // Status is compared as the string "true"; any other value shows the server's
                    // "message" as an error toast. A missing field makes the exception get
                    // swallowed after the button was re-enabled, so the screen stays as it is.
                    if (response.getString("status").equals("true")) {//success
                        // Values reach the next step through ForgotSecondFragment's static fields,
                        // which are set before the transaction that shows it.
                        ForgotSecondFragment.email = editText.getText().toString();
                        ForgotSecondFragment.displayEmail = response.getJSONObject("data").getString("email");
                        ForgotSecondFragment.displayPhone = response.getJSONObject("data").getString("phone");
                        ForgotSecondFragment forgotSecondFragment = new ForgotSecondFragment();
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.forgot_password_main_container, forgotSecondFragment, forgotSecondFragment.getClass().getName());
                        // Adding to the back stack lets Back return to this email step.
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
                // A network error only restores the button and hides the bar; no message is shown.
                ForgotPassword.progressBar.setVisibility(View.GONE);
                continueButton.setClickable(true);
                continueButton.setBackgroundResource(R.drawable.sign_in_back);
            }
        };
        HelperVolley volley = new HelperVolley(iResult, getContext());
        try {
            String email = editText.getText().toString();
            HashMap<String, String> params = new HashMap<>();
            params.put("email", email);
            params.put("appName", Constant.appName);
            params.put("apiKey", apiKey);
            params.put("platform", "android");
            params.put("version", "17");
            // commit() writes the removal of the saved auth token at once, before the request is
            // queued.
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(Constant.auth_token);
            editor.commit();
            // Sends the Firebase instance-id token with fixed platform "android" and version "17".
            params.put("token", FirebaseInstanceId.getInstance().getToken());
            volley.postDataVolleyJsonParams("POSTCALL", "https://web.service.example/recover-password", null, params);
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.forgot_password_fragment_1_back)
    public void getBackTo() {
        // The NEW_TASK and CLEAR_TASK flags make the login activity the only one in a fresh task,
        // with a "fromSignUp" value of 1; this activity is then finished.
        Intent intent = new Intent(getActivity(), login.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("fromSignUp", 1);
        getContext().startActivity(intent);
        getActivity().finish();
    }

}
