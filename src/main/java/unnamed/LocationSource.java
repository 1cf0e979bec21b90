package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Location updates for the log. The session start requests updates from the gps and network
 * providers with listener and sets active; the latest location is kept in lastLocation.
 * Lock on the source around changes.
 */
public final class LocationSource {
    public final Context context;
    public final LocationManager manager;
    public volatile boolean active;
    public volatile Location lastLocation;
    public final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Location last = lastLocation;
            // A network fix does not replace a newer or more accurate one.
            if (last == null || location.getTime() >= last.getTime() || !last.hasAccuracy()
                    || location.hasAccuracy() && location.getAccuracy() <= last.getAccuracy()) {
                lastLocation = location;
            }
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

    public LocationSource(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** True when fine or coarse location is granted. */
    public final boolean hasPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** The fix to log now, or null when updates are off or nothing has arrived yet. */
    public final GpsFix currentFix(long now) {
        Location location = lastLocation;
        return active && location != null ? GpsFix.of(location, now) : null;
    }

    /** Stops the updates. */
    public final synchronized void stop() {
        if (active && manager != null) {
            manager.removeUpdates(listener);
        }
        active = false;
        lastLocation = null;
    }
}
