/*
 * Tests the ad panel of the cards screen: how an image ad and a video ad show and close, and what
 * a tap on the panel starts. It also checks how a failing link is logged under the Crashlytics tag
 * and in which order the chapter's and the lesson's ad fields are picked. Each test reaches the
 * screen through Device and AppTest's local server, then edits the Realm store directly to set up
 * the ad fields it needs.
 */
package works.cheers.tongucakademi;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import io.realm.Realm;
import works.cheers.tongucakademi.activity.CardsActivity;
import works.cheers.tongucakademi.data.model.Chapter;
import works.cheers.tongucakademi.data.model.Image;
import works.cheers.tongucakademi.data.model.Lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdTest extends AppTest {

    @Test
    public void anImageAdShowsClosesAndOpensItsLink() {
        // The first Matematik chapter, c-kesir, whose sample content gives an image ad, as the
        // iv_ad check shows.
        CardsActivity cards = openCards(MATEMATIK, 0);

        cards.showAd();
        assertEquals(View.VISIBLE, cards.findViewById(R.id.rl_ad).getVisibility());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.iv_ad).getVisibility());

        // A tap anywhere on the panel starts an ACTION_VIEW intent for the ad's link.
        tap(cards, R.id.rl_ad);
        Intent link = shadowOf(cards).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.academy-service.example/kampanya/kesir", link.getDataString());

        // Closing hides the whole panel, not just the image.
        tap(cards, R.id.iv_close);
        assertEquals(View.GONE, cards.findViewById(R.id.rl_ad).getVisibility());
    }

    @Test
    public void aVideoAdPlaysAndCloses() {
        // The first Fen chapter's sample ad is a video, so the image view stays hidden.
        CardsActivity cards = openCards(FEN, 0);

        cards.showAd();
        assertEquals(View.VISIBLE, cards.findViewById(R.id.rl_ad).getVisibility());
        // The loading spinner is hidden while the panel is open and visible again once it closes.
        assertEquals(View.GONE, cards.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(View.GONE, cards.findViewById(R.id.iv_ad).getVisibility());

        tap(cards, R.id.iv_close);
        assertEquals(View.GONE, cards.findViewById(R.id.rl_ad).getVisibility());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.pb_loading).getVisibility());
    }

    @Test
    public void aLinkNothingCanOpenOrAMissingLinkIsReportedToCrashReporting() {
        CardsActivity cards = openCards(MATEMATIK, 0);
        // From here Robolectric throws ActivityNotFoundException when a started intent resolves to
        // no activity, so the link tap fails the way it would on a device with nothing to open it.
        shadowOf(app).checkActivities(true);

        tap(cards, R.id.rl_ad);

        // The exception is caught, not propagated: no intent is recorded, and it is the first
        // entry logged under the Crashlytics tag.
        assertNull(shadowOf(cards).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").get(0).throwable instanceof android.content.ActivityNotFoundException);

        // Clearing the chapter's link and building a fresh cards screen makes the same tap fail
        // with a NullPointerException, logged as the second entry.
        realm().executeTransaction(r -> r.where(Chapter.class).equalTo("id", "c-kesir").findFirst().setAdLink(null));
        Intent intent = new Intent(app, CardsActivity.class).putExtra(CardsActivity.ARG_CHAPTER_ID, "c-kesir");
        cards = Robolectric.buildActivity(CardsActivity.class, intent).setup().get();
        tap(cards, R.id.rl_ad);

        assertNull(shadowOf(cards).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").get(1).throwable instanceof NullPointerException);
    }

    @Test
    public void theAdIsPickedChapterVideoThenLessonVideoThenChapterImageThenLessonImage() {
        // Loads the sample content into Realm so that the edits below find c-us and l-mat; each
        // assertAd then builds its cards screen straight from the stored chapter.
        Device.start();
        Realm realm = realm();
        realm.executeTransaction(r -> {
            Chapter chapter = r.where(Chapter.class).equalTo("id", "c-us").findFirst();
            Lesson lesson = r.where(Lesson.class).equalTo("id", "l-mat").findFirst();
            chapter.setAdLink("chapter");
            chapter.setAdVideo("chapter.mp4");
            chapter.setAdImage(image("chapter.png"));
            lesson.setAdLink("lesson");
            lesson.setAdVideo("lesson.mp4");
            lesson.setAdImage(image("lesson.png"));
        });
        // With every field set, the chapter's video wins: its link opens and the image view is
        // gone.
        assertAd("chapter", View.GONE);

        realm.executeTransaction(r -> r.where(Chapter.class).equalTo("id", "c-us").findFirst().setAdVideo(null));
        // Without a chapter video, the lesson's video comes next.
        assertAd("lesson", View.GONE);

        realm.executeTransaction(r -> r.where(Lesson.class).equalTo("id", "l-mat").findFirst().setAdVideo(""));
        // An empty lesson video is passed over like a missing one, so the chapter image shows with
        // the chapter link.
        assertAd("chapter", View.VISIBLE);

        realm.executeTransaction(r -> r.where(Chapter.class).equalTo("id", "c-us").findFirst().setAdImage(null));
        // Last, with no chapter image, the lesson's image and link are used.
        assertAd("lesson", View.VISIBLE);
    }

    /** Shows the ad of the chapter's cards screen and checks its link and whether it is an image. */
    private void assertAd(String link, int image) {
        Intent intent = new Intent(app, CardsActivity.class).putExtra(CardsActivity.ARG_CHAPTER_ID, "c-us");
        CardsActivity cards = Robolectric.buildActivity(CardsActivity.class, intent).setup().get();
        cards.showAd();
        assertEquals(View.VISIBLE, cards.findViewById(R.id.rl_ad).getVisibility());
        // image is the expected visibility of iv_ad: View.GONE for a video ad, View.VISIBLE for an
        // image ad.
        assertEquals(image, cards.findViewById(R.id.iv_ad).getVisibility());
        tap(cards, R.id.rl_ad);
        // The started intent's data string is the picked ad's link, "chapter" or "lesson" as set
        // above.
        assertEquals(link, shadowOf(cards).getNextStartedActivity().getDataString());
    }

    /**
     * An Image with only its main path set; in these tests that is enough for the ad to show as an
     * image.
     */
    private static Image image(String main) {
        Image image = new Image();
        image.setMain(main);
        return image;
    }
}
