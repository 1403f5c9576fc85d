// Stand-in for com.google.android.gms.maps.MapFragment (Google Maps for Android; a framework Fragment).
// It works in a layout's <fragment android:name="com.google.android.gms.maps.MapFragment"> and through
// getFragmentManager().findFragmentById. Its view draws the GoogleMap stand-in; getMapAsync hands the
// map to the callback on the main thread.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

public class MapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapSurface surface = new MapSurface(inflater.getContext(), map);
        map.attach(surface);
        return surface;
    }

    @Override
    public void onDestroyView() {
        map.attach(null);
        super.onDestroyView();
    }

    /** The map's view: tiles in the map type's colour, polylines, markers and the shown info window. */
    static final class MapSurface extends View {
        private final GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean dragging;

        MapSurface(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            this.density = context.getResources().getDisplayMetrics().density;
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            setClickable(true);
            setContentDescription("Google Map");
        }

        private static int background(int mapType) {
            switch (mapType) {
                case GoogleMap.MAP_TYPE_NONE: return Color.rgb(240, 240, 240);
                case GoogleMap.MAP_TYPE_SATELLITE: return Color.rgb(46, 74, 46);
                case GoogleMap.MAP_TYPE_TERRAIN: return Color.rgb(216, 224, 192);
                case GoogleMap.MAP_TYPE_HYBRID: return Color.rgb(58, 90, 70);
                default: return Color.rgb(232, 228, 216);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            canvas.drawColor(background(map.getMapType()));
            if (map.getMapType() != GoogleMap.MAP_TYPE_NONE) {
                // Tile edges, so a camera move shows.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1f);
                paint.setColor(Color.argb(40, 0, 0, 0));
                double tile = GoogleMap.TILE_DP * density;
                double[] origin = map.toScreen(new LatLng(0, 0), w, h);
                for (double x = origin[0] % tile; x < w; x += tile) canvas.drawLine((float) x, 0, (float) x, h, paint);
                for (double y = origin[1] % tile; y < h; y += tile) canvas.drawLine(0, (float) y, w, (float) y, paint);
            }
            for (Polyline line : map.getPolylines()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(line.getColor());
                paint.setStrokeWidth(line.getWidth());
                List<LatLng> points = line.getPoints();
                for (int i = 1; i < points.size(); i++) {
                    double[] a = map.toScreen(points.get(i - 1), w, h);
                    double[] b = map.toScreen(points.get(i), w, h);
                    canvas.drawLine((float) a[0], (float) a[1], (float) b[0], (float) b[1], paint);
                }
            }
            for (Marker marker : map.getMarkers()) {
                RectF r = markerRect(marker, w, h);
                Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
                if (icon != null) {
                    canvas.drawBitmap(icon, null, r, null);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.rgb(234, 67, 53));
                    canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2, paint);
                }
            }
            Marker shown = map.getInfoWindowMarker();
            if (shown != null) {
                RectF box = infoWindowRect(shown, w, h);
                float pad = 8 * density;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                canvas.drawRoundRect(box, 4 * density, 4 * density, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(text(shown.getTitle()), box.left + pad, box.top + pad + 14 * density, paint);
                if (!text(shown.getSnippet()).isEmpty()) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(text(shown.getSnippet()), box.left + pad, box.top + pad + 32 * density, paint);
                }
            }
        }

        private static String text(String value) {
            return value != null ? value : "";
        }

        /** Where the info window of a marker lies on screen: a box above the marker's image. */
        private RectF infoWindowRect(Marker marker, int w, int h) {
            RectF r = markerRect(marker, w, h);
            paint.setTextSize(14 * density);
            String title = text(marker.getTitle());
            String snippet = text(marker.getSnippet());
            float textWidth = Math.max(paint.measureText(title), paint.measureText(snippet));
            float pad = 8 * density;
            float boxH = (snippet.isEmpty() ? 1 : 2) * 18 * density + 2 * pad;
            return new RectF(r.centerX() - textWidth / 2 - pad, r.top - boxH, r.centerX() + textWidth / 2 + pad, r.top);
        }

        /** Where a marker's image lies on screen (the default pin is 24 dp across). */
        private RectF markerRect(Marker marker, int w, int h) {
            double[] p = map.toScreen(marker.getPosition(), w, h);
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            float iw = icon != null ? icon.getWidth() : 24 * density;
            float ih = icon != null ? icon.getHeight() : 24 * density;
            float left = (float) p[0] - marker.getAnchorU() * iw;
            float top = (float) p[1] - marker.getAnchorV() * ih;
            return new RectF(left, top, left + iw, top + ih);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int w = getWidth();
            int h = getHeight();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (dragging || Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                        dragging = true;
                        double[] centre = {w / 2.0 - (event.getX() - downX), h / 2.0 - (event.getY() - downY)};
                        map.panTo(map.fromScreen(centre[0], centre[1], w, h));
                        downX = event.getX();
                        downY = event.getY();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        map.dragEnded();
                    } else {
                        performClick();
                        tapAt(event.getX(), event.getY(), w, h);
                    }
                    dragging = false;
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }

        private void tapAt(float x, float y, int w, int h) {
            if (map.getInfoWindowMarker() != null && infoWindowRect(map.getInfoWindowMarker(), w, h).contains(x, y)) {
                map.tap(map.getInfoWindowMarker(), null, null);
                return;
            }
            List<Marker> markers = map.getMarkers();
            for (int i = markers.size() - 1; i >= 0; i--) {
                RectF r = markerRect(markers.get(i), w, h);
                r.inset(-8 * density, -8 * density);
                if (r.contains(x, y)) {
                    map.tap(null, markers.get(i), null);
                    return;
                }
            }
            map.tap(null, null, map.fromScreen(x, y, w, h));
        }
    }
}
