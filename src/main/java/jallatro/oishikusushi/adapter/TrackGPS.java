package jallatro.oishikusushi.adapter;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import jallatro.oishikusushi.helper.LogHelper;

/**
 * The device location from the LocationManager. On creation it reads the last known location of
 * the network and GPS providers that are switched on (GPS wins when both have one) and asks both
 * for updates, which replace it. canGetLocation is false when neither provider is switched on.
 */
public class TrackGPS implements LocationListener {

    private static final long MIN_TIME_BW_UPDATES = 1000 * 60;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private final Context context;
    private LocationManager locationManager;
    private Location location;
    private boolean canGetLocation;

    public TrackGPS(Context context) {
        this.context = context;
        getLocation();
    }

    private void getLocation() {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        canGetLocation = isNetworkEnabled || isGPSEnabled;

        // Without the location permission the providers throw, and no location is known.
        try {
            if (isNetworkEnabled) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (isGPSEnabled) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (gpsLocation != null) {
                    location = gpsLocation;
                }
            }
        } catch (SecurityException e) {
            LogHelper.log("gps", "location permission missing >> " + e.toString());
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    /**
     * 0 while no location is known.
     */
    public double getLatitude() {
        return location != null ? location.getLatitude() : 0;
    }

    /**
     * 0 while no location is known.
     */
    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    /**
     * Asks the user to switch location on; the positive button opens the location settings. Both
     * buttons take the given colour.
     */
    public void showSettingsAlert(int color) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("GPS is not Enabled!")
                .setMessage("Do you want to turn on GPS?")
                .setPositiveButton("Settings", (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
    }

    /**
     * Stops the location updates.
     */
    public void stopUsingGPS() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
