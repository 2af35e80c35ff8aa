/*
 * Runs text POI searches against "/v1/search/text" under ApiConfig's base URL. searchText blocks
 * on HttpRequester.request, with no request body. It returns the parsed TextPoiResult or throws
 * MTMapException after logging the failure. searchTextAsync issues one request per registered
 * listener and hands the query back with either the parsed result or the JSON string.
 */
package com.sankuai.meituan.mapsdk.internal;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.search.core.MTMapException;
import com.sankuai.meituan.mapsdk.search.interfaces.ITextPoiSearch;
import com.sankuai.meituan.mapsdk.search.poisearch.TextPoiQuery;
import com.sankuai.meituan.mapsdk.search.poisearch.TextPoiResult;
import com.sankuai.meituan.mapsdk.search.poisearch.TextPoiSearch;

public final class TextPoiSearchImpl extends SearchBase implements ITextPoiSearch {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String url;
    public TextPoiSearch.OnSearchListener listener;
    public TextPoiSearch.OnSearchForJSONListener jsonListener;

    static {
        Paladin.record(7334696470108431096L);
    }

    public TextPoiSearchImpl(@NonNull Context context) {
        super(context);
        // Fixed at construction from whatever base URL ApiConfig returns at that moment.
        this.url = ApiConfig.getBaseUrl() + "/v1/search/text";
    }

    @Override
    public final TextPoiResult searchText(@NonNull TextPoiQuery query) throws MTMapException {
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "44f88d60e0a87698085941891875319d", 4611686018427387904L)) {
            return (TextPoiResult) PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "44f88d60e0a87698085941891875319d");
        }
        try {
            // No body is sent and the param map uses the false flag; the key reaches the request
            // only through buildQueryParams.
            return HttpRequester.request(url, buildQueryParams(query.getKey()), toParamMap(query, false), TextPoiResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            MTMapException mapException = toMapException(e);
            SearchReportUtils.logSearchError(SearchReportUtils.extractPath(url), query, mapException);
            throw mapException;
        }
    }

    @Override
    public final void searchTextAsync(@NonNull TextPoiQuery query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "13f7c52a11198840124385394ac4cd47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "13f7c52a11198840124385394ac4cd47");
            return;
        }
        // Requests start only for listeners already set; registering one afterwards does not
        // resend this query. With both set, two requests go out for the same query.
        if (this.listener != null) {
            HttpRequester.requestAsync(url, buildHeaders(query.getKey(), query.getBiz(), query.getPlatform()), toParamMap(query, false), new ResponseCallback<TextPoiResult>(url, query) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void handleResult(TextPoiResult result, int status) {
                    if (PatchProxy.isSupport(new Object[]{result, new Integer(status)}, this, changeQuickRedirect, false, "378d74bbac92c44d11fbadfb8d0b5460", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{result, new Integer(status)}, this, changeQuickRedirect, false, "378d74bbac92c44d11fbadfb8d0b5460");
                    } else if (TextPoiSearchImpl.this.listener != null) {
                        TextPoiSearchImpl.this.listener.onPoiSearched(query, result, status);
                    }
                }
            });
        }
        // Uses the same URL, headers and params as the parsed request; only the callback is typed
        // to String instead of TextPoiResult.
        if (this.jsonListener != null) {
            HttpRequester.requestAsync(url, buildHeaders(query.getKey(), query.getBiz(), query.getPlatform()), toParamMap(query, false), new ResponseCallback<String>(url, query) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void handleResult(String jsonResult, int status) {
                    // The field is checked again at response time, so clearing the JSON listener
                    // before the reply arrives discards that reply.
                    if (TextPoiSearchImpl.this.jsonListener != null) {
                        TextPoiSearchImpl.this.jsonListener.onPoiSearched(query, jsonResult, status);
                    }
                }
            });
        }
    }

    @Override
    public final void setOnSearchListener(TextPoiSearch.OnSearchListener listener) {
        // Plain assignment that sends nothing itself; setting null stops later async calls from
        // requesting a parsed result.
        this.listener = listener;
    }

    @Override
    public final void setOnSearchForJSONListener(TextPoiSearch.OnSearchForJSONListener listener) {
        this.jsonListener = listener;
    }
}
