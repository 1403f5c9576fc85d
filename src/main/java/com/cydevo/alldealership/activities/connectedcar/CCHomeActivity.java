/*
 * Shows a connected-car home screen: the vehicle's name and VIN from stored cars, a dealer logo,
 * buttons to other connected-car screens, and a map marker at the vehicle's last reported
 * position. On create it binds views, sets up the toolbar and then, through initViews, starts a
 * vehicle status request. The reply reaches onResponse, which hands the first status entry to
 * handleVehicleStatusList; that fills the latitude and longitude fields and only then asks for the
 * map. onMapReady stores the map and draws the marker, so the fields context, latitude, longitude
 * and googleMap carry state across these asynchronous steps and the map is requested only after a
 * successful response.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.VehicleStatusData;
import com.cydevo.alldealership.modelapi.VehicleStatusResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.util.ArrayList;

import retrofit2.Response;

public class CCHomeActivity extends AppCompatActivity implements ApiResponseListener, OnMapReadyCallback {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.logo)
    AppCompatImageView ivLogo;
    @BindView(R.id.submit_btn)
    Button btnSubmit;
    @BindView(R.id.alert_icon)
    ImageView alertIcon;
    @BindView(R.id.trip_history_icon)
    ImageView tripHistoryIcon;
    @BindView(R.id.vehicle_status_icon)
    ImageView vehicleStatusIcon;
    @BindView(R.id.vehicle_id)
    TextView vehicleId;
    @BindView(R.id.vehicle_vin)
    TextView vehicleVin;


    /**
     * Set to this activity in onCreate before any loader or click handler reads it.
     */
    private Context context;
    /**
     * Stays null until onMapReady, which is the only place showVehicleOnMap is called from, so
     * drawing never runs without a map.
     */
    private GoogleMap googleMap;

    /**
     * Both stay 0 until handleVehicleStatusList parses the response, and showVehicleOnMap treats 0
     * as having no location.
     */
    double latitude, longitude;

    String markerTitle;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    /**
     * The method called when Alert button is clicked.
     */
    @OnClick(R.id.alert_icon)
    public void onClickAlertBtn(View view) {
        // Each button handler opens its screen on top of this one without finishing it, so
        // pressing back returns here.
        Intent intent = new Intent(context, CCAlertsActivity.class);
        startActivity(intent);
    }

    /**
     * The method called when Vehicle Status button is clicked.
     */
    @OnClick(R.id.vehicle_status_icon)
    public void onClickStatusBtn(View view) {
        Intent intent = new Intent(context, CCVehicleStatusActivity.class);
        startActivity(intent);
    }

    /**
     * The method called when submit button is clicked.
     */
    @OnClick(R.id.submit_btn)
    public void onClickSubmitBtn(View view){
        Intent intent = new Intent(context, CCGeoFenceActivity.class);
        startActivity(intent);
    }

    /**
     * The method called when trip history button is clicked.
     */
    @OnClick(R.id.trip_history_icon)
    public void onClickTripBtn(View view) {
        Intent intent = new Intent(context, CCTripHistoryActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every annotated view in
        // it and fails if one is missing.
        setContentView(R.layout.cc_home_activity);
        // Assigned before binding and initViews because the loaders and click handlers all use
        // context.
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The action-bar setup must follow setSupportActionBar, since getSupportActionBar() returns the bar
        // installed there.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        initViews();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home and is made to act like the
            // system back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void initViews() {
        // loadVehicleStatus runs last because it starts the network request; everything
        // map-related waits for its reply.
        loadBackground();
        setToolbarTitle();
        loadLogo();
        loadVehicleStatus();
    }


    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    private void loadLogo() {
        // Only the exact, case-sensitive string "true" in the SHL preference selects the bundled
        // logo file; a missing value or any other text, such as "TRUE" or "false", loads the
        // dealer logo URL instead.
        String shl = ((String) PreferenceStore.get(context, "SHL", null, PreferenceStore.PrefType.STRING));
        if(shl!=null){
            if(shl.equals("true")){
                ImageLoader.showImageWithFallback(context, ivLogo, "logoXHD.png");
            }else{
                ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
            }
        }else{
            ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
        }
    }

    private void loadVehicleStatus(){
        ArrayList<CarDetailsData> cars = CarStorage.getCars(context);
        String carVin = "";
        // Every stored car with a non-empty VIN overwrites the name and VIN labels, so with cars A
        // and B both holding VINs the screen ends up showing B.
        for (int i = 0; i < cars.size(); i++) {
            CarDetailsData car = cars.get(i);
            if(ListUtils.isNotEmpty(car.getVin())){
                String carSericeId = car.getVin();
                String vehicleid = car.getName();
                vehicleId.setText(vehicleid);
                vehicleVin.setText(carSericeId);
                // The first VIN is appended bare and later ones with a leading comma, giving for
                // example "V1" and then "V1,V2" with no leading separator.
                if(carVin.equals("")){
                    carVin += carSericeId;
                    Log.d("vehicleStatus", "CarVin: "+ carVin);
                }else{
                    carVin += ","+carSericeId;
                    Log.d("vehicleStatus", "CarVin: "+ carVin);
                }
            }

        }

        String cusomerId = ((String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING));
        Log.d("vehicleStatus","vehicleStatus URL"+  "https://api.vendor.example/app/v1/conx/GetVehicleStatus.aspx?mode=json&a=SERVERID");
        // The request goes to the string returned by resolveUrl, not to the template text that is
        // logged just above.
        String url = BaseActivity.resolveUrl( "https://api.vendor.example/app/v1/conx/GetVehicleStatus.aspx?mode=json&a=SERVERID", context);
        Log.d("vehicleStatus", "vehicleStatus URL after url update: "+ url);
        requestVehicleStatus(url);

    }

    private void initMap() {
        MapFragment mapFragment = (MapFragment)getFragmentManager().findFragmentById(R.id.map);
        // getMapAsync delivers the map later through onMapReady, which is where the marker is
        // drawn.
        mapFragment.getMapAsync(this);
    }

    private void showVehicleOnMap() {
        // Either coordinate being exactly 0 counts as no location; for example latitude 0.0 with
        // longitude 24.7 still shows the toast and adds no marker.
        if (latitude == 0 || longitude == 0) {
            Toast.makeText(context, getString(R.string.location_not_available),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        LatLng vehicle = new LatLng(latitude, longitude);
        // Reads the map stored by onMapReady; the local variable shadows the field only inside
        // this method.
        GoogleMap googleMap = this.googleMap;

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(vehicle);

        markerOptions.title(markerTitle);
        // An anchor of (0.5, 0.5) centres the marker icon on the point instead of placing its
        // bottom edge there.
        markerOptions.anchor(.5f, .5f);

        googleMap.addMarker(markerOptions);

        // Zoom level 16 shows the area around the vehicle at street scale, and animateCamera moves
        // there smoothly rather than jumping.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(vehicle, 16f);
        googleMap.animateCamera(cameraUpdate);
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.connected_car));
    }



    private void requestVehicleStatus(String Url) {
        // When offline the method stops after a long toast, so neither a request nor a progress
        // dialog is started without a connection.
        AppUtils.hideKeyboard(context);

        if (!NetworkChecker.getInstance().isConnected(context)) {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
            return;
        }
        Log.d("vehicleStatus", "URL " + Url);

        ApiRequest request = new ApiRequest();
        // The reply comes back through onResponse tagged GET_VEHICLE_STATUS, which is how the
        // switch there tells this call apart.
        request.execute(AppController.getInstance().getApiService().myVehicleStatus(Url),
                null, AppUtils.RequestType.GET_VEHICLE_STATUS, this);
        // The dialog is shown once the call has been handed off and is dismissed at the start of
        // the GET_VEHICLE_STATUS branch in onResponse, whatever the status code.
        AppUtils.showProgress(context, getString(R.string.please_wait), false);
    }


    @Override
    public void onResponse(int statusCode, Response response, AppUtils.RequestType requestType, JsonObject error) {
        // Only GET_VEHICLE_STATUS is handled; any other request type passes through with no
        // action.
        switch (requestType) {
            case GET_VEHICLE_STATUS:
                AppUtils.dismissProgress();
                // Only status code 1 goes on to read the body; any other code leaves just the
                // dismissed dialog and no message.
                if (statusCode == 1) {
                    try {
                        Log.d("getPointers", "status2 = " + statusCode);

                        // The cast and the getStatus call sit inside the try, so a body of another
                        // type or a null status ends in the generic error toast instead of a
                        // crash.
                        VehicleStatusResponse body =
                                (VehicleStatusResponse) response.body();
                        Log.d("getPointers", "status = " + statusCode);

                        // A case-insensitive "success" with a non-empty list goes on to the
                        // coordinates, success with an empty list shows a toast, and any other
                        // status shows the server's message.
                        if (body.getStatus().equalsIgnoreCase("success")) {
                            if (ListUtils.isNotEmpty(body.getVehicleStatusList())) {
                                Log.d("getPointers", "status3 = " + statusCode);
                                handleVehicleStatusList(body.getVehicleStatusList());
                            } else {
                                Toast.makeText(context, "Trip History Empty", Toast.LENGTH_LONG).show();
                            }
                        } else {

                            Toast.makeText(context, body.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getString(R.string.error_something_wrong),
                                Toast.LENGTH_LONG).show();
                    }
                }

        }
    }

    /**
     * Only the first entry is used, and its latitude and longitude strings are saved under
     * CURRENT_LAT and CURRENT_LOG before parsing, so they stay stored even when parsing then
     * fails.
     */
    private void handleVehicleStatusList(ArrayList<VehicleStatusData> vehicleStatusData) {
        try {
            if (ListUtils.isNotEmpty(vehicleStatusData)) {
                if (vehicleStatusData.size() > 0) {
                    VehicleStatusData data = vehicleStatusData.get(0);
                    String currentLatitude = data.getCurrentLatitude();
                    PreferenceStore.put(context, "CURRENT_LAT",
                            currentLatitude,
                            PreferenceStore.PrefType.STRING);
                    Log.d("Current_Location", "Setting Time" +
                            "(After converting to string): " + currentLatitude);
                    String currentLongitude = data.getCurrentLongitude();
                    PreferenceStore.put(context, "CURRENT_LOG",
                            currentLongitude,
                            PreferenceStore.PrefType.STRING);
                    Log.d("Current_Location", "Setting Time" +
                            "(After converting to string): " + currentLongitude);

                    // parseDouble throws on null or non-numeric text such as "N/A"; the catch
                    // below swallows it, so initMap is skipped and neither a map nor a message
                    // appears.
                    latitude = Double.parseDouble(data.getCurrentLatitude());
                    longitude = Double.parseDouble(data.getCurrentLongitude());
                    initMap();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The field is set first because showVehicleOnMap reads this.googleMap rather than the
        // parameter.
        this.googleMap = googleMap;

        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);

        // Hybrid shows satellite imagery with road and place labels drawn over it.
        googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        showVehicleOnMap();
    }


}
