/*
 * Gets a single device location from the Android LocationManager and hands it, or an error code,
 * to a listener. The GPS and network providers are tried in that order for a last known fix.
 * Without one, a one-shot update is asked of each enabled provider, and the list of listeners they
 * share lets the first fix to arrive cancel the rest and report. A SecurityException from these
 * calls is reported as ERROR_NO_PERMISSION; if no fix ever arrives, the listener is not called.
 */
package com.welberex.zhunong.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import com.welberex.zhunong.MyApp;

/**
 * One-off device location through the system location service, and the location permission set
 * (the one the start asks for: LaunchActivity and SplashActivity request fine location).
 */
public class LocationUtils {

    public static final String[] LOCATION_PERMISSION = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /** The fix was found. */
    public static final int ERROR_OK = 0;
    /** No provider is enabled or none could give a fix. */
    public static final int ERROR_NO_PROVIDER = 4;
    /** The location permission is missing. */
    public static final int ERROR_NO_PERMISSION = 12;

    public interface OnLocationListener {
        void onLocation(Result location);
    }

    /**
     * A fix, or an error code other than ERROR_OK with zero coordinates.
     */
    public static class Result {
        private final int errorCode;
        private final double latitude;
        private final double longitude;

        Result(int errorCode, double latitude, double longitude) {
            this.errorCode = errorCode;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    private LocationUtils() {
    }

    /**
     * Reports the last known fix at once when there is one, otherwise asks every enabled provider
     * and reports the first fresh fix on the main thread.
     */
    @SuppressLint("MissingPermission")
    public static void location(OnLocationListener listener) {
        // A missing location service counts as having no provider.
        LocationManager manager = (LocationManager) MyApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            listener.onLocation(new Result(ERROR_NO_PROVIDER, 0, 0));
            return;
        }
        try {
            String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
            for (String provider : providers) {
                if (!manager.isProviderEnabled(provider)) {
                    continue;
                }
                // A cached fix, which may be old, is reported at once and ends the call without
                // asking any provider for a new one.
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    listener.onLocation(new Result(ERROR_OK, last.getLatitude(), last.getLongitude()));
                    return;
                }
            }
            // Shared by every one-shot listener of this call; once it is empty, the call counts as
            // answered.
            final List<LocationListener> requested = new ArrayList<>();
            for (String provider : providers) {
                if (manager.isProviderEnabled(provider)) {
                    LocationListener single = new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            // Both providers may answer; the first to get here removes all
                            // requests and empties the list, so a later answer returns early and
                            // the listener hears only that first fix.
                            if (requested.isEmpty()) {
                                return;
                            }
                            for (LocationListener other : requested) {
                                manager.removeUpdates(other);
                            }
                            requested.clear();
                            listener.onLocation(new Result(ERROR_OK, location.getLatitude(), location.getLongitude()));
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
                    };
                    requested.add(single);
                    // Callbacks are delivered on the main looper, whatever thread called
                    // location().
                    manager.requestSingleUpdate(provider, single, Looper.getMainLooper());
                }
            }
            // Reached when neither provider is enabled.
            if (requested.isEmpty()) {
                listener.onLocation(new Result(ERROR_NO_PROVIDER, 0, 0));
            }
        } catch (SecurityException e) {
            // The provider calls throw this when the location permission is not granted.
            listener.onLocation(new Result(ERROR_NO_PERMISSION, 0, 0));
        }
    }

    /**
     * Opens the system's location settings.
     */
    public static void toLocationSetting(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
