/*
 * Robolectric tests that drive the inventory screens through the menu, browse pickers, search
 * results, car detail, favourites and contact form, checking what each screen shows and which
 * intent it starts next. Before each test, loadConfig fills the shared AppConfig fields that the
 * screens read. Tests launch an activity with an intent, find list rows by their visible text, tap
 * them, and then assert on the next started intent, on the views, or on the tables of the stub
 * server. The helpers rows and tap lay out the RecyclerView at a fixed size so that its rows exist
 * as children, and they flatten each row's TextViews into one string. The main looper is idled
 * after clicks so that posted work and dialogs run before the assertions read their results.
 */
package com.cydevo.alldealership.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydevo.alldealership.AppTest;
import com.cydevo.alldealership.activities.inventory.ContactFormActivity;
import com.cydevo.alldealership.activities.inventory.FavoriteListActivity;
import com.cydevo.alldealership.activities.inventory.InventoryCarActivity;
import com.cydevo.alldealership.activities.inventory.SearchResultsActivity;
import com.cydevo.alldealership.activities.inventory.VehicleTypeActivity;
import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.SearchCarData;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.tonybrown.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class InventoryTest extends AppTest {

    /**
     * The Robolectric application, used for intents, resources and the app's private files.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test because the activities read these static fields; dealers must be
     * non-empty or get(0) throws.
     */
    @Before
    public void loadConfig() {
        AppConfig.config = ConfigLoader.loadAppSpecificData(context); // as the splash does offline
        AppConfig.dealers = ConfigLoader.loadItems(context, "MenuPreferredDealer.json");
        AppConfig.DealerInfo = AppConfig.dealers.get(0);
    }

    /** Opens the Inventory menu screen and taps the item with the given title; returns the screen it starts. */
    private Activity fromMenu(String title) throws Exception {
        // Builds the same menu item the main menu would pass, so MenuActivity shows the Inventory
        // submenu.
        ItemData menu = new ItemData("Inventory", 16, "menu", "Menu_Inventory");
        Activity screen = launch(new Intent(context, MenuActivity.class).putExtra("MENU_ITEM", menu));
        // tap idles the main looper after the click, so the started intent is recorded before
        // nextStarted reads it.
        tap(screen.findViewById(R.id.recyclerview), title);
        Intent next = nextStarted();
        return launch(next);
    }

    /** The texts shown in the rows of the screen's list, once it has rows. */
    private static List<String> rows(Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The adapter is attached and filled asynchronously, so reading children earlier would
        // give an empty list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        List<String> texts = new ArrayList<>();
        // Only rows that fit in the forced 4000 px height become children, so longer lists are cut
        // off here.
        for (int i = 0; i < list.getChildCount(); i++) texts.add(texts(list.getChildAt(i)));
        return texts;
    }

    /**
     * Flattens a view tree depth-first into its non-empty texts joined by " | ". For example, a
     * row holding "Sedan" and an empty TextView gives "Sedan", and a row holding "Civic" and
     * "2024" gives "Civic | 2024".
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String t = texts(((android.view.ViewGroup) view).getChildAt(i));
                // The separator is added only between texts, so an empty view adds nothing and
                // adds no stray " | ".
                if (!t.isEmpty()) out.append(out.length() > 0 ? " | " : "").append(t);
            }
        }
        return out.toString();
    }

    private static void layout(RecyclerView list) {
        // Without an explicit measure and layout pass, Robolectric leaves the RecyclerView with
        // zero children. EXACTLY fixes the size at 1080 by 4000 px, whatever the layout parameters
        // say.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Taps the first row of the list whose texts contain the given one. */
    private static void tap(RecyclerView list, String text) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // This is a substring match, so "Honda" also matches a row reading "Honda | Civic".
            // The first match in layout order wins.
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing row fails the test at once, and the message gives the row count to help tell
        // an empty list from a wrong label.
        throw new AssertionError("no row " + text + " in " + list.getChildCount() + " rows");
    }

    /**
     * Round-trips the server's inventory record through Gson so that it becomes a SearchCarData;
     * field names in the record must match the class's JSON names.
     */
    private SearchCarData car(String vin) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(server.data.find("inventory", "vin", vin)), SearchCarData.class);
    }

    private String favFile() throws Exception {
        try (FileInputStream in = context.openFileInput("favCarList")) {
            // The "\\A" delimiter makes the whole stream one token. next() throws
            // NoSuchElementException if the file is empty.
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void browseByStyleOpensTheResultsOfTheTappedStyle() throws Exception {
        // fromMenu launches the started screen itself, so the instanceof check confirms which
        // activity the menu row opened.
        Activity styles = fromMenu("Browse by Type");
        assertTrue(styles instanceof VehicleTypeActivity);
        assertEquals(Arrays.asList("Sedan", "SUV", "Truck"), rows(styles));
        tap(styles.findViewById(R.id.recyclerview), "SUV");
        Intent results = nextStarted();
        assertEquals(SearchResultsActivity.class.getName(), results.getComponent().getClassName());
        // The tapped style travels as the "style" extra that SearchResultsActivity filters on.
        assertEquals("SUV", results.getStringExtra("style"));
    }

    /**
     * One activity serves all three levels (condition, make, model). It swaps its list and toolbar
     * title in place and steps back one level on each back press.
     */
    @Test
    public void browseByConditionMakeAndModelStepsDownAndBack() throws Exception {
        Activity screen = fromMenu("Browse by Make");
        assertEquals(Arrays.asList("New", "Used", "Certified"), rows(screen));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        TextView title = screen.findViewById(R.id.toolbar_title);
        tap(list, "Used");
        // The title change marks that the make list has replaced the conditions; rows() only waits
        // for a non-empty adapter and would read the old rows otherwise.
        waitFor(() -> title.getText().toString().equals(screen.getString(R.string.select_make)));
        assertEquals(Arrays.asList("Honda", "Ford"), rows(screen));
        tap(list, "Honda");
        assertEquals(Arrays.asList("Civic"), rows(screen));
        screen.onBackPressed();                      // back to the makes; the same make picked again still shows its models
        assertEquals(Arrays.asList("Honda", "Ford"), rows(screen));
        tap(list, "Honda");
        assertEquals(Arrays.asList("Civic"), rows(screen));
        // Two presses are needed from the models: the first returns to the makes, the second to
        // the conditions.
        screen.onBackPressed();
        screen.onBackPressed();                      // back to the conditions
        assertEquals(Arrays.asList("New", "Used", "Certified"), rows(screen));
        tap(list, "Certified");
        waitFor(() -> title.getText().toString().equals(screen.getString(R.string.select_make)));
        tap(list, "Ford");
        tap(list, "Escape");
        Intent results = nextStarted();
        assertEquals(SearchResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("Ford", results.getStringExtra("make"));
        assertEquals("Escape", results.getStringExtra("model"));
        assertEquals("Certified", results.getStringExtra("condition"));
        // Picking a model both starts the results and finishes the picker, so back from the
        // results skips it.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchResultsListTheMatchingCarsAndOpenOne() throws Exception {
        Activity results = launch(new Intent(context, SearchResultsActivity.class).putExtra("style", "Sedan"));
        List<String> rows = rows(results);
        // Three sedans match. Row 0 holds the title text and row 1 holds its VIN, which shows that
        // both are rendered in a row.
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("New Honda Accord 2024"));
        assertTrue(rows.get(1), rows.get(1).contains("2HGFE2F50NH000102"));
        tap(results.findViewById(R.id.recyclerview), "Civic");
        Intent car = nextStarted();
        assertEquals(InventoryCarActivity.class.getName(), car.getComponent().getClassName());
        assertEquals("2HGFE2F50NH000102", ((SearchCarData) car.getParcelableExtra("carData")).getVin());
    }

    @Test
    public void carDetailShowsTheCarAndItsActions() throws Exception {
        Activity screen = launch(new Intent(context, InventoryCarActivity.class).putExtra("carData", car("1HGCV1F30LA000101")));
        assertEquals("New Honda Accord 2024", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals("$27990", ((TextView) screen.findViewById(R.id.sale_price)).getText().toString());
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.pager)).getAdapter().getCount());
        // Opening the detail screen logs one event on the server. The wait ensures it is recorded
        // before the favourite click adds the second one.
        waitFor(() -> server.data.table("inventoryEvents").size() == 1);

        screen.findViewById(R.id.fav).performClick();
        assertTrue(favFile().contains("1HGCV1F30LA000101"));
        waitFor(() -> server.data.table("inventoryEvents").size() == 2);
        assertEquals("fav", server.data.table("inventoryEvents").get(1).get("event"));
        assertEquals("view", server.data.table("inventoryEvents").get(0).get("event"));

        // Idling between clicks lets each click's work finish, so every nextStarted call sees the
        // intent from the click just made.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.call).performClick();
        assertEquals("tel:5551000001", nextStarted().getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.share).performClick();
        // Share starts a chooser, and the real share intent is inside it as EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("\nhttps://downtown.example/inventory/1HGCV1F30LA000101\n", share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.interested).performClick();
        Intent form = nextStarted();
        assertEquals(ContactFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("1HGCV1F30LA000101", form.getStringExtra("vin"));
        assertEquals("https://downtown.example/inventory/1HGCV1F30LA000101", form.getStringExtra("urlShare"));
    }

    @Test
    public void carDetailShowsThePhotosTheServerNames() throws Exception {
        Activity screen = launch(new Intent(context, InventoryCarActivity.class).putExtra("carData", car("1HGCV1F30LA000101")));
        ViewPager pager = screen.findViewById(R.id.pager);
        waitFor(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        Bitmap photo = ((BitmapDrawable) ((ImageView) pager.getChildAt(0)).getDrawable()).getBitmap();
        // A width of 64 identifies the stub image the server returns for the car's photo name,
        // which proves the pager loaded it over the network.
        assertEquals(64, photo.getWidth()); // stubs/server/car-photo.png, served for accord-1.jpg
    }

    @Test
    public void favouritesListTheSavedCarsAndOpenOne() throws Exception {
        // Each detail screen's favourite button adds its VIN to the stored favourites list before
        // the favourites screen reads it.
        for (String vin : new String[]{"1FTFW1E50PF000104", "4T1C11AK5PU000106"}) {
            launch(new Intent(context, InventoryCarActivity.class).putExtra("carData", car(vin))).findViewById(R.id.fav).performClick();
        }
        Activity favourites = fromMenu("My Favorites");
        assertTrue(favourites instanceof FavoriteListActivity);
        List<String> rows = rows(favourites);
        assertEquals(2, rows.size());
        // The second saved car appears in the second row.
        assertTrue(rows.get(1), rows.get(1).contains("Camry"));
        tap(favourites.findViewById(R.id.recyclerview), "F-150");
        Intent car = nextStarted();
        assertEquals(InventoryCarActivity.class.getName(), car.getComponent().getClassName());
        assertEquals("1FTFW1E50PF000104", ((SearchCarData) car.getParcelableExtra("carData")).getVin());
    }

    private Activity form(String vin) throws Exception {
        // The VIN and share URL are the extras the form sends with the inquiry.
        return launch(new Intent(context, ContactFormActivity.class).putExtra("urlShare", "https://north.example/inventory/" + vin).putExtra("vin", vin));
    }

    /** The success/failure popup once it shows (the progress dialog comes first). */
    private static Dialog popup() {
        // The progress dialog is shown first and has no tv_message, so it is filtered out until
        // the result popup replaces it.
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() && latest.findViewById(R.id.tv_message) != null ? latest : null;
    }

    private static void fill(Activity form, String name, String email, String phone) {
        ((TextView) form.findViewById(R.id.name)).setText(name);
        ((TextView) form.findViewById(R.id.email)).setText(email);
        ((TextView) form.findViewById(R.id.phone)).setText(phone);
        // Lets anything posted by the text changes run before submit reads the fields.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.submit_btn).performClick();
    }

    @Test
    public void contactFormSendsTheInquiryAndShowsSuccess() throws Exception {
        Activity form = form("5J6RW2H50NL000103");
        fill(form, "Ann Lee", "ann@mail.example", "5550001111");
        waitFor(() -> popup() != null);
        // The server stores the inquiry under the keys Name, VIN and URLShare, taken from the form
        // fields and extras.
        Map<String, Object> inquiry = server.data.table("inquiries").get(0);
        assertEquals("Ann Lee", inquiry.get("Name"));
        assertEquals("5J6RW2H50NL000103", inquiry.get("VIN"));
        assertEquals("https://north.example/inventory/5J6RW2H50NL000103", inquiry.get("URLShare"));
        Dialog popup = popup();
        assertTrue(((TextView) popup.findViewById(R.id.tv_message)).getText().toString().startsWith("Thank you, Ann Lee"));
        // Closing the success popup also finishes the form.
        popup.findViewById(R.id.iv_close).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void contactFormChecksItsFieldsAndShowsTheServersRefusal() throws Exception {
        Activity form = form("5J6RW2H50NL000103");
        fill(form, "", "ann@mail.example", "5550001111");
        // An empty name, an email without a domain, and a blank phone each set an error on their
        // own layout.
        assertNotNull(((TextInputLayout) form.findViewById(R.id.name_layout)).getError());
        fill(form, "Ann Lee", "ann@", "5550001111");
        assertNotNull(((TextInputLayout) form.findViewById(R.id.email_layout)).getError());
        fill(form, "Ann Lee", "ann@mail.example", " ");
        assertNotNull(((TextInputLayout) form.findViewById(R.id.phone_layout)).getError());
        shadowOf(Looper.getMainLooper()).idle();
        // Invalid input stops the submit before any request, so no inquiry is stored and no
        // dialog, not even the progress one, is shown.
        assertTrue(server.data.table("inquiries").isEmpty());
        assertNull(ShadowDialog.getLatestDialog());

        Activity unknown = form("NOSUCHVIN0000000");   // a car the dealer does not have: the server refuses it
        fill(unknown, "Ann Lee", "ann@mail.example", "5550001111");
        waitFor(() -> popup() != null);
        // The popup shows the server's refusal message as given, and nothing is stored for the
        // refused VIN.
        assertEquals("Unknown vehicle", ((TextView) popup().findViewById(R.id.tv_message)).getText().toString());
        assertTrue(server.data.table("inquiries").isEmpty());
    }

    @Test
    public void searchAppliesAnyAsNoFilterAndShowsTheEmptyStateWithoutMatch() throws Exception {
        // "Any" for make and model applies no filter on those fields, so only the "Used" condition
        // narrows the results, here to two cars.
        Activity any = launch(new Intent(context, SearchResultsActivity.class)
                .putExtra("make", "Any").putExtra("model", "Any").putExtra("condition", "Used"));
        List<String> rows = rows(any);
        assertEquals(2, rows.size());
        assertTrue(rows.get(1), rows.get(1).contains("Used Ford F-150 2020"));
        Activity none = launch(new Intent(context, SearchResultsActivity.class)
                .putExtra("make", "Toyota").putExtra("model", "Camry").putExtra("condition", "Used"));
        MultiStateView state = none.findViewById(R.id.multistateview);
        // Waits until the MultiStateView reaches state 2 before reading the empty-state text,
        // since the empty result arrives asynchronously.
        waitFor(() -> state.getViewState() == 2);
        assertEquals(none.getString(R.string.empty_car), ((TextView) none.findViewById(R.id.empty_textView)).getText().toString());
    }
}
