/*
 * Shows one chapter's cards as a swipe deck, loading them from Realm by the chapter id passed in
 * the intent. A left swipe, or a tap on tv_olmadi, gives the card back to the adapter and counts a
 * failure; a right swipe, or a tap on tv_kaptim, counts a success. Success and failure counters
 * decide when an emoji animation or an ad is shown, and swiping the last card also shows an ad.
 * getAllCards is protected so a subclass can narrow the deck while reusing the rest of the screen.
 */
package works.cheers.tongucakademi.activity;

import android.content.Intent;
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
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daprlabs.aaron.swipedeck.SwipeDeck;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import timber.log.Timber;

import works.cheers.tongucakademi.R;
import works.cheers.tongucakademi.adapter.CardAdapter;
import works.cheers.tongucakademi.core.PreferencesUtil;
import works.cheers.tongucakademi.data.model.Card;
import works.cheers.tongucakademi.data.model.Chapter;
import works.cheers.tongucakademi.data.model.Quiz;

public class CardsActivity extends BaseAdActivity {

    public static final String ARG_CHAPTER_ID = "CHAPTER_ID";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipe_deck)
    SwipeDeck cardStack;

    @BindView(R.id.empty_layout)
    View emptyLayout;

    @BindView(R.id.btn_quiz)
    Button quizButton;

    @BindView(R.id.emoji)
    ImageView emoji;

    private CardAdapter adapter;

    protected String chapterId;

    private int successCount;

    private int failureCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cards);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // The extra must name an existing chapter, because findFirst gives null otherwise and the
        // title lookup below would fail.
        chapterId = getIntent().getStringExtra(ARG_CHAPTER_ID);

        Chapter chapter = realm.where(Chapter.class).equalTo("id", chapterId).findFirst();

        getSupportActionBar().setTitle(chapter.getLessonChapterTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        emptyLayout.setVisibility(View.GONE);

        // Must come after binding and after chapterId is set, since it queries cards by chapterId
        // and configures cardStack.
        loadCards();

        // The quiz button shows only when the user has not hidden quizzes and at least one Quiz
        // row references this chapter.
        if (PreferencesUtil.isQuizHidden(this) || !hasQuizItems(chapter)) {
            quizButton.setVisibility(View.GONE);
        } else {
            quizButton.setVisibility(View.VISIBLE);
        }

        setupEmoji();

        initAd(chapterId);

    }

    private boolean hasQuizItems(Chapter chapter) {
        return realm.where(Quiz.class).equalTo("quizRelatedChapter", chapter.getId()).count() > 0;
    }

    @OnClick(R.id.btn_quiz)
    public void onQuizClicked() {
        Timber.d("quiz for chapter: %s", chapterId);
        Intent intent = new Intent(this, QuizActivity.class);
        intent.putExtra(ARG_CHAPTER_ID, chapterId);
        startActivity(intent);
    }

    @OnClick(R.id.tv_kaptim)
    public void onKaptim() {
        cardStack.swipeTopCardRight(500);
    }

    @OnClick(R.id.tv_olmadi)
    public void onOlmadi() {
        cardStack.swipeTopCardLeft(500);
    }

    private void setupEmoji() {

        ViewGroup.LayoutParams layoutParams = emoji.getLayoutParams();

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // A square one third of the screen width, for example 360 by 360 on a 1080-pixel-wide
        // display.
        int h = size.x / 3;

        layoutParams.height = h;
        layoutParams.width = h;

        emoji.setLayoutParams(layoutParams);

    }

    private void animate() {

        Animation upAnim = AnimationUtils.loadAnimation(this, R.anim.emoji_animation);
        // The emoji is visible only while the animation runs and is hidden again when it ends.
        upAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Timber.d("animation start");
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

    private void loadCards() {

        // Passing true returns unmanaged copies from copyFromRealm, a plain list rather than the
        // live query results.
        List<Card> cards = getAllCards(true);

        Timber.d("found %d cards", cards.size());

        adapter = new CardAdapter(cards, this, chapterId, getLayoutInflater());
        cardStack.setAdapter(adapter);
        if (cardStack != null) {
            cardStack.setAdapter(adapter);
        }
        cardStack.setCallback(new SwipeDeck.SwipeDeckCallback() {

            @Override
            public void cardSwipedLeft(long stableId) {
                // The stableId is treated as the card's position in the adapter. The card is
                // handed back through addCard before the last-card check runs.
                Card swiped = (Card) adapter.getItem((int) stableId);
                adapter.addCard(swiped);
                boolean empty = handleEmptyState(stableId);
                handleFailure(empty);
            }

            @Override
            public void cardSwipedRight(long stableId) {
                boolean empty = handleEmptyState(stableId);
                handleSuccess(empty);
            }
        });

        cardStack.setLeftImage(R.id.left_image);
        cardStack.setRightImage(R.id.right_image);

        new Handler().postDelayed(() -> {
            emptyLayout.setVisibility(View.VISIBLE);
        }, 500);

    }

    private void handleSuccess(boolean empty) {
        successCount++;

        // Every fifth success picks an image from success_images and cycles through ten of them.
        // For example, 5 gives index 0, 10 gives 1, 50 gives 9, and 55 gives (11 - 1) % 10 = 0
        // again.
        if (!empty && successCount % 5 == 0) {

            int modulo = (successCount / 5 - 1) % 10;

            TypedArray imgs = getResources().obtainTypedArray(R.array.success_images);

            emoji.setImageResource(imgs.getResourceId(modulo, -1));

            imgs.recycle();

            animate();
        }

    }

    private void handleFailure(boolean empty) {
        failureCount++;

        // The ad check comes first, so multiples of 15 show an ad and no emoji. Failure images
        // follow every third failure: 3 gives index 0, 6 gives 1, 12 gives 3, and 18 gives 5.
        if (!empty && failureCount % 5 == 0) {
            showAd();
        } else if (!empty && failureCount % 3 == 0) {

            int modulo = (failureCount / 3 - 1) % 10;

            TypedArray imgs = getResources().obtainTypedArray(R.array.failure_images);

            emoji.setImageResource(imgs.getResourceId(modulo, -1));

            imgs.recycle();

            animate();

        }
    }

    private boolean handleEmptyState(long stableId) {
        boolean empty = false;

        Timber.d("adapter count: %d, stableId: %d", adapter.getCount(), stableId);
        // The deck counts as finished when the swiped position is the last one, for example a
        // count of 10 with stableId 9. In that case the caller skips its own emoji or ad, so only
        // one ad is shown.
        if (adapter.getCount() == stableId + 1) {
            empty = true;
            showAd();
        }
        return empty;
    }

    /**
     * Cards of this chapter in ascending "order". Passing false returns the live RealmResults.
     */
    protected List<Card> getAllCards(boolean detached) {
        RealmResults<Card> cards =
                realm.where(Card.class)
                        .equalTo("cardRelatedChapter", chapterId)
                        .findAllSorted("order", Sort.ASCENDING);
        Timber.d("found cards: %d", cards.size());
        return detached ? realm.copyFromRealm(cards) : cards;
    }

}
