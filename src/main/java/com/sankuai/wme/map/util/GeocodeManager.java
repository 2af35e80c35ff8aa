/*
 * Resolves a text address to map coordinates asynchronously through the map SDK's GeocodeSearch.
 * requestGeocode stores the caller's callback in the instance field, registers a listener and
 * starts the query; when the search reports back, the listener reads that field through
 * getCallback, converts the first hit with toLatLng and delivers a LatLng or null. Methods that
 * begin with PatchProxy.isSupport hand the call to a replacement registered through
 * changeQuickRedirect when one exists, and otherwise run their own body.
 */
package com.sankuai.wme.map.util;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.search.core.LatLngPoint;
import com.sankuai.meituan.mapsdk.search.geocode.Geocode;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeQuery;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeResult;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeSearch;
import com.sankuai.meituan.mapsdk.search.geocode.ReGeocodeQuery;
import com.sankuai.meituan.mapsdk.search.geocode.ReGeocodeResult;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

public final class GeocodeManager {
    static {
            Paladin.record(3979627447062831670L);
        }



    public static ChangeQuickRedirect changeQuickRedirect;
    public static String TAG = GeocodeManager.class.getSimpleName();

    public interface GeocodeCallback {

        /**
         * 结果回调，可能会返回空
         *
         * @param latLng 经纬度坐标
         */
        void onLocationResult(@Nullable LatLng latLng);
    }

    /**
     * Written by requestGeocode and read only when the result arrives, so one instance holds one
     * callback at a time; a newer request replaces the callback that an older pending search will
     * call, and a null value makes the result be dropped.
     */
    public GeocodeCallback callback;

    /**
     * 地址转经纬度
     *
     * @param address  地址
     * @param callback 结果回调{@link GeocodeCallback}
     */
    private void requestGeocode(String address, GeocodeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{address, callback}, this, changeQuickRedirect, false, "fffb0a02668a0b81cbc4ced748d91496", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{address, callback}, this, changeQuickRedirect, false, "fffb0a02668a0b81cbc4ced748d91496");
            return;
        }
        GeocodeSearch geocodeSearch = new GeocodeSearch(AppEnv.getAppContext());
        GeocodeQuery query = new GeocodeQuery("YOUR_MAP_KEY", address);
        // The callback is stored before the listener is registered and the query started, so it is
        // in place before any result can arrive.
        this.callback = callback;
        geocodeSearch.setOnSearchListener(new GeocodeSearch.OnSearchListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGeocodeSearched(GeocodeQuery geocodeQuery, GeocodeResult geocodeResult, int i) {
                if (PatchProxy.isSupport(new Object[]{geocodeQuery, geocodeResult, new Integer(i)}, this, changeQuickRedirect, false, "927b9f666c2de232c411556aa59225bf", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{geocodeQuery, geocodeResult, new Integer(i)}, this, changeQuickRedirect, false, "927b9f666c2de232c411556aa59225bf");
                    return;
                }
                // 1000 为查询成功
                if (geocodeResult != null && i == 1000) {
                    // The field is re-read here rather than captured, so the callback of the
                    // latest requestGeocode call on this instance is the one invoked.
                    if (getCallback(GeocodeManager.this) != null) {
                        //转坐标
                        LatLng latLng = toLatLng(geocodeResult.getGeocodes());
                        getCallback(GeocodeManager.this).onLocationResult(latLng);
                    }
                } else {
                    if (getCallback(GeocodeManager.this) != null) {
                        getCallback(GeocodeManager.this).onLocationResult(null);
                    }
                }
            }

            @Override
            public void onReGeocodeSearched(ReGeocodeQuery reGeocodeQuery, ReGeocodeResult reGeocodeResult, int i) {
                // Only logs, since requestGeocode issues forward queries alone and this branch
                // carries no result for it.
                AppLogger.logDebug(TAG, "onReGeocodeSearched...");
            }
        });
        //异步查询
        geocodeSearch.getGeocodeAsync(query);
    }

    /**
     * Static accessor the anonymous listener uses to reach the enclosing instance's field; a null
     * manager throws NullPointerException.
     */
    public static GeocodeCallback getCallback(GeocodeManager geocodeManager) {
        return geocodeManager.callback;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Only the first geocode is examined: its point is accepted when longitude lies within [-180,
     * 180] and latitude within [-90, 90], and is rebuilt as LatLng(latitude, longitude). A null or
     * empty list, a null point or an out-of-range value yields null, e.g. longitude 181.0 gives
     * null while (31.2, 121.5) passes.
     */
    @Nullable
    private static LatLng firstValidLatLng(List<Geocode> geocodeList) {
        if (PatchProxy.isSupport(new Object[]{geocodeList}, null, changeQuickRedirect, true, "77b4757f99282884084b79f149c846d7", 4611686018427387904L)) {
            return (LatLng) PatchProxy.accessDispatch(new Object[]{geocodeList}, null, changeQuickRedirect, true, "77b4757f99282884084b79f149c846d7");
        }
        if (geocodeList != null && geocodeList.size() > 0) {
            LatLngPoint point = geocodeList.get(0).getLocation();
            if (point != null
                    && !(Math.abs(point.getLongitude()) > 180)
                    && !(Math.abs(point.getLatitude()) > 90)) {
                return new LatLng(point.getLatitude(), point.getLongitude());
            }
        }
        return null;
    }


    /**
     * Applies the same first-hit rule as firstValidLatLng; later hits are ignored even when the
     * first is out of range, so a list whose first point has latitude 95 returns null whatever the
     * second holds.
     */
    public static LatLng toLatLng(List<Geocode> geocodeList) {
        if (PatchProxy.isSupport(new Object[]{geocodeList}, null, changeQuickRedirect, true, "77b4757f99282884084b79f149c846d7", 4611686018427387904L)) {
            return (LatLng) PatchProxy.accessDispatch(new Object[]{geocodeList}, null, changeQuickRedirect, true, "77b4757f99282884084b79f149c846d7");
        }
        if (geocodeList != null && geocodeList.size() > 0) {
            LatLngPoint point = geocodeList.get(0).getLocation();
            if (point != null
                    && !(Math.abs(point.getLongitude()) > 180)
                    && !(Math.abs(point.getLatitude()) > 90)) {
                return new LatLng(point.getLatitude(), point.getLongitude());
            }
        }
        return null;
    }
}
