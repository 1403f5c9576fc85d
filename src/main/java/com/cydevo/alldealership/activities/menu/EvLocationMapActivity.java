/*
 * Shows electric-vehicle charging stations near the device on a Google Map and in a list, with an
 * action popup for each station. initLocation starts the map and fused location updates. The first
 * non-zero fix taken while awaitingLocation is set starts a station request, and onResponse fills
 * evList, allEvList and the connector titles before showEvList draws the markers and the list. The
 * connector buttons and the connector popup rebuild evList from allEvList through
 * filterByConnector, and two switches pick the map type and whether the camera frames all stations
 * or the current position. The flags centerOnNextUpdate, awaitingLocation and hasLocation,
 * together with selectedIndex, decide where addMapMarkers puts the camera on each redraw.
 */
package com.cydevo.alldealership.activities.menu;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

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
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.listeners.ItemClickListener2;
import com.cydevo.alldealership.model.EvListData;
import com.cydevo.alldealership.modelapi.EvListResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Serves as its own callback for three sources: list and popup rows (ItemClickListener2), map
 * readiness (OnMapReadyCallback) and the station request (ApiResponseListener). All of them change
 * the same station lists and marker lists.
 */
public class EvLocationMapActivity extends BaseActivity implements ItemClickListener2, OnMapReadyCallback, ApiResponseListener {

    /**
     * Request code used by both permission requests in initLocation, and the only code
     * onRequestPermissionsResult acts on.
     */
    private static final int REQUEST_ACCESS_FINE_LOCATION = 1006;
    @BindView
    Toolbar toolbar;
    @BindView
    TextView tvToolbarTitle;
    @BindView
    MultiStateView multiStateView;
    @BindView
    TextView tvError;
    @BindView
    Button btnError;
    @BindView
    TextView tvEmpty;
    @BindView
    Button btnEmpty;
    @BindView
    RecyclerView recyclerView;
    @BindView
    ImageView iv_equip_popup;
    @BindView
    AppCompatImageView ivBackground;
    @BindView
    Switch mapThemeSwitch;
    @BindView
    TextView switchSatTv;
    @BindView
    TextView switchRoadTv;
    @BindView
    Switch mapLocSwitch;
    @BindView
    TextView switchNearTv;
    @BindView
    TextView switchShowTv;
    @BindView
    TextView tv_equip_1;
    @BindView
    TextView tv_equip_2;
    @BindView
    TextView tv_equip_3;
    @BindView
    TextView tv_equip_4;
    /**
     * The location client and its callback are rebuilt on each initLocation run. The old callback
     * is removed first so that two callbacks never feed the same activity.
     */
    FusedLocationProviderClient fusedLocationClient;
    LocationRequest locationRequest;
    LocationCallback locationCallback;
    RecyclerView tokenRecyclerView;
    Dialog popupDialog;
    String mapTheme;
    /**
     * Latest fix from the location callback. 0.0 in either coordinate is read as "no fix yet" by
     * both the callback and moveToCarLocation.
     */
    private Double localLat = 0.0;
    private Double localLon = 0.0;
    /**
     * evList is what the map and list currently show; allEvList keeps the stations of the latest reply so a
     * connector filter can be undone. connectorTitles holds "Any" at index 0 followed by each
     * distinct connector title in first-seen order.
     */
    private ArrayList<EvListData> evList;
    private ArrayList<EvListData> allEvList;
    private ArrayList<String> connectorTitles = new ArrayList<>();
    private EvLocationMapRecyclerAdapter evAdapter;
    private EvLocationEquipPopupRecyclerAdapter equipPopupAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Index into evList of the station whose info window opens after a redraw, and the fallback
     * for the popup when a tapped marker has no station.
     */
    private int selectedIndex;
    private Context context;
    private GoogleMap googleMap;
    private Marker lastMarker;
    /**
     * When set, the next addMapMarkers call drops a pin at the current position and zooms to 14
     * ahead of any other camera choice, then clears the flag.
     */
    private boolean centerOnNextUpdate = false;
    /**
     * True from initLocation or filterByConnector until addMapMarkers makes its first-fix camera
     * choice. While it stays true, each non-zero fix from the callback starts another station
     * request.
     */
    private boolean awaitingLocation = false;
    /**
     * Set once a usable fix or a filter is applied; addMapMarkers takes its first-fix branch only
     * when this and awaitingLocation are both true.
     */
    private boolean hasLocation = false;
    /**
     * Mirrors the location switch so applyMapTheme can redraw in the same mode after the map type
     * changes.
     */
    private boolean locationSwitchOn = false;

    /**
     * Centre for the station request and for the camera. onPositionEvent may move it to a tapped
     * station, and moveToCarLocation resets it to the device fix.
     */
    double currentLat = 0;
    double currentLon = 0;
    /**
     * Holds one marker per station, at the same index as that station in evList, with position
     * pins added after them. The info window lookups rely on this alignment.
     */
    List<Marker> markers = new ArrayList<>();
    /**
     * Only markers placed from real station coordinates, used by zoomToMarkers for the camera
     * bounds so that 0,0 placeholders do not stretch them.
     */
    List<Marker> markersWithCoords = new ArrayList<>();
    List<Marker> unlocatedMarkers = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(f.a.a.a.g_2.b(newBase));
    }

    /**
     * Binds the views, restores the map theme on the switches, wires the two switch listeners and
     * then starts location and map setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ev_location_map_activity);
        this.context = this;
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // One dialog instance serves both the station info popup and the connector popup; each
        // show replaces its content view.
        popupDialog = new Dialog(context);
        allEvList = new ArrayList<>();
        // Hidden until a station reply brings more than four connector titles, counting "Any".
        iv_equip_popup.setVisibility(View.GONE);

        // Restore the stored theme on the switch and labels before the listener is attached.
        mapTheme = (String) PreferenceStore.get(context, "MAP_THEME", null, PreferenceStore.PrefType.STRING);
        if (mapTheme != null && mapTheme.equalsIgnoreCase("satellite")) {
            mapThemeSwitch.setChecked(true);
            switchSatTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            switchRoadTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            switchNearTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            switchShowTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        }

        // Add change listeners
        mapThemeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches store the choice before applyMapTheme, because applyMapTheme reads
                // the theme back from preferences rather than from the switch.
                if (isChecked) {
                    PreferenceStore.put(context, "MAP_THEME", "satellite", PreferenceStore.PrefType.STRING);
                    applyMapTheme();
                } else {
                    PreferenceStore.put(context, "MAP_THEME", "road", PreferenceStore.PrefType.STRING);
                    applyMapTheme();
                }
            }
        });

        // Checked frames all located stations. Unchecked arms centerOnNextUpdate and recentres on
        // the device fix, dropping a position pin.
        mapLocSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    locationSwitchOn = true;
                    zoomToMarkers();
                } else {
                    locationSwitchOn = false;
                    centerOnNextUpdate = true;
                    moveToCarLocation();
                }
            }
        });

        // Runs last so that the switches already show the stored theme when onMapReady reads
        // mapThemeSwitch.
        initLocation();
    }

    /**
     * Builds the callback that keeps the latest fix and starts a station fetch while a first
     * position is awaited.
     */
    private void buildLocationCallback() {
        Log.i("testing", "inside buildLocationCallback");
        locationCallback = new LocationCallback() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Log.i("testing", "inside onLocationResult");
                // Only the last location in the batch remains in localLat and localLon.
                for (Location location : locationResult.getLocations()) {
                    localLat = location.getLatitude();
                    localLon = location.getLongitude();
                    Log.i("testing", "inside for loop in buildLocationCallback");
                }
                // Both coordinates must be non-zero, so a fix lying exactly on the equator or the
                // prime meridian is treated as having no position.
                if (localLat != 0.0 && localLon != 0.0) {
                    // Once addMapMarkers clears awaitingLocation, later fixes only update localLat
                    // and localLon, and no further fetch starts.
                    if (awaitingLocation) {
                        Log.i("testing", "localLat: " + String.valueOf(localLat) + "localLon: " + String.valueOf(localLon));
                        hasLocation = true;
                        currentLat = localLat;
                        currentLon = localLon;
                        fetchEvStations();
                    }
                }
            }
        };
    }

    /**
     * Create location request
     */
    @SuppressLint("RestrictedApi")
    private void buildLocationRequest() {
        // Updates are asked for about every 5 seconds, no more often than every 3 seconds, and
        // only after the device has moved at least 10 metres.
        locationRequest = new LocationRequest();
        locationRequest.setPriority(100);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(3000);
        locationRequest.setSmallestDisplacement(10f);
    }

    /**
     * Appends currentLat and currentLon as plain decimals, for example lat=40.7 and lon=-74.0, and
     * passes the result through resolveUrl before requesting it.
     */
    private void fetchEvStations() {
        String pre_url = "https://api.evstations.example/app/v1/ev/GetEVChargingStations.aspx?a=SERVERID&lat=" + currentLat + "&lon=" + currentLon;
        Log.d("getpoints", "Get EvList URL" + pre_url);
        pre_url = resolveUrl(pre_url, context);
        Log.d("getpoints", "Get Points URL after url update: " + pre_url);
        requestEvList(pre_url);
    }

    /**
     * When offline, only a toast appears and no progress or request starts. Otherwise the reply
     * arrives in onResponse under EV_LIST, where the progress shown here is dismissed.
     */
    private void requestEvList(String url) {
        if (NetworkChecker.getInstance().isConnected(context)) {
            Log.d("getPoints", "URL " + url);

            ApiRequest apiRequest = new ApiRequest();
            apiRequest.execute(AppController.getInstance().getApiService().myEvList(url), null, AppUtils.RequestType.EV_LIST, this);

            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fills the bottom popup from evList at index. The click handlers read evList again at click
     * time, so they use whatever list is current when they are tapped.
     */
    private void showInfoPopup(int index) {
        popupDialog.setContentView(R.layout.popup_ev_info);
        Window window = popupDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_title = (TextView) popupDialog.findViewById(R.id.tv_title);
        TextView tv_address = (TextView) popupDialog.findViewById(R.id.tv_address);
        TextView tv_directions = (TextView) popupDialog.findViewById(R.id.tv_directions);
        TextView tv_call_location = (TextView) popupDialog.findViewById(R.id.tv_call_location);
        TextView tv_share_location = (TextView) popupDialog.findViewById(R.id.tv_share_location);
        Button bt_cancel = (Button) popupDialog.findViewById(R.id.bt_cancel);

        tv_title.setText(evList.get(index).getTitle());
        tv_address.setText(evList.get(index).getStreetAddress());

        tv_directions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is URL encoded, so spaces and other reserved characters stay part
                // of the query.
                String uriString = "http://maps.google.com/maps?q=" + Uri.encode(evList.get(index).getStreetAddress());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
                startActivity(mapIntent);
            }
        });

        tv_call_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + evList.get(index).getPhoneNo()));
                startActivity(intent);
            }
        });

        tv_share_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares coordinates rather than the address, so a station with an empty latitude
                // yields a link with empty values.
                String uriString = "http://maps.google.com/maps?q=" + evList.get(index).getLat() + "," + evList.get(index).getLon() + "&iwloc=A";
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, evList.get(index).getTitle());
                shareIntent.putExtra(Intent.EXTRA_TEXT, uriString);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
            }
        });

        // A transparent window background lets the layout's own shape show at the bottom of the
        // screen.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupDialog.show();
    }

    /**
     * Resets the shared AppConfig.clickedIndex on every start, including returns from other
     * screens.
     */
    @Override
    protected void onStart() {
        super.onStart();
        AppConfig.clickedIndex = -1;
    }

    /**
     * Stops location updates so the callback no longer reaches this destroyed activity, then
     * resets the shared index and calls AppUtils.restoreSelectedDealer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        AppConfig.clickedIndex = -1;
        AppUtils.restoreSelectedDealer(context);
    }

    /**
     * Runs on create, on the empty-state retry and after permission is granted. Each run requests
     * another getMapAsync and replaces any location callback registered on the client before.
     */
    private void initLocation() {
        // Reloads AppConfig.config on every run, including a retry or a permission grant.
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        setToolbarTitle();
        Log.d("Inside_Init_setToolBar", "More Location Activity");

        loadBackground();
        Log.d("Inside_Init_setBckGrnd", "More Location Activity");

        // Arms the first-fix path, so the next usable location fetches stations and the first
        // redraw picks the camera by distance.
        awaitingLocation = true;
        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady sets googleMap; addMapMarkers assumes this has happened before the station
        // reply arrives.
        mapFragment.getMapAsync(this);

        // The user has denied the permission before: ask again
        if (ActivityCompat.shouldShowRequestPermissionRationale(EvLocationMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {

            ActivityCompat.requestPermissions(EvLocationMapActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_ACCESS_FINE_LOCATION);

        } else {

            // Get current location
            if (fusedLocationClient != null && locationCallback != null) {
                // Removes the callback from an earlier run before a new one replaces it.
                fusedLocationClient.removeLocationUpdates(locationCallback);
            }
            buildLocationRequest();
            buildLocationCallback();
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(EvLocationMapActivity.this);

            // Continues if either fine or coarse permission is granted. Only when both are missing
            // is fine access requested, and initLocation runs again from
            // onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(EvLocationMapActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_ACCESS_FINE_LOCATION
                );

                // This exit also skips the location-services dialog below until initLocation runs
                // again after a grant.
                return;
            }
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        }

        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // "0" means the prompt was never answered. Either button stores "1", so the prompt appears
        // at most once while that preference holds.
        String showDialog = (String) PreferenceStore.get(context, "LOCATION", "0", PreferenceStore.PrefType.STRING);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && showDialog.equalsIgnoreCase("0")) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.please_turn_on_location_to_get));
            builder.setPositiveButton(getString(R.string.btn_continue), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PreferenceStore.put(context, "LOCATION", "1", PreferenceStore.PrefType.STRING);
                    Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(locationIntent, 9002);
                }
            });
            builder.setNegativeButton(getString(R.string.later), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PreferenceStore.put(context, "LOCATION", "1", PreferenceStore.PrefType.STRING);
                }
            });
            builder.create().show();
        }
    }

    /**
     * Set screen background image
     */
    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    /**
     * Recentres on the device fix and redraws. With no fix, currentLat and currentLon stay as they
     * were and only a toast appears.
     */
    private void moveToCarLocation() {
        if (localLat != 0.0 && localLon != 0.0) {
            currentLat = localLat;
            currentLon = localLon;
            addMapMarkers();
        } else {
            Toast.makeText(context, getString(R.string.car_location_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds evList from allEvList. Index 0 is "Any" and restores every station; any other index
     * keeps the stations with at least one connector whose title equals connectorTitles at that
     * index. It also arms the first-fix camera path for the redraw.
     */
    private void filterByConnector(int index) {
        hasLocation = true;
        selectedIndex = 0; // the list shrinks: a row picked before must not index past it
        awaitingLocation = true;
        AppUtils.showProgress(context, getString(R.string.please_wait), false);
        // evList must be a separate list from allEvList here; onResponse copies the stations into
        // allEvList, so clearing evList leaves them intact.
        evList.clear();
        if (index == 0) {
            evList.addAll(allEvList);
            showEvList();
        } else {
            // Example: with titles ["Any","A","B"] and stations carrying [A], [B] and [A,B], index
            // 1 keeps the first and third stations.
            for (int i = 0; i < allEvList.size(); i++) {
                boolean connectorPresent = false;
                for (int j = 0; j < allEvList.get(i).getEquipment().size(); j++) {
                    if (allEvList.get(i).getEquipment().get(j).getConnectorTypeTitle().equals(connectorTitles.get(index))) {
                        connectorPresent = true;
                    }
                }
                if (connectorPresent) {
                    evList.add(allEvList.get(i));
                }
            }
            showEvList();
        }
    }

    /**
     * Clears the markers of the last call, adds one marker per station in evList order, then
     * chooses the camera: a pin with zoom 14 if centerOnNextUpdate is set, otherwise a pin with a
     * distance check on the first fix, otherwise zoom 14 on currentLat and currentLon. It ends by
     * opening the selected station's info window.
     */
    @SuppressLint("SetTextI18n")
    private void addMapMarkers() {
        // Nothing to draw until the station list has arrived.
        if (evList == null) {
            return;
        }
        // A zero centre means no position is known, so neither markers nor a camera move are made
        // and the progress is dismissed.
        if (currentLat != 0 && currentLon != 0) {
            // Remove the markers of a previous call
            if (lastMarker != null) {
                for (Marker marker : markers) {
                    marker.remove();
                }
                markers.clear();
                for (Marker marker : markersWithCoords) {
                    marker.remove();
                }
                markersWithCoords.clear();
                for (Marker marker : unlocatedMarkers) {
                    marker.remove();
                }
                unlocatedMarkers.clear();
            }
            // Create new marker for each station's coordinates
            for (int i = 0; i < evList.size(); i++) {
                // Stations with missing coordinates get a marker at 0,0
                if (!evList.get(i).getLat().equalsIgnoreCase("")) {
                    double lat = Double.parseDouble(evList.get(i).getLat());
                    double lon = Double.parseDouble(evList.get(i).getLon());
                    String title = evList.get(i).getTitle();
                    String address = evList.get(i).getStreetAddress();
                    lastMarker = googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(lat, lon))
                            .title(title)
                            .snippet(address)
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromBitmap(ConfigLoader.loadImage(context, "pin_default.png"))));
                    markers.add(lastMarker);
                    markersWithCoords.add(lastMarker);
                } else {
                    // The placeholder keeps each marker at its station's index in markers, so
                    // indexOf and selectedIndex still point at the right station.
                    lastMarker = googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(0, 0)));
                    markers.add(lastMarker);
                }
            }
            // Recenter on the current position
            if (centerOnNextUpdate) {
                // Cleared here so that only the redraw right after a switch or theme change
                // recentres with a new pin.
                centerOnNextUpdate = false;
                lastMarker = googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(currentLat, currentLon))
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(ConfigLoader.loadImage(context, "pin_default.png"))));
                markers.add(lastMarker);
                // Move the camera to current location with zoom of 14.0
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLat, currentLon), 14.0f));
            }
            // First update after a location fix
            else if (awaitingLocation && hasLocation) {
                // Cleared before the distance check, so later redraws zoom on currentLat and
                // currentLon and any later fix no longer starts a fetch.
                awaitingLocation = false;
                lastMarker = googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(currentLat, currentLon))
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(ConfigLoader.loadImage(context, "pin_default.png"))));
                markers.add(lastMarker);
                int nearStationCount = 0;
                for (int i = 0; i < evList.size(); i++) {
                    if (!evList.get(i).getLat().equalsIgnoreCase("")) {
                        Location loc1 = new Location("locationA");
                        loc1.setLatitude(Double.parseDouble(evList.get(i).getLat()));
                        loc1.setLongitude(Double.parseDouble(evList.get(i).getLon()));
                        Location loc2 = new Location("locationB");
                        loc2.setLatitude(currentLat);
                        loc2.setLongitude(currentLon);
                        // distanceTo() uses meters
                        // 64,000 meters is 40 miles
                        double distance = loc1.distanceTo(loc2);
                        // Example: a station 50 km away counts (50000 < 64000), one 70 km away
                        // does not. One counted station is enough to zoom to 9.
                        if (distance < 64000) {
                            nearStationCount++;
                        }
                    }
                }
                // If there are stations within 40 miles, zoom level 9.0
                if (nearStationCount > 0) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLat, currentLon), 9.0f));
                }
                // If there are no stations within 40 miles, switch to showing all station markers
                else {
                    // Checking the switch fires its listener, which sets locationSwitchOn and
                    // frames all located stations through zoomToMarkers.
                    mapLocSwitch.setChecked(true);
                }
            }
            // Otherwise zoom in on the current position
            else {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLat, currentLon), 14.0f));
            }
            // selectedIndex is an index into evList, and through the alignment of markers it picks
            // that station's marker.
            markers.get(selectedIndex).showInfoWindow();
        } else {
            AppUtils.dismissProgress();
            Toast.makeText(context, getString(R.string.location_not_available), Toast.LENGTH_SHORT).show();
        }

        // Tapping an info window opens the popup for the station of the marker that was tapped.
        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // A position pin lies past the station markers and a foreign marker gives -1; both
                // fall back to selectedIndex.
                int index = markers.indexOf(marker);
                showInfoPopup(index >= 0 && index < evList.size() ? index : selectedIndex);
            }
        });

        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false keeps the map's default tap handling, which centres on the
                // marker and opens its info window.
                return false;
            }
        });
    }

    /**
     * Reads the stored theme, sets the map type, the switch and the label colours, then redraws in
     * the current location mode. A missing or unknown theme is stored as "road".
     */
    private void applyMapTheme() {
        //SET map type
        mapTheme = (String) PreferenceStore.get(context, "MAP_THEME", null, PreferenceStore.PrefType.STRING);
        if (mapTheme != null && mapTheme.equalsIgnoreCase("satellite")) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            // setChecked fires the listener only when the state actually changes, so setting the
            // state it already has does not store the theme again.
            mapThemeSwitch.setChecked(true);
            if (Build.VERSION.SDK_INT >= 23) {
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
        } else if (mapTheme != null && mapTheme.equalsIgnoreCase("road")) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            mapThemeSwitch.setChecked(false);
            if (Build.VERSION.SDK_INT >= 23) {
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
        } else {
            // Also writes "road", so later reads find a known value.
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            PreferenceStore.put(context, "MAP_THEME", "road", PreferenceStore.PrefType.STRING);
            mapThemeSwitch.setChecked(false);
            if (Build.VERSION.SDK_INT >= 23) {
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
        // When the location switch is off, the flag is set before the move, so this redraw is
        // centred with a position pin.
        if (locationSwitchOn) {
            zoomToMarkers();
        } else {
            centerOnNextUpdate = true;
            moveToCarLocation();
        }
    }

    /**
     * Draws the markers before binding the list adapter; an empty or null evList shows the empty
     * state in place of the list.
     */
    private void showEvList() {
        if (ListUtils.isNotEmpty(evList)) {
            addMapMarkers();
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setVisibility(View.VISIBLE);
            evAdapter = new EvLocationMapRecyclerAdapter(context, evList, this);
            recyclerView.setAdapter(evAdapter);
            gridLayoutManager = new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            multiStateView.setViewState(0);
            AppUtils.dismissProgress();
        } else {
            recyclerView.setVisibility(View.GONE);
            showStateView(2);
            AppUtils.dismissProgress();
        }
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText("EV Locations");
    }

    /**
     * Only states 1, 2 and 4 are handled; state 2 pairs the empty text with btnEmpty, state 4
     * pairs the error text with btnError, and any other value does nothing.
     */
    private void showStateView(int StateType) {
        if (StateType == 2) {
            AppUtils.setViewStateWithButton(multiStateView, StateType, tvEmpty, getString(R.string.empty_menu_activity), btnEmpty, getString(R.string.empty_menu_activity_btn_text));
        }

        if (StateType == 4) {
            AppUtils.setViewStateWithButton(multiStateView, StateType, tvError, getString(R.string.error_menu_activity), btnError, getString(R.string.try_again));
        }

        if (StateType == 1) {
            AppUtils.setViewStateWithText(multiStateView, StateType, tvError, null);
        }
    }

    /**
     * Fits the camera to every station marker with real coordinates. With none yet, the camera is
     * left where it is.
     */
    private void zoomToMarkers() {
        // No station markers yet: nothing to fit the camera to
        if (markersWithCoords.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker m : markersWithCoords) {
            builder.include(m.getPosition());
        }
        // Bounds around all station markers
        LatLngBounds bounds = builder.build();
        // Offset from edges of the map 12px
        int padding = 12;
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        // Moves the camera to show all the markers
        googleMap.animateCamera(cu);
    }

    /**
     * Opens only when there are more than four titles, which is when the four buttons cannot show
     * them all; the list includes "Any" at position 0.
     */
    private void showEquipPopup() {
        if (connectorTitles != null && connectorTitles.size() > 4) {
            popupDialog.setContentView(R.layout.popup_ev_token);
            Window window = popupDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tokenRecyclerView = (RecyclerView) popupDialog.findViewById(R.id.token_recyclerview);

            Button bt_cancel = (Button) popupDialog.findViewById(R.id.bt_cancel);
            tokenRecyclerView.setNestedScrollingEnabled(false);
            tokenRecyclerView.setVisibility(View.VISIBLE);
            // Rows report back through onPositionEvent with value 500, where the position is an
            // index into connectorTitles.
            equipPopupAdapter = new EvLocationEquipPopupRecyclerAdapter(context, connectorTitles, this);
            tokenRecyclerView.setAdapter(equipPopupAdapter);
            gridLayoutManager = new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
            tokenRecyclerView.setLayoutManager(gridLayoutManager);

            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupDialog.dismiss();
                }
            });

            popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            popupDialog.show();
        }
    }

    /**
     * Value 500 takes the connector-filter path with position as an index into connectorTitles.
     * Any other value treats position as a row of evList, centres on it and redraws.
     */
    @Override
    public void onPositionEvent(View view, int position, int value) {
        // All four button highlights are cleared because the title picked here may be one the
        // buttons do not show.
        if (value == 500) {
            popupDialog.dismiss();
            tv_equip_1.setBackgroundResource(R.color.colorTransparent);
            tv_equip_2.setBackgroundResource(R.color.colorTransparent);
            tv_equip_3.setBackgroundResource(R.color.colorTransparent);
            tv_equip_4.setBackgroundResource(R.color.colorTransparent);
            filterByConnector(position);
        } else {
            // A station without coordinates keeps the current centre.
            if (!evList.get(position).getLat().equalsIgnoreCase("")) {
                // The row's coordinates become the centre for the redraw, whose last branch zooms
                // to 14 on them.
                currentLat = Double.parseDouble(evList.get(position).getLat());
                currentLon = Double.parseDouble(evList.get(position).getLon());
            }
            // Makes the redraw open the info window of the tapped station's marker.
            selectedIndex = position;
            addMapMarkers();
        }
    }

    /**
     * Records the row so later redraws open its info window, then shows its action popup.
     */
    @Override
    public void onViewAction(View view, int position, Object object) {
        selectedIndex = position;
        showInfoPopup(position);
    }

    /**
     * Reruns the whole setup: map, permission, location updates and a first-fix fetch.
     */
    @OnClick
    public void onClickEmptyBtn(View view) {
        // Intiate retry
        initLocation();
    }

    @OnClick
    public void onClickEquipBtn(View view) {
        showEquipPopup();
    }

    /**
     * Each button filters by the title at its own index and highlights only itself. The size check
     * ignores a tap when no title exists at that index.
     */
    @OnClick
    public void onClickEquip1Btn(View view) {
        if (connectorTitles != null && connectorTitles.size() > 0) {
            filterByConnector(0);
            tv_equip_1.setBackgroundResource(R.drawable.back_rectangle_grey_white);
            tv_equip_2.setBackgroundResource(R.color.colorTransparent);
            tv_equip_3.setBackgroundResource(R.color.colorTransparent);
            tv_equip_4.setBackgroundResource(R.color.colorTransparent);
        }
    }

    @OnClick
    public void onClickEquip2Btn(View view) {
        if (connectorTitles != null && connectorTitles.size() > 1) {
            filterByConnector(1);
            tv_equip_1.setBackgroundResource(R.color.colorTransparent);
            tv_equip_2.setBackgroundResource(R.drawable.back_rectangle_grey_white);
            tv_equip_3.setBackgroundResource(R.color.colorTransparent);
            tv_equip_4.setBackgroundResource(R.color.colorTransparent);
        }
    }

    @OnClick
    public void onClickEqui3Btn(View view) {
        if (connectorTitles != null && connectorTitles.size() > 2) {
            filterByConnector(2);
            tv_equip_1.setBackgroundResource(R.color.colorTransparent);
            tv_equip_2.setBackgroundResource(R.color.colorTransparent);
            tv_equip_3.setBackgroundResource(R.drawable.back_rectangle_grey_white);
            tv_equip_4.setBackgroundResource(R.color.colorTransparent);
        }
    }

    @OnClick
    public void onClickEqui4Btn(View view) {
        if (connectorTitles != null && connectorTitles.size() > 3) {
            filterByConnector(3);
            tv_equip_1.setBackgroundResource(R.color.colorTransparent);
            tv_equip_2.setBackgroundResource(R.color.colorTransparent);
            tv_equip_3.setBackgroundResource(R.color.colorTransparent);
            tv_equip_4.setBackgroundResource(R.drawable.back_rectangle_grey_white);
        }
    }

    /**
     * The toolbar's home arrow acts as back; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    /**
     * Only the first result is checked; a denial leaves the screen without location updates or a
     * fetch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_ACCESS_FINE_LOCATION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocation();
            }
        }
    }

    /**
     * Stores the map for addMapMarkers and takes its type from the switch, which onCreate set from
     * the stored theme.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.setMapType(mapThemeSwitch.isChecked() ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NORMAL);
    }

    /**
     * Handles only EV_LIST; other request types are ignored.
     */
    @Override
    public void onResponse(int taskCode, Response responses, AppUtils.RequestType requestType, JsonObject error) {
        switch (requestType) {
            case EV_LIST:
                Log.d("getPointers", "status = " + taskCode);
                try {
                    // A null body, a failed cast or a station with null equipment throws and lands
                    // in the catch below.
                    EvListResponse evResponseObj = (EvListResponse) responses.body();
                    Log.d("getPointers", "object = " + evResponseObj);

                    // Results replace allEvList and the connector titles, so a repeated fetch
                    // does not duplicate stations in the "Any" view. "Any" is inserted ahead of
                    // the first title. An empty or null station list shows the empty state.
                    if (ListUtils.isNotEmpty(evResponseObj.getEvList())) {
                        // evList takes the reply's list object itself, while allEvList gets its
                        // own copy of the entries for undoing filters.
                        evList = evResponseObj.getEvList();
                        allEvList.clear();
                        connectorTitles.clear();
                        // Clearing both lists first keeps a repeated fetch from stacking old
                        // stations or titles.
                        allEvList.addAll(evList);
                        if (evList != null && evList.size() > 0 && connectorTitles.isEmpty()) {
                            connectorTitles.add(0, "Any");
                        }

                        // Titles are added in first-seen order and without repeats. Stations with
                        // [A,B] and [B,C] give ["Any","A","B","C"].
                        for (int i = 0; i < evList.size(); i++) {
                            for (int j = 0; j < evList.get(i).getEquipment().size(); j++) {
                                String equipTitle = evList.get(i).getEquipment().get(j).getConnectorTypeTitle();
                                if (!connectorTitles.contains(equipTitle)) {
                                    connectorTitles.add(equipTitle);
                                }
                            }
                        }
                        // Markers and the list are drawn before the button labels are set.
                        showEvList();
                        // More than four titles also reveals the popup icon. In the example above,
                        // with four titles, the buttons read Any, A, B and C and the icon stays
                        // hidden.
                        if (connectorTitles != null && connectorTitles.size() > 4) {
                            iv_equip_popup.setVisibility(View.VISIBLE);
                            tv_equip_1.setText(connectorTitles.get(0));
                            tv_equip_2.setText(connectorTitles.get(1));
                            tv_equip_3.setText(connectorTitles.get(2));
                            tv_equip_4.setText(connectorTitles.get(3));
                        } else if (connectorTitles != null && connectorTitles.size() > 3) {
                            tv_equip_1.setText(connectorTitles.get(0));
                            tv_equip_2.setText(connectorTitles.get(1));
                            tv_equip_3.setText(connectorTitles.get(2));
                            tv_equip_4.setText(connectorTitles.get(3));
                        } else if (connectorTitles != null && connectorTitles.size() > 2) {
                            tv_equip_1.setText(connectorTitles.get(0));
                            tv_equip_2.setText(connectorTitles.get(1));
                            tv_equip_3.setText(connectorTitles.get(2));
                            tv_equip_4.setText("");
                        } else if (connectorTitles != null && connectorTitles.size() > 1) {
                            tv_equip_1.setText(connectorTitles.get(0));
                            tv_equip_2.setText(connectorTitles.get(1));
                            tv_equip_3.setText("");
                            tv_equip_4.setText("");
                        } else if (connectorTitles != null && connectorTitles.size() > 0) {
                            tv_equip_1.setText(connectorTitles.get(0));
                            tv_equip_2.setText("");
                            tv_equip_3.setText("");
                            tv_equip_4.setText("");
                        }
                    } else {
                        AppUtils.dismissProgress();
                        showStateView(2);
                    }
                } catch (Exception e) {
                    AppUtils.dismissProgress();
                    e.printStackTrace();
                    Toast.makeText(context, getString(R.string.no_ev_stations_found), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
}
