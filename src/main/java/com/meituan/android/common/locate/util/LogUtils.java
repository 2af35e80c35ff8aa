package com.meituan.android.common.locate.util;

import android.location.Location;
import android.util.Log;

import com.meituan.android.common.locate.MtLocation;

import org.json.JSONObject;

/**
 * Debug logging of the locate SDK: messages go to logcat under one tag while logging is enabled,
 * and locations are turned into flat JSON snapshots for the SDK's reports.
 */
public class LogUtils {

    private static final String TAG = "MtLocate";

    private static volatile boolean logEnabled = false;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void d(String msg) {
        if (logEnabled && msg != null) {
            Log.d(TAG, msg);
        }
    }

    public static void a(String msg) {
        d(msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void logMessage(String msg) {
        d(msg);
    }

    public static void log(Throwable t) {
        if (logEnabled && t != null) {
            Log.e(TAG, t.toString(), t);
        }
    }

    public static void logThrowable(Throwable t) {
        log(t);
    }

    public static void logException(Throwable t) {
        log(t);
    }

    public static void log(Class<?> cls, Throwable t) {
        if (logEnabled && t != null) {
            Log.e(TAG, (cls != null ? cls.getSimpleName() : "") + " " + t.toString(), t);
        }
    }

    public static void logError(Class<?> cls, Throwable t) {
        log(cls, t);
    }

    /**
     * A flat JSON snapshot of a location: provider, age against now, accuracy, fix time, lat/lng
     * and, for an MtLocation, its coordinate type. Null for a null location or on failure.
     */
    public static JSONObject toJson(Location location, long now) {
        if (location == null) {
            return null;
        }
        try {
            JSONObject js = new JSONObject();
            js.put("type", location.getProvider());
            js.put("age", now - location.getTime());
            js.put("acc", location.getAccuracy());
            js.put("ts", location.getTime());
            js.put("lat", location.getLatitude());
            js.put("lng", location.getLongitude());
            if (location instanceof MtLocation) {
                js.put("coordType", ((MtLocation) location).getCoordinateType());
            }
            return js;
        } catch (Throwable t) {
            log(t);
            return null;
        }
    }

    public static JSONObject locationToJson(Location location, long now) {
        return toJson(location, now);
    }

    public static JSONObject buildSelectionBabel(Location location, long now) {
        return toJson(location, now);
    }

    public static String formatLocation(Location location, long now) {
        JSONObject js = toJson(location, now);
        return js != null ? js.toString() : "null";
    }
}
