/*
 * Shows a connected vehicle's latest status (running state, fuel and battery levels, active codes
 * and position on a map) and keeps it current by polling. onCreate binds the views and calls
 * initData, which sends the first request and starts the timer. The reply arrives in onResponse,
 * which passes the returned list to showVehicleStatus. That method fills the views, stores the
 * coordinates and running state, and asks for the map; onMapReady then applies the saved road or
 * satellite theme and places a marker. The refresh task polls again every 20 s while the vehicle
 * runs and every 60 s while it is stopped.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.model.VehicleStatusData;
import com.cydevo.alldealership.modelapi.VehicleStatusResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.util.ArrayList;

import retrofit2.Response;

public class CCVehicleStatusActivity extends AppCompatActivity implements ApiResponseListener, OnMapReadyCallback {
    @BindView(R.id.background)
    AppCompatImageView ivBackground;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.vehicle_status_tv)
    TextView vehicleStatusTv;

    @BindView(R.id.fuel_level_tv)
    TextView fuelLevelTv;

    @BindView(R.id.battery_level_tv)
    TextView batteryLevelTv;

    @BindView(R.id.activity_codes_tv)
    TextView activityCodesTv;

    @BindView(R.id.battery_condition_tv)
    TextView batteryConditionTv;

    @BindView(R.id.fuel_condition_tv)
    TextView fuelConditionTv;

    @BindView(R.id.fuel_icon)
    AppCompatImageView fuelIcon;

    @BindView(R.id.battery_icon)
    AppCompatImageView batteryIcon;

    @BindView(R.id.warning_icon)
    AppCompatImageView warningIcon;

    @BindView(R.id.veh_status_iv)
    AppCompatImageView vehStatusIv;

    @BindView(R.id.view_btn)
    Button viewBtn;

    @BindView(R.id.map_theme_switch)
    Switch mapThemeSwitch;

    @BindView(R.id.switch_sat_tv)
    TextView switchSatTv;

    @BindView(R.id.switch_road_tv)
    TextView switchRoadTv;

    /**
     * Set to this activity in onCreate before initData runs, since every preference read, toast
     * and network call below uses it.
     */
    private Context context;
    private GoogleMap map;
    /**
     * Zero in both coordinates is the "no position yet" value that showLocation tests for;
     * showVehicleStatus overwrites both from each successful response.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    String mapTheme;
    String markerTitle;


    /**
     * Milliseconds until the next poll. The refresh task rewrites it from vehicleState before each
     * reschedule, so this default only covers the first schedule made by initData.
     */
    private int refreshInterval = 20000; // Default 20 seconds
    /**
     * Only "Running" and "Stopped" keep polling alive; showVehicleStatus sets it, and the empty
     * start value ends the cycle if the task fires before any response has set a state.
     */
    private String vehicleState = ""; // To track vehicle state (Running or Stopped)

    /**
     * Built on the thread that creates the activity, so refreshTask and the view updates it
     * triggers run on the UI thread's queue.
     */
    private Handler handler = new Handler();
    /**
     * Polls once and reposts itself at the interval that matches the last known state; for
     * example, Stopped gives 60000 ms. Any other value, including the initial empty string, does
     * neither, so the cycle stops until something calls scheduleRefresh again.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (vehicleState.equalsIgnoreCase("Running")) {
                refreshInterval = 20000; // 20 seconds when vehicle is running
                fetchVehicleStatus();
                scheduleRefresh();
            } else if (vehicleState.equalsIgnoreCase("Stopped") ) {
                refreshInterval = 60000; // 60 seconds when vehicle is stopped
                fetchVehicleStatus();
                scheduleRefresh();
            }
        }
    };



    private void fetchVehicleStatus() {
        String customerID = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);

        String vehicleStatus = "https://api.vehicle-service.example/app/v1/conx/GetVehicleStatus.aspx?mode=json" +
                        "&a=SERVERID";

        Log.d("vehicleStatus", "vehicleStatus URL" + vehicleStatus);
        // The raw URL goes through BaseActivity.resolveUrl with the context before use; the two
        // log lines record it before and after.
        String vehicleStatusURL = BaseActivity.resolveUrl(vehicleStatus,context);
        Log.d("vehicleStatus", "vehicleStatus URL after url update: " + vehicleStatusURL);

        requestVehicleStatus(vehicleStatusURL);
    }

    private void requestVehicleStatus(String myVehicleStatus) {
        AppUtils.hideKeyboard(context);
        // When offline, no request is made; the progress dialog is dismissed and a toast is shown.
        // The refresh task still reposts itself, so polling resumes once the network returns.
        if (NetworkChecker.getInstance().isConnected(context)) {
            Log.d("vehicleStatus", "URL " + myVehicleStatus);
            // The reply comes back through this activity's onResponse, tagged GET_VEHICLE_STATUS
            // so it can be told apart from other request types.
            new ApiRequest().execute(AppController.getInstance().getApiService().
                    myVehicleStatus(myVehicleStatus), null, AppUtils.RequestType.GET_VEHICLE_STATUS, this);
        } else {
            AppUtils.dismissProgress();
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    private void initData() {
        // The trip-history button is hidden here, and nothing in this class makes it visible
        // again.
        viewBtn.setVisibility(View.GONE);
        loadBackground();
        showToolbarTitle();
        // The first fetch runs at once; scheduleRefresh then queues the timed task using the 20 s
        // default.
        fetchVehicleStatus();
        scheduleRefresh();
    }
    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }
    private void initMap() {
        // The map fragment comes from the layout set in onCreate. getMapAsync calls onMapReady
        // later, so map stays null until then.
        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    private void showLocation() {
        // Both coordinates must be non-zero: a reading of latitude 0.0 and longitude 12.5 counts
        // as no position and only shows a toast.
        if (latitude !=0.0 && longitude != 0.0) {
            LatLng currentLatLng = new LatLng(latitude, longitude);
            GoogleMap googleMap = this.map;
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(currentLatLng).title(markerTitle).anchor(0.5f, 0.5f));
            // Centres the camera on the new marker at zoom 16.
            this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16f));
        } else {
            Toast.makeText(context, getString(R.string.location_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    private void applyMapTheme() {
        if (map == null) {
            return;
        }
        // The theme is stored under MAP_THEME as "road" or "satellite"; the switch listener writes
        // it and this method reads it back.
        mapTheme = (String) PreferenceStore.get(context, "MAP_THEME", null, PreferenceStore.PrefType.STRING);

        if (mapTheme != null && mapTheme.equalsIgnoreCase("satellite")) {
            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            // An unchecked switch means satellite; both labels turn white to stand out over
            // imagery.
            mapThemeSwitch.setChecked(false);

            // ContextCompat.getColor is used from API 23 up and Resources.getColor below it; both
            // resolve the same color resource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                switchSatTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                switchRoadTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            } else {
                switchSatTv.setTextColor(getResources().getColor(R.color.colorWhite));
                switchRoadTv.setTextColor(getResources().getColor(R.color.colorWhite));
            }

        } else if (mapTheme != null && mapTheme.equalsIgnoreCase("road")) {
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // setChecked only notifies the listener when the state actually changes. If the saved
            // theme differs from the switch, the listener saves the same value and reruns this
            // method once, and the nested setChecked then finds no change.
            mapThemeSwitch.setChecked(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                switchSatTv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                switchRoadTv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            } else {
                switchSatTv.setTextColor(getResources().getColor(R.color.colorBlack));
                switchRoadTv.setTextColor(getResources().getColor(R.color.colorBlack));
            }

        } else {
            // A missing or unrecognised value falls back to satellite and is saved, so the next
            // read finds "satellite".
            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            PreferenceStore.put(context, "MAP_THEME", "satellite", PreferenceStore.PrefType.STRING);
            mapThemeSwitch.setChecked(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                switchSatTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                switchRoadTv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            } else {
                switchSatTv.setTextColor(getResources().getColor(R.color.colorWhite));
                switchRoadTv.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        }
        // The marker and camera are redrawn after every theme change, not only when new data
        // arrives.
        showLocation();
    }

    private void showToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.vehicle_status));
    }
    /**
     * Only the first entry of the list is used; any exception inside is caught and printed, which
     * leaves the views partly updated.
     */
    private void showVehicleStatus(ArrayList<VehicleStatusData> filteredDataList){
      try {
          if (ListUtils.isNotEmpty(filteredDataList)) {
              if (filteredDataList.size() > 0) {
                  VehicleStatusData vehicleStatusData = filteredDataList.get(0);
                  // "on" and "off" (any case) map to Running and Stopped. Any other value leaves
                  // vehicleState and the status views as the previous response set them, so
                  // polling keeps its old rate.
                  if (vehicleStatusData.getVehicleRunning().equalsIgnoreCase("on"))
                  {
                      vehicleState = "Running";
                      vehicleStatusTv.setText(vehicleState);
                      vehStatusIv.setImageResource(R.drawable.iconspeedingcarblack);
                  } else if (vehicleStatusData.getVehicleRunning().equalsIgnoreCase("off"))
                  {
                      vehicleState = "Stopped";
                      vehicleStatusTv.setText(vehicleState);
                      vehStatusIv.setImageResource(R.drawable.iconstoppedcar);
                      }
                  activityCodesTv.setText(vehicleStatusData.getActiveCodes());
                  Double batteryLevel = vehicleStatusData.getBatteryLevel();
                  Double fuelLevel = vehicleStatusData.getFuelLevel();
                  // Coordinates arrive as strings. A non-numeric value throws
                  // NumberFormatException, which is caught below, so the map is not refreshed for
                  // that response.
                  latitude = Double.parseDouble(vehicleStatusData.getCurrentLatitude());
                  longitude = Double.parseDouble(vehicleStatusData.getCurrentLongitude());

                  fuelLevelTv.setText(String.valueOf(fuelLevel));
                  batteryLevelTv.setText(String.valueOf(batteryLevel));

                  Bitmap fuelLevelBitmap = ConfigLoader.loadImage(context, vehicleStatusData.getFuelLevelIcon());
                  fuelIcon.setImageBitmap(fuelLevelBitmap);
                  // The condition text follows the icon file name: the red pump icon means low and
                  // any other name means good. A null name leaves the previous text in place.
                  if (vehicleStatusData.getFuelLevelIcon() != null) {
                      if (vehicleStatusData.getFuelLevelIcon().equalsIgnoreCase("iconGasPumpRed.png")) {
                          fuelConditionTv.setText(getString(R.string.low));
                      }else {
                          fuelConditionTv.setText(getString(R.string.good));
                      }
                  }
                  Bitmap batteryBitmap = ConfigLoader.loadImage(context, vehicleStatusData.getBatteryLevelIcon());
                  batteryIcon.setImageBitmap(batteryBitmap);
                  // Same rule as fuel: the red battery icon gives low, any other name good, and
                  // null changes nothing.
                  if (vehicleStatusData.getBatteryLevelIcon() != null) {
                      if (vehicleStatusData.getBatteryLevelIcon().equalsIgnoreCase("iconBatteryRed.png")) {
                          batteryConditionTv.setText(getString(R.string.low));
                      }else {
                          batteryConditionTv.setText(getString(R.string.good));
                      }
                  }
                 Bitmap activeCodesBm = ConfigLoader.loadImage(context, vehicleStatusData.getActiveCodesIcon());
                  warningIcon.setImageBitmap(activeCodesBm);
                  // The map is requested only after the new coordinates are stored, so onMapReady
                  // places the marker at the fresh position.
                  initMap();
              }
          }
      }catch (Exception e){
            e.printStackTrace();
      }
    }
    /**
     * Queues refreshTask on handler after refreshInterval ms. It is called by initData and by the
     * task itself after each poll.
     */
    private void scheduleRefresh() {
        handler.postDelayed(refreshTask, refreshInterval);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @OnClick(R.id.view_btn)
    public void onClickViewBtn(View view) {
        // Opens the trip history screen from this activity.
        startActivity(new Intent(context, CCTripHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_vehicle_status_activity);
        context = this;
        // Binding must follow setContentView, because the generated binding looks up each view in
        // the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        // This progress dialog is dismissed in onResponse when the first status reply arrives.
        AppUtils.showProgress(context, getString(R.string.please_wait), false);
        initData();
        // Checked means road and unchecked means satellite. The listener saves the choice first so
        // that applyMapTheme reads the new value.
        mapThemeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PreferenceStore.put(CCVehicleStatusActivity.this.context, "MAP_THEME", "road", PreferenceStore.PrefType.STRING);
                    applyMapTheme();
                } else {
                    PreferenceStore.put(CCVehicleStatusActivity.this.context, "MAP_THEME", "satellite", PreferenceStore.PrefType.STRING);
                    applyMapTheme();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Polling stops when the screen closes.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onResponse(int status, Response result, AppUtils.RequestType requestType, JsonObject error) {
        switch (requestType) {
            case GET_VEHICLE_STATUS:
                // The progress dialog is dismissed on every status reply whatever its status; a
                // status other than 1 then shows no message.
                AppUtils.dismissProgress();
                if (status == 1) {
                    try {
                        Log.d("getPointers","status2 = "+status);
                        // A null body, or a null status inside it, makes the following calls
                        // throw; the catch turns that into the generic error toast.
                        VehicleStatusResponse response = (VehicleStatusResponse) result.body();
                        Log.d("getPointers","status = "+status);
                        if (response.getStatus().equalsIgnoreCase("success")) {
                            if (ListUtils.isNotEmpty(response.getVehicleStatusList())) {
                                Log.d("getPointers","status3 = "+status);
                                showVehicleStatus(response.getVehicleStatusList());
                            } else {
                                // A successful reply with an empty list changes no views and only
                                // shows a toast.
                                Toast.makeText(context, getString(R.string.trip_history_empty), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getString(R.string.error_something_wrong),
                                Toast.LENGTH_LONG).show();

                    }
                }
                break;
        }
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.getUiSettings().setZoomControlsEnabled(true);
        // Once map exists the theme and marker can be applied; before this callback applyMapTheme
        // would have no map to act on.
        applyMapTheme();
    }
}
