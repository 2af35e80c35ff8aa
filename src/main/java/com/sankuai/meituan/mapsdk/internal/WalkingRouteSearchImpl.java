/*
 * Plans walking routes through "/v1/routeplan/walking" under ApiConfig's base URL. The blocking
 * searchRoute posts a body built from the query and returns a WalkingRouteResult. On any exception
 * it logs and throws an MTMapException instead. searchRouteAsync sends one request for each
 * listener kind that is set. Each response goes to whichever listener of that kind is current when
 * it arrives.
 */
package com.sankuai.meituan.mapsdk.internal;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.search.core.MTMapException;
import com.sankuai.meituan.mapsdk.search.interfaces.IWalkingRouteSearch;
import com.sankuai.meituan.mapsdk.search.routeplan.WalkingRouteQuery;
import com.sankuai.meituan.mapsdk.search.routeplan.WalkingRouteResult;
import com.sankuai.meituan.mapsdk.search.routeplan.WalkingRouteSearch;

public final class WalkingRouteSearchImpl extends SearchBase implements IWalkingRouteSearch {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String url;
    public WalkingRouteSearch.OnSearchListener listener;
    public WalkingRouteSearch.OnSearchForJSONListener jsonListener;

    static {
        Paladin.record(8410313924914656282L);
    }

    public WalkingRouteSearchImpl(@NonNull Context context) {
        super(context);
        this.url = ApiConfig.getBaseUrl() + "/v1/routeplan/walking";
    }

    @Override
    public final WalkingRouteResult searchRoute(@NonNull WalkingRouteQuery query) throws MTMapException {
        try {
            // The synchronous path passes only the key to buildQueryParams, while the async path
            // builds headers from key, biz and platform.
            return HttpRequester.requestWithBody(url, buildQueryParams(query.getKey()), toParamMap(query, true), toRequestBody(query), WalkingRouteResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            MTMapException mapException = toMapException(e);
            SearchReportUtils.logSearchError(SearchReportUtils.extractPath(url), query, mapException);
            throw mapException;
        }
    }

    @Override
    public final void searchRouteAsync(@NonNull WalkingRouteQuery query) {
        // A null listener means no request for that kind, and a listener set afterwards never sees
        // this query's result.
        if (this.listener != null) {
            HttpRequester.requestWithBodyAsync(url, buildHeaders(query.getKey(), query.getBiz(), query.getPlatform()), toParamMap(query, true), toRequestBody(query), new ResponseCallback<WalkingRouteResult>(url, query) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void handleResult(WalkingRouteResult result, int status) {
                    if (PatchProxy.isSupport(new Object[]{result, new Integer(status)}, this, changeQuickRedirect, false, "3333ce0dfa9022a5c19be7549d9a1449", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{result, new Integer(status)}, this, changeQuickRedirect, false, "3333ce0dfa9022a5c19be7549d9a1449");
                    } else if (WalkingRouteSearchImpl.this.listener != null) {
                        WalkingRouteSearchImpl.this.listener.onRouteSearched(query, result, status);
                    }
                }
            });
        }
        if (this.jsonListener != null) {
            HttpRequester.requestWithBodyAsync(url, buildHeaders(query.getKey(), query.getBiz(), query.getPlatform()), toParamMap(query, true), toRequestBody(query), new ResponseCallback<String>(url, query) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void handleResult(String jsonResult, int status) {
                    // Same late lookup for the JSON listener; if it has been cleared to null, the
                    // string response is dropped.
                    if (WalkingRouteSearchImpl.this.jsonListener != null) {
                        WalkingRouteSearchImpl.this.jsonListener.onRouteSearched(query, jsonResult, status);
                    }
                }
            });
        }
    }

    @Override
    public final void setOnSearchListener(WalkingRouteSearch.OnSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public final void setOnSearchForJSONListener(WalkingRouteSearch.OnSearchForJSONListener listener) {
        // Stores the listener only; it is consulted on the next searchRouteAsync call and by JSON
        // callbacks still waiting.
        this.jsonListener = listener;
    }
}
