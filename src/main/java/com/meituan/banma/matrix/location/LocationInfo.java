/*
 * Holds one location fix as plain mutable fields: coordinates, accuracy and speed with their
 * has-flags, the provider reported by the fix, a caller-supplied source label and a request code.
 * The public constructor copies everything from an MtLocation via updateFrom and then sets the
 * source label; the private one takes raw values. Both first reset coordinates, speed and accuracy
 * to zero and requestCode to 1 before overwriting them.
 */
package com.meituan.banma.matrix.location;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LocationInfo {
    public static final int INVALID_VALUE = -1;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source label that MeituanLocationService passes as locationFrom for each fix it delivers.
     */
    public static final String PROVIDER_MEITUAN = "meituan";
    public static final String PROVIDER_SYSTEM_GPS = "systemGPS";
    public static final int STRATEGY_DEFAULT = 0;
    public static final int STRATEGY_ONCE = 1;

    static {
        Paladin.record(4537430193273166685L);
    }

    public float accuracy;
    public boolean hasAccuracy;
    public boolean hasSpeed;
    public double latitude;
    public String locationFrom;
    public double longitude;
    public String provider;
    /**
     * Defaults to 1 in both constructors; only the private constructor and setRequestCode change
     * it.
     */
    public int requestCode;
    public float speed;

    /**
     * With the parameter names as they stand, low is stored as longitude and high as latitude, so
     * callers must pass longitude first.
     */
    private LocationInfo(double low, double high, float acc, int requestCode2) {
        Object[] objArr = {Double.valueOf(low), Double.valueOf(high), Float.valueOf(acc), Integer.valueOf(requestCode2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c7e77dae21913b674476bd2d19787449", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c7e77dae21913b674476bd2d19787449");
            return;
        }
        this.latitude = 0.0d;
        this.longitude = 0.0d;
        this.speed = 0.0f;
        this.accuracy = 0.0f;
        // These defaults are overwritten a few lines below; each field set here is assigned again
        // from the arguments.
        this.requestCode = 1;
        this.longitude = low;
        this.latitude = high;
        this.accuracy = acc;
        this.requestCode = requestCode2;
    }

    public LocationInfo(MtLocation location, String from) {
        Object[] objArr = {location, from};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c3495a6bf14f4b08f93e033826dfe86", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0c3495a6bf14f4b08f93e033826dfe86");
            return;
        }
        this.latitude = 0.0d;
        this.longitude = 0.0d;
        this.speed = 0.0f;
        this.accuracy = 0.0f;
        // requestCode keeps this default of 1, since updateFrom copies no request code from the
        // MtLocation.
        this.requestCode = 1;
        // Copies the fix before setting locationFrom; a null location makes updateFrom throw a
        // NullPointerException, so the constructor never completes for it.
        updateFrom(location);
        this.locationFrom = from;
    }

    private void updateFrom(MtLocation location) {
        Object[] objArr = {location};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c0768e6b4e5a6cc2d34fa880a0deddc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c0768e6b4e5a6cc2d34fa880a0deddc");
            return;
        }
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        // Accuracy and speed are copied whether or not the fix has them, so hasAccuracy and
        // hasSpeed tell a reader whether those values mean anything.
        this.hasAccuracy = location.hasAccuracy();
        this.accuracy = location.getAccuracy();
        this.hasSpeed = location.hasSpeed();
        this.speed = location.getSpeed();
        this.provider = location.getProvider();
    }

    private double getLatitude() {
        return this.latitude;
    }

    private void setLatitude(double latitude2) {
        this.latitude = latitude2;
    }

    private double getLongitude() {
        return this.longitude;
    }

    private void setLongitude(double longitude2) {
        this.longitude = longitude2;
    }

    private boolean hasSpeed() {
        return this.hasSpeed;
    }

    private void setHasSpeed(boolean hasSpeed2) {
        this.hasSpeed = hasSpeed2;
    }

    private float getSpeed() {
        return this.speed;
    }

    private void setSpeed(float speed2) {
        this.speed = speed2;
    }

    private boolean hasAccuracy() {
        return this.hasAccuracy;
    }

    private void setHasAccuracy(boolean hasAccuracy2) {
        this.hasAccuracy = hasAccuracy2;
    }

    /**
     * Widens the stored float to double; for example, an accuracy of 12.5f returns 12.5.
     */
    private double getAccuracy() {
        return (double) this.accuracy;
    }

    private void setAccuracy(float accuracy2) {
        this.accuracy = accuracy2;
    }

    private String getLocationFrom() {
        return this.locationFrom;
    }

    private void setLocationFrom(String locationFrom2) {
        this.locationFrom = locationFrom2;
    }

    private String getProvider() {
        return this.provider;
    }

    private void setProvider(String provider2) {
        this.provider = provider2;
    }

    private int getRequestCode() {
        return this.requestCode;
    }

    private void setRequestCode(int requestCode2) {
        this.requestCode = requestCode2;
    }
}
