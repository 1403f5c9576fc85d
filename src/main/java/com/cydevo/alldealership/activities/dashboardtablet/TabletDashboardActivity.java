/*
 * Builds the tablet dashboard from a locally loaded menu configuration: background and logo
 * images, a dealer call line, a filtered top banner pager, a filtered center banner pager that can
 * auto-advance, a card grid and a side drawer menu. onCreate binds views, wires the drawer toggle
 * and runs loadDashboard, which loads the menu and then the app config. The menu adapter, both
 * banner adapters and the card adapter all get this activity as their listener, so taps come back
 * through onViewAction. The static AppConfig.config is reloaded in loadDashboard, onResume and the
 * register tap, and together with the stored customer id it decides which register button shows. A
 * Timer started by setupPagers slides the center pager, and onDestroy cancels it.
 */
package com.cydevo.alldealership.activities.dashboardtablet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboard.BannerPagerAdapter;
import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.activities.signin.ViewAllPointsActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.TabletMenuMainResponse;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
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

public class TabletDashboardActivity
        extends BaseActivity
        implements ItemClickListener {

    @BindView
    AppCompatImageView ivBackground;

    @BindView
    AppCompatImageView ivCall;

    @BindView
    TextView tvCall;

    @BindView
    AppCompatImageView ivLogo;

    @BindView
    MultiStateView multiStateView;

    @BindView
    TextView tvEmpty;

    @BindView
    TextView tvError;

    @BindView
    Button btnEmpty;

    @BindView
    Button btnError;

    @BindView
    CirclePageIndicator circlePageIndicator;

    @BindView
    ViewPager viewPager;

    @BindView
    ViewPager viewTopPager;

    @BindView
    RecyclerView recyclerView;

    @BindView
    RecyclerView navRecyclerview;

    @BindView
    DrawerLayout mDrawerLayout;

    @BindView
    Toolbar toolbar;

    @BindView
    Button btn_register;

    @BindView
    Button btn_register_2;

    /**
     * Ties the drawer to the toolbar's home icon. It is created in onCreate and consulted in
     * onOptionsItemSelected.
     */
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Holds whichever banner adapter setupPagers created last: the center one when the center list
     * is non-empty, otherwise the top one.
     */
    private BannerPagerAdapter pagerAdapter;
    private Intent intent;

    /**
     * Set to this activity in onCreate, before loadDashboard and the account check pass it to
     * every loader.
     */
    private Context context;
    private TabletDashboardRecyclerAdapter dashboardAdapter;
    private TabNavRecyclerAdapter navAdapter;
    /**
     * Shared by setupCardGrid and setupNavMenu. The nav menu is set up last, so when it has items
     * this field ends up referring to the nav list's manager, while each RecyclerView keeps its
     * own.
     */
    private GridLayoutManager layoutManager;

    private ArrayList<CarDetailsData> carDetails = new ArrayList<>();
    /**
     * Null until setupPagers finds more than one kept center item with a positive slide duration.
     */
    Timer sliderTimer;
    private ArrayList<ItemData> topItems;
    private ArrayList<ItemData> centerItems;
    private ArrayList<ItemData> cardList;
    private ArrayList<ItemData> tabActions;
    private ArrayList<ItemData> menuItems;
    /**
     * Built by setupPagers. The center pager adapter and the slide timer read this list, and the
     * timer wraps its page index by the list's size.
     */
    private ArrayList<ItemData> filteredCenterItems = new ArrayList<>();
    private ArrayList<ItemData> filteredTopItems = new ArrayList<>();
    private String customerId;

    //Get Menu Response and Dashboard
    private void loadDashboard() {
        loadBackground();
        setCallText();
        loadLogo();
        // A menu that fails to load only shows a toast. The config reload and the customer id read
        // below still run.
        loadMenuResponse();
        (AppConfig.config = ConfigLoader.loadAppSpecificData(context)).getAppSpecificId();

        // Settings are reloaded after the menu is built, so the menu steps see whatever
        // AppConfig.config held before this call.
        customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);

    }

    private void loadMenuResponse() {
        // A null result skips all three setup steps, leaves any lists from an earlier load in
        // place, and shows only a toast.
        TabletMenuMainResponse tabletMenuMainResponse = ConfigLoader.loadTabletMenu(context);

        if (tabletMenuMainResponse != null) {
            Log.d("ok", "Valid Menu Main Response List ");

            topItems = tabletMenuMainResponse.getTopItemList();
            Log.d("tabActions", "Valid Menu Main Response TopItemList: " + topItems);

            centerItems = tabletMenuMainResponse.getCenterItemList();
            Log.d("tabActions", "Valid Menu Main Response centerItemList: " + centerItems);

            cardList = tabletMenuMainResponse.getCardList();
            Log.d("tabActions", "Valid Menu Main Response cardList: " + cardList);

            // Only the first card's tab actions are read; an empty or missing card list leaves
            // them null.
            tabActions = ListUtils.isNotEmpty(cardList) ? cardList.get(0).getTabActions() : null;
            Log.d("tabActions", "Valid Menu Main Response tabActions: " + tabActions);

            menuItems = tabletMenuMainResponse.getMenuItemList();

            // setupPagers reads topItems and centerItems, setupCardGrid reads cardList, and
            // setupNavMenu reads menuItems; all of these are assigned just above.
            setupPagers();
            setupCardGrid();
            setupNavMenu(); // Initialize Side Nav Menu
        } else {
            Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();
        }

    }

    private void setupNavMenu() {
        if (ListUtils.isNotEmpty(menuItems)) {
            // With nested scrolling off, the drawer list does not hand its scrolling to an
            // enclosing scrolling parent.
            navRecyclerview.setNestedScrollingEnabled(false);
            navRecyclerview.setVisibility(View.VISIBLE);

            // Passing this makes each menu tap arrive at onViewAction.
            navAdapter = new TabNavRecyclerAdapter(context, menuItems, this);
            navRecyclerview.setAdapter(navAdapter);

            // One vertical column, so the grid manager acts as a plain list.
            layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            navRecyclerview.setLayoutManager(layoutManager);
        } else {
            navRecyclerview.setVisibility(View.GONE);
        }
    }


    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    private void setCallText() {
        if (AppConfig.DealerInfo.getPhoneNo() != null) {
            // The phone number fills the placeholder in call_us_format. With no number the label
            // is cleared instead of keeping earlier text.
            tvCall.setText(getString(R.string.call_us_format, AppConfig.DealerInfo.getPhoneNo()));
        } else {
            tvCall.setText(null);
        }
    }


    private void setupPagers() {

        // Filter top menu items
        if (topItems.size() > 0) {
            for (int i = 0; i < topItems.size(); i++) {
                // exclude is always false when the test below runs, so the result depends only on
                // the dealer id. An item is dropped only when it has a non-empty dlfId that
                // differs from the dealer's. With dealer id A, an item with B is dropped, while
                // items with A, an empty id or a null id are kept.
                boolean exclude = false;

                if (exclude ||
                        (topItems.get(i).getDlfId() != null && !topItems.get(i).getDlfId().equals("")) &&
                                !topItems.get(i).getDlfId().equals(AppConfig.DealerInfo.getDlfId())) {
                    exclude = true;
                } else {
                    exclude = false;
                }
                if (!exclude) {
                    filteredTopItems.add(topItems.get(i));
                }
            }
        }

        // show top item pager
        if (ListUtils.isNotEmpty(filteredTopItems)) {
            viewTopPager.setVisibility(View.VISIBLE);
            pagerAdapter = new BannerPagerAdapter(context, filteredTopItems, this);
            viewTopPager.setAdapter(pagerAdapter);
            Log.d("Center Item List", String.valueOf(filteredTopItems.size()));

            // Set pager indicator numbers
            if (filteredTopItems.size() > 1) {
                circlePageIndicator.setVisibility(View.VISIBLE);
                circlePageIndicator.setViewPager(viewTopPager);
            } else
                circlePageIndicator.setVisibility(View.GONE);
        } else {
            viewTopPager.setVisibility(View.GONE);
            circlePageIndicator.setVisibility(View.GONE);
        }

        //Filter Center Menu ITems
        if (centerItems.size() > 0) {
            // loop through center/middle;
            for (int i = 0; i < centerItems.size(); i++) {
                // In this loop a true flag means the item is kept. It becomes true for an item
                // with no date, with a date not yet passed, or with a date that fails to parse. It
                // ends false only for a passed date or for another dealer's non-empty id.
                boolean exclude = false;
                //check expiration date if existing in the JSON menu-response file
                if (centerItems.get(i).getExpirationDate() != null && !centerItems.get(i).getExpirationDate().equals("")) {

                    String expirationDate = centerItems.get(i).getExpirationDate();
                    // Stripping spaces, dashes and colons turns 2030-01-01 12:00:00 into
                    // 20300101120000, which matches the yyyyMMddHHmmss pattern below.
                    expirationDate = expirationDate.replaceAll("\\s", "");
                    expirationDate = expirationDate.replaceAll("-", "");
                    expirationDate = expirationDate.replaceAll(":", "");

                    // SimpleDateFormat parses in the device's default time zone and is lenient by
                    // default, so out-of-range fields roll over instead of failing.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    Date changedDate = null;
                    try {
                        changedDate = dateFormat.parse(expirationDate);
                        Date currentDate = Calendar.getInstance().getTime();
                        // The item stays until now is after the expiry. An expiry of
                        // 20300101120000 keeps it until that moment, while an expiry already past
                        // sets the flag false and drops it.
                        exclude = !currentDate.after(changedDate);
                    } catch (ParseException e) {
                        Log.v("Exception", e.getLocalizedMessage());
                        // A date that fails to parse keeps the item, the same as having no date.
                        exclude = true;
                    }
                } else {
                    exclude = true;
                }
                // items bound to another dealer are dropped
                if (exclude && centerItems.get(i).getDlfId() != null && !centerItems.get(i).getDlfId().equals("")
                        && !centerItems.get(i).getDlfId().equals(AppConfig.DealerInfo.getDlfId())) {
                    exclude = false;
                }
                // add to final items when the flag is set
                if (exclude) {

                    filteredCenterItems.add(centerItems.get(i));

                }

            }
        }
        // show center pager
        if (ListUtils.isNotEmpty(filteredCenterItems)) {
            viewPager.setVisibility(View.VISIBLE);
            pagerAdapter = new BannerPagerAdapter(context, filteredCenterItems, this);
            viewPager.setAdapter(pagerAdapter);
            Log.d("Center Item List", String.valueOf(filteredCenterItems.size()));

            // Set pager indicator numbers
            if (filteredCenterItems.size() > 1) {
                circlePageIndicator.setVisibility(View.VISIBLE);
                circlePageIndicator.setViewPager(viewPager);
            } else
                circlePageIndicator.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.GONE);
            circlePageIndicator.setVisibility(View.GONE);
        }

        //Auto Slide For Center Pager (based on the time taken from the JSon menu-response file)
        if (filteredCenterItems.size() > 1 && filteredCenterItems.get(0).getSliderDuration() > 0) {
            /**After setting the adapter use the timer */
            long premTime = filteredCenterItems.get(0).getSliderDuration();
            // Only the first kept item's duration is used, read as seconds. A value of 5 becomes
            // 5000 ms, so the first slide comes 5 s after scheduling and then one every 5 s.
            premTime = premTime * 1000;
            Log.d("Time", "Time from JSON: " + premTime);
            final long PERIOD_MS = premTime; // time in milliseconds between successive task executions.

            // TimerTask runs on the Timer's background thread, so the page change is posted to the
            // pager to run on the main thread, where views may be changed.
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            // The modulo wraps the last page back to the first: with 3 items, page
                            // 2 moves to (2 + 1) % 3 = 0.
                            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % filteredCenterItems.size());
                        }


                    });
                }
            };
            // onDestroy cancels the Timer held in this field, which stops further slides.
            sliderTimer = new Timer();
            sliderTimer.schedule(timerTask, PERIOD_MS, PERIOD_MS);
        }
    }

//END of Pagers

    //Get SHL
    private void loadLogo() {
        String shlString = (String) PreferenceStore.get(context, "SHL", null, PreferenceStore.PrefType.STRING);
        if (shlString != null) {
            // The match is case-sensitive: only the exact string true shows the bundled
            // logoXHD.png. Any other value, or no stored value, uses the dealer's logo URL.
            if (shlString.equals("true"))
                ImageLoader.showImageWithFallback(context, ivLogo, "logoXHD.png");
            else
                ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
        } else
            ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
    }

    //Change Layout managers based on device being tested
    private void setupCardGrid() {
        // The two branches differ only in column count: 2 when the isTablet resource is true, 1
        // otherwise. Both give the card adapter the whole cardList with this activity as listener,
        // and both hide the grid when the card list is empty or missing.
        if (getResources().getBoolean(R.bool.isTablet)) {
            Log.d("tablet_or_not", "The testing device is a tablet");
            if (ListUtils.isNotEmpty(cardList)) {
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setVisibility(View.VISIBLE);
                Log.d("tabActions", "Valid Menu Main Response tabActions inside det menu method: " + tabActions);
                dashboardAdapter = new TabletDashboardRecyclerAdapter(context, cardList, this);
                recyclerView.setAdapter(dashboardAdapter);

                layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            Log.d("tablet_or_not", "The testing device is not a tablet");
            if (ListUtils.isNotEmpty(cardList)) {
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setVisibility(View.VISIBLE);
                Log.d("tabActions", "Valid Menu Main Response tabActions inside det menu method: " + tabActions);
                dashboardAdapter = new TabletDashboardRecyclerAdapter(context, cardList, this);
                recyclerView.setAdapter(dashboardAdapter);

                layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void onViewAction(View view, int position, Object item) {
        // Every tap source here gets this activity as listener, and an item that is not ItemData
        // would throw ClassCastException at this cast. The item and position are then handed to
        // the inherited onItemClicked.
        ItemData itemData = (ItemData) item;
        onItemClicked(context, itemData, position);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    /**
     * The view binding attaches this to both the call icon and the call text. The dealer number is
     * read at tap time and passed to AppUtils.dialPhone.
     */
    @OnClick
    public void onClickCallBtn(View view) {
        // Call phone number
        AppUtils.dialPhone(context, AppConfig.DealerInfo.getPhoneNo());
    }

    /**
     * Bound to both the empty-state and the error-state buttons. It reruns the whole
     * loadDashboard, including the menu load and the pager and timer setup.
     */
    @OnClick
    public void onClickEmptyBtn(View view) {
        loadDashboard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tablet_dashboard_activity);
        // Must be set before loadDashboard and the account check, which pass it to every loader.
        context = this;
        ButterKnife.bind(this);
        Dialog dialog = new Dialog(context);
        // Installing the toolbar first makes the getSupportActionBar call below act on it.
        setSupportActionBar(toolbar);

        //HamBurger
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.open, R.string.close);
        mDrawerLayout.addDrawerListener(drawerToggle);
        // syncState makes the hamburger icon match the drawer's current open or closed state.
        drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before the account check below, because it loads AppConfig.config that the
        // check reads.
        loadDashboard();

        //Get Show Account Boolean from the app configuration
        if (AppConfig.config.isShowAccount()) {
            // Here the register buttons depend on whether any cars are stored. onResume, which the
            // framework calls after onCreate on every start, decides them again from the stored
            // customer id, so that rule is the one shown.
            carDetails = CarStorage.getCars(context);
            if (ListUtils.isNotEmpty(carDetails)) {
                btn_register.setVisibility(View.GONE);
                btn_register_2.setVisibility(View.VISIBLE);
            } else {
                btn_register.setVisibility(View.VISIBLE);
                btn_register_2.setVisibility(View.GONE);
            }
        } else {
            btn_register.setVisibility(View.GONE);
            btn_register_2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further scheduled slides, so the task no longer posts to a destroyed
        // pager.
        if (sliderTimer != null)
            sliderTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only calls through. The new intent is neither stored nor read, so bringing this instance
        // back shows the dashboard as already built.
        super.onNewIntent(intent);
    }

    //Hamburger Icon
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home-icon tap to open or close the drawer. Other items fall
        // through to the base class.
        if (drawerToggle.onOptionsItemSelected(item))
            return true;
        return super.onOptionsItemSelected(item);

    }

    /**
     * Sends a user with a non-empty stored customer id to the points screen, and a user with a
     * null or empty id to sign-in.
     */
    @OnClick
    public void onClickRegistActionButton(View view) {
        (AppConfig.config = ConfigLoader.loadAppSpecificData(context)).getAppSpecificId();

        // Config and customer id are read again at tap time, so a sign-in finished since the last
        // resume is seen.
        customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);
        Log.d("pointResponse", "pointres" + "ponse: " + customerId);


        if (customerId != null && !customerId.equals("")) {
            startActivity(new Intent(context, ViewAllPointsActivity.class));
        } else {
            intent = new Intent(context, SignInActivity.class);
            startActivity(intent);
        }

    }

    @OnClick
    public void onClickRegistActionButton2(View view) {
        // Opens the points screen without checking the customer id. onResume shows this button
        // only when account display is on and a non-empty id is stored.
        startActivity(new Intent(context, ViewAllPointsActivity.class));

    }

    @Override
    protected void onResume() {
        super.onResume();

        (AppConfig.config = ConfigLoader.loadAppSpecificData(context)).getAppSpecificId();
        // Reloading on every resume picks up a sign-in or config change made while another screen
        // was in front. equalsIgnoreCase against the empty string behaves like equals here.
        customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);
        if (AppConfig.config.isShowAccount()) {
            carDetails = CarStorage.getCars(context);
            if (customerId != null && !customerId.equalsIgnoreCase("")) {
                btn_register.setVisibility(View.GONE);
                btn_register_2.setVisibility(View.VISIBLE);
            } else {
                btn_register.setVisibility(View.VISIBLE);
                btn_register_2.setVisibility(View.GONE);
            }
        } else {
            // With account display off, both register buttons stay hidden whatever the stored id.
            btn_register.setVisibility(View.GONE);
            btn_register_2.setVisibility(View.GONE);
        }
    }
}
