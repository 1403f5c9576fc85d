/*
 * Checks that each config choice leads to its own dashboard and that the dashboard's tiles, rows
 * and buttons start the expected screens. StartupTest.dashboardOf builds the dashboard, optionally
 * with one config key and value overridden. started() then reads what a tap launched. Before each
 * test, dealer "102" is dropped from the fake server's dealers table so the tests run with a
 * single dealer. Some tests also write a menu file to the external Json directory or a preference
 * before their dashboard starts.
 */
package com.cydevo.alldealership.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydevo.alldealership.AppTest;
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.dashboard.SignatureMenuActivity;
import com.cydevo.alldealership.activities.dashboardgolf.GolfDashboardActivity;
import com.cydevo.alldealership.activities.dashboardtablet.TabletDashboardActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.dashboardv4.DashboardV4Activity;
import com.cydevo.alldealership.activities.inbox.InboxActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.preferences.PreferenceStore.PrefType;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ExternalDirHelper;
import com.cydevo.tonybrown.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

/** The dashboard each config selects: its menu items shown, a tapped item opening its screen. */
public class DashboardsTest extends AppTest {

    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void oneDealer() {
        // removeIf edits the server's dealers table in place, so the removal holds for everything
        // the test starts afterwards.
        server.data.table("dealers").removeIf(d -> "102".equals(d.get("DlfId")));
    }

    /**
     * Fails with "nothing started" when no intent is pending. Otherwise it returns the component
     * class name, or for intents without a component the action and data URI, so a dial gives
     * "android.intent.action.DIAL tel:" followed by the number.
     */
    static String started() throws Exception {
        Intent next = nextStarted();
        assertNotNull("nothing started", next);
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getData();
    }

    /**
     * With no config override the dashboard is a DashboardActivity. Its "Specials" tile opens a
     * WebViewActivity, and its call icon starts a dial intent for the dealer's number.
     */
    @Test
    public void theDefaultDashboardOpensATappedItemAndCallsTheDealer() throws Exception {
        Activity dashboard = StartupTest.dashboardOf(context);
        assertTrue(dashboard instanceof DashboardActivity);
        RecyclerView grid = dashboard.findViewById(R.id.recyclerview);
        StartupTest.tapTile(context, grid, "Specials");
        assertEquals(WebViewActivity.class.getName(), started());
        // Idles the main looper so work queued by the tile tap runs before the call icon is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.findViewById(R.id.call_icon).performClick();
        assertEquals(Intent.ACTION_DIAL + " tel:5551000001", started());
    }

    @Test
    public void appTwoOpensTheSignatureMenuFromTheMenuButton() throws Exception {
        // a menu whose bottom banners are its centre banners
        JSONObject menuMain;
        try (InputStream in = context.getAssets().open("Json/Menu_Main.json")) {
            // A Scanner delimited by \A (start of input) returns the whole asset as one token.
            menuMain = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        // Copying CenterItems into BottomItems lets the bottom pager's page count be compared with
        // the centre list's length.
        menuMain.put("BottomItems", menuMain.getJSONArray("CenterItems"));
        File json = ExternalDirHelper.getExternalDir(context, "Json");
        // Creates the external Json directory if it is missing, so the rewritten menu can be
        // written into it.
        json.mkdirs();
        Files.write(new File(json, "Menu_Main.json").toPath(), menuMain.toString().getBytes(StandardCharsets.UTF_8));
        Activity dashboard = StartupTest.dashboardOf(context, "AppSpecificId", "2");
        assertEquals("201", AppConfig.DealerInfo.getDlfId());   // the server lists app 2's dealer only
        ViewPager bottom = dashboard.findViewById(R.id.pager2);
        assertEquals(menuMain.getJSONArray("CenterItems").length(), bottom.getAdapter().getCount());
        dashboard.findViewById(R.id.menu_btn_action_bar).performClick();
        Intent menu = nextStarted();
        assertEquals(SignatureMenuActivity.class.getName(), menu.getComponent().getClassName());
        List<String> items = StartupTest.rows(launch(menu).findViewById(R.id.recyclerview));
        // The signature menu shows one row for each item loadMenuMain returns.
        assertEquals(ConfigLoader.loadMenuMain(context).getMenuItemList().size(), items.size());
    }

    @Test
    public void golfShowsTheServersTextBannersAndOpensATile() throws Exception {
        // App id 328 selects the golf dashboard; the banner count is awaited until it equals the
        // server's text_banners rows, and then the events icon must start something.
        Activity golf = StartupTest.dashboardOf(context, "AppSpecificId", "328");
        assertTrue(golf instanceof GolfDashboardActivity);
        ViewPager banners = golf.findViewById(R.id.pager);
        waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == server.data.table("text_banners").size());
        golf.findViewById(R.id.events_iv).performClick();
        assertNotNull(started());
    }

    @Test
    public void theCardDashboardShowsTheCardsOfItsMenu() throws Exception {
        // CardDashboard set to 1 yields TabletDashboardActivity, whose first card must start a
        // screen when tapped.
        Activity tablet = StartupTest.dashboardOf(context, "CardDashboard", "1");
        assertTrue(tablet instanceof TabletDashboardActivity);
        List<String> cards = StartupTest.rows(tablet.findViewById(R.id.recyclerview));
        assertTrue(cards.toString(), cards.size() > 0);
        StartupTest.tap(tablet.findViewById(R.id.recyclerview), cards.get(0));
        assertNotNull(started());
    }

    @Test
    public void v3FillsItsSliderFromTheServerAndCachesIt() throws Exception {
        Activity v3 = StartupTest.dashboardOf(context, "AppDisplayVersion", "v3");
        assertTrue(v3 instanceof DashboardV3Activity);
        // The server's slides are awaited in slider.json under the external Json directory; the
        // file must contain a known slide title before the pager is checked.
        File cache = new File(ExternalDirHelper.getExternalDir(context, "Json"), "slider.json");
        waitFor(cache::exists);
        assertTrue(new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8).contains("Holiday Lease"));
        ViewPager slider = v3.findViewById(R.id.pager);
        // The server's slide for dealer 102 is left out: the selected dealer is 101.
        waitFor(() -> slider.getAdapter() != null && slider.getAdapter().getCount() == 1);
        assertTrue(StartupTest.rows(v3.findViewById(R.id.recyclerview)).size() > 0);
    }

    @Test
    public void v4OpensItsSideMenuAndATappedEntry() throws Exception {
        // The v4 hamburger icon shows a dialog list. Its first entry contains "DEALERSHIP", and
        // its "Inbox" entry starts InboxActivity.
        Activity v4 = StartupTest.dashboardOf(context, "AppDisplayVersion", "v4");
        assertTrue(v4 instanceof DashboardV4Activity);
        v4.findViewById(R.id.iv_ham_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        RecyclerView list = menu.findViewById(R.id.popup_recycler);
        List<String> entries = StartupTest.rows(list);
        assertTrue(entries.toString(), entries.size() > 0);
        assertTrue(entries.toString(), entries.get(0).contains("DEALERSHIP"));
        StartupTest.tap(list, "Inbox");
        assertEquals(InboxActivity.class.getName(), started());
    }

    @Test
    public void theRatingPopupAppearsOnceTheConfiguredMinutesHavePassed() throws Exception {
        // With RatingPopupTime at 1, the first dashboard shows no visible dialog.
        StartupTest.dashboardOf(context, "RatingPopupTime", "1");
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // The first dashboard stored its time; a later start, two minutes on, shows the popup.
        long twoMinutesAgo = System.currentTimeMillis() - 120_000;
        // The timestamp stored is 120_000 ms (two minutes) ago, past the one configured minute, so
        // the next DashboardActivity launch must show the rating popup.
        PreferenceStore.put(context, "LAST_DATE_APP_RATE", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(twoMinutesAgo)), PrefType.STRING);
        launch(new Intent(context, DashboardActivity.class));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(context.getString(R.string.rating_popup_message), ((android.widget.TextView) popup.findViewById(android.R.id.message)).getText().toString());
    }
}
