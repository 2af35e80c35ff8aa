/*
 * Turns a coordinate into a readable address asynchronously with the map SDK's GeocodeSearch.
 * reverseGeocode keeps the caller's callback in an instance field, builds a reverse query around
 * the point with DEFAULT_RADIUS and starts it; the listener later reads that field through
 * getCallback and reports the first result's address via formatAddress, or an empty string on
 * failure. A second call on the same instance overwrites the field, so both pending searches
 * report to the newer callback.
 */
package com.sankuai.wme.map.util;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.search.core.LatLngPoint;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeQuery;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeResult;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeSearch;
import com.sankuai.meituan.mapsdk.search.geocode.ReGeocode;
import com.sankuai.meituan.mapsdk.search.geocode.ReGeocodeQuery;
import com.sankuai.meituan.mapsdk.search.geocode.ReGeocodeResult;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

public final class ReGeocodeManager {
    static {
            Paladin.record(8947802072139820403L);
        }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "ReGeocodeManager";
    public static final int DEFAULT_RADIUS = 200;//默认搜索半径

    /**
     * Failure arrives as an empty string rather than null, so callers test with TextUtils.isEmpty.
     */
    public interface ReGeocodeCallback {

        /**
         * 结果回调，可能会返回空
         *
         * @param address 地址
         */
        void onAddressResult(String address);
    }

    public ReGeocodeCallback callback;

    /**
     * 地址逆编码
     *
     * @param latLng   经纬度坐标
     * @param callback 结果回调{@link ReGeocodeCallback}
     */
    public void reverseGeocode(LatLng latLng, ReGeocodeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{latLng, callback}, this, changeQuickRedirect, false, "301ee07c983cebb2c641743e0938b24f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{latLng, callback}, this, changeQuickRedirect, false, "301ee07c983cebb2c641743e0938b24f");
            return;
        }
        // Stored before the query starts so the listener finds it when the result arrives; a null
        // callback makes the result be logged and dropped.
        this.callback = callback;
        GeocodeSearch geocoderSearch = new GeocodeSearch(AppEnv.getAppContext());
        // Latitude and longitude are read out of latLng into a new LatLngPoint; a null latLng
        // throws NullPointerException here, before any search starts.
        ReGeocodeQuery query = new ReGeocodeQuery("YOUR_MAP_KEY", new LatLngPoint(latLng.latitude, latLng.longitude));
        query.setRadius(DEFAULT_RADIUS);
        geocoderSearch.setOnSearchListener(new GeocodeSearch.OnSearchListener() {
            // Left empty because only a reverse query is issued on this search object.
            @Override
            public void onGeocodeSearched(GeocodeQuery geocodeQuery, GeocodeResult geocodeResult, int i) {
            }

            @Override
            public void onReGeocodeSearched(ReGeocodeQuery reGeocodeQuery, ReGeocodeResult reGeocodeResult, int i) {
                // 1000 为查询成功
                if (reGeocodeResult != null && i == 1000) {
                    AppLogger.logDebug(TAG, "onRegeocodeSearched success");
                    // The callback is re-read from the field at result time, so it is whichever
                    // one the most recent reverseGeocode call stored.
                    if (getCallback(ReGeocodeManager.this) != null) {
                        //转地址
                        String fetchAddress = formatAddress(reGeocodeResult.getReGeocodes());
                        AppLogger.logDebug(TAG, "onRegeocodeSearched success , fetchAddress = " + fetchAddress);
                        getCallback(ReGeocodeManager.this).onAddressResult(fetchAddress);
                    }
                } else {
                    AppLogger.logDebug(TAG, "onRegeocodeSearched failed and errorCode is " + i);
                    if (getCallback(ReGeocodeManager.this) != null) {
                        getCallback(ReGeocodeManager.this).onAddressResult("");
                    }
                }
            }
        });
        //异步查询
        geocoderSearch.getReGeocodeAsync(query);
    }

    public static ReGeocodeCallback getCallback(ReGeocodeManager reGeocodeManager) {
        return reGeocodeManager.callback;
    }

    /**
     * Looks only at the first reverse-geocode entry and returns its address when non-empty; a null
     * or empty list, a null first entry or an empty address all give "".
     */
    private static String firstAddress(List<ReGeocode> geocodeList) {
        if (PatchProxy.isSupport(new Object[]{geocodeList}, null, changeQuickRedirect, true, "344e12d0f6d55c869c9780ce42ec7712", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{geocodeList}, null, changeQuickRedirect, true, "344e12d0f6d55c869c9780ce42ec7712");
        }
        if (geocodeList != null && geocodeList.size() > 0) {
            ReGeocode reGeocode = geocodeList.get(0);
            if (reGeocode != null && !TextUtils.isEmpty(reGeocode.getAddress())) {
                return reGeocode.getAddress();
            }
            return "";
        }
        return "";
    }

    /**
     * Same rule as firstAddress: for entries [one with an empty address, one with "X Road"] it
     * returns "", because the second entry is never examined.
     */
    public static String formatAddress(List<ReGeocode> geocodeList) {
        if (PatchProxy.isSupport(new Object[]{geocodeList}, null, changeQuickRedirect, true, "344e12d0f6d55c869c9780ce42ec7712", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{geocodeList}, null, changeQuickRedirect, true, "344e12d0f6d55c869c9780ce42ec7712");
        }
        if (geocodeList != null && geocodeList.size() > 0) {
            ReGeocode reGeocode = geocodeList.get(0);
            if (reGeocode != null && !TextUtils.isEmpty(reGeocode.getAddress())) {
                return reGeocode.getAddress();
            }
            return "";
        }
        return "";
    }
}
