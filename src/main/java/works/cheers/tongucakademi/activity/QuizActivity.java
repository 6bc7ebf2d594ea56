/*
 * Shows one chapter's quizzes as a swipeable card deck. The chapter ID from the launching intent
 * selects the quizzes from Realm and orders them, and a QuizAdapter feeds them to the SwipeDeck.
 * The adapter's answer callback swipes the top card: a right swipe counts as a success, and a left
 * swipe counts as a failure and puts the quiz back into the adapter. Success and failure counters
 * decide when an emoji image animates and when an ad is shown, and swiping the last card also
 * shows an ad.
 */
package works.cheers.tongucakademi.activity;

import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daprlabs.aaron.swipedeck.SwipeDeck;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import timber.log.Timber;

import works.cheers.tongucakademi.R;
import works.cheers.tongucakademi.adapter.QuizAdapter;
import works.cheers.tongucakademi.data.model.Quiz;

public class QuizActivity extends BaseAdActivity implements QuizAdapter.AnswerListener {
    public static final String ARG_CHAPTER_ID = "CHAPTER_ID";
    protected String chapterId;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipe_deck)
    SwipeDeck cardStack;

    @BindView(R.id.empty_layout)
    View emptyLayout;

    @BindView(R.id.emoji)
    ImageView emoji;

    private QuizAdapter adapter;

    /**
     * Running totals for this activity instance. They only grow and are never reset, so the
     * milestone checks below count from when the screen opened.
     */
    private int successCount = 0;
    private int failureCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quizzes);
        // Views must be bound before the toolbar and deck are used below.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must be read before loadQuizzes, whose query filters on it.
        chapterId = getIntent().getStringExtra(ARG_CHAPTER_ID);

        // Hidden during setup; loadQuizzes makes it visible again after a delay.
        emptyLayout.setVisibility(View.GONE);

        loadQuizzes();

        setupEmoji();

        initAd(chapterId);
    }

    private void setupEmoji() {
        ViewGroup.LayoutParams layoutParams = emoji.getLayoutParams();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The emoji is a square one third of the screen width, e.g. 360 by 360 px on a 1080 px
        // wide display.
        int width = size.x / 3;
        layoutParams.height = width;
        layoutParams.width = width;
        emoji.setLayoutParams(layoutParams);
    }

    private void animate() {
        Animation upAnim = AnimationUtils.loadAnimation(QuizActivity.this, R.anim.emoji_animation);
        upAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Timber.d("animation start");
                // The emoji is visible only while the animation runs.
                emoji.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Timber.d("animation end");
                emoji.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        emoji.startAnimation(upAnim);
    }

    private void handleSuccess(boolean empty) {
        successCount++;

        // Every fifth success shows the next success image, cycling through ten indexes. Success 5
        // gives index 0, success 10 gives index 1, and success 55 gives index 0 again. Nothing is
        // shown when the last card was swiped.
        if (!empty && successCount % 5 == 0) {
            int position = ((successCount / 5) - 1) % 10;
            TypedArray imgs = getResources().obtainTypedArray(R.array.success_images);
            emoji.setImageResource(imgs.getResourceId(position, -1));
            imgs.recycle();
            animate();
        }
    }

    private void handleFailure(boolean empty) {
        failureCount++;

        // Even failure counts show an ad and take precedence, so only odd multiples of three reach
        // the emoji branch. Failures 3, 9 and 15 give image indexes 0, 2 and 4, while failure 6
        // shows an ad instead.
        if (!empty && failureCount % 2 == 0) {
            showAd();
        } else if (!empty && failureCount % 3 == 0) {
            int position = ((failureCount / 3) - 1) % 10;
            TypedArray imgs = getResources().obtainTypedArray(R.array.failure_images);
            emoji.setImageResource(imgs.getResourceId(position, -1));
            imgs.recycle();
            animate();
        }
    }

    /***
     * Handles the empty state: if there are no other quizzes in the stack, an interstitial add is shown
     * @param stableId   This is the position in the adapter, not the stack
     * @return           Whether it's empty or not
     */
    private boolean handleEmptyState(long stableId) {
        boolean empty = false;
        Timber.d("adapter count: %d, stableId: %d", adapter.getCount(), stableId);
        // True only when the swiped card sits at the adapter's last position, e.g. 10 quizzes and
        // stableId 9. On a left swipe this runs after addCard, so it sees the count as it stands
        // after re-queuing.
        if (adapter.getCount() == stableId + 1) {
            showAd();
            empty = true;
        }
        return empty;
    }

    private void loadQuizzes() {
        List<Quiz> cards = getAllQuizzes(true);
        Timber.d("found %d quiz cards", cards.size());

        adapter = new QuizAdapter(cards, QuizActivity.this, this, getLayoutInflater());

        cardStack.setAdapter(adapter);
        if (cardStack != null) {
            cardStack.setAdapter(adapter);
        }

        cardStack.setCallback(new SwipeDeck.SwipeDeckCallback() {
            @Override
            public void cardSwipedLeft(long stableId) {
                Timber.d("card was swiped left, position in adapter: %d", stableId);
                // A wrong answer puts the same quiz back into the adapter before the empty check,
                // so it is asked again.
                Quiz quiz = (Quiz) adapter.getItem((int) stableId);
                Timber.d(quiz.getQuizQuestion());
                adapter.addCard(quiz);
                boolean empty = handleEmptyState(stableId);
                handleFailure(empty);
            }

            @Override
            public void cardSwipedRight(long stableId) {
                Timber.d("card was swiped right, position in adapter: %d", stableId);
                Quiz quiz = (Quiz) adapter.getItem((int) stableId);
                Timber.d(quiz.getQuizQuestion());
                boolean empty = handleEmptyState(stableId);
                handleSuccess(empty);
            }
        });

        cardStack.setLeftImage(R.id.left_image);
        cardStack.setRightImage(R.id.right_image);

        // The empty-state view is made visible 500 ms after the deck is set up, through a Handler
        // on the main thread.
        new Handler().postDelayed(() -> emptyLayout.setVisibility(View.VISIBLE), 500);
    }

    protected List<Quiz> getAllQuizzes(boolean detached) {
        // Quizzes of the current chapter, ordered by their order field ascending.
        RealmResults<Quiz> quizzes = realm
                .where(Quiz.class)
                .equalTo("quizRelatedChapter", chapterId)
                .findAllSorted("order", Sort.ASCENDING);

        Timber.d("found quizzes: %d", quizzes.size());
        // A detached result is a standalone copy made by copyFromRealm that no longer tracks the
        // database; otherwise the live RealmResults are returned.
        return detached ? realm.copyFromRealm(quizzes) : quizzes;
    }

    @Override
    public void onAnswered(boolean answer) {
        Timber.d("on answered: %b", answer);
        // Answers are turned into swipes, so the deck callback above counts them as a success or a
        // failure.
        if (!answer) {
            cardStack.swipeTopCardLeft(300);
        } else {
            cardStack.swipeTopCardRight(300);
        }
    }
}
