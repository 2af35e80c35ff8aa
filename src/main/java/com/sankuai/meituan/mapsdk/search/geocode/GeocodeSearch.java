/*
 * Public entry point for forward and reverse geocoding: the constructor builds a GeocodeSearchImpl
 * from the Context, and each interface method forwards its argument to that delegate. Before
 * forwarding, each method asks PatchProxy.isSupport whether a replacement is registered for it;
 * when one is, PatchProxy.accessDispatch runs instead and the delegate is not called. The
 * synchronous methods hand back the delegate's result, while the asynchronous ones return nothing
 * here. The two listener types declared at the end describe results delivered either as parsed
 * objects or as raw JSON strings.
 */
package com.sankuai.meituan.mapsdk.search.geocode;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.internal.GeocodeSearchImpl;
import com.sankuai.meituan.mapsdk.search.core.MTMapException;
import com.sankuai.meituan.mapsdk.search.interfaces.IGeocodeSearch;

/**
 * 地理编码
 *
 **/
public final class GeocodeSearch implements IGeocodeSearch {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(7391050021979157765L);
    }

    /**
     * Public and not final, so outside code can replace it or set it to null. Each method checks
     * for null and then does nothing or returns null instead of failing.
     */
    public IGeocodeSearch mGeocodeSearch;

    public GeocodeSearch(@NonNull Context context) {
        // The field is always null at this point in a new object, so the delegate is created on
        // every construction.
        if (null == mGeocodeSearch) {
            mGeocodeSearch = new GeocodeSearchImpl(context);
        }
    }


    /**
     * 地理编码同步查询接口
     *
     * @param query 地理编码查询条件
     * @return 地理编码查询结果 {@link GeocodeResult}
     * @throws MTMapException
     */
    @Override
    public GeocodeResult getGeocode(@NonNull GeocodeQuery query) throws MTMapException {
        // The cast relies on the dispatched replacement returning a GeocodeResult; any other type
        // would throw ClassCastException here.
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "11c80912a22a03fcb6528f2b298d103c", 4611686018427387904L)) {
            return (GeocodeResult) PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "11c80912a22a03fcb6528f2b298d103c");
        }
        // A null delegate yields null rather than an exception, while an MTMapException thrown by
        // the delegate passes straight to the caller.
        return null != mGeocodeSearch ? mGeocodeSearch.getGeocode(query) : null;
    }

    /**
     * 地理编码异步查询接口
     *
     * @param query 地理编码查询条件
     */
    @Override
    public void getGeocodeAsync(@NonNull GeocodeQuery query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "6dafdae3b07d34528e5ff887c966b6dd", 4611686018427387904L)) {
            // Any value returned by the dispatched replacement is ignored, because this method
            // returns void.
            PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "6dafdae3b07d34528e5ff887c966b6dd");
        } else if (null != mGeocodeSearch) {
            mGeocodeSearch.getGeocodeAsync(query);
        }
    }

    /**
     * 逆地理编码同步查询接口
     *
     * @param query 逆地理编码查询条件
     * @return 逆地理编码查询结果 {@link ReGeocodeResult}
     * @throws MTMapException
     */
    @Override
    public ReGeocodeResult getReGeocode(@NonNull ReGeocodeQuery query) throws MTMapException {
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "4d1ccde76154c9ca70a615b403f40c2a", 4611686018427387904L)) {
            return (ReGeocodeResult) PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "4d1ccde76154c9ca70a615b403f40c2a");
        }
        // Follows the same rule as getGeocode: it returns null when there is no delegate, and
        // exceptions from the delegate propagate.
        return null != mGeocodeSearch ? mGeocodeSearch.getReGeocode(query) : null;
    }

    /**
     * 逆地理编码异步查询接口
     *
     * @param query 逆地理编码查询条件
     */
    @Override
    public void getReGeocodeAsync(@NonNull ReGeocodeQuery query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "2f3db29f706826861d22b03dc371b72c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "2f3db29f706826861d22b03dc371b72c");
        } else if (null != mGeocodeSearch) {
            mGeocodeSearch.getReGeocodeAsync(query);
        }
    }

    /**
     * 设置异步查询结果回调
     *
     * @param listener 结果回调接口
     */
    @Override
    public void setOnSearchListener(OnSearchListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "33ea9bbf8bb9714d159c15278d9e3ec0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "33ea9bbf8bb9714d159c15278d9e3ec0");
        } else if (null != mGeocodeSearch) {
            // The listener is handed to the delegate exactly as passed, including a null listener.
            mGeocodeSearch.setOnSearchListener(listener);
        }
    }

    /**
     * 设置异步查询结果回调（无序列化）
     *
     * @param listener 结果回调接口
     */
    @Override
    public void setOnSearchForJSONListener(OnSearchForJSONListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "d851e23a86409845946a29245dddd50e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "d851e23a86409845946a29245dddd50e");
        } else if (null != mGeocodeSearch) {
            // Takes the JSON-string listener, the counterpart of setOnSearchListener for callers
            // that want the response as a string rather than as result objects.
            mGeocodeSearch.setOnSearchForJSONListener(listener);
        }
    }

    public interface OnSearchListener {

        /**
         * 地理编码异步查询回调接口
         *
         * @param query  地理编码查询条件
         * @param result 地理编码查询结果 {@link GeocodeResult}
         * @param rCode  返回结果的响应码
         */
        void onGeocodeSearched(GeocodeQuery query, GeocodeResult result, int rCode);

        /**
         * 逆地理编码异步查询回调接口
         *
         * @param query      逆地理编码查询条件
         * @param reGeocoder 逆地理编码查询结果 {@link ReGeocodeResult}
         * @param rCode      返回结果的响应码
         */
        void onReGeocodeSearched(ReGeocodeQuery query, ReGeocodeResult reGeocoder, int rCode);
    }


    /**
     * Mirrors OnSearchListener with the same two callbacks, but each result is a String holding
     * the response JSON instead of a GeocodeResult or ReGeocodeResult.
     */
    public interface OnSearchForJSONListener {

        /**
         * 地理编码异步查询回调接口（无序列化）
         *
         * @param query  地理编码查询条件
         * @param result 地理编码查询结果的 JSON 字符串
         * @param rCode  返回结果的响应码
         */
        void onGeocodeSearched(GeocodeQuery query, String result, int rCode);

        /**
         * 逆地理编码异步查询回调接口（无序列化）
         *
         * @param query      逆地理编码查询条件
         * @param reGeocoder 逆地理编码查询结果的 JSON 字符串
         * @param rCode      返回结果的响应码
         */
        void onReGeocodeSearched(ReGeocodeQuery query, String reGeocoder, int rCode);
    }

}
