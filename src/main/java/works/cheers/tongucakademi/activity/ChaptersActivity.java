/*
 * Lists the chapters of the lesson whose id and color arrive as intent extras, ordered by their
 * "order" field. Each chapter row reports taps through a listener that logs an Answers custom
 * event and then opens the cards screen, the favorites screen or the quiz screen. Favorites open
 * only when the chapter has saved favorites; otherwise an info dialog appears. The adapter also
 * asks the listener whether a chapter has quiz items and gets the hide-quiz preference.
 */
package works.cheers.tongucakademi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import timber.log.Timber;

import works.cheers.tongucakademi.R;
import works.cheers.tongucakademi.adapter.ChapterAdapter;
import works.cheers.tongucakademi.core.PreferencesUtil;
import works.cheers.tongucakademi.data.model.Chapter;
import works.cheers.tongucakademi.data.model.Lesson;
import works.cheers.tongucakademi.data.model.Quiz;

public class ChaptersActivity extends BaseActivity {

    public static final String ARG_LESSON_ID = "LESSON_ID";
    public static final String ARG_LESSON_COLOR = "LESSON_COLOR";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_items)
    RecyclerView itemsRecyclerView;

    private ChapterAdapter adapter;

    private int color;

    private String lessonId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapters);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        lessonId = getIntent().getStringExtra(ARG_LESSON_ID);
        // Falls back to colorAccent when the caller passes no color.
        color = getIntent().getIntExtra(ARG_LESSON_COLOR, ContextCompat.getColor(this, R.color.colorAccent));

        // The lesson must exist, or findFirst gives null and setting the title fails.
        Lesson lesson = realm.where(Lesson.class)
                .equalTo("id", lessonId).findFirst();

        getSupportActionBar().setTitle(lesson.getLessonTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadChapters();
    }

    private void loadChapters() {

        List<Chapter> chapters = getAllChapters(true);

        // Read once here, so a change to the preference shows only after the list is built again.
        boolean hideQuiz = PreferencesUtil.isQuizHidden(this);

        adapter = new ChapterAdapter(chapters, color, hideQuiz, new ChapterAdapter.ChapterListener() {
            @Override
            public void onKartlarClicked(Chapter chapter) {
                Timber.d("kart for chapter: %s", chapter.getLessonChapterTitle());
                Answers.getInstance().logCustom(new CustomEvent("Kartlar Tiklandi " +
                        chapter.getLessonChapterTitle()));
                Intent intent = new Intent(ChaptersActivity.this, CardsActivity.class);
                intent.putExtra(CardsActivity.ARG_CHAPTER_ID, chapter.getId());
                startActivity(intent);
            }

            @Override
            public void onFavorilerClicked(Chapter chapter) {
                Timber.d("fav for chapter: %s", chapter.getLessonChapterTitle());
                Answers.getInstance().logCustom(new CustomEvent("Favoriler Tiklandi " +
                        chapter.getLessonChapterTitle()));
                // An empty favorites set opens nothing and shows the no_favs message instead.
                if (hasFavs(chapter)) {
                    Intent intent = new Intent(ChaptersActivity.this, FavoritesActivity.class);
                    intent.putExtra(FavoritesActivity.ARG_CHAPTER_ID, chapter.getId());
                    startActivity(intent);
                } else {
                    showWarning(R.string.no_favs);
                }
            }

            @Override
            public void onQuizClicked(Chapter chapter) {
                Timber.d("quiz for chapter: %s", chapter.getLessonChapterTitle());
                Answers.getInstance().logCustom(new CustomEvent("Quiz Tiklandi " +
                        chapter.getLessonChapterTitle()));
                Intent intent = new Intent(ChaptersActivity.this, QuizActivity.class);
                // The quiz screen receives the chapter id under CardsActivity's key, the same key
                // CardsActivity.onQuizClicked uses.
                intent.putExtra(CardsActivity.ARG_CHAPTER_ID, chapter.getId());
                startActivity(intent);
            }

            @Override
            public boolean hasQuizItems(Chapter chapter) {
                return realm
                        .where(Quiz.class)
                        .equalTo("quizRelatedChapter", chapter.getId()).count() > 0;
            }

        });

        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemsRecyclerView.setHasFixedSize(false);
        itemsRecyclerView.setAdapter(adapter);
    }

    private void showWarning(int stringResId) {
        new MaterialDialog.Builder(this)
                .iconRes(R.drawable.main_logo)
                .limitIconToDefaultSize()
                .title(R.string.info)
                .titleColor(ContextCompat.getColor(this, R.color.colorAccent))
                .content(stringResId)
                .contentColor(ContextCompat.getColor(this, R.color.black))
                .positiveText(R.string.button_ok)
                .build()
                .show();
    }

    private boolean hasFavs(Chapter chapter) {
        // The saved favorites for a chapter form a set of card ids, which FavoritesActivity
        // matches against Card ids.
        return PreferencesUtil.getFavs(this, chapter.getId()).size() > 0;
    }

    public List<Chapter> getAllChapters(boolean detached) {
        RealmResults<Chapter> chapters = realm.where(Chapter.class)
                .equalTo("chapterRelatedLesson", lessonId)
                .findAllSorted("order", Sort.ASCENDING);
        return detached ? realm.copyFromRealm(chapters) : chapters;
    }

}
