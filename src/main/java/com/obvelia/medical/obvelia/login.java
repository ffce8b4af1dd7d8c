/*
 * onCreate binds the views with ButterKnife, looks up the progress bar, loads fonts and chooses
 * which of the two panels to show. It then attaches the email check and the password eye. The
 * email button and both Facebook rows end in the same LoginHelper.login call and pass it the same
 * screen views, progress bar and preferences, so that call can update the screen itself; a
 * non-empty return value is shown as an error toast. Facebook sign-in only completes if
 * onActivityResult forwards results to the CallbackManager that facebookSignIn creates.
 * onBackPressed and loginClick switch which of the two ScrollViews is visible.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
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
 * Sign-in screen. The first panel (main_layout) offers Facebook, email sign-in and registration;
 * the second (second_layout) holds the email form. LoginHelper sends the request and moves on to
 * the profile wizard or the home screen.
 */
public class login extends AppCompatActivity {

    /**
     * The user of the last successful login, read back when the profile wizard finishes.
     */
    public static User userForWebView;

    /**
     * ButterKnife fills these fields in onCreate. They are null before ButterKnife.bind runs.
     */
    @BindView(R.id.login_editText)
    EditText email;
    @BindView(R.id.login_editText2)
    EditText password;
    @BindView(R.id.login_signIn)
    TextView login;
    @BindView(R.id.login_forgot_password)
    TextView forgotPassword;
    @BindView(R.id.facebook_login)
    LinearLayout facebookLogin;
    @BindView(R.id.register_btn)
    TextView register;
    @BindView(R.id.login_btn)
    TextView loginbtn;
    @BindView(R.id.facebook_login1)
    LinearLayout facebookLogin1;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.facebook_title1)
    TextView facebookTitle1;
    @BindView(R.id.facebook_title2)
    TextView facebookTitle2;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.main_layout)
    ScrollView scrollViewMain;
    @BindView(R.id.second_layout)
    ScrollView secondLayoutMain;
    @BindView(R.id.email_error_txt)
    TextView email_error_txt;
    @BindView(R.id.email_error_sign)
    TextView email_error_sign;
    @BindView(R.id.showPassword_on_off)
    ImageView showPassword_on_off;

    ProgressBar progressBar;
    /**
     * The "physiology" preferences file, private to the app, passed into every login call.
     */
    SharedPreferences sharedPreferences;
    LoginHelper loginHelper;
    NetworkConnection networkConnection;
    /**
     * Null until the first facebookSignIn call. Each sign-in replaces it with a new manager.
     */
    CallbackManager callbackManager;
    /**
     * Device identifier, read once in onCreate and sent with every login request.
     */
    String androidId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run before any bound field is used below.
        ButterKnife.bind(this);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // Hidden until a login starts.
        progressBar.setVisibility(View.GONE);
        sharedPreferences = getSharedPreferences("physiology", MODE_PRIVATE);
        loginHelper = new LoginHelper();
        networkConnection = new NetworkConnection(this);
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            // If any asset fails to load, the catch skips the remaining setTypeface calls. Fonts
            // set before the failure stay, and the rest keep their defaults.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
            TextView[] textViews = {email, password, login, forgotPassword, register, loginbtn, title1, title2, title3,
                    facebookTitle1, facebookTitle2, textView5, textView16, textView18, textView19, email_error_txt};
            for (TextView textView : textViews) {
                textView.setTypeface(typeface);
            }
            email_error_sign.setTypeface(Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf"));
        } catch (Exception e) {
        }
        // Hidden at start because the watcher only updates them after the text changes.
        email_error_txt.setVisibility(View.GONE);
        email_error_sign.setVisibility(View.GONE);

        // Coming back from sign-up or password recovery opens the email form directly.
        if (getIntent().getIntExtra("fromSignUp", 0) == 1) {
            loginClick();
        } else {
            scrollViewMain.setVisibility(View.VISIBLE);
            secondLayoutMain.setVisibility(View.GONE);
        }

        watchEmail(email, loginHelper, email_error_txt, email_error_sign);
        togglePassword(showPassword_on_off, password);
    }

    /** The error label shows while the typed text is not a valid email. */
    static void watchEmail(final EditText email, final LoginHelper loginHelper, final View... errorViews) {
        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank or whitespace-only text counts as valid, so the error hides when the field
                // is cleared. Other text is passed untrimmed to verifyEmail along with the field.
                // For example, "  " hides the error without calling verifyEmail.
                boolean valid = editable.toString().trim().equals("") || loginHelper.verifyEmail(editable.toString(), email);
                // Every view passed as errorViews gets the same visibility. With none passed,
                // nothing changes.
                for (View errorView : errorViews) {
                    errorView.setVisibility(valid ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /** The eye shows or hides the password; the field's transformation tells which it does now. */
    static void togglePassword(final View eye, final EditText password) {
        // Starts dimmed to match a masked field; full opacity marks a visible password.
        eye.setAlpha(0.4f);
        eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // True when the text is masked now, so one tap unmasks it. A masked field switches
                // to HideReturnsTransformationMethod with alpha 1; any other field goes back to
                // PasswordTransformationMethod with alpha 0.4.
                boolean show = password.getTransformationMethod() instanceof PasswordTransformationMethod;
                password.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                eye.setAlpha(show ? 1f : 0.4f);
                // Puts the cursor back at the end of the text after the switch.
                password.setSelection(password.getText().length());
            }
        });
    }

    /**
     * Opens the email form.
     */
    @OnClick(R.id.login_signIn)
    public void loginClick() {
        // Also called from onCreate when the screen opens on the email form.
        scrollViewMain.setVisibility(View.GONE);
        secondLayoutMain.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.login_forgot_password)
    public void forgotPassword1() {
        startActivity(new Intent(this, ForgotPassword.class));
    }

    @OnClick(R.id.register_btn)
    public void register() {
        startActivity(new Intent(this, SignUp.class));
    }

    /**
     * LoginHelper validates first and returns the message to show, or "" once the request is
     * sent.
     */
    @OnClick(R.id.login_btn)
    public void login() {
        // When offline, no request is attempted and only the connection toast shows.
        if (networkConnection.isConnectingToInternet()) {
            // The email is trimmed but the password is sent as typed, so its spaces count. Name
            // and accessToken are empty for an email login.
            String message = loginHelper.login(androidId, "", email.getText().toString().trim(), password.getText().toString(), this,
                    "", sharedPreferences, 0, this, progressBar, loginbtn, email, password, getApplicationContext(),
                    secondLayoutMain, scrollViewMain);
            if (!message.equals("")) {
                loginHelper.showToast(message, this, "Error", 14);
            }
        } else {
            loginHelper.showToast("Please check your Internet connection", this, "Error", 14);
        }
    }

    @OnClick(R.id.facebook_login)
    public void facebookLogin() {
        facebookSignIn();
    }

    @OnClick(R.id.facebook_login1)
    public void facebookLogin1() {
        facebookSignIn();
    }

    /**
     * Signs in with Facebook, reads the account's name and email, then logs in through the same
     * request as the email form with the Facebook token as accessToken.
     */
    public void facebookSignIn() {
        // The offline check runs before any callback is registered or any Facebook screen is
        // opened.
        if (!networkConnection.isConnectingToInternet()) {
            loginHelper.showToast("Please check your Internet connection", this, "Error", 14);
            return;
        }
        // A fresh manager is created for each attempt; onActivityResult forwards to whichever was
        // created last.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                final AccessToken accessToken = loginResult.getAccessToken();
                // Asks the Graph API for the signed-in account's profile once Facebook returns a
                // token.
                GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // If object is null or lacks name or email, getString throws and the catch
                        // ends the callback. No login or message follows.
                        try {
                            // The token stands in for the password, which the server ignores
                            // when an accessToken is sent.
                            String message = loginHelper.login(androidId, object.getString("name"), object.getString("email"),
                                    accessToken.getToken(), login.this, accessToken.getToken(), sharedPreferences, 0, login.this,
                                    progressBar, loginbtn, email, password, getApplicationContext(), secondLayoutMain, scrollViewMain);
                            if (!message.equals("")) {
                                loginHelper.showToast(message, login.this, "Error", 14);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                Bundle parameters = new Bundle();
                // Limits the response to the two fields the callback reads.
                parameters.putString("fields", "name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            // Cancelling leaves the screen as it was and shows no message.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // The empty-string prefix turns a null message into the text "null" instead of
                // passing null.
                loginHelper.showToast("" + error.getMessage(), login.this, "Error", 14);
            }
        });
        // Opens Facebook's login flow. Its result comes back through onActivityResult to
        // callbackManager, which calls the callback above.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // callbackManager is null if no Facebook sign-in was started. In that case results go only
        // to the superclass.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back from the email form returns to the first panel.
     */
    @Override
    public void onBackPressed() {
        if (secondLayoutMain.getVisibility() == View.VISIBLE) {
            secondLayoutMain.setVisibility(View.GONE);
            scrollViewMain.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
