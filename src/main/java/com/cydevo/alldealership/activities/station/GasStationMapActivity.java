/*
 * Shows gas stations around the device's position, both on a map and in a list, with a bottom
 * popup for each station and controls to sort or filter by amenity. onCreate wires the two
 * switches and calls initLocation, which asks for the map through getMapAsync and starts fused
 * location updates. The first usable fix stores targetLat/targetLng and calls fetchStations; the
 * reply arrives in onApiResponse, which fills allStations, displayedStations and equipTokens and
 * then calls refreshStationList. Sorting, filtering, list taps and the switches all change
 * displayedStations, targetLat/targetLng or the mode flags, and each path ends in drawMarkers or
 * zoomToAllMarkers. One Dialog instance is reused for both the station popup and the amenity
 * picker.
 */
package com.cydevo.alldealership.activities.station;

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
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.cydevo.alldealership.model.ItemData;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Response;

/**
 * The activity is its own listener for list and popup taps (ItemClickListener2), for the map
 * handle (OnMapReadyCallback) and for network replies (ApiResponseListener), so every callback
 * works on the same fields.
 */
public class GasStationMapActivity extends BaseActivity implements ItemClickListener2, OnMapReadyCallback, ApiResponseListener {

    /**
     * Assigned only when the amenity picker is built; it lives inside popupDialog's current
     * layout.
     */
    RecyclerView tokenRecyclerView;
    /**
     * Shared by showStationPopup and showEquipPopup. Each call replaces the content view, so only
     * one popup can be open at a time and the last one built is the one shown.
     */
    Dialog popupDialog;
    /**
     * allStations keeps every station received, in server order. displayedStations is what the
     * list and markers show, and sorting or filtering rebuilds it from allStations.
     * displayedStations stays null until the first non-empty reply, so the methods that read it
     * assume a reply has arrived.
     */
    private ArrayList<EvListData> displayedStations, allStations;
    /**
     * The menu entry passed in the MENU_ITEM extra; setToolbarTitle reads its title.
     */
    private ItemData menuItem;
    private Context context;
    private GasStationMapRecyclerAdapter mapAdapter;
    private GasStationEquipPopupRecyclerAdapter equipAdapter;
    private GridLayoutManager gridLayoutManager;
    private GoogleMap googleMap;
    private Marker selectedMarker;
    /**
     * Position in displayedStations of the station last chosen. drawMarkers uses it as an index
     * into allMarkers, and the info-window tap uses it to pick which popup to show.
     */
    private int selectedIndex;
    String mapTheme;
    /**
     * Location objects built in initLocation; the callback writes latitude/longitude on every
     * update it receives.
     */
    FusedLocationProviderClient fusedLocationClient;
    LocationRequest locationRequest;
    LocationCallback locationCallback;
    /**
     * The latest device fix. A value of 0.0 in either coordinate is treated everywhere as "no fix
     * yet".
     */
    private Double latitude = 0.0, longitude = 0.0;
    /**
     * Distinct amenity strings from every reply, in first-seen order; positions in the amenity
     * picker index into this list.
     */
    private ArrayList<String> equipTokens = new ArrayList<>();
    /**
     * Set when the next drawMarkers call should center on the target at zoom 14 instead of
     * choosing the zoom from the count of nearby stations. drawMarkers clears it once it has been
     * used.
     */
    private boolean pendingCenter = false;
    /**
     * mapReady gates both the refetch in the location callback and the one-time proximity zoom in
     * drawMarkers. drawMarkers clears it after that zoom. sortStations and filterByEquipment set
     * it, and locationFixed, again, so the next redraw repeats the proximity check.
     */
    private boolean mapReady = false;
    private boolean locationFixed = false;
    /**
     * True while the show-all switch is on. applyMapTheme reads it to choose between fitting all
     * station markers and centering on the device.
     */
    private boolean showAllMarkers = false;
    /**
     * The point the camera and the center pin are built around, set from the device fix or from a
     * tapped list row. When both are 0, drawMarkers only shows a toast.
     */
    double targetLat = 0;
    double targetLng = 0;
    /**
     * allMarkers holds one marker per displayed station in list order, placeholders included,
     * followed by any center pin, so index i matches position i in displayedStations.
     * stationMarkers holds only the markers with real coordinates and is the set that
     * zoomToAllMarkers fits.
     */
    List<Marker> allMarkers = new ArrayList<>();
    List<Marker> stationMarkers = new ArrayList<>();
    List<Marker> equipMarkers = new ArrayList<>();


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.switchSat)
    Switch mapThemeSwitch;

    @BindView(R.id.tvSwitchSat)
    TextView switchSatTv;

    @BindView(R.id.tvSwitchRoad)
    TextView switchRoadTv;

    @BindView(R.id.tvSwitchNear)
    TextView switchNearTv;

    @BindView(R.id.tvSwitchShow)
    TextView switchShowTv;

    @BindView(R.id.switchMapLocOff)
    Switch mapLocSwitch;

    @BindView(R.id.imgAppBackground)
    AppCompatImageView ivBackground;

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    @BindView(R.id.iv_equip_popup)
    ImageView iv_equip_popup;

    @BindView(R.id.tv_equip_1)
    TextView tv_equip_1;

    @BindView(R.id.tv_equip_2)
    TextView tv_equip_2;

    @BindView(R.id.tv_equip_3)
    TextView tv_equip_3;

    @BindView(R.id.tv_equip_4)
    TextView tv_equip_4;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    @BindView(R.id.btnEmpty)
    Button btnEmpty;

    @BindView(R.id.tvError)
    TextView tvError;

    @BindView(R.id.btnError)
    Button btnError;

    /**
     * Orders stations by rating, highest first, because the arguments are swapped. Ratings 3.0,
     * 4.8 and 4.5 sort to 4.8, 4.5, 3.0.
     */
    class RatingComparator implements Comparator<EvListData> {
        @Override
        public int compare(EvListData o1, EvListData o2) {
            return Float.compare(o2.getRating(), o1.getRating());
        }
    }

    /**
     * Orders stations by listing count, largest first. Collections.sort is stable, so stations
     * with equal counts keep their server order.
     */
    class CountComparator implements Comparator<EvListData> {
        @Override
        public int compare(EvListData o1, EvListData o2) {
            return Integer.compare(o2.getCountListing(), o1.getCountListing());
        }
    }

    /**
     * Orders stations by weighted rank, highest first, using the same swapped-argument pattern as
     * the other two comparators.
     */
    class RankComparator implements Comparator<EvListData> {
        @Override
        public int compare(EvListData o1, EvListData o2) {
            return Float.compare(o2.getWeightedRank(), o1.getWeightedRank());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gas_station_map_activity);
        context = this;
        // Views must be bound before anything below touches them, including the switch listeners
        // and initLocation.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // setToolbarTitle, called from initLocation, depends on this extra being present.
        if (getIntent() != null && getIntent().getExtras() != null) {
            menuItem = getIntent().getExtras().getParcelable("MENU_ITEM");
        }

        popupDialog = new Dialog(context);
        // Created here so onApiResponse can append to it. displayedStations is instead taken from
        // the reply itself.
        allStations = new ArrayList<>();
        // The amenity button stays hidden until a reply yields at least one amenity token.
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

        // The theme is saved before applyMapTheme runs, because applyMapTheme reads it back from
        // PreferenceStore rather than using isChecked.
        mapThemeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    PreferenceStore.put(context, "MAP_THEME", "satellite", PreferenceStore.PrefType.STRING);
                    applyMapTheme();
                } else {
                    PreferenceStore.put(context, "MAP_THEME", "road", PreferenceStore.PrefType.STRING);
                    applyMapTheme();
                }
            }
        });

        // On: fit the camera to every station marker. Off: pendingCenter is set first, so the
        // drawMarkers run inside centerOnCarLocation centers on the device fix at zoom 14 instead
        // of rechecking distances.
        mapLocSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    showAllMarkers = true;
                    zoomToAllMarkers();
                } else {
                    showAllMarkers = false;
                    pendingCenter = true;
                    centerOnCarLocation();
                }
            }
        });

        // Called last so the switch listeners exist before any location or map callback can fire.
        initLocation();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resets a value shared through an AppConfig static; onDestroy resets it again.
        AppConfig.clickedIndex = -1;
    }

    /**
     * Builds the callback that turns location updates into station requests. When one result holds
     * several locations, the last one wins, because each pass of the loop overwrites latitude and
     * longitude. A request is sent only when both coordinates are non-zero and mapReady is true.
     * drawMarkers clears mapReady after its first proximity zoom, so later updates keep refreshing
     * the coordinates but stop refetching until a sort or filter sets mapReady again.
     */
    private void buildLocationCallback() {
        Log.i("testing", "inside buildLocationCallback");
        locationCallback = new LocationCallback() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Log.i("testing", "inside onLocationResult");

                for (Location location : locationResult.getLocations()) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    Log.i("testing", "inside for loop in buildLocationCallback");
                }

                if (latitude != 0 && longitude != 0 && mapReady) {
                    Log.i("testing", "localLat: " + String.valueOf(latitude) + "localLon: " + String.valueOf(longitude));
                    // The target is copied from the fix, so fetchStations queries around the
                    // device and drawMarkers later centers there.
                    locationFixed = true;
                    targetLat = latitude;
                    targetLng = longitude;
                    fetchStations();
                }
            }
        };
    }

    /**
     * Builds the request that initLocation passes to requestLocationUpdates; it must exist before
     * that call.
     */
    @SuppressLint("RestrictedApi")
    private void buildLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setPriority(100);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(3000);
        // No update is delivered until the device has moved at least 10 metres since the previous
        // one.
        locationRequest.setSmallestDisplacement(10);
    }

    /**
     * The coordinates are concatenated as Java doubles, so targetLat 40.5 and targetLng -74.25
     * produce lat=40.5&lon=-74.25 in the query. The string then goes through
     * BaseActivity.resolveUrl, and only that result is requested.
     */
    private void fetchStations() {
        String getEvListUrl = "https://api.stations.example/app/v1/gas/GetGasStations.aspx?a=SERVERID&lat="
                + targetLat
                + "&lon=" + targetLng;
        Log.d("getpoints", "Get EvList URL" + getEvListUrl);
        String urlToUse = BaseActivity.resolveUrl(getEvListUrl, context);
        Log.d("getpoints", "Get Points URL after url update: " + urlToUse);

        requestStations(urlToUse);
    }

    /**
     * Sends nothing without connectivity and shows a toast instead. Otherwise the call goes to
     * ApiRequest with type EV_LIST and this activity as listener, so the reply lands in
     * onApiResponse. The progress dialog opened here is closed later by refreshStationList, by the
     * no-location branch of drawMarkers or by the error path of the reply.
     */
    private void requestStations(String url) {
        if (NetworkChecker.getInstance().isConnected(context)) {
                Log.d("getPoints", "URL " + url);
                ApiRequest apiRequest = new ApiRequest();
                apiRequest.execute(
                        AppController.getInstance()
                                .getApiService()
                                .myEvList(url),
                        null, AppUtils.RequestType.EV_LIST, this);
                AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fills the shared dialog with one station's details and docks it at the bottom at full width.
     * Each button reads displayedStations at the captured position when it is tapped, so the list
     * must not shrink while the popup is open.
     */
    private void showStationPopup(int position) {

        popupDialog.setContentView(R.layout.popup_ev_info);
        Window window = popupDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tv_title = popupDialog.findViewById(R.id.tv_title);
        TextView tv_address = popupDialog.findViewById(R.id.tv_address);
        TextView tv_directions = popupDialog.findViewById(R.id.tv_directions);
        TextView tv_call_location = popupDialog.findViewById(R.id.tv_call_location);
        TextView tv_share_location = popupDialog.findViewById(R.id.tv_share_location);
        View iv_call_line = popupDialog.findViewById(R.id.iv_call_line);
        Button bt_cancel = popupDialog.findViewById(R.id.bt_cancel);

        tv_title.setText(displayedStations.get(position).getTitle());
        tv_address.setText(displayedStations.get(position).getStreetAddress());
        // The call row and its divider appear only for a non-null, non-empty phone number, so the
        // dial action never receives an empty tel: URI.
        if (displayedStations.get(position).getPhoneNo() != null &&
                !displayedStations.get(position).getPhoneNo().isEmpty()) {
            tv_call_location.setVisibility(View.VISIBLE);
            iv_call_line.setVisibility(View.VISIBLE);
        } else {
            tv_call_location.setVisibility(View.GONE);
            iv_call_line.setVisibility(View.GONE);
        }

        tv_directions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a map view whose query is the station's street address, URL encoded.
                String destination = "http://maps.google.com/maps?q="
                        + Uri.encode(displayedStations.get(position).getStreetAddress());
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(destination));
                startActivity(intent);
            }
        });

        tv_call_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills in the dialer; no call is placed until the user acts.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + displayedStations.get(position).getPhoneNo()));
                startActivity(intent);
            }
        });

        tv_share_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the station's coordinates as a map query in plain text, with the title as
                // the subject, through a chooser.
                String strMapData = "http://maps.google.com/maps?q="
                        + displayedStations.get(position).getLat()
                        + "," + displayedStations.get(position).getLon()
                        + "&iwloc=A";
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, displayedStations.get(position).getTitle());
                i.putExtra(android.content.Intent.EXTRA_TEXT, strMapData);
                startActivity(Intent.createChooser(i, "Share via"));
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
            }
        });

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupDialog.show();
    }


    /**
     * Prepares the screen and starts location. It loads AppConfig.config, sets the title and
     * background, and asks for the map through getMapAsync, which answers in onMapReady. It runs
     * again after a permission grant and from the empty-state button, so each run asks for the map
     * and builds a new location request.
     */
    private void initLocation() {

        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        setToolbarTitle();
        Log.d("Inside_Init_setToolBar", "More Location Activity");
        loadBackground();
        Log.d("Inside_Init_setBckGrnd", "More Location Activity");
        // Opens the gate that the location callback and drawMarkers check for the first fetch and
        // the first proximity zoom.
        mapReady = true;
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // When Android reports that the user declined before, the permission is requested again
        // and nothing else in this branch runs. Updates start only after
        // onRequestPermissionsResult reruns this method.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1006);
        } else {
            if (fusedLocationClient != null && locationCallback != null) {
                fusedLocationClient.removeLocationUpdates(locationCallback);
            }
            buildLocationRequest();
            buildLocationCallback();
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            // Either fine or coarse permission is enough to continue. With neither, the request
            // goes out and the method returns before reaching the GPS prompt below.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1006);
                return;
            }
            // Updates are delivered on the calling thread's looper, which is the main thread when
            // this is reached from onCreate or onRequestPermissionsResult.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        }

        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // LOCATION stays "0" until the user answers the GPS prompt once. Both buttons store "1",
        // so the prompt appears at most once until that preference is cleared.
        String isSetLocation = (String) PreferenceStore.get(context, "LOCATION", "0", PreferenceStore.PrefType.STRING);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && isSetLocation.equalsIgnoreCase("0")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
            builder.setCancelable(false);
            builder.setMessage(getString(R.string.please_turn_on_location_to_get));
            builder.setPositiveButton(getString(R.string.btn_continue), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PreferenceStore.put(context, "LOCATION", "1", PreferenceStore.PrefType.STRING);
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Opens the system location settings; request code 9002 identifies the result.
                    startActivityForResult(myIntent, 9002);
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
     * Shows the packaged Background.png as the screen background.
     */
    private void loadBackground() {

        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    /**
     * Centers on the device's last fix by making it the target and redrawing. With no fix yet,
     * meaning either coordinate is 0, it only shows a toast and leaves the map as it is. Callers
     * set pendingCenter around this call to pick the zoom-14 branch in drawMarkers.
     */
    private void centerOnCarLocation() {
        if (latitude != 0 && longitude != 0) {
            targetLat = latitude;
            targetLng = longitude;
            drawMarkers();
        } else {
            Toast.makeText(context, getString(R.string.car_location_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds displayedStations from allStations by amenity. sortOption is a position in
     * equipTokens taken from the amenity picker. Position 0 restores the full list unfiltered; any
     * other position keeps the stations whose amenity list contains the token at that position.
     * With equipTokens [Any, x, y, z] and position 2, only stations listing y remain. Resetting
     * mapReady and locationFixed makes the following redraw rerun the proximity zoom.
     */
    private void filterByEquipment(int sortOption) {
        locationFixed = true;
        selectedIndex = 0; // the list shrinks: a row picked before must not index past it
        mapReady = true;
        AppUtils.showProgress(context, getString(R.string.please_wait), false);
        displayedStations.clear();
        if (sortOption == 0) {
            displayedStations.addAll(allStations);
            refreshStationList();
        } else {
            for(int i = 0; i < allStations.size(); i++){
                boolean exists = false;
                for(int j=0; j < allStations.get(i).getAmenitiesList().size(); j++){
                    // The match uses exact, case-sensitive equals. A station is added once however
                    // many times the token appears, because exists is only a flag.
                    if(allStations.get(i).getAmenitiesList().get(j).equals(equipTokens.get(sortOption))){
                        exists = true;
                    }
                }
                if(exists){
                    displayedStations.add(allStations.get(i));
                }
            }
            refreshStationList();
        }
    }


    /**
     * Redraws every station marker, then positions the camera. Once selectedMarker is set, the
     * previous draw's markers are removed first, so repeated calls do not stack pins.
     * pendingCenter takes priority and centers at zoom 14. Otherwise, while mapReady and
     * locationFixed are both set, it counts stations within 64 km and either zooms to 9 or
     * switches to show-all. Otherwise it centers on the target at zoom 14. With no target at all
     * it only closes progress and shows a toast. Both map listeners are reset on every call.
     */
    @SuppressLint("SetTextI18n")
    private void drawMarkers() {
        if (targetLat != 0 && targetLng != 0) {
            if (selectedMarker != null) {
                for(Marker allMark : allMarkers) {
                    allMark.remove();
                }
                allMarkers.clear();

                for(Marker stationMark : stationMarkers) {
                    stationMark.remove();
                }
                stationMarkers.clear();

                for(Marker equipMark : equipMarkers) {
                    equipMark.remove();
                }
                equipMarkers.clear();

            }
            for (int i = 0; i < displayedStations.size(); i++) {
                // A station with empty coordinates gets a default marker at 0,0 that goes only
                // into allMarkers. This keeps allMarkers index-aligned with displayedStations,
                // while stationMarkers, which is used for fitting bounds, leaves it out. Non-empty
                // coordinates must parse as doubles.
                if (!displayedStations.get(i).getLat().equalsIgnoreCase("")) {
                    double lat = Double.parseDouble(displayedStations.get(i).getLat());
                    double lng = Double.parseDouble(displayedStations.get(i).getLon());
                    String title = displayedStations.get(i).getTitle();
                    String snippet = displayedStations.get(i).getStreetAddress();

                    LatLng location = new LatLng(lat, lng);
                    selectedMarker = googleMap.addMarker(new MarkerOptions()
                            .position(location)
                            .title(title)
                            .snippet(snippet)
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromBitmap(
                                    ConfigLoader.loadImage(context, "pin_gas_station.png"))));
                    allMarkers.add(selectedMarker);
                    stationMarkers.add(selectedMarker);
                } else {
                    LatLng location = new LatLng(0, 0);
                    selectedMarker = googleMap.addMarker(new MarkerOptions()
                            .position(location));
                    allMarkers.add(selectedMarker);
                }
            }

            // A one-shot flag set by the switch and theme handlers, cleared here so only this draw
            // uses it.
            if (pendingCenter) {
                pendingCenter = false;
                LatLng targetLocation = new LatLng(targetLat, targetLng);
                selectedMarker = googleMap.addMarker(new MarkerOptions()
                        .position(targetLocation)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(
                                ConfigLoader.loadImage(context, "pin_gas_station.png"))));
                allMarkers.add(selectedMarker);
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(targetLat, targetLng), 14.0f));
            } else if (mapReady && locationFixed) {
                mapReady = false;
                LatLng targetLocation = new LatLng(targetLat, targetLng);
                selectedMarker = googleMap.addMarker(new MarkerOptions()
                        .position(targetLocation)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(
                                ConfigLoader.loadImage(context, "pin_gas_station.png"))));
                allMarkers.add(selectedMarker);
                // Count stations within about 64 km of the target location
                int incCount = 0;
                // distanceTo returns metres. For example, stations 20 km and 80 km away give
                // incCount 1, so the camera centers on the target at zoom 9. If every station is
                // 64000 m or more away, incCount stays 0.
                for (int i = 0; i < displayedStations.size(); i++) {
                    if (!displayedStations.get(i).getLat().equalsIgnoreCase("")) {
                        Location locationA = new Location("locationA");
                        locationA.setLatitude(Double.parseDouble(displayedStations.get(i).getLat()));
                        locationA.setLongitude(Double.parseDouble(displayedStations.get(i).getLon()));
                        Location locationB = new Location("locationB");
                        locationB.setLatitude(targetLat);
                        locationB.setLongitude(targetLng);

                        float distance = locationA.distanceTo(locationB);
                        if (distance < 64000) {
                            incCount += 1;
                        }
                    }
                }
                if (incCount > 0) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(targetLat, targetLng), 9.0f));
                } else {
                    // Turning the switch on fires its listener, which sets showAllMarkers and fits
                    // the camera to every station marker instead.
                    mapLocSwitch.setChecked(true);
                }
            } else {
                // Reached after a list-row tap, once the proximity zoom has already run. The
                // target then holds that station's coordinates, so the camera centers on it at
                // zoom 14.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(targetLat, targetLng), 14.0f));
            }
            // The marker is looked up by list position. This relies on the one-marker-per-station
            // order built above, with any center pin always appended after the station markers.
            allMarkers.get(selectedIndex).showInfoWindow();
        } else {
            AppUtils.dismissProgress();
            Toast.makeText(context, getString(R.string.location_not_available), Toast.LENGTH_SHORT).show();
        }

        googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // The popup shown belongs to the station of the marker that was tapped.
                int index = allMarkers.indexOf(marker);
                showStationPopup(index >= 0 && index < displayedStations.size() ? index : selectedIndex);
            }
        });

        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false keeps the map's default behaviour when a marker is tapped.
                return false;
            }
        });
    }

    /**
     * Reads MAP_THEME and applies it to the map type, to the theme switch and to the colour of the
     * four switch labels: white over satellite imagery, black over the road map. A missing value
     * is treated as road and written back so later reads find it. setChecked fires the theme
     * listener only when the state actually changes. That listener stores the same value and calls
     * back here, so the loop stops after one round. Finally the camera either fits all stations or
     * recenters on the device, depending on showAllMarkers.
     */
    private void applyMapTheme() {
        mapTheme = (String) PreferenceStore.get(context, "MAP_THEME", null, PreferenceStore.PrefType.STRING);
        if (mapTheme != null && mapTheme.equalsIgnoreCase("satellite")) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            mapThemeSwitch.setChecked(true);
            // Devices from API 23 on use ContextCompat; older ones take the Resources.getColor
            // branch.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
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
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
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
        }else {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            PreferenceStore.put(context, "MAP_THEME", "road", PreferenceStore.PrefType.STRING);
            mapThemeSwitch.setChecked(false);
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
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
        if (showAllMarkers) {
            zoomToAllMarkers();
        } else {
            // Set before centerOnCarLocation, so this drawMarkers run is centred.
            pendingCenter = true;
            centerOnCarLocation();
        }
    }

    /**
     * Redraws markers and rebuilds the list adapter from displayedStations, or shows the empty
     * state when there is nothing to show. Either way it closes the progress dialog the caller
     * opened. The layout manager is a single-column vertical grid: span 1, orientation 1, not
     * reversed.
     */
    private void refreshStationList() {
        if (ListUtils.isNotEmpty(displayedStations)) {
            drawMarkers();
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setVisibility(View.VISIBLE);
            mapAdapter = new GasStationMapRecyclerAdapter(context, displayedStations, this);
            recyclerView.setAdapter(mapAdapter);
            gridLayoutManager = new GridLayoutManager(context, 1, 1, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            multiStateView.setViewState(0);
            AppUtils.dismissProgress();
        } else {
            recyclerView.setVisibility(View.GONE);
            // State 2 selects the empty-message branch of showViewState.
            showViewState(2);
            AppUtils.dismissProgress();
        }
    }

    /**
     * Rebuilds displayedStations from allStations in one of four orders: 0 is server order, 1 is
     * by rating, 2 by listing count and 3 by weighted rank, the last three all descending. Only
     * those four values are handled. Setting mapReady and locationFixed first makes the redraw in
     * refreshStationList rerun the 64 km proximity zoom.
     */
    private void sortStations(Integer sortOption) {
        if (displayedStations == null) {
            return;
        }
        locationFixed = true;
        mapReady = true;
        AppUtils.showProgress(context, getString(R.string.please_wait), false);
        displayedStations.clear();
        if (sortOption == 0) {
            displayedStations.addAll(allStations);
            refreshStationList();
        } else if (sortOption == 1) {
            displayedStations.addAll(allStations);
            Collections.sort(displayedStations, new GasStationMapActivity.RatingComparator());
            refreshStationList();
        } else if (sortOption == 2) {
            displayedStations.addAll(allStations);
            Collections.sort(displayedStations, new GasStationMapActivity.CountComparator());
            refreshStationList();
        } else if (sortOption == 3) {
            displayedStations.addAll(allStations);
            Collections.sort(displayedStations, new GasStationMapActivity.RankComparator());
            refreshStationList();
        }
    }

    /**
     * Uses a fixed title when the menu item has none; menuItem itself must already be set.
     */
    private void setToolbarTitle() {
        if (menuItem.getTitle(context) != null) {
            tvToolbarTitle.setText(menuItem.getTitle(context));
        } else {
            tvToolbarTitle.setText("Gas Station");
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(f.a.a.a.g_2.b(newBase));
    }

    /**
     * A from value of 500 marks a tap in the amenity picker: the popup closes, the four sort
     * labels lose their highlight, and the tapped position is used to filter by amenity. Any other
     * source is a station row: its coordinates become the target, its position becomes
     * selectedIndex, and drawMarkers centers on it.
     */
    @Override
    public void onPositionEvent(View v, int position, int from) {
        if (from == 500) {
            popupDialog.dismiss();
            tv_equip_1.setBackgroundResource(R.color.colorTransparent);
            tv_equip_2.setBackgroundResource(R.color.colorTransparent);
            tv_equip_3.setBackgroundResource(R.color.colorTransparent);
            tv_equip_4.setBackgroundResource(R.color.colorTransparent);
            filterByEquipment(position);
        } else {
            if (displayedStations.get(position).getLat().equalsIgnoreCase("")) {
                Toast.makeText(context, getString(R.string.location_not_available), Toast.LENGTH_SHORT).show();
                return;
            }
            targetLat = Double.parseDouble(displayedStations.get(position).getLat());
            targetLng = Double.parseDouble(displayedStations.get(position).getLon());
            selectedIndex = position;
            drawMarkers();
        }
    }

    @Override
    public void onViewAction(View v, int position, Object obj) {
        selectedIndex = position;
        showStationPopup(position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home arrow is handled here, as a back press; every other item goes to
        // the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        AppConfig.clickedIndex = -1;
        // Restores AppConfig.DealerInfo from dealerMap for the menu position that is currently
        // selected.
        AppUtils.restoreSelectedDealer(context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1006 is the code initLocation uses. A grant reruns the whole of initLocation; a denial
        // or a cancelled request does nothing.
        switch (requestCode) {
            case 1006: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initLocation();
                }
            }
        }
    }


    @Override
    public void onResponse(int status, Response response, AppUtils.RequestType requestType, JsonObject error) {
        switch (requestType) {
            case EV_LIST:
                Log.d("getPointers", "status = " + status);
                try {
                    EvListResponse objResponse = (EvListResponse) response.body();
                    Log.d("getPointers", "object = " + objResponse);
                    if (ListUtils.isNotEmpty(objResponse.getEvList())) {
                        displayedStations = objResponse.getEvList();
                        allStations.clear();
                        allStations.addAll(objResponse.getEvList());

                        // Each distinct amenity is collected once, in first-seen order: stations
                        // listing [x, y] and [y, z] give [Any, x, y, z].
                        for(int i = 0; i < displayedStations.size(); i++){
                            for(int j=0; j < displayedStations.get(i).getAmenitiesList().size(); j++){
                                String thisToken = displayedStations.get(i).getAmenitiesList().get(j);
                                if(!equipTokens.contains(thisToken)){
                                    if (equipTokens.isEmpty()) equipTokens.add("Any");
                                    equipTokens.add(thisToken);
                                }

                            }
                        }
                        refreshStationList();
                        if (ListUtils.isNotEmpty(equipTokens)) {
                            iv_equip_popup.setVisibility(View.VISIBLE);
                        }
                        // These four labels act as the sort buttons handled by onClickEquip1Btn
                        // through onClickEqui4Btn, in the same order as sortStations options 0 to
                        // 3.
                        tv_equip_1.setText(getText(R.string.filter_default));
                        tv_equip_2.setText(getText(R.string.filter_high_rating));
                        tv_equip_3.setText(getText(R.string.filter_reviews));
                        tv_equip_4.setText(getText(R.string.filter_recommended));
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        showViewState(2);
                        AppUtils.dismissProgress();
                    }
                    break;
                } catch (Exception e) {
                    AppUtils.dismissProgress();
                    e.printStackTrace();
                    Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    break;
                }

            default:
                break;
        }
    }

    /**
     * Maps a state number to its text: 2 gives the empty message, 4 the error message with a retry
     * label, and 1 a text-only state with no message. Any other value changes nothing.
     */
    private void showViewState(int state) {
        if (state == 2) {
            AppUtils.setViewStateWithButton(
                    multiStateView, state, tvEmpty
                    , getString(R.string.empty_menu_activity)
                    , btnEmpty
                    , getString(R.string.empty_menu_activity_btn_text));
        }
        if (state == 4) {
            AppUtils.setViewStateWithButton(
                    multiStateView, state, tvError
                    , getString(R.string.error_menu_activity)
                    , btnError
                    , getString(R.string.try_again));
        }

        if (state == 1) {
            AppUtils.setViewStateWithText(multiStateView, state, tvError, null);
        }
    }

    @OnClick
    public void onClickEmptyBtn(View view) {
        // Restarts the whole location and map setup from the empty state.
        initLocation();
    }

    @OnClick
    public void onClickEquip1Btn(View view) {
        // Each of the four sort handlers applies its sortStations option and highlights only its
        // own label with the grey rectangle, clearing the other three.
        sortStations(0);
        tv_equip_1.setBackgroundResource(R.drawable.back_rectangle_grey_white);
        tv_equip_2.setBackgroundResource(R.color.colorTransparent);
        tv_equip_3.setBackgroundResource(R.color.colorTransparent);
        tv_equip_4.setBackgroundResource(R.color.colorTransparent);
    }

    @OnClick
    public void onClickEquip2Btn(View view) {
        sortStations(1);
        tv_equip_1.setBackgroundResource(R.color.colorTransparent);
        tv_equip_2.setBackgroundResource(R.drawable.back_rectangle_grey_white);
        tv_equip_3.setBackgroundResource(R.color.colorTransparent);
        tv_equip_4.setBackgroundResource(R.color.colorTransparent);
    }

    @OnClick
    public void onClickEqui3Btn(View view) {
        sortStations(2);
        tv_equip_1.setBackgroundResource(R.color.colorTransparent);
        tv_equip_2.setBackgroundResource(R.color.colorTransparent);
        tv_equip_3.setBackgroundResource(R.drawable.back_rectangle_grey_white);
        tv_equip_4.setBackgroundResource(R.color.colorTransparent);
    }

    @OnClick
    public void onClickEqui4Btn(View view) {
        sortStations(3);
        tv_equip_1.setBackgroundResource(R.color.colorTransparent);
        tv_equip_2.setBackgroundResource(R.color.colorTransparent);
        tv_equip_3.setBackgroundResource(R.color.colorTransparent);
        tv_equip_4.setBackgroundResource(R.drawable.back_rectangle_grey_white);
    }

    @OnClick
    public void onClickEquipBtn(View view) {
        showEquipPopup();
    }

    /**
     * Builds the amenity picker in the shared dialog and does nothing when there are no tokens.
     * This activity is passed as the adapter's listener, and the 500 branch of onListItemClick
     * handles amenity picks.
     */
    private void showEquipPopup() {

        if (equipTokens != null && equipTokens.size() > 0) {

            popupDialog.setContentView(R.layout.popup_ev_token);
            Window window = popupDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            tokenRecyclerView = popupDialog.findViewById(R.id.token_recyclerview);
            Button bt_cancel = popupDialog.findViewById(R.id.bt_cancel);

            tokenRecyclerView.setNestedScrollingEnabled(false);
            tokenRecyclerView.setVisibility(View.VISIBLE);
            equipAdapter = new GasStationEquipPopupRecyclerAdapter(context, equipTokens, this);
            tokenRecyclerView.setAdapter(equipAdapter);
            gridLayoutManager = new GridLayoutManager(context, 1, 1, false);
            tokenRecyclerView.setLayoutManager(gridLayoutManager);

            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupDialog.dismiss();
                }
            });

            popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            popupDialog.show();
        }
    }

    /**
     * Fits the camera to every real station marker with 12 pixels of padding. Placeholder markers
     * at 0,0 and the center pin are left out, because they are not in stationMarkers.
     */
    private void zoomToAllMarkers() {
        if (stationMarkers.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : stationMarkers) {
            builder.include(marker.getPosition());
        }

        LatLngBounds bounds = builder.build();

        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 12);
        googleMap.animateCamera(cu);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.setMapType(mapThemeSwitch.isChecked() ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NORMAL);
    }
}
