package com.cydevo.alldealership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.PointsDetailsData;
import com.cydevo.alldealership.model.ScannerData;
import com.cydevo.alldealership.model.TripHistoryData;
import com.cydevo.alldealership.modelapi.InboxResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.ServerUrl;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.preferences.PreferenceStore.PrefType;
import com.cydevo.alldealership.util.AppUtils.RequestType;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.FavouritesStore;
import com.cydevo.alldealership.util.FieldValidator;
import com.cydevo.alldealership.util.PointsStore;
import com.cydevo.alldealership.util.TripHistoryStorage;

import com.cydevo.tonybrown.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import e.c.b.f_2;
import e.c.b.z.a;
import retrofit2.Response;

public class CoreTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void preferenceStoreRoundTripsEachType() {
        PreferenceStore.put(context, "s", "text", PrefType.STRING);
        PreferenceStore.put(context, "b", true, PrefType.BOOLEAN);
        PreferenceStore.put(context, "i", 42, PrefType.INTEGER);
        PreferenceStore.put(context, "f", 1.5f, PrefType.FLOAT);
        PreferenceStore.put(context, "l", 7L, PrefType.LONG);
        assertEquals("text", PreferenceStore.get(context, "s", "", PrefType.STRING));
        assertEquals(true, PreferenceStore.get(context, "b", false, PrefType.BOOLEAN));
        assertEquals(42, PreferenceStore.get(context, "i", 0, PrefType.INTEGER));
        assertEquals(1.5f, PreferenceStore.get(context, "f", 0f, PrefType.FLOAT));
        assertEquals(7L, PreferenceStore.get(context, "l", 0L, PrefType.LONG));
        PreferenceStore.remove(context, "s");
        assertEquals("gone", PreferenceStore.get(context, "s", "gone", PrefType.STRING));
    }

    @Test
    public void apiRequestReportsTheParsedBodyThenFailureWhenTheServerIsDown() throws Exception {
        AtomicReference<Object[]> result = new AtomicReference<>();
        String url = "https://api.dealer-portal.example/app/v1/GetPreferredDealer.aspx?a=50";
        new ApiRequest().execute(AppController.getInstance().getApiService().getMenuPreferredDealers(url), null,
                RequestType.GET_PREFERRED_MENU, (code, response, type, error) -> result.set(new Object[]{code, response}));
        waitFor(() -> result.get() != null);
        assertEquals(1, result.get()[0]);
        InboxResponse body = (InboxResponse) ((Response<?>) result.get()[1]).body();
        assertEquals(3, body.getInboxList().size());
        assertEquals("102", body.getInboxList().get(1).getDlfId());

        server.stop();
        result.set(null);
        new ApiRequest().execute(AppController.getInstance().getApiService().getMenuPreferredDealers(url), null,
                RequestType.GET_PREFERRED_MENU, (code, response, type, error) -> result.set(new Object[]{code, response}));
        waitFor(() -> result.get() != null);
        assertFalse(Integer.valueOf(1).equals(result.get()[0]));
        assertNull(result.get()[1]);
    }

    @Test
    public void gsonFillsAListFromItems() {
        InboxResponse response = new f_2().fromJson("{\"Items\":[{\"Title\":\"Oil change\",\"Tag\":32,\"Type\":\"feed\"}]}", InboxResponse.class);
        assertEquals(1, response.getInboxList().size());
        assertEquals("Oil change", response.getInboxList().get(0).getTitle(context));
        assertEquals(32, response.getInboxList().get(0).getTag());
    }

    @Test
    public void storesKeepWhatTheyAreGiven() {
        f_2 gson = new f_2();
        ArrayList<CarDetailsData> cars = gson.fromJson("[{\"VIN\":\"1HGCM82633A004352\"}]", new a<ArrayList<CarDetailsData>>() {}.getType());
        CarStorage.saveCarList(context, cars);
        assertEquals("1HGCM82633A004352", CarStorage.getCars(context).get(0).getVin());
        assertEquals("1HGCM82633A004352", CarStorage.getDefaultVin(context));

        ArrayList<PointsDetailsData> points = gson.fromJson("[{}, {}]", new a<ArrayList<PointsDetailsData>>() {}.getType());
        PointsStore.savePointsList(context, points);
        assertEquals(2, PointsStore.getPointsList(context).size());

        ArrayList<TripHistoryData> trips = gson.fromJson("[{\"TripID\":\"7\"}]", new a<ArrayList<TripHistoryData>>() {}.getType());
        TripHistoryStorage.save(context, trips);
        assertEquals(1, TripHistoryStorage.getTripHistory(context).size());

        ScannerData scan = gson.fromJson("{\"Url\":\"https://x.example/a\",\"Title\":\"A\"}", ScannerData.class);
        FavouritesStore.addFavourite(context, scan);
        assertTrue(FavouritesStore.isFavourite(context, scan));
        FavouritesStore.removeFavourite(context, scan);
        assertFalse(FavouritesStore.isFavourite(context, scan));
        FavouritesStore.setParkingNote(context, "Level 2");
        assertEquals("Level 2", FavouritesStore.getParkingNote(context));
    }

    @Test
    public void fieldValidatorRejectsAnEmptyFieldAndABadEmail() {
        Context themed = new ContextThemeWrapper(context, R.style.AppTheme);
        EditText field = new EditText(themed);
        TextInputLayout layout = new TextInputLayout(themed);
        assertFalse(FieldValidator.validate(field, layout, "Required"));
        field.setText("not-an-email");
        assertFalse(FieldValidator.validate(field, layout, "Bad email", "VALIDATE_EMAIL"));
        field.setText("ann@mail.example");
        assertTrue(FieldValidator.validate(field, layout, "Bad email", "VALIDATE_EMAIL"));
    }
}
