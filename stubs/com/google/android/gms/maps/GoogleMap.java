// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps for Android; needs Google Play services).
// It keeps what the code sets - markers, polylines, camera, map type, my-location flag, listeners - so
// tests can read them back, and draws them on the MapFragment's view (Web Mercator projection). A tap
// on that view goes to the marker, info window or map-click listener; a drag moves the camera.
// The callers use some members under their real names and others under short names; both are here.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap implements Marker.Owner, Polyline.Owner {

    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    static final double TILE_DP = 256.0;
    static final double MIN_ZOOM = 2.0;
    static final double MAX_ZOOM = 21.0;
    private static final double MAX_LATITUDE = 85.05112878;
    private static final int DEFAULT_WIDTH_DP = 360;
    private static final int DEFAULT_HEIGHT_DP = 640;

    /** OnCameraIdleListener */
    public interface b {
        /** onCameraIdle */
        void u();
    }

    /** OnInfoWindowClickListener, as the callers name it in short */
    public interface c_3 {
        /** onInfoWindowClick */
        void a(Marker marker);
    }

    /** OnMapClickListener */
    public interface d_2 {
        /** onMapClick */
        void B(LatLng point);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), (float) MIN_ZOOM, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private Marker infoWindowMarker;
    private b cameraIdleListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private d_2 mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private View view;

    GoogleMap() {
    }

    // ----- what the code calls -----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        redraw();
        return marker;
    }

    /** addMarker */
    public Marker b(MarkerOptions options) {
        return addMarker(options);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        redraw();
        return polyline;
    }

    /** animateCamera: the camera ends at the new position; the camera listeners are told. */
    public void d(CameraUpdate update) {
        moveCameraTo(update.apply(this));
    }

    /** clear: removes every marker and polyline. */
    public void e() {
        markers.clear();
        polylines.clear();
        infoWindowMarker = null;
        redraw();
    }

    /** getCameraPosition */
    public CameraPosition f() {
        return camera;
    }

    /** getUiSettings */
    public UiSettings g() {
        return uiSettings;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** setMapType */
    public void h(int type) {
        setMapType(type);
    }

    public void setMapType(int type) {
        mapType = type;
        redraw();
    }

    /** setMyLocationEnabled */
    public void i(boolean enabled) {
        myLocationEnabled = enabled;
        redraw();
    }

    /** setOnCameraIdleListener */
    public void k(b listener) {
        cameraIdleListener = listener;
    }

    /** setOnInfoWindowClickListener */
    public void l(final c_3 listener) {
        setOnInfoWindowClickListener(listener == null ? null : new OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                listener.a(marker);
            }
        });
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** setOnMapClickListener */
    public void m(d_2 listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    // ----- read back (tests, the map view) -----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public int getMapType() {
        return mapType;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** The polylines on the map, in the order they were added. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    /** The marker whose info window is shown, or null. */
    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    // ----- Marker.Owner / Polyline.Owner -----

    @Override
    public void onMarkerRemoved(Marker marker) {
        markers.remove(marker);
        if (infoWindowMarker == marker) {
            infoWindowMarker = null;
        }
        redraw();
    }

    @Override
    public void onShowInfoWindow(Marker marker) {
        if (markers.contains(marker) && (marker.getTitle() != null || marker.getSnippet() != null)) {
            infoWindowMarker = marker;
            redraw();
        }
    }

    @Override
    public void onPolylineRemoved(Polyline polyline) {
        polylines.remove(polyline);
        redraw();
    }

    // ----- the view, the projection and the user's gestures -----

    void attach(View view) {
        this.view = view;
    }

    private void redraw() {
        if (view != null) {
            view.invalidate();
        }
    }

    float density() {
        return view != null ? view.getResources().getDisplayMetrics().density : 1f;
    }

    double viewWidthDp() {
        return view != null && view.getWidth() > 0 ? view.getWidth() / density() : DEFAULT_WIDTH_DP;
    }

    double viewHeightDp() {
        return view != null && view.getHeight() > 0 ? view.getHeight() / density() : DEFAULT_HEIGHT_DP;
    }

    /** Longitude to the world's x in [0, 1). */
    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to the world's y in [0, 1], north at 0 (Web Mercator). */
    static double worldY(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return 0.5 - Math.log(Math.tan(Math.PI / 4 + lat / 2)) / (2 * Math.PI);
    }

    static double longitudeOf(double worldX) {
        return worldX * 360.0 - 180.0;
    }

    static double latitudeOf(double worldY) {
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - worldY) * 2 * Math.PI)) - Math.PI / 2);
    }

    /** Pixels on screen per world unit at the current zoom. */
    private double scale() {
        return TILE_DP * density() * Math.pow(2.0, camera.zoom);
    }

    /** Where a point is drawn, in the view's pixels: {x, y}. */
    double[] toScreen(LatLng point, int width, int height) {
        double dx = worldX(point.longitude) - worldX(camera.target.longitude);
        if (dx > 0.5) dx -= 1.0;
        if (dx < -0.5) dx += 1.0;
        double dy = worldY(point.latitude) - worldY(camera.target.latitude);
        return new double[]{width / 2.0 + dx * scale(), height / 2.0 + dy * scale()};
    }

    /** The point under a pixel of the view. */
    LatLng fromScreen(double x, double y, int width, int height) {
        double wx = worldX(camera.target.longitude) + (x - width / 2.0) / scale();
        double wy = worldY(camera.target.latitude) + (y - height / 2.0) / scale();
        return new LatLng(latitudeOf(Math.max(0.0, Math.min(1.0, wy))), longitudeOf(wx));
    }

    private void moveCameraTo(CameraPosition position) {
        float zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        camera = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        redraw();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.u();
        }
    }

    /** A drag of the view moved the camera target; the listeners are told when the finger lifts. */
    void panTo(LatLng target) {
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        redraw();
    }

    void dragEnded() {
        moveCameraTo(camera);
    }

    /** A tap: on the shown info window, else on a marker (topmost first), else on the map. */
    void tap(Marker infoWindowHit, Marker markerHit, LatLng point) {
        if (infoWindowHit != null) {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(infoWindowHit);
            }
        } else if (markerHit != null) {
            boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(markerHit);
            if (!consumed) {
                // The default: show the marker's info window and centre the camera on it.
                onShowInfoWindow(markerHit);
                moveCameraTo(new CameraPosition(markerHit.getPosition(), camera.zoom, camera.tilt, camera.bearing));
            }
        } else {
            if (infoWindowMarker != null) {
                infoWindowMarker = null;
                redraw();
            }
            if (mapClickListener != null) {
                mapClickListener.B(point);
            }
        }
    }
}
