/*
 * Routes taps on menu items to screens, dialogs, phone dialing, email and web views, and fills
 * server URL placeholders. onItemClicked first logs an analytics event and stores the item's title
 * and URL on the app controller. It then chooses a destination by the item's type string. A null
 * or unmatched type falls through to dispatchByTag, which chooses by numeric tag. resolveUrl and
 * resolveServerUrl replace the SERVERID placeholder and append user, push token, device and
 * vehicle parameters from buildQueryParams. The private openers build intents from the itemContext
 * field set in onItemClicked, and every path writes its intent into the shared currentIntent
 * field.
 */
package com.cydevo.alldealership.activities.dashboard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.accidentReport.AccidentReport1Activity;
import com.cydevo.alldealership.activities.connectedcar.CCAddConnectedCar;
import com.cydevo.alldealership.activities.connectedcar.CCHomeActivity;
import com.cydevo.alldealership.activities.dashboardtablet.TabletDashboardActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.dashboardv4.DashboardV4Activity;
import com.cydevo.alldealership.activities.evhome.EvHomeActivity;
import com.cydevo.alldealership.activities.inbox.InboxActivity;
import com.cydevo.alldealership.activities.inventory.FavoriteListActivity;
import com.cydevo.alldealership.activities.inventory.MakeModelInventoryActivity;
import com.cydevo.alldealership.activities.inventory.VehicleTypeActivity;
import com.cydevo.alldealership.activities.makepayment.MakePaymentInvoiceActivity;
import com.cydevo.alldealership.activities.map.MapActivity;
import com.cydevo.alldealership.activities.map.MapPinHoleActivity;
import com.cydevo.alldealership.activities.menu.EvLocationMapActivity;
import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.activities.menu.MoreLocationActivity;
import com.cydevo.alldealership.activities.menu.MoreLocationMapActivity;
import com.cydevo.alldealership.activities.mpgcalculator.MPGCalculatorActivity;
import com.cydevo.alldealership.activities.mycar.MyCarActivity;
import com.cydevo.alldealership.activities.mypayment.MyPaymentsActivity;
import com.cydevo.alldealership.activities.parking.ParkingActivity;
import com.cydevo.alldealership.activities.qrscanner.ScannerActivity;
import com.cydevo.alldealership.activities.qrscanner.ScannerListActivity;
import com.cydevo.alldealership.activities.rewards.RewardsActivity;
import com.cydevo.alldealership.activities.servicehistory.ServiceHistoryActivity;
import com.cydevo.alldealership.activities.signin.AddMyCarActivity;
import com.cydevo.alldealership.activities.signin.ChangePasswordActivity;
import com.cydevo.alldealership.activities.signin.ForgotPasswordActivity;
import com.cydevo.alldealership.activities.signin.RegistrationActivity;
import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.activities.signin.ViewAllPointsActivity;
import com.cydevo.alldealership.activities.signinv3.OtpActivity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.activities.signinv3.ViewAllPointsV3Activity;
import com.cydevo.alldealership.activities.socialmedia.SocialMediaActivity;
import com.cydevo.alldealership.activities.splash.SplashActivity;
import com.cydevo.alldealership.activities.station.ChargingStationActivity;
import com.cydevo.alldealership.activities.station.GasStationActivity;
import com.cydevo.alldealership.activities.station.GasStationMapActivity;
import com.cydevo.alldealership.activities.tutorial.TutorialActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.tonybrown.R;

public class BaseActivity extends AppCompatActivity {

    /**
     * Shared by the navigation paths. Each path assigns a fresh intent here before launching it,
     * so its value only matters within a single call.
     */
    Intent currentIntent;
    /**
     * Set in onItemClicked before any dispatch. The private openers use it instead of taking a
     * context parameter, so they see the context of the most recent click.
     */
    Context itemContext;

    /**
     * Reached from the "checkfornewupdate" type. Reopens the splash screen with an UPDATE extra,
     * so that screen gets a marker that a normal launch does not carry.
     */
    private void openUpdateCheck() {
        currentIntent = new Intent(itemContext, SplashActivity.class);
        currentIntent.putExtra("UPDATE", "update");
        startActivity(currentIntent);
    }

    /**
     * Builds the user, push token, device and vehicle query parameters appended to server URLs.
     */
    private static String buildQueryParams(String updatedUrl, Context context) {
        // Each parameter starts with "&" and no "?" is ever added, so the result only joins
        // correctly onto a URL that already has a query part.
        String query = "";

        query += "&u=" + AppController.getIdentifier();

        // The token is appended as returned, with no URL encoding. A null token becomes the text
        // "null" through Java string concatenation.
        String token = AppUtils.getFcmToken(context);
        query += "&fcm=" + token;
        query += "&dn=ANDROID";
        // The URL is checked after placeholder replacement, so a URL that already names a vehicle
        // keeps its own value and gets no second v key. For example, "...&v=7" stays with a single
        // v parameter.
        if (!updatedUrl.contains("&v=")) {
            // A null or empty stored vehicle id adds nothing, so the v parameter is simply left
            // out.
            if (CarStorage.getVehicleId(context) != null && !CarStorage.getVehicleId(context).equals(""))
                query += "&v=" + CarStorage.getVehicleId(context);
        }
        return query;
    }


    /**
     * Resolves the item's URL and writes it back onto the same item object. The MENU_ITEM extra
     * then carries the expanded URL, and the caller's item is changed too.
     */
    private void openGasStation(ItemData menuItem) {
        currentIntent = new Intent(itemContext, GasStationActivity.class);
        String finalURL = resolveUrl(menuItem.getUrl(), itemContext);
        menuItem.setUrl(finalURL);
        currentIntent.putExtra("MENU_ITEM", menuItem);
        startActivity(currentIntent);
    }

    /**
     * Reads AppConfig.DealerInfo directly for the coordinates, title and street address. This path
     * therefore depends on dealer info having been loaded, unlike resolveUrl, which handles a null
     * DealerInfo.
     */
    private void openMap(ItemData menuItem) {
        currentIntent = new Intent(itemContext, MapActivity.class);
        currentIntent.putExtra("MENU_ITEM", menuItem);
        currentIntent.putExtra("lat", AppConfig.DealerInfo.getLatitude());
        currentIntent.putExtra("lon", AppConfig.DealerInfo.getLongitude());
        currentIntent.putExtra("title", AppConfig.DealerInfo.getTitle(itemContext));
        currentIntent.putExtra("ADDRESS", AppConfig.DealerInfo.getStreetAddress());
        startActivity(currentIntent);
    }

    /**
     * Passes the item unchanged. Callers that want the sign-in menu set its URL to "Menu_Signin"
     * before calling.
     */
    private void openMenu(ItemData menuItem) {
        currentIntent = new Intent(itemContext, MenuActivity.class);
        currentIntent.putExtra("MENU_ITEM", menuItem);
        Log.d("menu", "MenuItem: " + menuItem);
        startActivity(currentIntent);
    }

    /**
     * Shows a please-wait snackbar on this activity's content view before launching the location
     * list. Its one caller passes "SOURCE_SPLASH_ACTIVITY" as the source.
     */
    private void openMoreLocations(ItemData menuItem, String source) {
        AppUtils.showSnackbar(itemContext, findViewById(android.R.id.content), getString(R.string.please_wait));
        currentIntent = new Intent(itemContext, MoreLocationActivity.class);
        currentIntent.putExtra("SOURCE", source);
        currentIntent.putExtra("MENU_ITEM", menuItem);
        startActivity(currentIntent);
    }

    /**
     * Both the "moremaplocations" and "morelocations" types come here, each with
     * "SOURCE_MENU_ACTIVITY".
     */
    private void openMoreLocationsMap(ItemData menuItem, String source) {
        currentIntent = new Intent(itemContext, MoreLocationMapActivity.class);
        currentIntent.putExtra("SOURCE", source);
        currentIntent.putExtra("MENU_ITEM", menuItem);
        startActivity(currentIntent);
    }

    /**
     * Uses the same resolve-and-write-back step as openGasStation, so the item keeps the expanded
     * URL after this call.
     */
    private void openServiceHistory(ItemData menuItem) {
        currentIntent = new Intent(itemContext, ServiceHistoryActivity.class);
        String finalURL = resolveUrl(menuItem.getUrl(), itemContext);
        menuItem.setUrl(finalURL);
        currentIntent.putExtra("MENU_ITEM", menuItem);
        startActivity(currentIntent);
    }

    /**
     * Same resolve-and-write-back step; used for feed and recall items other than tags 32 and 33.
     */
    private void openSocialMedia(ItemData menuItem) {
        currentIntent = new Intent(itemContext, SocialMediaActivity.class);
        String finalURL = resolveUrl(menuItem.getUrl(), itemContext);
        menuItem.setUrl(finalURL);
        currentIntent.putExtra("MENU_ITEM", menuItem);
        startActivity(currentIntent);
    }

    /**
     * Takes a raw URL string rather than an item and resolves it here. The title and tag travel to
     * the web screen as extras.
     */
    private void openWebView(String url, String title, int tag) {
        currentIntent = new Intent(itemContext, WebViewActivity.class);

        String finalURL = resolveUrl(url, itemContext);
        currentIntent.putExtra("URL", finalURL);
        currentIntent.putExtra("title", title);
        currentIntent.putExtra("tag", tag);
        startActivity(currentIntent);
    }

    /**
     * Only URLs containing SERVERID are changed; any other URL comes back untouched, with no
     * language parameter added. The url must not be null, or contains throws. As an example, with
     * app id A1 and DLF id 9, "h/x?id=SERVERID" becomes
     * "h/x?id=A1&DFLID=9&u=...&fcm=...&dn=ANDROID", plus &v= and &lang= when they apply.
     */
    public static String resolveUrl(String url, Context context) {
        String updatedUrl = url;
        if (url.contains("SERVERID")) {
            if (AppConfig.DealerInfo != null) {
                // replaceAll replaces every occurrence of the placeholder. With no dealer info,
                // DFLID is written with an empty value instead of being left out.
                updatedUrl = url.replaceAll("SERVERID", AppConfig.config.getAppSpecificId() + "&DFLID=" + AppConfig.DealerInfo.getDlfId());
            } else {
                updatedUrl = url.replaceAll("SERVERID", AppConfig.config.getAppSpecificId() + "&DFLID=");
            }
            updatedUrl += buildQueryParams(updatedUrl, context);

            // The language is appended even when the stored preference is empty, which yields
            // "&lang=" with no value.
            if (AppConfig.config.isLanguageSupport()) {
                String language = (String) PreferenceStore.get
                        (context,
                                "DEFAULT_LANGUAGE",
                                "",
                                PreferenceStore.PrefType.STRING);
                Log.d("language", "updateURL language: " + language);
                updatedUrl += "&lang=" + language;
            }
        }
        return updatedUrl;
    }

    /**
     * Like resolveUrl, but it substitutes only the app id. No DFLID and no language parameter are
     * added; the user, token, device and vehicle parameters are still appended.
     */
    public static String resolveServerUrl(String url, Context context) {
        String updatedUrl = url;
        if (url.contains("SERVERID")) {
            // Concatenating with "" turns the id into text whatever type the getter returns.
            updatedUrl = url.replaceAll("SERVERID", AppConfig.config.getAppSpecificId() + "");
            updatedUrl += buildQueryParams(updatedUrl, context);
        }
        return updatedUrl;
    }

    /**
     * Dispatches a menu item by its numeric tag.
     */
    public void dispatchByTag(Context context, ItemData menuItem, int position) {
        // Tag 0 means the item has no tag action, so the method returns before the switch. The
        // position argument is not read anywhere in this method.
        if (menuItem.getTag() == 0) {
            return;
        }
        // Tags not listed below reach the default branch and do nothing.
        switch (menuItem.getTag()) {
            case 13:
                // With at least one stored car this opens the car screen. Otherwise it overwrites
                // the caller's item URL with "Menu_Signin" and opens the menu through openMenu,
                // which builds its intent from itemContext rather than the context parameter.
                if (ListUtils.isNotEmpty(CarStorage.getCars(context))) {
                    startActivity(new Intent(context, MyCarActivity.class));
                } else {
                    menuItem.setUrl("Menu_Signin");
                    openMenu(menuItem);
                }
                break;
            // The scanner receives the item title and a fixed "Menumore" source.
            case 51:
                currentIntent = new Intent(context, ScannerActivity.class);
                currentIntent.putExtra("title", menuItem.getTitle(context));
                currentIntent.putExtra("SOURCE", "Menumore");
                startActivity(currentIntent);
                break;
            case 63:
                currentIntent = new Intent(context, AddMyCarActivity.class);
                currentIntent.putExtra("MENU_ITEM", menuItem);
                startActivity(currentIntent);
                break;
            case 67:
                currentIntent = new Intent(context, ScannerListActivity.class);
                currentIntent.putExtra("title", menuItem.getTitle(context));
                startActivity(currentIntent);
                break;
            case 64:
                Log.d("InsideSignIn", "Inside Base Activity");
                // Display versions v3, v3ag and v4 use the newer sign-in screen. A null or any
                // other version uses the older one. The same three-way check appears in the points
                // case of onItemClicked.
                if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag") || AppConfig.config.getAppDisplayVersion().equals("v4")))
                    currentIntent = new Intent(context, SignInV3Activity.class);
                else
                    currentIntent = new Intent(context, SignInActivity.class);
                currentIntent.putExtra("MENU_ITEM", menuItem);
                startActivity(currentIntent);
                break;
            case 65:
                currentIntent = new Intent(context, ForgotPasswordActivity.class);
                startActivity(currentIntent);
                break;
            case 66:
                currentIntent = new Intent(context, ChangePasswordActivity.class);
                startActivity(currentIntent);
                break;
            case 42:
                startActivity(new Intent(context, ParkingActivity.class));
                break;
            // Tags 41 and 141 both open the MPG calculator.
            case 41:
                currentIntent = new Intent(context, MPGCalculatorActivity.class);
                startActivity(currentIntent);
                break;
            case 141:
                currentIntent = new Intent(context, MPGCalculatorActivity.class);
                startActivity(currentIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Main entry point for a tapped menu item. It logs analytics, stores the context and the
     * screen title and URL, and only then navigates, so the openers see this click's context.
     */
    public void onItemClicked(Context context, ItemData menuItem, int position) {

        FirebaseAnalytics mFirebaseAnalytics;
        // The analytics instance comes from this activity, not from the context argument.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();

        String eventsTitle = menuItem.getTitle(context);
        String eventsType = menuItem.getUrl();
        String eventsType1 = menuItem.getType();
        // URL "Menu_Main" takes precedence over type "help" for the prefix. For example, title
        // "Oil Change" with type "help" becomes "Service Menu_Oil Change", then
        // "ServiceMenu_OilChange" after the next step, and the event is logged as
        // "udf_ServiceMenu_OilChange".
        if ("Menu_Main".equals(eventsType))
            eventsTitle = "Preffered Location" + "_" + eventsTitle;
        else if ("help".equals(eventsType1))
            eventsTitle = "Service Menu" + "_" + eventsTitle;

        // Spaces are removed and "&" becomes "_". The title must be non-null here, or replace
        // throws.
        eventsTitle = eventsTitle.replace(" ", "").replace("&", "_");

        bundle.putString("Type", menuItem.getType());
        bundle.putString("Tag", String.valueOf(menuItem.getTag()));
        bundle.putString("Display", menuItem.getDisplay());
        bundle.putString("Title", eventsTitle);
        bundle.putString("Subtitle", menuItem.getSubTitla());

        // The event name is built from the title, so each distinct title is logged under its own
        // event name, and the same values are also sent as parameters.
        mFirebaseAnalytics.logEvent("udf_" + eventsTitle, bundle);

        Log.d("Analytics", "Item title udf_" + eventsTitle);
        // Assigned before any branch runs, so every private opener reached from this call uses
        // this context.
        itemContext = context;
        Log.d(getClass().getSimpleName(), "Clicked_Item " + " \n" + new Gson().toJson(menuItem).toString());
        // Title and URL are stored for every item, including ones that only show a dialog or dial
        // a number.
        AppController.getInstance().setScreenTitle(menuItem.getTitle(context));
        AppController.getInstance().setUrl(menuItem.getUrl());
        // A null type skips the type switch entirely and goes straight to tag dispatch.
        if (menuItem.getType() != null) {
            // Checked before the switch, so any type containing "tel:" dials instead of matching a
            // case. split(":")[1] takes the text between the first and second colon; for example,
            // "tel:5551234" dials "5551234".
            if (menuItem.getType().contains("tel:")) {
                AppUtils.dialPhone(context, menuItem.getType().split(":")[1]);
            } else {
                switch (menuItem.getType()) {
                    case "inventoryfavs":
                        startActivity(currentIntent = new Intent(context, FavoriteListActivity.class));
                        break;
                    case "inventoryvehicletype":
                        startActivity(currentIntent = new Intent(context, VehicleTypeActivity.class));
                        break;
                    case "inventorymake":
                        startActivity(currentIntent = new Intent(context, MakeModelInventoryActivity.class));
                        break;
                    case "menu":
                        openMenu(menuItem);
                        break;
                    case "pointscard":
                    case "account":
                        // Inside this expression the app config is reloaded and assigned to
                        // AppConfig.config as a side effect. The app id then forms the preference
                        // key "POINT_RESPONSE_" plus the id.
                        String pointResponse = (String) PreferenceStore.get(context, "POINT_RESPONSE_" + (AppConfig.config = ConfigLoader.loadAppSpecificData(context)).getAppSpecificId(), null, PreferenceStore.PrefType.STRING);
                        Log.d("pointResponse", "pointresponse: " + pointResponse);
                        // A missing, empty or "failure" response (any case) leads to registration.
                        // Any other stored response opens the points screen that matches the
                        // display version.
                        if (pointResponse != null && !pointResponse.equalsIgnoreCase("failure") && !pointResponse.equals("")) {
                            if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag") || AppConfig.config.getAppDisplayVersion().equals("v4"))) {
                                startActivity(currentIntent = new Intent(context, ViewAllPointsV3Activity.class));
                            } else {
                                startActivity(currentIntent = new Intent(context, ViewAllPointsActivity.class));
                            }
                        } else {
                            startActivity(currentIntent = new Intent(context, RegistrationActivity.class));
                        }
                        break;
                    case "signup":
                        startActivity(currentIntent = new Intent(context, RegistrationActivity.class));
                        break;
                    case "inbox":
                        startActivity(currentIntent = new Intent(context, InboxActivity.class));
                        break;
                    case "checkfornewupdate":
                        openUpdateCheck();
                        break;
                    case "moremaplocations":
                        openMoreLocationsMap(menuItem, "SOURCE_MENU_ACTIVITY");
                        break;
                    case "morelocations":
                        openMoreLocationsMap(menuItem, "SOURCE_MENU_ACTIVITY");
                        break;
                    case "preferredmenu":
                        openMoreLocations(menuItem, "SOURCE_SPLASH_ACTIVITY");
                        break;
                    case "rewards":
                        startActivity(currentIntent = new Intent(context, RewardsActivity.class));
                        break;
                    case "rootfeed":
                    case "feed":
                    case "recalls":
                        // The "SHL" preference is compared with "true". When it is "true" and no
                        // car is stored, the user is routed to the sign-in menu. When the
                        // preference is absent, no sign-in check is made and tags 32 and 33 still
                        // go to service history.
                        String isLoggedIn = (String) PreferenceStore.get(context, "SHL", null, PreferenceStore.PrefType.STRING);
                        if (isLoggedIn != null) {
                            if (isLoggedIn.equals("true") && !ListUtils.isNotEmpty(CarStorage.getCars(context))) {
                                // Builds a copy with URL "Menu_Signin", so the original item's URL
                                // stays as is. Tag 13 in dispatchByTag, by contrast, overwrites
                                // the item itself.
                                ItemData menu = new ItemData();
                                menu.setTitle(menuItem.getTitle(context));
                                menu.setSubTitla(menuItem.getSubTitla());
                                menu.setTag(menuItem.getTag());
                                menu.setType(menuItem.getType());
                                menu.setDisplay(menuItem.getDisplay());
                                menu.setShowIconType(menuItem.getShowIconType());
                                menu.setUrl("Menu_Signin");
                                openMenu(menu);
                            } else if (menuItem.getTag() == 32 || menuItem.getTag() == 33) {
                                openServiceHistory(menuItem);
                            } else {
                                openSocialMedia(menuItem);
                            }
                        } else {
                            if (menuItem.getTag() == 32 || menuItem.getTag() == 33) {
                                openServiceHistory(menuItem);
                            } else {
                                openSocialMedia(menuItem);
                            }
                        }
                        break;

                    case "station":
                        // A URL containing "v1" opens the map screen with the item's URL
                        // unresolved. Any other URL goes through openGasStation, which resolves it
                        // first. getUrl must be non-null here.
                        if (menuItem.getUrl().contains("v1")) {
                            currentIntent = new Intent(context, GasStationMapActivity.class);
                            currentIntent.putExtra("MENU_ITEM", menuItem);
                            startActivity(currentIntent);
                        } else {
                            openGasStation(menuItem);
                        }
                        break;
                    case "directions":
                        openMap(menuItem);
                        break;
                    case "version":
                        // Missing preferences default to "", so the dialog still shows, with an
                        // empty title or email line.
                        String appName = (String) PreferenceStore.get(context, "APP_NAME", "", PreferenceStore.PrefType.STRING);
                        String appEmail = (String) PreferenceStore.get(context, "APP_EMAIL", "", PreferenceStore.PrefType.STRING);
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
                        // Not cancelable, so only the OK button closes the dialog.
                        alertDialog.setCancelable(false);
                        alertDialog.setTitle(appName);
                        alertDialog.setMessage(getString(R.string.for_information_please_contact)
                                + "\n" + appEmail + "\n\n"
                                + getString(R.string.app_version) + AppUtils.getAppVersionName(context) + "\n");
                        alertDialog.setPositiveButton(getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog show = alertDialog.create();
                        show.show();
                        break;
                    // Always goes to the v3 dashboard whatever the display version. finishAffinity
                    // then closes this activity and those below it in the task that share its
                    // affinity.
                    case "home":
                        startActivity(currentIntent = new Intent(context, DashboardV3Activity.class));
                        finishAffinity();
                        break;
                    case "call":
                        // "call" dials the dealer's main number and "callservice" dials the
                        // service number, both from AppConfig.DealerInfo.
                        AppUtils.dialPhone(context, AppConfig.DealerInfo.getPhoneNo());
                        break;
                    case "callservice":
                        AppUtils.dialPhone(context, AppConfig.DealerInfo.getPhoneNoService());
                        break;
                    case "email":
                        AppUtils.sendEmail(context, AppConfig.DealerInfo.getEmail(), "Information Request");
                        break;
                    case "logout":
                        // Nothing is cleared until the user confirms with Yes. No leaves all
                        // stored data in place.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
                        builder.setCancelable(false);
                        builder.setTitle(getString(R.string.sign_out));
                        builder.setMessage(getString(R.string.this_will_remove_account_information));
                        builder.setPositiveButton(getString(R.string.btn_yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // After the keys are removed, CUSTOMER_ID is written back as an
                                // empty string, so later reads get "" rather than a caller's
                                // default. Stored cars are cleared next.
                                PreferenceStore.remove(context, "CUSTOMER_NAME");
                                PreferenceStore.remove(context, "CUSTOMER_ID");
                                PreferenceStore.remove(context, "GUEST_LOGIN");
                                PreferenceStore.remove(context, "PROGRAM_NAME");
                                PreferenceStore.put(context, "CUSTOMER_ID", "", PreferenceStore.PrefType.STRING);
                                CarStorage.clear(context);
                                // Checked in this order: v3, v4, v3ag, then a card dashboard value
                                // of "1". Anything else, including a null version, lands on
                                // DashboardActivity from this same package.
                                if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v3")) {
                                    currentIntent = new Intent(context, DashboardV3Activity.class);
                                } else if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v4")) {
                                    currentIntent = new Intent(context, DashboardV4Activity.class);
                                } else if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v3ag")) {
                                    currentIntent = new Intent(context, SignInV3Activity.class);
                                } else if (AppConfig.config.getCardDashboard() != null && AppConfig.config.getCardDashboard().equals("1")) {
                                    currentIntent = new Intent(context, TabletDashboardActivity.class);
                                } else {
                                    currentIntent = new Intent(context, DashboardActivity.class);
                                }
                                startActivity(currentIntent);
                                // Runs after the new screen is started, so that screen is left in
                                // place once the earlier activities with this affinity are
                                // finished.
                                finishAffinity();
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton(getString(R.string.btn_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                        break;
                    /**
                     * Open the website
                     */
                    case "website":
                        // Uses the dealer website and title rather than the item's own URL, with
                        // tag 1.
                        openWebView(AppConfig.DealerInfo.getWebsite(), AppConfig.DealerInfo.getTitle(context), 1);
                        break;
                    // These types pass the item's own URL, which openWebView then resolves through
                    // resolveUrl.
                    case "newweb":
                    case "redirectweb":
                    case "help":
                        openWebView(menuItem.getUrl(), menuItem.getTitle(context), menuItem.getTag());
                        break;
                    // Same web path as the cases above, with the item's URL and tag.
                    case "vehinfo":
                        openWebView(menuItem.getUrl(), menuItem.getTitle(context), menuItem.getTag());
                        break;
                    case "connectedcar":
                        startActivity(currentIntent = new Intent(context, CCHomeActivity.class));
                        break;
                    case "addconnectedcar":
                        startActivity(currentIntent = new Intent(context, CCAddConnectedCar.class));
                        break;
                    case "evstations":
                        startActivity(currentIntent = new Intent(context, EvLocationMapActivity.class));
                        break;
                    case "evhome":
                        currentIntent = new Intent(context, EvHomeActivity.class);
                        currentIntent.putExtra("title", menuItem.getTitle(context));
                        startActivity(currentIntent);
                        break;
                    case "payment":
                        startActivity(currentIntent = new Intent(context, MakePaymentInvoiceActivity.class));
                        break;
                    case "mypayments":
                        startActivity(currentIntent = new Intent(context, MyPaymentsActivity.class));
                        break;
                    case "accidentreport":
                        startActivity(currentIntent = new Intent(context, AccidentReport1Activity.class));
                        break;
                    case "holesandpins":
                        startActivity(currentIntent = new Intent(context, MapPinHoleActivity.class));
                        break;
                    case "tour":
                        // Builds the intent from this activity rather than the context argument,
                        // and adds a "more" extra.
                        currentIntent = new Intent(this, TutorialActivity.class);
                        currentIntent.putExtra("more","more");
                        startActivity(currentIntent);
                        break;
                    case "otp":
                        startActivity(currentIntent = new Intent(context, OtpActivity.class));
                        break;
                    // Same web path: resolves the item URL and opens it in the web view.
                    case "redirect":
                        openWebView(menuItem.getUrl(), menuItem.getTitle(context), menuItem.getTag());
                        break;
                    case "redirectscheme":
                        // The Android URL field is used as a package name. If that app has a
                        // launch intent it is started; otherwise the item's website is opened with
                        // a generic view intent.
                        String nameasURL = menuItem.getUrl_android();
                        String website = menuItem.getWebsite();
                        Intent intent = getPackageManager().getLaunchIntentForPackage(nameasURL);
                        if (intent != null)
                            startActivity(intent);
                        else {
                            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(website));
                            startActivity(web);
                        }
                        break;
                    case "helplocation":
                        // Passes the item URL as is, with no placeholder resolution.
                        currentIntent = new Intent(context, ChargingStationActivity.class);
                        currentIntent.putExtra("URL", menuItem.getUrl());
                        startActivity(currentIntent);
                        break;
                    // Unmatched types still get tag dispatch, so an item with a non-null but
                    // unknown type can be routed by its tag.
                    default:
                        dispatchByTag(context, menuItem, position);
                        break;
                }
            }
        } else {
            dispatchByTag(context, menuItem, position);
        }
    }
}
