// Stand-in for Google Maps' GoogleMap: a plain coloured view with the equator and meridians every
// 30 degrees, showing the whole world around 0,0 (x/y map linearly to longitude/latitude). A tap
// is turned into a LatLng for the map-click listener; markers are drawn as dots with their title.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    // Zoom 2: the world (360 degrees) is 1024 dp wide.
    private static final double DEGREES_PER_DP = 360.0 / 1024;

    final View view;
    private final List<Marker> markers = new ArrayList<>();
    private OnMapClickListener clickListener;

    GoogleMap(Context context) {
        view = new MapView(context);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    private double degreesPerPixel() {
        return DEGREES_PER_DP / view.getResources().getDisplayMetrics().density;
    }

    private float toX(double longitude) {
        return (float) (view.getWidth() / 2f + longitude / degreesPerPixel());
    }

    /**
     * Latitude maps linearly to y, unlike the Web Mercator projection of the real map, so points
     * far from the equator are drawn closer to it than on a real map.
     */
    private float toY(double latitude) {
        return (float) (view.getHeight() / 2f - latitude / degreesPerPixel());
    }

    private LatLng toLatLng(float x, float y) {
        double latitude = Math.max(-85, Math.min(85, (view.getHeight() / 2f - y) * degreesPerPixel()));
        double longitude = (x - view.getWidth() / 2f) * degreesPerPixel();
        return new LatLng(latitude, ((longitude + 180) % 360 + 360) % 360 - 180);
    }

    private class MapView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context) {
            super(context);
            setBackgroundColor(0xFFAAD3DF);
            paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(0x55000000);
            for (int degrees = -180; degrees <= 180; degrees += 30) {
                canvas.drawLine(toX(degrees), 0, toX(degrees), getHeight(), paint);
                canvas.drawLine(0, toY(degrees), getWidth(), toY(degrees), paint);
            }
            for (Marker marker : markers) {
                float x = toX(marker.getPosition().longitude);
                float y = toY(marker.getPosition().latitude);
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, paint);
                if (marker.getTitle() != null) {
                    paint.setColor(Color.BLACK);
                    canvas.drawText(marker.getTitle(), x + 12 * getResources().getDisplayMetrics().density, y, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Any touch that ends counts as a click, even after a drag, unlike the real map, which
            // reports only taps; this view also never pans or zooms.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (clickListener != null) {
                    clickListener.onMapClick(toLatLng(event.getX(), event.getY()));
                }
                performClick();
            }
            return true;
        }
    }
}
