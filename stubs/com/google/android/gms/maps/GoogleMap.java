// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps for Android; needs Google Play services).
// It keeps what the code sets - markers, polylines, camera, map type, listeners - so tests can read
// them back; a camera update tells the camera listeners, as the real map does. Nothing is drawn.
// The callers use some members under their real names and others under short names; both are here.
package com.google.android.gms.maps;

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

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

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
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private b cameraIdleListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private d_2 mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;

    GoogleMap() {
    }

    // ----- what the code calls -----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** addMarker */
    public Marker b(MarkerOptions options) {
        return addMarker(options);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this);
        polylines.add(polyline);
        return polyline;
    }

    /** animateCamera: the camera ends at the new position; the camera listeners are told. */
    public void d(CameraUpdate update) {
        camera = update.apply(this);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.u();
        }
    }

    /** clear: removes every marker and polyline. */
    public void e() {
        markers.clear();
        polylines.clear();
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
    }

    /** setMyLocationEnabled: no location layer is drawn. */
    public void i(boolean enabled) {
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

    // ----- read back (tests) -----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public int getMapType() {
        return mapType;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** The polylines on the map, in the order they were added. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    /** The map-click listener the code registered, which a user's tap on the map calls. */
    public d_2 getOnMapClickListener() {
        return mapClickListener;
    }

    // ----- Marker.Owner / Polyline.Owner -----

    @Override
    public void onMarkerRemoved(Marker marker) {
        markers.remove(marker);
    }

    @Override
    public void onPolylineRemoved(Polyline polyline) {
        polylines.remove(polyline);
    }
}
