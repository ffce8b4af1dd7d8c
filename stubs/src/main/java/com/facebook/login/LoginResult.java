package com.facebook.login;

import com.facebook.AccessToken;

/** Stand-in for Facebook's sign-in result (Facebook sign-in is a service that is not rebuilt here). */
public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
