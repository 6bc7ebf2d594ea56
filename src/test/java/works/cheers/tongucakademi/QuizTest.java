/*
 * Drives the quiz screen of a lesson's first chapter. openQuiz starts the app and taps that
 * chapter's quiz button. question reads a card's text by its depth in the deck, 0 being the top.
 * answer looks up the right answer in Realm by that text and taps an option that does or does not
 * match it. After each answer the tests wait 1000 ms so the feedback and the swipe that follows
 * finish before the deck is read again. Question texts and counts come from the served content for
 * the MATEMATIK and FEN lessons.
 */
package works.cheers.tongucakademi;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import works.cheers.tongucakademi.activity.ChaptersActivity;
import works.cheers.tongucakademi.activity.QuizActivity;
import works.cheers.tongucakademi.adapter.QuizAdapter;
import works.cheers.tongucakademi.data.model.Quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class QuizTest extends AppTest {

    /**
     * The four option views of a card, in layout order; answer taps the first one that fits, and
     * the reuse case checks that each is cleared.
     */
    private static final int[] OPTIONS = {R.id.tv_answer_a, R.id.tv_answer_b, R.id.tv_answer_c, R.id.tv_answer_d};

    @Test
    public void anOptionIsMarkedRightOrWrongAndAWrongAnswerSendsTheQuizToTheEnd() {
        QuizActivity quiz = openQuiz(MATEMATIK);
        assertEquals("3/4 kesrinin paydası kaçtır?", question(quiz, 0));

        // A wrong tap gets the wrong-answer background at once, before the wait.
        View wrong = answer(quiz, false);
        assertEquals(R.drawable.wrong_answer_background, shadowOf(wrong.getBackground()).getCreatedFromResId());
        idleFor(1000);
        // A wrong answer does not remove the quiz but puts it behind the next one, so the deck
        // order goes from [A, B] to [B, A].
        assertEquals("Hangisi bileşik kesirdir?", question(quiz, 0));
        assertEquals("3/4 kesrinin paydası kaçtır?", question(quiz, 1));

        View right = answer(quiz, true);
        assertEquals(R.drawable.correct_answer_background, shadowOf(right.getBackground()).getCreatedFromResId());
        idleFor(1000);
        // Answering B right drops it, leaving only A, the quiz answered wrong before: one card,
        // with A on top.
        assertEquals(1, CardsTest.deck(quiz).getChildCount());
        assertEquals("3/4 kesrinin paydası kaçtır?", question(quiz, 0));
    }

    @Test
    public void aCardViewReusedForTheNextQuizShowsItUnmarked() {
        QuizActivity quiz = openQuiz(MATEMATIK);
        View card = CardsTest.card(quiz, 0);
        answer(quiz, false);

        // The adapter is read from the private field named adapter, so renaming that field in
        // QuizActivity breaks this test.
        QuizAdapter adapter = ReflectionHelpers.getField(quiz, "adapter");
        // Handing the marked card in as the reused view for position 1 checks that getView clears
        // the marks left by the wrong answer.
        adapter.getView(1, card, CardsTest.deck(quiz));

        assertEquals("Hangisi bileşik kesirdir?", ((TextView) card.findViewById(R.id.tv_question)).getText().toString());
        for (int id : OPTIONS) {
            TextView option = (TextView) card.findViewById(id);
            // Neither a background nor a left drawable may linger from the earlier answer.
            assertNull(option.getBackground());
            assertNull(option.getCompoundDrawables()[0]);
        }
    }

    @Test
    public void theHintIconShowsOnlyWhenTheQuizHasAHintAndOpensIt() {
        QuizActivity quiz = openQuiz(MATEMATIK);

        // The first MATEMATIK quiz has a hint, so its icon opens the hint dialog with that text.
        CardsTest.card(quiz, 0).findViewById(R.id.iv_hint).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.hint), dialog.getTitleView().getText().toString());
        assertEquals("Payda kesir çizgisinin altındadır.", dialog.getContentView().getText().toString());

        // The second quiz has no hint, so its icon is GONE.
        assertEquals(View.GONE, CardsTest.card(quiz, 1).findViewById(R.id.iv_hint).getVisibility());
    }

    @Test
    public void everySecondFailureShowsTheAdElseEveryThirdAnImageAndEveryFifthSuccessAnImage() {
        // Trace: failure 1 shows nothing; failure 2 is a second one and shows the ad; failure 3 is
        // not even, so it shows the image failure_1 and no ad. Then the fifth success shows
        // success_1.
        QuizActivity quiz = openQuiz(FEN);

        answer(quiz, false);
        idleFor(1000);
        assertEquals(View.GONE, quiz.findViewById(R.id.rl_ad).getVisibility());
        answer(quiz, false);
        idleFor(1000);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.rl_ad).getVisibility());
        // Closing the ad here lets the later GONE check prove that the third failure did not
        // reopen it.
        quiz.findViewById(R.id.iv_close).performClick();
        answer(quiz, false);
        idleFor(1000);
        assertEquals(R.drawable.failure_1, shadowOf(CardsTest.emoji(quiz).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, quiz.findViewById(R.id.rl_ad).getVisibility());

        // Each tap answers whatever quiz is on top, including those sent to the end by the wrong
        // answers.
        for (int i = 0; i < 5; i++) {
            answer(quiz, true);
            idleFor(1000);
        }
        assertEquals(R.drawable.success_1, shadowOf(CardsTest.emoji(quiz).getDrawable()).getCreatedFromResId());
    }

    private static QuizActivity openQuiz(int lesson) {
        // Device.start gives the lessons screen; openLesson and row then pick the lesson and its
        // first chapter.
        ChaptersActivity chapters = openLesson(Device.start(), lesson);
        row(chapters, 0).findViewById(R.id.btn_quiz).performClick();
        return Device.next(chapters, QuizActivity.class);
    }

    private static String question(Activity activity, int depth) {
        return ((TextView) CardsTest.card(activity, depth).findViewById(R.id.tv_question)).getText().toString();
    }

    /** Taps the right option of the top quiz, or a wrong one. */
    private static View answer(Activity activity, boolean right) {
        // Quizzes are matched by question text, so the first stored quiz with that text supplies
        // the answer.
        String rightAnswer = realm().where(Quiz.class).equalTo("quizQuestion", question(activity, 0)).findFirst().getQuizRightAnswer();
        for (int id : OPTIONS) {
            TextView option = (TextView) CardsTest.card(activity, 0).findViewById(id);
            // Comparing the match with right picks the first option equal to the answer when right
            // is true, else the first option that differs.
            if (rightAnswer.equals(option.getText().toString()) == right) {
                option.performClick();
                return option;
            }
        }
        // Reached when no option fits, such as a right answer whose text none of the four options
        // shows.
        throw new AssertionError("no such option");
    }
}
