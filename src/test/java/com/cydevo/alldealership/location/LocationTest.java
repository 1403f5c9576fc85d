/*
 * Drives the location, map and tool screens under Robolectric the way a user reaches them from the
 * dashboard's menus. Each test seeds the inherited server's data tables or the device's last known
 * GPS fix, then either starts the app or builds the More menu through dashboard() and taps through
 * to the screen under test with open(). Map checks reach the GoogleMap through map(), which waits
 * for the asynchronous callback. List checks go through clickRow and rowText, which idle the main
 * looper and force a layout so that view holders exist before rows are read or tapped.
 */
package com.cydevo.alldealership.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydevo.alldealership.AppTest;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.menu.EvLocationMapActivity;
import com.cydevo.alldealership.activities.menu.MoreLocationActivity;
import com.cydevo.alldealership.activities.menu.MoreLocationMapActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.FavouritesStore;
import com.cydevo.tonybrown.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.ServerData;

/** Locations, maps and tools, each started from the dashboard's menus as a user starts it. */
public class LocationTest extends AppTest {

    /**
     * The Robolectric application; AppUtils and FavouritesStore preferences and every
     * shadowOf(app) call go through this one instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // ----- the jobs -----

    @Test
    public void pickerSearchesSixDealersAndATapMakesTheDealerPreferred() throws Exception {
        // Adds four dealers, i = 4 to 7, so DlfId becomes "104" to "107" and latitude "39.74" to
        // "39.77"; only i = 7 is titled Lakeside, so the search below has a single match.
        for (int i = 4; i <= 7; i++) {
            server.data.table("dealers").add(ServerData.map("AppId", "50", "Title", "Brown Motors " + (i == 7 ? "Lakeside" : "Branch " + i), "SubTitle", "", "DlfId", "10" + i,
                    "AlternateLocation", "0", "StreetAddress", i + "00 Oak St, Springfield", "Latitude", "39.7" + i, "Longitude", "-89.6" + i, "Type", "menu", "Tag", 1));
        }
        // With no preferred dealer set, the last activity in the followed launch chain is expected
        // to be the dealer picker.
        List<Activity> screens = startApp();
        MoreLocationActivity picker = (MoreLocationActivity) screens.get(screens.size() - 1);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.rl_search).getVisibility());
        RecyclerView list = picker.findViewById(R.id.recyclerview);
        assertEquals(6, list.getAdapter().getItemCount());   // the body shop (alternate location) is left out

        ((EditText) picker.findViewById(R.id.et_search)).setText("lakeside");
        // Real time passes and then the looper clock is moved 700 ms ahead, so that delayed work
        // posted while typing runs before waitFor checks for the single Lakeside row.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        waitFor(() -> ((RecyclerView) picker.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 1);
        // Row 0 is the only row left after filtering; tapping it saves the dealer and starts the
        // dashboard.
        clickRow(picker.findViewById(R.id.recyclerview), 0, 0);
        Intent dashboard = nextStarted();
        assertEquals("com.cydevo.alldealership.activities.dashboard.DashboardActivity", dashboard.getComponent().getClassName());
        assertEquals(6, AppUtils.getSelectedMenuPosition(app));
        assertTrue(AppUtils.isPreferredDealershipSet(app));
        // "107" is the DlfId built for i = 7 in the loop above.
        assertEquals("107", AppUtils.getSelectedDflId(app));
        assertEquals("Brown Motors Lakeside", AppConfig.DealerInfo.getTitle(app));
    }

    @Test
    public void preferredMenuAndMenuModeOpenTheTappedDealer() throws Exception {
        BaseActivity dashboard = dashboard();
        // Opens the Menu_Contact item of type preferredmenu, which shows the dealer list in picker
        // mode.
        Activity picker = open(dashboard, "Menu_Contact", "preferredmenu");
        clickRow(picker.findViewById(R.id.recyclerview), 1, 0);
        assertNotNull(nextStarted());
        // Row 1 is the dealer whose DlfId is "102", so the picker has replaced the "101" that
        // dashboard() saved.
        assertEquals("102", AppUtils.getSelectedDflId(app));

        // Menu mode (from the dealer map's list button): a tapped dealer opens its Menu_Contact.
        Intent menuMode = new Intent(app, MoreLocationActivity.class).putExtra("SOURCE", "SOURCE_MENU_ACTIVITY")
                .putExtra("MENU_ITEM", AppConfig.dealers.get(0));
        // Same list screen, but the SOURCE extra makes a tap open a Contact menu for the dealer
        // instead of the dashboard.
        Activity list = launch(menuMode);
        clickRow(list.findViewById(R.id.recyclerview), 1, 0);
        Intent contact = nextStarted();
        assertEquals("com.cydevo.alldealership.activities.menu.MenuActivity", contact.getComponent().getClassName());
        ItemData item = contact.getParcelableExtra("MENU_ITEM");
        assertEquals("Menu_Contact", item.getUrl());
        assertEquals("102", AppConfig.DealerInfo.getDlfId());
    }

    @Test
    public void dealerMapPinsEachDealerAndTheDevice() throws Exception {
        // The device is placed near the bundled dealers so that the zoom check below finds one
        // close enough.
        placeDevice(39.80, -89.65);
        BaseActivity dashboard = dashboard();
        MoreLocationMapActivity screen = (MoreLocationMapActivity) open(dashboard, "Menu_Contact", "morelocations");
        GoogleMap map = map(screen);
        // At least three markers are expected: the dealers plus one for the device.
        waitFor(() -> map.getMarkers().size() >= 3);
        List<String> titles = new ArrayList<>();
        for (Marker m : map.getMarkers()) titles.add(m.getTitle());
        assertTrue(titles.toString(), titles.contains("Brown Motors Downtown") && titles.contains("Brown Motors North"));
        assertEquals(9f, map.getCameraPosition().zoom, 0.01);   // a dealer lies within 64 km of the device

        ((CompoundButton) screen.findViewById(R.id.map_theme_switch)).setChecked(true);
        // Checking the theme switch turns the map to satellite view.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        ((CompoundButton) screen.findViewById(R.id.map_loc_switch)).setChecked(true);   // show all
        ((CompoundButton) screen.findViewById(R.id.map_loc_switch)).setChecked(false);  // near me
        // Going back to near me recentres the camera on the device's latitude 39.80.
        assertEquals(39.80, map.getCameraPosition().target.latitude, 0.001);

        clickRow(screen.findViewById(R.id.recyclerview), 1, 0);   // a row centres its dealer
        // 39.8420 is the latitude of the dealer in row 1, so a row tap moves the camera there.
        assertEquals(39.8420, map.getCameraPosition().target.latitude, 0.001);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fab).getVisibility());
        clickRow(screen.findViewById(R.id.recyclerview), 1, R.id.arrow);   // the arrow picks the dealer
        assertNotNull(nextStarted());
        assertEquals("102", AppConfig.DealerInfo.getDlfId());
    }

    @Test
    public void dealerMapOpensOnTheNextDealerWithCoordinatesOrShowsAll() throws Exception {
        placeDevice(39.80, -89.65);
        // Only the saved dealer loses its latitude; markers still appear, so the map opens on
        // another dealer that has coordinates.
        server.data.table("dealers").get(0).put("Latitude", "");   // the saved dealer has no coordinates
        GoogleMap first = map(open(dashboard(), "Menu_Contact", "morelocations"));
        waitFor(() -> first.getMarkers().size() >= 3);

        // Now no dealer has a latitude, so there is nothing near to open on.
        for (Map<String, Object> dealer : server.data.table("dealers")) dealer.put("Latitude", "");
        MoreLocationMapActivity screen = (MoreLocationMapActivity) open(dashboard(), "Menu_Contact", "morelocations");
        GoogleMap map = map(screen);
        waitFor(() -> map.getMarkers().size() > 0);
        assertTrue(((CompoundButton) screen.findViewById(R.id.map_loc_switch)).isChecked());   // no dealer near: show all
    }

    @Test
    public void evStationsNearTheDeviceFilterByConnectorAndDial() throws Exception {
        // The fix sits at the same point as the first bundled dealer; the stations are ordered by
        // distance from it.
        placeDevice(39.7817, -89.6501);
        EvLocationMapActivity screen = (EvLocationMapActivity) open(dashboard(), "Menu_More", "evstations");
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Three stations come from the server; the adapter may still be null until the response
        // arrives, hence the null check.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("Mall EV Point", rowText(list, 0, R.id.tv_location));
        assertEquals("Lakeside Chargers", rowText(list, 2, R.id.tv_location));
        assertEquals(4, map(screen).getMarkers().size());   // the stations and the device

        // Row 2 is Lakeside Chargers, whose latitude is 39.73.
        clickRow(list, 2, 0);   // a row centres its station
        assertEquals(39.73, map(screen).getCameraPosition().target.latitude, 0.001);

        assertEquals("CCS", ((TextView) screen.findViewById(R.id.tv_equip_3)).getText().toString());
        // Tapping the CCS connector label leaves one matching station.
        idleClick(screen.findViewById(R.id.tv_equip_3));   // CCS only
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // The info icon of the remaining row opens a dialog whose call button starts a dial intent
        // for that station's phone number.
        clickRow(screen.findViewById(R.id.recyclerview), 0, R.id.iv_info);
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.tv_call_location).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals("tel:5554000001", dial.getDataString());
    }

    @Test
    public void gasStationMapSortsAndFiltersByAmenity() throws Exception {
        placeDevice(39.7817, -89.6501);
        // Found by title, since the item is matched on either its type or its title.
        Activity screen = open(dashboard(), "Menu_More", "Gas Stations Map");
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("Main Street Gas", rowText(list, 0, R.id.tv_location));   // nearest first
        // Each equipment label switches the sort key; after rating, QuickFuel North moves to the
        // top.
        idleClick(screen.findViewById(R.id.tv_equip_2));   // rating
        assertEquals("QuickFuel North", rowText(screen.findViewById(R.id.recyclerview), 0, R.id.tv_location));
        idleClick(screen.findViewById(R.id.tv_equip_3));   // reviews
        assertEquals("Main Street Gas", rowText(screen.findViewById(R.id.recyclerview), 0, R.id.tv_location));
        idleClick(screen.findViewById(R.id.tv_equip_4));   // recommended
        assertEquals("Main Street Gas", rowText(screen.findViewById(R.id.recyclerview), 0, R.id.tv_location));

        idleClick(screen.findViewById(R.id.iv_equip_popup));
        RecyclerView amenities = ShadowDialog.getLatestDialog().findViewById(R.id.token_recyclerview);
        clickRow(amenities, 1, 0);   // "ATM", the first amenity after "Any"
        // The ATM filter keeps two of the three stations.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void gasStationListShowsTheNearestFirst() throws Exception {
        // This fix lies closest to QuickFuel North, so the plain list must put it first.
        placeDevice(39.85, -89.64);
        Activity screen = open(dashboard(), "Menu_More", "Gas Stations");
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("QuickFuel North", rowText(list, 0, R.id.title));
    }

    @Test
    public void chargingHelpOpensItsPage() throws Exception {
        Activity screen = open(dashboard(), "Menu_More", "helplocation");
        // The web view is searched for in the whole window, as the screen holds no known id for it
        // here.
        android.webkit.WebView web = findWebView(screen.getWindow().getDecorView());
        assertEquals("https://api.evstations.example/app/v1/ev/ChargingHelp.aspx", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void directionsPinTheDealerAndNavigateToItsAddress() throws Exception {
        Activity screen = open(dashboard(), "Menu_Contact", "directions");
        GoogleMap map = map(screen);
        // Directions show a single marker, placed at the saved dealer's latitude 39.7817.
        assertEquals(1, map.getMarkers().size());
        assertEquals(39.7817, map.getMarkers().get(0).getPosition().latitude, 0.0001);
        // The floating button starts a maps intent whose daddr query carries the dealer's street
        // address.
        screen.findViewById(R.id.fab).performClick();
        Intent maps = shadowOf(app).getNextStartedActivity();
        assertEquals("100 Main St, Springfield", maps.getData().getQueryParameter("daddr"));
    }

    @Test
    public void holesAndPinsMarkEachHoleAndATapMovesThePoint() throws Exception {
        Activity screen = open(dashboard(), "Menu_More", "holesandpins");
        GoogleMap map = map(screen);
        // Nine markers in all; only those whose title starts with "Hole" are collected below.
        waitFor(() -> map.getMarkers().size() == 9);
        List<Double> holeLats = new ArrayList<>();
        for (Marker m : map.getMarkers()) if (m.getTitle().startsWith("Hole")) holeLats.add(m.getPosition().latitude);
        assertEquals(3, holeLats.size());
        // Distinct latitudes prove that the three hole markers are not drawn at one position.
        assertEquals(3, new java.util.HashSet<>(holeLats).size());   // not stacked on one hole
        assertEquals(2, map.getPolylines().size());
        String before = ((TextView) screen.findViewById(R.id.point_dist_tv)).getText().toString();

        LatLng centre = map.getCameraPosition().target;
        // The click listener is called directly with a point 0.001 degrees north of the camera
        // target, which must change the distance label.
        map.getOnMapClickListener().onMapClick(new LatLng(centre.latitude + 0.001, centre.longitude));   // a tap above the centre
        assertFalse(before.equals(((TextView) screen.findViewById(R.id.point_dist_tv)).getText().toString()));
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void parkingSpotIsGeocodedSavedAndKeptAfterARestart() throws Exception {
        // With the camera permission granted, tapping the image starts a camera activity for a
        // result instead of asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        Activity screen = open(dashboard(), "Menu_More", "Parking Reminder");
        GoogleMap map = map(screen);
        // Moving the camera makes the screen reverse geocode the centre, which the StreetGeocoder
        // shadow answers with 100 Main St.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.7817, -89.6501), 17));
        TextView label = screen.findViewById(R.id.selected_address);
        waitFor(() -> label.getText().toString().startsWith("100 Main St"));
        idleClick(screen.findViewById(R.id.set_location_btn));
        ((EditText) screen.findViewById(R.id.text)).setText("Level 2, row C");
        idleClick(screen.findViewById(R.id.image));
        // The camera answer is an 8 by 8 bitmap in the "data" extra, the shape a thumbnail result
        // has.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // Submit saves the address, note and picture to FavouritesStore; the latitude is stored as
        // the text "39.7817".
        idleClick(screen.findViewById(R.id.submit_btn));
        assertEquals("39.7817", FavouritesStore.getParkingLatitude(app));
        assertEquals("Level 2, row C", FavouritesStore.getParkingNote(app));
        assertNotNull(FavouritesStore.getParkingImage(app));

        // A fresh instance of the same activity reads the saved spot, so its submit button now
        // navigates rather than saves.
        Activity again = Robolectric.buildActivity(screen.getClass()).setup().get();   // the spot survives a restart
        idleClick(again.findViewById(R.id.submit_btn));   // Navigate
        Intent nav = shadowOf(app).getNextStartedActivity();
        // The navigation intent is a geo URI built from the saved coordinates.
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("geo:39.7817,-89.6501"));
        // Delete clears the stored spot, so the address reads back as null.
        idleClick(again.findViewById(R.id.delete_btn));
        assertNull(FavouritesStore.getParkingAddress(app));
    }

    @Test
    public void evHomeShowsItsMenuAndTheServerSliderAlsoOffline() throws Exception {
        // Two server slides are added next to the bundled ones; together the pager must count
        // three.
        server.data.table("sliders").add(ServerData.map("AppId", "50", "Title", "Charge at home", "Type", "redirect", "Url", "https://x.example/ev", "ShowIconType", "Banner1.png"));
        server.data.table("sliders").add(ServerData.map("AppId", "50", "Title", "Charge on the road", "Type", "redirect", "Url", "https://x.example/go", "ShowIconType", "Banner2.png"));
        BaseActivity dashboard = dashboard();
        Activity screen = open(dashboard, "Menu_More", "evhome");
        ViewPager slider = screen.findViewById(R.id.pager);
        // the North dealer's slide is left out; the bundled slider has two
        waitFor(() -> slider.getAdapter() != null && slider.getAdapter().getCount() == 3);
        assertTrue(((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);

        // Clearing the active network makes the device offline, so the second evhome screen must
        // still show three slides without the server.
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        ViewPager saved = open(dashboard, "Menu_More", "evhome").findViewById(R.id.pager);
        waitFor(() -> saved.getAdapter() != null && saved.getAdapter().getCount() == 3);
    }

    @Test
    public void mpgCalculatorDividesMilesByGallons() throws Exception {
        // 300 miles over 12 gallons gives 25.00, shown with two decimals.
        Activity screen = open(dashboard(), "Menu_More", "MPG Calculator");
        ((EditText) screen.findViewById(R.id.miles)).setText("300");
        ((EditText) screen.findViewById(R.id.gallons)).setText("12");
        screen.findViewById(R.id.calculate_btn).performClick();
        assertEquals("25.00 miles per gallon", ((TextView) screen.findViewById(R.id.tv_result)).getText().toString());
    }

    // ----- rules and error paths -----

    @Test
    public void mpgRefusesAnEmptyOrZeroField() throws Exception {
        // The Trip Cost item opens a screen with the same miles, gallons and result fields.
        Activity screen = open(dashboard(), "Menu_More", "Trip Cost");
        ((EditText) screen.findViewById(R.id.miles)).setText("300");
        screen.findViewById(R.id.calculate_btn).performClick();
        // With gallons left empty, calculate writes no result.
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_result)).getText().toString());
        ((EditText) screen.findViewById(R.id.gallons)).setText("0");
        // Pending main looper work is run before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.calculate_btn).performClick();
        // A zero gallons value also leaves the result empty instead of dividing by zero.
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void withTheServerDownTheGasListShowsAnError() throws Exception {
        placeDevice(39.85, -89.64);
        BaseActivity dashboard = dashboard();
        // The server stops only after the dashboard is built, so the menus are loaded and just the
        // gas list request fails.
        server.stop();
        Activity gas = open(dashboard, "Menu_More", "Gas Stations");
        com.cydevo.alldealership.customviews.MultiStateView state = gas.findViewById(R.id.multistateview);
        // Waits for the state view to report state 1, in which the error button must be visible.
        waitFor(() -> state.getViewState() == 1);
        assertEquals(View.VISIBLE, gas.findViewById(R.id.error_button).getVisibility());
    }

    // ----- helpers -----

    /** The device's geocoder for the parking test: Springfield's Main Street at any point. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        /**
         * Answers every reverse geocode with one fixed address in Springfield, echoing the asked
         * coordinates back; the max argument is ignored.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "100 Main St");
            address.setAddressLine(1, "Springfield");
            address.setAdminArea("IL");
            address.setPostalCode("62701");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    /**
     * Clears the tutorial flag, launches the app's launcher intent and returns every activity
     * followed from it, the last one being where the start ends.
     */
    private List<Activity> startApp() throws Exception {
        AppUtils.setTutorialStatus(app, false);
        return follow(launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    /**
     * From the start, with the first dealer picked earlier, to the dashboard's "More" menu (MenuActivity with Menu_More,
     * as BaseActivity.openMenu starts it). The dashboard itself is not built here: only the start's intent for it is checked.
     */
    private BaseActivity dashboard() throws Exception {
        // Saves the first dealer, DlfId "101" at menu position 0, as the preferred dealer before
        // launching.
        AppUtils.setPreferredDealershipStatus(app, true);
        AppUtils.setSelectedMenuPosition(app, 0);
        AppUtils.setSelectedDflId(app, "101");
        AppUtils.setTutorialStatus(app, false);
        server.data.table("releases").clear();   // no config update: the bundled menus stay
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Only the start intent is checked; the dashboard activity itself is never built.
        assertTrue(nextStarted().getComponent().getClassName().contains("Dashboard"));
        // The More item as the dashboard's menu starts it; the returned MenuActivity is then used
        // as the BaseActivity that taps items in open().
        ItemData more = new ItemData("More", 16, "menu", "Menu_More");
        return (BaseActivity) launch(new Intent(app, com.cydevo.alldealership.activities.menu.MenuActivity.class).putExtra("MENU_ITEM", more));
    }

    /** Taps the item of a menu file whose type or title is given, and starts the screen it opens. */
    private Activity open(BaseActivity from, String menu, String typeOrTitle) throws Exception {
        // The loop does not break, so when several items match the last one wins; with no match a
        // null item is passed on.
        ItemData item = null;
        for (ItemData i : ConfigLoader.loadItems(app, menu + ".json")) {
            if (typeOrTitle.equals(i.getType()) || typeOrTitle.equals(i.getTitle(app))) item = i;
        }
        from.onItemClicked(from, item, 0);
        Intent next = nextStarted();
        // The message names the item, so a failed lookup says which one started nothing.
        assertNotNull(typeOrTitle, next);
        return launch(next);
    }

    /**
     * Grants both location permissions and enables GPS, then sets the last known GPS fix that the
     * screens read.
     */
    private void placeDevice(double lat, double lon) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // The fix is stamped with the current time rather than left at zero.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static GoogleMap map(Activity screen) throws InterruptedException {
        // A one element array holds the map because the callback lambda cannot assign a local
        // variable.
        GoogleMap[] map = new GoogleMap[1];
        ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        return map[0];
    }

    private static void layout(RecyclerView list) {
        // An exact 1080 by 6000 pixel size lays out enough rows that
        // findViewHolderForAdapterPosition returns a holder instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    /** Clicks row pos of a list, on the view with the given id, or on the row itself for 0. */
    private static void clickRow(RecyclerView list, int pos, int id) {
        // Idling first applies pending adapter updates so the position refers to the current data.
        shadowOf(Looper.getMainLooper()).idle();
        layout(list);
        // Fails with a NullPointerException when the position has no laid out holder.
        View row = list.findViewHolderForAdapterPosition(pos).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        // Idling after the click runs whatever the click posted, such as starting the next
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowText(RecyclerView list, int pos, int id) {
        // Same idle and layout steps as clickRow, so the text is read from the current row at that
        // position.
        shadowOf(Looper.getMainLooper()).idle();
        layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Idles before and after the click so queued work and the click's own posts both finish.
     */
    private static void idleClick(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.webkit.WebView findWebView(View view) {
        // Depth first search of the view tree; the first web view found is returned and null when
        // there is none.
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
