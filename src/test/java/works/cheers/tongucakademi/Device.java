/*
 * Static helpers that drive the app under Robolectric. idle and waitUntil run the main looper, and
 * next turns the last intent an activity sent into a built, resumed activity of the expected
 * class. launch and start chain these from the launcher through the loading screen to the lessons
 * screen. Tests call start first, then next for each screen a click opens.
 */
package works.cheers.tongucakademi;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import works.cheers.tongucakademi.activity.LauncherActivity;
import works.cheers.tongucakademi.activity.LessonsActivity;
import works.cheers.tongucakademi.activity.LoadingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a device would: Robolectric starts no activity from an
 * intent, so each started activity is built from the intent the app sent.
 */
public final class Device {

    private Device() {}

    /** Runs the main looper's work that is due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: RxJava and Glide post to it from their threads. */
    public static void waitUntil(BooleanSupplier condition) {
        // Ten seconds of wall-clock time, not looper time, because the awaited work runs on other
        // threads.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each loop drains the looper before checking, so results already posted are delivered
            // first.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The short sleep gives background threads time to post before the next drain.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Builds the activity that {@code from} started last, from the intent it sent. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from, intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The loading screen that the launcher opens. */
    public static LoadingActivity launch() {
        return next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), LoadingActivity.class);
    }

    /** Starts the app and follows it to the lessons screen once loading has finished. */
    public static LessonsActivity start() {
        LoadingActivity loading = launch();
        // The loading screen finishes itself when loading is done, which is the signal to follow
        // it.
        waitUntil(loading::isFinishing);
        return next(loading, LessonsActivity.class);
    }
}
