/*
 * Static helpers that read and write the app's settings in a single private SharedPreferences
 * file: favourite sets for each chapter, the downloaded content version and the quiz-hidden flag.
 * DataManager reads the version to decide whether to download, and writes the version and the quiz
 * flag. Writes use apply, so they are written to disk asynchronously.
 */
package works.cheers.tongucakademi.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.TreeSet;

public class PreferencesUtil {

    private static final String USER_PREFERENCES = "TONGUC_PREFERENCES";
    /**
     * Used as a prefix with the chapter id appended, so each chapter has its own key; for example
     * chapter "7" uses FAVS_OF_CHAPTER_ID_7.
     */
    private static final String KEY_FAVS = "FAVS_OF_CHAPTER_ID_";
    private static final String KEY_VERSION = "VERSION";
    private static final String KEY_QUIZ = "QUIZ_HIDDEN";

    /**
     * Removes every key, including the version, so the next check treats the version as 0.
     */
    public static void clear(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
    }

    public static Set<String> getFavs(Context context, String chapterId) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        // Returns an empty set when nothing is stored for this chapter, and a copy otherwise: callers
        // change it, and saveFavs writes only a set that differs from the stored one.
        return new TreeSet<String>(preferences.getStringSet(KEY_FAVS + chapterId, new TreeSet<String>()));
    }

    public static void saveFavs(Context context, String chapterId, Set<String> favs) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putStringSet(KEY_FAVS + chapterId, favs).apply();
    }

    public static long getVersion(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getLong(KEY_VERSION, 0);
    }

    public static void saveVersion(Context context, long version) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putLong(KEY_VERSION, version).apply();
    }

    public static void saveQuizHidden(Context context, boolean hidden) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(KEY_QUIZ, hidden).apply();
    }

    public static boolean isQuizHidden(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        // Defaults to true, so quizzes stay hidden until a version response reports them enabled.
        return preferences.getBoolean(KEY_QUIZ, true);
    }

}
