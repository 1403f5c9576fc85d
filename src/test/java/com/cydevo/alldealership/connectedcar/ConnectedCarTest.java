/*
 * Drives the connected-car screens under Robolectric against the tables in server.data, and checks
 * both what each screen shows and what it writes back to those tables and to the local stores
 * (CarStorage, TripHistoryStorage, AlertStore, PreferenceStore). Each test first seeds state:
 * dealerChosen runs before every test, and most tests call carConnected so the screens have a VIN
 * to ask about. It then opens screens with the inherited launch, waits on background work with
 * waitFor, and reads the intent each tap starts with nextStarted. Some tests edit server rows
 * directly to steer what the next poll or request sees.
 */
package com.cydevo.alldealership.connectedcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.AppTest;
import com.cydevo.alldealership.activities.connectedcar.CCAddConnectedCar;
import com.cydevo.alldealership.activities.connectedcar.CCAddTripTagActivity;
import com.cydevo.alldealership.activities.connectedcar.CCAlertsActivity;
import com.cydevo.alldealership.activities.connectedcar.CCGeoFenceActivity;
import com.cydevo.alldealership.activities.connectedcar.CCGeoFenceDetailActivity;
import com.cydevo.alldealership.activities.connectedcar.CCGeoFenceListActivity;
import com.cydevo.alldealership.activities.connectedcar.CCHomeActivity;
import com.cydevo.alldealership.activities.connectedcar.CCShareTripActivity;
import com.cydevo.alldealership.activities.connectedcar.CCTripDetailsActivity;
import com.cydevo.alldealership.activities.connectedcar.CCTripHistoryActivity;
import com.cydevo.alldealership.activities.connectedcar.CCVehicleStatusActivity;
import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.activities.qrscanner.ScannerActivity;
import com.cydevo.alldealership.activities.socialmedia.SocialMediaActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AlertStore;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.TripHistoryStorage;
import com.cydevo.tonybrown.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import server.ServerData;
import server.StubServer;

/** The connected-car jobs, run against the stand-in server's vehicles, trips, fences and alerts. */
public class ConnectedCarTest extends AppTest {

    /**
     * Must match the vehicle, trip and fence rows in the server tables, because tests look those
     * rows up by this value and edit them.
     */
    private static final String VIN = "1FTEW1EP5JFA12345";
    /**
     * The Robolectric application, which the activities also use for their stores and preferences,
     * so reads here see what the screens saved.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The settings and the dealer the start-up loads and picks from the server's list, as SplashActivity sets them. */
    @Before
    public void dealerChosen() {
        // AppConfig fields are static and outlive a single test, so they are set again before each
        // one; screens read them when they start.
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        // The server row is a map, so it is written out with the server's Gson and read back as
        // ItemData, which turns its keys into typed fields.
        AppConfig.DealerInfo = new Gson().fromJson(StubServer.GSON.toJson(server.data.table("dealers").get(0)), ItemData.class);
    }

    /** The connected car as CCAddConnectedCar stores it (VIN, device id as Name). */
    private void carConnected() {
        // Parsing JSON instead of calling setters keeps the keys exactly as CarDetailsData's Gson
        // names expect; the TypeToken carries the element type past erasure.
        ArrayList<CarDetailsData> cars = new Gson().fromJson("[{\"VIN\":\"" + VIN + "\",\"Name\":\"CC-4471\"}]",
                new TypeToken<ArrayList<CarDetailsData>>() {}.getType());
        // Replaces whatever list is stored, so the account holds just this one car.
        CarStorage.saveCarList(context, cars);
    }

    /** Opens the More menu and taps the row with the given title; returns the intent it starts. */
    private Intent tapMoreMenu(String title) throws Exception {
        // A menu-type item with url Menu_More, sent under MENU_ITEM, is what makes MenuActivity
        // show the More list.
        ItemData more = new ItemData();
        more.setType("menu");
        more.setUrl("Menu_More");
        more.setTag(16);
        Activity menu = launch(new Intent(context, MenuActivity.class).putExtra("MENU_ITEM", more));
        RecyclerView list = menu.findViewById(R.id.recyclerview);
        // Rows bind only once scrolled into view and laid out, so each position is scrolled to and
        // the looper idled; an unbound position gives a null holder, which the check below skips.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && hasText(row.itemView, title)) {
                row.itemView.performClick();
                return nextStarted();
            }
        }
        // Reached when no bound row holds a TextView whose whole text equals the title.
        throw new AssertionError("no menu row " + title);
    }

    /**
     * Walks the view tree depth first; contentEquals needs the whole text to match, so "work" does
     * not match a view reading "workday".
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * The map is handed over through a callback, so a one-element array gives the lambda somewhere
     * to store it; idling the main looper runs the callback, and the result is null if it never
     * ran.
     */
    private static GoogleMap map(Activity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /**
     * Waits until the adapter holds more than position items, then measures 1080 px wide and at
     * most 4000 px tall and lays out, so holders exist for rows inside that area; rows further
     * down still come back null.
     */
    private static RecyclerView.ViewHolder row(Activity activity, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the tap lets posted work, such as a started screen or a toast, finish before
     * the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds a row in a server table by one field; the tests treat a null result as "no such row".
     */
    private Map<String, Object> row(String table, String field, String value) {
        return server.data.find(table, field, value);
    }

    @Test
    public void homeShowsTheCarPutsItOnTheMapAndOpensItsScreens() throws Exception {
        carConnected();
        Intent intent = tapMoreMenu("Connected Car");
        assertEquals(CCHomeActivity.class.getName(), intent.getComponent().getClassName());
        Activity home = launch(intent);
        // The screen saves the car's latitude as a string with four decimals ("39.7990"), so
        // waiting for that value means the vehicle request has come back.
        waitFor(() -> "39.7990".equals(PreferenceStore.get(context, "CURRENT_LAT", null, PreferenceStore.PrefType.STRING)));
        assertEquals("CC-4471", text(home, R.id.vehicle_id));
        assertEquals(VIN, text(home, R.id.vehicle_vin));
        assertEquals("-89.6440", PreferenceStore.get(context, "CURRENT_LOG", null, PreferenceStore.PrefType.STRING));
        GoogleMap map = map(home);
        // Exactly one marker is expected: the car itself.
        waitFor(() -> map.getMarkers().size() == 1);
        Marker marker = map.getMarkers().get(0);
        assertEquals(39.799, marker.getPosition().latitude, 1e-6);
        // The camera is centred on the car, so its longitude equals the marker's (-89.644).
        assertEquals(-89.644, map.getCameraPosition().target.longitude, 1e-6);

        // Parallel arrays: tapping icons[i] must start screens[i]; for example submit_btn, the
        // fourth entry, opens the geofence screen.
        int[] icons = {R.id.alert_icon, R.id.vehicle_status_icon, R.id.trip_history_icon, R.id.submit_btn};
        Class<?>[] screens = {CCAlertsActivity.class, CCVehicleStatusActivity.class, CCTripHistoryActivity.class, CCGeoFenceActivity.class};
        for (int i = 0; i < icons.length; i++) {
            click(home, icons[i]);
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void vehicleStatusShowsTheCarSwitchesTheMapAndPollsWhileOpen() throws Exception {
        carConnected();
        // Built through an ActivityController instead of launch so the test can later pause, stop
        // and destroy this same instance.
        ActivityController<CCVehicleStatusActivity> controller =
                Robolectric.buildActivity(CCVehicleStatusActivity.class, new Intent(context, CCVehicleStatusActivity.class)).setup();
        Activity status = controller.get();
        waitFor(() -> "Running".equals(text(status, R.id.vehicle_status_tv)));
        assertEquals("62.5", text(status, R.id.fuel_level_tv));
        assertEquals("12.6", text(status, R.id.battery_level_tv));
        assertEquals("P0420", text(status, R.id.activity_codes_tv));
        assertEquals(context.getString(R.string.good), text(status, R.id.fuel_condition_tv));
        GoogleMap map = map(status);
        waitFor(() -> map.getMarkers().size() > 0);
        // The map starts as satellite; one tap on the switch stores road and sets the normal map
        // type.
        assertEquals("satellite", PreferenceStore.get(context, "MAP_THEME", null, PreferenceStore.PrefType.STRING));
        click(status, R.id.map_theme_switch);
        assertEquals("road", PreferenceStore.get(context, "MAP_THEME", null, PreferenceStore.PrefType.STRING));
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());

        // The car stops: the next poll, 20 s later, shows it.
        row("vehicles", "VIN", VIN).put("VehicleRunning", "off");
        // Moving the looper clock 21 s passes the 20 s poll interval once, so exactly one new poll
        // reads the edited row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        waitFor(() -> "Stopped".equals(text(status, R.id.vehicle_status_tv)));
        // Still one marker after the poll, so polling replaces the car's marker rather than adding
        // another.
        assertEquals(1, map.getMarkers().size());

        // Closed, the screen polls no more.
        controller.pause().stop().destroy();
        row("vehicles", "VIN", VIN).put("VehicleRunning", "on");
        // 61 s spans several poll intervals; the sleep lets any request already on a background
        // thread end, and the idle then runs its callbacks, so "Stopped" staying shows that no
        // poll ran after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stopped", text(status, R.id.vehicle_status_tv));
    }

    @Test
    public void tripHistoryListsTheTripsWithTheirTagsAndOpensOne() throws Exception {
        carConnected();
        Activity trips = launch(new Intent(context, CCTripHistoryActivity.class));
        // Rows come from a background request, so row() waits for them before the count is read.
        RecyclerView.ViewHolder first = row(trips, 0);
        // The screen asks for 2018-01-01 to 2018-09-01: the 2019 trip is not among them.
        assertEquals(2, ((RecyclerView) trips.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // The screen also caches the trips it shows, the same two.
        assertEquals(2, TripHistoryStorage.getTripHistory(context).size());
        assertTrue(hasText(first.itemView, "Home to Downtown, 6.2 mi"));
        // The row's tag chips include the trip's stored tag, "work".
        assertTrue(hasText(first.itemView.findViewById(R.id.tag_chip_cloud), "work"));
        first.itemView.performClick();
        Intent details = nextStarted();
        assertEquals(CCTripDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Tapping the first row passes that trip's TripID under TRIP_ID.
        assertEquals("T-1001", details.getStringExtra("TRIP_ID"));
    }

    @Test
    public void tripDetailsShowsTheTrip() throws Exception {
        carConnected();
        Activity details = launch(new Intent(context, CCTripDetailsActivity.class).putExtra("TRIP_ID", "T-1002"));
        RecyclerView.ViewHolder trip = row(details, 0);
        assertTrue(hasText(trip.itemView, "Downtown to Lake, 11.8 mi"));
        // The stored history starts with the trip this screen opened.
        assertEquals("T-1002", TripHistoryStorage.getTripHistory(context).get(0).getTripID());
    }

    @Test
    public void addTripTagStoresTheTagAndTheTripShowsIt() throws Exception {
        carConnected();
        Activity trips = launch(new Intent(context, CCTripHistoryActivity.class));
        // Row 1 is trip T-1002; the first child of its chip cloud is the control that opens the
        // add-tag screen.
        ViewGroup chips = row(trips, 1).itemView.findViewById(R.id.tag_chip_cloud);
        chips.getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(CCAddTripTagActivity.class.getName(), intent.getComponent().getClassName());
        Activity addTag = launch(intent);
        ((TextView) addTag.findViewById(R.id.tag)).setText("weekend");
        click(addTag, R.id.save_btn);
        Intent back = nextStarted();
        assertEquals(CCTripHistoryActivity.class.getName(), back.getComponent().getClassName());
        // The server keeps Tags as one string, and now reads "weekend".
        assertEquals("weekend", row("trips", "TripID", "T-1002").get("Tags"));
        // Opening the returned intent again makes the list load from the server once more, so the
        // new tag shows in row 1.
        Activity again = launch(back);
        waitFor(() -> ((RecyclerView) again.findViewById(R.id.recyclerview)).getAdapter() != null);
        assertTrue(hasText(row(again, 1).itemView.findViewById(R.id.tag_chip_cloud), "weekend"));
    }

    @Test
    public void shareTripOrDocumentRecordsTheShare() throws Exception {
        carConnected();
        Activity trips = launch(new Intent(context, CCTripHistoryActivity.class));
        // Row 0 is trip T-1001, so the share screen receives that trip.
        row(trips, 0).itemView.findViewById(R.id.share_btn).performClick();
        Activity share = launch(nextStarted());
        ((TextView) share.findViewById(R.id.email)).setText("ann@mail.example");
        ((TextView) share.findViewById(R.id.message)).setText("Our trip");
        click(share, R.id.share_btn);
        // After a trip is shared the screen goes back to the trip history.
        assertEquals(CCTripHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The server files a trip share under the trip's TripID, with the email and message as
        // typed.
        Map<String, Object> shared = row("sharedTrips", "TripID", "T-1001");
        assertEquals("ann@mail.example", shared.get("Email"));
        assertEquals("Our trip", shared.get("Message"));

        // The document row uses the int 7 while the screen is given the string "7" under DOC_ID.
        server.data.table("documents").add(ServerData.map("DocumentID", 7, "Title", "Warranty", "VIN", VIN));
        Activity shareDoc = launch(new Intent(context, CCShareTripActivity.class).putExtra("DOC_ID", "7"));
        ((TextView) shareDoc.findViewById(R.id.email)).setText("bob@mail.example");
        click(shareDoc, R.id.share_btn);
        // A document share goes back to SocialMediaActivity instead of the trip history.
        assertEquals(SocialMediaActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("bob@mail.example", row("sharedDocuments", "Email", "bob@mail.example").get("Email"));
    }

    @Test
    public void geofenceIsSetShownListedAndCancelled() throws Exception {
        carConnected();
        // The fence is centred on the car's saved position, which the home screen would normally
        // have stored.
        PreferenceStore.put(context, "CURRENT_LAT", "39.7990", PreferenceStore.PrefType.STRING);
        PreferenceStore.put(context, "CURRENT_LOG", "-89.6440", PreferenceStore.PrefType.STRING);
        // Clears earlier toasts, so the check below sees only those this screen shows.
        ShadowToast.reset();
        // The user lets the app use the location, so no permission screen is left among the started ones.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity fence = launch(new Intent(context, CCGeoFenceActivity.class));
        // The date label fills once the screen has finished loading the fence state, so it is safe
        // to check and interact after this.
        waitFor(() -> !text(fence, R.id.date_tv).isEmpty());
        // No fence yet is no error.
        assertFalse(ShadowToast.showedToast(context.getString(R.string.cannot_set_fence_due_to_some_error)));
        ((Spinner) fence.findViewById(R.id.fence_spinner)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        click(fence, R.id.set_btn);
        Intent detail = nextStarted();
        assertEquals(CCGeoFenceDetailActivity.class.getName(), detail.getComponent().getClassName());
        Map<String, Object> set = row("fences", "AlertType", "INSTANT");
        assertEquals(3, set.get("Radius"));
        assertEquals(39.799, (Double) set.get("Latitude"), 1e-6);
        assertEquals(-89.644, (Double) set.get("Longitude"), 1e-6);

        // Opened again, the set fence goes straight to its detail screen.
        launch(new Intent(context, CCGeoFenceActivity.class));
        Activity shown = launch(nextStarted());
        assertTrue(shown instanceof CCGeoFenceDetailActivity);
        assertTrue(text(shown, R.id.fence_radius_tv).contains("3"));

        // Its trips button lists the stored trips.
        launch(new Intent(context, CCTripHistoryActivity.class));
        waitFor(() -> TripHistoryStorage.getTripHistory(context).size() == 2);
        click(shown, R.id.trips_btn);
        Activity list = launch(nextStarted());
        assertTrue(list instanceof CCGeoFenceListActivity);
        assertTrue(hasText(row(list, 1).itemView, "Downtown to Lake, 11.8 mi"));

        click(shown, R.id.cancel_btn);
        Intent setUp = nextStarted();
        assertEquals(CCGeoFenceActivity.class.getName(), setUp.getComponent().getClassName());
        // Cancelling deletes the fence row and sends the user back to the set-up screen.
        assertNull(row("fences", "VIN", VIN));
    }

    @Test
    public void alertsListAndManageOpensTheHomeGeofence() throws Exception {
        carConnected();
        Activity alerts = launch(new Intent(context, CCAlertsActivity.class));
        assertTrue(hasText(row(alerts, 1).itemView, "Low battery"));
        // The store holds both alerts the screen listed.
        assertEquals(2, AlertStore.getAlerts(context).size());
        click(alerts, R.id.manage_iv);
        Intent manage = nextStarted();
        assertEquals(CCGeoFenceActivity.class.getName(), manage.getComponent().getClassName());
        // The manage icon marks its start by putting "alerts" under the "alerts" key.
        assertEquals("alerts", manage.getStringExtra("alerts"));
    }

    @Test
    public void addConnectedCarTakesATypedVinAndAScannedDeviceIdAndItsScreensAskAboutIt() throws Exception {
        // The signed-in account already has a car of its own.
        CarStorage.saveCarList(context, new Gson().fromJson("[{\"VIN\":\"1FTFW1ET5DFC10312\"}]", new TypeToken<ArrayList<CarDetailsData>>() {}.getType()));
        Intent intent = tapMoreMenu("Add Connected Car");
        Activity add = launch(intent);
        ((TextView) add.findViewById(R.id.vin)).setText("2T1BURHE0JC054321");
        click(add, R.id.id_scan);
        Intent scan = nextStarted();
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        // Stands in for the scanner returning: SCANNER_RESULT fills the device id field.
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCANNER_RESULT", "CC-5582"));
        assertEquals("CC-5582", text(add, R.id.id));
        click(add, R.id.submit_btn);
        assertEquals(CCHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The new car is at index 0, ahead of the car stored before it.
        assertEquals("2T1BURHE0JC054321", CarStorage.getCars(context).get(0).getVin());
        assertEquals("CC-5582", CarStorage.getCars(context).get(0).getName());
        // The server links the new VIN to the scanned device id in connectedCars.
        assertEquals("CC-5582", row("connectedCars", "VIN", "2T1BURHE0JC054321").get("DeviceId"));
        Activity alerts = launch(new Intent(context, CCAlertsActivity.class));
        // The alerts list for the new car starts with its home-geofence alert.
        assertTrue(hasText(row(alerts, 0).itemView, "Left home geofence"));
    }

    @Test
    public void formsCheckTheirFieldsBeforeSending() throws Exception {
        carConnected();
        Activity add = launch(new Intent(context, CCAddConnectedCar.class));
        click(add, R.id.submit_btn);
        // String.valueOf turns a missing error into "null", so the assert fails with a readable
        // message instead of throwing.
        assertEquals(context.getString(R.string.msg_enter_valid_vin), String.valueOf(error(add, R.id.vin_layout)));

        Activity fence = launch(new Intent(context, CCGeoFenceActivity.class));
        click(fence, R.id.set_btn);
        // With no radius chosen the fence screen explains by toast, not a field error.
        assertEquals(context.getString(R.string.please_select_the_fecne_radius), ShadowToast.getTextOfLatestToast());

        Activity share = launch(new Intent(context, CCShareTripActivity.class).putExtra("TRIP_ID", "T-1001"));
        click(share, R.id.share_btn);
        assertEquals(context.getString(R.string.please_enter_a_valid_email_phone), String.valueOf(error(share, R.id.email_layout)));

        Activity addTag = launch(new Intent(context, CCAddTripTagActivity.class).putExtra("TRIP_ID", "T-1001"));
        click(addTag, R.id.save_btn);
        assertEquals(context.getString(R.string.cc_please_enter_a_tag), String.valueOf(error(addTag, R.id.tag_layout)));

        // One second of looper time lets any request a form might have sent run, so the checks
        // below prove none was sent: no shares, no cars, T-1001 still tagged "work", no fence.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(server.data.table("sharedTrips").isEmpty());
        assertTrue(server.data.table("connectedCars").isEmpty());
        assertEquals("work", row("trips", "TripID", "T-1001").get("Tags"));
        assertNull(row("fences", "VIN", VIN));
    }

    @Test
    public void serverRefusesWhatDoesNotMatch() throws Exception {
        carConnected();
        // A device id that does not belong to the VIN: nothing is stored.
        Activity add = launch(new Intent(context, CCAddConnectedCar.class));
        ((TextView) add.findViewById(R.id.vin)).setText("2T1BURHE0JC054321");
        ((TextView) add.findViewById(R.id.id)).setText("CC-4471");
        click(add, R.id.submit_btn);
        waitFor(() -> "No connected device with this VIN and device id".equals(ShadowToast.getTextOfLatestToast()));
        // Still only the one car that carConnected stored.
        assertEquals(1, CarStorage.getCars(context).size());

        // A malformed email: the server records no share and the form stays.
        Activity share = launch(new Intent(context, CCShareTripActivity.class).putExtra("TRIP_ID", "T-1001"));
        ((TextView) share.findViewById(R.id.email)).setText("ann at mail");
        click(share, R.id.share_btn);
        waitFor(() -> "Invalid email address".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.data.table("sharedTrips").isEmpty());
        server.data.table("documents").add(ServerData.map("DocumentID", 7, "Title", "Warranty", "VIN", VIN));
        Activity shareDoc = launch(new Intent(context, CCShareTripActivity.class).putExtra("DOC_ID", "7"));
        ((TextView) shareDoc.findViewById(R.id.email)).setText("bob at mail");
        // The previous toast reads the same text, so it is cleared to make the wait below depend
        // on this share only.
        ShadowToast.reset();
        click(shareDoc, R.id.share_btn);
        waitFor(() -> "Invalid email address".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing started, so the form is still the screen shown.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Another vehicle's trip is unknown to this car.
        launch(new Intent(context, CCTripDetailsActivity.class).putExtra("TRIP_ID", "T-2001"));
        waitFor(() -> "Unknown trip".equals(ShadowToast.getTextOfLatestToast()));
        // The refused trip leaves the stored history empty.
        assertTrue(TripHistoryStorage.getTripHistory(context).isEmpty());

        // A car the server no longer knows: its status shows no map, yet the map switch works, and
        // a fence for it is refused and the form stays.
        server.data.table("vehicles").remove(row("vehicles", "VIN", VIN));
        ShadowToast.reset();
        Activity status = launch(new Intent(context, CCVehicleStatusActivity.class));
        waitFor(() -> "Unknown vehicle".equals(ShadowToast.getTextOfLatestToast()));
        click(status, R.id.map_theme_switch);
        assertEquals("road", PreferenceStore.get(context, "MAP_THEME", null, PreferenceStore.PrefType.STRING));
        PreferenceStore.put(context, "CURRENT_LAT", "39.7990", PreferenceStore.PrefType.STRING);
        PreferenceStore.put(context, "CURRENT_LOG", "-89.6440", PreferenceStore.PrefType.STRING);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity fence = launch(new Intent(context, CCGeoFenceActivity.class));
        waitFor(() -> !text(fence, R.id.date_tv).isEmpty());
        ((Spinner) fence.findViewById(R.id.fence_spinner)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The status screen already showed "Unknown vehicle", so the toast is cleared before the
        // fence request.
        ShadowToast.reset();
        click(fence, R.id.set_btn);
        waitFor(() -> "Unknown vehicle".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Reads the error a TextInputLayout shows below its field; null when none is set.
     */
    private static CharSequence error(Activity activity, int layoutId) {
        return ((TextInputLayout) activity.findViewById(layoutId)).getError();
    }
}
