/*
 * Builds an EV home screen from a locally stored tablet menu configuration: a background image, a
 * top banner pager, a center slider pager and a two-column card grid. onCreate binds the views and
 * picks the toolbar title, then loadAllData fills the screen in a fixed order. The center slider
 * is first drawn from the cached menu, then refreshed from the slider request, whose reply is
 * saved as slider.json. When offline, or when the request fails or returns nothing, the slider is
 * read from that saved file instead. One Timer field drives slider auto-advance; it is cancelled
 * on every rebuild and in onDestroy.
 */
package com.cydevo.alldealership.activities.evhome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboard.BannerPagerAdapter;
import com.cydevo.alldealership.activities.dashboardv3.DashboardBannerPagerAdapter;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3RecyclerAdapter;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.InboxResponse;
import com.cydevo.alldealership.modelapi.TabletMenuMainResponse;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ExternalDirHelper;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.tonybrown.R;
import com.viewpagerindicator.CirclePageIndicator;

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
 * Serves as the click listener for both pager adapters and the card adapter, and as the listener
 * that receives the slider request result.
 */
public class EvHomeActivity extends BaseActivity implements ItemClickListener, ApiResponseListener {
    private String title;
    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.toppager)
    ViewPager viewTopPager;
    @BindView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * At most one timer drives the center pager, because setupCenterPager cancels the previous one
     * before creating another.
     */
    Timer refreshTimer;
    private DashboardV3RecyclerAdapter cardAdapter;
    private Context context;
    private ArrayList<ItemData> cardList;
    private GridLayoutManager gridLayoutManager;
    /**
     * Raw center items, taken from the menu, the slider reply or slider.json; centerItems keeps
     * only the entries that pass the expiry and dealer filters.
     */
    private ArrayList<ItemData> centerItemList;
    /**
     * Raw top items from the menu; topItems keeps only those not bound to another dealer.
     */
    private ArrayList<ItemData> topItemList;
    private BannerPagerAdapter centerAdapter;
    private DashboardBannerPagerAdapter topAdapter;
    /**
     * Cleared at the start of each setupCenterPager call, so a rebuild replaces the visible slides
     * instead of appending to them.
     */
    private ArrayList<ItemData> centerItems = new ArrayList<>();
    private ArrayList<ItemData> topItems = new ArrayList<>();
    private ArrayList<ItemData> tabActions;

    public EvHomeActivity() {
        new ArrayList<>();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ev_home_activity);
        // Kept so adapters, loaders and the network checker can be given this activity as their
        // Context.
        context = this;
        // Binding must follow setContentView, because the annotated fields are looked up by id in
        // the inflated layout; every later method assumes they are non-null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // Starts as an empty list so loadSlidersFromFile can clear it even when no menu supplied
        // center items.
        centerItemList = new ArrayList<>();

        // The title extra is optional: a missing extras bundle or a missing key leaves title null,
        // and the app name is used instead.
        if (getIntent() != null
                && getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("title", null);
        }
        if (title == null) {
            title = getString(R.string.app_name);
        }
        // Runs after title is resolved, because loadAllData ends by writing title into the
        // toolbar.
        loadAllData();
    }

    @Override
    protected void onDestroy() {
        // Stops the TimerTask so it no longer posts page changes to viewPager once the activity is
        // gone.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow behaves exactly like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * This method specifies if device is tablet or not and then assigns the Dashboard card grid configuration accordingly
     */


    private void setupCardGrid() {
        // Both branches build the same two-column vertical grid; the tablet flag only changes the
        // log message. A null or empty cardList hides the grid.
        if (getResources().getBoolean(R.bool.isTablet)) {
            Log.d("tablet_or_not", "The testing device is a tablet");
            if (ListUtils.isNotEmpty(cardList)) {
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setVisibility(View.VISIBLE);
                Log.d("tabActions", "Valid Menu Main Response tabActions inside det menu method: " + tabActions);
                cardAdapter = new DashboardV3RecyclerAdapter(context, cardList, this);
                recyclerView.setAdapter(cardAdapter);
                gridLayoutManager = new GridLayoutManager(context, 2,
                        GridLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(gridLayoutManager);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            Log.d("tablet_or_not", "The testing device is not a tablet");
            if (ListUtils.isNotEmpty(cardList)) {
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setVisibility(View.VISIBLE);
                Log.d("tabActions", "Valid Menu Main Response tabActions inside det menu method: " + tabActions);
                cardAdapter = new DashboardV3RecyclerAdapter(context, cardList, this);
                recyclerView.setAdapter(cardAdapter);
                gridLayoutManager = new GridLayoutManager(context, 2,
                        GridLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(gridLayoutManager);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    private void setToolbarTitle() {
        // title was resolved in onCreate from the "title" extra or the app name.
        tvToolbarTitle.setText(title);
    }

    /**
     * This method specifies if menu present in Json  needs to be dealer specific or not and then loads the menu accordingly
     */
    private void setupTopPager() {
        boolean isPopup;
        if (topItemList.size() > 0) {
            for (int i = 0; i < topItemList.size(); i++) {
                // An item is skipped when it names a non-empty dlfId that differs from the current
                // dealer's. Example: with dealer id X, items whose dlfId is null, "" or X are
                // kept, and an item with dlfId Y is skipped.
                isPopup = topItemList.get(i).getDlfId() != null && !topItemList.get(i).getDlfId().equals("") && !topItemList.get(i).getDlfId().equals(AppConfig.DealerInfo.getDlfId());
                if (!isPopup) {
                    topItems.add(topItemList.get(i));
                }
            }
        }
        if (ListUtils.isNotEmpty(topItems)) {
            viewTopPager.setVisibility(View.VISIBLE);
            topAdapter = new DashboardBannerPagerAdapter(context, topItems, this);
            viewTopPager.setAdapter(topAdapter);
            Log.d("Center Item List", String.valueOf(topItems.size()));
            // The page indicator is shown only when there is more than one page to swipe through.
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
     * This method saves the json to a file in the Json directory
     */
    private void saveJson(String data, String fileName) {
        // Creates the Json directory on first use.
        File path = new File(ExternalDirHelper.getExternalDir(context, "Json").getAbsolutePath() + "/");
        if (!path.exists()) {
            path.mkdirs();
        }
        final File file = new File(path, fileName);

        try {
            file.createNewFile();
            // FileOutputStream opens without append, so each call replaces the previous contents
            // of the file.
            FileOutputStream fOut = new FileOutputStream(file);
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
            try {
                myOutWriter.append(data);

                // Closing the writer pushes its buffered characters into fOut before fOut itself is
                // flushed and closed.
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
     * This method fetches slider api
     */
    private void fetchSliders() {
        String url = BaseActivity.resolveUrl("https://api.dealer-hub.example/app/v1/GetSliders.aspx?a=SERVERID", context);

        // When offline, the saved slider file is used at once. When online, the outcome arrives in
        // onResponse tagged GET_SLIDER.
        if (NetworkChecker.getInstance().isConnected(context)) {
            Log.d("ok", "URL " + url);
            ApiRequest apiRequestSlider = new ApiRequest();
            apiRequestSlider.execute(AppController.getInstance().getApiService().getSlider(url), null, AppUtils.RequestType.GET_SLIDER, this);

        } else {
            loadSlidersFromFile();
        }
    }


    /**
     * Order matters: the menu builds the top pager, the center pager and the cards; the cached
     * menu then seeds the slider before the network refresh; the title is set last.
     */
    private void loadAllData() {
        loadBackground();
        loadMenuData();
        loadCachedMenu();
        setToolbarTitle();
    }

    private void loadCachedMenu() {
        TabletMenuMainResponse tabletMenuMainResponse = ConfigLoader.loadTabletMenu(context);
        if (tabletMenuMainResponse != null) {
            // Seeds the slider with the configured center items, so something is shown until the
            // slider reply or the saved file replaces them.
            centerItemList = tabletMenuMainResponse.getCenterItemList();
            Log.d("tabActions", "Valid Menu Main Response centerItemList: " + centerItemList);
            //this will load slider menu from the menu configuration
            setupCenterPager();
        }
        // when there is internet then fetchsliders method hits the slider api and updates the slider menu

        fetchSliders();

    }

    private void loadSlidersFromFile() {
        centerItemList.clear();
        // Reads the copy that saveJson writes after a successful slider reply.
        centerItemList = ConfigLoader.loadItems(context, "slider.json");
        // If the file yields nothing, setupCenterPager is not called, so the pager keeps whatever
        // it was last given.
        if (ListUtils.isNotEmpty(centerItemList) && centerItemList.size() > 0) {
            //this will load slider menu from file and showing the updated slider menu from there
            Log.d("tabActions", "Valid Menu Main Response centerItemList: " + centerItemList);
            setupCenterPager();
        }
    }


    private void loadMenuData() {

        //loads the top items, cards and tab actions from the menu configuration
        //and then populates the pagers and the card menu of the layout accordingly


        TabletMenuMainResponse menuMainResponse = ConfigLoader.loadTabletMenu(context);
        // A null result means the configuration could not be read; a toast reports this, and no
        // pager or grid is set up.
        if (menuMainResponse != null) {
            Log.d("ok", "Valid Menu Main Response List ");
            topItemList = menuMainResponse.getTopItemList();
            Log.d("tabActions", "Valid Menu Main Response TopItemList: " + topItemList);
            cardList = menuMainResponse.getCardList();
            Log.d("tabActions", "Valid Menu Main Response cardList: " + cardList);
            // tabActions comes from the first card and is only used in log messages in this class.
            tabActions = ListUtils.isNotEmpty(cardList) ? cardList.get(0).getTabActions() : null;
            Log.d("tabActions", "Valid Menu Main Response tabActions: " + tabActions);
            menuMainResponse.getMenuItemList();
            setupTopPager();
            setupCenterPager();
            setupCardGrid();
        } else {
            Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();
        }

    }

    private void loadBackground() {
        // The background image is loaded by name through ImageLoader.
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    private void setupCenterPager() {
        boolean isCenterPagerVisible;
        // This method runs several times (cached menu, slider reply, file fallback), so each run
        // rebuilds from an empty list.
        centerItems.clear();
        if (centerItemList != null && centerItemList.size() > 0) {
            for (int i = 0; i < centerItemList.size(); i++) {
                isCenterPagerVisible = true;

                if (centerItemList.get(i).getExpirationDate() != null && !centerItemList.get(i).getExpirationDate().equals("")) {
                /*
                If the item has expiration date, we need to know if this item is still valid or it is expired.
                */
                    String expDate = centerItemList.get(i).getExpirationDate();
                    // A value written as yyyy-MM-dd HH:mm:ss loses its spaces, dashes and colons
                    // and becomes the 14-digit yyyyMMddHHmmss form parsed below.
                    expDate = expDate.replaceAll("\\s", "");
                    expDate = expDate.replaceAll("-", "");
                    expDate = expDate.replaceAll(":", "");

                    // Parsed in the device's default time zone.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    try {
                        Date dateExpiration = dateFormat.parse(expDate);
                        Calendar cal = Calendar.getInstance();
                        Date currentDate = cal.getTime();
                        /*
                        if current date is after the expiration date, it means it is expired.
                         */
                        boolean isDateAfter = currentDate.after(dateExpiration);
                        // An item is hidden only when now is strictly after its expiration; at the
                        // exact instant it is still shown.
                        if (isDateAfter) {
                            isCenterPagerVisible = false;
                        } else {
                            isCenterPagerVisible = true;
                        }
                    } catch (ParseException ex) {
                        // An unparsable date leaves the item visible, because isCenterPagerVisible
                        // was set to true before parsing.
                        Log.v("Exception", ex.getLocalizedMessage());
                    }
                }

                /*
                Items bound to another dealer are not shown
                 */
                isCenterPagerVisible = isCenterPagerVisible && (centerItemList.get(i).getDlfId() == null || centerItemList.get(i).getDlfId().equals("") || centerItemList.get(i).getDlfId().equals(AppConfig.DealerInfo.getDlfId()));
                if (isCenterPagerVisible) {
                    centerItems.add(centerItemList.get(i));
                }
            }
        }
        if (ListUtils.isNotEmpty(centerItems)) {
            viewPager.setVisibility(View.VISIBLE);
            centerAdapter = new BannerPagerAdapter(context, centerItems, this);
            viewPager.setAdapter(centerAdapter);
            Log.d("Center Item List", String.valueOf(centerItems.size()));
            // The indicator is attached only when there is more than one slide.
            if (centerItems.size() > 1) {
                circlePageIndicator.setVisibility(View.VISIBLE);
                circlePageIndicator.setViewPager(viewPager);
            } else {
                circlePageIndicator.setVisibility(View.GONE);
            }
        } else {
            viewPager.setVisibility(View.GONE);
            circlePageIndicator.setVisibility(View.GONE);
        }


        //Stop the auto move of an earlier setup
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        //Auto move to next page
        if (centerItems.size() > 1) {
            // Every slide uses the first item's duration, given in seconds. For example, 5 becomes
            // 5000 ms, used both as the initial delay and as the period.
            long Time = centerItems.get(0).getSliderDuration() * 1000L;
            Log.d("Time", "Time from JSON: " + Time);

            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's background thread, so the page change is
                    // posted to the view's thread before touching the ViewPager.
                    EvHomeActivity.this.viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            // Wraps from the last slide back to the first: with 3 items, page 2
                            // moves to (2+1)%3 = 0.
                            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % centerItems.size());
                        }
                    });
                }
            };

            // A fresh Timer is needed each time, because a cancelled Timer cannot schedule new
            // tasks.
            if (Time > 0) {
                refreshTimer = new Timer();
                refreshTimer.schedule(timerTask, Time, Time);
            }
        }
    }


    @Override
    public void onViewAction(View view, int position, Object object) {
        // The adapters must pass the clicked ItemData as object; any other type throws
        // ClassCastException here.
        ItemData itemData = (ItemData) object;
        onItemClicked(context, itemData, position);
    }


    @Override
    public void onResponse(int statusCode, Response response, AppUtils.RequestType requestType, JsonObject error) {

        // Only the slider request is handled; every other request type is ignored.
        switch (requestType) {
            case GET_SLIDER:
                // The progress indicator is dismissed before the outcome is checked, so it closes
                // on success and on failure alike.
                AppUtils.dismissProgress();
                // Only status 1 reads the body; any other status falls back to the saved slider
                // file.
                if (statusCode == 1) {
                    try {
                        InboxResponse sliderResponse = (InboxResponse) response.body();
                        // An empty reply does not clear the slider; the saved file is used
                        // instead.
                        if (ListUtils.isNotEmpty(sliderResponse.getInboxList())) {
                            centerItemList.clear();
                            centerItemList.addAll(sliderResponse.getInboxList());
                            Log.d("centerItemList", "centerItemList: " + centerItemList.toString());
                            if (ListUtils.isNotEmpty(centerItemList) && centerItemList.size() > 0) {
                                setupCenterPager();
                                // The reply is serialized back to JSON under the models' key names and
                                // stored as slider.json, so loadSlidersFromFile can reuse it when offline.
                                JSONObject sliderJSON = new JSONObject(new Gson().toJson(response.body()));
                                saveJson(sliderJSON.toString(), "slider.json");
                            }

                        } else {
                            loadSlidersFromFile();
                        }
                    } catch (Exception e) {
                        // Any failure here, such as a wrong body type, a null body or a JSON
                        // error, falls back to the saved file.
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

}
