package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Stand-in for Facebook's login manager (Facebook sign-in is a service that is not rebuilt here):
 * every sign-in succeeds at once for one stand-in account, whose token the backend replacement in
 * stubs/server signs in.
 */
public class LoginManager {

    public static final String ACCOUNT_TOKEN = "stand-in-facebook-token";
    public static final String ACCOUNT_NAME = "Facebook Stand-in";
    public static final String ACCOUNT_EMAIL = "facebook.standin@example.com";

    private static final LoginManager instance = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> registered = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                registered.onSuccess(new LoginResult(new AccessToken(ACCOUNT_TOKEN)));
            }
        });
    }
}
