/*
 * Static helpers shared by the app's screens: one process-wide progress dialog, integer view
 * states applied to a MultiStateView with default messages, toasts and snackbars, device and
 * package lookups, and intents for dialing, email and the MyCar screen. Persistent flags go
 * through PreferenceStore. The preferred-dealership and tutorial flags reload AppConfig.config on
 * each call and add its app-specific id to their key, so each app id keeps its own flag.
 * getSelectedMenuPosition reads that flag and AppConfig.dealers, and restoreSelectedDealer uses
 * its result to set AppConfig.DealerInfo. Many UI and intent helpers catch exceptions and only
 * print the stack trace.
 */
package com.cydevo.alldealership.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.Snackbar;
import com.cydevo.alldealership.activities.mycar.MyCarActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.tonybrown.R;

public class AppUtils {

    /**
     * Holds the Context it was built with until dismissProgress clears it or the next showProgress
     * call replaces it.
     */
    private static ProgressDialog progressDialog;

    public enum RequestType {
        SAVE_FCM_TOKEN,
        CHECK_FOR_UPDATES,
        DOWNLOAD_UPDATES,
        FETCH_GAS_STATION,
        FETCH_SOCIAL_MEDIA,
        FETCH_SERVICE_HISTORY,
        FETCH_BANNER_TEXT,
        MY_CAR_SIGN_IN,
        MY_CAR_FORGOT_PASSWORD,
        MY_CAR_CHANGE_PASSWORD,
        FETCH_VIN_INFO,
        ADD_SERVICE_ITEM,
        GET_LOYALTY_POINTS,
        MY_CAR_REGISTER,
        GET_TRIP_HISTORY,
        GET_ALERTS,
        MANAGE_ALERTS,
        ADD_TRIP_TAG,
        SHARE_TRIP,
        SET_FENCE,
        CANCEL_FENCE,
        GET_VEHICLE_STATUS,
        DELETE_DOC,
        SHARE_DOC,
        POINTS_RESEND,
        MY_OTP,
        MY_SET_PASSWORD,
        POST_MAKE_PAYMENT,
        GET_PAYMENT_USER,
        MY_CAR_MAKE_MODEL,
        MY_CAR_SEARCH_RESULT,
        POST_CONTACT_FORM,
        INV_LOG,
        EV_LIST,
        GET_FILES,
        GET_INBOX,
        GET_SLIDER,
        GET_PREFERRED_MENU,
        FETCH_RECALL,
        GET_MAKE_MODEL
    }

    /**
     * Dismissing first means at most one dialog is ever tracked; without it the earlier dialog
     * would stay on screen with no reference left to dismiss it. The context must be able to show
     * a window, normally an activity.
     */
    public static void showProgress(Context context, String message, boolean isCancellable) {
        dismissProgress();
        progressDialog = new ProgressDialog(context, R.style.AppTheme_Dialog);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(isCancellable);
        // With isCancellable true, a cancel such as the back key dismisses the dialog, but the
        // static field still holds it until dismissProgress or the next showProgress.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        progressDialog.show();
    }

    /**
     * Safe to call when nothing was shown. Dismisses the dialog if it is showing, and always clears
     * the field so the activity it was built with can be released.
     */
    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Values 0, 2 and 3 pass straight to the MultiStateView, while 1 and 4 both select state 1 and
     * differ only in the default message. A non-null errorMessage replaces the default text. Any
     * other viewState changes nothing, and exceptions such as a null view are printed and
     * swallowed.
     */
    public static void setViewState(MultiStateView multiStateView,
                                    int viewState,
                                    TextView tv_errorMessage, ImageView iv_errorIcon, String errorMessage) {
        try {
            switch (viewState) {
                case 0:
                    multiStateView.setViewState(0);
                    break;
                case 1:
                    multiStateView.setViewState(1);
                    if (errorMessage != null)
                        tv_errorMessage.setText(errorMessage);
                    else
                        tv_errorMessage.setText("Please check your internet connection!");
                    break;
                case 2:
                    multiStateView.setViewState(2);
                    if (errorMessage != null)
                        tv_errorMessage.setText(errorMessage);
                    else
                        tv_errorMessage.setText("Whoops! We didn't find anything here!");
                    break;
                case 3:
                    multiStateView.setViewState(3);
                    break;
                // Example: setViewState(v, 4, tv, icon, null) shows view state 1 with the
                // "Something went wrong" text instead of the connection message that 1 uses.
                case 4:
                    multiStateView.setViewState(1);
                    if (errorMessage != null)
                        tv_errorMessage.setText(errorMessage);
                    else
                        tv_errorMessage.setText("Whoops! Something went wrong here!");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same mapping and default messages as setViewState, for layouts that pass no error icon.
     */
    public static void setViewStateWithText(MultiStateView multiStateView,
                                            int viewState,
                                            TextView tv_errorMessage, String errorMessage) {
        try {
            switch (viewState) {
                case 0:
                    multiStateView.setViewState(0);
                    break;
                case 1:
                    multiStateView.setViewState(1);
                    if (errorMessage != null)
                        tv_errorMessage.setText(errorMessage);
                    else
                        tv_errorMessage.setText("Please check your internet connection!");
                    break;
                case 2:
                    multiStateView.setViewState(2);
                    if (errorMessage != null)
                        tv_errorMessage.setText(errorMessage);
                    else
                        tv_errorMessage.setText("Whoops! We didn't find anything here!");
                    break;
                case 3:
                    multiStateView.setViewState(3);
                    break;
                case 4:
                    multiStateView.setViewState(1);
                    if (errorMessage != null)
                        tv_errorMessage.setText(errorMessage);
                    else
                        tv_errorMessage.setText("Whoops! Something went wrong here!");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same view-state mapping as setViewState, and also labels the action button: a non-null
     * buttonText is used as given, otherwise states 1 and 4 get Retry and state 2 gets Refresh.
     * States 0 and 3 leave the message and the button untouched.
     */
    public static void setViewStateWithButton(MultiStateView multiStateView,
                                              int viewState,
                                              TextView tv_errorMessage,
                                              String errorMessage,
                                              Button btnAction,
                                              String buttonText) {
        try {
            switch (viewState) {
                case 0:
                    multiStateView.setViewState(0);
                    break;
                case 1:
                    multiStateView.setViewState(1);
                    if (errorMessage != null)
                        tv_errorMessage.setText(errorMessage);
                    else
                        tv_errorMessage.setText("Please check your internet connection!");

                    if (buttonText != null)
                        btnAction.setText(buttonText);
                    else
                        btnAction.setText("Retry");

                    break;
                case 2:
                    multiStateView.setViewState(2);
                    if (errorMessage != null)
                        tv_errorMessage.setText(errorMessage);
                    else
                        tv_errorMessage.setText("Whoops! We didn't find anything here!");
                    if (buttonText != null)
                        btnAction.setText(buttonText);
                    else
                        btnAction.setText("Refresh");
                    break;
                case 3:
                    multiStateView.setViewState(3);
                    break;
                case 4:
                    multiStateView.setViewState(1);
                    if (errorMessage != null)
                        tv_errorMessage.setText(errorMessage);
                    else
                        tv_errorMessage.setText("Whoops! Something went wrong here!");
                    if (buttonText != null)
                        btnAction.setText(buttonText);
                    else
                        btnAction.setText("Retry");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toast counterpart of the view-state helpers with the same default messages; only 1, 2 and 4
     * show a toast, and any other value shows nothing.
     */
    public static void showErrorToast(Context context, int viewState) {
        try {
            switch (viewState) {
                case 1:
                    Toast.makeText(context, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(context, "Whoops! We didn't find anything here!", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(context, "Whoops! Something went wrong here!", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries the telephony device id first; if getting the service or reading the id throws, for
     * example a SecurityException without phone-state permission, the ANDROID_ID secure setting is
     * returned instead. The result can still be null when getDeviceId returns null without
     * throwing.
     */
    public static String getDeviceId2(Context c) {
        String device_id = null;

        try {
            TelephonyManager tManager = (TelephonyManager) c
                    .getSystemService(Context.TELEPHONY_SERVICE);
            device_id = tManager.getDeviceId();
        } catch (Exception e) {
            device_id = Settings.Secure.getString(c.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return device_id;
    }

    /**
     * Returns true only when Play services report SUCCESS. Otherwise it shows the library's
     * resolution dialog, which needs the context to be an AppCompatActivity; if the cast or the
     * dialog fails, a toast is shown instead, and in both cases the result is false.
     */
    public static boolean checkPlayServices(Context context) {
        int result = 0;
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        result = googleApiAvailability.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {
            try {
                Dialog d = googleApiAvailability.getErrorDialog((AppCompatActivity) context, result, 9000);
                d.show();
            } catch (Exception e1) {
                e1.printStackTrace();
                Toast.makeText(context, "Google Play Services Not Available.", Toast.LENGTH_SHORT).show();
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Defaults to false until setFcmTokenSent stores a value under the same key.
     */
    public static boolean isFcmTokenSent(Context context) {
        return (boolean) PreferenceStore.get(context, "FCM_TOKEN_SERVER_STATUS", false, PreferenceStore.PrefType.BOOLEAN);
    }

    public static void setFcmTokenSent(Context context, boolean isFcmTokenSent) {
        PreferenceStore.put(context, "FCM_TOKEN_SERVER_STATUS", isFcmTokenSent, PreferenceStore.PrefType.BOOLEAN);
    }

    /**
     * Returns null when no token has been stored yet.
     */
    public static String getFcmToken(Context context) {
        return (String) PreferenceStore.get(context, "fcm_token", null, PreferenceStore.PrefType.STRING);
    }

    public static void setFcmToken(Context context, String fcmToken) {
        PreferenceStore.put(context, "fcm_token", fcmToken, PreferenceStore.PrefType.STRING);
    }

    public static void setLastUpdate(Context context, String lastUpdate) {
        PreferenceStore.put(context, "LAST_UPDATE", lastUpdate, PreferenceStore.PrefType.STRING);
    }

    /**
     * Snackbar.make walks up from parentLayout to find a parent, so the view must already be in a
     * window's hierarchy; the background colour is set on the snackbar's own view before showing.
     */
    public static void showSnackbar(Context context, View parentLayout, String message) {
        Snackbar snackbar = Snackbar.make(parentLayout, message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(context.getResources().getColor(R.color.color233235));
        snackbar.show();
    }

    /**
     * Returns null if the package lookup throws NameNotFoundException, so callers have to check
     * before reading any field.
     */
    public static PackageInfo getPackageInfo2(Context context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pInfo;
    }

    //Checks if Preferred Dealer has been set by the user or not
    public static boolean isPreferredDealershipSet(Context context) {
        // Overwrites the shared AppConfig.config as a side effect. Example: with app-specific id 7
        // the flag is read from PREFERRED_DEALERSHIP_STATUS_7 and is false when nothing is stored.
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        int appSpecificId = AppConfig.config.getAppSpecificId();
        return (boolean) PreferenceStore.get(context, "PREFERRED_DEALERSHIP_STATUS_" + appSpecificId, false, PreferenceStore.PrefType.BOOLEAN);
    }

    /**
     * Reloads AppConfig.config first so the write uses the same id-suffixed key that
     * isPreferredDealershipSet reads.
     */
    public static void setPreferredDealershipStatus(Context context, boolean isSet) {
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        int appSpecificId = AppConfig.config.getAppSpecificId();
        PreferenceStore.put(context, "PREFERRED_DEALERSHIP_STATUS_" + appSpecificId, isSet, PreferenceStore.PrefType.BOOLEAN);
        Log.d("check_tutorial", "setting Preffered Dealer status: PREFERRED_DEALERSHIP_STATUS_" + appSpecificId);
    }

    //Gets the dlfId of selected dealership from Preference
    public static String getSelectedDflId(Context context) {
        // Unlike the preferred-dealership flag, the SELECTED_DFLID key carries no app id, so every
        // app id shares one stored value.
        return (String) PreferenceStore.get(context, "SELECTED_DFLID", "", PreferenceStore.PrefType.STRING);
    }

    //Sets the dlfId in Preference for the selected dealership
    public static void setSelectedDflId(Context context, String selectedDflId) {
        PreferenceStore.put(context, "SELECTED_DFLID", selectedDflId, PreferenceStore.PrefType.STRING);
    }

    //Gets the previously selected dealership in navigation drawer
    public static int getSelectedMenuPosition(Context context) {
        int position;
        // The stored value wins whenever one exists. The default is -1 only when no preferred
        // dealership is set and more than one dealership is loaded. Otherwise the default is 0.
        // This requires AppConfig.dealers to be non-null.
        if (!isPreferredDealershipSet(context) && AppConfig.dealers.size() > 1) {
            // Example: with no preferred dealership, three dealers loaded and nothing stored, the
            // result is -1; with only one dealer it is 0. isPreferredDealershipSet also reloads
            // AppConfig.config here.
            position = (int) PreferenceStore.get(context, "SELECTED_MENU_PREFERRED_DEALER_POSITION", -1, PreferenceStore.PrefType.INTEGER);
        } else {
            position = (int) PreferenceStore.get(context, "SELECTED_MENU_PREFERRED_DEALER_POSITION", 0, PreferenceStore.PrefType.INTEGER);
        }

        return position;
    }

    /**
     * Makes the dealership at the saved menu position the current one. With no position saved yet
     * (-1, see getSelectedMenuPosition) the current dealership is kept.
     */
    public static void restoreSelectedDealer(Context context) {
        int savedPosition = getSelectedMenuPosition(context);
        // The upper bound also ignores a stale position: a stored 4 with only three dealers loaded
        // leaves AppConfig.DealerInfo unchanged.
        if (savedPosition >= 0 && savedPosition < AppConfig.dealers.size()) {
            AppConfig.DealerInfo = AppConfig.dealers.get(savedPosition);
        }
    }

    //Stores the position of the selected dealership in navigation drawer in Preference
    public static void setSelectedMenuPosition(Context context, int position) {
        // Once a value is stored here, getSelectedMenuPosition returns it and its -1 or 0 default
        // no longer applies.
        PreferenceStore.put(context, "SELECTED_MENU_PREFERRED_DEALER_POSITION", position, PreferenceStore.PrefType.INTEGER);
    }

    //Gets the tutorial status of this app from Preference, true by default
    public static boolean isTutorialShown(Context context) {
        // Like the preferred-dealership flag, the key carries the app-specific id, for example
        // TUTORIAL_STATUS_7, and AppConfig.config is reloaded on each call.
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        int appSpecificId = AppConfig.config.getAppSpecificId();
        return (boolean) PreferenceStore.get(context, "TUTORIAL_STATUS_" + appSpecificId, true, PreferenceStore.PrefType.BOOLEAN);
    }

    /**
     * Writes the id-suffixed key that isTutorialShown reads, so a stored false overrides its true
     * default.
     */
    public static void setTutorialStatus(Context context, boolean isShown) {
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        int appSpecificId = AppConfig.config.getAppSpecificId();
        PreferenceStore.put(context, "TUTORIAL_STATUS_" + appSpecificId, isShown, PreferenceStore.PrefType.BOOLEAN);
        Log.d("check_tutorial", "setting tutorial status: TUTORIAL_STATUS_" + appSpecificId);
    }

    /**
     * Returns "-" when the package lookup fails; versionName itself can be null when the package
     * declares no version name.
     */
    public static String getAppVersionName(Context c) {
        String version = "-";
        try {
            PackageInfo pInfo = c.getPackageManager().getPackageInfo(
                    c.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * Starts MyCarActivity, then finishes the caller. FLAG_ACTIVITY_CLEAR_TOP reuses an existing
     * MyCarActivity in the task and closes the activities above it. If the context is not an
     * AppCompatActivity, the cast throws after the new activity has already started, so the caller
     * stays open.
     */
    public static void openMyCar(Context context) {
        try {
            Intent intent = new Intent(context, MyCarActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            ((AppCompatActivity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, for example "tel:5551234"; it
     * places no call and needs no call permission. If starting it throws, for example when no app
     * handles the intent, a toast is shown.
     */
    public static void dialPhone(Context context, String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "No telephone number was provided, press visit our website for more contact options.", Toast.LENGTH_LONG).show();
        }
    }

    public static void sendEmail(Context context, String email, String subject) {
        try {
            // Uri.fromParts encodes the address as the scheme-specific part, so ACTION_SENDTO with
            // a mailto URI limits the chooser to email apps; the subject is prefilled and the body
            // starts empty.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", email, null));
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, "");
            context.startActivity(Intent.createChooser(intent, "Send email..."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs an Activity with a focused view: otherwise getCurrentFocus returns null, the call
     * throws, the exception is swallowed and the keyboard stays as it is.
     */
    public static void hideKeyboard(Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
