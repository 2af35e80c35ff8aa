/*
 * Collects location helpers: a connectivity probe, a mainland area check through AreaChecker,
 * checks of a location's coordinates, provider and accuracy, reverse geocoding through the
 * platform Geocoder, and lookup of the locate auth key from the app manifest. For reverse
 * geocoding, getSystemReGeo runs SystemReGeoCall on a new thread and blocks for its answer. It
 * then passes an integer status and JSON text to a SystemReGeoCallback, which forwards them to
 * native code through its stored pointer. Most failures are logged and reported through LocateLog
 * and turned into a fallback value instead of being thrown.
 */
package com.sankuai.meituan.location.core.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.ContextProvider;
import com.sankuai.meituan.location.core.InnerMTLocation;
import com.sankuai.meituan.location.core.config.FastLocationConfig;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.mapfoundation.threadcenter.ThreadCenter;
import com.sankuai.meituan.mapsdk.outlinecore.area.AreaRequest;
import com.sankuai.meituan.mapsdk.outlinecore.area.AreaChecker;
import com.sankuai.meituan.mapsdk.outlinecore.util.Coordinate;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class LocationUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5362703769551780898L);
    }

    private static boolean isNetworkConnected() {
        NetworkInfo networkInfo;
        Context context = ContextProvider.getContext();
        // With no context there is nothing to query, and the probe reports the network as
        // available.
        if (context == null) {
            return true;
        }
        ConnectivityManager connectivityManager = null;
        try {
            // Any failure leaves connectivityManager null, which the next check turns into false.
            connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        } catch (Throwable e) {
            LocateLog.d("isNetworkConnected exception : " + e.getMessage());
            LocateLog.reportException("LocationUtils", e);
        }
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo[] networkInfoArr = null;
        try {
            networkInfoArr = connectivityManager.getAllNetworkInfo();
        } catch (Throwable e2) {
            LocateLog.d(e2.getLocalizedMessage());
            LocateLog.reportException("LocationUtils", e2);
        }
        // On the first pass, any network in the CONNECTED state is enough. A null array from a
        // failed query skips to the fallbacks.
        if (networkInfoArr != null) {
            for (NetworkInfo networkInfo2 : networkInfoArr) {
                if (networkInfo2.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        try {
            // The fallbacks run in order: the active network, then type 1 (TYPE_WIFI), then type 0
            // (TYPE_MOBILE). An exception from the active-network query returns false at once.
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                return true;
            }
        } catch (Throwable e3) {
            LocateLog.reportException("LocationUtils", e3);
            return false;
        }
        NetworkInfo networkInfo3 = connectivityManager.getNetworkInfo(1);
        if (networkInfo3 != null && networkInfo3.isConnected()) {
            return true;
        }
        networkInfo = connectivityManager.getNetworkInfo(0);
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    private static boolean inChinaMainland(double latitude, double longitude) {
        Object[] objArr = {new Double(latitude), new Double(longitude)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b61eeebbc829a3abcc7d67844e324172", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b61eeebbc829a3abcc7d67844e324172")).booleanValue();
        }
        // The point is declared WGS-84 and checked non-strictly. Only a result code of 0 counts as
        // inside; every other code returns false.
        AreaRequest areaRequest = new AreaRequest(latitude, longitude, ContextProvider.getContext(), "YOUR_AREA_KEY");
        areaRequest.coordinateType = Coordinate.COORDINATE_TYPE_WGS84;
        areaRequest.strictCheck = false;
        if (AreaChecker.check(areaRequest) == 0) {
            return true;
        }
        return false;
    }

    public static boolean isValidLatLon(InnerMTLocation innerMTLocation) {
        Object[] objArr = {innerMTLocation};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4214f0df9c35063f6f32eddadc026126", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4214f0df9c35063f6f32eddadc026126")).booleanValue();
        } else if (innerMTLocation == null) {
            return false;
        } else {
            double latitude = innerMTLocation.getLatitude();
            double longitude = innerMTLocation.getLongitude();
            // NaN or infinity on either axis fails at once, before the provider or accuracy is
            // read.
            if (!Double.isNaN(latitude) && !Double.isInfinite(latitude) && !Double.isNaN(longitude) && !Double.isInfinite(longitude)) {
                String provider = innerMTLocation.getProvider();
                // Only four providers pass: "gears" and "mars" compared ignoring case, and
                // "network" and "fused" compared exactly. A null provider fails every comparison.
                if (!"gears".equalsIgnoreCase(provider) && !"mars".equalsIgnoreCase(provider) && !"network".equals(provider) && !"fused".equals(provider)) {
                    return false;
                }
                // The accuracy must be strictly below the configured maximum: with a maximum of
                // 100, accuracy 100 is rejected and 99.9 is accepted.
                boolean lessThanMax = innerMTLocation.getAccuracy() < FastLocationConfig.getInstance().getLocationMaxAccuracy();
                if (!lessThanMax) {
                    LocateLog.d("isValid :invalid accuracy");
                }
                return lessThanMax;
            } else {
                return false;
            }
        }
    }

    private static void getSystemReGeo(double latitude, double longitude, SystemReGeoCallback callback) {
        Object[] objArr = {new Double(latitude), new Double(longitude), callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f5f0d1a8d895c7515087a54677d6fd95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f5f0d1a8d895c7515087a54677d6fd95");
        } else if (Double.isNaN(latitude) || Double.isInfinite(latitude) || Double.isNaN(longitude) || Double.isInfinite(longitude)) {
            if (callback != null) {
                callback.callback(101, "");
            }
        } else {
            // The lookup runs on a fresh "sys-regeo" thread, but task.get() has no timeout, so the
            // calling thread waits until the geocoder returns.
            FutureTask<String> task = new FutureTask<>(new SystemReGeoCall(latitude, longitude));
            ThreadCenter.newThread(task, "sys-regeo").start();
            try {
                String result = task.get();
                if (callback != null) {
                    // A non-empty JSON string reports 2. A null or empty one (no address, or an
                    // exception swallowed inside call) reports 101.
                    if (!TextUtils.isEmpty(result)) {
                        callback.callback(2, result);
                    } else {
                        callback.callback(101, "");
                    }
                }
            } catch (Throwable e) {
                // Failures of get itself, such as an interrupt or an exception escaping call,
                // report 102.
                LocateLog.log(4, "LocationUtils::getSystemReGeo Exception: " + e.getMessage(), true);
                if (callback != null) {
                    callback.callback(102, "");
                }
                LocateLog.reportException("LocationUtils", e);
            }
        }
    }

    public static String getUTF8Str(String text) {
        Object[] objArr = {text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c17a015b2c6b00f894b1d55f71f1ee89", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c17a015b2c6b00f894b1d55f71f1ee89");
        }
        try {
            // This is a UTF-8 round trip: well-formed text comes back equal, while unpaired
            // surrogates come back as '?'. A null text throws here and yields an empty string.
            byte[] ba = text.getBytes(StandardCharsets.UTF_8);
            return new String(ba, StandardCharsets.UTF_8);
        } catch (Throwable e) {
            LocateLog.reportException("LocationUtils", e);
            return "";
        }
    }

    public static String getLocAuthkey(Context ctx) {
        Object[] objArr = {ctx};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "46b15ca10b15a87f5ca54822bb5b20e8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "46b15ca10b15a87f5ca54822bb5b20e8");
        }
        // The host package gets a fixed key; every other package reads the LocateAuthKey meta-data
        // entry from its own manifest.
        if (TextUtils.equals("com.sankuai.meituan", ctx.getPackageName())) {
            return "YOUR_LOCATE_AUTH_KEY";
        }
        return getMetaData(ctx, "LocateAuthKey");
    }

    public static String getMetaData(Context ctx, String key) {
        String value;
        try {
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled.
            // With no meta-data block, the null dereference ends in the catch and yields ""; a
            // block without the key yields null.
            value = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), 128).metaData.getString(key);
        } catch (Exception ex) {
            LocateLog.log(6, "从AndroidManifest读取定位authKey失败！" + ex.getLocalizedMessage(), true);
            LocateLog.reportException("LocationUtils", ex);
            value = "";
        }
        return value;
    }

    /**
     * getSystemReGeo runs this Callable on its worker thread. It returns the first usable address
     * as a JSON string, or null when the lookup finds nothing or fails.
     */
    private static class SystemReGeoCall implements Callable<String> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double latitude;
        public double longitude;

        public SystemReGeoCall(double latitude2, double longitude2) {
            Object[] objArr = {new Double(latitude2), new Double(longitude2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a66f9dec914da96ff9ad9de3b4550b2d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a66f9dec914da96ff9ad9de3b4550b2d");
                return;
            }
            this.latitude = latitude2;
            this.longitude = longitude2;
        }

        @Override
        public String call() throws Exception {
            // The Geocoder uses the shared context and the device's default locale, so names come
            // back in the system language.
            Context context = ContextProvider.getContext();
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                // Up to three results are requested, but the loop stops at the first non-null
                // address, so later ones only count toward the logged size.
                List<Address> addresses = geocoder.getFromLocation(this.latitude, this.longitude, 3);
                if (addresses == null || addresses.isEmpty()) {
                    return null;
                }
                LocateLog.log(4, "LocationUtils::getSystemReGeo address list real size is: " + addresses.size());
                JsonObject jsonObject = new JsonObject();
                for (int i = 0; i < addresses.size(); i++) {
                    Address address = addresses.get(i);
                    if (address != null) {
                        LocateLog.log(4, "LocationUtils::getSystemReGeo address info: " + ("country: " + address.getCountryName() + " adminArea: " + address.getAdminArea() + " locality: " + address.getLocality() + " thoroughfare: " + address.getThoroughfare()));
                        // Missing fields become empty strings, so a found address always yields
                        // all five keys. district comes from the thoroughfare and detail from the
                        // sub-thoroughfare.
                        jsonObject.addProperty("country", TextUtils.isEmpty(address.getCountryName()) ? "" : address.getCountryName());
                        jsonObject.addProperty("province", TextUtils.isEmpty(address.getAdminArea()) ? "" : address.getAdminArea());
                        jsonObject.addProperty("city", TextUtils.isEmpty(address.getLocality()) ? "" : address.getLocality());
                        jsonObject.addProperty("district", TextUtils.isEmpty(address.getThoroughfare()) ? "" : address.getThoroughfare());
                        jsonObject.addProperty("detail", TextUtils.isEmpty(address.getSubThoroughfare()) ? "" : address.getSubThoroughfare());
                        break;
                    }
                }
                // If every address is null, nothing is added and "{}" is returned; getSystemReGeo
                // still reports that as status 2 because it is not empty.
                return jsonObject.toString();
            } catch (Throwable th) {
                LocateLog.log(4, "LocationUtils::SystemReGeoCall Exception: " + th.getMessage());
                return null;
            }
        }
    }

    /**
     * Java side of a native callback: nativePtr holds the handle given at construction, and
     * callback passes the status code and text on to nativeCallback.
     */
    private static class SystemReGeoCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long nativePtr;

        private native void nativeCallback(int i, String str);

        private native void nativeFinalize();

        private native void nativeInitialize();

        public SystemReGeoCallback(long nativePtr2) {
            Object[] objArr = {new Long(nativePtr2)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "36ef65aa8325f00659892101cb769a50", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "36ef65aa8325f00659892101cb769a50");
                return;
            }
            this.nativePtr = 0;
            this.nativePtr = nativePtr2;
        }

        public void callback(int resultCoade, String backCall) {
            Object[] objArr = {new Integer(resultCoade), backCall};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d97e1cf326ccba581f6c1cf2b661c70a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d97e1cf326ccba581f6c1cf2b661c70a");
            } else {
                // The call goes straight to native code on whichever thread invoked it; from
                // getSystemReGeo, that is the thread that waited on the task.
                nativeCallback(resultCoade, backCall);
            }
        }
    }
}
