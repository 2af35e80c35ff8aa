/*
 * Holds one location fix behind getters and setters: coordinates, altitude, bearing, route
 * direction, speed, accuracy, provider and a locationWay string. CollectData reads it field by
 * field. The constructor and the setters for latitude, longitude, direction and altitude first ask
 * PatchProxy.isSupport whether the call is redirected. If it is, the call goes to
 * PatchProxy.accessDispatch and the plain body is skipped. The remaining setters and all getters
 * assign or return their field directly.
 */
package com.meituan.banma.dp.wifi.entity;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LocationData {
    /**
     * Static hook passed to PatchProxy by each guarded method, so one value governs every
     * instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private double altitude;
    private float bearing;
    /**
     * 当前路线中的方向
     */
    private double direction;
    /**
     * locationWay is kept apart from provider, and CollectData does not copy it.
     */
    private String locationWay;
    private String provider;
    private double latitude;
    private double longitude;
    private float speed;
    private float accuracy;

    static {
        b.a("e659820fa3cff1eb7f4fc8bc886945ce");
    }

    public LocationData() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3ab08cb5785b9d3ddfa9a1cd35ed5dfb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3ab08cb5785b9d3ddfa9a1cd35ed5dfb");
            // Returning here skips the explicit zeroing below, but the fields still hold Java's
            // default 0, so the starting values come out the same.
            return;
        }
        // A fresh fix reads latitude 0, longitude 0, speed 0 and accuracy 0 until the setters run.
        this.latitude = 0.0d;
        this.longitude = 0.0d;
        this.speed = 0.0f;
        this.accuracy = 0.0f;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(double latitude) {
        // The double is boxed into the argument array so a redirect receives the same value the
        // plain body would assign.
        Object[] args = {new Double(latitude)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the call is redirected, the field is not written here; only the dispatched code
        // decides what happens to it.
        if (PatchProxy.isSupport(args, this, redirect, false, "e4b2e167fe73aeb1e36881bf73d0174d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e4b2e167fe73aeb1e36881bf73d0174d");
        } else {
            this.latitude = latitude;
        }
    }

    public double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(double longitude) {
        Object[] args = {new Double(longitude)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "706ec5a8c4bd08f0fb27a1c6d0e5903a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "706ec5a8c4bd08f0fb27a1c6d0e5903a");
        } else {
            this.longitude = longitude;
        }
    }

    public String getProvider() {
        return this.provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public float getSpeed() {
        return this.speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getAccuracy() {
        return this.accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getBearing() {
        return this.bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public String getLocationWay() {
        return this.locationWay;
    }

    public void setLocationWay(String locationWay) {
        this.locationWay = locationWay;
    }

    public double getDirection() {
        return this.direction;
    }

    public void setDirection(double direction) {
        Object[] args = {new Double(direction)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d691e56628cafb587aa3cbb87a09378c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d691e56628cafb587aa3cbb87a09378c");
        } else {
            this.direction = direction;
        }
    }

    public double getAltitude() {
        return this.altitude;
    }

    public void setAltitude(double altitude) {
        Object[] args = {new Double(altitude)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "206362427dc1cfe64f74a9af5bfa5983", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "206362427dc1cfe64f74a9af5bfa5983");
        } else {
            this.altitude = altitude;
        }
    }
}
