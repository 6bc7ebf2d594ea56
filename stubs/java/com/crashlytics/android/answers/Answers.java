/*
 * Stand-in for Answers (com.crashlytics.android.answers), a reporting service that is not served or
 * rebuilt here: it writes each event to the Android log.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", "logCustom " + event);
    }

    public void logContentView(ContentViewEvent event) {
        Log.i("Answers", "logContentView " + event);
    }
}
