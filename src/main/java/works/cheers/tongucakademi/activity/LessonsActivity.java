/*
 * Shows every lesson as a stack of colored panels that fill the screen. loadLessons reads the
 * lessons from Realm in ascending order, appends a title-only about entry, and waits for the
 * container's first layout so addLessons can split its height evenly between the entries. Panels
 * are built from the last entry to the first, each slide-in starting later than the one before.
 * Tapping a panel opens the chapters of that lesson, or the about screen for the about entry, and
 * the toolbar menu shares or rates the app, logging each tap to Answers.
 */
package works.cheers.tongucakademi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import timber.log.Timber;

import works.cheers.tongucakademi.R;
import works.cheers.tongucakademi.core.Util;
import works.cheers.tongucakademi.data.model.Lesson;

public class LessonsActivity extends BaseActivity {

    @BindView(R.id.container)
    FrameLayout lessonsContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lessons);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        loadLessons();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_lessons, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;

        // Sharing tries WhatsApp first; when shareOnWhatsapp returns false the text goes through
        // the general share path instead.
        if (item.getItemId() == R.id.menu_item_share_whatsapp) {
            Timber.d("share");

            if (!Util.shareOnWhatsapp(this, getString(R.string.share_text))) {
                Util.shareApplication(this, getString(R.string.share_text));
            }

            Answers.getInstance().logCustom(new CustomEvent("Paylas Tiklandi"));

        } else if (item.getItemId() == R.id.menu_item_rate) {
            Timber.d("rate");

            Answers.getInstance().logCustom(new CustomEvent("Puanla Tiklandi"));

            Util.openMarketForRate(this);

        } else {
            // Items other than share and rate fall through to the base class, whose answer becomes
            // the return value.
            isHandled = super.onOptionsItemSelected(item);
        }

        return isHandled;
    }

    private void loadLessons() {

        // The detached copy is required because the next line adds to the list, and a live
        // RealmResults rejects add.
        final List<Lesson> allLessons = getAllLessons(true);

        // The about entry goes last, so addLessons, which walks the list backwards, builds it
        // first at position 0, and that position is what marks it as the about panel.
        allLessons.add(getHakkimizda());

        // Lesson views are sized from the container height, so wait for the first layout pass
        lessonsContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first; adding panels causes further layout passes,
                // and each of them would otherwise add the whole set again.
                lessonsContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                addLessons(allLessons);
            }
        });

    }

    private Lesson getHakkimizda() {
        Lesson hakkimizda = new Lesson();
        hakkimizda.setLessonTitle(getString(R.string.about_title));
        return hakkimizda;
    }

    private void addLessons(final List<Lesson> allLessons) {
        // One equal share per entry: a 1200 px container with five lessons plus the about entry
        // gives 200 px each. The about entry keeps the list from being empty, so the division is
        // never by zero.
        int height = lessonsContainer.getHeight() / allLessons.size();
        View lessonView;
        Animation animation;
        int position = 0;
        final int[] colorArray = getResources().getIntArray(R.array.lesson_colors);
        int color;
        // Walking backwards pairs list index i with position n-1-i, while the color still comes
        // from index i, cycling through the palette when there are more entries than colors.
        for (int i = allLessons.size() - 1; i >= 0; i--) {

            color = colorArray[i % colorArray.length];
            lessonView = getLessonView(allLessons.get(i), height, color, position, position == 0);

            animation = AnimationUtils.loadAnimation(this, R.anim.lesson_animation);
            animation.reset();
            // Staggers the panels by 300 ms each: position 0 starts at once, position 3 after 900
            // ms.
            animation.setStartOffset(position * 300);

            final LinearLayout lessonLayout = (LinearLayout) lessonView.findViewById(R.id.ll_lesson);

            animation.setAnimationListener(new Animation.AnimationListener() {
                Animation shakeAnim = null;

                @Override
                public void onAnimationStart(Animation animation) {
                    shakeAnim = AnimationUtils.loadAnimation(LessonsActivity.this, R.anim.shake_animation);
                    shakeAnim.reset();
                    lessonLayout.startAnimation(shakeAnim);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Timber.d("onAnimationEnd");

                    Handler handler = new Handler();
                    // The shake started on the inner layout is cleared half a second after the
                    // slide animation ends.
                    handler.postDelayed(lessonLayout::clearAnimation, 500);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            lessonView.startAnimation(animation);

            lessonsContainer.addView(lessonView);

            position++;
        }
    }

    private View getLessonView(Lesson lesson, int height, int color, int position, boolean hakkimizda) {
        View lessonView = getLayoutInflater().inflate(R.layout.item_lesson, lessonsContainer, false);
        lessonView.setBackgroundColor(color);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The panel spans the container but stops height*position above its bottom, so with 200 px
        // shares position 2 ends 400 px up; later panels are shorter and drawn over earlier ones.
        layoutParams.setMargins(0, 0, 0, height * position);
        lessonView.setLayoutParams(layoutParams);

        LinearLayout lessonLayout = (LinearLayout) lessonView.findViewById(R.id.ll_lesson);
        TextView lessonTitle = (TextView) lessonView.findViewById(R.id.tv_lesson_title);
        ImageView lessonImage = (ImageView) lessonView.findViewById(R.id.iv_lesson_logo);

        // The clickable inner layout is fixed to one share of the height.
        ViewGroup.LayoutParams lessonParams = lessonLayout.getLayoutParams();
        lessonParams.height = height;
        lessonLayout.setLayoutParams(lessonParams);

        lessonTitle.setText(lesson.getLessonTitle());

        if (hakkimizda) {
            Glide.with(this).load(R.drawable.main_logo).into(lessonImage);
            lessonView.setBackgroundColor(ContextCompat.getColor(lessonView.getContext(), R.color.colorPrimary));
        } else {
            Glide.with(this).load(lesson.getLessonImage().getMain()).into(lessonImage);
        }

        // Clicks are taken only on the inner layout, and the captured color is the palette color
        // even for the about panel, whose background was replaced.
        lessonLayout.setOnClickListener(view -> handleLessonClick(lesson, color, hakkimizda));

        return lessonView;
    }

    private void handleLessonClick(Lesson lesson, int color, boolean hakkimizda) {
        if (hakkimizda) {
            Answers.getInstance()
                    .logCustom(new CustomEvent("Hakkimizda Tiklandi"));

            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
        } else {
            Answers.getInstance()
                    .logCustom(new CustomEvent("Ders Tiklandi " + lesson.getLessonTitle()));

            Intent intent = new Intent(this, ChaptersActivity.class);
            intent.putExtra(ChaptersActivity.ARG_LESSON_ID, lesson.getId());
            intent.putExtra(ChaptersActivity.ARG_LESSON_COLOR, color);
            startActivity(intent);
        }
    }

    public List<Lesson> getAllLessons(boolean detached) {
        // Lessons come back sorted by their order field, ascending; with detached false the live
        // results are returned, otherwise an unmanaged copy from copyFromRealm.
        RealmResults<Lesson> lessons = realm.where(Lesson.class)
                .findAllSorted("order", Sort.ASCENDING);
        return detached ? realm.copyFromRealm(lessons) : lessons;
    }
}
