/*
 * Lets the user place a geofence of one to five miles around a point chosen on a map. On creation
 * it requests the alerts already set and reads the stored car coordinates to build the map. It
 * starts device location updates once permission allows. The radius spinner, the map centre and
 * the alertsMode extra then feed setGeoFence when the set button is pressed. Camera moves keep
 * currentLat/currentLng equal to the map centre, while the location callback keeps
 * latitude/longitude equal to the device's latest fix, and the switch recentres the map on one or
 * the other. Both network calls report back through onResponse, which on success opens
 * CCGeoFenceDetailActivity and finishes this screen.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ManageAlertsData;
import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.modelapi.ManageAlertsResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.preferences.PreferenceStore.PrefType;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Response;

public class CCGeoFenceActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener,
    ApiResponseListener, OnMapReadyCallback {

  /**
   * The spinner index doubles as the radius: onItemSelected maps index n (1 to 5) to fenceRadius
   * "n", and index 0 is a prompt row.
   */
  private static final String[] fenceRadiusOptions = {"Select Fence Radius",
      "1 Mile from Center", "2 Miles from Center", "3 Miles from Center",
      "4 Miles from Center", "5 Miles from Center",};
  /**
   * These three are created together by buildLocationRequest, buildLocationCallback and
   * getFusedLocationProviderClient; fusedLocationClient stays null until then, which onDestroy and
   * onRequestPermissionsResult both check.
   */
  LocationRequest locationRequest;
  FusedLocationProviderClient fusedLocationClient;
  LocationCallback locationCallback;
  @BindView
  AppCompatImageView ivBackground;
  @BindView
  Toolbar toolbar;
  @BindView
  TextView tvToolbarTitle;
  @BindView
  Button setBtn;
  @BindView
  TextView vehicleId;
  @BindView
  Switch mapThemeSwitch;
  @BindView
  TextView switchSatTv;
  @BindView
  TextView switchRoadTv;
  @BindView
  Spinner fenceSpinner;
  @BindView
  TextView dateTv;
  @BindView
  TextView homeTv;
  @BindView
  TextView instantTv;
  /**
   * Read from the "alerts" intent extra. A non-null value selects the HOME fence type and the home
   * label; null selects INSTANT.
   */
  private String alertsMode;
  /**
   * Holds the device's latest fix from the location callback; 0.0 means no fix has arrived yet,
   * which centerOnLastLocation relies on.
   */
  private Double latitude = 0.0, longitude = 0.0;
  private Context context;
  /**
   * Holds the point the fence is set at: first loaded from the stored car coordinates, then
   * overwritten with the map centre on every camera change.
   */
  private double currentLat, currentLng;
  /**
   * Empty means no radius has been chosen. onClickSetBtn refuses to continue while it is empty,
   * and a successful SET_FENCE response resets it to empty.
   */
  private String fenceRadius = "";
  /**
   * Sent to the detail screen as the "home" extra; no shown code changes it.
   */
  private String fenceType = "home";
  private GoogleMap googleMap;

  private void setToolbarTitle() {
    tvToolbarTitle.setText("Geofence");
  }

  private void buildLocationCallback() {
    Log.i("testing", "inside buildLocationCallback");
    locationCallback = new LocationCallback() {
      @Override
      @SuppressLint("SetTextI18n")
      public void onLocationResult(LocationResult locationResult) {
        Log.i("testing", "inside onLocationResult");
        // A result may hold several fixes in order; the loop leaves the last one in
        // latitude/longitude.
        for (Location location : locationResult.getLocations()) {
          latitude = location.getLatitude();
          longitude = location.getLongitude();

          Log.i("testing", "inside for loop in buildLocationCallback");
        }
      }
    };
  }

  @SuppressLint("RestrictedApi")
  private void buildLocationRequest() {
    // initialize location request object
    locationRequest = new LocationRequest();
    // 100 is the Play services high-accuracy priority. Updates come about every 5 s, never faster
    // than every 3 s, and only after the device has moved at least 10 m.
    locationRequest.setPriority(100);
    locationRequest.setInterval(5000L);
    locationRequest.setFastestInterval(3000L);
    locationRequest.setSmallestDisplacement(10f);

  }

  private void fetchVehicleAlerts() {
    // The alerts URL goes through BaseActivity.resolveUrl before it is requested.
    String url = BaseActivity.resolveUrl(
        "https://api.dealer-platform.example/app/v1/conx/GetVehicleAlerts.aspx?mode=json&a=SERVERID",
        this.context);
    fetchManageAlerts(url);
  }

  private void fetchManageAlerts(String url) {
    AppUtils.hideKeyboard(this.context);
    if (NetworkChecker.getInstance().isConnected(this.context)) {
      Log.d("vehicleStatus", "URL " + url);

      // The response comes back through onResponse, tagged MANAGE_ALERTS; the progress dialog
      // shown next stays up until that branch dismisses it. With no connection, only a toast
      // appears.
      new ApiRequest().execute(AppController.getInstance().getApiService().manageAlertInfo(url), null,
          AppUtils.RequestType.MANAGE_ALERTS, this);
      AppUtils.showProgress(this.context, getString(R.string.please_wait), false);
      String carVin = "";
      ArrayList<CarDetailsData> vehicles = CarStorage.getCars(this.context);
      // Walks the stored cars: the vehicleId label ends up showing the name of the last car that
      // has a VIN, and carVin joins the VINs with commas, so VINs A then B give "A,B".
      for (int j = 0; j < vehicles.size(); j++) {
        CarDetailsData car = vehicles.get(j);
        if (ListUtils.isNotEmpty(car.getVin())) {
          String vin = car.getVin();
          String deviceId = car.getName();
          vehicleId.setText(deviceId);
          // The first VIN goes in without a leading comma.
          if (carVin.equals("")) {
            carVin += vin;
            Log.d("vehicleStatus", "CarVin: " + carVin);
          } else {
            carVin += "," + vin;
            Log.d("vehicleStatus", "CarVin: " + carVin);
          }
        }

      }
    } else {
      Toast.makeText(this.context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
    }
  }

  @OnClick
  public void onClickSetBtn(View v) {
    if (!fenceRadius.equals("")) {
      // The radius is stored under FENCE_RADIUS before the request is sent, so it stays saved even
      // if the request later fails.
      PreferenceStore.put(context, "FENCE_RADIUS", fenceRadius, PrefType.STRING);
      setGeoFence();
    } else {
      Toast.makeText(context, getString(R.string.please_select_the_fecne_radius), Toast.LENGTH_LONG)
          .show();
    }
  }

  private void setGeoFence() {
    String deviceId = (String) PreferenceStore
        .get(context, "CUSTOMER_ID", null, PrefType.STRING);
    String url;
    // The URL carries the radius and the map-centre point. For example, radius "2" at 40.5, -74.25
    // with alertsMode set appends &val=2&lat=40.5&lon=-74.25&t=HOME; with alertsMode null it ends
    // in &t=INSTANT instead.
    if (alertsMode != null) {
      url = "https://api.dealer-platform.example/app/v1/conx/SetVehicleFence.aspx?a=SERVERID"
          + "&val=" + fenceRadius + "&lat=" + currentLat +
          "&lon=" + currentLng + "&t=HOME";
    } else {
      url = "https://api.dealer-platform.example/app/v1/conx/SetVehicleFence.aspx?a=SERVERID"
          + "&val=" + fenceRadius + "&lat=" + currentLat +
          "&lon=" + currentLng + "&t=INSTANT";
    }
    Log.d("vehicleStatus", "vehicleStatus URL" + url);
    // The URL is resolved only after the full query has been appended.
    url = BaseActivity.resolveUrl(url, this.context);

    Log.d("vehicleStatus", "vehicleStatus URL after url update: " + url);

    sendGeoFenceRequest(url);
  }

  private void loadCurrentLocation() {
    // Car coordinates are stored as strings under CURRENT_LAT and CURRENT_LOG. The map is created
    // only when both exist, so without them googleMap stays null and moveCamera does nothing.
    // parseDouble throws if a stored value is not a number.
    if (PreferenceStore.get(CCGeoFenceActivity.this.context, "CURRENT_LAT",
        null, PrefType.STRING) != null &&
        PreferenceStore.get(CCGeoFenceActivity.this.context, "CURRENT_LOG",
            null, PrefType.STRING) != null) {
      currentLat = Double.parseDouble((String) PreferenceStore.get(CCGeoFenceActivity.this.context,
          "CURRENT_LAT", null, PrefType.STRING));
      currentLng = Double.parseDouble((String) PreferenceStore.get(CCGeoFenceActivity.this.context,
          "CURRENT_LOG", null, PrefType.STRING));
      initMap();
    } else {
      Toast.makeText(this.context, getString(R.string.car_location_not_available), Toast.LENGTH_SHORT).show();
    }
  }

  private void sendGeoFenceRequest(String url) {
    AppUtils.hideKeyboard(this.context);

    if (NetworkChecker.getInstance().isConnected(this.context)) {

      Log.d("vehicleStatus", "URL " + url);

      // Follows the same pattern as fetchManageAlerts, but the SET_FENCE tag routes the response
      // to the fence branch of onResponse.
      new ApiRequest().execute(AppController.getInstance().getApiService().setGeoFenceInfo(url), null,
          AppUtils.RequestType.SET_FENCE, this);
      AppUtils.showProgress(this.context, getString(R.string.please_wait), false);
    } else {
      Toast.makeText(this.context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
    }
  }

  private void initViews() {
    // The alerts request and map setup start before permissions are handled, so they run even
    // while the permission prompt is showing.
    loadBackground();
    setToolbarTitle();
    fetchVehicleAlerts();
    loadCurrentLocation();

    // With alertsMode set, the home label is shown, and its text becomes "<mode> Geofence" unless
    // the mode is "alerts"; with alertsMode null, the instant label is shown.
    if (alertsMode != null) {
      instantTv.setVisibility(View.GONE);
      homeTv.setVisibility(View.VISIBLE);
      if (!alertsMode.equals("alerts")) {
        homeTv.setText(alertsMode + " Geofence");
      }
    } else {
      instantTv.setVisibility(View.VISIBLE);
      homeTv.setVisibility(View.GONE);
    }

    // The permission is requested again when a rationale is due; location updates then start in
    // onRequestPermissionsResult once it is granted.
    boolean showRationale = ActivityCompat
        .shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION);

    if (showRationale) {
      ActivityCompat.requestPermissions(this, new String[]
          {android.Manifest.permission.ACCESS_FINE_LOCATION}, 1006);
    } else {
      // The request and the callback must exist before requestLocationUpdates uses them.
      buildLocationRequest();
      buildLocationCallback();

      fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

      // Updates start when either fine or coarse permission is held. Fine location is requested
      // only when both are missing, and the return then also skips the GPS dialog below.
      if (ContextCompat
          .checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
          != PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(this,
          android.Manifest.permission.ACCESS_COARSE_LOCATION)
          != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]
            {android.Manifest.permission.ACCESS_FINE_LOCATION}, 1006);
        return;
      }
      fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    // Separately from permission, when GPS is off a non-cancelable dialog offers the location
    // settings screen; Later just closes it.
    LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      androidx.appcompat.app.AlertDialog.Builder builder =
          new androidx.appcompat.app.AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
      builder.setCancelable(false);
      builder.setMessage(getString(R.string.please_turn_on_location_to_get));
      builder.setPositiveButton(getString(R.string.btn_continue), new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int whichButton) {
          Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
          startActivityForResult(intent, 9002);
        }
      });
      builder.setNegativeButton(getString(R.string.later), new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int whichButton) {
        }
      });

      androidx.appcompat.app.AlertDialog alert = builder.create();
      alert.show();
    }

  }

  /**
   * Scans the alerts in order and leaves for the detail screen at the first one that matches this
   * screen's mode: INSTANT when alertsMode is null, HOME when it is set (passing fenceType). If
   * none match, the user stays to set a fence. Any exception, such as one from a null alert type,
   * is only printed.
   */
  private void handleManageAlerts(ArrayList<ManageAlertsData> manageAlerts) {
    try {
      if (ListUtils.isNotEmpty(manageAlerts)) {
        if (manageAlerts.size() > 0) {

          for (int i = 0; i < manageAlerts.size(); i++) {
            ManageAlertsData manageAlert = manageAlerts.get(i);
            if (manageAlert.getAlertType().equals("INSTANT")) {
              if (alertsMode == null) {
                Intent intent = new Intent(context, CCGeoFenceDetailActivity.class);
                startActivity(intent);
                finish();
                return;
              }
            }
            if (manageAlert.getAlertType().equals("HOME")) {
              if (alertsMode != null) {
                Intent intent = new Intent(context, CCGeoFenceDetailActivity.class);
                intent.putExtra("home", fenceType);
                startActivity(intent);
                finish();
                return;
              }
            }


          }

        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void loadBackground() {
    ImageLoader.loadImage(context, ivBackground, "Background.png");
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(f.a.a.a.g_2.b(newBase));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Binding must follow setContentView, and context must be set before initViews, because its
    // helpers use it.
    setContentView(R.layout.cc_geo_fence_activity);
    context = this;
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

    if (getIntent() != null && getIntent().getExtras() != null) {
      // alertsMode is read before initViews, which chooses labels and the fence flow from it.
      alertsMode = getIntent().getExtras().getString("alerts");
    }

    initViews();


    // Application of the Array to the Spinner
    ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this,
        android.R.layout.simple_spinner_item,
        fenceRadiusOptions);
    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    fenceSpinner.setAdapter(spinnerArrayAdapter);
    fenceSpinner.setOnItemSelectedListener(this);

    // Checked recentres on the device's own fix, but only when GPS is on and there is a
    // connection. With GPS off the switch is reset to unchecked, which fires this listener again
    // with false and recentres on the stored car location.
    mapThemeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          LocationManager manager = (LocationManager) getSystemService(
              Context.LOCATION_SERVICE);
          if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(context,getString(R.string.please_turn_on_location),Toast.LENGTH_SHORT).show();
            mapThemeSwitch.setChecked(false);
          }else{
            if (NetworkChecker.getInstance().isConnected(CCGeoFenceActivity.this.context)) {
              centerOnLastLocation();
            }
          }
        } else {
          centerOnCurrentLocation();
        }
      }
    });

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // the client is only created when location updates were set up
    if (fusedLocationClient != null) {
      fusedLocationClient.removeLocationUpdates(locationCallback);
    }
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position,
      long id) {
    switch (position) {

      // This is the prompt row; fenceRadius keeps whatever value it had before.
      case 0:
        break;
      case 1:
        fenceRadius = "1";
        break;
      case 2:
        fenceRadius = "2";
        break;
      case 3:
        fenceRadius = "3";
        break;
      case 4:
        fenceRadius = "4";
        break;
      case 5:
        fenceRadius = "5";
        break;
    }
  }

  /**
   * Callback method to be invoked when the selection disappears from this
   * view. The selection can disappear for instance when touch is activated
   * or when the adapter becomes empty.
   *
   * @param parent The AdapterView that now contains no selected item.
   */
  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's up arrow behaves like back.
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // 1006 is the request code used for the location requests above. When permission is granted,
    // location updates start and the user is sent to the location settings.
    if (requestCode == 1006) {
      if (grantResults.length > 0) {
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          // The GPS dialog appears on every grant, whether or not GPS is already on.
          final AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setMessage(getString(R.string.this_application_requires_gps))
              .setCancelable(false)
              .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog,
                    @SuppressWarnings("unused") final int id) {
                  Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                  startActivityForResult(intent, 9002);
                }
              });

          final AlertDialog alert = builder.create();
          alert.show();
          // The client is still null when initViews took the rationale branch, so it is built here
          // before updates start.
          if (fusedLocationClient == null) {
            buildLocationRequest();
            buildLocationCallback();
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
          }
          fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        }
      }

    }
  }

  @Override
  public void onResponse(int status, Response response, AppUtils.RequestType requestType,
      JsonObject error) {
    switch (requestType) {
      case MANAGE_ALERTS:
        AppUtils.dismissProgress();
        // For MANAGE_ALERTS, any status other than 1 only dismisses the progress dialog.
        if (status == 1) {
          Date c = Calendar.getInstance().getTime();
          // Stamps the current time as MM/dd/yyyy with a 12-hour clock and an AM/PM marker, before
          // the body is checked.
          SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
          String formattedDate = df.format(c);
          dateTv.setText(formattedDate);
          try {
            ManageAlertsResponse manageAlertsResponse = (ManageAlertsResponse) response.body();
            Log.d("getPointers", "status = " + status);
            if (manageAlertsResponse.getStatus().equalsIgnoreCase("success")) {
              // A success status with no alert list is reported as a fence error.
              if (manageAlertsResponse.getManageAlert() != null) {

                ArrayList<ManageAlertsData> manageAlerts = manageAlertsResponse
                    .getManageAlert();
                handleManageAlerts(manageAlerts);
              } else {
                Toast.makeText(context,
                    getString(R.string.cannot_set_fence_due_to_some_error),
                    Toast.LENGTH_LONG).show();
              }
            } else {
              // A non-success status shows the server's own message.
              Toast.makeText(context,
                  manageAlertsResponse.getMessage(),
                  Toast.LENGTH_LONG).show();
              Log.d("getPointers", "error Msg" + manageAlertsResponse.getMessage());

            }

          } catch (Exception e) {
            // Any exception while reading the body, including one from a null body, ends in the
            // generic error toast.
            e.printStackTrace();
            Toast.makeText(context, getString(R.string.error_something_wrong),
                Toast.LENGTH_LONG).show();
          }
        }
        break;
      case SET_FENCE:
        AppUtils.dismissProgress();
        // A status other than 1 gives null, so the failure toast shows the default text; a message
        // from the server is shown when the body has one.
        ResponseModel fenceResponse = status == 1 ? (ResponseModel) response.body() : null;
        if (fenceResponse == null || !"success".equalsIgnoreCase(fenceResponse.getStatus())) {
          Toast.makeText(context, fenceResponse != null && fenceResponse.getMessage() != null
              ? fenceResponse.getMessage() : getString(R.string.cannot_set_fence_due_to_some_error),
              Toast.LENGTH_LONG).show();
          break;
        }
        // With alertsMode set, the detail screen gets fenceType under "home"; otherwise it gets no
        // extra.
        if (alertsMode != null) {
          Intent intent = new Intent(context, CCGeoFenceDetailActivity.class);
          intent.putExtra("home", fenceType);
          startActivity(intent);
          finish();
        } else {
          Intent intent = new Intent(context, CCGeoFenceDetailActivity.class);
          startActivity(intent);
          finish();
        }
        // The toast still shows, because finish only schedules the activity's closing.
        Toast
            .makeText(context, getString(R.string.geofence_has_been_set), Toast.LENGTH_LONG)
            .show();
        fenceRadius = "";
        break;
      default:
        break;
    }
  }

  private void centerOnCurrentLocation() {
    // Recentres on the stored car location, the same source loadCurrentLocation reads.
    String storedLat = (String) PreferenceStore.
        get(CCGeoFenceActivity.this.context, "CURRENT_LAT", null, PrefType.STRING);
    String storedLng = (String) PreferenceStore.
        get(CCGeoFenceActivity.this.context, "CURRENT_LOG", null, PrefType.STRING);
    if (storedLat == null || storedLng == null) {
      Toast.makeText(context, getString(R.string.car_location_not_available), Toast.LENGTH_SHORT).show();
      return;
    }
    currentLat = Double.parseDouble(storedLat);
    currentLng = Double.parseDouble(storedLng);
    moveCamera();
  }

  private void centerOnLastLocation() {
    // Uses the device fix from the location callback; 0.0 in either coordinate counts as no fix
    // yet.
    if (latitude != 0.0 && longitude != 0.0 ) {
      currentLat = latitude;
      currentLng = longitude;
      moveCamera();
    }else{
      Toast.makeText(context,getString(R.string.location_not_available),Toast.LENGTH_SHORT).show();
    }
  }

  private void initMap() {
    MapFragment mapFragment = null;
    if (Build.VERSION.SDK_INT >= 11) {
      mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
    }

    // getMapAsync calls onMapReady once the map can be used.
    mapFragment.getMapAsync(this);
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    this.googleMap = googleMap;
    this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
    this.googleMap.getUiSettings().setZoomControlsEnabled(true);
    // The hybrid satellite view.
    this.googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
    // The camera listener is installed before the first move, so every camera change from then on
    // updates currentLat/currentLng.
    setupCameraListener();
  }

  /**
   * Animates to currentLat/currentLng at zoom 16. It does nothing before the map is ready, and
   * shows a toast instead when either coordinate is exactly 0.0.
   */
  private void moveCamera() {
    if (googleMap == null) {
      return;
    }
    if (currentLat != 0.0 && currentLng != 0.0) {
      final LatLng coordinate = new LatLng(currentLat, currentLng);
      final CameraUpdate update = CameraUpdateFactory.newLatLngZoom(coordinate, 16.0f);
      googleMap.animateCamera(update);
    }else{
      Toast.makeText(context,getString(R.string.location_not_available),Toast.LENGTH_SHORT).show();
    }
  }

  private void setupCameraListener() {

    googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
      @Override
      public void onCameraChange(CameraPosition cameraPosition) {
        // Every pan or zoom rewrites currentLat/currentLng with the map centre, so setGeoFence
        // sends wherever the map is centred at the moment the set button is pressed.
        currentLat = cameraPosition.target.latitude;
        currentLng = cameraPosition.target.longitude;

        Log.i("centerLat",String.valueOf(cameraPosition.target.latitude));
        Log.i("centerLong",String.valueOf(cameraPosition.target.longitude));
      }


    });
    moveCamera();
  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {

  }
}
