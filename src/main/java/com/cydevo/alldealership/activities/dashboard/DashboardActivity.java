/*
 * Builds the dealer dashboard screen from a bundled menu JSON: loadMenuItems splits it into center
 * banners, a menu grid and bottom banners, and the center banners are filtered by expiration date
 * and dealer id before being shown in an auto-advancing pager. Visibility of the action-bar, call,
 * email and account buttons depends on the app-specific id in AppConfig.config, the "SHL"
 * preference, the stored customer id and the stored cars. AppConfig.config is static shared state
 * that is reloaded from ConfigLoader in refreshDashboard, onResume and the register click, so each
 * reader sees the most recent load. Preference counters drive a time-based rating popup and, for
 * one app id, a periodic sign-in prompt. ButterKnife.bind must run before refreshDashboard,
 * because every setup step writes to bound views. The location client is only built after the
 * permission result grants access.
 */
package com.cydevo.alldealership.activities.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.activities.signin.ViewAllPointsActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.rating.RatingPopup;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.location.LocationPrefs;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.MenuMainResponse;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.BuildConfig;
import com.cydevo.tonybrown.R;
import com.viewpagerindicator.CirclePageIndicator;

import f.a.a.a.g_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Adapters call back through ItemClickListener.onViewAction, Google Play services reports
 * connection state through the two GoogleApiClient callbacks, and preference changes for location
 * keys are only logged.
 */
public class DashboardActivity extends BaseActivity implements ItemClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String TAG = DashboardActivity.class.getSimpleName();
    @BindView(R.id.ivLogo)
    AppCompatImageView ivLogo;
    @BindView(R.id.ivBackground)
    AppCompatImageView ivBackground;
    @BindView(R.id.ivCall)
    AppCompatImageView ivCall;
    @BindView(R.id.tv_emptyView)
    TextView tvEmpty;
    @BindView(R.id.tv_errorView)
    TextView tvError;
    @BindView(R.id.btn_emptyView)
    Button btnEmpty;
    @BindView(R.id.btn_errorView)
    Button btnError;
    @BindView(R.id.tvCall)
    TextView tvCall;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.viewPager2)
    ViewPager viewPager2;
    @BindView(R.id.viewPagerBottomTicker)
    ViewPager viewPagerBottomTicker;
    @BindView(R.id.network_multiview)
    MultiStateView multiStateView;

    @BindView(R.id.facebookbtnactionbar)
    Button facebookbtnactionbar;
    @BindView(R.id.menubtnactionbar)
    Button menubtnactionbar;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.btn_register_2)
    Button btn_register_2;
    @BindView(R.id.emailText)
    TextView emailText;
    @BindView(R.id.circlePageIndicator)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.circlePageIndicator2)
    CirclePageIndicator circlePageIndicator2;
    @BindView(R.id.callUsText)
    TextView callUsText;
    /**
     * Created only when more than one center banner survives filtering and the first banner has a
     * positive slider duration, so it can stay null; onDestroy cancels it if present.
     */
    Timer timer;
    /**
     * Set to this in onCreate before refreshDashboard runs, so every helper that takes context
     * relies on onCreate having run first.
     */
    private Context context;
    /**
     * Replaced wholesale by loadMenuItems from the parsed menu response; centerItems holds the raw
     * list and centerList holds only the entries that pass the filter.
     */
    private ArrayList<ItemData> centerItems, menuItems, bottomItems;
    private BannerPagerAdapter centerAdapter,bottomAdapter;
    private GridLayoutManager gridLayoutManager;
    private DashboardMenuRecyclerAdapter menuAdapter;
    /**
     * Taken from the ACC_REPORT_MSG extra in onCreate, shown once as a dialog in onResume, then
     * reset to null so later resumes skip it.
     */
    private String reportMessage = null;
    // Center items that are not expired and belong to this dealer.
    private ArrayList<ItemData> centerList = new ArrayList<>();

    // Provides access to the Fused Location Provider API.
    private GoogleApiClient apiClient;

    /**
     * Built by createLocationRequest only when buildApiClient actually creates a new client, so it
     * stays null until location permission is granted.
     */
    private LocationRequest locationRequest;

    /**
     * Refreshed from CarStorage in onCreate and onResume; whether it is empty decides which of the
     * two register buttons is shown.
     */
    private ArrayList<CarDetailsData> carDetails;
    /**
     * Kept as a field only for the sign-in launch in onClickRegistActionButton.
     */
    private Intent signInIntent;
    /**
     * Read from the CUSTOMER_ID preference; a null or empty value means no signed-in customer, and
     * the register button then routes to sign-in.
     */
    private String customerId;

    /**
     * Filters centerItems into centerList, binds the center pager and its indicator, starts the
     * slide timer, and for app id 2 binds the bottom pager; it reads AppConfig.config as it stands
     * before refreshDashboard reloads it.
     */
    private void setupCenterBanners() {
        if (centerItems.size() > 0) {
            for (int i = 0; i < centerItems.size(); i++) {
                // Defaults to true, so items with no expiration date or with a date that fails to
                // parse are kept.
                boolean isAdded = true;
                if (centerItems.get(i).getExpirationDate() != null && !centerItems.get(i).getExpirationDate().equals("")) {
                    // Strip whitespace, dashes and colons to get yyyyMMddHHmmss.
                    String str = centerItems.get(i).getExpirationDate().replaceAll("\\s", "").replaceAll("-", "").replaceAll(":", "");
                    // Parses the stripped string, so a value laid out as yyyy-MM-dd HH:mm:ss
                    // collapses to 14 digits matching this pattern.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    try {
                        Date d = sdf.parse(str);
                        Calendar c = Calendar.getInstance();
                        // The item is kept while the current time is not after the expiration, so
                        // an item expiring exactly now is still shown.
                        isAdded = !c.getTime().after(d);
                    } catch (ParseException e) {
                        // A parse failure leaves isAdded true, so a badly formatted date never
                        // hides a banner.
                        Log.v("Exception", e.getLocalizedMessage());
                    }
                }
                // A blank dlfId marks a banner for every dealer; a non-blank one must equal the
                // configured dealer's id, or the banner is dropped.
                if (isAdded && centerItems.get(i).getDlfId() != null && !centerItems.get(i).getDlfId().equals("")
                        && !centerItems.get(i).getDlfId().equals(AppConfig.DealerInfo.getDlfId())) {
                    isAdded = false;
                }
                if (isAdded) {
                    centerList.add(centerItems.get(i));
                }
            }
        }

        if (ListUtils.isNotEmpty(centerList)) {
            viewPager.setVisibility(View.VISIBLE);
            centerAdapter=new BannerPagerAdapter(DashboardActivity.this.context,centerList, this);
            viewPager.setAdapter(centerAdapter);
            Log.d("Center Item List", String.valueOf(centerList.size()));
            // A single page gets no indicator, since there is nothing to page between.
            if (centerList.size() > 1) {
                circlePageIndicator.setVisibility(View.VISIBLE);
                circlePageIndicator.setViewPager(viewPager);
            } else {
                circlePageIndicator.setVisibility(View.GONE);
            }
        } else {
            viewPager.setVisibility(View.GONE);
            circlePageIndicator.setVisibility(View.GONE);
        }

        // Only the first banner's slider duration is used, and it is in seconds: a duration of 5
        // becomes 5000 ms, used as both the initial delay and the repeat period.
        if (centerList.size() > 1 && centerList.get(0).getSliderDuration() > 0) {
            final ArrayList<ItemData> centerListFinal1=  centerList;
            long time2 = (long) centerListFinal1.get(0).getSliderDuration();
            time2 = time2 * 1000L;
            Log.d("Time","Time from JSON: "+time2);
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's background thread, so the page change is
                    // posted to the view's UI thread.
                    viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            // The modulo wraps the pager back to the start; with 3 banners, page 2
                            // advances to page 0.
                            viewPager.setCurrentItem((viewPager.getCurrentItem()+1)%centerListFinal1.size());
                        }
                    });
                }
            };
            timer = new Timer();
            timer.schedule(task, time2, time2);
        }
        // When the id is not 2, viewPager2 and its indicator keep whatever visibility the layout
        // gives them.
        if (AppConfig.config.getAppSpecificId() == 2) {
            if (ListUtils.isNotEmpty(bottomItems)) {
                viewPager2.setVisibility(View.VISIBLE);
                bottomAdapter=new BannerPagerAdapter(DashboardActivity.this.context,bottomItems, this);
                viewPager2.setAdapter(bottomAdapter);
                Log.d("Bottom Item List", String.valueOf(bottomItems.size()));
                if (bottomItems.size() > 1) {
                    circlePageIndicator2.setVisibility(View.VISIBLE);
                    circlePageIndicator2.setViewPager(viewPager2);
                } else {
                    circlePageIndicator2.setVisibility(View.GONE);
                }
            } else {
                viewPager2.setVisibility(View.GONE);
                circlePageIndicator2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When the SHL preference is exactly "true", the bundled logoXHD.png is shown; otherwise,
     * including when the preference is absent, the dealer's logo URL is used. The dealer title and
     * email are then written to preferences under APP_NAME and APP_EMAIL.
     */
    private void setupLogoAndInfo() {
        String mShl= (String) PreferenceStore.get(context,"SHL",null, PreferenceStore.PrefType.STRING);
        if (mShl!=null) {
            if (mShl.equals("true")) {
                ImageLoader.showImageWithFallback(context, ivLogo, "logoXHD.png");
            } else {
                ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
            }
        } else {
            ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
        }

        String appName=AppConfig.DealerInfo.getTitle(this.context);
        PreferenceStore.put(this.context, "APP_NAME",appName, PreferenceStore.PrefType.STRING);

        String email=AppConfig.DealerInfo.getEmail();;
        PreferenceStore.put(this.context, "APP_EMAIL",email, PreferenceStore.PrefType.STRING);
    }

    /**
     * Lays menu items out in a fixed three-column vertical grid, so 7 items form rows of 3, 3 and
     * 1; an empty or missing list hides the grid.
     */
    private void setupMenuGrid() {
        if (ListUtils.isNotEmpty(menuItems)) {
            // Disables the grid's own nested scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setVisibility(View.VISIBLE);
            menuAdapter = new DashboardMenuRecyclerAdapter(context, menuItems, this);
            recyclerView.setAdapter(menuAdapter);

            gridLayoutManager = new GridLayoutManager(context, 3,
                    RecyclerView.VERTICAL,
                    false);
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a {@link Snackbar} using {@code text}.
     *
     * @param text The Snackbar text.
     */
    private void showMessage(String text) {
        // If the current layout has no view with this id, the message is silently dropped.
        View container = findViewById(R.id.dashboard_activity);
        if (container != null) {
            Snackbar.make(container, text, Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Builds a GoogleApiClient. Uses {@code #addApi} to request the LocationServices API.
     */
    private void buildApiClient() {
        // Guards against building a second client when the permission result arrives more than
        // once.
        if (apiClient != null) return;
        GoogleApiClient.Builder aBuilder = new GoogleApiClient.Builder
                (this)
                .addConnectionCallbacks(this)
                .enableAutoManage(this, this)
                .addApi(LocationServices.API);
        apiClient = aBuilder.build();
        createLocationRequest();
    }

    /**
     * Sets up the location request with high accuracy priority.
     */
    private void createLocationRequest() {
        // Asks for updates about every 10 s, accepts them as often as every 5 s, and lets delivery
        // be batched for up to 30 s.
        locationRequest = new LocationRequest();

        locationRequest.setInterval(10000L);

        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setMaxWaitTime(30000L);
    }

    /**
     * Reruns every dashboard setup step. It is called from onCreate and from the empty-view
     * button, and it updates the rating-popup counters each time it runs.
     */
    private void refreshDashboard() {
        loadBackground();
        setupCallText();
        setupLogoAndInfo();
        loadMenuItems();
        // Reloaded after loadMenuItems, so the banner setup above used the previously loaded
        // config, while the button rules below use this one.
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        int appSpecificId = AppConfig.config.getAppSpecificId();
        customerId= (String) PreferenceStore.get(context, "CUSTOMER_ID",null, PreferenceStore.PrefType.STRING);
        if (AppConfig.config.getAppSpecificId() == 2) {
            facebookbtnactionbar.setVisibility(View.VISIBLE);
            menubtnactionbar.setVisibility(View.VISIBLE);
        } else {
            facebookbtnactionbar.setVisibility(View.GONE);
            menubtnactionbar.setVisibility(View.GONE);
        }
        // For app id 227 the call-us text replaces both the phone icon and the formatted phone
        // text.
        if (AppConfig.config.getAppSpecificId() == 227) {
            callUsText.setVisibility(View.VISIBLE);
            ivCall.setVisibility(View.GONE);
            tvCall.setVisibility(View.GONE);
        } else {
            callUsText.setVisibility(View.GONE);
        }

        // The same SHL flag that picks the bundled logo swaps the call row for the email link; a
        // missing value behaves like "false".
        String mShl= (String) PreferenceStore.get(context,"SHL",null, PreferenceStore.PrefType.STRING);
        if (mShl!=null) {
            if (mShl.equals("true")) {
                emailText.setVisibility(View.VISIBLE);
                ivCall.setVisibility(View.GONE);
                tvCall.setVisibility(View.GONE);
            } else {
                emailText.setVisibility(View.GONE);
            }
        } else {
            emailText.setVisibility(View.GONE);
        }
        AppConfig.config.isGetUserLocation();
        // The first run, when the count is 0, records the current time as the start of the rating
        // wait; every run then increments the launch count.
        int counter = (int) PreferenceStore.get(context, "LAUNCH_COUNT_APP_RATE", 0, PreferenceStore.PrefType.INTEGER);
        if (counter == 0) {

            Date dt = Calendar.getInstance().getTime();
            // Formatting here and parsing below use the same pattern and the default time zone, so
            // the stored timestamp reads back consistently.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            String currentDateandTime = formatter.format(dt);
            Log.d("saved_dates", "New Saved Date: "+currentDateandTime);
            PreferenceStore.put(context, "LAST_DATE_APP_RATE", currentDateandTime, PreferenceStore.PrefType.STRING);
            counter += 1;
            PreferenceStore.put(context, "LAUNCH_COUNT_APP_RATE", counter, PreferenceStore.PrefType.INTEGER);
        } else {
            counter += 1;
            PreferenceStore.put(context, "LAUNCH_COUNT_APP_RATE", counter, PreferenceStore.PrefType.INTEGER);
        }

        // Getting
        String date = (String) PreferenceStore.get(context, "LAST_DATE_APP_RATE", null, PreferenceStore.PrefType.STRING);
        Log.d("saved_dates", "Saved Date from Shared preference: "+date);
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            Date oldDate = null;
            try {
                oldDate = sdf.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date currentDate = Calendar.getInstance().getTime();
            Log.d("saved_dates", "Current Date: "+currentDate);
            // Elapsed milliseconds since the stored rating timestamp.
            long difference = currentDate.getTime() - oldDate.getTime();
            Log.d("saved_dates", "Difference in Date: "+difference);
            AppConfig.config = ConfigLoader.loadAppSpecificData(context);
            // A popup time of 0 disables the rating popup entirely.
            if (AppConfig.config.getRatingPopupTime() != 0) {
                // The configured popup time is in minutes: 1440 becomes 1440 × 1000 × 60 =
                // 86,400,000 ms.
                long timeAfter = AppConfig.config.getRatingPopupTime() * 1000L * 60;
                Log.d("saved_dates", "Total waiting time: "+timeAfter);
                if (difference >= timeAfter) {
                    Log.d("saved_dates", "Showing Popup in "+timeAfter+"secs");
                    RatingPopup.show(context);
                    String currentDateandTime = sdf.format(currentDate);
                    // Resetting the timestamp after showing the popup makes the next popup wait
                    // another full period, rather than appearing on every launch.
                    PreferenceStore.put(context, "LAST_DATE_APP_RATE", currentDateandTime, PreferenceStore.PrefType.STRING);
                }
            }
        }
    }

    /**
     * Pulls the three item lists from the bundled menu JSON and builds the banners and grid from
     * them. A null response only shows a toast and leaves the previous lists and views as they
     * were.
     */
    private void loadMenuItems() {
        MenuMainResponse menuMainResponse = ConfigLoader.loadMenuMain(context);
        if (menuMainResponse != null) {
            Log.d("ok", "Valid Menu Main Response List ");
            centerItems = menuMainResponse.getCenterItemList();
            menuItems = menuMainResponse.getMenuItemList();
            bottomItems = menuMainResponse.getBottomItemList();
            setupCenterBanners();
            setupMenuGrid();

        } else {
            Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG)
                    .show();
        }
    }

    private void loadBackground() {
        String url = "Background.png";
        // The background always comes from the fixed Background.png name; only the loader decides
        // where that file is resolved from.
        ImageLoader.showTopItemImage(context, ivBackground, url);
    }

    private void setupCallText() {
        // A missing phone number clears the call text instead of formatting the call-us string
        // with null.
        if (AppConfig.DealerInfo.getPhoneNo() != null)
            tvCall.setText(getString(R.string.call_us_format, AppConfig.DealerInfo.getPhoneNo()));
        else
            tvCall.setText(null);
    }

    /**
     * Runs when a GoogleApiClient object successfully connects.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Log.i(TAG, "GoogleApiClient connected");
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only location result and coordinate keys are logged; every other key, including
        // location-updates-requested, is ignored.
        if (key.equals("location-update-result")) {
            Log.d("UserLocation", "User Location Details: " + LocationPrefs.getUpdateResult(this));
        } else if (key.equals("location-updates-requested")) {

        }
        if (key.equals("location-update-latitude") || key.equals("location-update-longitude")) {
            Log.d("UserLocation", "User Location Details: Latitude: " + LocationPrefs.getLatitude(this) + "Longitude: " + LocationPrefs.getLongitude(this));

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onViewAction(View view, int position, Object object) {
        // Assumes adapters pass an ItemData as the payload; anything else fails this cast.
        // Handling is delegated to the inherited onItemClicked.
        ItemData itemData = (ItemData) object;
        onItemClicked(context, itemData,position);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The incoming base context is wrapped by g_2.b before the activity attaches to it.
        super.attachBaseContext(g_2.b(newBase));
    }

    // ================================================================================================
    // region butterknife onClick

    @OnClick(R.id.tvCall)
    public void onClickCallBtn(View view) {
        // Dials the configured dealer phone number through the app's dialing helper.
        AppUtils.dialPhone(context, AppConfig.DealerInfo.getPhoneNo());
    }

    @OnClick(R.id.btn_emptyView)
    public void onClickEmptyBtn(View view) {
        // The empty-view retry button reruns the full dashboard setup.
        refreshDashboard();
    }

    @OnClick(R.id.emailText)
    public void onClickEmailText(View view) {
        AppUtils.sendEmail(context, AppConfig.DealerInfo.getEmail(), getString(R.string.information_request));
    }

    @OnClick(R.id.menubtnactionbar)
    public void onClickMenuBtn(View view) {
        Intent intent=new Intent(context, SignatureMenuActivity.class);
        DashboardActivity.this.startActivity(intent);
    }

    @OnClick(R.id.facebookbtnactionbar)
    public void onClickFacebookBtn(View view) {
    }
    @OnClick(R.id.callUsText)
    public void onClickCallUsBtn(View view) {
        // Builds a synthetic menu entry with the Menu_CallService URL and tag 99, so the call-us
        // text goes through the same onItemClicked handling as a tapped grid item.
        ItemData listMain=new ItemData();
        listMain.setType("menu");
        listMain.setTitle("Call Service Department");
        listMain.setSubTitla("");
        listMain.setTag(99);
        listMain.setDisplay("Service Department");
        listMain.setUrl("Menu_CallService");
        listMain.setShowIconType("icon-Cellphone.png");
        onItemClicked(context, listMain,0);
    }
    @OnClick(R.id.btn_register)
    public void onClickRegistActionButton(View view) {
        // Reloads the config before checking the customer: a non-empty stored customer id opens
        // the points screen, while a null or empty id opens sign-in.
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        int appSpecificId = AppConfig.config.getAppSpecificId();
        customerId= (String) PreferenceStore.get(context, "CUSTOMER_ID",null, PreferenceStore.PrefType.STRING);
        Log.d("pointResponse", "pointresponse: "+customerId);
        if (customerId != null && !customerId.equals("")) {
            Intent intent=new Intent(context, ViewAllPointsActivity.class);
            DashboardActivity.this.startActivity(intent);
        } else {
            signInIntent = new Intent(context,SignInActivity.class);
            DashboardActivity.this.startActivity(signInIntent);
        }
    }
    @OnClick(R.id.btn_register_2)
    public void onClickRegistActionButton2(View view) {
        // The second register button skips the customer check and always opens the points screen;
        // it is only visible when stored cars exist.
        Intent intent=new Intent(context, ViewAllPointsActivity.class);
        DashboardActivity.this.startActivity(intent);
    }
    // endregion

    // ================================================================================================
    // region Activity lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife binds its views, and binding must finish
        // before refreshDashboard touches them.
        setContentView(R.layout.dashboard_activity);
        context = this;
        ButterKnife.bind(this);
        refreshDashboard();

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            reportMessage = bundle.getString("ACC_REPORT_MSG");
        }
        // Relies on the AppConfig.config that refreshDashboard just reloaded. With accounts
        // enabled, stored cars show the second button and no cars show the first; with accounts
        // disabled, both are hidden.
        if(AppConfig.config.isShowAccount()){
            carDetails = CarStorage.getCars(context);
            if(ListUtils.isNotEmpty(carDetails)){
                btn_register.setVisibility(View.GONE);
                btn_register_2.setVisibility(View.VISIBLE);
            }
            else{
                btn_register.setVisibility(View.VISIBLE);
                btn_register_2.setVisibility(View.GONE);
            }
        }
        else {
            btn_register.setVisibility(View.GONE);
            btn_register_2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the slide timer so it no longer posts page changes to a destroyed pager.
        if (timer != null) {
            timer.cancel();
        }
        // Only logs; no location updates are requested in the code above.
        if (AppConfig.config.isGetUserLocation()) {
            Log.i(TAG, "Removing location updates");
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult");
        // Only request code 34 is handled. An empty result array means the permission dialog was
        // dismissed without an answer.
        if (requestCode == 34) {
            if (grantResults.length <= 0) {
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
                buildApiClient();
            } else {
                // Permission denied.
                Snackbar.make(findViewById(R.id.dashboard_activity),
                        R.string.permission_denied_explanation, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.settings, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();
                                // The Snackbar action opens this app's system details page,
                                // identified by the package name in BuildConfig.APPLICATION_ID.
                                intent.setAction(
                                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package",
                                        BuildConfig.APPLICATION_ID, null);
                                intent.setData(uri);
                                // NEW_TASK starts the settings screen in its own task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                DashboardActivity.this.startActivity(intent);
                            }
                        })
                        .show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the onCreate button logic on every resume, so changes to stored cars or account
        // config since the screen was created show up when returning to it.
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        int appSpecificId = AppConfig.config.getAppSpecificId();
        customerId= (String) PreferenceStore.get(context, "CUSTOMER_ID",null, PreferenceStore.PrefType.STRING);
        if(AppConfig.config.isShowAccount()){
            carDetails = CarStorage.getCars(context);
            if(ListUtils.isNotEmpty(carDetails)){
                btn_register.setVisibility(View.GONE);
                btn_register_2.setVisibility(View.VISIBLE);
            }
            else{
                btn_register.setVisibility(View.VISIBLE);
                btn_register_2.setVisibility(View.GONE);
            }
        }
        else {
            btn_register.setVisibility(View.GONE);
            btn_register_2.setVisibility(View.GONE);
        }
        if (AppConfig.config.getAppSpecificId() == 227){
            // For app id 227, each resume increments LAUNCH_COUNT; starting from 0, the prompt
            // appears on the 101st resume, when the stored value is 100, and the count is then
            // reset to 0.
            int counter = (int) PreferenceStore.get(context, "LAUNCH_COUNT", 0, PreferenceStore.PrefType.INTEGER);
            if(counter==100) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.context,R.style.AppTheme_Permission_Dialog);
                // Not cancelable, so the user must pick either sign-in or later.
                builder.setCancelable(false);
                builder.setMessage(getString(R.string.please_register_or_signin));
                builder.setPositiveButton(getString(R.string.btn_continue), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent mainIntent = new Intent(context,SignInActivity.class);
                        startActivity(mainIntent);
                    }
                });
                builder.setNegativeButton(getString(R.string.later), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Later relaunches the dashboard and finishes this instance, so a fresh
                        // screen replaces the one behind the dialog.
                        Intent mainIntent = new Intent(context,DashboardActivity.class);
                        startActivity(mainIntent);
                        finish();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

                PreferenceStore.put(context, "LAUNCH_COUNT", 0, PreferenceStore.PrefType.INTEGER);
            } else {
                counter += 1;
                PreferenceStore.put(context, "LAUNCH_COUNT", counter, PreferenceStore.PrefType.INTEGER);
            }
        }

        // Shown on the first resume after creation only, because the message is cleared right
        // after the dialog is built.
        if (reportMessage != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context,R.style.AppTheme_Permission_Dialog);
            builder.setTitle(getString(R.string.report_submitted));
            builder.setMessage(reportMessage);
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog alert = builder.create();
            alert.show();
            reportMessage = null;
        }
    }

    /**
     * Logs the failure message from the connection result and shows a generic Snackbar; no retry
     * or resolution is attempted.
     */
    @Override
    /**
     * Provides callbacks for scenarios that result in a failed attempt to connect the client to
     * Google Play services.
     */
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // An unresolvable error has occurred and a connection to Google APIs
        // could not be established.
        Log.w(TAG, "Exception while connecting to Google Play services: " + connectionResult.getErrorMessage());
        showMessage("Exception while connecting to Google Play services");
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // The connection to Google Play services was lost for some reason.
        Log.w(TAG, "Connection suspended: Error code: " + cause);
        // Logs the suspension cause code and shows the connection-suspended string.
        showMessage(getString(R.string.connection_suspended));
    }
}
// endregion
