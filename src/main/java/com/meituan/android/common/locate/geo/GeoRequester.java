/*
 * Turns a location's coordinates into address data by trying several sources in turn, and reports
 * which source answered as an integer code. checkAndGetReGeoLocation is the main path. It tries a
 * persistent GeoCache entry keyed by the coordinates' geohash, then the last result held in
 * lastLocationInfo, then a network request through requestGeoWithNet, and finally the platform
 * Geocoder through getReGeoInfoFromSystem. Results are written into the caller's MtLocation and
 * Bundle, and successful network answers are also stored back into GeoCache. needReGeo reads a
 * code and decides whether the next source must still be tried. getInstance hands out one shared
 * instance, so lastLocationInfo is shared by every caller that uses it.
 */
package com.meituan.android.common.locate.geo;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.MtLocationInfo;
import com.meituan.android.common.locate.ble.BleScanManager;
import com.meituan.android.common.locate.cache.GeoCache;
import com.meituan.android.common.locate.controller.LastLocationController;
import com.meituan.android.common.locate.locator.GearsLocator;
import com.meituan.android.common.locate.locator.SystemLocator;
import com.meituan.android.common.locate.model.GearsInfo;
import com.meituan.android.common.locate.model.GeoCoderInfo;
import com.meituan.android.common.locate.model.Geohash;
import com.meituan.android.common.locate.model.MTAddress;
import com.meituan.android.common.locate.platform.logs.GeoStatistics;
import com.meituan.android.common.locate.platform.logs.GeoMatchLogReporter;
import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.common.locate.protocal.RequestProtocol;
import com.meituan.android.common.locate.provider.WifiInfoProvider;
import com.meituan.android.common.locate.provider.RecordedInfoProvider;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.provider.BaseInfoProvider;
import com.meituan.android.common.locate.provider.ExtraInfoProvider;
import com.meituan.android.common.locate.remote.GearsDataFetcher;
import com.meituan.android.common.locate.repo.request.RequestParamsBuilder;
import com.meituan.android.common.locate.repo.response.ResponseExtrasParser;
import com.meituan.android.common.locate.reporter.WifiStrategyManager;
import com.meituan.android.common.locate.reporter.LocatePreferences;
import com.meituan.android.common.locate.reporter.HornConfig;
import com.meituan.android.common.locate.reporter.CacheConfig;
import com.meituan.android.common.locate.reporter.OverseaConfig;
import com.meituan.android.common.locate.strategy.ReGeoInfoStrategy;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.starship.StarShipClient;
import com.sankuai.meituan.mapfoundation.threadcenter.ThreadCenter;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoRequester {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to threads that skip the lock.
     */
    public static volatile GeoRequester sInstance;

    /**
     * Checked at the top of most methods through PatchProxy.isSupport. When that check passes, the
     * method returns whatever PatchProxy.accessDispatch gives and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * In-memory cache of the last resolved location and the time it was stored.
     * checkAndGetReGeoLocation writes it after a DB-cache, network or system answer;
     * isMemoryCacheValid and the memory-hit branch read it.
     */
    public MtLocationInfo lastLocationInfo;

    static {
        Paladin.record(1351993690890106166L);
    }

    /**
     * Static bridge to the private requestGeoWithNet on a given instance, used by the background
     * refresh thread in checkAndGetReGeoLocation. It returns the same codes.
     */
    public static int requestGeo(final GeoRequester geoRequester, final MtLocation mtLocation, final Bundle bundle) {
        return geoRequester.requestGeoWithNet(mtLocation, bundle);
    }

    /**
     * Makes one network reverse-geocode and returns a result code. A configuration switch chooses
     * between the GeoRequestImpl request and a JSON request built here. The JSON branch returns 3
     * on success, 301 when the body has no location and 302 on any fetch or parse failure.
     * Successful answers from either branch go into GeoCache under the coordinates' geohash, so a
     * later lookup near the same spot hits the DB cache.
     */
    private int requestGeoWithNet(MtLocation mtLocation, Bundle bundle) {
        Object[] objArr = {mtLocation, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0a24394b1af4726ebcaaf8653efa90a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0a24394b1af4726ebcaaf8653efa90a")).intValue();
        } else if (!OverseaConfig.getInstance(AppContextHolder.getAppContext()).isReGeoUseV3()) {
            // The GeoRequestImpl request receives the caller's bundle; of its codes, only 5 is
            // treated here as an answer worth caching.
            int requestGeoInfo = GeoRequestImpl.getInstance().requestGeoInfo(bundle, mtLocation);
            if (requestGeoInfo == 5) {
                Context appContext = AppContextHolder.getAppContext();
                if (appContext != null) {
                    // The cached object is built from mtLocation with the caller's bundle as its
                    // extras, so the address keys that copyAddressExtras later reads back come
                    // from that bundle.
                    MtLocation geoLocation = new MtLocation(mtLocation);
                    geoLocation.setExtras(bundle);
                    GearsInfo gearsInfo = new GearsInfo();
                    gearsInfo.setType(GearsInfo.GearsType.GPS_GEO);
                    gearsInfo.setLocation(geoLocation);
                    gearsInfo.setGeohash(Geohash.from(geoLocation.getLatitude(), geoLocation.getLongitude()).toBase32String());
                    GeoCache.getInstance(appContext).put(gearsInfo);
                }
            }
            return requestGeoInfo;
        } else {
            JSONObject jSONObject = new JSONObject();
            RequestParamsBuilder.putLocation(jSONObject, mtLocation);
            RequestParamsBuilder.putBaseParams(jSONObject);
            // If putLocation added no location key, nothing is sent and 301 is returned before any
            // fingerprint collection or network work; needReGeo treats 301 as unresolved.
            if (!jSONObject.has("location")) {
                LogUtils2.log("GeoRequester  逆地理请求经纬度缺失");
                return 301;
            }
            SharedPreferences preferences = LocatePreferences.getPreferences();
            // Fingerprints are sent unless the preference is stored as false; a missing preference
            // store also counts as true.
            boolean postFingerprints = preferences != null ? preferences.getBoolean("geo_post_fingerprint", true) : true;
            LogUtils2.logWithLevel("GearsLocatorV3: reGeo post with fingerprints = " + postFingerprints, 1);
            if (postFingerprints) {
                addFingerprints(jSONObject);
            }
            // Stays empty when the fetch throws or returns null, or when mtLocation is null, so
            // the parse step is skipped and the method returns 302.
            String responseBody = "";
            // Wall-clock milliseconds as text serve as the request id. On success the id is also
            // stored in the location's extras under reqId, which copyAddressExtras carries over on
            // later cache hits.
            String reqId = String.valueOf(System.currentTimeMillis());
            try {
                StarShipClient.StarShipResponse fetchLocationData = GearsDataFetcher.fetchLocationData(jSONObject, reqId);
                if (!(fetchLocationData == null || mtLocation == null)) {
                    responseBody = (String) fetchLocationData.body;
                    Map map = fetchLocationData.headers;
                    // The trace id is set only when the header is present; otherwise any earlier
                    // trace id on mtLocation is kept.
                    if (!(map == null || map.get("M-TraceId") == null)) {
                        mtLocation.setTraceId(String.valueOf(map.get("M-TraceId")));
                    }
                }
            } catch (Exception e) {
                LogUtils2.log("GeoRequester requestGeoWithNet exception: " + Log.getStackTraceString(e));
            }
            try {
                if (!TextUtils.isEmpty(responseBody)) {
                    JSONObject jSONObject2 = new JSONObject(responseBody);
                    // Only a body whose code is 200 and that has a data object counts as success.
                    // For example, code 200 without data, code 500, or a body with no code (read
                    // as -1) all fall through to 302. A malformed body throws JSONException and
                    // also ends at 302.
                    if (jSONObject2.optInt("code", -1) == 200 && jSONObject2.has("data")) {
                        ResponseExtrasParser.parseReGeoData(mtLocation, jSONObject2.getJSONObject("data"));
                        Context appContext2 = AppContextHolder.getAppContext();
                        Bundle extras = mtLocation.getExtras();
                        // Existing extras are kept and extended; a new Bundle is made only when
                        // the location has none.
                        if (extras == null) {
                            extras = new Bundle();
                        }
                        extras.putString("reqId", reqId);
                        mtLocation.setExtras(extras);
                        if (appContext2 != null) {
                            GearsInfo gearsInfo2 = new GearsInfo();
                            gearsInfo2.setType(GearsInfo.GearsType.GPS_GEO);
                            gearsInfo2.setLocation(mtLocation);
                            // The geohash is computed after parseReGeoData has run, so it uses
                            // whatever coordinates mtLocation holds at that point.
                            gearsInfo2.setGeohash(Geohash.from(mtLocation.getLatitude(), mtLocation.getLongitude()).toBase32String());
                            GeoCache.getInstance(appContext2).put(gearsInfo2);
                        }
                        // needReGeo counts 3 as resolved, so checkAndGetReGeoLocation does not go
                        // on to the system geocoder.
                        return 3;
                    }
                }
            } catch (JSONException e2) {
                LogUtils2.log("GeoRequester requestGeoWithNet parse exception: " + Log.getStackTraceString(e2));
            }
            // needReGeo counts 302 as unresolved, so checkAndGetReGeoLocation falls back to the
            // system geocoder when that source is enabled.
            return 302;
        }
    }

    /**
     * Adds device fingerprint data to the request body in place. The request record is read once
     * and handed to both the Wi-Fi and recorded-info providers, so they work from the same record.
     * Only the beacon step is guarded. An exception from an earlier call leaves addFingerprints
     * and then requestGeoWithNet. checkAndGetReGeoLocation catches it in its network branch, where
     * the code is still 0.
     */
    private void addFingerprints(JSONObject jSONObject) {
        Context appContext = AppContextHolder.getAppContext();
        LastLocationController.getInstance().addToRequest(jSONObject, true);
        GearsLocator.RequestRecord requestRecord = GearsLocator.getRequestRecord(appContext);
        RequestParamsBuilder.putFingerprintParams(jSONObject);
        BaseInfoProvider.getInstance(appContext).addToRequest(jSONObject);
        ExtraInfoProvider.getInstance(appContext).addToRequest(jSONObject);
        WifiInfoProvider.getInstance(appContext).addToRequest(jSONObject, requestRecord);
        RecordedInfoProvider.getInstance(appContext).addToRequest(jSONObject, requestRecord);
        try {
            RequestProtocol protocol = new RequestProtocol();
            protocol.strategy = WifiStrategyManager.getInstance(appContext).getStrategy();
            jSONObject.put("beacons", BleScanManager.getInstance().getBeacons(BleScanManager.BleSource.POST));
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Puts the class name in front of the message so these cache and fallback failures can be told
     * apart in the shared log.
     */
    private static void logMessage(String str) {
        LogUtils2.log("GeoRequester " + str);
    }

    /**
     * Creates the shared instance lazily with double-checked locking. The unlocked null check
     * keeps the common path lock-free, and the second check inside the lock stops two threads that
     * both saw null from creating two instances.
     */
    public static GeoRequester getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6cea2f807b1c3ce08da7c5df9d9ab182", 4611686018427387904L)) {
            return (GeoRequester) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6cea2f807b1c3ce08da7c5df9d9ab182");
        }
        if (sInstance == null) {
            synchronized (SystemLocator.class) {
                if (sInstance == null) {
                    sInstance = new GeoRequester();
                }
            }
        }
        return sInstance;
    }

    /**
     * Copies the address keys from one extras bundle into another, and does nothing if either
     * bundle is null. Every key is written even when the source lacks it, using an empty string,
     * or -1 for the two city ids, so a value already in the target is overwritten by that default.
     * For example, a source with only city set still leaves address in the target as an empty
     * string.
     */
    private void copyAddressExtras(Bundle source, Bundle target) {
        Object[] objArr = {source, target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6dea326edfc7ad4797e225dad5c685eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6dea326edfc7ad4797e225dad5c685eb");
        } else if (source != null && target != null) {
            target.putString("address", source.getString("address", ""));
            target.putString("country", source.getString("country", ""));
            target.putString("province", source.getString("province", ""));
            target.putString("city", source.getString("city", ""));
            target.putString("detail", source.getString("detail", ""));
            target.putString("district", source.getString("district", ""));
            target.putString("adcode", source.getString("adcode", ""));
            target.putLong("cityid_mt", source.getLong("cityid_mt", -1L));
            target.putLong("cityid_dp", source.getLong("cityid_dp", -1L));
            target.putString("towncode", source.getString("towncode", ""));
            target.putString("township", source.getString("township", ""));
            target.putString("detail_type_name", source.getString("detail_type_name", ""));
            target.putString("citycode", source.getString("citycode", ""));
            target.putString("provinceCode", source.getString("provinceCode", ""));
            target.putString("dpName", source.getString("dpName", ""));
            target.putString("reqId", source.getString("reqId", ""));
            target.putString("openCityStr", source.getString("openCityStr", ""));
            // The raw string stored under openCityStr is kept alongside whatever parseOpenCity
            // writes into the target from it.
            LocationUtils.parseOpenCity(source.getString("openCityStr", ""), target);
            target.putParcelable("mtaddress", source.getParcelable("mtaddress"));
            target.putParcelableArrayList("pois", source.getParcelableArrayList("pois"));
        }
    }

    /**
     * Public static entry to the platform geocoder, called by the worker thread in
     * getReGeoInfoFromSystem. It fills geoCoderInfo in place instead of returning a value.
     */
    public static void getAddressFromSystem(double latitude, double longitude, GeoCoderInfo geoCoderInfo) throws IOException {
        postGeoCoderInfo(latitude, longitude, geoCoderInfo);
    }

    /**
     * Asks Android's Geocoder for at most three addresses and merges them into geoCoderInfo one
     * field at a time. Success is set to true after the merge loop when the list has at least one
     * element, and to false for a null or empty list. It is left unchanged when a coordinate is
     * exactly zero or the lookup throws. Exceptions inside the try are logged and not rethrown.
     */
    private static void postGeoCoderInfo(double latitude, double longitude, GeoCoderInfo geoCoderInfo) throws IOException {
        Object[] objArr = {new Double(latitude), new Double(longitude), geoCoderInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f00493cf457d7ef31e792822c445cef7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f00493cf457d7ef31e792822c445cef7");
            return;
        }
        Context appContext = AppContextHolder.getAppContext();
        Geocoder geocoder = new Geocoder(appContext, Locale.getDefault());
        // A coordinate of exactly 0.0 counts as absent. getReGeoInfoFromSystem passes that value
        // when the location has no extras.
        if (latitude == 0.0d || longitude == 0.0d) {
            LogUtils2.log("GeoRequester postGeoCoderInfo latitude or longitude is illegal");
            return;
        }
        try {
            List<Address> fromLocation = geocoder.getFromLocation(latitude, longitude, 3);
            LogUtils.log("GeoRequester enter system GeoCoder");
            if (fromLocation == null || fromLocation.size() <= 0) {
                geoCoderInfo.setSuccess(false);
                return;
            }
            LogUtils.log("GeoRequester address list real size is: " + fromLocation.size());
            for (int i = 0; i < fromLocation.size(); i++) {
                Address address = fromLocation.get(i);
                if (address != null) {
                    LogUtils.log("GeoRequester  address info: country: " + address.getCountryName() + " adminArea: " + address.getAdminArea() + " locality: " + address.getLocality() + " thoroughfare: " + address.getThoroughfare());
                    // Each field takes its value from the first address that has a non-empty one.
                    // An empty value is stored as an empty string, which leaves the field open to
                    // the next address. For example, if the first result has no locality and the
                    // second has one, city comes from the second.
                    if (TextUtils.isEmpty(geoCoderInfo.getCountry())) {
                        geoCoderInfo.setCountry(TextUtils.isEmpty(address.getCountryName()) ? "" : address.getCountryName());
                    }
                    if (TextUtils.isEmpty(geoCoderInfo.getProvince())) {
                        geoCoderInfo.setProvince(TextUtils.isEmpty(address.getAdminArea()) ? "" : address.getAdminArea());
                    }
                    if (TextUtils.isEmpty(geoCoderInfo.getCity())) {
                        geoCoderInfo.setCity(TextUtils.isEmpty(address.getLocality()) ? "" : address.getLocality());
                    }
                    if (TextUtils.isEmpty(geoCoderInfo.getDistrict())) {
                        geoCoderInfo.setDistrict(TextUtils.isEmpty(address.getThoroughfare()) ? "" : address.getThoroughfare());
                    }
                    if (TextUtils.isEmpty(geoCoderInfo.getDetail())) {
                        geoCoderInfo.setDetail(TextUtils.isEmpty(address.getSubThoroughfare()) ? "" : address.getSubThoroughfare());
                    }
                    if (TextUtils.isEmpty(geoCoderInfo.getAddress())) {
                        // getMaxAddressLineIndex is -1 when the address has no lines, so the loop
                        // exits at once. Otherwise the first non-empty line, searched from index 0
                        // upward, becomes the address.
                        int maxAddressLineIndex = address.getMaxAddressLineIndex();
                        int line = 0;
                        while (true) {
                            if (line > maxAddressLineIndex) {
                                break;
                            } else if (!TextUtils.isEmpty(address.getAddressLine(line))) {
                                LogUtils.log("GeoRequester  address line in use: " + address.getAddressLine(line));
                                geoCoderInfo.setAddress(address.getAddressLine(line));
                                break;
                            } else {
                                line++;
                            }
                        }
                    }
                }
            }
            geoCoderInfo.setSuccess(true);
        } catch (Exception e) {
            LogUtils.log("GeoRequester  " + e.getMessage());
        }
    }

    /**
     * Runs the platform geocoder on the coordinates stored in the location's extras under gpslat
     * and gpslng, not on getLatitude and getLongitude. Returns 2 on success, 101 on failure, and
     * 102 on a timeout or a failed wait. Only on 2 are the address strings written into bundle and
     * a new MTAddress set on both mtLocation and bundle.
     */
    private int getReGeoInfoFromSystem(final MtLocation mtLocation, Bundle bundle) {
        Object[] objArr = {mtLocation, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c572aa2c890a289946fc5e7abfa5212", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c572aa2c890a289946fc5e7abfa5212")).intValue();
        }
        final Context appContext = AppContextHolder.getAppContext();
        final long currentTimeMillis = System.currentTimeMillis();
        int geoType = 101;
        final GeoCoderInfo geoCoderInfo = new GeoCoderInfo();
        boolean timeoutEnabled = HornConfig.getInstance(appContext).isGeocoderTimeoutEnabled();
        // Missing extras give 0.0, which postGeoCoderInfo rejects before any lookup.
        final double latitude = mtLocation.getExtras() == null ? 0.0d : mtLocation.getExtras().getDouble("gpslat");
        final double longitude = mtLocation.getExtras() == null ? 0.0d : mtLocation.getExtras().getDouble("gpslng");
        // With the timeout switch on, the lookup runs on its own thread and this thread waits at
        // most the configured time. The worker is not stopped when the wait ends and may still
        // write into geoCoderInfo later. This cannot change the bundle, because on that path the
        // code is already 102 and the bundle is written only for 2.
        if (timeoutEnabled) {
            final long startTime = System.currentTimeMillis();
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            ThreadCenter.newThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    try {
                        LogUtils.log("xyz_geocoder:start");
                        GeoRequester.getAddressFromSystem(latitude, longitude, geoCoderInfo);
                        LogUtils.log("xyz_geocoder:end " + (System.currentTimeMillis() - startTime));
                        countDownLatch.countDown();
                    } catch (IOException e) {
                        geoCoderInfo.setSuccess(false);
                    }
                }
            }, "post_geocoder_thread").start();
            // The same value bounds the wait and the elapsed-time test that follows it.
            long timeout = HornConfig.getInstance(appContext).getGeocoderTimeout();
            try {
                // Returns false when the timeout passes before countDown; an interrupt throws
                // instead and the catch below turns it into 102.
                boolean finished = countDownLatch.await(timeout, TimeUnit.MILLISECONDS);
                LogUtils.log("xyz_geocoder:main thread start " + (System.currentTimeMillis() - startTime) + " horn " + timeout);
                if (!finished || !geoCoderInfo.isSuccess()) {
                    // The start time comes from before the worker thread was launched. A wait that
                    // ran out gives 102; otherwise whether it ran out is judged from elapsed
                    // wall time. Example: with a 2000 ms timeout, failing at 2003 ms gives 102. If
                    // the worker finishes at 500 ms with an empty address list, success stays
                    // unset and the result is 101.
                    geoType = !finished || System.currentTimeMillis() - currentTimeMillis >= timeout ? 102 : 101;
                } else {
                    geoType = 2;
                }
            } catch (Exception e) {
                LogUtils.log("GeoRequester getReGeoInfoFromSystem exception: " + Log.getStackTraceString(e));
                geoType = 102;
            }
        } else {
            // Without the timeout switch the lookup blocks the calling thread for as long as the
            // Geocoder takes. Any failure leaves the code at 101.
            LogUtils.log("xyz_geocoder:no open timeout");
            try {
                postGeoCoderInfo(latitude, longitude, geoCoderInfo);
                if (geoCoderInfo.isSuccess()) {
                    geoType = 2;
                }
            } catch (Exception e2) {
                LogUtils2.log("GeoRequester postGeoCoderInfo exception: " + Log.getStackTraceString(e2));
            }
        }
        // Only country through detail, plus address, are written as strings. The other MTAddress
        // fields come from geoCoderInfo getters that postGeoCoderInfo does not set, so they hold
        // whatever a new GeoCoderInfo starts with.
        if (geoType == 2) {
            bundle.putString("address", geoCoderInfo.getAddress());
            bundle.putString("country", geoCoderInfo.getCountry());
            bundle.putString("province", geoCoderInfo.getProvince());
            bundle.putString("city", geoCoderInfo.getCity());
            bundle.putString("district", geoCoderInfo.getDistrict());
            bundle.putString("detail", geoCoderInfo.getDetail());
            MTAddress mTAddress = new MTAddress(geoCoderInfo.getCountry(), geoCoderInfo.getProvince(), geoCoderInfo.getCity(), geoCoderInfo.getDistrict(), geoCoderInfo.getDetail(), geoCoderInfo.getAdCode(), geoCoderInfo.getTownCode(), geoCoderInfo.getTownship(), geoCoderInfo.getDetailTypeName());
            mTAddress.setCityCode(geoCoderInfo.getCityCode());
            mTAddress.setProvinceCode(geoCoderInfo.getProvinceCode());
            mtLocation.setMtAddress(mTAddress);
            bundle.putParcelable("mtaddress", mTAddress);
        }
        return geoType;
    }

    /**
     * Reports whether a result code still needs another source. Codes 1, 3, 4 and 5 always count
     * as resolved; 2 counts as resolved only when ignoreSystemResult is false. Any other code,
     * such as 0, 101, 102, 301 or 302, returns true. For example, needReGeo(2, true) is true,
     * while needReGeo(2, false) is false.
     */
    public boolean needReGeo(int i, boolean ignoreSystemResult) {
        boolean result = true;
        Object[] objArr = {new Integer(i), new Byte(ignoreSystemResult ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d80e64dca989e430e4858d61c7de537e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d80e64dca989e430e4858d61c7de537e")).booleanValue();
        }
        if (ignoreSystemResult) {
            if (i == 1 || i == 3 || i == 4 || i == 5) {
                result = false;
            }
            return result;
        }
        if (i == 1 || i == 2 || i == 3 || i == 4 || i == 5) {
            result = false;
        }
        return result;
    }

    /**
     * Decides whether lastLocationInfo may answer for mtLocation. It must exist and hold a
     * location. Its distance in metres must not exceed the configured maximum, and its age in
     * wall-clock milliseconds since locationGotTime must not exceed the configured seconds times
     * 1000. Both limits are inclusive. For example, with 100 m and 60 s, a point 80 m away stored
     * 30000 ms ago is valid; one 120 m away, or 61000 ms old, is not.
     */
    public boolean isMemoryCacheValid(MtLocation mtLocation, Context context) {
        MtLocation lastLocation;
        Object[] objArr = {mtLocation, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean valid = false;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6ac2e78e0807e5fbd2759206c7845b5e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6ac2e78e0807e5fbd2759206c7845b5e")).booleanValue();
        }
        MtLocationInfo mtLocationInfo = this.lastLocationInfo;
        if (!(mtLocationInfo == null || (lastLocation = mtLocationInfo.location) == null || mtLocation == null)) {
            double meterDistanceBetweenPoints = LocationUtils.meterDistanceBetweenPoints(mtLocation.getLatitude(), mtLocation.getLongitude(), this.lastLocationInfo.location.getLatitude(), this.lastLocationInfo.location.getLongitude());
            double currentTimeMillis = (double) (System.currentTimeMillis() - this.lastLocationInfo.locationGotTime);
            double maxDistance = CacheConfig.getInstance(context).getMemCacheMaxDistance();
            long maxAge = ((long) CacheConfig.getInstance(context).getMemCacheMaxAgeSeconds()) * 1000;
            if (!(meterDistanceBetweenPoints > maxDistance) && !(currentTimeMillis > ((double) maxAge))) {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Fills bundle and mtLocation with address data and returns the code of the source that
     * answered. That is 1 for the DB cache, 4 for the memory cache, the code from
     * requestGeoWithNet, or 2, 101 or 102 from the system geocoder. 0 means no source ran or a
     * step threw before setting a code. Returns -1 without touching bundle when mtLocation is null
     * or ReGeoInfoStrategy says no geo info is needed.
     */
    public int checkAndGetReGeoLocation(final MtLocation mtLocation, Bundle bundle, Context context, boolean isFirstGps) {
        Object[] objArr = {mtLocation, bundle, context, new Byte(isFirstGps ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2cfc4eed3b95d7d4b081b4ced2e676d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2cfc4eed3b95d7d4b081b4ced2e676d")).intValue();
        } else if (mtLocation == null) {
            return -1;
        } else {
            if (!ReGeoInfoStrategy.getInstance().needGeoInfo()) {
                return -1;
            }
            SharedPreferences preferences = LocatePreferences.getPreferences();
            boolean enableRecoup = true;
            // Each switch defaults to true, both when its key is absent and when there is no
            // preference store.
            boolean useSysGeo = preferences == null || preferences.getBoolean("use_system_geo", true);
            boolean useMtGeo = preferences == null || preferences.getBoolean("use_mt_geo", true);
            if (preferences != null && !preferences.getBoolean("enable_first_gps_geo_recoup", true)) {
                enableRecoup = false;
            }
            // The geohash of getLatitude and getLongitude is the DB cache key, computed the same
            // way as the key requestGeoWithNet uses when it stores answers.
            String base32String = Geohash.from(mtLocation.getLatitude(), mtLocation.getLongitude()).toBase32String();
            LogUtils2.log("GeoRequester SystemLocator geoHashStr8: " + base32String + " lat:" + mtLocation.getLatitude() + "lng:" + mtLocation.getLongitude() + " isUseSysGeo: " + useSysGeo + " isUseMtGeo: " + useMtGeo);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The lookup also receives isFirstGps and the provider, so whether an entry comes back
            // can depend on more than the geohash.
            GeoCache.CacheEntry cacheEntry = GeoCache.getInstance(context).get(base32String, isFirstGps, mtLocation.getProvider());
            MtLocation cachedLocation = cacheEntry == null ? null : cacheEntry.getLocation();
            String latLng = mtLocation.getLatitude() + "," + mtLocation.getLongitude();
            int geoType;
            long geoTime;
            // An entry counts as a hit only when its location carries extras, since
            // copyAddressExtras reads every address key from them.
            if (cachedLocation != null && cachedLocation.getExtras() != null) {
                geoType = 0;
                try {
                    LogUtils2.log("GeoRequester  命中DB缓存");
                    copyAddressExtras(cachedLocation.getExtras(), bundle);
                    mtLocation.setPoiList(cachedLocation.getPoiList());
                    mtLocation.setAoiList(cachedLocation.getAoiList());
                    mtLocation.setMtAddress(cachedLocation.getMtAddress());
                    mtLocation.setMTFloorInfo(cachedLocation.getMTFloorInfo());
                    mtLocation.setOpenCity(cachedLocation.getOpenCity());
                    mtLocation.setTraceId(cachedLocation.getTraceId());
                    mtLocation.setExtraInfo(cachedLocation.getExtraInfo());
                    // geoTime here covers both the cache lookup and the copying, measured from
                    // before GeoCache.get.
                    geoTime = SystemClock.elapsedRealtime() - elapsedRealtime;
                    geoType = 1;
                    try {
                        GeoMatchLogReporter.reportGeoMatch(context, "db_cache", latLng, cacheEntry, cachedLocation);
                        // A cached first GPS fix still triggers a network request in the background to refresh the cache
                        if (isFirstGps && enableRecoup) {
                            // The background request works on a new MtLocation built from this one
                            // and on a fresh Bundle. Its answer reaches GeoCache through
                            // requestGeoWithNet but does not change this call's bundle or return
                            // code.
                            final MtLocation recoupLocation = new MtLocation(mtLocation);
                            ThreadCenter.newThread(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    GeoRequester.requestGeo(GeoRequester.getInstance(), recoupLocation, new Bundle());
                                }
                            }, "recoupPost").start();
                        }
                        geoType = 1;
                    } catch (Exception e) {
                        logMessage("[Cache] get regeo exception: " + e.getMessage() + " isUseSysGeo:" + useSysGeo + " isUseMtGeo:" + useMtGeo);
                    }
                } catch (Exception e2) {
                    // A failure while copying leaves geoType at 0, which sends the call on to the
                    // system geocoder below.
                    geoTime = 0;
                    logMessage("[Cache] get regeo exception: " + e2.getMessage() + " isUseSysGeo:" + useSysGeo + " isUseMtGeo:" + useMtGeo);
                }
            } else if (!isFirstGps && isMemoryCacheValid(mtLocation, context)) {
                geoType = 0;
                try {
                    LogUtils2.log("GeoRequester   未命中DB缓存, 命中内存缓存");
                    copyAddressExtras(this.lastLocationInfo.location.getExtras(), bundle);
                    mtLocation.setOpenCity(this.lastLocationInfo.location.getOpenCity());
                    mtLocation.setMtAddress(this.lastLocationInfo.location.getMtAddress());
                    mtLocation.setMTFloorInfo(this.lastLocationInfo.location.getMTFloorInfo());
                    mtLocation.setPoiList(this.lastLocationInfo.location.getPoiList());
                    mtLocation.setAoiList(this.lastLocationInfo.location.getAoiList());
                    mtLocation.setTraceId(this.lastLocationInfo.location.getTraceId());
                    mtLocation.setExtraInfo(this.lastLocationInfo.location.getExtraInfo());
                    // Set before reporting, so a reporting failure still counts as a memory hit. A
                    // failure while copying leaves 0 and falls through to the system geocoder.
                    geoType = 4;
                    GeoMatchLogReporter.reportGeoMatch(context, "mem_cache", latLng, cacheEntry, this.lastLocationInfo.location);
                    geoType = 4;
                } catch (Exception e) {
                    logMessage("[MenCache] get regeo exception: " + e.getMessage() + " isUseSysGeo:" + useSysGeo + " isUseMtGeo:" + useMtGeo);
                }
                // geoTime is 0 for this branch whether or not the copying succeeded.
                geoTime = 0;
            } else if (useMtGeo) {
                geoType = 0;
                try {
                    LogUtils2.log("GeoRequester  未命中DB缓存或内存缓存，开始美团逆地理请求");
                    long elapsedRealtime2 = SystemClock.elapsedRealtime();
                    // If the request throws, including from addFingerprints, the outer catch runs
                    // with geoType still 0 and sets geoTime to 0, so the system geocoder may still
                    // answer.
                    geoType = getInstance().requestGeoWithNet(mtLocation, bundle);
                    geoTime = SystemClock.elapsedRealtime() - elapsedRealtime2;
                    try {
                        LogUtils2.log("GeoRequester  美团逆地理结果 geoType=" + geoType);
                        GeoMatchLogReporter.reportGeoMatch(context, "mt_post", latLng, cacheEntry, mtLocation);
                    } catch (Exception e) {
                        logMessage("[MT]  requestGeoWithNet exception: " + e.getMessage() + " isUseSysGeo:" + useSysGeo + " isUseMtGeo:" + useMtGeo);
                    }
                } catch (Exception e2) {
                    geoTime = 0;
                    logMessage("[MT]  requestGeoWithNet exception: " + e2.getMessage() + " isUseSysGeo:" + useSysGeo + " isUseMtGeo:" + useMtGeo);
                }
            } else {
                // With no cache hit and the network source switched off, code 0 leads straight to
                // the system geocoder if that source is enabled.
                geoType = 0;
                geoTime = 0;
            }
            // Stores the memory cache after code 1, 2, 3 or 5. A memory hit (4) is left out so the
            // stored time stays that of the original answer. Refreshing it on each hit would let a
            // cached address be reused past the age limit for as long as hits kept coming.
            if (!needReGeo(geoType, false) && geoType != 4) {
                this.lastLocationInfo = new MtLocationInfo(mtLocation, true, 0L, System.currentTimeMillis());
            }
            try {
                // Runs only when the earlier source left the code unresolved. Its code replaces
                // the earlier one, and geoTime becomes the duration of the system lookup. Only
                // this path records to GeoStatistics.
                if (needReGeo(geoType, false) && useSysGeo) {
                    LogUtils2.log("GeoRequester  未命中美团逆地理，开始系统逆地理请求");
                    long elapsedRealtime3 = SystemClock.elapsedRealtime();
                    geoType = getReGeoInfoFromSystem(mtLocation, bundle);
                    try {
                        geoTime = SystemClock.elapsedRealtime() - elapsedRealtime3;
                        LogUtils2.log("GeoRequester  系统逆地理结果 geoType=" + geoType);
                        GeoStatistics.getInstance().recordGeoTime(geoTime, geoType);
                        GeoMatchLogReporter.reportGeoMatch(context, "sys_post", latLng, cacheEntry, mtLocation);
                    } catch (Exception e) {
                        logMessage("[System] getReGeoInfoFromSystem exception: " + e.getMessage() + " isUseSysGeo:" + useSysGeo + " isUseMtGeo:" + useMtGeo);
                    }
                }
            } catch (Exception e2) {
                logMessage("[System] getReGeoInfoFromSystem exception: " + e2.getMessage() + " isUseSysGeo:" + useSysGeo + " isUseMtGeo:" + useMtGeo);
            }
            // Written on every path except the early -1 returns, including code 0.
            bundle.putInt("geotype", geoType);
            bundle.putLong("geotime", geoTime);
            LogUtils2.log("GeoRequester  checkAndGetReGeoLocation geoType:" + geoType + " geoTime:" + geoTime + ", provider:" + mtLocation.getProvider() + ", isFirstGps:" + isFirstGps);
            return geoType;
        }
    }

    /**
     * Shortcut with no context and isFirstGps false, so the memory cache can be used. The returned
     * code is dropped; callers read it from bundle under geotype.
     */
    public void getReGeoLocation(MtLocation mtLocation, Bundle bundle) {
        Object[] objArr = {mtLocation, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ae02740606c606cff4febf4b805dc73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ae02740606c606cff4febf4b805dc73");
        } else {
            checkAndGetReGeoLocation(mtLocation, bundle, null, false);
        }
    }
}
