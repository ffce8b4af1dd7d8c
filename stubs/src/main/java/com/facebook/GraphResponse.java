package com.facebook;

/** Stand-in for Facebook's Graph API response (Facebook sign-in is a service that is not rebuilt here). */
public class GraphResponse {
}
