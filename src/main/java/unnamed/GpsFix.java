package unnamed;

/** A location fix for the log: degrees, metres, m/s, degrees, its age in ms and its provider. */
public final class GpsFix extends DataRecord {
    public final Double latitude;
    public final Double longitude;
    public final Double accuracy;
    public final Double altitude;
    public final Double speed;
    public final Double bearing;
    public final long age;
    public final String provider;

    public GpsFix(Double latitude, Double longitude, Double accuracy, Double altitude, Double speed, Double bearing,
            long age, String provider) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.speed = speed;
        this.bearing = bearing;
        this.age = age;
        this.provider = provider;
    }

    /** The fix of a Location, aged against now (ms since the epoch); values a location lacks are null. */
    public static GpsFix of(android.location.Location location, long now) {
        return new GpsFix(location.getLatitude(), location.getLongitude(),
                location.hasAccuracy() ? Double.valueOf(location.getAccuracy()) : null,
                location.hasAltitude() ? Double.valueOf(location.getAltitude()) : null,
                location.hasSpeed() ? Double.valueOf(location.getSpeed()) : null,
                location.hasBearing() ? Double.valueOf(location.getBearing()) : null,
                Math.max(0L, now - location.getTime()), location.getProvider());
    }

    @Override
    protected Object[] values() {
        return new Object[]{latitude, longitude, accuracy, altitude, speed, bearing, age, provider};
    }
}
