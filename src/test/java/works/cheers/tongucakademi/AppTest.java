/*
 * Base class for the app tests. Before each test it starts a MockWebServer on the loopback
 * address, whose dispatcher answers from stub JSON files, and publishes the server's URL as the
 * api.base.url system property. After each test it drains the main looper and shuts the server
 * down. Subclasses change versions or failing before starting the app to alter what the server
 * answers, and use the static helpers to walk from the lesson tiles to chapter rows and card
 * decks. Navigation goes through Device, which turns each started intent into a built activity.
 */
package works.cheers.tongucakademi;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import works.cheers.tongucakademi.activity.CardsActivity;
import works.cheers.tongucakademi.activity.ChaptersActivity;
import works.cheers.tongucakademi.activity.LessonsActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against a local content server that answers with the sample content in
 * stubs/server/content, whatever version is asked for.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Tile indices on the lessons screen, also used as the lesson argument of openCards: Matematik
     * is the top tile, Fen the next.
     */
    protected static final int MATEMATIK = 0;
    protected static final int FEN = 1;

    protected final MockWebServer server = new MockWebServer();
    protected Application app;
    /** The body of the versions call. */
    protected String versions = read("versions.json");
    /**
     * When true, every call, versions included, answers HTTP 500.
     */
    protected boolean failing;

    @Before
    public void startServer() throws IOException {
        app = RuntimeEnvironment.getApplication();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Strips the API prefix and the optional numeric segment: /api/1/3/lessons becomes
                // lessons, and /api/1/versions becomes versions.
                String call = request.getPath().replaceFirst("^/api/1/(\\d+/)?", "");
                if (failing) {
                    return new MockResponse().setResponseCode(500);
                }
                // The dispatcher reads versions on every versions call, so a test's change applies
                // to the next start; any other call is read from the 3 folder, e.g. lessons from
                // stubs/server/content/1/3/lessons.json.
                return new MockResponse().setBody(call.equals("versions") ? versions : read("3/" + call + ".json"));
            }
        });
        // Port 0 takes any free port, so the base URL is known only after start.
        server.start(InetAddress.getLoopbackAddress(), 0);
        // Set after start because server.url needs the bound port.
        System.setProperty("api.base.url", server.url("/api/").toString());
    }

    @After
    public void stopServer() throws IOException {
        // ButterKnife's click debouncing re-enables clicks from a post: let it run before the next test
        Device.idle();
        server.shutdown();
    }

    protected static String read(String name) {
        try {
            // IOException is wrapped because the versions field initializer calls this method, and
            // a missing stub then fails the test at once.
            return new String(Files.readAllBytes(Paths.get("stubs/server/content/1", name)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The store as the screens open it. */
    protected static Realm realm() {
        // deleteRealmIfMigrationNeeded drops a store whose schema doesn't match instead of failing
        // to open it.
        return Realm.getInstance(new RealmConfiguration.Builder().schemaVersion(1).deleteRealmIfMigrationNeeded().build());
    }

    /** Lets animations and delayed work run. */
    protected static void idleFor(long millis) {
        // Advances the looper's clock by the given time and runs every task that falls due, so
        // posted animations finish with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The lesson tiles, top to bottom: each one added later is drawn over the ones before. */
    protected static List<View> tiles(LessonsActivity lessons) {
        ViewGroup container = (ViewGroup) lessons.findViewById(R.id.container);
        // Tiles exist only once the loaded lessons reach the main looper.
        Device.waitUntil(() -> container.getChildCount() > 0);
        List<View> tiles = new ArrayList<>();
        // Children are read backwards, so with three children the tiles are child 2, then 1, then
        // 0.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            tiles.add(container.getChildAt(i));
        }
        return tiles;
    }

    protected static ChaptersActivity openLesson(LessonsActivity lessons, int tile) {
        // tile counts from the top as in tiles, so MATEMATIK opens the first lesson.
        tiles(lessons).get(tile).findViewById(R.id.ll_lesson).performClick();
        return Device.next(lessons, ChaptersActivity.class);
    }

    protected static View row(ChaptersActivity chapters, int position) {
        RecyclerView list = (RecyclerView) chapters.findViewById(R.id.rv_items);
        // findViewHolderForAdapterPosition returns null for a position that isn't laid out, so the
        // row must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the app and opens the cards of a chapter from its lesson's chapters screen. */
    protected static CardsActivity openCards(int lesson, int chapter) {
        // Each call starts the app afresh through the loading screen, so a change to versions made
        // before it takes effect.
        ChaptersActivity chapters = openLesson(Device.start(), lesson);
        // chapter is the row's adapter position, and btn_kartlar is that row's cards button.
        row(chapters, chapter).findViewById(R.id.btn_kartlar).performClick();
        return Device.next(chapters, CardsActivity.class);
    }

    /** Clicks a view, then lets the swipe it starts finish. */
    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // This is one second of looper time, not wall time; with less, the test could read the
        // deck mid-swipe.
        idleFor(1000);
    }
}
