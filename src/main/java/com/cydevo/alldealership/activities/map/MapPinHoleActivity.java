/*
 * Shows a satellite map of golf holes with distances in yards. onCreate creates the lists and
 * calls initScreen, which sets the title and loads hole, pin and path data through ConfigLoader.
 * It then fills the spinner with hole titles and requests the map. onMapReady, each spinner choice
 * and each map tap call drawHole, which rebuilds the markers and two lines for the chosen index
 * and writes the two distance texts. holes, pins and firstPathPoints are read by the same index,
 * and touchLat/touchLon carry a tapped point from one draw to the next. The toolbar icons open the
 * dashboard, a web page or the more menu.
 */
package com.cydevo.alldealership.activities.map;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboardgolf.GolfDashboardActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.model.HolesBelmarData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.HolesBelmarResponse;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.tonybrown.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MapPinHoleActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, OnMapReadyCallback {

    private Context context;

    private GoogleMap googleMap;

    /**
     * Filled once by loadHoles; holes and pins get one entry per response item, so index i in both
     * refers to item i.
     */
    private ArrayList<HolesBelmarData> holes;
    private ArrayList<HolesBelmarData> pins;
    private ArrayList<HolesBelmarData> responseItems;
    /**
     * Holds the first path point of each item; drawHole reads it by the spinner index.
     */
    private ArrayList<HolesBelmarData> firstPathPoints;
    private ArrayList<HolesBelmarData> pathPoints;
    /**
     * Coordinates of the first hole, set in loadHoles; drawHole uses them only as its has-data
     * check.
     */
    double holeLat =0.0;
    double holeLon =0.0;

    /**
     * Last tapped map point; 0.0/0.0 means no tap yet, and once set it stays for later draws of
     * any hole.
     */
    double   touchLat = 0.0;
    double   touchLon = 0.0;

    Marker holeMarker;
    Marker pathMarker;
    Polyline pointLine;
    Polyline greenLine;
    /**
     * Every marker drawHole adds is kept here so the next draw can remove it; holeMarkers also
     * holds the pin markers.
     */
    List<Marker> holeMarkers = new ArrayList<>();
    List<Marker> pathMarkers = new ArrayList<>();
    /**
     * Last spinner position, so onMapReady and map taps redraw the hole that is currently chosen.
     */
    int selectedIndex =0;



    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.point_dist_tv)
    TextView pointDistTv;
    @BindView(R.id.center_dist_tv)
    TextView centerDistTv;
    @BindView(R.id.selected_hole_tv)
    Spinner spinnerHoleTv;
    @BindView(R.id.menu_layout)
    LinearLayout menuLayout;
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

    /**
     * Loads holes, pins and path points, fills the spinner and requests the map
     */
    private void loadHoles() {
        // Null when loading fails; then only the error toast appears and no map is requested.
        HolesBelmarResponse responseImages = ConfigLoader.loadHolesBelmar(context);

        if (responseImages != null) {
            Log.d("ok", "Valid Holes and Pins Response List ");

            responseItems = responseImages.getItems();


            for (int i = 0; i < responseItems.size(); i++) {

                // get(0) requires each item to carry at least one hole and one pin entry; only
                // that first entry is kept.
                holes.add(responseItems.get(i).getHole().get(0));
                pins.add(responseItems.get(i).getPin().get(0));

                for (int j=0; j<responseItems.get(i).getPath().size();j++){

                    pathPoints.add(responseItems.get(i).getPath().get(j));

                    // Only the path's first point goes into firstPathPoints. An item with an empty
                    // path adds nothing, so later indices no longer match holes and pins.
                    if (j==0) {
                        firstPathPoints.add(responseItems.get(i).getPath().get(j));
                    }
                }

            }

            // Spinner positions equal indices into holes, so the selected position can go straight
            // to drawHole.
            String[] pathList = new String[holes.size()];

            // Based on the index we populate our List:
            for(int i = 0; i< holes.size(); i++){
                pathList[i] = holes.get(i).getTitle();
                Log.d("pathList", "converted vale of hole name: " + pathList[i]);
            }

            ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, pathList);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spinnerHoleTv.setAdapter(spinnerArrayAdapter);
            // The spinner reports its initial selection through onItemSelected as well as later
            // user choices.
            spinnerHoleTv.setOnItemSelectedListener(this);

            // Requires at least one item; these stored values serve only as drawHole's guard.
            holeLat = holes.get(0).getLat();
            holeLon = holes.get(0).getLon();
            MapFragment googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map));
            // The map arrives later in onMapReady, and googleMap stays null until then.
            googleMap.getMapAsync(this);

        } else {
            Toast.makeText(context, getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Init Screen
     */
    private void initScreen() {
        updateToolbarTitle();
        loadHoles();
    }



    /**
     * Open Web Page
     *
     * @param url
     * @param activityTitle
     * @param golfType
     */
    private void openWebPage(String url, String activityTitle, String golfType) {
        // The URL passes through resolveUrl before it is stored under the "URL" extra; finish()
        // removes this screen, so Back from the web page does not return here.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", resolveUrl(url, context));
        intent.putExtra("title", activityTitle);
        intent.putExtra("golf_type", golfType);
        startActivity(intent);
        finish();
    }

    /**
     * Draws the markers, distance lines and distance texts for the selected hole
     */
    @SuppressLint("SetTextI18n")
    private void drawHole(int index) {


        // The guard tests the first hole's coordinates stored by loadHoles, not the hole at index;
        // 0.0 in either counts as no data.
        if ((holeLat != 0.0) && (holeLon != 0.0)) {

            // On the first draw both fields are null and there is nothing to clear. Later draws
            // remove every marker from the previous draw before adding new ones.
            if (holeMarker!=null && pathMarker!=null){
                for (Marker marker : holeMarkers) {
                    marker.remove();
                }
                holeMarkers.clear();

                for (Marker marker : pathMarkers) {
                    marker.remove();
                }
                pathMarkers.clear();

            }

            // Removes the previous draw's two lines so that only one pair is on the map.
            if (pointLine!=null && greenLine!=null) {
                pointLine.remove();
                greenLine.remove();
            }

            // Every snippet distance below is measured from the selected hole.
            Location holeLocation = new Location("locationA");
            double hLatitude = holes.get(index).getLat();
            double hLongitude = holes.get(index).getLon();
            holeLocation.setLatitude(hLatitude);
            holeLocation.setLongitude(hLongitude);

            // Each pass places the marker of hole i, with its distance from the selected hole.
            for (int i = 0; i < holes.size(); i++) {

                double latitude =holes.get(i).getLat();
                double longitude = holes.get(i).getLon();
                String title = holes.get(i).getTitle();
                String markerIcon = holes.get(i).getIcon();

                Location location = new Location("locationA");
                location.setLatitude(holes.get(i).getLat());
                location.setLongitude(holes.get(i).getLon());
                double distance = holeLocation.distanceTo(location);
                // distanceTo returns metres, and the factor converts them to yards; for example
                // 100 m becomes 109.361, which df prints as "109.36".
                double distanceInYard = 1.09361*distance;

                DecimalFormat df = new DecimalFormat("0.00");

                Log.d("MarkerIcon", "Hole Icon name: "+markerIcon);

                LatLng latLng = new LatLng(latitude, longitude);
                // The icon bitmap is loaded again by ConfigLoader from the item's icon name on
                // every draw.
                holeMarker = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .title(title)
                        .snippet(getString(R.string.distance_space) + df.format(distanceInYard) + " yd")
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(ConfigLoader.loadImage(context, markerIcon))));
                holeMarkers.add(holeMarker);

            }

            // Pin markers go into holeMarkers too, so they are removed together with the hole
            // markers.
            for (int i = 0; i < pins.size(); i++) {

                double latitude =pins.get(i).getLat();
                double longitude = pins.get(i).getLon();
                String title = pins.get(i).getTitle();
                String markerIcon = pins.get(i).getIcon();

                Location location = new Location("locationA");
                location.setLatitude(pins.get(i).getLat());
                location.setLongitude(pins.get(i).getLon());
                double distance = holeLocation.distanceTo(location);
                double distanceInYard = 1.09361*distance;

                DecimalFormat df = new DecimalFormat("0.00");

                LatLng latLng = new LatLng(latitude, longitude);
                holeMarker = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .title(title)
                        .snippet(getString(R.string.distance_space) + df.format(distanceInYard) + " yd")
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(ConfigLoader.loadImage(context, markerIcon))));
                holeMarkers.add(holeMarker);

            }


            Location pathLocation = new Location("locationC");
            // With no tap yet, each path marker sits at its item's first path point, and
            // pathLocation becomes the first path point of the selected index.
            if (touchLat==0.0 && touchLon==0.0){
                for (int i = 0; i < firstPathPoints.size(); i++) {

                    double latitude =firstPathPoints.get(i).getLat();
                    double longitude = firstPathPoints.get(i).getLon();
                    String title = firstPathPoints.get(i).getTitle();
                    String markerIcon = firstPathPoints.get(i).getIcon();

                    Location location = new Location("locationA");
                    location.setLatitude(firstPathPoints.get(i).getLat());
                    location.setLongitude(firstPathPoints.get(i).getLon());
                    double distance = holeLocation.distanceTo(location);
                    double distanceInYard = 1.09361*distance;

                    DecimalFormat df = new DecimalFormat("0.00");

                    LatLng latLng = new LatLng(latitude, longitude);
                    pathMarker = googleMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .title(title)
                            .snippet(getString(R.string.distance_space) + df.format(distanceInYard) + " yd")
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromBitmap(ConfigLoader.loadImage(context, markerIcon))));
                    pathMarkers.add(pathMarker);
                    pathLocation.setLatitude(firstPathPoints.get(index).getLat());
                    pathLocation.setLongitude(firstPathPoints.get(index).getLon());

                }
            } else {

                // After a tap every path marker is placed at the tapped point, keeping each item's
                // title and icon, and pathLocation becomes the tap.
                for (int i = 0; i < firstPathPoints.size(); i++) {

                    double latitude =touchLat;
                    double longitude = touchLon;
                    String title = firstPathPoints.get(i).getTitle();
                    String markerIcon = firstPathPoints.get(i).getIcon();

                    Location location = new Location("locationA");
                    location.setLatitude(touchLat);
                    location.setLongitude(touchLon);
                    double distance = holeLocation.distanceTo(location);
                    double distanceInYard = 1.09361*distance;

                    DecimalFormat df = new DecimalFormat("0.00");

                    LatLng latLng = new LatLng(latitude, longitude);
                    pathMarker = googleMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .title(title)
                            .snippet(getString(R.string.distance_space) + df.format(distanceInYard) + " yd")
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromBitmap(ConfigLoader.loadImage(context, markerIcon))));
                    pathMarkers.add(pathMarker);
                    pathLocation.setLatitude(touchLat);
                    pathLocation.setLongitude(touchLon);

                }
            }

            // The camera centres on the selected item's first path point at zoom 16, even after a
            // tap.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(firstPathPoints.get(index).getLat(), firstPathPoints.get(index).getLon()), 16));

            Location locationhole= new Location("locationA");
            locationhole.setLatitude(holes.get(index).getLat());
            locationhole.setLongitude(holes.get(index).getLon());

            Location locationGreen = new Location("locationB");
            locationGreen.setLatitude(pins.get(index).getLat());
            locationGreen.setLongitude(pins.get(index).getLon());

            // Hole-to-pin distance, written to centerDistTv.
            double distance = locationhole.distanceTo(locationGreen);
            double distanceInYard = 1.09361*distance;

            // Hole-to-path-point distance, written to pointDistTv; for example 150 m gives
            // 164.0415, shown as "164.04 yd".
            double distanceToCenter = locationhole.distanceTo(pathLocation);
            double distanceInYardtoCenter = 1.09361*distanceToCenter;
            
            DecimalFormat df = new DecimalFormat("0.00");

            pointDistTv.setText(getString(R.string.distance_to_point) + df.format(distanceInYardtoCenter) + " yd");
            centerDistTv.setText(getString(R.string.distance_to_green) + df.format(distanceInYard) + " yd");

            // The two lines form the route hole → path point → pin, each 5 screen pixels wide and
            // in the same colour.
            PolylineOptions pointLineOptions = new PolylineOptions().add( new LatLng(locationhole.getLatitude(), locationhole.getLongitude()), new LatLng( pathLocation.getLatitude(), pathLocation.getLongitude())).width(5).color(-1711276033);
            pointLine = googleMap.addPolyline(pointLineOptions);


            PolylineOptions greenLineOptions = new PolylineOptions().add( new LatLng(pathLocation.getLatitude(), pathLocation.getLongitude()), new LatLng( locationGreen.getLatitude(), locationGreen.getLongitude())).width(5).color(-1711276033);
            greenLine = googleMap.addPolyline(greenLineOptions);


        } else {
            Toast.makeText(context, getString(R.string.location_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Update Toolbar Title
     */
    private void updateToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.holes_and_pins));
    }

    /**
     * On Contact Button
     *
     * @param view
     */
    @OnClick
    public void onContactBtn(View view) {
        // Opens the contact link in WebViewActivity with type CONTACT; openWebPage also closes
        // this screen.
        openWebPage("https://api.linkservice.example/app/v1/GetLink.aspx?type=CONTACT&a=SERVERID", "Contact", "GOLF_CONTACT");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_pin_hole_activity);
        this.context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // The lists must exist before initScreen, because loadHoles appends to them.
        this.holes = new ArrayList<>();
        this.pins = new ArrayList<>();
        this.firstPathPoints = new ArrayList<>();
        this.pathPoints = new ArrayList<>();

        Dialog mDialog = new Dialog(context);

        ArrayList<HolesBelmarData> qrCodeImageOptionList = new ArrayList<>();

        initScreen();
    }

    /**
     * On Home Button
     *
     * @param view
     */
    @OnClick
    public void onHomeBtn(View view) {
        // Opens the golf dashboard and finishes this screen, so it does not remain below the
        // dashboard.
        Intent intent = new Intent(context, GolfDashboardActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * On Item selected from the spinner
     *
     * @param adapterView
     * @param view
     * @param index
     * @param id
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {

        // Stored even while the map is not ready, so that onMapReady can draw this choice.
        selectedIndex =index;

        if (googleMap != null) {
            drawHole(index);
        }

    }

    /**
     * On Nothing Item
     *
     * @param adapterView
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // do nothing
    }

    /**
     * On More Button
     *
     * @param view
     */
    @OnClick
    public void onMoreBtn(View view) {

        // Builds a menu item with tag 501 and url "Menu_More" and passes it, with position 0, to
        // onItemClicked inherited from BaseActivity.
        ItemData itemData = new ItemData();
        itemData.setType("menu");
        itemData.setTitle("More Options");
        itemData.setSubTitla("Tools, Settings, and More");
        itemData.setTag(501);
        itemData.setDisplay("More");
        itemData.setUrl("Menu_More");
        itemData.setShowIconType("");
        onItemClicked(context, itemData, 0);
    }

    /**
     * On Options Item Selected
     *
     * @param item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up acts like Back here too.
            onBackPressed();
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On Option ProShop
     *
     * @param view
     */
    @OnClick
    public void onProShopBtn(View view) {
        // Same flow as the contact button, with the PROSHOP link type.
        openWebPage("https://api.linkservice.example/app/v1/GetLink.aspx?type=PROSHOP&a=SERVERID", "ProShop", "GOLF_PRO_SHOP");
    }

    /**
     * On Weather Option
     *
     * @param view
     */
    @OnClick
    public void onWeatherBtn(View view) {
        // Same flow as the contact button, with the WEATHER link type.
        openWebPage("https://api.linkservice.example/app/v1/GetLink.aspx?type=WEATHER&a=SERVERID", "Weather", "GOLF_WEATHER");
    }

    /**
     * On Map Ready
     *
     * @param googleMap
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);

       // Satellite imagery replaces the default road map.
       this.googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

         this.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                MarkerOptions options = new MarkerOptions().position(latLng);
                // Storing the tap before redrawing lets drawHole place the path markers and lines
                // at it; later spinner changes keep using this point.
                touchLat = latLng.latitude;
                touchLon = latLng.longitude;
                drawHole(selectedIndex);

            }
        });

        // Covers the default spinner selection when the map becomes ready after it; drawHole needs
        // googleMap, so an earlier spinner callback skips drawing while the map is null.
        drawHole(selectedIndex);


    }

}
