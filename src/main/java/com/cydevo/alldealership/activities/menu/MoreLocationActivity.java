/*
 * Shows the dealer locations either as a first-run picker (source "SOURCE_SPLASH_ACTIVITY", also
 * the default when the SOURCE extra is absent) or as a menu screen. onCreate binds views, reads
 * the SOURCE and MENU_ITEM extras, then calls init, which reloads config, styles the header and
 * calls readSelectedJson to copy AppConfig.dealers into the locations field and pass it to
 * showLocations. Typing in the search box posts a delayed runnable that filters locations into
 * filteredLocations and rebuilds the adapter. Tapping a location either saves it as the chosen
 * dealer and opens a dashboard, or passes it to onItemClicked. The source field drives every
 * branch, so it must be set before init runs.
 */
package com.cydevo.alldealership.activities.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.dashboardtablet.TabletDashboardActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.dashboardv4.DashboardV4Activity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

import java.util.ArrayList;

/**
 * Passes itself to both adapters as the listener: onItemClick handles row taps and onCallClick
 * handles the call control on a row.
 */
public class MoreLocationActivity extends BaseActivity implements ItemClickListener, ItemClickListener2 {
  /* Set toolbar title */
  @BindView(R.id.toolbar_title)
  TextView tvToolbarTitle;
  /* Set toolbar */
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  /* Set background */
  @BindView(R.id.background)
  AppCompatImageView ivBackground;
  /* Set logo */
  @BindView(R.id.logo)
  AppCompatImageView ivLogo;
  /* Set message */
  @BindView(R.id.message)
  TextView tvMessage;
  /**
   * Shown only in picker mode, together with tvMessage.
   */
  @BindView(R.id.select_loaction)
  TextView select_loaction;
  /* Set multi state view */
  @BindView(R.id.multistateview)
  MultiStateView multiStateView;
  /* Set empty text view */
  @BindView(R.id.empty_textView)
  TextView tvEmpty;
  /* Set error text view */
  @BindView(R.id.error_textView)
  TextView tvError;
  /* Set empty button */
  @BindView(R.id.empty_button)
  Button btnEmpty;
  /* Set error button */
  @BindView(R.id.error_button)
  Button btnError;
  /* Set recycler view */
  @BindView(R.id.recyclerview)
  RecyclerView recyclerView;
  /* Set map button */
  @BindView(R.id.map_btn)
  TextView mapBtn;
  /* Set text bg layout */
  @BindView(R.id.text_bg_layout)
  LinearLayout textBgLayout;
  /* Set total locations text view */
  @BindView(R.id.total_locations_tv)
  TextView totalLocationsTv;
  /* Set location details text view */
  @BindView(R.id.location_details_tv)
  TextView locationDetailsTv;

  /* Set line view */
  @BindView(R.id.iv_line)
  View ivLine;
  /* Set tab bar layout */
  @BindView(R.id.ll_tab_bar)
  LinearLayout llTabBar;
  /* Set home layout */
  @BindView(R.id.rl_home)
  RelativeLayout rlHome;
  /* Set my cars layout */
  @BindView(R.id.rl_my_cars)
  RelativeLayout rlMyCars;
  /* Set locations layout */
  @BindView(R.id.rl_locations)
  RelativeLayout rlLocations;
  /* Set locations image view */
  @BindView(R.id.iv_locations)
  ImageView ivLocations;
  /* Set more layout */
  @BindView(R.id.rl_more)
  RelativeLayout rlMore;
  /**
   * setLogo shows this in picker mode, but readSelectedJson then overrides it. It stays visible
   * only in picker mode with more than five locations.
   */
  @BindView(R.id.rl_search)
  RelativeLayout rl_search;
  @BindView(R.id.et_search)
  EditText et_search;
  @BindView(R.id.iv_clear)
  ImageView iv_clear;

  /**
   * Compared case-insensitively against "SOURCE_SPLASH_ACTIVITY" throughout. Any other value
   * selects menu mode.
   */
  private String source;
  private Intent intent;
  private Context context;
  private ItemData itemData;
  /**
   * Filled by addAll from AppConfig.dealers, so it holds the same ItemData objects in the same
   * order. onItemClick relies on that order when it indexes AppConfig.dealers with a position
   * found here.
   */
  private ArrayList<ItemData> locations;
  /**
   * Created in init after readSelectedJson. The runnable clears and refills this one list on every
   * search and hands it to the adapter, so the adapter shares it.
   */
  private ArrayList<ItemData> filteredLocations;
  private GridLayoutManager layoutManager;
  private MenuRecyclerAdapter menuAdapter;
  private PreferredLocationRecyclerAdapter preferredAdapter;
  /**
   * Milliseconds between the last keystroke and the posted search.
   */
  long searchDelay= 600;
  /**
   * Wall-clock time of the last edit that left non-empty text. The runnable compares against it to
   * skip stale runs.
   */
  long lastTextEdit=0;
  /**
   * Created during construction on the main thread, so searchRunnable runs on the UI thread and
   * may touch views.
   */
  Handler handler=new Handler();

  /* Filters locations by title or street address once typing has paused */
  private Runnable searchRunnable =new Runnable() {
    @Override
    public void run() {
      // Runs only if more than searchDelay - 300 = 300 ms have passed since the last edit. For an
      // edit at t=1000 the post fires at 1600, and since 1600 > 1300 it runs.
      if(System.currentTimeMillis()> (lastTextEdit +searchDelay-300)){
        // The trimmed query is matched case-insensitively as a substring of either the title or
        // the street address. An empty query therefore matches every location.
        String str = et_search.getText().toString().trim();
        if(str.equals(""))
        {

        }
        // Clearing in place keeps the same list object that the previous adapter was given.
        filteredLocations.clear();
        for (int i = 0; i < locations.size(); i++) {
          if (locations.get(i).getTitle(context).toLowerCase().contains(str.toLowerCase())||locations.get(i).getStreetAddress().toLowerCase().contains(str.toLowerCase())){
            filteredLocations.add(locations.get(i));
          }
        }
        // showLocations builds a fresh adapter, and in picker mode it also drops alternate
        // locations from the filtered result.
        showLocations(filteredLocations);
      }
    }
  };
  /**
   * Set up header views & logo depending on source
   */
  private void setLogo() {
    if (source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
      tvMessage.setVisibility(View.VISIBLE);
      select_loaction.setVisibility(View.VISIBLE);
      ivLogo.setVisibility(View.GONE);
      rl_search.setVisibility(View.VISIBLE);
      ivLine.setVisibility(View.GONE);
      llTabBar.setVisibility(View.GONE);
      textBgLayout.setVisibility(View.GONE);
      mapBtn.setVisibility(View.GONE);
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);  // Hide back button on splash
      ImageLoader.showTopItemImage(context, ivLogo, "logoXHD.png");
    } else {
      tvMessage.setVisibility(View.GONE);
      select_loaction.setVisibility(View.GONE);
      ivLogo.setVisibility(View.GONE);
      rl_search.setVisibility(View.GONE);

      textBgLayout.setVisibility(View.VISIBLE);
      mapBtn.setVisibility(View.VISIBLE);
      String shl = (String) PreferenceStore.get(context, "SHL", null, PreferenceStore.PrefType.STRING);
      if (shl != null) { // If SHL is set
        if (shl.equals("true")) { // If SHL is true
          ImageLoader.showTopItemImage(context, ivLogo, "logoXHD.png");
        } else { // Otherwise
          ImageLoader.showTopItemImage(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
        }
      } else { // If SHL is not set
        ImageLoader.showTopItemImage(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
      }
    }
  }
  /**
   * Always hides the loader first. An empty list only hides the recycler view and leaves the
   * multi-state view unchanged. Otherwise a new adapter and a one-column vertical grid are
   * installed, and the state is set to 0. In picker mode, items whose alternatelocation is null or
   * "0" are kept: for values "0", "1" and null, the first and third are shown. Menu mode shows
   * every item given.
   */
  private void showLocations(ArrayList<ItemData> str) {
    AppUtils.dismissProgress();
    if (!ListUtils.isNotEmpty(str)) {
      recyclerView.setVisibility(View.GONE);
    } else {
      if (source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
        ArrayList<ItemData> preferredLocations = new ArrayList<>();
        for (int i = 0; i < str.size(); i++) {
          if (str.get(i).getAlternatelocation() != null) {
            if (str.get(i).getAlternatelocation().equals("0")) {
              preferredLocations.add(str.get(i));
            }
          }
          else{
            preferredLocations.add(str.get(i));
          }
        }
        // Nested scrolling is turned off before the adapter and layout manager are set. Both
        // branches do the same setup.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setVisibility(View.VISIBLE);
        preferredAdapter = new PreferredLocationRecyclerAdapter(context, preferredLocations, this);
        recyclerView.setAdapter(preferredAdapter);
        layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        multiStateView.setViewState(0);
      } else {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setVisibility(View.VISIBLE);
        menuAdapter = new MenuRecyclerAdapter(context, str, this);
        recyclerView.setAdapter(menuAdapter);
        layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        multiStateView.setViewState(0);
      }
    }
  }
  /**
   * Populate Title
   */
  private void setToolbarTitle() {
    if (source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
      tvToolbarTitle.setText(getString(R.string.app_name));
    } else {
      tvToolbarTitle.setText(getString(R.string.more_locations));
    }
  }

  /**
   * Show error, data empty, etc
   *
   * @param viewState: which state
   */
  private void showViewState(int viewState) {
    if (viewState == 2) { // If data is empty
      AppUtils.setViewStateWithButton(multiStateView, viewState, tvEmpty, getString(R.string.empty_menu_activity), btnError,
          getString(R.string.empty_menu_activity_btn_text));
    }
    if (viewState == 4) { // If error occurred
      AppUtils.setViewStateWithButton(multiStateView, viewState, tvError, getString(R.string.error_menu_activity), btnError,
          getString(R.string.try_again));
    }
    if (viewState == 1) {
      AppUtils.setViewStateWithText(multiStateView, viewState, tvError, null);
    }
  }

  /**
   * Initialize views & content
   */
  private void init() {


    /* Read app config */
    AppConfig.config = ConfigLoader.loadAppSpecificData(context);

    /* Hide location summary views */
    locationDetailsTv.setVisibility(View.GONE);
    totalLocationsTv.setVisibility(View.GONE);

    /* Message color depends on theme */
    if (AppConfig.config.isDarkTheme()) { // If dark background
      tvMessage.setTextColor(Color.parseColor("#FFFFFF"));
    } else {
      tvMessage.setTextColor(Color.parseColor("#000000"));
    }

    /* Handle location tab for dark theme */
    if (AppConfig.config.isDarkTheme()) {
      llTabBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));
      if (AppConfig.config.getAppSpecificId() == 425) { // For app 425, show red pin
        ivLocations.setImageResource(R.drawable.icon_map_red_48pt);
      } else { // For others, show grey pin
        ivLocations.setImageResource(R.drawable.icon_map_grey_48pt);
      }
    }

    /* Populate title */
    setToolbarTitle();
    Log.d("Inside_Init_setToolBar", "More Location Activity");

    /* Populate background image */
    setBackgroundImage();
    Log.d("Inside_Init_setBckGrnd", "More Location Activity");

    /* Populate header views & logo */
    setLogo();
    Log.d("Inside_Init_setLogo", "More Location Activity");

    /* Read locations for content */
    readSelectedJson();
    Log.d("Inside_Init_JSON", "More Location Activity");

    // Must exist before the first search runnable fires, because the runnable calls clear on it.
    filteredLocations=new ArrayList<>();
    iv_clear.setVisibility(View.GONE);
    // Records the edit time and posts the search only when the text is non-empty. Clearing the box
    // posts nothing; the second watcher handles that case.
    et_search.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

        if (s.length()>0){

          MoreLocationActivity.this.lastTextEdit =System.currentTimeMillis();
          MoreLocationActivity.this.handler.postDelayed(MoreLocationActivity.this.searchRunnable,MoreLocationActivity.this.searchDelay);
        }
      }
    });
    // Android calls every watcher's onTextChanged before any afterTextChanged. Removing pending
    // callbacks here therefore cancels the previous search just before the first watcher posts a
    // new one, so at most one search is queued.
    et_search.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        if (!s.equals("")) {

          // Whitespace-only text restores the full list at once. Its length is still above zero,
          // so a search is also posted, and its trimmed empty query matches every location.
          if(et_search.getText().toString().trim().equals("")){
            iv_clear.setVisibility(View.GONE);
            showLocations(locations);
          }
          else{
            iv_clear.setVisibility(View.VISIBLE);
            MoreLocationActivity.this.handler.removeCallbacks(MoreLocationActivity.this.searchRunnable);

          }
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

  }

  /**
   * Sets state 3 before loading. The search bar appears only in picker mode with more than five
   * locations: six shows it, five hides it. An empty list shows the error state. It then counts
   * locations with a non-empty subtitle and shows the first such subtitle after the locations_near
   * text. For subtitles "A", "" and "B", the count is "2" and the detail reads "A". init has
   * already hidden both of these views.
   */
  private void readSelectedJson() {
    multiStateView.setViewState(3);
    int flag = 0;

    /* Get locations */
    locations = new ArrayList<>();
    locations.addAll(AppConfig.dealers);

    /* Populate locations */
    if (ListUtils.isNotEmpty(locations)) {
      if((locations.size()>5) && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")){
        rl_search.setVisibility(View.VISIBLE);
      }
      else{
        rl_search.setVisibility(View.GONE);
      }
      showLocations(locations);
    } else {
      showViewState(4);
    }

    Log.d("Inside_readSelectedJson", "More Location Activity");
    for (int i = 0; i < locations.size(); i++) {
       if (!locations.get(i).getSubTitla().equalsIgnoreCase("")) {
         flag++;
       }
    }

    totalLocationsTv.setText(Integer.toString(flag));
    if (locations.size() > 0) {
      /* Show subtitle of the first location that has one */
      for (int i = 0; i < locations.size(); i++) {
        if (!locations.get(i).getSubTitla().equalsIgnoreCase("")) {
          locationDetailsTv.setText(getString(R.string.locations_near) + locations.get(i).getSubTitla());
          break;
        }
      }
    }
  }

  /**
   * Load background image
   */
  private void setBackgroundImage() {
    /* Get background image */
    ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
  }

  /**
   * Location item clicked in recyclerview
   *
   * @param v: Item View
   * @param pos: Item Position
   * @param obj: Clicked item data
   */
  @Override
  public void onViewAction(View v, int pos, Object obj) {
    itemData = (ItemData) obj;
    for (int k = 0; k < locations.size(); k++) {
      if (locations.get(k).getDlfId().equals(itemData.getDlfId())) {
        pos = k;
      }
    }

    if (source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) { // If opened from splash
      if (!(itemData.getTag() == 0)
          && !(itemData.getType() == null) && !itemData.getType().equals("")) { // If location type & tag is available

        // Picker mode saves the choice in several places: the index, the selected flag, the dlfId,
        // and the title under SELECTED_LOCATION. The index is used against AppConfig.dealers, so
        // that list must still be in the same order as locations.
        AppConfig.DealerInfo = AppConfig.dealers.get(pos);
        AppUtils.setSelectedMenuPosition(context, pos);
        AppUtils.setPreferredDealershipStatus(context, true);
        AppConfig.selectedIndex = pos;
        AppUtils.setSelectedDflId(context, itemData.getDlfId());
        String selectedLoc = AppConfig.dealers.get(pos).getTitle(context);
        PreferenceStore.put(context, "SELECTED_LOCATION", selectedLoc, PreferenceStore.PrefType.STRING);

        /* Load Dashboard */
        if (AppConfig.config.getAppDisplayVersion() != null &&
                (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) { // If display version is v3
          intent = new Intent(context, DashboardV3Activity.class);
        }
       else if (AppConfig.config.getAppDisplayVersion() != null &&
                        (AppConfig.config.getAppDisplayVersion().equals("v4"))) { // If display version is v4
                    intent = new Intent(context, DashboardV4Activity.class);
                }

        else if (AppConfig.config.getCardDashboard() != null && AppConfig.config.getCardDashboard().equals("1")) { // If dashboard is "tablet" version
          intent = new Intent(context, TabletDashboardActivity.class);
        } else { // If dashboard is "parallax" version
          intent = new Intent(context, DashboardActivity.class);
        }
        // Clearing the task means Back from the dashboard cannot return to this picker or to any
        // screen beneath it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
      }
    } else { // If Menu activity

      if (!(itemData.getTag() == 0)
          && !(itemData.getType() == null) && !itemData.getType().equals("")) { // If location type & tag is available
        // In menu mode the dealer is switched in memory only. The index is saved just when the OLC
        // preference holds the string "true". onDestroy resets selectedDealer from the saved
        // index, so otherwise the switch does not outlive this screen.
        AppConfig.clickedIndex = pos;
        AppConfig.DealerInfo = AppConfig.dealers.get(pos);

        /* OLC Check */
        String olc = (String) PreferenceStore.get(context, "OLC", null, PreferenceStore.PrefType.STRING);
        if (olc != null) { // If OLC is set
          if (olc.equals("true")) { // If OLC is true
            AppConfig.selectedIndex = pos;
            AppUtils.setSelectedMenuPosition(context, pos);
          }
        }
        // locations shares its ItemData objects with AppConfig.dealers, so this URL change is
        // also visible through the global list.
        itemData.setUrl("Menu_Contact");
        onItemClicked(context, itemData, pos);
      }
    }
  }

  /**
   * Both retry buttons rerun the whole of init, which reloads config and locations.
   */
  @OnClick({R.id.empty_button, R.id.error_button})
  public void onClickEmptyBtn(View v) {
    init();
  }

  /**
   * Show locations on map
   *
   * @param v: Map button view
   */
  @OnClick(R.id.map_btn)
  public void onClickMapBtn(View v) {

    /* Show loader */
    AppUtils.showSnackbar(context, findViewById(android.R.id.content),
            getString(R.string.please_wait));

    /* Define item data */
    itemData = locations.get(0);

    intent = new Intent(context, MoreLocationMapActivity.class);
    intent.putExtra("SOURCE", source);
    intent.putExtra("MENU_ITEM", itemData);
    startActivity(intent);
    finish();
  }

  /**
   * Open home activity
   *
   * @param v: Home view
   */
  @OnClick(R.id.rl_home)
  public void onClickHomeButton(View v) {
    // Always opens the v3 dashboard. onCreate shows this tab bar only for display versions v3 and
    // v3ag.
    startActivity(new Intent(context, DashboardV3Activity.class));
    finish();
  }

  /**
   * Open my car activity
   *
   * @param v: My car view
   */
  @OnClick(R.id.rl_my_cars)
  public void onClickMyCarButton(View v) {

    /* Define item data */
    ItemData data = new ItemData();
    // Builds the same kind of item a menu tile would carry and routes it through BaseActivity's
    // onItemClicked, then closes this screen.
    data.setTitle(getString(R.string.my_car));
    data.setSubTitla("Vehicle Information and History");
    data.setTag(13);
    data.setShowIconType("tile-Wheel-MyCar.png");
    this.onItemClicked(context, data, 0);
    finish();
  }

  /**
   * Locations tab click; does nothing
   *
   * @param v: Locations view
   */
  @OnClick(R.id.rl_locations)
  public void onClickLocationsButton(View v) {
  }

  /**
   * Show more activity
   *
   * @param v: More view
   */
  @OnClick(R.id.rl_more)
  public void onClickMoreButton(View v) {

    /* Define item data */
    ItemData data = new ItemData();
    // Unlike the My Car item, this one also sets type, display and URL before routing through
    // onItemClicked.
    data.setType("menu");
    data.setTitle(getString(R.string.more_options));
    data.setSubTitla("Tools, Settings, and More");
    data.setTag(16);
    data.setDisplay("More");
    data.setUrl("Menu_More");
    data.setShowIconType("tile-Arrows-More.png");
    this.onItemClicked(context, data, 0);
    finish();
  }

  /**
   * When click clear button
   *
   */
  @OnClick(R.id.iv_clear)
  public void onClickClearBtn(View v) {
    // Setting empty text already triggers the second watcher, which shows the full list. The
    // explicit calls below repeat that work, and afterTextChanged posts nothing for empty text.
    et_search.setText("");
    iv_clear.setVisibility(View.GONE);
    showLocations(locations);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs every time the screen becomes visible, clearing any menuIndex that the menu branch of
    // onItemClick set earlier.
    AppConfig.clickedIndex = -1;
  }


  /**
   * Initialize view
   *
   * @param savedInstanceState: Bundle
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // setContentView must come before ButterKnife.bind, and binding must come before any field
    // use. The display-version check reads AppConfig.config before init reloads it, so it depends
    // on config having been loaded already. With extras present, SOURCE defaults to picker mode.
    // Menu mode also needs MENU_ITEM: SOURCE "MENU" without it shows a toast and finishes. No
    // extras at all always finishes, even in picker mode.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.more_location_activity);
    context = this;
    ButterKnife.bind(this);

    /* Set toolbar */
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);


    /* Hide views for specific app config */
    ivLogo.setVisibility(View.GONE);
    ivLine.setVisibility(View.GONE);
    llTabBar.setVisibility(View.GONE);
    if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) { // If display version is v3
      ivLine.setVisibility(View.VISIBLE);
      llTabBar.setVisibility(View.VISIBLE);
    }

    /* Read intent extras */
    if (getIntent() != null && getIntent().getExtras() != null) {
      source = getIntent().getExtras().getString("SOURCE", "SOURCE_SPLASH_ACTIVITY");
      this.itemData = getIntent().getExtras().getParcelable("MENU_ITEM");
      if (itemData != null || this.source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
        init();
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
   * Called when activity gets destroyed.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    /* Restore selected dealer from saved index */
    AppConfig.clickedIndex = -1;
    // Restores the dealer from the persisted index, undoing any in-memory switch made by the menu
    // branch of onItemClick.
    AppUtils.restoreSelectedDealer(context);
  }

  /**
   * Wraps base context
   *
   * @param newBase: Context
   */
  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(g_2.b(newBase));
  }

  /**
   * Handles toolbar home (back) button
   *
   * @param: Menu Item
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar arrow behaves like the system Back button, and returning true marks the event as
    // handled.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        break;
      default: // Own action
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  /* Call the phone number of the clicked location */
  @Override
  public void onPositionEvent(View v, int pos, int layoutId) {
    // Called by the row's call control. The phone number is read from the full locations list at
    // pos.
    AppUtils.dialPhone(context, locations.get(pos).getPhoneNo());
  }
}
