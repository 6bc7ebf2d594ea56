/*
 * Tests the chapters screen of a lesson: row order and shading, expanding one row at a time, view
 * recycling after scrolling, and what the kartlar, quiz and favoriler buttons open. Rows are read
 * from the RecyclerView by adapter position, once the app has started through Device and the
 * lesson tile has been tapped. Expanding is animated, so each row click is followed by half a
 * second of looper time.
 */
package works.cheers.tongucakademi;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import works.cheers.tongucakademi.activity.CardsActivity;
import works.cheers.tongucakademi.activity.ChaptersActivity;
import works.cheers.tongucakademi.activity.FavoritesActivity;
import works.cheers.tongucakademi.activity.LessonsActivity;
import works.cheers.tongucakademi.activity.QuizActivity;
import works.cheers.tongucakademi.core.PreferencesUtil;
import works.cheers.tongucakademi.data.model.Chapter;
import works.cheers.tongucakademi.data.model.Image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChaptersTest extends AppTest {

    @Test
    public void chaptersInOrderEachRowDarkerAndATapExpandsOneRowAtATime() {
        ChaptersActivity chapters = openLesson(Device.start(), MATEMATIK);

        // The title comes from the lesson, Matematik for the first tile.
        assertEquals("Matematik", chapters.getSupportActionBar().getTitle());
        assertEquals("Kesirler", ((TextView) row(chapters, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Üslü Sayılar", ((TextView) row(chapters, 1).findViewById(R.id.tv_name)).getText().toString());
        // Each row's top background is a GradientDrawable; its single colour is read here for the
        // red channel.
        int first = ((GradientDrawable) row(chapters, 0).findViewById(R.id.top_layout).getBackground()).getColor().getDefaultColor();
        int second = ((GradientDrawable) row(chapters, 1).findViewById(R.id.top_layout).getBackground()).getColor().getDefaultColor();
        // Each row is 2.5% of full red darker than the one before it: a first red of 200 gives
        // (int)(200 - 6.375) = 193.
        assertEquals((int) (Color.red(first) - 255 * 0.025f), Color.red(second));

        // Clicking a row expands its bottom layout.
        row(chapters, 0).performClick();
        idleFor(500);
        assertEquals(View.VISIBLE, row(chapters, 0).findViewById(R.id.bottom_layout).getVisibility());

        // Clicking another row expands it and collapses the first one.
        row(chapters, 1).performClick();
        idleFor(500);
        assertEquals(View.VISIBLE, row(chapters, 1).findViewById(R.id.bottom_layout).getVisibility());
        assertNotEquals(View.VISIBLE, row(chapters, 0).findViewById(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void anExpandedRowScrolledAwayLendsItsStateToNoOtherChapter() {
        LessonsActivity lessons = Device.start();
        // Adds ten chapters, c-3 to c-12, to l-mat after loading, so that the list is long enough
        // to scroll the expanded first row off screen and reuse its holder.
        realm().executeTransaction(r -> {
            for (int i = 3; i <= 12; i++) {
                Chapter chapter = new Chapter();
                chapter.setId("c-" + i);
                chapter.setLessonChapterTitle("Bölüm " + i);
                chapter.setChapterRelatedLesson("l-mat");
                chapter.setOrder(i);
                chapter.setLessonChapterImage(new Image());
                r.copyToRealmOrUpdate(chapter);
            }
        });
        ChaptersActivity chapters = openLesson(lessons, MATEMATIK);
        row(chapters, 0).performClick();
        idleFor(500);
        // Row 1 is still collapsed, so this is the collapsed height that every row must keep
        // later.
        int height = row(chapters, 1).getHeight();

        RecyclerView list = (RecyclerView) chapters.findViewById(R.id.rv_items);
        // Twelve scrolls of one row height each move well past the first row, so its holder is
        // reused for later chapters.
        for (int i = 0; i < 12; i++) {
            list.scrollBy(0, height);
        }

        // No child now on screen may show the expanded layout or the expanded height.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertNotEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.bottom_layout).getVisibility());
            assertEquals(height, list.getChildAt(i).getHeight());
        }
    }

    @Test
    public void kartlarOpensTheCardsAndQuizOpensTheQuizOfTheChapter() {
        ChaptersActivity chapters = openLesson(Device.start(), MATEMATIK);

        // Both buttons of row 0 start their screens with the chapter id c-kesir.
        row(chapters, 0).findViewById(R.id.btn_kartlar).performClick();
        assertEquals("c-kesir", Device.next(chapters, CardsActivity.class).getIntent().getStringExtra(CardsActivity.ARG_CHAPTER_ID));

        row(chapters, 0).findViewById(R.id.btn_quiz).performClick();
        assertEquals("c-kesir", Device.next(chapters, QuizActivity.class).getIntent().getStringExtra(QuizActivity.ARG_CHAPTER_ID));
    }

    @Test
    public void favorilerShowsTheNoFavouritesDialogUntilTheChapterHasSome() {
        ChaptersActivity chapters = openLesson(Device.start(), MATEMATIK);

        // With no favourites stored for c-kesir, the button shows the no_favs dialog and starts
        // nothing.
        row(chapters, 0).findViewById(R.id.btn_favoriler).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.no_favs), dialog.getContentView().getText().toString());
        assertNull(shadowOf(chapters).getNextStartedActivity());

        // Storing any id for the chapter is enough for the same button to start FavoritesActivity,
        // which Device.next asserts.
        PreferencesUtil.saveFavs(app, "c-kesir", Collections.singleton("k-2"));
        row(chapters, 0).findViewById(R.id.btn_favoriler).performClick();
        Device.next(chapters, FavoritesActivity.class);
    }

    @Test
    public void quizButtonShowsOnlyWhenQuizzesAreNotHiddenAndTheChapterHasSome() {
        ChaptersActivity chapters = openLesson(Device.start(), MATEMATIK);
        // Row 0's chapter has quizzes and row 1's has none.
        assertEquals(View.VISIBLE, row(chapters, 0).findViewById(R.id.btn_quiz).getVisibility());
        assertEquals(View.GONE, row(chapters, 1).findViewById(R.id.btn_quiz).getVisibility());

        // A fresh start with quiz_enabled false stores the hidden flag, which hides even row 0's
        // button.
        versions = "{\"version\": [{\"version\": 3, \"quiz_enabled\": false}]}";
        chapters = openLesson(Device.start(), MATEMATIK);
        assertTrue(PreferencesUtil.isQuizHidden(app));
        assertEquals(View.GONE, row(chapters, 0).findViewById(R.id.btn_quiz).getVisibility());
    }
}
