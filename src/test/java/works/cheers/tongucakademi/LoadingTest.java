/*
 * Tests the loading screen's choice between downloading content and reusing what is stored. Each
 * case starts the app through Device, then reads Realm, PreferencesUtil and the request count of
 * the inherited server. The inherited versions and failing fields decide what the next start sees.
 * A case that changes them between two Device.start calls therefore plays a second launch against
 * a changed or failing server. The counts rest on the served content: a full download takes five
 * requests, and a start that keeps stored data takes one.
 */
package works.cheers.tongucakademi;

import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daprlabs.aaron.swipedeck.SwipeDeck;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import works.cheers.tongucakademi.activity.LessonsActivity;
import works.cheers.tongucakademi.activity.LoadingActivity;
import works.cheers.tongucakademi.core.PreferencesUtil;
import works.cheers.tongucakademi.core.TongucAkademiApplication;
import works.cheers.tongucakademi.data.model.Card;
import works.cheers.tongucakademi.data.model.Chapter;
import works.cheers.tongucakademi.data.model.Lesson;
import works.cheers.tongucakademi.data.model.Quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class LoadingTest extends AppTest {

    @Test
    public void startRunsTheApplicationThenTheLauncherOpensLoadingWithTheLogoAnimating() {
        LoadingActivity loading = Device.launch();

        assertSame(app, TongucAkademiApplication.getInstance());
        // The stub deck starts this at 300, so reading 500 shows that starting the app set it.
        assertEquals(500, SwipeDeck.ANIMATION_DURATION);
        // A non-null animation means the logo's animation was already started on launch.
        assertNotNull(((ImageView) loading.findViewById(R.id.iv_logo)).getAnimation());
    }

    @Test
    public void downloadSavesEverythingWithTheVersionAndQuizFlagThenOpensLessons() {
        Device.start();

        Realm realm = realm();
        // These counts match the served content, so changing that content means changing them
        // here.
        assertEquals(2, realm.where(Lesson.class).count());
        assertEquals(3, realm.where(Chapter.class).count());
        assertEquals(11, realm.where(Card.class).count());
        assertEquals(8, realm.where(Quiz.class).count());
        assertEquals(3, PreferencesUtil.getVersion(app));
        // The stored flag is the inverse of the served quiz_enabled value; the newer-version case
        // shows false giving true.
        assertFalse(PreferencesUtil.isQuizHidden(app));
        assertEquals(5, server.getRequestCount());
    }

    @Test
    public void sameVersionWithDataStoredOpensLessonsWithoutDownloading() {
        Device.start();

        // The second start is a relaunch over the same Realm and preferences, so only the version
        // check reaches the server: 5 + 1 requests.
        Device.start();

        assertEquals(5 + 1, server.getRequestCount());
    }

    @Test
    public void sameVersionWithNothingStoredDownloads() {
        // A stored version of 3 matches what is served, yet with an empty Realm the start still
        // downloads all five.
        PreferencesUtil.saveVersion(app, 3L);

        Device.start();

        assertEquals(5, server.getRequestCount());
        assertEquals(2, realm().where(Lesson.class).count());
    }

    @Test
    public void newerVersionDownloadsAgainAndStoresTheInverseOfTheQuizFlag() {
        Device.start();
        // From here the server announces version 4 with quizzes disabled, newer than the stored 3,
        // which forces a second full download.
        versions = "{\"version\": [{\"version\": 4, \"quiz_enabled\": false}]}";

        Device.start();

        // 5 for the first start plus 5 for the repeated download.
        assertEquals(5 + 5, server.getRequestCount());
        assertTrue(PreferencesUtil.isQuizHidden(app));
        // the version stored is the first lesson's
        assertEquals(3, PreferencesUtil.getVersion(app));
    }

    @Test
    public void failureWithDataStoredStillOpensLessons() {
        Device.start();
        // The second start meets a failing server but finds the data stored by the first.
        failing = true;

        // A non-null result means the start still reached the lessons screen.
        assertNotNull(Device.start());
    }

    @Test
    public void failureWithNothingStoredShowsTheDialogWhoseButtonLoadsAgain() {
        failing = true;
        LoadingActivity loading = Device.launch();
        // The dialog comes only after the request fails, not during launch, so the test waits for
        // it.
        Device.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.could_not_load_data), dialog.getContentView().getText().toString());
        // With no data to fall back on, the loading screen stays open behind the dialog.
        assertFalse(loading.isFinishing());

        // Clearing the flag first lets the retry that the positive button starts succeed.
        failing = false;
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The retry is asynchronous, and the screen finishes only after it has loaded.
        Device.waitUntil(loading::isFinishing);

        // The loading screen hands over to LessonsActivity, and the failure dialog has been
        // dismissed.
        Device.next(loading, LessonsActivity.class);
        assertFalse(dialog.isShowing());
    }
}
