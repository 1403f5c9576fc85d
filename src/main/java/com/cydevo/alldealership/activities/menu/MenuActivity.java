/*
 * Shows one menu screen built from a JSON item list named by the ItemData passed in the MENU_ITEM
 * extra. onCreate reads that item, sets the tab-bar icons from its tag and calls bindContent,
 * which sets the title, background and logo and then loads the list. loadMenuItems reads the file
 * through ConfigLoader and hands it to populateMenu, which filters the items by dealer id, adjusts
 * the morelocations and preferredmenu rows and installs a one-column adapter. Row taps go through
 * onItemClick to the inherited onItemClicked, while tab-bar and icon taps build their own ItemData
 * or open WebViewActivity, usually finishing this screen.
 */
package com.cydevo.alldealership.activities.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

import java.util.ArrayList;

/**
 * Menu Activity Class
 */
public class MenuActivity extends BaseActivity implements ItemClickListener {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.logo)
    AppCompatImageView ivLogo;
    @BindView(R.id.multistateview)
    MultiStateView multiStateView;
    @BindView(R.id.empty_textView)
    TextView tvEmpty;
    @BindView(R.id.empty_button)
    Button btnEmpty;
    @BindView(R.id.error_textView)
    TextView tvError;
    @BindView(R.id.error_button)
    Button btnError;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.home_icon_iv)
    AppCompatImageView homeIconIv;
    @BindView(R.id.contact_icon_iv)
    AppCompatImageView contactIconIv;
    @BindView(R.id.weather_icon_iv)
    AppCompatImageView weatherIconIv;
    @BindView(R.id.proshop_icon_iv)
    AppCompatImageView proshopIconIv;
    @BindView(R.id.more_icon_iv)
    AppCompatImageView moreIconIv;
    @BindView(R.id.menu_layout)
    LinearLayout menuLayout;
    @BindView(R.id.iv_line)
    View ivLine;
    @BindView(R.id.ll_tab_bar)
    LinearLayout llTabBar;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_my_cars)
    RelativeLayout rlMyCars;
    @BindView(R.id.rl_locations)
    RelativeLayout rlLocations;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_my_cars)
    ImageView ivMyCars;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    /**
     * Set to this activity in onCreate and used by every loader, toast and intent here, so it is
     * null until onCreate has run.
     */
    private Context context;
    /**
     * Item this screen was opened for: its url names the JSON file and its tag drives the tab-bar
     * icons and the menu strip. It is never null while bindContent runs, because onCreate finishes
     * instead of binding when the extra is missing.
     */
    private ItemData menuItem;
    /**
     * Filtered rows handed to the adapter; populateMenu only appends to and removes from it and
     * never clears it.
     */
    private ArrayList<ItemData> menuItems = new ArrayList<>();
    /**
     * Raw list read from the JSON file, before dealer-id filtering.
     */
    private ArrayList<ItemData> loadedItems;
    private MenuRecyclerAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Copied from menuItem's tag in onCreate; it stays 0 until then.
     */
    private int menuTag = 0;

    /**
     * Builds the screen content and is called from onCreate and again by the empty and error
     * buttons as a retry. The menu strip stays hidden unless the tag is strictly between 500 and
     * 600: for example, 550 shows it, while 500 or 600 leave it hidden.
     */
    private void bindContent() {
        menuLayout.setVisibility(View.GONE);
        if (menuTag > 500 && menuTag < 600) {
            menuLayout.setVisibility(View.VISIBLE);
            moreIconIv.setImageDrawable(getResources().getDrawable(R.drawable.pa_front_final_more_button_green));
        }
        if (AppConfig.config.isDarkTheme())
            llTabBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));

        setToolbarTitle();

        loadBackground();

        loadLogo();

        loadMenuItems();

        // For v3ag this hides the tab bar and divider that onCreate had just made visible, so only
        // v3 keeps them.
        if (AppConfig.config.getAppDisplayVersion()!=null &&
                AppConfig.config.getAppDisplayVersion().equals("v3ag")) {
            llTabBar.setVisibility(View.GONE);
            ivLine.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the URL through BaseActivity.resolveUrl before putting it in the URL extra, along
     * with the title and golf_type extras. It then finishes this activity, so going back from the
     * web view skips this menu.
     */
    private void openWebView(String url, String title, String golfType) {

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", BaseActivity.resolveUrl(url, context));
        intent.putExtra("title", title);
        intent.putExtra("golf_type", golfType);
        startActivity(intent);
        finish();
    }

    /**
     * Builds the file name by appending .json to the item's url, so a url of Menu_Contact reads
     * Menu_Contact.json. A null or empty result shows a toast naming the url and switches to state
     * 4 with the error text and a try-again button; otherwise populateMenu builds the list.
     */
    private void loadMenuItems() {
        // Set before loading; populateMenu sets state 0 when rows remain, and state 2 when the
        // filtered list is empty.
        multiStateView.setViewState(3);

        loadedItems = ConfigLoader.loadItems(context, menuItem.getUrl() + ".json");
        if (ListUtils.isNotEmpty(loadedItems)) {
            Log.d("ok", "Valid List " + loadedItems.size());
            populateMenu();
        } else {
            Toast.makeText(context, getString(R.string.error_loading_file_json_format, menuItem.getUrl()), Toast.LENGTH_LONG).show();
            showState(4);
        }
    }

    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    /**
     * The bundled logoXHD.png is used only when the stored SHL preference is the string true and
     * AppConfig.clickedIndex is -1. Every other case, including a missing preference, uses the
     * dealer's logo URL. Display version v4 then hides the logo, whichever image was loaded.
     */
    private void loadLogo() {

        String shl = (String) PreferenceStore.get(context, "SHL", null,
                PreferenceStore.PrefType.STRING);

        if (shl != null) {
            if (AppConfig.clickedIndex == -1 && shl.equals("true")) {
                ImageLoader.showImageWithFallback(context, ivLogo, "logoXHD.png");
            } else {
                ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
            }

        } else {
            ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());

        }

        if (AppConfig.config.getAppDisplayVersion()!=null &&
                AppConfig.config.getAppDisplayVersion().equals("v4")) {
            ivLogo.setVisibility(View.GONE);
        } else {
            ivLogo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps items whose dlfId is null, empty or equal to the current dealer's dlfId. For example,
     * with a dealer dlfId of 7, items marked 7 or unmarked stay, and an item marked 9 is dropped.
     * It then adjusts the list for Menu_Contact and group settings before attaching the adapter.
     */
    private void populateMenu() {

        if (loadedItems.size() > 0) {

            // Keep items without a dealer id, or whose dealer id matches this dealer
            for (int i = 0; i < loadedItems.size(); i++) {
                boolean isValidDlfId = true;
                if (loadedItems.get(i).getDlfId() != null && !loadedItems.get(i).getDlfId()
                        .equals("")) {
                    String dlfId = loadedItems.get(i).getDlfId();
                    Log.d("Menu_data", "DFLID inside condition: " + dlfId);
                    if (dlfId.equals(AppConfig.DealerInfo.getDlfId()))
                        isValidDlfId = true;
                    else
                        isValidDlfId = false;
                }
                if (isValidDlfId)
                    menuItems.add(loadedItems.get(i));
            }
        }

        if (ListUtils.isNotEmpty(menuItems)) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setVisibility(View.VISIBLE);

            // On a Menu_Contact screen with dealerGroupId -1 and a dealership-group build, a
            // morelocations row is appended unless one is already present. With any other
            // dealerGroupId, the first morelocations row is removed instead.
            if (menuItem.getUrl().equalsIgnoreCase("Menu_Contact") && AppConfig.clickedIndex == -1
                    && AppConfig.config.isDealerShipGroupVersion()) {
                Log.d("Menu_data","Inside menudata");
                boolean available = false;
                for (ItemData data : menuItems) {
                    if (data.getType().equalsIgnoreCase("morelocations")) {
                        available = true;
                        break;
                    }
                }
                if (!available) {
                    menuItems.add(new ItemData("More Location", -1, "morelocations", null));
                }

            } else if (menuItem.getUrl().equalsIgnoreCase("Menu_Contact") && AppConfig.clickedIndex != -1) {
                Log.d("Menu_data","Outside menudata");
                Log.d("Menu_data","menuItemList: " + menuItems);
                for(ItemData data : menuItems) {
                    Log.d("Item Data: ", data + "");
                    if(data.getType().equalsIgnoreCase("morelocations")) {
                        Log.d("ok","Remove");
                        // Breaking right after the remove stops the for-each loop from advancing
                        // over the changed list, which would throw
                        // ConcurrentModificationException. As a result only the first match is
                        // removed.
                        menuItems.remove(data);
                        break;
                    }
                }
            }

            // When the GROUP_VERSION preference is false or unset, the first row of type
            // preferredmenu or morelocations is removed, and any later match stays. The same break
            // after remove keeps the loop valid.
            boolean isGroupVersion = (boolean) PreferenceStore.get(context, "GROUP_VERSION",
                    false, PreferenceStore.PrefType.BOOLEAN);
            for(ItemData data : menuItems) {
                Log.d("Item Data: ", data + "");
                if(!isGroupVersion) {
                    if (data.getType() != null && (data.getType().equals("preferredmenu")
                            || data.getType().equals("morelocations"))) {
                        menuItems.remove(data);
                        break;
                    }
                }

            }


            adapter = new MenuRecyclerAdapter(context, menuItems, this);
            recyclerView.setAdapter(adapter);
            // A grid with a span count of 1, so rows stack vertically like a plain list.
            layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // Leaves the loading state only after the adapter and layout manager are attached.
            multiStateView.setViewState(0);
        } else {
            recyclerView.setVisibility(View.GONE);
            showState(2);
        }
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(menuItem.getTitle(context));
    }

    /**
     * Only states 1, 2 and 4 have an effect; any other value leaves the view as it is.
     */
    private void showState(int state) {

        if (state == 2) {
            AppUtils.setViewStateWithButton(multiStateView, state, tvEmpty, getString(R.string.empty_menu_activity), btnEmpty,
                    getString(R.string.empty_menu_activity_btn_text));
        }

        if (state == 4) {
            AppUtils.setViewStateWithButton(multiStateView, state, tvError, getString(R.string.error_menu_activity), btnError, getString(R.string.try_again));
        }

        if (state == 1) {
            AppUtils.setViewStateWithText(multiStateView, state, tvError, null);
        }

    }

    /**
     * Rows from MenuRecyclerAdapter arrive here. The item is cast to ItemData, so the adapter must
     * pass only ItemData objects.
     */
    @Override
    public void onViewAction(View view, int position, Object item) {
        Log.d("Pressed", "dataItem: " + item.toString() + " Position: " + position);
        ItemData dataItem = (ItemData) item;
        onItemClicked(context, dataItem, position);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    /**
     * Both the empty and error buttons rerun all of bindContent, reloading the title, images and
     * list.
     */
    @OnClick({R.id.empty_button, R.id.error_button})
    public void onClickEmptyBtn(View view) {
        bindContent();
    }

    /**
     * Needs a MENU_ITEM parcelable extra; with no extras or a null item it shows a toast and
     * finishes without binding anything. Tag 13 shows the more icon grey and the car icon
     * highlighted, and any other tag does the reverse. When the app-specific id is 425, the
     * highlight is red instead of black.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.menu_activity);
        this.context = this;

        // Must follow setContentView so the bound views exist, and must come before any use of
        // toolbar or the tab bar below.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // The tab bar and divider start hidden and are shown only for display versions v3 and
        // v3ag; bindContent later hides them again for v3ag.
        ivLine.setVisibility(View.GONE);
        llTabBar.setVisibility(View.GONE);

        if(AppConfig.config.getAppDisplayVersion()!=null && (AppConfig.config.getAppDisplayVersion().equals("v3") ||
                (AppConfig.config.getAppDisplayVersion().equals("v3ag")))) {
            ivLine.setVisibility(View.VISIBLE);
            llTabBar.setVisibility(View.VISIBLE);
        }

        if (getIntent() != null && getIntent().getExtras() != null) {
            menuItem = getIntent().getExtras().getParcelable("MENU_ITEM");
            if (menuItem != null) {
                menuTag = menuItem.getTag();
                if (menuTag == 13){
                    ivMore.setImageResource(R.drawable.icon_more_grey_48pt);
                    if(AppConfig.config.getAppSpecificId() == 425)
                        ivMyCars.setImageResource(R.drawable.icon_car_red_48pt);
                    else
                        ivMyCars.setImageResource(R.drawable.icon_car_black_48pt);
                }
                else{
                    if(AppConfig.config.getAppSpecificId() == 425)
                        ivMore.setImageResource(R.drawable.icon_more_red_48pt);
                    else
                        ivMore.setImageResource(R.drawable.icon_more_black_48pt);
                    ivMyCars.setImageResource(R.drawable.icon_car_grey_48pt);
                }
                bindContent();
            } else {
                Toast.makeText(context, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(context, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * The toolbar-area home icon acts like back, unlike the tab-bar home button, which restarts
     * the dashboard.
     */
    @OnClick(R.id.home_icon_iv)
    public void onHomeBtn(View view) {
        onBackPressed();
    }

    @OnClick(R.id.contact_icon_iv)
    public void onContactBtn(View view) {
        openWebView("https://api.service-host.example/app/v1/GetLink.aspx?type=CONTACT" +
                "&a=SERVERID", "Contact", "GOLF_CONTACT");
    }

    @OnClick(R.id.weather_icon_iv)
    public void onWeatherBtn(View view) {
        openWebView("https://api.service-host.example/app/v1/GetLink.aspx?type=WEATHER" +
                "&a=SERVERID", "Weather", "GOLF_WEATHER");
    }

    @OnClick(R.id.proshop_icon_iv)
    public void onProShopBtn(View view) {
        openWebView("https://api.service-host.example/app/v1/GetLink.aspx?type=PROSHOP" +
                "&a=SERVERID", "ProShop", "GOLF_PRO_SHOP");
    }

    /**
     * The toolbar's up arrow reports android.R.id.home and acts as back; every other item goes to
     * the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * finishAffinity closes this activity and the ones beneath it in the task that share its
     * affinity, so the dashboard becomes the new bottom screen.
     */
    @OnClick(R.id.rl_home)
    public void onClickHomeButton(View view) {
        startActivity(new Intent(this, DashboardV3Activity.class));

        finishAffinity();
    }

    /**
     * Uses tag 13, the same tag onCreate uses to highlight the car icon, and routes the item
     * through onItemClicked as if a row had been tapped. It then finishes this screen.
     */
    @OnClick(R.id.rl_my_cars)
    public void onClickMyCarButton(View view) {
        ItemData data = new ItemData();
        data.setTitle(getString(R.string.my_car));
        data.setSubTitla("Vehicle Information and History");
        data.setTag(13);
        data.setShowIconType("tile-Wheel-MyCar.png");
        onItemClicked(this, data, 0);

        finish();
    }

    /**
     * Builds a morelocations item pointing at Menu_MoreLocations, so onItemClicked handles it like
     * a tapped list row.
     */
    @OnClick(R.id.rl_locations)
    public void onClickLocationsButton(View view) {
        ItemData data = new ItemData();
        data.setType("morelocations");
        data.setTitle(getString(R.string.more_locations));
        data.setSubTitla("View Our Other Locations");
        data.setTag(13);
        data.setDisplay("More Locations");
        data.setUrl("Menu_MoreLocations");
        data.setShowIconType("icon-Cellphone.png");

        onItemClicked(this, data, 0);
        finish();
    }

    /**
     * Builds a menu-type item for Menu_More with tag 16; onItemClicked opens it like a tapped row,
     * and then this screen finishes.
     */
    @OnClick(R.id.rl_more)
    public void onClickMoreButton(View view) {
        ItemData data = new ItemData();
        data.setType("menu");
        data.setTitle(getString(R.string.more_options));
        data.setSubTitla("Tools, Settings, and More");
        data.setTag(16);
        data.setDisplay("More");
        data.setUrl("Menu_More");
        data.setShowIconType("tile-Arrows-More.png");


        onItemClicked(this, data, 0);
        finish();
    }
}
