/*
 * Tests the cards screen through its deck view: card order, flipping, starring favourites into
 * per-chapter preferences, the kaptim and olmadi buttons, the emoji and ad shown after runs of
 * answers, and the quiz button. The deck is read from the children of swipe_deck, whose last child
 * is the top card. Each answer button is pressed with tap, so its swipe has finished before the
 * deck is read. Favourites are checked both through PreferencesUtil and in the preferences file on
 * disk.
 */
package works.cheers.tongucakademi;

import android.app.Activity;
import android.app.QueuedWork;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import works.cheers.tongucakademi.activity.CardsActivity;
import works.cheers.tongucakademi.activity.ChaptersActivity;
import works.cheers.tongucakademi.activity.FavoritesActivity;
import works.cheers.tongucakademi.activity.QuizActivity;
import works.cheers.tongucakademi.core.PreferencesUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CardsTest extends AppTest {

    @Test
    public void deckShowsTheChapterCardsInOrderATapFlipsAndTheStarKeepsAFavouriteOfTheChapter() {
        // The c-kesir sample deck holds three cards: "Pay nedir?" on top and "Bileşik kesir" at
        // the bottom.
        CardsActivity cards = openCards(MATEMATIK, 0);
        assertEquals("Kesirler", cards.getSupportActionBar().getTitle());
        assertEquals("Pay nedir?", title(cards, 0));
        assertEquals("Bileşik kesir", title(cards, 2));

        // A tap flips the top card; after a second of looper time the back is fully opaque and the
        // front title fully transparent, checked with zero tolerance.
        top(cards).performClick();
        idleFor(1000);
        assertEquals(1f, top(cards).findViewById(R.id.back).getAlpha(), 0f);
        assertEquals(0f, top(cards).findViewById(R.id.tv_title).getAlpha(), 0f);

        // Starring stores the card id under its own chapter only, and a second tap removes it
        // again, leaving an empty set.
        top(cards).findViewById(R.id.iv_fav).performClick();
        assertEquals(Collections.singleton("k-1"), PreferencesUtil.getFavs(app, "c-kesir"));
        assertEquals(Collections.emptySet(), PreferencesUtil.getFavs(app, "c-us"));
        top(cards).findViewById(R.id.iv_fav).performClick();
        assertEquals(Collections.emptySet(), PreferencesUtil.getFavs(app, "c-kesir"));
    }

    @Test
    public void kaptimSwipesRightAndOlmadiSendsTheCardToTheEndOfTheDeck() {
        CardsActivity cards = openCards(MATEMATIK, 0);

        // Kaptim removes the top card, so "Payda nedir?" rises to the top.
        tap(cards, R.id.tv_kaptim);
        assertEquals("Payda nedir?", title(cards, 0));

        // Olmadi sends the top card to the back: the deck of "Payda nedir?" and "Bileşik kesir"
        // becomes "Bileşik kesir" and then "Payda nedir?".
        tap(cards, R.id.tv_olmadi);
        assertEquals("Bileşik kesir", title(cards, 0));
        assertEquals("Payda nedir?", title(cards, 1));
    }

    @Test
    public void theLastCardShowsTheAd() {
        CardsActivity cards = openCards(MATEMATIK, 0);

        // Two kaptims leave one card and no ad; the third empties the deck, which shows both the
        // ad panel and the empty layout.
        tap(cards, R.id.tv_kaptim);
        tap(cards, R.id.tv_kaptim);
        assertEquals(View.GONE, cards.findViewById(R.id.rl_ad).getVisibility());

        tap(cards, R.id.tv_kaptim);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.rl_ad).getVisibility());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void everyFifthSuccessShowsAnImageEveryFifthFailureTheAdElseEveryThirdAnImage() {
        CardsActivity cards = openCards(FEN, 0);
        // Four successes leave the emoji empty; the fifth sets success_1.
        for (int i = 0; i < 4; i++) {
            tap(cards, R.id.tv_kaptim);
        }
        assertNull(emoji(cards).getDrawable());
        tap(cards, R.id.tv_kaptim);
        assertEquals(R.drawable.success_1, shadowOf(emoji(cards).getDrawable()).getCreatedFromResId());

        // The first two failures leave the emoji as it was; the third sets failure_1, the fourth
        // shows no ad, and the fifth opens the ad panel.
        tap(cards, R.id.tv_olmadi);
        tap(cards, R.id.tv_olmadi);
        assertEquals(R.drawable.success_1, shadowOf(emoji(cards).getDrawable()).getCreatedFromResId());
        tap(cards, R.id.tv_olmadi);
        assertEquals(R.drawable.failure_1, shadowOf(emoji(cards).getDrawable()).getCreatedFromResId());
        tap(cards, R.id.tv_olmadi);
        assertEquals(View.GONE, cards.findViewById(R.id.rl_ad).getVisibility());
        tap(cards, R.id.tv_olmadi);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.rl_ad).getVisibility());
    }

    @Test
    public void favouritesScreenShowsOnlyTheFavouritesOfTheChapter() {
        // The chapters screen is kept here because its favourites button is pressed again after
        // the cards have been answered.
        ChaptersActivity chapters = openLesson(Device.start(), MATEMATIK);
        row(chapters, 0).findViewById(R.id.btn_kartlar).performClick();
        CardsActivity cards = Device.next(chapters, CardsActivity.class);
        tap(cards, R.id.tv_kaptim);
        tap(cards, R.id.tv_kaptim);
        // After two kaptims the top card is the third, "Bileşik kesir", and it alone gets starred.
        top(cards).findViewById(R.id.iv_fav).performClick();

        row(chapters, 0).findViewById(R.id.btn_favoriler).performClick();
        FavoritesActivity favorites = Device.next(chapters, FavoritesActivity.class);

        // The favourites deck holds just that card.
        assertEquals(1, deck(favorites).getChildCount());
        assertEquals("Bileşik kesir", title(favorites, 0));
    }

    @Test
    public void everyStarOfAChapterIsWrittenToDiskForTheNextStart() throws IOException {
        CardsActivity cards = openCards(MATEMATIK, 0);
        // Stars the first card, k-1, and after two kaptims the third card, k-3.
        top(cards).findViewById(R.id.iv_fav).performClick();
        tap(cards, R.id.tv_kaptim);
        tap(cards, R.id.tv_kaptim);
        top(cards).findViewById(R.id.iv_fav).performClick();

        // read as a restarted app would: from the file, once the pending write has finished
        QueuedWork.waitToFinish();
        // Reads the TONGUC_PREFERENCES file from the app's data directory as raw XML.
        File prefs = new File(app.getDataDir(), "shared_prefs/TONGUC_PREFERENCES.xml");
        String stored = new String(Files.readAllBytes(prefs.toPath()), StandardCharsets.UTF_8);
        // Passing the stored text as the message prints the whole file when an id is missing; each
        // id of the set appears as its own string element.
        assertTrue(stored, stored.contains("<string>k-1</string>") && stored.contains("<string>k-3</string>"));
    }

    @Test
    public void quizButtonShowsOnlyWhenQuizzesAreNotHiddenAndTheChapterHasSome() {
        CardsActivity cards = openCards(MATEMATIK, 0);
        // The quiz button opens the quiz of the chapter on screen.
        cards.findViewById(R.id.btn_quiz).performClick();
        assertEquals("c-kesir", Device.next(cards, QuizActivity.class).getIntent().getStringExtra(QuizActivity.ARG_CHAPTER_ID));
        // The second Matematik chapter has no quizzes, so its button is hidden.
        assertEquals(View.GONE, openCards(MATEMATIK, 1).findViewById(R.id.btn_quiz).getVisibility());

        // With quiz_enabled false the button is hidden even for a chapter that has quizzes.
        versions = "{\"version\": [{\"version\": 3, \"quiz_enabled\": false}]}";
        assertEquals(View.GONE, openCards(MATEMATIK, 0).findViewById(R.id.btn_quiz).getVisibility());
    }

    static ViewGroup deck(Activity activity) {
        return (ViewGroup) activity.findViewById(R.id.swipe_deck);
    }

    /** The card's view at a depth in the deck, 0 the top. */
    static View card(Activity activity, int depth) {
        // With three children, depth 0 is child 2 and depth 2 is child 0.
        return deck(activity).getChildAt(deck(activity).getChildCount() - 1 - depth);
    }

    private static View top(Activity activity) {
        return card(activity, 0);
    }

    private static String title(Activity activity, int depth) {
        return ((TextView) card(activity, depth).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * The screen's emoji image, whose drawable is null until a run of answers sets one.
     */
    static ImageView emoji(Activity activity) {
        return (ImageView) activity.findViewById(R.id.emoji);
    }
}
