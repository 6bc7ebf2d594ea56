/*
 * A single Robolectric test prints LessonsActivity's tiles: Device.start brings the app up to that
 * screen. The method then waits until the container has children before reading their titles.
 * Without the wait, tiles added after start returns would be missed and the list could print
 * empty.
 */
package works.cheers.tongucakademi;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import works.cheers.tongucakademi.activity.LessonsActivity;

/**
 * The start command's runner (README): starts the app under Robolectric from its launcher, as a
 * device would, and prints the lesson tiles that the screen it lands on shows, top to bottom. The
 * content server's address comes from the system property api.base.url.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        LessonsActivity lessons = Device.start();
        ViewGroup container = (ViewGroup) lessons.findViewById(R.id.container);
        Device.waitUntil(() -> container.getChildCount() > 0);
        System.out.println("== " + lessons.getClass().getSimpleName() + " shows:");
        // Indices run from the last child down to 0, so the child added last is printed first.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            TextView title = (TextView) container.getChildAt(i).findViewById(R.id.tv_lesson_title);
            System.out.println("   " + title.getText());
        }
    }
}
