/*
 * Shows the configured dealership locations on a map above a one-column list, and lets the user
 * pick one. Items come from AppConfig.dealers: readSelectedJson sets the first camera target and
 * requests the map asynchronously, and updateMapMarkers then draws one pin per item and centres
 * the camera. A fused location callback writes the user's fix into the same target fields. The
 * first fix after setup decides whether to zoom near the user or, when no location lies within 64
 * km, to fit all pins. Two switches save the map type and toggle between fitting all pins and the
 * last known position, while list taps either open a dashboard or pass the item to onItemClicked.
 */
package com.cydevo.alldealership.activities.menu;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.dashboardtablet.TabletDashboardActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the list adapter's click listener (onPositionEvent, onViewAction) and the map-ready
 * callback, so list taps and map setup share the same state fields below.
 */
public class MoreLocationMapActivity extends BaseActivity implements ItemClickListener2, OnMapReadyCallback{
    private String source;
    /**
     * Index into itemList of the highlighted location; it starts as the saved menu position and
     * follows list taps. updateMapMarkers reads markers at this index, so it must stay below
     * itemList.size().
     */
    private int selectedIndex;
    /**
     * The MENU_ITEM parcelable from the launch intent, later replaced by whichever item was
     * tapped; it is forwarded again when switching to the list screen.
     */
    private ItemData selectedItem;
    private Intent intent;
    private Context context;
    /**
     * Address of the last valid list item tapped; the direction button uses it and shows a toast
     * while it is still null or empty.
     */
    private String streetAddress;
    private GridLayoutManager gridLayoutManager;
    private MoreLocationMapRecyclerAdapter adapter;
    private GoogleMap googleMap;
    /**
     * Holds the last marker added. Non-null also means pins already exist, which is how
     * updateMapMarkers knows to remove the old ones before redrawing.
     */
    private Marker selectedMarker;
    /**
     * Latest device fix from the location callback; 0.0 in either coordinate is treated as "no fix
     * yet" by the callback and by moveToLastKnownLocation.
     */
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    /**
     * Set by the first updateMapMarkers run so that onMapReady does not draw the pins a second
     * time.
     */
    private boolean mapReady = false;
    /**
     * One-shot request: the next updateMapMarkers drops a pin at the target and uses zoom 14, then
     * clears the flag.
     */
    private boolean moveToCurrent = false;
    /**
     * Set in readSelectedJson. While true, the location callback forwards fixes to
     * updateMapMarkers. It is cleared once a fix has been used for the nearby check, so later
     * fixes only refresh latitude and longitude.
     */
    private boolean needsLocationUpdate = false;
    /**
     * True once a non-zero fix arrived while an update was wanted; the nearby-radius branch needs
     * both this and needsLocationUpdate.
     */
    private boolean locationReceived = false;
    /**
     * Mirrors the locations switch: true means fit all pins, false means centre on the last known
     * position. applyMapTheme checks it after changing the map type.
     */
    private boolean showNearby = false;
    /**
     * Created only in the initView branch that does not show a permission rationale.
     */
    FusedLocationProviderClient fusedLocationClient;
    /**
     * The point the camera centres on: either a selected item's coordinates or the device fix,
     * depending on the last caller. Zero in either value makes updateMapMarkers skip drawing.
     */
    double targetLat = 0.0;
    double targetLng = 0.0;
    LocationRequest locationRequest;
    LocationCallback locationCallback;
    /**
     * Last value read from MAP_THEME in applyMapTheme.
     */
    String mapTheme;
    /**
     * Every marker added, in itemList order first. Items without coordinates get a placeholder at
     * (0, 0), so the marker for item i sits at index i. Any device-position pin is appended after
     * them.
     */
    List<Marker> markers = new ArrayList<Marker>();
    /**
     * Only the markers for items that have coordinates; zoomToFitMarkers builds its bounds from
     * this list.
     */
    List<Marker> roadMarkers = new ArrayList<Marker>();
    List<Marker> satelliteMarkers = new ArrayList<Marker>();
    @BindView(R.id.ll_tab_bar)
    LinearLayout llTabBar;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;

    @BindView(R.id.rl_more_locations)
    RelativeLayout rlLocations;

    @BindView(R.id.rl_myCars)
    RelativeLayout rlMyCars;

    @BindView(R.id.rl_more)
    RelativeLayout rlMore;

    @BindView(R.id.iv_locationFLag)
    ImageView ivLocations;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_message_dark)
    TextView tvMessageDark;
    @BindView(R.id.iv_logo)
    AppCompatImageView ivLogo;
    @BindView(R.id.tv_toolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_fabDirection)
    AppCompatImageView fab;
    @BindView(R.id.tv_locationDetails)
    TextView locationDetailsTv;
    @BindView(R.id.ll_map_switch)
    Switch mapThemeSwitch;
    @BindView(R.id.ll_locations_switch)
    Switch mapLocSwitch;
    @BindView(R.id.tv_switch_satellite)
    TextView switchSatTv;
    @BindView(R.id.tv_switch_road)
    TextView switchRoadTv;
    @BindView(R.id.tv_switch_near_me)
    TextView switchNearTv;
    @BindView(R.id.tv_switch_show)
    TextView switchShowTv;
    @BindView(R.id.tv_btn_bar)
    TextView listBtn;
    @BindView(R.id.iv_line)
    View ivLine;
    @BindView(R.id.iv_background)
    AppCompatImageView ivBackground;

    @BindView(R.id.more_location_multi_stateView)
    MultiStateView multiStateView;

    @BindView(R.id.rv_more_location)
    RecyclerView recyclerView;

    /**
     * Nullable bindings: ButterKnife leaves these null instead of failing when the layout lacks
     * the view.
     */
    @Nullable
    @BindView(R.id.btn_emptyView)
    Button btnEmpty;
    @Nullable
    @BindView(R.id.tv_emptyMessage)
    TextView tvEmpty;

    @Nullable
    @BindView(R.id.btn_errorView)
    Button btnError;
    @Nullable
    @BindView(R.id.tv_error_errorTitle)
    TextView tvError;

    /**
     * itemList drives the map pins and tap handling, and recyclerItems backs the list adapter.
     * Both are copies of AppConfig.dealers taken at different moments.
     */
    private ArrayList<ItemData> itemList;
    private ArrayList<ItemData> recyclerItems;

    @BindView(R.id.main_toolbar)
    Toolbar toolbar;

    @OnClick (R.id.ll_locations_btn)
    public void onClickLocationsButton(View view){
    }

    @OnClick(R.id.btn_emptyView)
    public void onClickEmptyBtn(View view) {
        // Retries the whole setup, reloading config, items and location requests.
        initView();
    }
    @SuppressLint("RestrictedApi")
    private void buildLocationRequest() {
        // Must be built before requestLocationUpdates in initView. It uses high-accuracy priority
        // plus three further numeric settings on the request.
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(3000);
        locationRequest.setSmallestDisplacement(10);
    }
    private void buildLocationCallback() {
        Log.i("testing", "inside buildLocationCallback");

        // Runs on the looper passed to requestLocationUpdates. When a batch holds several
        // locations, the loop leaves the last one in latitude and longitude.
        locationCallback = new LocationCallback() {
        @Override
        @SuppressLint("SetTextI18n")
        public void onLocationResult(LocationResult locationResult) {
            Log.i("testing", "inside onLocationResult");
            for (Location location : locationResult.getLocations()) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                Log.i("testing", "inside for loop in buildLocationCallback");
            }
            // Example: a non-zero fix arriving right after readSelectedJson moves the target to
            // the user, marks the fix as received and lets updateMapMarkers run the 64 km check. A
            // fix that arrives while needsLocationUpdate is false only updates latitude and
            // longitude.
            if((latitude != 0.0 && longitude != 0.0) && (needsLocationUpdate == true)) {
                locationReceived = true;
                targetLat = latitude;
                targetLng = longitude;
                // Before the map is ready, onMapReady draws the pins for this fix.
                if (googleMap != null) {
                    updateMapMarkers();
                }
            }
        }
    };
}

    @Override
    protected void onCreate ( Bundle savedInstanceState){
        // The order matters here. The layout must be set before ButterKnife binds the views, and
        // the toolbar must be installed as the action bar before getSupportActionBar is used.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_location_map_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        //Setting Back Button in Actionbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        fab.setVisibility(View.GONE);

        // Restore the stored theme on the switch and labels before the listener is attached.
        mapTheme = (String) PreferenceStore.get(context, "MAP_THEME", null, PreferenceStore.PrefType.STRING);
        if (mapTheme != null && mapTheme.equalsIgnoreCase("satellite")) {
            mapThemeSwitch.setChecked(true);
            switchSatTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            switchRoadTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            switchNearTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            switchShowTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        }

        // Writes the chosen map type to MAP_THEME before applyMapTheme reads it back, so the
        // choice survives restarts.
        mapThemeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    PreferenceStore.put(context, "MAP_THEME", "satellite", PreferenceStore.PrefType.STRING);
                    applyMapTheme();
                }
                else{
                    PreferenceStore.put(context, "MAP_THEME", "road", PreferenceStore.PrefType.STRING);
                    applyMapTheme();
                }
            }
        });

        // Checked shows all pins. Unchecked sets moveToCurrent first, so the redraw from
        // moveToLastKnownLocation adds a pin at the device position and uses zoom 14.
        mapLocSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

               if(isChecked){
                   showNearby = true;
                   fab.setVisibility(View.GONE);
                   zoomToFitMarkers();
               }
               else{
                   showNearby = false;
                   moveToCurrent = true;
                   fab.setVisibility(View.GONE);
                   moveToLastKnownLocation();
               }
            }
        });

        ivLine.setVisibility(View.GONE);
        llTabBar.setVisibility(View.GONE);

        // The tab bar is shown here for v3 and v3ag, but initView runs afterwards and decides the
        // final visibility.
        if(AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3")
                || AppConfig.config.getAppDisplayVersion().equals("v3ag"))){
        ivLine.setVisibility(View.VISIBLE);
        llTabBar.setVisibility(View.VISIBLE);
        }

        // A launch requires extras. SOURCE defaults to the splash value, and any other source must
        // also supply MENU_ITEM. Example: a launch with a non-splash SOURCE and no MENU_ITEM shows
        // the missing-parameters toast and finishes.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            source = extras.getString("SOURCE", "SOURCE_SPLASH_ACTIVITY");
            selectedItem = extras.getParcelable("MENU_ITEM");
            if (selectedItem != null || source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                itemList = new ArrayList<>();
                initView();
            } else {
                Toast.makeText(context, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(context, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void initView() {

        // Reloads the app configuration on every call, so the retry button and a granted
        // permission both start from fresh config.
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);

        locationDetailsTv.setVisibility(View.GONE);
        if (AppConfig.config.isDarkTheme()) {
            tvMessageDark.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessageDark.setVisibility(View.GONE);
            tvMessage.setVisibility(View.VISIBLE);
        }


        // In dark theme the tab bar turns black and the locations icon switches to a red or grey
        // variant, chosen by the app-specific id.
        if (AppConfig.config.isDarkTheme()) {
            llTabBar.setBackgroundColor(ContextCompat.getColor(MoreLocationMapActivity.this, R.color.colorBlack));
            if (AppConfig.config.getAppSpecificId() == 425){
                        ivLocations.setImageResource(R.drawable.icon_map_red_48pt);
            } else {
                ivLocations.setImageResource(R.drawable.icon_map_grey_48pt);
            }

        }

        // Sets the final tab-bar visibility: hidden only for display version v3ag, otherwise
        // visible. This overrides what onCreate set.
        if(AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v3ag")){
            llTabBar.setVisibility(View.GONE);
        }else {
            llTabBar.setVisibility(View.VISIBLE);
        }

        //Toolbar Title
        setToolbarTitle();
        Log.d("Inside_Init_setToolBar","More Location Activity");

        //Setting Background Image
        setBackground();
        Log.d("Inside_Init_setBckGrnd","More Location Activity");

        //Setting Logo
        setLogo();
        Log.d("Inside_Init_setLogo","More Location Activity");

        //readSelectedMenuJson
        readSelectedJson();
        Log.d("Inside_Init_JSON","More Location Activity");

        // RecyclerView Setup
        loadMenuItems();

        // There are three outcomes. When the platform asks for a rationale, the permission is
        // requested again without starting updates. Otherwise the client is built, and if neither
        // fine nor coarse location is granted, fine location is requested and the method returns
        // early, skipping the GPS prompt. Request code 1006 is matched in
        // onRequestPermissionsResult.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1006);
        }
        else {
            if (fusedLocationClient != null && locationCallback != null) {
                fusedLocationClient.removeLocationUpdates(locationCallback);
            }
            buildLocationRequest();
            buildLocationCallback();
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1006);
                return;
            }
            else {
                // Updates start only when at least one of the two location permissions is held.
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
            }
        }

        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // A LOCATION preference of "0" means the turn-on-GPS prompt has never been answered. Both
        // buttons write "1", so the prompt appears at most once while the preference persists.
        String epid = (String) PreferenceStore.get(context, "LOCATION", "0", PreferenceStore.PrefType.STRING);
        boolean gps_enabled = false;
        gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // The prompt shows only when the GPS provider is off and the prompt is still unanswered;
        // other enabled providers do not prevent it.
        if (!gps_enabled && epid.equalsIgnoreCase("0")) {
            AlertDialog.Builder locationDialog = new AlertDialog.Builder(context,
                    R.style.AppTheme_Permission_Dialog);
            locationDialog.setCancelable(false);
            locationDialog.setMessage(getString(R.string.please_turn_on_location_to_get));

            locationDialog.setPositiveButton(getString(R.string.btn_continue), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    PreferenceStore.put(context, "LOCATION", "1", PreferenceStore.PrefType.STRING);
                    Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(viewIntent, 9002);
                }
            });
            locationDialog.setNegativeButton(getString(R.string.later), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PreferenceStore.put(context, "LOCATION", "1", PreferenceStore.PrefType.STRING);
                }
            });

            AlertDialog alert11 = locationDialog.create();
            alert11.show();
        }
    }

    private void readSelectedJson () {
        // Starts from the saved menu position, so the map opens centred on the dealership chosen
        // earlier.
        selectedIndex = AppUtils.getSelectedMenuPosition(context);

        multiStateView.setViewState(3);

        itemList = new ArrayList<>();
        // A copy of AppConfig.dealers; an empty list shows view state 4 instead of the list.
        itemList.addAll(AppConfig.dealers);
        if (ListUtils.isNotEmpty(itemList)) {
            setupRecyclerView();
        } else {
            showViewState(4);
        }
        Log.d("Inside_readSelectedJson", "More Location Activity");

        // Scans from the item at selectedIndex (the first item when none is saved) until one with
        // a non-blank latitude turns up, and takes the target coordinates from it. With none, the
        // target stays unset.
        if(itemList.size() > 0){
            boolean found = false;
            int i = Math.max(selectedIndex, 0);
            while(found == false && i < itemList.size()){
                if (!itemList.get(i).getLatitude().equalsIgnoreCase("")){
                    targetLat = Double.parseDouble(itemList.get(i).getLatitude());
                    targetLng = Double.parseDouble(itemList.get(i).getLongitude());
                    found = true;
                }else{
                    i++;
                }
            }
        }

        // Lets the first location fix re-centre the map through the callback. The map itself
        // arrives later through onMapReady.
        needsLocationUpdate = true;
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        // getMapAsync returns at once; the map object is only usable after onMapReady stores it.
        mapFragment.getMapAsync(this);
    }

    /**
     * Fills the adapter's copy of the items and attaches the list, or shows state 4 when there are
     * none.
     */
    private void loadMenuItems() {
        multiStateView.setViewState(3);
        recyclerItems = new ArrayList<>();
        recyclerItems.addAll(AppConfig.dealers);

        if (ListUtils.isNotEmpty(recyclerItems)) {
            setupRecyclerView();
        } else {
            showViewState(4);
        }
    }

    private void setBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    /**
     * Uses the last fix from the callback as the target. With no fix yet (both values still 0), it
     * only shows the not-available toast, and the target and pins stay as they were.
     */
    private void moveToLastKnownLocation(){
        if(latitude != 0 && longitude != 0)
        {
            targetLat = latitude;
            targetLng = longitude;
            updateMapMarkers();
        }
        else
            Toast.makeText(context, MoreLocationMapActivity.this.getString(R.string.location_not_available), Toast.LENGTH_SHORT).show();
    }

    private void setLogo() {
        // Splash launches show the message text and hide the back arrow. Other launches hide the
        // messages and load a logo: logoXHD.png when preference SHL is "true", otherwise the
        // current item's logo URL. The logo view stays hidden in both branches.
        if (source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
            if (AppConfig.config.isDarkTheme()) {
                tvMessageDark.setVisibility(View.VISIBLE);
            } else {
                tvMessage.setVisibility(View.VISIBLE);
            }
            ivLogo.setVisibility(View.GONE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } else {
            tvMessage.setVisibility(View.GONE);
            tvMessageDark.setVisibility(View.GONE);
            ivLogo.setVisibility(View.GONE);
            String shl = (String) PreferenceStore.get(context, "SHL", null, PreferenceStore.PrefType.STRING);
            if (shl != null) {
                if (shl.equals("true")) {
                    ImageLoader.showImageWithFallback(context, ivLogo, "logoXHD.png");
                } else {
                    ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
                }
            } else {
                ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
            }
        }
    }
    @SuppressLint("SetTextI18n")
    private void updateMapMarkers() {
        // Marks the pins as drawn so onMapReady does not repeat this call.
        mapReady = true;
        if(targetLat != 0 && targetLng != 0) {

            // selectedMarker is null only before the first draw, so old pins are removed only when
            // some exist.
            if (selectedMarker != null) {

                for(Marker marker : markers){
                    marker.remove();
                }
                markers.clear();

                for (Marker marker : roadMarkers){
                    marker.remove();
                }
                roadMarkers.clear();

                for(Marker marker : satelliteMarkers){
                    marker.remove();
                }
                satelliteMarkers.clear();
            }

            // Blank-latitude items get a bare marker at (0, 0), added to markers only, which keeps
            // marker indices aligned with itemList. Items with coordinates get a marker built from
            // their title, street address and Pin.png, added to both markers and roadMarkers.
            for (int i = 0; i < itemList.size(); i++) {
                if (!itemList.get(i).getLatitude().equalsIgnoreCase("")) {
                    double lat = Double.parseDouble(itemList.get(i).getLatitude());
                    double lng = Double.parseDouble(itemList.get(i).getLongitude());
                    String title = itemList.get(i).getTitle(context);
                    String address = itemList.get(i).getStreetAddress();
                    LatLng position = new LatLng(lat, lng);
                    selectedMarker = googleMap.addMarker(new MarkerOptions()
                            .position(position)
                            .title(title)
                            .snippet(address)
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromBitmap(ConfigLoader.loadImage(context, "Pin.png"))));
                    markers.add(selectedMarker);
                    roadMarkers.add(selectedMarker);

                } else {
                    LatLng position = new LatLng(0, 0);
                    selectedMarker = googleMap.addMarker(new MarkerOptions()
                            .position(position));
                    markers.add(selectedMarker);
                }
            }
            // moveToCurrent is used up here, so only the redraw right after it was set gets the
            // extra pin and zoom 14.
            if(moveToCurrent == true){
                moveToCurrent = false;
                LatLng position = new LatLng(targetLat, targetLng);
                selectedMarker = googleMap.addMarker(new MarkerOptions()
                        .position(position)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(ConfigLoader.loadImage(context,"Pin.png"))));
                markers.add(selectedMarker);
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(targetLat, targetLng), 14));
            }
            else if(needsLocationUpdate == true && locationReceived== true){
                // Cleared so the nearby check runs only once; later fixes no longer reach this
                // method through the callback.
                needsLocationUpdate = false;

                LatLng position = new LatLng(targetLat, targetLng);
                selectedMarker = googleMap.addMarker(new MarkerOptions()
                        .position(position)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(ConfigLoader.loadImage(context,"Pin.png"))));
                markers.add(selectedMarker);

                // Counts items whose straight-line distance from the fix is under 64 km. Example:
                // one dealership 30 km away gives a count of 1 and a zoom-9 view on the user. If
                // every dealership is 100 km away, the count stays 0 and the switch is checked
                // instead.
                double radiusInMeters = 64000.0;
                int locationsWithinRadius = 0;


                for (int i = 0; i < itemList.size(); i++) {
                    if (!itemList.get(i).getLatitude().equalsIgnoreCase("")) {
                        Location locationA = new Location("locationA");
                        locationA.setLatitude(Double.parseDouble(itemList.get(i).getLatitude()));
                        locationA.setLongitude(Double.parseDouble(itemList.get(i).getLongitude()));

                        Location locationB = new Location("locationB");
                        locationB.setLatitude(targetLat);
                        locationB.setLongitude(targetLng);

                        float distanceInMeters = locationA.distanceTo(locationB);

                        if (distanceInMeters < radiusInMeters) {
                            locationsWithinRadius++;
                        }
                    }
                }

                // Checking the switch fires its listener, which sets showNearby and fits all pins.
                if (locationsWithinRadius > 0) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(targetLat, targetLng), 9));
                } else {
                    // No location nearby: switch to showing all locations
                    mapLocSwitch.setChecked(true);
                }


            }
            else {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(targetLat, targetLng), 14));
            }
            AppUtils.dismissProgress();
            // Relies on the index alignment of markers and itemList to pick the selected item's
            // pin. With no dealer saved yet (-1) no pin is picked.
            if (selectedIndex >= 0) {
                markers.get(selectedIndex).showInfoWindow();
            }
        }else{
            AppUtils.dismissProgress();
            Toast.makeText(context, MoreLocationMapActivity.this.getString(R.string.location_not_available), Toast.LENGTH_SHORT).show();
        }
        // Listener passed to googleMap.setOnInfoWindowClickListener. Its callback compares marker.getTitle() with item titles,
        // ignoring case. The first match is handled like a non-splash list tap in onViewAction,
        // while a match with a zero tag or blank type ends the search without action.
        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                for (int i = 0; i < itemList.size(); i++) {
                    if (marker.getTitle().equalsIgnoreCase(itemList.get(i).getTitle(context))) {

                        Object selected = itemList.get(i);
                        selectedItem = (ItemData) selected;
                        long tag = selectedItem.getTag();
                        String type = selectedItem.getType();
                        if (tag != 0 && type != null && !type.equals("")) {
                            AppConfig.clickedIndex = i;
                            AppConfig.DealerInfo = AppConfig.dealers.get(i);
                            String olc = (String) PreferenceStore.get(context, "OLC", null, PreferenceStore.PrefType.STRING);
                            if (olc != null && olc.equals("true")) {
                                AppConfig.selectedIndex = i;
                                AppUtils.setSelectedMenuPosition(context, i);
                            }
                            // Marks the item for contact routing before passing it on, as
                            // onViewAction does.
                            selectedItem.setUrl("Menu_Contact");
                            onItemClicked(context,selectedItem,i);
                            break;

                        }

                        break;
                    }
                }
            }
        });

        // Returning false leaves the map's default marker-tap behaviour in place.
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                return false;
            }
        });

        googleMap.getUiSettings().setMapToolbarEnabled(false);
    }

    private void applyMapTheme(){
     // Reads MAP_THEME back and applies it. "satellite" gives the satellite map with white switch
     // labels, and "road" gives the normal map with black labels. A missing or unknown value is
     // treated as road and written back. The switch is set to match, and then the camera follows
     // showNearby.
     mapTheme = (String) PreferenceStore.get(context, "MAP_THEME", null, PreferenceStore.PrefType.STRING);

        if(mapTheme != null && mapTheme.equalsIgnoreCase("satellite")){
            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            mapThemeSwitch.setChecked(true);
            // Both branches apply the same colour resource; the split only changes which lookup
            // call is used, by API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                switchSatTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                switchRoadTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                switchNearTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                switchShowTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            } else {
                switchSatTv.setTextColor(getResources().getColor(R.color.colorWhite));
                switchRoadTv.setTextColor(getResources().getColor(R.color.colorWhite));
                switchNearTv.setTextColor(getResources().getColor(R.color.colorWhite));
                switchShowTv.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        }else if(mapTheme != null && mapTheme.equalsIgnoreCase("road")){
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            mapThemeSwitch.setChecked(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                switchSatTv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                switchRoadTv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                switchNearTv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                switchShowTv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            } else {
                switchSatTv.setTextColor(getResources().getColor(R.color.colorBlack));
                switchRoadTv.setTextColor(getResources().getColor(R.color.colorBlack));
                switchNearTv.setTextColor(getResources().getColor(R.color.colorBlack));
                switchShowTv.setTextColor(getResources().getColor(R.color.colorBlack));
            }
        }
        else{
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            PreferenceStore.put(context, "MAP_THEME", "road", PreferenceStore.PrefType.STRING);
            mapThemeSwitch.setChecked(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                switchSatTv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                switchRoadTv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                switchNearTv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                switchShowTv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            } else {
                switchSatTv.setTextColor(getResources().getColor(R.color.colorBlack));
                switchRoadTv.setTextColor(getResources().getColor(R.color.colorBlack));
                switchNearTv.setTextColor(getResources().getColor(R.color.colorBlack));
                switchShowTv.setTextColor(getResources().getColor(R.color.colorBlack));
            }
        }
        // moveToCurrent is set before the call, so it applies to the redraw that
        // moveToLastKnownLocation may do.
        if(showNearby == true){
            zoomToFitMarkers();
        }
        else{
            moveToCurrent = true;
            moveToLastKnownLocation();
        }


    }
    private void setupRecyclerView() {
        // Uses a one-column vertical grid with the activity as the click listener; a non-empty
        // list switches the state view to 0.
        if (ListUtils.isNotEmpty(recyclerItems)) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new MoreLocationMapRecyclerAdapter(context, recyclerItems, this);
            recyclerView.setAdapter(adapter);
            gridLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            multiStateView.setViewState(0);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void setToolbarTitle() {
        // The subtitle is the select-dealership prompt for splash launches, otherwise the
        // MENU_ITEM title. onCreate ensures MENU_ITEM exists for non-splash sources.
        tvToolbarTitle.setText(getString(R.string.more_locations));
        locationDetailsTv.setText(source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY") ? getString(R.string.select_dealership) : selectedItem.getTitle(context));
    }

        private void showViewState ( int viewState){
        // Only states 1, 2 and 4 get text, and any other value does nothing. State 4 shows the
        // error text with a try-again label, and state 2 shows the empty text.
        if (viewState == 2) {
            AppUtils.setViewStateWithButton(multiStateView, viewState, tvEmpty, getString(R.string.empty_menu_activity),
                    btnError, getString(R.string.empty_menu_activity_btn_text));
        }
        if (viewState == 4) {
            AppUtils.setViewStateWithButton(multiStateView, viewState, tvError,
                    getString(R.string.error_menu_activity), btnError,
                    getString(R.string.try_again));
        }
        if (viewState == 1) {
            AppUtils.setViewStateWithText(multiStateView, viewState, tvError, null);
        }
    }

    @Override
    public void onPositionEvent(View viewPosition,int position , int type){
        // Handles a list tap on the map side. Items with a non-zero tag and non-blank type become
        // the target, show the direction button and trigger a redraw; other items are ignored.
        // Example: tapping row 2 sets selectedIndex to 2, so after the redraw markers.get(2) is
        // the pin whose showInfoWindow() is called.
        if (itemList.get(position).getTag() != 0 && itemList.get(position).getType() != null && !itemList.get(position).getType().equals("")) {
           targetLat = Double.parseDouble(itemList.get(position).getLatitude());
           targetLng = Double.parseDouble(itemList.get(position).getLongitude());
           streetAddress = itemList.get(position).getStreetAddress();
           fab.setVisibility(View.VISIBLE);
           selectedIndex = position;
           updateMapMarkers();
        }
    }

    @Override
    public void onViewAction ( View view, int position, Object item) {
        // Splash launches make a valid item the saved dealership and restart into a dashboard
        // chosen in this order: display version v3 or v3ag, then card dashboard "1", else the
        // default. The flags clear the task so the dashboard replaces this screen. Other launches
        // record the click, save it only when preference OLC is "true", and pass the item to
        // onItemClicked with URL Menu_Contact.
        if (source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
            selectedItem = ((ItemData) item);
            if (selectedItem.getTag() != 0 && selectedItem.getType() != null && !selectedItem.getType().equals("")) {
                AppConfig.DealerInfo = AppConfig.dealers.get(position);
                AppUtils.setSelectedMenuPosition(context, position);
                AppUtils.setPreferredDealershipStatus(context, true);
                AppConfig.selectedIndex = position;
                if(AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
                    intent = new Intent(context, DashboardV3Activity.class);
                }else if(AppConfig.config.getCardDashboard() != null && AppConfig.config.getCardDashboard().equals("1")){
                    intent = new Intent(context, TabletDashboardActivity.class);
                }else{
                    intent = new Intent(context, DashboardActivity.class);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

            }
        } else {
            selectedItem = ((ItemData) item);
            if (selectedItem.getTag() != 0 && selectedItem.getType() != null && !selectedItem.getType().equals("")) {
                AppConfig.clickedIndex = position;
                AppConfig.DealerInfo = AppConfig.dealers.get(position);
                String olc = (String) PreferenceStore.get(context, "OLC", null, PreferenceStore.PrefType.STRING);
                if (olc != null && olc.equals("true")) {
                    AppConfig.selectedIndex = position;
                    AppUtils.setSelectedMenuPosition(context, position);
                }
                selectedItem.setUrl("Menu_Contact");
                onItemClicked(context,selectedItem,position);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(f.a.a.a.g_2.b(base));
    }

    @OnClick(R.id.iv_fabDirection)
    public void onClickFab(View view) {
        // Opens a directions view for the last tapped address; the address is URL encoded so that
        // spaces or special characters stay inside the destination parameter.
        if (streetAddress != null && !streetAddress.isEmpty()) {
            String uri = "http://maps.google.com/maps?daddr=" + Uri.encode(streetAddress);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } else {
            Toast.makeText(MoreLocationMapActivity.this, MoreLocationMapActivity.this.getString(R.string.location_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.rl_home)
    public void onClickHomeButton(View view) {
        // Always opens the v3 dashboard, whatever the display version.
        Intent dashboardActivityIntent = new Intent(context, DashboardV3Activity.class);
        startActivity(dashboardActivityIntent);
        finish();
    }

    @OnClick(R.id.rl_more)
    public void onClickMoreButton(View view) {

        // Builds a stand-alone menu item (type menu, tag 16, URL Menu_More) so the shared
        // onItemClicked routing handles it, then closes this screen.
        ItemData toDashboard1 = new ItemData();
        toDashboard1.setType("menu");
        toDashboard1.setTitle(getString(R.string.more_options));
        toDashboard1.setSubTitla("Tools, Settings, and More");
        toDashboard1.setTag(16);
        toDashboard1.setDisplay("More");
        toDashboard1.setUrl("Menu_More");
        toDashboard1.setShowIconType("tile-Arrows-More.png");
       onItemClicked(context, toDashboard1, 0);
        finish();
    }

    @OnClick(R.id.rl_myCars)
    public void onClickMyCarButton(View view) {

        // A local item with tag 13 and no type or URL, passed to onItemClicked at position 0; it
        // shadows the selectedItem field.
        ItemData selectedItem = new ItemData();
        selectedItem.setTitle(getString(R.string.my_car));
        selectedItem.setSubTitla("Vehicle Information and History");
        selectedItem.setTag(13);
        selectedItem.setShowIconType("tile-Wheel-MyCar.png");

        onItemClicked(context, selectedItem, 0);
        finish();
    }

    @OnClick(R.id.tv_btn_bar)
    public void onClickListBtn(View view) {
        // Swaps to the list view of the same locations, forwarding SOURCE and MENU_ITEM so its
        // launch checks see the same input.
        AppUtils.showSnackbar(context, findViewById(android.R.id.content), getString(R.string.please_wait));
        intent = new Intent(context, MoreLocationActivity.class);
        intent.putExtra("SOURCE", source);
        intent.putExtra("MENU_ITEM", selectedItem);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        // Resets the click index and restores currentItem to the saved dealership, undoing any
        // selection made on this screen.
        AppConfig.clickedIndex = -1;
        AppUtils.restoreSelectedDealer(context);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1006 is handled. A grant reruns the full initView, which can now start
        // updates. A denial or a cancelled request (empty arrays) leaves the screen without
        // location.
        switch (requestCode) {
            case 1006: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initView();
                } else {
                    return;
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resets the click index each time the screen becomes visible.
        AppConfig.clickedIndex = -1;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Stores the map, passes true to two settings calls and selects the theme switch's map type. Pins
        // are drawn here only if no earlier call, such as one from a location fix, has already
        // done it.
        googleMap = map;
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.setMapType(mapThemeSwitch.isChecked() ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NORMAL);
        if(mapReady != true){
            updateMapMarkers();
        }
    }

    private void zoomToFitMarkers(){
        // With a single item that has coordinates, zooms to 14 on it. Otherwise the camera gets
        // the bounds of roadMarkers with 12 px padding, and stays where it is while no pin with
        // coordinates has been drawn.
        if(itemList.size() == 1 && !itemList.get(0).getLatitude().equalsIgnoreCase("")){
            targetLat = Double.parseDouble(itemList.get(0).getLatitude());
            targetLng = Double.parseDouble(itemList.get(0).getLongitude());
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(targetLat, targetLng), 14));

        }else if (!roadMarkers.isEmpty()) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : roadMarkers) {
                builder.include(marker.getPosition());
            }
            LatLngBounds bounds = builder.build();

            // Adjust the padding to ensure markers are fully visible
            int padding = 12;

            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);

            // Point the camera at the calculated bounds
            googleMap.animateCamera(cu);
        }
    }
}
