package com.facebook;

/** Stand-in for Facebook's sign-in error (Facebook sign-in is a service that is not rebuilt here). */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
