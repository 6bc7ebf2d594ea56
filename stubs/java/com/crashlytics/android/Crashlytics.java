/*
 * Stand-in for Crashlytics (com.crashlytics.android), a reporting service that is not served or
 * rebuilt here: it writes each call to the Android log.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }

    @Override
    public String toString() {
        return "Crashlytics";
    }
}
