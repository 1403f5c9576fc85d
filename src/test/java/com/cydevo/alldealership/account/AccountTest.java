package com.cydevo.alldealership.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.AppTest;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.mycar.MyCarActivity;
import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.tonybrown.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class AccountTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    // ---- helpers: the app's start, a menu item tapped, typing and tapping ----

    /** The dashboard, with the dealer chosen as the splash leaves it (preferred dealer set, first location). */
    private BaseActivity dashboard() throws Exception {
        AppUtils.setPreferredDealershipStatus(context, true);
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        AppConfig.dealers = ConfigLoader.loadItems(context, "MenuPreferredDealer.json");
        AppConfig.DealerInfo = AppConfig.dealers.get(0);
        return (BaseActivity) launch(new Intent(context, DashboardActivity.class));
    }

    /** Taps the item of the given menu file on the screen (as its row does) and returns the screen it opens. */
    private static Activity tapItem(BaseActivity screen, String menuFile, String title) throws Exception {
        for (ItemData item : ConfigLoader.loadItems(screen, menuFile)) {
            if (title.equals(item.getTitle(screen))) {
                screen.onItemClicked(screen, item, 0);
                Intent next = nextStarted();
                return next == null ? null : launch(next);
            }
        }
        throw new AssertionError(title + " not in " + menuFile);
    }

    private static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The legacy sign-in screen filled and submitted; returns the screen it opens (null if none). */
    private static Activity signIn(BaseActivity dashboard, String email, String password) throws Exception {
        Activity signIn = tapItem(dashboard, "Menu_Signin.json", "Sign In");
        type(signIn, R.id.email, email);
        type(signIn, R.id.password, password);
        tap(signIn, R.id.submit_btn);
        Intent next = nextStarted();
        return next == null ? signIn : launch(next);
    }

    private Map<String, Object> account(String email) {
        return server.data.find("accounts", "Email", email);
    }

    private String pref(String key) {
        return (String) PreferenceStore.get(context, key, null, PreferenceStore.PrefType.STRING);
    }

    private static int rows(Activity screen, int recyclerId) {
        RecyclerView list = screen.findViewById(recyclerId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    // ---- jobs ----

    @Test
    public void legacySignInStoresTheAccountAndOpensMyCar() throws Exception {
        Activity next = signIn(dashboard(), "jane@example.com", "Secret!123");
        assertTrue(ShadowToast.getTextOfLatestToast(), next instanceof MyCarActivity);
        assertEquals("p1001", pref("CUSTOMER_ID"));
        assertEquals("Loyalty Rewards", pref("PROGRAM_NAME"));
        assertEquals(2, CarStorage.getCars(context).size());
        assertEquals(2, rows(next, R.id.recyclerview));
    }
}
