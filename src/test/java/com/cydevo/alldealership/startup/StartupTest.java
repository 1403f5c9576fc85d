/*
 * Robolectric tests that start the app at SplashActivity and follow each screen it opens, through
 * the tutorial and the dealer picker to the dashboard. Before launching, each test reshapes the
 * test server's tables (releases, release_files, dealers) or stops the server. It then checks
 * preferences, AppConfig and the files written to the external Json folder. The static helpers
 * read a RecyclerView's rows by laying it out and gathering their texts, and tap a row by clicking
 * its first view that has a click listener.
 */
package com.cydevo.alldealership.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.AppTest;
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.menu.MoreLocationActivity;
import com.cydevo.alldealership.activities.menu.MoreLocationMapActivity;
import com.cydevo.alldealership.activities.splash.DownloadUpdateService;
import com.cydevo.alldealership.activities.splash.SplashActivity;
import com.cydevo.alldealership.activities.tutorial.TutorialActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ExternalDirHelper;
import com.cydevo.tonybrown.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;
import org.json.JSONObject;
import com.cydevo.alldealership.preferences.PreferenceStore.PrefType;
import android.app.Activity;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Start-up: update check, dealer list, tutorial and the first dashboard. */
public class StartupTest extends AppTest {

    /**
     * Robolectric's application; the helpers build intents and read preferences and files through
     * it.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /** The splash screens of earlier tests stay registered with the process-wide LocalBroadcastManager; each test starts without them. */
    @org.junit.Before
    public void freshLocalBroadcasts() throws Exception {
        // With the private static mInstance set to null, the next
        // LocalBroadcastManager.getInstance call builds a new manager without the receivers of
        // earlier tests; this relies on the library keeping that field name.
        java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Launches the splash screen as the launcher does and runs it to the next screen. */
    Intent startApp() throws Exception {
        // The returned intent is not launched yet, so tests can check its target class before
        // launching it themselves.
        launch(new Intent(context, SplashActivity.class).setAction(Intent.ACTION_MAIN));
        return nextStarted();
    }

    File jsonFile(String name) {
        // The path can be checked with exists() whether or not an update has written the file.
        return new File(ExternalDirHelper.getExternalDir(context, "Json"), name);
    }

    /** The texts of the rows a list shows. */
    static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Measuring with spec 0 (UNSPECIFIED) and laying out at 1080x4000 px makes the list bind
        // only the rows that fit in that height; child i then matches row i because the list is
        // not scrolled.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) texts.add(text(list.getChildAt(i)));
        return texts;
    }

    static String text(View view) {
        // Buttons are TextViews too, so their labels count; other leaf views, such as images, give
        // an empty string.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder sb = new StringBuilder();
        // A row holding "Winter Offers" and a subtitle "Ends soon" gives "Winter Offers Ends
        // soon"; the trim drops the space after the last part.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(text(((ViewGroup) view).getChildAt(i))).append(' ');
        return sb.toString().trim();
    }

    /** Taps the row that shows the title (the first view of the row that takes taps). */
    public static void tap(RecyclerView list, String title) {
        List<String> texts = rows(list);
        for (int i = 0; i < texts.size(); i++) {
            // This is a substring match, so the first row whose text contains the title wins, even
            // when a later row matches exactly.
            if (texts.get(i).contains(title)) {
                assertEquals(title + " is hidden", View.VISIBLE, list.getChildAt(i).getVisibility());
                // The click searches the row depth-first, so a row whose root has no listener is
                // clicked through its first clickable child.
                assertTrue(clickFirst(list.getChildAt(i)));
                return;
            }
        }
        // The failure message lists every row text that was found, to show what the screen
        // offered.
        throw new AssertionError(title + " not in " + texts);
    }

    /** Taps the tile of a dashboard grid (tiles show only their picture) that shows the main menu's item of this title. */
    static void tapTile(Context context, RecyclerView grid, String title) {
        // Called only to lay out the grid so that its tiles exist as children; their texts are
        // empty.
        rows(grid);
        List<String> titles = new ArrayList<>();
        for (com.cydevo.alldealership.model.ItemData item : ConfigLoader.loadMenuMain(context).getMenuItemList()) titles.add(item.getTitle(context));
        assertTrue(titles + "", titles.contains(title));
        // The tile is found by the title's position in the main menu config, so the grid must show
        // the items in that order.
        assertTrue(clickFirst(grid.getChildAt(titles.indexOf(title))));
    }

    private static boolean clickFirst(View view) {
        // Returns performClick's result for the first view with a listener, in depth-first order;
        // false when no view in the tree has one.
        if (view.hasOnClickListeners()) return view.performClick();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickFirst(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    /**
     * Places an appspecific.json with the given settings in the external Json folder (DESIGN.md "Config data"), marks that
     * version and this hour as already checked and the tutorial as seen, as earlier runs leave them; returns the screen the
     * splash screen opens.
     */
    static Activity dashboardOf(Context context, String... settings) throws Exception {
        try (InputStream in = context.getAssets().open("appspecific.json")) {
            // The "\\A" delimiter makes Scanner return the whole stream as one token; an empty
            // asset would throw NoSuchElementException.
            JSONObject config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            // Settings are key-value pairs stored as strings: ("A", "1", "B", "2") puts A="1" and
            // B="2"; an odd count fails on the last key.
            for (int i = 0; i < settings.length; i += 2) config.put(settings[i], settings[i + 1]);
            File json = ExternalDirHelper.getExternalDir(context, "Json");
            json.mkdirs();
            Files.write(new File(json, "appspecific.json").toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
            // The tutorial key carries the config's AppSpecificId, read after the overrides, so an
            // overridden id is used; false is what the tutorial leaves once seen (compare
            // TUTORIAL_STATUS_50 below).
            PreferenceStore.put(context, "TUTORIAL_STATUS_" + config.getInt("AppSpecificId"), false, PrefType.BOOLEAN);
        }
        PreferenceStore.put(context, "LAST_VERSION_NO", "9", PrefType.STRING);
        // T and Z are literal characters in the pattern; the hour comes from new Date() in the
        // default time zone.
        PreferenceStore.put(context, "LAST_DATE", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date()), PrefType.STRING);
        launch(new Intent(context, SplashActivity.class));
        Intent next = nextStarted();
        assertNotNull(next);
        // Launches the screen the splash chose and hands back that activity.
        return launch(next);
    }

    /** Runs the main looper until the splash screen starts the update download, then runs that service as the system would. */
    static void runUpdateService() throws Exception {
        // Gives up after 5 s of real time; each round moves the main looper 500 ms of simulated
        // time ahead and sleeps 20 ms, so the splash's background work can post its result.
        long end = System.currentTimeMillis() + 5_000;
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        // peekNextStartedService left the intent in place; getNextStartedService takes it.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("no update download", service);
        // Robolectric does not run started services by itself, so the service is created and its
        // onStartCommand runs here with flags 0 and startId 1.
        Robolectric.buildService(DownloadUpdateService.class, service).create().startCommand(0, 1);
    }

    @Test
    public void launchingTheAppReachesTheDashboardWithItsMenuItems() throws Exception {
        // With no releases there is no update; without dealer 102, skipping the tutorial leads to
        // the dashboard with 101 chosen instead of the picker.
        server.data.table("releases").clear();
        server.data.table("dealers").removeIf(d -> "102".equals(d.get("DlfId")));
        Intent tutorial = startApp();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        launch(tutorial).findViewById(R.id.btnSkip).performClick();
        Intent dashboard = nextStarted();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        List<String> items = rows(launch(dashboard).findViewById(R.id.recyclerview));
        // This count holds only while every tile fits in the 4000 px layout that rows uses.
        assertEquals(ConfigLoader.loadMenuMain(context).getMenuItemList().size(), items.size());
        assertEquals("101", AppConfig.DealerInfo.getDlfId());
        assertEquals("101", PreferenceStore.get(context, "SELECTED_DFLID", "", PreferenceStore.PrefType.STRING));
    }

    @Test
    public void anUpdateWithFilesFetchesEachFileIntoJson() throws Exception {
        startApp();
        // The default release lists files, so the update stores version "2" and its first menu
        // title comes from the downloaded files.
        assertEquals("2", PreferenceStore.get(context, "LAST_VERSION_NO", "", PreferenceStore.PrefType.STRING));
        assertTrue(jsonFile("Menu_More.json").exists());
        assertEquals("Winter Offers", ConfigLoader.loadMenuMain(context).getMenuItemList().get(0).getTitle(context));
    }

    @Test
    public void anUpdateWithoutFilesUnzipsUpdateZip() throws Exception {
        // An empty Files list makes the splash start DownloadUpdateService for the zip instead of
        // fetching single files.
        server.data.table("releases").get(0).put("Files", new ArrayList<>());
        launch(new Intent(context, SplashActivity.class));
        runUpdateService();
        assertEquals(TutorialActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("Winter Hours", ConfigLoader.loadItems(context, "Menu_More.json").get(0).getTitle(context));

    }

    @Test
    public void aMissingUpdateZipReportsFailureAndTheStartGoesOnWithTheDealers() throws Exception {
        server.data.table("releases").get(0).put("Files", new ArrayList<>());
        // Without release_files the zip cannot be fetched; the start still reaches the tutorial
        // with all 3 dealers and writes no Menu_More.json.
        server.data.table("release_files").clear();
        launch(new Intent(context, SplashActivity.class));
        runUpdateService();
        assertEquals(TutorialActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(3, AppConfig.dealers.size());
        assertTrue(!jsonFile("Menu_More.json").exists());
    }

    @Test
    public void theDealerListIsSavedAndSeveralDealersOpenThePickerAfterTheTutorial() throws Exception {
        // Skipping the tutorial with several dealers opens MoreLocationActivity instead of the
        // dashboard.
        launch(startApp()).findViewById(R.id.btnSkip).performClick();
        Intent picker = nextStarted();
        assertEquals(MoreLocationActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(3, AppConfig.dealers.size());
        // Backing out of the picker before a dealer is chosen closes it.
        Robolectric.buildActivity(MoreLocationActivity.class, picker).setup().pause().stop().destroy();
        // Its map button opens the dealer map before a dealer is chosen.
        launch(picker).findViewById(R.id.map_btn).performClick();
        assertTrue(launch(nextStarted()) instanceof MoreLocationMapActivity);
        // The dealer list the start fetched is written to MenuPreferredDealer.json.
        String saved = new String(Files.readAllBytes(jsonFile("MenuPreferredDealer.json").toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("Brown Motors North"));
        // The default is true, so only a stored false passes, which the tutorial's skip leaves.
        assertEquals(false, PreferenceStore.get(context, "TUTORIAL_STATUS_50", true, PreferenceStore.PrefType.BOOLEAN));
    }

    @Test
    public void offlineTheDealerListComesFromTheSavedFile() throws Exception {
        // With the server stopped, the dealers must come from MenuPreferredDealer.json, as the
        // size comparison checks.
        server.stop();
        assertEquals(TutorialActivity.class.getName(), startApp().getComponent().getClassName());
        assertEquals(ConfigLoader.loadItems(context, "MenuPreferredDealer.json").size(), AppConfig.dealers.size());
        // The default is false, so this passes only when the start stored true.
        assertEquals(true, PreferenceStore.get(context, "GROUP_VERSION", false, PreferenceStore.PrefType.BOOLEAN));
    }
}
