package com.facebook;

/** Stand-in for Facebook's access token (Facebook sign-in is a service that is not rebuilt here). */
public class AccessToken {

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
