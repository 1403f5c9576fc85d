/*
 * Lets the user pick, store, view and clear a parking spot on a map, with an optional camera photo
 * and a note. Everything hinges on hasSavedLocation: loadSavedState sets it from FavouritesStore,
 * then updateAddressViews, updateLayoutForState and updateMapLocation redraw the screen for that
 * state. In the unsaved state, a listener on the map starts a GeocodeTask that fills the address
 * label. Submit writes the address, coordinates, image and note to the store and flips to the
 * saved state. In that state the submit button opens navigation and the delete button clears the
 * store. Map setup and the location client start independently, and updateMapLocation waits until
 * onMapReady has set mapReady.
 */
package com.cydevo.alldealership.activities.parking;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.FavouritesStore;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.alldealership.util.PermissionHelper;
import com.cydevo.tonybrown.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The activity itself serves as the connection callbacks, the failure listener and the map
 * callback, so the overrides below are driven by the location client and the MapFragment.
 */
public class ParkingActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback, ResultCallback<LocationSettingsResult> {

    @BindView(R.id.btn_show_hide_layout)
    AppCompatImageView btnShowHideLayout;
    @BindView(R.id.btn_set_location)
    Button btnSetLocation;
    @BindView(R.id.parking_location_layout)
    View parkingLocationLayout;
    @BindView(R.id.transparent_layer)
    View transparentLayer;
    @BindView(R.id.parking_details_layout)
    View parkingDetailsLayout;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.iv_image)
    AppCompatImageView ivImage;
    @BindView(R.id.btn_delete_image)
    AppCompatImageView btnDeleteImage;
    @BindView(R.id.tv_selected_address)
    TextView tvSelectedAddress;
    @BindView(R.id.btn_delete_address)
    Button btnDeleteAddress;
    @BindView(R.id.btn_submit_address)
    Button btnSubmitAddress;
    @BindView(R.id.button_layout)
    View buttonLayout;
    @BindView(R.id.card_view)
    View cardView;
    @BindView(R.id.set_location_layout)
    View setLocationLayout;

    @BindView(R.id.iv_full_image)
    AppCompatImageView ivFullImage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    
    private Context context;
    /**
     * Set only in onMapReady; until then googleMap is null and updateMapLocation does nothing.
     */
    private boolean mapReady;
    /**
     * True once a spot is loaded or submitted; it selects the layout, the map listener and the
     * meaning of both bottom buttons.
     */
    private boolean hasSavedLocation;
    private Location lastLocation;
    /**
     * Coordinates of the spot on screen; a 0 in either one is read as no coordinate by
     * updateMapLocation and by the submit check.
     */
    private double latitude;
    private double longitude;
    /**
     * The current photo as Base64 text of JPEG bytes, the same string kept in FavouritesStore;
     * null or empty means no photo.
     */
    private String imageBase64;
    /**
     * The latest reverse-geocode task, kept so that the next callback can cancel it.
     */
    private GeocodeTask geocodeTask;

    private Marker marker;
    private GoogleMap googleMap;
    /**
     * Built lazily by buildApiClient and then reused; onStop disconnects it.
     */
    private GoogleApiClient apiClient;

    /**
     * Map Method
     */

    private void initMap() {
        // Check Permission
        if (!PermissionHelper.hasLocationPermission(context)) {
            // Request code 1 is matched in onRequestPermissionsResult, which connects the client
            // once permission is granted; without permission the client is not connected here.
            PermissionHelper.requestLocationPermission(context, 1);
        } else {
            connectApiClient();
        }
        // The permission request does not block, so this check runs either way; without Play
        // services the map is never requested and mapReady stays false.
        if (!AppUtils.checkPlayServices(context)) {
            Log.d("ok", "Play Service Erro");
            return;
        }
        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady receives the map later, and the map-dependent logic starts there.
        mapFragment.getMapAsync(this);
    }


    /**
     * In the saved state, fills the address and note from the store; otherwise clears them and the
     * coordinates. Either way it then refreshes the photo, and any exception is only printed.
     */
    private void updateAddressViews() {
        try {
            // Change layout and update labels
            if (hasSavedLocation) {

                tvSelectedAddress.setText(FavouritesStore.getParkingAddress(context));
                etText.setText(FavouritesStore.getParkingNote(context));
                setLocationLayout.setVisibility(View.GONE);


            } else { // Change layout
                hasSavedLocation = false;
                // Zeroing makes updateMapLocation take its coordinates from googleMap.getCameraPosition() rather
                // than from an old spot.
                latitude = 0;
                longitude = 0;
                tvSelectedAddress.setText(null);
                etText.setText(null);
                setLocationLayout.setVisibility(View.VISIBLE);


            }
            updateImageView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Init Camera upload Photo
     */
    private void openCamera() {
        // Request code 1001 routes the result to onActivityResult; with no output location given,
        // the photo comes back as a small Bitmap in the data extra.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, 1001);
    }


    /**
     * Load the parking location saved in the preferences
     */

    private void loadSavedState() {
        //title
        setParkingTitle();

        // Check is the location is saved
        if (FavouritesStore.getParkingAddress(context) != null && FavouritesStore.getParkingLatitude(context) != null
                && FavouritesStore.getParkingLongitude(context) != null) {
            // A spot counts as saved only when the address, latitude and longitude are all
            // non-null; the strings are parsed back with Double.valueOf, so "12.5" becomes 12.5.
            hasSavedLocation = true;
            latitude = Double.valueOf(FavouritesStore.getParkingLatitude(context));
            longitude = Double.valueOf(FavouritesStore.getParkingLongitude(context));
            // The photo is loaded only with a saved spot; otherwise imageBase64 keeps its initial
            // null.
            imageBase64 = FavouritesStore.getParkingImage(context);

        } else {
            hasSavedLocation = false;

        }

        // The views are set for the state before initMap, so the screen is right even if the map
        // never becomes available.
        updateAddressViews();
        updateLayoutForState();

        initMap();


    }

    /**
     * @param full if false show normal image
     */
    private void showFullImage(boolean full) {
        // Full mode hides the card behind the enlarged photo; onBackPressed calls this with false
        // instead of leaving the screen while the photo is open.
        ivFullImage.setVisibility(full ? View.VISIBLE : View.GONE);
        cardView.setVisibility(full ? View.GONE : View.VISIBLE);
        // The toolbar gets the close drawable in full mode and the back-arrow drawable otherwise.
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(context, full ? R.drawable.svg_close_toolbar : R.drawable.svg_back_arrow_half));
    }

    /**
     * Reached only with location permission granted, from initMap or from the code 1 permission
     * result; onConnected runs when the client reports a connection.
     */
    private void connectApiClient() {
        buildApiClient();
        if (apiClient != null && !apiClient.isConnected()) {
            apiClient.connect();
        }
        updateMyLocationEnabled();
    }

    private void updateImageView() {
        // A null or empty string shows the add-image placeholder. Otherwise the Base64 text is
        // decoded to JPEG bytes and then to a Bitmap for both image views.
        if (imageBase64 != null && imageBase64.length() > 0) {
            Log.d("ok", "Image True");
            byte[] imageByte = Base64.decode(imageBase64, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);

            ivImage.setImageBitmap(decodedByte);
            ivFullImage.setImageBitmap(decodedByte);

        } else {
            Log.d("ok", "Image False");

            ivImage.setImageResource(R.drawable.svg_add_image);
        }
        // The delete-photo button is hidden on every refresh; only onActivityResult shows it,
        // right after a new capture.
        btnDeleteImage.setVisibility(View.GONE);

    }

    /**
     * Update the layou for state
     */
    private void updateLayoutForState() {
        // Saved: the card, panels and buttons are shown, the note is read-only, and the buttons
        // read delete and navigate. Unsaved: the panels stay hidden until a spot is chosen, the
        // set-location button shows, the note is editable, and the buttons read change and submit.
        if (hasSavedLocation) {
            cardView.setVisibility(View.VISIBLE);
            parkingLocationLayout.setVisibility(View.VISIBLE);
            parkingDetailsLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            transparentLayer.setVisibility(View.GONE);
            btnSetLocation.setVisibility(View.GONE);
            btnDeleteImage.setVisibility(View.GONE);

            setAddressEditable(false);
            btnDeleteAddress.setText(getString(R.string.btn_delete));
            btnSubmitAddress.setText(getString(R.string.navigate));
        } else {
            cardView.setVisibility(View.GONE);
            parkingLocationLayout.setVisibility(View.GONE);
            parkingDetailsLayout.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
            transparentLayer.setVisibility(View.GONE);
            btnSetLocation.setVisibility(View.VISIBLE);


            setAddressEditable(true);
            btnDeleteAddress.setText(getString(R.string.btn_change));
            btnSubmitAddress.setText(getString(R.string.btn_submit));
        }
    }


    private void updateMyLocationEnabled() {
        // Does nothing before onMapReady. It is called from there and from connectApiClient, so
        // the setting follows whichever of the two happens last.
        if (googleMap != null) {
            if (PermissionHelper.hasLocationPermission(context)) {
                googleMap.setMyLocationEnabled(true);
            } else {
                googleMap.setMyLocationEnabled(false);
            }
        }
    }

    /**
     * show map and keep the center location
     */
    private void updateMapLocation() {
        // Runs only after onMapReady. Earlier calls, such as one from onConnected, are dropped,
        // and onMapReady calls it again with whatever coordinates were set meanwhile.
        if (mapReady) {

            // The listener is set or cleared first, so it matches hasSavedLocation before the
            // camera moves.
            setMapClickListener();

            // A zero in either coordinate counts as unset, as after a delete, so both are replaced
            // by the values read from googleMap.getCameraPosition().
            if (latitude == 0 || longitude == 0) {
                latitude = googleMap.getCameraPosition().target.latitude;
                longitude = googleMap.getCameraPosition().target.longitude;
            }

            // If both are still zero here, the set-location button is shown disabled with its
            // default label.
            if (latitude != 0 && longitude != 0) {
                if (hasSavedLocation) {
                    // Set marker when has save location
                    setLocationLayout.setVisibility(View.GONE);
                    // Saved: the set-location panel is hidden and a marker is built at the stored
                    // coordinates. The marker is kept in the marker field so that a later delete
                    // can remove it.
                    LatLng position = new LatLng(latitude, longitude);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(position);
                    markerOptions.anchor(0.5f, 0.5f);
                    marker = googleMap.addMarker(markerOptions);
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 17.0f));

                } else {
                    // remove Marker
                    if (marker != null) {
                        marker.remove();
                    }
                    googleMap.clear();
                    setLocationLayout.setVisibility(View.VISIBLE);

                    // Move the camera to the current position
                    CameraPosition.Builder cameraBuilder = new CameraPosition.Builder();
                    cameraBuilder.target(new LatLng(latitude, longitude));
                    cameraBuilder.zoom(16);
                    cameraBuilder.tilt(10);
                    CameraPosition camPos = cameraBuilder.build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(camPos));

                    Log.d("ok", "Camer Changess");
                }
            } else {

                btnSetLocation.setText(getString(R.string.set_parking_location));
                btnSetLocation.setEnabled(false);
            }
        }
    }

    /**
     * Run the Background Task to detect the location and get the AddressFor Location Address
     */
    private void setMapClickListener() {

        // A listener is installed only in the unsaved state; the saved state passes null, so the
        // stored address label is never overwritten.
        if (!hasSavedLocation) {

                googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener()
                {
                    @Override
                    public void onCameraIdle()
                    {

                        // Each callback copies the values from googleMap.getCameraPosition() into the fields and
                        // starts a new reverse-geocode lookup.
                        latitude = googleMap.getCameraPosition().target.latitude;
                        longitude = googleMap.getCameraPosition().target.longitude;
                        try
                        {
                            // Cancelling the previous task stops an older, slower lookup from
                            // overwriting the label, because AsyncTask skips onPostExecute for a
                            // cancelled task.
                            if (geocodeTask != null) {
                                geocodeTask.cancel(true);
                            }
                            geocodeTask = new GeocodeTask(latitude, longitude);
                            geocodeTask.execute();
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });

        } else {
            googleMap.setOnCameraIdleListener(null);
        }

    }


    /**
     * specify whether the parking note should be editable
     * @param editable true to allow editing the note
     */
    private void setAddressEditable(boolean editable) {
        // Editable means multi-line plain text with a visible cursor. Read-only uses TYPE_NULL,
        // which stops the soft keyboard from editing the note.
        if (editable) {
            etText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            etText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            etText.setCursorVisible(true);
        } else {
            etText.setInputType(InputType.TYPE_NULL);
            etText.setCursorVisible(false);
        }
    }

    private void setParkingTitle() {
        tvToolbarTitle.setText(getString(R.string.where_did_park));
    }


    @Override
    public void onConnected(Bundle bundle) {

        // Location updates are requested through PermissionHelper before the last known fix is
        // stored in lastLocation.
        PermissionHelper.requestLocationUpdates(this, apiClient, new LocationRequest());

        lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);

        // A saved spot keeps its stored coordinates. Otherwise the current fix becomes the
        // candidate spot; a null fix leaves the fallback to googleMap.getCameraPosition() in updateMapLocation.
        if (!hasSavedLocation && lastLocation != null) {

            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
            updateMapLocation();

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(f.a.a.a.g_2.b(newBase));
    }

    protected synchronized void buildApiClient() {
        // Built once and reused; the method is synchronized, so two callers cannot each build a
        // client.
        if (apiClient == null) {
            GoogleApiClient.Builder apiBuilder = new GoogleApiClient.Builder(this);
            apiBuilder.addConnectionCallbacks(this);
            apiBuilder.addOnConnectionFailedListener(this);
            apiBuilder.addApi(LocationServices.API);
            apiClient = apiBuilder.build();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 comes from openCamera and 19994 comes from onResult.
        if (requestCode == 1001) {
            // Photo taken by the camera
            try {
                // A cancelled capture can return no data; the exception that follows is caught
                // below and only printed.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                if (photo != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The thumbnail is encoded as JPEG at quality 100. Those same bytes are
                    // decoded for display and stored as Base64, so the saved image matches the one
                    // shown.
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] imageBytes = stream.toByteArray();
                    Bitmap compressed = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    if (compressed != null) {
                        ivImage.setImageBitmap(compressed);
                        ivFullImage.setImageBitmap(compressed);
                        imageBase64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                        // The delete-photo button appears only here, after a successful capture.
                        btnDeleteImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(context, getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 19994) {
            // Result of the location settings dialog
            if (resultCode == RESULT_OK) {
                Log.d("ok", "Granted");
            } else if (resultCode == RESULT_CANCELED) {
                Log.d("ok", "Denied");
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @OnClick(R.id.btn_show_hide_layout)
    public void onClickShowHideBtn(View view) {
        // Toggles both panels together; the arrow is turned 180 degrees while they are collapsed
        // and back to 0 when they are shown.
        if (parkingLocationLayout.getVisibility() == View.VISIBLE) {
            parkingLocationLayout.setVisibility(View.GONE);
            parkingDetailsLayout.setVisibility(View.GONE);
            btnShowHideLayout.setRotation(180);
        } else {
            parkingLocationLayout.setVisibility(View.VISIBLE);
            parkingDetailsLayout.setVisibility(View.VISIBLE);
            btnShowHideLayout.setRotation(0);
        }
    }


    @OnClick(R.id.btn_set_location)
    public void onClickSetLocationBtn(View view) {
        // Shows the note, photo and buttons over the map, so details can be added before
        // submitting.
        transparentLayer.setVisibility(View.VISIBLE);
        parkingDetailsLayout.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);
        btnSetLocation.setVisibility(View.GONE);

    }


    @OnClick(R.id.btn_delete_address)
    public void onClickDeleteBtn(View view) {
        // Saved: all five stored entries are cleared and the screen returns to picking mode.
        // updateAddressViews clears the labels and coordinates, updateLayoutForState switches to
        // unsaved, and updateMapLocation clears the marker and reinstalls the map listener.
        if (hasSavedLocation) {
            hasSavedLocation = false;
            FavouritesStore.setParkingAddress(context, null);
            FavouritesStore.setParkingLatitude(context, null);
            FavouritesStore.setParkingLongitude(context, null);
            FavouritesStore.setParkingImage(context, null);
            FavouritesStore.setParkingNote(context, null);

            if (lastLocation != null) {
                latitude = lastLocation.getLatitude();
                longitude = lastLocation.getLongitude();

            } else {
                latitude = 0;
                longitude = 0;
            }

            // Clearing imageBase64 before updateAddressViews makes the photo fall back to the
            // placeholder.
            imageBase64 = null;
            updateAddressViews();
            updateLayoutForState();
            updateMapLocation();
        } else {
            // Unsaved, where the button reads change: the details are hidden and the set-location
            // button is re-enabled so another spot can be chosen.
            parkingLocationLayout.setVisibility(View.VISIBLE);
            transparentLayer.setVisibility(View.GONE);
            parkingDetailsLayout.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
            btnSetLocation.setVisibility(View.VISIBLE);

            btnSetLocation.setEnabled(true);

        }
    }

    @OnClick(R.id.btn_delete_image)
    public void onClickDeleteImage(View view) {
        // Only the in-memory photo is cleared; the store changes when submit is pressed.
        imageBase64 = null;
        btnDeleteImage.setVisibility(View.GONE);
        ivImage.setImageResource(R.drawable.svg_add_image);
    }

    @OnClick(R.id.iv_image)
    public void onClickImage(View view) {
        // An existing photo opens full screen; a new photo can be taken only before the spot is
        // saved.
        if (imageBase64 != null) {
            showFullImage(true);
        } else if (!hasSavedLocation) {
            if (!PermissionHelper.hasCameraPermission(context)) {
                // Request code 4 is matched in onRequestPermissionsResult, which opens the camera
                // once permission is granted.
                PermissionHelper.requestCameraPermission(context, 4);
            } else {
                openCamera();
            }
        }
    }

    @OnClick(R.id.btn_submit_address)
    public void onClickSubmitBtn(View view) {
        if (hasSavedLocation) {
            try {
                // Latitude 12.5 and longitude 77.25 give geo:12.5,77.25?q=12.5,77.25(Your
                // Parking), which is aimed at the Google Maps activity by component name.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + this.latitude + "," + this.longitude  + "?q="+ this.latitude + "," + this.longitude
                     + "(" + "Your Parking" + ")"));
                intent.setComponent(new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"));
                this.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                try {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.apps.maps")));
                } catch (ActivityNotFoundException anfe) {
                    this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.apps.maps")));
                }
                e.printStackTrace();
            }
        } else {
            // The address and coordinates are written only when the label is non-empty and both
            // coordinates are non-zero. Otherwise a toast is shown and nothing else is saved.
            if (tvSelectedAddress.getText() != null && tvSelectedAddress.getText().toString().toString().length() > 0) {
                if (latitude != 0 && longitude != 0) {
                    FavouritesStore.setParkingAddress(context, tvSelectedAddress.getText().toString());
                    FavouritesStore.setParkingLatitude(context, String.valueOf(latitude));
                    FavouritesStore.setParkingLongitude(context, String.valueOf(longitude));
                } else {
                    Toast.makeText(context, getString(R.string.please_select_valid_location), Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                Toast.makeText(context, getString(R.string.please_select_valid_location), Toast.LENGTH_SHORT).show();
                return;
            }

            FavouritesStore.setParkingImage(context, imageBase64);
            // The note is trimmed, so leading or trailing spaces and blank lines are not stored.
            FavouritesStore.setParkingNote(context, etText.getText() != null ? etText.getText().toString().trim() : null);

            Toast.makeText(context, getString(R.string.your_parking_location_saved), Toast.LENGTH_SHORT).show();
            hasSavedLocation = true;
            // updateMapLocation runs with the flag already set, so it clears the map listener and
            // places the marker before the layout switches to saved.
            updateMapLocation();
            updateLayoutForState();
        }
    }


    /**
     * Lifecycle Method
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //initialization
        setContentView(R.layout.parking_activity);
        // context is set before loadSavedState, because the store, permission and map helpers all
        // take it.
        this.context = this;

        //bindView
        ButterKnife.bind(this);

        //toolBar setup
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        Log.d("ok", "Start");
        //Load saved state
        loadSavedState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button goes through onBackPressed, so it closes an open full photo
        // before leaving the screen.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Code 4 follows onClickImage and code 1 follows initMap; an empty grantResults, as after
        // an interrupted request, is treated as denied.
        switch (requestCode) {
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();

                } else {

                    Toast.makeText(context, getString(R.string.access_camera_msg), Toast.LENGTH_LONG).show();
                }
                break;
            case 1:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    connectApiClient();
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // While the full photo is showing, back closes it instead of leaving the screen.
        if (ivFullImage.getVisibility() == View.GONE) {
            super.onBackPressed();
        } else {
            showFullImage(false);
        }
    }


    @Override
    public void onStop() {    // Disconnect the GoogleApiClient
        super.onStop();
        if (apiClient != null && apiClient.isConnected()) {
            apiClient.disconnect();
        }
    }


    /**
     * Show the location settings dialog when a resolution is required
     */
    @Override
    public void onResult(LocationSettingsResult locationSettingsResult) {
        // Status value 6 is passed on with request code 19994, whose result onActivityResult only
        // logs; a SendIntentException is ignored.
        if (locationSettingsResult.getStatus().getStatusCode() == 6) {
            try {
                locationSettingsResult.getStatus().startResolutionForResult(this, 19994);
            } catch (IntentSender.SendIntentException e) {
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // mapReady is set before the two updates, so updateMapLocation does its work instead of
        // returning early.
        mapReady = true;
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);

        updateMyLocationEnabled();
        updateMapLocation();
    }




    /**
     * GeoCoder Background task
     */

    private class GeocodeTask extends AsyncTask<String, Void, Address> {

        /**
         * The coordinates are copied when the task is created, so the lookup uses the position
         * from when it started even if the activity fields change while it runs; inside the task
         * these names hide the activity's fields.
         */
        double latitude;
        double longitude;

        public GeocodeTask(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the lookup and keeps set-location disabled until a
            // result arrives.
            btnSetLocation.setText(getString(R.string.please_wait));
            btnSetLocation.setEnabled(false);
        }

        @Override
        protected Address doInBackground(String... params) {

            try {
                // Reverse geocoding uses the English locale and asks for at most one result; an
                // IOException or an empty list yields null.
                Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
                List<Address> results = geocoder.getFromLocation(latitude, longitude, 1);
                if (ListUtils.isNotEmpty(results)) {
                    return results.get(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(Address result) {

            try {
                // A null result leaves the label unchanged, and the finally block restores the
                // button either way.
                if (result != null) {
                    String addressLine1 = result.getAddressLine(0);
                    String addressLine2 = result.getAddressLine(1);
                    String countryCode = String.valueOf(result.getLocale());
                    String adminArea = result.getAdminArea();
                    String postalCode = result.getPostalCode();

                    // The label is built from the first line, the second line when present, the
                    // locale text and the admin area, then a dash and the postal code.
                    tvSelectedAddress.setText(addressLine1 + (addressLine2 != null ? ", " + addressLine2 : "") + ", " + countryCode + ", " + adminArea +" - " + postalCode);

                    btnSetLocation.setText(getString(R.string.set_parking_location));
                    btnSetLocation.setEnabled(true);


                    // Shows the card with the new address and collapses the details and buttons
                    // until set-location is pressed.
                    parkingLocationLayout.setVisibility(View.VISIBLE);
                    parkingDetailsLayout.setVisibility(View.GONE);
                    buttonLayout.setVisibility(View.GONE);
                    cardView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_SHORT).show();
            } finally {
                // Runs even on a null result or an exception, so the button never stays disabled
                // with the waiting text.
                btnSetLocation.setText(getString(R.string.set_parking_location));
                btnSetLocation.setEnabled(true);
            }
        }
    }
}
