/*
 * Shows one place on a map: onCreate reads the title, address and "lat"/"lon" strings from the
 * launching intent's extras, sets up the toolbar and asks the map fragment for its map. onMapReady
 * then stores the map and calls showLocation, which drops one marker and zooms to it. showLocation
 * needs googleMap, so it runs only from onMapReady. The floating button hands the address to
 * another app as a driving destination. Without extras the screen shows an error toast and
 * finishes without requesting a map.
 */
package com.cydevo.alldealership.activities.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Stay 0.0 unless the intent supplies non-empty "lat"/"lon" strings; showLocation treats 0.0
     * in either one as no location.
     */
    double latitude;
    double longitude;
    String title;
    private String address;
    private Context context;
    private GoogleMap googleMap;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;


    private void setUpMap() {

        updateToolbarTitle();
        MapFragment googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map));
        googleMap.getMapAsync(this);
    }
    /**
     * function to show location on map
     */
    private void showLocation() {
        // Either coordinate equal to exactly 0.0 counts as missing, including a real zero, and
        // shows the toast instead of a marker.
        if ((latitude != 0.0) && (longitude != 0.0)) {

            LatLng latLng = new LatLng(latitude, longitude);

            // Anchor 0.5, 0.5 centres the icon on the point instead of standing it on its bottom
            // edge; zoom 17 is street level.
            googleMap.addMarker(new MarkerOptions().position(latLng).title(title).anchor(0.5f, 0.5f));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
            googleMap.getUiSettings().setMapToolbarEnabled(false);
        } else {
            Toast.makeText(context, getString(R.string.location_not_available), Toast.LENGTH_SHORT).show();
        }
    }
    private void updateToolbarTitle() {
        tvToolbarTitle.setText(title);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context passed to the superclass is whatever g_2.b returns for newBase, not newBase
        // itself.
        super.attachBaseContext(g_2.b(newBase));
    }

    @OnClick
    public void onClickFab(View view) {

        // A null or empty address shows the same toast as a missing location.
        if (address != null && !address.isEmpty()) {
            // The address is URL encoded before it is appended, so spaces or special characters
            // stay inside the destination parameter.
            String url = "http://maps.google.com/maps?daddr=" + Uri.encode(address);
            // ACTION_VIEW lets the system choose the app; for example an address "A B" is sent as
            // daddr=A%20B.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

        } else {
            Toast.makeText(context, getString(R.string.location_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_activity);
        context = this;
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // Double.valueOf below throws NumberFormatException if "lat" or "lon" is non-empty but not
        // a number.
        if (getIntent() != null && getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("title");
            address = getIntent().getExtras().getString("ADDRESS");
            if (ListUtils.isNotEmpty(getIntent().getExtras().getString("lat")))
                latitude = Double.valueOf(getIntent().getExtras().getString("lat"));
            if (ListUtils.isNotEmpty(getIntent().getExtras().getString("lon")))
                longitude = Double.valueOf(getIntent().getExtras().getString("lon"));
            // The toolbar title and the map request happen only on this branch.
            setUpMap();
        } else {
            Toast.makeText(context, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up acts like Back, returning to the previous screen rather than to a declared
            // parent.
            onBackPressed();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        showLocation();
    }
}
