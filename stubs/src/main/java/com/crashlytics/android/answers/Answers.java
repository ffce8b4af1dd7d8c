package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

/** Stand-in for the Answers kit (an analytics service, not served). */
public class Answers extends Kit {
}
