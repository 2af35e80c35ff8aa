package com.meituan.android.common.locate.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.cache.LocationCacheImpl;
import com.meituan.android.common.locate.fingerprint.PerceptionFingerPrintUtils;
import com.meituan.android.common.locate.fusionlocation.bean.RoughLocation;
import com.meituan.android.common.locate.model.OpenCity;
import com.meituan.android.common.locate.provider.AppContextHolder;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.Deflater;

/**
 * Helpers of the locate SDK: the caller's identity (channel, uuid, user id, language), location
 * checks and distances, coordinate conversion, the byte layouts of the offline data, network
 * state, the location fingerprint and the old SDK's location cache.
 */
public class LocationUtils {

    /** The app family the SDK runs in. */
    public enum CHANNEL {
        MEITUAN,
        DIANPING
    }

    /** Geohash cells seen by the SDK; cleared by the app under memory pressure. */
    public static final HashMap<String, Object> GeoHashMap = new HashMap<>();

    private static volatile CHANNEL channel = CHANNEL.MEITUAN;
    private static volatile String uuid = "";
    private static volatile String userid = "";
    private static volatile String language = "";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static void setChannel(CHANNEL ch) {
        channel = ch;
    }

    public static CHANNEL getChannel() {
        return channel;
    }

    public static void setUuid(String id) {
        uuid = id;
    }

    public static String getUuid() {
        return uuid;
    }

    public static void setUserid(String id) {
        userid = id;
    }

    public static String getUserid() {
        return userid;
    }

    public static void setLanguage(String lang) {
        language = lang;
    }

    public static String getLanguage() {
        return language;
    }

    public static String getLocAuthkey(Context context) {
        return com.sankuai.meituan.location.core.utils.LocationUtils.getLocAuthkey(context);
    }

    public static void logMessage(String msg) {
        LogUtils.log(msg);
    }

    public static void logParams(JSONObject params) {
        LogUtils.log("params: " + params);
    }

    // ---- location checks ----

    public static boolean isValidLatLon(double lat, double lon) {
        return !(Double.isNaN(lat) || Double.isNaN(lon)) && Math.abs(lat) <= 90 && Math.abs(lon) <= 180
                && !(lat == 0 && lon == 0);
    }

    /** A non-null location inside the lat/lon ranges and not at (0, 0). */
    public static boolean isValidLatLon(Location location) {
        return location != null && isValidLatLon(location.getLatitude(), location.getLongitude());
    }

    public static boolean isValidLocation(Location location) {
        return isValidLatLon(location);
    }

    /** A valid position with a positive accuracy. */
    public static boolean locCorrect(Location location) {
        return isValidLatLon(location) && location.getAccuracy() > 0;
    }

    public static double meterDistanceBetweenPoints(double latA, double lngA, double latB, double lngB) {
        float[] result = new float[1];
        Location.distanceBetween(latA, lngA, latB, lngB, result);
        return result[0];
    }

    /** WGS-84 {lat, lng} to GCJ-02 for points in China; others are returned as they are. */
    public static double[] convertLatLng(double[] latLng) {
        if (latLng == null || latLng.length < 2 || !CoordinateTransformUtils.isInChina(latLng[0], latLng[1])) {
            return latLng;
        }
        return CoordinateTransformUtils.transformCoordinate(latLng);
    }

    public static double[] gps2Mars(double[] latLng) {
        return convertLatLng(latLng);
    }

    /** The gears point coarsened to two decimals (about a kilometre), at least 1000 m accurate. */
    public static RoughLocation getRoughLocation(Location location) {
        if (!isValidLatLon(location)) {
            return null;
        }
        double lat = Math.round(location.getLatitude() * 100) / 100.0d;
        double lng = Math.round(location.getLongitude() * 100) / 100.0d;
        return new RoughLocation(lat, lng, Math.max(location.getAccuracy(), 1000f));
    }

    // ---- open city ----

    /** Parses the open city JSON into the bundle: the OpenCity object under "openCity". */
    public static void parseOpenCity(String openCityStr, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        OpenCity city = OpenCity.fromJson(openCityStr);
        if (city != null) {
            bundle.putSerializable("openCity", city);
        }
    }

    public static void parseOpenCityStr(String openCityStr, Bundle bundle) {
        parseOpenCity(openCityStr, bundle);
    }

    // ---- cache ----

    /** Puts the location's origin into its extras, so the stored copy keeps it. */
    public static void prepareForCache(MtLocation location) {
        if (location == null) {
            return;
        }
        Bundle extras = location.getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        if (!extras.containsKey("from") && location.getFrom() != null) {
            extras.putString("from", location.getFrom());
        }
        location.setExtras(extras);
    }

    /** Stores a location handed over from the new SDK as this SDK's cached location. */
    public static void updateLocationCache(String provider, double latitude, double longitude, int statusCode,
                                           int coordinateType, double altitude, float bearing, float accuracy,
                                           float speed, long time, int indoorType, double indoorScore, String from,
                                           int gpsQuality, String source, String extra, String traceId) {
        MtLocation location = new MtLocation(provider, statusCode);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setCoordinateType(coordinateType);
        location.setAltitude(altitude);
        location.setBearing(bearing);
        location.setAccuracy(accuracy);
        location.setSpeed(speed);
        location.setTime(time);
        location.setFrom(from);
        location.setSource(source);
        location.setExtraInfo(extra);
        location.setTraceId(traceId);
        Bundle extras = new Bundle();
        extras.putInt("indoortype", indoorType);
        extras.putDouble("indoorscore", indoorScore);
        extras.putInt("gpsquality", gpsQuality);
        if (from != null) {
            extras.putString("from", from);
        }
        location.setExtras(extras);
        LocationCacheImpl.getInstance().setCache(location);
    }

    // ---- fingerprint ----

    public static String getLocationFingerprint(int beaconCount) {
        return PerceptionFingerPrintUtils.getFingerPrintJson();
    }

    public static String getLocationFingerprintWithGzip() {
        return PerceptionFingerPrintUtils.generateGzipFingerPrint(null);
    }

    /** The header entries are counted into the fingerprint's statistics. */
    public static String getLocationFingerprintWithGzip(Map<String, String> header) {
        return PerceptionFingerPrintUtils.generateGzipFingerPrint(header);
    }

    public static String getLocationFingerprintCache() {
        return PerceptionFingerPrintUtils.getGzipFingerPrint();
    }

    // ---- system state ----

    public static boolean checkPermissions(Context context, String[] permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        } catch (Throwable t) {
            return false;
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm != null ? cm.getActiveNetworkInfo() : null;
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** "wifi", "mobile", or "none" without a connection. */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static boolean isSameDay(long timeA, long timeB) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(timeA);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(timeB);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    // ---- reverse geocoding through the system Geocoder ----

    /** The address parts of a reverse geocoding result. */
    public static class GeoCoderInfo {
        private String country;
        private String province;
        private String city;
        private String district;
        private String fullInfo;

        public String getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getFullInfo() {
            return fullInfo;
        }
    }

    /** Null without a context, a Geocoder, a valid location or a result. */
    public static GeoCoderInfo getReGeoInfo(Location location) {
        Context context = AppContextHolder.getAppContext();
        if (context == null || !isValidLatLon(location) || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> list = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list == null || list.isEmpty()) {
                return null;
            }
            Address address = list.get(0);
            GeoCoderInfo info = new GeoCoderInfo();
            info.country = address.getCountryName();
            info.province = address.getAdminArea();
            info.city = TextUtils.isEmpty(address.getLocality()) ? address.getSubAdminArea() : address.getLocality();
            info.district = address.getSubLocality();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                sb.append(address.getAddressLine(i));
            }
            info.fullInfo = sb.toString();
            return info;
        } catch (Throwable t) {
            LogUtils.log(t);
            return null;
        }
    }

    // ---- bytes (big-endian, as the offline data files store them) ----

    public static short getShortFrom2Ba(byte[] b) {
        return (short) (((b[0] & 0xff) << 8) | (b[1] & 0xff));
    }

    public static int getIntFrom4Ba(byte[] b) {
        return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
    }

    public static long getLongFrom8Ba(byte[] b) {
        long v = 0;
        for (int i = 0; i < 8; i++) {
            v = (v << 8) | (b[i] & 0xff);
        }
        return v;
    }

    /** Six bytes as "aa:bb:cc:dd:ee:ff". */
    public static String getMacFrom6Ba(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02x", b[i] & 0xff));
        }
        return sb.toString();
    }

    public static String ba2hex(byte[] b) {
        if (b == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    public static byte[] hex2ba(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        int len = hex.length() / 2;
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    public static byte[] toBytes(String s) {
        return s == null ? new byte[0] : s.getBytes(UTF8);
    }

    /** Deflates the bytes. */
    public static byte[] compressBytes(byte[] input) {
        if (input == null) {
            return null;
        }
        Deflater deflater = new Deflater();
        deflater.setInput(input);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length);
        byte[] buf = new byte[1024];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            out.write(buf, 0, n);
        }
        deflater.end();
        return out.toByteArray();
    }
}
