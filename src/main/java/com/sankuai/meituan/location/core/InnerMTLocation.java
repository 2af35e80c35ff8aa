/*
 * Wraps a location fix held in native memory: each getter and setter forwards through JNI to that
 * record, so the Java object keeps none of the location values itself. Getters turn raw native
 * codes into MTLocation enums and round latitude and longitude to a decimal count chosen by native
 * code. Setters convert strings to UTF-8 before passing them down. Most public methods first ask
 * PatchProxy whether a replacement is registered in changeQuickRedirect and, if so, return its
 * result instead of running their own body. The native record is released in finalize.
 */
package com.sankuai.meituan.location.core;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.api.LocationConstants;
import com.sankuai.meituan.location.api.MTLocation;
import com.sankuai.meituan.location.core.interfaces.IMTLocation;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.utils.LocationUtils;

import java.math.BigDecimal;

public class InnerMTLocation implements IMTLocation {
    /**
     * Static, so a replacement registered here applies to every InnerMTLocation instance at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3875005130896600459L);
    }

    /**
     * No Java statement in this class assigns this field; the constructor passes the handle to
     * nativeInitialize instead, and getLocationHandle and equal read whatever value ends up here.
     */
    public long nativeHandle;

    public InnerMTLocation(long handle) {
        nativeInitialize(handle);
    }

    public long getLocationHandle() {
        return nativeHandle;
    }

    public MTLocation.LocationStatus getStatusCode() {
        // Status is held natively as an int and mapped to the enum through LocationConstants on
        // every call.
        return LocationConstants.getLocationStatus(nativeGetStatusCode());
    }

    public double getLatitude() {
        // Latitude and longitude go through format, which rounds them to the native decimal count;
        // altitude and the other numeric getters return raw values.
        return format(nativeGetLatitude());
    }

    public double getLongitude() {
        return format(nativeGetLongitude());
    }

    public MTLocation.CoordinateType getCoordinateType() {
        MTLocation.CoordinateType type = MTLocation.CoordinateType.WGS84;
        // Any nonzero native code maps to GCJ02 and only 0 yields WGS84, so a code of 2 still
        // reads as GCJ02.
        if (nativeGetCoordinateType() != 0) {
            type = MTLocation.CoordinateType.GCJ02;
        }
        return type;
    }

    public float getAccuracy() {
        return nativeGetAccuracy();
    }

    public double getAltitude() {
        return nativeGetAltitude();
    }

    public float getBearing() {
        return nativeGetBearing();
    }

    public int getGpsQuality() {
        return nativeGetGpsQuality();
    }

    public float getSpeed() {
        return nativeGetSpeed();
    }

    public MTLocation.IndoorType getIndoorType() {
        int indoorType = nativeGetIndoorType();
        // Only 0 and 1 have a meaning here; every other code, negatives included, reads as
        // UNKNOWN.
        switch (indoorType) {
            case 0:
                return MTLocation.IndoorType.OUTDOOR;
            case 1:
                return MTLocation.IndoorType.INDOOR;
            default:
                return MTLocation.IndoorType.UNKNOWN;
        }
    }

    public float getIndoorScore() {
        return nativeGetIndoorScore();
    }

    public String getProvider() {
        return nativeGetProvider();
    }

    public String getExtraInfo() {
        return nativeGetExtraInfo();
    }

    public String getSource() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb4fa44e7954be14bf2746c296321961", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb4fa44e7954be14bf2746c296321961");
        }
        return nativeGetSource();
    }

    public String getFrom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "813b3f80683d8fcc4cfe13d0f22c6c06", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "813b3f80683d8fcc4cfe13d0f22c6c06");
        }
        return nativeGetFrom();
    }

    public long getTimestamp() {
        return nativeGetTimestamp();
    }

    public String getTraceId() {
        return nativeGetTraceId();
    }

    public MTLocation.LocationType getLocationType() {
        MTLocation.LocationType type = MTLocation.LocationType.FAST;
        // This test runs the opposite way from the coordinate mapping: only exactly 1 gives FAST,
        // so 0, 2 or any other code reads as NORMAL.
        if (nativeGetLocationType() != 1) {
            type = MTLocation.LocationType.NORMAL;
        }
        return type;
    }

    public String getExtras(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "998a744445d37ce04e8aa7471ef78dc9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "998a744445d37ce04e8aa7471ef78dc9");
        }
        // The key is converted with getUTF8Str before it crosses JNI. setExtras converts both key
        // and value the same way, so reads and writes use matching encodings.
        return nativeGetExtras(LocationUtils.getUTF8Str(key));
    }

    public void setExtras(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "293ccdff53cf7551668244e8aec711f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "293ccdff53cf7551668244e8aec711f4");
        } else {
            nativeSetExtras(LocationUtils.getUTF8Str(key), LocationUtils.getUTF8Str(value));
        }
    }

    public native float nativeGetBearing();

    private native int nativeGetCoordinateType();

    private native double nativeGetAltitude();

    private native float nativeGetAccuracy();

    private native double nativeGetLongitude();

    private native double nativeGetLatitude();

    private native int nativeGetStatusCode();

    private native float nativeGetIndoorScore();

    public native void nativeSetIndoorType(int indoorType);

    private native int nativeGetIndoorType();

    private native int nativeGetGpsQuality();

    private native String nativeGetFrom();

    private native String nativeGetSource();

    private native long nativeGetTimestamp();

    private native String nativeGetTraceId();

    private native int nativeGetLocationType();

    private native float nativeGetSpeed();

    public native String nativeGetExtras(String key);

    public native void nativeSetExtras(String key, String value);

    private native void nativeFinalize();

    private native void nativeInitialize(long handle);

    private native String nativeGetProvider();

    private native String nativeGetExtraInfo();

    public native void nativeSetLatitude(double Latitude);    // 设置纬度

    public native void nativeSetLongitude(double longitude);    //设置经度

    public native void nativeSetAltitude(double altitude);    //设置海拔高度

    public native void nativeSetAccuracy(double accuracy);       //设置定位精度

    public native void nativeSetSpeed(double speed);    //设置速度

    public native void nativeSetTimestamp(long timestamp);    //设置时间戳

    public native void nativeSetIndoorScore(float indoorScore); // 设置室内分数

    public native void nativeSetStatusCode(int statusCode);

    public native void nativeSetLocationGotTime(long locationGotTime);// 设置收到 native 返回的地理位置的时间

    public native long nativeGetLocationGotTime();// 获得收到 native 返回的地理位置的时间

    public native long nativeGetLocateStartTime();// 获得 native 定位请求开始时间

    /**
     * Takes the raw int rather than the enum; getIndoorType maps 0 and 1 back to OUTDOOR and
     * INDOOR.
     */
    public void setIndoorType(int indoorType) {
        if (PatchProxy.isSupport(new Object[]{indoorType}, this, changeQuickRedirect, false, "15855a4944dd60fcdef7f16bfd1830e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{indoorType}, this, changeQuickRedirect, false, "15855a4944dd60fcdef7f16bfd1830e0");
        } else {
            nativeSetIndoorType(indoorType);
        }
    }

    public void setIndoorScore(float indoorScore) {
        if (PatchProxy.isSupport(new Object[]{new Float(indoorScore)}, this, changeQuickRedirect, false, "3a401d1ce167f72e2ede0d2551034071", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(indoorScore)}, this, changeQuickRedirect, false, "3a401d1ce167f72e2ede0d2551034071");
        } else {
            nativeSetIndoorScore(indoorScore);
        }
    }

    /**
     * Stores the enum's getValue int, the same code that getStatusCode later maps back through
     * LocationConstants. A null status throws NullPointerException here.
     */
    public void setStatusCode(MTLocation.LocationStatus locationStatus) {
        if (PatchProxy.isSupport(new Object[]{locationStatus}, this, changeQuickRedirect, false, "503d6ebe381924f38b535e9b8bf8b8db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{locationStatus}, this, changeQuickRedirect, false, "503d6ebe381924f38b535e9b8bf8b8db");
        } else {
            nativeSetStatusCode(locationStatus.getValue());
        }
    }

    /**
     * Unlike most setters in this class, the latitude and longitude setters skip the PatchProxy
     * check. The value is stored unrounded, while getLatitude and getLongitude return it rounded.
     */
    public void setLatitude(double Latitude) {
        nativeSetLatitude(Latitude);
    }

    public void setLongitude(double longitude) {
        nativeSetLongitude(longitude);
    }

    public void setAltitude(double altitude) {
        if (PatchProxy.isSupport(new Object[]{new Double(altitude)}, this, changeQuickRedirect, false, "7e78a1349ae2c08abf4a4ae77458ac79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Double(altitude)}, this, changeQuickRedirect, false, "7e78a1349ae2c08abf4a4ae77458ac79");
        } else {
            nativeSetAltitude(altitude);
        }
    }

    /**
     * Accuracy and speed are accepted as double, but getAccuracy and getSpeed return float because
     * the native getters are declared float.
     */
    public void setAccuracy(double accuracy) {
        if (PatchProxy.isSupport(new Object[]{new Double(accuracy)}, this, changeQuickRedirect, false, "b10f9a85ced2fa620b08796aa0043c82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Double(accuracy)}, this, changeQuickRedirect, false, "b10f9a85ced2fa620b08796aa0043c82");
        } else {
            nativeSetAccuracy(accuracy);
        }
    }

    public void setSpeed(double speed) {
        if (PatchProxy.isSupport(new Object[]{new Double(speed)}, this, changeQuickRedirect, false, "f537a84361447716cd8000d7820e8373", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Double(speed)}, this, changeQuickRedirect, false, "f537a84361447716cd8000d7820e8373");
        } else {
            nativeSetSpeed(speed);
        }
    }

    public void setTimestamp(long timestamp) {
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "21e658c249e526c49154f436ed9e797d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, "21e658c249e526c49154f436ed9e797d");
        } else {
            nativeSetTimestamp(timestamp);
        }
    }

    public long getLocationGotTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b52317f54cea0ff725f0010a27695a6", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b52317f54cea0ff725f0010a27695a6");
        }
        return nativeGetLocationGotTime();
    }

    public void setLocationGotTime(long locationGotTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(locationGotTime)}, this, changeQuickRedirect, false, "900846247ed7ccd6692d17be6f2136ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(locationGotTime)}, this, changeQuickRedirect, false, "900846247ed7ccd6692d17be6f2136ae");
        } else {
            nativeSetLocationGotTime(locationGotTime);
        }
    }

    public long getLocateStartTime() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2981c8ce5a4364251bc2badbcc4fab3", 4611686018427387904L) ? (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2981c8ce5a4364251bc2badbcc4fab3") : nativeGetLocateStartTime();
    }

    /**
     * Equality here means both wrappers point at the same native record, compared by handle, not
     * by matching coordinates. A null argument yields false. This method is not an override of
     * equals.
     */
    public boolean equal(InnerMTLocation other) {
        if (PatchProxy.isSupport(new Object[]{other}, this, changeQuickRedirect, false, "12bc0782fcfb5bc32260baecfe6db573", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{other}, this, changeQuickRedirect, false, "12bc0782fcfb5bc32260baecfe6db573")).booleanValue();
        } else if (other == null) {
            return false;
        } else {
            if (this.nativeHandle == other.getLocationHandle()) {
                return true;
            }
            return false;
        }
    }

    public String toString() {
        // Each field is fetched through a fresh JNI call, and latitude and longitude pass through
        // format, so the string shows the rounded values.
        return "MTLocation{statusCode=" + getStatusCode().getValue() + ", latitude=" + getLatitude() + ", longitude=" + getLongitude() + ", coordinateType=" + getCoordinateType() + ", accuracy=" + getAccuracy() + ", altitude=" + getAltitude() + ", bearing=" + getBearing() + ", gpsQuality=" + getGpsQuality() + ", speed=" + getSpeed() + ", indoorType=" + getIndoorType() + ", indoorScore=" + getIndoorScore() + ", provider=" + getProvider() + ", from=" + getFrom() + ", source=" + getSource() + ", extraInfo=" + getExtraInfo() + ", timestamp=" + getTimestamp() + ", traceId=" + getTraceId() + '}';
    }

    public void finalize() throws Throwable {
        // Releases the native record when the garbage collector finalizes this wrapper; native
        // release runs first and the base finalize runs last.
        nativeFinalize();
        super.finalize();
    }

    /**
     * Rounds src to the scale returned by nativeGetKeepDecimalNum, using rounding mode 4, which is
     * BigDecimal.ROUND_HALF_UP. For example, with a scale of 6, 39.90876549 becomes 39.908765 and
     * 116.39744781 becomes 116.397448.
     */
    private double format(double src) {
        if (PatchProxy.isSupport(new Object[]{new Double(src)}, this, changeQuickRedirect, false, "e874443af7373099607dd9fd1047ac21", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{new Double(src)}, this, changeQuickRedirect, false, "e874443af7373099607dd9fd1047ac21")).doubleValue();
        } else if (Double.isNaN(src) || Double.isInfinite(src)) {
            return src;
        } else {
            try {
                // new BigDecimal(double) takes the exact binary value of the double, so the
                // rounding works on its true expansion rather than on its printed decimal form.
                BigDecimal bigDecimal = new BigDecimal(src);
                // The scale is queried on every call, so it can differ between two reads of the
                // same fix.
                int nativeGetKeepDecimalNum = nativeGetKeepDecimalNum();
                return bigDecimal.setScale(nativeGetKeepDecimalNum, 4).doubleValue();
            } catch (Throwable th) {
                LocateLog.reportException(getClass().getName(), th);
                return src;
            }
        }
    }

    private native int nativeGetKeepDecimalNum();
}
