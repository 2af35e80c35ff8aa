/*
 * Sends driving route queries to the route-planning endpoint in one of two ways. The synchronous
 * call returns a DrivingRouteResult or throws a logged MTMapException. The asynchronous call
 * delivers the response to whichever listeners are registered. Every request posts the whole query
 * as a JSON body, while the URL parameters carry only the key. The listeners are plain fields set
 * through the setters and read again when each response arrives.
 */
package com.sankuai.meituan.mapsdk.internal;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.search.core.MTMapException;
import com.sankuai.meituan.mapsdk.search.interfaces.IDrivingRouteSearch;
import com.sankuai.meituan.mapsdk.search.routeplan.DrivingRouteQuery;
import com.sankuai.meituan.mapsdk.search.routeplan.DrivingRouteResult;
import com.sankuai.meituan.mapsdk.search.routeplan.DrivingRouteSearch;

public final class DrivingRouteSearchImpl extends SearchBase implements IDrivingRouteSearch {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6789350682428301103L);
    }

    /**
     * 检索监听回调
     */
    public DrivingRouteSearch.OnSearchListener searchListener;
    public DrivingRouteSearch.OnSearchForJSONListener jsonSearchListener;

    /**
     * Resolved once, when the instance is built, so a later change of search environment only
     * affects instances created after it.
     */
    public final String routeUrl = ApiConfig.getBaseUrl() + "/v1/routeplan/driving";

    public DrivingRouteSearchImpl(@NonNull Context context) {
        super(context);
    }

    @Override
    public final DrivingRouteResult searchRoute(@NonNull DrivingRouteQuery query) throws MTMapException {
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "a6ce1e039bef74fbd1d6fc11e7e8961e", 4611686018427387904L)) {
            return (DrivingRouteResult) PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "a6ce1e039bef74fbd1d6fc11e7e8961e");
        } else {
            try {
                // These headers come from buildQueryParams, which carries only the key and the
                // Android platform. The async path also passes the query's biz and platform.
                return starShip.request(routeUrl, buildQueryParams(query.getKey()), toParamMap(query, true), toRequestBody(query), DrivingRouteResult.class);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception is converted, logged with the endpoint path and the query, and
                // rethrown, so callers get an MTMapException rather than the raw exception.
                MTMapException mapException = toMapException(e);
                SearchReportUtils.logSearchError(SearchReportUtils.extractPath(routeUrl), query, mapException);
                throw mapException;
            }
        }

    }

    @Override
    public final void searchRouteAsync(@NonNull DrivingRouteQuery query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "d695326e1af578c646388ffcf5c2bfc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "d695326e1af578c646388ffcf5c2bfc8");
            return;
        }
        // With no typed listener this request is not sent. If both listeners are set, two separate
        // requests go out for the same query.
        if (searchListener != null) {
            starShip.request(routeUrl, buildHeaders(query.getKey(), query.getBiz(), query.getPlatform()), toParamMap(query, true), toRequestBody(query), new ResponseCallback<DrivingRouteResult>(routeUrl, query) {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleResult(DrivingRouteResult result, int code) {
                    if (PatchProxy.isSupport(new Object[]{result, new Integer(code)}, this, changeQuickRedirect, false, "4b4c1dd948a73768036466764960cacf", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{result, new Integer(code)}, this, changeQuickRedirect, false, "4b4c1dd948a73768036466764960cacf");
                    } else if (searchListener != null) {
                        searchListener.onRouteSearched(query, result, code);
                    }
                }
            });
        }

        if (jsonSearchListener != null) {
            starShip.request(routeUrl, buildHeaders(query.getKey(), query.getBiz(), query.getPlatform()), toParamMap(query, true), toRequestBody(query), new ResponseCallback<String>(routeUrl, query) {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleResult(String result, int code) {
                    // Same recheck as above; the result arrives as a String, matching the
                    // callback's type argument.
                    if (jsonSearchListener != null) {
                        jsonSearchListener.onRouteSearched(query, result, code);
                    }
                }
            });
        }
    }

    @Override
    public final void setOnSearchListener(DrivingRouteSearch.OnSearchListener searchListener) {
        this.searchListener = searchListener;

    }

    @Override
    public final void setOnSearchForJSONListener(DrivingRouteSearch.OnSearchForJSONListener searchListener) {
        this.jsonSearchListener = searchListener;
    }
}
