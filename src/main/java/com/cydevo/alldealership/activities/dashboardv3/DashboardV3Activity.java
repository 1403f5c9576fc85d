/*
 * Drives a dashboard screen whose content comes from locally loaded menu data plus a slider list
 * fetched from the network. onCreate binds the views and calls initDashboard, which fills the top
 * banner pager, the center slider and the card grid from the menu data, then requests sliders and
 * applies theme and tab-bar variants. A successful GET_SLIDER response in onResponse rebuilds the
 * slider and caches it as slider.json, while offline or failed requests read that file instead.
 * Tab and button clicks build ItemData entries and hand them to onItemClicked, and onResume
 * refreshes the account buttons and vehicle summary from stored cars.
 */
package com.cydevo.alldealership.activities.dashboardv3;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BannerPagerAdapter;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.activities.signinv3.ViewAllPointsV3Activity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.InboxResponse;
import com.cydevo.alldealership.modelapi.TabletMenuMainResponse;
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
import com.viewpagerindicator.CirclePageIndicator;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * ItemClickListener lets the pager and grid adapters report taps through onViewAction, and
 * ApiResponseListener receives the slider request result in onResponse.
 */
public class DashboardV3Activity extends BaseActivity implements ItemClickListener, ApiResponseListener {

    @BindView(R.id.btn_error)
    Button btnError;

    @BindView(R.id.btn_empty)
    Button btnEmpty;

    @BindView(R.id.tv_error)
    TextView tvError;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.rl_home)
    RelativeLayout rlHome;

    @BindView(R.id.rl_home_v5)
    RelativeLayout rl_home_v5;

    @BindView(R.id.rl_locations)
    RelativeLayout rlLocations;

    @BindView(R.id.rl_locations_v5)
    RelativeLayout rl_locations_v5;

    @BindView(R.id.rl_mycars)
    RelativeLayout rlMyCars;

    @BindView(R.id.rl_more)
    RelativeLayout rlMore;

    @BindView(R.id.ivBackground)
    AppCompatImageView ivBackground;

    @BindView(R.id.ivCall)
    AppCompatImageView ivCall;

    @BindView(R.id.callIconWhite)
    AppCompatImageView callIconWhite;

    @BindView(R.id.tvCall)
    TextView tvCall;

    @BindView(R.id.btn_register)
    Button btn_register;

    @BindView(R.id.btn_register_2)
    Button btn_register_2;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.viewTopPager)
    ViewPager viewTopPager;

    @BindView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;

    @BindView(R.id.line)
    View ivLine;


    @BindView(R.id.ivHome)
    ImageView ivHome;

    /**
     * Set to this activity in onCreate before initDashboard runs, so every helper below relies on
     * onCreate having assigned it first.
     */
    private Context context;
    /**
     * Reloaded from CarStorage each time a handler or onResume needs it, so it reflects the cars
     * stored at that moment rather than at creation.
     */
    private ArrayList<CarDetailsData> myCars;
    private String customerId;
    private Intent signInIntent;

    private BannerPagerAdapter centerPagerAdapter;
    private DashboardBannerPagerAdapter topPagerAdapter;
    private DashboardV3RecyclerAdapter recyclerAdapter;
    private GridLayoutManager gridLayoutManager;

    /**
     * Filtered lists shown in the pagers: centerItems holds the centerItemList entries that pass
     * the expiry and DLF id checks, and topItems holds the topItemList entries that pass the DLF
     * id check. The slider timer reads centerItems.size() at each tick.
     */
    private ArrayList<ItemData> centerItems = new ArrayList<>();
    private ArrayList<ItemData> topItems = new ArrayList<>();

    @BindView(R.id.ivToolBar)
    ImageView ivToolBar;

    @BindView(R.id.ivToolBarBlack)
    ImageView ivToolBarBlack;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_notification)
    ImageView iv_notification;

    @BindView(R.id.ll_tab_bar)
    LinearLayout llTabBar;

    @BindView(R.id.ll_tab_bar_v5)
    LinearLayout ll_tab_bar_v5;

    @BindView(R.id.rlprofile)
    RelativeLayout rl_profile;

    @BindView(R.id.tv_add_car)
    TextView tv_add_car;

    @BindView(R.id.tv_car_model)
    TextView tv_car_model;

    /**
     * Holds the single timer that auto-advances the center slider; setupCenterSlider cancels the
     * previous one before creating another, and onDestroy cancels it.
     */
    Timer sliderTimer;

    @BindView(R.id.rvMenu)
    RecyclerView recyclerView;

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    /**
     * Raw lists taken from the menu data; cardList feeds the grid and tabActions is read from the
     * first card.
     */
    private ArrayList<ItemData> cardList;
    private ArrayList<ItemData> tabActions;
    private ArrayList<ItemData> topItemList;
    /**
     * Unfiltered slider entries. onCreate creates it empty before initDashboard; afterwards it is
     * replaced by the menu's center list or the cached file, or cleared and refilled in place by a
     * network response.
     */
    private ArrayList<ItemData> centerItemList;

    @BindView(R.id.rl_my_car)
    RelativeLayout rl_history;

    @BindView(R.id.rl_notification_layout)
    RelativeLayout rl_notification_layout;


    /**
     * Shows the dealer's phone in the call label, or an empty label when no number is configured,
     * and records the dealer title and email in preferences under APP_NAME and APP_EMAIL.
     */
    private void bindContactInfo() {
        if (AppConfig.DealerInfo.getPhoneNo() != null) {
            tvCall.setText(getString(R.string.call_us_format, AppConfig.DealerInfo.getPhoneNo()));
        } else {
            tvCall.setText("");
        }

        String appName = AppConfig.DealerInfo.getTitle(context);
        PreferenceStore.put(context, "APP_NAME", appName, PreferenceStore.PrefType.STRING);

        String appEmail = AppConfig.DealerInfo.getEmail();
        PreferenceStore.put(context, "APP_EMAIL", appEmail, PreferenceStore.PrefType.STRING);
    }

    /**
     * Rebuilds centerItems from centerItemList, shows or hides the center pager and the shared
     * indicator, and restarts the auto-advance timer. It runs again whenever centerItemList
     * changes: from populateMenu, loadMenuData, the network response and the file fallback.
     */
    private void setupCenterSlider() {
        centerItems.clear();
        if (centerItemList != null && centerItemList.size() > 0) {
            for (int i = 0; i < centerItemList.size(); i++) {
                boolean isValid = true;

                //Date Validation
                if (centerItemList.get(i).getExpirationDate() != null && !centerItemList.get(i).getExpirationDate().equals("")) {
                    // Separators are stripped so an expiry written as yyyy-MM-dd HH:mm:ss becomes
                    // the fourteen digits expected by yyyyMMddHHmmss. An item stays valid up to
                    // and including its expiry instant and is dropped once the current time is
                    // after it; a value that cannot be parsed keeps the item visible.
                    String expDate = centerItemList.get(i).getExpirationDate();
                    expDate = expDate.replaceAll("\\s", "");
                    expDate = expDate.replaceAll("-", "");
                    expDate = expDate.replaceAll(":", "");
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                    try {
                        Date expDateFormat = format.parse(expDate);
                        Date currentDateFormat = Calendar.getInstance().getTime();
                        isValid = !currentDateFormat.after(expDateFormat);
                    } catch (ParseException ex) {
                        Log.v("Exception", ex.getLocalizedMessage());
                        isValid = true;
                    }
                }

                //DLF_ID Validation
                if (isValid) {
                    // An empty or missing DLF id means the item is shown for any dealer; otherwise
                    // it must match the configured dealer's DLF id, ignoring case.
                    if (centerItemList.get(i).getDlfId() != null && !centerItemList.get(i).getDlfId().equals("")) {
                        isValid = centerItemList.get(i).getDlfId().equalsIgnoreCase(AppConfig.DealerInfo.getDlfId());
                    }
                }

                if (isValid) {
                    centerItems.add(centerItemList.get(i));
                }
            }
        }
        // The pager is hidden when no item survives filtering, which includes a null or empty
        // centerItemList.
        if (ListUtils.isNotEmpty(centerItems)) {
            viewPager.setVisibility(View.VISIBLE);

            //Setting adapter
            centerPagerAdapter = new BannerPagerAdapter(context, centerItems, this);
            // The adapter gets this activity as its click listener, so taps on a banner reach
            // onViewAction.
            viewPager.setAdapter(centerPagerAdapter);

            Log.d("Center Item List", String.valueOf(centerItems.size()));

            //setting page indicator
            if (centerItems.size() > 1) {
                circlePageIndicator.setVisibility(View.VISIBLE);

                // The indicator is the same view that setupTopPager uses; whichever setup runs
                // last decides which pager it follows and whether it is visible. In populateMenu
                // the center slider runs after the top pager, so it decides.
                circlePageIndicator.setViewPager(viewPager);
            } else {
                circlePageIndicator.setVisibility(View.GONE);
            }
        } else {
            viewPager.setVisibility(View.GONE);
            circlePageIndicator.setVisibility(View.GONE);
        }
        // Cancels any earlier timer so repeated setups do not stack several timers advancing
        // the same pager, nor leave one running over an emptied list.
        if (sliderTimer != null)
            sliderTimer.cancel();
        // Auto-advance runs only with at least two items and a positive duration, and the duration
        // is read from the first item alone.
        if (centerItems.size() > 1 && centerItems.get(0).getSliderDuration() > 0) {
            // Slider duration is given in seconds
            int defaultDuration = 1000;
            long time = centerItems.get(0).getSliderDuration();
            // Converts seconds to milliseconds: a duration of 5 gives 5000, so the first step
            // happens after five seconds and then repeats every five seconds.
            long customTime = (time * defaultDuration);
            Log.d("Time", "Time from JSON: " + customTime);
            final TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // A TimerTask runs on the Timer's own background thread, so the page change is
                    // posted to the pager's UI thread rather than done here.
                    viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            // Wraps to the first page after the last: with three items, index 2
                            // moves to (2 + 1) % 3 = 0.
                            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % centerItems.size());
                        }
                    });
                }
            };
            sliderTimer = new Timer();
            sliderTimer.schedule(timerTask, customTime, customTime);
        }
    }

    /**
     * Fills the card grid from cardList with this activity as the click listener, laid out two
     * columns wide and scrolling vertically; an empty or null cardList hides the grid. Both
     * branches of the tablet check build the same grid and differ only in their log text.
     */
    private void setupMenuGrid() {
        boolean istablet=getResources().getBoolean(R.bool.isTablet);
        if (istablet) {
            Log.d("tablet_or_not","The testing device is a tablet");
            if (ListUtils.isNotEmpty(cardList)) {
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setVisibility(View.VISIBLE);
                Log.d("tabActions", "Valid Menu Main Response tabActions inside det menu method: " + tabActions);
                recyclerAdapter = new DashboardV3RecyclerAdapter(context, cardList,
                        this);
                recyclerView.setAdapter(recyclerAdapter);
                gridLayoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(gridLayoutManager);


            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            Log.d("tablet_or_not","The testing device is not a tablet");
            if (ListUtils.isNotEmpty(cardList)) {
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setVisibility(View.VISIBLE);
                Log.d("tabActions", "Valid Menu Main Response tabActions inside det menu method: " + tabActions);
                recyclerAdapter = new DashboardV3RecyclerAdapter(context, cardList,
                        this);
                recyclerView.setAdapter(recyclerAdapter);
                gridLayoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(gridLayoutManager);


            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Copies the topItemList entries that pass the DLF id check into topItems and shows the top
     * pager with the shared indicator. Unlike the center slider, top items get no expiry check and
     * no auto-advance. topItemList is dereferenced directly, so it must be non-null when this
     * runs.
     */
    private void setupTopPager() {

        if (topItemList.size() > 0) {
            for (int i = 0; i < topItemList.size(); i++) {
                boolean isValid = true;
                //DLF_ID Validation
                if (isValid) {
                    if (topItemList.get(i).getDlfId() != null && !topItemList.get(i).getDlfId().equals("")) {
                        isValid = topItemList.get(i).getDlfId().equalsIgnoreCase(AppConfig.DealerInfo.getDlfId());
                    }
                }

                if (isValid) {
                    topItems.add(topItemList.get(i));
                }
            }
        }
        // Hidden when no entry survives filtering.
        if (ListUtils.isNotEmpty(topItems)) {
            viewTopPager.setVisibility(View.VISIBLE);

            //Setting adapter
            topPagerAdapter = new DashboardBannerPagerAdapter(context, topItems, this);
            viewTopPager.setAdapter(topPagerAdapter);

            Log.d("Center Item List", String.valueOf(topItems.size()));

            //setting page indicator
            if (topItems.size() > 1) {
                circlePageIndicator.setVisibility(View.VISIBLE);

                circlePageIndicator.setViewPager(viewTopPager);
            } else {
                circlePageIndicator.setVisibility(View.GONE);
            }
        } else {
            viewTopPager.setVisibility(View.GONE);
            circlePageIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the response text into the named file under the app's external Json directory,
     * creating that directory if needed. An existing file is replaced, because FileOutputStream
     * opens it truncated. An IOException is only logged, so callers carry on either way.
     */
    private void writeJsonFile(String response, String name) {
        String APP_EXTERNAL_RESOURCE = "Json";
        File json_File = new File(ExternalDirHelper.getExternalDir(context, APP_EXTERNAL_RESOURCE) + "/");
        if (!json_File.exists())
            json_File.mkdirs();
        try {
            File myFile = new File(json_File, name);
            myFile.createNewFile();
            FileOutputStream fOut = new FileOutputStream(myFile);
            OutputStreamWriter myOutWriter =
                    new OutputStreamWriter(fOut);
            try {
                myOutWriter.append(response);
                // Closing the writer first pushes its buffered characters into fOut, and the
                // finally block still closes fOut if writing throws. The writer uses the platform
                // default charset.
                myOutWriter.close();
                fOut.flush();
            } finally {
                fOut.close();
            }
            Log.e("WriteSuccess", "File write Success");
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }

    }

    /**
     * Sends the slider request only when the device is online; the answer comes back through
     * onResponse tagged GET_SLIDER. Offline, the cached slider file is loaded at once and nothing
     * is requested.
     */
    private void requestSliders() {
        String inboxUrl_whole = "https://api.dealerhub.example/app/v1/GetSliders.aspx?a=SERVERID";
        // The template URL passes through resolveUrl before it is logged or sent.
        inboxUrl_whole = resolveUrl(inboxUrl_whole, context);
        if (NetworkChecker.getInstance().isConnected(context)) {
            Log.d("ok", "URL " + inboxUrl_whole);
            new ApiRequest().execute(AppController.getInstance().getApiService().getSlider(inboxUrl_whole),
                    null, AppUtils.RequestType.GET_SLIDER, this);
        } else {
            loadSlidersFromFile();
        }
    }

    /**
     * Builds the whole screen in order: background, contact label, menu views (top pager, slider
     * and grid), slider data, then theme and tab-bar variants. AppConfig.config is reloaded only
     * after the menu steps, and onCreate reads it right after this returns. onClickEmptyBtn runs
     * this again to retry everything.
     */
    private void initDashboard() {
        loadBackground();
        bindContactInfo();
        populateMenu();
        loadMenuData();

        AppConfig.config = ConfigLoader.loadAppSpecificData(context);

        int appSpecificId = AppConfig.config.getAppSpecificId();
        customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID",
                null, PreferenceStore.PrefType.STRING);
        // The dark theme switches the call label, toolbar and tab bar to dark colours, swaps the
        // register button backgrounds and shows the white call icon in place of the normal one.
        if (AppConfig.config.isDarkTheme()) {
            tvCall.setTextColor(ContextCompat.getColor(this, R.color.white));
            ivToolBar.setBackgroundColor(ContextCompat.getColor(this,R.color.colorBlack));
            llTabBar.setBackgroundColor(ContextCompat.getColor(this,R.color.colorBlack));
            btn_register.setBackground(ContextCompat.getDrawable(this,R.drawable.icon_membership));
            btn_register_2.setBackground(ContextCompat.getDrawable(this,R.drawable.icon_membership_checked));
            // An app-specific id of 425 gets the red home icon; every other id gets the grey one.
            if (AppConfig.config.getAppSpecificId()==425){
                ivHome.setImageResource(R.drawable.icon_home_red_48pt);
            }else{
                ivHome.setImageResource(R.drawable.icon_home_grey_48pt);
            }
            ivCall.setVisibility(View.GONE);
            callIconWhite.setVisibility(View.VISIBLE);
        } else {
            ivCall.setVisibility(View.VISIBLE);
            callIconWhite.setVisibility(View.GONE);
        }
        // Display version v3ag swaps the standard tab bar for the alternate one and shows the
        // notification layout; any other value, or null, keeps the standard bar and hides the
        // notification layout.
        if (AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v3ag")) {
            llTabBar.setVisibility(View.GONE);
            ll_tab_bar_v5.setVisibility(View.VISIBLE);
            rl_notification_layout.setVisibility(View.VISIBLE);
        } else {
            llTabBar.setVisibility(View.VISIBLE);
            ll_tab_bar_v5.setVisibility(View.GONE);
            rl_notification_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the menu data again to take its center list and show it at once, then always asks for
     * fresh sliders, even when the menu data is null. On first start populateMenu has already run
     * setupCenterSlider against the empty list from onCreate, so this call is the first that can
     * show menu sliders.
     */
    private void loadMenuData() {
        TabletMenuMainResponse menuData = ConfigLoader.loadTabletMenuMain(context);
        if (menuData != null) {
            centerItemList = menuData.getCenterItemList();
            Log.d("tabActions", "Valid Menu Main Response centerItemList: " + centerItemList);
            setupCenterSlider();
        }
        requestSliders();
    }

    /**
     * Fallback used offline and after any failed or empty slider response. The loaded list
     * replaces centerItemList, and the slider is rebuilt only when that list has entries;
     * otherwise the slider keeps showing what it had. centerItemList must be non-null on entry
     * because it is cleared first.
     */
    private void loadSlidersFromFile() {
        centerItemList.clear();
        centerItemList = ConfigLoader.loadItems(context, "slider.json");
        if (ListUtils.isNotEmpty(centerItemList)) {
            if (centerItemList.size() > 0) {
                Log.d("tabActions", "Valid Menu Main Response centerItemList: " + centerItemList);
                setupCenterSlider();
            }
        }
    }

    /**
     * Reads the local menu data, keeps its top, card and tab-action lists, and builds the top
     * pager, center slider and card grid in that order. When the loader returns null, only a long
     * toast is shown and none of these views are set up.
     */
    private void populateMenu() {
        TabletMenuMainResponse menuData = ConfigLoader.loadTabletMenuMain(context);
        if (menuData != null) {
            Log.d("ok", "Valid Menu Main Response List ");
            topItemList = menuData.getTopItemList();
            Log.d("tabActions", "Valid Menu Main Response TopItemList: " + topItemList);
            cardList = menuData.getCardList();
            Log.d("tabActions", "Valid Menu Main Response cardList: " + cardList);

            // Reads tab actions from the first card, when there is one.
            tabActions = ListUtils.isNotEmpty(cardList) ? cardList.get(0).getTabActions() : null;

            Log.d("tabActions", "Valid Menu Main Response tabActions: " + tabActions);
            ArrayList<ItemData> menuItems = menuData.getMenuItemList();

            setupTopPager();
            setupCenterSlider();
            setupMenuGrid();


        } else {
            Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the image named Background.png behind the dashboard through ImageLoader.
     */
    private void loadBackground() {
        String imgName = "Background.png";
        ImageLoader.showTopItemImage(context, ivBackground, imgName);
    }

    /**
     * Called by the pager and grid adapters with the tapped item; the object is cast to ItemData
     * and passed on with its position to onItemClicked.
     */
    @Override
    public void onViewAction(View v, int pos, Object object) {
        ItemData albumItem = (ItemData) object;
        onItemClicked(context, albumItem, pos);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    /**
     * Builds the My Car entry (tag 13, wheel tile icon) and opens it through onItemClicked at
     * position 0. The same entry is built by the history dialog, the profile dialog, the add-car
     * label and the car model label.
     */
    @OnClick(R.id.rl_my_cars)
    public void onClickMyCarButton(View view) {
        ItemData itemData = new ItemData();
        itemData.setTitle(getString(R.string.my_car));
        itemData.setSubTitla("Vehicle Information and History");
        itemData.setTag(13);
        itemData.setShowIconType("tile-Wheel-MyCar.png");
        onItemClicked(context, itemData, 0);
    }

    /**
     * With at least one stored car, opens the service history feed entry (tag 32). With none, it
     * shows a dialog that back presses and outside taps cannot dismiss: OK opens the My Car entry
     * and Later just closes it.
     */
    @OnClick(R.id.rl_history)
    public void onClickHistoryButton(View view) {
        myCars = CarStorage.getCars(context);
        if (ListUtils.isNotEmpty(myCars)) {
            ItemData itemData = new ItemData();
            itemData.setType("rootfeed");
            itemData.setTitle(getString(R.string.service_history));
            itemData.setSubTitla("Your Vehicle's Service History");
            itemData.setTag(32);
            itemData.setDisplay("Service History");
            itemData.setUrl("https://api.dealerhub.example/app/v1/FeedService.aspx?t=json&a=SERVERID");
            itemData.setShowIconType("icon-Wrenches.png");
            onItemClicked(context, itemData, 0);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
            builder.setCancelable(false);
            builder.setTitle(getString(R.string.alert));
            builder.setMessage(getString(R.string.ag_history_message));
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    ItemData itemData = new ItemData();
                    itemData.setTitle(getString(R.string.my_car));
                    itemData.setSubTitla("Vehicle Information and History");
                    itemData.setTag(13);
                    itemData.setShowIconType("tile-Wheel-MyCar.png");
                    onItemClicked(context, itemData, 0);
                }
            });
            builder.setNegativeButton(getString(R.string.later), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

    }

    /**
     * Opens the More menu entry (tag 16), whose URL names the Menu_More menu.
     */
    @OnClick(R.id.rl_more)
    public void onClickMoreButton(View view) {
        ItemData itemData = new ItemData();
        itemData.setType("menu");
        itemData.setTitle(getString(R.string.more_options));
        itemData.setSubTitla("Tools, Settings, and More");
        itemData.setTag(16);
        itemData.setDisplay("More");
        itemData.setUrl("Menu_More");
        itemData.setShowIconType("tile-Arrows-More.png");
        onItemClicked(context, itemData, 0);
    }

    /**
     * Opens the More Locations entry; it reuses tag 13 with the type morelocations.
     */
    @OnClick(R.id.ivLocations)
    public void onClickLocationsButton(View view) {
        ItemData itemData = new ItemData();
        itemData.setType("morelocations");
        itemData.setTitle(getString(R.string.more_locations));
        itemData.setSubTitla("View Our Other Locations");
        itemData.setTag(13);
        itemData.setDisplay("More Locations");
        itemData.setUrl("Menu_MoreLocations");
        itemData.setShowIconType("icon-Cellphone.png");
        onItemClicked(context, itemData, 0);
    }

    /**
     * Empty handler: tapping the alternate home tab leaves the dashboard as it is.
     */
    @OnClick(R.id.rl_home_v5)
    public void onClickHomeV5Button(View view) {

    }

    /**
     * Opens a help-type web link entry with tag 11 through onItemClicked.
     */
    @OnClick(R.id.rl_locations_v5)
    public void onClickLocationsV5Button(View view) {
        ItemData itemData = new ItemData();

        itemData.setType("help");
        itemData.setTitle("Sample Motors");
        itemData.setSubTitla("Sample Motors");
        itemData.setTag(11);
        itemData.setDisplay("Sample Motors");
        itemData.setUrl("https://api.dealerhub.example/app/v1/GetLink.aspx?type=AGSTORES&a=SERVERID");
        itemData.setShowIconType("icon-Cellphone.png");
        onItemClicked(context, itemData, 0);
    }

    /**
     * The points screen opens when any car is stored or when a non-empty CUSTOMER_ID is saved;
     * only with neither does the same prompt as the history button appear.
     */
    @OnClick(R.id.rlprofile)
    public void onClickProfileButton(View view) {

        myCars = CarStorage.getCars(context);
        if (ListUtils.isNotEmpty(myCars)) {
            startActivity(new Intent(context, ViewAllPointsV3Activity.class));
        } else {
            customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID",
                    null, PreferenceStore.PrefType.STRING);
            Log.d("pointResponse", "pointresponse: " + customerId);
            if (customerId != null && !customerId.equals("")) {
                startActivity(new Intent(context, ViewAllPointsV3Activity.class));
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.alert));
                builder.setMessage(getString(R.string.ag_history_message));
                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ItemData itemData = new ItemData();
                        itemData.setTitle(getString(R.string.my_car));
                        itemData.setSubTitla("Vehicle Information and History");
                        itemData.setTag(13);
                        itemData.setShowIconType("tile-Wheel-MyCar.png");
                        onItemClicked(context, itemData, 0);
                    }
                });
                builder.setNegativeButton(getString(R.string.later), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }

    }

    /**
     * Empty handler: tapping the home icon leaves the dashboard as it is.
     */
    @OnClick(R.id.ivHome)
    public void onClickHomeButton(View view) {

    }

    /**
     * Opens the Glovebox documents feed (tag 93) from the notification layout, which initDashboard
     * shows only in the v3ag display version.
     */
    @OnClick(R.id.rl_notification_layout)
    public void onClickNotificationButton(View view) {

        ItemData itemData = new ItemData();

        itemData.setTitle(getString(R.string.glovebox));
        itemData.setSubTitla("Store and save your vehicle documents");
        itemData.setTag(93);
        itemData.setType("feed");
        itemData.setDisplay("Glovebox");
        itemData.setUrl("https://api.dealerhub.example/app/v1/FeedMyDocuments.aspx?a=SERVERID");
        itemData.setShowIconType("icon-documents-white.png");
        onItemClicked(context, itemData, 0);

    }

    /**
     * Opens the points screen for a signed-in customer, meaning a non-empty CUSTOMER_ID
     * preference; a null or empty id sends the user to the sign-in screen instead. The app config
     * is reloaded first.
     */
    @OnClick(R.id.btn_register)
    public void onClickRegistActionButton(View view) {

        AppConfig.config = ConfigLoader.loadAppSpecificData(context);

        int appSpecificId = AppConfig.config.getAppSpecificId();

        customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID",
                null, PreferenceStore.PrefType.STRING);
        Log.d("pointResponse", "pointresponse: " + customerId);
        if (customerId != null && !customerId.equals("")) {
            startActivity(new Intent(context, ViewAllPointsV3Activity.class));
        } else {
            signInIntent = new Intent(context, SignInV3Activity.class);
            startActivity(signInIntent);
        }

    }


    /**
     * Goes straight to the points screen without checking sign-in; onCreate and onResume make this
     * button visible only when at least one car is stored.
     */
    @OnClick(R.id.btn_register_2)
    public void onClickRegistActionButton2(View view) {
        startActivity(new Intent(context, ViewAllPointsV3Activity.class));
    }

    @OnClick(R.id.tv_add_car)
    public void onClickAddCarButton(View view) {
        ItemData itemData = new ItemData();
        itemData.setTitle(getString(R.string.my_car));
        itemData.setSubTitla("Vehicle Information and History");
        itemData.setTag(13);
        itemData.setShowIconType("tile-Wheel-MyCar.png");
        onItemClicked(context, itemData, 0);
    }

    @OnClick(R.id.tv_car_model)
    public void onClickMyCarModelButton(View view) {
        ItemData itemData = new ItemData();
        itemData.setTitle(getString(R.string.my_car));
        itemData.setSubTitla("Vehicle Information and History");
        itemData.setTag(13);
        itemData.setShowIconType("tile-Wheel-MyCar.png");
        onItemClicked(context, itemData, 0);
    }

    /**
     * Dials the dealer phone through AppUtils; with no configured number the tap does nothing.
     */
    @OnClick(R.id.ivCall)
    public void onClickCallBtn(View view) {
        if (AppConfig.DealerInfo.getPhoneNo() != null) {
            AppUtils.dialPhone(context, AppConfig.DealerInfo.getPhoneNo());
        }
    }

    /**
     * Retrying from the empty state rebuilds the entire dashboard, including a new slider request.
     */
    @OnClick(R.id.btn_empty)
    public void onClickEmptyBtn(View view) {
        initDashboard();
    }

    /**
     * Only GET_SLIDER is handled; other request types are ignored. A result code of 1 with a
     * non-empty list refreshes the slider and caches it, while any other code, an empty list, or
     * an exception while reading or caching falls back to the cached file.
     */
    @Override
    public void onResponse(int resultCode, Response response, AppUtils.RequestType requestType, JsonObject error) {

        switch (requestType) {

            case GET_SLIDER:
                AppUtils.dismissProgress();
                if (resultCode == 1) {
                    try {
                        InboxResponse inboxResponse = (InboxResponse) response.body();
                        if (ListUtils.isNotEmpty(inboxResponse.getInboxList())) {
                            // The list is cleared and refilled in place, so centerItemList keeps
                            // referring to the same list object.
                            centerItemList.clear();
                            centerItemList.addAll(inboxResponse.getInboxList());
                            Log.d("centerItemList", "centerItemList: " + centerItemList.toString());
                            if (ListUtils.isNotEmpty(centerItemList)) {
                                if (centerItemList.size() > 0) {
                                    setupCenterSlider();
                                    // Cache the slider response for offline use
                                    JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                                    String jsonString = jsonObject.toString();
                                    writeJsonFile(jsonString, "slider.json");
                                }
                            }
                        } else {
                            loadSlidersFromFile();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadSlidersFromFile();
                    }
                } else {
                    loadSlidersFromFile();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds the views, creates the empty centerItemList that the first slider setup and the
     * fallback loader need, and builds the dashboard. When accounts are enabled it then shows one
     * of the two register buttons depending on stored cars, and when they are not it shows
     * neither.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_v3_activity);
        context = this;
        ButterKnife.bind(this);
        Dialog dialog = new Dialog(context);


        centerItemList = new ArrayList<>();


        initDashboard();

        Log.d("car_list", "is show acc check outside");
        // AppConfig.config here is the value initDashboard has just loaded.
        if (AppConfig.config.isShowAccount()) {
            Log.d("car_list", "is show acc check");
            myCars = CarStorage.getCars(context);
            if (ListUtils.isNotEmpty(myCars)) {
                Log.d("car_list", "is my car list valid");
                btn_register.setVisibility(View.GONE);
                btn_register_2.setVisibility(View.VISIBLE);
            } else {
                Log.d("car_list", "is my car list not valid");
                btn_register.setVisibility(View.VISIBLE);
                btn_register_2.setVisibility(View.GONE);
            }
        } else {
            btn_register.setVisibility(View.GONE);
            btn_register_2.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the slider timer before the activity goes away, so its background thread no longer
     * posts page changes to this pager.
     */
    @Override
    protected void onDestroy() {

        if (sliderTimer != null)
            sliderTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Reloads the app config and repeats the register-button choice from onCreate each time the
     * screen returns, also updating the add-car label, notification icon and vehicle summary. With
     * accounts disabled, only the two register buttons are hidden and the other three views keep
     * their previous state.
     */
    @Override
    protected void onResume() {
        super.onResume();

        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        int appSpecificId = AppConfig.config.getAppSpecificId();
        customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID",
                null, PreferenceStore.PrefType.STRING);
        if (AppConfig.config.isShowAccount()) {
            Log.d("car_list", "is show acc check");
            myCars = CarStorage.getCars(context);
            if (ListUtils.isNotEmpty(myCars)) {
                Log.d("car_list", "is my car list valid");
                btn_register.setVisibility(View.GONE);
                btn_register_2.setVisibility(View.VISIBLE);
                tv_add_car.setVisibility(View.GONE);
                iv_notification.setVisibility(View.VISIBLE);
                // Summarizes the first stored car as the my_vehicle label, a line break, then
                // year, make and model separated by spaces.
                tv_car_model.setText(getString(R.string.my_vehicle) + "\n" + myCars.get(0).getYear() + " " + myCars.get(0).getMake() + " " + myCars.get(0).getModel());
            } else {
                Log.d("car_list", "is my car list not valid");
                btn_register.setVisibility(View.VISIBLE);
                btn_register_2.setVisibility(View.GONE);
                tv_add_car.setVisibility(View.VISIBLE);
                iv_notification.setVisibility(View.GONE);
                tv_car_model.setText(getString(R.string.add_your_car_to_start));
            }
        } else {
            btn_register.setVisibility(View.GONE);
            btn_register_2.setVisibility(View.GONE);
        }

    }
}
