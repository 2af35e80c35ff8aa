/*
 * Sends riding route-plan queries to "/v1/routeplan/riding" under ApiConfig's base URL, either
 * blocking or through callbacks. searchRoute waits on HttpRequester.requestWithBody and returns
 * the parsed RidingRouteResult. On failure it reports the error and rethrows it as MTMapException.
 * searchRouteAsync posts the same query once for each listener set through the two setters: one
 * listener gets the parsed result, the other the raw JSON string. A listener must be set before
 * the async call, because no request is made for an unset one.
 */
package com.sankuai.meituan.mapsdk.internal;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.search.core.MTMapException;
import com.sankuai.meituan.mapsdk.search.interfaces.IRidingRouteSearch;
import com.sankuai.meituan.mapsdk.search.routeplan.RidingRouteQuery;
import com.sankuai.meituan.mapsdk.search.routeplan.RidingRouteResult;
import com.sankuai.meituan.mapsdk.search.routeplan.RidingRouteSearch;

public final class RidingRouteSearchImpl extends SearchBase implements IRidingRouteSearch {
    /**
     * Static and shared by every instance; each PatchProxy.isSupport check in this class reads it,
     * and this class never writes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the constructor, so a base URL returned later by ApiConfig does not reach this
     * instance.
     */
    public final String url;
    public RidingRouteSearch.OnSearchListener listener;
    public RidingRouteSearch.OnSearchForJSONListener jsonListener;

    static {
        Paladin.record(7945631106174768838L);
    }

    public RidingRouteSearchImpl(@NonNull Context context) {
        super(context);
        this.url = ApiConfig.getBaseUrl() + "/v1/routeplan/riding";
    }

    @Override
    public final RidingRouteResult searchRoute(@NonNull RidingRouteQuery query) throws MTMapException {
        // When PatchProxy reports a replacement for this method, the accessDispatch result is
        // returned and no request is sent.
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "bf86e9d461f53b79d67591d2bb5365aa", 4611686018427387904L)) {
            return (RidingRouteResult) PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "bf86e9d461f53b79d67591d2bb5365aa");
        }
        try {
            // Here the key alone goes through buildQueryParams, while the async path passes key,
            // biz and platform to buildHeaders; the params use the true flag and the body comes
            // from toRequestBody.
            return HttpRequester.requestWithBody(url, buildQueryParams(query.getKey()), toParamMap(query, true), toRequestBody(query), RidingRouteResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            MTMapException mapException = toMapException(e);
            SearchReportUtils.logSearchError(SearchReportUtils.extractPath(url), query, mapException);
            throw mapException;
        }
    }

    @Override
    public final void searchRouteAsync(@NonNull RidingRouteQuery query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "d3acfb9ddf7fb97b734e118cb9e6439a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "d3acfb9ddf7fb97b734e118cb9e6439a");
            return;
        }
        // Each non-null listener starts its own HTTP request, so with both set the same query is
        // sent twice; with neither set, no network call happens.
        if (this.listener != null) {
            HttpRequester.requestWithBodyAsync(url, buildHeaders(query.getKey(), query.getBiz(), query.getPlatform()), toParamMap(query, true), toRequestBody(query), new ResponseCallback<RidingRouteResult>(url, query) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void handleResult(RidingRouteResult result, int status) {
                    if (PatchProxy.isSupport(new Object[]{result, new Integer(status)}, this, changeQuickRedirect, false, "e77d469f922be62c1873f35f4e57bdf7", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{result, new Integer(status)}, this, changeQuickRedirect, false, "e77d469f922be62c1873f35f4e57bdf7");
                    } else if (RidingRouteSearchImpl.this.listener != null) {
                        RidingRouteSearchImpl.this.listener.onRouteSearched(query, result, status);
                    }
                }
            });
        }
        if (this.jsonListener != null) {
            HttpRequester.requestWithBodyAsync(url, buildHeaders(query.getKey(), query.getBiz(), query.getPlatform()), toParamMap(query, true), toRequestBody(query), new ResponseCallback<String>(url, query) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void handleResult(String jsonResult, int status) {
                    if (PatchProxy.isSupport(new Object[]{jsonResult, new Integer(status)}, this, changeQuickRedirect, false, "9839481eac840da7e2225766288aead1", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{jsonResult, new Integer(status)}, this, changeQuickRedirect, false, "9839481eac840da7e2225766288aead1");
                    } else if (RidingRouteSearchImpl.this.jsonListener != null) {
                        RidingRouteSearchImpl.this.jsonListener.onRouteSearched(query, jsonResult, status);
                    }
                }
            });
        }
    }

    @Override
    public final void setOnSearchListener(RidingRouteSearch.OnSearchListener listener) {
        // Only stores the reference; it affects later searchRouteAsync calls and responses still
        // pending.
        this.listener = listener;
    }

    @Override
    public final void setOnSearchForJSONListener(RidingRouteSearch.OnSearchForJSONListener listener) {
        this.jsonListener = listener;
    }
}
