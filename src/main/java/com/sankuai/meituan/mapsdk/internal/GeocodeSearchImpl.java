/*
 * Runs forward and reverse geocoding against two endpoints on the same base host. Each has a
 * synchronous call that returns a result or throws a logged MTMapException, and an asynchronous
 * call that delivers to the registered listeners. Unlike driving search, every non-empty query
 * field goes into the URL parameters and no request body is sent. One typed listener and one JSON
 * listener serve both kinds of lookup, so each receives both geocode and reverse-geocode results.
 */
package com.sankuai.meituan.mapsdk.internal;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.search.core.MTMapException;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeQuery;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeResult;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeSearch;
import com.sankuai.meituan.mapsdk.search.geocode.ReGeocodeQuery;
import com.sankuai.meituan.mapsdk.search.geocode.ReGeocodeResult;
import com.sankuai.meituan.mapsdk.search.interfaces.IGeocodeSearch;

public final class GeocodeSearchImpl extends SearchBase implements IGeocodeSearch {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-5310019038088575751L);
    }

    public GeocodeSearch.OnSearchListener geocodeListener;
    public GeocodeSearch.OnSearchForJSONListener jsonGeocodeListener;

    /**
     * Both URLs are fixed when the instance is built, from the base host chosen at that moment.
     */
    public final String geoUrl = ApiConfig.getBaseUrl() + "/v1/location/geo";
    public final String regeoUrl = ApiConfig.getBaseUrl() + "/v1/location/regeo";


    public GeocodeSearchImpl(@NonNull Context context) {
        super(context);
    }

    @Override
    public final GeocodeResult getGeocode(@NonNull GeocodeQuery query) throws MTMapException {
        try {
            // With false, toParamMap turns every non-empty declared field of the query into a
            // parameter, using @SerializedName names where they are given. The headers carry only
            // the key and the Android platform.
            return starShip.request(geoUrl, buildQueryParams(query.getKey()), toParamMap(query, false), GeocodeResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            MTMapException mapException = toMapException(e);
            SearchReportUtils.logSearchError(SearchReportUtils.extractPath(geoUrl), query, mapException);
            throw mapException;
        }
    }

    @Override
    public final void getGeocodeAsync(@NonNull GeocodeQuery query) {
        // The typed request uses key-only headers, while the JSON request below passes the query's
        // biz and platform through buildHeaders. With both listeners set, two requests are sent.
        if (geocodeListener != null) {
            starShip.request(geoUrl, buildQueryParams(query.getKey()), toParamMap(query, false), new ResponseCallback<GeocodeResult>(geoUrl, query) {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleResult(GeocodeResult result, int code) {
                    if (PatchProxy.isSupport(new Object[]{result, new Integer(code)}, this, changeQuickRedirect, false, "b32283a1ad46d4f9c585c87c307b2438", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{result, new Integer(code)}, this, changeQuickRedirect, false, "b32283a1ad46d4f9c585c87c307b2438");
                    } else if (geocodeListener != null) {
                        geocodeListener.onGeocodeSearched(query, result, code);
                    }
                }
            });
        }

        if (jsonGeocodeListener != null) {
            starShip.request(geoUrl, buildHeaders(query.getKey(), query.getBiz(), query.getPlatform()), toParamMap(query, false), new ResponseCallback<String>(geoUrl, query) {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleResult(String result, int code) {
                    if (jsonGeocodeListener != null) {
                        jsonGeocodeListener.onGeocodeSearched(query, result, code);
                    }
                }
            });
        }
    }

    @Override
    public final ReGeocodeResult getReGeocode(@NonNull ReGeocodeQuery query) throws MTMapException {
        try {
            // Builds its parameters the same way as getGeocode, but sends them to the
            // reverse-geocoding endpoint and parses the response as ReGeocodeResult.
            return starShip.request(regeoUrl, buildQueryParams(query.getKey()), toParamMap(query, false), ReGeocodeResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            MTMapException mapException = toMapException(e);
            SearchReportUtils.logSearchError(SearchReportUtils.extractPath(regeoUrl), query, mapException);
            throw mapException;
        }
    }

    @Override
    public final void getReGeocodeAsync(@NonNull ReGeocodeQuery query) {
        // Gated on the same geocodeListener that forward geocoding uses; the result arrives
        // through onReGeocodeSearched instead.
        if (geocodeListener != null) {
            starShip.request(regeoUrl, buildQueryParams(query.getKey()), toParamMap(query, false), new ResponseCallback<ReGeocodeResult>(regeoUrl, query) {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleResult(ReGeocodeResult result, int code) {
                    if (PatchProxy.isSupport(new Object[]{result, new Integer(code)}, this, changeQuickRedirect, false, "a32be2463bb0971a6c3fe1c01608fef4", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{result, new Integer(code)}, this, changeQuickRedirect, false, "a32be2463bb0971a6c3fe1c01608fef4");
                    } else if (geocodeListener != null) {
                        geocodeListener.onReGeocodeSearched(query, result, code);
                    }
                }
            });
        }

        if (jsonGeocodeListener != null) {
            // Uses the shared JSON listener, calling its reverse-geocode method, with the same biz
            // and platform headers as the forward JSON request.
            starShip.request(regeoUrl, buildHeaders(query.getKey(), query.getBiz(), query.getPlatform()), toParamMap(query, false), new ResponseCallback<String>(regeoUrl, query) {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleResult(String result, int code) {
                    if (jsonGeocodeListener != null) {
                        jsonGeocodeListener.onReGeocodeSearched(query, result, code);
                    }
                }
            });
        }

    }

    @Override
    public final void setOnSearchListener(GeocodeSearch.OnSearchListener onSearchListener) {
        // Replaces the one typed listener that both lookups use. Passing null stops later async
        // calls from sending the typed request, and pending callbacks then drop their result.
        geocodeListener = onSearchListener;
    }

    @Override
    public final void setOnSearchForJSONListener(GeocodeSearch.OnSearchForJSONListener searchListener) {
        jsonGeocodeListener = searchListener;
    }
}
