/*
 * Covers the screens reached from menus and from outside the app: dashboard tiles, the contact and
 * more menus, deep links, web pages, the inbox, push notifications, the push-token upload and
 * analytics events. fromDashboard, tapRow and nextOf share one pattern: tap a titled tile or row
 * through StartupTest, then take the next started intent. link starts SplashActivity with an
 * ACTION_VIEW URI and returns what the splash starts. push feeds a messaging intent to the
 * messaging service and returns the intent saved in notification 234's content intent. As in
 * DashboardsTest, dealer "102" is removed from the server before each test.
 */
package com.cydevo.alldealership.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.AppTest;
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.inbox.InboxActivity;
import com.cydevo.alldealership.activities.makepayment.MakePaymentInvoiceActivity;
import com.cydevo.alldealership.activities.map.MapActivity;
import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.activities.splash.SplashActivity;
import com.cydevo.alldealership.activities.tutorial.TutorialActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.activities.webview.WebviewPDFActivity;
import com.cydevo.alldealership.fcm.MyFirebaseMessagingService;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.preferences.PreferenceStore.PrefType;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.tonybrown.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

/** Menus, dealer actions, deep links, web pages, inbox, push and analytics. */
public class MenusTest extends AppTest {

    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void oneDealer() {
        // Leaving one dealer is what makes the contact menu drop its first location row.
        server.data.table("dealers").removeIf(d -> "102".equals(d.get("DlfId")));
    }

    /** From the default dashboard, taps a grid item and returns the screen it opens. */
    Activity fromDashboard(String title) throws Exception {
        Activity dashboard = StartupTest.dashboardOf(context);
        StartupTest.tapTile(context, dashboard.findViewById(R.id.recyclerview), title);
        Intent next = nextStarted();
        assertNotNull(next);
        return launch(next);
    }

    /** Taps a row of a menu list and returns what it started ("action data" for intents without a screen). */
    static String tapRow(Activity menu, String title) throws Exception {
        StartupTest.tap(menu.findViewById(R.id.recyclerview), title);
        return DashboardsTest.started();
    }

    @Test
    public void menuListsShowTheItemsOfTheirMenu() throws Exception {
        Activity contact = fromDashboard("Contact Us");
        assertTrue(contact instanceof MenuActivity);
        List<String> rows = StartupTest.rows(contact.findViewById(R.id.recyclerview));
        // With one dealer (GROUP_VERSION false) the first location row is left out.
        assertEquals(ConfigLoader.loadItems(context, "Menu_Contact.json").size() - 1, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("Call Sales") && !rows.toString().contains("More Locations"));
    }

    /**
     * Each row is tapped in turn on the same contact screen, and each tap's started intent is read
     * before the next tap.
     */
    @Test
    public void theContactMenuCallsMailsOpensTheWebsiteAndDirectionsOfTheDealer() throws Exception {
        Activity contact = fromDashboard("Contact Us");
        assertEquals(Intent.ACTION_DIAL + " tel:5551000001", tapRow(contact, "Call Sales"));
        assertEquals(Intent.ACTION_DIAL + " tel:5551000002", tapRow(contact, "Call Service"));
        StartupTest.tap(contact.findViewById(R.id.recyclerview), "Email Us");
        Intent chooser = nextStarted();
        // "Email Us" starts a chooser, so the mail intent is taken out of its EXTRA_INTENT and its
        // address read from the URI's scheme-specific part.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("sales@downtown.example", mail.getData().getSchemeSpecificPart());
        StartupTest.tap(contact.findViewById(R.id.recyclerview), "Website");
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://downtown.example", web.getStringExtra("URL"));
        StartupTest.tap(contact.findViewById(R.id.recyclerview), "Directions");
        Intent map = nextStarted();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The latitude extra is a String, not a double, so it is compared as text.
        assertEquals("39.7817", map.getStringExtra("lat"));
    }

    @Test
    public void theMoreMenuShowsTheVersionReopensTheTourAndRechecksForUpdates() throws Exception {
        Activity more = fromDashboard("More");
        StartupTest.tap(more.findViewById(R.id.recyclerview), "About");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        // The About dialog is dismissed before the next rows are tapped.
        ShadowAlertDialog.getLatestDialog().dismiss();

        Intent tour = nextOf(more, "Take the Tour");
        assertEquals(TutorialActivity.class.getName(), tour.getComponent().getClassName());
        assertEquals("more", tour.getStringExtra("more"));
        Activity tutorial = launch(tour);
        tutorial.findViewById(R.id.btnSkip).performClick();
        // Skip must finish the tutorial opened from the More menu, which passed "more" as its
        // extra.
        assertTrue(tutorial.isFinishing());
        Intent update = nextOf(more, "Check for Update");
        // "Check for Update" starts the splash again with a non-null UPDATE extra.
        assertEquals(SplashActivity.class.getName(), update.getComponent().getClassName());
        assertNotNull(update.getStringExtra("UPDATE"));
    }

    /**
     * Fails with the row title as the message when the tap started nothing.
     */
    static Intent nextOf(Activity menu, String title) throws Exception {
        StartupTest.tap(menu.findViewById(R.id.recyclerview), title);
        Intent next = nextStarted();
        assertNotNull(title, next);
        return next;
    }

    /** Opens the app's link (as a tap on it elsewhere does) and returns the screen that the splash starts. */
    Intent link(String path) throws Exception {
        // setClass sends the https URI straight to SplashActivity; each call launches a new splash
        // and takes what it starts.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://tonybrown.example/" + path)).setClass(context, SplashActivity.class));
        return nextStarted();
    }

    @Test
    public void deepLinksOpenTheScreenTheyName() throws Exception {
        // "payment/RO1234" opens the invoice with roID RO1234, while "payment/" with no id falls
        // to the tutorial. "points" opens SignInV3Activity, and "specials" opens a web page whose
        // URL carries app id 50 and dealer 101.
        Intent invoice = link("payment/RO1234");
        assertEquals(MakePaymentInvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        assertEquals("RO1234", invoice.getStringExtra("roID"));
        assertEquals(TutorialActivity.class.getName(), link("payment/").getComponent().getClassName());
        assertEquals(com.cydevo.alldealership.activities.signinv3.SignInV3Activity.class.getName(), link("points").getComponent().getClassName());
        Intent web = link("specials");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("URL"), web.getStringExtra("URL").contains("type=specials&a=50&DFLID=101"));
    }

    @Test
    public void webPagesLoadTheirUrlWithTheGolfBarOnlyForGolfPages() throws Exception {
        // A plain page loads its URL and hides menu_layout. Adding the golf_type extra shows it,
        // and WebviewPDFActivity loads its HTML extra as page data.
        Activity page = launch(new Intent(context, WebViewActivity.class).putExtra("URL", "https://downtown.example/hours").putExtra("title", "Hours").putExtra("tag", 1));
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://downtown.example/hours", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.menu_layout).getVisibility());
        Activity golf = launch(new Intent(context, WebViewActivity.class).putExtra("URL", "https://club.example/weather").putExtra("golf_type", "GOLF_WEATHER"));
        assertEquals(View.VISIBLE, golf.findViewById(R.id.menu_layout).getVisibility());
        Activity pdf = launch(new Intent(context, WebviewPDFActivity.class).putExtra("HTML", "<p>Invoice 7</p>").putExtra("title", "Invoice"));
        assertEquals("<p>Invoice 7</p>", shadowOf((WebView) pdf.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void theInboxListsTheMessagesOfTheSignedInAccountAndOpensOne() throws Exception {
        // The login email is stored under the app-50 key before the inbox opens. The inbox must
        // then list two messages, none mentioning "loan".
        PreferenceStore.put(context, "LOGIN_EMAIL_50", "ann@mail.example", PrefType.STRING);
        Activity inbox = fromDashboard("Inbox");
        assertTrue(inbox instanceof InboxActivity);
        RecyclerView list = inbox.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null);
        List<String> rows = StartupTest.rows(list);
        assertEquals(rows.toString(), 2, rows.size());
        assertFalse(rows.toString().contains("loan"));
        StartupTest.tap(list, "Your car is ready");
        assertEquals(WebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * data is read as key, value pairs, so an odd count throws ArrayIndexOutOfBoundsException.
     * Each call runs a new service instance and returns the saved intent behind notification 234's
     * content intent.
     */
    Intent push(String... data) {
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("from", "/topics/tonybrown");
        for (int i = 0; i < data.length; i += 2) message.putExtra(data[i], data[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(234);
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void aPushOpensTheScreenItsTargetNames() throws Exception {
        // Target "specials" yields a web page built from APP_ID and DFL_ID, "points" yields
        // SignInActivity, and "news" yields DashboardActivity.
        Intent specials = push("target", "specials", "APP_ID", "50", "DFL_ID", "101", "title", "Sale", "text", "This weekend");
        assertEquals(WebViewActivity.class.getName(), specials.getComponent().getClassName());
        assertTrue(specials.getStringExtra("URL").contains("type=app_specials&a=50&DFLID=101"));
        assertEquals(SignInActivity.class.getName(), push("target", "points", "title", "Points").getComponent().getClassName());
        assertEquals(DashboardActivity.class.getName(), push("target", "news", "title", "News").getComponent().getClassName());
        // With no target it opens the app, and the expanded view shows the message text.
        assertEquals(SplashActivity.class.getName(), push("title", "Hello", "text", "Your car is ready").getComponent().getClassName());
        // Reads notification 234 again after the target-less push to check the expanded big-text
        // field.
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(234);
        assertEquals("Your car is ready", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }

    @Test
    public void theStartSendsThePushTokenToTheServer() throws Exception {
        // The wait ends when AppUtils reports the token sent. The server row is then found by the
        // token's value, and its "a" field must be app id 50.
        launch(new Intent(context, SplashActivity.class));
        waitFor(() -> AppUtils.isFcmTokenSent(context));
        Map<String, Object> saved = server.data.find("fcm_tokens", "fcm", AppUtils.getFcmToken(context));
        assertNotNull(saved);
        assertEquals("50", saved.get("a"));
    }

    @Test
    public void everyScreenLogsItsSelectContentEvent() throws Exception {
        fromDashboard("Contact Us");
        List<String> screens = new java.util.ArrayList<>();
        // Collects SCREEN_NAME from each select_content event logged, then requires the splash,
        // dashboard and menu screens among them after one tile tap.
        for (Object event : FirebaseAnalytics.getInstance(context).getLoggedEvents()) {
            FirebaseAnalytics.Event e = (FirebaseAnalytics.Event) event;
            if (e.name.equals("select_content")) screens.add(e.params.getString("SCREEN_NAME"));
        }
        assertTrue(screens.toString(), screens.toString().contains("SplashActivity") && screens.toString().contains("DashboardActivity")
                && screens.toString().contains("MenuActivity"));
    }

    @Test
    public void theNotificationAndMaintenanceScreensOpenByIntent() throws Exception {
        // The notification screen's toolbar shows action_notifications, and the maintenance screen
        // must still be running right after launch.
        Activity notifications = launch(new Intent(context, com.cydevo.alldealership.activities.notification.NotificationActivity.class));
        assertEquals(context.getString(R.string.action_notifications), ((android.widget.TextView) notifications.findViewById(R.id.toolbar_title)).getText().toString());
        assertFalse(launch(new Intent(context, com.cydevo.alldealership.activities.maintenance.MaintenanceActivity.class)).isFinishing());
    }
}
