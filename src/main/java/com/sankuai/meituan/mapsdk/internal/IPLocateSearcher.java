/*
 * Runs IP-based location lookups against the "/v1/iplocate" path under ApiConfig's base URL,
 * either blocking or asynchronously, both through HttpRequester with the same query parameters.
 * The blocking call converts any exception with toMapException, reports it with SearchReportUtils
 * and rethrows it. The asynchronous call reports only through the listener, so setOnSearchListener
 * must come before getIPLocateAsync.
 */
package com.sankuai.meituan.mapsdk.internal;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.search.core.MTMapException;
import com.sankuai.meituan.mapsdk.search.interfaces.IIPLocateSearch;
import com.sankuai.meituan.mapsdk.search.locate.IPLocateQuery;
import com.sankuai.meituan.mapsdk.search.locate.IPLocateResult;
import com.sankuai.meituan.mapsdk.search.locate.IPLocateSearch;

/**
 * IP定位业务类。
 */
public final class IPLocateSearcher extends SearchBase implements IIPLocateSearch {

    static {
        Paladin.record(7864334724332548291L);
    }

    public IPLocateSearch.OnSearchListener listener;

    /**
     * Built once per instance when the object is created, so later changes to the base URL do not
     * affect an existing searcher.
     */
    public final String searchUrl = ApiConfig.getBaseUrl() + "/v1/iplocate";

    public IPLocateSearcher(@NonNull Context context) {
        super(context);
    }

    @Override
    public final IPLocateResult getIPLocate(@NonNull IPLocateQuery query) throws MTMapException {
        try {
            return HttpRequester.request(this.searchUrl, buildQueryParams(query.getKey()),
                    toParamMap(query, false), IPLocateResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure reaches the caller as an MTMapException, whatever its original type,
            // and is logged under the URL path before being thrown.
            MTMapException mapException = toMapException(e);
            SearchReportUtils.logSearchError(SearchReportUtils.extractPath(searchUrl), query, mapException);
            throw mapException;
        }
    }

    @Override
    public final void getIPLocateAsync(@NonNull IPLocateQuery query) {
        // With no listener registered at call time, nothing is sent at all.
        if (this.listener == null) {
            return;
        }
        final IPLocateQuery searchQuery = query;
        // The URL acts as the callback's tag and the query as its request data, so
        // SearchReportUtils can attribute failures that ResponseCallback reports.
        HttpRequester.requestAsync(this.searchUrl, buildQueryParams(query.getKey()),
                toParamMap(query, false), new ResponseCallback<IPLocateResult>(this.searchUrl,
                        searchQuery) {
                    @Override
                    public void handleResult(IPLocateResult result, int rCode) {
                        // The listener field is read when the response arrives, so a listener set
                        // after the call still receives it, and a cleared one receives nothing.
                        if (IPLocateSearcher.this.listener != null) {
                            IPLocateSearcher.this.listener.onIPLocateSearched(searchQuery, result, rCode);
                        }
                    }
                });
    }

    @Override
    public final void setOnSearchListener(IPLocateSearch.OnSearchListener listener) {
        this.listener = listener;
    }
}
