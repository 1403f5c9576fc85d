/*
 * Runs the launch screen: it works out whether downloaded app data is due for a refresh, fetches
 * the dealer list, picks a dealer and language, and then opens the right next screen. onCreate
 * starts checkAppVersion. That method compares the bundled and stored version numbers, then after
 * a 1.5 second delay either asks the server for an update or goes straight to
 * loadPreferredDealers. An update arrives either as a batch of JSON files fetched one at a time
 * through FileDownloader, or as a zip handled by DownloadUpdateService, whose progress comes back
 * as local broadcasts. Both routes end in loadPreferredDealers, which falls back to the cached
 * MenuPreferredDealer.json when offline or on failure. The steps share state through the AppConfig
 * statics, PreferenceStore keys and this activity's fields.
 */
package com.cydevo.alldealership.activities.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FirebaseMessaging;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.dashboardgolf.GolfDashboardActivity;
import com.cydevo.alldealership.activities.dashboardtablet.TabletDashboardActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.dashboardv4.DashboardV4Activity;
import com.cydevo.alldealership.activities.makepayment.MakePaymentInvoiceActivity;
import com.cydevo.alldealership.activities.menu.MoreLocationActivity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.activities.signinv3.ViewAllPointsV3Activity;
import com.cydevo.alldealership.activities.tutorial.TutorialActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.customviews.progressbar.CircleProgressBar;
import com.cydevo.alldealership.fcm.FcmHelper;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.loader.FileDownloader;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.CheckUpdateResponse;
import com.cydevo.alldealership.modelapi.DownloadUpdateResponse;
import com.cydevo.alldealership.modelapi.InboxResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ExternalDirHelper;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Serves as the listener for both API replies (onResponse) and per-file download results
 * (onFileError, onJsonLoaded), so one instance drives every asynchronous step of the launch flow.
 */
public class SplashActivity extends AppCompatActivity implements ApiResponseListener, FileDownloader.Listener {

    @BindView(R.id.ivBackground)
    AppCompatImageView ivBackground;

    @BindView(R.id.ivLogo)
    AppCompatImageView ivLogo;

    @BindView(R.id.loadingBar)
    CircleProgressBar loadingBar;

    @BindView(R.id.tvProgress)
    TextView tvProgress;

    @BindView(R.id.ivTransparentLayer)
    View ivTransparentLayer;

    /**
     * Obtained in registerDownloadReceiver during onCreate; until then it is null, which is why
     * unregisterDownloadReceiver checks it.
     */
    LocalBroadcastManager localBroadcastManager;

    /**
     * Dealers left after dropping alternate locations: an entry is kept when its
     * alternate-location value is null or "0". The same list object is cleared and refilled in
     * place, and its size decides whether a location chooser is needed and whether GROUP_VERSION
     * is set.
     */
    ArrayList<ItemData> dealerList = new ArrayList<>();
    private Context context;
    /**
     * Version number taken from the update reply; it is written to LAST_VERSION_NO only once a
     * download finishes, so an interrupted update is not recorded.
     */
    private String zipVersion;
    private String currentVersion;
    private String downloadUrl;
    /**
     * Read from the launching intent's "UPDATE" extra; any non-null value makes checkAppVersion
     * ignore the saved check time and look for an update at once.
     */
    private String updateFlag;
    /**
     * Filled from the PACKAGE_NAME preference when an update reply arrives, and used by
     * downloadNextFile to build each file's URL.
     */
    private String packageName;
    private String cacheKey;
    /**
     * Name of the file currently being fetched; onJsonLoaded saves the downloaded JSON under this
     * name, so it must be set before fetchFile is called.
     */
    private String fileName;
    /**
     * Set just before the dealer list is cached, so that writeJsonFile does not treat that write
     * as a finished batch file and advance fileIndex.
     */
    private boolean menuDownloadPending = false;
    /**
     * Set by onFileError and cleared when a new batch starts; if any file in the batch failed, the
     * new version number is not stored and the next check fetches the batch again.
     */
    private boolean fileFailed = false;
    ArrayList<String> fileList = new ArrayList<>();
    /**
     * Position of the next entry of fileList to request; it counts up from 0 and is advanced right
     * after each request is issued.
     */
    int fileIndex = 0;

    /**
     * Assigned after the version check has started. Every continuation of that check is posted
     * with a 1.5 second delay, so it is already set by the time applyLanguageAndContinue reads it.
     */
    Uri dataUri;


    private void loadBackgroundImage() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    private void loadLogoImage() {
        ImageLoader.showImageWithFallback(context, ivLogo, "logoXHD.png");
    }

    /**
     * Handles "message_progress" broadcasts from the download service. A progress of 100 means the
     * zip is in place, -1 means it failed, and any other value only moves the bar.
     */
    private BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("message_progress")) {
                DownloadUpdateResponse download = intent.getParcelableExtra("download");
                loadingBar.setProgress(download.getProgress());
                if (download.getProgress() == 100) {
                    Log.d("afterdownload", "inside if condition in splash activity");
                    // Unregistering first keeps late or repeated broadcasts from running the
                    // completion path a second time.
                    unregisterDownloadReceiver();
                    loadingBar.setVisibility(View.INVISIBLE);
                    tvProgress.setVisibility(View.GONE);
                    // Recording the zip version before restarting the check makes the next
                    // comparison see the update as installed.
                    storeZipVersion();
                    AppUtils.setLastUpdate(context, cacheKey);
                    // Restarts from checkAppVersion. checkForUpdate has just written LAST_DATE, so
                    // unless UPDATE was passed, a positive refresh interval sends this second pass
                    // to loadPreferredDealers instead of another update.
                    hideLoadingAndCheckVersion();
                } else if (download.getProgress() == -1) {
                    // download failed, continue with the preferred dealers
                    Log.d("afterdownload", "inside else condition in splash activity");
                    // On failure the version number is left unchanged, so the same update is
                    // offered again on a later check; meanwhile launch goes on with the dealer
                    // list.
                    loadingBar.setShowProgressText(false);
                    tvProgress.setText("Download failed");
                    unregisterDownloadReceiver();
                    loadPreferredDealers();

                }
            }
        }
    };

    private void unregisterDownloadReceiver() {
        if (localBroadcastManager != null && progressReceiver != null) {
            localBroadcastManager.unregisterReceiver(progressReceiver);
        }
    }

    /**
     * LAST_VERSION_NO is the key that both checkAppVersion and the CHECK_FOR_UPDATES reply compare
     * against.
     */
    private void storeZipVersion() {
        PreferenceStore.put(context, "LAST_VERSION_NO", zipVersion, PreferenceStore.PrefType.STRING);
        Log.d("checkversionNo", "Setting Zip Version No: " + zipVersion);
    }

    /**
     * Saves a JSON string under the Json folder, creating the folder when needed and replacing any
     * file of the same name. It serves two callers: the file batch (through onJsonLoaded) and the
     * dealer-list cache. menuDownloadPending tells the two apart.
     */
    private void writeJsonFile(String content, String filename) {
        File rootPath = new File(ExternalDirHelper.getExternalDir(context, "Json")+"/");
        if (!rootPath.exists()) {
            rootPath.mkdirs();
        }
        File file = new File(rootPath, filename);

        try {
            // createNewFile does nothing if the file exists; opening the FileOutputStream without
            // append mode truncates it, so the new content fully replaces the old.
            file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file);
            OutputStreamWriter myOutWriter =new OutputStreamWriter(fOut);
            try {
                myOutWriter.append(content);
            } finally {
                myOutWriter.close();
            }

            fOut.flush();
            fOut.close();
            Log.e("WriteSuccess", "File write Success");
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }

        if (menuDownloadPending) {
            menuDownloadPending = false; // preferred dealer file written; the file batch does not continue from here
        } else {
            downloadNextFile();
        }

    }

    /**
     * Common continuation after every update path. Online, it requests the dealer list
     * asynchronously, and the reply is handled under GET_PREFERRED_MENU in onResponse. Offline, it
     * reads the cached file straight away. The server id placeholder in the URL is filled by
     * BaseActivity.resolveServerUrl.
     */
    private void loadPreferredDealers() {
        String api = BaseActivity.resolveServerUrl("https://api.dealer-portal.example/app/v1/GetPreferredDealer.aspx?a=SERVERID", context);
        if (NetworkChecker.getInstance().isConnected(context)) { // if device has internet connection
            Log.d("ok", "URL " + api);
            new ApiRequest().execute(AppController.getInstance().getApiService().getMenuPreferredDealers(api), null, AppUtils.RequestType.GET_PREFERRED_MENU, this);
        } else {
            loadMenuFromFile();
        }
    }

    /**
     * Steps through fileList one request at a time: each finished or failed file calls back here
     * through onJsonLoaded (via writeJsonFile) or onFileError. With three files, calls at index 0,
     * 1 and 2 request them, and the fourth call, at index 3, finishes the batch.
     */
    private void downloadNextFile() {

        if (fileIndex < fileList.size()) {
            fileName = fileList.get(fileIndex);
            String url = "https://release-host.example/release/dynamic/" + packageName + "/" + fileName;
            fetchFile(url);
            fileIndex++;
        } else {
            // batch action is completed; continue to next
            if (!fileFailed) {
                // Storing the version only for a fully successful batch means one missing file
                // causes the whole batch to be fetched again next time.
                storeZipVersion();
            }
            loadPreferredDealers();
        }

    }

    /**
     * Decides whether an update request can be made at all; when it cannot, launch continues with
     * the dealer list.
     */
    private void checkForUpdate() {

        // Update time everytime you check for update
        Calendar calendar = Calendar.getInstance();
        Date time = calendar.getTime();
        Log.d("Current_Time:", "Setting Time" + time);
        // The 'Z' is a literal character, not a zone, so the time is written in the device's
        // default zone; checkAppVersion parses it with the same pattern, so the elapsed time it
        // computes stays consistent.
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'");
        String dateStr = formatter.format(time);
        // The check time is stored before the network test, so the refresh window restarts even
        // when the device is offline and no request is sent.
        PreferenceStore.put(context, "LAST_DATE", dateStr, PreferenceStore.PrefType.STRING);

        Log.d("Current_Time", "Setting Time(After converting to string): " + dateStr);

        if (!NetworkChecker.getInstance().isConnected(context) || AppConfig.config == null) {
            loadPreferredDealers();
        } else {
            loadingBar.setVisibility(View.VISIBLE);
            loadingBar.setShowProgressText(false);
            tvProgress.setVisibility(View.GONE);
            Log.d("Current_Time:", "Checking for update");
            String packageNameChecker = (String) PreferenceStore.get(context, "PACKAGE_NAME", null, PreferenceStore.PrefType.STRING);
            // This activity is passed as the listener; onResponse's CHECK_FOR_UPDATES case handles
            // the update reply.
            new UpdateChecker().check(this, packageNameChecker);
        }
    }

    /**
     * Picks the first screen that matches, in order: location chooser, app id 328, display version
     * v3 or v3ag, v4, card dashboard "1", then the default dashboard. With display version "v4"
     * and card dashboard "1", the v4 screen wins because it is tested first.
     */
    private void launchDashboard() {
        Intent intent = null;
        // No saved preferred dealership together with several locations means the user must choose
        // one first; the SOURCE extra tells that screen it was opened from launch.
        if (!AppUtils.isPreferredDealershipSet(context) && dealerList.size() > 1) {
            intent = new Intent(context, MoreLocationActivity.class);
            intent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
        } else if (AppConfig.config.getAppSpecificId() == 328) {
            intent = new Intent(context, GolfDashboardActivity.class);
        } else if (AppConfig.config.getAppDisplayVersion()!= null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
            intent = new Intent(context, DashboardV3Activity.class);
        } else if (AppConfig.config.getAppDisplayVersion()!= null && AppConfig.config.getAppDisplayVersion().equals("v4")) {
            intent = new Intent(context, DashboardV4Activity.class);
        } else if (AppConfig.config.getCardDashboard() != null && AppConfig.config.getCardDashboard().equals("1")) {
            intent = new Intent(context, TabletDashboardActivity.class);
        } else {
            intent = new Intent(context, DashboardActivity.class);
        }
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back does not return to it.
        finish();
    }


    /**
     * Shows the progress overlay with percentage text and hands the zip URL and package name to
     * DownloadUpdateService. The result comes back through progressReceiver. The local
     * packageName, read from preferences, hides the field of the same name.
     */
    private void startDownloadService() {
        String packageName = (String) PreferenceStore.get(context, "PACKAGE_NAME", null, PreferenceStore.PrefType.STRING);
        loadingBar.setVisibility(View.VISIBLE);
        ivTransparentLayer.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.VISIBLE);
        loadingBar.setShowProgressText(true);
        Intent intent = new Intent(this, DownloadUpdateService.class);
        intent.putExtra("URL", downloadUrl);
        intent.putExtra("PACKAGE", packageName);
        startService(intent);
    }

    /**
     * Routes a launch URI by substring, checked in this order: payment, specials, programinfo,
     * points, then home or anything else. A URI containing both "payment" and "points" therefore
     * takes the payment branch.
     */
    private void handleDeepLink() {
        String deepURL = getIntent().getDataString();
        String roID = "";
        Log.i("MyApp", "Deep link clicked " + deepURL);

        if (deepURL.contains("payment")) {
            // The text after the first "payment/" is the repair order id: ".../payment/12345"
            // gives "12345". With nothing after the marker, roID stays empty.
            String[] res = deepURL.split("payment/");
            if (res.length > 1) {
                roID = res[1];
                Log.i("TAG", "deepURL roID : " + res[1]);
            }


            String paymentType = AppConfig.config.getPaymentAllowed();
            // A payment screen opens only when payments are allowed ("1") and an id was found;
            // otherwise the normal launch flow runs.
            if (paymentType == null || !paymentType.equals("1") || roID.equals("")) {

                proceedAfterLocation();
            } else {

                Intent makePaymentInvoiceIntent = new Intent(context, MakePaymentInvoiceActivity.class);
                makePaymentInvoiceIntent.putExtra("roID", roID);
                startActivity(makePaymentInvoiceIntent);
                finish();
            }
        } else if (deepURL.contains("specials")) {
            String specialsUrl = "https://api.dealer-portal.example/app/v1/GetLink.aspx?type=specials&a=SERVERID";
            // The specials and program-info links both open in WebViewActivity with web type 48,
            // after the server id placeholder is resolved in openWebView.
            openWebView(specialsUrl, "Specials", 48);
        } else if (deepURL.contains("programinfo")) {
            String loyaltyRewards = "https://api.dealer-portal.example/app/v1/GetLink.aspx?type=PI&a=SERVERID";
            openWebView(loyaltyRewards, "Loyalty Rewards", 48);
        } else if (deepURL.contains("points")) {
            // Points are shown when the user has saved cars or a stored customer id; otherwise
            // sign-in is opened first.
            if (ListUtils.isNotEmpty(CarStorage.getCars(context))) {
                Intent viewAllPointsIntent = new Intent(context, ViewAllPointsV3Activity.class);
                startActivity(viewAllPointsIntent);
                finish();
            } else {
                String customerID = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);

                if (customerID != null && !customerID.equals("")) {
                    Intent viewAllPointsIntent = new Intent(context, ViewAllPointsV3Activity.class);
                    startActivity(viewAllPointsIntent);
                    finish();
                } else {
                    Intent signInIntent = new Intent(context, SignInV3Activity.class);
                    startActivity(signInIntent);
                    finish();
                }

            }

        } else if (deepURL.contains("home")) {

            proceedAfterLocation();

        } else {
            proceedAfterLocation();
        }


    }

    /**
     * The parameter holds the full file URL, despite its name, and hides the cacheKey field. The
     * request goes out as a GET with no headers, and its result arrives through this class's
     * FileDownloader.Listener methods.
     */
    private void fetchFile(String cacheKey) {

        HashMap<String, String> headers = new HashMap<>();
        FileDownloader downloader = new FileDownloader(this);
        downloader.download(context, headers, cacheKey, "GET");

    }

    @Override
    public void onFileError(Context context, int errorType, String message) {
        // Recording the failure keeps the batch's version number from being stored in
        // downloadNextFile.
        fileFailed = true;
        downloadNextFile(); // a failed file is skipped, so the batch still reaches the dealer list
    }

    @Override
    public void onDownloadDone(Context context) {

    }

    /**
     * Saves the downloaded file under fileName; writeJsonFile then calls downloadNextFile, because
     * menuDownloadPending is false during a batch.
     */
    @Override
    public void onJsonLoaded(Context context, JSONObject object) {
        writeJsonFile(object.toString(), fileName);
    }

    /**
     * Used after a fresh dealer list has been loaded. An empty list falls back to the cached file.
     * Several locations with no saved choice continue without a DealerInfo, leaving the choice to
     * launchDashboard's chooser; otherwise the saved menu position selects DealerInfo from the
     * full list.
     */
    private void selectPreferredDealer() {
        if (ListUtils.isNotEmpty(dealerList)) {
            if (!AppUtils.isPreferredDealershipSet(context) && dealerList.size() > 1) {
                applyLanguageAndContinue();
            } else {
                int preferredMenuPos = AppUtils.getSelectedMenuPosition(context);
                AppConfig.DealerInfo = AppConfig.dealers.get(Math.max(0, preferredMenuPos)); // -1 when alternate locations make the full list longer
                applyLanguageAndContinue();
            }
        } else {
            loadMenuFromFile();
        }

    }

    /**
     * Applies the device language when the configuration supports languages, and an empty language
     * otherwise, storing the choice as DEFAULT_LANGUAGE. It then takes either the deep-link route
     * or the normal route.
     */
    private void applyLanguageAndContinue() {
        if (AppConfig.config.isLanguageSupport()) {
            String language = Locale.getDefault().getLanguage();
            Log.d("language", "Local language: " + language);
            PreferenceStore.put(context, "DEFAULT_LANGUAGE", language, PreferenceStore.PrefType.STRING);
            setLocale(language, "");
        } else {
            PreferenceStore.put(context, "DEFAULT_LANGUAGE", "", PreferenceStore.PrefType.STRING);
            setLocale("", "");
        }

        if (dataUri != null && dataUri.isHierarchical()) {
            handleDeepLink();
        } else {
            proceedAfterLocation();
        }
    }

    /**
     * With at most one listed location, it finds that dealer's index in the full AppConfig.dealers
     * by dlfId and saves it as the chosen dealer. The index is looked up because alternate
     * locations shift positions: with dealers [A (alternate "1"), B (alternate "0")], dealerList
     * is [B], so position becomes 1. If no id matches, position stays 0.
     */
    private void proceedAfterLocation() {
        if (dealerList.size() <= 1) {
            int position = 0;
            ArrayList<ItemData> menuPreferredDealerList = new ArrayList<>();
            menuPreferredDealerList.addAll(AppConfig.dealers);
            for (int i = 0; i < menuPreferredDealerList.size(); i++) {
                if ((menuPreferredDealerList.get(i).getDlfId()).equals(dealerList.get(0).getDlfId())) {
                    position = i;
                    break;
                }
            }

            AppConfig.DealerInfo = AppConfig.dealers.get(position);
            AppUtils.setSelectedMenuPosition(SplashActivity.this.context, position);
            AppUtils.setPreferredDealershipStatus(SplashActivity.this.context, true);
            AppConfig.selectedIndex = position;
            String selectedDealerTitle = AppConfig.dealers.get(position).getTitle(SplashActivity.this.context);
            PreferenceStore.put(SplashActivity.this.context, "SELECTED_LOCATION", selectedDealerTitle, PreferenceStore.PrefType.STRING);
            AppUtils.setSelectedDflId(SplashActivity.this.context, AppConfig.dealers.get(position).getDlfId());
            PreferenceStore.put(SplashActivity.this.context, "GROUP_VERSION", false, PreferenceStore.PrefType.BOOLEAN);
        } else {
            // GROUP_VERSION records whether several locations are available.
            PreferenceStore.put(SplashActivity.this.context, "GROUP_VERSION", true, PreferenceStore.PrefType.BOOLEAN);
        }

        // A true result from isTutorialShown opens the tutorial before any other screen.
        if (AppUtils.isTutorialShown(SplashActivity.this.context)) {
            Intent intent = new Intent(SplashActivity.this.context, TutorialActivity.class);
            startActivity(intent);
            finish();
        } else if (AppConfig.config.getAppDisplayVersion()!= null && AppConfig.config.getAppDisplayVersion().equals("v3ag")){
            String customerID = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);
            String guestSignIn = (String) PreferenceStore.get(context, "GUEST_LOGIN", null, PreferenceStore.PrefType.STRING);
            // The v3ag display version needs an identity: with no saved cars, no customer id and
            // no guest login, sign-in comes first.
            if (!ListUtils.isNotEmpty(CarStorage.getCars(context)) && (customerID == null || customerID.equals("")) && (guestSignIn == null || guestSignIn.equals(""))) {
                Log.d("car_list", "is my car list not valid");
                Intent signInIntent = new Intent(context, SignInV3Activity.class);
                signInIntent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
                startActivity(signInIntent);
                finish();
            } else {
                Log.d("car_list", "is my car list valid");
                launchDashboard();
            }
        } else {
            launchDashboard();
        }
    }

    /**
     * Resolves placeholders in the URL through BaseActivity.resolveUrl, then opens it with its
     * title and web type, and closes this screen.
     */
    private void openWebView(String url, String tag, int webType) {
        Intent webIntent = new Intent(context, WebViewActivity.class);
        BaseActivity baseActivity = new BaseActivity();
        url = baseActivity.resolveUrl(url, context);
        webIntent.putExtra("URL", url);
        webIntent.putExtra("title", tag);
        webIntent.putExtra("tag", webType);
        startActivity(webIntent);
        finish();
    }

    /**
     * Runs first on every launch and again after a zip download. It records the package name,
     * subscribes to a push topic, reloads the configuration, and compares version numbers. It then
     * waits 1.5 seconds before deciding between an update check and the dealer list.
     */
    private void checkAppVersion() {

        // Checking current version with local versionNo shared pref.

        String packageName = getApplicationContext().getPackageName();
        Log.d("checkversion", "Package Name: " + packageName);
        PreferenceStore.put(context, "PACKAGE_NAME", packageName, PreferenceStore.PrefType.STRING);
        packageName = (String) PreferenceStore.get(context, "PACKAGE_NAME", null, PreferenceStore.PrefType.STRING);
        Log.d("checkversion", "Package Name Shared: " + packageName);
        // Subscribing to Topic based on Current Package
        String[] packageNameSub = packageName.split("cydevo.");
        if (packageNameSub.length > 0) {
            String topic = packageNameSub[1];
            Log.i("TAG", "packageNameSub : " + topic);
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            String msg = task.toString();
                            Log.d("TAG", msg);
                        }
                    });
        }

        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        currentVersion = AppConfig.config.getVersionnumber();
        // The stored version defaults to "0", so on first launch the bundled version always passes
        // the comparison below.
        String currentVersionForShared = (String) PreferenceStore.get(context, "LAST_VERSION_NO", "0", PreferenceStore.PrefType.STRING);

        Log.d("checkversionNo", "Getting Saved Version No: " + currentVersionForShared);
        // When the bundled version is at least the stored one, downloaded files are older than, or
        // equal to, the bundled data. They are deleted, and DealerInfo is cleared, so the bundled
        // data is used. For example, bundled 5 against stored 3 clears the folder, but stored 7
        // keeps it.
        if (Integer.parseInt(currentVersion) >= Integer.parseInt(currentVersionForShared)) {
            PreferenceStore.put(context, "LAST_VERSION_NO", currentVersion, PreferenceStore.PrefType.STRING);
            Log.d("checkversionNo", "Setting Local Version No in shared pref: " + currentVersion);
            File jsonDir = new File(context.getExternalFilesDir(null), "Json");
            String[] children;
            if (jsonDir.isDirectory()) {
                children = jsonDir.list();
                for (int i = 0; i < children.length; i++) {
                    new File(jsonDir, children[i]).delete();
                }
                AppConfig.DealerInfo = null;
            }
        }

        String dateStr = (String) PreferenceStore.get(context, "LAST_DATE", null, PreferenceStore.PrefType.STRING);
        Log.d("Current_Time:", "Time saved in SharedPreference: " + dateStr);

        // A manual update request drops the saved time, which sends control to the branch that
        // checks for an update without comparing times.
        if (updateFlag != null) {
            Log.d("Current_Time:", "Manual update button is pressed, Updating app without checking time");
            dateStr = null;
        }

        if (dateStr != null) {
            try {
                final Date savedDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(dateStr);
                Date dateNow = Calendar.getInstance().getTime();
                // Elapsed milliseconds since the last update check; it is compared inside the
                // delayed task against the configured refresh interval.
                long diff = dateNow.getTime() - savedDate.getTime();

                Log.d("Current_Time:", "Time saved in SharedPreference(After converting back to DATE): " + savedDate);
                Log.d("Current_Time:", "Difference of time: " + diff);

                Log.d("ok", "Read Done ");
                final long finalDiff = diff;
                Runnable runnable = new Runnable() {
                    public void run() {
                        // reload the configuration before deciding whether to update
                        AppConfig.config = ConfigLoader.loadAppSpecificData(context);

                        // Refresh hours converted to milliseconds: 24 hours gives 1000 × 60 × 60 ×
                        // 24 = 86,400,000, so a check made 25 hours ago triggers an update
                        // request.
                        long hoursToMilliseconds = 1000L * 60L * 60L * AppConfig.config.refreshHours();

                        if (AppConfig.config == null) {
                            Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();
                        } else {
                            if (finalDiff >= hoursToMilliseconds) {
                                Log.d("Current_Time:", "Difference is more than Refresh_Hours, Updating.");
                                checkForUpdate();
                            } else {
                                Log.d("Current_Time:", "Difference is less than Refresh_Hours, Launching without updating.");
                                loadPreferredDealers();
                            }
                        }
                    }
                };
                // The 1.5 second delay keeps the splash visible; the Handler is created on the
                // main thread, so the task runs there after onCreate has returned.
                new Handler().postDelayed(runnable, 1500L);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            Log.d("ok", "Read Done ");
            Runnable runnable = new Runnable() {
                public void run() {
                    // reload the configuration before checking for an update
                    AppConfig.config = ConfigLoader.loadAppSpecificData(context);

                    if (AppConfig.config == null) {
                        Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();
                    } else {
                        checkForUpdate();
                    }
                }
            };
            new Handler().postDelayed(runnable, 1500L);
        }
    }

    /**
     * Offline and error fallback: it reads the dealer list cached as MenuPreferredDealer.json,
     * filters it like a server reply, and selects a dealer the same way selectPreferredDealer
     * does. An empty result clears DealerInfo and stops the flow on an error toast.
     */
    private void loadMenuFromFile() {
        AppConfig.dealers = ConfigLoader.loadItems(context, "MenuPreferredDealer.json");
        ArrayList<ItemData> menuPreferredDealerList = new ArrayList<>();
        menuPreferredDealerList.addAll(AppConfig.dealers);

        // finalLocations is the same list object as dealerList, so clearing and filling it updates
        // the field directly.
        ArrayList<ItemData> finalLocations = dealerList;
        finalLocations.clear();

        for (int i = 0; i < menuPreferredDealerList.size(); i++) {
            if (menuPreferredDealerList.get(i).getAlternatelocation() != null) {
                if (menuPreferredDealerList.get(i).getAlternatelocation().equals("0"))
                    finalLocations.add(menuPreferredDealerList.get(i));
            } else {
                finalLocations.add(menuPreferredDealerList.get(i));
            }
        }
        Log.d("MenuPreferredDealer: ", String.valueOf(AppConfig.dealers));
        Log.d("finalLocations: ", String.valueOf(finalLocations));

        if (ListUtils.isNotEmpty(dealerList)) {
            Log.d("ok", "Valid List " + AppConfig.dealers.size()); // Valid Array List

            if (!AppUtils.isPreferredDealershipSet(context) && dealerList.size() > 1) {
                applyLanguageAndContinue();
            } else {
                int preferredMenuPos = AppUtils.getSelectedMenuPosition(context);
                AppConfig.DealerInfo = AppConfig.dealers.get(Math.max(0, preferredMenuPos)); // -1 when alternate locations make the full list longer
                applyLanguageAndContinue();
            }
        } else {
            AppConfig.DealerInfo = null;
            Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(f.a.a.a.g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity);

        context = this;
        ButterKnife.bind(this);

        FcmHelper.registerIfNeeded(context);

        // Register local broadcast
        registerDownloadReceiver();

        // load background image
        loadBackgroundImage();

        // load logo image
        loadLogoImage();

        if (getIntent() != null && getIntent().getExtras() != null) {
            updateFlag = getIntent().getExtras().getString("UPDATE");
            Log.d("Current_Time:", "Update string from BaseActivity: " + updateFlag);
        }

        hideLoadingAndCheckVersion();

        // A pending dynamic link is looked up for the launch intent; failures are only logged.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                          @Override
                          public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                              if (pendingDynamicLinkData != null) {
                                  pendingDynamicLinkData.getLink();
                              }
                          }
                      }
                )
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.w("DeepLinking", "getDynamicLink:onFailure", e);
                    }
                });

        dataUri = getIntent().getData();

    }

    /**
     * Listens only for the "message_progress" action through the app-local broadcast manager.
     */
    private void registerDownloadReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(SplashActivity.this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("message_progress");
        localBroadcastManager.registerReceiver(progressReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here keeps progress broadcasts from reaching a destroyed activity.
        super.onDestroy();
        unregisterDownloadReceiver();
    }

    /**
     * Changes both the process-wide default locale and this activity's resources, so strings
     * loaded afterwards use the new language. The Configuration is built fresh, with only its
     * locale set.
     */
    private void setLocale(String language, String country) {

        Locale locale = new Locale(language, country);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;

        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 2 covers the download: if permission is granted the zip download starts; if
        // it is refused, launch continues with the dealer list and no update.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownloadService();
            } else {
                loadPreferredDealers();
            }
        }
    }

    /**
     * Hides the whole progress overlay before the check starts, so a finished download's bar does
     * not stay on screen.
     */
    private void hideLoadingAndCheckVersion() {
        loadingBar.setVisibility(View.GONE);
        ivTransparentLayer.setVisibility(View.GONE);
        tvProgress.setVisibility(View.GONE);
        checkAppVersion();
    }

    @Override
    public void onResponse(int StatusCode, Response response, AppUtils.RequestType requestType, JsonObject error) {
        switch (requestType) {

            case CHECK_FOR_UPDATES: {
                Log.d("alltime", "Checking for update");
                if (StatusCode == 1) {
                    Log.d("alltime", "response success");
                    try {
                        CheckUpdateResponse object = (CheckUpdateResponse) response.body();
                        Log.d("alltime", "Inside try block");

                        // An update is considered only when the reply has at least one item that
                        // carries a version number.
                        if (ListUtils.isNotEmpty(object.getItemList()) && ListUtils.isNotEmpty(object.getItemList().get(0).getVersionNumber())) {

                            packageName = (String) PreferenceStore
                                    .get(context, "PACKAGE_NAME", null, PreferenceStore.PrefType.STRING);

                            // PACKAGENAME is a placeholder, replaced with the app's package name
                            // when the zip route is taken.
                            String updateZip = "https://release-host.example/release/dynamic/PACKAGENAME/update.zip";
                            zipVersion = object.getItemList().get(0).getVersionNumber();

                            String currentVersionForShared = (String) PreferenceStore.get(context, "LAST_VERSION_NO", null, PreferenceStore.PrefType.STRING);
                            Log.d("checkversionNo", "Getting Saved Version No: " + currentVersionForShared);
                            Log.d("checkversionNo", "Getting Zip Version No: " + zipVersion);
                            // Both values are parsed as integers, so a version that is not a
                            // number is caught below and the dealer list is loaded instead. The
                            // new number is stored once the download has completed, so a failed
                            // update is fetched again on a later check.
                            if (Integer.parseInt(zipVersion) > Integer.parseInt(currentVersionForShared)) {
                                fileFailed = false;
                                // A non-empty file list selects the per-file batch; without one,
                                // the whole update comes as a single zip through the service.
                                fileList = object.getFileList();
                                if (ListUtils.isNotEmpty(fileList)) {
                                    downloadNextFile();
                                } else {
                                    downloadUrl = updateZip.replaceAll("PACKAGENAME", packageName);
                                    startDownloadService();
                                }
                            } else {
                                loadPreferredDealers();
                            }
                        } else {
                            loadPreferredDealers();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadPreferredDealers();
                        Log.d("alltime", "response unsuccess");
                    }
                    break;
                } else {
                    loadPreferredDealers();
                }
                break;
            }

            case GET_PREFERRED_MENU:

                // Any progress dialog left open for this request is dismissed before the reply is
                // handled.
                AppUtils.dismissProgress();


                if (StatusCode == 1) {
                    try {
                        InboxResponse object = (InboxResponse) response.body();
                        if (ListUtils.isNotEmpty(object.getInboxList())) {
                            Log.d("centerItemList", "object.getInboxList(): " + object.getInboxList());
                            // The server list replaces AppConfig.dealers with a new list, and the
                            // filtering below rebuilds dealerList from it.
                            AppConfig.dealers = new ArrayList<>();
                            AppConfig.dealers.addAll(object.getInboxList());

                            ArrayList<ItemData> menuPreferredDealerList = new ArrayList<>();
                            menuPreferredDealerList.addAll(AppConfig.dealers);

                            ArrayList<ItemData> finalLocations = dealerList;
                            finalLocations.clear();

                            for (int i = 0; i < menuPreferredDealerList.size(); i++) {
                                if (menuPreferredDealerList.get(i).getAlternatelocation() != null) {
                                    if (menuPreferredDealerList.get(i).getAlternatelocation().equals("0"))
                                        finalLocations.add(menuPreferredDealerList.get(i));
                                } else {
                                    finalLocations.add(menuPreferredDealerList.get(i));
                                }
                            }
                            Log.d("centerItemList", "menuPreferredDealerList: " + AppConfig.dealers);
                            Log.d("centerItemList", "finalLocations: " + finalLocations);

                            // Dealer selection runs before the cache write, so navigation can
                            // begin while the reply is still being saved.
                            selectPreferredDealer();


                            // the write below must not continue the file batch
                            menuDownloadPending = true;

                            // The reply body is serialized with Gson and saved as
                            // MenuPreferredDealer.json, which loadMenuFromFile reads when the
                            // device is offline or a later request fails.
                            JSONObject jsonObjectMenuPref = new JSONObject((new Gson()).toJson(response.body()));
                            writeJsonFile(jsonObjectMenuPref.toString(), "MenuPreferredDealer.json");

                            break;

                        } else {
                            // An empty list, a failed request or any exception while handling the
                            // reply falls back to the cached dealer file.
                            loadMenuFromFile();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        loadMenuFromFile();
                    }
                    break;
                } else {
                    loadMenuFromFile();
                }
                break;

            default:
                break;
        }
    }
}
