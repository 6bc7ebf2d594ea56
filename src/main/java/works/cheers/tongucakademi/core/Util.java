/*
 * Static helpers that start other apps from an Activity: sharing plain text straight to WhatsApp
 * or through a system chooser, and opening this app's own store page. Both share paths build the
 * same ACTION_SEND text/plain intent carrying the text as EXTRA_TEXT.
 */
package works.cheers.tongucakademi.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import works.cheers.tongucakademi.R;

/**
 * Sharing and store helpers for the lessons menu.
 */
public class Util {

    private static final String WHATSAPP_PACKAGE = "com.whatsapp";

    /**
     * Returns false without starting anything when WhatsApp is not installed.
     */
    public static boolean shareOnWhatsapp(Activity activity, String text) {
        Intent intent = getShareIntent(text).setPackage(WHATSAPP_PACKAGE);
        // resolveActivity returns null when no installed activity accepts this package-restricted
        // intent, and startActivity would then throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    public static void shareApplication(Activity activity, String text) {
        // The chooser gets no package, so every app that accepts plain text can be picked.
        activity.startActivity(Intent.createChooser(getShareIntent(text), activity.getString(R.string.share)));
    }

    public static void openMarketForRate(Activity activity) {
        // The store URI carries the running app's own package name, so it needs no constant.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    private static Intent getShareIntent(String text) {
        return new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
    }
}
