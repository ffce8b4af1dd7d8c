/*
 * Sign-up screen with two paths into LoginHelper.signUp. The form button validates name, email and
 * password in turn and checks connectivity before sending. The Facebook button logs in through the
 * Facebook SDK, fetches name and email with a Graph request and signs up with an empty password
 * and the access token. ButterKnife binds the views in onCreate, and the static helpers of login
 * attach email checking and the password toggle. The static progressBar is shared with LoginHelper
 * and cleared in onDestroy only while it still belongs to this instance; onActivityResult forwards
 * the Facebook result to the callback manager.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.model.User;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Email sign-up (name, email, password) or Facebook sign-up. LoginHelper.signUp registers the
 * account and continues as a login does.
 */
public class SignUp extends AppCompatActivity {

    /**
     * The user of the last successful sign-up, read back when the profile wizard finishes.
     */
    public static User userForWebView;
    /**
     * LoginHelper hides it when the sign-up is refused.
     */
    public static ProgressBar progressBar;

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it.
     */
    @BindView(R.id.signup_name)
    EditText name;
    @BindView(R.id.signup_email)
    EditText email;
    @BindView(R.id.signup_pass)
    EditText pass;
    @BindView(R.id.signup_login_layout)
    LinearLayout login1;
    @BindView(R.id.signup_button)
    TextView signUp;
    @BindView(R.id.login_signUp)
    TextView signIn;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.facebook_title)
    TextView facebook_title;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.textView181)
    TextView textView181;
    @BindView(R.id.email_error_txt)
    TextView email_error_txt;
    @BindView(R.id.email_error_sign)
    TextView email_error_sign;
    @BindView(R.id.showPassword_on_off)
    ImageView showPassword_on_off;

    SharedPreferences sharedPreferences;
    LoginHelper loginHelper;
    NetworkConnection networkConnection;
    /**
     * Created on each Facebook tap; null until then, which onActivityResult checks.
     */
    CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        // Published through the static field before any sign-up can start, and hidden until one
        // does.
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        sharedPreferences = getSharedPreferences("physiology", MODE_PRIVATE);
        loginHelper = new LoginHelper();
        networkConnection = new NetworkConnection(this);
        // A missing font asset throws here and leaves default typefaces on the views not yet set;
        // the rest of setup still runs.
        try {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
            TextView[] textViews = {name, email, pass, signUp, signIn, textView6, textView5, facebook_title, textView16,
                    textView18, textView19, textView181, email_error_txt};
            for (TextView textView : textViews) {
                textView.setTypeface(typeface);
            }
            email_error_sign.setTypeface(Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf"));
        } catch (Exception e) {
        }
        // Both error views start hidden and are handed to login.watchEmail below.
        email_error_txt.setVisibility(View.GONE);
        email_error_sign.setVisibility(View.GONE);

        login.watchEmail(email, loginHelper, email_error_txt, email_error_sign);
        login.togglePassword(showPassword_on_off, pass);
    }

    /**
     * Checks name, email and password in that order; the first bad field gets focus and its
     * message.
     */
    @OnClick(R.id.signup_button)
    public void signUp() {
        String nameText = name.getText().toString();
        // Only the email is trimmed before checking; the name is trimmed just when sent, and the
        // password is used as typed.
        String emailText = email.getText().toString().trim();
        String passText = pass.getText().toString();
        if (!loginHelper.verifyName(nameText, name)) {
            loginHelper.showToast("Please Enter Your Name", this, "Error", 14);
        } else if (!loginHelper.verifyEmail(emailText, email)) {
            loginHelper.showToast("Please Enter Your Email ID", this, "Error", 14);
        } else if (!loginHelper.verifyPassword(passText, pass)) {
            loginHelper.showToast("Please Enter Your Password", this, "Error", 14);
        } else if (!networkConnection.isConnectingToInternet()) {
            loginHelper.showToast("Please check your Internet connection", this, "Error", 14);
        } else {
            // The empty string sits where the Facebook path passes its access token.
            loginHelper.signUp(nameText.trim(), emailText, passText, this, "", sharedPreferences, this, progressBar, signUp, getApplicationContext());
        }
    }

    /**
     * Back to the sign-in email form.
     */
    @OnClick(R.id.login_signUp)
    public void signIn() {
        Intent intent = new Intent(this, login.class);
        // finish() removes this screen, so Back from login does not return here.
        intent.putExtra("fromSignUp", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Signs up with Facebook: the account's name and email are registered with the Facebook token
     * as accessToken.
     */
    @OnClick(R.id.facebook_login)
    public void facebookLogin() {
        // Without a connection the SDK login is never started.
        if (!networkConnection.isConnectingToInternet()) {
            loginHelper.showToast("Please check your Internet connection", this, "Error", 14);
            return;
        }
        // A new CallbackManager on each tap; registering it on the LoginManager singleton ties
        // this callback to the next login result.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                final AccessToken accessToken = loginResult.getAccessToken();
                GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            // getString throws when the account does not share an email, and
                            // object is null on a failed request; either way the exception is
                            // swallowed and no sign-up happens.
                            loginHelper.signUp(object.getString("name"), object.getString("email"), "", SignUp.this,
                                    accessToken.getToken(), sharedPreferences, SignUp.this, progressBar, signUp, getApplicationContext());
                        } catch (Exception e) {
                        }
                    }
                });
                Bundle parameters = new Bundle();
                // Only name and email are asked for, the two values read in onCompleted.
                parameters.putString("fields", "name,email");
                request.setParameters(parameters);
                // Runs in the background; onCompleted is called later.
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null.
                loginHelper.showToast("" + error.getMessage(), SignUp.this, "Error", 14);
            }
        });
        // The email permission is what lets the Graph response include the email read above.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    protected void onDestroy() {
        // A newer SignUp may already own the static; only this instance's bar is cleared, so the
        // static does not keep a destroyed screen's view.
        if (progressBar != null && progressBar.getContext() == this) {
            progressBar = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null when the Facebook button was never tapped.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
