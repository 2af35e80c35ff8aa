/*
 * Converts plugin model types into map SDK types: single coordinates or lists, ARGB long colors
 * into Android color ints, and an MtLocation into a MapLocation view. It also reads the map key
 * from the application's meta-data once and caches it in a volatile static for later calls. Color
 * conversion passes from getMapPolygonColor through toHexColorStr and supplementZero, and falls
 * back to a fixed color when parsing throws. Every static method first lets PatchProxy take over
 * the call.
 */
package com.meituan.plugin.mtf_map.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.paladin.Paladin;
import com.meituan.plugin.mtf_map.model.MTFLatLng;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.mapcore.utils.a;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.MapLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图工具类
 */

public class MTFMapUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3346778881097555368L);
    }

    /**
     * 将MTFLatLng转化成地图LatLng
     */
    public static LatLng convertLatLng(MTFLatLng location) {
        // If PatchProxy.isSupport reports a handler on changeQuickRedirect, accessDispatch's
        // result is returned and the body is skipped; each static method here opens with this
        // guard.
        if (PatchProxy.isSupport(new Object[]{location}, null, changeQuickRedirect, true, "e9ad40140792a0cd858134ca17ada6f2", 4611686018427387904L)) {
            return (LatLng) PatchProxy.accessDispatch(new Object[]{location}, null , changeQuickRedirect, true, "e9ad40140792a0cd858134ca17ada6f2");
        }
        if (location == null) {
            return null;
        }
        return new LatLng(location.latitude, location.longitude);
    }

    /**
     * 将MTFLatLng集合转化成地图LatLng集合
     */
    public static List<LatLng> convertLatLngList(List<MTFLatLng> locationList) {
        if (PatchProxy.isSupport(new Object[]{locationList}, null, changeQuickRedirect, true, "0c9ce13da90c518611fe6fd4c64977da", 4611686018427387904L)) {
            return (List<LatLng>) PatchProxy.accessDispatch(new Object[]{locationList}, null , changeQuickRedirect, true, "0c9ce13da90c518611fe6fd4c64977da");
        }
        // Null or empty input gives null, not an empty list, and null elements become null entries
        // through convertLatLng.
        if (locationList == null || locationList.size() == 0) {
            return null;
        }
        List<LatLng> latLngList = new ArrayList<>();
        for (MTFLatLng location : locationList) {
            latLngList.add(convertLatLng(location));
        }
        return latLngList;
    }

    /**
     * MTF传递过来的颜色为argb长整型，转换为Android颜色值，解析失败时返回默认颜色
     */
    public static int getMapPolygonColor(long color, boolean defaultRed) {
        if (PatchProxy.isSupport(new Object[]{new Long(color), new Byte(defaultRed?(byte)1:(byte)0)}, null, changeQuickRedirect, true, "8aeb29ef3c2700fa6043477f8814145e", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(color), new Byte(defaultRed?(byte)1:(byte)0)}, null , changeQuickRedirect, true, "8aeb29ef3c2700fa6043477f8814145e")).intValue();
        }
        try {
            // Example: 0xFF0000FFL becomes "#ff0000ff" and parses. A negative long yields 16 hex
            // digits and a value above 0xFFFFFFFF yields 9 or more, so parseColor throws and the
            // fallback is used.
            return Color.parseColor(toHexColorStr(color));
        } catch (Exception e) {
            e.printStackTrace();
            // The two fallback strings differ only in their leading alpha pair, and defaultRed
            // chooses between them.
            return Color.parseColor(defaultRed ? "#26FF6B21" : "#FFFF6B21");
        }
    }

    // 长整型颜色转为 #AARRGGBB 字符串
    private static String toHexColorStr(long color) {
        if (PatchProxy.isSupport(new Object[]{new Long(color)}, null, changeQuickRedirect, true, "96ee16cc56c580002897a9315fb66d93", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(color)}, null , changeQuickRedirect, true, "96ee16cc56c580002897a9315fb66d93");
        }
        // Nothing masks the value to 32 bits here, so only values from 0 to 0xFFFFFFFF come out as
        // exactly eight digits.
        return "#" + supplementZero(Long.toHexString(color), 8);
    }

    // 左侧补零至指定长度
    private static String supplementZero(String str, int length) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(length)}, null, changeQuickRedirect, true, "11731286bbfed5542743ff2efc2c8fb6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str, new Integer(length)}, null , changeQuickRedirect, true, "11731286bbfed5542743ff2efc2c8fb6");
        }
        // The pad count is fixed before the loop. Example: "80" with length 8 gets six zeros and
        // becomes "00000080". A string already at or over length comes back unchanged.
        int strLength = str.length();
        for (int i = 0; i < length - strLength; i++) {
            str = "0" + str;
        }
        return str;
    }

    /**
     * Cached result of getMapKey; volatile so the unlocked first check sees a value fully written
     * by another thread.
     */
    public static volatile String sMapKey;

    public static final String KEY_NAME = "MeituanMapSDK";

    /**
     * Returns the meta-data string under KEY_NAME, or "" when it is absent or the lookup fails. A
     * null context returns "" without touching the cache.
     */
    public static String getMapKey(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "737cc3d043b1c423adb391735e75071f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null , changeQuickRedirect, true, "737cc3d043b1c423adb391735e75071f");
        }
        if (context == null) {
            return "";
        }
        if (sMapKey == null) {
            // Double-checked locking: only early callers take the lock, and the inner check keeps
            // a thread that waited from repeating the lookup. The monitor is the class object of
            // a.
            synchronized (a.class) {
                if (sMapKey == null) {
                    try {
                        // If the application has no meta-data bundle, metaData is null and
                        // getString throws NullPointerException, which the generic catch handles.
                        sMapKey = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(KEY_NAME);
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.a(e);
                    } catch (Exception e) {
                        LogUtil.a(e);
                    }
                    // Storing "" caches a failed lookup too, so later calls return "" without
                    // retrying.
                    if (sMapKey == null) {
                        sMapKey = "";
                    }
                }
            }
        }
        return sMapKey;
    }

    /**
     * Wraps location in an anonymous MapLocation whose getters read location each time they are
     * called, so nothing is copied at creation. A null location is accepted here and only shows up
     * when a getter runs.
     */
    public static MapLocation toMapLocation(final MtLocation location) {
        if (PatchProxy.isSupport(new Object[]{location}, null, changeQuickRedirect, true, "c8c409048dafb84e765169d614d1339c", 4611686018427387904L)) {
            return (MapLocation) PatchProxy.accessDispatch(new Object[]{location}, null , changeQuickRedirect, true, "c8c409048dafb84e765169d614d1339c");
        }
        return new MapLocation() {
            // A separate static hook declared inside the anonymous class; its getters have no
            // PatchProxy guard.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final double getLatitude() {
                return location.getLatitude();
            }

            @Override
            public final double getLongitude() {
                return location.getLongitude();
            }

            @Override
            public final double getAltitude() {
                return location.getAltitude();
            }

            @Override
            public final float getSpeed() {
                return location.getSpeed();
            }

            @Override
            public final float getBearing() {
                return location.getBearing();
            }

            @Override
            public final float getAccuracy() {
                return location.getAccuracy();
            }
        };
    }
}
