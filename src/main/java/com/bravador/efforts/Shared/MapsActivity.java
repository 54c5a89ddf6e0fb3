/*
 * Lets the user pick a point on a Google map and hands it back to the calling screen. onCreate
 * finds the map fragment and calls getMapAsync, which later calls onMapReady. onMapReady installs
 * the tap listener. Each tap writes the point and its address into two fields, and confirmLocation
 * reads them later. Until a tap has happened, confirm only shows a hint and the activity stays
 * open.
 */
package com.bravador.efforts.Shared;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bravador.efforts.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Location picker: a tap on the map marks the point and turns it into an address (Geocoder, or the
 * coordinates when it finds none); confirm returns RESULT_OK with "lat", "lng" and "address".
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Stays null until the first tap; confirmLocation treats null as no choice made.
     */
    private LatLng selectedLatLng;
    private String selectedAddress;
    private TextView tv_mapAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        tv_mapAddress = findViewById(R.id.tv_mapAddress);
        findViewById(R.id.btn_confirmLocation).setOnClickListener(v -> confirmLocation());
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.setOnMapClickListener(latLng -> {
            selectedLatLng = latLng;
            selectedAddress = getAddress(latLng);
            tv_mapAddress.setText(selectedAddress);
            // Clearing before adding keeps a single marker: each tap replaces the earlier one.
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(latLng).title(selectedAddress));
        });
    }

    /**
     * Asks for at most one result and uses its first address line, so a result with no address
     * line also falls back to coordinates.
     */
    private String getAddress(LatLng latLng) {
        try {
            List<Address> addresses = new Geocoder(this, Locale.getDefault())
                    .getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            // No geocoder service or no network: the coordinates stand for the address.
        }
        // Example: latitude 30.0444 and longitude 31.2357 give "30.044400, 31.235700". Locale.US
        // keeps the dot as decimal separator whatever the device language.
        return String.format(Locale.US, "%.6f, %.6f", latLng.latitude, latLng.longitude);
    }

    private void confirmLocation() {
        if (selectedLatLng == null) {
            Toast.makeText(this, R.string.map_tap_to_choose, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        result.putExtra("lat", selectedLatLng.latitude);
        result.putExtra("lng", selectedLatLng.longitude);
        result.putExtra("address", selectedAddress);
        // lat and lng are stored as double extras. Leaving with Back instead of confirm returns
        // RESULT_CANCELED with no intent.
        setResult(RESULT_OK, result);
        finish();
    }
}
