/*
 * Stand-in for Fabric (io.fabric.sdk.android), a reporting service that is not served or rebuilt
 * here: it writes each call to the Android log.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Fabric {

    public static void with(Context context, Object... kits) {
        Log.i("Fabric", "with " + Arrays.toString(kits));
    }
}
