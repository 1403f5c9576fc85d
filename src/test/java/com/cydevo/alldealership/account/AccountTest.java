/*
 * Runs the app's account screens under Robolectric against the stub server that AppTest starts for
 * each test, in both the legacy and the v3 screen sets: sign-in, registration, validation code,
 * password reset and change, points card, rewards catalog, add my car, profile and sign-out. Most
 * tests build a dashboard with dashboard() or dashboardOf, then reach a screen through tapItem,
 * which hands a menu file's item to the dashboard's click handler. Screens the app starts are
 * picked up by nextStarted and created by launch, replies are awaited with waitFor, and reply
 * dialogs are answered with press. Each test checks the screen it reaches and what was stored:
 * preferences through pref, cars through CarStorage and the server's account record through
 * account. Tests that need a v3 or app-270 setting call setting before any dashboard is built,
 * because dashboard() is where AppConfig.config is loaded.
 */
package com.cydevo.alldealership.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.AppTest;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.activities.profile.ProfileActivity;
import com.cydevo.alldealership.activities.rewards.RewardsActivity;
import com.cydevo.alldealership.activities.select.SelectItemActivity;
import com.cydevo.alldealership.activities.signin.AddMyCarActivity;
import com.cydevo.alldealership.activities.signin.ChangePasswordActivity;
import com.cydevo.alldealership.activities.signin.ForgotPasswordActivity;
import com.cydevo.alldealership.activities.signin.RegistrationActivity;
import com.cydevo.alldealership.activities.signin.ViewAllPointsActivity;
import com.cydevo.alldealership.activities.signinv3.OtpActivity;
import com.cydevo.alldealership.activities.signinv3.PasswordActivity;
import com.cydevo.alldealership.activities.signinv3.RegistrationV3Activity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.activities.signinv3.ViewAllPointsV3Activity;
import com.cydevo.alldealership.startup.StartupTest;
import com.cydevo.alldealership.util.ExternalDirHelper;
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

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.List;
import java.util.Map;

public class AccountTest extends AppTest {

    /**
     * The Robolectric application, which the screens use for preferences, so pref and CarStorage
     * read what the app wrote.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A reply still awaited when a test ends leaves the app's one progress dialog up; close it while its looper lives. */
    @After
    public void closeProgress() {
        // JUnit runs a subclass's @After methods before the superclass's, so this dismissal
        // happens before AppTest.stopServer stops the server.
        AppUtils.dismissProgress();
    }

    // ---- helpers: the app's start, a menu item tapped, typing and tapping ----

    /** The dashboard, with the dealer chosen as the splash leaves it (preferred dealer set, first location). */
    private BaseActivity dashboard() throws Exception {
        // AppTest nulls these AppConfig fields before each test, so they are filled here in the
        // state the splash would leave rather than by running the splash.
        AppUtils.setPreferredDealershipStatus(context, true);
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        AppConfig.dealers = ConfigLoader.loadItems(context, "MenuPreferredDealer.json");
        // The first dealer in MenuPreferredDealer.json; get(0) throws if that file lists no
        // dealer.
        AppConfig.DealerInfo = AppConfig.dealers.get(0);
        return (BaseActivity) launch(new Intent(context, DashboardActivity.class));
    }

    /** The app setting as a downloaded appspecific.json gives it: display version and app id. */
    private void setting(String version, int appId) throws Exception {
        // The directory may not exist yet in a fresh test sandbox, hence the mkdirs on the next
        // line.
        File json = new File(ExternalDirHelper.getExternalDir(context, "Json"), "appspecific.json");
        json.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(json)) {
            // The values go into the JSON unescaped, so version must not contain quotes;
            // setting("v3", 50) writes "AppSpecificId": 50 and "AppDisplayVersion": "v3".
            out.write("{\"AppSpecificId\": " + appId + ", \"AppDisplayVersion\": \"" + version
                    + "\", \"VersionNumber\": \"1\", \"CardDashboard\": \"0\", \"MembershipShowLogin\": \"0\", \"DealerShipGroupVersion\": true}");
        }
    }

    /** The dashboard of the setting's display version. */
    private BaseActivity dashboardOf(String version) throws Exception {
        // The first dashboard is built only so that dashboard() fills AppConfig and is then
        // finished; an empty version launches DashboardActivity, and any other version, such as
        // "v3" or "v3ag", launches DashboardV3Activity.
        dashboard().finish();
        return (BaseActivity) launch(new Intent(context, version.isEmpty() ? DashboardActivity.class : DashboardV3Activity.class));
    }

    private static AlertDialog dialog() {
        // Idling first lets a dialog posted by a callback show before it is looked up; the cast
        // fails if the latest dialog is not an AlertDialog.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Waits for the reply's dialog and presses one of its buttons; returns the screen that opens, if any. */
    private static Activity press(int which) throws Exception {
        // Only a showing AlertDialog ends the wait, so a latest dialog of another type, or one
        // already dismissed, keeps it going until waitFor fails after ten seconds.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        dialog().getButton(which).performClick();
        // A button that only closes the dialog starts no screen; nextStarted then gives null after
        // about three seconds, and press returns null.
        Intent next = nextStarted();
        return next == null ? null : launch(next);
    }

    private static CharSequence error(Activity screen, int layoutId) {
        // Null while the layout shows no error, so callers can assert on null or compare the text.
        return ((TextInputLayout) screen.findViewById(layoutId)).getError();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the item of the given menu file on the screen (as its row does) and returns the screen it opens. */
    private static Activity tapItem(BaseActivity screen, String menuFile, String title) throws Exception {
        // Titles are compared as resolved against the screen, and the first match wins; the item
        // is passed with position 0 whatever row it sits in.
        for (ItemData item : ConfigLoader.loadItems(screen, menuFile)) {
            if (title.equals(item.getTitle(screen))) {
                screen.onItemClicked(screen, item, 0);
                Intent next = nextStarted();
                return next == null ? null : launch(next);
            }
        }
        // A title missing from the menu file fails here, so a wrong test setup is not mistaken for
        // the app starting no screen.
        throw new AssertionError(title + " not in " + menuFile);
    }

    private static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs the work the click posted, such as field checks or a dialog, before the
        // caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The legacy sign-in screen filled and submitted; returns the screen it opens (null if none). */
    private static Activity signIn(BaseActivity dashboard, String email, String password) throws Exception {
        Activity signIn = tapItem(dashboard, "Menu_Signin.json", "Sign In");
        type(signIn, R.id.email, email);
        type(signIn, R.id.password, password);
        tap(signIn, R.id.submit_btn);
        // When no screen starts, nextStarted has already idled the looper for about three seconds,
        // so a reply that arrived in that time has set its field errors on the sign-in screen that
        // is returned.
        Intent next = nextStarted();
        return next == null ? signIn : launch(next);
    }

    /** The legacy registration form filled and submitted; returns the screen that the reply's dialog opens. */
    private static Activity register(BaseActivity dashboard, String first, String last, String email, String phone, String password) throws Exception {
        Activity form = tapItem(dashboard, "Menu_Signin.json", "Register");
        assertTrue(form instanceof RegistrationActivity);
        type(form, R.id.first_name, first);
        type(form, R.id.last_name, last);
        type(form, R.id.email, email);
        type(form, R.id.phone, phone);
        type(form, R.id.password, password);
        tap(form, R.id.register_btn);
        // Returns null if the confirmed dialog starts no screen.
        return press(DialogInterface.BUTTON_POSITIVE);
    }

    private Map<String, Object> account(String email) {
        // The map is the stub server's stored record for that email; tests read it and also put
        // values into it to change what the server holds mid-test.
        return server.data.find("accounts", "Email", email);
    }

    private String pref(String key) {
        // Null when the key was never written; after sign-out CUSTOMER_ID reads as the empty
        // string instead.
        return (String) PreferenceStore.get(context, key, null, PreferenceStore.PrefType.STRING);
    }

    private static int rows(Activity screen, int recyclerId) {
        RecyclerView list = screen.findViewById(recyclerId);
        // Counts 0 until an adapter is set, so waitFor conditions on row counts can poll before
        // the list is filled.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    // ---- jobs ----

    @Test
    public void legacySignInStoresTheAccountAndOpensMyCar() throws Exception {
        Activity next = signIn(dashboard(), "jane@example.com", "Secret!123");
        // The latest toast is the assertion message, so a failed sign-in shows the app's own
        // message.
        assertTrue(ShadowToast.getTextOfLatestToast(), next instanceof MyCarActivity);
        assertEquals("p1001", pref("CUSTOMER_ID"));
        // The key ends in the app id: 50 with the default setting here, 270 in the test that
        // writes setting("v3ag", 270).
        assertEquals("jane@example.com", pref("LOGIN_EMAIL_50"));
        assertEquals("Loyalty Rewards", pref("PROGRAM_NAME"));
        // Two cars are both stored and listed as two rows on the MyCar screen.
        assertEquals(2, CarStorage.getCars(context).size());
        assertEquals(2, rows(next, R.id.recyclerview));
    }

    @Test
    public void v3SignInEndsOnMyCar() throws Exception {
        setting("v3", 50);
        Activity signIn = tapItem(dashboardOf("v3"), "Menu_Signin.json", "Sign In");
        assertTrue(signIn instanceof SignInV3Activity);
        type(signIn, R.id.email, "jane@example.com");
        // A password with characters that a query reserves is sent as typed.
        account("jane@example.com").put("Password", "Se&cret+1%");
        type(signIn, R.id.password, "Se&cret+1%");
        tap(signIn, R.id.submit_btn);
        // Only the started intent's class is checked; the MyCar screen itself is never created
        // here.
        assertEquals(MyCarActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("Jane Driver", pref("CUSTOMER_NAME"));
        assertEquals(2, CarStorage.getCars(context).size());
    }

    @Test
    public void v3agFromTheStartContinuesAsGuest() throws Exception {
        setting("v3ag", 50);
        dashboard().finish();
        // SOURCE is set to the splash value; in that mode the tap on tv_validation_code is
        // expected to store the guest marker and open the v3 dashboard.
        Activity signIn = launch(new Intent(context, SignInV3Activity.class).putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY"));
        tap(signIn, R.id.tv_validation_code);
        assertEquals("guest_login", pref("GUEST_LOGIN"));
        assertEquals(DashboardV3Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void registrationStoresTheNewCustomerAndOffersManage() throws Exception {
        Activity next = register(dashboard(), "Rita", "Rider", "rita@example.com", "5551112222", "Drive!2025");
        assertTrue(next instanceof MyCarActivity);
        Map<String, Object> created = account("rita@example.com");
        assertEquals("Drive!2025", created.get("Password"));
        assertEquals("5551112222", created.get("Phone"));
        // New customer ids are expected to start with "p", like the seeded "p1001", and the stored
        // CUSTOMER_ID must equal the server's id.
        assertTrue(String.valueOf(created.get("CustomerID")).startsWith("p"));
        assertEquals(created.get("CustomerID"), pref("CUSTOMER_ID"));
        assertEquals("Rita Rider", pref("CUSTOMER_NAME"));
    }

    /** Sam registers again while his account waits for its code; returns the screen that the reply's dialog opens. */
    private static Activity registerSamAgain(BaseActivity dashboard) throws Exception {
        return register(dashboard, "Sam", "Newman", "sam@example.com", "5559876543", "Start!2024");
    }

    /** Sam's account waits for its code: registering again stores his email, then the menu's validation-code item checks the code. */
    private Activity validationCode() throws Exception {
        BaseActivity dashboard = dashboard();
        // The screen this returns is ignored; only the email it stores is needed, since the
        // validation-code screen uses it.
        registerSamAgain(dashboard);
        Activity otp = tapItem(dashboard, "Menu_Signin.json", "Enter Validation Code");
        assertTrue(otp instanceof OtpActivity);
        // The server's stored code for this account, as aWrongValidationCodeIsRefused confirms.
        type(otp, R.id.otp, "482913");
        tap(otp, R.id.register_btn);
        Intent next = nextStarted();
        return next == null ? null : launch(next);
    }

    @Test
    public void validationCodeOpensSetPasswordWhosePasswordSignInThenAccepts() throws Exception {
        Activity password = validationCode();
        assertTrue(ShadowToast.getTextOfLatestToast(), password instanceof PasswordActivity);
        // The token stored on the device must be the one the server holds for the account.
        assertEquals(account("sam@example.com").get("Token"), pref("REGISTRATION_TOKEN"));
        assertEquals("p1002", pref("CUSTOMER_ID"));
        assertEquals("sam@example.com", text(password, R.id.email));
        // The new password contains &, which a query reserves, so it checks that the typed value
        // is stored exactly as entered.
        type(password, R.id.password, "fresh&2025");
        tap(password, R.id.register_btn);
        assertEquals(DashboardV3Activity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("fresh&2025", account("sam@example.com").get("Password"));
        // A fresh dashboard is built so the sign-in starts from the dealer state and not from the
        // screens of this flow.
        assertTrue(signIn(dashboard(), "sam@example.com", "fresh&2025") instanceof MyCarActivity);
    }

    @Test
    public void forgotPasswordResetsWhatSignInChecks() throws Exception {
        BaseActivity dashboard = dashboard();
        // Signing in first stores the account the forgot-password screen and the points card rely
        // on; its result is not checked.
        signIn(dashboard, "jane@example.com", "Secret!123");
        Activity forgot = tapItem(dashboard, "Menu_Signin.json", "Forgot Password");
        assertTrue(forgot instanceof ForgotPasswordActivity);
        type(forgot, R.id.email, "jane@example.com");
        tap(forgot, R.id.submit_btn);
        // The screen finishes once the reply arrives, so waiting on isFinishing means the server
        // has set the status to "change".
        waitFor(forgot::isFinishing);
        assertEquals("change", account("jane@example.com").get("Status"));
        // The points card now asks for a new password ("change" state); its Reset opens change password.
        Activity card = tapItem(dashboard, "Menu_Main.json", "Rewards");
        waitFor(() -> rows(card, R.id.recyclerview) == 2);
        RecyclerView list = card.findViewById(R.id.recyclerview);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reset_btm).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The reset did not replace the old password, so signIn returns the sign-in screen itself
        // with a password error.
        Activity signIn = signIn(dashboard, "jane@example.com", "Secret!123");
        assertTrue(signIn instanceof SignInActivity);
        assertNotNull(error(signIn, R.id.password_layout));
    }

    @Test
    public void changePasswordIsWhatSignInThenAccepts() throws Exception {
        BaseActivity dashboard = dashboard();
        signIn(dashboard, "jane@example.com", "Secret!123");
        Activity change = tapItem(dashboard, "Menu_More.json", "Change Password");
        assertTrue(change instanceof ChangePasswordActivity);
        // The email is filled in from the stored sign-in, not typed.
        assertEquals("jane@example.com", text(change, R.id.email));
        type(change, R.id.password, "Secret!123");
        type(change, R.id.new_password, "Better!456");
        type(change, R.id.confirm_password, "Better!456");
        tap(change, R.id.submit_btn);
        // The screen finishes only after the reply, so the server's password is read after it
        // changed.
        waitFor(change::isFinishing);
        assertEquals("Better!456", account("jane@example.com").get("Password"));
        assertTrue(signIn(dashboard, "jane@example.com", "Better!456") instanceof MyCarActivity);
    }

    @Test
    public void pointsCardShowsTheTotalAndCards() throws Exception {
        BaseActivity dashboard = dashboard();
        signIn(dashboard, "jane@example.com", "Secret!123");
        Activity card = tapItem(dashboard, "Menu_Main.json", "Rewards");
        assertTrue(card instanceof ViewAllPointsActivity);
        waitFor(() -> rows(card, R.id.recyclerview) == 2);
        // 1650 is the total of the two seeded cards, shown in the header.
        assertEquals("1650", text(card, R.id.total_points));
    }

    @Test
    public void unvalidatedAccountAsksForTheCodeAgain() throws Exception {
        Activity card = registerSamAgain(dashboard());
        assertTrue(card instanceof ViewAllPointsActivity);
        // The pending account has a single card, on which resend_btm sits.
        waitFor(() -> rows(card, R.id.recyclerview) == 1);
        RecyclerView list = card.findViewById(R.id.recyclerview);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.resend_btm).performClick();
        // The resend request runs asynchronously, so the count is awaited before asserting exactly
        // one code was sent.
        waitFor(() -> account("sam@example.com").get("CodesSent") != null);
        assertEquals(1, account("sam@example.com").get("CodesSent"));
    }

    @Test
    public void membershipV3ShowsTheCards() throws Exception {
        setting("v3", 50);
        BaseActivity dashboard = dashboardOf("v3");
        Activity signIn = tapItem(dashboard, "Menu_Signin.json", "Sign In");
        type(signIn, R.id.email, "jane@example.com");
        type(signIn, R.id.password, "Secret!123");
        tap(signIn, R.id.submit_btn);
        // The started intent is discarded; calling nextStarted only lets the sign-in reply finish
        // before Rewards is opened.
        nextStarted();
        Activity card = tapItem(dashboard, "Menu_Main.json", "Rewards");
        assertTrue(card instanceof ViewAllPointsV3Activity);
        waitFor(() -> rows(card, R.id.recyclerview) == 2);
        assertEquals("1650", text(card, R.id.total_points));
    }

    @Test
    public void membershipOfApp270ComesFromTheAutoGuardTokenWithItsTabs() throws Exception {
        setting("v3ag", 270);
        BaseActivity dashboard = dashboardOf("v3ag");
        // The v3 registration form is launched directly; no phone or password is typed.
        Activity form = launch(new Intent(context, RegistrationV3Activity.class));
        type(form, R.id.first_name, "Gus");
        type(form, R.id.last_name, "Guard");
        type(form, R.id.email, "gus@example.com");
        tap(form, R.id.register_btn);
        Activity otp = press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(otp instanceof OtpActivity);
        assertEquals("Gus Guard", account("gus@example.com").get("CustomerName"));
        assertEquals("gus@example.com", pref("LOGIN_EMAIL_270"));
        // The code is read from the server's record, not fixed.
        type(otp, R.id.otp, String.valueOf(account("gus@example.com").get("Code")));
        tap(otp, R.id.register_btn);
        assertEquals(PasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        Activity card = tapItem(dashboard, "Menu_Main.json", "Rewards");
        assertTrue(card instanceof ViewAllPointsV3Activity);
        // A new account has one card and a total of 0.
        waitFor(() -> rows(card, R.id.recyclerview) == 1);
        assertEquals("0", text(card, R.id.total_points));
        // rl_home_v5 is expected to lead back to the v3 dashboard.
        tap(card, R.id.rl_home_v5);
        assertEquals(DashboardV3Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void rewardsShowTheHeaderAndList() throws Exception {
        BaseActivity dashboard = dashboard();
        signIn(dashboard, "jane@example.com", "Secret!123");
        Activity rewards = tapItem(dashboard, "Menu_More.json", "Rewards Catalog");
        assertTrue(rewards instanceof RewardsActivity);
        waitFor(() -> rows(rewards, R.id.recycler_points) == 2);
        assertEquals("1650", text(rewards, R.id.tv_points));
    }

    /** Taps a picker field, picks the row in SelectItemActivity and hands its result back. */
    private static void pick(Activity form, int field, int row) throws Exception {
        tap(form, field);
        Intent request = nextStarted();
        Activity select = launch(request);
        // Waits until the list has more than row items so the wanted row exists.
        waitFor(() -> rows(select, R.id.recyclerview) > row);
        ((RecyclerView) select.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(row).itemView.performClick();
        // Activities built by buildActivity are not linked, so the picker's result is handed to
        // the form by hand.
        shadowOf(form).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void addMyCarStoresTheCarAndShowsItInMyCar() throws Exception {
        Activity form = tapItem(dashboard(), "Menu_Signin.json", "Add My Car");
        assertTrue(form instanceof AddMyCarActivity);
        tap(form, R.id.scan_btn);
        Intent scan = nextStarted();
        assertEquals("SOURCE_ADD_MY_CAR_ACTIVITY", scan.getStringExtra("SOURCE"));
        // The scanned value ends with a space, and the VIN field is expected to show it trimmed.
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCANNER_RESULT", "1FTFW1ET5DFC10312 "));
        assertEquals("1FTFW1ET5DFC10312", text(form, R.id.vin));
        pick(form, R.id.make, 0);
        pick(form, R.id.model, 0);
        // Row 1 of the year list, where make and model take row 0.
        pick(form, R.id.year, 1);
        tap(form, R.id.submit_btn);
        Activity myCar = launch(nextStarted());
        assertTrue(myCar instanceof MyCarActivity);
        assertEquals("1FTFW1ET5DFC10312", CarStorage.getCars(context).get(0).getVin());
        // The stored make must match the text the picker put in the form.
        assertEquals(text(form, R.id.make), CarStorage.getCars(context).get(0).getMake());
        assertEquals(1, rows(myCar, R.id.recyclerview));
    }

    @Test
    public void profileShowsTheAccountAndItsRowsWork() throws Exception {
        BaseActivity dashboard = dashboard();
        signIn(dashboard, "jane@example.com", "Secret!123");
        Activity profile = launch(new Intent(context, ProfileActivity.class));
        assertEquals("Jane Driver", text(profile, R.id.tv_name));
        assertEquals("jane@example.com", text(profile, R.id.tv_email));
        tap(profile, R.id.tv_change_password);
        assertEquals(ChangePasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Robolectric denies permissions by default, so they are granted before the photo row is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        tap(profile, R.id.profile_iv);
        // Position 1 is the option expected to open the gallery, as the ACTION_PICK check below
        // confirms.
        dialog().getListView().performItemClick(null, 1, 1);
        Intent gallery = nextStarted();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // A real 40 by 30 JPEG in the cache gives the crop step a file it can decode.
        File photo = new File(context.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropRequest = nextStarted();
        Activity crop = launch(cropRequest);
        // android.R.id.button1 is the platform's positive-button id; tapping it confirms the crop
        // before its result is handed back.
        crop.findViewById(android.R.id.button1).performClick();
        shadowOf(profile).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        waitFor(() -> pref("PROFILE_PIC_PATH") != null);
        // PROFILE_PIC_PATH holds a directory, and profile.jpg inside it must be non-empty.
        assertTrue(new File(pref("PROFILE_PIC_PATH"), "profile.jpg").length() > 0);
        tap(profile, R.id.tv_signout);
        press(DialogInterface.BUTTON_POSITIVE);
        // Signing out from the profile also clears the stored cars.
        assertEquals(0, CarStorage.getCars(context).size());
    }

    @Test
    public void signOutFromTheMoreMenuClearsTheAccountAndMyCarAsksForSignIn() throws Exception {
        BaseActivity dashboard = dashboard();
        signIn(dashboard, "jane@example.com", "Secret!123");
        Activity more = tapItem(dashboard, "Menu_Main.json", "More");
        StartupTest.tap(more.findViewById(R.id.recyclerview), "Sign Out");
        press(DialogInterface.BUTTON_POSITIVE);
        // Sign-out leaves CUSTOMER_ID as the empty string, not null, which is why pref is compared
        // with "".
        assertEquals("", pref("CUSTOMER_ID"));
        assertEquals(0, CarStorage.getCars(context).size());
        // With the legacy dashboard and no account, My Car is expected to open the sign-in menu
        // instead of the car list.
        Activity next = tapItem(dashboardOf(""), "Menu_Main.json", "My Car");
        assertTrue(next instanceof MenuActivity);
        assertEquals("Menu_Signin", ((ItemData) next.getIntent().getParcelableExtra("MENU_ITEM")).getUrl());
    }

    // ---- rules and error paths ----

    @Test
    public void signInChecksItsFieldsAndThePassword() throws Exception {
        BaseActivity dashboard = dashboard();
        // With an empty email no screen starts, so signIn returns the sign-in screen whose email
        // field shows the error.
        Activity empty = signIn(dashboard, "", "Secret!123");
        assertEquals(empty.getString(R.string.enter_valid_email), String.valueOf(error(empty, R.id.email_layout)));
        Activity wrong = signIn(dashboard, "jane@example.com", "Wrong!999");
        assertTrue(wrong instanceof SignInActivity);
        // The wrong-password reply arrives asynchronously, so its password error is awaited.
        waitFor(() -> error(wrong, R.id.password_layout) != null);
        // A refused sign-in stores no customer id or email, but it does write "failure" to
        // POINT_RESPONSE_50.
        assertEquals(null, pref("CUSTOMER_ID"));
        assertEquals(null, pref("LOGIN_EMAIL_50"));
        assertEquals("failure", pref("POINT_RESPONSE_50"));
        // A password with characters that a query reserves is sent as typed.
        account("jane@example.com").put("Password", "Se&cret+1%");
        assertTrue(signIn(dashboard, "jane@example.com", "Se&cret+1%") instanceof MyCarActivity);
    }

    @Test
    public void anExistingEmailLeadsToSignIn() throws Exception {
        // Registering with an email the server already has leads to the sign-in screen.
        assertTrue(register(dashboard(), "Jane", "Driver", "jane@example.com", "5551234567", "Other!2025") instanceof SignInActivity);
        // The server record keeps its seeded password, so the refused registration changed
        // nothing.
        assertEquals("Secret!123", account("jane@example.com").get("Password"));
    }

    @Test
    public void aWrongValidationCodeIsRefused() throws Exception {
        BaseActivity dashboard = dashboard();
        registerSamAgain(dashboard);
        Activity otp = tapItem(dashboard, "Menu_Signin.json", "Enter Validation Code");
        type(otp, R.id.otp, "000000");
        tap(otp, R.id.register_btn);
        // The refusal shows only as a toast, so the wait compares the latest toast text with the
        // string resource.
        waitFor(() -> otp.getString(R.string.wrong_validation_code).equals(ShadowToast.getTextOfLatestToast()));
        // The server's stored code is unchanged after the refused attempt.
        assertEquals("482913", account("sam@example.com").get("Code"));
    }
}
