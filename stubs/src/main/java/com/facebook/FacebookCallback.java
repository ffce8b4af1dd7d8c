package com.facebook;

/** Stand-in for Facebook's sign-in callback (Facebook sign-in is a service that is not rebuilt here). */
public interface FacebookCallback<T> {

    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
