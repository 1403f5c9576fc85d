/*
 * Drives the service screens under Robolectric, starting from the state signedIn sets up: app
 * settings and the first preferred dealer in AppConfig's static fields, plus a one-car list in
 * CarStorage. Each test opens the Service menu, taps a row and follows the started intents through
 * the history, recall, details and add-record screens. The helpers hand a screen along in a fixed
 * order. openFromServiceMenu builds the started ServiceHistoryActivity, listOf waits on the
 * multi-state view before the list is read, and tap and titles idle the main looper first. Saved
 * records are checked in the fake server's serviceRecords table as well as on screen.
 */
package com.cydevo.alldealership.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.AppTest;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.activities.servicehistory.AddServiceActivity;
import com.cydevo.alldealership.activities.servicehistory.ServiceHistoryActivity;
import com.cydevo.alldealership.activities.servicehistory.ServiceHistoryDetailsActivity;
import com.cydevo.alldealership.activities.webview.WebviewPDFActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.ServiceHistoryData;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.tonybrown.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/** Jobs of service history, recalls, record details, adding a service record. */
public class ServiceTest extends AppTest {

    /**
     * The stored car's VIN; the add test checks that a saved record carries this same value back
     * from the server.
     */
    private static final String VIN = "1HGCM82633A004352";
    /**
     * Robolectric's application context, shared by config loading, car storage and every intent
     * built in these tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The state the splash and sign-in leave: settings, the dealer, and the signed-in customer's car. */
    @Before
    public void signedIn() {
        // AppConfig's fields are static, so they are set again before each test to give every
        // screen the same settings and dealer; get(0) on the dealers file would throw if it held
        // no entries.
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        AppConfig.DealerInfo = ConfigLoader.loadItems(context, "MenuPreferredDealer.json").get(0);
        storeCar(VIN);
    }

    /**
     * Builds the car list from inline JSON. A null vin gives an empty list, and any other value
     * gives one car with only VIN set, so storeCar("X") saves a single CarDetailsData whose VIN is
     * "X".
     */
    private void storeCar(String vin) {
        ArrayList<CarDetailsData> cars = new Gson().fromJson(vin == null ? "[]" : "[{\"VIN\":\"" + vin + "\"}]",
                new TypeToken<ArrayList<CarDetailsData>>() {}.getType());
        CarStorage.saveCarList(context, cars);
    }

    /** Opens the Service menu (Menu_ServiceDepartment) and taps its row; returns the screen that opens. */
    private ActivityController<ServiceHistoryActivity> openFromServiceMenu(int row) throws Exception {
        // The Service menu item travels as the MENU_ITEM extra; launch returns the running
        // activity, which is cast so its list can be tapped.
        MenuActivity menu = (MenuActivity) launch(new Intent(context, MenuActivity.class)
                .putExtra("MENU_ITEM", new ItemData("Service", 16, "menu", "Menu_ServiceDepartment")));
        tap(menu.findViewById(R.id.recyclerview), row);
        // The intent the tap started is built into its own controller and run through setup
        // (create, start, resume), so a caller can later pause, stop and restart it, as the
        // add-record test does.
        return Robolectric.buildActivity(ServiceHistoryActivity.class, nextStarted()).setup();
    }

    /**
     * Idling the main looper first lets pending layout run; findViewHolderForAdapterPosition
     * returns null for a row that is not laid out, and the click would then throw.
     */
    private static void tap(RecyclerView list, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /**
     * The list is handed back only once the multi-state view reports a state other than 3, so
     * callers read rows after the screen has switched.
     */
    private static RecyclerView listOf(Activity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        MultiStateView state = screen.findViewById(R.id.multistateview);
        waitFor(() -> state.getViewState() != 3);
        return list;
    }

    /**
     * Reads each row's R.id.title text in adapter order; only laid-out rows have view holders, so
     * a row off screen would fail with a null holder.
     */
    private static List<String> titles(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /**
     * Row 0 of the Service menu shows the stored car's two records in order with the add button
     * visible. Tapping row 1 starts the details screen with that record as the OBJECT parcelable.
     */
    @Test
    public void serviceHistoryListsTheStoredCarsRecordsAndOpensTheTappedOne() throws Exception {
        ServiceHistoryActivity history = openFromServiceMenu(0).get();
        RecyclerView list = listOf(history);
        assertEquals(Arrays.asList("Oil and filter change", "Tire rotation"), titles(list));
        assertEquals(View.VISIBLE, history.findViewById(R.id.btn_add_service_item).getVisibility());

        tap(list, 1);
        Intent details = nextStarted();
        assertEquals(ServiceHistoryDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Tire rotation", ((ServiceHistoryData) details.getParcelableExtra("OBJECT")).getTitle());
    }

    /**
     * The same history list is reached from the v3 dashboard's history tile; the started intent is
     * launched and listOf waits before the titles are read.
     */
    @Test
    public void historyTabOfTheV3DashboardOpensTheServiceHistory() throws Exception {
        AppCompatActivity dashboard = (AppCompatActivity) launch(new Intent(context,
                com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity.class));
        dashboard.findViewById(R.id.rl_history).performClick();
        Intent next = nextStarted();
        assertEquals(ServiceHistoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("Oil and filter change", "Tire rotation"), titles(listOf(launch(next))));
    }

    /**
     * Row 1 opens the same ServiceHistoryActivity with the car's recalls instead: one row and no
     * add button. Its tap passes the recall title to WebviewPDFActivity, whose page is loaded
     * through loadDataWithBaseURL with the notice text.
     */
    @Test
    public void recallsListTheCarsRecallsAndOpenTheTappedOnesNotice() throws Exception {
        ServiceHistoryActivity recalls = openFromServiceMenu(1).get();
        RecyclerView list = listOf(recalls);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, recalls.findViewById(R.id.btn_add_service_item).getVisibility());

        tap(list, 0);
        Intent next = nextStarted();
        assertEquals(WebviewPDFActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Airbag inflator replacement", next.getStringExtra("title"));
        WebView page = launch(next).findViewById(R.id.web_view);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("airbag inflator may rupture"));
    }

    @Test
    public void recordDetailsShowOneRowPerEntryAndTag33EmailsTheRecord() throws Exception {
        // A feed item with tag 33, dispatched by the app's own menu handling.
        BaseActivity menu = (BaseActivity) launch(new Intent(context, MenuActivity.class)
                .putExtra("MENU_ITEM", new ItemData("Service", 16, "menu", "Menu_ServiceDepartment")));
        // Calls onItemClicked directly with a tag-33 feed item rather than tapping a row, then
        // follows the history screen it starts.
        menu.onItemClicked(menu, new ItemData("Service History", 33, "feed",
                "https://api.dealerhub.example/app/v1/FeedService.aspx?t=json&a=SERVERID"), 0);
        Activity history = launch(nextStarted());
        RecyclerView list = listOf(history);
        assertEquals(View.GONE, history.findViewById(R.id.btn_add_service_item).getVisibility());
        tap(list, 0);

        Activity details = launch(nextStarted());
        // Three child rows for the first record. The email button's SENDTO URI carries the title
        // as subject and the record text as body, percent-encoded, so "Oil and filter change"
        // becomes Oil%20and%20filter%20change.
        assertEquals(3, ((LinearLayout) details.findViewById(R.id.layout)).getChildCount());
        assertEquals("Oil and filter change", ((TextView) details.findViewById(R.id.toolbar_title)).getText().toString());
        details.findViewById(R.id.email_btn).performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getData().toString().contains("&subject=Oil%20and%20filter%20change&body=Synthetic%200W-20%20oil"));
    }

    @Test
    public void addedServiceRecordIsKeptAndShownOnReturn() throws Exception {
        ActivityController<ServiceHistoryActivity> history = openFromServiceMenu(0);
        listOf(history.get());
        history.get().findViewById(R.id.btn_add_service_item).performClick();
        AddServiceActivity add = (AddServiceActivity) launch(nextStarted());
        // The history screen is paused and stopped while the add screen is in front, so its later
        // restart shows whether returning reloads the list.
        history.pause().stop();

        add.findViewById(R.id.edit_service_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        // The picker's max date must lie between one minute before today was read and now, which
        // pins it to the current time; the 60_000 ms slack covers the time between the dialog's
        // creation and the Calendar read.
        assertTrue(picker.getDatePicker().getMaxDate() >= today.getTimeInMillis() - 60_000);
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        // The month argument is zero-based, so month 0 appears as 1 in the text field, unpadded.
        picker.updateDate(2026, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-1-5", ((EditText) add.findViewById(R.id.edit_service_text)).getText().toString());
        ((EditText) add.findViewById(R.id.edit_description_text)).setText("Battery replaced");
        ((EditText) add.findViewById(R.id.edit_millage_text)).setText("31000");
        shadowOf(add).clickMenuItem(R.id.menu_save);
        // The add screen finishing is taken as the save being done before the server table is
        // checked.
        waitFor(add::isFinishing);

        Map<String, Object> stored = server.data.find("serviceRecords", "Title", "Battery replaced");
        assertEquals(VIN, stored.get("VIN"));
        // Restart, start and resume bring the history screen back, and the wait passes once the
        // new title is among its rows.
        history.restart().start().resume();
        waitFor(() -> titles(history.get().findViewById(R.id.recyclerview)).contains("Battery replaced"));
    }

    /**
     * An empty form is refused with the empty-fields toast. With only mileage filled, the save
     * ends in the something_went_wrong toast, the screen stays open, and the server's record count
     * is unchanged from the count taken first.
     */
    @Test
    public void saveIsRefusedWithAllFieldsEmptyOrNoDescription() throws Exception {
        AddServiceActivity add = Robolectric.buildActivity(AddServiceActivity.class).setup().get();
        int records = server.data.table("serviceRecords").size();
        shadowOf(add).clickMenuItem(R.id.menu_save);
        assertEquals(add.getString(R.string.fields_should_not_be_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.edit_millage_text)).setText("31000");
        shadowOf(add).clickMenuItem(R.id.menu_save);
        // The second toast is awaited instead of asserted at once because it comes after the save
        // attempt runs.
        waitFor(() -> add.getString(R.string.something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(records, server.data.table("serviceRecords").size());
    }

    @Test
    public void aCarWithoutRecordsGetsAPlaceholderThatOpensNothingAndNoCarGetsTheEmptyState() throws Exception {
        // Replaces the stored car with one whose VIN has no records, so the list shows a single
        // placeholder row.
        storeCar("5YJSA1E26HF000001");
        ServiceHistoryActivity history = openFromServiceMenu(0).get();
        RecyclerView list = listOf(history);
        assertEquals(Arrays.asList("No Pages Found"), titles(list));
        tap(list, 0);
        // getNextStartedActivity returns null when the placeholder's tap started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With an empty car list, a fresh history screen must reach multi-state view state 2.
        storeCar(null);
        MultiStateView empty = openFromServiceMenu(0).get().findViewById(R.id.multistateview);
        waitFor(() -> empty.getViewState() == 2);
    }
}
