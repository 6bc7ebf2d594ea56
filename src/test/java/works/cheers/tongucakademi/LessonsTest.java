/*
 * Tests the lessons screen: the tiles, their colours and what they open, the share and rate menu
 * items, and the toolbar up button on the chapters screen. Every test starts the app through
 * Device.start against AppTest's server, so the tiles come from the sample lessons. The WhatsApp
 * case registers a receiving activity with the shadow package manager, so that Util's resolve
 * check finds one.
 */
package works.cheers.tongucakademi;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import works.cheers.tongucakademi.activity.AboutActivity;
import works.cheers.tongucakademi.activity.ChaptersActivity;
import works.cheers.tongucakademi.activity.LessonsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LessonsTest extends AppTest {

    @Test
    public void oneTilePerLessonInOrderColouredFromTheArrayWithAboutLast() {
        List<View> tiles = tiles(Device.start());

        // The two lesson tiles take the first two colours of lesson_colors in order; the about
        // tile comes last and uses colorPrimary.
        int[] colors = app.getResources().getIntArray(R.array.lesson_colors);
        String[] titles = {"Matematik", "Fen Bilimleri", app.getString(R.string.about_title)};
        int[] backgrounds = {colors[0], colors[1], ContextCompat.getColor(app, R.color.colorPrimary)};
        // Two sample lessons plus the about tile.
        assertEquals(3, tiles.size());
        for (int i = 0; i < tiles.size(); i++) {
            assertEquals(titles[i], ((TextView) tiles.get(i).findViewById(R.id.tv_lesson_title)).getText().toString());
            assertEquals(backgrounds[i], ((ColorDrawable) tiles.get(i).getBackground()).getColor());
        }
    }

    @Test
    public void lessonTileOpensItsChaptersWithTheTileColour() {
        LessonsActivity lessons = Device.start();

        ChaptersActivity chapters = openLesson(lessons, FEN);

        // The tile passes its lesson id and its own colour to the chapters screen; Fen is the
        // second tile, so its colour is index 1.
        assertEquals("l-fen", chapters.getIntent().getStringExtra(ChaptersActivity.ARG_LESSON_ID));
        assertEquals(app.getResources().getIntArray(R.array.lesson_colors)[1], chapters.getIntent().getIntExtra(ChaptersActivity.ARG_LESSON_COLOR, 0));
        assertEquals("Fen Bilimleri", chapters.getSupportActionBar().getTitle());
    }

    @Test
    public void aboutTileOpensTheAboutScreen() {
        LessonsActivity lessons = Device.start();

        // Tile 2 is the about tile, last in top-to-bottom order.
        tiles(lessons).get(2).findViewById(R.id.ll_lesson).performClick();

        AboutActivity about = Device.next(lessons, AboutActivity.class);
        assertEquals(app.getString(R.string.about_title), about.getSupportActionBar().getTitle());
    }

    @Test
    public void shareGoesToWhatsappWhenItIsThereElseToTheChooser() throws Exception {
        LessonsActivity lessons = Device.start();

        // Without WhatsApp installed, the item falls back to a chooser that wraps the plain-text
        // send intent carrying share_text.
        shadowOf(lessons).clickMenuItem(R.id.menu_item_share_whatsapp);
        Intent chooser = shadowOf(lessons).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.share_text), shared.getStringExtra(Intent.EXTRA_TEXT));

        // Once a matching activity is registered, the same item sends straight to the WhatsApp
        // package, with no chooser.
        installWhatsapp();
        shadowOf(lessons).clickMenuItem(R.id.menu_item_share_whatsapp);
        Intent whatsapp = shadowOf(lessons).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(app.getString(R.string.share_text), whatsapp.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStorePage() {
        LessonsActivity lessons = Device.start();

        shadowOf(lessons).clickMenuItem(R.id.menu_item_rate);

        Intent intent = shadowOf(lessons).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=works.cheers.tongucakademi", intent.getDataString());
    }

    @Test
    public void toolbarUpItemActsAsBack() {
        ChaptersActivity chapters = openLesson(Device.start(), MATEMATIK);
        Toolbar toolbar = (Toolbar) chapters.findViewById(R.id.toolbar);

        // The up arrow is the toolbar's ImageButton child; clicking every such child reaches it
        // without knowing its index.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }

        assertTrue(chapters.isFinishing());
    }

    private void installWhatsapp() throws Exception {
        ComponentName component = new ComponentName("com.whatsapp", "com.whatsapp.ShareActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        // CATEGORY_DEFAULT is required because resolveActivity matches implicit intents only
        // against filters that declare it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The activity is added first because addIntentFilterForActivity needs a known component;
        // that call is why the helper throws Exception.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }
}
