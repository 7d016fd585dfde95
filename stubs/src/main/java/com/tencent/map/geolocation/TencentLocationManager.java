// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which needs native code and device services: answers each request once on the given looper, from Android's last known location if there is one
// (error ERROR_OK, no address or POIs), else with an empty fix and ERROR_UNKNOWN.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class TencentLocationManager {
    private static TencentLocationManager sInstance;
    private final Context mContext;
    /** The answer each listener still waits for; removeUpdates takes it back. */
    private final Map<TencentLocationListener, Object> mPending = new WeakHashMap<>();

    private TencentLocationManager(Context context) {
        mContext = context;
    }

    /** One manager per application (a test host starts a new application per test). */
    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new TencentLocationManager(app);
        }
        return sInstance;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        deliver(request, listener, looper != null ? looper : Looper.getMainLooper());
        return 0;
    }

    /**
     * Answers only once and never reads the request's interval, whereas the SDK keeps reporting at
     * that interval until removeUpdates is called.
     */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        deliver(request, listener, Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        return 0;
    }

    private void deliver(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Location last = lastKnown(request == null || request.isAllowGPS());
        Object answer = new Object();
        synchronized (mPending) {
            mPending.put(listener, answer);
        }
        new Handler(looper).post(() -> {
            synchronized (mPending) {
                if (mPending.get(listener) != answer) {
                    return;
                }
                mPending.remove(listener);
            }
            if (last != null) {
                listener.onLocationChanged(new Fix(last), TencentLocation.ERROR_OK, "OK");
            } else {
                listener.onLocationChanged(new Fix(null), TencentLocation.ERROR_UNKNOWN, "no location");
            }
        });
    }

    public void removeUpdates(TencentLocationListener listener) {
        synchronized (mPending) {
            mPending.remove(listener);
        }
    }

    private Location lastKnown(boolean allowGps) {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        try {
            Location best = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (allowGps) {
                Location gps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (gps != null && (best == null || gps.getTime() > best.getTime())) {
                    best = gps;
                }
            }
            return best;
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static final class Fix implements TencentLocation {
        private final Location l;

        Fix(Location l) {
            this.l = l;
        }

        @Override
        public String getProvider() {
            return l == null ? "" : l.getProvider();
        }

        @Override
        public double getLatitude() {
            return l == null ? 0 : l.getLatitude();
        }

        @Override
        public double getLongitude() {
            return l == null ? 0 : l.getLongitude();
        }

        @Override
        public double getAltitude() {
            return l == null ? 0 : l.getAltitude();
        }

        @Override
        public float getAccuracy() {
            return l == null ? 0 : l.getAccuracy();
        }

        @Override
        public String getName() {
            return "";
        }

        @Override
        public String getNation() {
            return "";
        }

        @Override
        public String getProvince() {
            return "";
        }

        @Override
        public String getCity() {
            return "";
        }

        @Override
        public String getDistrict() {
            return "";
        }

        @Override
        public String getTown() {
            return "";
        }

        @Override
        public String getVillage() {
            return "";
        }

        @Override
        public String getStreet() {
            return "";
        }

        @Override
        public String getStreetNo() {
            return "";
        }

        @Override
        public List<TencentPoi> getPoiList() {
            return new ArrayList<>();
        }

        @Override
        public String toString() {
            return "TencentLocation{" + getProvider() + "," + getLatitude() + "," + getLongitude() + "}";
        }
    }
}
