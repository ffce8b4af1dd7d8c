package com.facebook;

import android.content.Intent;

/** Stand-in for Facebook's callback manager (Facebook sign-in is a service that is not rebuilt here). */
public class CallbackManager {

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /** The stand-in signs in without a screen of its own, so no result is ever its own. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
